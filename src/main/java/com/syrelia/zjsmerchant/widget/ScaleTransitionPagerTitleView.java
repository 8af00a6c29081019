/*
 * A tab title drawn at full size when selected and at mMinScale when deselected, applied after the
 * base class's own selection handling.
 */
package com.syrelia.zjsmerchant.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标签标题：选中时原大小并显示选中颜色，未选中时缩小到 minScale
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * Fixed at 0.9, so deselected titles draw at 90 percent of their width and height around the
     * view's pivot.
     */
    private float mMinScale = 0.9f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(mMinScale);
        setScaleY(mMinScale);
    }
}
