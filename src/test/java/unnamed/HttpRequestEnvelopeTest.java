/*
 * Runs HttpRequest against a local JDK HttpServer that answers every path with the text in reply,
 * and checks how JsonCallback and SimpleCallback report the envelope. Each test sets reply before
 * its request. waitForReplies then idles the main looper until HttpRequest.inFlight falls to zero,
 * after which the outcome is read from result[0]. The success test also checks that a provided
 * loading dialog is shown during the request and gone afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.syrelia.zjsmerchant.model.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;

/** The reply envelope {result, msg, data} as the callbacks hand it on. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestEnvelopeTest {
    private HttpServer server;
    private String url;
    private String reply;
    /**
     * A one-slot holder, because the anonymous callbacks can't assign a local variable. It ends up
     * holding the parsed bean, an error message or the raw body.
     */
    private final Object[] result = new Object[1];

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // reply is read when each request arrives, so a test may change it between requests.
            byte[] bytes = reply.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        // The handler is registered at the root context, so it answers this login path like any
        // other.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/sellerApi/materialUserAccount/login";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void waitForReplies() throws InterruptedException {
        // Callbacks may be queued on the main looper while replies arrive on other threads. The
        // loop therefore alternates idling the looper with 5 ms sleeps until no request is counted
        // in flight.
        while (HttpRequest.inFlight.get() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Builds a UserBean callback that writes the bean or the error message into result[0]. The
     * provider and the show flag decide whether a loading dialog is used.
     */
    private JsonCallback<UserBean> userCallback(DialogProvider dialogProvider, boolean show) {
        return new JsonCallback<UserBean>(dialogProvider, show, true) {
            @Override
            public void onSuccess(UserBean user) {
                result[0] = user;
            }

            @Override
            public void onError(ApiException e) {
                // The base handling runs first, then the message is recorded.
                super.onError(e);
                result[0] = e.getMessage();
            }
        };
    }

    @Test
    public void successParsesDataIntoTheBean_andTheDialogGoesAway() throws Exception {
        final Dialog dialog = new Dialog(Robolectric.buildActivity(Activity.class).setup().get());
        reply = "{\"result\":\"success\",\"msg\":\"\",\"data\":{\"userCode\":\"u1\",\"shopId\":7}}";
        // The dialog shows as soon as the request starts, before any reply has arrived.
        HttpRequest.request(url, "{}", userCallback(() -> dialog, true));
        assertTrue(dialog.isShowing());
        waitForReplies();
        assertEquals("u1", ((UserBean) result[0]).getUserCode());
        assertEquals(Integer.valueOf(7), ((UserBean) result[0]).getShopId());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void errorReachesOnErrorWithItsMsg_butAStringCallbackGetsTheBody() throws Exception {
        reply = "{\"result\":\"error\",\"msg\":\"密码错误\",\"data\":null}";
        // An error envelope reaches onError with its msg as the exception message, and this
        // overload is called with no dialog.
        HttpRequest.request(url, "{}", false, userCallback(null, false));
        waitForReplies();
        assertEquals("密码错误", result[0]);

        // Casting null selects the HttpParams overload. The String callback gets the whole body
        // even though the envelope says error.
        HttpRequest.request(url, (com.zhouyou.http.model.HttpParams) null, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String body) {
                result[0] = body;
            }

            @Override
            public void onError(ApiException e) {
                result[0] = null;
            }
        });
        waitForReplies();
        assertEquals(reply, result[0]);
    }

    @Test
    public void aMalformedReplyReachesOnError() throws Exception {
        // A body that is not JSON can't be parsed into the envelope, so onError runs and result[0]
        // becomes its message.
        reply = "<html>502</html>";
        HttpRequest.request(url, "{}", userCallback(null, false));
        waitForReplies();
        assertTrue(result[0] instanceof String);
    }
}
