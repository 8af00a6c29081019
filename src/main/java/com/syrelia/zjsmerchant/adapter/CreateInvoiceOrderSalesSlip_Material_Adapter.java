/*
 * Lists an order's consumables for a sales slip. Each bind splits the spec text into name and
 * value, fills description, spec, tax and unit price, then branches on invoiceMode. In invoice
 * mode each row gets an editable quantity backed by an entry in invoiceList, which fillInvoiceList
 * keeps aligned with row positions. A TextWatcher clamps that quantity to 0..noCount and saves it,
 * and the plus and minus buttons only rewrite the text so the same watcher handles them. Otherwise
 * the row just shows quantity and unit, and invoiceList stays empty.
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

/**
 * 开票订单创建发票界面 发售清单中的耗材适配器
 */
public class CreateInvoiceOrderSalesSlip_Material_Adapter extends BaseQuickAdapter<MaterialOrderBean, BaseViewHolder> {

    //设置发票模式 我的订单列表清单模式
    boolean invoiceMode;
    /**
     * 开票的耗材集合
     */
    List<CreateInvoiceOrderBean.MaterialInvoiceListBean> invoiceList = new ArrayList<>();

    /**
     * invoiceMode is set only here, so one adapter stays in one mode.
     */
    public CreateInvoiceOrderSalesSlip_Material_Adapter(boolean invoiceMode) {
        super(R.layout.item_myorder_material);
        this.invoiceMode = invoiceMode;

    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialOrderBean item) {
        holder.setText(R.id.tv_MaterialName, item.getMaterialName());
        //设置商品描述 可隐藏
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.setGone(R.id.llDescription, false);
        } else {
            holder.setText(R.id.tv_Description, item.getRemark());
            holder.setGone(R.id.llDescription, true);
        }
        // Must run before the spec views below read specsName and specsValue; it rewrites them on
        // the bean each bind.
        splitSpecs(item);
        //规格 如有，显示
        holder.setText(R.id.tvName, TextUtils.isEmpty(item.getSpecsName()) ? "" : item.getSpecsName() + "：");
        holder.setText(R.id.tv_Brand, item.getSpecsValue());
        // The spec row follows the raw materialSpecs, so a spec with no colon still shows, with
        // whatever name and value the bean already held.
        holder.setGone(R.id.llSpecification, !TextUtils.isEmpty(item.getMaterialSpecs()));
        //税率
        holder.setGone(R.id.llTaxRate, true);
        // A rate of 13 shows as "13%".
        holder.setText(R.id.tvTaxRate, item.getTaxRate() + "%");
        //税费
        holder.setText(R.id.tvTax, item.getTaxes());
        //隐藏底部操作栏
        holder.setGone(R.id.llBottom, false);
        //显示开票视图
        holder.setGone(R.id.viewCreateInvoiceSalisSlip, true);
        //分割线
        holder.setVisible(R.id.viewLine, !(holder.getLayoutPosition() == getData().size() - 1));
        //设置耗材的价格和单位
        holder.setText(R.id.tv_MateialPrice, "￥" + item.getUnitPrice() + "/" + item.getMaterialUnit());
        //设置数量 创建发票订单模式为可编辑
        if (invoiceMode) {

            // Entries are appended in position order up to this position, so a row bound out of
            // order still finds its entry, and rebinding a row never adds a duplicate.
            // Each entry starts at the full unsent count noCount. Its spec text is "" when there
            // is no spec name, otherwise "name：value".
            fillInvoiceList(holder.getLayoutPosition());

            holder.setGone(R.id.llInvodceOrdernum, true);

            //防止复用
            if (holder.getView(R.id.etNum).getTag() != null) {
                // A recycled holder still carries the watcher from its previous bind; removing it
                // before the setText below stops that watcher firing on the new text and stops
                // watchers piling up on one field.
                if (holder.getView(R.id.etNum).getTag() instanceof TextWatcher) {
                    ((EditText) holder.getView(R.id.etNum)).removeTextChangedListener(((TextWatcher) holder.getView(R.id.etNum).getTag()));
                }
            }
            // The field is filled from invoiceList, not the bean, so a quantity typed earlier
            // survives scrolling; no watcher is attached yet, so this saves nothing.
            holder.setText(R.id.etNum, String.valueOf(invoiceList.get(holder.getLayoutPosition()).getQuantity()));
            TextWatcher numTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Example with noCount 5: typing 7 shows a toast and replaces the text with 5, and
                // that setText runs this watcher again with 5, which passes both checks and gives
                // the plus button its normal background.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //如果输入的数量大于需求的数量 弹出提示信息 并设置成最大值
                    if (AppUtils.isGreaterThan(s.toString(), String.valueOf(getData().get(holder.getLayoutPosition()).getNoCount()))) {
                        ToastUtils.show("不能大于未发总数量");
                        holder.setText(R.id.etNum, String.valueOf(getData().get(holder.getLayoutPosition()).getNoCount()));
                    }
                    // Text below 0 is reset to "0" the same way, which in turn gives the minus
                    // button its normal background.
                    if (AppUtils.isGreaterThan("0", s.toString())) {
                        ToastUtils.show("数量不能小于0");
                        holder.setText(R.id.etNum, "0");
                    }
                    //加减按钮状态变化 设置背景颜色
                    if (AppUtils.isNumericEqual(s.toString(), String.valueOf(getData().get(holder.getLayoutPosition()).getNoCount()))) {
                        // At the maximum the plus button gets its normal background, otherwise the
                        // selected one; the minus button below does the same at 0.
                        holder.setBackgroundRes(R.id.tvAdd, R.drawable.shape_invoiceorder_right_normal);
                    } else {
                        holder.setBackgroundRes(R.id.tvAdd, R.drawable.shape_invoiceorder_right_select);
                    }
                    if (AppUtils.isNumericEqual("0", s.toString())) {
                        holder.setBackgroundRes(R.id.tvReduce, R.drawable.shape_invoiceorder_left_normal);
                    } else {
                        holder.setBackgroundRes(R.id.tvReduce, R.drawable.shape_invoiceorder_left_select);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Saves the field's text as the entry's quantity string, so getInvoiceList
                    // reflects edits; moving the cursor to the end keeps it there after clamping
                    // replaces the text.
                    invoiceList.get(holder.getLayoutPosition()).setQuantity(((EditText) holder.getView(R.id.etNum)).getText().toString());
                    ((EditText) holder.getView(R.id.etNum)).setSelection(((EditText) holder.getView(R.id.etNum)).getText().toString().length());

                }
            };
            ((EditText) holder.getView(R.id.etNum)).addTextChangedListener(numTextWatcher);
            // The tag is what the reuse check above reads on this holder's next bind.
            holder.getView(R.id.etNum).setTag(numTextWatcher);

