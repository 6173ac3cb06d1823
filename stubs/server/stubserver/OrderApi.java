// The order area of the stub API server (see StubServer): the user's balance, a new order and a
// renewal, both paid from the balance. The price is the goods' package for 5, 10, 24 or 168 hours,
// else rent x hours; a new order adds the deposit. -1: the user has no real name (users.json
// "real_name"); -2: the balance is too low.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class OrderApi {

    private OrderApi() {
    }

    /** Adds the routes; returns the orders by id, which the home area counts. */
    static Map<String, JsonObject> install(StubServer server) {
        Map<String, JsonObject> goods = GoodsApi.goods();
        Map<String, JsonObject> orders = new LinkedHashMap<>();
        for (JsonElement element : StubServer.seed("orders.json").getAsJsonArray("orders")) {
            orders.put(element.getAsJsonObject().get("order_id").getAsString(), element.getAsJsonObject());
        }

        server.route("member/getBalance", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-100", "请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("balance", balance(user).toPlainString());
            return data;
        });
        server.route("order/addZuhaoOrder", call -> {
            JsonObject user = call.user();
            JsonObject item = goods.get(call.param("goods_id"));
            if (user == null) {
                return StubServer.fail("-100", "请先登录");
            }
            if (item == null) {
                return StubServer.fail("0", "商品不存在");
            }
            int hours = Integer.parseInt(call.param("hours"));
            int startHour = item.getAsJsonObject("detail").get("start_hour").getAsInt();
            if (hours < startHour) {
                return StubServer.fail("0", "最少租用" + startHour + "小时");
            }
            BigDecimal money = price(item, hours);
            BigDecimal deposit = new BigDecimal(item.getAsJsonObject("detail").get("deposit").getAsString());
            StubServer.Envelope refused = pay(user, money.add(deposit));
            if (refused != null) {
                return refused;
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_id", 5001 + orders.size());
            order.addProperty("user_id", user.get("id").getAsInt());
            order.addProperty("goods_id", item.get("id").getAsInt());
            order.addProperty("hours", hours);
            order.addProperty("order_money", money.toPlainString());
            order.addProperty("deposit", deposit.toPlainString());
            orders.put(order.get("order_id").getAsString(), order);
            JsonObject data = new JsonObject();
            data.add("order_id", order.get("order_id"));
            data.add("type", item.get("type"));
            data.add("shfs", item.getAsJsonObject("detail").get("shfs"));
            return StubServer.ok("下单成功", data);
        });
        server.route("order/renewalOrder", call -> {
            JsonObject user = call.user();
            JsonObject order = orders.get(call.param("order_id"));
            if (user == null) {
                return StubServer.fail("-100", "请先登录");
            }
            if (order == null || order.get("user_id").getAsInt() != user.get("id").getAsInt()) {
                return StubServer.fail("0", "订单不存在");
            }
            int hours = Integer.parseInt(call.param("hours"));
            if (hours < 1) {
                return StubServer.fail("0", "起租时间不能少于1小时");
            }
            BigDecimal money = price(goods.get(order.get("goods_id").getAsString()), hours);
            StubServer.Envelope refused = pay(user, money);
            if (refused != null) {
                return refused;
            }
            order.addProperty("hours", order.get("hours").getAsInt() + hours);
            order.addProperty("order_money", new BigDecimal(order.get("order_money").getAsString()).add(money).toPlainString());
            JsonObject data = new JsonObject();
            data.add("order_id", order.get("order_id"));
            data.add("hours", order.get("hours"));
            return StubServer.ok("续租成功", data);
        });
        return orders;
    }

    private static BigDecimal price(JsonObject item, int hours) {
        JsonObject detail = item.getAsJsonObject("detail");
        String pack = hours == 5 ? "five_money" : hours == 10 ? "ten_money" : hours == 24 ? "day_money" : hours == 168 ? "week_money" : null;
        if (pack != null) {
            return new BigDecimal(detail.get(pack).getAsString());
        }
        return new BigDecimal(item.getAsJsonObject("info").get("rent").getAsString()).multiply(BigDecimal.valueOf(hours));
    }

    private static BigDecimal balance(JsonObject user) {
        // users who signed up through the app start with nothing
        return new BigDecimal(user.has("balance") ? user.get("balance").getAsString() : "0").setScale(2);
    }

    /** Takes the amount from the user's balance; the refusal (-1 or -2) when it can't. */
    private static StubServer.Envelope pay(JsonObject user, BigDecimal amount) {
        if (!user.has("real_name") || user.get("real_name").getAsInt() != 1) {
            return StubServer.fail("-1", "未实名认证，请前往认证");
        }
        if (balance(user).compareTo(amount) < 0) {
            return StubServer.fail("-2", "余额不足");
        }
        // Paying only lowers the balance field on the in-memory user and no payment service is
        // involved, so balances and orders return to the seed values when the server restarts.
        user.addProperty("balance", balance(user).subtract(amount).setScale(2).toPlainString());
        return null;
    }
}
