// Stand-in for the app's backend: buyers' orders (lists by type and status tab, details, confirm,
// price, close, exceptions, related products, rating the buyer), the merchant's own sales slips,
// and the delivery notes (invoices) and outbound of both, which move an order or slip on.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.InquiryApi.listOf;
import static server.MockServer.error;
import static server.MockServer.page;
import static server.MockServer.state;
import static server.MockServer.success;
import static server.State.text;

/**
 * Keeps buyers' orders, sales slips and delivery notes as JSON rows in the shared in-memory state,
 * and moves them through their numeric status codes. Each route registered by addRoutes first
 * finds its row by orderId or note id, replying an error envelope if there is none. Most
 * transitions then check the current status before changing anything. Delivery notes link the two
 * tables: addInvoice rejects a quantity above a line's noCount, then moves that quantity from
 * noCount to yesCount. outStock marks the note sent and lowers the spec's stock through
 * PurchaseApi. It sets the sheet to status 4 only once no line has noCount left and none of its
 * notes still has status "0", so notes must be added before outStock can finish a sheet. The list
 * endpoints filter by shop, status tab and search text, sort newest first and return one page.
 */
class OrderApi {
    /**
     * Order status: 0 to confirm, 1 to pay, 2 to handle (deliver), 3 to send out, 4 to receive, 5 to rate,
     * 6 done, 7 closed; tab 20 lists orders with exception 1. Sales slip status: 1 to handle, 2 to send out,
     * 4 done, 5 closed. Invoice (delivery note) status: "0" to send out, "1" sent, "2" received.
     */
    private static final String ORDERS = "orders", SLIPS = "salesSlips", INVOICES = "invoices";
    private static final String ORDER_LINES = "materialOrderSheetMaterialList", SLIP_LINES = "materialList";

    static void addRoutes(Map<String, MockServer.Handler> routes) {
        routes.put("materialOrderSheet/orderListForApp", OrderApi::orderList);
        routes.put("materialOrderSheet/detail", c -> withOrder(c, o -> success(orderView(o))));
        routes.put("materialOrderSheet/confirmSheet", c -> withOrder(c, OrderApi::confirm));
        routes.put("materialOrderSheet/modifyPrice", c -> withOrder(c, o -> modifyPrice(o, c)));
        routes.put("materialOrderSheet/closeSheet", c -> withOrder(c, o -> close(o, c, ORDERS)));
        routes.put("materialOrderSheet/solveException", c -> withOrder(c, o -> solveException(o, c)));
        routes.put("materialOrderSheet/relateProduct", c -> withOrder(c, o -> relate(o, c)));
        routes.put("materialOrderSheet/disassociateProduct", c -> withOrder(c, o -> relate(o, c)));
        routes.put("materialOrderSheet/orderListByUserCodeAndShopId", OrderApi::buyerOrders);
        routes.put("materialEvaluate/add", c -> withOrder(c, o -> evaluate(o, c)));
        routes.put("materialInvoice/add", c -> addInvoice(c, ORDERS));
        routes.put("materialInvoice/invoiceDetail", c -> invoiceDetail(c, ORDERS));
        routes.put("materialInvoice/outStock", c -> outStock(c, ORDERS));
        routes.put("materialInvoice/list", OrderApi::outboundList);
        routes.put("materialInvoiceOffline/add", c -> addInvoice(c, SLIPS));
        routes.put("materialInvoiceOffline/invoiceDetail", c -> invoiceDetail(c, SLIPS));
        routes.put("materialInvoiceOffline/outStock", c -> outStock(c, SLIPS));
        routes.put("materialOrderSheetOffline/orderList", OrderApi::slipList);
        routes.put("materialOrderSheetOffline/add", OrderApi::saveSlip);
        routes.put("materialOrderSheetOffline/update", OrderApi::saveSlip);
        routes.put("materialOrderSheetOffline/detail", c -> withSlip(c, s -> success(slipView(s))));
        routes.put("materialOrderSheetOffline/closeSheet", c -> withSlip(c, s -> close(s, c, SLIPS)));
        routes.put("materialOrderSheetOffline/deleteProduct", c -> withSlip(c, s -> deleteLine(s, c)));
    }

    private interface Action {
        String on(JsonObject sheet) throws Exception;
    }

    private static String withOrder(Call c, Action action) throws Exception {
        JsonObject order = state.find(ORDERS, "orderId", c.get("orderId"));
        return order == null ? error("订单不存在") : action.on(order);
    }

