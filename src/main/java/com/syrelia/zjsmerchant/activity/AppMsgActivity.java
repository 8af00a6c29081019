/*
 * Shows a paged list of messages in a SmartRefreshLayout, fetched from one of two endpoints chosen
 * by the isAppMsg extra, and opens a screen chosen by each tapped message's open type. A
 * pull-to-refresh, loadData or onRefresh goes through initTopBarViews, which resets pageNum to 0
 * and loads with isrefresh true, while load-more requests the current pageNum. onDataLoaded
 * increments pageNum after every success, replaces or appends the adapter data, and switches
 * between the content and empty pages. Errors show a toast and finish both refresh animations.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.adapter.AppMsg_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.AppMsgBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import unnamed.JsonCallback;
import unnamed.HttpRequest;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ApiException;

/**
 * 消息
 */
public class AppMsgActivity extends TopBarBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page index sent with each request; after a refresh loads page 0 it becomes 1, so the next
     * load-more asks for page 1, then 2, and so on.
     */
    private int pageNum = 0;
    AppMsg_Adapter adapter;
    /**
     * A fresh Bundle is built for each tap that needs one.
     */
    Bundle navBundle;

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_smartrefresh_recyclerview;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The same extra picks the endpoint in loadPage, so title and data source always agree.
        setTitle(getIntent().getBooleanExtra("isAppMsg", false) ?
                "系统消息" : "询价采购消息");
        // Pull-to-refresh restarts from page 0 rather than reloading the current page.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initTopBarViews();
            }
        });
        // Load-more asks for the page at the current pageNum and appends it.
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadPage(false);
            }
        });
        adapter = new AppMsg_Adapter();
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(adapter);
        // Dispatches on the tapped item's open type; any type not listed does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 4 opens the item's params as a URL; types 5 to 7 pass params with
                // doHttpparams true to a details screen.
                switch (((AppMsgBean) AppMsgActivity.this.adapter.getData().get(position)).getOpenType()) {
                    case 4://跳转制定的链接
                        navBundle = new Bundle();
                        navBundle.putString("url", ((AppMsgBean) AppMsgActivity.this.adapter.getData().get(position)).getParams());
                        IntentUtil.startActivityWithExtras(AppMsgActivity.this, LoadHTMLActivity.class, navBundle);
                        break;
                    case 5://询价队头跳到详情页
                        navBundle = new Bundle();
                        navBundle.putString("params", ((AppMsgBean) AppMsgActivity.this.adapter.getData().get(position)).getParams());
                        navBundle.putBoolean("doHttpparams", true);
                        IntentUtil.startActivityWithExtras(AppMsgActivity.this, InquiryDetailsActivity.class, navBundle);
                        break;
                    case 6://报价队头跳到详情页
                        navBundle = new Bundle();
                        navBundle.putString("params", ((AppMsgBean) AppMsgActivity.this.adapter.getData().get(position)).getParams());
                        navBundle.putBoolean("doHttpparams", true);
                        IntentUtil.startActivityWithExtras(AppMsgActivity.this, QuoteDetailsActivity.class, navBundle);
                        break;
                    case 7://跳到详情页查看订单详情
                        navBundle = new Bundle();
                        navBundle.putString("params", ((AppMsgBean) AppMsgActivity.this.adapter.getData().get(position)).getParams());
                        navBundle.putBoolean("doHttpparams", true);
                        IntentUtil.startActivityWithExtras(AppMsgActivity.this, OrderDetailsActivity.class,navBundle);
                        break;
                    case 9:
                        navBundle = new Bundle();
                        navBundle.putInt("whichNum",1);
                        break;
                    case 10:
                        navBundle = new Bundle();
                        navBundle.putInt("whichNum",0);
                        break;
                    case 11:
                        // A shop status of -1 opens the application screen, and any other value
                        // opens the store information screen.
                        if(UserSession.getCurrentUser().getShopStatus()==-1){//判断是否已经申请过商铺
                            IntentUtil.startActivity(AppMsgActivity.this,ApplyForEntryActivity.class);
                        }else {
                            IntentUtil.startActivity(AppMsgActivity.this, StoreBasicInformationActivity.class);//进入店铺数据
                        }
                        break;
                    case 12://跳转到商品详情页
                        // Only shop state 1 opens product details with the item's params; any
                        // other state shows a one-button notice instead.
                        if(UserSession.getCurrentUser().getShopState()==1){//店铺上线
                            ProductDetailsActivity.start(AppMsgActivity.this,((AppMsgBean) AppMsgActivity.this.adapter.getData().get(position)).getParams());
                        }else {
                            EasyAlertDialogHelper.showOneButtonDiolag(AppMsgActivity.this,
                                    "您的店铺已被下架，暂时不可对材料进行修改",
                                    "如有疑问，请联系平台客服",
                                    getString(R.string.iknow), false,null);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        initTopBarViews();
    }

    /**
     * The SwipeRefreshLayout listener interface leads to the same reset-and-reload path as
     * pull-to-refresh.
     */
    @Override
    public void onRefresh() {
        initTopBarViews();
    }

    /**
     * The refresh layout is the view this screen hands to the base class.
     */
    @Override
    public View initNetReceiver() {
        return swipeLayout;
    }

    /**
     * Stores the flag that initViews and loadPage both read back under "isAppMsg".
     */
    public static void launch(Activity activity, boolean isAppMsg) {
        Bundle b = new Bundle();
        b.putBoolean("isAppMsg", isAppMsg);
        IntentUtil.startActivityWithExtras(activity, AppMsgActivity.class, b);
    }

    //返回的数据
    private void onDataLoaded(boolean isrefresh, List<AppMsgBean> appMsgBeen) {
        // A null payload is counted as zero items.
        int appMsgBeenLength = appMsgBeen == null ? 0 : appMsgBeen.size();
        // Incremented for every success, including an empty page.
        pageNum++;
        if (isrefresh) {
            swipeLayout.finishRefresh();
            // A refresh replaces the whole list, even with an empty or null payload.
            adapter.setNewData(appMsgBeen);
        } else if (appMsgBeenLength > 0) {
            adapter.addData(appMsgBeen);
        }
        swipeLayout.finishLoadMore();
        // Any empty page, whether from a refresh or a load-more, also calls
        // finishLoadMoreWithNoMoreData().
        if(appMsgBeenLength==0)
            swipeLayout.finishLoadMoreWithNoMoreData();

        // The choice rests on the adapter's total size, so an empty load-more after earlier items
        // still shows content.
        if (adapter.getData().size() > 0) {
            showPageContent();
        } else {
            showPageEmpty();
        }
    }

    /**
     * Resetting pageNum before the request makes every refresh fetch the first page.
     */
    private void initTopBarViews() {
        pageNum=0;
        loadPage(true);
    }

    /**
     * isrefresh is captured by the callback so the response knows whether to replace or append.
     */
    private void loadPage(boolean isrefresh) {
        // presenter supplies both endpoint URLs and turns pageNum into the request parameters.
        HttpRequest.request(getIntent().getBooleanExtra("isAppMsg", false)
                        ? presenter.getNewMsgUrl : presenter.getJCCMsgUrl,
                presenter.toUserStartParams(pageNum),
                false,
                new JsonCallback<List<AppMsgBean>>(dialogProvider, true, true) {
                    @Override
                    public void onSuccess(List<AppMsgBean> payload) {
                        onDataLoaded(isrefresh, payload);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only a failed refresh clears the list and shows the retry page.
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        // Both finish calls are made because the failed request may have been
                        // either a refresh or a load-more.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        if (isrefresh) {
                            adapter.setNewData(null);
                            showPageRetry();
                        }
                    }
                });
    }
}
