package com.bridenex.kangaroo.bean;

import java.util.List;

/** The notices to pop up; each content is HTML. */
public class NoticeListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
