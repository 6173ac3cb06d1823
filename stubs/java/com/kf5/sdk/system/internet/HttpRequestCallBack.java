// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): the
// answer of a request to the chat service, its JSON text or why it failed.
package com.kf5.sdk.system.internet;

public interface HttpRequestCallBack {
    void onSuccess(String result);

    void onFailure(String msg);
}
