// Stand-in for the app's backend: the store endpoints (the merchant's shop, its application, gallery,
// company and bank details, announcement, the materials on its public page, its business categories)
// and the business report computed from the stored inquiries, orders and sales slips.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import static server.MockServer.error;
import static server.MockServer.state;
import static server.MockServer.success;
import static server.State.text;

class StoreApi {
    static void addRoutes(Map<String, MockServer.Handler> routes) {
        routes.put("materialShop/queryMyShop", StoreApi::queryMyShop);
        routes.put("materialShop/queryContent", c -> success(state.find("shops", "id", c.get("id"))));
        routes.put("materialShop/add", StoreApi::add);
        routes.put("materialShop/updateById", StoreApi::updateById);
        routes.put("materialShop/checkShopName", c -> state.find("shops", "shopName", c.get("shopName")) == null ? success(null) : error("该店铺名称已被使用"));
        routes.put("material/selectByShopId", StoreApi::selectByShopId);
        routes.put("shopNotice/queryNoticeByShopId", StoreApi::queryNotice);
        routes.put("shopNotice/updateNotice", StoreApi::updateNotice);
        routes.put("shopClassification/list", c -> success(state.rows("categories", "parentId", "0")));
        routes.put("seller/report", StoreApi::report);
    }

    /** The user's shop; a user without one gets a shop of id -1, which the entry form reads as "none yet". */
    private static String queryMyShop(Call c) {
        JsonObject shop = state.find("shops", "userCode", c.userCode());
        if (shop == null) {
            shop = new JsonObject();
            shop.addProperty("id", -1);
        }
        return success(shop);
    }

    /** A new application: the shop waits for the platform's review (status "0") and is offline until then. */
    private static String add(Call c) {
        JsonObject shop = c.json.getAsJsonObject().deepCopy();
        shop.addProperty("id", state.newId());
        shop.addProperty("status", "0");
        shop.addProperty("state", "0");
        shop.addProperty("commodityAtlas", "[]");
        shop.add("commodities", new JsonArray());
        shop.addProperty("browseCount", 0);
        shop.addProperty("goodsCount", 0);
        shop.addProperty("createTime", System.currentTimeMillis());
        setClassifications(shop);
        state.table("shops").add(shop);
        JsonObject user = state.find("users", "userCode", text(shop, "userCode"));
        user.addProperty("shopId", shop.get("id").getAsInt());
        user.addProperty("shopName", text(shop, "shopName"));
        user.addProperty("shopStatus", 0);
        user.addProperty("shopState", 0);
        MessageApi.send(text(shop, "userCode"), 1, "入驻申请已提交", "您的店铺“" + text(shop, "shopName") + "”入驻申请已提交，审核需要2-3个工作日。", 11, "");
        return success(null);
    }

    /** Changes the fields sent; a rejected shop that applies again goes back to review. */
    private static String updateById(Call c) {
        JsonObject shop = state.find("shops", "id", c.get("id"));
        if (shop == null) {
            return error("店铺不存在");
        }
        for (Entry<String, JsonElement> e : c.json.getAsJsonObject().entrySet()) {
            shop.add(e.getKey(), e.getValue());
        }
        if (c.get("commodityAtlas") != null) {
            shop.add("commodities", new JsonParser().parse(c.get("commodityAtlas")));
        }
        if (c.get("classification") != null) {
            setClassifications(shop);
        }
        JsonObject user = state.find("users", "userCode", text(shop, "userCode"));
        if ("2".equals(text(shop, "status"))) {
            shop.addProperty("status", "0");
            user.addProperty("shopStatus", 0);
        }
        user.addProperty("shopName", text(shop, "shopName"));
        shop.addProperty("modifyTime", System.currentTimeMillis());
        return success(null);
    }

    /** The app sends the chosen category ids ("1,2"); the shop shows their names and keeps them as a list. */
    private static void setClassifications(JsonObject shop) {
        JsonArray list = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (String id : text(shop, "classification").split(",")) {
            JsonObject category = state.find("categories", "id", id);
            if (category != null) {
                list.add(category);
                names.append(names.length() == 0 ? "" : ",").append(text(category, "name"));
            }
        }
        shop.add("classifications", list);
        shop.addProperty("classification", names.toString());
    }

    /** The materials on the shop's public page: its products on the shelf. */
    private static String selectByShopId(Call c) {
        JsonArray materials = new JsonArray();
        for (JsonObject product : state.rows("products", "shopId", c.get("shopId"))) {
            if ("1".equals(text(product, "status"))) {
                materials.add(ProductApi.detail(product));
            }
        }
        return success(materials);
    }

