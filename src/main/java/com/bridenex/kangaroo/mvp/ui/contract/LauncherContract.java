/*
 * The single callback by which the launcher presenter passes the splash answer to the screen.
 */
package com.bridenex.kangaroo.mvp.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.jess.arms.mvp.BaseView;

public interface LauncherContract {

    interface View extends BaseView {
        /** The splash answer (GetSplashImgBean). */
        void handleSplashImg(BaseResultData data);
    }
}
