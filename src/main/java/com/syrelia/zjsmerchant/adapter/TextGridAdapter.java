/*
 * Shows one page of at most eight text labels in a grid and highlights one selected cell. The
 * constructor copies only the slice for the given page index, so one adapter per page can split a
 * longer list. The selection is stored per adapter as an index into that slice, and -1 means none.
 */
package com.syrelia.zjsmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrelia.zjsmerchant.R;

import java.util.ArrayList;
import java.util.List;

public class TextGridAdapter extends BaseAdapter {
    /**
     * Index within this page's slice, not the full list; -1 matches no cell, so nothing is
     * highlighted.
     */
    private int selectedPosition = -1;// 选中的位置
    private Context context;

    private List<String> items;

    public TextGridAdapter(Context context, List<String> items, int position) {
        this.context = context;
        this.items = new ArrayList<>();
        // Page 2 covers source indexes 16 to 23; a last page with fewer items stops at
        // items.size(), and a page index past the end gives an empty grid.
        int start = position * 8, end = start + 8;
        for (int i = start; i < items.size() && i < end; i++) {
            this.items.add(items.get(i));
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds all cells so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View itemLayout;
        // Reuses a recycled cell and its holder when one is offered, which is why background and
        // text color are set on every bind below; otherwise a reused cell would keep its old
        // style.
        if (convertView == null) {
            holder = new ViewHolder();
            itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview, parent, false);
            holder.textView = itemLayout.findViewById(R.id.tv_text);
            itemLayout.setTag(holder);
        } else {
            itemLayout = convertView;
            holder = (ViewHolder) itemLayout.getTag();
        }
        holder.textView.setText(items.get(position));
        // Every cell gets one of the two styles, so only the cell whose index equals
        // selectedPosition shows the selected background and white text.
        if (selectedPosition != position) {
            holder.textView.setBackgroundDrawable(context.getResources().getDrawable(
                    R.drawable.shape_type_bg_normal));
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_5f5f5f));
        } else {
            holder.textView.setBackgroundDrawable(context.getResources().getDrawable(
                    R.drawable.shape_type_bg_select));
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }

        return itemLayout;
    }

    private class ViewHolder {
        private TextView textView;
    }

}
