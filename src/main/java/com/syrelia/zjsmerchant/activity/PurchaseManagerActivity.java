/*
 * Runs a purchase screen with a tabbed pager that switches between two modes through a dropdown
 * popup under the title. initViews starts in mall mode. Checking a popup radio button sets
 * inquiryMode, then rebuilds the shared fragment list, a new adapter and a new tab indicator for
 * that mode. onRightClick reads inquiryMode to choose which search screen to open. The tab index
 * passed to launch is reapplied each time the indicator is built.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.FragmentListAdapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.fragment.Fragment_MyOrder;
import com.syrelia.zjsmerchant.fragment.Fragment_PurchaseDetails;
import com.syrelia.zjsmerchant.fragment.Fragment_PurchaseOrder;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class PurchaseManagerActivity extends TopBarBaseActivity {

    /**
     * Intent extra key for the starting tab index; launch writes it and initIndicator reads it.
     */
    private static String EXTRA_STATUS = "status";

    /**
     * showPopup creates a new window on every call, and its dismiss listener sets this back to
     * null; the listeners below check both null and isShowing before dismissing.
     */
    private PopupWindow popupWindow;
    /**
     * Inflated once by initTopBarViews and reused with the views below, so the checked radio
     * button stays checked between openings.
     */
    private View popupView;
    private RadioGroup stateRadioGroup;
    private RadioButton mallOrderButton;
    private RadioButton inquiryOrderButton;
    private View popupBackground;

    @BindView(R.id.llSendProduct)
    LinearLayout llSendProduct;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private FragmentListAdapter pagerAdapter;
    /**
     * Both modes share this list; it is cleared and refilled in place before a new adapter is
     * built over it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * One fragment is created per title, so each array's length sets both the tab count and the
     * page count: four here, three for inquiry.
     */
    String[] mallTitles = {"全部 ", "待入库","已完成", "已关闭"};
    String[] inquiryTitles = {"全部 ","未入库","已入库"};


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_magicindicator_viewpager;
    }

    /**
     * False in mall mode and true after the inquiry button is checked; only the popup listener
     * changes it.
     */
    boolean inquiryMode;

    /**
     * Inflates and wires the popup content on the first call only, then returns the cached view.
     */
    private View initTopBarViews() {
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_purchasemanager, null);
            stateRadioGroup = popupView.findViewById(R.id.radioGroupState);
            mallOrderButton = popupView.findViewById(R.id.radioBtnMallOrder);
            mallOrderButton.setText("采购管理");
            inquiryOrderButton = popupView.findViewById(R.id.radioBtnInquiryOrder);
            inquiryOrderButton.setText("采购明细");
            popupBackground = popupView.findViewById(R.id.llbg);

            stateRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Choosing a mode rebuilds the whole pager, and the popup then closes itself,
                    // which runs the dismiss listener set in showPopup.
                    switch (checkedId) {
                        case R.id.radioBtnMallOrder:
                            inquiryMode = false;
                            setTitle("采购管理");
                            initMallFragments(mallTitles);
                            break;
                        case R.id.radioBtnInquiryOrder:
                            inquiryMode = true;
                            setTitle("采购明细");
                            initInquiryFragments(inquiryTitles);
                            break;
                    }
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            // A tap on the background area outside the radio buttons also closes the popup.
            popupBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }
        return popupView;
    }

    /**
     * Builds a new navigator on each call, so the previous mode's tabs are replaced rather than
     * added to.
     */
    private void initIndicator(String[] titles) {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_tv_main_090909));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize30));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Tapping a tab moves the pager to that index; the bind call below sends pager
                // swipes back to the indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2d));
                indicator.setLineWidth(UIUtil.dip2px(context, 10d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3d));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3b88eb"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Reread on every mode switch, so switching returns to the launch tab, not tab 0: after
        // launch(activity, 2), switching to inquiry opens its third tab.
        int position = getIntent().getIntExtra(EXTRA_STATUS, 0);
        // The indicator is set directly as well, so its highlight matches even if the pager fires
        // no page change for this index.
        magicIndicator.onPageSelected(position);
        mViewPager.setCurrentItem(position);
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Opens the search screen for the current mode, passing -1 to either one.
        if (inquiryMode) {
            PurchaseDetailsSearchActivity.launch(this, -1);
        } else {
            PurchaseOrderSearchActivity.start(this, -1);
        }
    }

    @Override
    public void onTitleIconClick() {
        super.onTitleIconClick();
        // Each title tap shows the cached popup view in a newly created PopupWindow.
        showPopup(initTopBarViews());
    }

    public void refreshFragment(int index) {
        ((Fragment_MyOrder) fragments.get(index)).registerNetworkReceiver();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Starts in mall mode, with the send-product bar visible and the title enabled as the
        // trigger for the mode popup.
        setTitle("采购管理");
        llSendProduct.setVisibility(View.VISIBLE);
        setRightIconText(R.string.iconfont_search);
        enableTitleClick();

        initMallFragments(mallTitles);

        // The send-product bar opens the new-purchase screen, passing -1.
        llSendProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewPurchaseActivity.start(PurchaseManagerActivity.this, -1);
            }
        });
    }

    /**
     * Stores position under EXTRA_STATUS; initIndicator then uses it as the starting tab of
     * whichever mode is built.
     */
    public static void launch(Activity activity, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_STATUS, position);
        IntentUtil.startActivityWithExtras(activity, PurchaseManagerActivity.class, bundle);
    }


    @Override
    public void loadData() {

    }

    /**
     * Mall mode shows the send-product bar and creates one Fragment_PurchaseOrder for each index,
     * 0 to 3.
     */
    private void initMallFragments(String[] titles) {
        llSendProduct.setVisibility(View.VISIBLE);
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            Fragment_PurchaseOrder fragment = Fragment_PurchaseOrder.newInstance(i);
            fragments.add(fragment);
        }
        // A new adapter is set on each rebuild so the pager drops the previous mode's pages.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        initIndicator(titles);
    }

    /**
     * Inquiry mode hides the send-product bar and creates one Fragment_PurchaseDetails for each
     * index, 0 to 2.
     */
    private void initInquiryFragments(String[] titles) {
        llSendProduct.setVisibility(View.GONE);
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            Fragment_PurchaseDetails fragment = Fragment_PurchaseDetails.newInstance(i);
            fragments.add(fragment);
        }
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        initIndicator(titles);
    }

    /**
     * Shows the given view as a full-width dropdown anchored under lineView. Dismissal clears
     * popupWindow and toggles the title icon back.
     */
    private void showPopup(final View menuView) {
        try {
            popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //允许点击外部取消
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Alpha 0 makes the background fully transparent, so only the inflated layout is seen.
            ColorDrawable dw = new ColorDrawable(0x00ffffff);
            popupWindow.setBackgroundDrawable(dw);
            // On all API levels other than 24, the window keeps its content height and drops
            // straight below the anchor.
            if (Build.VERSION.SDK_INT != 24) {
                popupWindow.showAsDropDown(lineView);
            } else {
                // On API 24 the popup height is limited to the space below the anchor
                Rect visibleFrame = new Rect();
                lineView.getGlobalVisibleRect(visibleFrame);
                Resources resources = lineView.getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                int screenHeight = dm.heightPixels;
                // The popup fills the screen below the anchor: on a 1920 px tall screen with the
                // anchor's bottom edge at 300 px, the popup gets 1620 px.
                int height = screenHeight - visibleFrame.bottom;
                popupWindow.setHeight(height);
                popupWindow.showAsDropDown(lineView, 0, 0);
            }
            // Setting the field to null lets the next showPopup and the dismiss checks in the
            // listeners see that no popup is open.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow = null;
                    toggleTitleIcon();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
