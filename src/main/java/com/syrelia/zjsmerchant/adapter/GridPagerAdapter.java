/*
 * Pages a list of GridViews in a ViewPager, adding each GridView to the container as a page and
 * removing it when the page is destroyed. updateGridViews replaces the whole list. Because
 * getItemPosition returns POSITION_NONE, each notifyDataSetChanged makes the pager drop every page
 * and build it again.
 */
package com.syrelia.zjsmerchant.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class GridPagerAdapter extends PagerAdapter {

    private List<GridView> gridViews = new ArrayList<>();

    public void updateGridViews(List<GridView> views){

        if (gridViews.size() > 0){
            gridViews.clear();
        }

        // Copies the references from the given list, so later changes to that list do not reach
        // the pager; a null argument throws here.
        gridViews.addAll(views);

        notifyDataSetChanged();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return gridViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(gridViews.get(position));
        return gridViews.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as gone after a data change, so pages built from replaced GridViews are
        // never kept.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
