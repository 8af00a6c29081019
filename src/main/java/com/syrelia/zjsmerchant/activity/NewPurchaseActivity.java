/*
 * Builds a form that creates or edits a purchase order and then submits it. initViews reads
 * orderId from the intent, where -1 means a new order, and builds the shared time picker and the
 * product list. In edit mode it then loads the existing order into purchaseBean and the views.
 * Supplier and product choices come back through onActivityResult. Tapping a row opens a picker
 * whose layout ProductEditDialogBinder fills, publishing its inputs into this activity's fields
 * for AmountTextWatcher and ConfirmClickListener. refreshAmounts keeps the totals in purchaseBean
 * in step with the list, and the right top-bar action validates, copies the form into purchaseBean
 * and posts it.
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
import com.syrelia.zjsmerchant.model.NewPurchaseBean;
import com.syrelia.zjsmerchant.model.PurchaseOrderDetailsBean;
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
 * 新增采购单界面
 */
public class NewPurchaseActivity extends TopBarBaseActivity {
    @BindView(R.id.tvCustomUser)
    TextView tvCustomUser;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvContactPhone)
    TextView tvContactPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llCustonUserMsg)
    LinearLayout llCustonUserMsg;
    @BindView(R.id.tvChooseTime)
    TextView tvChooseTime;
    @BindView(R.id.tvReceiveTime)
    TextView tvReceiveTime;
    @BindView(R.id.rcyProduct)
    RecyclerView rcyProduct;
    @BindView(R.id.llProduct)
    LinearLayout llProduct;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    /**
     * Rows are MaterialOrderBean items; ConfirmClickListener writes edited values into them
     * through this adapter.
     */
    SalesSlipChooseOrder_Adapter productAdapter;
    List<MaterialOrderBean> materialOrders;
    @BindView(R.id.llAddNewProduct)
    LinearLayout llAddNewProduct;
    /**
     * Replaced each time an editor opens, so ConfirmClickListener and CancelClickListener always
     * dismiss the current one.
     */
    OptionsPickerView optionsPicker;

    /**
     * These five widgets are assigned by ProductEditDialogBinder whenever an editor opens and stay
     * null until the first one does.
     */
    EditText quantityInput;
    EditText unitPriceInput;
    EditText taxRateInput;
    TextView taxAmountView;
    TextView totalMoneyView;
    /**
     * One picker serves both date fields; pickTarget tells its callback which field to fill.
     */
    TimePickerDialog timePicker;
    @BindView(R.id.etOtherAmount)
    TextView etOtherAmount;

    /**
     * Collects the form's values as they are picked or computed, and is posted as a whole on
     * submit.
     */
    NewPurchaseBean purchaseBean;
    /**
     * -1 means a new order; any other value is the id of the order being edited.
     */
    int editOrderId = -1;
    /**
     * 0 selects the purchase time and 1 the receive time for the next time-picker callback.
     */
    int pickTarget = 0;
    //需要删除的id
    List<Integer> deletedIds;

    /**
     * 提交采购单
     */
    private void submitPurchase(){
        // The same editOrderId test picks the add or the update endpoint here and the success
        // toast below.
        HttpRequest.request(editOrderId==-1?presenter.addPurchaseSheetUrl:presenter.updatePurchaseSheetUrl,
                presenter.purchaseJson(purchaseBean),new JsonCallback<String>(dialogProvider,true,true) {
                    @Override
                    public void onSuccess(String info) {
                        // The screen closes only on a success response; otherwise the server's
                        // error message is shown and the form is kept for another try.
                        if(AppUtils.isJsonSuccess(info)){
                            ToastUtils.show(editOrderId==-1?"添加成功":"修改成功");
                            finish();
                        }else{
                            ToastUtils.show(AppUtils.getJsonErrorMsg(info));
                        }
                    }
                });
    }

    /**
     * 初始化商品列表
     */
    private void setupProductList(){
        rcyProduct.setLayoutManager(new LinearLayoutManager(this));
        productAdapter=new SalesSlipChooseOrder_Adapter(false);
        rcyProduct.setNestedScrollingEnabled(false);
        rcyProduct.setAdapter(productAdapter);
        // Tapping a row opens the quantity/price/rate editor for that position.
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showProductEditor(position);
            }
        });
        // A child view of a row asks for confirmation first; nothing is removed on cancel.
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                EasyAlertDialogHelper.createOkCancelDiolag(NewPurchaseActivity.this, null,
                        "确认删除该商品？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doCancelAction() {
                            }

                            @Override
                            public void doOkAction() {
                                // Only rows that carry a materialOrderId are recorded, so the
                                // submit can send them in deleteIds; rows without one are simply
                                // dropped.
                                if(productAdapter.getItem(position).getMaterialOrderId()!=null)
                                    deletedIds.add(productAdapter.getItem(position).getMaterialOrderId());
                                productAdapter.remove(position);
                                // Totals are recomputed after the removal so that the removed
                                // row's price drops out.
                                refreshAmounts();
                            }
                        }).show();
            }
        });
    }

    /**
     * 加载采购单详情
     */
    private void loadPurchaseDetail(int orderId){
        // Fills the form from an existing order in edit mode. An error shows its message and calls
        // showPageRetry.
        HttpRequest.request(presenter.purchaseDetailUrl,
            presenter.purchaseShopParams(orderId),new JsonCallback<PurchaseOrderDetailsBean>(dialogProvider,false,true) {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    ToastUtils.show(e.getMessage());
                    showPageRetry();
                }

                @Override
                public void onSuccess(PurchaseOrderDetailsBean data) {
                    // A null body leaves the form empty, as for a new order.
                    if(data!=null){
                        //保存客户信息
                        purchaseBean.setPurchaseId(data.getPurchaseId());
                        purchaseBean.setContacts(data.getContacts());
                        purchaseBean.setMobile(data.getMobile());
                        purchaseBean.setSupplierName(data.getSupplierName());
                        llCustonUserMsg.setVisibility(View.VISIBLE);
                        tvCustomUser.setText(data.getSupplierName());
                        tvContact.setText(data.getContacts());
                        tvContactPhone.setText(data.getMobile());
                        //采购日期和收货日期
                        tvChooseTime.setText(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm",data.getPurchaseTime()));
                        // In edit mode times are stored as "yyyy-MM-dd HH:mm", while the time
                        // picker stores "yyyy-MM-dd HH:mm:ss", so either format can reach the
                        // submit.
                        purchaseBean.setPurchaseTime(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm",data.getPurchaseTime()));
                        tvReceiveTime.setText(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm",data.getToReceiveTime()));
                        purchaseBean.setToReceiveTime(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm",data.getToReceiveTime()));
                        //保存采购产品
                        materialOrders=data.getProductList();
                        // The adapter's data is what onRightClick later submits as the product
                        // list.
                        productAdapter.setNewData(materialOrders);
                        refreshAmounts();
                        //加载备注
                        etRemark.setText(data.getPurchaseNote());
                    }
                }
            });
    }

    /**
     * 弹出编辑商品数量、单价和税率的选择器
     */
    private void showProductEditor(int position){
        // The select callback is empty because confirm and cancel are handled by the buttons that
        // ProductEditDialogBinder wires inside the custom layout.
        optionsPicker=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options_productmessage, new ProductEditDialogBinder(this,position))
                .setOutSideCancelable(true)
                .build();
        optionsPicker.show();
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("新增采购单");
        setRightText("完成");
        // start always puts orderId, so a caller that passes -1 gets the create flow.
        editOrderId=getIntent().getIntExtra("orderId",-1);
        purchaseBean=new NewPurchaseBean();
        initTopBarViews();
        setupProductList();
        // Created after setupProductList, which is fine because it is only used from the delete
        // dialog, after a click.
        deletedIds=new ArrayList<>();

        // Order amount is the product total plus the other amount, with an empty field counted as
        // "0"; e.g. a total of "100" and an other amount of "15.5" give "￥115.5".
        etOtherAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvOrderAmount.setText("￥"+AppUtils.addDecimal(purchaseBean.getTotalAmount(),TextUtils.isEmpty(etOtherAmount.getText().toString())?"0":etOtherAmount.getText().toString()));
                purchaseBean.setPurchaseAmount(AppUtils.addDecimal(purchaseBean.getTotalAmount(),TextUtils.isEmpty(etOtherAmount.getText().toString())?"0":etOtherAmount.getText().toString()));
            }
        });

        // Runs last because its success callback uses productAdapter, which setupProductList
        // creates.
        if(editOrderId!=-1)
            loadPurchaseDetail(editOrderId);
    }

    @OnClick({R.id.tvCustomUser,R.id.tvChooseTime,R.id.tvReceiveTime,R.id.llAddNewProduct})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.tvCustomUser:
                // Request code 100 is shared with the product chooser; onActivityResult tells the
                // two apart by result code, 300 here and 200 for products.
                ChoosingCustomersActivity.startForResult(this,false,100);
                break;
            case R.id.tvChooseTime:
                // The target must be set before show so that the shared callback fills the right
                // field.
                pickTarget=0;
                if(timePicker!=null)
                    timePicker.show();
                break;
            case R.id.tvReceiveTime:
                pickTarget=1;
                if(timePicker!=null)
                    timePicker.show();
                break;
            case R.id.llAddNewProduct:
                // Passes the current rows so the chooser starts from them; it returns the whole
                // list under "dataList", which replaces the adapter's data.
                ChooseRelateProductSearchActivity.startWithData(this,true,productAdapter.getData(),false,100);
                break;
        }
    }

    public void refreshAmounts(){
        // With no rows only the block is hidden and the earlier totals are left as they were;
        // onRightClick never submits that state because it rejects an empty list.
        if(productAdapter.getData().size()==0){
            llProduct.setVisibility(View.GONE);
        }else{
            llProduct.setVisibility(View.VISIBLE);
            // Accumulates as a decimal string starting at "0"; e.g. rows priced "20" and "22.6"
            // yield "42.6".
            String amount="0";
            for(int i=0;i<productAdapter.getData().size();i++){
                amount= AppUtils.addDecimal(amount,productAdapter.getData().get(i).getTotalPrice());
            }
            tvTotalAmount.setText("￥"+amount);
            purchaseBean.setTotalAmount(amount);
            // purchaseAmount is recomputed as well, because the other amount may already be
            // filled.
            purchaseBean.setPurchaseAmount(AppUtils.addDecimal(purchaseBean.getTotalAmount(),TextUtils.isEmpty(etOtherAmount.getText().toString())?"0":etOtherAmount.getText().toString()));
            tvOrderAmount.setText("￥"+AppUtils.addDecimal(purchaseBean.getTotalAmount(),TextUtils.isEmpty(etOtherAmount.getText().toString())?"0":etOtherAmount.getText().toString()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 200 from the product chooser replaces the whole list, then re-totals.
        if(requestCode==100&&resultCode==200){
            materialOrders=data.getExtras().getParcelableArrayList("dataList");
            productAdapter.setNewData(materialOrders);
            refreshAmounts();
        }
        // Result 300 carries the chosen supplier under "data"; its contact details fill
        // purchaseBean and the header views.
        if(requestCode==100&&resultCode==300){
            CustomersBean customerData=data.getExtras().getParcelable("data");
            //保存客户信息
            purchaseBean.setContacts(customerData.getContacts());
            purchaseBean.setMobile(customerData.getMobile());
            purchaseBean.setSupplierName(customerData.getSupplierName());
            llCustonUserMsg.setVisibility(View.VISIBLE);
            tvCustomUser.setText(customerData.getSupplierName());
            tvContact.setText(customerData.getContacts());
            tvContactPhone.setText(customerData.getMobile());
        }
    }

    public void initTopBarViews() {
        //时间选择器
        Calendar calendar = Calendar.getInstance();
        Calendar startDate=Calendar.getInstance();
        Calendar endDate=Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January two years before the
        // current year to 31 December two years after it.
        startDate.set(calendar.get(Calendar.YEAR)-2,0,1);
        endDate.set(calendar.get(Calendar.YEAR)+2,11,31);
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The field shows a Chinese date-and-hour text, while purchaseBean gets
                // "yyyy-MM-dd HH:mm:ss" for the request.
                if(pickTarget==0) {
                    tvChooseTime.setText(DateUtils.formatChineseDateHour(date));
                    purchaseBean.setPurchaseTime(DateUtils.formatDate(date,"yyyy-MM-dd HH:mm:ss"));
                }
                else {
                    tvReceiveTime.setText(DateUtils.formatChineseDateHour(date));
                    purchaseBean.setToReceiveTime(DateUtils.formatDate(date,"yyyy-MM-dd HH:mm:ss"));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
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
                .setLineSpacingMultiplier(2.0f)
                .setRangeDate(startDate, endDate)
                .setLabel("年","月","日","时","分", "秒")
                .setCenterLabel(true)
                .build();

        //设置选择器位置
        Dialog dialog = timePicker.getDialog();
        // When a dialog exists, its container is stretched to full width and pinned to the bottom,
        // and the window slides in from there.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainer().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * 根据数量、单价和税率计算税额与合计
     */
    public class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //最高税率为100%
            if(AppUtils.isGreaterThan(taxRateInput.getText().toString(),"100")){
                // Keeps the rate at or below 100 by removing the character just typed; e.g. typing
                // "5" after "100" gives "1005", which is cut back to "100" with a toast.
                int len = s.length();
                s.delete(len-1, len);
                ToastUtils.show("税率不能超过100%");
                taxRateInput.setText(s);
                taxRateInput.setSelection(s.length());
                return;
            }
            // Without both quantity and price, neither tax nor total can be computed, so both
            // labels are cleared.
            if(TextUtils.isEmpty(quantityInput.getText().toString())||TextUtils.isEmpty(unitPriceInput.getText().toString())) {
                totalMoneyView.setText("");
                taxAmountView.setText("");
            }else {
               // Tax is quantity × price × rate × 0.01; e.g. 2 × 10 × 13 × 0.01 = 2.6. With an
               // empty rate the tax label is left empty.
               taxAmountView.setText(!TextUtils.isEmpty(taxRateInput.getText().toString()) ? AppUtils.multiplyDecimal(AppUtils.multiplyDecimal(AppUtils.multiplyDecimal(quantityInput.getText().toString(), unitPriceInput.getText().toString()), taxRateInput.getText().toString()), "0.01") : "");
               // Total is quantity × price plus the tax label, with an empty label counted as "0",
               // so it must follow the tax line; the example above gives 20 + 2.6 = 22.6.
               totalMoneyView.setText(AppUtils.addDecimal(AppUtils.multiplyDecimal(quantityInput.getText().toString(),unitPriceInput.getText().toString()),TextUtils.isEmpty(taxAmountView.getText()) ? "0" : taxAmountView.getText().toString()));
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_addpurchase;
    }

    @Override
    public void loadData() {

    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The checks run in form order, and the first missing value shows its toast and stops the
        // submit.
        if(TextUtils.isEmpty(tvCustomUser.getText().toString())){
            ToastUtils.show("请选择供应商");
            return;
        }
        if(TextUtils.isEmpty(tvChooseTime.getText().toString())){
            ToastUtils.show("请选择采购日期");
            return;
        }
        if(TextUtils.isEmpty(tvReceiveTime.getText().toString())){
            ToastUtils.show("请选择收货日期");
            return;
        }
        if(productAdapter.getData().size()==0){
            ToastUtils.show("请选择商品");
            return;
        }
        // The products are the adapter's current rows, including any editor changes written back
        // by ConfirmClickListener.
        purchaseBean.setProducts(productAdapter.getData());
        purchaseBean.setPurchaseNote(etRemark.getText().toString());
        // Carries every saved row removed since the screen opened.
        purchaseBean.setDeleteIds(deletedIds);
        purchaseBean.setShopId(UserSession.getCurrentUser().getShopId());
        // An empty other amount is sent as "0".
        purchaseBean.setOtherAmount(TextUtils.isEmpty(etOtherAmount.getText().toString())?"0":etOtherAmount.getText().toString());
        submitPurchase();
    }

    public static void start(Activity context,int orderId) {
        Bundle bundle=new Bundle();
        bundle.putInt("orderId",orderId);
        IntentUtil.startActivityWithExtras(context, NewPurchaseActivity.class,bundle);
    }
}
