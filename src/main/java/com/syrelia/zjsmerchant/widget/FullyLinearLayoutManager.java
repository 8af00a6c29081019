/*
 * A LinearLayoutManager, vertical by default, that refuses vertical scrolling so an enclosing
 * scroll container handles vertical drags instead.
 */
package com.syrelia.zjsmerchant.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在滚动布局中、按全部条目测量高度的LinearLayoutManager
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
