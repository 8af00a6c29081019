/*
 * Checks the quantity and unit price typed in the product picker, then copies them with the tax
 * rate, computed tax and total onto the tapped row and adds that row to the host's selection. It
 * reads the inputs and views that ProductPickerListener published on the host, so that picker's
 * customLayout must have run first. A failed check leaves the row unselected and the picker open.
 */
package com.syrelia.zjsmerchant.activity;

import android.text.TextUtils;
import android.view.View;

import com.syrelia.zjsmerchant.utils.ToastUtils;

class ProductConfirmListener implements View.OnClickListener {
    final ProductPickerListener picker;

    ProductConfirmListener(ProductPickerListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure: quantity, then unit price, then
        // whether the price parses.
        if (TextUtils.isEmpty(picker.host.quantityInput.getText().toString())) {
            ToastUtils.show("请输入数量");
            return;
        }

        if (TextUtils.isEmpty(picker.host.unitPriceInput.getText().toString())) {
            ToastUtils.show("请输入单价");
            return;
        }

        double unitPrice;
        try {
            // For example 12.5 parses to 12.5, while text that isn't a number shows the price
            // prompt and returns with the row untouched.
            unitPrice = Double.parseDouble(picker.host.unitPriceInput.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.show("请输入单价");
            return;
        }

        picker.host.adapter.getItem(picker.position).setProductName(picker.host.adapter.getItem(picker.position).getName());//商品名称
        picker.host.adapter.getItem(picker.position).setMaterialName(picker.host.adapter.getItem(picker.position).getName());//物料名称
        picker.host.adapter.getItem(picker.position).setMaterialSpecs(picker.host.adapter.getItem(picker.position).getSpecsName() + ":" + picker.host.adapter.getItem(picker.position).getSpecsValue());//物料规格
        picker.host.adapter.getItem(picker.position).setSpecs(picker.host.adapter.getItem(picker.position).getSpecsName() + ":" + picker.host.adapter.getItem(picker.position).getSpecsValue());//商品规格
        picker.host.adapter.getItem(picker.position).setMaterialUnit(picker.host.adapter.getItem(picker.position).getUnit());//物料单位
        picker.host.adapter.getItem(picker.position).setProductUnit(picker.host.adapter.getItem(picker.position).getUnit());//商品单位
        // Quantity and tax rate are stored as the raw input text, unlike the unit price, which is
        // stored as the parsed double.
        picker.host.adapter.getItem(picker.position).setQuantity(picker.host.quantityInput.getText().toString());//数量
        // Unit price was parsed above, before the row is changed.
        picker.host.adapter.getItem(picker.position).setUnitPrice(unitPrice);//单价
        picker.host.adapter.getItem(picker.position).setTaxRate(picker.host.taxRateInput.getText().toString());//税率
        // Tax and total are copied as text from the views that TaxTextWatcher fills; they are not
        // recomputed here.
        picker.host.adapter.getItem(picker.position).setTaxes(picker.host.taxView.getText().toString());//税额
        picker.host.adapter.getItem(picker.position).setTotalPrice(picker.host.totalView.getText().toString());//小计
        picker.host.adapter.getItem(picker.position).setMultipleSelection(true);
        picker.host.adapter.notifyItemChanged(picker.position);
        // Adds the adapter's row object itself to selectedList, so later changes to the row also
        // show in the selection.
        picker.host.selectedList.add(picker.host.adapter.getItem(picker.position));
        picker.host.updateSubmitButton();

        picker.host.hideKeyboard();
        picker.host.pickerView.dismiss();
    }
}
