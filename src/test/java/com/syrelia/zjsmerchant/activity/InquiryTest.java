/*
 * Drives the merchant app's inquiry screens end to end in Robolectric against MockServer, and
 * checks both what the screens show and the rows MockServer.state holds afterwards. Each test
 * enters through helpers that build on one another: home logs in and launches, myInquiries opens
 * the inquiry list from a home tile, and hall, details and the quote helpers go one screen
 * further. The static filter fields on the inquiry screens and the app's click-time guard outlive
 * a test, so the helpers reset them first; otherwise one test's filters or a recent tap would
 * change what the next test sees. Tab lists are read from the adapters' data rather than from
 * drawn text, so titles come back in adapter order.
 */
package com.syrelia.zjsmerchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MyInquiryListBean;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import server.MockServer;
import unnamed.ClickUtils;
import unnamed.TimePickerDialog;

/** The shop's inquiries, the hall, details, quotes, complaints and e-mail exports. */
public class InquiryTest extends AppTest {

    /** The main screen for the seeded merchant; the app's double-launch guard is reset as time would between runs. */
    private static Activity home() throws Exception {
        // lastClickTime is a static field, set to 0 by reflection so the guard treats this launch
        // as long after any earlier tap; a value left over from a previous test could make the
        // launch tap be ignored.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        loginSeededMerchant();
        return launch();
    }

    /** Home's tile 询价管理 opens the shop's inquiries, tab 0 (to quote) first. */
    private static MyInquiryActivity myInquiries() throws Exception {
        // These filters are static and keep whatever a previous test chose; clearing them here
        // makes every tab start unfiltered.
        MyInquiryActivity.statusFilter = MyInquiryActivity.sourceFilter = InquiryHallActivity.cityFilter = "";
        InquiryHallActivity.authenticateFilter = null;
        Activity main = home();
        // Tile index 2 of rcyShopManager is the inquiry tile, so a change to the order of the home
        // tiles would send this tap to another screen.
        click(row((RecyclerView) main.findViewById(R.id.rcyShopManager), 2));
        return next(main);
    }

