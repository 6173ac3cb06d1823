// The message centre's endpoints: each user's messages, newest first, in pages; the official
// account's QR image.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NewsApi {

    private NewsApi() {
    }

    static void install(StubServer server) {
        JsonObject seed = StubServer.seed("news.json");
        JsonArray messages = seed.getAsJsonArray("messages");
        String qr = seed.getAsJsonObject("official_account").get("qr").getAsString();

        server.route("news/getNewMessge", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : messages) {
                if (element.getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    mine.add(element.getAsJsonObject());
                }
            }
            mine.sort(Comparator.comparing((JsonObject m) -> m.get("create_time").getAsString()).reversed());
            int page = Math.max(1, Integer.parseInt(call.param("page")));
            int size = Math.max(1, Integer.parseInt(call.param("page_size")));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                rows.add(mine.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_page", (mine.size() + size - 1) / size);
            data.addProperty("page", page);
            data.add("data", rows);
            return data;
        });
        server.route("news/getWxGZH", call -> {
            if (call.user() == null) {
                return StubServer.fail("-1", "请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("img", server.url() + "news/" + qr);
            return data;
        });
        // The QR picture is served by this stub itself, read from a resource next to StubServer,
        // at the same path that news/getWxGZH puts into its answer.
        server.route("news/" + qr, call -> Files.readAllBytes(Paths.get(StubServer.class.getResource(qr).toURI())));
    }
}
