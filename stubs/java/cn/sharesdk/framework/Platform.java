// Stand-in for ShareSDK (not served by any registry): one platform (WeChat, QQ, ...). Authorizing
// signs in as the device's account on that platform: its user id is the platform's name with the
// device's ANDROID_ID. Actions report to the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.jess.arms.base.AppManager;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;
    private boolean mSSO;

    protected Platform(String name) {
        this.mName = name;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.mListener = listener;
    }

    /** Whether to sign in through the platform's own client rather than its web page. */
    public void SSOSetting(boolean disable) {
        this.mSSO = !disable;
    }

    /** The platform's client is the stand-in itself, so it is always there. */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return !TextUtils.isEmpty(mDb.token);
    }

    /** Signs out and forgets the user. */
    public void removeAccount(boolean removeCookie) {
        mDb.token = "";
        mDb.userId = "";
        mDb.userName = "";
        mDb.userIcon = "";
    }

    public void authorize() {
        signIn();
        report(ACTION_AUTHORIZING, new HashMap<String, Object>());
    }

    /** Signs in when needed and reports the user's profile. */
    public void showUser(String account) {
        signIn();
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("id", mDb.userId);
        profile.put("nickname", mDb.userName);
        profile.put("icon", mDb.userIcon);
        report(ACTION_USER_INFOR, profile);
    }

    /** Shares a web page; the platform needs its title and link. */
    public void share(ShareParams params) {
        if (TextUtils.isEmpty(params.title) || TextUtils.isEmpty(params.url)) {
            Throwable error = new IllegalArgumentException("title and url are required");
            new Handler(Looper.getMainLooper()).post(() -> mListener.onError(this, ACTION_SHARE, error));
            return;
        }
        HashMap<String, Object> res = new HashMap<>();
        res.put("url", params.url);
        report(ACTION_SHARE, res);
    }

    private void signIn() {
        if (isAuthValid()) {
            return;
        }
        String androidId = Settings.Secure.getString(AppManager.getAppManager().getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        mDb.userId = mName.toLowerCase() + "_" + androidId;
        mDb.userName = mName + "用户";
        mDb.userIcon = "";
        mDb.token = Long.toHexString(mDb.userId.hashCode() & 0xffffffffL) + (mSSO ? "s" : "w");
    }

    private void report(int action, HashMap<String, Object> res) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onComplete(this, action, res);
            }
        });
    }

    /** What to share. */
    public static class ShareParams {
        String title;
        String text;
        String url;
        String imageUrl;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.url = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
