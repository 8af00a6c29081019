// Stand-in for WeChat's open platform (api.weixin.qq.com), which the app asks directly during a WeChat
// log-in: sns/oauth2/access_token turns the code WeChat hands the app into a token and an openid, and
// sns/userinfo gives that WeChat user's nickname and head image. Each code stands for the WeChat user
// "wx_<code>"; served under /sns/ (the app's setting zjs.wechat.url names this host).
package server;

import com.google.gson.JsonObject;

class WeChatApi {
    static final String PATH = "/sns/";

    static String answer(String path, Call c) {
        JsonObject o = new JsonObject();
        if (path.equals(PATH + "oauth2/access_token") && c.get("code") != null && !c.get("code").isEmpty()) {
            o.addProperty("access_token", "token_wx_" + c.get("code"));
            o.addProperty("expires_in", 7200);
            o.addProperty("openid", "wx_" + c.get("code"));
            o.addProperty("scope", "snsapi_userinfo");
        } else if (path.equals(PATH + "userinfo") && ("token_" + c.get("openid")).equals(c.get("access_token"))) {
            o.addProperty("openid", c.get("openid"));
            o.addProperty("nickname", "微信用户" + c.get("openid").substring(3));
            o.addProperty("headimgurl", "");
        } else {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
        }
        return MockServer.GSON.toJson(o);
    }
}
