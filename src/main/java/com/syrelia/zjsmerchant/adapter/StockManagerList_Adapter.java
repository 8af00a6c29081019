/*
 * Binds four kinds of stock record in one list. Type 1 is an inventory item with an image and
 * stock figures, and types 2, 3 and 4 are inbound, outbound and adjustment records that share one
 * layout. convert switches on the holder's view type and relabels or hides the shared views to
 * suit each kind. Each kind is its own view type, so a row's views are reused only for the same
 * kind, and hiding a view in one case does not carry into another.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.StockListBean;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;

import java.util.List;

import unnamed.ApiUrls;
import com.bumptech.glide.request.RequestOptions;

public class StockManagerList_Adapter extends BaseMultiItemQuickAdapter<StockListBean, BaseViewHolder> {

    public StockManagerList_Adapter(List<StockListBean> data) {
        super(data);

        // These numbers are the item types each StockListBean must report to get the matching
        // layout and case in convert.
        addItemType(1, R.layout.item_stockmanagerlist);//存货
        addItemType(2, R.layout.item_storage);//入库
        addItemType(3, R.layout.item_storage);//出库
        addItemType(4, R.layout.item_storage);//调整
    }

    @Override
    protected void convert(BaseViewHolder helper, StockListBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // The image path is appended to IMAGE_BASE_URL and loaded through a context-based
                // rounded-corner transform, with usericondefault as placeholder and error image.
                com.bumptech.glide.Glide.with(mContext).load(ApiUrls.IMAGE_BASE_URL+item.getImage()).apply(
                        new RequestOptions().placeholder(R.mipmap.usericondefault).error(R.mipmap.usericondefault)
                                .transform(new RoundedCornerTransformation(mContext,6)))
                        .into((ImageView) helper.getView(R.id.ivImg));


                helper.setText(R.id.tvName, item.getName());
                // Attribute name and value are joined by a full-width colon, so "Color" and "Red"
                // show as "Color：Red".
                helper.setText(R.id.tvSpecification, item.getOptionalAttribute() + "：" + item.getAttributeValue());
                helper.setText(R.id.tvUnit, "单位：" + item.getUnit());
                // The three stock figures are underlined through HTML u tags.
                helper.setText(R.id.tvStockNum, Html.fromHtml("<u>" + item.getStock() + "</u>"));
                helper.setText(R.id.tvLockStock, Html.fromHtml("<u>" + item.getLockStock() + "</u>"));
                helper.setText(R.id.tvSafetyStock, Html.fromHtml("<u>" + item.getSafeStock() + "</u>"));
                break;
            case 2:
                helper.setText(R.id.tvOrderCode, item.getPurchaseCode());
                helper.setText(R.id.tvUser, item.getSupplierName());
                // The time row appears only when a storage time string is present. The string is
                // shown as given, not formatted.
                helper.setGone(R.id.llTime, !TextUtils.isEmpty(item.getStorageTime()));
                helper.setText(R.id.tvTime, item.getStorageTime());

                // Status 1 shows not stocked in color_f75d39, and 2 shows stocked in the accent
                // colour.
                switch (item.getStatus()) {
                    case 1:
                        helper.setText(R.id.tvState, "未入库");
                        helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.color_f75d39));
                        break;
                    case 2:
                        helper.setText(R.id.tvState, "已入库");
                        helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.colorAccent));
                        break;
                }


                break;

            case 3:
                // Outbound rows relabel the shared tags as order number, customer and outbound
                // time, and hide the state, which has no meaning for them.
                helper.setText(R.id.tvTitleTag, "订单编号：");

                helper.setText(R.id.tvOrderCode, item.getOrderCode());
                helper.setText(R.id.tvUserTag, "客户：");
                helper.setText(R.id.tvUser, item.getCustomerName());

                helper.setGone(R.id.llTime, !TextUtils.isEmpty(item.getOutstockTime()));
                helper.setText(R.id.tvTimeTag, "出库时间：");
                helper.setText(R.id.tvTime, item.getOutstockTime());


                helper.setGone(R.id.tvState, false);

                break;
            case 4:
                // Adjustments have no tag label or counterparty, so the title tag and the user row
                // are hidden. Unlike types 2 and 3, the time comes from a timestamp formatted to
                // seconds.
                helper.setGone(R.id.tvTitleTag,false);
                helper.setText(R.id.tvOrderCode, item.getTitle());

                helper.setGone(R.id.llUser,false);

                helper.setText(R.id.tvTimeTag, "调节时间：");
                helper.setText(R.id.tvTime, DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", item.getAdjustTime()));
                helper.setGone(R.id.tvState, false);
                break;
        }

    }
}
