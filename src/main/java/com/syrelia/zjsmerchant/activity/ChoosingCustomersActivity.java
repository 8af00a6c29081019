/*
 * Lets the user search for and pick a customer, or a supplier when started with isCustomer false,
 * and hands the picked row back to the caller. A search starts on first load, on pull-to-refresh,
 * on the keyboard search action and on every text change; each fetches the first page, and
 * load-more fetches later pages. Each refresh raises searchSeq, and every callback compares the
 * value it captured, so responses from superseded searches are dropped. Tapping a row sets result
 * code 300 with the row under "data" and finishes.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.syrelia.zjsmerchant.adapter.ChoosingCustomers_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.CustomersBean;
import com.syrelia.zjsmerchant.model.ResultCustomers;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The onRefresh from this interface and the SmartRefresh listener set in initData2 both restart at
 * page zero.
 */
public class ChoosingCustomersActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.edittext_Search)
    ClearEditText edittextSearch;
    @BindView(R.id.ll_Search)
    LinearLayout llSearch;

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;

    /**
     * Created in initData2 with the isCustomer flag; null before that.
     */
    ChoosingCustomers_Adapter adapter;
    /**
     * Index of the next page to request. It is reset to 0 before a new search and advanced by
     * showCustomers after each accepted response.
     */
    private int pageIndex = 0;
    /**
     * Search generation counter, raised by each refresh and by clearing the box; a callback still
     * in flight with an older value is ignored.
     */
    private int searchSeq = 0;


    /**
     * Starts the picker for a result. isCustomer chooses the hint, the adapter mode and the
     * request, and it is read back with a default of true.
     */
    public static void startForResult(Activity activity, boolean isCustomer, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCustomer", isCustomer);
        IntentUtil.startActivityForResultWithExtras(activity, ChoosingCustomersActivity.class, bundle, requestCode);
    }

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
        // The first page is fetched as a refresh with whatever the box holds, which may be empty.
        initNetReceiver();

    }

    private void initNetReceiver() {
        pageIndex = 0;
        loadCustomers(true);
    }


    @Override
    public void onRefresh() {
        initNetReceiver();
    }


    @Override
    public void initData2(Bundle savedInstanceState) {
        edittextSearch.setHint(getIntent().getBooleanExtra("isCustomer", true) ? "请输入客户名称、联系人或联系人手机号" : "请输入供应商名称、联系人或联系人手机号");
        // Every edit restarts the search, so each typed character sends a new first-page request;
        // searchSeq keeps only the last one.
        edittextSearch.addTextChangedListener(new SearchTextWatcher());
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The search runs on the search action, or on Enter with its key event. With an
                // empty box it shows the hint and a toast and returns false, so the action is not
                // consumed.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!TextUtils.isEmpty(edittextSearch.getText().toString())) {
                            edittextSearch.clearFocus();
                            hideKeyboard();
                            // Reset before the request because loadCustomers reads pageIndex when
                            // it builds the body.
                            pageIndex = 0;
                            loadCustomers(true);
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

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initNetReceiver();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not raise searchSeq, so its response is dropped if a refresh has
                // started since. It asks for the pageIndex that showCustomers already advanced.
                loadCustomers(false);
            }
        });

        adapter = new ChoosingCustomers_Adapter(getIntent().getBooleanExtra("isCustomer", true));
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();

                Bundle b = new Bundle();
                // Reads the row from the typed adapter field and stores the bean as a Parcelable
                // under "data".
                b.putParcelable("data", ChoosingCustomersActivity.this.adapter.getItem(position));
                intent.putExtras(b);

                // The caller receives result code 300, not RESULT_OK.
                ChoosingCustomersActivity.this.setResult(300, intent);
                ChoosingCustomersActivity.this.finish();
            }
        });
    }

    /**
     * 加载客户或供应商列表
     */
    private void loadCustomers(final boolean refresh) {
        // Only a refresh starts a new generation. A load-more shares the current one, so it is
        // still accepted if no newer search has begun.
        if (refresh) {
            searchSeq++;
        }
        // The captured page is written back on success, then advanced. For example, a search sends
        // page 0, success sets pageIndex to 0 and showCustomers makes it 1; the next load-more
        // sends page 1 and leaves pageIndex at 2.
        final int seq = searchSeq;
        final int page = pageIndex;
        // The flag is read on every call. Customers and suppliers have their own URL and body
        // builder, and each builder gets the box text and the current page.
        HttpRequest.request(getIntent().getBooleanExtra("isCustomer", true) ?
                        presenter.customerListUrl : presenter.supplierListUrl,
                getIntent().getBooleanExtra("isCustomer", true) ?
                        presenter.buildCustomerListBody(edittextSearch.getText().toString(), pageIndex) :
                        presenter.buildSupplierSearchBody(edittextSearch.getText().toString(), pageIndex),
                false, new JsonCallback<ResultCustomers>(dialogProvider, false, true) {
                    @Override
                    public void onSuccess(ResultCustomers result) {
                        // The response belongs to a superseded search; discarding it keeps older
                        // rows from replacing newer ones.
                        if (seq != searchSeq) {
                            return;
                        }
                        pageIndex = page;
                        showCustomers(refresh, result.getList());
                    }

                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs even for a superseded request; only the handling
                        // below is skipped.
                        super.onError(e);
                        if (seq != searchSeq) {
                            return;
                        }
                        ToastUtils.show(e.getMessage());

                        // Both spinners are stopped because this callback cannot tell which
                        // gesture started the request.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        // A failed refresh empties the list and shows the retry page; a failed
                        // load-more keeps the rows already loaded.
                        if (refresh) {
                            adapter.setNewData(null);
                            showPageRetry();
                        }
                    }
                });
    }

    private void showCustomers(boolean refresh, List<CustomersBean> result) {
        // Returns early once unbind has cleared the views, so a late response does nothing.
        if (swipeLayout == null) {
            return;
        }
        int size = result == null ? 0 : result.size();
        // Advanced even for an empty page, so pageIndex always points past the last page accepted.
        pageIndex++;

        if (refresh) {//下拉刷新
            swipeLayout.finishRefresh();
            adapter.setNewData(result);
        } else {//上拉加载
            if (size > 0) {
                adapter.addData(result);
            }
        }

        swipeLayout.finishLoadMore();
        // Any empty page, whether from a refresh or a load-more, is taken as the end and turns off
        // further load-more.
        if (size == 0) {//加载完毕
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        // The choice rests on the total rows held, so an empty load-more after earlier pages still
        // shows the content.
        if (adapter.getData().size() > 0) {
            showPageContent();
        } else {
            showPageEmpty();
        }

    }

    @OnClick({R.id.left_layout})
    public void onViewClicked() {
        finish();
    }


    //此内部类为搜索框中的TextChange监听类，其中重写了before，on，after三个方法
    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        //输入框为空时显示空页面，否则重新检索
        @Override
        public void afterTextChanged(Editable s) {
            // Raising searchSeq stops a running request from filling the list once the empty page
            // is shown. The old rows stay in the adapter.
            if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                searchSeq++;
                showPageEmpty();
            } else {
                // Any non-empty text restarts from the first page as a new generation.
                pageIndex = 0;
                loadCustomers(true);
            }

        }
    }
}
