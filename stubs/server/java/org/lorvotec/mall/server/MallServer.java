// Stand-in for the mall's REST server, which can't be had here: a small working replacement that
// answers the calls of api/service/I*Service.java from the state in Store (seeded by seed.json).
package org.lorvotec.mall.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MallServer {
    /** A request refused by the server's rules: answered with this code and message. */
    public static class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request as a handler sees it. */
    public static class Call {
        public Store.Member member;
        public JsonObject body;
        public final Map<String, String> query = new HashMap<>();
        public final List<String> pathParams = new ArrayList<>();
        public byte[] raw;

        public String q(String name) {
            String value = query.get(name);
            if (value == null && body != null && body.has(name) && !body.get(name).isJsonNull()) {
                value = body.get(name).getAsString();
            }
            return value;
        }

        public int qInt(String name, int def) {
            String value = q(name);
            return value == null || value.isEmpty() ? def : (int) Double.parseDouble(value);
        }

        public int pathInt(int index) {
            return Integer.parseInt(pathParams.get(index));
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[^/]+}", "([^/]+)"));
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    public final Store store;

    public MallServer(int port) throws IOException {
        store = new Store();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        MemberCalls.register(this);
        ProductCalls.register(this);
        OrderCalls.register(this);
        UserCenterCalls.register(this);
        DreamCalls.register(this);
    }

    /** Starts a server on the port (0: any free one) of this machine. */
    public static MallServer start(int port) throws IOException {
        MallServer server = new MallServer(port);
        server.http.start();
        return server;
    }

    /** The base URL that the app's setting mall.server takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The full address of one of the seed's pictures (a name under stubs/server/resources/files/). */
    public String picture(String name) {
        return name == null || name.isEmpty() ? name : baseUrl() + "files/" + name;
    }

    public void stop() {
        http.stop(0);
    }

    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            // an uploaded picture, or one of the seed's pictures, as a file server would hand it out
            byte[] file = UserCenterCalls.uploaded(path.substring(7));
            if (file == null) {
                try (InputStream in = MallServer.class.getResourceAsStream(path)) {
                    file = in == null ? null : in.readAllBytes();
                }
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (file != null) {
                    os.write(file);
                }
            }
            return;
        }
        // the three services share one server: /api/member-api/, /api/product-api/, /api/order-api/
        path = path.replaceFirst("^/api/[a-z]+-api/", "");
        int status = 200;
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Call call = new Call();
            call.raw = exchange.getRequestBody().readAllBytes();
            parseQuery(exchange.getRequestURI().getRawQuery(), call.query);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(call.raw, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(text, call.query);
            } else if (text.trim().startsWith("{")) {
                call.body = JsonParser.parseString(text).getAsJsonObject();
            }
            Route route = find(exchange.getRequestMethod(), path, call);
            if (route == null) {
                throw new Refused(404, "no such call: " + exchange.getRequestMethod() + " " + path);
            }
            if (path.startsWith("pri/")) {
                call.member = store.memberByToken(exchange.getRequestHeaders().getFirst("token"));
                if (call.member == null) {
                    status = 401;
                    throw new Refused(401, "请重新登录");
                }
            }
            Object data = route.handler.handle(call);
            synchronized (store) {
                reply.put("code", 200);
                reply.put("message", "操作成功");
                reply.put("data", data);
            }
        } catch (Refused refused) {
            reply.put("code", refused.code);
            reply.put("message", refused.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", 500);
            reply.put("message", String.valueOf(e));
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Route find(String method, String path, Call call) {
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (route.method.equals(method) && matcher.matches()) {
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    call.pathParams.add(matcher.group(i));
                }
                return route;
            }
        }
        return null;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Runs the server alone: java ... MallServer [port]. */
    public static void main(String[] args) throws IOException {
        MallServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("mall server on " + server.baseUrl());
    }
}
