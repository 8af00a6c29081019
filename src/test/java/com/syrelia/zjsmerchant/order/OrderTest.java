/*
 * Exercises the sales side of the app end to end in Robolectric: each test logs in the seeded
 * merchant, opens a screen, acts through views, and then checks both the UI and the mock server's
 * stored tables. The helpers at the top navigate: the sales tile on home, a status tab in the
 * pager, the order-type menu, a picked row, and results handed back from picker screens.
 * Assertions read MockServer.state directly, so they see what the app sent rather than what it
 * shows. The rule tests check the mapping from order status to tab and to allowed row actions, and
 * the limits on quantities, totals, reasons and logistics input.
 */
package com.syrelia.zjsmerchant.order;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.MainActivity;
import com.syrelia.zjsmerchant.activity.MyOrderActivity;
import com.syrelia.zjsmerchant.adapter.FragmentListAdapter;
import com.syrelia.zjsmerchant.model.OrderBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.MockServer;
import unnamed.OrderAttachment;

/** Orders and sales from Home's 销售管理 tile, and the rules they rest on. */
public class OrderTest extends AppTest {

    // ---- how a user gets around ----

    static MainActivity home() {
        // Logging in before launching is what lets the launched activity be used as the home
        // screen.
        loginSeededMerchant();
        return launch();
    }

    /** Home's tile 销售管理: the mall orders. */
    static MyOrderActivity orders() {
        MainActivity main = home();
        // Row 3 of the shop-manager grid is the sales tile; next picks up the screen it starts.
        click(row(main.findViewById(R.id.rcyShopManager), 3));
        return next(main);
    }

    /** The order (or slip) list of one status tab. */
    static RecyclerView tab(MyOrderActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // Selecting the page and then settling gives the pager time to create the fragment and its
        // view before the list is looked up.
        pager.setCurrentItem(index);
        settle();
        // The fragment is taken from the adapter by the same index that was selected, and its list
        // is the view with id rcy.
        Fragment page = ((FragmentListAdapter) pager.getAdapter()).getItem(index);
        return page.getView().findViewById(R.id.rcy);
    }

    /** Picks another order type (询价订单, 销售单, ...) from the title's menu. */
    static void orderType(MyOrderActivity orders, int radioId) {
        click(orders, R.id.llTopBarTitle);
        // The radio button is looked up in the latest popup window, so this must follow the title
        // click with no other popup opened in between.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(radioId));
    }

    /**
     * The cast is unchecked because the adapter's item type is erased; the caller chooses T, and a
     * wrong choice only fails when an element is used.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    static boolean shown(View row, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the view that shows exactly this text (picker buttons made in code). */
    static void clickText(Activity activity, String text) {
        click(find(activity.getWindow().getDecorView(), text));
    }

    private static View find(View view, String text) {
        // A TextView matches when its text equals the target character for character and it and
        // all its ancestors are visible; contentEquals lets styled text match as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        // The instanceof test in the loop condition skips leaf views; children are searched
        // depth-first in order and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        // Null means no visible view in this subtree shows the text.
        return null;
    }

