package com.bridenex.kangaroo.mine.bean;

/** Whether the user has a login password (status true). */
public class PasswordStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean status;

        public boolean isStatus() {
            return status;
        }
    }
}
