/*
 * Binds one row per spec value with stock, safety-stock and price fields, writing every edit
 * straight back to the matching bean in the adapter's data so the list holds what was typed.
 * Because rows are recycled, each field keeps its current TextWatcher in its view tag; convert
 * removes the old watcher, sets the text, then adds a new one, so watchers do not pile up and
 * setText does not trigger a write.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.PublishProductBean.SpecsBean;

import java.util.List;

public class ClassfySpecifitionsPriceReserve_Adapter extends BaseQuickAdapter<SpecsBean, BaseViewHolder> {


    public ClassfySpecifitionsPriceReserve_Adapter(List<SpecsBean> list) {
        super(R.layout.item_addproduct_specifitionspricereserve, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SpecsBean bean) {
        holder.setText(R.id.tvTitle, bean.getAttributeValue());
        // Detaches the watcher from the previous bind so the setText below does not fire it and
        // listeners do not stack on the recycled view.
        if (holder.getView(R.id.etReserve).getTag() != null && holder.getView(R.id.etReserve).getTag() instanceof TextWatcher) {
            ((EditText) holder.getView(R.id.etReserve)).removeTextChangedListener((TextWatcher) holder.getView(R.id.etReserve).getTag());
        }
        // Null or empty stock shows an empty field.
        holder.setText(R.id.etReserve, TextUtils.isEmpty(bean.getStock()) ? "" : bean.getStock());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Looks the bean up by the holder's layout position at edit time instead of
                // capturing bean, and stores the field text, empty when cleared.
                getData().get(holder.getLayoutPosition()).setStock(TextUtils.isEmpty(((EditText) holder.getView(R.id.etReserve)).getText().toString()) ? "" : ((EditText) holder.getView(R.id.etReserve)).getText().toString());
            }
        };
        ((EditText) holder.getView(R.id.etReserve)).addTextChangedListener(textWatcher);
        // The tag is how the next convert finds and removes this watcher.
        holder.getView(R.id.etReserve).setTag(textWatcher);

        // Safety stock repeats the same remove, set, re-add order; the fields differ only in view
        // id and setter.
        if (holder.getView(R.id.etSafeReserve).getTag() != null && holder.getView(R.id.etSafeReserve).getTag() instanceof TextWatcher) {
            ((EditText) holder.getView(R.id.etSafeReserve)).removeTextChangedListener((TextWatcher) holder.getView(R.id.etSafeReserve).getTag());
        }
        holder.setText(R.id.etSafeReserve, TextUtils.isEmpty(bean.getSafeStock())?"":bean.getSafeStock());
        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData().get(holder.getLayoutPosition()).setSafeStock(TextUtils.isEmpty(((EditText) holder.getView(R.id.etSafeReserve)).getText().toString()) ? "" : ((EditText) holder.getView(R.id.etSafeReserve)).getText().toString());
            }
        };
        ((EditText) holder.getView(R.id.etSafeReserve)).addTextChangedListener(textWatcher1);
        holder.getView(R.id.etSafeReserve).setTag(textWatcher1);

        // Price follows the same order; values stay strings, so no numeric check happens here.
        if (holder.getView(R.id.etPrice).getTag() != null && holder.getView(R.id.etPrice).getTag() instanceof TextWatcher) {
            ((EditText) holder.getView(R.id.etPrice)).removeTextChangedListener((TextWatcher) holder.getView(R.id.etPrice).getTag());
        }
        holder.setText(R.id.etPrice, TextUtils.isEmpty(bean.getPrice()) ? "" : bean.getPrice());
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData().get(holder.getLayoutPosition()).setPrice(TextUtils.isEmpty(((EditText) holder.getView(R.id.etPrice)).getText().toString()) ? "" : ((EditText) holder.getView(R.id.etPrice)).getText().toString());
            }
        };
        ((EditText) holder.getView(R.id.etPrice)).addTextChangedListener(textWatcher2);
        holder.getView(R.id.etPrice).setTag(textWatcher2);

    }
}
