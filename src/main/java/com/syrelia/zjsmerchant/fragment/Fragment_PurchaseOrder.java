/*
 * Shows one status tab of purchase sheets as a pull-to-refresh, load-more list, and is the base of
 * Fragment_PurchaseDetails, which overrides statusOf, newAdapter and request. attachToContent
 * reads the tab argument into status and builds the list. resetState reloads from page 0 on first
 * load, on every resume and on pull-down, while load-more asks for the next page. Replies go
 * through onDataLoaded, which replaces or appends rows, advances pageIndex and switches between
 * content and empty views. Row buttons warehouse, close or edit a sheet, and a successful change
 * updates only that row's status.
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
import com.syrelia.zjsmerchant.activity.NewPurchaseActivity;
import com.syrelia.zjsmerchant.activity.PurchaseOrderDetailsActivity;
import com.syrelia.zjsmerchant.adapter.PurchaseLise_Adapter;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.model.PurchaseBean;
import com.syrelia.zjsmerchant.model.ResultPurchaseBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SimpleCallback;

/**
 * 采购管理: one tab of purchase sheets (全部/待入库/已完成/已关闭). Fragment_PurchaseDetails lists
 * the purchase lines through the same paging.
 */
public class Fragment_PurchaseOrder extends BaseLazyFragment {
    /**
     * Created in initView and null until then; resetState uses that null to ignore early reload
     * requests.
     */
    PurchaseLise_Adapter adapter;

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;

