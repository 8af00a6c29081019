/*
 * Builds a full-width bottom sheet. The constructor takes its content from the subclass through
 * createView(data) and lets an outside touch dismiss it, and show anchors it to the bottom of the
 * activity's decor view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 底部弹出菜单的基类：内容由子类 createView(data) 提供，show 时贴在屏幕底部，点外面关闭
 */
public abstract class BasePopupWindow<T> extends PopupWindow {

    protected Activity context;

    public BasePopupWindow(Activity context, T data) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // createView runs inside this constructor, before the subclass's field initializers and
        // constructor body, so it must work only from data and context.
        setContentView(createView(data));
        setFocusable(true);
        setOutsideTouchable(true);
        // A background must be set for outside touches to dismiss the window; colour 0 keeps it
        // transparent.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    protected abstract View createView(T data);

    /**
     * 在 activity 底部显示
     */
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
