// The goods area of the stub API server (see StubServer): a goods' detail (with the field config
// of its game and whether the caller collected it), the collection toggle and the share link.
// Its pictures are this server's placeholder ("{server}" in goods.json).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class GoodsApi {

    private GoodsApi() {
    }

    /** The seeded goods by id. */
    static Map<String, JsonObject> goods() {
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        for (JsonElement element : StubServer.seed("goods.json").getAsJsonArray("goods")) {
            goods.put(element.getAsJsonObject().get("id").getAsString(), element.getAsJsonObject());
        }
        return goods;
    }

    static void install(StubServer server) {
        Map<String, JsonObject> goods = goods();
        JsonObject fieldConfigs = StubServer.seed("goods.json").getAsJsonObject("field_configs");
        // "userId:goodsId" of every collected goods
        Set<String> collections = new HashSet<>();

        server.route("goods/getGoodsInfo", call -> {
            JsonObject item = goods.get(call.param("id"));
            if (item == null) {
                return StubServer.fail("0", "商品不存在");
            }
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.add("info", item.get("info"));
            data.add("detail", item.get("detail"));
            data.add("field_config", fieldConfigs.get(item.get("type").getAsString()));
            data.add("img_list", item.get("img_list"));
            data.add("attribute_list", item.get("attribute_list"));
            data.addProperty("is_collection", user != null && collections.contains(user.get("id") + ":" + call.param("id")) ? 1 : 0);
            return new JsonParser().parse(data.toString().replace("{server}", server.url()));
        });
        server.route("goods/changeGoodsCollection", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-100", "请先登录");
            }
            if (!goods.containsKey(call.param("id"))) {
                return StubServer.fail("0", "商品不存在");
            }
            String key = user.get("id") + ":" + call.param("id");
            if (collections.remove(key)) {
                return StubServer.ok("取消收藏成功", null);
            }
            collections.add(key);
            return StubServer.ok("收藏成功", null);
        });
        server.route("goods/getShareLink", call -> {
            String type = call.param("type");
            if (!type.equals("wx") && !type.equals("qq")) {
                return StubServer.fail("0", "分享类型错误");
            }
            if (!goods.containsKey(call.param("id"))) {
                return StubServer.fail("0", "商品不存在");
            }
            return server.url() + "share/goods?id=" + call.param("id") + "&from=" + type;
        });
    }
}
