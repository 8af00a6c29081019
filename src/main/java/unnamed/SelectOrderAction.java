/*
 * Chat action whose icon, label and result handling all follow the selectOrder flag fixed at
 * construction. A tap opens SelectOrderActivity, and only an OK result is turned into a quote or
 * order message through the OrderMessageSender singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.SelectOrderActivity;
import com.syrelia.zjsmerchant.model.SelectOrderBean;

/**
 * Chat action: picks one of the buyer's inquiries (selectOrder true) or orders in
 * SelectOrderActivity and sends it to the buyer as a quote or order card.
 */
public class SelectOrderAction extends BaseAction {

    private final boolean selectOrder;

    public SelectOrderAction(boolean selectOrder) {
        // One flag picks both the icon and the label, so the two kinds of action share this class.
        super(selectOrder ? R.mipmap.home_image03 : R.mipmap.home_image04,
                selectOrder ? R.string.chat_action_inquiry : R.string.chat_action_order);
        this.selectOrder = selectOrder;
    }

    @Override
    public void onClick() {
        SelectOrderActivity.start(getActivity(), selectOrder, makeRequestCode(1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick sends nothing, and the result intent's extras are read only after this
        // check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        SelectOrderBean bean = data.getParcelableExtra("bean");
        // Inquiries go out with title, status, creation time and sheet id; orders go out with
        // code, status, id and the amount turned into a string.
        if (selectOrder) {
            OrderMessageSender.getInstance().sendQuoteMessage(bean.getUserCode(), bean.getTitle(), bean.getStatus(),
                    bean.getCreateTime(), bean.getInquirySheetId());
        } else {
            OrderMessageSender.getInstance().sendOrderMessage(bean.getUserCode(), bean.getOrderCode(), bean.getStatus(),
                    bean.getOrderId(), String.valueOf(bean.getOrderAmount()));
        }
    }
}
