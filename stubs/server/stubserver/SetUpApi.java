// Settings' account requests: whether the user has a login password, and setting the first one.
package stubserver;

import com.google.gson.JsonObject;

final class SetUpApi {

    private SetUpApi() {
    }

    private static boolean hasPassword(JsonObject user) {
        return user.has("password") && !user.get("password").getAsString().isEmpty();
    }

    static void install(StubServer server) {
        server.route("setup/getPassStatus", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", hasPassword(user));
            return data;
        });
        server.route("setup/setLoginPwd", call -> {
            JsonObject user = call.user();
            String password = call.param("password");
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            } else if (hasPassword(user)) {
                return StubServer.fail("-1", "已设置过密码，请修改密码");
            } else if (!password.matches("[A-Za-z0-9]{6,16}")) {
                return StubServer.fail("-1", "密码为6-16位字母或数字");
            } else if (!password.equals(call.param("repassword"))) {
                return StubServer.fail("-1", "两次输入的密码不一致");
            }
            user.addProperty("password", password);
            return StubServer.ok("设置成功", null);
        });
    }
}
