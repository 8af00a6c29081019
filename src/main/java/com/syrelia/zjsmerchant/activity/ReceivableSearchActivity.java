/*
 * Searches receivables by the text typed in the field and lists the results page by page. Each
 * text change, the keyboard search action and pull-to-refresh reset pageIndex to 0 and call
 * requestList(true). Load-more calls requestList(false) with the current pageIndex. requestSeq
 * tags each request: a refresh increments it, load-more reuses it, and any reply whose tag no
 * longer matches is ignored. handleListResult then replaces or appends rows and picks the content
 * or empty page. Rows open details, open the edit screen, or ask to confirm and then delete
 * through deleteOrder.
 */
package com.syrelia.zjsmerchant.activity;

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
import com.syrelia.zjsmerchant.adapter.ReceivableManager_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.ReceivableManagerBean;
import com.syrelia.zjsmerchant.model.ResultReceivableManagerBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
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

public class ReceivableSearchActivity extends BaseActivity{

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
     * Position of the last row whose child view was tapped; -1 until the first tap. deleteOrder's
     * success removes the row at this position.
     */
    int clickedPosition = -1;
    /**
     * 列表数据
     **/
    ReceivableManager_Adapter adapter;
    /**
     * Next page to request. It is reset to 0 before each fresh search and incremented after every
     * successful response to the latest request, even an empty one.
     */
    private int pageIndex = 0;
    /**
     * Example: typing "a" sends seq 1 and typing "ab" sends seq 2. If the reply for seq 1 arrives
     * later, 1 does not match 2 and it is dropped.
     */
    private int requestSeq = 0;

    @Override
    public View getContentView() {
        return swipeLayout;
    }

