package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

/** The backend replacement's receivable tabs and customer import, through HTTP as the app calls them. */
public class CustomerApiTest extends ServerTest {
    @Test
    public void receivablesAreListedByCollectedTab() throws IOException {
        post("materialReceivable/add", "{\"shopId\":1,\"customerName\":\"测试客户\",\"amount\":\"50\",\"isReceive\":1,\"receiveTime\":1706745600000}");

        JsonArray uncollected = post("materialReceivable/list", "{\"shopId\":1,\"start\":0,\"status\":0,\"keyword\":\"\"}").getAsJsonObject("data").getAsJsonArray("list");
        JsonArray collected = post("materialReceivable/list", "{\"shopId\":1,\"start\":0,\"status\":1,\"keyword\":\"\"}").getAsJsonObject("data").getAsJsonArray("list");
        for (JsonElement row : uncollected) {
            assertEquals(0, row.getAsJsonObject().get("isReceive").getAsInt());
        }
        for (JsonElement row : collected) {
            assertEquals(1, row.getAsJsonObject().get("isReceive").getAsInt());
        }
        assertEquals("测试客户", collected.get(0).getAsJsonObject().get("customerName").getAsString());
        assertEquals(MockServer.state.table("receivables").size(), uncollected.size() + collected.size());
    }

    @Test
    public void importFindsTheBuyerOfAnExistingOrderCodeOnly() throws IOException {
        JsonArray found = post("sellerCustomer/queryOrderCodeByShopId?shopId=1&userCode=U10001&orderCode=DD20240105001", "").getAsJsonArray("data");
        assertEquals(1, found.size());
        assertEquals("李四", found.get(0).getAsJsonObject().get("customerName").getAsString());

        assertEquals(0, post("sellerCustomer/queryOrderCodeByShopId?shopId=1&userCode=U10001&orderCode=DD00000000000", "").getAsJsonArray("data").size());
    }
}
