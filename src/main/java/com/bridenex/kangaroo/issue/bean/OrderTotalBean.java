/*
 * Gson fills total from the answer's data object; a missing total key leaves 0.
 */
package com.bridenex.kangaroo.issue.bean;

/** How many orders the user has. */
public class OrderTotalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