    /** The list of a tab page. */
    private static RecyclerView list(FragmentActivity activity, int page) {
        // The page index is used as a position in the fragment manager's list, which assumes
        // fragments were added in tab order and already have views; getView is null for a fragment
        // whose view is not yet created.
        return activity.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.rvNewsList);
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Every item is cast to MyInquiryListBean, so this works only on lists of inquiries, and
        // the result keeps adapter order, which is what the tests compare.
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((MyInquiryListBean) item).getTitle());
        }
        return out;
    }

    /** Taps a view of the row showing the inquiry with this title. */
    private static void tapRow(RecyclerView rv, String title, int id) {
        // indexOf gives -1 when no row carries the title, so a missing title fails inside row
        // rather than here.
        click(row(rv, titles(rv).indexOf(title)).findViewById(id));
    }

    /** A finger's tap on the middle of a view of a row: the row hands it to the view there that takes taps. */
    private static void touch(View row, View target) {
        // The start is the target's centre in its own coordinates; adding each view's left and top
        // while climbing to row turns it into row coordinates. The target must lie inside row, or
        // the climb passes the root and fails.
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != row; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        resetClickGuard();
        long now = SystemClock.uptimeMillis();
        // The events go to the row, not the target, so the row's own touch handling chooses the
        // receiver as it would for a finger; the UP 50 ms after the DOWN makes it a short tap.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void clickText(Activity activity, String text) {
        click(find(activity.getWindow().getDecorView(), text));
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text equals the
     * given text exactly; hidden views are not skipped, and null comes back when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A picture on the device, picked through Album the way the screen asked for it. */
    private static void pickPicture() throws Exception {
        // The file's three bytes are never checked; later assertions look only at the stored
        // path's .jpg ending.
        File file = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        AlbumFile picture = new AlbumFile();
        picture.setPath(file.getPath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(picture);
        // sResult is a static callback held by the album screen, so calling it delivers the pick
        // to whichever screen last opened the album; a screen must have asked for a picture first.
        AlbumActivity.sResult.onAction(picked);
        settle();
    }

    @Test
    public void myInquiriesByTabAndSearch() throws Exception {
        MyInquiryActivity my = myInquiries();
        assertEquals("[钢管采购, 螺纹钢采购, 水泥采购, 砂石采购]", titles(list(my, 0)).toString());
        View first = row(list(my, 0), 0);
        // touch is used instead of click so the row's own routing picks the view; the title opens
        // the details, which is checked through the next started intent.
        touch(first, first.findViewById(R.id.tvInquiryTitle));
        assertEquals(InquiryDetailsActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
        clickText(my, "已报价");
        assertEquals("[电线电缆采购, 扳手采购]", titles(list(my, 1)).toString());
        click(my, R.id.right_layout);
        InquirySearchActivity search = next(my);
        // "钢" appears in exactly two of the to-quote titles, so the search should return those
        // two.
        type(search, R.id.edittext_Search, "钢");
        // The search runs on the Enter key, which is sent straight to the field, and settle lets
        // the result reach the list.
        search.findViewById(R.id.edittext_Search).onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        assertEquals("[钢管采购, 螺纹钢采购]", titles((RecyclerView) search.findViewById(R.id.rcy)).toString());
    }

    @Test
    public void myInquiriesSourceAndStatusFilters() throws Exception {
        MyInquiryActivity my = myInquiries();
        click(my, R.id.llFilter);
        // The popup content is fetched once and clicked again after each reopening, so the screen
        // is expected to reuse one popup for its filter.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(filter.findViewById(R.id.radioBtnInquiryHall));
        // With the hall-source filter, tab 0 is empty and tab 1 keeps one of its two rows; the
        // invite filter then keeps the other row.
        assertEquals("[]", titles(list(my, 0)).toString());
        clickText(my, "已报价");
        assertEquals("[电线电缆采购]", titles(list(my, 1)).toString());
        click(my, R.id.llFilter);
        click(filter.findViewById(R.id.radioBtnInviteInquiries));
        assertEquals("[扳手采购]", titles(list(my, 1)).toString());
        click(my, R.id.llFilter);
        click(filter.findViewById(R.id.radioBtnCancelled));
        assertEquals("[]", titles(list(my, 1)).toString());
        // The cancelled filter applies across tabs: tab 1 empties, and tab 0 now shows only the
        // inquiry the buyer cancelled.
        assertEquals("[钢管采购]", titles(list(my, 0)).toString());
    }

    private static InquiryHallActivity hall() throws Exception {
        MyInquiryActivity my = myInquiries();
        click(my, R.id.llInquiryHall);
        return next(my);
    }

    @Test
    public void inquiryHallAndSearch() throws Exception {
        InquiryHallActivity hall = hall();
        assertEquals("[瓷砖采购, 防水涂料采购, 电线电缆采购]", titles(list(hall, 0)).toString());
        assertTrue(texts(hall).containsAll(Arrays.asList("询价大厅", "综合排序", "最新发布", "即将截止")));
        click(hall, R.id.right_layout);
        InquiryHallSearchActivity search = next(hall);
        type(search, R.id.edittext_Search, "涂料");
        search.findViewById(R.id.edittext_Search).onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        assertEquals("[防水涂料采购]", titles((RecyclerView) search.findViewById(R.id.rcy)).toString());
    }

    @Test
    public void hallTabsCityAndCertifiedBuyerFilters() throws Exception {
        InquiryHallActivity hall = hall();
        clickText(hall, "即将截止");
        // The closing-soon tab lists the hall's three inquiries in the reverse of the default
        // tab's order.
        assertEquals("[电线电缆采购, 防水涂料采购, 瓷砖采购]", titles(list(hall, 2)).toString());
        click(hall, R.id.llFilter);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(filter.findViewById(R.id.iftChooseAuthenticate));
        assertEquals("[电线电缆采购, 瓷砖采购]", titles(list(hall, 2)).toString());
        click(hall, R.id.llFilter);
        // The options picker's first child holds the columns, and that child's first child is the
        // province column.
        WheelView provinces = (WheelView) ((ViewGroup) ((ViewGroup) filter.findViewById(R.id.optionspicker)).getChildAt(0)).getChildAt(0);
        // setValue does not notify a picker's listener, so the test calls the listener itself with
        // the new index, which makes the screen update the city text.
        provinces.setValue(Arrays.asList(provinces.getDisplayedValues()).indexOf("北京市"));
        shadowOf(provinces).getOnValueChangeListener().onValueChange(provinces, 0, provinces.getValue());
        assertEquals("北京市", ((TextView) filter.findViewById(R.id.tvChooseCity)).getText().toString());
        // Tapping the shown city applies it on top of the certified-buyer filter, so two rows
        // narrow to one.
        click(filter.findViewById(R.id.tvChooseCity));
        assertEquals("[电线电缆采购]", titles(list(hall, 2)).toString());
    }

    /** Opens the details of a row of the to-quote tab. */
    private static InquiryDetailsActivity details(String title) throws Exception {
        MyInquiryActivity my = myInquiries();
        // ll_Temp is the part of the row that opens the details; the go-to-quote button is a
        // separate view in the same row.
        tapRow(list(my, 0), title, R.id.ll_Temp);
        return next(my);
    }

    @Test
    public void inquiryDetailsAndPreview() throws Exception {
        InquiryDetailsActivity details = details("水泥采购");
        assertTrue(texts(details).containsAll(Arrays.asList("水泥采购", "比价中", "李四", "含税,不含运费", "北京市北京市海淀区工地路8号", "去报价")));
        click(details, R.id.ll_Preview);
        InquiryPreviewActivity preview = next(details);
        assertTrue(texts(preview).contains("硅酸盐水泥"));
    }

    /** Sets the quote's validity through its time picker. */
    private static void chooseValidity(QuoteActivity quote, int days) throws Exception {
        // The click makes the screen show its picker. The date is then set on the private
        // timePicker by reflection and confirmed with its button, standing for a user scrolling to
        // it.
        click(quote, R.id.tvChooseVailTime);
        Field field = QuoteActivity.class.getDeclaredField("timePicker");
        field.setAccessible(true);
        // The date is today moved by the given number of days, so a negative value gives a past
        // date, which the screen rejects.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, days);
        ((TimePickerDialog) field.get(quote)).setDate(date);
        clickText(quote, "确定");
    }

    private static void enterMaterial(QuoteActivity quote, int position, String unitPrice, String taxRate) {
        // Setting text on the row's fields triggers the screen's recalculation, which callers
        // assert right after.
        View row = row((RecyclerView) quote.findViewById(R.id.rcy_Material), position);
        ((EditText) row.findViewById(R.id.etUnitPrice)).setText(unitPrice);
        ((EditText) row.findViewById(R.id.etTaxRate)).setText(taxRate);
    }

    @Test
    public void quoteAndReviseIt() throws Exception {
        MyInquiryActivity my = myInquiries();
        tapRow(list(my, 0), "水泥采购", R.id.tvGoToQuote);
        QuoteActivity quote = next(my);
        enterMaterial(quote, 0, "10", "13");
        type(quote, R.id.etDiscountedPrice, "6");
        // The asserted figures fit materials of 200 with 13% tax of 26, so 200 + 26 − 6 discount =
        // 220.00. Once the discount rises to 20, the stored final price becomes 226 − 20 = 206.
        assertEquals("220.00", ((TextView) quote.findViewById(R.id.tv_AllMoney)).getText().toString());
        chooseValidity(quote, 3);
        click(row((RecyclerView) quote.findViewById(R.id.rvImage), 0).findViewById(R.id.pic_iv));
        pickPicture();
        click(quote, R.id.btnSubmitQuote);
        assertEquals("操作成功", toast());
        assertTrue(quote.isFinishing());
        JsonObject stored = MockServer.state.find("quotes", "inquirySheetId", "1");
        assertEquals(220.0, stored.get("finalPrice").getAsDouble(), 0);
        assertEquals(26.0, stored.get("totalTaxes").getAsDouble(), 0);
        assertTrue(stored.get("image").getAsString().endsWith(".jpg"));

        clickText(my, "已报价");
        tapRow(list(my, 1), "水泥采购", R.id.tvUpdateQuote);
        QuoteActivity revise = next(my);
        // The revise screen shows the stored discount as a double, hence "6.0".
        assertEquals("6.0", ((TextView) revise.findViewById(R.id.etDiscountedPrice)).getText().toString());
        type(revise, R.id.etDiscountedPrice, "20");
        click(revise, R.id.btnSubmitQuote);
        assertEquals(206.0, MockServer.state.find("quotes", "inquirySheetId", "1").get("finalPrice").getAsDouble(), 0);
    }

    @Test
    public void taxesFollowAChangedUnitPrice() throws Exception {
        MyInquiryActivity my = myInquiries();
        tapRow(list(my, 0), "水泥采购", R.id.tvGoToQuote);
        QuoteActivity quote = next(my);
        enterMaterial(quote, 0, "10", "13");
        TextView taxes = quote.findViewById(R.id.tvUnitMoney);
        // 13% of a material sum of 200 is 26.00. Clearing the price drops the tax to 0.00, and a
        // price of 20 doubles the sum to 400, giving 52.00 tax and a total of 400 + 52 = 452.00.
        assertEquals("26.00", taxes.getText().toString());
        EditText price = row((RecyclerView) quote.findViewById(R.id.rcy_Material), 0).findViewById(R.id.etUnitPrice);
        price.setText("");
        assertEquals("0.00", taxes.getText().toString());
        price.setText("20");
        assertEquals("52.00", taxes.getText().toString());
        assertEquals("452.00", ((TextView) quote.findViewById(R.id.tv_AllMoney)).getText().toString());
        chooseValidity(quote, 3);
        click(quote, R.id.btnSubmitQuote);
        assertEquals(52.0, MockServer.state.find("quotes", "inquirySheetId", "1").get("totalTaxes").getAsDouble(), 0);
    }

    @Test
    public void quoteTotalsAndRequiredFields() throws Exception {
        MyInquiryActivity my = myInquiries();
        tapRow(list(my, 0), "螺纹钢采购", R.id.tvGoToQuote);
        QuoteActivity quote = next(my);
        click(quote, R.id.btnSubmitQuote);
        // Each required field is checked in turn with its own message, so the test fills the
        // fields one at a time in the screen's checking order.
        assertEquals("请填写材料单价", toast());
        enterMaterial(quote, 0, "100", "13");
        enterMaterial(quote, 1, "10", "9");
        type(quote, R.id.etDiscountedPrice, "92");
        // A material sum of 800 and tax of 92, with a discount equal to the tax, give a total of
        // 800 + 92 − 92 = 800.00.
        assertEquals(Arrays.asList("800.00", "92.00", "800.00"), Arrays.asList(((TextView) quote.findViewById(R.id.tv_MaterialSumMoney)).getText().toString(),
                ((TextView) quote.findViewById(R.id.tvUnitMoney)).getText().toString(), ((TextView) quote.findViewById(R.id.tv_AllMoney)).getText().toString()));
        click(quote, R.id.btnSubmitQuote);
        assertEquals("请选择报价有效期", toast());
        // A date of yesterday is refused by the picker's confirm at once, before any submit.
        chooseValidity(quote, -1);
        assertEquals("日期不能小于当前时间", toast());
        chooseValidity(quote, 1);
        // A discount of 801 exceeds the material sum of 800, so submit refuses it, and none of the
        // refusals stores anything for sheet 2.
        type(quote, R.id.etDiscountedPrice, "801");
        click(quote, R.id.btnSubmitQuote);
        assertEquals("优惠金额不能大于材料总价", toast());
        assertNull(MockServer.state.find("quotes", "inquirySheetId", "2"));
    }

    @Test
    public void expiredCancelledOrQuotedInquiriesAreNotQuotedAgain() throws Exception {
        MyInquiryActivity my = myInquiries();
        tapRow(list(my, 0), "砂石采购", R.id.tvGoToQuote);
        // An expired inquiry gives only a toast and a cancelled one gives a dialog. Neither starts
        // a screen, which getNextStartedActivity confirms by returning null.
        assertEquals("该询价单已过期！", toast());
        tapRow(list(my, 0), "钢管采购", R.id.tvGoToQuote);
        assertEquals("买家已取消询价，不能报价了", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(my).getNextStartedActivity());
        click(my, R.id.llInquiryHall);
        InquiryHallActivity hall = next(my);
        // This shop has already quoted the hall's 电线电缆采购, so its quote button opens the quote's
        // details instead of a new quote.
        tapRow(list(hall, 0), "电线电缆采购", R.id.tvQuote);
        assertEquals(QuoteDetailsActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quoteDetailsAndPreview() throws Exception {
        MyInquiryActivity my = myInquiries();
        clickText(my, "已报价");
        tapRow(list(my, 1), "扳手采购", R.id.llBuyerMsg);
        QuoteDetailsActivity details = next(my);
        // The details show a material sum of 300.0, a discount of −20.0 and tax of 39.0, and 300 −
        // 20 + 39 = 319.0 total.
        assertTrue(texts(details).containsAll(Arrays.asList("300.0元", "-20.0元", "39.0", "319.0", "现货供应")));
        click(details, R.id.ll_Preview);
        OrderDetailMaterial_PreviewActivity preview = next(details);
        assertTrue(texts(preview).contains("扳手"));
        click(details, R.id.right_layout);
        ExportActivity export = next(details);
        type(export, R.id.et_Email1, "buyer@qq.com");
        click(export, R.id.btn_Add);
        // A mail exported from quote details carries the quote's sheet number and title.
        assertEquals("报价单 XJ20231201001 扳手采购", MockServer.state.table("mails").get(0).get("carries").getAsString());
    }

    /** Screens opened with ready-made request params load the inquiry that the params name. */
    @Test
    public void screensOpenedWithParamsLoadTheirInquiry() throws Exception {
        Activity main = home();
        // Each start comes right after another, so the click guard is reset before each one;
        // otherwise the later starts would be dropped.
        resetClickGuard();
        InquiryDetailsActivity.startWithParams(main, true, "{\"inquirySheetId\":1}");
        assertTrue(texts(next(main)).contains("水泥采购"));
        resetClickGuard();
        QuoteActivity.startWithParams(main, true, "{\"inquirySheetId\":1}");
        assertTrue(texts(next(main)).contains("硅酸盐水泥"));
        resetClickGuard();
        QuoteDetailsActivity.startWithParams(main, true, "{\"inquirySheetId\":3}");
        assertTrue(texts(next(main)).contains("现货供应"));
    }

    @Test
    public void complainAboutBuyerWithPhotos() throws Exception {
        InquiryDetailsActivity details = details("水泥采购");
        click(details, R.id.btnComplaint);
        ComplaintBuyerActivity complaint = next(details);
        // The buyer's phone number is shown masked next to the name.
        assertTrue(texts(complaint).contains("李四(1390****001)"));
        type(complaint, R.id.etContent, "询价后一直不回复");
        click(complaint, R.id.tvChooseResion);
        // reasonPicker and gridView are screen fields read directly; option 0 is the reason later
        // found in the stored complaint.
        complaint.reasonPicker.setSelectOptions(0);
        clickText(complaint, "确定");
        // A GridView creates its cells only on layout, so it is measured and laid out at a fixed
        // size before getChildAt(0) can return the first cell.
        complaint.gridView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        complaint.gridView.layout(0, 0, 1080, 2000);
        // Clicking the first cell asks for a picture, which sets up the album callback that
        // pickPicture then uses.
        complaint.gridView.performItemClick(complaint.gridView.getChildAt(0), 0, 0);
        pickPicture();
        click(complaint, R.id.btnSubmit);
        assertEquals("提交成功，请耐心等待回复", toast());
        JsonObject stored = MockServer.state.table("complaints").get(0);
        // The complained-about user code comes from the inquiry the complaint screen was opened
        // from.
        assertEquals("B20001", stored.get("byComplainantUserCode").getAsString());
        assertTrue(stored.toString().contains("虚假询价") && stored.toString().contains(".jpg"));
    }

    @Test
    public void exportInquiryByMail() throws Exception {
        InquiryDetailsActivity details = details("水泥采购");
        click(details, R.id.right_layout);
        ExportActivity export = next(details);
        type(export, R.id.et_Email1, "buyer@qq.com");
        click(export, R.id.btn_Add);
        assertEquals("导出成功", toast());
        // The mail goes to the typed address, with the inquiry's title as subject and its sheet
        // number in the body.
        JsonObject mail = MockServer.state.table("mails").get(0);
        assertEquals("buyer@qq.com", mail.get("to").getAsString());
        assertEquals("水泥采购", mail.get("subject").getAsString());
        assertTrue(mail.get("carries").getAsString().contains("XJ20240101001"));
    }

    @Test
    public void exportChecksTheAddress() throws Exception {
        InquiryDetailsActivity details = details("水泥采购");
        click(details, R.id.right_layout);
        ExportActivity export = next(details);
        // An empty address and one without an @ are each refused with their own message, and no
        // mail row is stored.
        click(export, R.id.btn_Add);
        assertEquals("请填写邮件", toast());
        type(export, R.id.et_Email1, "buyer.qq.com");
        click(export, R.id.btn_Add);
        assertEquals("邮箱格式错误", toast());
        assertTrue(MockServer.state.table("mails").isEmpty());
    }
}
