/*
 * Callbacks by which GameDetailsPresenter hands the screen each raw BaseResultData answer: the
 * goods, the collection toggle and the share link.
 */
package com.bridenex.kangaroo.mvp.ui.contract;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.jess.arms.mvp.BaseView;

/** 游戏详情 */
public interface GameDetailsContract {

    interface View extends BaseView {
        void getGoodsInfo(BaseResultData goodsInfoBean);

        void changeGoodsCollection(BaseResultData jsonResult);

        void getShareLink(BaseResultData data);
    }
}
