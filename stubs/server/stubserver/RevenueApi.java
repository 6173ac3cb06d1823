// The revenue endpoints: the signed-in user's income from the rentals of their accounts (goods),
// as hourly and monthly charts and as pages of accounts with their income in a range of days;
// an account's remark (its "server" field) can be edited. Seed orders give their day as days before the day the server
// starts (days_ago), so "today" and "yesterday" always hold rentals.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class RevenueApi {

    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private RevenueApi() {
    }

    static void install(StubServer server) {
        JsonObject seed = StubServer.seed("revenue.json");
        Map<Integer, JsonObject> goods = new TreeMap<>();
        for (JsonElement element : seed.getAsJsonArray("goods")) {
            goods.put(element.getAsJsonObject().get("id").getAsInt(), element.getAsJsonObject());
        }
        // Revenue comes only from the orders in revenue.json; orders placed through OrderApi go
        // into a separate map and never show up in these charts or lists.
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            // Each seed order's date is fixed when the server starts, as today minus its days_ago,
            // so a server left running past midnight shifts which day counts as today and which as
            // yesterday.
            order.addProperty("date", LocalDate.now().minusDays(order.get("days_ago").getAsInt()).toString());
            orders.add(order);
        }

        server.route("revenue/getLineChart", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            }
            LocalDate day = call.param("date").isEmpty() ? LocalDate.now() : LocalDate.parse(call.param("date"));
            double[] income = new double[24];
            int[] num = new int[24];
            for (JsonObject order : ordersOf(user, goods, orders, day.toString(), day.toString())) {
                int hour = Integer.parseInt(order.get("time").getAsString().substring(0, 2));
                income[hour] += order.get("income").getAsDouble();
                num[hour]++;
            }
            JsonArray list = new JsonArray();
            for (int hour = 0; hour < 24; hour++) {
                list.add(entry(null, income[hour], num[hour]));
            }
            JsonObject data = totals(list);
            data.addProperty("w", WEEK[day.getDayOfWeek().getValue() - 1]);
            return data;
        });
        server.route("revenue/getColumnarChart", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            }
            YearMonth month = call.param("date").isEmpty() ? YearMonth.now() : YearMonth.parse(call.param("date"));
            // the picked month and the five before it; the totals are the picked month's
            JsonArray list = new JsonArray();
            for (YearMonth m = month.minusMonths(5); !m.isAfter(month); m = m.plusMonths(1)) {
                double income = 0;
                int num = 0;
                for (JsonObject order : ordersOf(user, goods, orders, m.atDay(1).toString(), m.atEndOfMonth().toString())) {
                    income += order.get("income").getAsDouble();
                    num++;
                }
                list.add(entry(m.getMonthValue() + "月", income, num));
            }
            JsonObject data = totals(list);
            JsonObject last = list.get(list.size() - 1).getAsJsonObject();
            data.addProperty("total_income", money(last.get("total_income").getAsDouble()));
            data.addProperty("total_num", last.get("total_num").getAsInt());
            return data;
        });
        // empty dates: the 30 days up to today
        server.route("revenue/getAccountTotalRevenue", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            }
            String from = call.param("start_time").isEmpty() ? LocalDate.now().minusDays(30).toString() : call.param("start_time");
            String to = call.param("end_time").isEmpty() ? LocalDate.now().toString() : call.param("end_time");
            return page(call, user, goods, orders, from, to);
        });
        // date: a day (yyyy-MM-dd), a month (yyyy-MM) or, empty, yesterday
        server.route("revenue/getYesterdayRevenue", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            }
            String date = call.param("date");
            if (date.isEmpty()) {
                date = LocalDate.now().minusDays(1).toString();
            }
            if (date.length() == 7) {
                YearMonth month = YearMonth.parse(date);
                return page(call, user, goods, orders, month.atDay(1).toString(), month.atEndOfMonth().toString());
            }
            return page(call, user, goods, orders, LocalDate.parse(date).toString(), LocalDate.parse(date).toString());
        });
        server.route("revenue/editRemark", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return StubServer.fail("-1", "请先登录");
            }
            JsonObject item = goods.get(Integer.parseInt(call.param("goods_id")));
            if (item == null || item.get("user_id").getAsInt() != user.get("id").getAsInt()) {
                return StubServer.fail("0", "账号不存在");
            }
            item.addProperty("server", call.param("remark"));
            return StubServer.ok("修改成功", null);
        });
    }

    /**
     * The accounts rented between the days (yyyy-MM-dd), most income first, a page of them: each
     * with its income there, the days it was rented and this week's income; the totals of the range.
     */
    private static JsonObject page(StubServer.Call call, JsonObject user, Map<Integer, JsonObject> goods, List<JsonObject> orders, String from, String to) {
        String monday = LocalDate.now().with(DayOfWeek.MONDAY).toString();
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        List<JsonObject> found = ordersOf(user, goods, orders, from, to);
        for (JsonObject item : goods.values()) {
            double income = 0;
            double week = 0;
            Set<String> days = new HashSet<>();
            for (JsonObject order : found) {
                if (order.get("goods_id").getAsInt() == item.get("id").getAsInt()) {
                    income += order.get("income").getAsDouble();
                    days.add(order.get("date").getAsString());
                }
            }
            for (JsonObject order : ordersOf(user, goods, orders, monday, LocalDate.now().toString())) {
                if (order.get("goods_id").getAsInt() == item.get("id").getAsInt()) {
                    week += order.get("income").getAsDouble();
                }
            }
            if (!days.isEmpty()) {
                JsonObject row = item.deepCopy();
                row.addProperty("total_income", money(income));
                row.addProperty("now_week_income", money(week));
                row.addProperty("day_num", days.size());
                rows.add(row);
                total += income;
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> -row.get("total_income").getAsDouble()));
        int page = Integer.parseInt(call.param("page"));
        int size = Integer.parseInt(call.param("page_size"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_income", money(total));
        data.addProperty("total_num", found.size());
        data.add("list", list);
        return data;
    }

    /** The orders of the user's goods from one day to another (yyyy-MM-dd, both included). */
    private static List<JsonObject> ordersOf(JsonObject user, Map<Integer, JsonObject> goods, List<JsonObject> orders, String from, String to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders) {
            JsonObject item = goods.get(order.get("goods_id").getAsInt());
            String date = order.get("date").getAsString();
            if (item.get("user_id").getAsInt() == user.get("id").getAsInt() && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                found.add(order);
            }
        }
        return found;
    }

    private static JsonObject entry(String month, double income, int num) {
        JsonObject entry = new JsonObject();
        if (month != null) {
            entry.addProperty("month", month);
        }
        entry.addProperty("total_income", Math.round(income * 100) / 100.0);
        entry.addProperty("total_num", num);
        return entry;
    }

    /** The list with the sums of its entries. */
    private static JsonObject totals(JsonArray list) {
        double income = 0;
        int num = 0;
        for (JsonElement entry : list) {
            income += entry.getAsJsonObject().get("total_income").getAsDouble();
            num += entry.getAsJsonObject().get("total_num").getAsInt();
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_income", money(income));
        data.addProperty("total_num", num);
        data.add("list", list);
        return data;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
