package unnamed;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.syrelia.zjsmerchant.utils.DateUtils;

/**
 * Sends order and quote cards to a buyer's P2P chat (the buyer's userCode is the chat account) as
 * custom messages carrying an OrderAttachment or a QuoteAttachment.
 */
public class OrderMessageSender {

    private static final OrderMessageSender instance = new OrderMessageSender();

    public static OrderMessageSender getInstance() {
        return instance;
    }

    /**
     * status is the order's status code shown on the card; callers send 1 (confirmed) once they
     * have confirmed the order.
     */
    public void sendOrderMessage(String userCode, String orderCode, Integer status, Integer orderId, String amount) {
        send(userCode, "[订单]", new OrderAttachment(orderCode, amount, String.valueOf(status), String.valueOf(orderId)));
    }

    public void sendQuoteMessage(String userCode, String title, Integer status, Long createTime, Integer inquirySheetId) {
        send(userCode, "[报价]", new QuoteAttachment(title, DateUtils.formatTimestamp("yyyy-MM-dd", createTime),
                String.valueOf(status), String.valueOf(inquirySheetId)));
    }

    private void send(String userCode, String content, OrderAttachment attachment) {
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(userCode, SessionTypeEnum.P2P, content, attachment), false);
    }
}
