/*
 * Drives the product screens end to end in Robolectric against MockServer: the product list with
 * its tabs, sorting and paging, row and batch actions, search, details, the publish and edit form
 * with its sub-screens, and group management. Tests reach a screen through productList or
 * publishForm and then next. Sub-screens hand results back through back, which feeds the finished
 * screen's result intent to the screen that started it. Assertions read product ids from the
 * adapters' data and stored rows from MockServer.state, where State.text reads one field of a row.
 * Several tests reach into screen fields directly, such as pickers, adapters and the product being
 * edited, to set choices a user would make by scrolling.
 */
package com.syrelia.zjsmerchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.FragmentListAdapter;
import com.syrelia.zjsmerchant.model.ProductListBean;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.MockServer;
import server.State;

/** Products, from Home's tile 商品管理 and quick action 发布商品. */
public class ProductsTest extends AppTest {

    private static JsonObject product(int id) {
        // The id is compared as a string, and a missing product comes back null, which the delete
        // tests assert.
        return MockServer.state.find("products", "id", String.valueOf(id));
    }

    /** Lays a list out tall enough for all its rows and returns row i. */
    private static View row(View root, int list, int i) {
        // The base class's row does the layout; this overload only looks up the list by id under
        // root.
        return row((RecyclerView) root.findViewById(list), i);
    }

    private static void tap(View root, int list, int i, int child) {
        click(row(root, list, i).findViewById(child));
    }

