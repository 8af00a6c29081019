package server;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

/** The backend replacement's account rules, through HTTP as the app calls them. */
public class AccountApiTest extends ServerTest {
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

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
