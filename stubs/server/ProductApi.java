// Stand-in for the app's backend: the product endpoints (publish, edit, review and shelf state, lists by
// status tab, sort, search and group, batch changes, stock of specs, the HTML description page), the
// shop's product groups, and the platform's categories, their attributes and the units (from the seed).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import static server.MockServer.error;
import static server.MockServer.state;
import static server.MockServer.success;
import static server.State.text;

class ProductApi {
    /** Rows per page; the app sends the page index as start. */

    static void addRoutes(Map<String, MockServer.Handler> routes) {
        routes.put("product/add", ProductApi::add);
        routes.put("product/update", ProductApi::update);
        routes.put("product/updateByStatus", ProductApi::updateByStatus);
        routes.put("product/list", ProductApi::list);
        routes.put("product/listBySearch", ProductApi::listBySearch);
        routes.put("product/deleteProd", c -> state.table("products").remove(state.find("products", "id", c.get("id"))) ? success(null) : error("商品不存在"));
        routes.put("product/detail", c -> state.find("products", "id", c.get("id")) == null ? error("商品不存在") : success(detail(state.find("products", "id", c.get("id")))));
        routes.put("product/updateBatchByType", ProductApi::updateBatchByType);
        routes.put("product/updateSpecsBatch", ProductApi::updateSpecsBatch);
        routes.put("product/listForOrder", ProductApi::listForOrder);
        routes.put("material/validateNameByShopId", ProductApi::validateName);
        routes.put("productDetail/detailForHtml", ProductApi::detailForHtml);
        routes.put("productGroup/productGroupList", ProductApi::groupList);
        routes.put("productGroup/update", ProductApi::updateGroups);
        routes.put("productGroup/delete", ProductApi::deleteGroup);
        routes.put("classification/oneList", c -> success(state.rows("categories", "parentId", "0")));
        routes.put("classification/twoList", c -> success(state.rows("categories", "parentId", c.get("id"))));
        routes.put("classification/threeList", c -> success(state.rows("categories", "parentId", c.get("id"))));
        routes.put("classificationAttr/attrByclassId", c -> success(state.rows("attributes", "classId", c.get("id"))));
        routes.put("unit/list", ProductApi::units);
    }

    /** A published (or copied) product waits for the platform's review (auditing "1") and has never been on the shelf (status "-1"). */
    private static String add(Call c) {
        JsonObject product = c.json.getAsJsonObject().deepCopy();
        product.addProperty("id", state.newId());
        product.addProperty("status", "-1");
        product.addProperty("auditing", "1");
        product.addProperty("allSale", 0);
        product.addProperty("browseNum", 0);
        product.addProperty("createTime", System.currentTimeMillis());
        for (JsonElement spec : product.getAsJsonArray("specs")) {
            // A copy still carries the specs' ids of the product it was copied from.
            spec.getAsJsonObject().remove("id");
        }
        store(product);
        state.table("products").add(product);
        return success(null);
    }

    /** The edited product replaces the stored one (its specs too) and goes back to review. */
    private static String update(Call c) {
        JsonObject product = state.find("products", "id", c.get("id"));
        if (product == null) {
            return error("商品不存在");
        }
        for (Entry<String, JsonElement> e : c.json.getAsJsonObject().entrySet()) {
            product.add(e.getKey(), e.getValue());
        }
        product.addProperty("auditing", "1");
        product.addProperty("modifyTime", System.currentTimeMillis());
        store(product);
        return success(null);
    }

    /** Gives new specs an id and keeps what the lists show: category names, price range and stock. */
    private static void store(JsonObject product) {
        product.remove("deleteIds");
        JsonObject three = state.find("categories", "id", text(product, "threeId"));
        if (three != null) {
            JsonObject two = state.find("categories", "id", text(three, "parentId"));
            JsonObject one = state.find("categories", "id", text(two, "parentId"));
            product.addProperty("threeName", text(three, "name"));
            product.addProperty("twoId", text(two, "id"));
            product.addProperty("twoName", text(two, "name"));
            product.addProperty("oneId", text(one, "id"));
            product.addProperty("oneName", text(one, "name"));
        }
        for (JsonElement spec : product.getAsJsonArray("specs")) {
            if (text(spec.getAsJsonObject(), "id") == null) {
                spec.getAsJsonObject().addProperty("id", state.newId());
            }
        }
        sumUp(product);
    }

    /** Price range from the specs' prices, else from the price tiers; stock summed over the specs. */
    private static void sumUp(JsonObject product) {
        List<Double> prices = new ArrayList<>();
        long stock = 0;
        for (JsonElement spec : product.getAsJsonArray("specs")) {
            String price = text(spec.getAsJsonObject(), "price");
            if (price != null && !price.isEmpty()) {
                prices.add(Double.valueOf(price));
            }
            String count = text(spec.getAsJsonObject(), "stock");
            stock += count == null || count.isEmpty() ? 0 : Long.parseLong(count);
        }
        if (prices.isEmpty() && product.has("intervalPrice")) {
            for (JsonElement tier : product.getAsJsonArray("intervalPrice")) {
                prices.add(Double.valueOf(text(tier.getAsJsonObject(), "price")));
            }
        }
        product.addProperty("minPrice", prices.isEmpty() ? 0 : prices.stream().min(Double::compare).get());
        product.addProperty("maxPrice", prices.isEmpty() ? 0 : prices.stream().max(Double::compare).get());
        product.addProperty("sumStock", stock);
        product.addProperty("stock", stock);
    }

