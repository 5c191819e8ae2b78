/*
 * Stand-in for the app's backends (commerce API, OAuth server, config server, content, reviews,
 * bundles, makeup configuration, analytics pixels and the card-payment page). A small working
 * replacement for tests and local runs: in-memory state seeded from stubs/server/data/*.json,
 * served with the JDK's HTTP server on 127.0.0.1.
 *
 * Start: java -cp <classes>:gson.jar stubserver.Main [port]   (or Main.start(port) in-process)
 * Settings (system property / environment variable):
 *   stubserver.port / STUB_SERVER_PORT           port, default 8089
 *   stubserver.data / STUB_SERVER_DATA           data folder, default stubs/server/data
 *   stubserver.maintenance / STUB_MAINTENANCE    "true": the commerce API answers 503
 *   stubserver.tokenSeconds / STUB_TOKEN_SECONDS lifetime of issued access tokens, default 3600
 *   stubserver.minVersionCode / STUB_MIN_VERSION_CODE  app versions below it must update (hard mode)
 * Control (loopback): POST /__stub/maintenance?enabled=true|false, POST /__stub/reset,
 *   POST /__stub/version (body: the version configuration, {"AppStoreURL", "Versions": [...]}),
 *   GET /__stub/pixels (recorded analytics pixels), GET /__stub/mails (recorded e-mails).
 */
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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Main {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static final int DEFAULT_PORT = 8089;

    private static volatile boolean maintenance = Boolean.parseBoolean(setting("stubserver.maintenance", "STUB_MAINTENANCE", "false"));

    final HttpServer http;
    final int port;
    volatile Db db;
    final List<Route> routes = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        start(port);
        System.out.println("stub server listening on http://127.0.0.1:" + port + "/");
    }

    public static int configuredPort() {
        return Integer.parseInt(setting("stubserver.port", "STUB_SERVER_PORT", String.valueOf(DEFAULT_PORT)));
    }

    public static Main start() throws IOException {
        return start(configuredPort());
    }

    public static Main start(int port) throws IOException {
        return new Main(port);
    }

    public void stop() {
        http.stop(0);
    }

    public static void setMaintenance(boolean on) {
        maintenance = on;
    }

    public void reset() {
        db = new Db(port);
    }

    static String setting(String property, String env, String def) {
        String v = System.getProperty(property);
        if (v == null) v = System.getenv(env);
        return v == null || v.isEmpty() ? def : v;
    }

    private Main(int port) throws IOException {
        this.port = port;
        this.db = new Db(port);
        AccountApi.routes(this);
        CatalogApi.routes(this);
        CartApi.routes(this);
        get("__stub/pixels", Auth.NONE, r -> Res.json(db.pixels));
        get("__stub/mails", Auth.NONE, r -> Res.json(db.mails));
        post("__stub/reset", Auth.NONE, r -> { reset(); return Res.ok(); });
        post("__stub/maintenance", Auth.NONE, r -> { maintenance = !"false".equals(r.q("enabled")); return Res.ok(); });
        post("__stub/version", Auth.NONE, r -> { db.config.add("version", r.json()); return Res.ok(); });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    // ---------------------------------------------------------------- routing

    enum Auth { NONE, ANY, USER }

    interface Handler { Res handle(Req r); }

    static class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return vars;
        }
    }

    /** Commerce API routes live under occ/v2/{site}/. */
    static final String OCC = "occ/v2/{site}/";

    void get(String p, Auth a, Handler h) { routes.add(new Route("GET", p, a, h)); }
    void post(String p, Auth a, Handler h) { routes.add(new Route("POST", p, a, h)); }
    void put(String p, Auth a, Handler h) { routes.add(new Route("PUT", p, a, h)); }
    void patch(String p, Auth a, Handler h) { routes.add(new Route("PATCH", p, a, h)); }
    void delete(String p, Auth a, Handler h) { routes.add(new Route("DELETE", p, a, h)); }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req(ex);
            res = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.error(500, "ServerError", String.valueOf(e));
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        if (res.body != null) ex.getResponseHeaders().add("Content-Type", res.contentType);
        byte[] body = res.body == null ? new byte[0] : res.body;
        ex.sendResponseHeaders(res.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    Res dispatch(Req r) {
        String[] path = r.path.isEmpty() ? new String[0] : r.path.split("/");
        if (maintenance && r.path.startsWith("occ/")) return Res.error(503, "ServiceUnavailable", "Down for maintenance");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> vars = route.match(r.method, path);
            if (vars == null) {
                if (route.match(route.method, path) != null) pathKnown = true;
                continue;
            }
            r.vars = vars;
            synchronized (this) {
                if (route.auth != Auth.NONE) {
                    Res denied = authorize(r, route.auth);
                    if (denied != null) return denied;
                }
                return route.handler.handle(r);
            }
        }
        return pathKnown ? Res.error(405, "MethodNotAllowed", r.method + " " + r.path) : Res.error(404, "UnknownResourceError", r.path);
    }

    /** Checks the bearer token; USER routes also resolve the {u} path segment to a signed-in user. */
    private Res authorize(Req r, Auth auth) {
        String header = r.header("Authorization");
        Db.Token token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? db.tokens.get(header.substring(7).trim()) : null;
        if (token == null || token.expires < System.currentTimeMillis())
            return Res.error(401, "InvalidTokenError", "Invalid access token");
        r.token = token;
        String u = r.vars.get("u");
        if (token.uid != null) r.user = db.users.get(token.uid);
        if (auth == Auth.USER || (u != null && !"anonymous".equals(u))) {
            if (r.user == null) {
                // Guests may only use anonymous carts
                if ("anonymous".equals(u)) return null;
                return Res.error(403, "ForbiddenError", "Access is denied");
            }
            if (u != null && !"current".equals(u) && !u.equalsIgnoreCase(r.user.get("uid").getAsString()))
                return Res.error(403, "ForbiddenError", "Access is denied");
        }
        return null;
    }

    // ---------------------------------------------------------------- request / response

    static class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final HttpExchange ex;
        final byte[] body;
        Map<String, String> vars = new HashMap<>();
        Db.Token token;
        JsonObject user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            this.path = decode(p);
            parseParams(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
        }

        String v(String name) { return vars.get(name); }

        String q(String name) {
            List<String> l = query.get(name);
            return l == null || l.isEmpty() ? null : l.get(0);
        }

        String q(String name, String def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int qi(String name, int def) {
            try { return Integer.parseInt(q(name)); } catch (Exception e) { return def; }
        }

        double qd(String name, double def) {
            try { return Double.parseDouble(q(name)); } catch (Exception e) { return def; }
        }

        List<String> qs(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) for (String s : v.split(",")) if (!s.isEmpty()) out.add(s);
            return out;
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        /** The body as JSON; form-encoded and multipart bodies become a flat object of strings. */
        JsonObject json() {
            String type = String.valueOf(header("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, List<String>> form = new LinkedHashMap<>();
                parseParams(text(), form);
                JsonObject o = new JsonObject();
                form.forEach((k, v) -> o.addProperty(k, v.get(0)));
                return o;
            }
            if (type.startsWith("multipart/")) return Multipart.parse(body, type);
            try {
                JsonElement e = JsonParser.parseString(text());
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        }

        /** Absolute URL of this server for a path. */
        String self(String path) {
            return "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/" + path;
        }
    }

    static void parseParams(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String decode(String s) {
        // A plus sign is escaped before decoding, so it stays a literal plus in paths, query
        // values and form bodies, whereas URLDecoder on its own, like standard form decoding,
        // turns it into a space.
        try { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); } catch (Exception e) { return s; }
    }

    static class Res {
        int status = 200;
        String contentType = "application/json;charset=UTF-8";
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Res ok() {
            Res r = new Res();
            r.status = 200;
            return r;
        }

        static Res created(Object o) {
            Res r = json(o);
            r.status = 201;
            return r;
        }

        static Res json(Object o) {
            Res r = new Res();
            r.body = (o instanceof String s ? s : GSON.toJson(o)).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res bytes(String type, byte[] data) {
            Res r = new Res();
            r.contentType = type;
            r.body = data;
            return r;
        }

        static Res html(String html) {
            return bytes("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Res redirect(String url) {
            Res r = new Res();
            r.status = 302;
            r.headers.put("Location", url);
            return r;
        }

        /** OCC-style error body: {"errors":[{"type","message","subject"}]}. */
        static Res error(int status, String type, String message) {
            return error(status, type, message, null);
        }

        static Res error(int status, String type, String message, String subject) {
            JsonObject e = Db.o("type", type, "message", message, "subject", subject);
            Res r = json(Db.o("errors", Db.a(e), "error", type, "error_description", message));
            r.status = status;
            return r;
        }
    }

    /** Minimal multipart/form-data reader: text parts become string properties, file parts their file name. */
    static class Multipart {
        static JsonObject parse(byte[] body, String type) {
            JsonObject o = new JsonObject();
            int b = type.indexOf("boundary=");
            if (b < 0) return o;
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0];
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                o.addProperty(name.group(1), file.find() ? file.group(1)
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return o;
        }
    }
}