            //设置减号按钮点击事件
            holder.setOnClickListener(R.id.tvReduce, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The buttons only rewrite the text; clamping, backgrounds and saving all
                    // happen in the watcher, so a result outside 0 to noCount is reset there.
                    holder.setText(R.id.etNum, AppUtils.formatSubtract("0", ((EditText) holder.getView(R.id.etNum)).getText().toString(), "1"));
                }
            });

            holder.setOnClickListener(R.id.tvAdd, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.setText(R.id.etNum, AppUtils.formatAdd("0", ((EditText) holder.getView(R.id.etNum)).getText().toString(), "1"));
                }
            });

        } else {
            //设置数量
            holder.setText(R.id.tv_Count, item.getQuantity() + item.getMaterialUnit());
        }
    }

    /**
     * Returns the field itself, with one entry per row.
     */
    public List<CreateInvoiceOrderBean.MaterialInvoiceListBean> getInvoiceList() {
        // Rows never bound have no entry yet, so this adds them before returning; with no data,
        // size()-1 is -1 and nothing is added.
        if (invoiceMode) {
            fillInvoiceList(getData().size() - 1);
        }
        // Outside invoice mode the list comes back empty, since only the invoice branch of convert
        // fills it.
        return invoiceList;
    }

    /**
     * Appends entries in position order until position upTo has one.
     */
    private void fillInvoiceList(int upTo) {
        // Each new entry reads the bean at index invoiceList.size(), so entry i always belongs to
        // row i; upTo must be below the data size.
        while (invoiceList.size() <= upTo) {
            MaterialOrderBean bean = getData().get(invoiceList.size());
            // Specs are split first so the entry's spec text uses the current name and value.
            splitSpecs(bean);
            invoiceList.add(new CreateInvoiceOrderBean.MaterialInvoiceListBean(bean.getProductId(), bean.getSpecsId(), String.valueOf(bean.getNoCount()), TextUtils.isEmpty(bean.getSpecsName()) ? "" : bean.getSpecsName() + "：" + bean.getSpecsValue(), bean.getMaterialOrderId(), bean.getMaterialName(), bean.getMaterialUnit(), bean.getNoCount()));
        }
    }

    //如果materialspecs 包含：号 则需要进行分割
    private void splitSpecs(MaterialOrderBean item) {
        // Splits at the first colon, ASCII checked before fullwidth: "Color:Red" gives name
        // "Color" and value "Red". With neither colon, name and value keep their old values;
        // materialSpecs must not be null.
        if (item.getMaterialSpecs().contains(":")) {
            item.setSpecsName(item.getMaterialSpecs().substring(0, item.getMaterialSpecs().indexOf(":")));
            item.setSpecsValue(item.getMaterialSpecs().substring(item.getMaterialSpecs().indexOf(":") + 1));
        } else if (item.getMaterialSpecs().contains("：")) {
            item.setSpecsName(item.getMaterialSpecs().substring(0, item.getMaterialSpecs().indexOf("：")));
            item.setSpecsValue(item.getMaterialSpecs().substring(item.getMaterialSpecs().indexOf("：") + 1));
        }
    }
}
