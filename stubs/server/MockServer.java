// Stand-in for the app's backend (the REST server behind the base URL http://<host>:<port>/sellerApi/).
// A small HTTP server on 127.0.0.1 that keeps its data in memory (State, seeded from seed.json) and
// answers with the envelope the app's callbacks read: {"result":"success"|"error","msg":...,"data":...}.
// Each area adds its endpoints in its own class (AccountApi, ...) through addRoutes.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockServer {
    /** The app's base URL is http://127.0.0.1:<port> + API_PATH. */
    public static final String API_PATH = "/sellerApi/";
    /** Uploads are served back under this path: the app's image host is http://127.0.0.1:<port> + IMAGE_PATH. */
    public static final String IMAGE_PATH = API_PATH + "images/";

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        String handle(Call call) throws Exception;
    }

    static final Map<String, Handler> routes = new HashMap<>();

    static {
        routes.put("upload/mediaUpload", MockServer::upload);
        AccountApi.addRoutes(routes);
        PurchaseApi.addRoutes(routes);
        CustomerApi.addRoutes(routes);
        StoreApi.addRoutes(routes);
        ProductApi.addRoutes(routes);
        MessageApi.addRoutes(routes);
        InquiryApi.addRoutes(routes);
        OrderApi.addRoutes(routes);
    }

    public static State state;
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start(Integer.getInteger("zjs.server.port", 18061));
        System.out.println("[server] listening on http://127.0.0.1:" + port() + API_PATH);
    }

    /** Starts the server with a fresh state from the seed; port 0 takes a free port. */
    public static void start(int port) throws IOException {
        state = State.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API_PATH, MockServer::api);
        server.createContext(IMAGE_PATH, MockServer::image);
        server.createContext(WeChatApi.PATH, ex -> send(ex, 200, "application/json;charset=UTF-8",
                WeChatApi.answer(ex.getRequestURI().getPath(), new Call(ex)).getBytes(StandardCharsets.UTF_8)));
        server.start();
    }

    /** Drops everything stored since the start and reloads the seed. */
    public static void reset() throws IOException {
        state = State.load();
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    public static void stop() {
        server.stop(0);
        server = null;
    }

    /** Rows a page holds; the app asks for pages by their number, from 0. */
    static final int PAGE_SIZE = 10;

    /** The page `start` (0, 1, ...) of a list. */
    static <T> List<T> page(List<T> rows, Call c) {
        int start = c.get("start") == null ? 0 : Integer.parseInt(c.get("start"));
        return rows.subList(Math.min(rows.size(), start * PAGE_SIZE), Math.min(rows.size(), (start + 1) * PAGE_SIZE));
    }

    public static String success(Object data) {
        return reply("success", "操作成功", data);
    }

    public static String error(String msg) {
        return reply("error", msg, null);
    }

    public static String reply(String result, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    private static void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(API_PATH.length());
        Handler handler = routes.get(path);
        String body;
        try {
            body = handler == null ? error("没有这个接口: " + path) : handler.handle(new Call(ex));
        } catch (Exception e) {
            e.printStackTrace();
            body = error(String.valueOf(e.getMessage()));
        }
        send(ex, handler == null ? 404 : 200, body.startsWith("<") ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8",
                body.getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange ex) throws IOException {
        byte[] data = state.uploads.get(ex.getRequestURI().getPath().substring(IMAGE_PATH.length()));
        if (data == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            String type = URLConnection.guessContentTypeFromName(ex.getRequestURI().getPath());
            send(ex, 200, type == null ? "application/octet-stream" : type, data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** upload/mediaUpload: stores every file part under its folder; msg holds the relative paths, comma-joined. */
    private static String upload(Call call) {
        String folder = call.get("folder") != null ? call.get("folder") : call.get("type");
        StringBuilder paths = new StringBuilder();
        for (Call.Part part : call.files) {
            String path = folder + "/" + state.newId() + "_" + part.fileName;
            state.uploads.put(path, part.data);
            paths.append(paths.length() == 0 ? "" : ",").append(path);
        }
        if (paths.length() == 0) {
            return error("请选择要上传的文件");
        }
        System.out.println("[server] stored upload " + paths);
        return reply("success", paths.toString(), null);
    }
}
