// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): the
// members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A vertical container around the list. autoRefresh and autoLoadMore stand for the pull gestures
 * and call the listeners; after finishLoadMoreWithNoMoreData() no more pages are loaded until the
 * next refresh.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /** Pull to refresh: calls the refresh listener. */
    public boolean autoRefresh() {
        if (refreshListener == null) return false;
        noMoreData = false;
        refreshListener.onRefresh(this);
        return true;
    }

    /**
     * Pull up at the end of the list: calls the load-more listener unless
     * finishLoadMoreWithNoMoreData() said there is no more.
     */
    public boolean autoLoadMore() {
        if (loadMoreListener == null || noMoreData) return false;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** There is no header animation here to end. */
    public SmartRefreshLayout finishRefresh() {
        return this;
    }

    /** There is no footer animation here to end. */
    public SmartRefreshLayout finishLoadMore() {
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return this;
    }
}
