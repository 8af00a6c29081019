package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The backend replacement's order and sales slip rules, through HTTP as the app calls them. */
public class OrderApiTest extends ServerTest {
    /** The order (or slip) ids in one status tab. */
    private static List<Integer> tab(String path, String type, int status) throws IOException {
        List<Integer> ids = new ArrayList<>();
        JsonObject reply = post(path, "{\"shopId\":\"1\"," + type + "\"status\":" + status + ",\"start\":0}");
        for (JsonElement row : reply.getAsJsonObject("data").getAsJsonArray("list")) {
            ids.add(row.getAsJsonObject().get("orderId").getAsInt());
        }
        return ids;
    }

    private static int status(int orderId) throws IOException {
        return post("materialOrderSheet/detail", "{\"shopId\":\"1\",\"orderId\":\"" + orderId + "\"}").getAsJsonObject("data").get("status").getAsInt();
    }

    @Test
    public void confirmAndCloseChangeTheTab() throws IOException {
        String list = "materialOrderSheet/orderListForApp";
        assertEquals(true, tab(list, "\"type\":1,", 0).contains(1));

        post("materialOrderSheet/confirmSheet", "{\"shopId\":\"1\",\"orderId\":\"1\"}");
        assertEquals(false, tab(list, "\"type\":1,", 0).contains(1));
        assertEquals(true, tab(list, "\"type\":1,", 1).contains(1));

        post("materialOrderSheet/closeSheet", "{\"shopId\":1,\"orderId\":1,\"cancelReason\":\"买家联系不上\"}");
        assertEquals(true, tab(list, "\"type\":1,", 7).contains(1));
    }

    @Test
    public void invoiceThenOutStockMovesTheOrderOn() throws IOException {
        JsonObject reply = post("materialInvoice/add", "{\"shopId\":1,\"orderId\":2,\"isBatch\":0,\"materialInvoiceList\":"
                + "[{\"productId\":102,\"specsId\":203,\"quantity\":\"5\",\"materialOrderId\":2,\"noCount\":5}]}");
        assertEquals(3, status(2));

        post("materialInvoice/outStock", "{\"shopId\":1,\"orderId\":2,\"id\":" + reply.get("data").getAsInt() + ",\"logisticsName\":\"顺丰速运\",\"logisticsCode\":\"SF1\"}");
        assertEquals(4, status(2));
    }

    @Test
    public void closedSalesSlipShowsInTheClosedTab() throws IOException {
        String list = "materialOrderSheetOffline/orderList";
        post("materialOrderSheetOffline/add", "{\"shopId\":1,\"customerName\":\"客户A\",\"consigneeName\":\"张三\",\"consigneePhone\":\"13900000009\","
                + "\"consigneeAddress\":\"北京市\",\"createTime\":\"2024-01-10 09:00\",\"totalAmount\":\"100\",\"discountAmount\":\"10\",\"orderAmount\":\"90\","
                + "\"products\":[{\"productId\":1,\"specsId\":11,\"productName\":\"水泥\",\"quantity\":\"4\",\"unitPrice\":25.0,\"totalPrice\":\"100\"}]}");
        int slip = tab(list, "", 1).get(0);

        post("materialOrderSheetOffline/closeSheet", "{\"shopId\":1,\"orderId\":" + slip + ",\"cancelReason\":\"客户取消\"}");
        assertEquals(false, tab(list, "", 1).contains(slip));
        assertEquals(true, tab(list, "", 5).contains(slip));
    }
}
