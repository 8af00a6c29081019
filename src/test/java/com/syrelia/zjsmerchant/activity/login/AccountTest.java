/*
 * Covers the account flows from first launch to sign-out against MockServer. These are password,
 * SMS and WeChat log-in, registration and password reset, the main screen and its tabs, settings,
 * profile edits, PC log-in by QR code, silent re-login and the redirect of a screen started
 * without the guide. Each test drives the screens through their views and then checks both the
 * toast or next screen and the user row in MockServer.state, with passwords compared as
 * Md5Util.md5 hashes. Helpers mark the guide as seen, chain a tap with next(), answer the dialog
 * on screen and deliver a WeChat authorisation by calling WXEntryActivity.onResp directly.
 */
package com.syrelia.zjsmerchant.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.AccountInformationActivity;
import com.syrelia.zjsmerchant.activity.GuideActivity;
import com.syrelia.zjsmerchant.activity.LoadHTMLActivity;
import com.syrelia.zjsmerchant.activity.LoginScanActivity;
import com.syrelia.zjsmerchant.activity.MainActivity;
import com.syrelia.zjsmerchant.activity.MerchantCategoryActivity;
import com.syrelia.zjsmerchant.activity.MerchantGuideActivity;
import com.syrelia.zjsmerchant.activity.SettingActivity;
import com.syrelia.zjsmerchant.utils.CaptchaGenerator;
import com.syrelia.zjsmerchant.utils.Md5Util;
import com.syrelia.zjsmerchant.utils.PreferenceHelper;
import com.syrelia.zjsmerchant.utils.SessionManager;
import com.syrelia.zjsmerchant.utils.SharedPrefUtil;
import com.syrelia.zjsmerchant.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.MockServer;
import unnamed.AccountUtil;

/**
 * The account jobs from the launcher (start, log-in, registration, passwords, main screen, Mine, settings,
 * WeChat, PC log-in, re-login) and the session rule.
 */
public class AccountTest extends AppTest {

    private static JsonObject user(String mobile) {
        // Returns the users row whose mobile matches, which is how each test reads back what the
        // server stored.
        return MockServer.state.find("users", "mobile", mobile);
    }

    /** Login as a returning user who has seen the guide but is not logged in. */
    private static LoginActivity login() {
        // The "firstOpen" flag set to "haveOpen" makes launch skip the guide and open the login
        // screen.
        SharedPrefUtil.putString(RuntimeEnvironment.getApplication(), "firstOpen", "haveOpen");
        return launch();
    }

    /** Taps a view and returns its screen, to follow on with next(). */
    private static Activity clicked(Activity activity, int id) {
        click(activity, id);
        return activity;
    }

