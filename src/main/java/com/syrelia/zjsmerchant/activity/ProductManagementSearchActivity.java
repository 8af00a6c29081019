/*
 * Searches the merchant's products by the typed text and lists them in a pull-to-refresh,
 * load-more list, with per-row delete, shelf status, copy, edit and detail actions. Each text
 * edit, the search key or a pull-down restarts at page 0 through loadProducts. loadProducts tags
 * each request with searchSerial, so only replies to the latest search reach onProductsLoaded,
 * which fills the adapter and sets the page state. pageIndex and searchSerial are shared by all
 * these paths. Row actions send delete or status requests and patch the affected row in place
 * rather than reloading the list.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.MyMaterial_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.ProductListBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.util.List;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.LogUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SimpleCallback;

public class ProductManagementSearchActivity extends BaseActivity {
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

    MyMaterial_Adapter productAdapter;


    /**
     * Extras key under which start passes the status value.
     */
    private static String statusKey = "status";

    /**
     * Page number the next request asks for. Every refresh path resets it to 0 first, and each
     * successful load advances it by one, so after the first page it is 1 and load-more asks for
     * page 1.
     */
    private int pageIndex = 0;

    /**
     * Number of the latest search; replies belonging to an earlier search are ignored.
     */
    private int searchSerial = 0;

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
        // Before any search the screen shows the empty page; results replace it only after a reply
        // arrives.
        showPageEmpty();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        edittextSearch.addTextChangedListener(new SearchTextWatcher());
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 0 and 3 are EditorInfo.IME_NULL (an Enter key event) and IME_ACTION_SEARCH.
                // IME_NULL without a key event returns false and is left to the default handling.
                if (actionId == 0 || actionId == 3) {
                    if (event == null && actionId != 3) {
                        return false;
                    }
                    // An empty query never reaches the network: it shows the hint, hides the
                    // keyboard and shows a toast, then returns false.
                    if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                        edittextSearch.showEmptyHint();
                        hideKeyboard();
                        ToastUtils.show(getResources().getString(R.string.inputSearchContent));
                    } else {
                        edittextSearch.clearFocus();
                        hideKeyboard();
                        pageIndex = 0;
                        loadProducts(true);
                        // Returning true consumes the action so the editor does not handle it
                        // further.
                        return true;
                    }
                }
                return false;
            }
        });

        initListeners();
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
        // A pull-to-refresh before initListeners has built the adapter is ignored; otherwise it
        // restarts the current query from page 0.
        if (productAdapter == null) return;
        pageIndex = 0;
        loadProducts(true);
    }

    private void initListeners() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initNetReceiver();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageIndex as advanced by the last success and shares the current
                // search serial.
                loadProducts(false);
            }
        });
        rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        //创建适配器
        productAdapter = new MyMaterial_Adapter(false);
        //绑定适配器
        rvNewsList.setAdapter(productAdapter);
        // Row buttons act on the product at the clicked position. Delete and take-down ask for
        // confirmation first, while putting on shelf sends at once.
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvDelete:
                        EasyAlertDialogHelper.createOkCancelDiolag(ProductManagementSearchActivity.this, "删除提示", "删除后不可撤销，是否确定删除？", "确定", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doOkAction() {
                                deleteProduct(position, String.valueOf(productAdapter.getData().get(position).getId()));
                            }

                            @Override
                            public void doCancelAction() {
                            }
                        }).show();
                        break;
                    case R.id.tvObtained:
                        EasyAlertDialogHelper.createOkCancelDiolag(ProductManagementSearchActivity.this, null, "是否确定下架？", "确定", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doOkAction() {
                                // Status "0" takes the product off the shelf; tvShelf below sends
                                // "1".
                                updateStatus(String.valueOf(productAdapter.getData().get(position).getId()), "0", position);
                            }

                            @Override
                            public void doCancelAction() {
                            }
                        }).show();
                        break;
                    case R.id.tvCopy:
                        // Copy and edit both open AddProductActivity for this product id, passing
                        // true for the copy button and false for the edit button.
                        AddProductActivity.launch(ProductManagementSearchActivity.this, productAdapter.getData().get(position).getId(), true);
                        break;
                    case R.id.tvUpdate:
                        AddProductActivity.launch(ProductManagementSearchActivity.this, productAdapter.getData().get(position).getId(), false);
                        break;
                    case R.id.tvShelf:
                        updateStatus(String.valueOf(productAdapter.getData().get(position).getId()), "1", position);
                        break;
                }
            }
        });

        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductDetailsActivity.startWithPublishId(ProductManagementSearchActivity.this, productAdapter.getData().get(position).getId());
            }
        });
    }

    /**
     * 按搜索内容加载商品列表（刷新或加载更多）
     */
    private void loadProducts(final boolean refresh) {
        // A refresh takes a new serial and a load-more shares the current one, so a later refresh
        // invalidates both. Example: typing "a" sends serial 1 and typing "ab" sends serial 2;
        // when the reply for 1 arrives, 1 != 2 and it is dropped.
        final int serial = refresh ? ++searchSerial : searchSerial;
        // The request body carries pageIndex and the field's current text; the other two body
        // arguments are null.
        HttpRequest.request(ApiRequests.productListBySearchUrl, presenter.buildStatusListBody(pageIndex, null, edittextSearch.getText().toString(), null), new JsonCallback<ProductListBean>(dialogProvider, false, true) {
            @Override
            public void onSuccess(ProductListBean bean) {
                if (serial != searchSerial) return;
                LogUtils.log(bean);
                onProductsLoaded(refresh, bean.getList());
            }

            @Override
            public void onError(ApiException error) {
                // super.onError runs even for stale replies; only the screen updates below are
                // skipped for them.
                super.onError(error);
                if (serial != searchSerial) return;
                ToastUtils.show(error.getMessage());
                // swipeLayout is null once the bindings are cleared, so the finish calls are
                // skipped then.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // A failed refresh empties the list and shows the retry page; a failed load-more
                // keeps the rows already loaded.
                if (refresh) {
                    productAdapter.setNewData(null);
                    showPageRetry();
                }
            }
        });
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
            // Every edit starts a new first-page search. Clearing the field drops any pending
            // reply and shows the empty page.
            if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                // Bumping the serial without sending a request makes any reply still in flight
                // fail the serial check, so it cannot overwrite the empty page.
                searchSerial++;
                showPageEmpty();
            } else {
                pageIndex = 0;
                loadProducts(true);
            }
        }
    }

    private void onProductsLoaded(boolean refresh, List<ProductListBean.ListBean> datas) {
        if (swipeLayout == null) return;
        int count = datas == null ? 0 : datas.size();
        // pageIndex advances even when the page came back empty.
        pageIndex++;
        if (refresh) {
            swipeLayout.finishRefresh();
            // A refresh replaces all rows, which also drops the results of a previous query.
            productAdapter.setNewData(datas);
        } else {
            if (count > 0) productAdapter.addData(datas);
        }
        swipeLayout.finishLoadMore();
        // An empty page, on refresh or on load-more, marks the list as having no more data.
        if (count == 0) swipeLayout.finishLoadMoreWithNoMoreData();
        // The page state follows the total row count, so an empty load-more after earlier pages
        // still shows the content.
        if (productAdapter.getData().size() > 0) showPageContent();
        else showPageEmpty();
    }

    /**
     * 删除数据
     */
    private void deleteProduct(final int position, String productId) {
        // The position is the one captured at click time. The row is removed only when the
        // response parses as a JSON success.
        HttpRequest.request(presenter.deleteProductUrl, presenter.buildShopIdBody(productId), new JsonCallback<String>(dialogProvider, false, true) {
            @Override
            public void onSuccess(String reponse) {
                if (AppUtils.isJsonSuccess(reponse)) {
                    ToastUtils.show("删除成功");
                    productAdapter.remove(position);
                }
            }

            @Override
            public void onError(ApiException error) {
                super.onError(error);
                ToastUtils.show(error.getMessage());
                // On failure the screen switches to the retry page instead of keeping the list.
                showPageRetry();
            }
        });
    }

    /**
     * Changes a product's shelf status and, on success, patches the cached row and redraws only
     * that item instead of reloading. A non-success body shows the server's error message.
     */
    private void updateStatus(final String productId, final String status, final int position) {
        HttpRequest.request(presenter.updateProductStatusUrl, presenter.buildStatusBody(productId, status), new SimpleCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (AppUtils.isJsonSuccess(s)) {
                    ToastUtils.show("操作成功");
                    productAdapter.getData().get(position).setStatus(status);
                    productAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(s));
                }
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Launches this screen with the status packed in the extras under statusKey.
     */
    public static void start(Activity context, int status) {
        Bundle extras = new Bundle();
        extras.putInt(statusKey, status);
        IntentUtil.startActivityWithExtras(context, ProductManagementSearchActivity.class, extras);
    }

}
