/*
 * Renders a chat message carrying an OrderAttachment as an order card and opens the order details
 * screen when tapped. getContentResId names the layout and inflateContentView caches three
 * TextViews. bindContentView fills those views from the current message and stores the attachment
 * that onItemClick later reads for the order ID.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.syrelia.zjsmerchant.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.syrelia.zjsmerchant.AppState;
import com.syrelia.zjsmerchant.activity.OrderDetailsActivity;
import com.syrelia.zjsmerchant.utils.IntentUtil;

public class OrderMessageViewHolder extends MsgViewHolderBase {

    private TextView orderNumberView;
    private TextView totalView;
    private TextView statusView;

    /**
     * Set on each bind, so onItemClick uses the attachment from the most recent bindContentView.
     */
    private OrderAttachment attachment;

    public OrderMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return com.syrelia.zjsmerchant.R.layout.sendinquiry;
    }

    @Override
    protected void inflateContentView() {
        orderNumberView = (TextView) view.findViewById(R.id.title);
        totalView = (TextView) view.findViewById(com.syrelia.zjsmerchant.R.id.tvTime);
        statusView = (TextView) view.findViewById(com.syrelia.zjsmerchant.R.id.tvStatus);
    }

    @Override
    protected void bindContentView() {
        // The cast throws ClassCastException if the message carries any other attachment type.
        attachment = (OrderAttachment) message.getAttachment();
        // Outgoing messages get white text and incoming ones grey, and any other direction leaves
        // the colors the recycled views already had.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            int color = AppState.getAppContext().getResources().getColor(R.color.white);
            orderNumberView.setTextColor(color);
            totalView.setTextColor(color);
            statusView.setTextColor(color);
        } else if (message.getDirect() == MsgDirectionEnum.In) {
            int color = AppState.getAppContext().getResources().getColor(com.syrelia.zjsmerchant.R.color.color_grey_090909);
            orderNumberView.setTextColor(color);
            totalView.setTextColor(color);
            statusView.setTextColor(color);
        }
        orderNumberView.setText("订单编号：" + attachment.getOrderNumber());
        // The total is the attachment value shown as-is, followed by the currency suffix.
        totalView.setText("订单总额：" + attachment.getTotalAmount() + "元");

        // A non-numeric status throws NumberFormatException. -1 and 2 both show as cancelled, and
        // unlisted codes show no status text.
        switch (Integer.parseInt(attachment.getStatus())) {
            case -1:
                statusView.setText("已取消");
                break;
            case 0:
                statusView.setText("待确认");
                break;
            case 1:
                statusView.setText("已确认");
                break;
            case 2:
                statusView.setText("已取消");
                break;
            default:
                statusView.setText("");
                break;
        }
    }

    @Override
    protected void onItemClick() {
        Bundle bundle = new Bundle();

        // The order ID string must parse as an integer or parseInt throws, and context is cast to
        // Activity, so the holder must be shown inside one.
        bundle.putInt("orderId", Integer.parseInt(attachment.getOrderId()));
        IntentUtil.startActivityWithExtras((Activity) context, OrderDetailsActivity.class, bundle);
    }
}
