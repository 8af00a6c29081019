/*
 * Shows materials as rows with a name and a round image. Glide loads the image from the image base
 * URL plus the item's path, showing the default icon while it loads and if it fails.
 */
package com.syrelia.zjsmerchant.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialDetailsBean;

import java.util.List;

import unnamed.ApiUrls;
import com.bumptech.glide.request.RequestOptions;

public class MaterialMes_Adapter extends BaseQuickAdapter<MaterialDetailsBean, BaseViewHolder> {


    public MaterialMes_Adapter(List<MaterialDetailsBean> data) {
        super(R.layout.item_materialmes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialDetailsBean item) {
        // The item's image path is appended directly to ApiUrls.IMAGE_BASE_URL; the image is
        // center-cropped and then circle-cropped.
        Glide.with(mContext)
                .load(ApiUrls.IMAGE_BASE_URL + item.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.usericondefault)
                        .error(R.mipmap.usericondefault)
                        .centerCrop()
                        .apply(RequestOptions.circleCropTransform())
                )
                .into((ImageView) helper.getView(R.id.iv_MaterialIcon));
        helper.setText(R.id.tv_MaterialName, item.getName());
    }
}
