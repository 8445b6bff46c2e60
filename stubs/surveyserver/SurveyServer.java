// Stands in for the survey SDK's server (the host behind network/repository/ApiConfig), which can't be had:
// a small working replacement on 127.0.0.1. It hands out visitors and tokens, keeps the surveys it holds per
// event (loaded from surveys.json beside this file or set by a test), answers each tracked event with the
// survey held for it, and stores every event, answer, history step, attribute and error it is sent.
// The SDK is pointed at it with the system property teldaro.baseUrl=http://127.0.0.1:PORT/.
package surveyserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SurveyServer {
    /** One request the server was sent: method, path, the visitor it was for (if any) and its body. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String authorization;
        public final JsonObject body;

        Received(String method, String path, String authorization, JsonObject body) {
            this.method = method;
            this.path = path;
            this.authorization = authorization;
            this.body = body;
        }
    }

    private static final Pattern VISITOR_PATH = Pattern.compile("/v1/visitors/([^/]+)/(events|answers|user|attributes/[^/]+|history/[^/]+)");
    private static final Pattern SURVEY_PATH = Pattern.compile("/v1/surveys/([^/]+)");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> surveysByEvent = new LinkedHashMap<>();
    private final Map<String, String> visitorByUser = new HashMap<>();
    private final Map<String, Map<String, Object>> attributes = new HashMap<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private JsonObject config = JsonParser.parseString("{\"themeColor\": \"#FF3F51B5\"}").getAsJsonObject();
    private int nextVisitor = 1000;

    public SurveyServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public SurveyServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Holds this survey (JSON of the SDK's Survey) for the event. */
    public synchronized void putSurvey(String eventName, String surveyJson) {
        surveysByEvent.put(eventName, JsonParser.parseString(surveyJson).getAsJsonObject());
    }

    /** Loads {"eventName": survey, ...} from a file. */
    public synchronized void loadSurveys(Path file) throws IOException {
        JsonObject all = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        for (String event : all.keySet()) surveysByEvent.put(event, all.getAsJsonObject(event));
    }

    public synchronized void setConfig(String configJson) {
        config = JsonParser.parseString(configJson).getAsJsonObject();
    }

    /** Every request received whose path starts with the prefix, in order. */
    public List<Received> received(String pathPrefix) {
        List<Received> out = new ArrayList<>();
        synchronized (received) {
            for (Received r : received) if (r.path.startsWith(pathPrefix)) out.add(r);
        }
        return out;
    }

    public synchronized Map<String, Object> attributes(String visitorId) {
        return new HashMap<>(attributes.getOrDefault(visitorId, Collections.emptyMap()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        received.add(new Received(method, path, exchange.getRequestHeaders().getFirst("Authorization"), body));
        Object answer;
        synchronized (this) {
            answer = answer(method, path, query, body);
        }
        byte[] out = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == NOT_FOUND ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static final JsonObject NOT_FOUND = new JsonObject();

    private Object answer(String method, String path, String query, JsonObject body) {
        if (path.equals("/v1/config")) return config;
        if (path.equals("/v1/visitors")) return visitor(body.has("userIdentifier") && !body.get("userIdentifier").isJsonNull()
                ? body.get("userIdentifier").getAsString() : null);
        Matcher survey = SURVEY_PATH.matcher(path);
        if (survey.matches()) {
            for (JsonObject s : surveysByEvent.values()) {
                if (s.has("surveyId") && s.get("surveyId").getAsString().equals(survey.group(1))) return withResponseGroup(s);
            }
            return NOT_FOUND;
        }
        Matcher visitor = VISITOR_PATH.matcher(path);
        if (visitor.matches()) {
            String visitorId = visitor.group(1);
            String what = visitor.group(2);
            if (what.equals("events")) {
                JsonObject held = surveysByEvent.get(body.get("eventName").getAsString());
                if (held != null) return withResponseGroup(held);
                JsonObject none = new JsonObject();
                none.addProperty("vid", visitorId);
                none.add("questions", new com.google.gson.JsonArray());
                return none;
            }
            if (what.startsWith("attributes/")) {
                attributes.computeIfAbsent(visitorId, k -> new HashMap<>())
                        .put(what.substring("attributes/".length()), gson.fromJson(body.get("value"), Object.class));
            }
            return null;
        }
        if (path.startsWith("/v1/errors") || path.startsWith("/v1/delayed/")) return null;
        return NOT_FOUND;
    }

    /** The visitor of a user identifier (the same one each time), or a new anonymous visitor for null. */
    private JsonObject visitor(String userIdentifier) {
        String visitorId = userIdentifier == null ? null : visitorByUser.get(userIdentifier);
        if (visitorId == null) {
            visitorId = String.valueOf(nextVisitor++);
            if (userIdentifier != null) visitorByUser.put(userIdentifier, visitorId);
        }
        String token = UUID.randomUUID().toString();
        JsonObject auth = new JsonObject();
        auth.addProperty("visitorId", visitorId);
        auth.addProperty("authHeader", token);
        auth.addProperty("visitorNumber", visitorId);
        return auth;
    }

    private static JsonObject withResponseGroup(JsonObject survey) {
        JsonObject copy = survey.deepCopy();
        copy.addProperty("responseGroupUid", UUID.randomUUID().toString());
        return copy;
    }

    /** Runs the stand-in: args [port] [surveys file]; port 0 picks a free one. */
    public static void main(String[] args) throws IOException {
        SurveyServer server = new SurveyServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Path surveys = Paths.get(args.length > 1 ? args[1] : "stubs/surveyserver/surveys.json");
        if (Files.isRegularFile(surveys)) server.loadSurveys(surveys);
        server.start();
        System.out.println("survey server on " + server.baseUrl());
    }
}
