/*
 * Backs an editable quote list: each MaterialBean row shows name, brand, quantity, remark and
 * unit, plus two inputs for unit price and tax rate. A TextWatcher on each input normalises the
 * typed number to at most two decimals with no stray leading zero. It writes the value into the
 * bean at the row's layout position and recomputes total = price × quantity and taxes = total ×
 * rate / 100, then notifies the OnDataChangedListener so the host can refresh sums. Each watcher
 * is stored in its EditText's tag and removed before the field is refilled on the next bind, so
 * refilling a recycled row never runs an old watcher against the wrong bean.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

/**
 * 报价列表
 */
public class QuoteMaterialDetails_Adapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {

    /**
     * Set at construction: values 1 and 3 show the tax-rate/price block, and any other value hides
     * it.
     */
    int viewMode;

    public QuoteMaterialDetails_Adapter(int viewMode) {
        super(R.layout.item_quoteematerialdetails);
        this.viewMode = viewMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialBean item) {
        helper.setText(R.id.tvMaterialName, item.getMaterialName());
        helper.setText(R.id.tvBrand, item.getMaterialBrand());
        // An empty quantity is displayed as "1", but the bean keeps its own value, and that value
        // is what the price watcher multiplies by.
        helper.setText(R.id.tvCount, TextUtils.isEmpty(item.getQuantity()) ? "1" : item.getQuantity());
        helper.setText(R.id.tvRemark, item.getRemark());
        helper.setText(R.id.tv_Unit, item.getMaterialUnit());
        if (viewMode == 3 || viewMode == 1) {
            helper.setGone(R.id.llTaxRatePrice, true);
        } else {
            helper.setGone(R.id.llTaxRatePrice, false);
        }


        // Removes the previous bind's price watcher first. Otherwise the setText below would fire
        // it and write this item's price into whichever bean it was bound to.
        if (helper.getView(R.id.etUnitPrice).getTag() != null && helper.getView(R.id.etUnitPrice).getTag() instanceof TextWatcher) {
            ((EditText) helper.getView(R.id.etUnitPrice)).removeTextChangedListener((TextWatcher) helper.getView(R.id.etUnitPrice).getTag());
        }
        // Fills the field while no watcher is attached, so binding does not change the bean or
        // notify the listener.
        helper.setText(R.id.etUnitPrice, item.getUnitPrice() == null ? "" : String.valueOf(item.getUnitPrice()));
        helper.setText(R.id.tvUnitPriceTotal, item.getTotalPrice() == null ? "" : String.valueOf(item.getTotalPrice()));
        // Price watcher: onTextChanged corrects the typed text, and afterTextChanged stores the
        // price and recomputes the total and taxes.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the dot: "12.345" becomes "12.34". The setText
                // re-enters this watcher with the shortened text, and the caret moves to the end.
                if (s.toString().contains(".")) {

                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {

                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);

                        helper.setText(R.id.etUnitPrice, s);

                        ((EditText) helper.getView(R.id.etUnitPrice)).setSelection(s.length());

                    }

                }

                // substring(0) is the whole trimmed text, so a lone "." becomes "0." with the
                // caret after the dot.
                if (s.toString().trim().substring(0).equals(".")) {

                    s = "0" + s;

                    helper.setText(R.id.etUnitPrice, s);

                    ((EditText) helper.getView(R.id.etUnitPrice)).setSelection(2);

                }


                // A leading zero may only be followed by a dot: typing "05" leaves just "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {

                    if (!s.toString().substring(1, 2).equals(".")) {

                        helper.setText(R.id.etUnitPrice, s.subSequence(0, 1));

                        ((EditText) helper.getView(R.id.etUnitPrice)).setSelection(1);

                    }

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

