/*
 * The request and upload methods turn their input into a URL query, JSON bytes or a multipart body
 * and pass it to send. send resolves the address, copies the common headers, counts the request in
 * inFlight and calls onStart on the caller's thread. A pooled thread then does the blocking
 * HttpURLConnection exchange and reduces it to a reply string or a failure text. A post to the
 * main looper hands both to deliver and uncounts the request.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends a request to ApiUrls.BASE_URL plus the relative url (an absolute url goes out as it is),
 * with the common headers of EasyHttp. HttpParams go out as a GET query string, a String body as a
 * POST of application/json, and upload's HttpParams as a multipart/form-data POST. The request
 * runs on a background thread and the callback is called on the main thread. The boolean some
 * callers pass changes nothing.
 */
public class HttpRequest {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * A cached pool creates threads as needed and reuses idle ones, so requests running at the
     * same time do not queue behind each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Requests sent whose callback has not run yet; tests wait for it to reach 0.
     */
    public static final AtomicInteger inFlight = new AtomicInteger();

    public static void request(String url, HttpParams params, HttpCallback<?> callback) {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            // Both key and value are URL-encoded; the first pair starts with "?" and the rest with
            // "&", so {a=1, b=x y} gives "?a=1&b=x+y".
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                query.append(query.length() == 0 ? "?" : "&").append(encode(entry.getKey())).append("=").append(encode(entry.getValue()));
            }
        }
        // With null or empty params the url goes out unchanged.
        send("GET", url + query, null, null, callback);
    }

    public static void request(String url, HttpParams params, boolean flag, HttpCallback<?> callback) {
        request(url, params, callback);
    }

    public static void request(String url, String json, HttpCallback<?> callback) {
        // json must not be null; it is encoded as UTF-8 to match the declared charset.
        send("POST", url, "application/json; charset=utf-8", json.getBytes(UTF8), callback);
    }

    public static void request(String url, String json, boolean flag, HttpCallback<?> callback) {
        request(url, json, callback);
    }

    public static void upload(String url, HttpParams params, HttpCallback<?> callback) {
        // The boundary must not occur inside any part; the nanoTime suffix changes it on every
        // call.
        String boundary = "----zjs" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            DataOutputStream out = new DataOutputStream(body);
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                // Each text field becomes one part: a delimiter line, a Content-Disposition line
                // with the name, a blank line, then the value and CRLF.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes(UTF8));
            }
            for (Map.Entry<String, File> entry : params.fileParams) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + entry.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(UTF8));
                // The whole file is read into memory, so the body holds every file and field at
                // once before sending.
                out.write(Files.readAllBytes(entry.getValue().toPath()));
                out.write("\r\n".getBytes(UTF8));
            }
            // The closing delimiter ends with two dashes, which marks the end of the last part.
            out.write(("--" + boundary + "--\r\n").getBytes(UTF8));
        } catch (Exception e) {
            // A read failure reports on the caller's thread before send, so onStart is not called
            // and inFlight is not counted.
            callback.onError(new ApiException(e.getMessage()));
            return;
        }
        send("POST", url, "multipart/form-data; boundary=" + boundary, body.toByteArray(), callback);
    }

    private static String encode(String value) {
        try {
            // String.valueOf turns a null value into the text "null". UTF-8 is always supported,
            // so the catch cannot be reached in practice.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void send(final String method, String url, final String contentType, final byte[] body, final HttpCallback<?> callback) {
        // Any url starting with "http", including "https", is taken as absolute.
        final String address = url.startsWith("http") ? url : ApiUrls.BASE_URL + url;
        // The headers are copied on the caller's thread, so later changes to the common headers do
        // not reach a request that is already queued.
        final Map<String, String> headers = new LinkedHashMap<>(EasyHttp.getInstance().getCommonHeaders());
        // The counter goes up before the thread starts and down only after deliver, so 0 means
        // every callback has finished.
        inFlight.incrementAndGet();
        callback.onStart();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String reply = null;
                String failure = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(address).openConnection();
                    connection.setRequestMethod(method);
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    if (body != null) {
                        connection.setDoOutput(true);
                        // Setting this after the common headers overrides any Content-Type among
                        // them; GET requests send none of their own.
                        connection.setRequestProperty("Content-Type", contentType);
                        OutputStream out = connection.getOutputStream();
                        out.write(body);
                        out.close();
                    }
                    int code = connection.getResponseCode();
                    // A 4xx or 5xx status becomes failure text such as "HTTP 404 Not Found", and
                    // the error body is not read.
                    if (code >= 400) {
                        failure = "HTTP " + code + " " + connection.getResponseMessage();
                    } else {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        // read returns -1 at end of stream, which ends the loop.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            bytes.write(buffer, 0, n);
                        }
                        in.close();
                        reply = new String(bytes.toByteArray(), UTF8);
                    }
                } catch (Exception e) {
                    // valueOf keeps failure non-null even when the message is null; otherwise
                    // deliver would treat the null reply as a success.
                    failure = String.valueOf(e.getMessage());
                } finally {
                    if (connection != null) {
                        // The connection is released on every path, including a failed read.
                        connection.disconnect();
                    }
                }
                final String replyBody = reply;
                final String failureText = failure;
                // Posting to the main looper runs callbacks on the UI thread, in the order their
                // responses finish.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.deliver(replyBody, failureText);
                        } finally {
                            // The counter is decremented even if the callback throws, so anything
                            // waiting for 0 is not stuck.
                            inFlight.decrementAndGet();
                        }
                    }
                });
            }
        });
    }
}
