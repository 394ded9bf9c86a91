// Stand-in for the ad config server (an ad service, not reachable here): answers the SDK's config
// POST {"appId": ...} from apps.json: code 200 with the app's ads, or 404 for an unknown app id.
// Start it, then point the setting hj.config.url at url().
package adconfig;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ConfigServer {
    public static final String PATH = "/appApi/app/free/ads/v2/conf";

    private final HttpServer server;
    private final JsonObject apps;

    public ConfigServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(ConfigServer.class.getResourceAsStream("apps.json"), StandardCharsets.UTF_8)) {
            apps = new Gson().fromJson(in, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::answer);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        int status = 200;
        try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = new Gson().fromJson(in, JsonObject.class);
            JsonElement appId = request == null ? null : request.get("appId");
            JsonElement ads = appId == null ? null : apps.get(appId.getAsString());
            if (ads == null) {
                reply.addProperty("code", 404);
                reply.addProperty("msg", "unknown app id");
            } else {
                reply.addProperty("code", 200);
                reply.addProperty("msg", "ok");
                reply.add("data", ads);
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            status = 400;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