    /** The ids of the products a list shows. */
    private static List<Integer> ids(View root) {
        List<Integer> ids = new ArrayList<>();
        // Reads the list with id rcy under root and casts each item to ProductListBean.ListBean,
        // so it suits the product lists and returns ids in adapter order.
        for (Object bean : ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.rcy)).getAdapter()).getData()) {
            ids.add(((ProductListBean.ListBean) bean).getId());
        }
        return ids;
    }

    /** The page of a tabbed screen, after showing tab i. */
    private static View tab(Activity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The tab is shown and settled first so the pager creates the page and its fragment loads
        // its data.
        pager.setCurrentItem(i);
        settle();
        // The fragment comes from the adapter's getItem, so this assumes the adapter hands back
        // the instance the pager shows; a newly made fragment would have no view.
        Fragment fragment = ((FragmentListAdapter) pager.getAdapter()).getItem(i);
        return fragment.getView();
    }

    /** Taps the last visible text on screen that reads text (a picker's confirm button, a popup's row). */
    private static void tapText(View root, String text) {
        List<View> found = new ArrayList<>();
        // The last match is taken because pickers and popups sit later in the view tree than the
        // form beneath them, which may show the same text; with no match, get throws.
        find(root, text, found);
        click(found.get(found.size() - 1));
    }

    private static void find(View view, String text, List<View> out) {
        // Hidden views and everything inside them are skipped, so a dismissed picker's button is
        // not found.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    private static View popup() {
        // Popup windows are outside the activity's view tree, so their content is read from the
        // latest popup the shadow application recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // receiveResult matches the child's starting intent to the request code it was started
        // with and calls the parent's onActivityResult with the child's result code and intent.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    private static ProductManagementActivity productList() {
        loginSeededMerchant();
        MainActivity main = launch();
        // Home tile 1 of rcyShopManager opens the product list, while publishForm uses quick
        // action 1 of rcyOtherFunctions.
        click(row(main.getWindow().getDecorView(), R.id.rcyShopManager, 1));
        return next(main);
    }

    private static AddProductActivity publishForm() {
        loginSeededMerchant();
        MainActivity main = launch();
        click(row(main.getWindow().getDecorView(), R.id.rcyOtherFunctions, 1));
        return next(main);
    }

    /** Tabs by status, sort, pull to refresh and load more. */
    @Test
    public void listByStatusTabSortRefreshAndLoadMore() {
        ProductManagementActivity list = productList();
        assertTrue(texts(list).contains("螺纹钢"));
        assertEquals("[102, 101]", ids(tab(list, 0)).toString());
        assertEquals("[103]", ids(tab(list, 1)).toString());
        assertEquals("[104]", ids(tab(list, 2)).toString());
        // Products under review show no shelf button.
        assertFalse(row(tab(list, 2), R.id.rcy, 0).findViewById(R.id.tvShelf).isShown()); // under review
        // Tab 3 lists 101, 102, 103 and 106, while 104 and 105 appear only in tabs 2 and 4.
        assertEquals("[106, 103, 102, 101]", ids(tab(list, 3)).toString());
        assertEquals("[105]", ids(tab(list, 4)).toString());

        click(list, R.id.ift_filter);
        // Filter rows set the order. Row 3 keeps the default order, row 2 reverses it and applies
        // to tab 0 as well, and row 0 gives a third order. Row 4 is picked last, so the paging
        // below runs under it.
        click(row(popup(), R.id.rcyFilter, 3));
        assertEquals("[106, 103, 102, 101]", ids(tab(list, 3)).toString());
        click(list, R.id.ift_filter);
        click(row(popup(), R.id.rcyFilter, 2));
        assertEquals("[101, 102, 103, 106]", ids(tab(list, 3)).toString());
        assertEquals("[101, 102]", ids(tab(list, 0)).toString());
        click(list, R.id.ift_filter);
        click(row(popup(), R.id.rcyFilter, 0));
        assertEquals("[103, 101, 102, 106]", ids(tab(list, 3)).toString());
        click(list, R.id.ift_filter);
        click(row(popup(), R.id.rcyFilter, 4));

        // Others publish meanwhile: a refresh shows them, a further page follows on load more.
        for (int i = 0; i < 10; i++) {
            // Each copy of 104 gets a new id and a rising createTime; after refresh, ten rows
            // show, and 104 itself is expected last, arriving only on load more.
            JsonObject copy = product(104).deepCopy();
            copy.addProperty("id", 900 + i);
            copy.addProperty("createTime", 1800000000000L + i);
            MockServer.state.table("products").add(copy);
        }
        View review = tab(list, 2);
        ((SmartRefreshLayout) review.findViewById(R.id.smartRefresh)).autoRefresh();
        settle();
        assertEquals(10, ids(review).size());
        ((SmartRefreshLayout) review.findViewById(R.id.smartRefresh)).autoLoadMore();
        settle();
        assertEquals(11, ids(review).size());
        assertEquals(104, (int) ids(review).get(10));
    }

    /** Shelf/unshelf, delete, copy and stock from the list's rows. */
    @Test
    public void perProductActions() {
        ProductManagementActivity list = productList();
        View onShelf = tab(list, 0);
        tap(onShelf, R.id.rcy, 0, R.id.ift_editStock);
        // The stock button shows a stock editor inside the screen's main layout, which is read
        // through getMainLayout.
        View picker = list.getMainLayout();
        ((EditText) row(picker, R.id.rcy, 0).findViewById(R.id.etReserve)).setText("60");
        click(picker.findViewById(R.id.tv_finish));
        assertEquals("修改成功", toast());
        assertEquals("60", State.text(product(102).getAsJsonArray("specs").get(0).getAsJsonObject(), "stock"));
        // sumStock is expected to be 90, not 60, so saving one spec's stock changes the product's
        // total across its specs.
        assertEquals(90, product(102).get("sumStock").getAsInt());

        tap(onShelf, R.id.rcy, 0, R.id.tvObtained);
        // Unshelving takes effect only after the confirm dialog; status 0 then moves 102 from tab
        // 0 to tab 1.
        ok();
        assertEquals("0", State.text(product(102), "status"));
        assertEquals("[101]", ids(tab(list, 0)).toString());
        assertEquals("[103, 102]", ids(tab(list, 1)).toString());

        View offShelf = tab(list, 1);
        // Shelving needs no confirm, unlike unshelving and deleting. Once 103 leaves the off-shelf
        // tab, row 0 there is 102, which is the row deleted.
        tap(offShelf, R.id.rcy, 0, R.id.tvShelf);
        assertEquals("1", State.text(product(103), "status"));
        tap(offShelf, R.id.rcy, 0, R.id.tvDelete);
        ok();
        assertEquals("删除成功", toast());
        assertNull(product(102));

        assertEquals("[103, 101]", ids(tab(list, 0)).toString());
        // Row 1 of the shelf tab is 101, and copying it opens the form filled with 101's fields.
        tap(tab(list, 0), R.id.rcy, 1, R.id.tvCopy);
        AddProductActivity copy = next(list);
        assertEquals("海螺硅酸盐水泥", copy.etMaterialName.getText().toString());
        click(copy, R.id.btnSubmit);
        assertEquals("操作成功", toast());
        // Submitting the copy adds a second product with the same name, stored as auditing and
        // keeping the original spec price.
        List<JsonObject> cements = MockServer.state.rows("products", "name", "海螺硅酸盐水泥");
        assertEquals(2, cements.size());
        assertEquals("1", State.text(cements.get(1), "auditing"));
        assertEquals("450", State.text(cements.get(1).getAsJsonArray("specs").get(0).getAsJsonObject(), "price"));
    }

    /** Search by name, then the row actions. */
    @Test
    public void searchWithRowActions() {
        ProductManagementActivity list = productList();
        click(list, R.id.right_layout);
        ProductManagementSearchActivity search = next(list);
        type(search, R.id.edittext_Search, "扳手");
        View page = search.getWindow().getDecorView();
        // Typing alone runs this search, unlike the inquiry searches, which wait for Enter.
        assertEquals("[106, 104]", ids(page).toString());
        assertTrue(texts(search).contains("世达开口扳手"));
        // Row actions work from search results too, and a delete there also removes the row from
        // the shown list.
        tap(page, R.id.rcy, 0, R.id.tvShelf);
        assertEquals("1", State.text(product(106), "status"));
        type(search, R.id.edittext_Search, "钢管");
        assertEquals("[105, 103]", ids(page).toString());
        tap(page, R.id.rcy, 0, R.id.tvDelete);
        ok();
        assertNull(product(105));
        assertEquals("[103]", ids(page).toString());
    }

    /** Batch change of group, shelf, unshelf and delete of several products. */
    @Test
    public void batchOperationsOnSeveralProducts() {
        ProductManagementActivity list = productList();
        click(list, R.id.right_image1);
        tapText(popup(), "批量管理");
        ProductBatchManagementActivity batch = next(list);
        View onShelf = tab(batch, 0);
        click(onShelf.findViewById(R.id.llBottom).findViewById(R.id.tvObtained));
        // A batch action with nothing chosen is refused with a toast.
        assertEquals("请选择要操作的商品", toast());

        // Select-all followed by change-group opens the group chooser, and its result, handed back
        // through back, moves both shelf-tab products to group 301.
        click(onShelf.findViewById(R.id.llBottom).findViewById(R.id.ll_AllChoose));
        click(onShelf.findViewById(R.id.llBottom).findViewById(R.id.tvChangeGroup));
        GroupChooseActivity groups = next(batch);
        click(row(groups.getWindow().getDecorView(), R.id.rcy, 0));
        back(batch, groups);
        assertEquals("301", State.text(product(101), "groupId"));
        assertEquals("301", State.text(product(102), "groupId"));

        click(row(onShelf, R.id.rcy, 0));
        click(row(onShelf, R.id.rcy, 1));
        click(onShelf.findViewById(R.id.llBottom).findViewById(R.id.tvObtained));
        assertEquals("0", State.text(product(101), "status"));
        assertEquals("0", State.text(product(102), "status"));
        assertEquals("[]", ids(onShelf).toString());

        // The off-shelf page now holds 103 and the two just unshelved. One tapped row is shelved,
        // then select-all deletes the rest with no confirm dialog.
        View offShelf = tab(batch, 1);
        assertEquals("[103, 102, 101]", ids(offShelf).toString());
        click(row(offShelf, R.id.rcy, 0));
        click(offShelf.findViewById(R.id.llBottom).findViewById(R.id.tvShelf));
        assertEquals("1", State.text(product(103), "status"));
        click(offShelf.findViewById(R.id.llBottom).findViewById(R.id.ll_AllChoose));
        click(offShelf.findViewById(R.id.llBottom).findViewById(R.id.tvDelete));
        assertNull(product(101));
        assertNull(product(102));
        assertEquals("[]", ids(offShelf).toString());
    }

    /** A product's details with its price tiers, specs, attributes and HTML description. */
    @Test
    public void productDetails() throws Exception {
        ProductManagementActivity list = productList();
        // Row 0 of the off-shelf tab is 103, whose details include interval prices starting at 99
        // pieces and prices of 35 and 32.
        click(row(tab(list, 1), R.id.rcy, 0));
        ProductDetailsActivity details = next(list);
        List<String> seen = texts(details);
        assertTrue(seen.toString(), seen.contains("镀锌钢管") && seen.contains("发货地：天津市天津市") && seen.contains("支持寄样"));
        assertTrue(seen.toString(), seen.contains("(99件起批)") && seen.contains("35") && seen.contains("32"));
        // The spec and attribute sections show their contents only after their headers are tapped.
        click(details, R.id.llProductSpecification);
        assertTrue(texts(details).toString(), texts(details).contains("500件"));
        click(details, R.id.llProductAttribute);
        assertTrue(texts(details).contains("天津"));
        // The HTML description reaches the WebView later than the screen's creation, so the loop
        // idles the main looper every 10 ms, for up to about two seconds, until loaded data
        // appears.
        for (int i = 0; i < 200 && shadowOf(details.webView).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(details.webView).getLastLoadDataWithBaseURL().data.contains("DN20镀锌钢管，6米/根。"));

        // Deleting from the details screen, once confirmed, removes 103 and finishes the screen.
        click(details, R.id.btnDelete);
        ok();
        assertNull(product(103));
        assertTrue(details.isFinishing());
    }

    /** Publish a new product through the editor's screens, then edit one. */
    @Test
    public void publishAndEditProduct() throws Exception {
        ProductManagementActivity list = productList();
        click(list, R.id.llSendProduct);
        AddProductActivity add = next(list);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The logo file is a decodable 4×4 PNG, delivered straight to the form's
            // onActivityResult with UCrop's request code and output extra, as a finished crop
            // would return it.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        add.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(png)));

        click(add, R.id.tvChooseType);
        SelectCategoryActivity category = next(add);
        View columns = category.getWindow().getDecorView();
        // Choosing row 0 in each of the three columns leads to 硅酸盐水泥, which is stored later as
        // threeId 111.
        click(row(columns, R.id.rcyCategoryOne, 0));
        click(row(columns, R.id.rcyCategoryTwo, 0));
        click(row(columns, R.id.rcyCategoryThird, 0));
        back(add, category);
        assertEquals("硅酸盐水泥", add.tvChooseType.getText().toString());

        click(add, R.id.tvChooseGrouping);
        GroupChooseActivity group = next(add);
        // Group row 1 is stored as groupId 302, while the batch test's row 0 gave 301.
        click(row(group.getWindow().getDecorView(), R.id.rcy, 1));
        back(add, group);

        // deliveryLocationPicker is set later than the form's creation, and the delivery picker
        // below needs it, so the loop idles the main looper until it exists, for up to about three
        // seconds.
        for (int i = 0; i < 300 && add.deliveryLocationPicker == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View form = add.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            // Each of the three required attributes opens a picker and takes its default with 确定;
            // the third one's default is stored as 32.5.
            tap(form, R.id.rcyMustAttributes, i, R.id.tvValues);
            tapText(form, "确定");
        }
        type(add, R.id.etMaterialName, "矿渣水泥");
        // Each of these four pickers is confirmed on its default choice.
        for (int id : new int[]{R.id.tvPriceType, R.id.tvWhetherToSupportSampling, R.id.tvInventoryDeductionMethod, R.id.tvDeliveryLocation}) {
            click(add, id);
            tapText(form, "确定");
        }
        type(add, R.id.etPrice, "380");
        type(add, R.id.etStockQuantity, "100");
        type(add, R.id.etSafetyStock, "10");
        type(add, R.id.etBulkBatch, "5");

        click(add, R.id.tvProductDescription);
        ProductDescriptionActivity description = next(add);
        type(description, R.id.etDescription, "P.S 32.5矿渣水泥");
        click(description, R.id.right_layout);
        // The description screen's save returns its text in the result handed back here.
        back(add, description);

        click(add, R.id.btnSubmit);
        assertEquals("操作成功", toast());
        assertTrue(add.isFinishing());
        JsonObject published = MockServer.state.find("products", "name", "矿渣水泥");
        assertEquals("302", State.text(published, "groupId"));
        assertEquals("111", State.text(published, "threeId"));
        assertEquals("P.S 32.5矿渣水泥", State.text(published, "description"));
        assertEquals("380", State.text(published.getAsJsonArray("specs").get(0).getAsJsonObject(), "price"));
        assertEquals("32.5", State.text(published.getAsJsonArray("mustAttribute").get(2).getAsJsonObject(), "value"));
        // uploads holds the files MockServer received, so a count above zero means the logo was
        // uploaded.
        assertTrue(MockServer.state.uploads.size() > 0);

        // Edit an off-shelf product from the list: it goes back to review.
        tap(tab(list, 1), R.id.rcy, 0, R.id.tvUpdate);
        AddProductActivity edit = next(list);
        assertEquals("镀锌钢管", edit.etMaterialName.getText().toString());
        type(edit, R.id.etMaterialName, "镀锌钢管DN20");
        click(edit, R.id.btnSubmit);
        assertEquals("操作成功", toast());
        assertEquals("镀锌钢管DN20", State.text(product(103), "name"));
        assertEquals("1", State.text(product(103), "auditing"));
        assertEquals(2, product(103).getAsJsonArray("intervalPrice").size());
    }

    /** After switching to another first-level category, the third column belongs to the new branch. */
    @Test
    public void categoryPickerFollowsTheChosenBranch() {
        AddProductActivity add = publishForm();
        click(add, R.id.tvChooseType);
        SelectCategoryActivity category = next(add);
        View columns = category.getWindow().getDecorView();
        click(row(columns, R.id.rcyCategoryOne, 0));
        click(row(columns, R.id.rcyCategoryTwo, 0));
        // Switching column one after column two was chosen must refill column three from the new
        // branch, so row 0 there is 扳手, with id 211.
        click(row(columns, R.id.rcyCategoryOne, 1));
        click(row(columns, R.id.rcyCategoryThird, 0));
        back(add, category);
        assertEquals("扳手", add.tvChooseType.getText().toString());
        assertEquals(211, shadowOf(category).getResultIntent().getIntExtra("categoryId", -1));
    }

    /** Picking interval pricing again and backing out of its screen keeps the price tiers and stock. */
    @Test
    public void editKeepsPriceTiersWhenPriceScreenIsLeftWithoutResult() {
        ProductManagementActivity list = productList();
        tap(tab(list, 1), R.id.rcy, 0, R.id.tvUpdate);
        AddProductActivity edit = next(list);
        click(edit, R.id.tvPriceType);
        // Confirming the price type opens PriceActivity. Leaving by the left button returns no
        // result, which the form must ignore so that 103 keeps its two tiers and its stock of 500.
        tapText(edit.getWindow().getDecorView(), "确定");
        PriceActivity price = next(edit);
        click(price, R.id.left_layout);
        back(edit, price);
        click(edit, R.id.btnSubmit);
        assertEquals("操作成功", toast());
        assertEquals(2, product(103).getAsJsonArray("intervalPrice").size());
        assertEquals("500", State.text(product(103).getAsJsonArray("specs").get(0).getAsJsonObject(), "stock"));
    }

    /** The publish form refuses a product without its required fields, each with its message. */
    @Test
    public void publishFormRequiredFields() {
        AddProductActivity add = publishForm();
        click(add, R.id.btnSubmit);
        assertEquals("请上传商品图片", toast());
        // Setting logoPath directly passes the picture check without a crop result.
        add.logoPath = "/tmp/logo.png";
        click(add, R.id.btnSubmit);
        assertEquals("请选择类目", toast());
        click(add, R.id.tvChooseGrouping);
        // The group chooser is refused until a category is chosen.
        assertEquals("请先选择类目", toast());
        // The form takes request code 2 and result code 100, with categoryId and categoryName, as
        // the category screen's result, which the change in the next message shows.
        add.onActivityResult(2, 100, new Intent().putExtra("categoryId", 111).putExtra("categoryName", "硅酸盐水泥"));
        settle();
        click(add, R.id.btnSubmit);
        assertEquals("请输入商品标题", toast());
        type(add, R.id.etMaterialName, "矿渣水泥");
        click(add, R.id.btnSubmit);
        assertEquals("请选择产地", toast());
        // The seeded table holds six products, so none of the refused submits stored one.
        assertEquals(6, MockServer.state.table("products").size());
    }

    /** PriceActivity: price tiers need a minimum, a maximum above it, prices, stock and safe stock. */
    @Test
    public void priceTiers() {
        AddProductActivity add = publishForm();
        // Option 1 is preselected so that the default-confirming 确定 picks interval pricing, which
        // opens PriceActivity.
        add.priceTypePicker.setSelectOptions(1);
        click(add, R.id.tvPriceType);
        tapText(add.getWindow().getDecorView(), "确定");
        PriceActivity price = next(add);
        click(price, R.id.right_layout);
        assertEquals("请填写最小数量", toast());
        type(price, R.id.etStart, "10");
        type(price, R.id.etEnd, "5");
        // A tier starts one above the previous tier's end, so an end of 5 gives 6 and an end of
        // 199 gives 200.
        assertEquals("6", ((TextView) price.findViewById(R.id.tvStart1)).getText().toString());
        type(price, R.id.etPrice, "35");
        click(price, R.id.right_layout);
        assertEquals("请填写价格", toast());
        type(price, R.id.etPrice1, "32");
        click(price, R.id.right_layout);
        assertEquals("请填写库存", toast());
        type(price, R.id.etStock, "500");
        type(price, R.id.etSafetyStock, "50");
        click(price, R.id.right_layout);
        // The end of 5 is below the start of 10 and is refused only on save, once prices and stock
        // are present.
        assertEquals("最大数量不能低于10", toast());
        type(price, R.id.etEnd, "99");
        type(price, R.id.etEnd1, "199");
        type(price, R.id.etPrice2, "30");
        assertEquals("200", ((TextView) price.findViewById(R.id.tvStart2)).getText().toString());
        click(price, R.id.right_layout);
        back(add, price);
        // Following the start rule, the three tiers begin at 10, 100 and 200, and the stock of 500
        // goes to the product's first spec.
        assertEquals(3, add.product.getIntervalPrice().size());
        assertEquals("200", add.product.getIntervalPrice().get(2).getStart());
        assertEquals("500", add.product.getSpecs().get(0).getStock());
        // The price field reads 已编辑 once tiers are set.
        assertEquals("已编辑", add.etPrice.getText().toString());
    }

    /** Specifications: each value needs a stock, a safe stock and a price above 0. */
    @Test
    public void specificationPricesAndStock() {
        AddProductActivity add = publishForm();
        click(add, R.id.tvSpecification);
        ProductSpecificationsActivity specs = next(add);
        View screen = specs.getWindow().getDecorView();
        // Tapping the title in the third attribute row chooses that attribute, which the result
        // shows to be 颜色.
        tap(screen, R.id.rcySpecifitions, 2, R.id.etTitle);
        for (String value : new String[]{"红", "蓝"}) {
            // Each value is typed into the list's last row and confirmed with Done, after which
            // the list is read again to find its new last row.
            EditText last = row(screen, R.id.rcySpecificationValue, specs.specValuesAdapter.getData().size() - 1).findViewById(R.id.etTitle);
            last.setText(value);
            last.onEditorAction(EditorInfo.IME_ACTION_DONE);
            settle();
        }
        type(specs, R.id.etStartSale, "2");
        click(specs, R.id.right_layout);
        assertEquals("请填写库存数量", toast());
        // Batch setting writes one stock and one price into both value rows; a stock of 0 passes
        // the empty check but is refused on save.
        click(specs, R.id.llBatchSetting);
        ((EditText) screen.findViewById(R.id.etStock)).setText("0");
        ((EditText) screen.findViewById(R.id.etPrice)).setText("12");
        click(screen.findViewById(R.id.tv_finish));
        // Safe stock is filled per row, since batch setting here sets only stock and price.
        for (int i = 0; i < 2; i++) {
            ((EditText) row(screen, R.id.rcySpecificationPriceReserve, i).findViewById(R.id.etSafeReserve)).setText("1");
        }
        click(specs, R.id.right_layout);
        assertEquals("库存数量不能为0", toast());
        ((EditText) row(screen, R.id.rcySpecificationPriceReserve, 0).findViewById(R.id.etReserve)).setText("30");
        ((EditText) row(screen, R.id.rcySpecificationPriceReserve, 1).findViewById(R.id.etReserve)).setText("20");
        // With stocks of 30 and 20 the specs are accepted, and each keeps the batch price of 12.
        click(specs, R.id.right_layout);
        back(add, specs);
        assertEquals("颜色", add.product.getOptionalAttribute());
        assertEquals(2, add.product.getSpecs().size());
        assertEquals("蓝", add.product.getSpecs().get(1).getAttributeValue());
        assertEquals("20", add.product.getSpecs().get(1).getStock());
        assertEquals("12", add.product.getSpecs().get(1).getPrice());
        assertEquals("已编辑", add.tvSpecification.getText().toString());
    }

    /** Groups added and renamed are stored only on save; a delete is stored at once. */
    @Test
    public void productGroups() {
        ProductManagementActivity list = productList();
        click(list, R.id.right_image1);
        tapText(popup(), "分组管理");
        GroupManagementAddActivity groups = next(list);
        View screen = groups.getWindow().getDecorView();
        // The add button appends an empty group row at index 3, whose name is typed straight into
        // its field.
        click(groups, R.id.right_layout);
        ((EditText) row(screen, R.id.rcy, 3).findViewById(R.id.etName)).setText("五金类");
        tap(screen, R.id.rcy, 0, R.id.iftOneEdit);
        ((EditText) row(screen, R.id.rcy, 0).findViewById(R.id.etName)).setText("水泥");
        tap(screen, R.id.rcy, 1, R.id.iftTwoDelete);
        // Before saving, stored group 301 still has its old name and one child, and the new group
        // is not stored yet.
        JsonObject cement = MockServer.state.find("productGroups", "id", "301");
        assertEquals("水泥类", State.text(cement, "name"));
        assertEquals(1, cement.getAsJsonArray("childList").size());
        assertEquals(2, MockServer.state.rows("productGroups", "shopId", "1").size());
        // Saving stores the rename, the child removal and the new group with sort 3.
        click(groups, R.id.btnSubmit);
        assertEquals("保存成功", toast());
        cement = MockServer.state.find("productGroups", "id", "301");
        assertEquals("水泥", State.text(cement, "name"));
        assertEquals(0, cement.getAsJsonArray("childList").size());
        assertEquals("五金类", State.text(MockServer.state.find("productGroups", "sort", "3"), "name"));

        tap(screen, R.id.rcy, 0, R.id.iftOneEdit);
        ((EditText) row(screen, R.id.rcy, 0).findViewById(R.id.etName)).setText("水泥建材");
        // Deleting a top-level group asks for confirmation and is stored at once, so 303 goes and
        // the count stays at 2 with the new group, while the unsaved rename lives only on screen.
        tap(screen, R.id.rcy, 1, R.id.iftOneDelete);
        ok();
        assertEquals("删除成功！", toast());
        assertNull(MockServer.state.find("productGroups", "id", "303"));
        assertEquals(2, MockServer.state.rows("productGroups", "shopId", "1").size());
        assertTrue(texts(groups).contains("五金类"));
        // the rename is still unsaved: back asks first
        click(groups, R.id.left_layout);
        assertFalse(groups.isFinishing());
    }
}
