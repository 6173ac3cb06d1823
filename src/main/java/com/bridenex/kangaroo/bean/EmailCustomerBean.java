/*
 * Gson fills email from the answer's data object; with no data key getData returns null.
 */
package com.bridenex.kangaroo.bean;

/** The customer service's e-mail address. */
public class EmailCustomerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String email;

        public String getEmail() {
            return email;
        }
    }
}
