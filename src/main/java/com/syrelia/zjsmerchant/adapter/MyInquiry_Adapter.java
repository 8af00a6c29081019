/*
 * Binds inquiry list items into rows with title, buyer, quote count, a live countdown to the
 * validity time, the validity date, and overdue, quote and status indicators, and registers the
 * row's child click targets. Each bind with time left starts a CountDownTimer that ticks once a
 * second. The timer is stored both as the remaining-time view's tag, so that a recycled row
 * cancels its old timer before rebinding, and in a SparseArray keyed by layout position.
 * setNewData cancels every recorded timer and starts a fresh map before handing the list to the
 * base adapter, and callers can invoke cancelAllTimers directly to stop every recorded timer.
 */
package com.syrelia.zjsmerchant.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MyInquiryListBean;
import com.syrelia.zjsmerchant.utils.DateUtils;

import java.util.List;

public class MyInquiry_Adapter extends BaseQuickAdapter<MyInquiryListBean, BaseViewHolder> {
    RecyclerView recyclerView;

    public MyInquiry_Adapter() {
        super(R.layout.item_myinquiryorder);
    }

    /**
     * Keyed by the layout position at bind time; put overwrites an earlier entry for the same
     * position, so cancelAllTimers reaches only the latest timer stored for each position.
     */
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    @Override
    protected void convert(BaseViewHolder helper, MyInquiryListBean item) {
        helper.setText(R.id.tvInquiryTitle, item.getTitle());
        helper.addOnClickListener(R.id.ll_Temp);
        helper.addOnClickListener(R.id.llBuyerMsg);
        helper.setText(R.id.tvBuyerNickname, item.getBuyerIdentity());

        // A null quote count is shown as 0.
        helper.setText(R.id.tvQuoteNum, String.valueOf(item.getQuoteCount() == null ? 0 : item.getQuoteCount()));

        // Milliseconds left until the validity time. When this is zero or negative, no timer
        // starts and the remaining-time text is cleared.
        long birthday = item.getValidityTime() - System.currentTimeMillis();
        // 复用的条目上可能还挂着旧的倒计时，先取消
        if (helper.getView(R.id.tvTheRemainingTime).getTag() != null
                && helper.getView(R.id.tvTheRemainingTime).getTag() instanceof CountDownTimer) {
            ((CountDownTimer) helper.getView(R.id.tvTheRemainingTime).getTag()).cancel();
            // Clearing the tag means an item with no time left does not keep a reference to the
            // cancelled timer.
            helper.getView(R.id.tvTheRemainingTime).setTag(null);
        }
        // Cleared before any timer starts, so an item whose validity time has passed shows empty
        // text.
        helper.setText(R.id.tvTheRemainingTime, "");
        if (birthday > 0) {

            // CountDownTimer calls onTick as soon as it starts and then about every 1000 ms until
            // birthday milliseconds have passed.
            CountDownTimer obj = new CountDownTimer(birthday, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long days, hours, minutes, seconds;
                    // Example: 90061000 ms gives 90061 s, so 25 hours, 1 minute and 1 second;
                    // since 25 > 24 this becomes 1 day 1 hour, shown as "1天1时1分1秒". Exactly 24
                    // hours stays as "24时0分0秒" because the test is strictly greater than 24.
                    long totalSeconds = millisUntilFinished / 1000;
                    hours = totalSeconds / 3600;
                    minutes = (totalSeconds % 3600) / 60;
                    seconds = (totalSeconds % 3600) % 60;
                    if (hours > 24) {
                        days = hours / 24;
                        hours = hours % 24;
                    } else {
                        days = 0;
                    }
                    helper.setText(R.id.tvTheRemainingTime, days > 0 ? days + "天" + hours + "时" + minutes + "分" + seconds + "秒" : hours + "时" + minutes + "分" + seconds + "秒");
                }

                // Nothing runs at finish, so the text keeps whatever the last tick wrote.
                @Override
                public void onFinish() {
                }
            }.start();

            // The tag is what the cancel check above finds when this view is bound again.
            helper.getView(R.id.tvTheRemainingTime).setTag(obj);
            countDownTimers.put(helper.getLayoutPosition(), obj);
        }

        helper.setText(R.id.tvValidityPeriodOfInquiry, DateUtils.formatTimestamp("yyyy年MM月dd日", item.getValidityTime()));

        // An overdue value of 1 shows the expired badge and its background overlay; any other
        // value hides both.
        if (item.getIsOverdue() == 1) {
            helper.setGone(R.id.iv_MaTime, true);
            helper.setGone(R.id.viewBg, true);
        } else {
            helper.setGone(R.id.iv_MaTime, false);
            helper.setGone(R.id.viewBg, false);
        }

        // An isQuote of 0 shows the quote and contact buttons, hides the update button and uses
        // the quote_expired badge; any other value does the reverse and uses inquiry_expired.
        if (item.getIsQuote() == 0) {
            helper.setGone(R.id.tvGoToQuote, true);
            helper.setGone(R.id.tvContactBuyer, true);
            helper.setGone(R.id.tvUpdateQuote, false);
            helper.setBackgroundRes(R.id.iv_MaTime, R.mipmap.quote_expired);
        } else {
            helper.setGone(R.id.tvGoToQuote, false);
            helper.setGone(R.id.tvContactBuyer, false);
            helper.setGone(R.id.tvUpdateQuote, true);
            helper.setBackgroundRes(R.id.iv_MaTime, R.mipmap.inquiry_expired);

        }

        // Status 0 and 1 have their own text and colour; every other value is shown as cancelled.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tvStatus, "比价中");
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.color_ffb432));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tvStatus, "已采购");
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.colorAccent));
        } else {
            helper.setText(R.id.tvStatus, "已取消");
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.color_f75d39));
        }
        helper.addOnClickListener(R.id.tvGoToQuote);
        helper.addOnClickListener(R.id.tvUpdateQuote);
        helper.addOnClickListener(R.id.tvContactBuyer);
    }

    @Override
    public void setNewData(@Nullable List<MyInquiryListBean> data) {
        // Timers from the old list are cancelled before the map is replaced; otherwise they would
        // keep running with no entry left to reach them.
        cancelAllTimers();
        countDownTimers = new SparseArray<CountDownTimer>();

        super.setNewData(data);
    }

    /**
     * 取消所有正在进行的倒计时
     */
    public void cancelAllTimers() {
        // Only returns early when the map is null; an empty map simply runs no loop.
        if (countDownTimers == null) {
            return;
        }
        int size = countDownTimers.size();
        CountDownTimer timer;
        for (int i = 0; i < size; i++) {
            timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null)
                timer.cancel();
        }
    }
}
