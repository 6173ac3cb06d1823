/*
 * Holds the parsed answer; it has no setters or constructors, so its fields are filled by
 * deserialization by field name.
 */
package com.bridenex.kangaroo.mvp.entity;

/** Where a real name (ID card) is asked for: mark 1 at login, goods, order, recharge, withdraw. */
public class GetOpenRealNameStateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A place missing from the answer leaves its MarkBean null, so check for null before
         * calling getMark().
         */
        private MarkBean login;
        private MarkBean goods;
        private MarkBean order;
        private MarkBean recharge;
        private MarkBean withdraw;

        public MarkBean getLogin() {
            return login;
        }

        public MarkBean getGoods() {
            return goods;
        }

        public MarkBean getOrder() {
            return order;
        }

        public MarkBean getRecharge() {
            return recharge;
        }

        public MarkBean getWithdraw() {
            return withdraw;
        }
    }

    public static class MarkBean {
        /**
         * An int, so an absent mark reads 0.
         */
        private int mark;

        public int getMark() {
            return mark;
        }
    }
}
