/*
 * Shows a paged, pull-to-refresh list of orders filtered by the typeId read from the fragment's
 * arguments, and offers actions on each row. Loading runs from resetState or load-more through
 * loadOrders to OrderTimelineHelper.getOrderList, and the rows land in showOrders, which replaces
 * or appends rows and advances pageNo. Row buttons open confirm dialogs or bottom pickers. The
 * pickers learn which row they act on only through the shared selectedPosition field, and the
 * request callbacks change that row in place. attachToContent must run before any load, because
 * the adapter is created there and resetState does nothing while it is null.
 */
package com.syrelia.zjsmerchant.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.CreateInvoiceOrderActivity;
import com.syrelia.zjsmerchant.activity.EvaluateOrderDetailsActivity;
import com.syrelia.zjsmerchant.activity.OrderDetailsActivity;
import com.syrelia.zjsmerchant.activity.OutboundOrderActivity;
import com.syrelia.zjsmerchant.adapter.MyOrder_Adapter;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.OrderBean;
import com.syrelia.zjsmerchant.model.OrderListBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.ApiException;
import unnamed.BasePopupWindow;
import unnamed.CustomListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.OnOptionsSelectListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.OrderTimelineHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Fragment_MyOrder extends BaseLazyFragment {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    /**
     * Page sent with the next request. A refresh always requests 0 and then sets this to 1; each
     * load-more requests the current value and then adds 1, so pages go 0, 1, 2 and so on.
     */
    private int pageNo = 0;

    /**
     * Bundle key written by newInstance and read in attachToContent.
     */
    public static final String TYPE_ID = "typeid";
    MyOrder_Adapter adapter;
    /**
     * Filter sent with every list request. It also decides how a finished action shows: with -1
     * the row stays and is redrawn, and with any other value it is removed.
     */
    Integer typeId = 0;
    BottomPopupWindow popupWindow;
    /**
     * Set by registerNetworkReceiver and cleared in onVisibleChanged once the reload has started.
     */
    boolean refreshPending = false;
    /**
     * Requests one page at the current pageNo: true replaces the list and false appends to it.
     * Success goes to showOrders, which advances pageNo. Failure stops both the refresh and
     * load-more indicators, so neither spinner stays up, whichever mode was running.
     */
    private void loadOrders(final boolean refreshMode) {
        OrderTimelineHelper.getOrderList(refreshMode, pageNo, typeId, null, new OrderTimelineHelper.ResultCallback<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean orderList) {
                showOrders(refreshMode, orderList.getList());
            }
            @Override
            public void onFailure(ApiException exception) {
                ToastUtils.show(exception.getMessage());
                // The callback can run when the bound view field is null, so the indicators are
                // touched only when it is set.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // The list is cleared on failure only in refresh mode, so a failed load-more keeps
                // the rows already shown.
                if (refreshMode) {
                    adapter.setNewData(null);
                    showError();
                }
            }
        });
    }

    /**
     * Built once in initPickers and reused. Each acts on the row at selectedPosition, so the click
     * handler sets that field before calling show().
     */
    OptionsPickerView closeOrderPicker, updatePricePicker, dealExceptionPicker;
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
        // typeId must be read before initListeners, because creating the adapter enables
        // resetState, and any load sends typeId. The arguments come from newInstance.
        this.typeId = getArguments().getInt(TYPE_ID);
        initListeners();
        initPickers();
    }

    @Override
    public void onResume() {
        super.onResume();
        resetState();
    }
    public void resetState() {
        // Null until initListeners runs in attachToContent, so a call made before then does
        // nothing.
        if (adapter == null) return;
        pageNo = 0;
        loadOrders(true);
    }

    // Marks the list to be reloaded the next time the page becomes visible.
    public void registerNetworkReceiver() {
        refreshPending = true;
    }

    /**
     * Builds the three bottom pickers from custom layouts. Their option-select listeners are
     * empty, and all the work is done by the buttons wired in customLayout. setDecorView casts the
     * host activity to TopBarBaseActivity, so the fragment must live in one.
     */
    private void initPickers() {
        closeOrderPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        }).setLayoutRes(R.layout.pickerview_custom_options_closeorder, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                final EditText etReson = (EditText)v.findViewById(R.id.etReson);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in pixels that
                // AutoSizeUtils converts from the given mm value.
                tv_finish.setTextSize(0, AutoSizeUtils.mm2px(getActivity(),28));
                iv_cancel.setTextSize(0, AutoSizeUtils.mm2px(getActivity(),28));
                tvTitle.setTextSize(0, AutoSizeUtils.mm2px(getActivity(),30));
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty reason shows a toast and returns, so the picker stays open for
                        // input.
                        if(TextUtils.isEmpty(etReson.getText().toString())){
                            ToastUtils.show("请输入关闭订单的原因");
                            return;
                        }

                        closeOrderPicker.dismiss();
                        // selectedPosition was set when the row's close button was tapped, so the
                        // reason goes with that row's order id.
                        closeOrder(adapter.getData().get(selectedPosition).getOrderId(),etReson.getText().toString());
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeOrderPicker.dismiss();
                    }
                });
            }
        }).setOutSideCancelable(true).setDecorView(((TopBarBaseActivity)getActivity()).getMainLayout()).build();

        updatePricePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        }).setLayoutRes(R.layout.pickerview_custom_options_updateprice, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                final EditText etPrice = (EditText)v.findViewById(R.id.etPrice);
                final EditText etFeightPrice = (EditText)v.findViewById(R.id.etFeightPrice);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_finish.setTextSize(0, AutoSizeUtils.mm2px(getActivity(),28));
                iv_cancel.setTextSize(0, AutoSizeUtils.mm2px(getActivity(),28));
                tvTitle.setTextSize(0, AutoSizeUtils.mm2px(getActivity(),30));
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the price and the freight are required. An empty field stops the
                        // submit before the picker closes.
                        if(TextUtils.isEmpty(etPrice.getText().toString())){
                            ToastUtils.show("请输入货品总价");
                            return;
                        }
                        if(TextUtils.isEmpty(etFeightPrice.getText().toString())){
                            ToastUtils.show("请输入货品运费");
                            return;
                        }
                        updatePricePicker.dismiss();
                        // The raw strings are sent as entered. On success, updatePrice parses the
                        // same strings to update the row.
                        updatePrice(adapter.getData().get(selectedPosition).getOrderId(),etPrice.getText().toString(),etFeightPrice.getText().toString());
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updatePricePicker.dismiss();
                    }
                });
            }
        }).setOutSideCancelable(true).setDecorView(((TopBarBaseActivity)getActivity()).getMainLayout()).build();


        dealExceptionPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        }).setLayoutRes(R.layout.pickerview_custom_options_dealexception, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                final LinearLayout llSubmit= v.findViewById(R.id.llSubmit);
                final IconFontTextView iftSubmit= v.findViewById(R.id.iftSubmit);
                final LinearLayout llRefuse= v.findViewById(R.id.llRefuse);
                final IconFontTextView iftRefuse= v.findViewById(R.id.iftRefuse);
                final EditText etReson = v.findViewById(R.id.etReson);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_finish.setTextSize(0, AutoSizeUtils.mm2px(getActivity(),28));
                iv_cancel.setTextSize(0, AutoSizeUtils.mm2px(getActivity(),28));
                tvTitle.setTextSize(0, AutoSizeUtils.mm2px(getActivity(),30));
                llSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choice 1 needs no reason, so the reason box is greyed out and cannot
                        // take focus.
                        exceptionType = 1;
                        iftSubmit.setText(R.string.iconfont_click);
                        iftSubmit.setTextColor(getResources().getColor(R.color.colorAccent));

                        iftRefuse.setText(R.string.iconfont_picture_normal);
                        iftRefuse.setTextColor(getResources().getColor(R.color.color_grey_909090));

                        etReson.setBackgroundResource(R.drawable.shape_bg_specification_bg_gry);
                        etReson.setFocusable(false);
                    }
                });

                llRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choice 2 makes the reason box editable, focuses it and puts the cursor
                        // after any existing text.
                        exceptionType = 2;
                        iftRefuse.setText(R.string.iconfont_click);
                        iftRefuse.setTextColor(getResources().getColor(R.color.colorAccent));

                        iftSubmit.setText(R.string.iconfont_picture_normal);
                        iftSubmit.setTextColor(getResources().getColor(R.color.color_grey_909090));

                        etReson.setBackgroundResource(R.drawable.shape_bg_specification_border_gry);
                        etReson.setFocusable(true);
                        etReson.requestFocus();
                        etReson.setSelection(etReson.getText().toString().length());
                    }
                });

                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A reason is checked only for choices other than 1. exceptionType is a
                        // field that outlives each showing of the picker, so it keeps the last
                        // choice made, or 1 if none was made.
                        if(exceptionType != 1 && TextUtils.isEmpty(etReson.getText().toString())){
                            ToastUtils.show("请填写拒绝原因");
                            return;
                        }
                        dealExceptionPicker.dismiss();
                        // The box's text is sent with every choice, including 1, where the user
                        // cannot edit it.
                        handleException(adapter.getData().get(selectedPosition).getOrderId(),exceptionType,etReson.getText().toString());

                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dealExceptionPicker.dismiss();
                    }
                });
            }
        }).setOutSideCancelable(true).setDecorView(((TopBarBaseActivity)getActivity()).getMainLayout()).build();
    }

    /**
     * Creates and attaches the adapter, which enables resetState, and wires refresh, load-more and
     * row clicks.
     */
    private   void initListeners(){
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull    RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 0 through resetState.
                resetState();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the current pageNo without resetting it.
                loadOrders(false);
            }
        });
        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new MyOrder_Adapter();
        rcy.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.tv_CloseOrder:
                        // The close picker has no way to receive a position, so the row is kept in
                        // selectedPosition until its finish button runs.
                        selectedPosition = position;
                        EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doCancelAction() {
                            }

                            @Override
                            public void doOkAction() {
                                if(closeOrderPicker != null) {
                                    closeOrderPicker.show();
                                }
                            }
                        };
                        // Closing takes two steps: this yes/no dialog, then the picker that
                        // collects the reason.
                        EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), null, "确认关闭订单？", true,listener).show();
                        break;
                    case R.id.tv_SubmitOrder:
                        String title = "是否确认订单？";
                        String message = "请仔细核对订单后再确认";
                        listener = new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doCancelAction() {
                            }

                            @Override
                            public void doOkAction() {
                                // Uses the position captured at tap time. OrderConfirmCallback
                                // reads the same row again when the response arrives.
                                confirmOrder(adapter.getData().get(position).getOrderId(),position);
                            }
                        };
                        EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), title, message, true,listener).show();
                        break;
                    case R.id.tv_CreateAnInvoice:
                        CreateInvoiceOrderActivity.launch(getActivity(),adapter.getData().get(position).getOrderId());
                        break;
                    case R.id.tv_UpdatePrice:
                        selectedPosition = position;
                        if(updatePricePicker != null) {
                            updatePricePicker.show();
                        }
                        break;
                    case R.id.tv_CreateWarehouseReceipt:
                        // A batch order opens the details screen. Otherwise the outbound screen
                        // opens with the id of the first material invoice, so that list must have
                        // at least one entry.
                        if(adapter.getData().get(position).getIsBatch() == 1){
                            OrderDetailsActivity.start2(getActivity(),adapter.getData().get(position).getOrderId());
                        }else{
                            OutboundOrderActivity.start(getActivity(),adapter.getData().get(position).getOrderId(),adapter.getData().get(position).getMaterialInvoiceList().get(0).getId(),false);
                        }
                        break;
                    case R.id.tv_Exception:
                        selectedPosition = position;
                        if(dealExceptionPicker != null) {
                            dealExceptionPicker.show();
                        }
                        break;
                    case R.id.tv_ToEvaluate:
                        EvaluateOrderDetailsActivity.start(getActivity(),adapter.getData().get(position).getOrderId());
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Tapping the row itself, rather than a child button, opens the order details.
                OrderDetailsActivity.start2(getActivity(),adapter.getData().get(position).getOrderId());
            }
        });
    }
    /**
     * Applies one page of results. For example, a refresh returning 10 rows sets pageNo to 1 and
     * replaces the data. A later load-more returning 0 rows still moves pageNo to 2, but marks
     * load-more as having no more data. The choice between content and empty view depends on the
     * total rows held, not on the size of this page.
     */
    private void showOrders(boolean isRefresh, List<OrderBean> list) {
        // With the view gone nothing is applied, and pageNo does not advance.
        if (swipeLayout == null) return;
        int size = list == null ? 0 : list.size();
        pageNo = isRefresh ? 1 : pageNo + 1;
        if (isRefresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // The load-more indicator is stopped in both modes. The no-more-data state is set only
        // when the page came back empty, where size 0 also covers a null list.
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
     * The position goes into OrderConfirmCallback, which updates that row once the server replies.
     */
    private void confirmOrder(int orderId, final int position) {
        OrderTimelineHelper.confirmOrder(orderId, dialogProvider, new OrderConfirmCallback(this, position));
    }

    private void updatePrice(int orderId, final String goodsTotalPrice, final String freightPrice) {
        OrderTimelineHelper.updateOrderPrice(orderId, goodsTotalPrice, freightPrice, dialogProvider, new OrderTimelineHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (AppUtils.isJsonSuccess(json)) {
                    ToastUtils.show("修改成功");
                    // The list is not reloaded: the row takes the entered prices, parsed as
                    // doubles, and only that item is redrawn.
                    adapter.getData().get(selectedPosition).setOrderAmount(Double.parseDouble(goodsTotalPrice));
                    adapter.getData().get(selectedPosition).setFreight(Double.parseDouble(freightPrice));
                    adapter.notifyItemChanged(selectedPosition);
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                }
            }

            @Override
            public void onFailure(ApiException exception) {
                ToastUtils.show(exception.getMessage());
            }
        });
    }

    private void closeOrder(int orderId, String reason) {
        OrderTimelineHelper.closeOrder(orderId, reason, dialogProvider, new OrderTimelineHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (AppUtils.isJsonSuccess(json)) {
                    if (AppUtils.isJsonSuccess(json)) {
                        ToastUtils.show("订单关闭成功");
                        // The row's status is set to 7 before the branch, so the redraw in the -1
                        // case shows it. In other cases the row is removed.
                        adapter.getData().get(selectedPosition).setStatus(7);
                        if (typeId == -1)
                            adapter.notifyItemChanged(selectedPosition);
                        else
                            adapter.remove(selectedPosition);
                    }else{
                        ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                    }
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                }
            }

            @Override
            public void onFailure(ApiException exception) {
                ToastUtils.show(exception.getMessage());
            }
        });
    }

    /**
     * On a success response, exceptionType is stored on the row as a string in its exStatus, and
     * only that row is redrawn.
     */
    private void handleException(int orderId, final int exceptionType, String reason) {
        OrderTimelineHelper.dealOrderException(orderId, exceptionType, reason, dialogProvider, new OrderTimelineHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (AppUtils.isJsonSuccess(json)) {
                    if (AppUtils.isJsonSuccess(json)) {
                        ToastUtils.show("处理成功");
                        adapter.getData().get(selectedPosition).setExStatus(exceptionType+"");
                        adapter.notifyItemChanged(selectedPosition);
                    }else{
                        ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                    }
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                }
            }

            @Override
            public void onFailure(ApiException exception) {
                ToastUtils.show(exception.getMessage());
            }
        });
    }


    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        // 延迟加载逻辑
        if (isVisible && refreshPending) {
            resetState();
            refreshPending = false;
        }
    }

    /**
     * Row index shared by the three pickers and their success callbacks. It is -1 until a close,
     * price or exception button is tapped.
     */
    int selectedPosition = -1;
    // 1: accept the exception, 2: refuse it (a reason is required)
    int exceptionType = 1;
    /**
     * Bottom menu with message, call and cancel buttons. The message button opens a one-to-one
     * chat with the user code of the row at the given position. The call and cancel buttons only
     * dismiss the menu.
     */
    private class BottomPopupWindow extends BasePopupWindow<Integer> {
        public BottomPopupWindow(Activity context, final Integer position) {
            super(context, position);
        }

        @Override
        protected View createView(final Integer position) {
            View parent = View.inflate(context, R.layout.bottompushpopupwindow, null);
            TextView sendMsgBtn = parent.findViewById(R.id.menuBtn1);
            TextView callBtn = parent.findViewById(R.id.menuBtn2);
            sendMsgBtn.setText("发消息");
            sendMsgBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                    IntentUtil.startP2PChat(getActivity(),adapter.getData().get(position).getUserCode());
                }
            });
            callBtn.setText("拨打电话");
            callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            parent.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return parent;
        }
    }

    /**
     * Factory that stores typeId in the arguments, where attachToContent reads it back.
     */
    public static Fragment_MyOrder newInstance(Integer typeId) {
        Fragment_MyOrder fragment = new Fragment_MyOrder();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_ID, typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

}
