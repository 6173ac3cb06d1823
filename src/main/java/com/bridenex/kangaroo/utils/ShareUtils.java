/*
 * Shares a web page through ShareSDK. Each public method builds the same SHARE_WEBPAGE params in
 * webPage() and passes them, with the platform's name, to share(). share() looks up the platform,
 * sets the caller's listener and starts the share, and that listener receives the platform's
 * result callbacks.
 */
package com.bridenex.kangaroo.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** Shares a web page (title, text, link, picture) to WeChat, WeChat moments or QQ. */
public class ShareUtils {

    public static void shareWechat(Context context, String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share(Wechat.NAME, webPage(title, url, text, imageUrl), listener);
    }

    public static void sharepyq(Context context, String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        // Same params as shareWechat; only the target changes, to WechatMoments.
        share(WechatMoments.NAME, webPage(title, url, text, imageUrl), listener);
    }

    public static void shareQQ(String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        Platform.ShareParams params = webPage(title, url, text, imageUrl);
        // QQ opens the page from the title's link.
        params.setTitleUrl(url);
        share(QQ.NAME, params, listener);
    }

    private static Platform.ShareParams webPage(String title, String url, String text, String imageUrl) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        // SHARE_WEBPAGE makes the platform show a link card built from the title, text and image,
        // which opens url.
        params.setShareType(Platform.SHARE_WEBPAGE);
        return params;
    }

    private static void share(String platformName, Platform.ShareParams params, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is set before share() starts, so it is in place when the result comes back.
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
