/*
 * Shows a paged, pull-to-refresh list of rows fetched from the receivable list URL for one type
 * id, and lets the user edit, delete or open each row. A reset comes from the lazy first load,
 * every resume, a pull-down, or becoming visible after registerNetworkReceiver. It sets the page
 * to 0 and calls loadData(true), while a pull-up calls loadData(false) with the current page. Both
 * paths post the same request and pass the rows to showList, which replaces or appends them,
 * advances pageNum and picks the content or empty view. A delete posts the row id and, on a
 * success reply, removes the first row with that id. attachToContent must run initViews before a
 * reset does anything, because resetState returns while the adapter is null.
 */
package com.syrelia.zjsmerchant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.NewReceivableActivity;
import com.syrelia.zjsmerchant.activity.ReceicableManagerDetailsActivity;
import com.syrelia.zjsmerchant.adapter.ReceivableManager_Adapter;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.model.ReceivableManagerBean;
import com.syrelia.zjsmerchant.model.ResultReceivableManagerBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.SimpleCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class Fragment_ReceivableManager extends BaseLazyFragment {
    /**
     * Bundle key under which newInstance stores the type id and attachToContent reads it back.
     */
    public static final String TYPE_ID = "typeid";
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;
    ReceivableManager_Adapter adapter;
    /**
     * Page index for the next request. A reset sets it to 0, a successful refresh leaves 1 and
     * every successful load-more adds one, even an empty one. Example: a refresh requests page 0
     * and leaves 1, so the next load-more asks for page 1.
     */
    private int pageNum = 0;
    /**
     * Type id sent with every list request; replaced from the arguments in attachToContent.
     */
    Integer typeId = 0;

    /**
     * Pending-refresh flag set by registerNetworkReceiver and cleared by onVisibleChanged after it
     * runs one reset.
     */
    boolean needRefresh = false;

    @Override
    public View getContentView() {
        return swipeLayout;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_smartrefresh_recyclerview;
    }

    @Override
    public void loadData() {
        // Lazy-load hook of the base class; it does the same as a pull-down refresh.
        resetState();
    }

    private void loadData(final boolean refresh) {

        // pageNum is read when the request is built, and the refresh flag travels into the
        // callback so the reply either replaces the rows or is appended to them.
        HttpRequest.request(ApiRequests.getInstance().receivableListUrl, ApiRequests.getInstance().buildStatusKeywordBody(pageNum, typeId, null), new SimpleCallback<ResultReceivableManagerBean>() {

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
                // The views can be null here, because the binding's unbind clears them while a
                // request may still be in flight.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // Only a failed refresh clears the rows; a failed later page keeps the rows
                // already shown.
                if (refresh) {
                    adapter.setNewData(null);
                    showError();
                }
            }

            @Override
            public void onSuccess(ResultReceivableManagerBean obj) {
                showList(refresh, obj.getList());
            }
        });
    }

    /**
     * The row is found by id when the reply arrives rather than by position, because the list may
     * have been reloaded or shifted while the request ran.
     */
    private void deleteOrder(final int id) {
        HttpRequest.request(ApiRequests.getInstance().deleteReceivableUrl, ApiRequests.getInstance().buildShopIdAndIdBody(id), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(String response) {
                // A reply that fails isJsonSuccess only shows the server's error text and leaves
                // the list unchanged.
                if (AppUtils.isJsonSuccess(response)) {
                    if (AppUtils.isJsonSuccess(response)) {
                        ToastUtils.show("删除成功");
                        // Linear scan that stops at the first row with this id; if no row matches,
                        // nothing is removed.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getId() == id) {
                                adapter.remove(i);
                                break;
                            }
                        }
                    } else {
                        ToastUtils.show(AppUtils.getJsonErrorMsg(response));
                    }

                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(response));
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void attachToContent() {
        super.attachToContent();
        // Expects the fragment to be made with newInstance, which puts the type id in the
        // arguments.
        typeId = getArguments().getInt(TYPE_ID);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0, so the list shows fresh data when the user comes back
        // from the edit or details screens.
        resetState();
    }

    private void initViews() {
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
        adapter = new ReceivableManager_Adapter();
        rcy.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvEdit:
                        // The edit screen receives the whole row object at this position, not just
                        // its id.
                        NewReceivableActivity.start(getActivity(), Fragment_ReceivableManager.this.adapter.getItem(position));
                        break;
                    case R.id.tv_CloseOrder:

                        EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), null, "确认删除订单？", true, new EasyAlertDialogHelper.OnDialogActionListener() {

                            @Override
                            public void doOkAction() {
                                // The id is read from the row at this position when OK is pressed.
                                deleteOrder(Fragment_ReceivableManager.this.adapter.getData().get(position).getId());
                            }

                            @Override
                            public void doCancelAction() {

                            }
                        }).show();

                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReceicableManagerDetailsActivity.start(getActivity(), Fragment_ReceivableManager.this.adapter.getData().get(position));
            }
        });

    }

    /**
     * The early return covers calls from onResume or loadData that come before attachToContent has
     * created the adapter.
     */
    public void resetState() {
        if (adapter == null) {
            return;
        }
        pageNum = 0;
        loadData(true);

    }

    /**
     * Only flags a refresh; the reload happens the next time the fragment becomes visible.
     */
    public void registerNetworkReceiver() {
        needRefresh = true;
    }

    /**
     * typeId is unboxed, so a null argument throws NullPointerException.
     */
    public static Fragment_ReceivableManager newInstance(Integer typeId) {
        Fragment_ReceivableManager fragment_buyingOrder = new Fragment_ReceivableManager();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_ID, typeId.intValue());
        fragment_buyingOrder.setArguments(bundle);
        return fragment_buyingOrder;
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        // Resets once per flag, so later visibility changes do not reload again until
        // registerNetworkReceiver is called again.
        if (isVisible && needRefresh) {
            resetState();
            needRefresh = false;
        }
    }

    /**
     * Example: a refresh returning 20 rows sets pageNum to 1 and replaces the rows. A later empty
     * load-more sets pageNum to 2, appends nothing and marks no more data. A null list counts as
     * size 0.
     */
    private void showList(boolean refresh, List<ReceivableManagerBean> list) {
        int size = list == null ? 0 : list.size();
        pageNum = refresh ? 1 : pageNum + 1;
        if (refresh) {
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
            }
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }

        if (swipeLayout != null) {
            swipeLayout.finishLoadMore();
            // Any empty page marks the layout as having no more data, the first page included.
            if (size == 0) {
                swipeLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // The choice depends on the total rows in the adapter, not on this page, so an empty later
        // page keeps the content view.
        if (adapter.getData().size() > 0) {
            showContent();
        } else {
            showEmpty();
        }
    }
}
