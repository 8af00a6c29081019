/*
 * Shows one paged list of stock sheets inside a pull-to-refresh layout, filtered by a status and a
 * sheet type taken from the fragment's arguments. attachToContent reads the arguments and builds
 * the list; after that, resetState can start a first-page request. Pull-to-refresh, onResume and
 * the base class's loadData all lead to that reset, while pull-up asks for the next page. Each
 * request ends in onDataLoaded or the error callback, which share pageIndex and the adapter to
 * decide between replacing, appending, an empty view or an error view. Tapping a row opens a
 * details screen chosen by the row's view type.
 */
package com.syrelia.zjsmerchant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.StockManagerDetailsActivity;
import com.syrelia.zjsmerchant.adapter.StockManagerList_Adapter;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.model.ResultStockManagerListBean;
import com.syrelia.zjsmerchant.model.StockListBean;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import unnamed.ApiRequests;
import unnamed.HttpRequest;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SimpleCallback;
import unnamed.ApiException;

public class Fragment_StockManager extends BaseLazyFragment {
    /**
     * Created in initView; until then it is null and resetState does nothing.
     */
    StockManagerList_Adapter adapter;

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;

    /**
     * Index of the next page to request. It is reset to 0 before a fresh load, set to 1 after a
     * successful fresh load and incremented after every successful load-more, even an empty one.
     */
    private int pageIndex = 0;
    /**
     * Defaults only; attachToContent replaces them with the values stored under KEY_STATUS and
     * KEY_TYPE.
     */
    Integer status=0;
    /**
     * type both picks the request URL and goes into the request body.
     */
    Integer type = 1;
    /**
     * Set by registerNetworkReceiver and cleared by onVisibleChanged after it reloads, so that
     * reload waits until the fragment is shown.
     */
    boolean needRefresh = false;
    /**
     * Bundle keys written by newInstance and read back in attachToContent.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_TYPE = "type";
    int checkedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_smartrefresh_recyclerview;
    }

    @Override
    public View getContentView() {
        return swipeLayout;
    }

    @Override
    public void loadData() {
        resetState();
    }

    @Override
    protected void attachToContent() {
        super.attachToContent();

        // getInt yields 0 for a missing key, so a fragment created without these arguments queries
        // with status 0 and type 0.
        status = getArguments().getInt(KEY_STATUS);
        type = getArguments().getInt(KEY_TYPE);
        // initView needs the bound views, so it runs after the base class has attached the
        // content.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, for example when coming back from a details
        // screen.
        resetState();
    }

    public void resetState() {

        // Ignores any call made before attachToContent has created the adapter.
        if(adapter==null)
            return;

        // The reset must come before the request, because loadData puts pageIndex into the request
        // body.
        pageIndex = 0;
        loadData(true);
    }

    public void registerNetworkReceiver() {
        needRefresh = true;
    }

    /**
     * putInt unboxes status, so passing a null status throws a NullPointerException here.
     */
    public static Fragment_StockManager newInstance(Integer status, int type) {
        Fragment_StockManager fragment_stockManager = new Fragment_StockManager();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STATUS, status);
        bundle.putInt(KEY_TYPE, type);
        fragment_stockManager.setArguments(bundle);

        return fragment_stockManager;
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible) {
            // Only a refresh requested through registerNetworkReceiver runs on becoming visible;
            // other visibility changes load nothing here.
            if (needRefresh) {
                resetState();

                needRefresh = false;
            }
        }
    }

    private void initView() {
        // Pull-down restarts from page 0 through resetState, while pull-up continues from the
        // current pageIndex.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetState();
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StockManagerList_Adapter(null);
        rcy.setAdapter(adapter);

        // Rows are routed by view type: 2 passes the purchase id, 3 passes the row's type, invoice
        // id and order id, 4 passes the adjust id, and any other view type does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Fragment_StockManager.this.adapter.getItemViewType(position) == 2) {
                    StockManagerDetailsActivity.start(getActivity(), "入库单明细", 2, -1,
                            Fragment_StockManager.this.adapter.getItem(position).getPurchaseId(), -1);
                } else if (Fragment_StockManager.this.adapter.getItemViewType(position) == 3) {
                    StockManagerDetailsActivity.start(getActivity(), "出库单明细", 3,
                            Fragment_StockManager.this.adapter.getItem(position).getType(),
                            Fragment_StockManager.this.adapter.getItem(position).getInvoiceId(),
                            Fragment_StockManager.this.adapter.getItem(position).getOrderId());
                }else if(Fragment_StockManager.this.adapter.getItemViewType(position) == 4){
                    StockManagerDetailsActivity.start(getActivity(), "调节单明细", 4, -1,
                            Fragment_StockManager.this.adapter.getItem(position).getAdjustId(), -1);
                }
            }
        });
    }

    private void loadData(boolean fresh) {
        // The page number is read when the body is built and only advanced later in onDataLoaded,
        // so a failed load-more leaves it unchanged and the next pull-up asks for the same page
        // again.
        HttpRequest.request(ApiRequests.getInstance().urlByType(type),
                ApiRequests.getInstance().buildSheetSearchBody(type, pageIndex, status, null),
                new SimpleCallback<ResultStockManagerListBean>() {
            @Override
            public void onError(ApiException error) {
                ToastUtils.show(error.getMessage());
                // Both indicators are ended because one callback serves refresh and load-more;
                // swipeLayout is null once the binding has been unbound.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // Only a failed first-page load clears the rows and shows the error view; a failed
                // load-more keeps the rows already shown.
                if (fresh) {
                    adapter.setNewData(null);
                    showError();
                }
            }

            @Override
            public void onSuccess(ResultStockManagerListBean o) {
                onDataLoaded(fresh, o.getList());
            }

        });

    }

    private void onDataLoaded(boolean fresh, List<StockListBean> list) {
        // The binding sets swipeLayout to null on unbind, so a response that arrives after the
        // views are gone is dropped before it touches the adapter.
        if (swipeLayout == null) {
            return;
        }
        int size = list == null ? 0 : list.size();
        // Example: a fresh load of 10 rows sets pageIndex to 1; the next pull-up requests page 1
        // and, on success, moves it to 2 even if that page was empty.
        pageIndex = fresh ? 1 : pageIndex + 1;
        if (fresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }

        // Runs on both paths, so a fresh load also ends any pull-up still in progress.
        swipeLayout.finishLoadMore();
        // Any empty page, first or later, puts the footer into its no-more-data state.
        if (size == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        // The choice uses the adapter's whole list, not this page, so an empty load-more after
        // earlier rows still shows the content.
        if (adapter.getData().size() > 0) {
            showContent();
        } else {
            showEmpty();
        }
    }
}
