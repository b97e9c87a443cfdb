/*
 * Stand-in for the restaurant's subscription server, which can't be had here: it keeps one push
 * token per email, on loopback. POST save and POST remove take {"token", "email"}; the
 * "authorization" header must be <app id>_<md5 of "<api key>_<token>">, or the answer is HTTP 401.
 */
package subscription;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubscriptionServerStandIn {
    private final String appId;
    private final String apiKey;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final HttpServer server;

    public SubscriptionServerStandIn(String appId, String apiKey) throws IOException {
        this.appId = appId;
        this.apiKey = apiKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/save", exchange -> handle(exchange, true));
        server.createContext("/remove", exchange -> handle(exchange, false));
        server.start();
    }

    /** The base URL that the app's client is pointed at. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public String tokenOf(String email) {
        return tokens.get(email);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange, boolean save) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"error\":\"POST only\"}");
            return;
        }
        JsonObject body = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String token = text(body, "token");
        String email = text(body, "email");
        if (token.isEmpty() || email.isEmpty()) {
            answer(exchange, 200, "{\"status\":0,\"message\":\"token and email are required\"}");
        } else if (!authorization(token).equals(exchange.getRequestHeaders().getFirst("authorization"))) {
            answer(exchange, 401, "{\"error\":\"invalid authorization\"}");
        } else if (save) {
            tokens.put(email, token);
            answer(exchange, 200, "{\"status\":1,\"message\":\"saved\"}");
        } else {
            tokens.remove(email, token);
            answer(exchange, 200, "{\"status\":1,\"message\":\"removed\"}");
        }
    }

    private static String text(JsonObject body, String name) {
        return body == null || !body.has(name) || body.get(name).isJsonNull() ? "" : body.get(name).getAsString();
    }

    private String authorization(String token) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((apiKey + "_" + token).getBytes(StandardCharsets.UTF_8));
            return appId + "_" + String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
