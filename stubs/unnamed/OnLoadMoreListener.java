// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener.
package unnamed;

import android.support.annotation.NonNull;

/** Called when the list is pulled up to load the next page. */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayoutHandle refreshLayout);
}
