/*
 * Lets the merchant pick one specification attribute for a product being published, enter its
 * values, and set price, stock and safe stock for each value, then returns all of it to the
 * caller. The top grid holds the attribute choices, and choosing one resets the value grid and the
 * price list. The value grid always ends in a blank entry used for input. Confirming that entry
 * through onValueConfirmed fills it, appends a new blank entry and adds a matching price row, so
 * value entry i and price row i describe the same value. The confirm button checks every price row
 * and finishes with result code 100.
 */
package com.syrelia.zjsmerchant.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.ClassfySpecifitionsPriceReserve_Adapter;
import com.syrelia.zjsmerchant.adapter.ClassfySpecifitionsValues_Adapter;
import com.syrelia.zjsmerchant.adapter.ClassfySpecifitions_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.ClassFyIvAdTvBean;
import com.syrelia.zjsmerchant.model.PublishProductBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.OptionsPickerBuilder;
import unnamed.CustomListener;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerView;

/*
    发布商品-编辑规格
 */
public class ProductSpecificationsActivity extends TopBarBaseActivity implements ClassfySpecifitionsValues_Adapter.OnValueConfirmListener {

    @BindView(R.id.rcySpecifitions)
    RecyclerView rcySpecifitions;
    @BindView(R.id.rcySpecificationValue)
    RecyclerView rcySpecificationValue;
    @BindView(R.id.rcySpecificationPriceReserve)
    RecyclerView rcySpecificationPriceReserve;
    @BindView(R.id.llBatchSetting)
    LinearLayout llBatchSetting;
    @BindView(R.id.etStartSale)
    EditText etStartSale;
    ClassfySpecifitions_Adapter specsAdapter;//规格类型Adapter
    ClassfySpecifitionsValues_Adapter specValuesAdapter;//规格值Adapter
    ClassfySpecifitionsPriceReserve_Adapter priceReserveAdapter;//规格价格库存Adapter
    /**
     * Product passed in under the "PublishGoods" extra; its optional attribute picks the initial
     * choice and its specs seed both lists.
     */
    private PublishProductBean product;
    /**
     * Batch dialog built once in initPickerView and shown from onViewClicked; its finish button
     * writes price and stock into every price row.
     */
    OptionsPickerView pickerView;//批量设置弹框
    /**
     * Label of the attribute last clicked in the top grid; the confirm step falls back to it when
     * the trailing custom entry is not chosen.
     */
    String selectedAttribute = "规格";
    /**
     * Index of the chosen fixed attribute among the first five top-grid entries, or -1 when none
     * of them is chosen, including when the trailing custom entry is chosen.
     */
    int selectedPosition = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_product_specifications;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("商品规格");
        setRightText("确定");
        // The extras are read before the init methods run, because initTopBarViews and both list
        // setups dereference product.
        product = getIntent().getParcelableExtra("PublishGoods");
        selectedAttribute = getIntent().getStringExtra("optionalAttribute");
        etStartSale.setText(getIntent().getStringExtra("bulkBatch"));
        rcySpecifitions.setNestedScrollingEnabled(false);
        rcySpecificationValue.setNestedScrollingEnabled(false);
        rcySpecificationPriceReserve.setNestedScrollingEnabled(false);
        // The top-grid click listener uses specValuesAdapter and priceReserveAdapter, which the
        // next two calls create; it reads them only when a click arrives, after initViews has
        // finished.
        initTopBarViews();
        initSpecificationValues();
        initPriceReserve();
        initPickerView();
    }

    /**
     * Builds six entries: the five fixed labels plus a trailing custom slot. The first fixed label
     * equal to the product's attribute is chosen. A non-empty attribute that matches none of them
     * goes into the trailing slot as chosen; otherwise that slot stays blank. For the attribute
     * "颜色", index 2 is chosen and selectedPosition becomes 2. For an unlisted attribute, index 5
     * is chosen and selectedPosition stays -1.
     */
    private void initTopBarViews() {
        List<ClassFyIvAdTvBean> data = new ArrayList<>();
        boolean isSelected = false;
        if ("规格".equals(product.getOptionalAttribute())) {
            data.add(new ClassFyIvAdTvBean("规格", true));
            isSelected = true;
        } else {
            data.add(new ClassFyIvAdTvBean("规格", false));
        }
        if ("尺寸".equals(product.getOptionalAttribute()) && !isSelected) {
            data.add(new ClassFyIvAdTvBean("尺寸", true));
            isSelected = true;
        } else {
            data.add(new ClassFyIvAdTvBean("尺寸", false));
        }
        if ("颜色".equals(product.getOptionalAttribute()) && !isSelected) {
            data.add(new ClassFyIvAdTvBean("颜色", true));
            isSelected = true;
        } else {
            data.add(new ClassFyIvAdTvBean("颜色", false));
        }
        if ("厚度".equals(product.getOptionalAttribute()) && !isSelected) {
            data.add(new ClassFyIvAdTvBean("厚度", true));
            isSelected = true;
        } else {
            data.add(new ClassFyIvAdTvBean("厚度", false));
        }
        if ("长度".equals(product.getOptionalAttribute()) && !isSelected) {
            data.add(new ClassFyIvAdTvBean("长度", true));
            isSelected = true;
        } else {
            data.add(new ClassFyIvAdTvBean("长度", false));
        }
        if (!TextUtils.isEmpty(product.getOptionalAttribute()) && !isSelected) {
            data.add(new ClassFyIvAdTvBean(product.getOptionalAttribute(), true));
            isSelected = true;
        } else {
            data.add(new ClassFyIvAdTvBean("", false));
        }
        // An empty or null attribute leaves nothing chosen, so the first entry becomes the
        // default.
        if (!isSelected) {
            data.get(0).setChoose(true);
        }
        selectedPosition = -1;
        // The loop stops before the last index, so a chosen custom slot never sets
        // selectedPosition.
        for (int i = 0; i < data.size() - 1; i++) {
            if (data.get(i).isChoose()) {
                selectedPosition = i;
            }
        }
        specsAdapter = new ClassfySpecifitions_Adapter(data);
        rcySpecifitions.setLayoutManager(new GridLayoutManager(this, 3));
        rcySpecifitions.setAdapter(specsAdapter);
        // Tapping an entry updates the single choice and then always discards the entered values
        // and price rows, because they belonged to the previous attribute.
        specsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard();
                rcySpecificationValue.setVisibility(View.VISIBLE);
                rcySpecificationPriceReserve.setVisibility(View.VISIBLE);
                selectedAttribute = specsAdapter.getData().get(position).getTvSource();
                // The trailing slot puts the adapter into editable mode so its label can be typed,
                // and it clears any fixed choice.
                if (position == specsAdapter.getData().size() - 1) {
                    specsAdapter.setEditable(true);
                    specsAdapter.getData().get(specsAdapter.getData().size() - 1).setChoose(true);
                    if (selectedPosition > -1) {
                        specsAdapter.getData().get(selectedPosition).setChoose(false);
                        specsAdapter.notifyItemChanged(selectedPosition);
                        selectedPosition = -1;
                    }
                } else {
                    specsAdapter.setEditable(false);
                    specsAdapter.getData().get(specsAdapter.getData().size() - 1).setChoose(false);
                    // Tapping a different fixed entry moves the choice to it. Tapping the already
                    // chosen one clears it and hides both lists, and the confirm step reads a
                    // hidden list as "no specification".
                    if (position != selectedPosition) {
                        specsAdapter.getData().get(position).setChoose(true);
                        if (selectedPosition > -1) {
                            specsAdapter.getData().get(selectedPosition).setChoose(false);
                            specsAdapter.notifyItemChanged(selectedPosition);
                        }
                        specsAdapter.notifyItemChanged(position);
                        selectedPosition = position;
                    } else {
                        specsAdapter.getData().get(position).setChoose(false);
                        specsAdapter.notifyItemChanged(position);
                        rcySpecificationValue.setVisibility(View.GONE);
                        rcySpecificationPriceReserve.setVisibility(View.GONE);
                        selectedPosition = -1;
                    }
                }
                // This reset runs for every branch. The product specs are emptied, the value grid
                // keeps one blank input entry, and the price list is emptied, so both lists stay
                // aligned at zero confirmed values.
                product.setSpecs(new ArrayList<PublishProductBean.SpecsBean>());
                List<PublishProductBean.SpecsBean> values = new ArrayList<>();
                values.add(new PublishProductBean.SpecsBean("", "", "", ""));
                specValuesAdapter.setNewData(values);
                priceReserveAdapter.setNewData(null);
            }
        });
    }

    private void initSpecificationValues() {
        // The specs are copied into a new list, so appending the blank input entry leaves the
        // product's own list unchanged; the price list is built from that list.
        List<PublishProductBean.SpecsBean> data = new ArrayList<>();
        if (product.getSpecs() != null) {
            data.addAll(product.getSpecs());
        }
        data.add(new PublishProductBean.SpecsBean("", "", "", ""));
        specValuesAdapter = new ClassfySpecifitionsValues_Adapter(data, this);
        rcySpecificationValue.setLayoutManager(new GridLayoutManager(this, 3));
        rcySpecificationValue.setAdapter(specValuesAdapter);
        specValuesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.etTitle:
                        break;
                    case R.id.ivDelete:
                        // Removing at the same index in both adapters relies on value entry i
                        // matching price row i; the trailing blank entry has no price row.
                        specValuesAdapter.remove(position);
                        priceReserveAdapter.remove(position);
                        break;

                }
            }
        });
    }

    /**
     * Only the custom layout's buttons take effect, because the picker's own select callback is
     * empty. Text sizes are converted from millimetre units to pixels with AutoSizeUtils.
     */
    private void initPickerView() {
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_options_batchsetting, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                final EditText etPrice = (EditText) v.findViewById(R.id.etPrice);
                final EditText etStock = (EditText) v.findViewById(R.id.etStock);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_finish.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ProductSpecificationsActivity.this, 28));
                iv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ProductSpecificationsActivity.this, 28));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ProductSpecificationsActivity.this, 30));

                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                        // An empty field leaves that value unchanged in every row, so price and
                        // stock can be batch set independently; one refresh covers both.
                        if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                            for (int i = 0; i < priceReserveAdapter.getData().size(); i++) {
                                priceReserveAdapter.getData().get(i).setPrice(etPrice.getText().toString());
                            }
                        }
                        if (!TextUtils.isEmpty(etStock.getText().toString())) {
                            for (int i = 0; i < priceReserveAdapter.getData().size(); i++) {
                                priceReserveAdapter.getData().get(i).setStock(etStock.getText().toString());
                            }
                        }
                        priceReserveAdapter.notifyDataSetChanged();
                    }
                });


                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                    }
                });
            }
        }).setOutSideCancelable(true).setDecorView(getMainLayout()).build();
    }

    private void initPriceReserve() {
        // Shows the product's existing specs as the initial price rows, matching the entries
        // copied into the value grid.
        priceReserveAdapter = new ClassfySpecifitionsPriceReserve_Adapter(product.getSpecs());
        rcySpecificationPriceReserve.setLayoutManager(new LinearLayoutManager(this));
        rcySpecificationPriceReserve.setAdapter(priceReserveAdapter);
    }


    @Override
    public void loadData() {

    }

    @Override
    public View initNetReceiver() {
        return null;
    }


    //点击批量设置
    @OnClick(R.id.llBatchSetting)
    public void onViewClicked() {
        // With no price rows the dialog would have nothing to update, so the user is asked to pick
        // a specification first.
        if (priceReserveAdapter.getData().size() == 0) {
            ToastUtils.show("请选择规格");
            return;
        }
        if (pickerView != null) {
            pickerView.show();
        }
    }

    /**
     * Called by the value adapter when an entry is confirmed. The entry at position gets the
     * value, a new blank entry is appended, and a new price row that carries only the value is
     * added at the end. Starting from values [A, blank] and rows [A], confirming B at position 1
     * gives [A, B, blank] and [A, B].
     */
    @Override
    public void onValueConfirmed(String value, int position) {
        try {
            specValuesAdapter.getData().get(position).setAttributeValue(value);
            specValuesAdapter.getData().add(new PublishProductBean.SpecsBean("", "", "", ""));
            specValuesAdapter.notifyItemInserted(specValuesAdapter.getData().size() - 1);
            // The old last entry, now second to last, is refreshed so that it shows its confirmed
            // value.
            specValuesAdapter.notifyItemChanged(specValuesAdapter.getData().size() - 2);
            PublishProductBean.SpecsBean specsBean = new PublishProductBean.SpecsBean();
            specsBean.setAttributeValue(value);
            priceReserveAdapter.addData(specsBean);
            priceReserveAdapter.notifyItemInserted(priceReserveAdapter.getData().size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // A hidden value grid means the attribute was deselected. In that case the result carries
        // the current price rows with an empty start-sale quantity and an empty attribute, and all
        // checks are skipped.
        if (rcySpecificationValue.getVisibility() == View.GONE) {
            Intent intent = new Intent();
            intent.putExtra("apecifitionList", (ArrayList<PublishProductBean.SpecsBean>) priceReserveAdapter.getData());
            intent.putExtra("bulkBatch", "");
            intent.putExtra("optionalAttribute", "");
            setResult(100, intent);
            finish();
            return;
        }

        if (priceReserveAdapter.getData().size() == 0) {
            ToastUtils.show("请选择规格");
            return;
        }
        if (TextUtils.isEmpty(etStartSale.getText().toString())) {
            ToastUtils.show("请填写起批量");
            etStartSale.requestFocus();
            return;
        }
        // Rows are checked in order, and the first missing or failing field stops the confirm with
        // a toast. Stock, safe stock and price must each pass AppUtils.isGreaterThan against "0".
        for (int i = 0; i < priceReserveAdapter.getData().size(); i++) {
            if (TextUtils.isEmpty(priceReserveAdapter.getData().get(i).getAttributeValue())) {
                ToastUtils.show("请填写规格值");
                return;
            }
            if (TextUtils.isEmpty(priceReserveAdapter.getData().get(i).getStock())) {
                ToastUtils.show("请填写库存数量");
                return;
            }
            if (!AppUtils.isGreaterThan(priceReserveAdapter.getData().get(i).getStock(), "0")) {
                ToastUtils.show("库存数量不能为0");
                return;
            }
            if (TextUtils.isEmpty(priceReserveAdapter.getData().get(i).getSafeStock())) {
                ToastUtils.show("请填写安全库存数量");
                return;
            }
            if (!AppUtils.isGreaterThan(priceReserveAdapter.getData().get(i).getSafeStock(), "0")) {
                ToastUtils.show("安全库存数量不能为0");
                return;
            }
            if (TextUtils.isEmpty(priceReserveAdapter.getData().get(i).getPrice())) {
                ToastUtils.show("请填写价格");
                return;
            }

            if (!AppUtils.isGreaterThan(priceReserveAdapter.getData().get(i).getPrice(), "0")) {
                ToastUtils.show("价格不能为0");
                return;
            }
        }


        Intent intent = new Intent();
        intent.putExtra("apecifitionList", (ArrayList<PublishProductBean.SpecsBean>) priceReserveAdapter.getData());
        intent.putExtra("bulkBatch", etStartSale.getText().toString());
        // When the custom slot is chosen, its label is read from the entry at confirm time rather
        // than taken from selectedAttribute. Otherwise the label captured on the last click is
        // used, or the intent's attribute if no click happened.
        intent.putExtra("optionalAttribute", specsAdapter.getData().get(specsAdapter.getData().size() - 1).isChoose() ? specsAdapter.getData().get(specsAdapter.getData().size() - 1).getTvSource() : selectedAttribute);
        setResult(100, intent);
        finish();
    }
}
