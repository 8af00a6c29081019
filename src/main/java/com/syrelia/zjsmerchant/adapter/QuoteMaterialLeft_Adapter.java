/*
 * Draws the material-name column of a quote table. Position 0 is a bold grey "材料名称" header whose
 * bean is never shown, and every later position shows its material name in normal weight. Colour
 * and typeface are set in both branches because the same holder may be reused for a header or body
 * row.
 */
package com.syrelia.zjsmerchant.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialBean;

public class QuoteMaterialLeft_Adapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {
    public QuoteMaterialLeft_Adapter() {
        super(R.layout.item_quote_material_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialBean item) {
        // The header is chosen by layout position, so the bean at index 0 is only a placeholder
        // for the header row.
        if (helper.getLayoutPosition() == 0) {

            helper.setText(R.id.tv_MaterialName, "材料名称");

            helper.setTextColor(R.id.tv_MaterialName, mContext.getResources().getColor(R.color.color_tv_second_909090));

            ((TextView) helper.getView(R.id.tv_MaterialName)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {

            helper.setTextColor(R.id.tv_MaterialName, mContext.getResources().getColor(R.color.color_tv_main_090909));

            helper.setText(R.id.tv_MaterialName, item.getMaterialName());

            ((TextView) helper.getView(R.id.tv_MaterialName)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Registered on every row, including the header, so the host's child-click handler must
        // skip position 0 itself if the header should not react.
        helper.addOnClickListener(R.id.tv_MaterialName);

    }
}
