/*
 * Binds orders into rows with the buyer, status text and colour, product count, a freight note,
 * total amount, and a nested list of the order's materials. Each bind first hides all action
 * buttons and shows the bottom bar. The exception state, or otherwise the order status, then
 * decides what to reveal. A new MyOrder_Material_Adapter is built on the row's nested RecyclerView
 * on every bind, and its display mode is read from the static MyOrderActivity.orderType. Tapping a
 * material opens the details of the row's order.
 */
package com.syrelia.zjsmerchant.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.MyOrderActivity;
import com.syrelia.zjsmerchant.activity.OrderDetailsActivity;
import com.syrelia.zjsmerchant.model.MaterialOrderBean;
import com.syrelia.zjsmerchant.model.OrderBean;

import java.util.List;

public class MyOrder_Adapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * Both fields are overwritten on every bind, so they hold only the most recently bound row's
     * nested list and adapter.
     */
    RecyclerView materialRecyclerView;
    MyOrder_Material_Adapter materialAdapter;

    public MyOrder_Adapter() {
        super(R.layout.item_myorder);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tvBuyerIdentity, item.getNick_name());
        helper.setText(R.id.tvState, item.getStatusValue());
        helper.setTextColor(R.id.tvState, mContext.getResources().getColor(item.getStatusValueColorRes()));
        helper.setText(R.id.tvProductNum, "共" + item.getMaterialOrderSheetMaterialList().size() + "种产品");

        // The freight note appears only when the quote requirement text is non-empty, and it shows
        // that text followed by the freight inside parentheses.
        helper.setGone(R.id.tvFreightTax, !TextUtils.isEmpty(item.getQuoteRequirementValue()));
        helper.setText(R.id.tvFreightTax, "(" + item.getQuoteRequirementValue() + item.getFreight() + ")");
        // The amount is prefixed with the fullwidth yuan sign U+FFE5.
        helper.setText(R.id.tv_TotalMoney, "\uffe5" + item.getOrderAmount());

        materialRecyclerView = (RecyclerView) helper.getView(R.id.rcy_shopInquiry);
        // Rows are recycled, so every action button is reset to hidden and the bottom bar to shown
        // before the state-specific branches run.
        helper.setGone(R.id.tv_SubmitOrder, false);
        helper.setGone(R.id.tv_UpdatePrice, false);
        helper.setGone(R.id.tv_CloseOrder, false);
        helper.setGone(R.id.tv_CreateAnInvoice, false);
        helper.setGone(R.id.tv_CreateWarehouseReceipt, false);
        helper.setGone(R.id.tv_ToEvaluate, false);
        helper.setGone(R.id.tv_Exception, false);
        helper.setGone(R.id.llBottom, true);

        // For an exception order, exStatus 0 replaces the state text with the exception value and
        // shows only the exception details button; any other exStatus hides the whole bottom bar.
        if(item.getException() == 1){
            if(item.getExStatus() == 0){
                helper.setText(R.id.tvState, item.getExStatusValue());
                helper.setGone(R.id.llBottom, true);
                helper.setGone(R.id.tv_Exception, true);
            }else{
                helper.setGone(R.id.llBottom, false);
            }

        }else {
            switch (item.getStatus()) {
                // Status 0 offers submit, update price and close; status 5 offers only evaluation.
                case 0:
                    helper.setGone(R.id.tv_SubmitOrder, true);
                    helper.setGone(R.id.tv_UpdatePrice, true);
                    helper.setGone(R.id.tv_CloseOrder, true);
                    break;
                case 2:
                    // Status 2 shows the invoice button and bar only when some material still has
                    // a positive noCount, for example counts [0, 3] make allNoCountZero false, so
                    // the button is shown.
                    helper.setGone(R.id.tv_CreateAnInvoice, !allNoCountZero(item.getMaterialOrderSheetMaterialList()));
                    helper.setGone(R.id.llBottom, !allNoCountZero(item.getMaterialOrderSheetMaterialList()));
                    break;
                case 3:
                    // Status 3 shows the warehouse receipt button and bar only for non-batch
                    // orders, where isBatch is 0.
                    helper.setGone(R.id.tv_CreateWarehouseReceipt, item.getIsBatch() == 0 ? true : false);
                    helper.setGone(R.id.llBottom, item.getIsBatch() == 0 ? true: false);
                    break;
                case 5:
                    helper.setGone(R.id.tv_ToEvaluate, true);
                    break;
                // Any status without a case hides the bottom bar.
                default:
                    helper.setGone(R.id.llBottom, false);
                    break;
            }
        }

        helper.setGone(R.id.iftBatch, item.getIsBatch() == 1);

        materialRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        helper.addOnClickListener(R.id.tv_SubmitOrder);
        helper.addOnClickListener(R.id.tv_UpdatePrice);//修改报价
        helper.addOnClickListener(R.id.tv_CloseOrder);//关闭订单
        helper.addOnClickListener(R.id.tv_CreateAnInvoice);//生成发货单
        helper.addOnClickListener(R.id.tv_CreateWarehouseReceipt);
        helper.addOnClickListener(R.id.tv_ToEvaluate);//去评价
        helper.addOnClickListener(R.id.tv_Exception);//异常状态的查看详情
        helper.addOnClickListener(R.id.llItem);//列表

        materialAdapter = new MyOrder_Material_Adapter(item.getMaterialOrderSheetMaterialList(), false);
        // The first display flag is true only when MyOrderActivity.orderType is 1.
        materialAdapter.setDisplayModes(MyOrderActivity.orderType != 1 ? false : true, false);
        materialAdapter.setTaxRateVisible(false);

        materialRecyclerView.setAdapter(materialAdapter);

        materialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's position is read when the tap happens, and getData() is indexed with
                // it to find the order whose details are opened.
                OrderDetailsActivity.start2(mContext, getData().get(helper.getLayoutPosition()).getOrderId());
            }
        });
    }

    /**
     * Returns true when no material has a positive noCount, including when the list is empty;
     * every element is checked even after a positive count is found.
     */
    private boolean allNoCountZero(List<MaterialOrderBean> list) {
        boolean is = true;
        for (MaterialOrderBean item : list) {
            if (item.getNoCount() > 0) {
                is = false;
            }
        }
        return is;
    }
}
