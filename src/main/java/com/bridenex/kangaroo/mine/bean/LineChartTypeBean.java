/*
 * Holds a daily income answer: data carries the day's totals, the w text and an hourly list. Each
 * list entry holds only an income and an order count, with no hour field, so an entry's hour can
 * only come from its position in the list.
 */
package com.bridenex.kangaroo.mine.bean;

import java.util.List;

/** A day's totals, its weekday (w) and one entry per hour. */
public class LineChartTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_income;
        private int total_num;
        private String w;
        private List<ListBean> list;

        public String getTotal_income() {
            return total_income;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getW() {
            return w;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        /**
         * Numeric, unlike the String total in DataBean.
         */
        private double total_income;
        private int total_num;

        public double getTotal_income() {
            return total_income;
        }

        public int getTotal_num() {
            return total_num;
        }
    }
}
