/*
 * Fills the custom layout of the purchase product editor for one row. It shows the row's name,
 * specs and unit, prefills quantity, price and rate, and publishes the layout's inputs and labels
 * into NewPurchaseActivity fields. AmountTextWatcher recomputes from those fields and
 * ConfirmClickListener writes back from them, so customLayout must run before either is used. The
 * finish and cancel buttons are wired to those listeners using this binder.
 */
package com.syrelia.zjsmerchant.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.syrelia.zjsmerchant.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.CustomListener;

class ProductEditDialogBinder implements CustomListener {
    final NewPurchaseActivity activity;
    /**
     * Index into productAdapter used for both the prefill and the later write-back, so the row is
     * expected to stay at this index while the editor is open.
     */
    final int position;

    @Override
    public void customLayout(View v) {
        final TextView tv_finish =  v.findViewById(R.id.tv_finish);
        TextView iv_cancel =  v.findViewById(R.id.iv_cancel);
        TextView tvTitle =  v.findViewById(R.id.tvTitle);
        Typeface fontBold = Typeface.defaultFromStyle(Typeface.BOLD);
        tvTitle.setTypeface(fontBold);
        // Sizes are converted from mm to px with AutoSizeUtils: 28 for both buttons and 30 for the
        // title.
        tv_finish.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(activity, 28));
        iv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(activity, 28));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(activity, 30));

        //商品信息
        ((TextView)v.findViewById(R.id.tvProductName)).setText(activity.productAdapter.getItem(position).getMaterialName());
        ((TextView)v.findViewById(R.id.tvSpecification)).setText(activity.productAdapter.getItem(position).getMaterialSpecs());
        ((TextView)v.findViewById(R.id.tvUnit)).setText(activity.productAdapter.getItem(position).getMaterialUnit());
        //数量
        activity.quantityInput = v.findViewById(R.id.etCount);
        // Null row values show as empty fields, which ConfirmClickListener will reject for
        // quantity and price.
        activity.quantityInput.setText(activity.productAdapter.getItem(position).getQuantity()==null?"":String.valueOf(activity.productAdapter.getItem(position).getQuantity()));
        //单价
        activity.unitPriceInput = v.findViewById(R.id.etUnitPrice);
        activity.unitPriceInput.setText(activity.productAdapter.getItem(position).getUnitPrice()==null?"":String.valueOf(activity.productAdapter.getItem(position).getUnitPrice()));
        //税率
        activity.taxRateInput = v.findViewById(R.id.etTaxRate);
        activity.taxRateInput.setText(activity.productAdapter.getItem(position).getTaxRate()!=null?String.valueOf(activity.productAdapter.getItem(position).getTaxRate()):"");

        // Watchers are added after prefilling, so those setText calls trigger no recalculation
        // before taxAmountView and totalMoneyView are assigned below. Each field gets its own
        // watcher instance.
        activity.quantityInput.addTextChangedListener(activity.new AmountTextWatcher());
        activity.unitPriceInput.addTextChangedListener(activity.new AmountTextWatcher());
        activity.taxRateInput.addTextChangedListener(activity.new AmountTextWatcher());

        activity.taxAmountView = v.findViewById(R.id.tvTax);
        activity.totalMoneyView = v.findViewById(R.id.tvTotalMoney);

        tv_finish.setOnClickListener(new ConfirmClickListener(this));
        iv_cancel.setOnClickListener(new CancelClickListener(this));
    }

    ProductEditDialogBinder(NewPurchaseActivity newPurchaseActivity, int position) {
        super();
        this.activity = newPurchaseActivity;
        this.position = position;
    }
}