    /**
     * Next page to request: 0 before any load, 1 after a fresh load, and one more after each
     * load-more reply.
     */
    private int pageIndex = 0;
    /**
     * Tab 0 (全部) sends no status (-1); tabs 1 to 3 are the sheet statuses 待入库, 已完成, 已关闭.
     */
    int status = -1;
    /**
     * Row whose button was pressed last, read back when a change request succeeds.
     */
    int clickedPosition = -1;
    /**
     * Argument key for the tab index that withTab stores and attachToContent reads.
     */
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
        // Base-class load hook; resetState does nothing until the adapter exists.
        resetState();
    }

    @Override
    protected void attachToContent() {
        super.attachToContent();

        // Requires arguments set through newInstance or withTab.
        status = statusOf(getArguments().getInt(KEY_TAB));
        initView();
    }

    /**
     * Maps a tab to the status sent: tab 0 becomes -1, and any other tab is sent as it is, so tab
     * 2 sends status 2.
     */
    int statusOf(int tab) {
        return tab == 0 ? -1 : tab;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads from the first page, so sheets changed on other
        // screens show up.
        resetState();
    }

    public void resetState() {
        // Ignored before initView has made the adapter, for example when onResume runs before the
        // view is attached.
        if (adapter == null)
            return;

        pageIndex = 0;
        loadData(true);
    }

    public static Fragment_PurchaseOrder newInstance(int tab) {
        return withTab(new Fragment_PurchaseOrder(), tab);
    }

    /**
     * Generic so that subclasses get their own type back. The tab goes into the arguments, which
     * survive fragment recreation.
     */
    static <T extends Fragment_PurchaseOrder> T withTab(T fragment, int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TAB, tab);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void initView() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetState();
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageIndex and appends the next page.
                loadData(false);
            }
        });

        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built through newAdapter, so a subclass chooses the adapter and its click behaviour.
        adapter = newAdapter();
        rcy.setAdapter(adapter);
    }

    /**
     * A sheet's row opens it; its buttons warehouse, close or edit it.
     */
    PurchaseLise_Adapter newAdapter() {
        PurchaseLise_Adapter sheets = new PurchaseLise_Adapter(false);
        sheets.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the sheet details by the purchaseId of the tapped row.
                PurchaseOrderDetailsActivity.start(getActivity(), adapter.getData().get(position).getPurchaseId());
            }
        });

        sheets.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.tvStorage:
                        // Warehousing needs no confirmation; on success the row's status becomes
                        // 2.
                        changeSheet(ApiRequests.getInstance().storageSheetUrl, "入库成功", 2, adapter.getData().get(position).getPurchaseId());
                        break;
                    case R.id.tvClose:
                        EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), null, "确认关闭订单？", true,
                                new EasyAlertDialogHelper.OnDialogActionListener() {
                                    @Override
                                    public void doOkAction() {
                                        // Closing runs only after the user confirms, and it sets
                                        // the row's status to 3 on success.
                                        changeSheet(ApiRequests.getInstance().closePurchaseSheetUrl, "关闭成功", 3, adapter.getData().get(position).getPurchaseId());
                                    }

                                    @Override
                                    public void doCancelAction() {

                                    }
                                }).show();
                        break;
                    case R.id.tvEdit:
                        // Editing reuses the new-purchase screen with the existing purchaseId.
                        NewPurchaseActivity.start(getActivity(), adapter.getData().get(position).getPurchaseId());
                        break;
                    default:
                        break;
                }
            }
        });
        return sheets;
    }

    /**
     * 入库（状态2）或关闭订单（状态3），成功后刷新该行
     */
    private void changeSheet(String url, final String done, final int status, int purchaseId) {
        // The status parameter shadows the field: it is the new row status, not this tab's filter.
        HttpRequest.request(url, ApiRequests.getInstance().buildPurchaseIdBody(purchaseId),
                new JsonCallback<String>(dialogProvider, true, true) {
                    @Override
                    public void onSuccess(String json) {
                        if (AppUtils.isJsonSuccess(json)) {
                            ToastUtils.show(done);
                            // Updates only that row in place without reloading, so the row keeps
                            // its place in this tab.
                            adapter.getData().get(clickedPosition).setStatus(status);
                            adapter.notifyItemChanged(clickedPosition);
                        } else {
                            ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                        }
                    }
                });
    }

    /**
     * Sends pageIndex and the tab's status, where -1 means no status filter.
     */
    void request(int pageIndex, SimpleCallback<ResultPurchaseBean> callback) {
        HttpRequest.request(ApiRequests.getInstance().purchaseListForAppUrl,
                ApiRequests.getInstance().buildStatusListBody(pageIndex, null, null, status), callback);
    }

    /**
     * With fresh true the list is replaced starting from page 0; with false the next page is
     * appended.
     */
    private void loadData(final boolean fresh) {
        request(pageIndex, new SimpleCallback<ResultPurchaseBean>() {
            @Override
            public void onError(ApiException error) {
                ToastUtils.show(error.getMessage());
                // The view may be gone when the reply arrives, hence the null check before
                // stopping both spinners.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // Only a failed fresh load clears the list and shows the error view; a failed
                // load-more keeps the rows already shown.
                if (fresh) {
                    adapter.setNewData(null);
                    showError();
                }
            }

            @Override
            public void onSuccess(ResultPurchaseBean o) {
                onDataLoaded(fresh, o.getList());
            }
        });
    }

    private void onDataLoaded(boolean fresh, List<PurchaseBean> list) {
        // Drops the reply once the view bindings are cleared.
        if (swipeLayout == null) {
            return;
        }
        int size = list == null ? 0 : list.size();
        // Example: a fresh load sets pageIndex to 1, and two load-mores after it take it to 2 and
        // then 3.
        pageIndex = fresh ? 1 : pageIndex + 1;
        if (fresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(list);
        } else {
            // An empty page adds nothing, but pageIndex has still advanced.
            if (size > 0) {
                adapter.addData(list);
            }
        }

        swipeLayout.finishLoadMore();
        // Any empty reply, fresh or not, marks the end so that load-more stops asking.
        if (size == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        // Decided on all rows held, so an empty later page still shows the earlier content.
        if (adapter.getData().size() > 0) {
            showContent();
        } else {
            showEmpty();
        }
    }
}
