/*
 * Robolectric tests for the purchase and stock screens. Each test logs in the seeded merchant,
 * opens a screen from a Home tile and drives it through taps, text entry and popups. It then
 * checks the shown texts and toasts, and reads MockServer.state to confirm what the backend
 * stored. The helpers at the bottom navigate, using page and pageList for the pager's current
 * list, choose for the title popup, and pickSupplier and pickRebar for chooser screens whose
 * result returnTo hands back. The expected numbers assume the seeded data: three purchase sheets
 * and one adjustment sheet for shop 1.
 */
package com.syrelia.zjsmerchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.FragmentListAdapter;
import com.syrelia.zjsmerchant.model.MaterialOrderBean;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.MockServer;

/** Purchasing and stock, from the Home screen against the backend replacement (a tall screen shows every tile). */
@Config(qualifiers = "h2400dp")
public class PurchaseStockTest extends AppTest {

    @Test
    public void purchaseSheetsAndLinesByTabWithSearch() {
        // Shop-manager tile 4 opens the purchase manager. Its first page lists every sheet with
        // its status label.
        Activity manager = home(R.id.rcyShopManager, 4);
        shows(page(manager), "CG202401030001", "待入库", "CG202401020001", "已完成", "CG202401040001", "已关闭");
        tab(manager, "待入库");
        // Tapping the storage button on the first pending row warehouses sheet 2 straight from the
        // list. The server then holds status 2 for it, and the row's label changes to 已完成.
        click(row(pageList(manager), 0).findViewById(R.id.tvStorage));
        assertEquals("入库成功", toast());
        assertEquals(2, purchase("2").get("status").getAsInt());
        shows(page(manager), "CG202401030001", "已完成");

        // The right header action opens a search screen. "鑫达" must match two sheets and leave out
        // the third.
        click(manager, R.id.right_layout);
        Activity search = next(manager);
        search(search, "鑫达");
        shows(texts(search.findViewById(R.id.rcy)), "CG202401030001", "CG202401040001");
        assertFalse(texts(search.findViewById(R.id.rcy)).contains("CG202401020001"));

        // The inquiry entry of the title popup switches the pager to purchase lines. A search then
        // filters them by product name.
        choose(manager, R.id.radioBtnInquiryOrder);
        shows(page(manager), "螺纹钢", "硅酸盐水泥", "已入库");
        click(manager, R.id.right_layout);
        Activity lines = next(manager);
        search(lines, "螺纹钢");
        shows(texts(lines.findViewById(R.id.rcy)), "螺纹钢");
        assertFalse(texts(lines.findViewById(R.id.rcy)).contains("硅酸盐水泥"));
    }

    @Test
    public void newPurchaseWithSupplierAndProducts() {
        // Other-functions tile 4 opens the new-purchase form. The cast gives access to rcyProduct
        // and the form's other fields.
        NewPurchaseActivity form = (NewPurchaseActivity) home(R.id.rcyOtherFunctions, 4);
        pickSupplier(form);
        pickTime(form, R.id.tvChooseTime);
        pickTime(form, R.id.tvReceiveTime);
        // Three inputs go to count, unit price and tax rate: 2, 100 and 13.
        pickRebar(form, "2", "100", "13");
        click(row(form.rcyProduct, 0)); // the row's editor: untaxed, the total is count x price
        ((EditText) form.findViewById(R.id.etTaxRate)).setText("");
        assertEquals("200.00", ((TextView) form.findViewById(R.id.tvTotalMoney)).getText().toString());
        click(form, R.id.tv_finish);
        ((TextView) form.findViewById(R.id.etOtherAmount)).setText("10");
        shows(texts(form), "华北水泥厂", "孙七", "螺纹钢", "￥200.00", "￥210.00");
        click(form, R.id.right_layout);
        assertEquals("添加成功", toast());
        assertTrue(form.isFinishing());
        // Shop 1 starts with three sheets, so index 3 is the one just added.
        JsonObject sheet = MockServer.state.rows("purchases", "shopId", "1").get(3);
        assertEquals("华北水泥厂", sheet.get("supplierName").getAsString());
        assertEquals(210.0, sheet.get("purchaseAmount").getAsDouble(), 0.001);
        JsonObject line = sheet.getAsJsonArray("productList").get(0).getAsJsonObject();
        assertEquals(203, line.get("specsId").getAsInt());
        // The server keeps the quantity as a string.
        assertEquals("2", line.get("quantity").getAsString());
    }

