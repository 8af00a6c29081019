/*
 * Shows the merchant's products in five status tabs, each a ProductBatchManagerFragment inside a
 * ViewPager with a MagicIndicator tab strip above it. initViews sets the title and calls
 * initTopBarViews, which builds one fragment per entry of titles and then calls initMagicIndicator
 * to build the strip and bind it to the pager. The titles array sets both the page count and the
 * tab count, so the two always stay equal. start passes a tab index in the intent, and that index
 * chooses the page shown first.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.FragmentListAdapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.fragment.ProductBatchManagerFragment;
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

/**
 * 商品管理的批量操作
 */
public class ProductBatchManagementActivity extends TopBarBaseActivity {
    public static final int REQUEST_CODE = 110;
    /**
     * Key for the starting tab index: start writes it, and initMagicIndicator reads it back with a
     * default of 0, the first tab.
     */
    private static String STATUS_EXTRA = "status";

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    //页面
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;
    /**
     * Order matters: the title at position i labels tab i, and i is also the value passed to that
     * page's fragment.
     */
    String[] titles = new String[]{"上架中", "下架中", "审核中", "审核通过", "审核不通过"};

    private void initTopBarViews() {
        // Clearing first keeps a repeated call from adding a second set of five pages to the list.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            // The tab position is the fragment's only argument, so page 2 receives 2 and is
            // labelled with titles[2].
            ProductBatchManagerFragment productBatchFragment = ProductBatchManagerFragment.newInstance(i);
            fragments.add(productBatchFragment);
        }
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        //viewpage切换监听
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        // With adjust mode off, each tab keeps its own width and the strip scrolls, rather than
        // the five tabs sharing the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setPadding(35, 0, 35, 0);
                titleView.setNormalColor(getResources().getColor(R.color.color_tv_main_090909));

                // The dimension resource is already resolved to pixels, so the unit is PX to avoid
                // scaling the size a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize30));
                titleView.setSelectedColor(getResources().getColor(R.color.colorAccent));

                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // index is captured as final, so tapping tab 3 always moves the pager to page 3.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The line height, line width and corner radius are given in dp and converted to
                // pixels for the current screen density.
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
        // After binding, pager scroll and selection events drive the indicator, so swipes and tab
        // taps stay in step.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // The starting index is pushed to the indicator and to the pager; values outside 0 to 4 do
        // not match any tab.
        magicIndicator.onPageSelected(getIntent().getIntExtra(STATUS_EXTRA, 0));
        mViewPager.setCurrentItem(getIntent().getIntExtra(STATUS_EXTRA, 0));
    }

    /**
     * intExtra is the index of the tab to open, from 0 for the first title to 4 for the last.
     */
    public static void start(Activity activity, int intExtra) {
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_EXTRA, intExtra);
        IntentUtil.startActivityWithExtras(activity, ProductBatchManagementActivity.class, bundle);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("商品列表");
        initTopBarViews();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_product_batch;
    }

    @Override
    public void loadData() {
    }

    @Override
    public View initNetReceiver() {
        return null;
    }
}
