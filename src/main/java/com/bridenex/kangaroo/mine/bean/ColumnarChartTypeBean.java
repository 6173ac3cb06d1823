/*
 * Holds a monthly income answer: data carries the chosen month's income as text and its order
 * count, and its list carries one entry per month. Each entry's income is a double, ready for
 * arithmetic, unlike the String total in DataBean.
 */
package com.bridenex.kangaroo.mine.bean;

import java.util.List;

/** A month's totals and one entry per month (the months up to it). */
public class ColumnarChartTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_income;
        private int total_num;
        private List<ListBean> list;

        public String getTotal_income() {
            return total_income;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private String month;
        /**
         * A double here but a String in DataBean, so list entries can be compared or summed
         * directly.
         */
        private double total_income;
        private int total_num;

        public String getMonth() {
            return month;
        }

        public double getTotal_income() {
            return total_income;
        }

        public int getTotal_num() {
            return total_num;
        }
    }
}
