// Stand-in for the app's backend: receivables, customers and suppliers. Receivables listed by
// collected or not, added, changed, deleted, and the order codes to pick for one; customers and
// suppliers (separate tables) listed, searched, added, changed, deleted; and the buyer of an order
// found by its order code, to be imported as a customer.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import static server.MockServer.error;
import static server.MockServer.state;
import static server.MockServer.success;
import static server.PurchaseApi.contains;
import static server.PurchaseApi.newest;
import static server.PurchaseApi.countedPage;
import static server.State.text;

class CustomerApi {
    static void addRoutes(Map<String, MockServer.Handler> routes) {
        routes.put("materialReceivable/list", CustomerApi::receivableList);
        routes.put("materialReceivable/add", c -> add("receivables", c));
        routes.put("materialReceivable/update", c -> update("receivables", c));
        routes.put("materialReceivable/delete", c -> delete("receivables", c));
        routes.put("materialReceivable/codeList", CustomerApi::orderCodes);
        routes.put("sellerCustomer/customerList", c -> list("customers", "customerName", c.get("customerName"), c));
        routes.put("sellerCustomer/searchList", c -> list("customers", "customerName", c.get("keyword"), c));
        routes.put("sellerCustomer/add", c -> add("customers", c));
        routes.put("sellerCustomer/updateByIdAndShopId", c -> update("customers", c));
        routes.put("sellerCustomer/deleteByIdAndShopId", c -> delete("customers", c));
        routes.put("sellerCustomer/queryOrderCodeByShopId", CustomerApi::buyerOfOrder);
        routes.put("sellerSupplier/supplierList", c -> list("suppliers", "supplierName", c.get("supplierName"), c));
        routes.put("sellerSupplier/searchList", c -> list("suppliers", "supplierName", c.get("keyword"), c));
        routes.put("sellerSupplier/add", c -> add("suppliers", c));
        routes.put("sellerSupplier/updateByIdAndShopId", c -> update("suppliers", c));
        routes.put("sellerSupplier/deleteByIdAndShopId", c -> delete("suppliers", c));
    }

    /** Receivables newest first; status 0 not collected, 1 collected (none: all); keyword: customer or order code. */
    private static String receivableList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : newest(state.rows("receivables", "shopId", c.get("shopId")))) {
            if ((c.get("status") == null || c.get("status").equals(text(row, "isReceive")))
                    && contains(c.get("keyword"), text(row, "customerName"), text(row, "sheetCode"))) {
                rows.add(row);
            }
        }
        return success(countedPage(rows, c));
    }

    /** The codes of the shop's orders whose buyer is the named customer (all the shop's without a name). */
    private static String orderCodes(Call c) {
        List<String> codes = new ArrayList<>();
        for (JsonObject order : newest(state.rows("orders", "shopId", c.get("shopId")))) {
            if (c.get("name") == null || c.get("name").equals(text(order, "customerName")) || c.get("name").equals(text(order, "nickName"))) {
                codes.add(text(order, "orderCode"));
            }
        }
        return success(codes);
    }

    /** Customers or suppliers of the shop with {list, count}; the key is matched in the name, contact or mobile. */
    private static String list(String table, String nameKey, String key, Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : newest(state.rows(table, "shopId", c.get("shopId")))) {
            if (contains(key, text(row, nameKey), text(row, "contacts"), text(row, "mobile"))) {
                rows.add(row);
            }
        }
        return success(countedPage(rows, c));
    }

    /** Stores the bean as sent with a new id (the reply's data) and createTime. */
    private static String add(String table, Call c) {
        if (state.find("shops", "id", c.get("shopId")) == null) {
            return error("店铺不存在");
        }
        JsonObject row = c.json.getAsJsonObject().deepCopy();
        row.addProperty("id", state.newId());
        row.addProperty("createTime", System.currentTimeMillis());
        state.table(table).add(row);
        return success(row.get("id"));
    }

    /** The shop's row with the id the request names. */
    private static JsonObject row(String table, Call c) {
        JsonObject row = state.find(table, "id", c.get("id"));
        return row != null && text(row, "shopId").equals(c.get("shopId")) ? row : null;
    }

    /** Takes every field the bean sends. */
    private static String update(String table, Call c) {
        JsonObject row = row(table, c);
        if (row == null) {
            return error("记录不存在");
        }
        for (Entry<String, JsonElement> e : c.json.getAsJsonObject().entrySet()) {
            row.add(e.getKey(), e.getValue());
        }
        row.addProperty("modifyTime", System.currentTimeMillis());
        return success(null);
    }

    private static String delete(String table, Call c) {
        JsonObject row = row(table, c);
        if (row == null) {
            return error("记录不存在");
        }
        state.table(table).remove(row);
        return success(null);
    }

    /**
     * The buyer of the shop's order with this code as a CustomersBean (no id yet: the app adds it),
     * with the order's code and amount; an empty list when the shop has no such order.
     */
    private static String buyerOfOrder(Call c) {
        List<JsonObject> buyers = new ArrayList<>();
        for (JsonObject order : state.rows("orders", "orderCode", c.get("orderCode"))) {
            if (text(order, "shopId").equals(c.get("shopId"))) {
                JsonObject buyer = new JsonObject();
                String name = text(order, "customerName") != null ? text(order, "customerName") : text(order, "nickName");
                buyer.addProperty("customerName", name);
                buyer.addProperty("contacts", text(order, "consigneeName") != null ? text(order, "consigneeName") : name);
                buyer.addProperty("mobile", text(order, "consigneePhone") != null ? text(order, "consigneePhone") : text(order, "buyerMobile"));
                buyer.addProperty("province", text(order, "consigneeProvince"));
                buyer.addProperty("city", text(order, "consigneeCity"));
                buyer.addProperty("area", text(order, "consigneeArea"));
                buyer.addProperty("address", text(order, "consigneeAddress"));
                buyer.addProperty("orderCode", text(order, "orderCode"));
                buyer.addProperty("orderAmount", text(order, "orderAmount"));
                buyer.addProperty("shopId", order.get("shopId").getAsInt());
                buyers.add(buyer);
            }
        }
        return success(buyers);
    }
}
