/*
 * Shows picked album images, each loaded with Glide into a rounded, bordered view. When addable is
 * false, setNewData puts a marker file with path "000" in front if there are fewer than six
 * images, and convert draws position 0 as a fixed icon without a delete button while the other
 * images show one. When addable is true no marker is added and every delete button is hidden.
 * Image and delete taps both go to the child click listener.
 */
package com.syrelia.zjsmerchant.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.album.AlbumFile;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class AttachmentPictures_Adapter extends BaseQuickAdapter<AlbumFile, BaseViewHolder> {

    boolean addable;
    AlbumFile placeholderFile;

    public AttachmentPictures_Adapter(boolean addable) {
        super(R.layout.item_attachment_picture);
        this.addable = addable;
        placeholderFile = new AlbumFile();
        // This path is the marker that convert checks at position 0.
        placeholderFile.setPath("000");
    }


    @Override
    protected void convert(BaseViewHolder holder, AlbumFile item) {
        if (holder.getLayoutPosition() == 0 && getData().get(0).getPath().equals("000") && !addable) {
            holder.setImageResource(R.id.pic_iv, R.mipmap.home_image32);
            holder.setGone(R.id.iftDelete, false);
        } else {
            com.bumptech.glide.Glide.with(mContext)
                    .load(item.getPath())
                    .apply(new RequestOptions().placeholder(R.mipmap.usericondefault).error(R.mipmap.usericondefault).transform(new RoundedCornerTransformation(1.0F, R.color.color_e2e2e2, 0)))
                    .into((ImageView) holder.getView(R.id.pic_iv));
            holder.setGone(R.id.iftDelete, true);
        }
        if (addable) {
            holder.setGone(R.id.iftDelete, false);
        }
        holder.addOnClickListener(R.id.iftDelete);
        holder.addOnClickListener(R.id.pic_iv);
    }

    @Override
    public void setNewData(@Nullable List<AlbumFile> data) {
        // Changes the caller's list in place; example: five images with addable false become six
        // items, the first being the marker.
        if (data.size() < 6 && !addable) {
            data.add(0, placeholderFile);
        }
        super.setNewData(data);
    }
}
