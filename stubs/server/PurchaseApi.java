// Stand-in for the app's backend: purchasing and stock. Purchase sheets (add, edit, list by status,
// their lines, close, warehouse), the stock rows of the shop's product specs, the in-, out- and
// adjustment documents, and adjustment sheets (add, cancel). Warehousing a purchase and adding an
// adjustment change the specs' stock in table "products"; cancelling an adjustment takes it back.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.MockServer.error;
import static server.MockServer.state;
import static server.MockServer.success;
import static server.State.text;

class PurchaseApi {
    /** Rows in one page of a list; the app sends the page index as start (0 first). */

    static void addRoutes(Map<String, MockServer.Handler> routes) {
        routes.put("materialPurchaseSheet/add", PurchaseApi::savePurchase);
        routes.put("materialPurchaseSheet/update", PurchaseApi::savePurchase);
        routes.put("materialPurchaseSheet/detail", PurchaseApi::purchaseDetail);
        routes.put("materialPurchaseSheet/purchaseList", PurchaseApi::purchaseList);
        routes.put("materialPurchaseSheet/purchaseListForApp", PurchaseApi::purchaseList);
        routes.put("materialPurchaseSheet/detailList", PurchaseApi::purchaseLines);
        routes.put("materialPurchaseSheet/closeSheet", PurchaseApi::closePurchase);
        routes.put("materialPurchaseSheet/storageSheet", PurchaseApi::storePurchase);
        routes.put("materialPurchaseSheet/list", PurchaseApi::inStockList);
        routes.put("productSpecs/list", PurchaseApi::stockList);
        routes.put("materialAdjustSheet/list", PurchaseApi::adjustList);
        routes.put("materialAdjustSheet/detail", PurchaseApi::adjustDetail);
        routes.put("materialAdjustSheet/add", PurchaseApi::addAdjust);
        routes.put("materialAdjustSheet/cancelSheet", PurchaseApi::cancelAdjust);
    }

