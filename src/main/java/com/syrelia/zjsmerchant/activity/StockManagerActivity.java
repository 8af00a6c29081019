/*
 * Lists stock documents in a ViewPager of Fragment_StockManager pages and switches between four
 * document types chosen from a popup opened by tapping the title. orderType is the shared state.
 * The popup's radio listener sets it and the title, refreshTabs rebuilds the pages for it, and the
 * search button passes it to StockManagerSearchActivity. Only type 2 shows the tab indicator with
 * three pages, one per tabTitles entry; every other type gets a single page. The bottom
 * llSendProduct bar, which opens NewAdjustmentSheetActivity, becomes visible only after type 4 is
 * chosen.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Context;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.fragment.Fragment_MyOrder;
import com.syrelia.zjsmerchant.fragment.Fragment_StockManager;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class StockManagerActivity extends TopBarBaseActivity {
    /**
     * Extra key under which start stores the status int.
     */
    private static String STATUS_KEY = "status";
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.llSendProduct)
    LinearLayout llSendProduct;

    private PopupWindow popupWindow;
    private View popupView;
    private RadioGroup stateRadioGroup;
    private RadioButton mallOrderRadio;
    private RadioButton inquiryOrderRadio;
    private RadioButton samplingOrderRadio;
    private RadioButton saleOrderRadio;
    private com.syrelia.zjsmerchant.adapter.FragmentListAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page titles used when orderType is 2. Each title's index is also the first argument to
     * Fragment_StockManager.newInstance.
     */
    String[] tabTitles = {"全部 ","已入库","未出库"};
    // 1 库存列表, 2 入库单, 3 出库单, 4 调节单
    public Integer orderType = 1;
    /**
     * Indexed by orderType - 1, both for the screen title and for the four radio labels in the
     * popup.
     */
    String[] typeTitles = {"库存列表 ","入库单","出库单","调节单"};
    private View popupBackground;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_magicindicator_viewpager;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(typeTitles[0]);
        setRightIconText(R.string.iconfont_search);
        enableTitleClick();
        // Runs with the default orderType of 1, so the screen opens with one page and no visible
        // tab bar.
        refreshTabs();
    }

    /**
     * 右上角搜索
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        StockManagerSearchActivity.start(this, orderType);
    }

    public static void start(Activity activity, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY, status);
        IntentUtil.startActivityWithExtras(activity, StockManagerActivity.class, bundle);
    }

    /**
     * Builds one bold, scaling title per dataList entry. Tapping a title moves the pager to that
     * index, and ViewPagerHelper.bind keeps the indicator in step with swipes.
     */
    private void initMagicIndicator(final String[] dataList) {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(dataList[index]);
                titleView.setNormalColor(getResources().getColor(R.color.color_tv_main_090909));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().
                        getDimensionPixelSize(R.dimen.textSize30));
                titleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 10.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3b88eb"));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * 初始化PopupView
     */
    private View initTopBarViews() {
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_chooseordertype, null);
            stateRadioGroup = popupView.findViewById(R.id.radioGroupState);
            mallOrderRadio = popupView.findViewById(R.id.radioBtnMallOrder);
            inquiryOrderRadio = popupView.findViewById(R.id.radioBtnInquiryOrder);
            samplingOrderRadio = popupView.findViewById(R.id.radioBtnSamplingOrder);
            saleOrderRadio = popupView.findViewById(R.id.radioBtnSaleOrder);
            mallOrderRadio.setText(typeTitles[0]);
            inquiryOrderRadio.setText(typeTitles[1]);
            samplingOrderRadio.setText(typeTitles[2]);
            saleOrderRadio.setText(typeTitles[3]);
            popupBackground = popupView.findViewById(R.id.llbg);
            stateRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Hidden first for every choice; only the type-4 branch shows it again.
                    llSendProduct.setVisibility(View.GONE);
                    switch (checkedId) {
                        case R.id.radioBtnMallOrder:
                            orderType = 1;
                            setTitle(typeTitles[0]);
                            refreshTabs();
                            break;
                        case R.id.radioBtnInquiryOrder:
                            orderType = 2;
                            setTitle(typeTitles[1]);
                            refreshTabs();
                            break;
                        case R.id.radioBtnSamplingOrder:
                            orderType = 3;
                            setTitle(typeTitles[2]);
                            refreshTabs();
                            break;
                        case R.id.radioBtnSaleOrder:
                            orderType = 4;
                            setTitle(typeTitles[3]);
                            refreshTabs();
                            // This must come after refreshTabs, which hides the bar, or it would
                            // not stay visible for type 4.
                            llSendProduct.setVisibility(View.VISIBLE);
                            break;
                    }
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });

            popupBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }
        return popupView;
    }

    /**
     * Clears fragments and installs a new adapter on every call, so switching type replaces all
     * pages. Type 2 gets pages with indexes 0 to 2; other types get one page with index 0.
     * initMagicIndicator always receives tabTitles, so the indicator is rebuilt even while hidden.
     */
    private void refreshTabs() {
        fragments.clear();
        llSendProduct.setVisibility(View.GONE);
        if (orderType == 2) {
            magicIndicator.setVisibility(View.VISIBLE);
            for (int i=0;i<tabTitles.length;i++){
                Fragment_StockManager fragment = Fragment_StockManager.newInstance(i, orderType);
                fragments.add(fragment);
            }
        } else {
            magicIndicator.setVisibility(View.GONE);
            Fragment_StockManager fragment = Fragment_StockManager.newInstance(0, orderType);
            fragments.add(fragment);
        }
        pagerAdapter = new com.syrelia.zjsmerchant.adapter.FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        initMagicIndicator(tabTitles);
    }


    /**
     * 标题点击时
     */
    @Override
    public void onTitleIconClick() {
        super.onTitleIconClick();
        showPopup(initTopBarViews());
    }

    /**
     * 初始化popupWindow
     */
    private void showPopup(View view) {
        try {

            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x00ffffff);
            popupWindow.setBackgroundDrawable(dw);
            if ((Build.VERSION.SDK_INT != 24)) {
                popupWindow.showAsDropDown(lineView);
            } else {
                // API 24 上手动将高度设为锚点下方剩余的屏幕高度
                Rect visibleFrame = new Rect();
                lineView.getGlobalVisibleRect(visibleFrame);
                // This is the screen height minus the anchor's bottom edge: a 1920-pixel screen
                // with lineView ending at 300 gives a height of 1620.
                int height = lineView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                popupWindow.setHeight(height);
                popupWindow.showAsDropDown(lineView, 0, 0);
            }
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Nulling the field lets the radio and background listeners skip dismiss once
                    // the popup is closed, and showPopup builds a fresh one next time.
                    popupWindow = null;
                    toggleTitleIcon();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View initNetReceiver() {
        return null;
    }

    public void refreshFragment(int position) {
        Fragment_MyOrder fragment = ((Fragment_MyOrder) fragments.get(position));
        fragment.registerNetworkReceiver();
    }


    @OnClick(R.id.llSendProduct)
    public void onViewClicked() {
        NewAdjustmentSheetActivity.launch(this);
    }
}
