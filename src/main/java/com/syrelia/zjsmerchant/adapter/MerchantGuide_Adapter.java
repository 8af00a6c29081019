/*
 * Numbered question-and-answer list in which tapping a title shows or hides that answer and
 * switches the arrow icon and the title and arrow colors between a normal and an accent style.
 */
package com.syrelia.zjsmerchant.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MerchantGuideBean;

/**
 * 商家指南
 */
public class MerchantGuide_Adapter extends BaseQuickAdapter<MerchantGuideBean, BaseViewHolder> {
    public MerchantGuide_Adapter() {
        super(R.layout.item_merchantguide);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MerchantGuideBean item) {
        // Numbers are 1-based, so the row at position 0 shows "1".
        holder.setText(R.id.tvNum, ""+(holder.getLayoutPosition() +1));
        holder.setText(R.id.tvTitle,item.getQuestion());
        holder.setText(R.id.tvContent,item.getAnswer());
        // setOnClickListener replaces the listener from any earlier bind of this view, so each
        // title has exactly one listener.
        holder.getView(R.id.llTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // The expanded state is read from the answer view's visibility and is not kept
                  // in the bean.
                  if(holder.getView(R.id.tvContent).getVisibility()==View.VISIBLE){
                      holder.setGone(R.id.tvContent,false);
                      holder.setText(R.id.iftJianTou,mContext.getString(R.string.iconfont_xia));
                      holder.setTextColor(R.id.iftJianTou,mContext.getColor(R.color.color_c2c2c2));
                      holder.setTextColor(R.id.tvTitle,mContext.getColor(R.color.color_tv_main_090909));
                  }else{
                      holder.setGone(R.id.tvContent,true);
                      holder.setText(R.id.iftJianTou,mContext.getString(R.string.iconfont_shang));
                      holder.setTextColor(R.id.iftJianTou,mContext.getColor(R.color.colorAccent));
                      holder.setTextColor(R.id.tvTitle,mContext.getColor(R.color.colorAccent));
                  }
            }
        });
    }
}
