/*
 * Lists the invoices of an order, each with its formatted creation time and a status label colored
 * by status. Every bind gives the row's nested RecyclerView a fresh InvoiceOrderList_Adapter over
 * that invoice's products. Tapping a product opens InvoiceOrderDetailsActivity for the enclosing
 * invoice, passing detailsFlag along. Taps on the row and on the create button go to the host
 * through child-click listeners.
 */
package com.syrelia.zjsmerchant.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.InvoiceOrderDetailsActivity;
import com.syrelia.zjsmerchant.model.OrderDetailsBean;
import com.syrelia.zjsmerchant.utils.DateUtils;

public class InvoiceOrder_Adapter extends BaseQuickAdapter<OrderDetailsBean.MaterialInvoiceBean, BaseViewHolder> {
    RecyclerView productRecycler;
    boolean detailsFlag;
    /**
     * productRecycler and invoiceListAdapter refer only to the most recently bound row.
     */
    InvoiceOrderList_Adapter invoiceListAdapter;

    public InvoiceOrder_Adapter(boolean detailsFlag) {
        super(R.layout.item_invoiceorder);
        this.detailsFlag=detailsFlag;
    }

    @Override
    protected void convert(final BaseViewHolder holder, OrderDetailsBean.MaterialInvoiceBean item) {
        holder.setText(R.id.tvCreateTime, DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", item.getCreateTime()));
        holder.setText(R.id.tvState, item.getStatusValue());
        productRecycler = holder.getView(R.id.rcy_shopInquiry);

        // Status 0 shows the create button, and 1 and 2 hide it, each with its own color; any
        // other status sets neither, so a recycled view keeps the color and button state from its
        // previous row.
        switch (item.getStatus()) {
            case 0:
                holder.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.color_ffb432));
                holder.setGone(R.id.tv_CreateOutOrder,true);
                break;
            case 1:
                holder.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.colorAccent));
                holder.setGone(R.id.tv_CreateOutOrder,false);
                break;
            case 2:
                holder.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.color_01AF58));
                holder.setGone(R.id.tv_CreateOutOrder,false);
                break;
            default:
                break;
        }
        // Each bind installs a new layout manager and a new adapter on the nested list.
        productRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        holder.addOnClickListener(R.id.llItem);
        holder.addOnClickListener(R.id.tv_CreateOutOrder);
        invoiceListAdapter = new InvoiceOrderList_Adapter(item.getInvoiceProducts());
        productRecycler.setAdapter(invoiceListAdapter);
        invoiceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The outer holder's position is read at click time, so every product in an
                    // invoice opens that same invoice regardless of which product was tapped;
                    // intValue unboxes the ids, so a null order or invoice id would throw.
                    InvoiceOrderDetailsActivity.start(mContext, getData().get(holder.getLayoutPosition()).getOrderId().intValue(), getData().get(holder.getLayoutPosition()).getId().intValue(), detailsFlag);
            }
        });
    }
}
