/*
 * Binds product specification labels into a list where each row's title field shows the item's
 * text and the delete icon is always hidden. The last row is handled apart: the first time it is
 * bound, its EditText is kept in editText and gets a watcher that copies typed text back into the
 * data item at that row. setEditable later restyles and focuses only that field. Other rows are
 * blue with white text when chosen and grey-bordered otherwise. Taps on the title go to the
 * adapter's child-click listener.
 */
package com.syrelia.zjsmerchant.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.ClassFyIvAdTvBean;

import java.util.List;

/**
 * 商品规格适配器
 */
public class ClassfySpecifitions_Adapter extends BaseQuickAdapter<ClassFyIvAdTvBean, BaseViewHolder> {

    /**
     * Title field of the last row, captured on first bind; it stays null until the last row is
     * bound, and setEditable needs it non-null.
     */
    EditText editText;

    public ClassfySpecifitions_Adapter(List<ClassFyIvAdTvBean> data) {
        super(R.layout.item_addproduct_specifitions, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, ClassFyIvAdTvBean item) {
        holder.setText(R.id.etTitle, item.getTvSource());
        holder.setGone(R.id.ivDelete, false);
        if ((holder.getLayoutPosition() == getData().size() - 1)) {
            // The null check means only the first holder to reach the last position is captured,
            // so this path attaches one watcher.
            if (editText == null) {
                editText = holder.getView(R.id.etTitle);
                //监听输入 并同步到对应的数据项
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Reads the field rather than s and writes to the item at the holder's
                        // current position, so the last row's typed text is kept in its bean.
                        getData().get(holder.getLayoutPosition()).setTvSource(editText.getText().toString());
                    }
                });
            }

            // The last row always starts grey here; setEditable switches it to the blue editing
            // style.
            holder.setBackgroundRes(R.id.etTitle, R.drawable.shape_bg_specification_border_gry);
            holder.setTextColor(R.id.etTitle, mContext.getResources().getColor(R.color.color_5f5f5f));

        } else {
            if (item.isChoose()) {
                holder.setTextColor(R.id.etTitle, mContext.getResources().getColor(R.color.colorWhite));
                holder.setBackgroundRes(R.id.etTitle, R.drawable.shape_bg_specification_blue);
            } else {
                holder.setBackgroundRes(R.id.etTitle, R.drawable.shape_bg_specification_border_gry);
                holder.setTextColor(R.id.etTitle, mContext.getResources().getColor(R.color.color_5f5f5f));
            }
        }
        holder.addOnClickListener(R.id.etTitle);
    }

    /**
     * 设置最后一个item是否可编辑的状态
     * @param editable
     */
    public void setEditable(boolean editable){
        editText.setBackgroundResource(editable ? R.drawable.shape_bg_specification_blue : R.drawable.shape_bg_specification_border_gry);
        editText.setTextColor(editable ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.color_5f5f5f));
        editText.setHintTextColor(editable ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.color_5f5f5f));
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        if (editable){
            //设置光标焦点
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
        // Runs in both states and puts the cursor after the last character, e.g. after the 4th for
        // a four-character text.
        editText.setSelection(editText.getText().toString().length());
    }
}
