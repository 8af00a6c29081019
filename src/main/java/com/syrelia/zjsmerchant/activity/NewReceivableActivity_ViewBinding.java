/*
 * Connects NewReceivableActivity's eight view fields to its layout, and sends clicks on the
 * customer, order-code, date and collect-money views to the activity's onViewClicked. Each
 * clickable view is looked up, cast to its field type and given a debouncing listener. It is also
 * kept in a private field so that unbind can detach the listener after nulling the activity's
 * fields. These four ids are the ones the activity's switch handles.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class NewReceivableActivity_ViewBinding implements Unbinder {
    private NewReceivableActivity target;

    private View viewCustomUser;
    private View viewOrderCode;
    private View viewChooseTime;
    private View viewCollectMoney;

    @UiThread
    public NewReceivableActivity_ViewBinding(NewReceivableActivity target) {
        // Binds against the window's decor view, so any id in the window can be found. A required
        // id that is missing fails here rather than leaving a null field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewReceivableActivity_ViewBinding(final NewReceivableActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvCustomUser, "field 'tvCustomUser' and method 'onViewClicked'");
        target.tvCustomUser = Utils.castView(view, R.id.tvCustomUser, "field 'tvCustomUser'", TextView.class);
        viewCustomUser = view;
        // Debouncing ignores a repeat click that comes before the earlier one has been handled, so
        // one quick double tap cannot open the customer chooser twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode' and method 'onViewClicked'");
        target.tvOrderCode = Utils.castView(view, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
        viewOrderCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, so this view is looked up and cast in one call and is not kept
        // for unbind.
        target.llCustonUserMsg = Utils.findRequiredViewAsType(source, R.id.llCustonUserMsg, "field 'llCustonUserMsg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvChooseTime, "field 'tvChooseTime' and method 'onViewClicked'");
        target.tvChooseTime = Utils.castView(view, R.id.tvChooseTime, "field 'tvChooseTime'", TextView.class);
        viewChooseTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAmmount = Utils.findRequiredViewAsType(source, R.id.etAmmount, "field 'etAmmount'", EditText.class);
        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tvMsgTitle, "field 'tvMsgTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvChooseWhetherToCollectMoney, "field 'tvChooseWhetherToCollectMoney' and method 'onViewClicked'");
        target.tvChooseWhetherToCollectMoney = Utils.castView(view, R.id.tvChooseWhetherToCollectMoney, "field 'tvChooseWhetherToCollectMoney'", TextView.class);
        viewCollectMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewReceivableActivity target = this.target;
        // A second call throws, because the target reference is the only record of whether the
        // bindings are still active.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvCustomUser = null;
        target.tvOrderCode = null;
        target.llCustonUserMsg = null;
        target.tvChooseTime = null;
        target.etAmmount = null;
        target.tvMsgTitle = null;
        target.tvChooseWhetherToCollectMoney = null;
        target.etRemark = null;

        // Each listener holds the final target, so leaving the listeners in place would keep the
        // finished activity reachable from its views.
        viewCustomUser.setOnClickListener(null);
        viewCustomUser = null;
        viewOrderCode.setOnClickListener(null);
        viewOrderCode = null;
        viewChooseTime.setOnClickListener(null);
        viewChooseTime = null;
        viewCollectMoney.setOnClickListener(null);
        viewCollectMoney = null;
    }
}
