// Home's start-up requests: the newest version and its file, the notices to pop up, where a real
// name is asked for, the user's order total (the orders of the order area) and the customer
// service's e-mail (home.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static void install(StubServer server, Map<String, JsonObject> orders) {
        JsonObject seed = StubServer.seed("home.json");
        JsonObject version = seed.getAsJsonObject("version");
        String name = version.get("version").getAsString();

        server.route("home/getVersion", call -> {
            JsonObject data = version.deepCopy();
            data.remove("size");
            data.addProperty("url", "http://" + call.exchange.getRequestHeaders().getFirst("Host")
                    + "/home/getVersionFile?version=" + name);
            return data;
        });
        // The package's bytes: this stand-in has no real build, so they name the version over and over.
        server.route("home/getVersionFile", call -> {
            if (!name.equals(call.param("version"))) {
                return StubServer.fail("-1", "版本不存在");
            }
            StringBuilder file = new StringBuilder();
            while (file.length() < version.get("size").getAsInt()) {
                file.append("kangaroo ").append(name).append('\n');
            }
            return file.toString().getBytes(StandardCharsets.UTF_8);
        });
        server.route("home/getPopList", call -> {
            JsonArray online = new JsonArray();
            for (JsonElement notice : seed.getAsJsonArray("notices")) {
                if (notice.getAsJsonObject().get("status").getAsInt() == 1) {
                    online.add(notice);
                }
            }
            return online;
        });
        // A mark is 1 where the app asks for it and the user's real name is not verified yet (real_name 1).
        server.route("home/getIsOpenRealName", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            }
            boolean verified = user.has("real_name") && user.get("real_name").getAsInt() == 1;
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonElement> place : seed.getAsJsonObject("real_name").entrySet()) {
                JsonObject mark = new JsonObject();
                mark.addProperty("mark", place.getValue().getAsInt() == 1 && !verified ? 1 : 0);
                data.add(place.getKey(), mark);
            }
            return data;
        });
        server.route("home/getOrderTotal", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", orders.values().stream()
                    .filter(order -> order.get("user_id").getAsInt() == user.get("id").getAsInt()).count());
            return data;
        });
        server.route("home/getCustomerEmial", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("email", seed.get("customer_email").getAsString());
            return data;
        });
    }
}
