/*
 * Shows a merchant's product list as five status tabs, each a ProductManagerFragment page in a
 * ViewPager driven by a MagicIndicator tab strip. initViews builds the title-bar menu and then the
 * pager, whose starting tab comes from the status extra written by start. A filter icon toggles a
 * drop-down sort list that pushes the chosen sort code into the fragments by their position in the
 * fragments list, so that list must stay in tab order with one page per title. The title bar's
 * right icons open the search screen and a two-item menu, and llSendProduct opens the add-product
 * screen.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.FragmentListAdapter;
import com.syrelia.zjsmerchant.adapter.PopWimdowFilter_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.fragment.ProductManagerFragment;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.widget.ScaleTransitionPagerTitleView;
import com.syrelia.zjsmerchant.widget.TitlePopupMenu;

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

public class ProductManagementActivity extends TopBarBaseActivity {
    public static final int REQUEST_CODE = 110;
    /**
     * Extras key written by start and read back in initMagicIndicator to choose the opening tab.
     */
    private static String STATUS_KEY = "status";

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ift_filter)
    IconFontTextView ift_filter;
    @BindView(R.id.llSendProduct)
    LinearLayout llSendProduct;

    private FragmentListAdapter pagerAdapter;
    /**
     * Filled by initViewPager in tab order; the filter listener and refreshFragment index it
     * directly and assume all five entries exist.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * One tab and one fragment per entry; getCount, initViewPager and the hard-coded indexes 0 to
     * 4 in the filter listener all depend on there being five.
     */
    String[] tabTitles = new String[]{"上架中", "下架中", "审核中", "审核通过", "审核不通过"};
    /**
     * Non-null only while a popup built by showFilterPopup exists; its dismiss listener resets it,
     * which tells onViewClicked to build a new one.
     */
    private PopupWindow filterPopup;
    private View filterView;
    PopWimdowFilter_Adapter filterAdapter;
    private TitlePopupMenu titleMenu;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_productlist_magicindicator_viewpager;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    /**
     * Builds the filter panel lazily on the first call and returns the cached view afterwards, so
     * the adapter, its listeners and the selected row survive between popups.
     */
    private View initTopBarViews() {
        if (filterView == null) {
            filterView = LayoutInflater.from(this).inflate(R.layout.popwindow_filter, null);
            RecyclerView rcyFilter = filterView.findViewById(R.id.rcyFilter);
            List<String> list = new ArrayList<>();
            list.add("库存由高到低");
            list.add("库存由低到高");
            list.add("销售由高到低");
            list.add("销售由低到高");
            list.add("默认排序");
            filterAdapter = new PopWimdowFilter_Adapter(list);
            // Row 4, the last of the five options, starts out selected.
            filterAdapter.setSelectedPosition(4);
            rcyFilter.setLayoutManager(new LinearLayoutManager(this));
            rcyFilter.setAdapter(filterAdapter);
            filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Marks the tapped row and redraws the list, then closes the popup before the
                    // pages are told about the new order.
                    filterAdapter.setSelectedPosition(position);
                    filterAdapter.notifyDataSetChanged();
                    if (filterPopup != null && filterPopup.isShowing()) {
                        filterPopup.dismiss();
                    }
                    ProductManagerFragment fragment0 = (ProductManagerFragment) fragments.get(0);
                    // Pages receive the row position plus one, so rows 0 to 4 become codes 1 to 5.
                    // For example, tapping the last row sends 5 to the first four pages, while the
                    // fifth page receives null whichever row is tapped.
                    fragment0.setStatusFilter(position + 1);
                    ProductManagerFragment fragment1 = (ProductManagerFragment) fragments.get(1);
                    fragment1.setStatusFilter(position + 1);
                    ProductManagerFragment fragment2 = (ProductManagerFragment) fragments.get(2);
                    fragment2.setStatusFilter(position + 1);
                    ProductManagerFragment fragment3 = (ProductManagerFragment) fragments.get(3);
                    fragment3.setStatusFilter(position + 1);
                    ProductManagerFragment fragment4 = (ProductManagerFragment) fragments.get(4);
                    fragment4.setStatusFilter(null);
                }
            });
            // Taps on llbg inside the inflated panel also close the popup.
            filterView.findViewById(R.id.llbg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterPopup != null && filterPopup.isShowing()) {
                        filterPopup.dismiss();
                    }
                }
            });
        }
        return filterView;
    }

    private void initViewPager() {
        fragments.clear();//清空
        // Fragment i gets index i, so pager position i serves tab i; refreshFragment and the extra
        // passed to start both rely on this.
        for (int i = 0; i < tabTitles.length; i++) {
            ProductManagerFragment fragment = ProductManagerFragment.newInstance(i);
            fragments.add(fragment);
        }

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so that ViewPagerHelper.bind and setCurrentItem act on a pager
        // that already has its pages.
        initMagicIndicator();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("商品列表");
        setRightIconText(R.string.iconfont_search);
        setRightTextSize(R.dimen.textSize32);
        setRightSecondIcon(R.string.iconfont_more);
        // titleMenu must exist before onRightSecondIconClick can run. initViewPager comes last because it
        // selects the starting tab from the intent extra.
        initTitleMenu();
        initViewPager();
    }

    /**
     * status is the tab index to open first; it should lie between 0 and 4 to match a tab.
     */
    public static void start(Activity activity, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY, status);
        IntentUtil.startActivityWithExtras(activity, ProductManagementActivity.class, bundle);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        // With adjust mode off, the tabs are not stretched to share the width, and the strip can
        // scroll horizontally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                // This padding is in raw pixels, while the indicator sizes below are converted
                // from dp.
                simplePagerTitleView.setPadding(35, 0, 35, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_tv_main_090909));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize30));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0d));
                indicator.setLineWidth(UIUtil.dip2px(context, 10.0d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0d));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3b88eb"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Reads the same extra twice with a default of 0. The indicator is told directly and the
        // pager is moved, so both show the requested tab without depending on a page-change
        // callback from the pager.
        magicIndicator.onPageSelected(getIntent().getIntExtra(STATUS_KEY,0));
        mViewPager.setCurrentItem(getIntent().getIntExtra(STATUS_KEY,0));
    }

    private void initTitleMenu() {
        // Titles and listeners are matched by index, so the first title opens group management and
        // the second opens batch management.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("分组管理");
        titles.add("批量管理");

        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners read titleMenu at click time, after initTitleMenu has assigned it,
                // and close the menu before starting the next screen.
                titleMenu.dismiss();
                IntentUtil.startActivity(ProductManagementActivity.this, GroupManagementAddActivity.class);
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleMenu.dismiss();
                ProductBatchManagementActivity.start(ProductManagementActivity.this, 0);
            }
        });
        titleMenu = new TitlePopupMenu(this, titles, listeners);
    }

    @Override
    protected void onRightClick() {
        // The right icon opens the search screen after the base class has handled the click.
        super.onRightClick();
        IntentUtil.startActivity(this, ProductManagementSearchActivity.class);
    }

    public void refreshFragment(int status) {
        // status is a tab index from 0 to 4, and any other value makes fragments.get throw; that
        // page is given a null filter.
        ProductManagerFragment fragment = (ProductManagerFragment) fragments.get(status);
        fragment.setStatusFilter(null);
    }

    @OnClick({R.id.ift_filter, R.id.llSendProduct})
    public void onViewClicked(View view) {
        // The filter icon toggles the popup: if one is showing it is closed, otherwise the cached
        // panel from initTopBarViews is shown in a new popup.
        switch (view.getId()) {
            case R.id.ift_filter:
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                } else {
                    showFilterPopup(initTopBarViews());
                }
                break;
            case R.id.llSendProduct:
                AddProductActivity.launch(this, -1, false);
                break;
        }
    }

    @Override
    protected void onRightSecondIconClick(View pageLayout) {
        // Relies on initTitleMenu having run in initViews; the menu is anchored to the view passed
        // in by the base class.
        titleMenu.show(pageLayout);
    }

    private void showFilterPopup(View filterView) {
        try {
            // Each show wraps the same cached panel in a new PopupWindow that fills the width and
            // wraps its height.
            filterPopup = new PopupWindow(filterView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            filterPopup.setFocusable(true); // 设置PopupWindow可获得焦点
            filterPopup.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
            // The colour int has zero alpha, so the background is fully transparent.
            ColorDrawable dw = new ColorDrawable(0xffffff);
            filterPopup.setBackgroundDrawable(dw);

            // Except on API level 24, the popup drops below line at its wrapped height. On level
            // 24 its height is set to the space from line's bottom to the bottom of the screen:
            // for example, a 1920 px screen height minus a bottom of 400 gives 1520.
            if (Build.VERSION.SDK_INT != 24) {
                filterPopup.showAsDropDown(line);
            } else {
                Rect visibleFrame = new Rect();
                line.getGlobalVisibleRect(visibleFrame);
                int height = line.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                filterPopup.setHeight(height);
                filterPopup.showAsDropDown(line, 0, 0);
            }
            // Clearing the field on every dismiss (outside tap, llbg, a row tap or the icon) lets
            // the next icon tap build a fresh popup.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    filterPopup = null;
                }
            });
        } catch (Exception e) {
            // A failure while building or showing the popup is only printed, so no filter appears
            // and the screen stays open.
            e.printStackTrace();
        }
    }
}
