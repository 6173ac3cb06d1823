/*
 * Holds a parsed income answer as nested objects that are read through getters only, with no
 * setters or constructor: data wraps the period's totals and a list of per-account entries. The
 * adapters here show an entry's title, goods, region and server names, sn, now_week_income and
 * day_num. YesterdayRevenueBean reuses this whole shape for a single day or month.
 */
package com.bridenex.kangaroo.mine.bean;

import java.util.List;

/** A page of the user's accounts with their income in the asked dates, and the totals of those dates. */
public class AccountTotalRevenueBean {

    /**
     * Null until something fills it, and getData then returns null, so callers check it before
     * reading the totals or the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text rather than a number, like the per-account amounts that the adapters write
         * straight after a ￥ sign.
         */
        private String total_income;
        private int total_num;
        /**
         * Null if never filled; each element becomes one account row of the revenue lists.
         */
        private List<ListBean> list;

        public String getTotal_income() {
            return total_income;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /** One account (goods): server is its remark, day_num the days it was rented. */
    public static class ListBean {
        private int day_num;
        private int game_id;
        private String goods_name;
        private int id;
        private String img_url;
        /**
         * Shown after 本周收入：￥ on each account row.
         */
        private String now_week_income;
        private int region_id;
        private String region_name;
        private String server;
        private int server_id;
        private String server_name;
        private String title;
        private String total_income;
        private String type;
        /**
         * Shown after 编号： on each account row.
         */
        private String sn;

        public int getDay_num() {
            return day_num;
        }

        public int getGame_id() {
            return game_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getNow_week_income() {
            return now_week_income;
        }

        public int getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getServer() {
            return server;
        }

        public int getServer_id() {
            return server_id;
        }

        public String getServer_name() {
            return server_name;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal_income() {
            return total_income;
        }

        public String getType() {
            return type;
        }

        public String getSn() {
            return sn;
        }
    }
}
