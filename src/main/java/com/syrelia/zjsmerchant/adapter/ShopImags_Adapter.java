package com.syrelia.zjsmerchant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;

import java.util.List;

import unnamed.ApiUrls;
import unnamed.GlideRequestOptions;

public class ShopImags_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * The given list becomes the adapter's data, one image row per entry.
     */
    public ShopImags_Adapter(List<String> imgs) {
        super(R.layout.item_shopimags, imgs);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


        // Each entry is prefixed with ApiUrls.IMAGE_BASE_URL before loading into iv_shop.
        com.bumptech.glide.d.f(mContext).a(ApiUrls.IMAGE_BASE_URL + item).a(
                new GlideRequestOptions().b(R.mipmap.usericondefault).e(R.mipmap.usericondefault)
                        .b(new RoundedCornerTransformation(1.0F, R.color.color_e2e2e2, 3)))
                .a((ImageView) helper.getView(R.id.iv_shop));


        helper.addOnClickListener(R.id.iv_shop);

    }
}
