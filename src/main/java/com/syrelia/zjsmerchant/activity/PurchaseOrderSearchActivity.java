/*
 * Lets the user search purchase orders by typed text and act on the results in a pull-to-refresh
 * list. Each edit or search-key press resets page to 0 and calls loadPurchases(true), which tags
 * the request with a new requestSeq; any reply whose tag no longer matches is ignored, so only the
 * latest search fills the list. handlePageData then replaces or appends rows, moves page forward
 * and switches between the content and empty pages. Pulling down restarts the search through
 * initNetReceiver and pulling up loads the next page. Each row's storage and close buttons post to
 * the server and update that row's status locally.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.PurchaseLise_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.PurchaseBean;
import com.syrelia.zjsmerchant.model.ResultPurchaseBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.util.List;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.SimpleCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 进货单搜索
 */

public class PurchaseOrderSearchActivity extends BaseActivity{
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.edittext_Search)
    ClearEditText edittextSearch;
    @BindView(R.id.ll_Search)
    LinearLayout llSearch;
    @BindView(R.id.rcy)
    RecyclerView rvNewsList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;
    /**
     * Index of the row whose button was tapped last. closeOrder and warehouseIn update the row at
     * this index when their reply succeeds. It is -1 until some row is tapped.
     */
    int clickedPosition = -1;
    PurchaseLise_Adapter purchaseAdapter;
    /**
     * Page index sent with every list request. It is reset to 0 before each fresh search, set to 1
     * by that search's reply and advanced by one after every successful load-more.
     */
    private int page = 0;
    /**
     * Counts fresh searches so that replies belonging to an older search are dropped.
     */
    private int requestSeq = 0;
    /**
     * Extra key under which start stores the status passed in by the caller.
     */
    private static String statusKey = "status";

    /**
     * Called once, at the end of initData2. It wires the refresh layout, creates the adapter that
     * loadPurchases and handlePageData write to, and routes taps on row buttons.
     */
    private void setupListeners() {
        // This OnRefreshListener callback restarts the search from page 0 through initNetReceiver.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //调用主页面的刷新函数
                initNetReceiver();
            }
        });
        // This OnLoadMoreListener callback requests the page after the last one loaded. Passing false makes
        // handlePageData append rather than replace.
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPurchases(false);
            }
        });

        //配置数据
        rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        purchaseAdapter = new PurchaseLise_Adapter(false);
        purchaseAdapter.openLoadAnimation(1);
        rvNewsList.setAdapter(purchaseAdapter);

        purchaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Recorded before any request is sent so the reply handler can find the same row
                // again.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.tvStorage:
                        warehouseIn(purchaseAdapter.getData().get(position).getPurchaseId());
                        break;
                    case R.id.tvClose:
                        // Closing asks for confirmation first. Only the OK action sends the
                        // request; cancel does nothing.
                        EasyAlertDialogHelper.createOkCancelDiolag(PurchaseOrderSearchActivity.this, null, "确认关闭订单？", true,
                                new EasyAlertDialogHelper.OnDialogActionListener() {
                                    @Override
                                    public void doOkAction() {
                                        closeOrder(purchaseAdapter.getData().get(position).getPurchaseId());
                                    }

                                    @Override
                                    public void doCancelAction() {

                                    }
                                }).show();
                        break;
                    case R.id.tvEdit:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取采购列表
     */
    private void loadPurchases(final boolean isRefresh) {
        // A fresh search takes a new sequence number, while a load-more reuses the current one, so
        // a load-more is also dropped if a new search starts before it returns. Example: search A
        // gets 1, then further typing gives search B the number 2; A's reply arrives with 1 != 2
        // and is ignored.
        final int seq = isRefresh ? ++requestSeq : requestSeq;
        // The body carries the current page and the search box's text. page is 0 for a fresh
        // search, and for a load-more it is the value the last successful reply left.
        HttpRequest.request(ApiRequests.getInstance().purchaseListForAppUrl,
                ApiRequests.getInstance().buildStatusListBody(page, null, edittextSearch.getText().toString(), -1),
                new SimpleCallback<ResultPurchaseBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A stale reply returns without touching the spinners or the list, leaving
                        // both to the newer request.
                        if (seq != requestSeq) {
                            return;
                        }
                        ToastUtils.show(e.getMessage());
                        // Both spinners are stopped because either kind of request may have
                        // started one. The null check covers the case where unbind has already
                        // cleared the view fields.
                        if (null != swipeLayout) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }

                        // A failed refresh clears all rows and shows the empty page; a failed
                        // load-more keeps the rows already loaded.
                        if (isRefresh) {
                            purchaseAdapter.setNewData(null);
                            showPageEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(ResultPurchaseBean return_data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // getList may return null; handlePageData treats that as zero rows.
                        handlePageData(isRefresh, return_data.getList());
                    }
                });
    }

    /**
     * 关闭订单
     */
    private void closeOrder(int purchaseId) {
        // On success, sets a new status on the tapped row and redraws only that row rather than
        // reloading the list. On a server-side failure, shows the message taken from the reply.
        HttpRequest.request(ApiRequests.getInstance().closePurchaseSheetUrl, ApiRequests.getInstance().buildPurchaseIdBody(purchaseId),
                new JsonCallback<String>(dialogProvider, true, true) {
                    @Override
                    public void onSuccess(String json) {
                        if (AppUtils.isJsonSuccess(json)) {
                            if (AppUtils.isJsonSuccess(json)) {
                                ToastUtils.show("关闭成功");
                                purchaseAdapter.getData().get(clickedPosition).setStatus(3);
                                purchaseAdapter.notifyItemChanged(clickedPosition);
                            } else {
                                ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                            }
                        } else {
                            ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 入库
     */
    private void warehouseIn(int id) {
        // Same flow as closeOrder, but it calls the storage endpoint and sets a different status
        // value on the tapped row.
        HttpRequest.request(ApiRequests.getInstance().storageSheetUrl, ApiRequests.getInstance().buildPurchaseIdBody(id),
                new JsonCallback<String>(dialogProvider, true, true) {
                    @Override
                    public void onSuccess(String json) {
                        if (AppUtils.isJsonSuccess(json)) {
                            if (AppUtils.isJsonSuccess(json)) {
                                ToastUtils.show("入库成功");
                                purchaseAdapter.getData().get(clickedPosition).setStatus(2);
                                purchaseAdapter.notifyItemChanged(clickedPosition);
                            } else {
                                ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                            }
                        } else {
                            ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Public entry point for a fresh search; it behaves the same as pulling down on the list.
     */
    public void refresh() {
        this.initNetReceiver();
    }

    @Override
    public View getContentView() {
        return swipeLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_productlist;
    }

    @Override
    public void loadData() {
        // Nothing is fetched when the screen opens. It starts on the empty page until the user
        // searches.
        this.showPageEmpty();
    }

    @OnClick(R.id.left_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
        }
    }

    /**
     * Returns early if called before setupListeners has created the adapter, since the reply
     * handlers write to it. Any exception is printed rather than rethrown.
     */
    public void initNetReceiver() {
        try {
            if (purchaseAdapter == null) {
                return;
            }

            page = 0;
            loadPurchases(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this screen with the given status stored in the launch extras under statusKey.
     */
    public static void start(Activity activity, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(statusKey, status);

        IntentUtil.startActivityWithExtras(activity, PurchaseOrderSearchActivity.class, bundle);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {


        edittextSearch.setHint("请输入采购编号/商品名/供应商进行查询");
        // Adding this watcher means every edit, not only the search key, starts a request.
        edittextSearch.addTextChangedListener(new SearchTextWatcher());

        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the search key, or on Enter from a hardware keyboard.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A hardware Enter arrives as IME_NULL with a non-null event. IME_NULL without
                    // an event is ignored.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!TextUtils.isEmpty(edittextSearch.getText().toString())) {

                            // Focus is cleared, not disabled, so the field can still be edited.
                            edittextSearch.clearFocus();
                            hideKeyboard();
                            page = 0;
                            loadPurchases(true);
                            // Returning true consumes the action so the editor's default handling
                            // does not run.
                            return true;
                        } else
                        {
                            // With empty text, no request is sent. The hint and the toast prompt
                            // for input, and false is returned.
                            edittextSearch.showEmptyHint();
                            hideKeyboard();
                            ToastUtils.show(getResources().getString(R.string.inputSearchContent));
                        }
                    }
                }
                return false;
            }
        });

        setupListeners();
    }

    /**
     * Worked example: a refresh returning 10 rows sets page to 1 and shows them. A load-more
     * returning 10 rows appends them and sets page to 2. A later load-more returning 0 rows still
     * sets page to 3 but marks the list as having no more data.
     */
    private void handlePageData(boolean isRefresh, List<PurchaseBean> list) {
        // Returns if the views have been cleared, leaving page and the adapter unchanged.
        if (null == swipeLayout) {
            return;
        }
        int size;
        if (list == null) {
            size = 0;
        } else {
            size = list.size();
        }

        // page moves forward even when the reply is empty.
        page = isRefresh ? 1 : page + 1;

        if (isRefresh) {
            swipeLayout.finishRefresh();
            // Replaces every row, including with a null list, which clears the adapter.
            purchaseAdapter.setNewData(list);
        } else {
            if (size > 0) {
                purchaseAdapter.addData(list);
            }
        }

        swipeLayout.finishLoadMore();

        // An empty reply, whether from a refresh or a load-more, stops further load-more attempts.
        if (size == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        // Whether the empty page shows depends on the adapter's total row count, not this reply,
        // so an empty load-more leaves the loaded rows visible.
        if (purchaseAdapter.getData().size() > 0) {
            showPageContent();
        } else {
            showPageEmpty();
        }

    }

    /**
     * Runs on every change to the search box's text, so searches follow the typing without a key
     * press.
     */
    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit starts a new search from page 0. Clearing the text drops any pending
            // reply and shows the empty page without a request, leaving loaded rows in the adapter.
            if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                requestSeq++;
                showPageEmpty();
            } else {
                page = 0;
                loadPurchases(true);
            }
        }
    }
}
