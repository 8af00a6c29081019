/*
 * Hosts a three-tab pager of receivable lists with a tab strip. initViews sets the title, shows
 * the add button and the search icon, then initTopBarViews builds one Fragment_ReceivableManager
 * per title and passes it its tab index. It hands the fragments to a FragmentListAdapter on the
 * ViewPager and calls setupIndicator to build the MagicIndicator strip bound to that pager. The
 * starting tab comes from the "status" extra that start writes, and defaults to 0. The search icon
 * opens ReceivableSearchActivity, and the add button opens NewReceivableActivity with no bean.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.FragmentListAdapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.fragment.Fragment_ReceivableManager;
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

public class ReceivableManagerActivity extends TopBarBaseActivity {


    /**
     * Written by start and read twice in setupIndicator, so all three must use the same key.
     */
    private static String STATUS_EXTRA_KEY = "status";

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.llSendProduct)
    LinearLayout llSendProduct;
    private FragmentListAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The array order sets the tab indexes: 0 is the first title, 1 unreceived, 2 received. Its
     * length sets both the fragment count and the indicator count.
     */
    String[] titles = {"全部 ", "未收款","已收款"};

    private void initTopBarViews() {
        // Clearing first keeps a repeat call from adding a second set of fragments.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            // Each fragment gets the index of its tab, so fragment i sits under titles[i].
            Fragment_ReceivableManager fragment = Fragment_ReceivableManager.newInstance(i);
            fragments.add(fragment);
        }
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // The adapter is attached before setupIndicator, which binds the indicator to the pager
        // and selects the starting page.
        mViewPager.setAdapter(pagerAdapter);
        setupIndicator(titles);

    }

    /**
     * status is expected to be a tab index from 0 to 2; setupIndicator uses it to pick the first
     * page shown.
     */
    public static void start(Activity activity, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_EXTRA_KEY, status);
        IntentUtil.startActivityWithExtras(activity, ReceivableManagerActivity.class, bundle);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
       // The search icon set in initViews leads to the separate search screen.
       IntentUtil.startActivity(this,ReceivableSearchActivity.class);
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_magicindicator_viewpager;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("应收管理");
        // Makes the add button visible; its click is handled by onViewClicked.
        llSendProduct.setVisibility(View.VISIBLE);
        setRightIconText(R.string.iconfont_search);
        initTopBarViews();
    }

    @Override
    public void loadData() {
    }

    @OnClick(R.id.llSendProduct)
    public void onViewClicked() {
        // Passes null where the search screen passes the tapped bean for editing.
        NewReceivableActivity.start(ReceivableManagerActivity.this, null);
    }

    private void setupIndicator(final String[] titles) {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // While the strip scrolls, the selected title is kept at 65% of the strip width. With
        // adjust mode on, the titles share the full width evenly.
        commonNavigator.setScrollPivotX(0.65f);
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
                // The dimension is already in pixels, so the size is given in PX units to avoid
                // scaling it twice.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize30));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final and captured per title, so each title switches the pager
                        // to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 10dp line under the selected title, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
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
        // After binding, swipes on the pager move the indicator and update the title colours.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // The indicator is set directly because setCurrentItem does not report a page change when
        // the item is already current, as with the default 0. The highlighted title would then not
        // match.
        magicIndicator.onPageSelected(getIntent().getIntExtra(STATUS_EXTRA_KEY, 0));
        mViewPager.setCurrentItem(getIntent().getIntExtra(STATUS_EXTRA_KEY, 0));
    }
}
