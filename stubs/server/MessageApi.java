// Stand-in for the app's backend: the user's messages (msgType 1 system, 2 inquiry and purchase), seeded
// in systemMessages and added by the server's own events (send); listed newest first a page at a time,
// a listed message counts as read. Also serves the update APK the platform publishes.
package server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.MockServer.state;
import static server.MockServer.success;
import static server.State.text;

class MessageApi {
    static void addRoutes(Map<String, MockServer.Handler> routes) {
        routes.put("systemMsg/msgCount", MessageApi::msgCount);
        routes.put("systemMsg/getNewMsg", c -> page(c, "1"));
        routes.put("systemMsg/getJCCMsg", c -> page(c, "2"));
        // the APK the app version offers (appVersions.downloadUrl), fetched by the in-app update
        routes.put("download/zjsmerchant.apk", c -> "zjsmerchant apk");
    }

    /** Adds a message for the user; openType and params say which screen it opens (AppMsgActivity). */
    static void send(String toUserCode, int msgType, String title, String content, int openType, String params) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", state.newId());
        msg.addProperty("msgType", msgType);
        msg.addProperty("toUserCode", toUserCode);
        msg.addProperty("title", title);
        msg.addProperty("content", content);
        msg.addProperty("openType", openType);
        msg.addProperty("params", params);
        msg.addProperty("isRead", 0);
        msg.addProperty("configId", 0);
        msg.addProperty("idCode", "");
        msg.addProperty("createTime", System.currentTimeMillis());
        state.table("systemMessages").add(msg);
    }

    private static String toUserCode(Call c) {
        return c.get("toUserCode") != null ? c.get("toUserCode") : c.userCode();
    }

    /** MsgBean: the user's unread messages of each kind. */
    private static String msgCount(Call c) {
        int systemNum = 0;
        int inquiryNum = 0;
        for (JsonObject msg : state.rows("systemMessages", "toUserCode", toUserCode(c))) {
            if (msg.get("isRead").getAsInt() == 0) {
                systemNum += "1".equals(text(msg, "msgType")) ? 1 : 0;
                inquiryNum += "2".equals(text(msg, "msgType")) ? 1 : 0;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("systemNum", systemNum);
        count.addProperty("inquiryNum", inquiryNum);
        return success(count);
    }

    /** Page start (10 a page) of the user's messages of msgType; the messages listed are read from then on. */
    private static String page(Call c, String msgType) {
        List<JsonObject> msgs = state.rows("systemMessages", "toUserCode", toUserCode(c));
        msgs.removeIf(msg -> !msgType.equals(text(msg, "msgType")));
        msgs.sort(Comparator.comparingLong(msg -> -msg.get("createTime").getAsLong()));
        List<JsonObject> page = MockServer.page(msgs, c);
        String reply = success(page);
        for (JsonObject msg : page) {
            msg.addProperty("isRead", 1);
        }
        return reply;
    }
}
