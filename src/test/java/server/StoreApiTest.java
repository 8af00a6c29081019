package server;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

/** The backend replacement's shop and message rules, through HTTP as the app calls them. */
public class StoreApiTest extends ServerTest {
    @Test
    public void newShopStaysUnderReview() throws IOException {
        String userCode = post("materialUserAccount/register", "{\"mobile\":\"13900000088\",\"password\":\"0123\",\"source\":\"1\"}")
                .getAsJsonObject("data").get("userCode").getAsString();
        post("materialShop/add", "{\"userCode\":\"" + userCode + "\",\"shopName\":\"新店\",\"classification\":\"1,2\",\"type\":\"1\"}");

        JsonObject shop = post("materialShop/queryMyShop", "{\"userCode\":\"" + userCode + "\",\"shopId\":\"-1\"}").getAsJsonObject("data");
        assertEquals("0", shop.get("status").getAsString());
        assertEquals("建筑材料,五金工具", shop.get("classification").getAsString());
        JsonObject user = post("materialUserAccount/personal", "{\"userCode\":\"" + userCode + "\"}").getAsJsonObject("data");
        assertEquals(0, user.get("shopStatus").getAsInt());
    }

    @Test
    public void msgCountCountsUnreadPerKind() throws IOException {
        JsonObject count = post("systemMsg/msgCount", "{\"toUserCode\":\"U10001\"}").getAsJsonObject("data");
        assertEquals(3, count.get("systemNum").getAsInt());
        assertEquals(3, count.get("inquiryNum").getAsInt());

        post("systemMsg/getNewMsg", "{\"toUserCode\":\"U10001\",\"start\":\"0\"}");
        count = post("systemMsg/msgCount", "{\"toUserCode\":\"U10001\"}").getAsJsonObject("data");
        assertEquals(0, count.get("systemNum").getAsInt());
        assertEquals(3, count.get("inquiryNum").getAsInt());
    }
}
