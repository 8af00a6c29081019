/*
 * Backs a grid of picked album images that ends in one placeholder cell while fewer than six
 * images are held. getCount adds that extra slot, and getView builds each cell fresh. A cell for a
 * real file loads its path through Glide with a rounded-corner transform and shows a delete
 * control that calls removeAlbum. The adapter keeps the caller's ArrayList by reference, so
 * setAlbums, removeAlbum and getAlbums all act on that same list.
 */
package com.syrelia.zjsmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.yanzhenjie.album.AlbumFile;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

public class AlbumGridAdapter extends BaseAdapter {

    private ArrayList<AlbumFile> albums;
    private LayoutInflater inflater;
    private Context context;

    public AlbumGridAdapter(Context context, ArrayList<AlbumFile> albums) {
        this.context = context;
        this.albums = albums;
        inflater = LayoutInflater.from(context);
    }

    public void setAlbums(ArrayList<AlbumFile> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Starts at one for the placeholder, so a null or empty list still shows one cell; 3 files
        // give 4 cells, while 6 files give len 7, which drops the placeholder and returns 6.
        int len = 1;
        if (albums != null) {
            len += albums.size();
        }
        if (len > 6) {
            return albums.size();
        }
        return len;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below albums.size() have an entry; the placeholder position has no item
        // behind it.
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new cell on every call and ignores convertView, so no reused cell carries an
        // old image or click listener.
        convertView = inflater.inflate(R.layout.grid_item, parent, false);
        ImageView imageView = convertView.findViewById(R.id.pic_iv);
        TextView textView = (IconFontTextView) convertView.findViewById(R.id.iftDelete);
        // Any position at or past the list end is the placeholder, which gets a static image and
        // no delete control.
        if (albums != null && position < albums.size()) {
            String path = albums.get(position).getPath();
            Glide.with(context)
                    .load(path)
                    .apply(new RequestOptions()
                            .transform(new RoundedCornerTransformation(1.0F, R.color.color_e2e2e2, 1)))
                    .into(imageView);//显示图片的ImageView
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.home_image32);
        }

        //删除图片
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the cell is bound; removeAlbum notifies the grid,
                // which rebinds every cell so later items shift down one index.
                removeAlbum(position);
            }
        });

        return convertView;
    }

    public void removeAlbum(int pos) {
        // Removes by index from the shared list, so the caller's list shrinks too; an index
        // outside the list throws.
        albums.remove(pos);
        notifyDataSetChanged();
    }

    public ArrayList<AlbumFile> getAlbums() {
        return albums;
    }
}
