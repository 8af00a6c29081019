package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The backend replacement's product list rules, through HTTP as the app calls them. */
public class ProductApiTest extends ServerTest {
    @Before
    public void freshState() throws IOException {
        MockServer.reset();
    }

    /** product/list as ProductManagerFragment asks: page index as start, status tab + 1 as type. */
    private static JsonObject list(int tab, int page) throws IOException {
        return post("product/list", "{\"shopId\":\"1\",\"start\":" + page + ",\"type\":" + (tab + 1) + "}").getAsJsonObject("data");
    }

    private static List<Integer> ids(JsonObject page) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement row : page.getAsJsonArray("list")) {
            ids.add(row.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    @Test
    public void listFiltersByStatusAndPages() throws IOException {
        for (int i = 0; i < 10; i++) {
            post("product/add", "{\"shopId\":1,\"name\":\"水泥" + i + "\",\"threeId\":111,\"specs\":[{\"price\":\"400\",\"stock\":\"10\",\"safeStock\":\"1\"}]}");
        }
        assertEquals("[102, 101]", ids(list(0, 0)).toString());
        assertEquals(4, list(3, 0).get("count").getAsInt());

        assertEquals(11, list(2, 0).get("count").getAsInt());
        assertEquals(10, ids(list(2, 0)).size());
        assertEquals("[104]", ids(list(2, 1)).toString());
    }

    @Test
    public void statusChangeMovesProductBetweenTabs() throws IOException {
        post("product/updateByStatus", "{\"shopId\":\"1\",\"id\":\"101\",\"status\":\"0\"}");

        assertEquals("[102]", ids(list(0, 0)).toString());
        assertEquals("[103, 101]", ids(list(1, 0)).toString());
    }
}
