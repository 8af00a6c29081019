/*
 * Shows a grid of picked photos that ends in an add slot. setNewData appends an empty AlbumFile
 * when fewer than ten entries are given, and convert treats any entry with an empty path as that
 * slot, showing a fixed image there. The icon on each row shows a selected or normal glyph from
 * the entry's checked flag. Its visibility follows showDelete, which callers change through
 * setShowDelete, and taps on the icon and the image go to the child-click listener.
 */
package com.syrelia.zjsmerchant.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.album.AlbumFile;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class ShopAtlas_Adapter extends BaseQuickAdapter<AlbumFile, BaseViewHolder> {


    /**
     * A new value affects only rows bound afterwards, since setShowDelete does not refresh the
     * list.
     */
    boolean showDelete = false;

    public ShopAtlas_Adapter() {
        super(R.layout.item_shopaltas);
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * 重写此方法，以便在赋予相册之后依然可以追加相片
     */
    @Override
    public void setNewData(@Nullable List<AlbumFile> data) {
        // A null list becomes a new empty one, which then gets the add slot, so the grid shows a
        // single add entry.
        if (data == null) {
            data = new ArrayList<>();
        }
        // Three photos become four entries with the slot last, while a list of ten or more gets no
        // slot. The slot is added to the list passed in, so the caller's own list grows by one.
        if (data.size() < 10) {
            data.add(new AlbumFile());
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AlbumFile item) {

        if (TextUtils.isEmpty(getData().get(helper.getLayoutPosition()).getPath())) {
            helper.setImageResource(R.id.pic_iv, R.mipmap.home_image32);
            helper.setGone(R.id.iftDelete, false);
        } else {
            // A real photo loads from its path through a rounded-corner transform, with
            // usericondefault as both placeholder and error image.
            com.bumptech.glide.Glide.with(mContext).load(item.getPath()).apply(
                    new RequestOptions().error(R.mipmap.usericondefault).placeholder(R.mipmap.usericondefault)
                            .transform(new RoundedCornerTransformation(1.0F, R.color.color_e2e2e2, 0))).into((ImageView) helper.getView(R.id.pic_iv));
            helper.setGone(R.id.iftDelete, true);
        }
        // The checked flag picks the glyph and colour. The same view doubles as the delete
        // control, whose visibility is decided below.
        if (getData().get(helper.getLayoutPosition()).isChecked()) { //判断是否选中
            helper.setTextColor(R.id.iftDelete,mContext.getResources().getColor(R.color.colorAccent));
            helper.setText(R.id.iftDelete, mContext.getResources().getString(R.string.iconfont_picture_select));
        } else {
            helper.setTextColor(R.id.iftDelete,mContext.getResources().getColor(R.color.colorWhite));
            helper.setText(R.id.iftDelete, mContext.getResources().getString(R.string.iconfont_picture_normal));
        }
        //判断是否隐藏删除键
        if (getData().size()-1==helper.getLayoutPosition()&&getData().size()<10){
            // In this branch the ternary always yields false, so the trailing slot never shows
            // iftDelete. Every other row follows showDelete.
            helper.setGone(R.id.iftDelete, getData().size() - 1 == helper.getLayoutPosition() ? false : showDelete);//最后一个隐藏，其他根据外界操作
        }else {
            // Rows other than the trailing add slot, and every row once the grid holds ten or
            // more, follow showDelete.
            helper.setGone(R.id.iftDelete,showDelete);
        }

        helper.addOnClickListener(R.id.iftDelete);
        helper.addOnClickListener(R.id.pic_iv);
    }
}
