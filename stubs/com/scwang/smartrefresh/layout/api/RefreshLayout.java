// Stand-in for SmartRefreshLayout 1.x: RefreshLayout.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as handed to its listeners. */
public interface RefreshLayout {
}
