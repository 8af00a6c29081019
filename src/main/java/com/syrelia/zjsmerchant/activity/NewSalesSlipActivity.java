/*
 * Builds a sales slip and submits it, either as a new slip or, when an orderId extra other than -1
 * is present, as an edit of an existing one loaded from the server. The customer and the product
 * list come back through onActivityResult under request code 100, told apart by result code 300 or
 * 200. Every product change goes through updateAmounts, which sums the line totals into salesSlip
 * and subtracts the discount; the discount watcher repeats that subtraction on each edit. The
 * top-bar finish button checks the form, copies the remaining fields into salesSlip and calls
 * submitSalesSlip. Editing one product opens a picker whose layout ProductEditLayout fills,
 * writing its editor views into this activity's unbound fields that AmountTextWatcher reads.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.adapter.SalesSlipChooseOrder_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.CustomersBean;
import com.syrelia.zjsmerchant.model.MaterialOrderBean;
import com.syrelia.zjsmerchant.model.NewSalesslipBean;
import com.syrelia.zjsmerchant.model.SalesSlipDetailsBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.OptionsPickerBuilder;
import unnamed.TimePickerBuilder;
import unnamed.OnOptionsSelectListener;
import unnamed.OnTimeSelectListener;
import unnamed.OptionsPickerView;
import unnamed.TimePickerDialog;

/**
 * 新增销售单
 *
 */

public class NewSalesSlipActivity extends TopBarBaseActivity {
    @BindView(R.id.llCustonUserMsg)
    LinearLayout llCustonUserMsg;//客户信息
    @BindView(R.id.tvCustomUser)
    TextView tvCustomUser;//选择客户
    @BindView(R.id.tvContact)
    TextView tvContact;//联系人
    @BindView(R.id.tvContactPhone)
    TextView tvContactPhone;//电话
    @BindView(R.id.tvAddress)
    TextView tvAddress;//地址

