package com.bridenex.kangaroo.mine.bean;

/** 账户余额 */
public class MemberBalanceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** The balance in yuan, as the server formats it ("100.00"). */
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
