/*
 * Connects AccountInformationActivity's three annotated fields to their layout views and routes
 * clicks on llChangeIcon to onViewClicked. unbind undoes both steps and may be called only once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountInformationActivity_ViewBinding implements Unbinder {
    private AccountInformationActivity target;

    /**
     * Kept so unbind can still remove the click listener after the activity's field has been
     * cleared.
     */
    private View llChangeIconView;

    @UiThread
    public AccountInformationActivity_ViewBinding(AccountInformationActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountInformationActivity_ViewBinding(final AccountInformationActivity target, View source) {
        this.target = target;

        View view;
        target.civUserIcon = Utils.findRequiredViewAsType(source, R.id.civUserIcon, "field 'civUserIcon'", CircleImageView.class);
        // Found first as a plain View so it can be both cast into the field and given the
        // listener. The quoted text names the field and the method in the error thrown if the id
        // is absent.
        view = Utils.findRequiredView(source, R.id.llChangeIcon, "field 'llChangeIcon' and method 'onViewClicked'");
        target.llChangeIcon = Utils.castView(view, R.id.llChangeIcon, "field 'llChangeIcon'", LinearLayout.class);
        llChangeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.cetNickName = Utils.findRequiredViewAsType(source, R.id.cetNickName, "field 'cetNickName'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountInformationActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civUserIcon = null;
        target.llChangeIcon = null;
        target.cetNickName = null;

        llChangeIconView.setOnClickListener(null);
        llChangeIconView = null;
    }
}
