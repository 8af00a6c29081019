/*
 * A ScrollView that forwards each change in scroll position to one registered listener, passing
 * itself with the new and old offsets.
 */
package com.syrelia.zjsmerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 回调滚动位置的ScrollView
 */
public class MyScrollView extends ScrollView {

    /**
     * Null until set; scroll changes are not reported before that.
     */
    private OnScrollListener onScrollListener;
    private View imageView;

    public interface OnScrollListener {
        void onScrollChanged(MyScrollView scrollView, int l, int t, int oldl, int oldt);

        /**
         * Has an empty default body, so implementers can override only onScrollChanged.
         */
        default void onScrollStateChanged(int scrollState) {
        }
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    // 顶部图片
    public void setImageView(View imageView) {
        this.imageView = imageView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's own scroll handling finishes before the listener sees
        // the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
