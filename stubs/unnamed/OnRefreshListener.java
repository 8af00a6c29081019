// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener.
package unnamed;

import android.support.annotation.NonNull;

/** Called when the list is pulled to refresh. */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayoutHandle refreshLayout);
}
