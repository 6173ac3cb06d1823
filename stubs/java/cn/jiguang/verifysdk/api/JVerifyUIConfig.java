// Stand-in for JVerification (cn.jiguang.verifysdk, not served by any registry): how the auth page
// looks. The stand-in's page draws the number field, the login button (on the app's drawable of
// setLogBtnImgPath) and the custom views; it has no navigation bar, logo, slogan, privacy line or
// loading view, so their settings are accepted and not drawn.
package cn.jiguang.verifysdk.api;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {

    /** A view added to the page; finish: a click on it also closes the page. */
    static class CustomView {
        final View view;
        final boolean finish;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finish, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finish = finish;
            this.callback = callback;
        }
    }

    String logBtnText = "本机号码一键登录";
    int logBtnTextColor = Color.WHITE;
    int logBtnTextSize = 16;
    int logBtnWidth = 280;
    int logBtnHeight = 44;
    int logBtnOffsetY = 250;
    String logBtnImgPath = "";
    int numberColor = Color.BLACK;
    int numberSize = 18;
    int numFieldOffsetY = 190;
    final List<CustomView> customViews = new ArrayList<>();

    public static class Builder {

        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnTextSize(int sp) {
            config.logBtnTextSize = sp;
            return this;
        }

        public Builder setLogBtnWidth(int dp) {
            config.logBtnWidth = dp;
            return this;
        }

        public Builder setLogBtnHeight(int dp) {
            config.logBtnHeight = dp;
            return this;
        }

        public Builder setLogBtnOffsetY(int dp) {
            config.logBtnOffsetY = dp;
            return this;
        }

        public Builder setLogBtnImgPath(String name) {
            config.logBtnImgPath = name;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int sp) {
            config.numberSize = sp;
            return this;
        }

        public Builder setNumFieldOffsetY(int dp) {
            config.numFieldOffsetY = dp;
            return this;
        }

        public Builder addCustomView(View view, boolean finish, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, finish, callback));
            return this;
        }

        // Not drawn by the stand-in's page (see the top).
        public Builder setAuthBGImgPath(String name) { return this; }
        public Builder setStatusBarColorWithNav(boolean same) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavTransparent(boolean transparent) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavReturnImgPath(String name) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setLogoOffsetY(int dp) { return this; }
        public Builder setLogoImgPath(String name) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setUncheckedImgPath(String name) { return this; }
        public Builder setCheckedImgPath(String name) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean marks) { return this; }
        public Builder setPrivacyUnderlineText(boolean underline) { return this; }
        public Builder setPrivacyOffsetY(int dp) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganTextSize(int sp) { return this; }
        public Builder setSloganOffsetY(int dp) { return this; }
        public Builder setLoadingView(View view, Animation animation) { return this; }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
