// Stand-in for the app's backend: the account endpoints (SMS codes, register, log in by password,
// SMS code or WeChat, bind/unbind WeChat, password, profile) and what the start, home and mine
// screens read (app version, banners, start-up ad, merchant guide, workbench figures).
package server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static server.MockServer.error;
import static server.MockServer.state;
import static server.MockServer.success;
import static server.State.text;

class AccountApi {
    private static final Random random = new Random();

    static void addRoutes(Map<String, MockServer.Handler> routes) {
        routes.put("codeUtil/validateCode", AccountApi::validateCaptcha);
        routes.put("agreement.html", call -> "<html><body><h3>用户协议</h3><p>本协议是商家与平台之间关于使用本应用的约定。</p></body></html>");
        routes.put("sendSms/sendSmsCode", AccountApi::sendSmsCode);
        routes.put("sendSms/validateSmsCode", AccountApi::validateSmsCode);
        routes.put("materialUserAccount/validateMobile", AccountApi::validateMobile);
        routes.put("materialUserAccount/register", AccountApi::register);
        routes.put("materialUserAccount/login", AccountApi::login);
        routes.put("materialUserAccount/thirdAccountLogin", AccountApi::thirdAccountLogin);
        routes.put("materialUserAccount/bind", AccountApi::bind);
        routes.put("materialUserAccount/unbind", AccountApi::unbind);
        routes.put("materialUserAccount/modifyPwd", AccountApi::modifyPwd);
        routes.put("materialUserAccount/personal", AccountApi::personal);
        routes.put("materialUserAccount/qrCodeLoginPC", AccountApi::qrCodeLoginPc);
        routes.put("materialUserAccount/resetNeteaseToken", AccountApi::personal);
        routes.put("materialUserAccount/modify", AccountApi::modify);
        routes.put("materialUserAccount/validateNickName", AccountApi::validateNickName);
        routes.put("appVersion/queryAppVersion", c -> success(state.find("appVersions", "platform", c.get("platform"))));
        routes.put("banner/bannerList", c -> success(state.rows("banners", "type", c.get("type"))));
        routes.put("banner/advList", c -> success(state.table("ads").get(0)));
        routes.put("history/list", c -> success(state.table("guides")));
        routes.put("seller/workbench", AccountApi::workbench);
    }

    /** The image captcha is drawn and checked on the device; the server only asks for one. */
    private static String validateCaptcha(Call c) {
        return c.get("code") == null || c.get("code").isEmpty() ? error("请输入图形验证码") : success(null);
    }

    /** No SMS leaves this machine: the code goes to the log and stays in the state. */
    private static String sendSmsCode(Call c) {
        String code = String.format("%06d", random.nextInt(1000000));
        state.smsCodes.put(c.get("mobile"), code);
        System.out.println("[server] SMS code for " + c.get("mobile") + ": " + code);
        return success(null);
    }

    private static boolean codeMatches(Call c) {
        return c.get("verifyCode") != null && c.get("verifyCode").equals(state.smsCodes.get(c.get("mobile")));
    }

    private static String validateSmsCode(Call c) {
        return codeMatches(c) ? success(null) : error("验证码错误");
    }

    /** "success" when the mobile is free, "error" with data 0 when an account has it (the app reads data as a number). */
    private static String validateMobile(Call c) {
        return state.find("users", "mobile", c.get("mobile")) == null ? success(null) : MockServer.reply("error", "该手机号已注册", 0);
    }

    private static String register(Call c) {
        if (state.find("users", "mobile", c.get("mobile")) != null) {
            return error("该手机号已注册");
        }
        return success(newUser(c.get("mobile"), c.get("password")));
    }

    private static JsonObject newUser(String mobile, String password) {
        JsonObject user = new JsonObject();
        int id = state.newId();
        user.addProperty("id", id);
        user.addProperty("userCode", "U" + id);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("shopId", -1);
        user.addProperty("shopStatus", -1);
        user.addProperty("shopState", 0);
        user.addProperty("isPushMsg", 1);
        user.addProperty("source", 1);
        user.addProperty("status", 1);
        user.addProperty("createTime", System.currentTimeMillis());
        state.table("users").add(user);
        return user;
    }

    /** By password (the md5 the app sends) or, without one, by SMS code. */
    private static String login(Call c) {
        JsonObject user = state.find("users", "mobile", c.get("mobile"));
        if (user == null) {
            return error("该账号不存在");
        }
        if (c.get("password") != null ? !c.get("password").equals(text(user, "password")) : !codeMatches(c)) {
            return error(c.get("password") != null ? "密码错误" : "验证码错误");
        }
        user.addProperty("lastLoginTime", System.currentTimeMillis());
        return success(user);
    }

    /** The user bound to the openId; an unknown openId gets a user without mobile, which sends the app to bind one. */
    private static String thirdAccountLogin(Call c) {
        JsonObject user = state.find("users", "openId", c.get("openId"));
        if (user == null) {
            user = new JsonObject();
            user.addProperty("openId", c.get("openId"));
            user.addProperty("wxNickName", c.get("nickName"));
            user.addProperty("mobile", "");
            user.addProperty("password", "0");
        }
        return success(user);
    }

