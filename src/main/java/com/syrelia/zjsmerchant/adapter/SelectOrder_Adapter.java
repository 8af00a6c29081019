/*
 * Binds order rows in one of two modes fixed at construction. Title mode shows the title and a
 * quote state. Amount mode shows the purchase order code, the total in yuan and an order status.
 * Both modes show the creation time to the day.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.SelectOrderBean;
import com.syrelia.zjsmerchant.utils.DateUtils;

public class SelectOrder_Adapter extends BaseQuickAdapter<SelectOrderBean, BaseViewHolder> {

    boolean titleMode;//根据标题模式和金额模式区分

    public SelectOrder_Adapter(boolean titleMode) {
        super(R.layout.item_selectorder);
        this.titleMode = titleMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectOrderBean item) {

        helper.setText(R.id.tvTitle, titleMode ? "标题：" + item.getTitle() : "采购单编号：" + item.getOrderCode());
        helper.setText(R.id.tvTime, DateUtils.formatTimestamp("yyyy-MM-dd", item.getCreateTime()));
        // In title mode the price text is cleared, so a recycled row shows no amount.
        helper.setText(R.id.tvPrice, titleMode ? "" : "采购总额：" + item.getOrderAmount() + "元");


        if (titleMode) {
            // isQuote 0 shows awaiting quote in color_ffb432. Any other value counts as quoted and
            // uses color_01AF58.
            helper.setText(R.id.tvStatus, item.getIsQuote() == 0 ? "待报价" : "已报价");
            helper.setTextColor(R.id.tvStatus, item.getIsQuote() == 0 ? mContext.getResources().getColor(R.color.color_ffb432) : mContext.getResources().getColor(R.color.color_01AF58));
        } else {
            // Status -1 and 2 both show as cancelled.
            switch (item.getStatus()) {
                case 0:
                    helper.setText(R.id.tvStatus, "待确认");
                    helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.color_ffb432));
                    break;
                case 1:
                    helper.setText(R.id.tvStatus, "已确认");
                    helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.color_01AF58));
                    break;
                case -1:
                case 2:
                    helper.setText(R.id.tvStatus, "已取消");
                    helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.color_grey_F75D39));
                    break;
            }

        }


    }


}
