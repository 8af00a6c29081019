/*
 * Binds each app message to one row, showing its creation timestamp as a month-and-day string and
 * its content text.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.AppMsgBean;
import com.syrelia.zjsmerchant.utils.DateUtils;

public class AppMsg_Adapter extends BaseQuickAdapter<AppMsgBean, BaseViewHolder> {
    public AppMsg_Adapter() {
        super(R.layout.item_appmsg);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppMsgBean bean) {
        // The pattern keeps only month and day, so messages from different years look alike.
        holder.setText(R.id.tvTime, DateUtils.formatTimestamp("MM月dd日", bean.getCreateTime()));
        holder.setText(R.id.tvContent, bean.getContent());
    }
}
