/*
 * Fills the product editor picker for one adapter row: it styles the header, shows the row's name,
 * specification and unit, and preloads count, unit price and tax rate from the item. It hands the
 * editors and the tax and total views to the activity's package fields, and attaches an
 * AmountTextWatcher to each editor so that edits recompute tax and total. The finish and cancel
 * buttons get listeners that keep a reference to this instance.
 */
package com.syrelia.zjsmerchant.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrelia.zjsmerchant.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.CustomListener;

/**
 * 商品信息编辑配置
 *
 */

class ProductEditLayout implements CustomListener {

    /**
     * Kept so that the button listeners can reach the activity's editor fields and the row through
     * this object; the position stays fixed for the life of the editor.
     */
    final NewSalesSlipActivity salesActivity;
    final int position;

    ProductEditLayout(NewSalesSlipActivity salesSlipActivity, int position) {
        this.salesActivity = salesSlipActivity;
        this.position = position;
    }

    @Override
    public void customLayout(View v) {
        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Header sizes are set in pixels converted from mm units: 28 for both buttons and 30 for
        // the title.
        tv_finish.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(salesActivity, 28));
        iv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(salesActivity, 28));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(salesActivity, 30));

        TextView tvProductName = (TextView) v.findViewById(R.id.tvProductName);
        tvProductName.setText(salesActivity.productAdapter.getItem(position).getMaterialName());
        TextView tvSpecification = (TextView) v.findViewById(R.id.tvSpecification);
        tvSpecification.setText(salesActivity.productAdapter.getItem(position).getMaterialSpecs());
        TextView tvUnit = (TextView) v.findViewById(R.id.tvUnit);
        tvUnit.setText(salesActivity.productAdapter.getItem(position).getMaterialUnit());
        // Replaces the activity's references each time an editor opens, so they always point at
        // the views of the current editor.
        salesActivity.etCount = (EditText) v.findViewById(R.id.etCount);
        salesActivity.etCount.setText(String.valueOf(salesActivity.productAdapter.getItem(position).getQuantity()));
        salesActivity.etUnitPrice = (EditText) v.findViewById(R.id.etUnitPrice);
        salesActivity.etUnitPrice.setText(String.valueOf(salesActivity.productAdapter.getItem(position).getUnitPrice()));
        salesActivity.etTaxRate = (EditText) v.findViewById(R.id.etTaxRate);
        salesActivity.etTaxRate.setText(String.valueOf(salesActivity.productAdapter.getItem(position).getTaxRate()));
        // The watchers are attached after the fields are filled in, so tax and total are not
        // computed until the user first edits a field.
        salesActivity.etCount.addTextChangedListener(salesActivity.new AmountTextWatcher());
        salesActivity.etUnitPrice.addTextChangedListener(salesActivity.new AmountTextWatcher());
        salesActivity.etTaxRate.addTextChangedListener(salesActivity.new AmountTextWatcher());
        salesActivity.tvTax = (TextView) v.findViewById(R.id.tvTax);
        salesActivity.tvTotalMoney = (TextView) v.findViewById(R.id.tvTotalMoney);
        tv_finish.setOnClickListener(new ConfirmClickListener(this));

        iv_cancel.setOnClickListener(new CancelClickListener(this));
    }
}