    private static String withSlip(Call c, Action action) throws Exception {
        JsonObject slip = state.find(SLIPS, "orderId", c.get("orderId"));
        return slip == null ? error("销售单不存在") : action.on(slip);
    }

    private static int status(JsonObject sheet) {
        return sheet.get("status").getAsInt();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String time(JsonObject row, String key) {
        return row.has(key) ? new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(row.get(key).getAsLong())) : null;
    }

    private static List<JsonObject> invoicesOf(JsonObject sheet, String table) {
        List<JsonObject> invoices = new ArrayList<>();
        for (JsonObject invoice : state.rows(INVOICES, "orderId", text(sheet, "orderId"))) {
            if (text(invoice, "type").equals(table.equals(ORDERS) ? "1" : "2")) {
                invoices.add(invoice);
            }
        }
        return invoices;
    }

    /** An order as the app reads it (OrderBean, OrderDetailsBean): with its delivery notes. */
    private static JsonObject orderView(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.add("materialInvoiceList", MockServer.GSON.toJsonTree(invoicesOf(order, ORDERS)));
        return view;
    }

    /** A sales slip as the app reads it (SalesSlipBean.ListBean, SalesSlipDetailsBean): with its delivery notes. */
    private static JsonObject slipView(JsonObject slip) {
        JsonObject view = slip.deepCopy();
        view.add("invoiceList", MockServer.GSON.toJsonTree(invoicesOf(slip, SLIPS)));
        return view;
    }

    /** Whether the search text (under any of the keys the list and search screens send) is in the order. */
    private static boolean matches(JsonObject order, Call c) {
        for (String key : new String[]{"keyword", "orderCode", "customerName", "materialName"}) {
            String word = c.get(key);
            if (word != null && !word.isEmpty()) {
                boolean found = String.valueOf(text(order, "orderCode")).contains(word) || String.valueOf(text(order, "nickName")).contains(word)
                        || String.valueOf(text(order, "customerName")).contains(word);
                for (JsonElement line : lines(order)) {
                    found |= String.valueOf(text(line.getAsJsonObject(), "materialName")).contains(word)
                            || String.valueOf(text(line.getAsJsonObject(), "productName")).contains(word);
                }
                if (!found) {
                    return false;
                }
            }
        }
        return true;
    }

    private static JsonArray lines(JsonObject sheet) {
        return sheet.getAsJsonArray(sheet.has(ORDER_LINES) ? ORDER_LINES : SLIP_LINES);
    }