                // A cleared price stores unit price "0.00" and total 0 in the bean.
                if (TextUtils.isEmpty(s.toString())) {
                    helper.setText(R.id.tvUnitPriceTotal, "0.00");
                    getData().get(helper.getLayoutPosition()).setUnitPrice("0.00");
                    getData().get(helper.getLayoutPosition()).setTotalPrice(0D);
                } else {
                    // The total shown is AppUtils.multiplyDecimal(price, bean quantity), and the
                    // bean's totalPrice is parsed back from that displayed text so both agree.
                    getData().get(helper.getLayoutPosition()).setUnitPrice(((EditText) helper.getView(R.id.etUnitPrice)).getText().toString());
                    helper.setText(R.id.tvUnitPriceTotal, AppUtils.multiplyDecimal(((EditText) helper.getView(R.id.etUnitPrice)).getText().toString(), getData().get(helper.getLayoutPosition()).getQuantity()));
                    getData().get(helper.getLayoutPosition()).setTotalPrice(Double.parseDouble(((TextView) helper.getView(R.id.tvUnitPriceTotal)).getText().toString()));
                }
                // Taxes follow the new total, also when the price was cleared.
                String taxRateText = ((EditText) helper.getView(R.id.etTaxRate)).getText().toString();
                // Taxes are recomputed only when a rate is present: rate 13 and total 50 give 13 ×
                // 50 / 100 = 6.5.
                if (!TextUtils.isEmpty(taxRateText)) {
                    helper.setText(R.id.tvTaxRateTotal, AppUtils.divideDecimal(
                            AppUtils.multiplyDecimal(taxRateText, String.valueOf(getData().get(helper.getLayoutPosition()).getTotalPrice())), "100"));
                    getData().get(helper.getLayoutPosition()).setTaxes(Double.parseDouble(((TextView) helper.getView(R.id.tvTaxRateTotal)).getText().toString()));
                }
                // Fires after the bean is updated, so the listener reads current totals.
                if (dataChangedListener != null) {
                    dataChangedListener.onDataChanged();
                }
            }
        };
        ((EditText) helper.getView(R.id.etUnitPrice)).addTextChangedListener(textWatcher);
        // The tag holds this watcher so the next bind of this holder can detach it.
        helper.getView(R.id.etUnitPrice).setTag(textWatcher);


        // Same detach-before-refill step for the tax-rate field.
        if (helper.getView(R.id.etTaxRate).getTag() != null && helper.getView(R.id.etTaxRate).getTag() instanceof TextWatcher) {
            ((EditText) helper.getView(R.id.etTaxRate)).removeTextChangedListener((TextWatcher) helper.getView(R.id.etTaxRate).getTag());
        }

        helper.setText(R.id.etTaxRate, item.getTaxRate() == null ? "" : String.valueOf(item.getTaxRate()));
        helper.setText(R.id.tvTaxRateTotal, item.getTaxes() == null ? "" : String.valueOf(item.getTaxes()));
        TextWatcher textWatcher1 = new TextWatcher() {
            // Holds the field text from just before each change; the range check restores it when
            // input leaves 0–100.
            private String previousText = "0";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same two-decimal cut as the price field: "8.125" becomes "8.12".
                if (s.toString().contains(".")) {

                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {

                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);

                        helper.setText(R.id.etTaxRate, s);

                        ((EditText) helper.getView(R.id.etTaxRate)).setSelection(s.length());

                    }

                }

                // A lone "." becomes "0.".
                if (s.toString().trim().substring(0).equals(".")) {

                    s = "0" + s;

                    helper.setText(R.id.etTaxRate, s);

                    ((EditText) helper.getView(R.id.etTaxRate)).setSelection(2);

                }


                // "07" is cut to "0". The return skips the range check, since the setText already
                // re-ran this watcher on the corrected text.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {

                    if (!s.toString().substring(1, 2).equals(".")) {

                        helper.setText(R.id.etTaxRate, s.subSequence(0, 1));

                        ((EditText) helper.getView(R.id.etTaxRate)).setSelection(1);

                        return;

                    }

                }

                // 在这里检查输入是否在0~100范围内

                String input = s.toString();

                // Accepts only 0 ≤ rate < 100, so "100" is rejected. For example, typing a 5 after
                // "10" gives "105", which is reverted to "10" with a toast.
                if (!TextUtils.isEmpty(input) && (!(Double.parseDouble(input) >= 0) || !(Double.parseDouble(input) < 100))) {

                    // A local copy is used because setText re-enters beforeTextChanged, which
                    // overwrites previousText with the rejected text; the next line puts the valid
                    // value back.
                    String restoreText = previousText;

                    helper.setText(R.id.etTaxRate, restoreText); // 恢复上一次的有效输入

                    previousText = restoreText;

                    // A failure while placing the caret only prints the stack trace, so the toast
                    // is still shown.
                    try {

                        ((EditText) helper.getView(R.id.etTaxRate)).setSelection(TextUtils.isEmpty(previousText) ? 0 : previousText.length()); // 设置光标位置

                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                    ToastUtils.show("请输入范围在0-100之间的税率"); // 提示用户输入范围限制

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A rate typed while the bean's unit price is missing or not above zero is cleared
                // with a prompt to enter the price first. The clearing setText re-runs this
                // watcher, which zeroes the rate and taxes.
                if ((getData().get(helper.getLayoutPosition()).getUnitPrice() == null
                        || getData().get(helper.getLayoutPosition()).getUnitPrice() <= 0)
                        && !TextUtils.isEmpty(((EditText) helper.getView(R.id.etTaxRate)).getText().toString())) {
                    ToastUtils.show("请先填写单价");
                    helper.setText(R.id.etTaxRate, "");
                }

                // A cleared rate stores "0.00" and taxes 0.
                if (TextUtils.isEmpty(s.toString())) {
                    helper.setText(R.id.tvTaxRateTotal, "0.00");
                    getData().get(helper.getLayoutPosition()).setTaxRate("0.00");
                    getData().get(helper.getLayoutPosition()).setTaxes(0D);
                } else {
                    // Taxes use the bean's stored totalPrice: rate 9 and total 200 give 9 × 200 /
                    // 100 = 18. The value is parsed back from the displayed text, as for the
                    // total.
                    getData().get(helper.getLayoutPosition()).setTaxRate(((EditText) helper.getView(R.id.etTaxRate)).getText().toString());
                    helper.setText(R.id.tvTaxRateTotal
                            , AppUtils.divideDecimal(
                                    AppUtils.multiplyDecimal(((EditText) helper.getView(R.id.etTaxRate)).getText().toString()
                                            , String.valueOf(getData().get(helper.getLayoutPosition()).getTotalPrice())), "100"));

                    getData().get(helper.getLayoutPosition()).setTaxes(Double.parseDouble(((TextView) helper.getView(R.id.tvTaxRateTotal)).getText().toString()));
                }
                if (dataChangedListener != null) {
                    dataChangedListener.onDataChanged();
                }
            }
        };
        ((EditText) helper.getView(R.id.etTaxRate)).addTextChangedListener(textWatcher1);
        helper.getView(R.id.etTaxRate).setTag(textWatcher1);

    }

    /**
     * Optional; while null, edits update the beans without notifying anyone.
     */
    OnDataChangedListener dataChangedListener;

    public void setDataChangedListener(OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    /**
     * Called after every price or tax-rate edit has written its new values into the bean, and also
     * after a cleared field resets them.
     */
    public interface OnDataChangedListener {

        void onDataChanged();

    }

}
