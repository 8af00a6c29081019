/*
 * Shows shop image thumbnails from the list handed to the constructor. Each entry is loaded
 * through Glide with usericondefault as placeholder and error image and a rounded-corner
 * transform, and taps on an image go to the child-click listener.
 */
package com.syrelia.zjsmerchant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;

import java.util.List;

import unnamed.ApiUrls;
import com.bumptech.glide.request.RequestOptions;

public class ShopImags_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ShopImags_Adapter(List<String> imgs) {
        super(R.layout.item_shopimags, imgs);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


        // Each entry is prefixed with ApiUrls.IMAGE_BASE_URL before loading into iv_shop.
        com.bumptech.glide.Glide.with(mContext).load(ApiUrls.IMAGE_BASE_URL + item).apply(
                new RequestOptions().placeholder(R.mipmap.usericondefault).error(R.mipmap.usericondefault)
                        .transform(new RoundedCornerTransformation(1.0F, R.color.color_e2e2e2, 3)))
                .into((ImageView) helper.getView(R.id.iv_shop));


        // iv_shop is the only view registered, so the child-click listener fires only for image
        // taps.
        helper.addOnClickListener(R.id.iv_shop);

    }
}
