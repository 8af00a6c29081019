/*
 * Lists inquiries with title, buyer, quote count, receiving area and a live countdown to each
 * inquiry's validity time. Each still-open row starts a CountDownTimer. The timer is stored on the
 * remaining-time view's tag so a recycled view can stop it. It is also stored in countDownTimers,
 * keyed by layout position, so cancelAllTimers can stop every timer at once. setNewData cancels
 * all timers before it replaces the list. Expired rows show a closed label in a fixed color
 * instead of a countdown.
 */
package com.syrelia.zjsmerchant.adapter;

import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MyInquiryListBean;

import java.util.List;

public class InquiryHall_Adapter extends BaseQuickAdapter<MyInquiryListBean, BaseViewHolder> {
    RecyclerView recyclerView;
    private SparseArray<CountDownTimer> countDownTimers;
    /**
     * Captured once from the first bound view, so an open row bound to a view that showed the red
     * expired color can get its normal color back.
     */
    private ColorStateList defaultRemainingColor;
    public InquiryHall_Adapter() {
        super(R.layout.item_myinquiryhall);
        countDownTimers = new SparseArray<>();
    }

    @Override
    protected void convert(final BaseViewHolder holder, MyInquiryListBean item) {
        holder.setText(R.id.tvInquiryTitle,item.getTitle());
        holder.addOnClickListener(R.id.ll_Temp);
        holder.addOnClickListener(R.id.llBuyerMsg);
        holder.setText(R.id.tvBuyerNickname,item.getBuyerIdentity());
        // A null quote count is shown as "0".
        holder.setText(R.id.tvQuoteNum,String.valueOf(item.getQuoteCount()==null?0:item.getQuoteCount()));
        holder.setText(R.id.tvReceivingArea,item.getConsigneeProvince()+item.getConsigneeCity());
        if (defaultRemainingColor == null) {
            defaultRemainingColor = ((TextView) holder.getView(R.id.tvTheRemainingTime)).getTextColors();
        }
        // getValidityTime is compared with epoch milliseconds; e.g. a deadline 90,000 ms ahead
        // gives a remainingTime of 90000 and a running countdown, and zero or less counts as
        // expired.
        final long remainingTime=item.getValidityTime()- System.currentTimeMillis();
        // 复用的条目先停掉之前的Timer
        if (holder.getView(R.id.tvTheRemainingTime).getTag() != null && holder.getView(R.id.tvTheRemainingTime).getTag() instanceof CountDownTimer) {
            ((CountDownTimer) holder.getView(R.id.tvTheRemainingTime).getTag()).cancel();
        }
        if(remainingTime>0){
            holder.setGone(R.id.tvCountDown,true);
            ((TextView) holder.getView(R.id.tvTheRemainingTime)).setTextColor(defaultRemainingColor);
            // Ticks every 1000 ms until remainingTime has elapsed; onFinish does nothing, so the
            // label keeps its last tick.
            CountDownTimer countDownTimer=new CountDownTimer(remainingTime,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 90061000 ms gives 90061 s, 1501 min and 25 h, then 1 s and 1 min
                    // remain; because the hour count exceeds 24 this becomes 1 day and 1 hour. A
                    // count of exactly 24 hours stays in the hour field.
                    int second = (int) (millisUntilFinished / 1000); // 秒
                    int minute = second / 60; // 分
                    int hour = minute / 60; // 时
                    int day = 0;
                    second %= 60; // 余秒
                    minute %= 60; // 余分
                    if (hour > 24){
                        day = hour / 24; // 天
                        hour %= 24;
                    }
                    holder.setText(R.id.tvTheRemainingTime,day>0?day+"天"+hour+"时"+minute+"分"+second+"秒":hour+"时"+minute+"分"+second+"秒");

                }

                @Override
                public void onFinish() {
            }
          }.start();
            holder.getView(R.id.tvTheRemainingTime).setTag(countDownTimer);
            // A later bind at the same position overwrites this entry.
            countDownTimers.put(holder.getLayoutPosition(), countDownTimer);
            // Only open rows register the quote button as a child click.
            holder.addOnClickListener(R.id.tvQuote);
        }else{
            holder.setGone(R.id.tvCountDown,false);
            holder.setText(R.id.tvTheRemainingTime,"报价已截止");
            holder.setTextColor(R.id.tvTheRemainingTime,mContext.getResources().getColor(R.color.color_f75d39));
        }
        // isQuote 0 means not quoted yet, which selects the active label and background; any other
        // value selects the already-quoted style.
        holder.setText(R.id.tvQuote,item.getIsQuote()==0?"去报价":"您已报价");
        holder.setBackgroundRes(R.id.tvQuote,item.getIsQuote()==0?R.drawable.shape_btnloin_bg_select:R.drawable.shape_btnloin_bg_normal);
    }

    @Override
    public void setNewData(@Nullable List<MyInquiryListBean> data) {
        // Old timers are cancelled before the map is replaced, so they stop writing into views
        // that are rebound to the new rows.
        cancelAllTimers();
        countDownTimers=new SparseArray<>();
        super.setNewData(data);
    }

    /**
     * 关闭所有Timer
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        // Keys are sparse layout positions, so the loop walks indices and reads each key through
        // keyAt.
        int len = countDownTimers.size();
        for (int i = 0; i < len; i++) {
            CountDownTimer timer=countDownTimers.get(countDownTimers.keyAt(i));
            if(timer!=null){
                timer.cancel();
            }
        }
    }
}
