package com.bridenex.kangaroo.mine.bean;

/** A day's or a month's income by account: the same answer as the account total revenue. */
public class YesterdayRevenueBean extends AccountTotalRevenueBean {
}
