// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): a plain
// stand-in of the chat service's user accounts. It keeps the users it creates, by phone (else
// email): creating one it has fails, signing in one it has gives a new token. Answers come on a
// worker thread as the service's JSON: {"error": 0, "message": "", "data": {"user": {...}}}.
package com.kf5.sdk.system.init;

import com.kf5.sdk.system.internet.HttpRequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UserInfoAPI {

    private static final UserInfoAPI INSTANCE = new UserInfoAPI();
    private final Map<String, JSONObject> mUsers = new HashMap<>();
    private int mNextId = 1;

    public static UserInfoAPI getInstance() {
        return INSTANCE;
    }

    /** Creates the user of the phone (or email) with its name. */
    public void createUser(Map<String, String> params, HttpRequestCallBack callBack) {
        new Thread(() -> callBack.onSuccess(create(params))).start();
    }

    /** Signs in the user of the phone (or email). */
    public void loginUser(Map<String, String> params, HttpRequestCallBack callBack) {
        new Thread(() -> callBack.onSuccess(login(params))).start();
    }

    private synchronized String create(Map<String, String> params) {
        String account = account(params);
        if (account.isEmpty()) {
            return error(10001, "手机号或邮箱不能为空");
        }
        if (mUsers.containsKey(account)) {
            return error(10002, "用户已存在");
        }
        try {
            JSONObject user = new JSONObject();
            user.put("id", mNextId++);
            user.put("phone", value(params, "phone"));
            user.put("email", value(params, "email"));
            user.put("name", value(params, "name"));
            mUsers.put(account, user);
            return signIn(user);
        } catch (JSONException e) {
            return error(500, e.getMessage());
        }
    }

    private synchronized String login(Map<String, String> params) {
        JSONObject user = mUsers.get(account(params));
        if (user == null) {
            return error(10003, "用户不存在");
        }
        try {
            return signIn(user);
        } catch (JSONException e) {
            return error(500, e.getMessage());
        }
    }

    private String signIn(JSONObject user) throws JSONException {
        user.put("userToken", UUID.randomUUID().toString().replace("-", ""));
        return new JSONObject().put("error", 0).put("message", "")
                .put("data", new JSONObject().put("user", user)).toString();
    }

    private static String account(Map<String, String> params) {
        String phone = value(params, "phone");
        return phone.isEmpty() ? value(params, "email") : phone;
    }

    private static String value(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    private static String error(int code, String message) {
        try {
            return new JSONObject().put("error", code).put("message", message).toString();
        } catch (JSONException e) {
            return "{\"error\":" + code + "}";
        }
    }
}
