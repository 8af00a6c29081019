// Stand-in for the app's backend: the inquiry and quote endpoints (the shop's inquiries by tab,
// the inquiry hall, details, quoting and revising a quote), complaints about buyers, and the
// e-mail exports (recorded in the state and the log, as no mail leaves this machine).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static server.MockServer.error;
import static server.MockServer.page;
import static server.MockServer.state;
import static server.MockServer.success;
import static server.State.text;

class InquiryApi {
    /** Rows per page; the app asks for page numbers (start = 0, 1, ...) until one comes back empty. */

    static void addRoutes(Map<String, MockServer.Handler> routes) {
        routes.put("inquirySheet/inquiryList", InquiryApi::inquiryList);
        routes.put("inquirySheet/listByHall", InquiryApi::listByHall);
        routes.put("inquirySheet/detail", InquiryApi::detail);
        routes.put("inquirySheet/commitQuoteInfo", InquiryApi::commitQuote);
        routes.put("inquirySheet/modifyQuoteInfo", InquiryApi::modifyQuote);
        routes.put("inquirySheet/sellerInquiryListByNetease", InquiryApi::buyerInquiries);
        routes.put("inquirySheet/sendInquiryMailForSeller", c -> sendMail(c, "询价单", inquirySummary(c.get("id"))));
        routes.put("inquirySheet/sendQuoteMailForSeller", c -> sendMail(c, "报价单", inquirySummary(c.get("id"))));
        routes.put("materialOrderSheet/sendOrderForSeller", c -> sendMail(c, "订单", orderSummary(c.get("orderId"))));
        routes.put("detailedAccount/sendMail", c -> sendMail(c, "明细", c.get("id")));
        routes.put("customerComplaint/addCustomerComplaint", InquiryApi::addComplaint);
    }

    /** The {list} object the app's page beans read. */
    static JsonObject listOf(List<JsonObject> rows) {
        JsonObject list = new JsonObject();
        list.add("list", MockServer.GSON.toJsonTree(rows));
        return list;
    }

    private static JsonObject quoteOf(String inquirySheetId, String shopId) {
        for (JsonObject quote : state.rows("quotes", "inquirySheetId", inquirySheetId)) {
            if (shopId != null && shopId.equals(text(quote, "shopId"))) {
                return quote;
            }
        }
        return null;
    }

    /** An inquiry as a list row seen by the shop: whether it quoted it, whether it has expired. */
    private static JsonObject rowFor(JsonObject inquiry, String shopId) {
        JsonObject row = inquiry.deepCopy();
        row.addProperty("isQuote", quoteOf(text(inquiry, "inquirySheetId"), shopId) == null ? 0 : 1);
        row.addProperty("isOverdue", inquiry.get("validityTime").getAsLong() < System.currentTimeMillis() ? 1 : 0);
        return row;
    }

    private static boolean has(Call c, String key) {
        return c.get(key) != null && !c.get(key).isEmpty();
    }