    /** Hands the picked screen's result back to the screen that asked for it. */
    static void back(Activity from, Activity picker) {
        // The picker's own start intent is passed as the request being answered, together with the
        // result code and data it set, so the asking screen receives its result; settling then
        // runs what that result posts.
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    static JsonObject order(int id) {
        // Matches orderId as a string in the mock server's live orders table.
        return MockServer.state.find("orders", "orderId", String.valueOf(id));
    }

    static JsonObject slip(int id) {
        return MockServer.state.find("salesSlips", "orderId", String.valueOf(id));
    }

    static int count(String table, String key, String value) {
        // Counts matching rows at the moment of the call.
        return MockServer.state.rows(table, key, value).size();
    }

    /** Relates 螺纹钢 16mm to order 1's first line through the details' chooser; the stored line. */
    static JsonObject linkRebar(Activity details) {
        // Opens the chooser from the first order line's choose button; row 2 in the chooser holds
        // the product picked.
        click(row(details, R.id.rcy_shopInquiry, 0).findViewById(R.id.tvChoosePruduct));
        Activity chooser = next(details);
        click(row(chooser, R.id.rcy, 2)); // 螺纹钢 16mm
        back(details, chooser);
        // The line is read from the server's stored order, not from the UI.
        JsonObject line = order(1).getAsJsonArray("materialOrderSheetMaterialList").get(0).getAsJsonObject();
        // Product 102 with spec 203 is what picking that chooser row must store.
        assertEquals(102, line.get("productId").getAsInt());
        assertEquals(203, line.get("specsId").getAsInt());
        // The returned object is the stored line itself: detailsTimelineAndRelatedProduct checks
        // it again after cancelling without fetching it anew, so the app's later change shows up
        // in it.
        return line;
    }

    // ---- jobs ----

    @Test
    public void ordersByTabAndSearch() {
        MyOrderActivity orders = orders();
        assertTrue(texts(orders).containsAll(asList("商城订单", "待确认", "待处理", "异常订单")));
        // Tab 1 is the to-confirm list and holds exactly one order in the seed data.
        List<OrderBean> toConfirm = rows(tab(orders, 1));
        assertEquals(1, toConfirm.size());
        assertEquals("DD20240117001", toConfirm.get(0).getOrderCode());

        click(orders, R.id.right_layout);
        Activity search = next(orders);
        type(search, R.id.edittext_Search, "王五");
        List<OrderBean> found = rows((RecyclerView) search.findViewById(R.id.rcy));
        // The nickname search returns four orders, and every one must carry that nickname.
        assertEquals(4, found.size());
        for (OrderBean o : found) assertEquals("王五", o.getNick_name());
    }

    @Test
    public void confirmAnOrder() {
        MyOrderActivity orders = orders();
        RecyclerView list = tab(orders, 1);
        click(row(list, 0).findViewById(R.id.tv_SubmitOrder));
        // The first ok answers the confirmation prompt; the server then holds status 1 for order
        // 13.
        ok();
        assertEquals(1, order(13).get("status").getAsInt());
        assertTrue(texts(orders).size() > 0);
        ok(); // 订单确认成功 -> 我知道了
        // The same list object, read again, is now empty because the confirmed order has left the
        // to-confirm tab.
        assertEquals(0, rows(list).size());
    }

    @Test
    public void detailsTimelineAndRelatedProduct() {
        MyOrderActivity orders = orders();
        // The inquiry-order type is chosen before the tab is read, so tab 1 lists inquiry orders.
        orderType(orders, R.id.radioBtnInquiryOrder);
        click(row(tab(orders, 1), 0)); // 待确认: 李四's inquiry order
        Activity details = next(orders);
        assertTrue(texts(details).containsAll(asList("买家已提交订单", "订单编号：DD20240105001")));
        JsonObject line = linkRebar(details);
        assertTrue(texts(details).contains("16mm"));

        // Cancelling the link writes productId 0 into the same stored line and shows the choose
        // button again.
        click(row(details, R.id.rcy_shopInquiry, 0).findViewById(R.id.tvCancelAssociation));
        assertEquals(0, line.get("productId").getAsInt());
        assertTrue(shown(row(details, R.id.rcy_shopInquiry, 0), R.id.tvChoosePruduct));
    }

    @Test
    public void orderOpenedFromAMessageLinksAProduct() {
        MainActivity main = home();
        click(row(main.findViewById(R.id.rcyShopManager), 3));
        // Clicks continue on main after the orders screen was started, so the message tab is
        // reached from home itself.
        orderType(next(main), R.id.radioBtnInquiryOrder); // the inquiry orders were looked at before
        click(main, R.id.rlMsg);
        click(main, R.id.llInquoryMsg);
        Activity messages = next(main);
        // The first message's view is taken straight from the list's children.
        click(((RecyclerView) messages.findViewById(R.id.rcy)).getChildAt(0)); // order 1
        linkRebar(next(messages));
    }

    @Test
    public void rateTheBuyer() {
        MyOrderActivity orders = orders();
        // Tab 6 lists status 5, since tab i+1 lists status i, and status 5 is the one whose rows
        // show the rate button.
        click(row(tab(orders, 6), 0).findViewById(R.id.tv_ToEvaluate));
        Activity rate = next(orders);
        assertTrue(texts(rate).contains("赵六"));
        click(rate, R.id.llBad);
        type(rate, R.id.etEvaluate, "付款太慢");
        click(rate, R.id.tvSubmitEvaluate);
        // Submitting the rating moves order 3 from 5 to 6.
        assertEquals(6, order(3).get("status").getAsInt());
        JsonObject evaluation = MockServer.state.rows("evaluations", "orderId", "3").get(0);
        // The bad-rating choice is stored as the score "差评", with the typed text beside it.
        assertEquals("差评", evaluation.get("score").getAsString());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void deliveryNoteFromAnOrder() {
        MyOrderActivity orders = orders();
        RecyclerView toHandle = tab(orders, 3);
        // Tab 3 lists status 2, where the delivery-note button shows; order 2's row is found by
        // its id rather than by a fixed position.
        int position = rows(toHandle).indexOf(find(rows(toHandle), 2));
        click(row(toHandle, position).findViewById(R.id.tv_CreateAnInvoice));
        Activity create = next(orders);
        press(create.findViewById(R.id.tvExpandAndCollapse)); // 订单进度 展开
        assertTrue(texts(create).containsAll(asList("收起", "买家已提交订单")));
        ((EditText) row(create, R.id.rcy_shopInquiry, 0).findViewById(R.id.etNum)).setText("5");
        click(create, R.id.tv_CreateAnInvoice);
        JsonObject note = MockServer.state.rows("invoices", "orderId", "2").get(0);
        assertEquals("5", note.getAsJsonArray("invoiceProducts").get(0).getAsJsonObject().get("quantity").getAsString());
        // Delivering all 5 moves order 2 from 2 to 3; in
        // deliveryNoteCannotExceedWhatIsUndelivered, 2 of 5 leaves it at 2.
        assertEquals(3, order(2).get("status").getAsInt());
        Activity shown = next(create);
        assertTrue(texts(shown).contains("订单编号：DD20240106001"));
    }

    @Test
    public void outboundWithLogistics() {
        MyOrderActivity orders = orders();
        // Tab 4 lists status 3, where the outbound button shows for orders that are not batched.
        click(row(tab(orders, 4), 0).findViewById(R.id.tv_CreateWarehouseReceipt)); // 待出库: 赵六's wrenches, note 6
        Activity outbound = next(orders);
        click(outbound, R.id.llContactSelf);
        ((Spinner) outbound.findViewById(R.id.spinnerLogisticsName)).setSelection(3);
        type(outbound, R.id.etLogisticsCode, "SF2024");
        click(outbound, R.id.tv_CreateWarehouseReceipt);
        JsonObject note = MockServer.state.find("invoices", "id", "6");
        assertEquals("1", note.get("status").getAsString());
        assertEquals("顺丰快递", note.get("logisticsName").getAsString());
        assertEquals("SF2024", note.get("logisticsCode").getAsString());
        // Sending out moves order 15 from 3 to 4, and the shipped quantity is taken from spec
        // 205's stock, leaving 90.
        assertEquals(4, order(15).get("status").getAsInt());
        assertEquals(90, stock(205));
        assertTrue(outbound.isFinishing());
    }

    @Test
    public void salesSlipsListActions() {
        MyOrderActivity orders = orders();
        // Sales slips use their own tab set: tab 1 is to-handle and tab 2 is to-ship.
        orderType(orders, R.id.radioBtnSaleOrder);
        assertTrue(texts(orders).containsAll(asList("销售单", "待处理", "待出库")));
        RecyclerView toHandle = tab(orders, 1);
        click(row(toHandle, 0).findViewById(R.id.tvEdit));
        Activity edit = next(orders);
        assertTrue(texts(edit).contains("宏达装饰公司"));
        type(edit, R.id.etRemark, "周五送货");
        click(edit, R.id.right_layout);
        // Saving the edit stores the remark, while the line quantity stays 3.
        assertEquals("周五送货", slip(301).get("orderNote").getAsString());
        assertEquals("3", slip(301).getAsJsonArray("materialList").get(0).getAsJsonObject().get("quantity").getAsString());
        click(row(toHandle, 0).findViewById(R.id.tv_CreateAnInvoice));
        assertTrue(texts(next(orders)).contains("宏达装饰公司"));
        click(row(toHandle, 0).findViewById(R.id.tv_CloseOrder));
        // Closing asks for confirmation first; the reason is then typed and submitted, giving slip
        // status 5.
        ok();
        type(orders, R.id.etReson, "客户取消");
        click(orders, R.id.tv_finish);
        assertEquals(5, slip(301).get("status").getAsInt());
        assertEquals("客户取消", slip(301).get("cancelReason").getAsString());

        click(row(tab(orders, 2), 0)); // 待出库: its details offer neither 关闭订单 nor 编辑
        List<String> toSendOut = texts(next(orders));
        // The row list is printed in the failure message, so a stray action label can be seen.
        assertTrue(toSendOut.toString(), !toSendOut.contains("关闭订单") && !toSendOut.contains("编辑"));
        click(row(tab(orders, 2), 0).findViewById(R.id.tv_CreateWarehouseReceipt)); // 待出库: slip 302, note 13
        Activity outbound = next(orders);
        assertTrue(texts(outbound).contains("李四"));
        click(outbound, R.id.llNoLogistics);
        type(outbound, R.id.etLogisticsRemark, "客户自提");
        click(outbound, R.id.tv_CreateWarehouseReceipt);
        assertEquals("客户自提", MockServer.state.find("invoices", "id", "13").get("remark").getAsString());
        // Shipping with no logistics stores the remark on note 13, moves slip 302 to 4, and leaves
        // spec 201's stock at 190.
        assertEquals(4, slip(302).get("status").getAsInt());
        assertEquals(190, stock(201));
    }

    @Test
    public void newSalesSlip() {
        MainActivity main = home();
        click(row(main.findViewById(R.id.rcyOtherFunctions), 3)); // 新建销售单
        Activity slip = next(main);
        click(slip, R.id.tvCustomUser);
        Activity customers = next(slip);
        click(row(customers, R.id.rcy, 0));
        back(slip, customers);
        click(slip, R.id.tvChooseTime);
        // The time picker's buttons are made in code and have no id, so the button is found by its
        // text.
        clickText(slip, "确定");
        click(slip, R.id.llAddNewProduct);
        Activity products = next(slip);
        // Row 2 with 2 x 10 at 13% gives the total 20.00 and the tax 2.60.
        pick(products, 2, "2", "10", "13");
        click(products, R.id.btnSubmit);
        back(slip, products);
        assertTrue(texts(slip).toString(), texts(slip).containsAll(asList("￥20.00", "2.60")));
        type(slip, R.id.etDiscountAmount, "2.6");
        // A discount of 2.6 on 20.00 leaves 17.40.
        assertTrue(texts(slip).contains("￥17.40"));
        click(row(slip, R.id.rcyProduct, 0)); // the slip's own editor: 3 x 10 and 13% tax
        type(slip, R.id.etCount, "3");
        // Clearing the tax rate gives the row total 3 x 10 = 30.00.
        type(slip, R.id.etTaxRate, ""); // untaxed, the row total is count x price
        assertEquals("30.00", ((TextView) slip.findViewById(R.id.tvTotalMoney)).getText().toString());
        type(slip, R.id.etTaxRate, "13");
        click(slip, R.id.tv_finish);
        // With 13% back, the row's 30.00 gains 3.90 tax, so 33.90 is shown.
        assertTrue(texts(slip).toString(), texts(slip).contains("￥33.90"));
        click(slip, R.id.right_layout);
        // The saved slip is the third row of the salesSlips table.
        JsonObject saved = MockServer.state.table("salesSlips").get(2);
        assertEquals("宏达装饰公司", saved.get("customerName").getAsString());
        assertEquals(33.9, saved.get("totalAmount").getAsDouble(), 0.001);
        assertEquals(2.6, saved.get("discountAmount").getAsDouble(), 0.001);
        // The order amount is the total less the discount: 33.9 - 2.6 = 31.3.
        assertEquals(31.3, saved.get("orderAmount").getAsDouble(), 0.001);
        assertEquals("3", saved.getAsJsonArray("materialList").get(0).getAsJsonObject().get("quantity").getAsString());
    }

    /** In the product chooser: opens a row's editor, fills it and confirms. */
    static void pick(Activity chooser, int position, String quantity, String price, String taxRate) {
        // Opens the row's editor; its fields sit in the chooser's own window, and tv_finish
        // confirms it.
        click(row(chooser, R.id.rcy, position).findViewById(R.id.tvChooseState));
        type(chooser, R.id.etCount, quantity);
        type(chooser, R.id.etUnitPrice, price);
        type(chooser, R.id.etTaxRate, taxRate);
        click(chooser, R.id.tv_finish);
    }

    @Test
    public void slipDetailsAndDeliveryNote() {
        MyOrderActivity orders = orders();
        orderType(orders, R.id.radioBtnSaleOrder);
        click(row(tab(orders, 1), 0));
        Activity details = next(orders);
        assertTrue(texts(details).containsAll(asList("订单编号：XS20240201301", "宏达装饰公司", "螺纹钢", "关闭订单", "编辑")));
        click(details, R.id.tv_CreateAnInvoice);
        Activity create = next(details);
        ViewGroup timeline = create.findViewById(R.id.llTop);
        TextView expand = create.findViewById(R.id.tvExpandAndCollapse);
        // Expanding the progress turns the label to "收起" and grows the timeline from 1 child to 2;
        // pressing again collapses it back to 1.
        press(expand); // 订单进度 展开, then 收起
        assertEquals("收起", expand.getText().toString());
        assertEquals(2, timeline.getChildCount());
        press(expand);
        assertEquals(1, timeline.getChildCount());
        click(create, R.id.tv_CreateAnInvoice);
        JsonObject note = MockServer.state.rows("invoices", "orderId", "301").get(0);
        assertEquals("3", note.getAsJsonArray("invoiceProducts").get(0).getAsJsonObject().get("quantity").getAsString());
        // Creating the note moves slip 301 to status 2.
        assertEquals(2, slip(301).get("status").getAsInt());
        assertTrue(texts(next(create)).containsAll(asList("订单编号：XS20240201301", "宏达装饰公司")));
    }

    @Test
    public void sendAnOrderInChat() {
        MyOrderActivity orders = orders();
        click(row(tab(orders, 1), 0));
        Activity details = next(orders);
        click(details, R.id.llContactBuyer);
        // The buyer contact button opens a popup, and its first menu button starts the chat.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menuBtn1));
        Activity chat = next(details);
        // The chat's order button is made in code, so it is found by its text.
        clickText(chat, "订单");
        Activity select = next(chat);
        assertTrue(texts(select).contains("采购单编号：DD20240105001"));
        click(row(select, R.id.rcy, 0));
        back(chat, select);
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageList("B20001");
        // The last message sent to account "B20001" carries the order card as its attachment.
        OrderAttachment card = (OrderAttachment) sent.get(sent.size() - 1).getAttachment();
        assertEquals("DD20240105001", card.getOrderNumber());
    }

    // ---- rules ----

    static OrderBean find(List<OrderBean> rows, int orderId) {
        // Null when no row has that order id.
        for (OrderBean o : rows) if (o.getOrderId() == orderId) return o;
        return null;
    }

    static int stock(int specsId) {
        for (JsonObject product : MockServer.state.table("products")) {
            for (com.google.gson.JsonElement spec : product.getAsJsonArray("specs")) {
                if (spec.getAsJsonObject().get("id").getAsInt() == specsId) return spec.getAsJsonObject().get("stock").getAsInt();
            }
        }
        // -1 when no product has a spec with that id.
        return -1;
    }

    @Test
    public void statusTabsListTheirOrders() {
        MyOrderActivity orders = orders();
        // Tab i+1 lists status i, so tabs 1 to 8 cover statuses 0 to 7.
        int[] statuses = {0, 1, 2, 3, 4, 5, 6, 7};
        for (int i = 0; i < statuses.length; i++) {
            List<OrderBean> shown = rows(tab(orders, i + 1));
            int expected = 0;
            // Only orders of type "2" are counted, matching what the screen lists.
            for (JsonObject o : MockServer.state.rows("orders", "type", "2")) expected += o.get("status").getAsInt() == statuses[i] ? 1 : 0;
            assertEquals("tab " + (i + 1), expected, shown.size());
            for (OrderBean o : shown) assertEquals(statuses[i], (int) o.getStatus());
        }
        // Tab 9 holds the orders whose exception flag is 1.
        List<OrderBean> exceptions = rows(tab(orders, 9));
        assertEquals(1, exceptions.size());
        assertEquals(1, (int) exceptions.get(0).getException());
        // Tab 0 lists every type-2 order, whatever its status.
        assertEquals(count("orders", "type", "2"), rows(tab(orders, 0)).size());
    }

    @Test
    public void actionsOnlyInTheStatesThatAllowThem() {
        MyOrderActivity orders = orders();
        RecyclerView all = tab(orders, 0);
        List<OrderBean> list = rows(all);
        for (int i = 0; i < list.size(); i++) {
            View row = row(all, i);
            OrderBean o = list.get(i);
            // An order flagged as an exception shows only the exception button.
            boolean normal = o.getException() == 0;
            String what = o.getOrderCode();
            // Otherwise each action belongs to a single status: confirm, change price and close at
            // 0, delivery note at 2, outbound at 3 when not batched, and rating at 5.
            assertEquals(what, normal && o.getStatus() == 0, shown(row, R.id.tv_SubmitOrder));
            assertEquals(what, normal && o.getStatus() == 0, shown(row, R.id.tv_UpdatePrice));
            assertEquals(what, normal && o.getStatus() == 0, shown(row, R.id.tv_CloseOrder));
            assertEquals(what, normal && o.getStatus() == 2, shown(row, R.id.tv_CreateAnInvoice));
            assertEquals(what, normal && o.getStatus() == 3 && o.getIsBatch() == 0, shown(row, R.id.tv_CreateWarehouseReceipt));
            assertEquals(what, normal && o.getStatus() == 5, shown(row, R.id.tv_ToEvaluate));
            assertEquals(what, !normal, shown(row, R.id.tv_Exception));
        }
    }

    @Test
    public void changePriceCloseWithReasonAndHandleException() {
        MyOrderActivity orders = orders();
        RecyclerView toConfirm = tab(orders, 1);
        click(row(toConfirm, 0).findViewById(R.id.tv_UpdatePrice));
        type(orders, R.id.etPrice, "8800");
        type(orders, R.id.etFeightPrice, "150");
        click(orders, R.id.tv_finish);
        assertEquals(8800.0, order(13).get("orderAmount").getAsDouble(), 0);
        assertEquals(150.0, order(13).get("freight").getAsDouble(), 0);
        // The new amount is shown as "￥8800.0", with one decimal place.
        assertTrue(texts(orders).contains("￥8800.0"));

        click(row(toConfirm, 0).findViewById(R.id.tv_CloseOrder));
        ok();
        // Submitting with an empty reason only shows the toast and leaves order 13 at status 0.
        click(orders, R.id.tv_finish);
        assertEquals("请输入关闭订单的原因", toast());
        assertEquals(0, order(13).get("status").getAsInt());
        type(orders, R.id.etReson, "买家不要了");
        click(orders, R.id.tv_finish);
        // With a reason given, the order closes at status 7 and keeps the reason.
        assertEquals(7, order(13).get("status").getAsInt());
        assertEquals("买家不要了", order(13).get("cancelReason").getAsString());

        RecyclerView exceptions = tab(orders, 9);
        click(row(exceptions, 0).findViewById(R.id.tv_Exception));
        click(orders, R.id.llRefuse);
        // Choosing refuse and submitting without a reason is rejected with a toast.
        click(orders, R.id.tv_finish);
        assertEquals("请填写拒绝原因", toast());
        click(row(exceptions, 0).findViewById(R.id.tv_Exception));
        // The dialog is opened again, the reason is typed and submitted; order 19 then holds
        // exStatus "2" and that reason.
        type(orders, R.id.etReson, "货已按约送达");
        click(orders, R.id.tv_finish);
        assertEquals("2", order(19).get("exStatus").getAsString());
        assertEquals("货已按约送达", order(19).get("refuseReason").getAsString());
    }

    @Test
    public void confirmingAfterAPriceChangeSendsTheNewAmount() {
        MyOrderActivity orders = orders();
        click(row(tab(orders, 1), 0)); // 李四's order 13, 9000.0
        Activity details = next(orders);
        click(details, R.id.tv_UpdatePrice);
        type(details, R.id.etPrice, "8800");
        type(details, R.id.etFeightPrice, "150");
        click(details, R.id.tv_finish);
        click(details, R.id.tv_SubmitOrder);
        ok();
        assertEquals(1, order(13).get("status").getAsInt());
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageList("B20001");
        OrderAttachment card = (OrderAttachment) sent.get(sent.size() - 1).getAttachment();
        assertEquals("DD20240117001", card.getOrderNumber());
        // The card carries the changed amount 8800.0, not the original 9000.0.
        assertEquals("8800.0", card.getTotalAmount());
    }

    @Test
    public void deliveryNoteCannotExceedWhatIsUndelivered() {
        MyOrderActivity orders = orders();
        RecyclerView toHandle = tab(orders, 3);
        click(row(toHandle, rows(toHandle).indexOf(find(rows(toHandle), 2))).findViewById(R.id.tv_CreateAnInvoice));
        Activity create = next(orders);
        EditText quantity = row(create, R.id.rcy_shopInquiry, 0).findViewById(R.id.etNum);
        quantity.setText("9");
        // 9 exceeds the 5 undelivered, so a toast is shown and the field is put back to 5.
        assertEquals("不能大于未发总数量", toast());
        assertEquals("5", quantity.getText().toString());
        quantity.setText("2");
        click(create, R.id.tv_CreateAnInvoice);
        // Delivering only part of the order brings up the batch-order prompt, which ok accepts.
        ok(); // 批次订单
        JsonObject line = order(2).getAsJsonArray("materialOrderSheetMaterialList").get(0).getAsJsonObject();
        // 2 of 5 leaves noCount 3; the order stays at status 2 and becomes batched, so its row no
        // longer offers outbound.
        assertEquals(3, line.get("noCount").getAsInt());
        assertEquals(2, order(2).get("status").getAsInt());
        assertEquals(1, order(2).get("isBatch").getAsInt());
    }

    @Test
    public void deliveryNoteQuantityStaysWhenItsRowIsShownAgain() {
        MyOrderActivity orders = orders();
        RecyclerView toHandle = tab(orders, 3);
        click(row(toHandle, rows(toHandle).indexOf(find(rows(toHandle), 2))).findViewById(R.id.tv_CreateAnInvoice));
        Activity create = next(orders);
        RecyclerView lines = create.findViewById(R.id.rcy_shopInquiry);
        ((EditText) row(lines, 0).findViewById(R.id.etNum)).setText("2");
        // Rebinding the row must keep the typed 2 rather than reset the field.
        lines.getAdapter().notifyItemChanged(0); // the row is bound again, as after scrolling it back in
        assertEquals("2", ((EditText) row(lines, 0).findViewById(R.id.etNum)).getText().toString());
        click(create, R.id.tv_CreateAnInvoice);
        ok(); // 批次订单
        JsonObject note = MockServer.state.rows("invoices", "orderId", "2").get(0);
        // The stored note has the rebound value 2.
        assertEquals("2", note.getAsJsonArray("invoiceProducts").get(0).getAsJsonObject().get("quantity").getAsString());
    }

    @Test
    public void outboundNeedsLogisticsCodeUnlessNoneIsNeeded() {
        MyOrderActivity orders = orders();
        click(row(tab(orders, 4), 0).findViewById(R.id.tv_CreateWarehouseReceipt));
        Activity outbound = next(orders);
        click(outbound, R.id.llContactSelf);
        // With self-arranged logistics, a logistics code is required: a toast is shown and note 6
        // stays at status "0".
        click(outbound, R.id.tv_CreateWarehouseReceipt);
        assertEquals("请输入物流单号", toast());
        assertEquals("0", MockServer.state.find("invoices", "id", "6").get("status").getAsString());
        click(outbound, R.id.llNoLogistics);
        type(outbound, R.id.etLogisticsRemark, "自提");
        click(outbound, R.id.tv_CreateWarehouseReceipt);
        JsonObject note = MockServer.state.find("invoices", "id", "6");
        assertEquals("1", note.get("status").getAsString());
        // With no logistics, the note ships with an empty logistics name and the remark.
        assertEquals("", note.get("logisticsName").getAsString());
        assertEquals("自提", note.get("remark").getAsString());
    }

    @Test
    public void slipTotalsWithTaxAndDiscountAndEditorNeedsQuantityAndPrice() {
        MainActivity main = home();
        click(row(main.findViewById(R.id.rcyOtherFunctions), 3));
        Activity slip = next(main);
        click(slip, R.id.llAddNewProduct);
        Activity products = next(slip);
        // 3 x 450 = 1350.00 untaxed, and 2 x 4200 = 8400.00 with 1092.00 tax at 13%.
        pick(products, 0, "3", "450", "");      // 1350.00, no tax
        pick(products, 2, "2", "4200", "13");   // 8400.00 and 1092.00 tax
        click(products, R.id.btnSubmit);
        back(slip, products);
        // The shown total 9750.00 is 1350 + 8400, without the tax.
        assertTrue(texts(slip).contains("￥9750.00"));
        assertEquals("1092.00", ((com.syrelia.zjsmerchant.model.MaterialOrderBean) rows(slip.findViewById(R.id.rcyProduct)).get(1)).getTaxes());
        type(slip, R.id.etDiscountAmount, "750");
        // A discount of 750 leaves 9750 - 750 = 9000.00.
        assertTrue(texts(slip).contains("￥9000.00"));
        type(slip, R.id.etDiscountAmount, "20000");
        assertEquals("最大优惠金额不能超过订单总额", toast());
        // A discount above the total is rejected with a toast and the amount shows 0.00.
        assertTrue(texts(slip).contains("￥0.00"));

        click(row(slip, R.id.rcyProduct, 0)); // the slip's own editor
        type(slip, R.id.etUnitPrice, "");
        click(slip, R.id.tv_finish);
        // The editor rejects an empty unit price, and then an empty count, each with its own
        // toast.
        assertEquals("请输入单价", toast());
        type(slip, R.id.etUnitPrice, "450");
        type(slip, R.id.etCount, "");
        click(slip, R.id.tv_finish);
        assertEquals("请输入数量", toast());
    }
}
