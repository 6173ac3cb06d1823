package com.bridenex.kangaroo.bean;

/** A login or registration answer: the session token and the user's info. */
public class RegisterBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private InfoBean info;

        public String getToken() {
            return token;
        }

        public InfoBean getInfo() {
            return info;
        }
    }

    /** The user; the id is kept as an int ("DSregister" "DSuserid", read back with default 0). */
    public static class InfoBean {
        private int id;
        private String telephone;
        private String nickname;
        private String img_url;

        public int getId() {
            return id;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
