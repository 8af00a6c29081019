/*
 * Shows material rows for preview, using a layout that looks editable and locking it. The text
 * fields lose focus and cursor, the unit spinner is disabled, two decoration views are hidden and
 * the unit area gets a transparent background. Each row shows its 1-based number and a divider
 * line.
 */
package com.syrelia.zjsmerchant.adapter;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialBean;

public class InquiryMaterialPreview_Adapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {
    /**
     * The view fields keep only the last bound row's views, because convert reassigns them on
     * every bind.
     */
    Spinner spinner;
    private ArrayAdapter<String> spinnerAdapter;
    EditText materialNameEdit;
    EditText brandEdit;
    EditText countEdit;
    public InquiryMaterialPreview_Adapter() {
        super(R.layout.item_inquirymaterialpreview);
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialBean item) {
        spinner=holder.getView(R.id.spinner);
        materialNameEdit = holder.getView(R.id.tv_MaterialName);
        brandEdit = holder.getView(R.id.tv_Brand);
        countEdit = holder.getView(R.id.et_Count);
        materialNameEdit.setText(item.getMaterialName());
        brandEdit.setText(item.getMaterialBrand());
        holder.setText(R.id.tv_Unit,item.getMaterialUnit());
        // The quantity is set as it comes, without the "0" default that the details adapter uses.
        countEdit.setText(item.getQuantity());
        holder.setGone(R.id.tv_Num,true);
        holder.setGone(R.id.line,true);
        // Row numbers are 1-based, so position 0 shows "1".
        holder.setText(R.id.tv_Num,String.valueOf(holder.getLayoutPosition() + 1));
        holder.setText(R.id.tvRemark,item.getRemark());

        materialNameEdit.setCursorVisible(false);
        materialNameEdit.setFocusable(false);
        materialNameEdit.setFocusableInTouchMode(false);

        brandEdit.setCursorVisible(false);
        brandEdit.setFocusable(false);
        brandEdit.setFocusableInTouchMode(false);

        countEdit.setCursorVisible(false);
        countEdit.setFocusable(false);
        countEdit.setFocusableInTouchMode(false);
        // Turning off both clickable and enabled stops the spinner from opening its dropdown.
        spinner.setClickable(false);
        spinner.setEnabled(false);

        // setVisible(false) makes the views INVISIBLE, so they keep their space in the layout,
        // unlike setGone.
        holder.setVisible(R.id.view,false);
        holder.setVisible(R.id.icon,false);
        holder.setBackgroundRes(R.id.ll_Unit,R.color.albumTransparent);
    }
}
