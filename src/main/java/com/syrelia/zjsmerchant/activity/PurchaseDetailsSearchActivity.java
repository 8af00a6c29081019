/*
 * Searches purchase records by typed text and shows them in a paged, pull-to-refresh list. Each
 * edit, search-key press or refresh resets pageIndex to 0 and sends a first-page request tagged
 * with a new requestSeq. Load-more asks for pageIndex under the current tag, and replies whose tag
 * is no longer current are dropped. onDataLoaded either replaces or appends rows, advances
 * pageIndex and picks the content or empty page. The screen opens on the empty page and sends
 * nothing until text is entered.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.PurchaseLise_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.PurchaseBean;
import com.syrelia.zjsmerchant.model.ResultPurchaseBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.util.List;

import unnamed.ApiRequests;
import unnamed.HttpRequest;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ApiException;
import unnamed.SimpleCallback;

/**
 * 采购详情搜索
 */

public class PurchaseDetailsSearchActivity extends BaseActivity{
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
     * Extra key under which launch stores the selected status.
     */
    private static String statusKey = "status";
    int selectedIndex = -1;
    PurchaseLise_Adapter adapter;
    /**
     * Index of the next page to request. It is 0 for the first page, 1 after that page's reply and
     * grows by one per completed load-more.
     */
    private int pageIndex = 0;
    /**
     * Counts fresh searches so that replies belonging to an older search are dropped.
     */
    private int requestSeq = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_productlist;
    }

    /**
     * Pull-to-refresh restarts from the first page; load-more continues from pageIndex without a
     * new tag.
     */
    private void initRecyclerView() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadPurchases();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestPurchases(false);
            }
        });
        rvNewsList.setLayoutManager(new LinearLayoutManager(PurchaseDetailsSearchActivity.this));
        adapter = new PurchaseLise_Adapter(true);
        adapter.openLoadAnimation(1);
        rvNewsList.setAdapter(adapter);
    }

    private void requestPurchases(final boolean isFirst) {
        // Example: typing "a" sends tag 1 and "ab" sends tag 2; if the "a" reply arrives
        // afterwards, 1 differs from 2 and it is ignored. A load-more still in flight when a new
        // search starts is dropped the same way.
        final int seq = isFirst ? ++requestSeq : requestSeq;
        // pageIndex and the search text are read when the request is built, so later edits don't
        // change this request.
        HttpRequest.request(ApiRequests.getInstance().purchaseDetailListUrl,
                ApiRequests.getInstance().buildNameSearchBody(0,pageIndex,edittextSearch.getText().toString()),
                new SimpleCallback<ResultPurchaseBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        ToastUtils.show(e.getMessage());
                        // swipeLayout is null once the bindings are cleared, so a late reply
                        // doesn't touch it.
                        if (swipeLayout != null){
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        // A failed first load clears the list and shows the retry page; a failed
                        // load-more keeps the rows already loaded.
                        if (isFirst) {
                            adapter.setNewData(null);
                            showPageRetry();
                        }
                    }

                    @Override
                    public void onSuccess(ResultPurchaseBean resultPurchaseBean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        onDataLoaded(isFirst,resultPurchaseBean.getList());
                    }
                });
    }

    public void refresh () {
        reloadPurchases();
    }
    @Override
    public View getContentView() {
        return swipeLayout;
    }

    @Override
    public void loadData() {
        // No request on open; the list stays empty until the user types or searches.
        showPageEmpty();
    }

    @OnClick(R.id.left_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
        }
    }

    public void reloadPurchases() {
        // Before initRecyclerView has run, the adapter is null and a refresh does nothing.
        if (adapter == null) {
            return;
        }
        // Any exception from building or sending the request is printed and swallowed.
        try {
            pageIndex = 0;
            requestPurchases(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launch(Activity from, int selectedStatus) {
        Bundle args = new Bundle();
        // Only selectedStatus is passed, and the screen is started through IntentUtil.
        args.putInt(statusKey,selectedStatus);
        IntentUtil.startActivityWithExtras(from, PurchaseDetailsSearchActivity.class,args);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        edittextSearch.setHint("请输入采购编号/商品名/供应商进行查询");
        edittextSearch.addTextChangedListener(new SearchTextWatcher());
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the search key, or on Enter from a hardware keyboard.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // An empty query only shows the field's empty hint and a toast; returning
                        // false leaves the event unconsumed.
                        if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                            edittextSearch.showEmptyHint();
                            hideKeyboard();
                            ToastUtils.show(getResources().getString(R.string.inputSearchContent));
                        } else {
                            // Focus is cleared, not disabled, so the field can still be edited.
                            edittextSearch.clearFocus();
                            hideKeyboard();
                            // The watcher has already searched for this text on each edit, so this
                            // sends one more first-page request under a newer tag, and the earlier
                            // reply is dropped.
                            pageIndex=0;
                            requestPurchases(true);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        initRecyclerView();
    }
    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit starts a new first-page search; an empty box drops any pending reply and
            // shows the empty page without a request.
            if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                // Bumping the tag makes any reply still pending for the old text be ignored, so it
                // can't replace the empty page.
                requestSeq++;
                showPageEmpty();
            } else {
                pageIndex=0;
                requestPurchases(true);
            }
        }
    }
    private void onDataLoaded(boolean isFirst, List<PurchaseBean> list) {
        // Returns before any change, pageIndex included, once the bindings are cleared.
        if (swipeLayout == null) {
            return;
        }
        // A null list is treated as zero rows.
        int length = list==null?0:list.size();
        // Example: the first-page reply sets pageIndex to 1, the next load-more sends 1 and its
        // reply sets 2. The index advances even when a reply has no rows.
        pageIndex = isFirst ? 1 : pageIndex + 1;
        if (isFirst){
            swipeLayout.finishRefresh();
            adapter.setNewData(list);
        }else {
            if (length>0){
                adapter.addData(list);
            }
        }
        swipeLayout.finishLoadMore();
        // An empty reply, whether first page or load-more, switches the footer to its no-more-data
        // state.
        if (length== 0){
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
        // The page choice uses all rows the adapter holds, so an empty load-more reply keeps
        // earlier rows on screen.
        if (adapter.getData().size()>0){
            showPageContent();
        }else {
            showPageEmpty();
        }
    }
}