    /** Taps the button of the dialog showing now (AlertDialog.BUTTON_POSITIVE, ...). */
    private static void answer(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(which));
    }

    @Test
    public void theLauncherAsksForTheAdShowsTheGuideOnceAndGoesOnToMainForASavedUser() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        settle();
        // After settle the guide holds the img of the first ads row, so the ad request has
        // completed.
        assertEquals(MockServer.state.table("ads").get(0).get("img").getAsString(), ReflectionHelpers.getField(guide, "adImage"));
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.guide_vp)).getAdapter().getCount());
        click(guide, R.id.btnLogin);
        assertTrue(next(guide) instanceof LoginActivity);
        // With the guide done but no saved user, later launches go to login; once a user is saved
        // they go straight to main.
        assertTrue(launch() instanceof LoginActivity);
        loginSeededMerchant();
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void passwordLoginRefusesMalformedPhoneAndWrongPassword() {
        LoginActivity login = login();
        // A seven-digit phone number is refused by format before the password is checked.
        type(login, R.id.cetPhone, "1380000");
        type(login, R.id.cetPwd, "123456");
        click(login, R.id.btnLogin);
        assertEquals("手机号码格式不正确", toast());
        type(login, R.id.cetPhone, MOBILE);
        type(login, R.id.cetPwd, "654321");
        click(login, R.id.btnLogin);
        assertEquals("密码错误", toast());
        type(login, R.id.cetPwd, "123456");
        click(login, R.id.btnLogin);
        assertEquals("登录成功", toast());
        MainActivity main = next(login);
        assertTrue(texts(main).contains("店铺管理"));
        // A successful log-in records lastLoginTime on the user row.
        assertTrue(user(MOBILE).has("lastLoginTime"));
    }

    @Test
    public void smsLogin() {
        SMSLoginActivity sms = next(clicked(login(), R.id.llSMSLogin));
        type(sms, R.id.cetPhone, MOBILE);
        click(sms, R.id.tvGetVerificationCode);
        assertEquals("获取验证码成功", toast());
        // smsCodes holds the code the server issued for that phone, which a user would read from
        // the SMS.
        type(sms, R.id.cetCode, MockServer.state.smsCodes.get(MOBILE));
        click(sms, R.id.btnLogin);
        assertEquals("登录成功", toast());
        assertTrue(next(sms) instanceof MainActivity);
    }

    @Test
    public void registration() {
        RegisterActivity register = next(clicked(login(), R.id.right_layout));
        type(register, R.id.cetPhone, "13900000001");
        // The expected captcha is read from the singleton generator, the same source the screen's
        // image is drawn from.
        type(register, R.id.cetCaptcha, CaptchaGenerator.getInstance().getCode());
        click(register, R.id.tvGetVerificationCode);
        type(register, R.id.cetCode, MockServer.state.smsCodes.get("13900000001"));
        // The agreement box has to be ticked before the next step is allowed.
        click(register, R.id.iftAgreement);
        click(register, R.id.btnNextStep);
        SetPwdActivity setPwd = next(register);
        type(setPwd, R.id.cetPwd, "abc123");
        type(setPwd, R.id.cetRepeatThePassword, "abc124");
        click(setPwd, R.id.btnFinish);
        assertEquals("两次输入的密码不一致", toast());
        type(setPwd, R.id.cetRepeatThePassword, "abc123");
        click(setPwd, R.id.btnFinish);
        assertEquals("注册成功", toast());
        assertTrue(texts(next(setPwd)).containsAll(Arrays.asList("未申请入驻", "立即申请")));
        // Only the MD5 of the password is stored, never the plain text.
        assertEquals(Md5Util.md5("abc123"), user("13900000001").get("password").getAsString());
    }

    @Test
    public void forgottenPassword() {
        ForgetPwdActivity forget = next(clicked(login(), R.id.tvForgetPwd));
        type(forget, R.id.cetPhone, MOBILE);
        type(forget, R.id.cetCaptcha, CaptchaGenerator.getInstance().getCode());
        click(forget, R.id.tvGetVerificationCode);
        type(forget, R.id.cetCode, MockServer.state.smsCodes.get(MOBILE));
        click(forget, R.id.btnNextStep);
        SetPwdActivity setPwd = next(forget);
        type(setPwd, R.id.cetPwd, "newpass1");
        type(setPwd, R.id.cetRepeatThePassword, "newpass1");
        click(setPwd, R.id.btnFinish);
        assertEquals("修改成功,请用新密码登录", toast());
        assertEquals(Md5Util.md5("newpass1"), user(MOBILE).get("password").getAsString());
    }

    @Test
    public void mainScreenWithItsTabs() throws Exception {
        // A customer created now for shop 1 makes today's new-customer figure 1.
        JsonObject customer = new JsonObject();
        customer.addProperty("shopId", 1);
        customer.addProperty("customerName", "今天的客户");
        customer.addProperty("createTime", System.currentTimeMillis());
        MockServer.state.table("customers").add(customer);
        loginSeededMerchant();
        MainActivity main = launch();
        List<String> home = texts(main);
        assertTrue(home.containsAll(Arrays.asList("首页", "消息", "我的", "店铺管理", "商品管理", "待报价", "今日数据", "销售额")));
        // Row 2 of the today list holds exactly the count and its label.
        assertEquals(Arrays.asList("1", "新增客户"), texts(row(main.findViewById(R.id.rcyDataToday), 2)));
        ViewGroup banner = main.findViewById(R.id.xbanner);
        // Polls up to 300 times at 10 ms until the first two banner pages both hold an image.
        for (int i = 0; i < 300 && !(shown(banner, 0) && shown(banner, 1)); i++) {
            Thread.sleep(10); // Glide fetches the images off the main thread
            settle();
        }
        assertTrue(shown(banner, 0) && shown(banner, 1));
        // The pending-offer badge equals the number of shop 1's inquiries with isQuote 0.
        long toQuote = MockServer.state.rows("inquiries", "shopId", "1").stream().filter(i -> i.get("isQuote").getAsInt() == 0).count();
        assertEquals(String.valueOf(toQuote), ((TextView) main.findViewById(R.id.tvPendingOffer)).getText().toString());
        click(main, R.id.rlMsg);
        // Switching to the message tab replaces the Home content, so its tile titles are no longer
        // visible.
        assertFalse(texts(main).contains("店铺管理"));
        click(main, R.id.tv_wode);
        assertTrue(texts(main).contains("示范建材商行"));
    }

    /** Whether the banner's page holds its image. */
    private static boolean shown(ViewGroup banner, int page) {
        // The child count check avoids an index error before the banner has built its pages; each
        // page child is assumed to be an ImageView.
        return banner.getChildCount() > page && ((ImageView) banner.getChildAt(page)).getDrawable() != null;
    }

    private static MainActivity mine() {
        loginSeededMerchant();
        MainActivity main = launch();
        click(main, R.id.tv_wode);
        return main;
    }

    @Test
    public void mineTab() {
        MainActivity main = mine();
        assertTrue(texts(main).containsAll(Arrays.asList("示范商户", "示范建材商行", "未绑定")));
        click(main, R.id.llNewVersionUpdate);
        // Tapping the update row reports that the installed version is the latest.
        assertEquals("已是最新版本", ((TextView) main.findViewById(R.id.tvNewVersion)).getText().toString());
        MerchantGuideActivity guide = next(clicked(main, R.id.llMerchantGuide));
        assertTrue(texts(guide).contains("如何申请入驻？"));
        View question = row(guide, R.id.rv, 0);
        press(question.findViewById(R.id.tvTitle)); // folds the answer, then opens it again
        assertEquals(View.GONE, question.findViewById(R.id.tvContent).getVisibility());
        press(question.findViewById(R.id.tvTitle));
        assertEquals(View.VISIBLE, question.findViewById(R.id.tvContent).getVisibility());
        assertTrue(next(clicked(main, R.id.llBusinessCategory)) instanceof MerchantCategoryActivity);
        click(main, R.id.llContactCustomerService);
        // Confirming the customer-service dialog starts a dial intent.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
        click(main, R.id.btnSignOut);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(next(main) instanceof LoginActivity);
        // Signing out returns to login and clears the saved user.
        assertFalse(UserSession.hasSavedUser());
    }

    @Test
    public void settingsScreen() {
        SettingActivity setting = next(clicked(mine(), R.id.llSystemSetting));
        assertTrue(texts(setting).contains(MOBILE));
        click(setting, R.id.sbMessage);
        // Toggling the message switch stores isPushMsg 0 on the server.
        assertEquals(0, user(MOBILE).get("isPushMsg").getAsInt());
        LoadHTMLActivity agreement = next(clicked(setting, R.id.llUserAgreement));
        // The WebView is added as the container's first child, and its last loaded URL points at
        // agreement.html.
        assertTrue(shadowOf((WebView) ((ViewGroup) agreement.findViewById(R.id.container)).getChildAt(0)).getLastLoadedUrl().endsWith("agreement.html"));
        SetPwdActivity setPwd = next(clicked(setting, R.id.llUpdatePwd));
        // On this path the first field takes the current password and the second the new one, so
        // different values are accepted and 654321 is stored.
        type(setPwd, R.id.cetPwd, "123456");
        type(setPwd, R.id.cetRepeatThePassword, "654321");
        click(setPwd, R.id.btnFinish);
        assertEquals("修改成功,请用新密码登录", toast());
        assertEquals(Md5Util.md5("654321"), user(MOBILE).get("password").getAsString());
        // A password change ends the session and leads back to login.
        assertTrue(next(setPwd) instanceof LoginActivity);
    }

    @Test
    public void accountInformation() throws Exception {
        AccountInformationActivity info = next(clicked(mine(), R.id.tvUname));
        click(info, R.id.llChangeIcon);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getPath());
        // The click guard is cleared so the album result is not dropped as a repeated tap.
        resetClickGuard();
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked)));
        // The screen then starts uCrop for a result; that request is answered with RESULT_OK and
        // the photo's own Uri as the crop output.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        type(info, R.id.cetNickName, "新昵称");
        click(info, R.id.right_layout);
        assertEquals("修改成功！", toast());
        assertEquals("新昵称", user(MOBILE).get("nickName").getAsString());
        // headUrl holds the key under which the uploaded image was stored.
        assertTrue(MockServer.state.uploads.containsKey(user(MOBILE).get("headUrl").getAsString()));
    }

    /** WeChat, which does not run here, answers the app's request with an authorisation code. */
    private static void weChatAuthorises(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resetClickGuard();
        // A freshly created WXEntryActivity receives the response, as it would when WeChat returns
        // to the app.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        settle();
    }

    @Test
    public void weChatLoginBindsAPhoneThenUnbindAndBindInMine() {
        LoginActivity login = login();
        click(login, R.id.llWeChatLogin);
        weChatAuthorises("newbie");
        // An unknown WeChat code leads to the phone-binding form, which reuses the SMS login
        // screen.
        SMSLoginActivity bind = next(login);
        assertTrue(texts(bind).contains("绑定手机号"));
        type(bind, R.id.cetPhone, "13900000002");
        click(bind, R.id.tvGetVerificationCode);
        type(bind, R.id.cetCode, MockServer.state.smsCodes.get("13900000002"));
        click(bind, R.id.btnLogin);
        assertEquals("绑定成功，请设置密码", toast());
        SetPwdActivity setPwd = next(bind);
        type(setPwd, R.id.cetPwd, "wxpass1");
        type(setPwd, R.id.cetRepeatThePassword, "wxpass1");
        click(setPwd, R.id.btnFinish);
        MainActivity main = next(setPwd);
        // The code "newbie" is stored as openId "wx_newbie", and Mine shows the nickname
        // 微信用户newbie.
        assertEquals("wx_newbie", user("13900000002").get("openId").getAsString());
        assertEquals(Md5Util.md5("wxpass1"), user("13900000002").get("password").getAsString());

        click(main, R.id.tv_wode);
        assertTrue(texts(main).contains("微信用户newbie"));
        click(main, R.id.llWeChatBinding);
        // When an account is already bound, tapping the binding row unbinds it at once and stores
        // an empty openId.
        assertEquals("解除绑定成功", toast());
        assertEquals("", user("13900000002").get("openId").getAsString());
        // When unbound, the same row starts a new authorisation, and WeChat's answer binds the
        // account again.
        click(main, R.id.llWeChatBinding);
        weChatAuthorises("newbie");
        assertEquals("绑定成功", toast());
        assertEquals("wx_newbie", user("13900000002").get("openId").getAsString());
    }

    @Test
    public void weChatLoginWithoutPasswordSetsThePasswordOfTheWeChatAccountNotOfTheSavedPhone() {
        // This second user has a bound openId and the password "0", so WeChat log-in leads
        // straight to setting a password.
        JsonObject weChatUser = user(MOBILE).deepCopy();
        weChatUser.addProperty("userCode", "U10009");
        weChatUser.addProperty("mobile", "13900000009");
        weChatUser.addProperty("password", "0");
        weChatUser.addProperty("openId", "wx_pw0");
        MockServer.state.table("users").add(weChatUser);
        // The saved phone belongs to another user; the check below shows that the new password
        // goes only to the WeChat account's row.
        AccountUtil.saveMobile(MOBILE); // the phone of an earlier log-in, which the login screen fills in
        LoginActivity login = login();
        assertEquals(MOBILE, ((TextView) login.findViewById(R.id.cetPhone)).getText().toString());
        click(login, R.id.llWeChatLogin);
        weChatAuthorises("pw0");
        SetPwdActivity setPwd = next(login);
        type(setPwd, R.id.cetPwd, "newpass1");
        type(setPwd, R.id.cetRepeatThePassword, "newpass1");
        click(setPwd, R.id.btnFinish);
        assertEquals("设置成功", toast());
        assertEquals(Md5Util.md5("newpass1"), user("13900000009").get("password").getAsString());
        assertEquals(PASSWORD_MD5, user(MOBILE).get("password").getAsString());
    }

    @Test
    public void scanToLogInOnAPc() throws Exception {
        LoginScanActivity scan = next(clicked(mine(), R.id.iftScan));
        click(scan, R.id.btnScan);
        // Encodes "pc-key-1" as a 200 by 200 QR code and paints it black on white into a bitmap.
        BitMatrix matrix = new QRCodeWriter().encode("pc-key-1", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                photo.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        // The bitmap goes back in the "data" extra of the intent that answers the request the scan
        // button started.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", photo));
        assertTrue(texts(scan).contains("即将登录电脑端"));
        click(scan, R.id.btnConfirm);
        assertEquals("电脑端登录成功", toast());
        // Confirming stores a pcLogins row linking that key to the logged-in user.
        assertEquals("U10001", MockServer.state.find("pcLogins", "key", "pc-key-1").get("userCode").getAsString());
    }

    @Test
    public void silentReLoginOnStartAndLogOutWhenTheServerRefusesIt() {
        loginSeededMerchant();
        MainActivity main = launch();
        assertTrue(user(MOBILE).has("lastLoginTime"));
        assertTrue(texts(main).contains("店铺管理"));
        // Changing the stored password makes the silent re-login on the next launch fail.
        user(MOBILE).addProperty("password", Md5Util.md5("changed"));
        assertTrue(next(launch()) instanceof LoginActivity);
        // After the refused re-login the saved password preference is emptied, so there is nothing
        // left to retry with.
        assertEquals("", PreferenceHelper.get(RuntimeEnvironment.getApplication(), "pwd", ""));
    }

    @Test
    public void aScreenInAProcessTheGuideDidNotStartGoesBackToTheGuide() {
        // Mode -1 makes a screen that is started directly send the user back to the guide.
        SessionManager.getInstance().setMode(-1);
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(GuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The finally block restores mode 2 even when the assertion fails.
            SessionManager.getInstance().setMode(2);
        }
    }
}
