/*
 * Binds the right side of the same material table in seven columns: brand, unit, quantity, unit
 * price, tax rate, material total and tax. Row 0 is a header whose item is ignored and whose cells
 * get fixed titles in bold. Every other row shows its item's values in normal weight.
 * setTaxesShown toggles the tax column and its divider, taking effect on rows bound after the
 * call.
 */
package com.syrelia.zjsmerchant.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialBean;

public class OrderDetailsMaterialright_Adapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {

    /**
     * No data list is passed here; rows come from data set later through the base adapter.
     */
    public OrderDetailsMaterialright_Adapter() {
        super(R.layout.item_quote_material_right);
    }

    /**
     * False by default, so the tax column starts hidden.
     */
    boolean taxesShown;

    /**
     * Changes only the flag; rows already on screen update when they are bound again, for example
     * after notifyDataSetChanged.
     */
    public void setTaxesShown(boolean taxesShown) {
        this.taxesShown = taxesShown;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MaterialBean item) {
        // Position 0 gets header titles whatever its item is, so the first element of the data is
        // never displayed and the header lines up with the left adapter's header row.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setText(R.id.tvBrand, "品牌");
            baseViewHolder.setTextColor(R.id.tvBrand, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvBrand)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            baseViewHolder.setText(R.id.tvUnit, "单位");
            baseViewHolder.setTextColor(R.id.tvUnit, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvUnit)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            baseViewHolder.setText(R.id.tvCount, "数量");
            baseViewHolder.setTextColor(R.id.tvCount, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvCount)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            baseViewHolder.setText(R.id.tvPrice, "单价(元)");
            baseViewHolder.setTextColor(R.id.tvPrice, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvPrice)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            baseViewHolder.setText(R.id.tvTaxRate, "税率");
            baseViewHolder.setTextColor(R.id.tvTaxRate, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvTaxRate)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            baseViewHolder.setText(R.id.tvTotalPrice, "材料款(元)");
            baseViewHolder.setTextColor(R.id.tvTotalPrice, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvTotalPrice)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            baseViewHolder.setText(R.id.tvTaxes, "税金");
            baseViewHolder.setTextColor(R.id.tvTaxes, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvTaxes)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Data rows reset the typeface to NORMAL, because a recycled header holder would
            // otherwise keep its bold text.
            baseViewHolder.setText(R.id.tvBrand, item.getMaterialBrand());
            baseViewHolder.setTextColor(R.id.tvBrand, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvBrand)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            baseViewHolder.setText(R.id.tvUnit, item.getMaterialUnit());
            baseViewHolder.setTextColor(R.id.tvUnit, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvUnit)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            baseViewHolder.setText(R.id.tvCount, item.getQuantity());
            baseViewHolder.setTextColor(R.id.tvCount, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvCount)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // Unit price, total and taxes are joined with "" to turn them into text before
            // setText.
            baseViewHolder.setText(R.id.tvPrice, item.getUnitPrice() + "");
            baseViewHolder.setTextColor(R.id.tvPrice, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvPrice)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // A tax rate of 13 shows as "13%".
            baseViewHolder.setText(R.id.tvTaxRate, item.getTaxRate() + "%");
            baseViewHolder.setTextColor(R.id.tvTaxRate, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvTaxRate)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            baseViewHolder.setText(R.id.tvTotalPrice, item.getTotalPrice() + "");
            baseViewHolder.setTextColor(R.id.tvTotalPrice, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvTotalPrice)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            baseViewHolder.setText(R.id.tvTaxes, item.getTaxes() + "");
            baseViewHolder.setTextColor(R.id.tvTaxes, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tvTaxes)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Both branches set both views, so a recycled row never keeps the visibility of its
        // previous bind; true shows the tax cell and divider, and false makes them GONE.
        if (taxesShown) {
            baseViewHolder.setGone(R.id.tvTaxes, true);
            baseViewHolder.setGone(R.id.line, true);
        } else {
            baseViewHolder.setGone(R.id.tvTaxes, false);
            baseViewHolder.setGone(R.id.line, false);
        }
    }
}
