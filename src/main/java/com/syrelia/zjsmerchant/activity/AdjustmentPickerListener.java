/*
 * Fills the shared picker layout for an adjustment sheet with the tapped row's details and wires
 * its finish and cancel buttons. The host activity and row position are kept so that
 * AdjustmentConfirmListener and AdjustmentCancelListener, which receive this object, reach the
 * same row, the host's pickerView and the difference input. customLayout runs when the picker
 * builds its layout and publishes the difference EditText into host.differenceInput, which the
 * confirm listener later reads.
 */
package com.syrelia.zjsmerchant.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.zjsmerchant.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.CustomListener;

class AdjustmentPickerListener implements CustomListener {
    final ChooseRelateProductSearchActivity host;
    final int position;

    AdjustmentPickerListener(ChooseRelateProductSearchActivity host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void customLayout(View v) {
        TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
        TextView cancelView = (TextView) v.findViewById(R.id.iv_cancel);
        TextView tvTitleView = (TextView) v.findViewById(R.id.tvTitle);
        //粗体类型显示
        tvTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Sizes are given in AutoSize mm units and converted to pixels, which is why they are
        // passed with COMPLEX_UNIT_PX.
        finishView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(host, 28));
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(host, 28));
        tvTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(host, 30));//大字

        //商品信息不显示
        LinearLayout llProductMsg = (LinearLayout) v.findViewById(R.id.llProductMsg);
        // The layout holds both sections; this variant hides the regular product block and shows
        // the adjustment block.
        llProductMsg.setVisibility(View.GONE);
        LinearLayout llAdjustmentSheetProductMsg = (LinearLayout) v.findViewById(R.id.llAdjustmentSheetProductMsg);
        llAdjustmentSheetProductMsg.setVisibility(View.VISIBLE);

        TextView tvProductName = (TextView) v.findViewById(R.id.tvProductName);
        tvProductName.setText(host.adapter.getItem(position).getName());//名称
        TextView tvSpecification = (TextView) v.findViewById(R.id.tvSpecification);
        tvSpecification.setText(host.adapter.getItem(position).getSpecsName());//规格名称
        TextView tvSpecificationValue = (TextView) v.findViewById(R.id.tvSpecificationValue);
        tvSpecificationValue.setText(host.adapter.getItem(position).getSpecsValue());//规格值

        TextView tvUnit = (TextView) v.findViewById(R.id.tvUnit);
        tvUnit.setText(host.adapter.getItem(position).getUnit());//单位

        TextView tvNowStock = (TextView) v.findViewById(R.id.tvNowStock);//库存
        // A null stock shows as empty text instead of the word null.
        tvNowStock.setText(host.adapter.getItem(position).getStock() == null ? "" : String.valueOf(host.adapter.getItem(position).getStock()));//库存

        host.differenceInput = (EditText) v.findViewById(R.id.etDifferenceConut);
        // A row that already carries a quantity opens with it prefilled; otherwise the field
        // starts empty.
        host.differenceInput.setText(!TextUtils.isEmpty(host.adapter.getItem(position).getQuantity()) ? String.valueOf(host.adapter.getItem(position).getQuantity()) : "");//数量

        //完成
        finishView.setOnClickListener(new AdjustmentConfirmListener(this));

        //取消
        cancelView.setOnClickListener(new AdjustmentCancelListener(this));
    }
}
