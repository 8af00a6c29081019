/*
 * Lets the user create a receivable record, or edit one passed in through the intent, and then
 * send it to the server. initViews picks the mode: with no parcel it starts from an empty
 * ReceivableManagerBean, otherwise it fills the form from the parcel and fetches that customer's
 * order codes. Three pickers write into the shared receivableBean: a date-to-the-hour picker, a
 * yes/no collect picker, and an order-code picker that is rebuilt each time codes load. The chosen
 * customer comes back through onActivityResult. The top-bar right button checks the form, copies
 * the typed fields into the bean and posts it to the add or update URL.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.CustomersBean;
import com.syrelia.zjsmerchant.model.ReceivableManagerBean;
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

public class NewReceivableActivity extends TopBarBaseActivity {

    /**
     * Intent key used by start and by every read in this class. Whether the extra is present
     * decides add versus update, both here and again at submit time.
     */
    private static String EXTRA_BEAN = "receivableManagerBean";
    @BindView(R.id.tvCustomUser)
    TextView tvCustomUser;
    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @BindView(R.id.llCustonUserMsg)
    LinearLayout llCustonUserMsg;
    @BindView(R.id.tvChooseTime)
    TextView tvChooseTime;
    @BindView(R.id.etAmmount)
    EditText etAmmount;
    @BindView(R.id.tvMsgTitle)
    TextView tvMsgTitle;
    @BindView(R.id.tvChooseWhetherToCollectMoney)
    TextView tvChooseWhetherToCollectMoney;
    @BindView(R.id.etRemark)
    EditText etRemark;

    OptionsPickerView orderCodePicker;
    OptionsPickerView collectPicker;
    TimePickerDialog datePicker;

    /**
     * The single model the form edits. The pickers and onActivityResult write into it as the user
     * chooses, and onRightClick copies the text fields in just before sending.
     */
    ReceivableManagerBean receivableBean;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("新增应收");
        setRightText("完成");
        setRightTextColor(R.color.colorAccent);
        // A missing extra means a new record. initData runs only for an existing record, and it
        // must come after the assignment because it reads the bean.
        if(getIntent().getParcelableExtra(EXTRA_BEAN)==null){
            receivableBean =new ReceivableManagerBean();
        }else{
            receivableBean = (ReceivableManagerBean) getIntent().getParcelableExtra(EXTRA_BEAN);
            initData();
        }

        initTopBarViews();
        // Both fixed pickers are built during initViews, so their null checks in onViewClicked
        // only guard clicks that arrive earlier.
        showCollectPicker();
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void loadData() {

    }

    public void initTopBarViews() {
        // Builds the receive-date picker, limited to a span of five calendar years around the
        // current one.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December. If the current year
        // is Y, the range runs from January 1 of Y-2 to December 31 of Y+2.
        startDate.set(selectedDate.get(Calendar.YEAR) - 2, 0, 1);
        endDate.set(selectedDate.get(Calendar.YEAR) + 2, 11, 31);

        // The six setType flags line up with the six labels below, so year, month, day and hour
        // are shown while minute and second are hidden.
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvChooseTime.setText(DateUtils.formatChineseDateHour(date));
                // Stored as epoch milliseconds; initData formats it back with a year-to-hour
                // pattern that matches this text.
                receivableBean.setReceiveTime(date.getTime());
            }
        }).setType(new boolean[]{true, true, true, true, false, false})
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
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCenterLabel(true)
                .build();
        // getDialog can be null, and then the default layout is kept. When a dialog exists, its
        // content is stretched to full width and pinned to the bottom of the screen with a slide
        // animation.
        Dialog mDialog = datePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getDialogContainer().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private void showCollectPicker() {
        // The list index is the stored value: choosing 否 (no) at index 0 saves 0, and 是 (yes) at
        // index 1 saves 1.
        final List<String> items = new ArrayList<>();
        items.add("否");
        items.add("是");
        collectPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvChooseWhetherToCollectMoney.setText(items.get(options1));
                receivableBean.setIsReceive(options1);
            }
        })
                .setDividerColor(getResources().getColor(R.color.color_tv_second_909090))
                .setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setTitleText("是否收款")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.0f)
                .build();
        collectPicker.setPicker(items);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request made for tvCustomUser in onViewClicked. Only result code 300,
        // carrying a customer under "data", is handled; any other result leaves the form
        // untouched.
        if (requestCode == 100 && resultCode == 300) {
            CustomersBean customer = data.getExtras().getParcelable("data");
            receivableBean.setCustomerName(customer.getCustomerName());
            // The old order code is cleared from both the bean and the view before the new
            // customer's codes are fetched, so a code chosen for the earlier customer is not kept.
            receivableBean.setSheetCode("");
            tvOrderCode.setText("");
            llCustonUserMsg.setVisibility(View.VISIBLE);
            tvCustomUser.setText(customer.getCustomerName());
            loadOrderCodes(customer.getCustomerName());
        }
    }

    @OnClick({R.id.tvCustomUser, R.id.tvOrderCode, R.id.tvChooseTime, R.id.tvChooseWhetherToCollectMoney})
    public void onViewClicked(View view) {
        // Hides the keyboard first so that an open text field does not stay up over the picker.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.tvCustomUser:
                IntentUtil.startActivityForResult(this, ChoosingCustomersActivity.class, 100);
                break;
            case R.id.tvChooseTime:
                if (datePicker != null) {
                    datePicker.show();
                }
                break;
            case R.id.tvOrderCode:
                // orderCodePicker stays null until a code list has loaded, so before that this tap
                // does nothing.
                if (orderCodePicker != null) {
                    orderCodePicker.show();
                }
                break;
            case R.id.tvChooseWhetherToCollectMoney:
                if (collectPicker != null) {
                    collectPicker.show();
                }
                break;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_addreceivable;
    }

    /**
     * Passing null as the bean opens the screen in add mode, because initViews and onRightClick
     * both treat a missing parcel as a new record.
     */
    public static void start(Activity context, ReceivableManagerBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_BEAN, bean);
        IntentUtil.startActivityWithExtras(context, NewReceivableActivity.class, bundle);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Checks run in screen order and stop at the first failure with a toast. The customer,
        // date and amount checks read view text, but the collect check reads the bean, because
        // only the picker sets that value.
        if (TextUtils.isEmpty(tvCustomUser.getText().toString())) {
            ToastUtils.show("请选择客户");
            return;
        }
        if (TextUtils.isEmpty(tvChooseTime.getText().toString())) {
            ToastUtils.show("请选择计划收款日期");
            return;
        }
        if (TextUtils.isEmpty(etAmmount.getText().toString())) {
            ToastUtils.show("请输入金额");
            return;
        }
        if (receivableBean.getIsReceive() == null) {
            ToastUtils.show("请选择是否收款");
            return;
        }
        // The amount is stored as the raw typed text, with no parsing here.
        receivableBean.setAmount(etAmmount.getText().toString());
        receivableBean.setRemark(etRemark.getText().toString());
        receivableBean.setShopId(UserSession.getCurrentUser().getShopId());
        // Add or update is decided again from the intent extra, by the same test initViews used.
        submit(getIntent().getParcelableExtra(EXTRA_BEAN)==null);
    }


    /**
     * Fills every form field from the record being edited, and starts loading that customer's
     * order codes so the order-code picker becomes available.
     */
    private void initData() {
        tvCustomUser.setText(receivableBean.getCustomerName());
        llCustonUserMsg.setVisibility(View.VISIBLE);
        tvCustomUser.setText(receivableBean.getCustomerName());
        tvOrderCode.setText(receivableBean.getSheetCode());
        loadOrderCodes(receivableBean.getCustomerName());
        tvChooseTime.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH时", receivableBean.getReceiveTime()));
        // Any value other than 0 shows as 是 (yes), which mirrors the collect picker's indexes.
        tvChooseWhetherToCollectMoney.setText(receivableBean.getIsReceive()==0?"否":"是");
        etAmmount.setText(receivableBean.getAmount());
        etRemark.setText(receivableBean.getRemark());
    }

    private void submit(final boolean isNew) {
        // isNew selects both the endpoint and the success toast: 添加成功 (added) or 修改成功 (updated).
        String url = isNew?presenter.addReceivableUrl:presenter.updateReceivableUrl;
        HttpRequest.request(url, presenter.receivableJson(receivableBean), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(String result) {
                // The callback receives raw text, so success is judged from the JSON body. On
                // failure the screen stays open and shows the server's message.
                if (AppUtils.isJsonSuccess(result)) {
                    ToastUtils.show(isNew?"添加成功":"修改成功");
                    finish();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(result));
                }
            }
        });
    }

    /**
     * Fetches the order codes for one customer name and, on success, replaces the order-code
     * picker with one built from the result.
     */
    private void loadOrderCodes(String customerName) {
        HttpRequest.request(presenter.receivableCodeListUrl, presenter.buildShopNameBody(customerName),
                new JsonCallback<List<String>>(dialogProvider, true, true) {
                    @Override
                    public void onSuccess(List<String> result) {
                        showOrderCodePicker(result);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        super.onError(apiException);
                        // On failure the error text is shown after the base handling, and
                        // orderCodePicker is left as it was.
                        ToastUtils.show(apiException.getMessage());
                    }
                });
    }

    private void showOrderCodePicker(final List<String> orderCodes) {
        // Each call builds a new picker, so the most recently loaded list is the one offered.
        orderCodePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // If the selected index has no element in orderCodes, get throws and the catch
                // leaves both the view and the bean unchanged.
                try {
                    tvOrderCode.setText(orderCodes.get(options1));
                    receivableBean.setSheetCode(orderCodes.get(options1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .setDividerColor(getResources().getColor(R.color.color_tv_second_909090))
                .setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setTitleText("订单编号")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.0f)
                .build();
        orderCodePicker.setPicker(orderCodes);
    }
}
