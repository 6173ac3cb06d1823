/*
 * Callbacks by which the home presenter passes each start-up answer to the screen as raw
 * BaseResultData.
 */
package com.bridenex.kangaroo.mvp.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.jess.arms.mvp.BaseView;

import okhttp3.ResponseBody;

/** Home: the answers of the start-up requests and the version download. */
public interface HomeActivityContract {

    interface View extends BaseView {
        void handleOrderTotal(BaseResultData data);

        void handleJump(BaseResultData data);

        void handleAppStatus(BaseResultData data);

        void handleIsRealName(BaseResultData data);

        void getCustomerEmial(BaseResultData data);

        void getPushSet(BaseResultData data);

        void handleVersion(BaseResultData data);

        /**
         * The one callback not given a BaseResultData: it gets the ResponseBody returned by the
         * step that saved the download.
         */
        void downloadVersion(ResponseBody data);

        void handlePopList(BaseResultData data);
    }
}
