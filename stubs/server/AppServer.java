/*
 * Stands in for the app's own REST backend, which can't be had: OTP login (its log is the SMS gateway),
 * the auth-token check, book and entry sync, report files, uploads, A/B flags and the language order.
 * A plain JDK HTTP server with Gson, on 127.0.0.1 only; it keeps what it is sent in memory and answers
 * from that. Start: new AppServer(0).start(), then port(); or main(port).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class AppServer {

    /** The header the app's AuthorizationInterceptor sends the session token in. */
    static final String TOKEN_HEADER = "x-taltarix-token";

    /** Language code (Language.index), locale, name: the order /cash_register/v1/language-order gives. */
    private static final String[][] LANGUAGE_ORDER = {
            {"1", "en", "English"}, {"2", "hi", "Hindi"}, {"3", "en_rUS", "Hinglish"}, {"4", "mr", "Marathi"},
            {"5", "gu", "Gujarati"}, {"6", "pa", "Punjabi"}, {"7", "ta", "Tamil"}, {"8", "te", "Telugu"},
            {"9", "kn", "Kannada"}, {"10", "bn", "Bengali"}, {"11", "ml", "Malayalam"}, {"12", "or", "Odia"},
            {"13", "as", "Assamese"}, {"14", "ur", "Urdu"}};

    private final int requestedPort;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final Map<String, String> otps = new HashMap<>();            // phone key -> last OTP sent
    private final Map<String, Account> accounts = new HashMap<>();       // phone key -> user
    private final Map<String, Device> devices = new HashMap<>();         // token -> device
    private final Map<String, StoredFile> files = new HashMap<>();       // path -> bytes
    private final Map<String, Upload> uploads = new HashMap<>();         // path -> pre-signed upload
    private final Map<String, JsonObject> experiments = new LinkedHashMap<>();
    private HttpServer http;

    public AppServer(int port) {
        this.requestedPort = port;
        // The app's A/B experiments (ABExperiment), all on, each with the variant that shows it.
        experiment("Cashbook", "VOICE_NOTES_CASHBOOK_APP", "SHOW_VOICE_NOTES");
        experiment("Cashbook", "LOCALISE_NUMBERS_CASHBOOK_APP", "SHOW_LOCALIZED_NUMBERS");
        experiment("Passbook", "PASSBOOK_CASHBOOK_APP", "SHOW_PASSBOOK");
        experiment("Alarm", "DAILY_ALARM_CASHBOOK_APP", "SHOW_ALARM");
        experiment("Charts", "CHARTS_CASHBOOK_APP", "SHOW_CHARTS");
        experiment("Categories", "CATEGORIES_CASHBOOK_APP", "SHOW_CATEGORIES");
        experiment("GstCalculator", "GST_CALCULATOR_CASHBOOK_APP", "SHOW_GST_CALCULATOR");
        experiment("SaveAndAdd", "SAVE_AND_ADD_NEW_ENTRY", "SHOW_SAVE_AND_ADD");
        experiment("Search", "SEARCH_CASHBOOK_APP", "SHOW_SEARCH");
        experiment("AdvancedFilters", "ADVANCED_FILTERS_CASHBOOK_APP", "SHOW_ADVANCED_FILTERS");
        experiment("CashInHandTotal", "CASH_IN_HAND_TO_TOTAL_CASHBOOK_APP", "SHOW_TOTAL");
    }

    public static void main(String[] args) throws IOException {
        new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
    }

    public AppServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.createContext("/", this::handle);
        http.start();
        log("listening on " + baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** What the server wrote to stdout: each request and each SMS it "sent". */
    public List<String> log() {
        return Collections.unmodifiableList(log);
    }

    /** Turns one A/B experiment (by experimentId) on or off for every later sync. */
    public synchronized void setExperimentEnabled(String experimentId, boolean enabled) {
        experiments.get(experimentId).addProperty("enabled", enabled);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(ex, ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), query(ex));
            }
        } catch (Refused refused) {
            reply = refused.reply;
        } catch (RuntimeException badRequest) {
            reply = error(400, "REQUEST_INVALID", String.valueOf(badRequest.getMessage()));
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange ex, String route, Map<String, String> q) throws IOException {
        Device device = devices.get(ex.getRequestHeaders().getFirst(TOKEN_HEADER));
        if (route.startsWith("GET /files/")) return download(ex.getRequestURI().getPath());
        if (route.startsWith("PUT /files/") || route.startsWith("POST /files/")) return upload(ex, q);
        switch (route) {
            case "POST /v1/auth/request-otp/":
                return requestOtp(body(ex));
            case "POST /v1/auth/login/":
                return login(body(ex));
            case "POST /v1/auth/validate-auth-token":
                return validateAuthToken(signedIn(device), body(ex));
            case "POST /v1/books/sync/": {
                Account account = signedIn(device).account;
                return push(account, account.books, body(ex).getAsJsonArray("books"), "book_id");
            }
            case "GET /v1/books/sync/": {
                List<JsonObject> after = after(signedIn(device).account.books, q);
                List<JsonObject> page = page(after, q);
                return ok(json("total", after.size(), "returned", page.size(), "items", page));
            }
            case "POST /cash_register/v2/entries/push/": {
                Account account = signedIn(device).account;
                return push(account, account.entries, body(ex).getAsJsonArray("items"), "book_id", "id");
            }
            case "GET /cash_register/v2/entries/pull/": {
                List<JsonObject> after = after(signedIn(device).account.entries, q);
                List<JsonObject> page = page(after, q);
                return ok(json("hasMore", after.size() > page.size(), "items", page));
            }
            case "POST /cash_register/v1/report":
                return report(signedIn(device), body(ex), q);
            case "GET /v1/uploads/gen-pre-signed-url":
                return preSignedUrl(signedIn(device), q);
            case "GET /cash_register/v1/language-order":
                return languageOrder(ex);
            case "POST /v1/ab/experiments/sync/":
                return ok(json("hasMore", false, "items", new ArrayList<>(experiments.values())));
            default:
                return error(404, "NOT_FOUND", "No such endpoint: " + route);
        }
    }

    // ---- auth

    private Reply requestOtp(JsonObject req) {
        String key = phoneKey(req, "OTP SENDING FAILED");
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(key, otp);
        log("SMS to +" + key.replace(':', ' ') + ": <#> Your login OTP is " + otp + ". "
                + (req.has("app_signature") ? req.get("app_signature").getAsString() : ""));
        return ok(json("success", true));
    }

    private Reply login(JsonObject req) {
        String key = phoneKey(req, "LOGIN_GENERAL_INCORRECT_NUMBER");
        checkCredential(key, req);
        Account account = accounts.get(key);
        boolean isNewUser = account == null;
        if (isNewUser) {
            account = new Account(key, UUID.randomUUID().toString());
            accounts.put(key, account);
        }
        Device device = new Device(UUID.randomUUID().toString(), hex(20), text(req, "device_model"), account);
        devices.put(device.token, device);
        return ok(loginResponse(device, isNewUser));
    }

    /** The app-lock reset: the signed-in user proves their phone again with an OTP. */
    private Reply validateAuthToken(Device device, JsonObject req) {
        String key = phoneKey(req, "LOGIN_GENERAL_INCORRECT_NUMBER");
        if (!key.equals(device.account.key)) throw new Refused(error(400, "INVALID_TOKEN", "Not this user's phone"));
        checkCredential(key, req);
        return ok(loginResponse(device, false));
    }

    /**
     * An OTP must be the last one sent to the phone (it is then used up). A Firebase ID token or a
     * Truecaller signature was checked on the device by those (stand-in) services and is taken as is.
     */
    private void checkCredential(String key, JsonObject req) {
        String otp = text(req, "taltarix_otp");
        if (otp != null) {
            if (!otp.equals(otps.get(key))) throw new Refused(error(400, "INVALID_TOKEN", "Wrong or expired OTP"));
            otps.remove(key);
        } else if (text(req, "firebase_id_token") == null && !req.has("truecaller_signature_v2")) {
            throw new Refused(error(400, "PARAMS_REQUIRED", "taltarix_otp, firebase_id_token or truecaller_signature_v2"));
        }
    }

    private JsonObject loginResponse(Device device, boolean isNewUser) {
        Account account = device.account;
        String[] phone = account.key.split(":", 2);
        return json(
                "user", json("user_id", account.id, "phone", phone[1], "country_code", "+" + phone[0], "is_new_user", isNewUser),
                "device", json("device_id", device.id, "user_id", account.id, "token", device.token, "device_model", device.model),
                "books", new ArrayList<>(account.books.values()));
    }

    /** "countryDigits:phoneDigits", so "+91" and "91" name the same phone. */
    private static String phoneKey(JsonObject req, String errorCode) {
        String phone = digits(text(req, "phone"));
        if (phone.length() < 4 || phone.length() > 15) throw new Refused(error(400, errorCode, "Invalid phone number"));
        return digits(text(req, "country_code")) + ":" + phone;
    }

    private static Device signedIn(Device device) {
        if (device == null) throw new Refused(error(401, "UNAUTHORIZED", "Missing or unknown " + TOKEN_HEADER));
        return device;
    }

    // ---- sync: every stored row gets the next server_seq of its user

    private Reply push(Account account, Map<String, JsonObject> store, JsonArray items, String... idFields) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            StringBuilder id = new StringBuilder();
            for (String field : idFields) {
                String value = text(item, field);
                if (value == null) throw new Refused(error(400, "PARAMS_REQUIRED", field));
                id.append(value).append('/');
            }
            item.addProperty("server_seq", ++account.serverSeq);
            store.put(id.toString(), item);
        }
        return ok(json("success", true));
    }

    private static List<JsonObject> after(Map<String, JsonObject> store, Map<String, String> q) {
        long serverSeq = Long.parseLong(q.getOrDefault("server_seq", "0"));
        return store.values().stream()
                .filter(item -> item.get("server_seq").getAsLong() > serverSeq)
                .sorted(Comparator.comparingLong(item -> item.get("server_seq").getAsLong()))
                .collect(Collectors.toList());
    }

    private static List<JsonObject> page(List<JsonObject> items, Map<String, String> q) {
        int limit = Math.max(1, Integer.parseInt(q.getOrDefault("limit", "100")));
        return items.subList(0, Math.min(limit, items.size()));
    }

    // ---- files: reports and uploads, served from /files/...

    private Reply report(Device device, JsonObject req, Map<String, String> q) {
        ReportFile file = ReportFile.build(req, q.getOrDefault("report_type", "detailed"), q.getOrDefault("file_type", "pdf"));
        String path = "/files/reports/" + device.account.id + "/" + hex(8) + "/" + file.name;
        files.put(path, new StoredFile(file.contentType, file.bytes));
        return ok(json("url", baseUrl() + path, "name", file.name));
    }

    private Reply preSignedUrl(Device device, Map<String, String> q) {
        String extension = q.getOrDefault("extension", "");
        if (!extension.isEmpty() && !extension.startsWith(".")) extension = "." + extension;
        if (!extension.matches("(\\.[A-Za-z0-9]{1,8})?")) throw new Refused(error(400, "PARAMS_INVALID", "extension"));
        String path = "/files/uploads/" + device.account.id + "/" + UUID.randomUUID() + extension;
        Upload upload = new Upload(hex(16), q.getOrDefault("contentType", "application/octet-stream"));
        uploads.put(path, upload);
        return ok(json("uploadUrl", baseUrl() + path + "?signature=" + upload.signature, "accessUrl", baseUrl() + path));
    }

    private Reply upload(HttpExchange ex, Map<String, String> q) throws IOException {
        String path = ex.getRequestURI().getPath();
        Upload upload = uploads.get(path);
        if (upload == null || !upload.signature.equals(q.get("signature"))) {
            throw new Refused(error(403, "SIGNATURE_INVALID", "Not a pre-signed upload URL"));
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        files.put(path, new StoredFile(type != null ? type : upload.contentType, ex.getRequestBody().readAllBytes()));
        return ok(json("success", true));
    }

    private Reply download(String path) {
        StoredFile file = files.get(path);
        if (file == null) return error(404, "NOT_FOUND", path);
        return new Reply(200, file.type, file.bytes);
    }

    // ---- settings the app reads

    private Reply languageOrder(HttpExchange ex) {
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < LANGUAGE_ORDER.length; i++) {
            String[] language = LANGUAGE_ORDER[i];
            items.add(json("languageCode", Integer.parseInt(language[0]), "locale", language[1],
                    "languageName", language[2], "priority", i + 1));
        }
        return ok(json("items", items, "meta", json("experimentName", "LANGUAGE_ORDER", "variantName", "DEFAULT",
                "ip", ex.getRemoteAddress().getAddress().getHostAddress())));
    }

    private void experiment(String categoryAndComponent, String experimentId, String variantName) {
        experiments.put(experimentId, json("category", categoryAndComponent, "component", categoryAndComponent,
                "type", "Cashbook", "experimentId", experimentId, "experimentName", experimentId,
                "variantName", variantName, "metaType", "json", "meta", new JsonObject(), "enabled", true));
    }

    // ---- helpers

    private void log(String line) {
        System.out.println("[server] " + line);
        log.add(line);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** A JSON object from name, value pairs. */
    private JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        return o;
    }

    private Reply ok(JsonObject body) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The errorCode/message body the app reads as GenericErrorResponse. */
    private static Reply error(int status, String errorCode, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", errorCode);
        body.addProperty("message", message);
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static final class Account {
        final String key;
        final String id;
        final Map<String, JsonObject> books = new HashMap<>();
        final Map<String, JsonObject> entries = new HashMap<>();
        long serverSeq;

        Account(String key, String id) {
            this.key = key;
            this.id = id;
        }
    }

    private static final class Device {
        final String id;
        final String token;
        final String model;
        final Account account;

        Device(String id, String token, String model, Account account) {
            this.id = id;
            this.token = token;
            this.model = model;
            this.account = account;
        }
    }

    private static final class Upload {
        final String signature;
        final String contentType;

        Upload(String signature, String contentType) {
            this.signature = signature;
            this.contentType = contentType;
        }
    }

    private static final class StoredFile {
        final String type;
        final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Ends a request with an error reply. */
    private static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Reply reply;

        Refused(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
