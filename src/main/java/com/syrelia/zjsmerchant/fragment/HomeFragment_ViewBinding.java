/*
 * Connects HomeFragment to its layout. The constructor finds each view by id and stores it in the
 * matching fragment field. It also attaches click handlers to five views, and all of them forward
 * to the fragment's single onViewClicked method. Those clickable views are kept in this object's
 * own fields so that unbind can remove their listeners after clearing the fragment's fields.
 * unbind may run only once per binding, since a second call throws.
 */
package com.syrelia.zjsmerchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.syrelia.zjsmerchant.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Held only so unbind can detach the click listeners after the fragment's own fields have been
     * nulled.
     */
    private View pendingOfferView;
    private View toBeConfirmedView;
    private View toBeDeliveredView;
    private View toCommentView;
    private View btnView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found as a plain View, then cast to its declared
        // type, so the listener sits on the same instance the fragment holds.
        View view;
        // viewTop and viewPlace are bound with findRequiredView as plain Views, so no type check
        // is made for them.
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        target.iftNoInternet = Utils.findRequiredViewAsType(source, R.id.iftNoInternet, "field 'iftNoInternet'", IconFontTextView.class);
        target.tvNoInternet = Utils.findRequiredViewAsType(source, R.id.tvNoInternet, "field 'tvNoInternet'", TextView.class);
        target.tvShopObtained = Utils.findRequiredViewAsType(source, R.id.tvShopObtained, "field 'tvShopObtained'", TextView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
        target.tvPendingOffer = Utils.findRequiredViewAsType(source, R.id.tvPendingOffer, "field 'tvPendingOffer'", TextView.class);
        // The description names both the field and the handler method and ends up in the exception
        // message if the view is missing.
        view = Utils.findRequiredView(source, R.id.llPendingOffer, "field 'llPendingOffer' and method 'onViewClicked'");
        target.llPendingOffer = Utils.castView(view, R.id.llPendingOffer, "field 'llPendingOffer'", LinearLayout.class);
        pendingOfferView = view;
        // DebouncingOnClickListener drops a click that closely follows another, so a fast double
        // tap reaches onViewClicked once; target is final so the handler can reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five handlers pass only the clicked view, so onViewClicked must tell them
                // apart from that view.
                target.onViewClicked(v);
            }
        });

        target.tvToBeConfirmed = Utils.findRequiredViewAsType(source, R.id.tvToBeConfirmed, "field 'tvToBeConfirmed'", TextView.class);
        // Same find, cast and listener steps as llPendingOffer, with the raw view kept in
        // toBeConfirmedView for unbind.
        view = Utils.findRequiredView(source, R.id.llToBeConfirmed, "field 'llToBeConfirmed' and method 'onViewClicked'");
        target.llToBeConfirmed = Utils.castView(view, R.id.llToBeConfirmed, "field 'llToBeConfirmed'", LinearLayout.class);
        toBeConfirmedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvToBeDelivered = Utils.findRequiredViewAsType(source, R.id.tvToBeDelivered, "field 'tvToBeDelivered'", TextView.class);
        // Same pattern again, kept in toBeDeliveredView.
        view = Utils.findRequiredView(source, R.id.llToBeDelivered, "field 'llToBeDelivered' and method 'onViewClicked'");
        target.llToBeDelivered = Utils.castView(view, R.id.llToBeDelivered, "field 'llToBeDelivered'", LinearLayout.class);
        toBeDeliveredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvToComment = Utils.findRequiredViewAsType(source, R.id.tvToComment, "field 'tvToComment'", TextView.class);
        // Same pattern again, kept in toCommentView.
        view = Utils.findRequiredView(source, R.id.llToComment, "field 'llToComment' and method 'onViewClicked'");
        target.llToComment = Utils.castView(view, R.id.llToComment, "field 'llToComment'", LinearLayout.class);
        toCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rcyShopManager = Utils.findRequiredViewAsType(source, R.id.rcyShopManager, "field 'rcyShopManager'", RecyclerView.class);
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.viewPlace = Utils.findRequiredView(source, R.id.viewPlace, "field 'viewPlace'");
        target.rcyDataToday = Utils.findRequiredViewAsType(source, R.id.rcyDataToday, "field 'rcyDataToday'", RecyclerView.class);
        target.rcyOtherFunctions = Utils.findRequiredViewAsType(source, R.id.rcyOtherFunctions, "field 'rcyOtherFunctions'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        // btn follows the same pattern but is cast to Button instead of LinearLayout.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // rlDialog is bound last and gets no handler.
        target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rlDialog, "field 'rlDialog'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second call throws here, since the first one sets this.target to null right after this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled, so fragment code that runs after unbind has
        // to check these fields for null.
        target.viewTop = null;
        target.iftNoInternet = null;
        target.tvNoInternet = null;
        target.tvShopObtained = null;
        target.llTip = null;
        target.tvPendingOffer = null;
        target.llPendingOffer = null;
        target.tvToBeConfirmed = null;
        target.llToBeConfirmed = null;
        target.tvToBeDelivered = null;
        target.llToBeDelivered = null;
        target.tvToComment = null;
        target.llToComment = null;
        target.rcyShopManager = null;
        target.xbanner = null;
        target.viewPlace = null;
        target.rcyDataToday = null;
        target.rcyOtherFunctions = null;
        target.smartRefresh = null;
        target.tvTitle = null;
        target.tvMsg = null;
        target.btn = null;
        target.rlDialog = null;

        // Removing the listeners drops the handlers that capture the fragment, so the views no
        // longer refer to it through them.
        pendingOfferView.setOnClickListener(null);
        pendingOfferView = null;
        toBeConfirmedView.setOnClickListener(null);
        toBeConfirmedView = null;
        toBeDeliveredView.setOnClickListener(null);
        toBeDeliveredView = null;
        toCommentView.setOnClickListener(null);
        toCommentView = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
