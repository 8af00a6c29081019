/*
 * Draws the detail columns of a quote table: brand, unit, quantity, unit price, tax rate, material
 * amount and taxes. Position 0 is a bold header row of fixed labels, and every later position
 * shows its bean's values in normal weight. showTaxes decides on each bind whether the taxes
 * column and its divider exist. Changing showTaxes only affects rows bound afterwards, so existing
 * rows keep their old columns until they are rebound.
 */
package com.syrelia.zjsmerchant.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialBean;

public class QuoteMaterialright_Adapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {
    public QuoteMaterialright_Adapter() {
        super(R.layout.item_quote_material_right);
    }

    /**
     * Defaults to false, so the taxes column stays removed until setShowTaxes(true) is called.
     */
    boolean showTaxes;

    public void setShowTaxes(boolean showTaxes) {
        this.showTaxes = showTaxes;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialBean item) {
        // As in the name column, the bean at position 0 is ignored and only the header labels are
        // drawn.
        if (helper.getLayoutPosition() == 0) {

            helper.setText(R.id.tvBrand, "品牌");
            helper.setTextColor(R.id.tvBrand, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvBrand)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            helper.setText(R.id.tvUnit, "单位");
            helper.setTextColor(R.id.tvUnit, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvUnit)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            helper.setText(R.id.tvCount, "数量");
            helper.setTextColor(R.id.tvCount, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvCount)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            helper.setText(R.id.tvPrice, "单价(元)");
            helper.setTextColor(R.id.tvPrice, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvPrice)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            helper.setText(R.id.tvTaxRate, "税率");
            helper.setTextColor(R.id.tvTaxRate, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvTaxRate)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            helper.setText(R.id.tvTotalPrice, "材料款(元)");
            helper.setTextColor(R.id.tvTotalPrice, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvTotalPrice)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            helper.setText(R.id.tvTaxes, "税金");
            helper.setTextColor(R.id.tvTaxes, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvTaxes)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        } else {
            helper.setText(R.id.tvBrand, item.getMaterialBrand());
            // Body cells use the same grey as the header and differ only in weight, which is reset
            // to NORMAL because a recycled header holder may still be bold.
            helper.setTextColor(R.id.tvBrand, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvBrand)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            helper.setText(R.id.tvUnit, item.getMaterialUnit());
            helper.setTextColor(R.id.tvUnit, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvUnit)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            helper.setText(R.id.tvCount, item.getQuantity());
            helper.setTextColor(R.id.tvCount, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvCount)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            helper.setText(R.id.tvPrice, item.getUnitPrice() + "");
            helper.setTextColor(R.id.tvPrice, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvPrice)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // The rate is shown with a percent sign: a rate of 13 shows as "13%".
            helper.setText(R.id.tvTaxRate, item.getTaxRate() + "%");
            helper.setTextColor(R.id.tvTaxRate, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvTaxRate)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // Concatenation with "" uses Java's default number text, so a total of 50.0 shows as
            // "50.0", not "50.00".
            helper.setText(R.id.tvTotalPrice, item.getTotalPrice() + "");
            helper.setTextColor(R.id.tvTotalPrice, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvTotalPrice)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            helper.setText(R.id.tvTaxes, item.getTaxes() + "");
            helper.setTextColor(R.id.tvTaxes, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) helper.getView(R.id.tvTaxes)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }

        // setGone's flag means visible. When showTaxes is true the taxes column and its divider
        // are shown, and when false they are removed. It is applied to the header as well, so
        // every row keeps the same columns.
        if (showTaxes) {
            helper.setGone(R.id.tvTaxes, true);
            helper.setGone(R.id.line, true);
        } else {
            helper.setGone(R.id.tvTaxes, false);
            helper.setGone(R.id.line, false);
        }
    }
}
