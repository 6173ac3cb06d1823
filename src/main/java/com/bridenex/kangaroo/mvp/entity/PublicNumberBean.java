/*
 * Read-only holder: the image string sits in the nested DataBean, reached through getData, and
 * neither level has setters.
 */
package com.bridenex.kangaroo.mvp.entity;

/** The official account: its QR image. */
public class PublicNumberBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
