package com.bridenex.kangaroo.mine.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.jess.arms.mvp.BaseView;

/** 今日收入: a day's or a month's income by account */
public interface YesterdayRevenueContract {

    interface View extends BaseView {
        /** A page of accounts with their income. */
        void handleYesterdayRevenue(BaseResultData data);

        /** The answer to a remark edit. */
        void editRemark(BaseResultData data);
    }
}