    @Override
    public void loadData() {
        // No request is sent until text is entered, so the screen opens on the empty page.
        showPageEmpty();
    }
    private void initListeners() {
        // The OnRefreshListener listener restarts from page 0 through initNetReceiver. The OnLoadMoreListener listener asks for
        // the next page without replacing rows.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initNetReceiver();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Load-more keeps the current tag, so if a newer search starts first, this reply
                // is dropped.
                requestList(false);
            }
        });
        rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReceivableManager_Adapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvNewsList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Recorded before the dialog opens, so the confirmed delete later removes this
                // same row.
                clickedPosition = position;
                switch (view.getId()){
                    case R.id.tvEdit:
                        NewReceivableActivity.start(ReceivableSearchActivity.this, ReceivableSearchActivity.this.adapter.getItem(position));
                        break;
                    case R.id.tv_CloseOrder:
                        EasyAlertDialogHelper.createOkCancelDiolag(ReceivableSearchActivity.this, null,
                                "确认删除订单？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                    @Override
                                    public void doCancelAction() {
                                    }

                                    @Override
                                    public void doOkAction() {
                                        // The id is read from the row at the tapped position when
                                        // OK is pressed.
                                        deleteOrder(ReceivableSearchActivity.this.adapter.getData().get(position).getId());
                                    }
                                }).show();
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's bean, which the details screen reads from its intent.
                ReceicableManagerDetailsActivity.start(ReceivableSearchActivity.this, ReceivableSearchActivity.this.adapter.getData().get(position));
            }
        });
    }

    /**
     * 请求搜索结果列表
     */
    private void requestList(final boolean isRefresh){
        // Only a refresh gets a new tag. A load-more shares the tag of the search whose list it
        // extends.
        final int seq = isRefresh ? ++requestSeq : requestSeq;
        // The request carries the current pageIndex and the field's text at the moment it is sent.
        HttpRequest.request(ApiRequests.getInstance().receivableListUrl, ApiRequests.getInstance().buildStatusKeywordBody(pageIndex, -1, edittextSearch.getText().toString()), new SimpleCallback<ResultReceivableManagerBean>() {

            @Override
            public void onError(ApiException e) {
                // Errors for outdated requests are ignored, so they neither show a toast nor clear
                // the current list.
                if (seq != requestSeq) {
                    return;
                }
                ToastUtils.show(e.getMessage());
                // The binding may already have cleared swipeLayout when the reply arrives.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // A failed refresh empties the list and shows the retry page; a failed load-more
                // keeps the rows already loaded.
                if (isRefresh) {
                    adapter.setNewData(null);
                    showPageRetry();
                }
            }

            @Override
            public void onSuccess(ResultReceivableManagerBean t) {
                // Outdated replies are dropped before they touch pageIndex or the adapter.
                if (seq != requestSeq) {
                    return;
                }
                handleListResult(isRefresh,  t.getList());
            }
        });
    }

    private void deleteOrder(int orderId) {
        HttpRequest.request(ApiRequests.getInstance().deleteReceivableUrl, ApiRequests.getInstance().buildShopIdAndIdBody(orderId), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(String s) {
                if (AppUtils.isJsonSuccess(s)) {
                    if (AppUtils.isJsonSuccess(s)) {
                        ToastUtils.show("删除成功");
                        // Removes the row recorded at tap time, not one looked up by id.
                        adapter.remove(clickedPosition);
                    } else {
                        ToastUtils.show(AppUtils.getJsonErrorMsg(s));
                    }
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(s));
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_productlist;
    }


    /**
     * 刷新列表
     **/
    public void refreshList() {
        // Restarts the list from page 0 with the current search text.
        initNetReceiver();
    }

    @OnClick(R.id.left_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        edittextSearch.setHint("输入名称进行搜索");
        edittextSearch.addTextChangedListener(new SearchTextWatcher());
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // IME_NULL counts only when a key event came with it, as from an Enter key.
                // IME_ACTION_SEARCH comes from the keyboard's search button.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (null != event || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // 判断是否输入了搜索内容
                        String searchString = edittextSearch.getText().toString();
                        if (!TextUtils.isEmpty(searchString)) {
                            edittextSearch.clearFocus();
                            // 隐藏键盘
                            hideKeyboard();
                            pageIndex = 0;
                            // afterTextChanged has already sent a request for this text. This one
                            // gets a newer tag, so the earlier reply is dropped.
                            requestList(true);
                            // Returning true consumes the action. Empty input falls through to
                            // false after the hint and toast.
                            return true;
                        } else {
                            edittextSearch.showEmptyHint();
                            hideKeyboard();
                            ToastUtils.show(getResources().getString(R.string.inputSearchContent));
                        }
                    }
                }
                return false;
            }
        });
        // The adapter is created in initListeners; until then initNetReceiver does nothing.
        initListeners();
    }

    public void initNetReceiver() {
        // Guards refresh calls that arrive before initListeners has created the adapter.
        if (adapter == null) {
            return;
        }
        // Any exception while building or sending the request is only logged.
        try {
            pageIndex = 0;
            requestList(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Every text change sends its own page-0 request. Clearing the field drops any pending
         * reply and switches to the empty page, leaving the adapter rows unchanged.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            // 判断是否输入了搜索内容
            if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                requestSeq++;
                showPageEmpty();
            } else {
                pageIndex = 0;
                requestList(true);
            }
        }
    }
    private void handleListResult( boolean isRefresh,
            List<ReceivableManagerBean> list) {
        // A reply that arrives after unbind is skipped, without changing pageIndex.
        if (swipeLayout == null) {
            return;
        }
        // A null list is counted as 0 rows, so it is handled like an empty page.
        int listSize = list == null ? 0 : list.size();
        pageIndex++;
        if (isRefresh) {
            swipeLayout.finishRefresh();
            // A refresh replaces every row, including with null or an empty list.
            adapter.setNewData(list);
        } else {
            if (listSize > 0) {
                adapter.addData(list);
            }

        }
        // Load-more is finished in both paths, so a reply to either kind of request stops the
        // footer spinner.
        swipeLayout.finishLoadMore();
        if (listSize == 0) {
            // A page with 0 rows marks the list as having no more data.
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
        // The page state depends on the total rows, not this page. A load-more that returns 0 rows
        // after 20 loaded still shows content.
        if (adapter.getData().size() > 0) {
            showPageContent();
        } else {
            showPageEmpty();
        }
    }
}
