/*
 * Shows a paged list of either inquiries or orders, chosen by the boolean extra selectOrder, and
 * returns the tapped row to the caller. Each page is requested with pageIndex, and showList
 * advances that index and tells the refresh layout whether more pages exist. A pull to refresh
 * resets the index to 0 and replaces the list. start launches the screen for a result, and the
 * chosen bean comes back as a Parcelable under the key bean, with RESULT_OK.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.SelectOrder_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.SelectOrderBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SelectOrderActivity extends TopBarBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Index of the next page to request. It starts at 0 and advances only after a successful
     * response, so a load-more that fails asks for the same page again.
     */
    private int pageIndex = 0;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    SelectOrder_Adapter adapter;
    View emptyView;
    Bundle resultBundle;

    private void initTopBarViews() {
        pageIndex = 0;
        requestList(true);
    }

    private void requestList(final boolean isReFresh) {
        // true selects the inquiry endpoint, and false or absent selects the order endpoint; the
        // same extra also sets the title and configures the adapter.
        boolean isSelectInquiry = getIntent().getBooleanExtra("selectOrder", false);
        String url;
        if (isSelectInquiry) {
            url = presenter.sellerInquiryListByNeteaseUrl;
        } else {
            url = presenter.orderListByUserCodeAndShopIdUrl;
        }
        HttpRequest.request(url, presenter.buildChatListParams(pageIndex), false,
                new JsonCallback<List<SelectOrderBean>>(dialogProvider, false, true) {
                    @Override
                    public void onSuccess(List<SelectOrderBean> o) {
                        showList(isReFresh, o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        // On a refresh error the list is emptied, so the empty view shows. A
                        // load-more error keeps the rows already shown.
                        if (isReFresh) {
                            adapter.setNewData(null);
                        }
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(getIntent().getBooleanExtra("selectOrder", false) ? "选择询价单" : "选择订单");
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initTopBarViews();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestList(false);
            }
        });
        adapter = new SelectOrder_Adapter(getIntent().getBooleanExtra("selectOrder", false));
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        // The first page is requested here because loadData does nothing.
        requestList(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with neither a shop id nor an order id is ignored and the screen stays
                // open.
                if (SelectOrderActivity.this.adapter.getData().get(position).getShopId() == null && SelectOrderActivity.this.adapter.getData().get(position).getOrderId() == null) {
                    return;
                }
                Intent data = new Intent();
                resultBundle = new Bundle();
                resultBundle.putParcelable("bean", SelectOrderActivity.this.adapter.getData().get(position));
                data.putExtras(resultBundle);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets and reloads the same way as the pull-to-refresh listener set on swipeLayout.
        initTopBarViews();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_inquiry;
    }

    @Override
    public void loadData() {
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    public static void start(Activity activity, boolean selectOrder, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("selectOrder", selectOrder);
        IntentUtil.startActivityForResultWithExtras(activity, SelectOrderActivity.class, bundle, requestCode);
    }

    private void showList(boolean isReFresh, List<SelectOrderBean> list) {
        // A null response counts as an empty page; on a refresh it is still passed to setNewData,
        // which empties the list and brings up the empty view.
        int size = (list == null) ? 0 : list.size();
        // The index advances even for an empty page. For example, a refresh asks for page 0 and
        // sets the index to 1, so the next load-more asks for page 1 and then sets it to 2.
        pageIndex += 1;
        if (isReFresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(list);
        } else if (size > 0) {
            adapter.addData(list);
        }
        // a page with fewer than 16 items is the last one
        if (size < 16) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            // A page of 16 or more keeps load-more on, so a final page of exactly 16 rows costs
            // one more request, which returns fewer and then ends paging.
            swipeLayout.finishLoadMore();
        }
    }
}