    @Test
    public void purchaseDetailsEditAndClose() {
        PurchaseOrderDetailsActivity details = pendingPurchase();
        shows(texts(details), "待审核入库", "螺纹钢", "7700.0", "入库", "编辑", "关闭");
        press(details.findViewById(R.id.tvExpandAndCollapse));
        shows(texts(details), "收起", "卖家已创建采购单");
        click(details, R.id.tvPurchaseEdit);
        shows(texts(next(details)), "鑫达钢材", "周八", "螺纹钢", "￥7600.00", "月底前到货");
        // Closing asks for confirmation first. After ok() the sheet's status is 3 and the details
        // screen finishes.
        click(details, R.id.tvPurchaseDelete);
        ok();
        assertEquals("关闭成功", toast());
        assertEquals(3, purchase("2").get("status").getAsInt());
        assertTrue(details.isFinishing());
    }

    @Test
    public void editedPurchaseKeepsItsPurchaseAndReceiveDates() {
        purchase("2").addProperty("purchaseTime", 1704153600000L); // a day before the sheet was created
        PurchaseOrderDetailsActivity details = pendingPurchase();
        click(details, R.id.tvPurchaseEdit);
        Activity form = next(details);
        // Saving the edit form unchanged must send both dates back as loaded. The overwritten
        // purchase time and the seeded receive time must survive the round trip.
        click(form, R.id.right_layout);
        assertEquals("修改成功", toast());
        assertEquals(1704153600000L, purchase("2").get("purchaseTime").getAsLong());
        assertEquals(1704844800000L, purchase("2").get("toReceiveTime").getAsLong());
    }

    @Test
    public void stockListsByDocumentTypeWithSearch() {
        // Other-functions tile 2 opens the stock screen, which lists products with the stock of
        // each spec.
        Activity stock = home(R.id.rcyOtherFunctions, 2);
        shows(page(stock), "螺纹钢", "直径：16mm", "30", "海螺硅酸盐水泥", "200");
        // The inquiry entry lists inbound documents. The closed sheet CG202401040001 must not
        // appear among them.
        choose(stock, R.id.radioBtnInquiryOrder);
        shows(page(stock), "CG202401030001", "未入库", "CG202401020001", "已入库");
        assertFalse(page(stock).contains("CG202401040001"));
        click(stock, R.id.right_layout);
        Activity search = next(stock);
        search(search, "华北");
        shows(texts(search.findViewById(R.id.rcy)), "CG202401020001");
        assertFalse(texts(search.findViewById(R.id.rcy)).contains("CG202401030001"));
        // The sampling entry lists outbound documents, and the sale entry lists adjustment sheets.
        choose(stock, R.id.radioBtnSamplingOrder);
        shows(page(stock), "订单编号：", "客户：");
        choose(stock, R.id.radioBtnSaleOrder);
        shows(page(stock), "月末盘点");
    }

    @Test
    public void stockDocumentDetailsAndCancelAdjustment() {
        // Shop-manager tile 5 opens the same stock screen.
        Activity stock = home(R.id.rcyShopManager, 5);
        choose(stock, R.id.radioBtnInquiryOrder);
        click(row(pageList(stock), 0));
        shows(texts(next(stock)), "入库单明细", "未入库", "CG202401030001", "鑫达钢材", "入库明细", "螺纹钢", "数量：2吨");
        choose(stock, R.id.radioBtnSamplingOrder);
        click(row(pageList(stock), 0));
        shows(texts(next(stock)), "出库单明细", "已出库", "订单编号：", "出库明细：");
        choose(stock, R.id.radioBtnSaleOrder);
        click(row(pageList(stock), 0));
        Activity details = next(stock);
        shows(texts(details), "调节单明细", "月末盘点", "世达扳手", "102个", "-2个");
        // After the confirmed cancel, spec 0 of product 104 holds 102 and adjustment sheet 1 is
        // gone from the server.
        click(details, R.id.tvCancel);
        ok();
        assertEquals("撤销成功", toast());
        assertEquals(102, stock("104", 0));
        assertNull(MockServer.state.find("adjustSheets", "adjustId", "1"));
    }

