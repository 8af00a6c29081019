/*
 * Checks the Messages tab against the seeded backend. It covers the unread badges of the system
 * and inquiry lists, the system list's order and its read marking on the server, and the screen
 * and extras each message row opens. Each test logs in the seeded merchant and opens the tab
 * fresh, so badge counts start from the seed.
 */
package com.syrelia.zjsmerchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;

import org.junit.Test;

import server.MockServer;

/** The Messages tab with its unread counts and the two message lists. */
public class AppMsgActivityTest extends AppTest {

    private static String badge(MainActivity main, int id) {
        View tip = main.findViewById(id);
        // A hidden badge reads as an empty string, so a count and its absence are compared the
        // same way.
        return tip.getVisibility() == View.VISIBLE ? ((TextView) tip).getText().toString() : "";
    }

    private static MainActivity messagesTab() {
        loginSeededMerchant();
        MainActivity main = launch();
        click(main, R.id.rlMsg);
        return main;
    }

    @Test
    public void theSystemMessagesAreListedNewestFirstAndCountAsRead() {
        MainActivity main = messagesTab();
        assertEquals("3", badge(main, R.id.unread_number_tip));
        click(main, R.id.llAppMsg);
        AppMsgActivity messages = next(main);
        assertTrue(texts(messages).contains("系统消息"));
        RecyclerView rcy = messages.findViewById(R.id.rcy);
        assertEquals(4, rcy.getAdapter().getItemCount());
        assertEquals("您的商品“海螺硅酸盐水泥”已审核通过。", ((TextView) rcy.getChildAt(0).findViewById(R.id.tvContent)).getText());
        // Opening the list marks message 1 as read in the server's table: isRead becomes 1.
        assertEquals(1, MockServer.state.find("systemMessages", "id", "1").get("isRead").getAsInt());
    }

    @Test
    public void eachKindCountsItsOwnUnreadMessages() {
        MainActivity main = messagesTab();
        assertEquals("3", badge(main, R.id.unread_number_tip1));
        click(main, R.id.llInquoryMsg);
        // After the inquiry list has been opened and the tabs switched away and back, the inquiry
        // badge is gone while the system badge still shows 3.
        next(main);
        click(main, R.id.rlHome);
        click(main, R.id.rlMsg);
        assertEquals("", badge(main, R.id.unread_number_tip1));
        assertEquals("3", badge(main, R.id.unread_number_tip));
    }

    @Test
    public void eachMessageOpensTheScreenOfItsType() {
        MainActivity main = messagesTab();
        click(main, R.id.llAppMsg);
        AppMsgActivity system = next(main);
        click(main, R.id.llInquoryMsg);
        AppMsgActivity inquiry = next(main);
        // system: product 101 (12), store (11), page (4); inquiry/purchase: order 1 (7), inquiry 2 (5), -, quote 3 (6)
        assertOpens(system, 0, ProductDetailsActivity.class, "params", "{\"id\":101}");
        assertOpens(system, 1, StoreBasicInformationActivity.class, null, null);
        assertOpens(system, 2, LoadHTMLActivity.class, "url", "https://example.com/");
        assertOpens(inquiry, 0, OrderDetailsActivity.class, "params", "{\"orderId\":1}");
        assertOpens(inquiry, 1, InquiryDetailsActivity.class, "params", "{\"inquirySheetId\":2}");
        assertOpens(inquiry, 3, QuoteDetailsActivity.class, "params", "{\"inquirySheetId\":3}");
    }

    private static void assertOpens(AppMsgActivity list, int row, Class<?> screen, String key, String value) {
        // Rows are taken with getChildAt, so row is a laid-out child index. It matches the adapter
        // position only while the list is scrolled to its top.
        click(((RecyclerView) list.findViewById(R.id.rcy)).getChildAt(row));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null key checks only the target screen, as for the store row, which carries no extra.
        if (key != null) {
            assertEquals(value, intent.getStringExtra(key));
        }
    }
}
