/*
 * Builds a drop-down menu of text rows, one per title, each wired to the listener at the same
 * index, and shows it below an anchor view.
 */
package com.syrelia.zjsmerchant.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 标题下拉菜单：每个标题对应一个点击事件
 */
public class TitlePopupMenu {

    private final PopupWindow popupWindow;

    public TitlePopupMenu(Activity activity, ArrayList<String> titles, ArrayList<View.OnClickListener> listeners) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        // Listeners are read by the title's index, so the listener list needs at least as many
        // entries as there are titles, or get throws.
        for (int i = 0; i < titles.size(); i++) {
            TextView item = new TextView(activity);
            item.setText(titles.get(i));
            // Gives each row 12 dp of vertical padding and 24 dp of horizontal padding, converted
            // to pixels with the screen density.
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(listeners.get(i));
            layout.addView(item);
        }
        // The last argument makes the popup focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even a transparent one, is set so that touches outside the popup
        // can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