    @Test
    public void newAdjustmentSheet() {
        // A difference of -5 on spec 1 of product 102 takes its stock from 30 to 25.
        newAdjustment(home(R.id.rcyOtherFunctions, 2), "-5");
        assertEquals("创建成功", toast());
        assertEquals(25, stock("102", 1));
        // One adjustment sheet is seeded, so index 1 is the new one. Its line records the stock
        // before the change, 30.
        JsonObject sheet = MockServer.state.rows("adjustSheets", "shopId", "1").get(1);
        assertEquals("报损", sheet.get("title").getAsString());
        assertEquals("破损", sheet.get("remark").getAsString());
        assertEquals(30, sheet.getAsJsonArray("productList").get(0).getAsJsonObject().get("stock").getAsInt());
    }

    @Test
    public void purchaseTabsFilterSheetsAndLinesByStatus() {
        Activity manager = home(R.id.rcyShopManager, 4);
        String[] codes = {"CG202401030001", "CG202401020001", "CG202401040001"};
        String[] tabs = {"待入库", "已完成", "已关闭"};
        // Only the diagonal is true: each tab shows just the code at its own index. The assertion
        // message names the tab and the code.
        for (int i = 0; i < 3; i++) {
            tab(manager, tabs[i]);
            for (int j = 0; j < 3; j++) {
                assertEquals(tabs[i] + codes[j], i == j, page(manager).contains(codes[j]));
            }
        }
        choose(manager, R.id.radioBtnInquiryOrder);
        // Among the lines, 未入库 shows only the rebar and 已入库 only the cement. 钢管 is in neither tab.
        tab(manager, "未入库");
        shows(page(manager), "螺纹钢", "未入库");
        assertFalse(page(manager).contains("硅酸盐水泥") || page(manager).contains("钢管"));
        tab(manager, "已入库");
        shows(page(manager), "硅酸盐水泥", "已入库");
        assertFalse(page(manager).contains("螺纹钢") || page(manager).contains("钢管"));
    }

    @Test
    public void warehousingRaisesStockOnce() {
        PurchaseOrderDetailsActivity details = pendingPurchase();
        // Sheet 2 holds 2 of spec 1 of product 102, so warehousing raises that stock from 30 to
        // 32.
        click(details, R.id.tvPurchaseWarehousing);
        assertEquals("入库成功", toast());
        shows(texts(details), "已入库");
        assertEquals(32, stock("102", 1));
        // A second tap is refused with the server's message and the stock stays at 32. The line is
        // left with hasStock 2.
        click(details, R.id.tvPurchaseWarehousing);
        assertEquals("该采购单已入库或已关闭", toast());
        assertEquals(32, stock("102", 1));
        assertEquals(2, purchase("2").getAsJsonArray("productList").get(0).getAsJsonObject().get("hasStock").getAsInt());
    }

    @Test
    public void progressTogglesAfterWarehousingAnExpandedSheet() {
        PurchaseOrderDetailsActivity details = pendingPurchase();
        // The progress is expanded before warehousing. After the reload the toggle shows 展开 and
        // still opens and closes the full progress list.
        press(details.findViewById(R.id.tvExpandAndCollapse));
        click(details, R.id.tvPurchaseWarehousing);
        shows(texts(details), "已入库", "展开");
        press(details.findViewById(R.id.tvExpandAndCollapse));
        shows(texts(details), "收起", "买家已采购", "卖家已创建采购单");
        press(details.findViewById(R.id.tvExpandAndCollapse));
        shows(texts(details), "展开");
        assertFalse(texts(details).contains("卖家已创建采购单"));
    }

    @Test
    public void adjustmentChangesStockAndItsCancelTakesItBack() {
        Activity stock = home(R.id.rcyOtherFunctions, 2);
        // A difference of +7 takes the stock from 30 to 37. Cancelling the sheet brings it back to
        // 30 and leaves one sheet.
        newAdjustment(stock, "7");
        assertEquals(37, stock("102", 1));
        ((SmartRefreshLayout) pageList(stock).getParent()).autoRefresh();
        settle();
        shows(page(stock), "报损", "月末盘点");
        click(row(pageList(stock), 0));
        Activity details = next(stock);
        shows(texts(details), "报损", "螺纹钢", "30吨", "7吨");
        click(details, R.id.tvCancel);
        ok();
        assertEquals(30, stock("102", 1));
        assertEquals(1, MockServer.state.rows("adjustSheets", "shopId", "1").size());
    }

