// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), under the
// obfuscated method names the app calls: a(listener) = setOnRefreshListener / setOnLoadMoreListener,
// g() = finishRefresh, b() = finishLoadMore, d() = finishLoadMoreWithNoMoreData.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.OnLoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayoutHandle;

/**
 * A vertical container around the list. autoRefresh and autoLoadMore stand for the pull gestures
 * and call the listeners; after d() no more pages are loaded until the next refresh.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayoutHandle {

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

    /** setOnRefreshListener */
    public SmartRefreshLayout a(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** setOnLoadMoreListener */
    public SmartRefreshLayout a(OnLoadMoreListener listener) {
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

    /** Pull up at the end of the list: calls the load-more listener unless d() said there is no more. */
    public boolean autoLoadMore() {
        if (loadMoreListener == null || noMoreData) return false;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** finishRefresh: there is no header animation here to end. */
    public SmartRefreshLayout g() {
        return this;
    }

    /** finishLoadMore: there is no footer animation here to end. */
    public SmartRefreshLayout b() {
        return this;
    }

    /** finishLoadMoreWithNoMoreData */
    public SmartRefreshLayout d() {
        noMoreData = true;
        return this;
    }
}