    /** The stored product with its group's name and, for the material screens, its category, unit and place. */
    static JsonObject detail(JsonObject product) {
        JsonObject detail = product.deepCopy();
        JsonObject group = group(text(product, "groupId"));
        detail.addProperty("groupName", group == null ? "" : text(group, "name"));
        detail.addProperty("firstClassificationName", text(product, "oneName"));
        detail.addProperty("secondClassificationName", text(product, "twoName"));
        detail.addProperty("unit", unit(product));
        detail.addProperty("address", text(product, "province") + text(product, "city"));
        return detail;
    }

    /** The value of the product's "单位" attribute. */
    private static String unit(JsonObject product) {
        if (product.has("mustAttribute")) {
            for (JsonElement attribute : product.getAsJsonArray("mustAttribute")) {
                if ("单位".equals(text(attribute.getAsJsonObject(), "key"))) {
                    return text(attribute.getAsJsonObject(), "value");
                }
            }
        }
        return "";
    }

    private static String updateByStatus(Call c) {
        JsonObject product = state.find("products", "id", c.get("id"));
        if (product == null) {
            return error("商品不存在");
        }
        product.addProperty("status", c.get("status"));
        return success(null);
    }

    /**
     * One status tab (type 1 on the shelf, 2 off the shelf, 3 in review, 4 approved, 5 rejected),
     * sorted (sort 1/2 stock high/low first, 3/4 sales high/low first, else newest first), one page.
     */
    private static String list(Call c) {
        String type = c.get("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : state.rows("products", "shopId", c.get("shopId"))) {
            String status = text(product, "status");
            String auditing = text(product, "auditing");
            boolean approved = "3".equals(auditing);
            if ("1".equals(type) && approved && "1".equals(status)
                    || "2".equals(type) && approved && "0".equals(status)
                    || "3".equals(type) && "1".equals(auditing)
                    || "4".equals(type) && approved
                    || "5".equals(type) && "2".equals(auditing)) {
                rows.add(product);
            }
        }
        String sort = String.valueOf(c.get("sort"));
        Comparator<JsonObject> order = Comparator.comparingLong(p -> -p.get("createTime").getAsLong());
        if (sort.equals("1") || sort.equals("2")) {
            order = Comparator.comparingLong(p -> p.get("sumStock").getAsLong());
        } else if (sort.equals("3") || sort.equals("4")) {
            order = Comparator.comparingLong(p -> p.get("allSale").getAsLong());
        }
        rows.sort(sort.equals("1") || sort.equals("3") ? order.reversed() : order);
        return detailPage(rows, c);
    }

