/*
 * Runs the launch screen. On every start it requests an ad record. It then either forwards
 * straight to the main or login screen when the "firstOpen" preference exists, or shows a
 * three-page swipeable guide with a row of dots. A click on the login button, the skip label or
 * the ad area writes that preference, so the guide shows only until one of them is tapped.
 * openNextPage picks the destination by whether a user is saved, and on API 26 onCreate and
 * setRequestedOrientation use reflection so a translucent window does not hold a fixed
 * orientation.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.LoginActivity;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.adapter.ViewPagerAdapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.AdGifBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.SessionManager;
import com.syrelia.zjsmerchant.utils.SharedPrefUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.SimpleCallback;

/**
 * app启动页
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.guide_vp)
    ViewPager guideVp;
    @BindView(R.id.guide_ll_point)
    LinearLayout guideLlPoint;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.ll_Last)
    LinearLayout llLast;
    @BindView(R.id.rlVP)
    RelativeLayout rlVP;
    @BindView(R.id.ivAd)
    ImageView ivAd;
    @BindView(R.id.rlAd)
    RelativeLayout rlAd;
    @BindView(R.id.start_skip_count_down)
    TextView startSkipCountDown;

    /**
     * Countdown behind the skip label; it is null until a timer is created, hence the null check
     * before each cancel.
     */
    private SkipCountDown skipTimer;

    /**
     * Filled by loadAd on success; both stay empty if the request fails or has not returned yet.
     */
    private String adImage = "";
    private String adUrl = "";

    Bundle savedState;

    /**
     * One ImageView per guide image; its size sets how many dots addDots creates.
     */
    private List<View> pageViews;
    private int[] guideResIds;
    /**
     * One dot per page at the same index as its page, so onPageSelected can recolour dots by
     * position.
     */
    private ImageView[] dotViews;
    /**
     * Holds only the last dot created by addDots.
     */
    private ImageView dotView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Starts the ad request before branching, so it is sent even when the activity forwards and
     * finishes at once. A stored "firstOpen" key, written by any click in onViewClicked, skips the
     * guide; otherwise the pager is shown and the ad area hidden.
     */
    @Override
    public void initData2(Bundle savedState) {
        loadAd();
        if (SharedPrefUtil.contains(this, "firstOpen")){
            enterApp();
        }else {
            rlVP.setVisibility(View.VISIBLE);
            rlAd.setVisibility(View.GONE);
            showGuide();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void loadData() {

    }

    /**
     * Any of the three clicks marks the app as opened before it is handled, so the next launch
     * skips the guide.
     */
    @OnClick({R.id.btnLogin, R.id.rlAd, R.id.start_skip_count_down})
    public void onViewClicked(View view) {

        SharedPrefUtil.putString(this, "firstOpen", "haveOpen");

        int id = view.getId();
        // Login and skip both navigate, stop the countdown and close this screen, so pressing back
        // does not return to the guide.
        if (id == R.id.btnLogin) {
            openNextPage();
            if (skipTimer != null){
                skipTimer.cancel();
            }
            finish();
        } else if (id == R.id.rlAd) {
            // Accepts the ad link only when it is non-empty and contains "http"; until loadAd
            // succeeds adUrl is the empty default, and the tap does nothing.
            if (!TextUtils.isEmpty(adUrl) && adUrl.contains("http")) {
                Bundle bundle = new Bundle();
                bundle.putString("url",adUrl);
                bundle.putBoolean("backToMain",true);
            }
        } else if (id == R.id.start_skip_count_down) {
            openNextPage();
            if (skipTimer != null){
                skipTimer.cancel();
            }
            finish();
        }
    }

    /**
     * The request is asynchronous and the callback overwrites adImage and adUrl; errors are
     * ignored, so the fields keep their previous values.
     */
    private void loadAd(){
        HttpRequest.request(presenter.bannerAdvListUrl, presenter.styleParams(), new SimpleCallback<AdGifBean>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(AdGifBean entity) {
                adImage = entity.getImg();
                adUrl = entity.getUrl();
            }
        });

    }
    /**
     * 跳过倒数
     */
    class SkipCountDown extends CountDownTimer {

        public SkipCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Whole seconds are truncated and then one is subtracted: 1500 ms left gives 1, then 0, so
         * the label reads "0s 跳过" and the next page opens; 800 ms gives -1 and the tick is
         * ignored.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            long timeLeft = millisUntilFinished / 1000;
            timeLeft = timeLeft - 1;
            if (timeLeft >= 0) {
                startSkipCountDown.setText(timeLeft + "s 跳过");
                if (timeLeft == 0){
                    openNextPage();
                }
            }
        }

        /**
         * Only closes this screen; navigation happens on the zero-second tick or on a click.
         */
        @Override
        public void onFinish() {
            finish();
        }
    }

    /**
     * The orientation reset has to run before super.onCreate, because on Android 8.0 (API 26)
     * Activity.onCreate throws when a translucent or floating activity has a fixed orientation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SessionManager.getInstance().setMode(2);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucent()) {
                initNetReceiver();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // On Android O a translucent or floating window does not set an orientation.
            if (isTranslucent()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Cancels the countdown so its ticks cannot update the label or start another activity after
     * this one is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (skipTimer != null){
            skipTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reads the platform's internal Window styleable array by reflection, resolves it against this
     * activity's theme and calls the hidden static ActivityInfo.isTranslucentOrFloating. Any
     * reflection failure is logged and yields false, which skips both orientation workarounds.
     */
    private boolean isTranslucent() {
        boolean translucent = false;
        TypedArray typedArray = null;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$styleable");
            Field field = clazz.getField("Window");
            Object object = field.get(null);
            int[] array = (int[]) object;
            typedArray = obtainStyledAttributes(array);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            translucent = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The styled attributes are recycled whether or not the reflective call succeeded.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        return translucent;
    }

    /**
     * Path for returning users: forwards and finishes without showing the guide.
     */
    private void enterApp(){
        openNextPage();
        finish();
    }

    /**
     * 启动下一页
     */
    private void openNextPage(){
        // A saved user goes to the main screen, otherwise to login.
        if (UserSession.hasSavedUser()){
            IntentUtil.startActivity(GuideActivity.this, MainActivity.class);
        }else {
            IntentUtil.startActivity(GuideActivity.this, LoginActivity.class);
        }
    }

    /**
     * Clears the requested screen orientation of this activity's info via reflection.
     */
    private boolean initNetReceiver() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(this);
            // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which is not a fixed orientation.
            info.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * addDots sizes its array from pageViews, so initViewPager must run first.
     */
    private void showGuide() {
        initViewPager();
        addDots();
    }

    private void initViewPager(){
        // Three pages; changing this array changes the page count, the dot count and which
        // position counts as the last page.
        guideResIds = new int[]{
                R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};
        pageViews = new ArrayList<>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < guideResIds.length; i++) {
            ImageView view = new ImageView(this);
            view.setLayoutParams(params);
            view.setBackgroundResource(guideResIds[i]);
            pageViews.add(view);
        }
        guideVp.setAdapter(new ViewPagerAdapter(pageViews));
        guideVp.setOnPageChangeListener(this);
    }

    private void addDots(){
        dotViews = new ImageView[pageViews.size()];
        for (int i = 0, length = pageViews.size(); i < length; i++) {
            dotView = new ImageView(this);
            // Each dot is 20 by 20 pixels with a 20-pixel left gap; LayoutParams take raw pixels,
            // not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20
                    ,20);
            params.leftMargin = 20;
            dotView.setLayoutParams(params);
            dotViews[i] = dotView;
            // The first page starts selected, so only dot 0 is solid.
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.dot_solid);
            } else {
                dotView.setBackgroundResource(R.drawable.dot_stroke);
            }
            guideLlPoint.addView(dotViews[i]);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // The loop bound is guideResIds.length, which equals dotViews.length because both come
        // from the same three images. The selected dot is set solid on every pass and every other
        // dot hollow.
        for (int i = 0, length = guideResIds.length; i < length; i++) {
            dotViews[position].setBackgroundResource(R.drawable.dot_solid);
            if (position != i) {
                dotViews[i].setBackgroundResource(R.drawable.dot_stroke);
            }

        }
        // On the last page (position 2 of 3) the dots give way to llLast; INVISIBLE keeps the dot
        // row's space, so the layout does not shift.
        if (position == guideResIds.length - 1) {
            llLast.setVisibility(View.VISIBLE);
            guideLlPoint.setVisibility(View.INVISIBLE);
        } else {
            llLast.setVisibility(View.INVISIBLE);
            guideLlPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
