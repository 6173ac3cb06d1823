// Stand-in for JVerification (cn.jiguang.verifysdk, not served by any registry): the auth page's
// events (JVerificationInterface.EVENT_*).
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
