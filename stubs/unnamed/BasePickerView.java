// Stand-in for Android-PickerView's BasePickerView: only the members the app calls.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A picker shown as a panel at the bottom of a dimmed layer over the activity (or over the given
 * decor view). show adds the layer, dismiss removes it; a tap on the dimmed part dismisses it when
 * outSideCancelable.
 */
public class BasePickerView {

    protected final Context context;
    protected final ViewGroup decorView;
    protected final FrameLayout rootView;
    protected final FrameLayout contentContainer;

    protected BasePickerView(Context context, ViewGroup decorView, boolean outSideCancelable) {
        this.context = context;
        this.decorView = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (outSideCancelable) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * The default layout: a bar with cancel, title and submit, above the returned box for the
     * wheels. Submit hands the choice to returnData, then both buttons dismiss.
     */
    protected ViewGroup addDefaultLayout(String titleText, String submitText, String cancelText) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancelView = barText(cancelText);
        TextView titleView = barText(titleText);
        titleView.setGravity(Gravity.CENTER);
        TextView submitView = barText(submitText);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitView);
        panel.addView(bar);
        contentContainer.addView(panel);
        return panel;
    }

    private TextView barText(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(30, 20, 30, 20);
        return view;
    }

    /** Hands the current choice to the select listener. */
    protected void returnData(View v) {
    }

    public void show() {
        if (rootView.getParent() == null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