    /**
     * NewPurchaseBean -> a purchase sheet (status 1 to warehouse, 2 warehoused, 3 closed) with the
     * fields of PurchaseOrderDetailsBean; its products become the lines, each with hasStock 0.
     */
    private static String savePurchase(Call c) throws ParseException {
        JsonObject bean = c.json.getAsJsonObject();
        JsonObject sheet;
        if (c.get("purchaseId") == null) {
            if (state.find("shops", "id", c.get("shopId")) == null) {
                return error("店铺不存在");
            }
            sheet = new JsonObject();
            int id = state.newId();
            sheet.addProperty("purchaseId", id);
            sheet.addProperty("shopId", Integer.valueOf(c.get("shopId")));
            sheet.addProperty("purchaseCode", "CG" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            sheet.addProperty("status", 1);
            sheet.addProperty("isBatch", 0);
            sheet.addProperty("createTime", System.currentTimeMillis());
            state.table("purchases").add(sheet);
        } else {
            sheet = purchase(c);
            if (sheet == null) {
                return error("采购单不存在");
            }
            if (sheet.get("status").getAsInt() != 1) {
                return error("该采购单已入库或已关闭");
            }
        }
        for (String key : new String[]{"supplierName", "contacts", "mobile", "purchaseNote"}) {
            sheet.addProperty(key, c.get(key));
        }
        sheet.addProperty("purchaseTime", time(c.get("purchaseTime")));
        sheet.addProperty("toReceiveTime", time(c.get("toReceiveTime")));
        for (String key : new String[]{"totalAmount", "otherAmount", "purchaseAmount"}) {
            sheet.addProperty(key, number(c.get(key)));
        }
        sheet.addProperty("modifyTime", System.currentTimeMillis());
        JsonArray lines = new JsonArray();
        for (JsonElement product : array(bean, "products")) {
            JsonObject line = line(product.getAsJsonObject());
            if (!line.has("materialOrderId") || line.get("materialOrderId").isJsonNull()) {
                line.addProperty("materialOrderId", state.newId());
            }
            line.addProperty("hasStock", 0);
            lines.add(line);
        }
        sheet.add("productList", lines);
        return success(sheet.get("purchaseId"));
    }

    /** The shop's sheet named by purchaseId, or by orderId as PurchaseOrderDetailsActivity sends it. */
    private static JsonObject purchase(Call c) {
        JsonObject sheet = state.find("purchases", "purchaseId", c.get("purchaseId") != null ? c.get("purchaseId") : c.get("orderId"));
        return sheet != null && text(sheet, "shopId").equals(c.get("shopId")) ? sheet : null;
    }

    private static String purchaseDetail(Call c) {
        JsonObject sheet = purchase(c);
        return sheet == null ? error("采购单不存在") : success(sheet);
    }

    /** Sheets by status (none: all), newest first; keyword: purchase code, supplier or product name. */
    private static String purchaseList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sheet : newest(state.rows("purchases", "shopId", c.get("shopId")))) {
            if ((c.get("status") == null || c.get("status").equals(text(sheet, "status"))) && matches(sheet, c.get("keyword"))) {
                rows.add(sheet);
            }
        }
        return success(countedPage(rows, c));
    }

    /** The lines of the sheets not closed, each a PurchaseBean; status 1 not yet in, 2 in. */
    private static String purchaseLines(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sheet : newest(state.rows("purchases", "shopId", c.get("shopId")))) {
            int status = sheet.get("status").getAsInt();
            if (status == 3 || c.get("status") != null && !c.get("status").equals(String.valueOf(status))) {
                continue;
            }
            for (JsonElement e : array(sheet, "productList")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                if (!contains(c.get("name"), text(sheet, "purchaseCode"), text(sheet, "supplierName"), text(row, "productName"))) {
                    continue;
                }
                for (String key : new String[]{"purchaseId", "purchaseCode", "supplierName", "purchaseTime", "purchaseAmount", "status"}) {
                    row.add(key, sheet.get(key));
                }
                row.addProperty("totalPrice", number(text(row, "totalPrice")));
                rows.add(row);
            }
        }
        return success(countedPage(rows, c));
    }

    private static String closePurchase(Call c) {
        JsonObject sheet = purchase(c);
        if (sheet == null || sheet.get("status").getAsInt() != 1) {
            return error(sheet == null ? "采购单不存在" : "该采购单已入库或已关闭");
        }
        sheet.addProperty("status", 3);
        sheet.addProperty("closeTime", System.currentTimeMillis());
        return success(null);
    }

    /** Warehouses what is not yet in: each line's quantity less its hasStock goes onto its spec's stock. */
    private static String storePurchase(Call c) {
        JsonObject sheet = purchase(c);
        if (sheet == null || sheet.get("status").getAsInt() != 1) {
            return error(sheet == null ? "采购单不存在" : "该采购单已入库或已关闭");
        }
        for (JsonElement e : array(sheet, "productList")) {
            JsonObject line = e.getAsJsonObject();
            int quantity = count(text(line, "quantity"));
            addStock(text(line, "specsId"), quantity - count(text(line, "hasStock")));
            line.addProperty("hasStock", quantity);
        }
        sheet.addProperty("status", 2);
        sheet.addProperty("storageTime", System.currentTimeMillis());
        return success(null);
    }

    /** In-stock documents: the sheets to warehouse and warehoused (StockListBean, storageTime as text). */
    private static String inStockList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sheet : newest(state.rows("purchases", "shopId", c.get("shopId")))) {
            if (!"3".equals(text(sheet, "status")) && (c.get("status") == null || c.get("status").equals(text(sheet, "status")))
                    && matches(sheet, c.get("keyword"))) {
                JsonObject row = sheet.deepCopy();
                row.remove("productList");
                row.addProperty("storageTime", timeText(sheet.get("storageTime")));
                rows.add(row);
            }
        }
        return success(countedPage(rows, c));
    }

    /** One stock row per spec of the shop's products: stock, locked stock and safety stock. */
    private static String stockList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : state.rows("products", "shopId", c.get("shopId"))) {
            if ("1".equals(text(product, "del")) || !contains(c.get("name"), text(product, "name"))) {
                continue;
            }
            for (JsonElement e : array(product, "specs")) {
                JsonObject spec = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("productId", product.get("id"));
                row.add("specsId", spec.get("id"));
                row.addProperty("name", text(product, "name"));
                row.addProperty("image", text(product, "image") == null ? null : text(product, "image").split(",")[0]);
                row.addProperty("optionalAttribute", text(product, "optionalAttribute"));
                row.addProperty("attributeValue", text(spec, "attributeValue"));
                row.addProperty("unit", unit(product));
                row.addProperty("stock", count(text(spec, "stock")));
                row.addProperty("lockStock", count(text(spec, "lockStock")));
                row.addProperty("safeStock", count(text(spec, "safeStock")));
                rows.add(row);
            }
        }
        return success(countedPage(rows, c));
    }

    /** The product's unit: its own field, else its required attribute 单位. */
    private static String unit(JsonObject product) {
        if (text(product, "unit") != null) {
            return text(product, "unit");
        }
        for (JsonElement e : array(product, "mustAttribute")) {
            if ("单位".equals(text(e.getAsJsonObject(), "attributeName"))) {
                return text(e.getAsJsonObject(), "value");
            }
        }
        return null;
    }

    private static String adjustList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sheet : newest(state.rows("adjustSheets", "shopId", c.get("shopId")))) {
            if (contains(c.get("name"), text(sheet, "title"), text(sheet, "sheetCode")) || productNamed(sheet, c.get("name"))) {
                JsonObject row = sheet.deepCopy();
                row.remove("productList");
                rows.add(row);
            }
        }
        return success(countedPage(rows, c));
    }

    private static JsonObject adjustSheet(Call c) {
        JsonObject sheet = state.find("adjustSheets", "adjustId", c.get("adjustId"));
        return sheet != null && text(sheet, "shopId").equals(c.get("shopId")) ? sheet : null;
    }

    private static String adjustDetail(Call c) {
        JsonObject sheet = adjustSheet(c);
        return sheet == null ? error("调节单不存在") : success(sheet);
    }

    /** NewAdjustmentSheetBean: each line's quantity is the difference put onto its spec's stock; the line keeps the stock before. */
    private static String addAdjust(Call c) throws ParseException {
        if (state.find("shops", "id", c.get("shopId")) == null) {
            return error("店铺不存在");
        }
        JsonObject bean = c.json.getAsJsonObject();
        JsonObject sheet = new JsonObject();
        sheet.addProperty("adjustId", state.newId());
        sheet.addProperty("shopId", Integer.valueOf(c.get("shopId")));
        sheet.addProperty("title", c.get("title"));
        sheet.addProperty("sheetCode", c.get("sheetCode"));
        sheet.addProperty("remark", c.get("remark"));
        sheet.addProperty("adjustTime", time(c.get("adjustTime")));
        sheet.addProperty("createTime", System.currentTimeMillis());
        JsonArray lines = new JsonArray();
        for (JsonElement product : array(bean, "productList")) {
            JsonObject line = line(product.getAsJsonObject());
            JsonObject spec = spec(text(line, "specsId"));
            if (spec != null) {
                line.addProperty("stock", count(text(spec, "stock")));
            }
            addStock(text(line, "specsId"), count(text(line, "quantity")));
            lines.add(line);
        }
        sheet.add("productList", lines);
        state.table("adjustSheets").add(sheet);
        return success(sheet.get("adjustId"));
    }

    /** Takes each line's difference back off its spec's stock and drops the sheet. */
    private static String cancelAdjust(Call c) {
        JsonObject sheet = adjustSheet(c);
        if (sheet == null) {
            return error("调节单不存在");
        }
        for (JsonElement e : array(sheet, "productList")) {
            addStock(text(e.getAsJsonObject(), "specsId"), -count(text(e.getAsJsonObject(), "quantity")));
        }
        state.table("adjustSheets").remove(sheet);
        return success(null);
    }

    /** A product line as sent (MaterialOrderBean), with productName, specs and productUnit filled from its other names. */
    private static JsonObject line(JsonObject product) {
        JsonObject line = product.deepCopy();
        line.addProperty("productName", first(line, "productName", "name", "materialName"));
        String specs = first(line, "specs", "materialSpecs");
        line.addProperty("specs", specs != null || text(line, "specsName") == null ? specs : text(line, "specsName") + ":" + text(line, "specsValue"));
        line.addProperty("productUnit", first(line, "productUnit", "unit", "materialUnit"));
        return line;
    }

    /** The first of the fields that is not empty. */
    private static String first(JsonObject row, String... keys) {
        for (String key : keys) {
            if (text(row, key) != null && !text(row, key).isEmpty()) {
                return text(row, key);
            }
        }
        return null;
    }

    /** The spec (an element of a product's specs in table "products") with this id. */
    static JsonObject spec(String specsId) {
        for (JsonObject product : state.table("products")) {
            for (JsonElement e : array(product, "specs")) {
                if (specsId != null && specsId.equals(text(e.getAsJsonObject(), "id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Adds delta to the spec's stock, kept as text or number as the spec had it. */
    static void addStock(String specsId, int delta) {
        JsonObject spec = spec(specsId);
        if (spec != null) {
            int stock = count(text(spec, "stock")) + delta;
            if (spec.has("stock") && spec.get("stock").isJsonPrimitive() && spec.getAsJsonPrimitive("stock").isString()) {
                spec.addProperty("stock", String.valueOf(stock));
            } else {
                spec.addProperty("stock", stock);
            }
        }
    }

    private static boolean matches(JsonObject sheet, String keyword) {
        return contains(keyword, text(sheet, "purchaseCode"), text(sheet, "supplierName")) || productNamed(sheet, keyword);
    }

    private static boolean productNamed(JsonObject sheet, String keyword) {
        for (JsonElement e : array(sheet, "productList")) {
            if (contains(keyword, text(e.getAsJsonObject(), "productName"))) {
                return true;
            }
        }
        return false;
    }

    /** True when the keyword is empty or one of the texts holds it. */
    static boolean contains(String keyword, String... texts) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String text : texts) {
            if (text != null && text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray array(JsonObject row, String key) {
        return row.has(key) && row.get(key).isJsonArray() ? row.getAsJsonArray(key) : new JsonArray();
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** The page start (from 0) of the rows as {list, count}, count being all rows. */
    static JsonObject countedPage(List<JsonObject> rows, Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject row : MockServer.page(rows, c)) {
            list.add(row);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("count", rows.size());
        return page;
    }

    /** A quantity as a whole number; empty text is 0. */
    static int count(String text) {
        return text == null || text.trim().isEmpty() ? 0 : (int) Math.round(Double.parseDouble(text.trim()));
    }

    static double number(String text) {
        return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm" as the app sends times, in milliseconds. */
    static Long time(String text) throws ParseException {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return new SimpleDateFormat(text.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").parse(text).getTime();
    }

    /** A time as the list beans read it in text: milliseconds are written out, text stays. */
    static String timeText(JsonElement time) {
        if (time == null || time.isJsonNull()) {
            return null;
        }
        return time.getAsJsonPrimitive().isNumber()
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time.getAsLong())) : time.getAsString();
    }
}
