/*
 * Shows one customer or supplier read-only, taken from the Parcelable extra. The isCustomer extra,
 * which is true when absent, chooses the labels, the name getter and the delete URL. Edit opens
 * the editor and reloads the fields from the bean it returns. Delete asks for confirmation, then
 * posts the id and, on success, finishes with result 200 and no data. The top bar's left layout
 * click returns the current, possibly edited bean with result 200, so the list can replace its
 * row.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.CustomersBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.CursorEditText;

import unnamed.HttpRequest;
import unnamed.JsonCallback;

/**
 * 客户或供应商详情
 */

public class CustomerOrSupplierDetailsActivity extends TopBarBaseActivity {
    /**
     * Extra key for the bean, used for the launch intent, for results sent back and for results
     * received here.
     */
    private static String CUSTOMER_BEAN_KEY = "customersBean";
    private static String IS_CUSTOMER_KEY = "isCustomer";


    @BindView(R.id.etCustomUserTag)
    TextView etCustomUserTag;
    @BindView(R.id.etCustomUser)
    CursorEditText etCustomUser;
    @BindView(R.id.etConstact)
    CursorEditText etConstact;
    @BindView(R.id.etMobile)
    CursorEditText etMobile;
    @BindView(R.id.etPhone)
    CursorEditText etPhone;
    @BindView(R.id.tvChooseLocation)
    TextView tvChooseLocation;
    @BindView(R.id.iftChooseLocation)
    IconFontTextView iftChooseLocation;
    @BindView(R.id.etAddress)
    CursorEditText etAddress;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.btnDelete)
    Button btnDelete;

    /**
     * Set from the launch intent in initViews and replaced by the editor's result; both initData
     * and the delete request read it.
     */
    CustomersBean customer;

    /**
     * Posts the bean's id, narrowed to int, to the customer or supplier delete URL. On a success
     * response it shows a toast, sets result 200 without data and finishes; otherwise it shows the
     * server's error message and stays open.
     */
    private void initTopBarViews() {
        HttpRequest.request(getIntent().getBooleanExtra(IS_CUSTOMER_KEY, true) ? presenter.deleteCustomerUrl : presenter.deleteSupplierUrl, presenter.buildIdBody(customer.getId().intValue()), new JsonCallback<String>(dialogProvider, true, false) {
            @Override
            public void onSuccess(String response) {
                if (AppUtils.isJsonSuccess(response)) {
                    ToastUtils.show("删除成功");
                    // No intent is attached, so the list screen reloads instead of replacing a
                    // row.
                    setResult(200);
                    finish();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(response));
                }
            }
        });
    }

    private void initData() {
        // Each field is filled and then made unfocusable, so the form cannot be edited here.
        etCustomUser.setText(getIntent().getBooleanExtra(IS_CUSTOMER_KEY, true) ? customer.getCustomerName() : customer.getSupplierName());
        etCustomUser.setFocusable(false);
        etConstact.setText(customer.getContacts());
        etConstact.setFocusable(false);
        // An empty or null mobile or phone shows 暂无 instead of a blank field, and an empty remark
        // shows 您还没有备注.
        etMobile.setText(TextUtils.isEmpty(customer.getMobile()) ? "暂无" : customer.getMobile());
        etMobile.setFocusable(false);
        etPhone.setText(TextUtils.isEmpty(customer.getPhone()) ? "暂无" : customer.getPhone());
        etPhone.setFocusable(false);
        tvChooseLocation.setText(customer.getProvince() + customer.getCity() + customer.getArea());
        // The location picker icon is hidden but keeps its space, since the area cannot be changed
        // here.
        iftChooseLocation.setVisibility(View.INVISIBLE);
        etAddress.setText(customer.getAddress());
        etAddress.setFocusable(false);
        etRemark.setText(TextUtils.isEmpty(customer.getRemark()) ? "您还没有备注" : customer.getRemark());
        etRemark.setFocusable(false);
    }

    @Override
    protected void onLeftLayoutClick() {
        Intent intent = new Intent();
        intent.putExtra(CUSTOMER_BEAN_KEY, customer);
        setResult(200, intent);
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_addcustomer_or_supplier;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(getIntent().getBooleanExtra(IS_CUSTOMER_KEY, true) ? "客户信息" : "供应商信息");
        etCustomUserTag.setText(getIntent().getBooleanExtra(IS_CUSTOMER_KEY, true) ? "客户名称" : "供应商名称");
        // Read before initData, which dereferences it.
        customer = getIntent().getParcelableExtra(CUSTOMER_BEAN_KEY);
        initData();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an editor result of 200 refreshes the shown fields; any other result leaves them as
        // they were.
        if (requestCode == 100 && resultCode == 200) {
            customer = data.getParcelableExtra(CUSTOMER_BEAN_KEY);
            initData();
        }
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    /**
     * Starts this screen for a result, so the caller receives the 200 results set here.
     */
    public static void start(Activity activity, CustomersBean customer, boolean isCustomer, int request_code) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CUSTOMER_BEAN_KEY, customer);
        bundle.putBoolean(IS_CUSTOMER_KEY, isCustomer);
        IntentUtil.startActivityForResultWithExtras(activity, CustomerOrSupplierDetailsActivity.class, bundle, request_code);
    }

    @OnClick({R.id.btnEdit, R.id.btnDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnEdit://编辑
                // The editor is opened with request 100, and its 200 result lands in
                // onActivityResult.
                NewCustomerOrSupplierActivity.start(this, customer, getIntent().getBooleanExtra(IS_CUSTOMER_KEY, true), false, 100);
                break;
            case R.id.btnDelete://删除
                // Deletion happens only after the user confirms with OK; cancel does nothing.
                EasyAlertDialogHelper.createOkCancelDiolag(this, null, "删除后不可恢复，确认删除？",
                        true, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doCancelAction() {
                            }

                            @Override
                            public void doOkAction() {
                                initTopBarViews();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }
}
