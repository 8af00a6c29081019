package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** The backend replacement's account rules, through HTTP as the app calls them. */
public class AccountApiTest {
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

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

    @Test
    public void wrongPasswordIsRefused() throws IOException {
        JsonObject reply = post("materialUserAccount/login", "{\"mobile\":\"13800000000\",\"password\":\"0123\"}");
        assertEquals("error", reply.get("result").getAsString());
        assertEquals("密码错误", reply.get("msg").getAsString());

        reply = post("materialUserAccount/login", "{\"mobile\":\"13800000000\",\"password\":\"" + MD5_123456 + "\"}");
        assertEquals("success", reply.get("result").getAsString());
        assertEquals("U10001", reply.getAsJsonObject("data").get("userCode").getAsString());
    }

    @Test
    public void duplicateMobileIsRefused() throws IOException {
        JsonObject reply = post("materialUserAccount/register", "{\"mobile\":\"13800000000\",\"password\":\"" + MD5_123456 + "\",\"source\":\"1\"}");
        assertEquals("error", reply.get("result").getAsString());
        assertEquals("该手机号已注册", reply.get("msg").getAsString());
    }

    @Test
    public void smsCodeIsChecked() throws IOException {
        post("sendSms/sendSmsCode", "{\"mobile\":\"13900000099\"}");
        String code = MockServer.state.smsCodes.get("13900000099");

        JsonObject reply = post("sendSms/validateSmsCode", "{\"mobile\":\"13900000099\",\"verifyCode\":\"x" + code + "\"}");
        assertEquals("验证码错误", reply.get("msg").getAsString());
        reply = post("sendSms/validateSmsCode", "{\"mobile\":\"13900000099\",\"verifyCode\":\"" + code + "\"}");
        assertEquals("success", reply.get("result").getAsString());
    }
}
