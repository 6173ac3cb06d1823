package com.bridenex.kangaroo.mine.bean;

/**
 * 租号下单: the order screen keeps a field of this type; the order's answer itself is read as
 * PaySuccessCallBackBean, so nothing here is read yet.
 */
public class AddOrderBean {
}
