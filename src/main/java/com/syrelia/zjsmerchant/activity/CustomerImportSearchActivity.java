/*
 * Search screen for importing a customer by sales or purchase order code. Each text change or
 * keyboard search action sends the current text as one request and shows the returned customers in
 * a pull-to-refresh list. A counter numbers the requests so that only the response to the newest
 * one updates the screen. Tapping a result opens the customer detail screen with request code 100.
 * When that screen returns 300, the customer it sends back is passed on as this screen's own 300
 * result, and this screen closes.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.syrelia.zjsmerchant.adapter.CustomerImportList_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.CustomersBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.util.List;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import android.support.annotation.NonNull;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SimpleCallback;

public class CustomerImportSearchActivity extends BaseActivity {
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
    CustomerImportList_Adapter adapter;
    int pageIndex = -1;
    /** Sequence number of the latest search; responses to earlier searches are ignored. */
    private int searchSeq;
    /**
     * Used both to read the customer from the detail screen's result and to write it into this
     * screen's result, so both screens must agree on this key.
     */
    private static String customersBeanKey = "customersBean";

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
        // The list starts empty; it fills only after the user types or searches.
        showPageEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the customer chosen on the detail screen back to the caller
        if (requestCode == 100) {
            // Only result 300 (the import was added) is forwarded. Any other result leaves this
            // screen open.
            if (resultCode == 300) {
                Intent intent = new Intent();
                // A 300 result must carry the customer under the same key; it is copied into a new
                // intent unchanged.
                intent.putExtra(customersBeanKey, (Parcelable) data.getParcelableExtra(customersBeanKey));
                setResult(300, intent);
                finish();
            }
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

    public void initNetReceiver() {
        // The adapter is created in setupList, so a refresh that arrives before then does nothing.
        if (adapter == null) return;
        searchCustomers();
    }

    /**
     * The bundle is empty; the caller's requestCode is kept so that it receives the 300 result and
     * its customer.
     */
    public static void start(Activity context, int requestCode) {
        Bundle bundle = new Bundle();
        IntentUtil.startActivityForResultWithExtras(context, CustomerImportSearchActivity.class, bundle, requestCode);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The hint asks for a sales order or purchase order code.
        edittextSearch.setHint("请输入销售订单/采购单编号进行查询");
        edittextSearch.addTextChangedListener(new SearchTextWatcher());
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is handled with or without a key event; Enter needs its key
                // event. Otherwise false is returned so default handling runs.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Empty text is not searched: the field shows its empty hint, a toast asks
                        // for input, and false is returned.
                        if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                            edittextSearch.showEmptyHint();
                            hideKeyboard();
                            ToastUtils.show(getResources().getString(R.string.inputSearchContent));
                        } else {
                            edittextSearch.clearFocus();
                            hideKeyboard();
                            searchCustomers();
                            // True consumes the action so the default editor handling does not
                            // also run.
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        setupList();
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
            if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                // Bumping the sequence here drops any response still in flight. For example, type
                // "A" (sequence 1), then clear the field (sequence 2): the answer for sequence 1
                // is ignored, so it cannot overwrite the empty page.
                searchSeq++;
                showPageEmpty();
            } else {
                // A request is sent on every non-empty edit; overlapping responses are settled by
                // the sequence check.
                searchCustomers();
            }
        }
    }

    private void setupList() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reruns the search with the current text rather than loading a
                // next page.
                initNetReceiver();

            }
        });
        rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerImportList_Adapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvNewsList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 100 is the one onActivityResult checks; the clicked customer comes
                // from this activity's adapter, not the callback's parameter.
                NewCustomerOrSupplierActivity.start(CustomerImportSearchActivity.this, CustomerImportSearchActivity.this.adapter.getItem(position), true , true , 100);
            }
        });

    }

    private void searchCustomers() {
        ApiRequests presenter = this.presenter;
        // Pre-increment gives this request a fresh number and makes it the current one before it
        // is sent.
        final int seq = ++searchSeq;
        HttpRequest.request(presenter.queryCustomerOrderCodeUrl, presenter.orderCodeParams(edittextSearch.getText().toString()), new SimpleCallback<List<CustomersBean>>() {
            @Override
            public void onError(ApiException e) {
                // For example, if searches 3 and 4 overlap and the error for 3 arrives last,
                // searchSeq is 4, so the error is ignored.
                if (seq != searchSeq) return;
                ToastUtils.show(e.getMessage());
                // The bound view may already be cleared when the response arrives, so the refresh
                // layout is touched only while bound.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // A failed current search empties the list and switches to the retry page.
                adapter.setNewData(null);
                showPageRetry();
            }

            @Override
            public void onSuccess(List<CustomersBean> customersBeans) {
                if (seq != searchSeq) return;
                showCustomers(customersBeans);
            }
        });
    }

    private void showCustomers(List<CustomersBean> data) {
        // Returns early once the views are unbound, so a late response changes nothing.
        if (swipeLayout == null) {
            return;
        }
        // A null list counts as zero results.
        int size = data == null ? 0 : data.size();

        swipeLayout.finishRefresh();
        adapter.setNewData(data);
        swipeLayout.finishLoadMore();
        if (size == 0) {
            // With zero results, load-more is marked as having no more data.
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        // The page state is chosen from the adapter's list after the replacement, so empty and
        // null results both show the empty page.
        if (adapter.getData().size() > 0) {
            showPageContent();
        } else {
            showPageEmpty();
        }
    }
}
