/*
 * Fills the shared picker layout for a normal order line with the tapped row's details and
 * prefills quantity, unit price and tax rate. It publishes the three inputs and the tax and total
 * views on the host, where TaxTextWatcher recomputes them and ProductConfirmListener reads them.
 * The host and position it keeps let those listeners reach the same row and pickerView. Unlike the
 * adjustment variant, it does not change which sections of the layout are visible.
 */
package com.syrelia.zjsmerchant.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrelia.zjsmerchant.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.CustomListener;

class ProductPickerListener implements CustomListener {
    final ChooseRelateProductSearchActivity host;
    final int position;

    ProductPickerListener(ChooseRelateProductSearchActivity host, int position) {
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

        // Sizes are given in AutoSize mm units and converted to pixels, hence COMPLEX_UNIT_PX.
        finishView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(host, 28));
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(host, 28));
        tvTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(host, 30));//大字

        TextView tvProductName = (TextView) v.findViewById(R.id.tvProductName);
        tvProductName.setText(host.adapter.getItem(position).getName());//名称
        TextView tvSpecification = (TextView) v.findViewById(R.id.tvSpecification);
        tvSpecification.setText(host.adapter.getItem(position).getSpecsName());//规格名称
        TextView tvSpecificationValue = (TextView) v.findViewById(R.id.tvSpecificationValue);
        tvSpecificationValue.setText(host.adapter.getItem(position).getSpecsValue());//规格值

        TextView tvUnit = (TextView) v.findViewById(R.id.tvUnit);
        tvUnit.setText(host.adapter.getItem(position).getUnit());//单位

        host.quantityInput = (EditText) v.findViewById(R.id.etCount);
        // A row that already has a quantity reopens with it; otherwise the field starts empty.
        host.quantityInput.setText(TextUtils.isEmpty(host.adapter.getItem(position).getQuantity()) ? "" : String.valueOf(host.adapter.getItem(position).getQuantity()));//数量

        host.unitPriceInput = (EditText) v.findViewById(R.id.etUnitPrice);
        // A null unit price gives an empty field; otherwise String.valueOf is shown, so a row
        // deselected earlier, whose price was reset to 0.0, shows 0.0.
        host.unitPriceInput.setText(host.adapter.getItem(position).getUnitPrice() == null ? "" : String.valueOf(host.adapter.getItem(position).getUnitPrice()));//单价

        host.taxRateInput = (EditText) v.findViewById(R.id.etTaxRate);
        host.taxRateInput.setText(!TextUtils.isEmpty(host.adapter.getItem(position).getTaxRate()) ? host.adapter.getItem(position).getTaxRate() : "");//税率

        // Watchers are added after prefilling, so the prefilled values trigger no computation and
        // total and tax are first worked out on the user's next edit. Each input gets its own
        // watcher instance.
        host.quantityInput.addTextChangedListener(host.new TaxTextWatcher());//数量
        host.unitPriceInput.addTextChangedListener(host.new TaxTextWatcher());//单价
        host.taxRateInput.addTextChangedListener(host.new TaxTextWatcher());//税率

        // Assigned after the watchers are added; the watchers only fire on later edits, after
        // customLayout has returned and these views are set.
        host.taxView = (TextView) v.findViewById(R.id.tvTax);
        host.totalView = (TextView) v.findViewById(R.id.tvTotalMoney);

        //完成
        finishView.setOnClickListener(new ProductConfirmListener(this));

        //取消
        cancelView.setOnClickListener(new ProductCancelListener(this));
    }
}
