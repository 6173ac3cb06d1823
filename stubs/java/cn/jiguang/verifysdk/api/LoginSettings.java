// Stand-in for JVerification (cn.jiguang.verifysdk, not served by any registry): how one
// loginAuth behaves.
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    boolean autoFinish = true;
    AuthPageEventListener authPageEventListener;

    /** Whether the auth page closes by itself once the token is reported. */
    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    /** The stand-in has the token at once, so nothing can time out. */
    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }
}
