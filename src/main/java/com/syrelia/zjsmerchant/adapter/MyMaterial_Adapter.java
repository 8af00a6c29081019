/*
 * Binds product items into rows with a rounded image loaded through Glide, the name, price text,
 * group, sales and stock. The price is a min/max range when the item has several specs or a
 * positive max price. Otherwise, when interval prices exist, the range is derived from them and
 * written back into the item. In any other case only the min price is shown. The chooseMode flag
 * fixed at construction picks between a selection layout, where a choose icon mirrors
 * item.isChoose, and a management layout, where the auditing and status strings decide which
 * operation buttons appear.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.ProductListBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;

import unnamed.ApiUrls;
import com.bumptech.glide.request.RequestOptions;

public class MyMaterial_Adapter extends BaseQuickAdapter<ProductListBean.ListBean, BaseViewHolder> {
    /**
     * Set only by the constructor, so a single adapter instance never switches between selection
     * and management layout.
     */
    boolean chooseMode;

    public MyMaterial_Adapter(boolean chooseMode) {
        super(R.layout.item_mymaterial);
        this.chooseMode = chooseMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.ListBean item) {
        // The item's image path is appended to ApiUrls.IMAGE_BASE_URL, and the same default icon
        // serves as placeholder and error image.
        Glide.with(mContext).load(ApiUrls.IMAGE_BASE_URL + item.getImage()).apply(new RequestOptions()
                .placeholder(R.mipmap.usericondefault).error(R.mipmap.usericondefault)
                .transform(new RoundedCornerTransformation(1.0F, R.color.color_e2e2e2,3))).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tvName, item.getName());

        // Min and max are compared with equals; when they match, a single value is shown,
        // otherwise "min~max", for example 5.0 and 8.0 give "5.0~8.0".
        if (item.getSpecs().size() > 1 || item.getMaxPrice() > 0) {
            helper.setText(R.id.tvPrice, String.valueOf(item.getMinPrice().equals(item.getMaxPrice()) ? item.getMinPrice() : (item.getMinPrice() + "~" + item.getMaxPrice())));

        } else   if(item.getIntervalPrice() != null && item.getIntervalPrice().size() > 0) {
            // Interval-priced items hide the price and stock edit icons; the management branch
            // below re-shows them only for items with no interval prices.
            helper.setGone(R.id.ift_edit, false);
            helper.setGone(R.id.ift_editStock, false);

            // 由区间价求出最低价和最高价
            item.setMinPrice(Double.parseDouble(item.getIntervalPrice().get(0).getPrice()));
            for (int i = 0; i < item.getIntervalPrice().size(); i++) {
                // Comparisons go through AppUtils.isGreaterThan, with the current bound turned
                // into text by String.valueOf.
                if(AppUtils.isGreaterThan(String.valueOf(item.getMinPrice()), item.getIntervalPrice().get(i).getPrice())){
                    item.setMinPrice(Double.parseDouble(item.getIntervalPrice().get(i).getPrice()));
                }

                if(AppUtils.isGreaterThan(item.getIntervalPrice().get(i).getPrice(), String.valueOf(item.getMaxPrice()))){
                    item.setMaxPrice(Double.parseDouble(item.getIntervalPrice().get(i).getPrice()));
                }
            }

            helper.setText(R.id.tvPrice, String.valueOf(item.getMinPrice() +"~"+ item.getMaxPrice()));
        } else {
            // A single spec with no positive max price and no interval prices shows only the min
            // price.
            helper.setText(R.id.tvPrice, String.valueOf(item.getMinPrice()));
        }

        helper.setText(R.id.tvType, item.getGroupName());
        helper.setText(R.id.tvSalesVolume, item.getAllSale());
        helper.setText(R.id.tvStock, item.getSumStock());


        // Selection layout: the operation bar and divider are hidden and the choose icon is shown.
        // setVisible(false) makes the placeholder invisible, so it still takes up space.
        if (chooseMode) {
            helper.setGone(R.id.llStateOperation, false);
            helper.setGone(R.id.viewLine, false);
            helper.setGone(R.id.iftChoose, true);
            helper.setVisible(R.id.iftChoosePlaceHolder, false);

            helper.setGone(R.id.ift_edit, false);
            helper.setGone(R.id.ift_editStock, false);

            // The choose icon is an icon-font glyph string, and both the glyph and its colour
            // follow isChoose.
            helper.setText(R.id.iftChoose, item.isChoose() ? mContext.getResources().getString(R.string.iconfont_picture_select) : mContext.getResources().getString(R.string.iconfont_picture_normal));
            helper.setTextColor(R.id.iftChoose, item.isChoose() ? mContext.getResources().getColor(R.color.colorAccent) : mContext.getResources().getColor(R.color.color_grey_909090));
        } else {
            if (item.getIntervalPrice() == null || item.getIntervalPrice().size() == 0) {
                helper.setGone(R.id.ift_edit, true);
                helper.setGone(R.id.ift_editStock, true);
            }
            // Auditing "1" hides the operation bar. "2" offers update and delete. "3" with status
            // "-1" or "0" adds shelf. "3" with status "1" offers obtained and copy, and shelf only
            // when a fall reason is present. Any other combination leaves the views as the
            // previous bind set them.
            if (item.getAuditing().equals("1")) {
                helper.setGone(R.id.llStateOperation, false);
            } else if (item.getAuditing().equals("2")) {
                helper.setGone(R.id.llStateOperation, true);
                helper.setGone(R.id.tvShelf, false);
                helper.setGone(R.id.tvObtained, false);
                helper.setGone(R.id.tvUpdate, true);
                helper.setGone(R.id.tvDelete, true);
                helper.setGone(R.id.tvCopy, false);
            } else if (item.getAuditing().equals("3") && item.getStatus().equals("-1")) {
                helper.setGone(R.id.llStateOperation, true);
                helper.setGone(R.id.tvShelf, true);
                helper.setGone(R.id.tvObtained, false);
                helper.setGone(R.id.tvUpdate, true);
                helper.setGone(R.id.tvDelete, true);
                helper.setGone(R.id.tvCopy, false);
            } else if (item.getStatus().equals("1") && item.getAuditing().equals("3")) {
                helper.setGone(R.id.llStateOperation, true);
                helper.setGone(R.id.tvShelf, !TextUtils.isEmpty(item.getFallReason()));
                helper.setGone(R.id.tvObtained, true);
                helper.setGone(R.id.tvUpdate, false);
                helper.setGone(R.id.tvDelete, false);
                helper.setGone(R.id.tvCopy, true);
            } else if (item.getStatus().equals("0") && item.getAuditing().equals("3")) {
                helper.setGone(R.id.llStateOperation, true);
                helper.setGone(R.id.tvShelf, true);
                helper.setGone(R.id.tvObtained, false);
                helper.setGone(R.id.tvUpdate, true);
                helper.setGone(R.id.tvDelete, true);
                helper.setGone(R.id.tvCopy, false);
            }

            // Listeners are registered for every button in management layout; which ones can be
            // tapped depends only on the visibility set above.
            helper.addOnClickListener(R.id.tvShelf);//上架
            helper.addOnClickListener(R.id.tvObtained);//下架
            helper.addOnClickListener(R.id.tvUpdate);//修改
            helper.addOnClickListener(R.id.tvDelete);//删除
            helper.addOnClickListener(R.id.tvCopy);//复制
            helper.addOnClickListener(R.id.ift_edit);//编辑
            helper.addOnClickListener(R.id.ift_editStock);//編輯庫存
        }
    }
}
