/*
 * Screen for creating an adjustment sheet. The user enters a title, code and remark, picks a time
 * in a bottom date picker, adds products through a chooser activity, and sets a difference
 * quantity on each product in a bottom dialog. The NewAdjustmentSheetBean made in initViews is the
 * shared state: the time picker writes adjustTime into it when a time is chosen, and onRightClick
 * fills in the other fields and the product list just before submitAdjustment posts it. Products
 * come back from the chooser through onActivityResult with request code 100 and result code 200.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.adapter.StockListDetails_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.MaterialOrderBean;
import com.syrelia.zjsmerchant.model.NewAdjustmentSheetBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ListDividerDecoration;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.OnOptionsSelectListener;
import unnamed.CustomListener;
import unnamed.TimePickerBuilder;
import unnamed.TimePickerDialog;
import unnamed.OnTimeSelectListener;

public class NewAdjustmentSheetActivity extends TopBarBaseActivity {

    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvChooseTime)
    TextView tvChooseTime;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.rcyProduct)
    RecyclerView rcyProduct;
    /**
     * Quantity box of the product dialog opened most recently; it is reassigned each time
     * showProductPicker builds a dialog and read by that dialog's finish button.
     */
    EditText differenceEdit;
    StockListDetails_Adapter adapter;
    @BindView(R.id.llAddNewProduct)
    LinearLayout llAddNewProduct;
    /**
     * Made once in initViews; adjustTime is set by the time picker, every other field only in
     * onRightClick.
     */
    NewAdjustmentSheetBean adjustmentSheet;
    /**
     * Rebuilt on every row tap and kept here so the dialog's own buttons can dismiss it.
     */
    OptionsPickerView productDialog;
    List<MaterialOrderBean> productList;
    TimePickerDialog timePicker;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_addadjustmentsheet;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("新增调节单");
        setRightText("完成");
        // The sheet must exist before initTimePicker runs, because the picker callback writes into
        // it.
        adjustmentSheet = new NewAdjustmentSheetBean();
        initTimePicker();
        setupProductList();
    }

    private void setupProductList() {
        rcyProduct.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's data is the single source of the sheet's products: edits, deletions and
        // chooser results all go through it.
        adapter = new StockListDetails_Adapter(false, true);
        rcyProduct.setNestedScrollingEnabled(false);
        rcyProduct.setAdapter(adapter);
        // Passes a 20 mm size converted to pixels for this screen, drawn in white.
        rcyProduct.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.HORIZONTAL, AutoSizeUtils.mm2px(this, 20),
                getResources().getColor(R.color.colorWhite)));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //设置差异数量
            showProductPicker(position);
        });
        // A child view tap asks for confirmation first; the position captured at tap time is the
        // row removed on OK.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            //删除商品
            EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
                @Override
                public void doCancelAction() {
                }

                @Override
                public void doOkAction() {
                    NewAdjustmentSheetActivity.this.adapter.remove(position);
                }
            };
            EasyAlertDialogHelper.createOkCancelDiolag(NewAdjustmentSheetActivity.this, null,
                    "确认删除该商品？", true, listener).show();
        });
    }

    /**
     * Builds a new picker dialog for the row at position each time, filling it with that product's
     * name, specs, unit and current stock. The quantity box starts with the product's saved
     * quantity, or empty if it has none. The options callback is left empty; only the layout's own
     * finish and cancel buttons act.
     */
    private void showProductPicker(int position) {
        productDialog = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_options_productmessage, new CustomListener() {
            @Override
            public void customLayout(View v) {

                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_finish.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(NewAdjustmentSheetActivity.this, 28));
                tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(NewAdjustmentSheetActivity.this, 28));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(NewAdjustmentSheetActivity.this, 30));
                v.findViewById(R.id.llProductMsg).setVisibility(View.GONE);
                v.findViewById(R.id.llProductMsg).setVisibility(View.VISIBLE);
                ((TextView) v.findViewById(R.id.tvProductName)).setText(adapter.getItem(position).getName());
                ((TextView) v.findViewById(R.id.tvSpecification)).setText(adapter.getItem(position).getSpecsName());
                ((TextView) v.findViewById(R.id.tvSpecificationValue)).setText(adapter.getItem(position).getSpecsValue());
                ((TextView) v.findViewById(R.id.tvUnit)).setText(adapter.getItem(position).getUnit());
                ((TextView) v.findViewById(R.id.tvNowStock)).setText(adapter.getItem(position).getStock() == null ? "" : String.valueOf(adapter.getItem(position).getStock()));
                differenceEdit = (EditText) v.findViewById(R.id.etDifferenceConut);
                differenceEdit.setText(!TextUtils.isEmpty(adapter.getItem(position).getQuantity()) ? String.valueOf(adapter.getItem(position).getQuantity()) : "");

                //确定
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty quantity keeps the dialog open and changes nothing in the row.
                        if (TextUtils.isEmpty(differenceEdit.getText().toString())) {
                            ToastUtils.show("请输入差异数量");
                            return;
                        }
                        adapter.getItem(position).setProductName(adapter.getItem(position).getName());
                        adapter.getItem(position).setMaterialName(adapter.getItem(position).getName());
                        // Specs are stored as name and value joined by a colon, for example
                        // "Color" and "Red" give "Color:Red"; the same string goes into both the
                        // product and material fields.
                        adapter.getItem(position).setMaterialSpecs(adapter.getItem(position).getSpecsName() + ":" + adapter.getItem(position).getSpecsValue());
                        adapter.getItem(position).setSpecs(adapter.getItem(position).getSpecsName() + ":" + adapter.getItem(position).getSpecsValue());
                        adapter.getItem(position).setMaterialUnit(adapter.getItem(position).getUnit());
                        adapter.getItem(position).setProductUnit(adapter.getItem(position).getUnit());
                        // The quantity is stored as the raw text typed, with no parsing.
                        adapter.getItem(position).setQuantity(differenceEdit.getText().toString());
                        adapter.getItem(position).setMultipleSelection(true);
                        // Only this row is redrawn so it shows the new quantity.
                        adapter.notifyItemChanged(position);
                        productDialog.dismiss();
                    }
                });
                //取消
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        productDialog.dismiss();
                    }
                });


            }
        })
                .setOutSideCancelable(false)
                .build();
        productDialog.show();
    }

    /**
     * Builds the time picker once, limited to whole years around now, and places its dialog at the
     * bottom of the screen.
     */
    public void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so 0 is January; for current year Y the range begins on
        // January 1 of Y minus 2.
        startDate.set(selectedDate.get(Calendar.YEAR) - 2, 0, 1);
        // endDate is December 31 of the year two years ahead. The range set below runs from
        // January 1 two years back to this date.
        endDate.set(selectedDate.get(Calendar.YEAR) + 2, 11, 31);
        //时间选择器
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label and adjustTime are set together, so onRightClick checks the label text
                // as proof that a time was chosen.
                tvChooseTime.setText(DateUtils.formatChineseDateHour(date));
                // The server gets the full date-time pattern, with minutes and seconds taken from
                // the chosen Date.
                adjustmentSheet.setAdjustTime(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})// 显示年月日时
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("日期选择")
                .setCyclic(true)//是否循环滚动
                .setOutSideCancelable(false)
                .setDividerColor(getResources().getColor(R.color.color_c2c2c2))
                .setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.0f)
                //可选时间范围
                .setRangeDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")//设置每一项最后的单位
                .setCenterLabel(true)
                .build();

        Dialog mDialog = timePicker.getDialog();
        // The dialog and window may be null, so layout changes happen only when both exist.
        if (mDialog != null) {

            // The container fills the width and sits at the bottom with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainer().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * 提交调节单
     */
    private void submitAdjustment() {
        // The sheet must be fully filled in by onRightClick before this call.
        HttpRequest.request(presenter.addAdjustSheetUrl, presenter.adjustSheetJson(adjustmentSheet), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(String response) {
                // The screen closes only on a success response; otherwise the server's error
                // message is shown and the form stays open for another try.
                if (AppUtils.isJsonSuccess(response)) {
                    ToastUtils.show("创建成功");
                    finish();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(response));
                }
            }
        });
    }


    @OnClick({R.id.tvChooseTime, R.id.llAddNewProduct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChooseTime:
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            // The current list is passed to the chooser, and its result comes back to
            // onActivityResult under request code 100.
            case R.id.llAddNewProduct:
                //添加商品
                ChooseRelateProductSearchActivity.startWithData(this,
                        true,
                        adapter.getData(),
                        true,
                        100);

                break;
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 200 is handled; other results leave the list
        // unchanged.
        if (requestCode == 100) {
            switch (resultCode) {
                case 200:
                    productList = data.getExtras().getParcelableArrayList("dataList");
                    // The returned list replaces the adapter's data instead of being appended to
                    // it.
                    adapter.setNewData(productList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks the title, then the time, then that at least one product exists, stopping at the
     * first failure; only then does it copy the form into the sheet and submit.
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();//"完成"
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            // The field's hint text is reused as the message.
            ToastUtils.show(etTitle.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(tvChooseTime.getText().toString())) {
            ToastUtils.show("请选择创建时间");
            return;
        }
        // An empty product list blocks submission, but the quantity on each product is not checked
        // here.
        if (adapter.getData().size() == 0) {
            ToastUtils.show("请选择商品");
            return;
        }
        adjustmentSheet.setProductList(adapter.getData());
        adjustmentSheet.setTitle(etTitle.getText().toString());
        adjustmentSheet.setSheetCode(etCode.getText().toString());
        adjustmentSheet.setRemark(etRemark.getText().toString());
        // The shop id comes from the logged-in user at submit time.
        adjustmentSheet.setShopId(UserSession.getCurrentUser().getShopId());
        submitAdjustment();
    }

    public static void launch(Activity activity) {
        // Starts the screen with an empty Bundle, since it needs no input.
        IntentUtil.startActivityWithExtras(activity, NewAdjustmentSheetActivity.class, new Bundle());
    }

}
