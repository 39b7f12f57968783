package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's back end, which cannot be had: serves the JSON files of a data folder.
 * GET /a/b?k=v answers data/a/b.json inside {"code":200,"message":"ok","data":...}. When that file
 * holds an array, each other query field that its items carry keeps only the items whose field
 * equals the value, and "page" (from 1) with "pageSize" (10 unless given) takes one page of what is left.
 * POST /a/b/follow?id=X and /a/b/unfollow?id=X set the "isFollow" field of item X of a/b.json to
 * "1" or "0", which later answers show. A missing file or item answers code 404.
 */
public final class BackendServer {
    private final File dataDir;
    private final HttpServer server;
    private final Map<String, JsonElement> loaded = new LinkedHashMap<>();

    private BackendServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(File dataDir, int port) throws IOException {
        BackendServer backend = new BackendServer(dataDir, port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** java standin.BackendServer DATA_DIR [PORT]: serves DATA_DIR, on port 8866 unless given. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8866);
        System.out.println("serving " + args[0] + " on http://127.0.0.1:" + backend.port() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        if ("POST".equals(exchange.getRequestMethod()) && path.matches(".+/(un)?follow")) {
            int cut = path.lastIndexOf('/');
            answer = follow(path.substring(0, cut), query.get("id"), path.endsWith("/follow"));
        } else {
            JsonElement data = load(path);
            answer = data == null ? status(404, "no data for " + path) : ok(data.isJsonArray() ? select(data.getAsJsonArray(), query) : data);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement load(String path) throws IOException {
        if (!loaded.containsKey(path)) {
            File file = new File(dataDir, path + ".json");
            loaded.put(path, file.isFile() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null);
        }
        return loaded.get(path);
    }

    private JsonArray select(JsonArray items, Map<String, String> query) {
        JsonArray kept = new JsonArray();
        for (JsonElement item : items) {
            boolean match = true;
            for (Map.Entry<String, String> field : query.entrySet()) {
                boolean paging = field.getKey().equals("page") || field.getKey().equals("pageSize");
                if (!paging && carried(items, field.getKey()) && !field.getValue().equals(text(item, field.getKey()))) {
                    match = false;
                }
            }
            if (match) kept.add(item);
        }
        if (!query.containsKey("page")) return kept;
        int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(query.get("page")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, kept.size()); i++) page.add(kept.get(i));
        return page;
    }

    private JsonObject follow(String path, String id, boolean followed) throws IOException {
        JsonElement data = load(path);
        if (data != null && data.isJsonArray() && id != null) {
            for (JsonElement item : data.getAsJsonArray()) {
                if (id.equals(text(item, "id"))) {
                    item.getAsJsonObject().addProperty("isFollow", followed ? "1" : "0");
                    return ok(item);
                }
            }
        }
        return status(404, "no item " + id + " in " + path);
    }

    private static boolean carried(JsonArray items, String field) {
        for (JsonElement item : items) {
            if (text(item, field) != null) return true;
        }
        return false;
    }

    private static String text(JsonElement item, String field) {
        if (!item.isJsonObject()) return null;
        JsonElement value = item.getAsJsonObject().get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = status(200, "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject status(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
