package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

/** The backend replacement's stock rules: warehousing and adjustments change the specs' stock. */
public class PurchaseApiTest extends ServerTest {
    @BeforeClass
    public static void addProduct() {
        MockServer.state.table("products").add(new JsonParser().parse("{\"id\": 501, \"shopId\": 1, \"name\": \"测试水泥\", \"del\": 0,"
                + " \"specs\": [{\"id\": 9001, \"attributeValue\": \"42.5\", \"stock\": \"5\", \"safeStock\": \"2\"}]}").getAsJsonObject());
    }

    private static int stock() throws IOException {
        JsonObject row = post("productSpecs/list", "{\"shopId\":1,\"start\":0,\"name\":\"测试水泥\"}").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        return row.get("stock").getAsInt();
    }

    @Test
    public void warehousingAddsWhatIsNotYetIn() throws IOException {
        JsonObject reply = post("materialPurchaseSheet/add", "{\"shopId\":1,\"supplierName\":\"华北水泥厂\",\"purchaseTime\":\"2024-01-10 09:00:00\","
                + "\"toReceiveTime\":\"2024-01-12 09:00:00\",\"totalAmount\":\"4000\",\"otherAmount\":\"0\",\"purchaseAmount\":\"4000\","
                + "\"products\":[{\"productId\":501,\"specsId\":9001,\"name\":\"测试水泥\",\"quantity\":\"10\",\"unitPrice\":400.0,\"totalPrice\":\"4000\"}]}");
        String purchase = "{\"shopId\":1,\"purchaseId\":" + reply.get("data").getAsInt() + "}";

        assertEquals("success", post("materialPurchaseSheet/storageSheet", purchase).get("result").getAsString());
        assertEquals(15, stock());
        assertEquals("error", post("materialPurchaseSheet/storageSheet", purchase).get("result").getAsString());
        assertEquals(15, stock());
        assertEquals(2, post("materialPurchaseSheet/detail", purchase).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void cancellingAnAdjustmentRestoresStock() throws IOException {
        int before = stock();
        JsonObject reply = post("materialAdjustSheet/add", "{\"shopId\":1,\"title\":\"盘点\",\"adjustTime\":\"2024-01-15 10:00:00\","
                + "\"productList\":[{\"productId\":501,\"specsId\":9001,\"productName\":\"测试水泥\",\"quantity\":\"-3\"}]}");
        assertEquals(before - 3, stock());

        post("materialAdjustSheet/cancelSheet", "{\"shopId\":1,\"adjustId\":" + reply.get("data").getAsInt() + "}");
        assertEquals(before, stock());
    }
}
