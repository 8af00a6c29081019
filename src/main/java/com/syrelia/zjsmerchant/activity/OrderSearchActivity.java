/*
 * Searches the merchant's orders by keyword and lets the user act on each result row. Each edit of
 * the search field and the keyboard search action reset pageIndex and call loadOrders(true);
 * pull-to-refresh goes through initNetReceiver, and load-more calls loadOrders(false). Every reply
 * ends in showOrders, which fills orderAdapter and picks the content or empty page, or in
 * onFailure, which may show the retry page. Row buttons open the invoice or outbound screens, the
 * price or close-order picker, or a confirm dialog. clickedPosition carries the tapped row from
 * its button into the picker and on into the server reply that edits that row.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.MyOrder_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.OrderBean;
import com.syrelia.zjsmerchant.model.OrderListBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.ApiException;
import unnamed.BasePopupWindow;
import unnamed.OrderTimelineHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.OptionsPickerBuilder;
import unnamed.CustomListener;
import unnamed.OnOptionsSelectListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.OptionsPickerView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderSearchActivity extends BaseActivity {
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
    /**
     * Package-visible so ConfirmOrderCallback and ConfirmOrderClickListener can read and edit its
     * rows; it stays null until initViews runs, which initNetReceiver checks.
     */
    MyOrder_Adapter orderAdapter;
    private static String STATUS_KEY = "status";
    /**
     * Counts the pages received for the current search and is sent to getOrderList as the page to
     * fetch: a refresh reply sets it to 1, so the next load-more asks for page 1 and its reply
     * makes it 2.
     */
    private int pageIndex = 0;
    OptionsPickerView closeOrderPicker;
    OptionsPickerView updatePricePicker;
    /**
     * Stays -1 until a price or close button is tapped; both pickers and their server replies
     * index orderAdapter with it, so it must hold a valid row when they run.
     */
    int clickedPosition = -1;

    @OnClick(R.id.left_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
        }
    }

    @Override
    public View getContentView() {
        return swipeLayout;
    }

    /**
     * Reloads from the first page through initNetReceiver, so it does nothing before orderAdapter
     * exists.
     */
    public void refresh() {
        initNetReceiver();
    }


    @Override
    public void loadData() {
        // Nothing is fetched on entry; the list starts empty and loads only once a keyword is
        // typed or searched.
        showPageEmpty();
    }

    /**
     * Opens this screen with the given status stored in the extras under STATUS_KEY.
     */
    public static void start(Activity activity, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY, status);
        IntentUtil.startActivityWithExtras(activity, OrderSearchActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_productlist;
    }

    /**
     * Wires the search field so that both text edits and the keyboard search action start a
     * first-page search, then builds the list and the two pickers.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        edittextSearch.setHint("输入订单名称进行搜索");
        edittextSearch.addTextChangedListener(new SearchTextWatcher());
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {// 软键盘搜索监听

                //如果actionId是搜索的id，则进行下一步的操作
                if (actionId == 0 || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Calls that carry no KeyEvent are passed on unhandled unless they are the
                    // search action.
                    if (event == null && actionId != EditorInfo.IME_ACTION_SEARCH) {
                        return false;
                    }
                    // A non-empty keyword starts a first-page search and returns true to consume
                    // the action; an empty one leaves the current rows on screen.
                    if (!TextUtils.isEmpty(edittextSearch.getText().toString())) {
                        // The field gives up focus after a submitted search; it can be tapped to
                        // edit again.
                        edittextSearch.clearFocus();
                        hideKeyboard();
                        // Reset before loadOrders(true) because getOrderList receives pageIndex as
                        // the page to fetch.
                        pageIndex = 0;
                        loadOrders(true);
                        return true;
                    } else {
                        // Empty keyword: the field shows its empty hint, the keyboard closes and a
                        // toast asks for input, then the action falls through to return false.
                        edittextSearch.showEmptyHint();
                        hideKeyboard();
                        ToastUtils.show(getResources().getString(R.string.inputSearchContent));
                    }
                }
                // Reached for other action ids and for the empty-keyword case, leaving the event
                // to default handling.
                return false;
            }
        });
        initViews();
        initPickers();
    }

    /**
     * Starts a first-page reload. The try block only catches exceptions thrown while the request
     * is being started; server errors arrive later in loadOrders' onFailure.
     */
    public void initNetReceiver() {
        if (orderAdapter == null) {
            return;
        }
        try {
            pageIndex = 0;
            loadOrders(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests one page for the text currently in the field; refresh tells both getOrderList and
     * showOrders whether the result replaces the list or is appended to it.
     */
    private void loadOrders(final boolean refresh) {
        final String keyword = edittextSearch.getText().toString();
        OrderTimelineHelper.getOrderList(refresh, pageIndex, null, keyword, new OrderTimelineHelper.ResultCallback<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean orderListBean) {
                // A reply for a keyword that no longer matches the field is dropped, so a slow
                // answer for "ab" cannot overwrite results after the user has typed "abc"; a
                // dropped reply also leaves the refresh animations running.
                if (edittextSearch != null && !keyword.equals(edittextSearch.getText().toString())) {
                    return;
                }
                showOrders(refresh, orderListBean.getList());
            }

            @Override
            public void onFailure(ApiException e) {
                // Both animations are stopped; a failed refresh clears the rows and shows the
                // retry page, while a failed load-more keeps the rows already shown.
                ToastUtils.show(e.getMessage());
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                if (refresh) {
                    orderAdapter.setNewData(null);
                    showPageRetry();
                }
            }
        });
    }

    /**
     * Applies one page of results. Example: a refresh reply with 10 orders sets pageIndex to 1,
     * replaces the rows and shows content; a later load-more reply with 0 orders moves pageIndex
     * from 1 to 2, adds nothing, marks no more data and keeps showing content because 10 rows
     * remain.
     */
    private void showOrders(boolean refresh, List<OrderBean> orderListBeans) {
        // swipeLayout is null once the bindings are cleared, so replies that arrive after that
        // change nothing.
        if (swipeLayout == null) {
            return;
        }
        int pageCount;
        if (orderListBeans == null) {
            pageCount = 0;
        } else {
            pageCount = orderListBeans.size();
        }
        if (refresh) {
            pageIndex = 1;
        } else {
            // Incremented even when the page came back empty.
            pageIndex++;
        }
        if (refresh) {
            swipeLayout.finishRefresh();
            orderAdapter.setNewData(orderListBeans);
        } else if (pageCount > 0) {
            orderAdapter.addData(orderListBeans);
        }
        swipeLayout.finishLoadMore();
        // Only an empty page marks the end of the list; a short but non-empty page leaves
        // load-more enabled. A refresh with no results also lands here.
        if (pageCount == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
        // Decided by the adapter's total row count, not by this page's size.
        if (orderAdapter.getData().size() > 0) {
            showPageContent();
        } else {
            showPageEmpty();
        }
    }

    /**
     * Runs a first-page search after every edit, so each keystroke sends one request and the
     * keyword check in loadOrders discards every reply except the one for the current text.
     */
    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Clearing the field only switches to the empty page; the adapter keeps its rows and
            // no request is sent.
            if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                showPageEmpty();
            } else {
                pageIndex = 0;
                loadOrders(true);
            }

        }
    }

    /**
     * Builds two bottom pickers used as input forms with custom layouts. Their option-select
     * listeners do nothing, because confirming and cancelling are handled by each layout's own
     * buttons. Both forms read clickedPosition when their finish button is pressed.
     */
    private void initPickers() {
        //关闭订单
        closeOrderPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options_closeorder, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        final EditText etReason = (EditText) v.findViewById(R.id.etReson);
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is given in pixels,
                        // converted here from 28 mm-based design units by AutoSizeUtils.
                        tvFinish.setTextSize(0, AutoSizeUtils.mm2px(OrderSearchActivity.this, 28));
                        ivCancel.setTextSize(0, AutoSizeUtils.mm2px(OrderSearchActivity.this, 28));
                        tvTitle.setTextSize(0, AutoSizeUtils.mm2px(OrderSearchActivity.this, 30));
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty reason keeps the picker open and shows a toast;
                                // otherwise the picker closes before the close request is sent for
                                // the row stored in clickedPosition.
                                if (TextUtils.isEmpty(etReason.getText().toString())) {
                                    ToastUtils.show("请输入关闭订单的原因");
                                } else {
                                    closeOrderPicker.dismiss();
                                    closeOrder(orderAdapter.getData().get(clickedPosition).getOrderId(), etReason.getText().toString());
                                }

                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closeOrderPicker.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(true)
                .build();
        //订单调价
        updatePricePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options_updateprice, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        final EditText etPrice = (EditText) v.findViewById(R.id.etPrice);
                        final EditText etFeightPrice = (EditText) v.findViewById(R.id.etFeightPrice);
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tvFinish.setTextSize(0, AutoSizeUtils.mm2px(OrderSearchActivity.this, 28));
                        ivCancel.setTextSize(0, AutoSizeUtils.mm2px(OrderSearchActivity.this, 28));
                        tvTitle.setTextSize(0, AutoSizeUtils.mm2px(OrderSearchActivity.this, 30));
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both the total price and the freight are required; they are sent
                                // as the text the user entered.
                                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                                    ToastUtils.show("请输入货品总价");
                                } else if (TextUtils.isEmpty(etFeightPrice.getText().toString())) {
                                    ToastUtils.show("请输入货品运费");
                                } else {
                                    updatePricePicker.dismiss();
                                    updatePrice(orderAdapter.getData().get(clickedPosition).getOrderId(), etPrice.getText().toString(), etFeightPrice.getText().toString());
                                }
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updatePricePicker.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(true)
                .build();
    }

    /**
     * Hooks pull-to-refresh and load-more to the loaders, creates orderAdapter and routes row and
     * row-button taps.
     */
    private void initViews() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initNetReceiver();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadOrders(false);
            }
        });
        rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new MyOrder_Adapter();
        orderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvNewsList.setAdapter(orderAdapter);
        // Each row button is routed by its view id, with position being the tapped row in
        // orderAdapter.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //发票开具
                    case R.id.tv_CreateAnInvoice:
                        CreateInvoiceOrderActivity.launch(OrderSearchActivity.this, orderAdapter.getData().get(position).getOrderId());
                        break;
                    // The outbound screen receives the id of the first entry in the row's material
                    // invoice list, so that list must not be empty when this button is tapped.
                    case R.id.tv_CreateWarehouseReceipt:
                        //出库单开具
                        OutboundOrderActivity.start(OrderSearchActivity.this, orderAdapter.getData().get(position).getOrderId(), orderAdapter.getData().get(position).getMaterialInvoiceList().get(0).getId(), false);
                        break;
                    //修改价格
                    case R.id.tv_UpdatePrice:
                        // Stored before the picker opens, because the picker's finish button and
                        // the price reply both read the row from clickedPosition.
                        clickedPosition = position;
                        if (updatePricePicker != null) {
                            updatePricePicker.show();
                        }
                        break;
                    //关闭订单
                    case R.id.tv_CloseOrder:
                        // Closing takes two steps: this confirm dialog, then the reason picker
                        // that sends the request.
                        clickedPosition = position;
                        EasyAlertDialogHelper.createOkCancelDiolag(OrderSearchActivity.this, null, "确认关闭订单？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doOkAction() {
                                if (closeOrderPicker != null) {
                                    closeOrderPicker.show();
                                }
                            }

                            @Override
                            public void doCancelAction() {

                            }
                        }).show();
                        break;
                    //确认订单
                    case R.id.tv_SubmitOrder:
                        // Confirmation does not use clickedPosition; the tapped position is handed
                        // to confirmOrder and kept in ConfirmOrderCallback.
                        EasyAlertDialogHelper.createOkCancelDiolag(OrderSearchActivity.this, "是否确认订单？", "请仔细核对订单后再确认", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doOkAction() {
                                confirmOrder(orderAdapter.getData().get(position).getOrderId(), position);
                            }

                            @Override
                            public void doCancelAction() {

                            }
                        }).show();
                        break;
                }
            }
        });
        // Tapping a row itself opens that order's detail screen.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转订单详情
                OrderDetailsActivity.start2(OrderSearchActivity.this, orderAdapter.getData().get(position).getOrderId());
            }
        });
    }

    /**
     * ConfirmOrderCallback holds this activity and the row position so that its reply can edit the
     * same row.
     */
    private void confirmOrder(final int orderId, final int position) {
        OrderTimelineHelper.confirmOrder(orderId, dialogProvider, new ConfirmOrderCallback(this, position));
    }

    /**
     * On a success reply the row is updated in place from the entered strings instead of reloading
     * the list; each string must parse as a double here, for example "12.5".
     */
    private void updatePrice(int orderId, final String price, final String freight) {
        OrderTimelineHelper.updateOrderPrice(orderId, price, freight, dialogProvider, new OrderTimelineHelper.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        if (AppUtils.isJsonSuccess(jsonStr)) {
                            ToastUtils.show("修改成功");
                            // clickedPosition is read when the reply arrives, so it must still
                            // point at the edited order.
                            orderAdapter.getData().get(clickedPosition).setOrderAmount(Double.parseDouble(price));
                            orderAdapter.getData().get(clickedPosition).setFreight(Double.parseDouble(freight));
                            orderAdapter.notifyItemChanged(clickedPosition);
                        } else {
                            ToastUtils.show(AppUtils.getJsonErrorMsg(jsonStr));
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }
                }
        );
    }

    /**
     * On a success reply the row at clickedPosition is set to status 7 and redrawn, without
     * reloading the list.
     */
    private void closeOrder(int orderId, String reason) {
        OrderTimelineHelper.closeOrder(orderId, reason, dialogProvider, new OrderTimelineHelper.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String jsonObj) {
                        if (AppUtils.isJsonSuccess(jsonObj) && AppUtils.isJsonSuccess(jsonObj)) {
                            ToastUtils.show("订单关闭成功");
                            orderAdapter.getData().get(clickedPosition).setStatus(7);
                            orderAdapter.notifyItemChanged(clickedPosition);
                        } else {
                            ToastUtils.show(AppUtils.getJsonErrorMsg(jsonObj));
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }
                }
        );
    }

    /**
     * Bottom popup of actions for the order at the given position. The message button closes the
     * popup and then opens a one-to-one chat with that row's user code, and the cancel view only
     * closes it.
     */
    private class OrderActionPopup extends BasePopupWindow<Integer> {
        public OrderActionPopup(Activity context, Integer position) {
            super(context, position);
        }

        @Override
        protected View createView(final Integer position) {
            // 初始化popup界面
            View popupView = View.inflate(context, R.layout.bottompushpopupwindow, null);
            final TextView messageBtn = (TextView) popupView.findViewById(R.id.menuBtn1);
            final TextView callBtn = (TextView) popupView.findViewById(R.id.menuBtn2);
            messageBtn.setText("发消息");
            messageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderActionPopup.this.dismiss();
                    IntentUtil.startP2PChat(OrderSearchActivity.this, orderAdapter.getData().get(position).getUserCode());
                }
            });
            callBtn.setText("拨打电话");
            callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderActionPopup.this.dismiss();
                }
            });
            popupView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderActionPopup.this.dismiss();
                }
            });
            return popupView;
        }
    }
}
