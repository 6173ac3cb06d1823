// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): JSON
// reads that answer a default (0, null) for a missing key instead of throwing.
package com.kf5.sdk.system.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeJson {

    public static JSONObject parseObj(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static int safeInt(JSONObject object, String key) {
        return object.optInt(key);
    }

    public static JSONObject safeObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }
}
