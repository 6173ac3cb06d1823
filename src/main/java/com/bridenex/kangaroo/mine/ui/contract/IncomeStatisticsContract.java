package com.bridenex.kangaroo.mine.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.jess.arms.mvp.BaseView;

/** 收入统计 */
public interface IncomeStatisticsContract {

    interface View extends BaseView {
        /** A day's hourly income and orders. */
        void handleLineChart(BaseResultData resultData);

        /** A month's income and orders beside the months before it. */
        void handleColumnarChart(BaseResultData resultData);
    }
}
