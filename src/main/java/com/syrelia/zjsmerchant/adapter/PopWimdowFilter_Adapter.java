/*
 * Binds a single-choice list of filter labels in a popup. The row at selectedPosition gets an icon
 * and accent colour, and every other row is plain.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;

import java.util.List;

public class PopWimdowFilter_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Row 4 starts marked; a position outside the list marks no row.
     */
    int selectedPosition = 4;

    public PopWimdowFilter_Adapter(List<String> data) {
        super(R.layout.item_popwindo_filter, data);
    }

    /**
     * Updates only the field; rows show the change when rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String item) {
        viewHolder.setText(R.id.tvSort, item);

        if (selectedPosition == viewHolder.getLayoutPosition()) {
            viewHolder.setGone(R.id.iftSort, true);
            viewHolder.setTextColor(R.id.tvSort, mContext.getResources().getColor(R.color.colorAccent));
        } else {
            viewHolder.setGone(R.id.iftSort, false);
            viewHolder.setTextColor(R.id.tvSort, mContext.getResources().getColor(R.color.color_grey_5f5f5f));
        }
    }
}
