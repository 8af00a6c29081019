/*
 * Exercises the store-management flows through the UI and checks each one against the shops, users
 * and products rows in MockServer.state. The flows cover the shop profile and its materials, the
 * gallery, the company and bank details, the business report, the announcement and the entry
 * application. Helpers set up what the app expects from outside: a small image in the cache dir,
 * album picks sent through AlbumActivity.sResult, a uCrop result whose output path gets a fresh
 * image, a last known GPS location and a Geocoder shadow that names a fixed place. Screens are
 * reached from Home's first tile and then the store management list by position, so positions 0 to
 * 5 each open one fixed screen.
 */
package com.syrelia.zjsmerchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.MockServer.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.BusinessReportLayoutBean;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.ClickUtils;
import unnamed.TimePickerDialog;

import static server.State.text;

public class StoreTest extends AppTest {
    /** Taps the last visible view showing the text (picker buttons). */
    static void clickText(Activity activity, String text) {
        View found = null;
        // getTouchables yields only touchable views, so plain labels with the same text are
        // skipped; the last match is kept, so a picker's 确定 shown after an earlier one is the one
        // tapped.
        for (View v : activity.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) found = v;
        }
        // If nothing matched, found stays null and that null is passed on to click.
        click(found);
    }

    /** A screen's own field (the picker it keeps). */
    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class and not its superclasses,
        // and throws NoSuchFieldException when the name is missing there; setAccessible allows
        // reading a private field.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JsonObject shop() {
        return state.find("shops", "userCode", "U10001");
    }

    /** A small image file, as the gallery or camera would hand it over. */
    static AlbumFile image(String name) throws Exception {
        // The file name decides the cache file, so calling again with the same name overwrites it;
        // the AlbumFile carries only the path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Try-with-resources closes the stream, so the PNG is complete on disk before anything
        // reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(file.getPath());
        return albumFile;
    }

    /** The album hands back the chosen files (the time the user took clears the guard against repeated launches). */
    static void pickFromAlbum(AlbumFile... files) throws Exception {
        setStatic(ClickUtils.class, "lastClickTime", 0L);
        // sResult is the callback the album screen was launched with, so this only works after a
        // tap has opened the album; the list is copied into a new ArrayList before it is passed
        // on.
        AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(files)));
        settle();
    }

    /** Picks a photo from the album through the screen's picker and hands back uCrop's result. */
    static void pickImage(Activity activity, int id) throws Exception {
        click(activity, id);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        pickFromAlbum(image("photo.png"));
        // getNextStartedActivity consumes the uCrop intent the screen started after the album
        // pick, and UCrop.getOutput reads from it the Uri the screen asked uCrop to write.
        Intent crop = shadowOf(activity).getNextStartedActivity();
        Uri output = UCrop.getOutput(crop);
        // A new PNG is moved onto that output path, so the file the screen reads back on RESULT_OK
        // exists.
        new File(image("cropped.png").getPath()).renameTo(new File(output.getPath()));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        settle();
    }

    /** Home's tile 店铺管理 opens the store management screen, whose tiles open the store's screens. */
    static StoreManagementActivity storeManagement() {
        loginSeededMerchant();
        MainActivity main = launch();
        // Row 0 of Home's rcyShopManager list is the 店铺管理 tile.
        click(row(main, R.id.rcyShopManager, 0));
        return next(main);
    }

    static <T extends Activity> T tile(StoreManagementActivity store, int position) {
        click(row(store, R.id.rcyStoreManagement, position));
        return next(store);
    }

    /** The seeded merchant without a shop yet, located in Shenzhen. */
    static void merchantWithoutShop() {
        // Removing the shop row and setting shopStatus and shopId to -1 makes the user look as if
        // no application was ever made.
        state.table("shops").remove(shop());
        JsonObject user = state.find("users", "userCode", "U10001");
        user.addProperty("shopStatus", -1);
        user.addProperty("shopId", -1);
        Context app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(22.54);
        location.setLongitude(114.06);
        // Sets the GPS provider's last known fix at 22.54, 114.06, the fix the entry form's
        // location lookup receives.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The device's geocoder, which names the place. */
    @Implements(Geocoder.class)
    public static class ShenzhenGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("深圳市");
            address.setSubLocality("福田区");
            return Arrays.asList(address);
        }
    }

    /** Fills the entry form's fields after the logo (type 入驻全国范围, first category). */
    static void fillEntryForm(ApplyForEntryActivity apply) {
        type(apply, R.id.etStoreName, "深圳建材店");
        type(apply, R.id.etAddress, "深南大道1号");
        type(apply, R.id.etContact, "李四");
        type(apply, R.id.etContactPhone, "13900000000");
        click(apply, R.id.tvBusinessCategory);
        click(row(apply, R.id.rcy, 0));
        // tv_finish confirms the category chosen in row 0.
        click(apply, R.id.tv_finish);
        click(apply, R.id.tvIncomingType);
        apply.incomingTypePicker.setSelectOptions(1);
        clickText(apply, "确定");
    }

    @Test
    public void profileHomepageAndMaterial() {
        StoreBasicInformationActivity info = tile(storeManagement(), 0);
        assertTrue(texts(info).containsAll(Arrays.asList("示范建材商行", "北京市北京市朝阳区", "建材路1号", "建筑材料", "入驻全国范围")));
        click(info, R.id.btnBuyer);
        StoreHomepageActivity home = next(info);
        assertTrue(texts(home).contains("经营范围：水泥、钢材"));
        assertEquals(2, home.materialAdapter.getItemCount());
        click(row(home, R.id.rcy_Material, 0));
        MaterialDetailsActivity material = next(home);
        assertTrue(texts(material).contains("海螺硅酸盐水泥"));
        click(material, R.id.btnObtained);
        ok();
        assertEquals("0", text(state.find("products", "id", "101"), "status"));
        click(material, R.id.btnShelf);
        assertEquals("1", text(state.find("products", "id", "101"), "status"));
        click(material, R.id.btnObtained);
        ok();
        click(material, R.id.btnUpdate);
        // Only the started intent is checked; the edit screen itself is not run.
        assertEquals(AddProductActivity.class.getName(), shadowOf(material).getNextStartedActivity().getComponent().getClassName());
        click(material, R.id.btnDelete);
        ok();
        // After a confirmed delete the product row is gone and the details screen finishes.
        assertNull(state.find("products", "id", "101"));
        assertTrue(material.isFinishing());
    }

    /** Opened with ready-made request params, the details act on the material that they loaded. */
    @Test
    public void materialOpenedWithParamsActsOnItself() {
        loginSeededMerchant();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialDetailsActivity.class)
                .putExtra("doHttpparams", true).putExtra("params", "{\"id\":101}");
        MaterialDetailsActivity material = Robolectric.buildActivity(MaterialDetailsActivity.class, intent).setup().get();
        settle();
        click(material, R.id.btnObtained);
        ok();
        assertEquals("0", text(state.find("products", "id", "101"), "status"));
    }

    @Test
    @Config(shadows = ShenzhenGeocoder.class)
    public void applyForEntry() throws Exception {
        merchantWithoutShop();
        loginSeededMerchant();
        MainActivity main = launch();
        click(main, R.id.btn);
        ApplyForEntryActivity apply = next(main);
        // The area is filled in from the shadowed geocoder's province, city and district before
        // the user touches anything.
        assertEquals("广东省深圳市福田区", shown(apply, R.id.tvArea));
        // the area picker reads province.json in the background and opens on the located place
        for (int i = 0; i < 500 && !texts(apply).contains("城市选择"); i++) {
            Thread.sleep(10);
            click(apply, R.id.tvArea);
        }
        // Confirming the picker unchanged keeps the located area.
        clickText(apply, "确定");
        assertEquals("广东省深圳市福田区", shown(apply, R.id.tvArea));
        pickImage(apply, R.id.llChangeIcon);
        fillEntryForm(apply);
        click(apply, R.id.btnSubmit);
        // A successful submit shows an alert dialog titled 提交成功 rather than a toast.
        assertEquals("提交成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        JsonObject shop = shop();
        assertEquals("0", text(shop, "status"));
        assertEquals("深圳建材店", text(shop, "shopName"));
        assertEquals("深圳市", text(shop, "city"));
        assertEquals("建筑材料", text(shop, "classification"));
        assertEquals("2", text(shop, "type"));
        // The logo field holds the key under which the uploaded image was stored.
        assertTrue(state.uploads.containsKey(text(shop, "logo")));
    }

    @Test
    public void shopGallery() throws Exception {
        ShopAtlasActivity atlas = tile(storeManagement(), 1);
        // In row 0, pic_iv is the add cell while the gallery is empty.
        click(row(atlas, R.id.rcy, 0).findViewById(R.id.pic_iv));
        pickFromAlbum(image("a.png"), image("b.png"));
        // Two picked images plus the add cell make three items, while the shop's commodities array
        // stores two.
        assertEquals(3, atlas.adapter.getItemCount());
        assertEquals(2, shop().getAsJsonArray("commodities").size());
        assertTrue(state.uploads.containsKey(shop().getAsJsonArray("commodities").get(0).getAsString()));
    }

    @Test
    public void companyInformation() throws Exception {
        CompanyInfoActivity company = tile(storeManagement(), 2);
        // The seeded credit code is shown when the screen opens.
        assertEquals("91110000000000000X", shown(company, R.id.cetCreditCode));
        type(company, R.id.cetCompanyName, "示范建材有限公司");
        type(company, R.id.cetLegalPersonName, "王五");
        pickImage(company, R.id.tvChooseImg);
        // btnOver saves the form and, when it succeeds, finishes the screen.
        click(company, R.id.btnOver);
        assertTrue(company.isFinishing());
        assertEquals("王五", text(shop(), "legalName"));
        assertEquals("示范建材有限公司", text(shop(), "companyName"));
        assertTrue(state.uploads.containsKey(text(shop(), "businessLicence")));
    }

    @Test
    public void companyInformationKeepsTheStoredCompanyNameWhenLeftUntouched() throws Exception {
        CompanyInfoActivity company = tile(storeManagement(), 2);
        pickImage(company, R.id.tvChooseImg);
        click(company, R.id.btnOver);
        assertTrue(company.isFinishing());
        // With the name field left untouched, the stored company name is sent back unchanged
        // rather than blanked.
        assertEquals("示范建材有限公司", text(shop(), "companyName"));
    }

    @Test
    public void corporateAccount() throws Exception {
        PublicAccountActivity account = tile(storeManagement(), 3);
        type(account, R.id.cet_BankOpeningName, "招商银行深圳分行");
        type(account, R.id.cet_BankCard, "6225880000000000");
        pickImage(account, R.id.tvChooseImg);
        click(account, R.id.btnOver);
        assertTrue(account.isFinishing());
        assertEquals("招商银行深圳分行", text(shop(), "openingBank"));
        assertEquals("6225880000000000", text(shop(), "bankId"));
        assertTrue(state.uploads.containsKey(text(shop(), "openingLicenseImg")));
    }

    @Test
    public void businessReport() {
        // Clearing salesSlips leaves only the seeded orders in the counts.
        state.table("salesSlips").clear(); // the figures below are the seeded orders'
        BusinessReportActivity report = tile(storeManagement(), 4);
        // the seeded orders: 25 in all, 8 valid ones from inquiries, over 5 inquiries
        assertEquals("25", report.reportAdapter.getData().get(4).getCount());
        assertEquals("8", report.reportAdapter.getData().get(5).getCount());
        assertEquals("5", report.reportAdapter.getData().get(2).getCount());
        // The totals view hides the date row, since it covers no single month.
        assertEquals(View.GONE, report.findViewById(R.id.llDate).getVisibility());
    }

    @Test
    public void announcement() {
        ShopAnnouncementActivity notice = tile(storeManagement(), 5);
        type(notice, R.id.etAnnouncement, "元旦放假三天");
        // The counter shows six of thirty after the six-character text.
        assertEquals("6/30字", shown(notice, R.id.tvInputNum));
        click(notice, R.id.right_layout);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertEquals("元旦放假三天", text(shop(), "notice"));
        // Posting the same text again is refused with a toast and nothing is sent.
        click(notice, R.id.right_layout);
        assertEquals("店铺公告未修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRejectedShopAppliesAgainAndStaysUnderReview() throws Exception {
        // Status "2" on the shop and shopStatus 2 with a remark on the user make a rejected
        // application, and the remark appears in Home's message.
        shop().addProperty("status", "2");
        state.find("users", "userCode", "U10001").addProperty("shopStatus", 2);
        state.find("users", "userCode", "U10001").addProperty("remark", "营业执照不清晰");
        loginSeededMerchant();
        MainActivity main = launch();
        assertEquals("您的入驻申请审核失败，原因：营业执照不清晰", shown(main, R.id.tvMsg));
        click(main, R.id.tv_wode);
        assertEquals("您的店铺入驻审核未通过", shown(main, R.id.tvStoreStatus));
        assertEquals("重新申请", shown(main, R.id.btnApplyImmediately));
        click(main, R.id.btnApplyImmediately);
        ApplyForEntryActivity apply = next(main);
        // The new application form is prefilled from the existing shop, so only a logo has to be
        // picked again.
        assertEquals("示范建材商行", shown(apply, R.id.etStoreName));
        pickImage(apply, R.id.llChangeIcon);
        click(apply, R.id.btnSubmit);
        ok();
        assertTrue(apply.isFinishing());
        assertEquals("0", text(shop(), "status"));
        // Reapplying updates the same shop row back to status "0" instead of adding a second row.
        assertEquals(1, state.rows("shops", "userCode", "U10001").size());
        // under review until the platform decides: Mine opens the store profile, whose button opens the store page
        main = launch();
        click(main, R.id.tv_wode);
        assertEquals("您的店铺入驻申请正在审核中", shown(main, R.id.tvStoreStatus));
        click(main, R.id.btnApplyImmediately);
        StoreBasicInformationActivity info = next(main);
        click(info, R.id.btnBuyer);
        assertEquals(StoreHomepageActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGalleryHoldsTenImagesAndDropsMarkedOnes() throws Exception {
        ShopAtlasActivity atlas = tile(storeManagement(), 1);
        click(row(atlas, R.id.rcy, 0).findViewById(R.id.pic_iv));
        // The album opens with a limit of ten, since the gallery is empty.
        assertEquals(10, shadowOf(atlas).getNextStartedActivity().getIntExtra(Album.KEY_INPUT_LIMIT_COUNT, 0));
        pickFromAlbum(image("1.png"), image("2.png"), image("3.png"));
        // After three images the add cell has moved to row 3.
        click(row(atlas, R.id.rcy, 3).findViewById(R.id.pic_iv));
        // The limit falls to 7, that is 10 minus the 3 already stored.
        assertEquals(7, shadowOf(atlas).getNextStartedActivity().getIntExtra(Album.KEY_INPUT_LIMIT_COUNT, 0));
        pickFromAlbum(image("4.png"), image("5.png"), image("6.png"), image("7.png"), image("8.png"), image("9.png"), image("10.png"));
        assertEquals(10, shop().getAsJsonArray("commodities").size());
        assertEquals(10, atlas.adapter.getItemCount());
        // With ten images, item 9 holds a real path, so the add cell is gone at capacity.
        assertFalse(atlas.adapter.getData().get(9).getPath().isEmpty());
        // right_layout switches to delete mode, where iftDelete marks rows and btnDelete removes
        // the marked ones.
        click(atlas, R.id.right_layout);
        click(row(atlas, R.id.rcy, 0).findViewById(R.id.iftDelete));
        click(row(atlas, R.id.rcy, 1).findViewById(R.id.iftDelete));
        click(atlas, R.id.btnDelete);
        assertEquals(8, shop().getAsJsonArray("commodities").size());
        // Eight images remain, and the add cell comes back, which makes nine items.
        assertEquals(9, atlas.adapter.getItemCount());
        assertEquals(View.GONE, atlas.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    @Config(shadows = ShenzhenGeocoder.class)
    public void theEntryFormRefusesMissingFields() throws Exception {
        merchantWithoutShop();
        loginSeededMerchant();
        MainActivity main = launch();
        click(main, R.id.btn);
        ApplyForEntryActivity apply = next(main);
        // Each submit stops at the first missing field in this order: logo, shop name, address,
        // category, and finally business licence.
        click(apply, R.id.btnSubmit);
        assertEquals("请上传店铺LOGO", ShadowToast.getTextOfLatestToast());
        pickImage(apply, R.id.llChangeIcon);
        click(apply, R.id.btnSubmit);
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.etStoreName, "深圳建材店");
        click(apply, R.id.btnSubmit);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.etAddress, "深南大道1号");
        click(apply, R.id.btnSubmit);
        assertEquals("请选择经营类目", ShadowToast.getTextOfLatestToast());
        fillEntryForm(apply);
        type(apply, R.id.etInvitationCode, "A001");
        click(apply, R.id.btnSubmit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // None of the refused submits created a shop row.
        assertNull(shop());
    }

    @Test
    public void companyAndAccountRefuseMissingFields() {
        StoreManagementActivity store = storeManagement();
        CompanyInfoActivity company = tile(store, 2);
        // Clearing the legal person field is refused before the licence is checked.
        type(company, R.id.cetLegalPersonName, "");
        click(company, R.id.btnOver);
        assertEquals("请输入法人姓名", ShadowToast.getTextOfLatestToast());
        type(company, R.id.cetLegalPersonName, "王五");
        click(company, R.id.btnOver);
        assertEquals("请上传执照", ShadowToast.getTextOfLatestToast());
        PublicAccountActivity account = tile(store, 3);
        click(account, R.id.btnOver);
        assertEquals("请填写对公账户开户银行", ShadowToast.getTextOfLatestToast());
        type(account, R.id.cet_BankOpeningName, "招商银行深圳分行");
        type(account, R.id.cet_BankCard, "6225880000000000");
        click(account, R.id.btnOver);
        assertEquals("请上传执照", ShadowToast.getTextOfLatestToast());
        // Both refused forms left the stored shop as it was: the seeded legal name remains and
        // there is no bankId.
        assertEquals("张三", text(shop(), "legalName"));
        assertFalse(shop().has("bankId"));
    }

    @Test
    public void theReportSwitchesBetweenMonthsAndTotals() throws Exception {
        state.table("salesSlips").clear(); // the figures below are the seeded orders'
        BusinessReportActivity report = tile(storeManagement(), 4);
        click(report, R.id.radioBtnMonthlyReport);
        assertEquals(View.VISIBLE, report.findViewById(R.id.llDate).getVisibility());
        // Before a month is chosen, the monthly view opens on a month without seeded orders, so
        // index 2 shows 0.
        assertEquals("0", report.reportAdapter.getData().get(2).getCount());
        click(report, R.id.llChooseDate);
        Calendar january = Calendar.getInstance();
        january.set(2024, Calendar.JANUARY, 1);
        ((TimePickerDialog) field(report, "timePicker")).setDate(january);
        clickText(report, "确定");
        // January 2024 holds all seeded orders and 3 inquiries, against 1 inquiry in December
        assertEquals("2024年01月", shown(report, R.id.tvDate));
        // In the monthly list, index 2 is orders and index 0 is inquiries, unlike the totals list,
        // where index 2 is inquiries.
        BusinessReportLayoutBean orders = report.reportAdapter.getData().get(2);
        assertEquals("25", orders.getCount());
        // December has no orders, so there is no ratio to give and getRingRatio is null.
        assertNull(orders.getRingRatio());
        assertEquals("3", report.reportAdapter.getData().get(0).getCount());
        // Against December's single inquiry, January's three give (3 - 1) / 1 = 2.0.
        assertEquals(2.0, report.reportAdapter.getData().get(0).getRingRatio(), 0.001);
        click(report, R.id.iftNextMonth);
        assertEquals("2024年02月", shown(report, R.id.tvDate));
        assertEquals("0", report.reportAdapter.getData().get(2).getCount());
        // February's 0 orders against January's 25 give (0 - 25) / 25 = -1.0.
        assertEquals(-1.0, report.reportAdapter.getData().get(2).getRingRatio(), 0.001);
        click(report, R.id.radioBtnTotalReport);
        assertEquals(View.GONE, report.findViewById(R.id.llDate).getVisibility());
        // Going back to totals hides the date row again and restores the all-time count of 25.
        assertEquals("25", report.reportAdapter.getData().get(4).getCount());
    }
}
