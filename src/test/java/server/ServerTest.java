package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Starts the backend replacement for a class of tests and posts to it as the app does. */
public abstract class ServerTest {
    @BeforeClass
    public static void startServer() throws IOException {
        MockServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        MockServer.stop();
    }

    static JsonObject post(String path, String json) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + MockServer.port() + MockServer.API_PATH + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new String(Call.readAll(http.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
