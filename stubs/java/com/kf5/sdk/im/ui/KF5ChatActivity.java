// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): the chat
// screen. The service's conversation isn't here; it shows the signed-in chat user.
package com.kf5.sdk.im.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.kf5.sdk.system.utils.SPUtils;

public class KF5ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(SPUtils.getUserToken().isEmpty() ? "在线客服：未登录" : "在线客服：用户 " + SPUtils.getUserId());
        setContentView(text);
    }
}
