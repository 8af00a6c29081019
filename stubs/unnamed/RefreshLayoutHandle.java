// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout (the app's copy names it RefreshLayoutHandle).
package unnamed;

/** The refresh layout as handed to its listeners. */
public interface RefreshLayoutHandle {
}
