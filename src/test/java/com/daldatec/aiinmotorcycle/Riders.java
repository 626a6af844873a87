package com.daldatec.aiinmotorcycle;

import android.content.Context;

import com.daldatec.aiinmotorcycle.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Accounts and vehicles made straight through the server stand-in's HTTP API, for the parts of a
 * test that are not its subject (another rider's vehicle, a vehicle bound on another phone).
 */
public final class Riders {
    public static final String PASSWORD = "abc123";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Riders() {
    }

    /** A phone number no other test uses (the stand-in's store is shared by the whole JVM). */
    public static String newTel() {
        // 136 plus eight digits makes 11. Numbers are only unlikely to collide among 10^8 choices,
        // not ruled out.
        return String.format("136%08d", RANDOM.nextInt(100_000_000));
    }

    /** A vehicle MAC as the QR code carries it: 12 hex digits, no colons. */
    public static String newMac() {
        // The mask keeps 48 bits, six bytes, and %012X zero-pads to 12 digits.
        return String.format("%012X", RANDOM.nextLong() & 0xFFFFFFFFFFFFL);
    }

    /** Registers the number (nickname = tel) and logs it in; returns the token. */
    public static String register(String tel) {
        JsonObject body = new JsonObject();
        body.addProperty("tel", tel);
        call("POST", "unlock/sendsms", null, body);
        // The same body goes on to register, with tel kept and code and password added.
        body.addProperty("code", TestSupport.server().sms().lastCode(tel));
        body.addProperty("password", PASSWORD);
        call("POST", "unlock/register", null, body);
        return logIn(tel);
    }

    /** Logs in again; the earlier token stops working. */
    public static String logIn(String tel) {
        JsonObject body = new JsonObject();
        body.addProperty("tel", tel);
        body.addProperty("password", PASSWORD);
        return call("POST", "unlock/login", null, body).getAsJsonObject("result").get("token").getAsString();
    }

    /** What LoginActivity keeps of a login: the app then acts as this rider. */
    public static void signInApp(Context context, String tel, String token) {
        // These keys must stay in step with what the app reads, or it will not act as this rider.
        SPUtils.putString(context, "nickname", tel);
        SPUtils.putString(context, "tel", tel);
        SPUtils.setAccessToken(context, token);
    }

    /** Binds the vehicle to tel and returns its fj_key. */
    public static String bind(String token, String tel, String mac) {
        JsonObject body = new JsonObject();
        body.addProperty("mac", mac);
        body.addProperty("tel", tel);
        return call("POST", "unlock/bind", token, body).getAsJsonObject("result").getAsJsonObject("data")
                .get("authorizeKey").getAsString();
    }

    public static void unbind(String token, String tel, String mac) {
        JsonObject body = new JsonObject();
        body.addProperty("mac", mac);
        body.addProperty("tel", tel);
        call("POST", "unlock/unbind", token, body);
    }

    public static void authorize(String token, String ownerTel, String mac, String otherTel) {
        JsonObject body = new JsonObject();
        body.addProperty("mac", mac);
        body.addProperty("tel", ownerTel);
        body.addProperty("authorizeTel", otherTel);
        call("POST", "unlock/authorize", token, body);
    }

    public static void report(String token, String mac, int soc, String totalMile) {
        JsonObject body = new JsonObject();
        body.addProperty("mac", mac);
        body.addProperty("soc", soc);
        body.addProperty("totalMile", totalMile);
        call("POST", "unlock/add", token, body);
    }

    /** unlock/device-list for the rider: {bindList, authorizeList}. */
    public static JsonObject deviceList(String token, String tel) {
        // tel goes into the query unencoded, which holds only for plain digits.
        return call("GET", "unlock/device-list?tel=" + tel, token, null).getAsJsonObject("result");
    }

    /** Sends the request and returns the answer; fails unless the stand-in answers success. */
    private static JsonObject call(String method, String path, String token, JsonObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(TestSupport.server().url() + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                // Requests that need a login carry the token in this header.
                connection.setRequestProperty("X-Access-Token", token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // For an HTTP error status getInputStream throws IOException, which fails the test
            // below with the path.
            try (InputStream is = connection.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) != -1) {
                    bytes.write(buf, 0, n);
                }
            }
            JsonObject answer = new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!answer.get("success").getAsBoolean()) {
                throw new AssertionError(path + ": " + answer.get("message").getAsString());
            }
            return answer;
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
