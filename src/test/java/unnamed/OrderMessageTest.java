/*
 * Walks the merchant's chat flow end to end under Robolectric. The merchant logs in, opens an
 * order from the inquiry message list, starts a chat with its buyer, and sends cards through the
 * chat's action buttons. Each send goes through send(), which taps the action, builds the started
 * SelectOrderActivity by hand, picks a row, and feeds its result back into the chat. list() and
 * button() find the message list by layout position and the actions by text. The test checks card
 * counts against NIM's message service, each card's text, and the screen a tapped card opens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.AppMsgActivity;
import com.syrelia.zjsmerchant.activity.MainActivity;
import com.syrelia.zjsmerchant.activity.OrderDetailsActivity;
import com.syrelia.zjsmerchant.activity.QuoteDetailsActivity;
import com.syrelia.zjsmerchant.activity.SelectOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** Chat with the buyer of an order, send the order and an inquiry's quote as cards, open each from its card. */
public class OrderMessageTest extends AppTest {

    @Test
    public void anOrderCardSentInChatShowsTheOrderAndOpensIt() {
        loginSeededMerchant();
        MainActivity main = launch();
        // After the seeded login, NIM's current account is expected to be U10001.
        assertEquals("U10001", NIMClient.getService(AuthService.class).getAccount());
        click(main, R.id.rlMsg);
        click(main, R.id.llInquoryMsg);
        AppMsgActivity messages = next(main);
        click(((RecyclerView) messages.findViewById(R.id.rcy)).getChildAt(0));
        OrderDetailsActivity order = next(messages);
        click(order, R.id.llContactBuyer);
        // Contact buyer opens a popup, and menuBtn1 inside it starts the chat.
        PopupWindow contact = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(contact.getContentView().findViewById(R.id.menuBtn1));

        Intent chatIntent = shadowOf(order).getNextStartedActivity();
        // The chat is built from the captured intent, because Robolectric records a started
        // activity without creating it.
        ActivityController<P2PMessageActivity> chat = Robolectric.buildActivity(P2PMessageActivity.class, chatIntent).setup();
        assertEquals("B20001", chatIntent.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        // The count is taken before sending, so the assertion after the send checks for exactly
        // one new message.
        int sentBefore = NIMClient.getService(MsgService.class).queryMessageList("B20001").size();
        send(chat, "订单", 0);

        assertEquals(sentBefore + 1, NIMClient.getService(MsgService.class).queryMessageList("B20001").size());
        View card = null;
        // Scans the shown rows and keeps the last one whose title mentions DD20240105001.
        for (int i = 0; i < list(chat.get()).getChildCount(); i++) {
            TextView title = list(chat.get()).getChildAt(i).findViewById(R.id.title);
            card = title != null && title.getText().toString().contains("DD20240105001") ? list(chat.get()).getChildAt(i) : card;
        }
        assertEquals("订单编号：DD20240105001", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("订单总额：9000.0元", ((TextView) card.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("待确认", ((TextView) card.findViewById(R.id.tvStatus)).getText().toString());
        // white text on the outgoing card's own background
        assertNotEquals(Color.WHITE, ((ColorDrawable) card.getBackground()).getColor());
        click(card);
        Intent opened = shadowOf(chat.get()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The card opens the order with id 1. The -1 default would show that the extra is absent.
        assertEquals(1, opened.getIntExtra("orderId", -1));

        // an inquiry the shop has not quoted can't be sent; the one it quoted goes out as a quote card
        int cards = list(chat.get()).getChildCount();
        send(chat, "询价单", 0);
        assertEquals(cards, list(chat.get()).getChildCount());
        // Row 1 is the quoted inquiry and goes out as a quote card.
        View quote = send(chat, "询价单", 1);
        assertEquals("询价标题：扳手采购", ((TextView) quote.findViewById(R.id.title)).getText().toString());
        assertEquals("已采购", ((TextView) quote.findViewById(R.id.tvStatus)).getText().toString());
        click(quote);
        QuoteDetailsActivity details = next(chat.get());
        // The screen's texts are the failure message, so a miss shows what the screen did contain.
        assertTrue(texts(details).toString(), texts(details).containsAll(Arrays.asList("报价单详情", "扳手")));
    }

    /** Sends a row of the chat action's picker; returns the last card of the chat. */
    private static View send(ActivityController<P2PMessageActivity> chat, String action, int row) {
        // The tap starts the picker for a result, which Robolectric only records.
        click(button(chat.get(), action));
        Intent pick = shadowOf(chat.get()).getNextStartedActivity();
        SelectOrderActivity select = Robolectric.buildActivity(SelectOrderActivity.class, pick).setup().get();
        settle();
        click(((RecyclerView) select.findViewById(R.id.rcy)).getChildAt(row));
        // Follows the order used on a device: the caller is paused while the picker is in front,
        // and it gets the result before it resumes.
        chat.pause();
        shadowOf(chat.get()).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        chat.resume();
        settle();
        // The newest card is taken as the last child of the message list.
        return list(chat.get()).getChildAt(list(chat.get()).getChildCount() - 1);
    }

    private static RecyclerView list(Activity chat) {
        // Found by position, as the first child of the first child of the content view, so
        // changing the nesting of the chat layout breaks this lookup.
        return (RecyclerView) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    private static View button(Activity chat, String title) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the title, ignoring case. The
        // exact Button check below filters out other views and partial matches.
        chat.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && title.equals(((Button) view).getText().toString())) {
                return view;
            }
        }
        // If no button matches, the test fails with the title as the message.
        throw new AssertionError(title);
    }
}
