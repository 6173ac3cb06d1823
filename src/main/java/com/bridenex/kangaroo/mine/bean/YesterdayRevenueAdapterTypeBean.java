package com.bridenex.kangaroo.mine.bean;

/**
 * A row of the day's revenue list: itemType 0 is the date label row (time_income), itemType 1 an
 * account with its income of the day or month (item_total_income).
 */
public class YesterdayRevenueAdapterTypeBean extends AccountTotalRevenueAdapterTypeBean {
    private String item_total_income;
    private String time_income;

    public void setItem_total_income(String item_total_income) {
        this.item_total_income = item_total_income;
    }

    public void setTime_income(String time_income) {
        this.time_income = time_income;
    }

    public String getItem_total_income() {
        return item_total_income;
    }

    public String getTime_income() {
        return time_income;
    }
}
