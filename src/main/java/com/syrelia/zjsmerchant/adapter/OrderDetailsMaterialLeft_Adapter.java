/*
 * Binds the fixed left column of a material table, showing index and material name. Row 0 is a
 * header: its item is ignored and it shows bold grey column titles, so the first data element only
 * fills the header slot. Data rows show their position as the index, and name taps reach the
 * item-child click listener.
 */
package com.syrelia.zjsmerchant.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialBean;

public class OrderDetailsMaterialLeft_Adapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {
    public OrderDetailsMaterialLeft_Adapter() {
        super(R.layout.item_quote_material_left);
    }

    boolean indexShown = false;

    public void showIndex() {
        this.indexShown = true;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MaterialBean item) {
        // Both branches set colour and typeface because holders are recycled between header and
        // data rows.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setText(R.id.tv_MaterialName, "材料名称");
            baseViewHolder.setTextColor(R.id.tv_MaterialName, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tv_MaterialName)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            baseViewHolder.setText(R.id.tv_Num, "序号");
            baseViewHolder.setTextColor(R.id.tv_Num, mContext.getResources().getColor(R.color.color_tv_second_909090));
            ((TextView) baseViewHolder.getView(R.id.tv_Num)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            // Position doubles as the row number: position 1 shows "1" because the header takes
            // position 0.
            baseViewHolder.setText(R.id.tv_Num, "" + (baseViewHolder.getLayoutPosition()));
            baseViewHolder.setTextColor(R.id.tv_Num, mContext.getResources().getColor(R.color.color_tv_main_090909));
            ((TextView) baseViewHolder.getView(R.id.tv_Num)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            baseViewHolder.setTextColor(R.id.tv_MaterialName, mContext.getResources().getColor(R.color.color_tv_main_090909));
            baseViewHolder.setText(R.id.tv_MaterialName, item.getMaterialName());
            ((TextView) baseViewHolder.getView(R.id.tv_MaterialName)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Taps on the header's name cell are reported as well.
        baseViewHolder.addOnClickListener(R.id.tv_MaterialName);

        // showIndex only sets the flag and nothing clears it. Rows already bound change only when
        // they are bound again.
        if (indexShown) {
            // True in setGone makes the index column and its divider visible.
            baseViewHolder.setGone(R.id.tv_Num, true);
            baseViewHolder.setGone(R.id.line, true);
        }
    }
}
