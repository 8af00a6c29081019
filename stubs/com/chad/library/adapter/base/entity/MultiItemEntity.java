// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity.
package com.chad.library.adapter.base.entity;

/** An item that names its row type for BaseMultiItemQuickAdapter. */
public interface MultiItemEntity {
    int getItemType();
}
