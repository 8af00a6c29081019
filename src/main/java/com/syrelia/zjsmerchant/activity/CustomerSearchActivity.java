/*
 * Searches customers or suppliers by keyword and shows the matches in a paged, pull-to-refresh
 * list. Each text change or search key press starts a refresh from page 0 through loadCustomers,
 * and load-more asks for the page held in pageIndex. showCustomers then fills the adapter and
 * picks the content or the empty page. searchSeq is shared by all requests so that only replies to
 * the latest search reach the screen. Tapping a row opens an editor for it, and onActivityResult
 * either patches that row or runs the search again.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.syrelia.zjsmerchant.adapter.CustomerList_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.CustomersBean;
import com.syrelia.zjsmerchant.model.ResultCustomers;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.util.List;

import unnamed.HttpRequest;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SimpleCallback;
import unnamed.ApiException;

public class CustomerSearchActivity extends BaseActivity {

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
     * Row index of the last tapped item; onActivityResult writes the edited bean back to this
     * index.
     */
    int clickedPosition;
    CustomerList_Adapter adapter;
    /**
     * True for customers, false for suppliers, read from the launching intent with true as the
     * default; it picks the search URL and the adapter mode.
     */
    boolean isCustomer;
    int pendingPosition = -1;
    /**
     * Next page to request, counted from 0. Only a successful reply moves it, so a failed
     * load-more asks for the same page again.
     */
    private int pageIndex = 0;
    /**
     * Generation number of the current search. Every refresh request and every clearing of the
     * text raises it, and callbacks carrying an older number are dropped. Example: typing a then
     * ab sends requests tagged 1 and 2; if the reply tagged 1 arrives last, 1 != 2 and it is
     * ignored.
     */
    private int searchSeq = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_productlist;
    }

    /**
     * Wires pull-to-refresh to a page-0 reload and pull-up to the next page, then builds the
     * adapter in the mode set by isCustomer. It runs at the end of initData2, after that flag has
     * been read.
     */
    private void setupList() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCustomers(false);
            }
        });
        rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerList_Adapter();
        adapter.setCustomerMode(isCustomer);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvNewsList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for onActivityResult, which also checks for request code 100 passed
                // here.
                clickedPosition = position;
                NewCustomerOrSupplierActivity.start(CustomerSearchActivity.this, CustomerSearchActivity.this.adapter.getItem(position), getIntent().getBooleanExtra("isCustomer", true), false, Integer.valueOf(100));
            }
        });
    }

    public void refreshList() {
        // Does nothing until setupList has created the adapter.
        if (adapter == null) {
            return;
        }
        pageIndex = 0;
        loadCustomers(true);
    }

    private void loadCustomers(final boolean isRefresh) {
        // Captured before the async call so the callback knows which page it answered and under
        // which search generation. A refresh takes a new generation, while a load-more keeps the
        // current one, so typing during a load-more makes its reply stale.
        final int requestPage = pageIndex;
        final int seq = isRefresh ? ++searchSeq : searchSeq;
        HttpRequest.request(isCustomer ? presenter.searchCustomerListUrl : presenter.searchSupplierListUrl, presenter.buildKeywordBody(edittextSearch.getText().toString(), requestPage), new SimpleCallback<ResultCustomers>() {
            @Override
            public void onError(ApiException e) {
                // A reply from an older search is dropped, leaving the screen to the newer search.
                if (seq != searchSeq) {
                    return;
                }
                ToastUtils.show(e.getMessage());
                if (null != swipeLayout) {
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
            public void onSuccess(ResultCustomers result) {
                if (seq != searchSeq) {
                    return;
                }
                // Re-syncs pageIndex with the page this reply answered before showCustomers
                // advances it.
                pageIndex = requestPage;
                showCustomers(isRefresh, result.getList());
            }
        });
    }

    private void showCustomers(boolean isRefresh, List<CustomersBean> list) {
        // The view is unbound once the activity is torn down, so a late reply is dropped here.
        if (swipeLayout == null) {
            return;
        }
        int size = list == null ? 0 : list.size();
        // Advances past the page this response answered, even an empty page or a refresh, so it
        // holds the next page to ask for. A refresh sends 0 and leaves 1; the following load-more
        // sends 1 and leaves 2.
        pageIndex++;
        // A refresh replaces the rows, even with an empty or null list; a load-more only appends
        // non-empty pages.
        if (isRefresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(list);
        } else if (size > 0) {
            adapter.addData(list);
        }
        swipeLayout.finishLoadMore();
        // An empty page, whether from a refresh or a load-more, marks the list as having no more
        // data.
        if (size == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
        // The page state follows the whole list, not this reply: an empty load-more after earlier
        // pages still shows content.
        if (adapter.getData().size() > 0) {
            showPageContent();
        } else {
            showPageEmpty();
        }
    }

    @Override
    public View getContentView() {
        return swipeLayout;
    }

    @Override
    public void loadData() {
        // The screen starts on the empty page; nothing is fetched until text is entered or search
        // is pressed.
        showPageEmpty();
    }

    @Override
    protected void onActivityResult(int i, int i1, @Nullable Intent intent) {
        super.onActivityResult(i, i1, intent);
        // 100 is the request code given when a row was opened, and 200 the result code from the
        // editor. A returned bean replaces the tapped row in place; without one, the search runs
        // again from page 0.
        if (100 == i && 200 == i1) {
            if (null != intent && intent.hasExtra("customersBean") && null != intent.getParcelableExtra("customersBean")) {
                adapter.getData().set(clickedPosition, (CustomersBean) intent.getParcelableExtra("customersBean"));
                adapter.notifyItemChanged(clickedPosition);
            } else {
                refreshList();
            }
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        isCustomer = getIntent().getBooleanExtra("isCustomer", true);
        // The hint text matches isCustomer, naming either customers or suppliers.
        edittextSearch.setHint(isCustomer ? "请输入客户名称、联系人或联系人手机号" : "请输入供应商名称、联系人或联系人手机号");
        edittextSearch.addTextChangedListener(new SearchTextWatcher());
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts on the search action, or on another action that comes with a key event.
                // Returns true only when a search was started, letting every other case fall
                // through to default handling.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) && (null != event || actionId == EditorInfo.IME_ACTION_SEARCH)) {// 修改回车键功能
                    // Empty text starts no search: the box shows its empty hint and a toast asks
                    // for input.
                    if (!TextUtils.isEmpty(edittextSearch.getText().toString())) {
                        edittextSearch.clearFocus();
                        hideKeyboard();
                        pageIndex = 0;
                        loadCustomers(true);
                        return true;
                    } else {
                        edittextSearch.showEmptyHint();
                        hideKeyboard();
                        ToastUtils.show(getResources().getString(R.string.inputSearchContent));
                    }
                }
                return false;
            }
        });
        setupList();
    }

    /**
     * Launches the screen with isCustomer in the extras; initData2 reads it back with true as the
     * default.
     */
    public static void start(Activity activity, boolean isCustomer) {
        Bundle params = new Bundle();
        params.putBoolean("isCustomer", isCustomer);
        IntentUtil.startActivityWithExtras(activity, CustomerSearchActivity.class, params);
    }

    @OnClick({R.id.left_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                // Returns result code 200 to the caller before closing.
                setResult(200);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Turns every edit of the search box into a new search. Each keystroke sends its own request,
     * and searchSeq leaves only the last one on screen.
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
            if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                // Clearing the text raises the generation so replies still in flight are ignored,
                // then shows the empty page.
                searchSeq++;
                showPageEmpty();
            } else {
                pageIndex = 0;
                loadCustomers(true);
            }
        }
    }
}
