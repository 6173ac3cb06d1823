package com.bridenex.kangaroo.mvp.entity;

/** The order just paid: its id, the goods' game type and 上号方式 (shfs, 2 or 3 上号器). */
public class PaySuccessCallBackBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int order_id;
        private int type;
        private int shfs;

        public int getOrder_id() {
            return order_id;
        }

        public int getType() {
            return type;
        }

        public int getShfs() {
            return shfs;
        }
    }
}
