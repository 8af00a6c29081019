/*
 * Edits a product spec's list of values: each existing value shows as a read-only blue chip with a
 * delete icon, and setNewData appends one empty SpecsBean so the last row is an editable input.
 * Pressing Done in that input, or leaving it with non-empty text, passes the text and position to
 * OnValueConfirmListener, which is left to add the value. Chip and delete taps go to the child
 * click listener.
 */
package com.syrelia.zjsmerchant.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.PublishProductBean.SpecsBean;

import java.util.List;

public class ClassfySpecifitionsValues_Adapter extends BaseQuickAdapter<SpecsBean, BaseViewHolder> {
    /**
     * Reassigned whenever the last row is bound; its listeners read the text through this field.
     */
    EditText lastEditText;
    OnValueConfirmListener listener;

    public ClassfySpecifitionsValues_Adapter(List<SpecsBean> list, OnValueConfirmListener listener) {
        super(R.layout.item_addproduct_specifitions_values, list);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, SpecsBean bean) {
        // Each bind clears the bean's id, so any id a value had is gone once it is shown.
        getData().get(holder.getLayoutPosition()).setId(null);
        holder.setText(R.id.etTitle, bean.getAttributeValue());
        // Only rows before the last show the delete icon.
        holder.setGone(R.id.ivDelete, holder.getLayoutPosition() == getData().size() - 1 ? false : true);
        if (holder.getLayoutPosition() == getData().size() - 1) {
            lastEditText = holder.getView(R.id.etTitle);
            lastEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Done confirms even empty text, while the focus path below ignores empty
                        // text.
                        listener.onValueConfirmed(lastEditText.getText().toString(), holder.getLayoutPosition());
                        return true;
                    }
                    return false;
                }
            });
            lastEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(lastEditText.getText().toString())) {
                            listener.onValueConfirmed(lastEditText.getText().toString(), holder.getLayoutPosition());
                        }
                    }
                }
            });
            holder.setBackgroundRes(R.id.etTitle, R.drawable.shape_bg_specification_border_gry);
            holder.setTextColor(R.id.etTitle, mContext.getResources().getColor(R.color.color_5f5f5f));
            setEditable(lastEditText, true);
        } else {
            setEditable((EditText) holder.getView(R.id.etTitle), false);
            holder.setTextColor(R.id.etTitle, mContext.getResources().getColor(R.color.colorWhite));
            holder.setBackgroundRes(R.id.etTitle, R.drawable.shape_bg_specification_blue);
        }
        holder.addOnClickListener(R.id.etTitle);
        holder.addOnClickListener(R.id.ivDelete);
    }

    @Override
    public void setNewData(@Nullable List<SpecsBean> data) {
        // Changes the passed list in place; example: two values become three rows, the last one
        // blank and editable.
        data.add(new SpecsBean("", "", "", ""));
        super.setNewData(data);
    }

    /**
     * Switches focus and cursor on or off together and moves the caret to the end of the text.
     */
    public void setEditable(EditText textView, boolean editable) {
        textView.setFocusable(editable);
        textView.setFocusableInTouchMode(editable);
        textView.setCursorVisible(editable);
        textView.setSelection(textView.getText().toString().length());
    }

    public interface OnValueConfirmListener {
        void onValueConfirmed(String value, int pos);
    }
}
