// Stand-in for the app's API backend (which can't be had here): a small HTTP server on this
// machine, answering every endpoint the app's services call with the envelope {code, msg, data},
// computed from in-memory state seeded from the data files beside it.
// Runs alone: StubServer <port>; tests start it in-process on port 0 through shared().
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** Answers one call: an Envelope, raw bytes (a file), or anything else as the data of success. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** The answer's envelope. */
    public static class Envelope {
        final String code;
        final String msg;
        final Object data;

        public Envelope(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public static final String SUCCESS = "1";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer shared;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** Users as the seed file gives them, with what the endpoints add; sessions by token. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, JsonObject> sessions = new HashMap<>();
    /** SMS codes issued, by phone number (readable here and from the log). */
    public final Map<String, String> smsCodes = new HashMap<>();

    public static Envelope ok(Object data) {
        return new Envelope(SUCCESS, "成功", data);
    }

    public static Envelope ok(String msg, Object data) {
        return new Envelope(SUCCESS, msg, data);
    }

    public static Envelope fail(String code, String msg) {
        return new Envelope(code, msg, null);
    }

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        reset();
    }

    /** Back to the seed: users, sessions and every area's state. */
    public synchronized void reset() {
        users.clear();
        sessions.clear();
        smsCodes.clear();
        routes.clear();
        for (JsonElement element : seed("users.json").getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            users.put(user.get("telephone").getAsString(), user);
            if (user.has("token")) {
                sessions.put(user.get("token").getAsString(), user);
            }
        }
        installAreas();
    }

    /** Each area of the API adds its routes and state here. */
    private void installAreas() {
        GoodsApi.install(this);
        HomeApi.install(this, OrderApi.install(this));
        PushApi.install(this);
        NewsApi.install(this);
        RevenueApi.install(this);
        AccountApi.install(this);
        LauncherApi.install(this);
        SetUpApi.install(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * The one server of this JVM, started on a free port, with the app's kangaroo.api pointed at
     * it; each call puts it back to its seed.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer(0).start();
            System.setProperty("kangaroo.api", shared.url());
        }
        shared.reset();
        return shared;
    }

    /** Opens a session for the user and returns its token. */
    public synchronized String login(JsonObject user) {
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + user.get("id").getAsString();
        user.addProperty("token", token);
        sessions.put(token, user);
        return token;
    }

    /** A data file of this folder (a JSON object). */
    public static JsonObject seed(String name) {
        InputStream in = StubServer.class.getResourceAsStream(name);
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call(this, exchange);
        Object answer;
        synchronized (this) {
            Route route = routes.get(call.path);
            if (route == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            try {
                answer = route.answer(call);
            } catch (Exception e) {
                answer = fail("-500", "服务器错误: " + e);
            }
        }
        System.out.println("[stub-server] " + call.path + " " + call.params);
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (answer instanceof byte[]) {
            body = (byte[]) answer;
            type = "application/octet-stream";
        } else {
            Envelope envelope = answer instanceof Envelope ? (Envelope) answer : ok(answer);
            body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its path (without the leading slash) and its query and form parameters. */
    public static class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final HttpExchange exchange;
        private final StubServer server;

        Call(StubServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath().substring(1);
            parse(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            InputStream in = exchange.getRequestBody();
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(body.toString("UTF-8"));
            }
        }

        private void parse(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The signed-in user of the call's token, or null. */
        public JsonObject user() {
            return server.sessions.get(param("token"));
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stub API server on " + server.url());
    }
}
