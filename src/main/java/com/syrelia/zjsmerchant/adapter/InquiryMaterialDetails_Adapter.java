/*
 * Shows each material line read-only. Name, brand and quantity sit in EditTexts whose focus and
 * cursor are switched off, so they display values but cannot be edited, and unit and remark are
 * set as plain text.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialBean;

public class InquiryMaterialDetails_Adapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {
    /**
     * These fields hold only the views from the most recent bind, because each convert overwrites
     * them.
     */
    EditText materialNameEdit;
    EditText brandEdit;
    EditText countEdit;
    public InquiryMaterialDetails_Adapter() {
        super(R.layout.item_inquiryematerialdetails);
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialBean item) {
        materialNameEdit=holder.getView(R.id.etMaterialName);
        materialNameEdit.setText(item.getMaterialName());
        materialNameEdit.setCursorVisible(false);
        // Both focusable flags are turned off, so a touch neither focuses the field nor brings up
        // the keyboard.
        materialNameEdit.setFocusable(false);
        materialNameEdit.setFocusableInTouchMode(false);

        brandEdit=holder.getView(R.id.etBrand);
        brandEdit.setText(item.getMaterialBrand());
        brandEdit.setCursorVisible(false);
        brandEdit.setFocusable(false);
        brandEdit.setFocusableInTouchMode(false);

        countEdit=holder.getView(R.id.etCount);
       // An empty or null quantity is shown as "0".
       if(TextUtils.isEmpty(item.getQuantity())) {
           countEdit.setText("0");
       }else{
           countEdit.setText(item.getQuantity());
       }
        countEdit.setCursorVisible(false);
        countEdit.setFocusable(false);
        countEdit.setFocusableInTouchMode(false);

        holder.setText(R.id.tv_Unit,item.getMaterialUnit());

        holder.setText(R.id.tvRemark,item.getRemark());
    }
}
