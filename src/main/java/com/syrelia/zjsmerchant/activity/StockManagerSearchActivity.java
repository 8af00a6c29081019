/*
 * Searches stock sheets of one status by free text and shows the matches in a paged list with
 * pull-to-refresh and load-more. The status comes from the launch extras. Each text change, the
 * search key, a pull or a retry starts a fresh search from page 0, while load-more asks for the
 * next page of the same search. Every request carries a sequence number taken from requestSeq, and
 * replies whose number is no longer current are ignored, so only the latest search updates the
 * list. onDataLoaded merges a reply into the adapter, advances page and switches between the
 * content and empty pages.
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
import com.syrelia.zjsmerchant.adapter.StockManagerList_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.ResultStockManagerListBean;
import com.syrelia.zjsmerchant.model.StockListBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.util.List;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SimpleCallback;

/**
 * 搜索
 */
public class StockManagerSearchActivity extends BaseActivity {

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
     * Zero-based page index sent with each search. It is reset to 0 before a fresh search and
     * advanced after every reply to the latest request, even an empty one.
     */
    private int page = 0;
    /**
     * Counts fresh searches so that replies belonging to an older search are dropped.
     */
    private int requestSeq = 0;
    /**
     * Extras key shared by start and initData2.
     */
    private static String STATUS_EXTRA = "status";
    /**
     * Sheet status sent with each search and used to pick the endpoint; defaults to 1.
     */
    int status = 1;

    StockManagerList_Adapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_productlist;
    }

    @Override
    public View getContentView() {
        return swipeLayout;
    }

    @Override
    public void loadData() {
        // The screen opens on the empty page; nothing is requested until the user enters text.
        showPageEmpty();
    }

    public void retry() {
        refresh();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        status = getIntent().getIntExtra(STATUS_EXTRA, 1);
        edittextSearch.setHint("请输入客户名/订单编号/商品名称");
        edittextSearch.addTextChangedListener(new SearchTextWatcher());
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the search key, or on Enter from a hardware keyboard.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hardware Enter arrives as UNSPECIFIED with a key event, so an UNSPECIFIED
                    // action with a null event is ignored.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!TextUtils.isEmpty(edittextSearch.getText().toString())) {
                            edittextSearch.clearFocus();
                            hideKeyboard();
                            // Page is reset before the fresh search so the request asks for the
                            // first page.
                            page = 0;
                            loadList(true);
                            return true;
                        } else {
                            // Empty text is not searched: the field shows its empty hint and a
                            // toast asks for input. Returning false then leaves the key
                            // unconsumed.
                            edittextSearch.showEmptyHint();
                            hideKeyboard();
                            ToastUtils.show(getResources().getString(R.string.inputSearchContent));
                        }
                    }
                }
                return false;
            }
        });
        initViews();
    }

    private void initViews() {
        /**
         * 下拉刷新
         */
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });

        /**
         * 上拉加载更多
         */
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadList(false);
            }
        });

        rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows.
        adapter = new StockManagerList_Adapter(null);
        adapter.openLoadAnimation(1);
        rvNewsList.setAdapter(adapter);
    }

    private void loadList(final boolean isClear) {
        // A fresh search takes a new number, and load-more reuses the current one, so a page reply
        // that returns after a newer search has started is also discarded. Example: requestSeq is
        // 4, typing "ab" makes it 5, and the reply tagged 4 is dropped when it arrives.
        final int seq = isClear ? ++requestSeq : requestSeq;
        // The endpoint is chosen from status. The body carries status, page, a fixed 0 and the
        // text as it stands when the request is sent.
        HttpRequest.request(ApiRequests.getInstance().urlByType(status),
                ApiRequests.getInstance().buildSheetSearchBody(status, page, 0, edittextSearch.getText().toString()),
                new SimpleCallback<ResultStockManagerListBean>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (seq != requestSeq) {
                            return;
                        }
                        ToastUtils.show(ex.getMessage());
                        // The view field is null once the bindings have been cleared, hence the
                        // check.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        // A failed refresh empties the list and shows the retry page; a failed
                        // load-more keeps the rows already loaded.
                        if (isClear) {
                            adapter.setNewData(null);
                            showPageRetry();
                        }
                    }

                    @Override
                    public void onSuccess(ResultStockManagerListBean data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        onDataLoaded(isClear, data.getList());
                    }
                });
    }

    /**
     * Example: a fresh search returning 10 rows sets page to 1, replaces the list and shows
     * content. A following load-more returning no rows sets page to 2, keeps the 10 rows, marks no
     * more data and still shows content because the adapter holds rows.
     */
    private void onDataLoaded(boolean isClear, List<StockListBean> newData) {
        if (swipeLayout == null) {
            return;
        }
        // A null list counts as zero rows.
        int size = (newData == null ? 0 : newData.size());
        page++;
        if (isClear) {
            swipeLayout.finishRefresh();
            adapter.setNewData(newData);
        } else {
            if (size > 0) {
                adapter.addData(newData);
            }
        }

        // Load-more is finished on every reply, whether refresh or not, before the no-more-data
        // check.
        swipeLayout.finishLoadMore();

        if (size == 0) {
            // Any empty reply marks the list as having no more data, including an empty first
            // page.
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        // The page shown depends on all rows in the adapter, not just on this reply.
        if (adapter.getData().size() > 0) {
            showPageContent();
        } else {
            showPageEmpty();
        }
    }

    @OnClick({R.id.left_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
        }
    }

    public void refresh() {
        // A refresh request made before initViews has created the adapter is ignored.
        if (adapter == null)
            return;
        // Exceptions thrown while starting the request are printed and swallowed, which leaves the
        // current list in place.
        try {
            page = 0;
            loadList(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
            // Clearing the text bumps requestSeq so replies still in flight are dropped, then
            // shows the empty page. Rows already in the adapter are not removed.
            if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                requestSeq++;
                showPageEmpty();
            } else {
                // Any other edit starts a fresh search at once, so there is one request per
                // change.
                page = 0;
                loadList(true);
            }
        }
    }

    /**
     * Opens the search screen for the given status, which initData2 reads back with 1 as the
     * default.
     */
    public static void start(Activity context, int status) {
        Bundle extras = new Bundle();
        extras.putInt(STATUS_EXTRA, status);
        IntentUtil.startActivityWithExtras(context, StockManagerSearchActivity.class, extras);
    }
}
