/*
 * Binds the day's revenue list: the constructor puts one date label row at the front of the data,
 * then maps type 0 to item_revenue_date and type 1 to item_revenue. convert either sets the label
 * text or hands the row to AccountTotalRevenueAdapter.bindAccount with item_total_income.
 */
package com.bridenex.kangaroo.mine.ui.adapter;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.mine.bean.YesterdayRevenueAdapterTypeBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 今日收入: the date label row (itemType 0, "今日收入" until a date is picked) ahead of the account
 * rows (itemType 1); ll_setremark edits an account's remark.
 */
public class YesterdayRevenueAdapter extends BaseMultiItemQuickAdapter<YesterdayRevenueAdapterTypeBean, BaseViewHolder> {

    public YesterdayRevenueAdapter(List<YesterdayRevenueAdapterTypeBean> data) {
        super(data);
        YesterdayRevenueAdapterTypeBean label = new YesterdayRevenueAdapterTypeBean();
        label.setItemType(0);
        label.setTime_income("今日收入");
        // Index 0, so the label precedes any accounts passed in, and each account sits one
        // position later than in the given list.
        mData.add(0, label);
        addItemType(0, R.layout.item_revenue_date);
        addItemType(1, R.layout.item_revenue);
    }

    @Override
    protected void convert(BaseViewHolder helper, YesterdayRevenueAdapterTypeBean item) {
        // Any type other than 0 is bound as an account row.
        if (item.getItemType() == 0) {
            helper.setText(R.id.tv_time_income, item.getTime_income());
        } else {
            AccountTotalRevenueAdapter.bindAccount(helper, item, item.getItem_total_income());
        }
    }
}
