/*
 * Shows a paged, pull-to-refresh list of orders fetched from the offline order list URL for one
 * type id, with the same reset and load-more flow as the receivable list. The row buttons can edit
 * an order, close it, create an invoice or create an outbound order, and tapping a row opens its
 * details. Closing goes through a confirm dialog, then a picker holding a reason field. Its finish
 * button uses clickedPosition, which every row-button click sets, to pick the order id, and then
 * posts closeOrder. On success that row gets status 5 and is redrawn when typeId is -1, or removed
 * otherwise. attachToContent must build the adapter and the picker before resets or close actions
 * can work.
 */
package com.syrelia.zjsmerchant.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.CreateInvoiceOrder_SalesSlipActivity;
import com.syrelia.zjsmerchant.activity.NewSalesSlipActivity;
import com.syrelia.zjsmerchant.activity.OutboundOrder_SalesSlipActivity;
import com.syrelia.zjsmerchant.activity.SalesSlipDetailsActivity;
import com.syrelia.zjsmerchant.adapter.SalesSlip_Adapter;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.SalesSlipBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.SimpleCallback;
import unnamed.OptionsPickerBuilder;
import unnamed.CustomListener;
import unnamed.OnOptionsSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.OptionsPickerView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class Fragment_SalesSlip extends BaseLazyFragment {
    public static final String TYPE_ID = "typeid";
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;
    SalesSlip_Adapter adapter;
    private int pageNum = 0;
    Integer typeId = 0;
    /**
     * Built once in initCloseDialog; its select callback is empty, so only the buttons in its
     * custom layout act on it.
     */
    OptionsPickerView closeOrderDialog;

    boolean needRefresh = false;
    /**
     * Read when the reason is confirmed, to pick the order to close.
     */
    int clickedPosition = -1;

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
        resetState();
    }

    private void loadData(final boolean refresh) {

        // The request carries typeId and pageNum with three null fields, and uses the same
        // refresh-or-append callback as the other list.
        HttpRequest.request(ApiRequests.getInstance().offlineOrderListUrl, ApiRequests.getInstance().buildOrderSearchBody(typeId, null, null, null, pageNum), new SimpleCallback<SalesSlipBean>() {

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // Only a failed refresh clears the rows; a failed later page keeps what is shown.
                if (refresh) {
                    adapter.setNewData(null);
                    showError();
                }
            }

            @Override
            public void onSuccess(SalesSlipBean obj) {
                showList(refresh, obj.getList());
            }
        });
    }

    @Override
    protected void attachToContent() {
        super.attachToContent();
        typeId = getArguments().getInt(TYPE_ID);
        // The adapter is created here before the picker is built; initCloseDialog also casts the
        // host activity to TopBarBaseActivity, so any other host throws ClassCastException.
        initListeners();
        initCloseDialog();
    }

    private void initCloseDialog() {
        closeOrderDialog = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        }).setLayoutRes(R.layout.pickerview_custom_options_closeorder, new CustomListener() {
            @Override
            public void customLayout(View v) {

                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                // Declared final so the finish-button listener can read the reason when it is
                // clicked.
                final EditText reasonEdit = v.findViewById(R.id.etReson);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Sizes are converted with AutoSizeUtils.mm2px and applied in pixel units, so they
                // are not scaled a second time.
                tvFinish.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(getActivity(), 28));
                ivCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(getActivity(), 28));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(getActivity(), 30));
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty reason keeps the picker open and shows a toast;
                        // TextUtils.isEmpty checks only for zero length.
                        if (TextUtils.isEmpty(reasonEdit.getText().toString())) {
                            ToastUtils.show("请输入关闭订单的原因");
                            return;
                        }
                        // The picker is dismissed before the request; the reason is still read
                        // from the same field on the next line.
                        closeOrderDialog.dismiss();
                        // The order id is looked up now, from the position recorded by the last
                        // row-button click.
                        closeOrder(adapter.getData().get(clickedPosition).getOrderId(), reasonEdit.getText().toString());

                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeOrderDialog.dismiss();
                    }
                });
            }
        }).setOutSideCancelable(true).setDecorView(((TopBarBaseActivity) getActivity()).getMainLayout()).build();
    }

    private void initListeners() {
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
        adapter = new SalesSlip_Adapter();
        rcy.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded for every row-button click, but only the close path reads it later.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.tvEdit://编辑
                        NewSalesSlipActivity.start(getActivity(), Fragment_SalesSlip.this.adapter.getItem(position).getOrderId());
                        break;
                    case R.id.tv_CloseOrder://关闭订单
                        EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), null, "确认关闭订单？", true, new EasyAlertDialogHelper.OnDialogActionListener() {

                            @Override
                            public void doOkAction() {
                                // The reason picker opens only after the first dialog is
                                // confirmed; the null check covers a picker that has not been
                                // built yet.
                                if (closeOrderDialog != null) {
                                    closeOrderDialog.show();
                                }
                            }

                            @Override
                            public void doCancelAction() {

                            }
                        }).show();

                        break;
                    case R.id.tv_CreateAnInvoice://开具发票
                        CreateInvoiceOrder_SalesSlipActivity.start(getActivity(), Fragment_SalesSlip.this.adapter.getData().get(position).getOrderId());
                        break;
                    case R.id.tv_CreateWarehouseReceipt://创建出库单
                        // getIsBatch is unboxed. A value of 1 opens the details screen; any other
                        // value starts the outbound screen with the id of the row's first invoice.
                        if (Fragment_SalesSlip.this.adapter.getData().get(position).getIsBatch().intValue() == 1) {
                            SalesSlipDetailsActivity.launch(getActivity(), Fragment_SalesSlip.this.adapter.getData().get(position).getOrderId());
                        } else {
                            OutboundOrder_SalesSlipActivity.start(getActivity(), Fragment_SalesSlip.this.adapter.getData().get(position).getOrderId(), Fragment_SalesSlip.this.adapter.getData().get(position).getInvoiceList().get(0).getId());
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SalesSlipDetailsActivity.launch(getActivity(), Fragment_SalesSlip.this.adapter.getData().get(position).getOrderId());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        resetState();
    }

    public void resetState() {
        if (adapter == null) {
            return;
        }
        pageNum = 0;
        loadData(true);

    }

    public void registerNetworkReceiver() {
        needRefresh = true;
    }

    public static Fragment_SalesSlip newInstance(Integer typeId) {
        Fragment_SalesSlip fragment_buyingOrder = new Fragment_SalesSlip();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_ID, typeId.intValue());
        fragment_buyingOrder.setArguments(bundle);
        return fragment_buyingOrder;
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible && needRefresh) {
            resetState();
            needRefresh = false;
        }
    }

    private void showList(boolean refresh, List<SalesSlipBean.ListBean> list) {
        // Here a missing view returns before pageNum or the adapter are touched, so a reply that
        // arrives after unbind changes nothing.
        if (swipeLayout == null) {
            return;
        }
        int size = list == null ? 0 : list.size();
        // Example: a refresh leaves pageNum at 1, and each successful load-more adds one, even an
        // empty one.
        pageNum = refresh ? 1 : pageNum + 1;
        if (refresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }

        swipeLayout.finishLoadMore();
        if (size == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        if (adapter.getData().size() > 0) {
            showContent();
        } else {
            showEmpty();
        }
    }

    /**
     * Closes the order with the given reason, then updates the row found by order id, because
     * positions may have changed while the request ran.
     */
    private void closeOrder(final int orderId, String reason) {
        HttpRequest.request(ApiRequests.getInstance().offlineCloseSheetUrl, ApiRequests.getInstance().buildCancelBody(orderId, reason), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(String response) {
                if (AppUtils.isJsonSuccess(response)) {
                    if (AppUtils.isJsonSuccess(response)) {
                        ToastUtils.show("订单关闭成功");
                        int position = -1;
                        // Finds the first row whose order id matches, or leaves position at -1.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getOrderId() == orderId) {
                                position = i;
                                break;
                            }
                        }
                        // If the row is gone, for example because the list was reloaded, the
                        // success toast has already shown and nothing else changes.
                        if (position < 0) {
                            return;
                        }
                        // The status is set before the branch, so the redraw below shows the new
                        // value.
                        adapter.getData().get(position).setStatus(5);
                        // When typeId is -1 the row stays and is redrawn; for any other type id it
                        // is removed from the list.
                        if (typeId == -1) {
                            adapter.notifyItemChanged(position);
                        } else {
                            adapter.remove(position);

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

}
