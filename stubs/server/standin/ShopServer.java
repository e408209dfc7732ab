/*
 * Stand-in of the shop's HTTP backend, which can't be had (README, "Stand-ins under stubs/").
 * A JDK HttpServer on 127.0.0.1 at a free port. Its state lives in memory, seeded from
 * stubs/server/data.json, and every answer is computed from that state and the request.
 * Answers use the envelope that Response / BaseData parse:
 *   {"code": "200", "msg": "success", "success": true, "data": ...}
 * and a refusal {"code": "...", "msg": "...", "success": false, "data": null}.
 * A request that sends "Authorization: Bearer <token>" must carry a token that login handed out
 * (else HTTP 401); an authed route also needs one.
 * Endpoints: one class per job (AccountApi, CartApi, ...), each adding its routes in routes() below.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopServer {

    public static final String OK = "200";

    /** Computes the answer's data from the state and the request, or refuses with ApiException. */
    public interface Handler {
        Object handle(Request request) throws ApiException;
    }

    /** A refusal: the envelope's code and msg, sent with the given HTTP status. */
    public static class ApiException extends Exception {
        final int status;
        final String code;

        public ApiException(String code, String msg) {
            this(200, code, msg);
        }

        public ApiException(int status, String code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    /** An answer sent as it is, without the envelope. */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, String body) {
            this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static final class Request {
        public final Map<String, String> query;
        /** the JSON, form or multipart body (a file part's bytes in Base64); empty when none */
        public final JsonObject body;
        public final Headers headers;
        /** the user of the request's token; null without one */
        public final JsonObject user;

        Request(Map<String, String> query, JsonObject body, Headers headers, JsonObject user) {
            this.query = query;
            this.body = body;
            this.headers = headers;
            this.user = user;
        }

        /** a query parameter, else a body field; null when neither is there */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    private static final class Route {
        final Handler handler;
        final boolean authed;

        Route(Handler handler, boolean authed) {
            this.handler = handler;
            this.authed = authed;
        }
    }

    public static final Gson GSON = new Gson();

    /** the state of the data file, which reset() copies */
    private final JsonObject seed;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private JsonObject state;

    private ShopServer(Path dataFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        reset();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    private void routes() {
        AccountApi.routes(this);
        AddressApi.routes(this);
        CartApi.routes(this);
        HomeApi.routes(this);
        MeApi.routes(this);
        OrderConfirmApi.routes(this);
        PayApi.routes(this);
        SettingApi.routes(this);
        SearchApi.routes(this);
        MainApi.routes(this);
        ReportApi.routes(this);
        BrandApi.routes(this);
        OrderApi.routes(this);
        AfterSaleApi.routes(this);
        SecurityApi.routes(this);
        WalletApi.routes(this);
        GoodsDetailsApi.routes(this);
        GoodsOperationApi.routes(this);
        LoginApi.routes(this);
        RegisterApi.routes(this);
    }

    /** Starts on a free port with the state of stubs/server/data.json (paths from the project root). */
    public static ShopServer start() throws IOException {
        return new ShopServer(Paths.get("stubs/server/data.json"));
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to store as the app's base address. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** Back to the data file's state; every token is forgotten. */
    public synchronized void reset() {
        state = seed.deepCopy();
        tokens.clear();
    }

    /** The live state; hold the server's lock when reading it from another thread. */
    public synchronized JsonObject state() {
        return state;
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(handler, false));
    }

    /** A route for logged-in users only. */
    public void authed(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(handler, true));
    }

    /** A new token for the user, as login hands out. */
    public synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** Ends a token, as logout does: a request that sends it gets 401 from then on. */
    public synchronized void endToken(String token) {
        tokens.remove(token);
    }

    /** The user whose field has the value, or null. */
    public synchronized JsonObject findUser(String field, String value) {
        return find(state.getAsJsonArray("users"), field, value);
    }

    /** The first of the items whose field has the value, or null. */
    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of the goods that match, best sellers first (see page()). */
    public synchronized JsonObject goodsPage(Request request, Predicate<JsonObject> matches) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement item : state.getAsJsonArray("goods")) {
            if (matches.test(item.getAsJsonObject())) {
                goods.add(item.getAsJsonObject());
            }
        }
        goods.sort((a, b) -> Integer.compare(b.get("soldCnt").getAsInt(), a.get("soldCnt").getAsInt()));
        return page(request, goods, item -> item);
    }

    /**
     * One page of the items, each shown through view, as the list beans read it: the request's
     * "current" page (from 1) of "size" items, 1 and 10 when it sends none; the page's "size" is
     * how many records it holds, so 0 past the last page.
     */
    public static <T> JsonObject page(Request request, List<T> items, Function<T, JsonElement> view) {
        int current = request.param("current") == null ? 1 : Integer.parseInt(request.param("current"));
        int size = request.param("size") == null ? 10 : Integer.parseInt(request.param("size"));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(items.size(), current * size); i++) {
            records.add(view.apply(items.get(i)));
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("size", records.size());
        page.addProperty("pages", (items.size() + size - 1) / size);
        page.addProperty("total", items.size());
        page.addProperty("hasNext", current * size < items.size());
        page.add("records", records);
        return page;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        synchronized (this) {
            try {
                Object result = dispatch(exchange);
                answer = result instanceof Raw ? result : envelope(OK, "success", true, GSON.toJsonTree(result));
            } catch (ApiException e) {
                status = e.status;
                answer = envelope(e.code, e.getMessage(), false, null);
            } catch (RuntimeException e) {
                status = 500;
                answer = envelope("500", String.valueOf(e), false, null);
            }
        }
        String contentType = "application/json; charset=utf-8";
        byte[] bytes;
        if (answer instanceof Raw) {
            status = ((Raw) answer).status;
            contentType = ((Raw) answer).contentType;
            bytes = ((Raw) answer).body;
        } else {
            bytes = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException, ApiException {
        String rawPath = exchange.getRequestURI().getPath();
        String path = rawPath.startsWith("/api/") ? rawPath.substring(5) : rawPath;
        Route route = routes.get(exchange.getRequestMethod() + " " + path);
        if (route == null) {
            throw new ApiException(404, "404", "no such endpoint: " + exchange.getRequestMethod() + " " + rawPath);
        }
        JsonObject user = null;
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // "Bearer " with no token (the RN bridge logged out) is no token
        if (authorization != null && !authorization.equals("Bearer ")) {
            String userId = authorization.startsWith("Bearer ") ? tokens.get(authorization.substring(7)) : null;
            if (userId == null) {
                throw new ApiException(401, "401", "登录已失效，请重新登录");
            }
            user = findUser("userId", userId);
        }
        if (route.authed && user == null) {
            throw new ApiException(401, "401", "请先登录");
        }
        Request request = new Request(query(exchange.getRequestURI().getRawQuery()), body(exchange),
                exchange.getRequestHeaders(), user);
        return route.handler.handle(request);
    }

    private static JsonObject envelope(String code, String msg, boolean success, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.addProperty("success", success);
        envelope.add("data", data);
        return envelope;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException, ApiException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            return multipart(bytes, contentType.substring(contentType.indexOf("boundary=") + 9));
        }
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            query(text).forEach(form::addProperty);
            return form;
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiException(400, "400", "body is not a JSON object");
        }
    }

    /** A multipart form's fields; a file part's bytes in Base64. */
    private static JsonObject multipart(byte[] bytes, String boundary) {
        JsonObject form = new JsonObject();
        // ISO-8859-1 keeps one char per byte, so a part's bytes come back unchanged
        for (String part : new String(bytes, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headersEnd < 0 || !name.find() || name.start() > headersEnd) {
                continue;
            }
            byte[] content = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            form.addProperty(name.group(1), part.substring(0, headersEnd).contains("filename=")
                    ? Base64.getEncoder().encodeToString(content) : new String(content, StandardCharsets.UTF_8));
        }
        return form;
    }
}
