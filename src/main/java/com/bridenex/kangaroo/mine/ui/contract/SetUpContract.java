package com.bridenex.kangaroo.mine.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.jess.arms.mvp.BaseView;

import okhttp3.ResponseBody;

/** Settings: the password state, setting a password, the version check and its download. */
public interface SetUpContract {

    interface View extends BaseView {
        void handlePassStatus(BaseResultData baseResultData);

        void handleSetLoginPwd(BaseResultData data);

        void handleVersion(BaseResultData baseResultData);

        void downloadVersion(ResponseBody versionResultData);
    }
}
