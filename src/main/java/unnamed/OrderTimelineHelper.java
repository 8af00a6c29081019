package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.MyOrderActivity;
import com.syrelia.zjsmerchant.model.OrderListBean;
import com.syrelia.zjsmerchant.activity.login.UserSession;

/**
 * The timeline rows of the order, sales slip, delivery note and purchase detail screens, and the
 * order actions of the order list, order search and order detail screens.
 */
public class OrderTimelineHelper {

    public interface ResultCallback<T> {
        void onSuccess(T t);

        void onFailure(ApiException e);
    }

    /**
     * Adds one row to the timeline: a dot with a line above and below it, then the title, two
     * optional lines and the time. The first row of parent is the current state: its dot and title
     * are highlighted and it has no line above. last hides the line below.
     */
    public static void addNode(Activity context, LinearLayout parent, String title, String line2, String line3, String time, boolean last) {
        boolean first = parent.getChildCount() == 0;
        float density = context.getResources().getDisplayMetrics().density;
        int grey = context.getResources().getColor(R.color.color_c2c2c2);
        int highlight = context.getResources().getColor(R.color.color_f75d39);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout axis = new LinearLayout(context);
        axis.setOrientation(LinearLayout.VERTICAL);
        axis.setGravity(Gravity.CENTER_HORIZONTAL);
        View lineAbove = new View(context);
        lineAbove.setBackgroundColor(grey);
        lineAbove.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
        axis.addView(lineAbove, new LinearLayout.LayoutParams((int) density, (int) (12 * density)));
        View dot = new View(context);
        dot.setBackgroundColor(first ? highlight : grey);
        axis.addView(dot, new LinearLayout.LayoutParams((int) (8 * density), (int) (8 * density)));
        View lineBelow = new View(context);
        lineBelow.setBackgroundColor(grey);
        lineBelow.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        axis.addView(lineBelow, new LinearLayout.LayoutParams((int) density, 0, 1));
        row.addView(axis, new LinearLayout.LayoutParams((int) (24 * density), LinearLayout.LayoutParams.MATCH_PARENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
        String[] lines = {title, line2, line3, time};
        for (int i = 0; i < lines.length; i++) {
            String text = lines[i];
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(i == 0 && first ? highlight : context.getResources().getColor(R.color.color_grey_909090));
            tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            texts.addView(tv);
        }
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        parent.addView(row);
    }

    public static void addNode(Activity context, LinearLayout parent, String title, String line2, String line3, String time) {
        addNode(context, parent, title, line2, line3, time, false);
    }

    /**
     * Page start (from 0) of the current order type's orders. status is the tab: -1 or null all,
     * 20 the orders with an exception, any other an order status. keyword is matched against the
     * order code, the buyer and the goods. refresh is the caller's own (replace or append the
     * list) and changes nothing here.
     */
    public static void getOrderList(boolean refresh, int start, Integer status, String keyword, final ResultCallback<OrderListBean> callback) {
        JsonParams body = new JsonParams();
        body.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        body.put("type", MyOrderActivity.orderType);
        body.put("status", status);
        body.putInt("start", start);
        body.put("keyword", keyword);
        HttpRequest.request(ApiRequests.getInstance().orderListForAppUrl, body.toString(), new SimpleCallback<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean orderListBean) {
                callback.onSuccess(orderListBean);
            }

            @Override
            public void onError(ApiException e) {
                callback.onFailure(e);
            }
        });
    }

    public static void confirmOrder(int orderId, DialogProvider dialogProvider, ResultCallback<String> callback) {
        send(ApiRequests.getInstance().confirmSheetUrl, ApiRequests.getInstance().buildOrderIdBody(orderId), dialogProvider, callback);
    }

    public static void updateOrderPrice(int orderId, String price, String freight, DialogProvider dialogProvider, ResultCallback<String> callback) {
        send(ApiRequests.getInstance().modifyPriceUrl, ApiRequests.getInstance().buildAmountBody(orderId, price, freight), dialogProvider, callback);
    }

    public static void closeOrder(int orderId, String reason, DialogProvider dialogProvider, ResultCallback<String> callback) {
        send(ApiRequests.getInstance().closeSheetUrl, ApiRequests.getInstance().buildCancelReasonBody(orderId, reason), dialogProvider, callback);
    }

    /**
     * type 1 accepts the buyer's exception, 2 refuses it with reason.
     */
    public static void dealOrderException(int orderId, int type, String reason, DialogProvider dialogProvider, ResultCallback<String> callback) {
        send(ApiRequests.getInstance().solveExceptionUrl, ApiRequests.getInstance().buildRefuseBody(orderId, type, reason), dialogProvider, callback);
    }

    /**
     * level is the score text, for example "好评".
     */
    public static void evaluateOrder(int orderId, String userCode, String level, String content, DialogProvider dialogProvider, ResultCallback<String> callback) {
        send(ApiRequests.getInstance().addEvaluateUrl, ApiRequests.getInstance().buildEvaluateBody(orderId, userCode, level, content), dialogProvider, callback);
    }

    /**
     * Posts json with the loading dialog and hands the whole reply to callback.
     */
    private static void send(String url, String json, DialogProvider dialogProvider, final ResultCallback<String> callback) {
        HttpRequest.request(url, json, new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                callback.onFailure(e);
            }
        });
    }
}
