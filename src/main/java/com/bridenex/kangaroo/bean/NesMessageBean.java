package com.bridenex.kangaroo.bean;

import java.util.List;

/** A page of the message centre: the page count and the messages. */
public class NesMessageBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int total_page;
        private List<DataBean> data;

        public int getTotal_page() {
            return total_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** One message; url or order_id, when set, say which screen it opens. */
        public static class DataBean {
            private String title;
            private String content;
            private String create_time;
            private String url;
            private String order_id;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUrl() {
                return url;
            }

            public String getOrder_id() {
                return order_id;
            }
        }
    }
}
