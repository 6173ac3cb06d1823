package com.bridenex.kangaroo.han.utils.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bridenex.kangaroo.bean.NesMessageBean;
import com.bridenex.kangaroo.mine.ui.activity.OrderInfoActivity;
import com.bridenex.kangaroo.mvp.ui.activity.WebviewActivity;

/** Which screen a message opens. */
public class NewsIntentUtils {

    /** A link opens in the web screen, an order message opens its order; anything else opens nothing (null). */
    public static Intent getJumpIntent(Context context, NesMessageBean.DataBeanX.DataBean message) {
        if (!TextUtils.isEmpty(message.getUrl())) {
            return new Intent(context, WebviewActivity.class)
                    .putExtra("laodUrl", message.getUrl())
                    .putExtra("title", message.getTitle());
        }
        if (!TextUtils.isEmpty(message.getOrder_id())) {
            return new Intent(context, OrderInfoActivity.class).putExtra("orderId", message.getOrder_id());
        }
        return null;
    }
}
