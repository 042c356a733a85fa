// Stand-in for the app's server, which can't be had: a small working server on a loopback port
// (the JDK's HttpServer with Gson). Its data is in memory, loaded at its start from the seed files
// in stubs/server/seed, and every answer is computed from that data and from what the app sent
// before. The area classes (AccountRoutes, ...) register the endpoints of ApiInterface.
package com.renvira.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {
    /** Answers one call: returns the envelope's data, or throws Fail. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A call's error code and message (see ErrCode.java). */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: its parameters (query, form fields, JSON body and path placeholders) and its user. */
    public static class Req {
        public final JsonObject params = new JsonObject();
        public JsonObject user;
        public byte[] body;
        public Map<String, String> headers = new LinkedHashMap<>();

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String need(String key) throws Fail {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new Fail("6001", "缺少参数" + key);
            return v;
        }

        public int num(String key, int fallback) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public int userId() {
            return user.get("id").getAsInt();
        }
    }

    private static class Route {
        final String[] parts;
        final boolean open;
        final boolean page;
        final Handler handler;

        Route(String pattern, boolean open, boolean page, Handler handler) {
            this.parts = pattern.split("/");
            this.open = open;
            this.page = page;
            this.handler = handler;
        }

        boolean match(String[] path, JsonObject params) {
            if (path.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) continue;
                if (!parts[i].equals(path[i])) return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) params.addProperty(parts[i].substring(1, parts[i].length() - 1), path[i]);
            }
            return true;
        }
    }

    public static final String PREFIX = "/v1/";
    public final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public final JsonObject data = new JsonObject();
    /** token -> user id */
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    private final File seedDir;

    public StubServer(File seedDir) throws IOException {
        this.seedDir = seedDir;
        reset();
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        CourseRoutes.register(this);
        ScheduleRoutes.register(this);
        HomeworkRoutes.register(this);
        AssignRoutes.register(this);
        StatisticsRoutes.register(this);
        AttendanceRoutes.register(this);
        VideoRoutes.register(this);
        QaRoutes.register(this);
    }

    /** Loads the seed files anew and forgets the tokens given out. */
    public synchronized void reset() throws IOException {
        tokens.clear();
        data.entrySet().clear();
        File[] seeds = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (seeds == null) throw new IOException("no seed folder " + seedDir);
        java.util.Arrays.sort(seeds);
        for (File f : seeds) {
            JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) data.add(e.getKey(), e.getValue());
        }
    }

    /** An endpoint that needs the token that login gave. */
    public void route(String pattern, Handler handler) {
        routes.add(new Route(pattern, false, false, handler));
    }

    /** An endpoint that answers without a token (login, registration, ...). */
    public void open(String pattern, Handler handler) {
        routes.add(new Route(pattern, true, false, handler));
    }

    /** A page for WebViewActivity: the handler returns HTML; the token comes as ?token= or header. */
    public void page(String pattern, Handler handler) {
        routes.add(new Route(pattern, false, true, handler));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** Text made safe for the HTML of a page. */
    public static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static void log(String message) {
        System.err.println("[stub-server] " + message);
    }

    // ---- data helpers used by the area classes ----

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public JsonObject find(String name, String key, Object value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    public JsonObject get(String name, Object id) throws Fail {
        JsonObject o = find(name, "id", id);
        if (o == null) throw new Fail("6002", "没有该数据：" + name + " " + id);
        return o;
    }

    public List<JsonObject> where(String name, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) out.add(o);
        }
        return out;
    }

    public int nextId(String name) {
        int max = 0;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) max = Math.max(max, o.get("id").getAsInt());
        }
        return max + 1;
    }

    public JsonObject insert(String name, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId(name));
        list(name).add(o);
        return o;
    }

    public boolean remove(String name, Object id) {
        JsonArray a = list(name);
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (o.get("id").getAsString().equals(String.valueOf(id))) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A page of rows in the list envelope: rows, total, nowpage, pagesize. */
    public JsonObject page(List<? extends JsonElement> all, Req req) {
        int page = Math.max(1, req.num("page", 1));
        int size = Math.max(1, req.num("size", 10));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) rows.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.addProperty("total", all.size());
        o.addProperty("nowpage", page);
        o.addProperty("pagesize", size);
        return o;
    }

    public String newToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req req = new Req();
        byte[] answer;
        String type = "application/json; charset=utf-8";
        try {
            req.body = readAll(ex.getRequestBody());
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            String contentType = req.headers.getOrDefault("content-type", "");
            if (contentType.contains("json") && req.body.length > 0) {
                JsonElement body = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8));
                if (body.isJsonObject()) body.getAsJsonObject().entrySet().forEach(e -> req.params.add(e.getKey(), e.getValue()));
            } else if (contentType.contains("form-urlencoded")) {
                parseForm(new String(req.body, StandardCharsets.UTF_8), req.params);
            }
            String rel = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);
            Route route = null;
            for (Route r : routes) {
                if (r.match(rel.split("/"), req.params)) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            Object result;
            try {
                if (!route.open) {
                    String token = req.headers.getOrDefault("xz_access_token", req.str("token"));
                    if (token == null || token.isEmpty()) throw new Fail("5001", "请先登录");
                    Integer uid;
                    synchronized (this) {
                        uid = tokens.get(token);
                    }
                    if (uid == null) throw new Fail("5002", "登录已过期，请重新登录");
                    req.user = find("users", "id", uid);
                }
                synchronized (this) {
                    result = route.handler.handle(req);
                }
                if (route.page) {
                    type = "text/html; charset=utf-8";
                    answer = String.valueOf(result).getBytes(StandardCharsets.UTF_8);
                } else {
                    answer = envelope("0000", "成功", result);
                }
            } catch (Fail f) {
                answer = envelope(f.code, f.getMessage(), null);
            }
            log(ex.getRequestMethod() + " " + path + " -> " + (answer.length > 200 ? new String(answer, 0, 200, StandardCharsets.UTF_8) + "..." : new String(answer, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            log("error on " + path + ": " + e);
            answer = envelope("9001", String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    private byte[] envelope(String code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("errCode", code);
        o.addProperty("errMsg", message);
        o.add("data", result == null ? null : result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, JsonObject into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.addProperty(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Starts the server on the port given (default 8480) with the seed folder given (default stubs/server/seed). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed");
        StubServer server = new StubServer(seed).start(port);
        log("listening on " + server.url());
    }
}
