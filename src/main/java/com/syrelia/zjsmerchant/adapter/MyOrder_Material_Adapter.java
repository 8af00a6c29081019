/*
 * Binds order line items (MaterialOrderBean) into item_myorder_material rows in one of two
 * layouts. The material layout shows brand, tax, remark and product-association buttons, whose
 * taps reach the adapter's item-child click listener. The product layout shows the product name
 * and its spec. The setters only change flags that convert reads, so they affect rows bound
 * afterwards. In invoice mode each row also gets a quantity editor whose edits are checked against
 * 0 and the row's noCount and stored in invoiceList, a position-indexed list that fillInvoiceList
 * grows as rows bind and getInvoiceList completes before handing it out.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.CreateInvoiceOrderBean;
import com.syrelia.zjsmerchant.model.MaterialOrderBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrder_Material_Adapter extends BaseQuickAdapter<MaterialOrderBean, BaseViewHolder> {
    boolean showMaterialInfo;
    boolean showProductInfo;
    boolean showIssued;
    boolean taxRateVisible = true;

    // 为true时显示自定义的开票数量
    boolean invoiceMode;

    /**
     * invoiceMode is fixed here, and the invoice list starts empty; entries are created only by
     * fillInvoiceList.
     */
    public MyOrder_Material_Adapter(List<MaterialOrderBean> data, boolean invoiceMode) {
        super(R.layout.item_myorder_material, data);

        this.invoiceMode = invoiceMode;
        invoiceList = new ArrayList<>();
    }

    /**
     * 设置产品或者材料条目的展示
     */
    public void setDisplayModes(boolean showMaterialInfo, boolean showProductInfo) {
        // showMaterialInfo picks the material layout in convert; showProductInfo then decides
        // whether the association buttons appear and whether a linked product replaces the
        // material name. Neither call refreshes rows already on screen.
        this.showMaterialInfo = showMaterialInfo;
        this.showProductInfo = showProductInfo;
    }


    /**
     * Only the material layout reads this flag; the product layout ignores it.
     */
    public void setTaxRateVisible(boolean taxRateVisible) {
        this.taxRateVisible = taxRateVisible;
    }

    /**
     * When true, tv_Count is overwritten with issued and unissued counts at the end of convert, in
     * invoice mode too.
     */
    public void setShowIssued(boolean showIssued) {
        this.showIssued = showIssued;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MaterialOrderBean item) {
        // In this library setGone(id, flag) shows the view when flag is true and makes it GONE
        // when false, so each call below reads as "visible if flag".
        if (showMaterialInfo) {
            viewHolder.setText(R.id.tv_MaterialName, item.getMaterialName());
            // An empty brand is shown as the fixed text "无要求".
            viewHolder.setText(R.id.tv_Brand, TextUtils.isEmpty(item.getMaterialBrand()) ? "无要求" : item.getMaterialBrand());
            viewHolder.setGone(R.id.llTaxRate, taxRateVisible);
            // %% is a literal percent sign, so a tax rate of 13 renders as "13%".
            viewHolder.setText(R.id.tvTaxRate, String.format("%s%%", item.getTaxRate()));
            viewHolder.setText(R.id.tvTax, item.getTaxes());

            //特殊状态
            viewHolder.setGone(R.id.llBottom,true);
            // Every toggled view is reset first because holders are recycled; without this a row
            // could keep buttons or spec text from the item it showed before. llBottom, made
            // visible just above, is overwritten below in both association branches.
            viewHolder.setGone(R.id.tvChoosePruduct, false);
            viewHolder.setGone(R.id.tvLookProduct, false);
            viewHolder.setGone(R.id.tvCancelAssociation, false);
            viewHolder.setGone(R.id.tvReselect, false);
            viewHolder.setGone(R.id.llSpecification, true);
            viewHolder.setText(R.id.tvName, "");

            //备注信息
            if (TextUtils.isEmpty(item.getRemark())) {
                viewHolder.setGone(R.id.llDescription, false);
            }else{
                viewHolder.setText(R.id.tv_Description, item.getRemark());
                viewHolder.setGone(R.id.llDescription, true);
            }

            //区分是否关联产品
            if (item.getProductId() > 0) {
                viewHolder.setGone(R.id.llBottom, showProductInfo);
                viewHolder.setGone(R.id.tvLookProduct, showProductInfo);
                viewHolder.setGone(R.id.tvCancelAssociation, showProductInfo);
                viewHolder.setGone(R.id.tvReselect, showProductInfo);
            }else{
                viewHolder.setGone(R.id.llBottom, showProductInfo);
                viewHolder.setGone(R.id.tvChoosePruduct, showProductInfo);
            }

            //展示产品
            if (showProductInfo && item.getProductId() > 0) {
                viewHolder.setText(R.id.tv_MaterialName, item.getProductName());
                viewHolder.setGone(R.id.llSpecification, !TextUtils.isEmpty(item.getSpecsName()));
                viewHolder.setText(R.id.tvName,item.getSpecsName() + "：");
                viewHolder.setText(R.id.tv_Brand, item.getSpecsValue());
            }

            //监听
            viewHolder.addOnClickListener(R.id.tvLookProduct);
            viewHolder.addOnClickListener(R.id.tvCancelAssociation);
            viewHolder.addOnClickListener(R.id.tvReselect);
            viewHolder.addOnClickListener(R.id.tvChoosePruduct);
        } else {
            // The material name fills in for an empty product name and is written into the item
            // itself, so the data keeps the substituted name; fillInvoiceList applies the same
            // rule.
            if (TextUtils.isEmpty(item.getProductName()) && !TextUtils.isEmpty(item.getMaterialName())) {
                item.setProductName(item.getMaterialName());
            }
            viewHolder.setText(R.id.tv_MaterialName, item.getProductName());
            viewHolder.setGone(R.id.llSpecification, !TextUtils.isEmpty(item.getSpecsName()));
            viewHolder.setText(R.id.tvName,item.getSpecsName() + "：");
            viewHolder.setText(R.id.tv_Brand, item.getSpecsValue());
        }

        // The divider is made INVISIBLE, keeping its space, only on the last row: with 3 items at
        // positions 0 to 2, only row 2 hides it.
        viewHolder.setVisible(R.id.viewLine, viewHolder.getLayoutPosition() != getData().size() - 1);

        // Example: unitPrice 12.5 with unit 吨 shows "￥12.5/吨".
        viewHolder.setText(R.id.tv_MateialPrice, "￥" + item.getUnitPrice() + "/" + item.getMaterialUnit());

        if (invoiceMode) {//发票模式开票数量
            // Entries are appended in position order up to this position, so a row bound out of
            // order still finds its entry, and rebinding a row never adds a duplicate.
            fillInvoiceList(viewHolder.getLayoutPosition());
            viewHolder.setGone(R.id.llInvodceOrdernum, true);

            // The watcher from this holder's previous bind is kept in the EditText's tag and must
            // come off before setText. Otherwise it fires on the preloaded value, and another
            // watcher is added on each rebind.
            if (viewHolder.getView(R.id.etNum).getTag() != null && viewHolder.getView(R.id.etNum).getTag() instanceof TextWatcher) {
                ((EditText) viewHolder.getView(R.id.etNum)).removeTextChangedListener(((TextWatcher) viewHolder.getView(R.id.etNum).getTag()));
            }
            // Preloads the stored quantity, which starts as the row's noCount.
            viewHolder.setText(R.id.etNum, String.valueOf(invoiceList.get(viewHolder.getLayoutPosition()).getQuantity()));

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Both checks read the row position when the event fires rather than capturing
                    // it. A value above noCount becomes noCount and a negative one becomes "0";
                    // that setText re-enters this watcher, which then sees the replaced text.
                    if (AppUtils.isGreaterThan(s.toString(), String.valueOf(getData().get(viewHolder.getLayoutPosition()).getNoCount()))) {
                        ToastUtils.show("不能大于未发总数量");
                        viewHolder.setText(R.id.etNum, String.valueOf(getData().get(viewHolder.getLayoutPosition()).getNoCount()));
                    }
                    if (AppUtils.isGreaterThan("0", s.toString())) {
                        ToastUtils.show("数量不能小于0");
                        viewHolder.setText(R.id.etNum, "0");
                    }
                    // The plus button takes its normal drawable once the value reaches noCount,
                    // the minus button once it is at or below 0, and each takes its select
                    // drawable otherwise.
                    viewHolder.setBackgroundRes(R.id.tvAdd, AppUtils.isGreaterOrEqual(s.toString(), String.valueOf(getData().get(viewHolder.getLayoutPosition()).getNoCount()))
                            ? R.drawable.shape_invoiceorder_right_normal
                            : R.drawable.shape_invoiceorder_right_select);
                    viewHolder.setBackgroundRes(R.id.tvReduce, AppUtils.isGreaterOrEqual("0", s.toString())
                            ? R.drawable.shape_invoiceorder_left_normal
                            : R.drawable.shape_invoiceorder_left_select);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stores the final, possibly replaced text as the entry's quantity, then moves
                    // the cursor to the end because setText resets it.
                    invoiceList.get(viewHolder.getLayoutPosition()).setQuantity(((EditText) viewHolder.getView(R.id.etNum)).getText().toString());
                    ((EditText) viewHolder.getView(R.id.etNum)).setSelection(((EditText) viewHolder.getView(R.id.etNum)).getText().toString().length());
                }
            };
            ((EditText) viewHolder.getView(R.id.etNum)).addTextChangedListener(watcher);
            // Kept so the next bind of this holder can remove it.
            viewHolder.getView(R.id.etNum).setTag(watcher);


            // Both buttons only rewrite the text, so a tap passes through the watcher's range
            // checks and reaches invoiceList the same way typing does.
            viewHolder.setOnClickListener(R.id.tvReduce, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.setText(R.id.etNum,
                            AppUtils.formatSubtract("0", ((EditText) viewHolder.getView(R.id.etNum)).getText().toString(), "1"));
                }
            });

            viewHolder.setOnClickListener(R.id.tvAdd, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    viewHolder.setText(R.id.etNum,
                            AppUtils.formatAdd("0", ((EditText) viewHolder.getView(R.id.etNum)).getText().toString(), "1"));
                }
            });
        } else {
            // Outside invoice mode the count is quantity followed by unit, for example "5吨".
            viewHolder.setText(R.id.tv_Count, item.getQuantity() + item.getMaterialUnit());
        }

        // Runs last, so it replaces any tv_Count text set above: yesCount 3, noCount 2 and unit 吨
        // give "已发：3吨 / 未发：2吨".
        if (showIssued) {
            viewHolder.setGone(R.id.tvCounttitle, true);
            viewHolder.setText(R.id.tv_Count, "已发：" + item.getYesCount() + item.getMaterialUnit() + " / 未发：" + item.getNoCount() + item.getMaterialUnit());
        }
    }


    /**
     * Holds one entry per data position, at the same index as in getData(). It is only appended to
     * and never trimmed or rebuilt, so it matches the data only while rows keep their positions.
     * Outside invoice mode nothing adds to it, so it stays empty.
     */
    List<CreateInvoiceOrderBean.MaterialInvoiceListBean> invoiceList;

    /**
     * Returns the live list. In invoice mode it first creates entries for rows never bound, which
     * keep their starting quantity of noCount; with empty data upTo is -1 and nothing is added.
     */
    public List<CreateInvoiceOrderBean.MaterialInvoiceListBean> getInvoiceList() {
        if (invoiceMode) {
            fillInvoiceList(getData().size() - 1);
        }
        return invoiceList;
    }

    /**
     * Appends entries in position order until position upTo has one.
     */
    private void fillInvoiceList(int upTo) {
        // Each pass builds the entry for index invoiceList.size(), so entries are added strictly
        // in order, and an upTo that is already covered adds nothing. Quantity starts as noCount,
        // and the spec text is "name：value" or empty when the spec name is empty. upTo must stay
        // below getData().size().
        while (invoiceList.size() <= upTo) {
            MaterialOrderBean bean = getData().get(invoiceList.size());
            if (!showMaterialInfo && TextUtils.isEmpty(bean.getProductName()) && !TextUtils.isEmpty(bean.getMaterialName())) {
                bean.setProductName(bean.getMaterialName());
            }
            invoiceList.add(new CreateInvoiceOrderBean.MaterialInvoiceListBean(
                    bean.getProductId(),
                    bean.getSpecsId(),
                    bean.getNoCount() + "",
                    TextUtils.isEmpty(bean.getSpecsName())
                            ? ""
                            : bean.getSpecsName() + "：" + bean.getSpecsValue(),
                    bean.getMaterialOrderId(),
                    bean.getProductName(),
                    bean.getMaterialUnit(),
                    bean.getNoCount()));
        }
    }
}
