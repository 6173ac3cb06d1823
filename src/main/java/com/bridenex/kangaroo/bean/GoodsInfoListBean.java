/*
 * Holds one goods answer that Gson builds as a whole tree, matching each field to the JSON key of
 * the same name, so renaming a field quietly leaves it unset. The outer bean holds only data,
 * whose five parts and collection value are read through plain getters. Every nested type also
 * implements Serializable, which the whole object needs to go into an Intent. A missing JSON key
 * leaves an int at 0 and an object, string or list at null.
 */
package com.bridenex.kangaroo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情: the goods' info, rental detail, which detail rows the game shows (field_config), its
 * images, equipment and whether the user collected it. Serializable, as it travels in Intents.
 */
public class GoodsInfoListBean implements Serializable {

    /**
     * Null when the answer has no data key, so callers check it before reading any part.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * With no serialVersionUID declared, Java derives one from the class's shape, so adding or
     * removing a field makes copies serialized before the change unreadable.
     */
    public static class DataBean implements Serializable {
        private InfoBean info;
        private DetailBean detail;
        private FieldConfigBean field_config;
        /**
         * Image URLs in the answer's order; the getter hands back this same list, not a copy.
         */
        private List<String> img_list;
        /**
         * Null, not empty, when the key is absent.
         */
        private List<AttributeListBean> attribute_list;
        /** 1: collected by the user. */
        private int is_collection;

        /**
         * All five part getters return the stored objects, which may be null, without copying.
         */
        public InfoBean getInfo() {
            return info;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public FieldConfigBean getField_config() {
            return field_config;
        }

        public List<String> getImg_list() {
            return img_list;
        }

        public List<AttributeListBean> getAttribute_list() {
            return attribute_list;
        }

        /**
         * Returns the raw int; 1 is the collected value, and a missing key gives 0.
         */
        public int getIs_collection() {
            return is_collection;
        }

        /** 商品信息 */
        public static class InfoBean implements Serializable {
            private String goods_img_url;
            /** 1 安卓, 2 IOS. */
            private int system;
            private String title;
            private String goods_name;
            private int all_sale_nums;
            /** Price of one hour. */
            private String rent;
            /**
             * Read as ints; a missing key leaves 0.
             */
            private int is_top;
            private int is_shang;
            private int is_error_compensation;
            private String region;
            private String can_sale_time;
            private String remark;
            private String game_cover;

            public String getGoods_img_url() {
                return goods_img_url;
            }

            /**
             * Returns the raw code; values other than 1 and 2 pass through unchanged.
             */
            public int getSystem() {
                return system;
            }

            public String getTitle() {
                return title;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getAll_sale_nums() {
                return all_sale_nums;
            }

            public String getRent() {
                return rent;
            }

            public int getIs_top() {
                return is_top;
            }

            public int getIs_shang() {
                return is_shang;
            }

            public int getIs_error_compensation() {
                return is_error_compensation;
            }

            public String getRegion() {
                return region;
            }

            public String getCan_sale_time() {
                return can_sale_time;
            }

            public String getRemark() {
                return remark;
            }

            public String getGame_cover() {
                return game_cover;
            }
        }

        /** 租赁详情 */
        public static class DetailBean implements Serializable {
            /** 上号方式: 1 账号密码, 2 or 3 上号器. */
            private int shfs;
            /**
             * The prices are strings, so a JSON number such as 5.50 arrives as the text "5.50";
             * any arithmetic needs parsing first.
             */
            private String five_money;
            private String ten_money;
            private String day_money;
            private String week_money;
            /**
             * start_hour, is_deposit and the counts below are ints; Gson rejects a non-numeric
             * string here with a JsonSyntaxException, and a missing key gives 0.
             */
            private int start_hour;
            private int is_deposit;
            private String deposit;
            private int hero_nums;
            private int skin_nums;
            private int is_rank;
            /**
             * segment, vip_level and spm_level are text while level and character are ints, so
             * each needs its own handling when shown.
             */
            private String segment;
            private String vip_level;
            private String spm_level;
            private int level;
            private int character;
            private int start_times;

            /**
             * Returns the raw code; nothing here maps it to a label.
             */
            public int getShfs() {
                return shfs;
            }

            public String getFive_money() {
                return five_money;
            }

            public String getTen_money() {
                return ten_money;
            }

            public String getDay_money() {
                return day_money;
            }

            public String getWeek_money() {
                return week_money;
            }

            public int getStart_hour() {
                return start_hour;
            }

            public int getIs_deposit() {
                return is_deposit;
            }

            public String getDeposit() {
                return deposit;
            }

            public int getHero_nums() {
                return hero_nums;
            }

            public int getSkin_nums() {
                return skin_nums;
            }

            public int getIs_rank() {
                return is_rank;
            }

            public String getSegment() {
                return segment;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getSpm_level() {
                return spm_level;
            }

            public int getLevel() {
                return level;
            }

            public int getCharacter() {
                return character;
            }

            public int getStart_times() {
                return start_times;
            }
        }

        /** Which detail rows the goods' game shows: 1 shows the row. */
        public static class FieldConfigBean implements Serializable {
            /**
             * A key the answer leaves out reads as 0 here, not 1.
             */
            private int hero_field;
            private int skin_field;
            private int allow_rank_field;
            private int rank_field;
            private int vip_field;
            private int spm_field;
            private int level_field;
            /**
             * The class holds eight such fields, each read on its own.
             */
            private int character_field;

            public int getHero_field() {
                return hero_field;
            }

            public int getSkin_field() {
                return skin_field;
            }

            public int getAllow_rank_field() {
                return allow_rank_field;
            }

            public int getRank_field() {
                return rank_field;
            }

            public int getVip_field() {
                return vip_field;
            }

            public int getSpm_field() {
                return spm_field;
            }

            public int getLevel_field() {
                return level_field;
            }

            public int getCharacter_field() {
                return character_field;
            }
        }

        /** 皮肤装备: one piece of equipment of the account. */
        public static class AttributeListBean implements Serializable {
            /**
             * name and value are both free text from the server; either may be null if its key is
             * missing.
             */
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
