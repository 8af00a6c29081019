/*
 * Shows the user's inquiries as two swipeable tabs, 待报价 and 已报价, each an InquiryStatusListFragment
 * page. A filter row opens a popup with two radio groups: picking a source or a state writes the
 * public static sourceFilter or statusFilter and then calls resetState on both pages. The opening
 * tab comes from the "status" extra that start writes, and setupIndicator reads it. Pages must
 * exist before the popup listeners run, since they cast fragments 0 and 1. initViews builds the
 * pages, and the filter popup is only built later, on a click.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.FragmentListAdapter;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.fragment.InquiryStatusListFragment;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 询价管理
 */
public class MyInquiryActivity extends TopBarBaseActivity {
    /**
     * Intent extra key; start writes it and setupIndicator reads it to pick the opening tab.
     */
    private static String statusKey = "status";

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Anchor below which the filter popup drops down; on API 24 it is also used to measure the
     * popup's height.
     */
    @BindView(R.id.line)
    View root;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.iftSanjiao)
    IconFontTextView iftSanjiao;
    @BindView(R.id.llInquiryHall)
    LinearLayout llInquiryHall;

    /**
     * Rebuilt on each showPopup and set to null in onDismiss, so a non-null value means a popup is
     * open.
     */
    private PopupWindow popupWindow;
    /**
     * Inflated once by initTopBarViews and then reused, so the radio groups keep their checked
     * buttons between openings.
     */
    private View popupView;
    private View popupBackground;
    private RadioGroup sourceGroup;//询价来源
    private RadioGroup stateGroup;//询价状态
    private FragmentListAdapter pagerAdapter;
    /**
     * Filled by setupViewPager with one page per title; the filter listeners cast index 0 and 1 to
     * InquiryStatusListFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Public and static, so the chosen filters outlive this screen and are shared by every
     * instance in the process. initViews clears them, so each opening of the screen starts with
     * no filter, matching the unchecked popup.
     */
    public static String statusFilter = "";//询价状态
    public static String sourceFilter = "";//询价来源
    public final static int requestCode = 110;

    //标题
    String[] titles = new String[]{"待报价", "已报价"};

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_inquirymanager_magicindicator_viewpager;
    }

    /**
     * 初始化顶部筛选菜单
     */
    private View initTopBarViews() {
        // The view and its listeners are built on the first call only; later calls return the
        // cached view.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_top, null);
            sourceGroup = popupView.findViewById(R.id.radioGroupSource);
            stateGroup = popupView.findViewById(R.id.radioGroupState);
            popupBackground = popupView.findViewById(R.id.llbg);

            //询价来源群组监听
            sourceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // i is the id of the newly checked button: the hall button sets source "2" and
                    // the invite button "1". Both pages get resetState only after the static
                    // filter has changed, so the new value is already in place.
                    switch (i) {
                        case R.id.radioBtnInquiryHall://询价大厅
                            sourceFilter = "2";
                            ((InquiryStatusListFragment) fragments.get(0)).resetState();
                            ((InquiryStatusListFragment) fragments.get(1)).resetState();
                            break;
                        case R.id.radioBtnInviteInquiries://邀约询价
                            sourceFilter = "1";
                            ((InquiryStatusListFragment) fragments.get(0)).resetState();
                            ((InquiryStatusListFragment) fragments.get(1)).resetState();
                            break;
                    }
                    // Choosing a source closes the popup at once, whereas the state group below
                    // leaves it open.
                    popupWindow.dismiss();
                }

            });
            //询价状态群组监听
            stateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // The states map to "1" (已采购), "0" (比价中) and "2" (已废止) in statusFilter, each
                    // followed by resetState on both pages.
                    switch (i) {
                        case R.id.radioBtnPurchased://已采购
                            statusFilter = "1";
                            ((InquiryStatusListFragment) fragments.get(0)).resetState();
                            ((InquiryStatusListFragment) fragments.get(1)).resetState();
                            break;
                        case R.id.radioBtnInPriceComparison://比价中
                            statusFilter = "0";
                            ((InquiryStatusListFragment) fragments.get(0)).resetState();
                            ((InquiryStatusListFragment) fragments.get(1)).resetState();
                            break;
                        case R.id.radioBtnCancelled://已废止
                            statusFilter = "2";
                            ((InquiryStatusListFragment) fragments.get(0)).resetState();
                            ((InquiryStatusListFragment) fragments.get(1)).resetState();
                            break;
                    }
                }
            });
            // Tapping the popup's background view closes it and turns the arrow back down in grey;
            // onDismiss in showPopup does the same reset.
            popupBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check matters because onDismiss clears popupWindow.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        iftSanjiao.setText(getResources().getString(R.string.iconfont_sanjiaoxia));
                        iftSanjiao.setTextColor(getResources().getColor(R.color.color_5f5f5f));
                    }
                }
            });

        }
        return popupView;
    }

    /**
     * 加载Fragment
     */
    private void setupViewPager() {
        // Clearing first keeps the list at exactly two pages if this runs again.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {

            // Page index i (0 for 待报价, 1 for 已报价) is passed to the fragment.
            InquiryStatusListFragment inquiryStatusListFragment = InquiryStatusListFragment.newInstance(i);
            fragments.add(inquiryStatusListFragment);
        }
        // The adapter gets the same list object that the filter listeners index into.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The indicator is set up after the adapter, so it binds to a pager that already has its
        // pages.
        setupIndicator();

    }

    /**
     * 跳转状态栏
     */
    private void setupIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, so it matches the two fragments.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(titles[i]);
                scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_tv_main_090909));
                scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize30));
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                scaleTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(i);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3b88eb"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding lets swipes on the pager move the indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // The indicator and the pager both move to the status extra, which defaults to 0; for
        // example, start(activity, 1) opens on 已报价.
        magicIndicator.onPageSelected(getIntent().getIntExtra(statusKey, 0));
        mViewPager.setCurrentItem(getIntent().getIntExtra(statusKey, 0));
    }


    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void loadData() {

    }

    /**
     * The right icon, set to the search glyph in initViews, opens the inquiry search screen.
     */
    @Override
    protected void onRightClick() {
        //跳转到搜索页
        IntentUtil.startActivity(this, InquirySearchActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("询价管理");
        setRightIconText(R.string.iconfont_search);
        statusFilter = "";
        sourceFilter = "";
        // setupViewPager runs after the filters are emptied, so the pages are created with no
        // filter set.
        this.setupViewPager();
    }

    /**
     * Both clicks arrive through the binding's debounced listeners.
     */
    @OnClick({R.id.llFilter, R.id.llInquiryHall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llFilter:
                // The popup opens only when checkLoggedIn returns true; otherwise nothing changes,
                // the arrow included.
                if (UserSession.checkLoggedIn(this)) {
                    // While the popup is open, the arrow points up in the accent colour; the
                    // background tap and onDismiss turn it back.
                    iftSanjiao.setText(getResources().getString(R.string.iconfont_sanjiaosahng));
                    iftSanjiao.setTextColor(getResources().getColor(R.color.colorAccent));
                    View view1 = initTopBarViews();
                    showPopup(view1);
                }
                break;
            case R.id.llInquiryHall:
                IntentUtil.startActivity(this, InquiryHallActivity.class);
                break;
        }
    }

    /**
     * Launch helper: status is the tab index to open on.
     */
    public static void start(Activity activity, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(statusKey, status);
        IntentUtil.startActivityWithExtras(activity, MyInquiryActivity.class, bundle);
    }

    /**
     * 弹出PopWindow
     *
     * @param view
     */
    private void showPopup(View view) {

        try {
            // A new PopupWindow is built around the cached view on every opening, full width and
            // as tall as its content.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable and outside-touchable lets the back key or a tap outside close the
            // popup, which then runs onDismiss.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // 0xffffff has zero alpha, so this background is fully transparent.
            ColorDrawable colorDrawable = new ColorDrawable(0xffffff);
            popupWindow.setBackgroundDrawable(colorDrawable);

            // On API 24 only, the height is set to the space from the anchor's visible bottom to
            // the display bottom, e.g. 1920 - 300 = 1620 px, before the popup drops down with no
            // offset; other versions keep WRAP_CONTENT.
            if (Build.VERSION.SDK_INT == 24) {
                Rect visibleFrame = new Rect();
                root.getGlobalVisibleRect(visibleFrame);
                int height = root.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                popupWindow.setHeight(height);
                popupWindow.showAsDropDown(root, 0, 0);
            } else {
                popupWindow.showAsDropDown(root);
            }

            //添加pop窗口关闭事件
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clearing the field marks that no popup is open, which the background-tap
                    // handler checks.
                    popupWindow = null;
                    iftSanjiao.setText(getResources().getString(R.string.iconfont_sanjiaoxia));
                    iftSanjiao.setTextColor(getResources().getColor(R.color.color_5f5f5f));

                }
            });
        } catch (Exception e) {
            // Any exception while showing the popup is only printed.
            e.printStackTrace();
        }
    }
}
