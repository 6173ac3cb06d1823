package com.bridenex.kangaroo.mvp.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.jess.arms.mvp.BaseView;

/** 消息中心 */
public interface NewsContract {

    interface View extends BaseView {
        /** A page of messages. */
        void getNes(BaseResultData baseResultData);

        /** The official account's QR image. */
        void getWxGZH(BaseResultData baseResultData);
    }
}
