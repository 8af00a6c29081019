/*
 * Renders report rows: a row with an empty title hides its title block, and each row shows a
 * ring-ratio percentage with an up or down icon colored by sign. Whether the ratio block shows
 * follows ringRatioShown, set through setRingRatioShown before rows are bound.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.BusinessReportLayoutBean;
import com.syrelia.zjsmerchant.utils.AppUtils;

public class BusinessReport_Adapter extends BaseQuickAdapter<BusinessReportLayoutBean, BaseViewHolder> {

    /**
     * Passed straight into setGone, so true shows the ratio block and false removes it.
     */
    boolean ringRatioShown = false;

    public BusinessReport_Adapter() {
        super(R.layout.item_businessreport);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessReportLayoutBean bean) {
        if (TextUtils.isEmpty(bean.getTitle())) {
            // setVisible hides without removing, so rows with an empty title keep their height.
            holder.setVisible(R.id.ll, false);
        } else {
            holder.setVisible(R.id.ll, true);
            holder.setText(R.id.tvtitle, bean.getTitle());
            holder.setText(R.id.tvCount, bean.getCount());
        }

        holder.setGone(R.id.llRingRatio, ringRatioShown);
        // A null ratio shows "--%" and NaN shows "0%", both with the up icon in the accent color.
        if (bean.getRingRatio() == null) {
            holder.setText(R.id.tvRingRatio, "--%");
            holder.setText(R.id.iftUpOrDown, mContext.getString(R.string.iconfont_up));
            holder.setTextColor(R.id.iftUpOrDown, mContext.getResources().getColor(R.color.colorAccent));
        } else {
            if (Double.isNaN(bean.getRingRatio())) {
                holder.setText(R.id.tvRingRatio, "0%");
                holder.setText(R.id.iftUpOrDown, mContext.getString(R.string.iconfont_up));
                holder.setTextColor(R.id.iftUpOrDown, mContext.getResources().getColor(R.color.colorAccent));
            } else if (bean.getRingRatio() < 0) {
//            环比下降
                holder.setText(R.id.iftUpOrDown, mContext.getString(R.string.iconfont_down));
                holder.setTextColor(R.id.iftUpOrDown, mContext.getResources().getColor(R.color.color_ffb432));
                // Negative ratios pass -100 rather than 100 to formatMultiply, so the down icon
                // carries the direction and the text does not.
                holder.setText(R.id.tvRingRatio, AppUtils.formatMultiply("0", "-100", String.valueOf(bean.getRingRatio())) + "%");
            } else {
                //            环比上涨
                holder.setText(R.id.iftUpOrDown, mContext.getString(R.string.iconfont_up));
                holder.setTextColor(R.id.iftUpOrDown, mContext.getResources().getColor(R.color.colorAccent));
                holder.setText(R.id.tvRingRatio, AppUtils.formatMultiply("0", "100", String.valueOf(bean.getRingRatio())) + "%");
            }
        }
    }

    /**
     * Affects only rows bound afterwards; the adapter is not refreshed here.
     */
    public void setRingRatioShown(boolean ringRatioShown) {
        this.ringRatioShown = ringRatioShown;
    }
}
