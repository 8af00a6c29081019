/*
 * Shows orders as swipeable status tabs for one order type at a time. Tapping the title opens a
 * popup of order types. A choice sets the static orderType, retitles the screen and calls
 * loadFragments with that type's title array and status-id array, which rebuilds the page list,
 * the adapter and the tab indicator. Sales slips (orderType -1) use Fragment_SalesSlip pages and
 * show the llSendProduct button; every other type uses Fragment_MyOrder pages and hides it.
 * initViews starts on mall orders (orderType 2).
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
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.FragmentListAdapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.fragment.Fragment_MyOrder;
import com.syrelia.zjsmerchant.fragment.Fragment_SalesSlip;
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

public class MyOrderActivity extends TopBarBaseActivity {

    /**
     * Intent extra key, read by setupIndicator each time it runs.
     */
    private static String statusKey = "status";

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    //销售单提交（新增）
    @BindView(R.id.llSendProduct)
    LinearLayout llSendProduct;

    private PopupWindow popupWindow;
    private View popupView;
    private View popupBackground;
    private RadioGroup stateGroup;
    private FragmentListAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    public final static int requestCode = 110;
    /**
     * Public and static, so every instance shares it: 1 inquiry, 2 mall, 3 sample, -1 sales slip.
     * loadFragments branches on it, so it must be set before each call.
     */
    public static Integer orderType = 2;
    //标题
    String[] titles = new String[]{"全部 ", "待确认", "待付款", "待处理", "待出库", "待收货", "待评价", "已完成", "已关闭", "异常订单"};
    Integer[] typeIds = new Integer[]{-1, 0, 1, 2, 3, 4, 5, 6, 7, 20};//筛选订单类型(-1:全部,0:待确认,1:待付款,2:待处理,3:待出库,4:待收货,5:待评价,6:已完成,7:已关闭,20:异常订单)
    //寄样订单标题
    String[] saleTitles = new String[]{"全部 ", "待确认", "待处理", "待出库", "待收货", "已完成", "已关闭"};
    /**
     * Parallel to saleTitles, for 寄样订单 pages: tab i passes saleTypeIds[i], e.g. 已完成 at index 5
     * passes 6.
     */
    Integer[] saleTypeIds = new Integer[]{-1, 0, 2, 3, 4, 6, 7};
    //销售单标题
    String[] sampleTitles = new String[]{"全部 ", "待处理", "待出库", "已完成", "已关闭"};
    /**
     * Parallel to sampleTitles, for 销售单 pages, with its own numbering: 待出库 at index 2 passes 2,
     * and 已完成 at index 3 passes 4.
     */
    Integer[] sampleTypeIds = new Integer[]{-1, 1, 2, 4, 5};

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_magicindicator_viewpager;
    }

    /**
     * 初始化顶部筛选菜单
     */
    private View initTopBarViews() {
        // The popup view and its listeners are built on first use only and reused afterwards.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_chooseordertype, null);
            stateGroup = popupView.findViewById(R.id.radioGroupState);
            popupBackground = popupView.findViewById(R.id.llbg);
            //订单类型群组监听
            stateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Each choice pairs an orderType with a title array and the id array of the
                    // same length; 销售单 takes the sample* arrays and 寄样订单 the sale* arrays.
                    switch (i) {
                        case R.id.radioBtnInquiryOrder://询价订单
                            // orderType is set before loadFragments because that method branches
                            // on it.
                            orderType = 1;
                            setTitle("询价订单");
                            loadFragments(titles, typeIds);
                            break;
                        case R.id.radioBtnMallOrder://商城订单
                            orderType = 2;
                            setTitle("商城订单");
                            loadFragments(titles, typeIds);
                            break;
                        case R.id.radioBtnSaleOrder://销售单
                            orderType = -1;
                            setTitle("销售单");
                            loadFragments(sampleTitles, sampleTypeIds);
                            break;
                        case R.id.radioBtnSamplingOrder://寄样订单
                            orderType = 3;
                            setTitle("寄样订单");
                            loadFragments(saleTitles, saleTypeIds);
                            break;
                    }

                    // Closing the popup after the reload runs its onDismiss, which resets the
                    // title icon.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

            });
            // Tapping the popup's background view closes it, again through onDismiss.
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

    @Override
    protected void onRightClick() {
        // Search always opens with -1, whatever order type is shown.
        super.onRightClick();
        //跳转到搜索页
        OrderSearchActivity.start(this, -1);
    }

    @Override
    public void onTitleIconClick() {
        super.onTitleIconClick();
        // The title tap shows the type popup, reusing the view built on first use.
        View view1 = initTopBarViews();
        showPopup(view1);
    }

    /**
     * 加载Fragment
     *
     * @param titles  ,typeIds
     */
    private void loadFragments(String[] titles, Integer[] typeIds) {
        // Clearing and refilling the shared list, then building a new adapter, replaces every page
        // when the type changes.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            // orderType does not change inside the loop, so every pass sets the same visibility;
            // -1 means sales slip pages and a visible llSendProduct.
            if (orderType != -1) {
                llSendProduct.setVisibility(View.GONE);
                // 商城订单、询价订单和寄样订单
                Fragment_MyOrder myOrderFragment = Fragment_MyOrder.newInstance(typeIds[i]);
                fragments.add(myOrderFragment);
            } else {
                llSendProduct.setVisibility(View.VISIBLE);
                // 销售单
                Fragment_SalesSlip saleSlipFragment = Fragment_SalesSlip.newInstance(typeIds[i]);
                fragments.add(saleSlipFragment);
            }
        }
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Adjust mode is on only for sales slips (5 tabs); the 10-tab and 7-tab lists keep it off.
        setupIndicator(titles, orderType != -1 ? false : true);
    }

    /**
     * 跳转状态栏
     *
     * @param titles
     * @param adjustMode 适配模式
     */
    private void setupIndicator(final String[] titles, boolean adjustMode) {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(adjustMode);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the array passed in, which matches the pages just built.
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
                        // Tapping a title moves the pager to that title's index.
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
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // This runs on every reload, so after a type switch the launch extra's index is selected
        // again; e.g. started with 3, switching to 销售单 lands on 已完成.
        magicIndicator.onPageSelected(getIntent().getIntExtra(statusKey, 0));
        mViewPager.setCurrentItem(getIntent().getIntExtra(statusKey, 0));
    }

    /**
     * position indexes the current fragments list, which the last type switch replaced.
     */
    public void refreshFragment(int position) {
        ((Fragment_MyOrder) fragments.get(position)).registerNetworkReceiver();
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The title and orderType both start on mall orders; orderType is reset here because the
        // static value may still hold a type set by an earlier instance.
        setTitle("商城订单");
        setRightIconText(R.string.iconfont_search);
        enableTitleClick();
        orderType = 2;
        this.loadFragments(titles, typeIds);
    }

    /**
     * The add button, visible only for sales slips, opens a new sales slip with -1.
     */
    @OnClick(R.id.llSendProduct)
    public void onViewClicked() {
        NewSalesSlipActivity.start(this, -1);
    }

    /**
     * Launch helper: status is the tab index to open on, for whichever type is loaded.
     */
    public static void start(Activity activity, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(statusKey, status);
        IntentUtil.startActivityWithExtras(activity, MyOrderActivity.class, bundle);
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
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // 0xffffff has zero alpha, so this background is fully transparent.
            ColorDrawable colorDrawable = new ColorDrawable(0xffffff);
            popupWindow.setBackgroundDrawable(colorDrawable);
            // Only on API 24, the popup height runs from lineView's visible bottom to the
            // display bottom. Other versions keep WRAP_CONTENT.
            if (Build.VERSION.SDK_INT == 24) {
                Rect visibleFrame = new Rect();
                lineView.getGlobalVisibleRect(visibleFrame);
                int height = lineView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                popupWindow.setHeight(height);
                popupWindow.showAsDropDown(lineView, 0, 0);
            } else {
                popupWindow.showAsDropDown(lineView);
            }

            //添加pop窗口关闭事件
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Nulling the field lets the dismiss guards above treat the popup as closed.
                    popupWindow = null;
                    toggleTitleIcon();
                }
            });
        } catch (Exception e) {
            // Any exception while showing the popup is only printed.
            e.printStackTrace();
        }
    }
}
