package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.QuoteDetailsActivity;
import com.syrelia.zjsmerchant.utils.IntentUtil;

/** The quote card: the order card's colours with the inquiry's title, date and status; a tap opens the quote. */
public class QuoteMessageViewHolder extends OrderMessageViewHolder {

    public QuoteMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        super.bindContentView();
        QuoteAttachment quote = (QuoteAttachment) message.getAttachment();
        ((TextView) view.findViewById(R.id.title)).setText("询价标题：" + quote.getOrderNumber());
        ((TextView) view.findViewById(R.id.tvTime)).setText("询价日期：" + quote.getTotalAmount());
        // the inquiry's status as the inquiry lists show it
        int status = Integer.parseInt(quote.getStatus());
        ((TextView) view.findViewById(R.id.tvStatus)).setText(status == 0 ? "比价中" : status == 1 ? "已采购" : "已取消");
    }

    /** Opens the quote details the way a quote message of AppMsgActivity does. */
    @Override
    protected void onItemClick() {
        Bundle bundle = new Bundle();
        bundle.putString("params", "{\"inquirySheetId\":" + ((QuoteAttachment) message.getAttachment()).getOrderId() + "}");
        bundle.putBoolean("doHttpparams", true);
        IntentUtil.startActivityWithExtras((Activity) context, QuoteDetailsActivity.class, bundle);
    }
}
