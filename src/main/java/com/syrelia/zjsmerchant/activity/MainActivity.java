/*
 * Main screen with three tabs (home, messages, mine), held as fragments in one container.
 * initData2 either reuses the fragments the FragmentManager restored under tags tab0 to tab2 or
 * creates and adds them. It hides all three, then shows tab 0. showTab hides the previous tab,
 * shows the chosen one and recolours the three tab icons. onViewClicked maps the tapped view to a
 * tab index.
 */
package com.syrelia.zjsmerchant.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hankkin.pagelayout_java.IconFontView;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.fragment.HomeFragment;
import com.syrelia.zjsmerchant.fragment.MessageFragment;
import com.syrelia.zjsmerchant.fragment.MineFragment;

/**
 * 主页：首页、消息、我的三个标签，切换时只显示选中的页面。
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_home)
    IconFontView tvHome;
    @BindView(R.id.tv_xiaoxi)
    IconFontView tvXiaoxi;
    @BindView(R.id.rlMsg)
    RelativeLayout rlMsg;
    @BindView(R.id.rlHome)
    RelativeLayout rlHome;
    @BindView(R.id.tv_wode)
    IconFontView tvWode;
    @BindView(R.id.tvMessageNum)
    TextView tvMessageNum;
    @BindView(R.id.tvHomeNum)
    TextView tvHomeNum;

    private Fragment[] tabs;
    /**
     * -1 means no tab is shown yet, so the first showTab call hides nothing.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // After the activity is recreated, the FragmentManager restores the tab fragments itself.
        // Finding tab0 is taken to mean tab1 and tab2 exist too, and reusing them avoids adding a
        // second set on top.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab0");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (restored != null) {
            tabs = new Fragment[]{restored, getSupportFragmentManager().findFragmentByTag("tab1"),
                    getSupportFragmentManager().findFragmentByTag("tab2")};
            for (Fragment tab : tabs) {
                transaction.hide(tab);
            }
        } else {
            // The home tab gets the alreadyLogin flag from the launching intent, which is false
            // when the extra is absent.
            tabs = new Fragment[]{HomeFragment.newInstance(getIntent().getBooleanExtra("alreadyLogin", false)),
                    new MessageFragment(), new MineFragment()};
            for (int i = 0; i < tabs.length; i++) {
                // The tag "tab" + i is what the restore branch looks up after recreation.
                transaction.add(R.id.flContent, tabs[i], "tab" + i).hide(tabs[i]);
            }
        }
        // commitNow applies the adds and hides synchronously, so the transaction in showTab runs
        // after them.
        transaction.commitNow();
        showTab(0);
    }

    private void showTab(int index) {
        // A repeated click on the selected tab does nothing.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        transaction.show(tabs[index]).commitNow();
        currentTab = index;
        // The selected tab uses colorAccent and the others grey; for example, showTab(1) colours
        // only tvXiaoxi.
        int selected = getResources().getColor(R.color.colorAccent);
        int normal = getResources().getColor(R.color.color_grey_909090);
        tvHome.setTextColor(index == 0 ? selected : normal);
        tvXiaoxi.setTextColor(index == 1 ? selected : normal);
        tvWode.setTextColor(index == 2 ? selected : normal);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlHome:
                showTab(0);
                break;
            case R.id.rlMsg:
                showTab(1);
                break;
            // The mine tab reacts to its icon view, while home and messages react to their
            // surrounding layouts.
            case R.id.tv_wode:
                showTab(2);
                break;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public View getContentView() {
        return null;
    }
}
