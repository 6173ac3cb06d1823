package com.bridenex.kangaroo.mine.bean;

/** Event: a login password was set (success). */
public class SetPasswordBean {

    private final boolean success;

    public SetPasswordBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
