// Stand-in for JVerification (cn.jiguang.verifysdk, not served by any registry): what an action
// of the one-click login service reports (code, token or message, the SIM's operator).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
