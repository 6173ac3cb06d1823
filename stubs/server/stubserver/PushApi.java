// The users' push settings (defaults in push.json); each user's own are kept on the user as
// "push_set" once changed.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class PushApi {

    private PushApi() {
    }

    static void install(StubServer server) {
        JsonObject defaults = StubServer.seed("push.json").getAsJsonObject("defaults");

        server.route("push/getPushSet", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            }
            return user.has("push_set") ? user.get("push_set") : defaults;
        });
        // "setting" is the whole map as JSON, values "0" or "1"; keys it leaves out keep their value.
        server.route("push/updatePushSet", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            }
            JsonObject setting = new JsonParser().parse(call.param("setting")).getAsJsonObject();
            JsonObject stored = (user.has("push_set") ? user.getAsJsonObject("push_set") : defaults).deepCopy();
            for (Map.Entry<String, JsonElement> entry : setting.entrySet()) {
                String value = entry.getValue().getAsString();
                if (!stored.has(entry.getKey()) || !(value.equals("0") || value.equals("1"))) {
                    return StubServer.fail("-1", "设置项有误: " + entry.getKey());
                }
                stored.addProperty(entry.getKey(), Integer.parseInt(value));
            }
            user.add("push_set", stored);
            return stored;
        });
    }
}