    /**
     * The shop's inquiries: those buyers sent it (type 1) and hall inquiries it quoted (type 2), newest first;
     * isQuote picks the tab (0 to quote, 1 quoted), status and type (source) filter, title searches.
     */
    private static String inquiryList(Call c) {
        String shopId = c.get("shopId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inquiry : state.table("inquiries")) {
            JsonObject row = rowFor(inquiry, shopId);
            boolean mine = shopId.equals(text(inquiry, "shopId")) || row.get("isQuote").getAsInt() == 1;
            if (mine && (!has(c, "isQuote") || c.get("isQuote").equals(text(row, "isQuote")))
                    && (!has(c, "status") || c.get("status").equals(text(row, "status")))
                    && (!has(c, "type") || c.get("type").equals(text(row, "type")))
                    && (!has(c, "title") || text(row, "title").contains(c.get("title")))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
        return success(listOf(page(rows, c)));
    }

    /**
     * The hall: open, unexpired hall inquiries (type 2). sort 1 as published, 2 newest first, 3 closing first;
     * buyerIdentity (sent as 1) keeps certified buyers only (companies, or individuals with isAuthUser 2);
     * city and title filter.
     */
    private static String listByHall(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inquiry : state.rows("inquiries", "type", "2")) {
            JsonObject row = rowFor(inquiry, c.get("shopId"));
            boolean certified = !"个人".equals(text(row, "buyerIdentity")) || "2".equals(text(row, "isAuthUser"));
            if ("0".equals(text(row, "status")) && row.get("isOverdue").getAsInt() == 0
                    && (!has(c, "buyerIdentity") || certified)
                    && (!has(c, "city") || c.get("city").equals(text(row, "consigneeCity")))
                    && (!has(c, "title") || text(row, "title").contains(c.get("title")))) {
                rows.add(row);
            }
        }
        if ("2".equals(c.get("sort"))) {
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
        } else if ("3".equals(c.get("sort"))) {
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("validityTime").getAsLong()));
        }
        return success(listOf(page(rows, c)));
    }

    /** The inquiry with the shop's quote: shopInfo (null until it quoted) and each material with its quoted prices. */
    private static String detail(Call c) {
        JsonObject inquiry = state.find("inquiries", "inquirySheetId", c.get("inquirySheetId"));
        if (inquiry == null) {
            return error("询价单不存在");
        }
        JsonObject detail = inquiry.deepCopy();
        JsonObject quote = quoteOf(c.get("inquirySheetId"), c.get("shopId"));
        if (quote != null) {
            JsonObject shopInfo = quote.deepCopy();
            shopInfo.remove("materials");
            detail.add("shopInfo", shopInfo);
            for (JsonElement material : detail.getAsJsonArray("materialList")) {
                for (JsonElement quoted : quote.getAsJsonArray("materials")) {
                    if (Objects.equals(text(quoted.getAsJsonObject(), "materialInquiryId"), text(material.getAsJsonObject(), "materialInquiryId"))) {
                        for (Map.Entry<String, JsonElement> e : quoted.getAsJsonObject().entrySet()) {
                            material.getAsJsonObject().add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
        return success(detail);
    }

    /** A new quote: the inquiry must be open (not expired, not cancelled) and not yet quoted by the shop. */
    private static String commitQuote(Call c) throws ParseException {
        JsonObject inquiry = state.find("inquiries", "inquirySheetId", c.get("inquirySheetId"));
        if (inquiry == null) {
            return error("询价单不存在");
        }
        if (inquiry.get("validityTime").getAsLong() < System.currentTimeMillis()) {
            return error("该询价单已过期！");
        }
        if ("2".equals(text(inquiry, "status"))) {
            return error("买家已取消询价，不能报价了");
        }
        if (quoteOf(c.get("inquirySheetId"), c.get("shopId")) != null) {
            return error("您已报过价，请修改报价");
        }
        JsonObject quote = new JsonObject();
        int id = state.newId();
        quote.addProperty("quoteId", id);
        quote.addProperty("inquirySheetId", inquiry.get("inquirySheetId").getAsInt());
        quote.addProperty("shopId", Integer.valueOf(c.get("shopId")));
        JsonObject shop = state.find("shops", "id", c.get("shopId"));
        quote.addProperty("shopName", shop == null ? null : text(shop, "shopName"));
        quote.addProperty("isQuote", 1);
        quote.addProperty("createTime", System.currentTimeMillis());
        fillQuote(quote, c);
        state.table("quotes").add(quote);
        inquiry.addProperty("quoteCount", inquiry.get("quoteCount").getAsInt() + 1);
        if (c.get("shopId").equals(text(inquiry, "shopId"))) {
            inquiry.addProperty("isQuote", 1);
        }
        return success(null);
    }

    private static String modifyQuote(Call c) throws ParseException {
        JsonObject quote = quoteOf(c.get("inquirySheetId"), c.get("shopId"));
        if (quote == null) {
            return error("报价不存在");
        }
        fillQuote(quote, c);
        return success(null);
    }

    /** The figures of a QuoteParamsBean; the validity comes as the text the app shows ("yyyy年MM月dd日 HH时"). */
    private static void fillQuote(JsonObject quote, Call c) throws ParseException {
        for (String key : new String[]{"quoteAmount", "totalTaxes", "discountAmount", "finalPrice"}) {
            quote.addProperty(key, Double.valueOf(c.get(key)));
        }
        quote.addProperty("quoteExpireTime", new SimpleDateFormat("yyyy年MM月dd日 HH时").parse(c.get("quoteExpireTime")).getTime());
        quote.addProperty("shopNote", c.get("shopNote"));
        quote.addProperty("image", c.get("image") == null ? "" : c.get("image"));
        quote.add("materials", c.json.getAsJsonObject().getAsJsonArray("materials"));
        quote.addProperty("modifyTime", System.currentTimeMillis());
    }

    /** The chat peer's inquiries the shop can see, for the chat's "send an inquiry" picker. */
    private static String buyerInquiries(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inquiry : state.rows("inquiries", "userCode", c.get("userCode"))) {
            if (c.get("shopId").equals(text(inquiry, "shopId")) || "2".equals(text(inquiry, "type"))) {
                JsonObject row = rowFor(inquiry, c.get("shopId"));
                // Only a quoted inquiry names the shop, so the picker refuses one with no quote to show.
                row.remove("shopId");
                if (row.get("isQuote").getAsInt() == 1) {
                    row.addProperty("shopId", Integer.valueOf(c.get("shopId")));
                }
                rows.add(row);
            }
        }
        return success(page(rows, c));
    }

    private static String inquirySummary(String inquirySheetId) {
        JsonObject inquiry = state.find("inquiries", "inquirySheetId", inquirySheetId);
        return inquiry == null ? inquirySheetId : text(inquiry, "inquiryCode") + " " + text(inquiry, "title");
    }

    private static String orderSummary(String orderId) {
        JsonObject order = state.find("orders", "orderId", orderId);
        return order == null ? orderId : text(order, "orderCode");
    }

    /** Records the mail the server would send (to, subject, what it carries) and writes it to the log. */
    private static String sendMail(Call c, String kind, String carries) {
        if (!has(c, "receiveMail")) {
            return error("请输入邮箱地址");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", c.get("receiveMail"));
        mail.addProperty("subject", c.get("topic"));
        mail.addProperty("content", c.get("content"));
        mail.addProperty("carries", kind + " " + carries);
        state.table("mails").add(mail);
        System.out.println("[server] mail to " + mail.get("to").getAsString() + ": " + c.get("topic") + " (" + kind + " " + carries + ")");
        return success(null);
    }

    private static String addComplaint(Call c) {
        JsonObject complaint = c.json.getAsJsonObject().deepCopy();
        complaint.addProperty("id", state.newId());
        complaint.addProperty("createTime", System.currentTimeMillis());
        state.table("complaints").add(complaint);
        return success(null);
    }
}
