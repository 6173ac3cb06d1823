package com.bridenex.kangaroo.mvp.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.jess.arms.mvp.BaseView;

public interface LoginVerifiContract {

    interface View extends BaseView {
        /** The SMS code was asked for. */
        void getPhone(BaseResultData baseResultData);

        /** The answer of the login with the SMS code. */
        void getLogin(BaseResultData baseResultData);
    }
}
