package com.bridenex.kangaroo.mine.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.jess.arms.mvp.BaseView;

/** 账号总收入 */
public interface AccountTotalRevenueContract {

    interface View extends BaseView {
        /** A page of accounts with their income. */
        void handleAccountTotalRevenue(BaseResultData data);

        /** The answer to a remark edit. */
        void editRemark(BaseResultData data);
    }
}
