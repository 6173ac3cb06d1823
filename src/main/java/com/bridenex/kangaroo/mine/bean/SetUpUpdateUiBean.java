package com.bridenex.kangaroo.mine.bean;

/** Event: the phone binding changed, so settings shows its rows and reads the password state again. */
public class SetUpUpdateUiBean {

    public boolean isNewUpdate;

    public SetUpUpdateUiBean(boolean isNewUpdate) {
        this.isNewUpdate = isNewUpdate;
    }
}