    @BindView(R.id.tvChooseTime)
    TextView tvChooseTime;//销售时间
    @BindView(R.id.llAddNewProduct)
    LinearLayout llAddNewProduct;//添加商品
    @BindView(R.id.llProduct)
    LinearLayout llProduct;
    @BindView(R.id.rcyProduct)
    RecyclerView rcyProduct;//商品列表
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;//总金额
    @BindView(R.id.etDiscountAmount)
    EditText etDiscountAmount;//优惠金额
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.etRemark)
    EditText etRemark;//备注

    /**
     * Built once in initTopBarViews; the click handler still checks it for null before showing it.
     */
    TimePickerDialog datePickerView;

    /**
     * Rebuilt from scratch on every product row click, so each editor starts fresh for that row's
     * position.
     */
    OptionsPickerView productPickerView;//商品编辑
    SalesSlipChooseOrder_Adapter productAdapter;
    /**
     * These editor fields are not bound by ButterKnife: ProductEditLayout.customLayout assigns
     * them each time an editor opens, so AmountTextWatcher always works on the most recently
     * opened editor, and they stay null until the first one opens.
     */
    EditText etCount;//数量
    EditText etUnitPrice;//单价
    EditText etTaxRate;//	税率
    TextView tvTax;//税额
    TextView tvTotalMoney;//总金额
    /**
     * Replaced as a whole, either by the loaded order detail or by the list returned from the
     * product chooser, and then handed to the adapter.
     */
    List<MaterialOrderBean> materialOrders;
    /**
     * Request payload filled step by step: customer fields on choice, create time on time pick,
     * totals in updateAmounts and the discount watcher, and the rest in onRightClick just before
     * submitting.
     */
    NewSalesslipBean salesSlip;

    /**
     * Collects only removed rows that already carry a materialOrderId; rows without one are simply
     * dropped from the adapter.
     */
    List<Integer> deleteIds;//删除的商品ID，编辑的时候用到
    /**
     * Decides between the detail load, the add or update URL, and the success toast text.
     */
    int orderId = -1;//非-1为编辑销售单

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("新增销售单");
        setRightText("完成");
        orderId = getIntent().getIntExtra("orderId", -1);
        salesSlip = new NewSalesslipBean();
        initTopBarViews();
        initProductList();
        deleteIds = new ArrayList<>();

        /**
         * 优惠金额 输入框变更，动态设置应收金额
         */
        etDiscountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                // An empty field returns early here, but afterTextChanged still runs and treats
                // the empty text as "0" for the displayed amount.
                if (TextUtils.isEmpty(sequence.toString())) {
                    return;
                }
                //优惠金额最多两位小数
                if (sequence.toString().contains(".") && sequence.length() - 1 - sequence.toString().indexOf(".") > 2) {
                    sequence = sequence.toString().subSequence(0, sequence.toString().indexOf(".") + 3);
                    etDiscountAmount.setText(sequence);
                    etDiscountAmount.setSelection(sequence.length());
                }

                // Stops leading zeros before a digit: "05" is reset to "0", while "0.5" is kept
                // because its second character is a dot.
                if (sequence.toString().startsWith("0") && sequence.toString().trim().length() > 1) {
                    if (!sequence.toString().substring(1, 2).equals(".")) {
                        etDiscountAmount.setText(sequence.subSequence(0, 1));
                        etDiscountAmount.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clamps the discount to the current total: with a total of "100", typing "150"
                // replaces the text with "100", and that setText re-enters the watcher, which then
                // takes the else branch and shows an order amount of 0.
                if (AppUtils.isGreaterThan(etDiscountAmount.getText().toString(), salesSlip.getTotalAmount())) {
                    etDiscountAmount.setText(salesSlip.getTotalAmount());
                    ToastUtils.show("最大优惠金额不能超过订单总额");
                    etDiscountAmount.setSelection(salesSlip.getTotalAmount().length());
                } else {
                    // Shown amount is total minus discount, with an empty discount counted as "0".
                    tvOrderAmount.setText("￥" + AppUtils.subtractDecimal(salesSlip.getTotalAmount(), TextUtils.isEmpty(etDiscountAmount.getText().toString()) ? "0" : etDiscountAmount.getText().toString()));
                    salesSlip.setOrderAmount(AppUtils.subtractDecimal(salesSlip.getTotalAmount(), etDiscountAmount.getText().toString()));
                }

            }
        });
        // Runs after the list and the watcher are set up, so the response can fill the adapter and
        // recompute the totals straight away.
        if (orderId != -1) {
            loadOrderDetail(orderId);
        }

    }

    private void submitSalesSlip() {
        // The same JSON built from salesSlip goes to the add URL when orderId is -1 and to the
        // update URL otherwise; on success the screen closes, and on failure the server's error
        // message is shown.
        HttpRequest.request(orderId == -1 ? presenter.addOfflineOrderUrl : presenter.updateOfflineOrderUrl,
                presenter.salesslipJson(salesSlip), new JsonCallback<String>(dialogProvider, true, false) {
                    @Override
                    public void onSuccess(String response) {
                        if (AppUtils.isJsonSuccess(response)) {
                            ToastUtils.show(orderId == -1 ? "添加成功" : "修改成功");
                            finish();
                        } else {
                            ToastUtils.show(AppUtils.getJsonErrorMsg(response));
                        }
                    }
                });
    }

    private void initProductList() {
        rcyProduct.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new SalesSlipChooseOrder_Adapter(true);
        rcyProduct.setNestedScrollingEnabled(false);
        rcyProduct.setAdapter(productAdapter);
        // A row tap opens the editor for that position; a child view tap asks for confirmation and
        // then deletes the row.
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //商品编辑
                showProductEditor(position);
            }
        });
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                //删除商品
                EasyAlertDialogHelper.createOkCancelDiolag(NewSalesSlipActivity.this, null,
                        "确认删除该商品？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doCancelAction() {
                            }

                            @Override
                            public void doOkAction() {
                                // The item is read by the position captured at click time, when OK
                                // is pressed, and its server id is kept for the update request
                                // before removal.
                                if (productAdapter.getItem(position).getMaterialOrderId() != null) {
                                    deleteIds.add(productAdapter.getItem(position).getMaterialOrderId());
                                }
                                productAdapter.remove(position);
                                // If this removes the last row, updateAmounts hides the product
                                // section and leaves the stored totals as they were.
                                updateAmounts();
                            }
                        }).show();
            }
        });

    }

    /**
     * Loads an existing slip for editing; on error it shows the message and a retry page, and a
     * null result is ignored.
     */
    private void loadOrderDetail(final int orderId) {
        HttpRequest.request(presenter.offlineOrderDetailUrl, presenter.orderShopParams(orderId),
                new JsonCallback<SalesSlipDetailsBean>(dialogProvider, false, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        showPageRetry();
                    }

                    @Override
                    public void onSuccess(SalesSlipDetailsBean result) {
                        if (result == null) {
                            return;
                        }

                        // Stored so the update request targets this order.
                        salesSlip.setOrderId(orderId);

                        salesSlip.setConsigneeAddress(result.getConsigneeAddress());
                        salesSlip.setConsigneeName(result.getConsigneeName());
                        salesSlip.setConsigneePhone(result.getConsigneePhone());
                        salesSlip.setCustomerName(result.getCustomerName());

                        llCustonUserMsg.setVisibility(View.VISIBLE);
                        tvCustomUser.setText(result.getCustomerName());
                        tvContact.setText(result.getConsigneeName());
                        tvContactPhone.setText(result.getConsigneePhone());
                        tvAddress.setText(salesSlip.getConsigneeAddress());

                        // The modify time is used as the slip time and is stored as "yyyy-MM-dd
                        // HH:mm", without seconds, unlike the picker path, which stores seconds.
                        tvChooseTime.setText(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", result.getModifyTime()));
                        salesSlip.setCreateTime(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", result.getModifyTime()));

                        materialOrders = result.getMaterialList();
                        productAdapter.setNewData(materialOrders);
                        // Recomputed from the loaded rows rather than taken from the detail
                        // response.
                        updateAmounts();
                        etRemark.setText(result.getOrderNote());
                    }
                });
    }

    /**
     * The selection callback is empty; all reading and writing of the row is done by
     * ProductEditLayout for this position.
     */
    private void showProductEditor(final int position) {
        productPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        })
                //商品编辑配置
                .setLayoutRes(R.layout.pickerview_custom_options_productmessage, new ProductEditLayout(this, position))
                .setOutSideCancelable(true)
                .build();
        productPickerView.show();

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Checks run in order (customer, time, at least one product), and the first one that fails
        // shows a toast and stops the submission.
        if (TextUtils.isEmpty(tvCustomUser.getText().toString())) {
            ToastUtils.show("请选择客户");
            return;
        }
        if (TextUtils.isEmpty(tvChooseTime.getText().toString())) {
            ToastUtils.show("请选择创建时间");
            return;
        }
        if (productAdapter.getData().size() == 0) {
            ToastUtils.show("请选择商品");
            return;
        }
        // The total and order amount are not set here; they already come from updateAmounts and
        // the discount watcher.
        salesSlip.setProducts(productAdapter.getData());
        // An empty discount is sent as "0".
        salesSlip.setDiscountAmount(TextUtils.isEmpty(etDiscountAmount.getText().toString()) ? "0" : etDiscountAmount.getText().toString());
        salesSlip.setOrderNote(etRemark.getText().toString());
        salesSlip.setDeleteIds(deleteIds);
        salesSlip.setShopId(UserSession.getCurrentUser().getShopId());
        submitSalesSlip();

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_addsalesslip;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void loadData() {

    }

    /**
     * 初始化时间选择器
     */
    public void initTopBarViews() {

        //控制是否显示时间的“时分秒”
        boolean[] type = {true, true, true, true, false, false};

        //当前时间，用于算可选时间
        Calendar calendar = Calendar.getInstance();
        //起始和结束时间差2年内
        Calendar beginTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        // Calendar months start at 0, so the range runs from January 1 two years before the
        // current year to December 31 two years after it; the type flags show year, month, day and
        // hour and hide minutes and seconds.
        beginTime.set(calendar.get(Calendar.YEAR) - 2, 0,
                1);
        endTime.set(calendar.get(Calendar.YEAR) + 2, 11, 31);

        //返回时间
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中 回调
                // The view uses DateUtils' default format, while the payload gets "yyyy-MM-dd
                // HH:mm:ss".
                tvChooseTime.setText(DateUtils.formatDate(date));
                salesSlip.setCreateTime(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            }
        };

        //时间选择器
        datePickerView = new TimePickerBuilder(this, timeSelectListener)
                .setType(type)
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("日期选择")
                .setCyclic(true)
                .setOutSideCancelable(false)
                .setDividerColor(getResources().getColor(R.color.color_c2c2c2))
                .setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.0F)
                .setRangeDate(beginTime, endTime)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCenterLabel(true)
                .build();


        //时间选择dialog设置
        Dialog mDialog = datePickerView.getDialog();
        // When the picker has a dialog, its container is set to full width at the bottom with no
        // side margins, and the window gets the slide animation and bottom gravity; without a
        // dialog the picker keeps its default placement.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePickerView.getDialogContainer().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }

    /**
     * Pass -1 to create a new slip; any other value opens that order for editing.
     */
    public static void start(Activity activity, int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        IntentUtil.startActivityWithExtras(activity, NewSalesSlipActivity.class, bundle);
    }

    @OnClick({R.id.tvCustomUser, R.id.tvChooseTime, R.id.llAddNewProduct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCustomUser://选择客户
                // Both choosers use request code 100; onActivityResult tells them apart by result
                // code.
                IntentUtil.startActivityForResult(this, ChoosingCustomersActivity.class, 100);
                break;
            case R.id.tvChooseTime:
                if (datePickerView != null) datePickerView.show();
                break;
            case R.id.llAddNewProduct:
                // The current rows are passed along, and the returned list replaces the adapter
                // data as a whole.
                ChooseRelateProductSearchActivity.startWithData(NewSalesSlipActivity.this, true, productAdapter.getData(), false, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 200 carries the product list under "dataList"; it replaces the current rows and
        // the totals are recomputed.
        if (requestCode == 100 && resultCode == 200) {
            Bundle bundle = data.getExtras();
            materialOrders = bundle.getParcelableArrayList("dataList");
            productAdapter.setNewData(materialOrders);
            updateAmounts();
        }
        // Result 300 carries one customer under "data", copied both into the payload and into the
        // visible customer section.
        if (requestCode == 100 && resultCode == 300) {
            Bundle bundle = data.getExtras();
            CustomersBean customer = bundle.getParcelable("data");
            salesSlip.setConsigneeAddress(customer.getAddress());
            salesSlip.setConsigneeName(customer.getContacts());
            salesSlip.setConsigneePhone(customer.getMobile());
            salesSlip.setCustomerName(customer.getCustomerName());

            llCustonUserMsg.setVisibility(View.VISIBLE);
            tvCustomUser.setText(customer.getCustomerName());
            tvContact.setText(customer.getContacts());
            tvContactPhone.setText(customer.getMobile());
            tvAddress.setText(salesSlip.getConsigneeAddress());

        }

    }

    /**
     * 更新总金额
     * 更新应收金额
     */
    public void updateAmounts() {
        // With no rows, the product section is hidden and the earlier totals in salesSlip are left
        // untouched.
        if (productAdapter.getData().size() == 0) {
            llProduct.setVisibility(View.GONE);
            return;
        }
        llProduct.setVisibility(View.VISIBLE);
        // Sums the line totals as decimal strings: rows of "10.5" and "20" give "30.5", and a
        // discount of "5" then gives an order amount of "25.5".
        String totalAmount = "0";
        for (int i = 0; i < productAdapter.getData().size(); i++) {
            totalAmount = AppUtils.addDecimal(totalAmount, productAdapter.getData().get(i).getTotalPrice());
        }
        tvTotalAmount.setText("￥" + totalAmount);
        salesSlip.setTotalAmount(totalAmount);
        tvOrderAmount.setText("￥" + AppUtils.subtractDecimal(salesSlip.getTotalAmount(), TextUtils.isEmpty(etDiscountAmount.getText().toString()) ? "0" : etDiscountAmount.getText().toString()));
        salesSlip.setOrderAmount(AppUtils.subtractDecimal(salesSlip.getTotalAmount(), TextUtils.isEmpty(etDiscountAmount.getText().toString()) ? "0" : etDiscountAmount.getText().toString()));
    }

    /**
     * Attached to the count, price and rate editors, one instance per field; whichever field
     * changes, it recomputes the tax and line total of the open editor.
     */
    public class AmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Always checks the rate field, even when the change came from count or price; typing
            // "105" after "10" drops the last character back to "10", and the new setText fires
            // the watcher again.
            if (AppUtils.isGreaterThan(etTaxRate.getText().toString(), "100")) {
                //清掉无效输入，并提示
                int editStart = editable.length() - 1;
                int editEnd = editable.length();
                editable.delete(editStart, editEnd);
                ToastUtils.show("税率不能超过100%");
                etTaxRate.setText(editable);
                etTaxRate.setSelection(editable.length());
                return;
            }

            // Both count and unit price are needed; if either is empty, the tax and total are
            // cleared.
            if (TextUtils.isEmpty(etCount.getText().toString()) || TextUtils.isEmpty(etUnitPrice.getText().toString())) {
                tvTotalMoney.setText("");
                tvTax.setText("");
                return;
            }
            // Tax is count × price × rate × 0.01, for example 2 × 50 × 13 × 0.01 = 13, and the
            // total is then 100 + 13 = 113; an empty rate leaves the tax blank and the total
            // equals count × price.
            tvTax.setText(TextUtils.isEmpty(etTaxRate.getText().toString()) ? "" : AppUtils.multiplyDecimal(AppUtils.multiplyDecimal(AppUtils.multiplyDecimal(etCount.getText().toString(), etUnitPrice.getText().toString()), etTaxRate.getText().toString()), "0.01"));
            tvTotalMoney.setText(AppUtils.addDecimal(AppUtils.multiplyDecimal(etCount.getText().toString(), etUnitPrice.getText().toString()), TextUtils.isEmpty(tvTax.getText()) ? "0" : tvTax.getText().toString()));

        }
    }
}
