/*
 * Parsed splash answer with no setters; deserialization fills the fields by name, so the
 * snake-case names must match the keys.
 */
package com.bridenex.kangaroo.mvp.entity;

import java.util.List;

/** The splash answer: whether to show a splash ("0": no) and the images to pick from. */
public class GetSplashImgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String, so compare it as text, for example with "0".
         */
        private String start_refresh;
        /**
         * Has the same name as the outer field: the image list is reached as getData().getData(),
         * and it is null when absent.
         */
        private List<SplashBean> data;

        public String getStart_refresh() {
            return start_refresh;
        }

        public List<SplashBean> getData() {
            return data;
        }
    }

    public static class SplashBean {
        private String img_url;
        private String location_url;
        private String title;

        public String getImg_url() {
            return img_url;
        }

        public String getLocation_url() {
            return location_url;
        }

        public String getTitle() {
            return title;
        }
    }
}
