/*
 * Edits a product's custom attributes as rows of name and value fields, writing every change
 * straight back into the bean at that row. Each field keeps its current watcher in its tag, so a
 * rebind removes the old one, loads the bean's text and attaches a fresh watcher. Filling in the
 * last row's value appends a new empty row, growing the list to at most five rows this way. Delete
 * taps go to the adapter's child-click listener.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.PublishProductBean;

/**
 * 自定义属性适配器
 */
public class CustomAttributes_Adapter extends BaseQuickAdapter<PublishProductBean.MustAttributeBean, BaseViewHolder> {
    public CustomAttributes_Adapter() {
        super(R.layout.item_customattributes);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublishProductBean.MustAttributeBean item) {


        //防止复用
        if (holder.getView(R.id.etAttributeName).getTag() != null) {
            // A recycled holder keeps its previous watcher; removing it before setText stops it
            // firing on the new row's text and stops watchers piling up on one field.
            if (holder.getView(R.id.etAttributeName).getTag() instanceof TextWatcher) {
                ((EditText) holder.getView(R.id.etAttributeName)).removeTextChangedListener(((TextWatcher) holder.getView(R.id.etAttributeName).getTag()));
            }
        }

        // A null or empty key shows as an empty field.
        holder.setText(R.id.etAttributeName, TextUtils.isEmpty(item.getKey()) ? "" : item.getKey());
        TextWatcher etAttributeNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is stored as "", so after an edit the key is never null.
                getData().get(holder.getLayoutPosition()).setKey(TextUtils.isEmpty(((EditText) holder.getView(R.id.etAttributeName)).getText().toString()) ? "" : ((EditText) holder.getView(R.id.etAttributeName)).getText().toString());
            }
        };
        ((EditText) holder.getView(R.id.etAttributeName)).addTextChangedListener(etAttributeNameWatcher);
        holder.getView(R.id.etAttributeName).setTag(etAttributeNameWatcher);


        //防止复用
        if (holder.getView(R.id.etAttributeValue).getTag() != null) {
            if (holder.getView(R.id.etAttributeValue).getTag() instanceof TextWatcher) {
                ((EditText) holder.getView(R.id.etAttributeValue)).removeTextChangedListener(((TextWatcher) holder.getView(R.id.etAttributeValue).getTag()));
            }
        }
        holder.setText(R.id.etAttributeValue, TextUtils.isEmpty(item.getValue()) ? "" : item.getValue());
        TextWatcher etAttributeValueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData().get(holder.getLayoutPosition()).setValue(TextUtils.isEmpty(((EditText) holder.getView(R.id.etAttributeValue)).getText().toString()) ? "" : ((EditText) holder.getView(R.id.etAttributeValue)).getText().toString());
                // The value is saved first; a new row is then added only for non-empty text in the
                // last row. Example: with 4 rows, typing in row 4's value adds a fifth, and typing
                // in the fifth adds nothing.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                if (holder.getLayoutPosition() != mData.size() - 1) {
                    return;
                }
                if (getData().size() < 5) {
                    //需要添加新的item 属性名称为空 属性值为空
                    mData.add(new PublishProductBean.MustAttributeBean("", ""));
                    // Notifying the insert makes the new row bind and get its own watchers.
                    notifyItemInserted(mData.size() - 1);
                }

            }
        };
        ((EditText) holder.getView(R.id.etAttributeValue)).addTextChangedListener(etAttributeValueWatcher);
        holder.getView(R.id.etAttributeValue).setTag(etAttributeValueWatcher);


        // The adapter removes nothing itself; the child-click listener receives the tap.
        holder.addOnClickListener(R.id.iftDelete);

    }
}
