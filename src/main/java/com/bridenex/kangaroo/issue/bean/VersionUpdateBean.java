package com.bridenex.kangaroo.issue.bean;

/** The newest version of the app: name, code, what it brings, its file and whether it is optional (status 0). */
public class VersionUpdateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private int version_code;
        private String tips;
        private String url;
        private int status;

        public String getVersion() {
            return version;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getTips() {
            return tips;
        }

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }
    }
}
