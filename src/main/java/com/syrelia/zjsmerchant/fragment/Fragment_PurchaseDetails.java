package com.syrelia.zjsmerchant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.PurchaseLise_Adapter;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.model.PurchaseBean;
import com.syrelia.zjsmerchant.model.ResultPurchaseBean;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import unnamed.OnLoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayoutHandle;
import unnamed.SimpleCallback;

/**
 * 采购明细: one tab of purchase lines (全部/未入库/已入库).
 */
public class Fragment_PurchaseDetails extends BaseLazyFragment {
    PurchaseLise_Adapter adapter;

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;

    private int pageIndex = 0;
    /**
     * The tab is the status sent: 0 (全部) is left out of the body, 1 未入库, 2 已入库.
     */
    int status = 0;
    public static final String KEY_TAB = "tab";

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

        status = getArguments().getInt(KEY_TAB);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        resetState();
    }

    public void resetState() {
        if (adapter == null)
            return;

        pageIndex = 0;
        loadData(true);
    }

    public static Fragment_PurchaseDetails newInstance(int tab) {
        Fragment_PurchaseDetails fragment = new Fragment_PurchaseDetails();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TAB, tab);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void initView() {
        swipeLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayoutHandle refreshLayout) {
                resetState();
            }
        });

        swipeLayout.a(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayoutHandle refreshLayout) {
                loadData(false);
            }
        });

        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PurchaseLise_Adapter(true);
        rcy.setAdapter(adapter);
    }

    private void loadData(final boolean fresh) {
        HttpRequest.request(ApiRequests.getInstance().purchaseDetailListUrl,
                ApiRequests.getInstance().buildNameSearchBody(status, pageIndex, null),
                new SimpleCallback<ResultPurchaseBean>() {
                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.show(error.getMessage());
                        if (swipeLayout != null) {
                            swipeLayout.g();
                            swipeLayout.b();
                        }
                        adapter.setNewData(null);
                        showError();
                    }

                    @Override
                    public void onSuccess(ResultPurchaseBean o) {
                        onDataLoaded(fresh, o.getList());
                    }
                });
    }

    private void onDataLoaded(boolean fresh, List<PurchaseBean> list) {
        int size = list == null ? 0 : list.size();
        pageIndex++;
        if (fresh) {
            swipeLayout.g();
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }

        swipeLayout.b();
        if (size == 0) {
            swipeLayout.d();
        }

        if (adapter.getData().size() > 0) {
            showContent();
        } else {
            showEmpty();
        }
    }
}
