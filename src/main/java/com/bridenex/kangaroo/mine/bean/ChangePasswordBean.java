package com.bridenex.kangaroo.mine.bean;

/** Event: the login password was changed (success). */
public class ChangePasswordBean {

    private final boolean success;

    public ChangePasswordBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
