/*
 * Callbacks by which the order presenter passes each server answer, still as raw BaseResultData,
 * to the screen: the balance, a new order, a renewal and their payments.
 */
package com.bridenex.kangaroo.mvp.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.jess.arms.mvp.BaseView;

/** 确认订单（租号与续租） */
public interface AddZuHaoOrderContract {

    interface View extends BaseView {
        void handleMemberBalance(BaseResultData baseResultData);

        void addGoodsOrder(BaseResultData baseResultData);

        void payGoodsOrder(BaseResultData baseResultData);

        void renewalOrder(BaseResultData baseResultData);

        void payRenewal(BaseResultData baseResultData);
    }
}
