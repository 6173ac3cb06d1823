// The stub server's account area (LoginActivity, LoginVerifiActivity): SMS codes, registration,
// account / WeChat / QQ / guest / one-click login, the SMS-checked login, and the agreement texts.
// A user who has logged in on some device is asked for an SMS check when a new device logs in,
// but by one click: the carrier's token has proven the number.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

final class AccountApi {

    /** The answer asking for an SMS check first (the app's LoginPresenter.CODE_VERIFY). */
    static final String CODE_VERIFY = "-9";
    /** A WeChat / QQ account no phone is bound to yet. */
    static final String CODE_UNBOUND = "-8";

    private AccountApi() {
    }

    static void install(StubServer server) {
        JsonObject attentions = StubServer.seed("account.json").getAsJsonObject("attentions");
        Map<String, JsonObject> guests = new HashMap<>();
        Random random = new Random();
        int[] lastId = {0};
        server.users.values().forEach(user -> lastId[0] = Math.max(lastId[0], user.get("id").getAsInt()));

        server.route("user/getPhoneNumber", call -> {
            String phone = call.param("telephone");
            boolean registered = server.users.containsKey(phone);
            if ("1".equals(call.param("type")) && registered) {
                return StubServer.fail("-1", "该手机号已注册");
            }
            if ("2".equals(call.param("type")) && !registered) {
                return StubServer.fail("-1", "该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            server.smsCodes.put(phone, code);
            // The code is drawn at random and only printed on this server's console; no SMS is
            // sent, so a tester reads it from there and types it into the app.
            System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return StubServer.ok("验证码已发送", null);
        });
        server.route("user/getRegisterNumber", call -> {
            String phone = call.param("telephone");
            if (server.users.containsKey(phone)) {
                return StubServer.fail("-1", "该手机号已注册");
            }
            if (!call.param("code").equals(server.smsCodes.get(phone))) {
                return StubServer.fail("-1", "验证码错误");
            }
            if (call.param("password").length() < 6 || !call.param("password").equals(call.param("repassword"))) {
                return StubServer.fail("-1", "密码不一致");
            }
            server.smsCodes.remove(phone);
            JsonObject user = newUser(server, ++lastId[0], phone);
            user.addProperty("password", call.param("password"));
            return enter(server, user, call, "注册成功");
        });
        server.route("user/getLogin", call -> {
            JsonObject user = server.users.get(call.param("telephone"));
            if (user == null) {
                return StubServer.fail("-1", "该手机号未注册");
            }
            if (!user.has("password") || !call.param("password").equals(user.get("password").getAsString())) {
                return StubServer.fail("-1", "密码错误");
            }
            return enter(server, user, call, "登录成功");
        });
        server.route("user/getVerificationLogin", call -> {
            String phone = call.param("telephone");
            JsonObject user = server.users.get(phone);
            if (user == null || !call.param("code").equals(server.smsCodes.get(phone))) {
                return StubServer.fail("-1", "验证码错误");
            }
            server.smsCodes.remove(phone);
            devices(user).add(new JsonPrimitive(call.param("imei")));
            return session(server, user, "登录成功");
        });
        server.route("user/getLoginOther", call -> {
            if ("5".equals(call.param("login_type"))) {
                JsonObject user = byId(server, guests, call.param("uid"));
                if (user == null) {
                    user = guests.computeIfAbsent(call.param("openid_guest"), id -> newUser(server, ++lastId[0], ""));
                }
                return enter(server, user, call, "登录成功");
            }
            String key = "2".equals(call.param("login_type")) ? "openid_app" : "openid_qq";
            for (JsonObject user : server.users.values()) {
                if (user.has(key) && user.get(key).getAsString().equals(call.param(key))) {
                    return enter(server, user, call, "登录成功");
                }
            }
            return StubServer.fail(CODE_UNBOUND, "请先绑定手机号");
        });
        server.route("user/getOtherJiSdk", call -> {
            // The one-click token carries the number: "jv." + Base64 of "<number>:<time>".
            String token = call.param("loginToken");
            if (!token.startsWith("jv.")) {
                return StubServer.fail("-1", "一键登录失败");
            }
            String phone = new String(Base64.getDecoder().decode(token.substring(3)), StandardCharsets.UTF_8).split(":")[0];
            JsonObject user = server.users.containsKey(phone) ? server.users.get(phone) : newUser(server, ++lastId[0], phone);
            devices(user).add(new JsonPrimitive(call.param("imei")));
            return session(server, user, "登录成功");
        });
        server.route("banner/getAttentions", call -> {
            JsonObject text = attentions.getAsJsonObject(call.param("type"));
            return text == null ? StubServer.fail("-1", "没有这篇协议") : StubServer.ok(text);
        });
    }

    /** A new user (a guest when the phone is empty: kept by the caller, not among the users). */
    private static JsonObject newUser(StubServer server, int id, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("telephone", phone);
        user.addProperty("nickname", phone.isEmpty() ? "游客" + id : "用户" + phone.substring(phone.length() - 4));
        user.addProperty("img_url", "");
        if (!phone.isEmpty()) {
            server.users.put(phone, user);
        }
        return user;
    }

    private static JsonObject byId(StubServer server, Map<String, JsonObject> guests, String id) {
        for (Map<String, JsonObject> users : Arrays.asList(server.users, guests)) {
            for (JsonObject user : users.values()) {
                if (user.get("id").getAsString().equals(id)) {
                    return user;
                }
            }
        }
        return null;
    }

    private static JsonArray devices(JsonObject user) {
        if (!user.has("devices")) {
            user.add("devices", new JsonArray());
        }
        return user.getAsJsonArray("devices");
    }

    /** Lets the user in from the call's device, or asks for the SMS check when the device is new. */
    private static Object enter(StubServer server, JsonObject user, StubServer.Call call, String msg) {
        JsonArray devices = devices(user);
        JsonElement device = new JsonPrimitive(call.param("imei"));
        if (devices.contains(device)) {
            return session(server, user, msg);
        }
        if (devices.size() > 0 && !user.get("telephone").getAsString().isEmpty()) {
            JsonObject data = new JsonObject();
            data.add("info", info(user));
            return new StubServer.Envelope(CODE_VERIFY, "新设备登录，请先短信验证", data);
        }
        devices.add(device);
        return session(server, user, msg);
    }

    private static StubServer.Envelope session(StubServer server, JsonObject user, String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("token", server.login(user));
        data.add("info", info(user));
        return StubServer.ok(msg, data);
    }

    private static JsonObject info(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "telephone", "nickname", "img_url"}) {
            info.add(key, user.get(key));
        }
        return info;
    }
}
