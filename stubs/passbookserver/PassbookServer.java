/*
 * Stand-in for the passbook template server that the SMS engine (com.taltarix.kytesdk.domain.PassbookEngine,
 * through com.taltarix.kytesdk.data.remote.PassbookService) syncs bank sender groups and SMS templates from.
 * It serves the groups and templates of a JSON data file ({"groups": [...], "templates": [...]}, see
 * passbook-templates.json here) on 127.0.0.1:
 *   GET  /api/groups?updatedAt=T          groups changed after T, each with templateUpdatedAt = its newest template
 *   POST /api/templates/getTemplates      body {"queries": [{"group": id, "updatedAt": T or null}]}: the templates
 *                                         of those groups changed after T (all of them for null)
 * The engine finds it through the system property passbook.api.host (e.g. http://127.0.0.1:8090/); the
 * passbook tab's loader (com.taltarix.kytesdk.FetchDataV2) asks the same two paths through Constants.groupsUrl
 * and Constants.templateUrl.
 * Run alone: java ... passbookserver.PassbookServer [port, default 8090] [data file].
 */
package passbookserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class PassbookServer {

    private final HttpServer server;
    private final JsonArray groups;
    private final JsonArray templates;

    private PassbookServer(int port, Path dataFile) throws IOException {
        JsonObject data = new Gson().fromJson(Files.readString(dataFile), JsonObject.class);
        groups = data.getAsJsonArray("groups");
        templates = data.getAsJsonArray("templates");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/groups", this::groups);
        server.createContext("/api/templates/getTemplates", this::templates);
    }

    /** Starts serving the data file; port 0 takes a free port. */
    public static PassbookServer start(int port, Path dataFile) throws IOException {
        PassbookServer passbookServer = new PassbookServer(port, dataFile);
        passbookServer.server.start();
        return passbookServer;
    }

    /** Base URL for passbook.api.host, e.g. "http://127.0.0.1:8090/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void groups(HttpExchange exchange) throws IOException {
        String since = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("updatedAt=")) {
                    since = URLDecoder.decode(pair.substring("updatedAt=".length()), StandardCharsets.UTF_8);
                }
            }
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : groups) {
            JsonObject group = element.getAsJsonObject().deepCopy();
            if (!isAfter(string(group, "updatedAt"), since)) continue;
            String templateUpdatedAt = null;
            for (JsonElement template : templatesOf(string(group, "gid"))) {
                String updatedAt = string(template.getAsJsonObject(), "updatedAt");
                if (isAfter(updatedAt, templateUpdatedAt)) templateUpdatedAt = updatedAt;
            }
            group.addProperty("templateUpdatedAt", templateUpdatedAt);
            result.add(group);
        }
        send(exchange, 200, result);
    }

    private void templates(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error("METHOD", "POST only"));
            return;
        }
        JsonObject body = new Gson().fromJson(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        if (body == null || !body.has("queries")) {
            send(exchange, 400, error("BAD_REQUEST", "queries missing"));
            return;
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("queries")) {
            JsonObject query = element.getAsJsonObject();
            String since = string(query, "updatedAt");
            for (JsonElement template : templatesOf(string(query, "group"))) {
                if (isAfter(string(template.getAsJsonObject(), "updatedAt"), since)) result.add(template);
            }
        }
        send(exchange, 200, result);
    }

    private JsonArray templatesOf(String groupId) {
        JsonArray result = new JsonArray();
        for (JsonElement template : templates) {
            if (groupId != null && groupId.equals(string(template.getAsJsonObject(), "group"))) result.add(template);
        }
        return result;
    }

    /** ISO-8601 times in one format compare as text; a null bound lets everything through. */
    private static boolean isAfter(String time, String since) {
        return since == null || (time != null && time.compareTo(since) > 0);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/passbookserver/passbook-templates.json");
        PassbookServer passbookServer = start(port, dataFile);
        System.out.println("passbook template server on " + passbookServer.url());
    }
}
