/*
 * Runs a keyword search over the inquiry hall list, filtered by a status int passed in through
 * start, and pages the results into a pull-to-refresh list. A search starts from the keyboard
 * search action, from each text change or from pull-to-refresh. Each of these resets pageIndex to
 * 0 and calls requestData with isRefresh true, while load-more calls it with false to append.
 * requestSeq tags every request so that replies from an outdated search are dropped. onDataLoaded
 * advances pageIndex and picks the content or empty page from the adapter's row count.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.InquiryHall_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.MyInquiryListBean;
import com.syrelia.zjsmerchant.model.ResuleInquiryListBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class InquiryHallSearchActivity extends BaseActivity {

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
     * Index of the next page to request; it is reset to 0 before each new search and goes up by
     * one after each accepted response.
     */
    private int pageIndex = 0;
    /**
     * Counter for the current search; a response whose captured value no longer matches it is
     * ignored.
     */
    private int requestSeq = 0;
    /**
     * Extras key under which start stores the status filter; requestData reads it back with a
     * default of 0.
     */
    private static String STATUS_KEY = "status";

    InquiryHall_Adapter adapter;

    /**
     * 控件初始化
     */
    private void setupViews() {
        // This handler restarts from page 0. The OnLoadMoreListener handler below appends the next page.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // initNetReceiver does nothing until setupViews has created the adapter.
                initNetReceiver();
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });

        rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InquiryHall_Adapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvNewsList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_Temp:
                        // Tapping a row opens that row's inquiry sheet details, reading the item
                        // from the adapter by position.
                        InquiryDetailsActivity.startWithSheetId(InquiryHallSearchActivity.this, ((MyInquiryListBean) (InquiryHallSearchActivity.this.adapter.getData().get(position))).getInquirySheetId());
                        break;
                    case R.id.tvQuote:
                        // For an item whose isQuote flag is nonzero, a quote tap only shows the
                        // already-quoted toast.
                        if (((MyInquiryListBean) (InquiryHallSearchActivity.this.adapter.getData().get(position))).getIsQuote() != 0) {
                            ToastUtils.show("您已报价！");
                        }
                        break;
                }
            }
        });
    }

    private void requestData(final boolean isRefresh) {
        // A refresh takes a new sequence number, which invalidates any reply still in flight. A
        // load-more reuses the current number, so it is dropped only if a newer search starts
        // before it returns. Example: with requestSeq at 3, typing makes this search's seq 4, and
        // a pending load-more holding 3 is then ignored.
        final int seq = isRefresh ? ++requestSeq : requestSeq;
        // The body is built from the status extra, the current pageIndex and the text in the field
        // when the request is sent, not when the reply arrives.
        HttpRequest.request(presenter.inquiryListByHallUrl, presenter.buildCityListBody(getIntent().getIntExtra(STATUS_KEY, 0), pageIndex, null, null, edittextSearch.getText().toString()), false, new JsonCallback<ResuleInquiryListBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException e) {
                // The base callback's error handling runs even for stale replies; only the toast
                // and the list updates below are skipped.
                super.onError(e);
                if (seq != requestSeq) {
                    return;
                }
                ToastUtils.show(e.getMessage());
                if (swipeLayout != null) {
                    // Both indicators are finished because the failed call may have come from
                    // either gesture.
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // A failed search clears the list and shows the retry page. A failed load-more
                // keeps the rows already on screen.
                if (isRefresh) {
                    adapter.setNewData(null);
                    showPageRetry();
                }
            }

            @Override
            public void onSuccess(ResuleInquiryListBean data) {
                if (seq != requestSeq) {
                    return;
                }
                // A null list is passed on and counted as zero items.
                onDataLoaded(isRefresh, data.getList());
            }
        });
    }

    @Override
    public View getContentView() {
        return swipeLayout;
    }

    @Override
    public void loadData() {
        // Shows the empty page until the user enters a search term.
        showPageEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_productlist;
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
     * 初始化，获取数据
     */
    public void onRefresh() {
        initNetReceiver();
    }

    public void initNetReceiver() {
        // Guards against calls made before setupViews creates the adapter. The catch logs any
        // exception thrown while building or sending the request.
        if (adapter == null) return;
        try {
            pageIndex = 0;
            requestData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索框事件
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
            // Each edit that leaves text starts a new page-0 search. The bumped sequence makes
            // earlier replies stale, so only the result for the last keystroke is shown.
            String searchText = edittextSearch.getText().toString();
            if (TextUtils.isEmpty(searchText)) {
                // Emptying the field bumps requestSeq without sending a request, so replies for
                // the earlier text are dropped and the empty page stays.
                requestSeq++;
                showPageEmpty();
            } else {
                pageIndex = 0;
                requestData(true);
            }
        }
    }

    /**
     * 打开搜索页，status 放入 extras
     */
    public static void start(Activity activity, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY, status);
        IntentUtil.startActivityWithExtras(activity, InquiryHallSearchActivity.class, bundle);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        edittextSearch.setHint("输入询价单标题进行搜索");
        edittextSearch.addTextChangedListener(new SearchTextWatcher());
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key. The search action is handled with or without a
                // KeyEvent. IME_NULL without a KeyEvent returns false and does nothing.
                if (actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        if (!TextUtils.isEmpty(edittextSearch.getText()
                                .toString())) {
                            // After a search the field loses focus and stays editable.
                            edittextSearch.clearFocus();
                            hideKeyboard();
                            pageIndex = 0;
                            requestData(true);
                            // Returning true consumes the action.
                            return true;
                        } else {
                            // An empty field shows the widget's empty hint and a toast. The method
                            // then returns false, so the action is not consumed.
                            edittextSearch.showEmptyHint();
                            hideKeyboard();
                            ToastUtils.show(getResources().getString(R.string.inputSearchContent));
                        }
                    }
                    return false;
                }
                return false;
            }
        });
        // setupViews runs last, so initNetReceiver returns early if it is called before this
        // point.
        setupViews();
    }

    /**
     * @param refresh 是否刷新
     * @param list    刷新后数据
     */
    private void onDataLoaded(boolean refresh, List<MyInquiryListBean> list) {
        // Example: a search returning 10 items moves pageIndex from 0 to 1 and replaces the list.
        // A load-more returning nothing still moves pageIndex up, leaves the list unchanged and
        // calls finishLoadMoreWithNoMoreData().
        if (swipeLayout == null) return;
        // A null list counts as 0 items, so the no-more-data and empty-page checks below still
        // work.
        final int size = list == null ? 0 : list.size();
        // pageIndex advances even when the page is empty or the list was replaced, so after a
        // fresh search the next load-more asks for page 1.
        pageIndex = pageIndex + 1;
        if (refresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(list);
        } else if (size > 0) {
            adapter.addData(list);
        }

        // Load-more is finished after a refresh as well, and it is marked as having no more data
        // whenever the page came back empty.
        swipeLayout.finishLoadMore();
        if (size == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
        // The choice uses the adapter's total row count, so an empty load-more after earlier pages
        // keeps the content page.
        if (adapter.getData().size() > 0) {
            showPageContent();
        } else {
            showPageEmpty();
        }
    }
}