    private static JsonObject line(JsonObject sheet, String materialOrderId) {
        for (JsonElement line : lines(sheet)) {
            if (text(line.getAsJsonObject(), "materialOrderId").equals(materialOrderId)) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /** The shop's orders of one type (mall, inquiry, sample) in one status tab (none: all; 20: exceptions), newest first. */
    private static String orderList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : state.rows(ORDERS, "shopId", c.get("shopId"))) {
            boolean inTab = c.get("status") == null || c.get("status").equals("-1")
                    || (c.get("status").equals("20") ? order.get("exception").getAsInt() == 1 : c.get("status").equals(text(order, "status")));
            if ((c.get("type") == null || c.get("type").equals(text(order, "type"))) && inTab && matches(order, c)) {
                rows.add(orderView(order));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
        return success(listOf(page(rows, c)));
    }

    /** Confirming moves an order on to payment; a sample order (type 3) has nothing to pay and goes to handling. */
    private static String confirm(JsonObject order) {
        if (status(order) != 0) {
            return error("订单状态已变更，请刷新");
        }
        order.addProperty("status", order.get("type").getAsInt() == 3 ? 2 : 1);
        order.addProperty("confirmTime", now());
        return success(null);
    }

    private static String modifyPrice(JsonObject order, Call c) {
        if (status(order) != 0) {
            return error("订单已确认，不能修改价格");
        }
        order.addProperty("orderAmount", Double.valueOf(c.get("orderAmount")));
        order.addProperty("freight", Double.valueOf(c.get("freight")));
        return success(null);
    }

    /** Closes an order not yet paid (status 0 or 1, closed 7) or a slip not yet invoiced (status 1, closed 5). */
    private static String close(JsonObject sheet, Call c, String table) {
        boolean open = table.equals(ORDERS) ? status(sheet) <= 1 : status(sheet) == 1;
        if (!open) {
            return error("当前状态不能关闭");
        }
        sheet.addProperty("status", table.equals(ORDERS) ? 7 : 5);
        sheet.addProperty("cancelReason", c.get("cancelReason"));
        sheet.addProperty("closeTime", now());
        return success(null);
    }

    /** The seller accepts (status 1) or refuses (status 2, with a reason) the buyer's exception. */
    private static String solveException(JsonObject order, Call c) {
        if (order.get("exception").getAsInt() != 1 || !"0".equals(text(order, "exStatus"))) {
            return error("该异常已处理");
        }
        order.addProperty("exStatus", c.get("status"));
        order.addProperty("refuseReason", c.get("refuseReason"));
        order.addProperty("handleTime", now());
        return success(null);
    }

    /** Relates a product's spec (table "products") to an order line, or with no productId undoes it. */
    private static String relate(JsonObject order, Call c) {
        JsonObject line = line(order, c.get("materialOrderId"));
        if (line == null) {
            return error("订单商品不存在");
        }
        JsonObject product = state.find("products", "id", c.get("productId"));
        JsonObject spec = null;
        for (JsonElement s : product == null ? new JsonArray() : product.getAsJsonArray("specs")) {
            spec = c.get("specsId").equals(text(s.getAsJsonObject(), "id")) ? s.getAsJsonObject() : spec;
        }
        line.addProperty("productId", c.get("productId") == null ? 0 : Integer.parseInt(c.get("productId")));
        line.addProperty("specsId", c.get("specsId") == null ? 0 : Integer.parseInt(c.get("specsId")));
        line.addProperty("productName", product == null ? "" : text(product, "name"));
        line.addProperty("image", product == null ? "" : text(product, "image"));
        line.addProperty("specsName", spec == null ? "" : text(product, "optionalAttribute"));
        line.addProperty("specsValue", spec == null ? "" : text(spec, "attributeValue"));
        return success(null);
    }

    /** Rating the buyer finishes an order that waits for it (status 5 to 6). */
    private static String evaluate(JsonObject order, Call c) {
        if (status(order) != 5) {
            return error("该订单不能评价");
        }
        JsonObject evaluation = c.json.getAsJsonObject().deepCopy();
        evaluation.addProperty("createTime", now());
        state.table("evaluations").add(evaluation);
        order.addProperty("status", 6);
        order.addProperty("finishTime", now());
        return success(null);
    }

    /** The chat peer's orders at this shop, for the chat's "send an order" picker. */
    private static String buyerOrders(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : state.rows(ORDERS, "userCode", c.get("userCode"))) {
            if (c.get("shopId").equals(text(order, "shopId"))) {
                rows.add(order);
            }
        }
        return success(page(rows, c));
    }

    /**
     * A delivery note for part or all of what is still undelivered (noCount) of each line. When nothing is left
     * the order goes to "send out" (3; a slip to 2); otherwise it stays and becomes a batch order. Replies the note's id.
     */
    private static String addInvoice(Call c, String table) {
        JsonObject sheet = state.find(table, "orderId", c.get("orderId"));
        if (sheet == null) {
            return error("订单不存在");
        }
        if (status(sheet) != (table.equals(ORDERS) ? 2 : 1)) {
            return error("当前状态不能创建发货单");
        }
        JsonArray products = c.json.getAsJsonObject().getAsJsonArray(table.equals(ORDERS) ? "materialInvoiceList" : "productList");
        if (products == null || products.size() == 0) {
            return error("请填写发货数量");
        }
        for (JsonElement p : products) {
            JsonObject line = line(sheet, text(p.getAsJsonObject(), "materialOrderId"));
            if (line == null || Double.parseDouble(text(p.getAsJsonObject(), "quantity")) > line.get("noCount").getAsInt()) {
                return error("不能大于未发总数量");
            }
        }
        JsonObject invoice = new JsonObject();
        int id = state.newId();
        invoice.addProperty("id", id);
        invoice.addProperty("type", table.equals(ORDERS) ? 1 : 2);
        invoice.addProperty("orderId", sheet.get("orderId").getAsInt());
        invoice.addProperty("shopId", sheet.get("shopId").getAsInt());
        invoice.addProperty("status", "0");
        invoice.addProperty("createTime", now());
        invoice.addProperty("logisticsName", "");
        invoice.addProperty("logisticsCode", "");
        invoice.addProperty("remark", "");
        JsonArray invoiceProducts = new JsonArray();
        boolean left = false;
        for (JsonElement p : products) {
            JsonObject product = p.getAsJsonObject().deepCopy();
            JsonObject line = line(sheet, text(product, "materialOrderId"));
            int quantity = (int) Double.parseDouble(text(product, "quantity"));
            line.addProperty("noCount", line.get("noCount").getAsInt() - quantity);
            line.addProperty("yesCount", line.get("yesCount").getAsInt() + quantity);
            product.addProperty("id", state.newId());
            product.addProperty("invoiceId", id);
            product.addProperty("shopId", sheet.get("shopId").getAsInt());
            invoiceProducts.add(product);
        }
        for (JsonElement line : lines(sheet)) {
            left |= line.getAsJsonObject().get("noCount").getAsInt() > 0;
        }
        invoice.add("invoiceProducts", invoiceProducts);
        state.table(INVOICES).add(invoice);
        if (left || "1".equals(c.get("isBatch"))) {
            sheet.addProperty("isBatch", 1);
        }
        if (!left) {
            sheet.addProperty("status", table.equals(ORDERS) ? 3 : 2);
            sheet.addProperty("handleTime", now());
        }
        return success(id);
    }

    private static JsonObject invoiceOf(Call c, String table) {
        JsonObject invoice = state.find(INVOICES, "id", c.get("id"));
        return invoice == null || !text(invoice, "type").equals(table.equals(ORDERS) ? "1" : "2") ? null : invoice;
    }

    /** A delivery note with its order's (or slip's) buyer, address and times (InvoiceDetailsBean, PurchaseOrderDetailsBean). */
    private static String invoiceDetail(Call c, String table) {
        JsonObject invoice = invoiceOf(c, table);
        if (invoice == null) {
            return error("发货单不存在");
        }
        JsonObject sheet = state.find(table, "orderId", text(invoice, "orderId"));
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"orderId", "orderCode", "createTime", "userCode", "nickName", "customerName", "buyerIdentity", "isAuthUser",
                "consigneeName", "consigneePhone", "consigneeProvince", "consigneeCity", "consigneeArea", "consigneeAddress",
                "invoiceType", "invoiceRise", "creditCode", "isBatch", "type"}) {
            if (sheet.has(key)) {
                detail.add(key, sheet.get(key));
            }
        }
        if (table.equals(SLIPS)) {
            // a slip holds its customer's name only; the note's screen shows the buyer's nickName
            detail.add("nickName", sheet.get("customerName"));
        }
        detail.addProperty("payTime", time(sheet, "payTime"));
        detail.addProperty("confirmTime", time(sheet, "confirmTime"));
        detail.addProperty("shopId", invoice.get("shopId").getAsInt());
        detail.addProperty("invoiceId", invoice.get("id").getAsInt());
        detail.addProperty("invoiceStatus", text(invoice, "status"));
        detail.addProperty("status", invoice.get("status").getAsInt());
        detail.add("invoiceCreateTime", invoice.get("createTime"));
        detail.addProperty("outstockTime", time(invoice, "outstockTime"));
        detail.addProperty("invoiceOutstockTime", time(invoice, "outstockTime"));
        detail.addProperty("receiveTime", time(invoice, "receiveTime"));
        detail.addProperty("invoiceReceiveTime", time(invoice, "receiveTime"));
        for (String key : new String[]{"logisticsName", "logisticsCode", "remark"}) {
            detail.add(key, invoice.get(key));
        }
        detail.add("productList", invoice.get("invoiceProducts"));
        return success(detail);
    }

    /**
     * Sends a delivery note out (with logistics or a remark). When every note of the order is out and nothing is
     * left to deliver, the order waits for the buyer's receipt (4) and a slip is done (4).
     */
    private static String outStock(Call c, String table) {
        JsonObject invoice = invoiceOf(c, table);
        if (invoice == null) {
            return error("发货单不存在");
        }
        if (!"0".equals(text(invoice, "status"))) {
            return error("该发货单已出库");
        }
        invoice.addProperty("status", "1");
        invoice.addProperty("outstockTime", now());
        for (String key : new String[]{"logisticsName", "logisticsCode", "remark"}) {
            invoice.addProperty(key, c.get(key) == null ? "" : c.get(key));
        }
        JsonObject sheet = state.find(table, "orderId", text(invoice, "orderId"));
        for (JsonElement p : invoice.getAsJsonArray("invoiceProducts")) {
            JsonObject line = line(sheet, text(p.getAsJsonObject(), "materialOrderId"));
            if (line != null && text(line, "specsId") != null) {
                PurchaseApi.addStock(text(line, "specsId"), -(int) Double.parseDouble(text(p.getAsJsonObject(), "quantity")));
            }
        }
        boolean done = true;
        for (JsonElement line : lines(sheet)) {
            done &= line.getAsJsonObject().get("noCount").getAsInt() == 0;
        }
        for (JsonObject other : invoicesOf(sheet, table)) {
            done &= !"0".equals(text(other, "status"));
        }
        if (done) {
            sheet.addProperty("status", 4);
            sheet.addProperty("outstockTime", now());
            if (table.equals(SLIPS)) {
                sheet.addProperty("finishTime", now());
            }
        }
        return success(null);
    }

    /** The stock screen's outbound list: every delivery note sent out, of orders (type 1) and slips (type 2). */
    private static String outboundList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject invoice : state.rows(INVOICES, "shopId", c.get("shopId"))) {
            JsonObject sheet = state.find(text(invoice, "type").equals("1") ? ORDERS : SLIPS, "orderId", text(invoice, "orderId"));
            if (!"0".equals(text(invoice, "status")) && matches(sheet, c)) {
                JsonObject row = new JsonObject();
                row.add("invoiceId", invoice.get("id"));
                row.add("orderId", invoice.get("orderId"));
                row.add("type", invoice.get("type"));
                row.addProperty("status", invoice.get("status").getAsInt());
                row.add("invoiceStatus", invoice.get("status"));
                row.add("orderCode", sheet.get("orderCode"));
                row.add("customerName", sheet.has("customerName") ? sheet.get("customerName") : sheet.get("nickName"));
                row.add("createTime", invoice.get("createTime"));
                row.addProperty("outstockTime", time(invoice, "outstockTime"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
        return success(listOf(page(rows, c)));
    }

    /** The shop's sales slips in one status tab (none: all), newest first. */
    private static String slipList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject slip : state.rows(SLIPS, "shopId", c.get("shopId"))) {
            if ((c.get("status") == null || c.get("status").equals(text(slip, "status"))) && matches(slip, c)) {
                rows.add(slipView(slip));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("modifyTime").getAsLong()).reversed());
        return success(listOf(page(rows, c)));
    }

    /**
     * Adds a slip (no orderId) or rewrites one still to handle: customer, sale time ("yyyy-MM-dd HH:mm"), note,
     * amounts, and its products (each line gets an id; what is left to deliver is its quantity less what went out).
     */
    private static String saveSlip(Call c) throws ParseException {
        JsonObject slip;
        if (c.get("orderId") == null) {
            slip = new JsonObject();
            int id = state.newId();
            slip.addProperty("orderId", id);
            slip.addProperty("orderCode", "XS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            slip.addProperty("shopId", Integer.valueOf(c.get("shopId")));
            slip.addProperty("status", 1);
            slip.addProperty("isBatch", 0);
            slip.addProperty("exception", 0);
            slip.addProperty("exStatus", 0);
            state.table(SLIPS).add(slip);
        } else {
            slip = state.find(SLIPS, "orderId", c.get("orderId"));
            if (slip == null || status(slip) != 1) {
                return error(slip == null ? "销售单不存在" : "当前状态不能修改");
            }
        }
        for (String key : new String[]{"customerName", "consigneeName", "consigneePhone", "consigneeAddress", "orderNote"}) {
            slip.addProperty(key, c.get(key));
        }
        for (String key : new String[]{"totalAmount", "discountAmount", "orderAmount"}) {
            slip.addProperty(key, c.get(key) == null ? 0 : Double.parseDouble(c.get(key)));
        }
        slip.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(c.get("createTime")).getTime());
        slip.addProperty("modifyTime", now());
        JsonArray lines = new JsonArray();
        for (JsonElement p : c.json.getAsJsonObject().getAsJsonArray("products")) {
            JsonObject line = p.getAsJsonObject().deepCopy();
            JsonObject old = line.has("materialOrderId") && slip.has(SLIP_LINES) ? line(slip, text(line, "materialOrderId")) : null;
            int yes = old == null ? 0 : old.get("yesCount").getAsInt();
            if (old == null) {
                line.addProperty("materialOrderId", state.newId());
            }
            line.addProperty("yesCount", yes);
            line.addProperty("noCount", (int) Double.parseDouble(text(line, "quantity")) - yes);
            lines.add(line);
        }
        slip.add(SLIP_LINES, lines);
        return success(null);
    }

    private static String deleteLine(JsonObject slip, Call c) {
        JsonObject line = line(slip, c.get("materialOrderId"));
        if (status(slip) != 1 || line == null) {
            return error("不能删除该商品");
        }
        lines(slip).remove(line);
        return success(null);
    }
}
