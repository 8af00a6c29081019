/*
 * Binds the chosen material or product lines of a sales-slip order picker. Before showing a row,
 * convert fills an empty name, spec or unit from either the material fields or the product fields,
 * chosen by isMaterial. It writes the result back into the bean, so later binds and any other
 * reader of the list see the filled values. It then shows the spec as name and value, the tax
 * block, the total price and an optional remark, and reports taps on the delete icon.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialOrderBean;

public class SalesSlipChooseOrder_Adapter extends BaseQuickAdapter<MaterialOrderBean, BaseViewHolder> {

    /**
     * Set once in the constructor. True reads getMaterialName, getMaterialSpecs and
     * getMaterialUnit; false reads getProductName, getSpecs and getProductUnit.
     */
    boolean isMaterial;//是否是物料

    public SalesSlipChooseOrder_Adapter(boolean isMaterial) {
        super(R.layout.item_salesslipchoose);

        this.isMaterial = isMaterial;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialOrderBean item) {

        // An empty name is filled only from a non-empty source, so a name already on the bean is
        // never overwritten. The unit below follows the same rule.
        if (TextUtils.isEmpty(item.getName())) {
            if (isMaterial) {
                if (!TextUtils.isEmpty(item.getMaterialName())) {
                    item.setName(item.getMaterialName());
                }
            } else {
                if (!TextUtils.isEmpty(item.getProductName())) {
                    item.setName(item.getProductName());
                }
            }

        }

        // The spec string is split at its first colon, so "Color:Red" gives name "Color" and value
        // "Red", and "A:B:C" gives "A" and "B:C". The ASCII colon is checked before the full-width
        // one, so a string holding both splits at the ASCII colon wherever it sits. With neither
        // colon nothing is set, and tvName below ends up empty.
        if (TextUtils.isEmpty(item.getSpecsName())) {
            if (isMaterial) {
                if (!TextUtils.isEmpty(item.getMaterialSpecs())) {
                    if (item.getMaterialSpecs().contains(":")) {
                        item.setSpecsName(item.getMaterialSpecs().substring(0, item.getMaterialSpecs().indexOf(":")));
                        item.setSpecsValue(item.getMaterialSpecs().substring(item.getMaterialSpecs().indexOf(":") + 1));
                    } else if (item.getMaterialSpecs().contains("：")) {
                        item.setSpecsName(item.getMaterialSpecs().substring(0, item.getMaterialSpecs().indexOf("：")));
                        item.setSpecsValue(item.getMaterialSpecs().substring(item.getMaterialSpecs().indexOf("：") + 1));
                    }
                }

            } else {
                if (!TextUtils.isEmpty(item.getSpecs())) {
                    if (item.getSpecs().contains(":")) {
                        item.setSpecsName(item.getSpecs().substring(0, item.getSpecs().indexOf(":")));
                        item.setSpecsValue(item.getSpecs().substring(item.getSpecs().indexOf(":") + 1));
                    } else if (item.getSpecs().contains("：")) {
                        item.setSpecsName(item.getSpecs().substring(0, item.getSpecs().indexOf("：")));
                        item.setSpecsValue(item.getSpecs().substring(item.getSpecs().indexOf("：") + 1));
                    }
                }

            }

        }

        if (TextUtils.isEmpty(item.getUnit())) {
            if (isMaterial) {
                if (!TextUtils.isEmpty(item.getMaterialUnit())) {
                    item.setUnit(item.getMaterialUnit());
                }
            } else {
                if (!TextUtils.isEmpty(item.getProductUnit())) {
                    item.setUnit(item.getProductUnit());
                }
            }

        }

        helper.setText(R.id.tv_MaterialName, item.getName());
        // A full-width colon is appended after a non-empty spec name.
        helper.setText(R.id.tvName, TextUtils.isEmpty(item.getSpecsName()) ? "" : item.getSpecsName() + "：");
        helper.setText(R.id.tv_Brand, item.getSpecsValue());
        helper.setText(R.id.tv_Count, item.getQuantity());

        // The tax row and money are shown on every bind. Without a tax rate, the two tag
        // labels are removed and the rate and tax values are cleared.
        helper.setGone(R.id.llTaxRate, true);
        helper.setGone(R.id.tvMoneyTag, true);
        helper.setGone(R.id.tvMoney, true);
        if (!TextUtils.isEmpty(item.getTaxRate())) {
            helper.setText(R.id.tvTaxRate, item.getTaxRate() + "%");
            helper.setText(R.id.tvTax, item.getTaxes());
            helper.setGone(R.id.tvTaxRateTag, true);
            helper.setGone(R.id.tvTaxTag, true);

        } else {
            helper.setGone(R.id.tvTaxRateTag, false);
            helper.setGone(R.id.tvTaxTag, false);
            helper.setText(R.id.tvTaxRate, "");
            helper.setText(R.id.tvTax, "");
        }

        // The total price is set whatever the tax rate, since tvMoney was made visible above.
        helper.setText(R.id.tvMoney, item.getTotalPrice());


        // An empty remark hides the description row. Otherwise the text is set and the row shown,
        // which also restores a row hidden by an earlier bind.
        if (TextUtils.isEmpty(item.getRemark())) {
            helper.setGone(R.id.llDescription, false);
        } else {
            helper.setText(R.id.tv_Description, item.getRemark());
            helper.setGone(R.id.llDescription, true);
        }


        // Taps on ivDelete reach the child-click listener together with the row position.
        helper.addOnClickListener(R.id.ivDelete);


    }
}