    private static String queryNotice(Call c) {
        JsonObject shop = state.find("shops", "id", c.get("shopId"));
        if (shop == null) {
            return success(null);
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("notice", text(shop, "notice"));
        return success(notice);
    }

    private static String updateNotice(Call c) {
        JsonObject shop = state.find("shops", "id", c.get("shopId"));
        if (shop == null) {
            return error("店铺不存在");
        }
        shop.addProperty("notice", c.get("notice"));
        return success(null);
    }

    /**
     * Without month: the figures since the shop joined. With month (yyyyMM): that month's figures
     * ("...This") beside the month before ("...Last"). Orders are the buyers' orders and the
     * merchant's sales slips; cancelled (-1) and closed (7) orders and closed slips (5) are not valid.
     */
    private static String report(Call c) {
        JsonObject shop = state.find("shops", "id", c.get("shopId"));
        if (shop == null) {
            return error("店铺不存在");
        }
        JsonObject report = new JsonObject();
        long created = shop.get("createTime").getAsLong();
        report.addProperty("createTime", created);
        if (c.get("month") == null) {
            report.addProperty("registerTime", (System.currentTimeMillis() - created) / 1000);
            copy(figures(c.get("shopId"), 0, Long.MAX_VALUE), report, "");
        } else {
            YearMonth month = YearMonth.parse(c.get("month"), DateTimeFormatter.ofPattern("yyyyMM"));
            copy(figures(c.get("shopId"), millis(month), millis(month.plusMonths(1))), report, "This");
            copy(figures(c.get("shopId"), millis(month.minusMonths(1)), millis(month)), report, "Last");
        }
        return success(report);
    }

    private static long millis(YearMonth month) {
        return month.atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static void copy(JsonObject from, JsonObject to, String suffix) {
        for (Entry<String, JsonElement> e : from.entrySet()) {
            to.add(e.getKey() + suffix, e.getValue());
        }
    }

    /** The figures of the rows created in [from, to). */
    private static JsonObject figures(String shopId, long from, long to) {
        int inquiryNum = 0;
        int quoted = 0;
        double quoteSeconds = 0;
        for (JsonObject inquiry : inWindow(state.rows("inquiries", "shopId", shopId), from, to)) {
            inquiryNum++;
            if (inquiry.has("quoteTime")) {
                quoted++;
                quoteSeconds += (inquiry.get("quoteTime").getAsLong() - inquiry.get("createTime").getAsLong()) / 1000.0;
            }
        }
        int allOrderNum = 0;
        int validOrderNum = 0;
        int validInquiryOrderNum = 0;
        double allOrderAmount = 0;
        double validOrderAmount = 0;
        Map<String, Integer> customers = new HashMap<>();
        for (JsonObject order : inWindow(state.rows("orders", "shopId", shopId), from, to)) {
            boolean valid = order.get("status").getAsInt() != -1 && order.get("status").getAsInt() != 7;
            allOrderNum++;
            allOrderAmount += order.get("orderAmount").getAsDouble();
            validOrderNum += valid ? 1 : 0;
            validInquiryOrderNum += valid && order.get("type").getAsInt() == 1 ? 1 : 0;
            validOrderAmount += valid ? order.get("orderAmount").getAsDouble() : 0;
            customers.merge(text(order, "userCode"), 1, Integer::sum);
        }
        for (JsonObject slip : inWindow(state.rows("salesSlips", "shopId", shopId), from, to)) {
            boolean valid = slip.get("status").getAsInt() != 5;
            allOrderNum++;
            allOrderAmount += slip.get("orderAmount").getAsDouble();
            validOrderNum += valid ? 1 : 0;
            validOrderAmount += valid ? slip.get("orderAmount").getAsDouble() : 0;
            customers.merge(text(slip, "customerName"), 1, Integer::sum);
        }
        int manyCus = 0;
        for (int count : customers.values()) {
            manyCus += count > 1 ? 1 : 0;
        }
        JsonObject f = new JsonObject();
        f.addProperty("inquiryNum", inquiryNum);
        f.addProperty("avgTime", quoted == 0 ? 0 : quoteSeconds / quoted);
        f.addProperty("allOrderNum", allOrderNum);
        f.addProperty("validOrderNum", validOrderNum);
        f.addProperty("validInquiryOrderNum", validInquiryOrderNum);
        f.addProperty("allOrderAmount", allOrderAmount);
        f.addProperty("validOrderAmount", validOrderAmount);
        f.addProperty("avgOrderAmount", allOrderNum == 0 ? 0 : allOrderAmount / allOrderNum);
        f.addProperty("allCus", customers.size());
        f.addProperty("manyCus", manyCus);
        return f;
    }

    private static List<JsonObject> inWindow(List<JsonObject> rows, long from, long to) {
        rows.removeIf(row -> row.get("createTime").getAsLong() < from || row.get("createTime").getAsLong() >= to);
        return rows;
    }
}
