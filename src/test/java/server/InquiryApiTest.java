package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The backend replacement's quote rule, through HTTP as the app calls it. */
public class InquiryApiTest extends ServerTest {
    private static List<Integer> tab(int isQuote) throws IOException {
        List<Integer> ids = new ArrayList<>();
        JsonObject reply = post("inquirySheet/inquiryList", "{\"shopId\":1,\"isQuote\":" + isQuote + ",\"start\":0,\"status\":\"\",\"type\":\"\",\"title\":\"\"}");
        for (JsonElement row : reply.getAsJsonObject("data").getAsJsonArray("list")) {
            ids.add(row.getAsJsonObject().get("inquirySheetId").getAsInt());
        }
        return ids;
    }

    @Test
    public void quoteMovesInquiryToQuotedTab() throws IOException {
        assertEquals(true, tab(0).contains(1));
        assertEquals(false, tab(1).contains(1));

        JsonObject reply = post("inquirySheet/commitQuoteInfo", "{\"inquirySheetId\":1,\"shopId\":1,\"quoteAmount\":\"9000\",\"totalTaxes\":\"180\","
                + "\"discountAmount\":\"100\",\"finalPrice\":\"9080\",\"quoteExpireTime\":\"2099年01月01日 12时\",\"shopNote\":\"\",\"image\":\"\","
                + "\"materials\":[{\"materialInquiryId\":10,\"unitPrice\":450.0,\"taxRate\":\"2\",\"taxes\":180.0,\"totalPrice\":9000.0}]}");
        assertEquals("success", reply.get("result").getAsString());

        assertEquals(false, tab(0).contains(1));
        assertEquals(true, tab(1).contains(1));
        JsonObject detail = post("inquirySheet/detail", "{\"shopId\":1,\"inquirySheetId\":1}").getAsJsonObject("data");
        assertEquals(9080.0, detail.getAsJsonObject("shopInfo").get("finalPrice").getAsDouble(), 0);
        assertEquals(450.0, detail.getAsJsonArray("materialList").get(0).getAsJsonObject().get("unitPrice").getAsDouble(), 0);
    }
}
