/*
 * Binds PurchaseBean rows into item_purchaselist in one of two forms, chosen once by supplierMode.
 * With supplierMode false, each row is an order summary with supplier, purchase time, a status
 * label, and storage, edit and close buttons that appear only while the status is 1. With
 * supplierMode true, each row is a single product line showing supplier, specs, unit price, and
 * quantity against stocked amount. Both forms share tvState, tv_TotalMoney and llBottom, so each
 * branch sets them itself on every bind.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.PurchaseBean;
import com.syrelia.zjsmerchant.utils.DateUtils;

/**
 * 项目：zjsmerchant
 * 
 * 采购列表
 */
public class PurchaseLise_Adapter extends BaseQuickAdapter<PurchaseBean, BaseViewHolder> {

    /**
     * Fixed at construction, and read on every bind to pick the layout branch.
     */
    boolean supplierMode;

    public PurchaseLise_Adapter(boolean supplierMode) {
        super(R.layout.item_purchaselist);
        this.supplierMode = supplierMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseBean item) {
        helper.setText(R.id.tvOrderCode, item.getPurchaseCode());
        helper.setText(R.id.tv_TotalMoney, "￥" + item.getPurchaseAmount());
        // setGone's flag means visible: the list section shows only outside supplier mode, and the
        // details section only inside it.
        helper.setGone(R.id.llPurchaseList, !supplierMode);
        helper.setGone(R.id.llPurchaseDetails, supplierMode);
        if (!supplierMode) {
            helper.setText(R.id.tvUser, item.getSupplierName());
            helper.setText(R.id.tvTime, DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", item.getPurchaseTime()));
            // Defaults are set before the status switch because rows are recycled: the bottom bar
            // is shown and the three buttons are hidden. Status 2 and 3 then remove the bar, and
            // status 1 shows the buttons.
            helper.setGone(R.id.llBottom, true);
            helper.setGone(R.id.tvStorage, false);
            helper.setGone(R.id.tvEdit, false);
            helper.setGone(R.id.tvClose, false);

            // Status 1 is awaiting storage, 2 is completed and 3 is closed. Any other value keeps
            // the defaults and leaves tvState with whatever a recycled row held.
            switch (item.getStatus()) {
                case 2:
                    helper.setText(R.id.tvState, "已完成");
                    helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.colorAccent));
                    helper.setGone(R.id.llBottom, false);
                    break;
                case 3:
                    helper.setText(R.id.tvState, "已关闭");
                    helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.color_f75d39));
                    helper.setGone(R.id.llBottom, false);
                    break;
                case 1:
                    helper.setText(R.id.tvState, "待入库");
                    helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.color_ffb432));
                    helper.setGone(R.id.tvStorage, true);
                    helper.setGone(R.id.tvEdit, true);
                    helper.setGone(R.id.tvClose, true);
                    break;
            }

            // The buttons are registered as child clicks on every list-mode row, even when hidden,
            // so the host's item-child-click handler receives taps by view id.
            helper.addOnClickListener(R.id.tvStorage);
            helper.addOnClickListener(R.id.tvEdit);
            helper.addOnClickListener(R.id.tvClose);
        } else {
            // In supplier mode there is no action bar, the supplier header is shown, and the code
            // label is changed to the purchase-number title.
            helper.setGone(R.id.llBottom, false);
            helper.setGone(R.id.llSupplier, true);
            helper.setText(R.id.tvSupplierName, item.getSupplierName());//供应商名字
            helper.setGone(R.id.viewSupplier, true);
            helper.setText(R.id.tvTitleTag, "采购单号：");

            helper.setText(R.id.tv_MaterialName, item.getProductName());
            helper.setText(R.id.tvName, item.getSpecs());
            // Overwrites the purchaseAmount text set above with this product's totalPrice.
            helper.setText(R.id.tv_TotalMoney, "￥" + item.getTotalPrice());
            helper.setText(R.id.tv_MateialPrice, "￥" + item.getUnitPrice() + "/" + item.getProductUnit());



            // Html.fromHtml renders the font tag so only the stocked amount is coloured. For
            // example, quantity 10, unit kg and hasStock 4 show as "10kg / 入库：4kg" with the 4
            // highlighted.
            helper.setText(R.id.tv_Count, Html.fromHtml(item.getQuantity() + item.getProductUnit()
                    + " / 入库：<font color='#f75d39'>" + item.getHasStock() + "</font>" + item.getProductUnit()));


            // Only status 1 (not stocked) and status 2 (stocked) set a label here; any other value
            // keeps the recycled text.
            switch (item.getStatus()) {
                case 2:
                    helper.setText(R.id.tvState, "已入库");
                    helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.colorAccent));
                    break;

                case 1:
                    helper.setText(R.id.tvState, "未入库");
                    helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.color_ffb432));
                    break;
            }
        }
    }
}
