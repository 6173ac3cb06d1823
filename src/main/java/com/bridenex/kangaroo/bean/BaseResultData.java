package com.bridenex.kangaroo.bean;

/** Every answer's envelope; screens re-read it as their typed beans through GsonSingleton. */
public class BaseResultData {

    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
