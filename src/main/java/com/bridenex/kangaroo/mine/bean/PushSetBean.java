/*
 * Holds the push-setting answer as eleven int flags under data, read through getters only. Three
 * are for shock, voice and voice announcements, and four are for new orders, ended orders,
 * refunded orders and props reminders. The last four are wx_ variants of those same four notices.
 */
package com.bridenex.kangaroo.mine.bean;

/** The user's push settings, each 1 (on) or 0 (off). */
public class PushSetBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Compare with 1 rather than treating it as a boolean; a value that was never filled stays
         * 0, the int default.
         */
        private int shock;
        private int voice;
        private int voice_announcements;
        private int new_order;
        private int order_end;
        private int refund_order;
        private int props_remind;
        /**
         * The wx_ flags mirror the four order notices above them one for one.
         */
        private int wx_new_order;
        private int wx_order_end;
        private int wx_refund_order;
        private int wx_props_remind;

        public int getShock() {
            return shock;
        }

        public int getVoice() {
            return voice;
        }

        public int getVoice_announcements() {
            return voice_announcements;
        }

        public int getNew_order() {
            return new_order;
        }

        public int getOrder_end() {
            return order_end;
        }

        public int getRefund_order() {
            return refund_order;
        }

        public int getProps_remind() {
            return props_remind;
        }

        public int getWx_new_order() {
            return wx_new_order;
        }

        public int getWx_order_end() {
            return wx_order_end;
        }

        public int getWx_refund_order() {
            return wx_refund_order;
        }

        public int getWx_props_remind() {
            return wx_props_remind;
        }
    }
}
