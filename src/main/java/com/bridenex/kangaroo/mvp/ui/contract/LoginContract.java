package com.bridenex.kangaroo.mvp.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.bean.RegisterBean;
import com.jess.arms.mvp.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cn.sharesdk.framework.Platform;

public interface LoginContract {

    interface View extends BaseView {
        RxPermissions getRxPermissions();

        /** Permission granted: send the account login. */
        void getPerRx();

        /** Permission granted: send the WeChat (2) / QQ (3) login of the platform's user. */
        void getPerOtherRx(Platform platform, int type);

        /** Permission granted: send the guest (5) login. */
        void getPerOtherRx(int type);

        /** Permission granted: open the one-click login. */
        void getQuickLogin();

        /** Permission granted: check the passwords and send the registration. */
        void postRegister();

        /** The SMS code was asked for. */
        void getPhone(BaseResultData baseResultData);

        void getRegister(RegisterBean registerBean);

        /** A login answer (success, "-8" no phone bound, or a message). */
        void getLogin(BaseResultData baseResultData);

        /** The login must be confirmed with an SMS code first. */
        void getBackVer(BaseResultData baseResultData);
    }
}