    @Test
    public void requiredFieldsAreRefusedWithTheirMessage() {
        NewPurchaseActivity purchase = (NewPurchaseActivity) home(R.id.rcyOtherFunctions, 4);
        // Each submit with a field missing shows the next required message in turn: supplier,
        // purchase date, receive date, products.
        click(purchase, R.id.right_layout);
        assertEquals("请选择供应商", toast());
        pickSupplier(purchase);
        click(purchase, R.id.right_layout);
        assertEquals("请选择采购日期", toast());
        pickTime(purchase, R.id.tvChooseTime);
        click(purchase, R.id.right_layout);
        assertEquals("请选择收货日期", toast());
        pickTime(purchase, R.id.tvReceiveTime);
        click(purchase, R.id.right_layout);
        assertEquals("请选择商品", toast());

        // The adjustment form is built directly and checks its own order: title, creation time,
        // products.
        NewAdjustmentSheetActivity adjustment = Robolectric.buildActivity(NewAdjustmentSheetActivity.class).setup().get();
        click(adjustment, R.id.right_layout);
        assertEquals("请输入调节单标题", toast());
        ((EditText) adjustment.findViewById(R.id.etTitle)).setText("报损");
        click(adjustment, R.id.right_layout);
        assertEquals("请选择创建时间", toast());
        pickTime(adjustment, R.id.tvChooseTime);
        click(adjustment, R.id.right_layout);
        assertEquals("请选择商品", toast());
        // The unchanged sheet counts show that no refused submit reached the server.
        assertEquals(3, MockServer.state.rows("purchases", "shopId", "1").size());
        assertEquals(1, MockServer.state.rows("adjustSheets", "shopId", "1").size());
    }

    @Test
    public void purchaseTotalsAreTheLinesPlusOtherAmount() {
        NewPurchaseActivity form = Robolectric.buildActivity(NewPurchaseActivity.class).setup().get();
        // Two lines totalling 10 and 25.5 are fed straight to the adapter. refreshAmounts shows
        // their sum, 35.50, and with the other amount 4.5 the sheet comes to 40.00, which is also
        // stored as the string purchaseAmount.
        form.productAdapter.setNewData(new ArrayList<>(Arrays.asList(line("10"), line("25.5"))));
        form.refreshAmounts();
        ((TextView) form.findViewById(R.id.etOtherAmount)).setText("4.5");
        shows(texts(form), "￥35.50", "￥40.00");
        assertEquals("40.00", form.purchaseBean.getPurchaseAmount());
        settle();
        // Editing row 0 gives 3 x 20 = 60 with 13% tax of 7.80, so the line is 67.80. After
        // finishing, the lines come to 67.80 + 25.50 = 93.30, and the sheet to 93.30 + 4.50 =
        // 97.80.
        click(row(form.rcyProduct, 0));
        ((EditText) form.findViewById(R.id.etCount)).setText("3");
        ((EditText) form.findViewById(R.id.etUnitPrice)).setText("20");
        ((EditText) form.findViewById(R.id.etTaxRate)).setText("13");
        shows(texts(form), "7.80", "67.80");
        click(form, R.id.tv_finish);
        shows(texts(form), "￥93.30", "￥97.80");
    }

    private static MaterialOrderBean line(String totalPrice) {
        // Only totalPrice is set, the one value the totals test feeds in.
        MaterialOrderBean line = new MaterialOrderBean();
        line.setTotalPrice(totalPrice);
        return line;
    }

    /** Home tile 采购管理, tab 待入库, the sheet's row: the details of seeded sheet 2. */
    private static PurchaseOrderDetailsActivity pendingPurchase() {
        Activity manager = home(R.id.rcyShopManager, 4);
        tab(manager, "待入库");
        click(row(pageList(manager), 0));
        return next(manager);
    }

    /** From the stock screen, 调节单, 新增: the sheet 报损 with the difference for 螺纹钢 16mm. */
    private static void newAdjustment(Activity stock, String difference) {
        // The sale entry shows the adjustment sheets, and llSendProduct opens the new-sheet form
        // from there.
        choose(stock, R.id.radioBtnSaleOrder);
        click(stock, R.id.llSendProduct);
        NewAdjustmentSheetActivity form = next(stock);
        ((EditText) form.findViewById(R.id.etTitle)).setText("报损");
        ((EditText) form.findViewById(R.id.etRemark)).setText("破损");
        pickTime(form, R.id.tvChooseTime);
        // A single input makes pickRebar fill the difference field rather than count, price and
        // tax.
        pickRebar(form, difference);
        shows(texts(form), "螺纹钢", "直径:16mm");
        click(form, R.id.right_layout);
    }

