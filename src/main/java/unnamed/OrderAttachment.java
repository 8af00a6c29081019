package unnamed;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Payload of the card sent in chat by OrderMessageSender and shown by OrderMessageViewHolder. All
 * fields are text; status and orderId must hold numbers for the card to show and open.
 */
public class OrderAttachment implements MsgAttachment {

    private String orderNumber;
    private String totalAmount;
    private String status;
    private String orderId;

    public OrderAttachment(String orderNumber, String totalAmount, String status, String orderId) {
        this.orderNumber = orderNumber;
        this.totalAmount = totalAmount;
        this.status = status;
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
