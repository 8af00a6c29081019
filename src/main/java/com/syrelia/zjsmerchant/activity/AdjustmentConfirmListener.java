/*
 * Saves the difference quantity typed in the adjustment-sheet picker onto the tapped row and adds
 * that row to the host's selection. It reads the input that AdjustmentPickerListener stored in
 * host.differenceInput and the row at the picker's position, so it only works after customLayout
 * has run for the same picker.
 */
package com.syrelia.zjsmerchant.activity;

import android.text.TextUtils;
import android.view.View;

import com.syrelia.zjsmerchant.utils.ToastUtils;

class AdjustmentConfirmListener implements View.OnClickListener {
    final AdjustmentPickerListener picker;

    AdjustmentConfirmListener(AdjustmentPickerListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // An empty difference stops here with a prompt, leaving the row unselected and the picker
        // open.
        if (TextUtils.isEmpty(picker.host.differenceInput.getText().toString())) {
            ToastUtils.show("请输入差异数量");
            return;
        }

        picker.host.adapter.getItem(picker.position).setProductName(picker.host.adapter.getItem(picker.position).getName());//商品名称
        picker.host.adapter.getItem(picker.position).setMaterialName(picker.host.adapter.getItem(picker.position).getName());//物料名称
        // Specs are joined as name, colon, value; specs name Color and value Red give Color:Red.
        picker.host.adapter.getItem(picker.position).setMaterialSpecs(picker.host.adapter.getItem(picker.position).getSpecsName() + ":" + picker.host.adapter.getItem(picker.position).getSpecsValue());//物料规格
        picker.host.adapter.getItem(picker.position).setSpecs(picker.host.adapter.getItem(picker.position).getSpecsName() + ":" + picker.host.adapter.getItem(picker.position).getSpecsValue());//商品规格
        picker.host.adapter.getItem(picker.position).setMaterialUnit(picker.host.adapter.getItem(picker.position).getUnit());//物料单位
        picker.host.adapter.getItem(picker.position).setProductUnit(picker.host.adapter.getItem(picker.position).getUnit());//商品单位
        // The quantity is kept as the raw input text; no unit price, tax rate, tax or total is set
        // on this path.
        picker.host.adapter.getItem(picker.position).setQuantity(picker.host.differenceInput.getText().toString());//数量
        picker.host.adapter.getItem(picker.position).setMultipleSelection(true);
        picker.host.adapter.notifyItemChanged(picker.position);
        // The row object returned by the adapter is itself added, so the adapter row and the
        // selectedList entry are the same object.
        picker.host.selectedList.add(picker.host.adapter.getItem(picker.position));
        picker.host.updateSubmitButton();

        picker.host.hideKeyboard();
        picker.host.pickerView.dismiss();
    }
}