    /** Binds a WeChat openId to the account of the mobile (a new one, without password, if none). */
    private static String bind(Call c) {
        if (c.get("verifyCode") != null && !codeMatches(c)) {
            return error("验证码错误");
        }
        JsonObject owner = state.find("users", "openId", c.get("openId"));
        if (owner != null && !c.get("mobile").equals(text(owner, "mobile"))) {
            return error("该微信已绑定其他账号");
        }
        JsonObject user = state.find("users", "mobile", c.get("mobile"));
        if (user == null) {
            user = newUser(c.get("mobile"), "0");
            user.addProperty("nickName", c.get("nickName"));
            user.addProperty("headUrl", c.get("headUrl"));
        }
        user.addProperty("openId", c.get("openId"));
        user.addProperty("wxNickName", c.get("nickName"));
        return success(user);
    }

    private static String unbind(Call c) {
        JsonObject user = state.find("users", "userCode", c.userCode());
        if (user == null) {
            return error("用户不存在");
        }
        user.addProperty("openId", "");
        user.addProperty("wxNickName", "");
        return success(null);
    }

    /** A new password; with oldPassword (change in settings) that must match first. */
    private static String modifyPwd(Call c) {
        JsonObject user = state.find("users", "mobile", c.get("mobile"));
        if (user == null) {
            return error("该账号不存在");
        }
        if (c.get("oldPassword") != null && !c.get("oldPassword").equals(text(user, "password"))) {
            return error("原密码错误");
        }
        user.addProperty("password", c.get("password"));
        return success(null);
    }

    private static String personal(Call c) {
        JsonObject user = state.find("users", "userCode", c.userCode());
        return user == null ? error("用户不存在") : success(user);
    }

    /** The PC page's log-in key, confirmed by the merchant who scanned it: the PC is logged in as that user. */
    private static String qrCodeLoginPc(Call c) {
        JsonObject user = state.find("users", "userCode", c.get("userCode"));
        if (user == null || c.get("key") == null || c.get("key").isEmpty()) {
            return error("二维码无效");
        }
        JsonObject login = new JsonObject();
        login.addProperty("key", c.get("key"));
        login.addProperty("userCode", c.get("userCode"));
        login.addProperty("createTime", c.get("createTime"));
        state.table("pcLogins").add(login);
        return success(null);
    }

    /** Changes what the request names: nickName, headUrl, isPushMsg. */
    private static String modify(Call c) {
        JsonObject user = state.find("users", "userCode", c.userCode());
        if (user == null) {
            return error("用户不存在");
        }
        for (String key : new String[]{"nickName", "headUrl"}) {
            if (c.get(key) != null) {
                user.addProperty(key, c.get(key));
            }
        }
        if (c.get("isPushMsg") != null) {
            user.addProperty("isPushMsg", Integer.valueOf(c.get("isPushMsg")));
        }
        return success(null);
    }

    private static String validateNickName(Call c) {
        JsonObject user = state.find("users", "nickName", c.get("nickName"));
        return user == null || text(user, "userCode").equals(c.userCode()) ? success(null) : error("该昵称已被使用");
    }

    /**
     * The home screen's figures, counted from the shop's orders (type 1 inquiry, 2 mall, 3 sample;
     * status 0 to confirm, 2 to handle, 3 to send out, 5 to evaluate) and inquiries not yet quoted;
     * today's new customers and the distinct buyers of the orders paid today.
     */
    private static String workbench(Call c) {
        String shopId = c.get("shopId");
        JsonObject home = new JsonObject();
        JsonObject shop = state.find("shops", "id", shopId);
        home.addProperty("companyName", shop == null ? null : text(shop, "companyName"));
        String[] kinds = {"", "InquiryOrder", "MallOrder", "FreeOrder"};
        String[] steps = {"check", null, "handle", "out", null, "evaluate", null, null};
        double dayAmount = 0;
        int dayOrderCount = 0;
        Set<String> payers = new HashSet<>();
        for (JsonObject order : state.rows("orders", "shopId", shopId)) {
            int type = order.get("type").getAsInt();
            int status = order.get("status").getAsInt();
            if (type >= 1 && type <= 3 && status >= 0 && status < steps.length && steps[status] != null) {
                String key = steps[status] + kinds[type];
                home.addProperty(key, (home.has(key) ? home.get(key).getAsInt() : 0) + 1);
            }
            if (today(order, "createTime")) {
                dayAmount += order.get("orderAmount").getAsDouble();
                dayOrderCount++;
            }
            if (today(order, "payTime")) {
                payers.add(text(order, "userCode"));
            }
        }
        home.addProperty("dayAmount", dayAmount);
        home.addProperty("dayOrderCount", dayOrderCount);
        int dayCustomer = 0;
        for (JsonObject customer : state.rows("customers", "shopId", shopId)) {
            dayCustomer += today(customer, "createTime") ? 1 : 0;
        }
        home.addProperty("dayCustomer", dayCustomer);
        home.addProperty("dayPay", payers.size());
        int toQuote = 0;
        for (JsonObject inquiry : state.rows("inquiries", "shopId", shopId)) {
            toQuote += inquiry.get("isQuote").getAsInt() == 0 ? 1 : 0;
        }
        home.addProperty("toQuoteInquiry", toQuote);
        return success(home);
    }

    private static boolean today(JsonObject row, String key) {
        return text(row, key) != null
                && Instant.ofEpochMilli(row.get(key).getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }
}