    private static void pickSupplier(Activity form) {
        // Supplier row 1 is the one the other tests expect as 华北水泥厂, with contact 孙七.
        click(form, R.id.tvCustomUser);
        Activity suppliers = next(form);
        click(row((RecyclerView) suppliers.findViewById(R.id.rcy), 1));
        returnTo(form, suppliers);
    }

    private static void pickTime(Activity form, int id) {
        click(form, id);
        // A time picker is confirmed through its 确定 view, searched for across the whole window.
        clickText(form.getWindow().getDecorView(), "确定");
    }

    private static void tab(Activity activity, String title) {
        // Tabs are found by their title text inside the indicator.
        clickText(activity.findViewById(R.id.magic_indicator), title);
    }

    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edittext_Search)).setText(text);
        // settle lets the search run and the list redraw before its texts are read.
        settle();
    }

    /** Home tile 采购管理, quick action 新建采购单 and quick action 库存调节. */
    private static Activity home(int grid, int position) {
        // Each call logs in again and launches a fresh main activity.
        loginSeededMerchant();
        Activity main = launch();
        // findViewHolderForAdapterPosition returns null for a tile that is not laid out, and
        // itemView then throws.
        click(((RecyclerView) main.findViewById(grid)).findViewHolderForAdapterPosition(position).itemView);
        return next(main);
    }

    /** The rows' texts of the pager's current page. */
    private static List<String> page(Activity activity) {
        return texts(pageList(activity));
    }

    private static RecyclerView pageList(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Only the fragment of the current page is read. Its view holds the list with id rcy.
        return ((FragmentListAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.rcy);
    }

    /** Picks an entry of the popup the title opens. */
    private static void choose(Activity activity, int radio) {
        click(activity, R.id.llTopBarTitle);
        // The entry is taken from the latest popup window that Robolectric recorded for the
        // application.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(radio));
    }

    /** Taps the visible view showing this text (a picker's 确定). */
    private static void clickText(View root, String text) {
        List<View> found = new ArrayList<>();
        // findViewsWithText takes an ArrayList, hence the raw cast. FIND_VIEWS_WITH_TEXT matches
        // visible text views containing the text, ignoring case.
        root.findViewsWithText((ArrayList<View>) (List) found, text, View.FIND_VIEWS_WITH_TEXT);
        // When several views match, the last in traversal order is tapped. With no match, index -1
        // throws.
        click(found.get(found.size() - 1));
    }

    /** Hands the result of a screen started for a result back to its caller. */
    private static void returnTo(Activity caller, Activity chooser) {
        // The chooser's own intent stands for the request, and its recorded result code and intent
        // are delivered to the caller as its result.
        shadowOf(caller).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        settle();
    }

    /** Picks the 螺纹钢 16mm spec in ChooseRelateProductSearchActivity and fills its editor. */
    private static void pickRebar(Activity caller, String... inputs) {
        click(caller, R.id.llAddNewProduct);
        ChooseRelateProductSearchActivity chooser = next(caller);
        search(chooser, "螺纹钢");
        // Row 1 of the search results is the 16mm spec, and tvChooseState selects it.
        click(row((RecyclerView) chooser.findViewById(R.id.rcy), 1).findViewById(R.id.tvChooseState));
        // One input fills the difference field, while any other count fills count, price and tax
        // in that order. Two inputs would throw at index 2.
        int[] ids = inputs.length == 1 ? new int[]{R.id.etDifferenceConut} : new int[]{R.id.etCount, R.id.etUnitPrice, R.id.etTaxRate};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) chooser.findViewById(ids[i])).setText(inputs[i]);
        }
        // tv_finish closes the spec editor, and btnSubmit then confirms the whole selection.
        click(chooser, R.id.tv_finish);
        click(chooser, R.id.btnSubmit);
        returnTo(caller, chooser);
    }

    private static void shows(List<String> seen, String... expected) {
        // The failure message is the full list of seen texts, so a missing string can be compared
        // against what was shown.
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList(expected)));
    }

    /** The stock the server holds for a product's spec. */
    private static int stock(String productId, int spec) {
        // spec is an index into the product's specs array, not a spec id.
        return MockServer.state.find("products", "id", productId).getAsJsonArray("specs").get(spec).getAsJsonObject().get("stock").getAsInt();
    }

    private static JsonObject purchase(String id) {
        // Sheets are looked up by purchaseId, given as a string.
        return MockServer.state.find("purchases", "purchaseId", id);
    }

}