    /** The shop's products whose name holds the keyword, in every state. */
    private static String listBySearch(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : state.rows("products", "shopId", c.get("shopId"))) {
            if (text(product, "name").contains(c.get("keyword"))) {
                rows.add(product);
            }
        }
        rows.sort(Comparator.comparingLong(p -> -p.get("createTime").getAsLong()));
        return detailPage(rows, c);
    }

    /** ProductListBean: the count of all matching rows and the rows of page start. */
    private static String detailPage(List<JsonObject> rows, Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject row : MockServer.page(rows, c)) {
            list.add(detail(row));
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", rows.size());
        page.add("list", list);
        return success(page);
    }

    /** Several products at once: type 1 into group groupId, 2 onto the shelf, 3 off the shelf, 4 deleted. */
    private static String updateBatchByType(Call c) {
        for (JsonElement id : new JsonParser().parse(c.get("list")).getAsJsonArray()) {
            JsonObject product = state.find("products", "id", id.getAsString());
            if (product == null) {
                continue;
            }
            switch (c.get("type")) {
                case "1":
                    product.addProperty("groupId", Integer.valueOf(c.get("groupId")));
                    break;
                case "2":
                    product.addProperty("status", "1");
                    break;
                case "3":
                    product.addProperty("status", "0");
                    break;
                case "4":
                    state.table("products").remove(product);
                    break;
            }
        }
        return success(null);
    }

    /** New price, stock and safe stock of specs, each found by its id. */
    private static String updateSpecsBatch(Call c) {
        for (JsonElement sent : c.json.getAsJsonArray()) {
            String id = text(sent.getAsJsonObject(), "id");
            for (JsonObject product : state.table("products")) {
                for (JsonElement spec : product.getAsJsonArray("specs")) {
                    if (id != null && id.equals(text(spec.getAsJsonObject(), "id"))) {
                        for (Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet()) {
                            spec.getAsJsonObject().add(e.getKey(), e.getValue());
                        }
                        sumUp(product);
                    }
                }
            }
        }
        return success(null);
    }

    /** One row per spec of the shop's products (of group groupId, with name holding name), for order, slip and sheet lines. */
    private static String listForOrder(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : state.rows("products", "shopId", c.get("shopId"))) {
            if ((c.get("groupId") == null || c.get("groupId").equals(text(product, "groupId")))
                    && (c.get("name") == null || text(product, "name").contains(c.get("name")))) {
                for (JsonElement element : product.getAsJsonArray("specs")) {
                    JsonObject spec = element.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("productId", product.get("id").getAsInt());
                    row.addProperty("specsId", spec.get("id").getAsInt());
                    row.addProperty("name", text(product, "name"));
                    row.addProperty("image", text(product, "image"));
                    row.addProperty("specsName", text(product, "optionalAttribute"));
                    row.addProperty("specsValue", text(spec, "attributeValue"));
                    row.addProperty("unitPrice", text(spec, "price") == null || text(spec, "price").isEmpty() ? product.get("minPrice").getAsDouble() : Double.parseDouble(text(spec, "price")));
                    row.addProperty("stock", Integer.valueOf(text(spec, "stock")));
                    row.addProperty("unit", unit(product));
                    rows.add(row);
                }
            }
        }
        JsonObject page = new JsonObject();
        page.add("list", MockServer.GSON.toJsonTree(MockServer.page(rows, c)));
        return success(page);
    }

    /** "error" when another product of the shop has the name. */
    private static String validateName(Call c) {
        for (JsonObject product : state.rows("products", "shopId", c.get("shopId"))) {
            if (text(product, "name").equals(c.get("name")) && !text(product, "id").equals(c.get("id"))) {
                return error("该商品名称已存在");
            }
        }
        return success(null);
    }

    /** The product's description as the page the details screen shows in its web view. */
    private static String detailForHtml(Call c) {
        JsonObject product = state.find("products", "id", c.get("id"));
        String description = product == null || text(product, "description") == null ? "" : text(product, "description");
        return "<html><head><meta charset=\"UTF-8\"></head><body><p>"
                + description.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>")
                + "</p></body></html>";
    }

    /** The shop's groups in their order, each with its sub-groups (childList, never null). */
    private static String groupList(Call c) {
        List<JsonObject> groups = state.rows("productGroups", "shopId", c.get("shopId"));
        groups.sort(Comparator.comparingInt(g -> g.get("sort").getAsInt()));
        return success(groups);
    }

    /** A group or sub-group by id. */
    private static JsonObject group(String id) {
        for (JsonObject group : state.table("productGroups")) {
            if (text(group, "id").equals(id)) {
                return group;
            }
            for (JsonElement child : group.getAsJsonArray("childList")) {
                if (text(child.getAsJsonObject(), "id").equals(id)) {
                    return child.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The whole tree as the management screen saves it: it replaces the shop's groups; rows without id are new. */
    private static String updateGroups(Call c) {
        List<JsonObject> groups = new ArrayList<>();
        String shopId = null;
        for (JsonElement sent : c.json.getAsJsonArray()) {
            JsonObject group = row(sent.getAsJsonObject());
            shopId = text(sent.getAsJsonObject(), "shopId");
            group.addProperty("shopId", Integer.valueOf(shopId));
            JsonArray children = new JsonArray();
            if (sent.getAsJsonObject().has("childList")) {
                for (JsonElement child : sent.getAsJsonObject().getAsJsonArray("childList")) {
                    children.add(row(child.getAsJsonObject()));
                }
            }
            group.add("childList", children);
            groups.add(group);
        }
        if (shopId != null) {
            state.table("productGroups").removeAll(state.rows("productGroups", "shopId", shopId));
            state.table("productGroups").addAll(groups);
        }
        return success(null);
    }

    private static JsonObject row(JsonObject sent) {
        JsonObject row = new JsonObject();
        row.addProperty("id", text(sent, "id") == null ? state.newId() : sent.get("id").getAsInt());
        row.addProperty("name", text(sent, "name"));
        row.addProperty("sort", sent.get("sort").getAsInt());
        row.addProperty("createTime", text(sent, "createTime") == null ? System.currentTimeMillis() : sent.get("createTime").getAsLong());
        return row;
    }

    /** Deletes a group with its sub-groups, or one sub-group. */
    private static String deleteGroup(Call c) {
        for (JsonObject group : state.rows("productGroups", "shopId", c.get("shopId"))) {
            if (text(group, "id").equals(c.get("id"))) {
                state.table("productGroups").remove(group);
                return success(null);
            }
            JsonArray children = group.getAsJsonArray("childList");
            for (int i = 0; i < children.size(); i++) {
                if (text(children.get(i).getAsJsonObject(), "id").equals(c.get("id"))) {
                    children.remove(i);
                    return success(null);
                }
            }
        }
        return error("分组不存在");
    }

    /** The unit names. */
    private static String units(Call c) {
        List<String> names = new ArrayList<>();
        for (JsonObject unit : state.table("units")) {
            names.add(text(unit, "name"));
        }
        return success(names);
    }
}
