package com.bridenex.kangaroo.mine.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.jess.arms.mvp.BaseView;

/** Notification settings: the user's push settings, and the answer to changing them. */
public interface NotiSetupContract {

    interface View extends BaseView {
        void getPushSet(BaseResultData model);

        void updatePushSet(BaseResultData model);
    }
}
