package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AppServerTest {

    private final Gson gson = new Gson();
    private AppServer server;

    @Before
    public void start() throws IOException {
        server = new AppServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theOtpInTheLogLogsInAndAWrongOneIsRefused() throws IOException {
        String otp = requestOtp();
        String wrong = String.format("%06d", (Integer.parseInt(otp) + 1) % 1_000_000);

        Reply refused = call("POST", "/v1/auth/login/?version=v2", null, loginBody(wrong));
        assertEquals(400, refused.status);
        assertEquals("INVALID_TOKEN", refused.json().get("errorCode").getAsString());

        JsonObject login = call("POST", "/v1/auth/login/?version=v2", null, loginBody(otp)).json();
        assertFalse(login.getAsJsonObject("device").get("token").getAsString().isEmpty());
        assertTrue(login.getAsJsonObject("user").get("is_new_user").getAsBoolean());
    }

    @Test
    public void entriesPushedByOneInstallArePulledByASecondLoginAfterItsServerSeq() throws IOException {
        String first = login();
        String items = "{\"items\":[" + entry("e1") + "," + entry("e2") + "]}";
        assertEquals(200, call("POST", "/cash_register/v2/entries/push/", first, items).status);

        String second = login();
        JsonObject page = call("GET", "/cash_register/v2/entries/pull/?server_seq=0&limit=1", second, null).json();
        assertTrue(page.get("hasMore").getAsBoolean());
        long seq = page.getAsJsonArray("items").get(0).getAsJsonObject().get("server_seq").getAsLong();
        JsonObject rest = call("GET", "/cash_register/v2/entries/pull/?server_seq=" + seq + "&limit=100", second, null).json();
        assertFalse(rest.get("hasMore").getAsBoolean());
        assertEquals(1, rest.getAsJsonArray("items").size());
        assertEquals("e2", rest.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(401, call("GET", "/cash_register/v2/entries/pull/?server_seq=0&limit=100", null, null).status);
    }

    @Test
    public void anUploadedFileIsServedFromItsAccessUrl() throws IOException {
        JsonObject urls = call("GET", "/v1/uploads/gen-pre-signed-url?userId=u&contentType=image/jpeg&extension=.jpg&debug=0",
                login(), null).json();
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        assertEquals(200, call("PUT", urls.get("uploadUrl").getAsString(), null, photo).status);
        assertArrayEquals(photo, call("GET", urls.get("accessUrl").getAsString(), null, null).body);
    }

    private String requestOtp() throws IOException {
        call("POST", "/v1/auth/request-otp/", null, gson.toJson(Map.of("phone", "9876543210", "country_code", "+91")));
        Matcher sms = Pattern.compile("OTP is (\\d{6})").matcher(String.join("\n", server.log()));
        String otp = null;
        while (sms.find()) otp = sms.group(1);
        return otp;
    }

    private String login() throws IOException {
        JsonObject login = call("POST", "/v1/auth/login/?version=v2", null, loginBody(requestOtp())).json();
        return login.getAsJsonObject("device").get("token").getAsString();
    }

    private String loginBody(String otp) {
        return gson.toJson(Map.of("phone", "9876543210", "country_code", "+91", "taltarix_otp", otp));
    }

    private String entry(String id) {
        return gson.toJson(Map.of("id", id, "book_id", "b1", "amount", 10.0, "date", "2024-01-02"));
    }

    private Reply call(String method, String path, String token, Object body) throws IOException {
        URL url = new URL(path.startsWith("http") ? path : "http://127.0.0.1:" + server.port() + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty(AppServer.TOKEN_HEADER, token);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body instanceof byte[] ? (byte[]) body : ((String) body).getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new Reply(status, in.readAllBytes());
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;

        Reply(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }

        JsonObject json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
