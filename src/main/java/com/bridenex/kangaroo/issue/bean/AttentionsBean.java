/*
 * Gson fills content from the answer's data object; both data and content stay null when missing.
 */
package com.bridenex.kangaroo.issue.bean;

/** An agreement / notice text (banner/getAttentions). */
public class AttentionsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
