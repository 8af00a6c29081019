/*
 * Shows a shop's business report, either as lifetime totals or for one chosen month, switched by a
 * radio group. Every load goes through loadReport, which sends a month key to the seller report
 * endpoint: null for totals, yyyyMM for a month. From the response it rebuilds the two-column grid
 * of figures and the three circular percentage bars. The viewed month lives in selectedCalendar
 * and is moved by the previous and next arrows or by a year-month picker, bounded by
 * createCalendar below and currentCalendar above. The picker is built only when the first monthly
 * response supplies the shop's creation time, so the arrows and the date row stay inert until
 * then.
 */
package com.syrelia.zjsmerchant.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.BusinessReport_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.BusinessReportLayoutBean;
import com.syrelia.zjsmerchant.model.BusinessTotalReportBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.SpaceItemDecoration;
import com.syrelia.zjsmerchant.widget.circle_percent_bar.CirclePercentBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.LogUtils;
import unnamed.MessageDialog;
import unnamed.OnTimeSelectListener;
import unnamed.TimePickerBuilder;
import unnamed.TimePickerDialog;

/**
 * @describe 商家报告
 */
public class BusinessReportActivity extends TopBarBaseActivity {

    @BindView(R.id.line)
    View line;
    @BindView(R.id.iconFontCustomerRepurchaseRate)
    IconFontTextView iconFontCustomerRepurchaseRate;
    @BindView(R.id.iconFontOrderConversionRate)
    IconFontTextView iconFontOrderConversionRate;
    @BindView(R.id.iftLastMonth)
    IconFontTextView iftLastMonth;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.iftNextMonth)
    IconFontTextView iftNextMonth;
    @BindView(R.id.circle_barEffectiveOrderShare)
    CirclePercentBar circleBarEffectiveOrderShare;
    @BindView(R.id.circle_barCustomerRepurchaseRate)
    CirclePercentBar circleBarCustomerRepurchaseRate;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.radioBtnMonthlyReport)
    RadioButton radioBtnMonthlyReport;
    @BindView(R.id.radioBtnTotalReport)
    RadioButton radioBtnTotalReport;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.circle_barOrderConversionRate)
    CirclePercentBar circleBarOrderConversionRate;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.llChooseDate)
    LinearLayout llChooseDate;

    /**
     * Renders reportItems as grid cells; the radio group toggles whether it shows the ring-ratio
     * column.
     */
    BusinessReport_Adapter reportAdapter;
    /**
     * Replaced by a new list on every successful response, never appended to.
     */
    List<BusinessReportLayoutBean> reportItems;
    /**
     * Upper bound for month navigation, the month of now; reassigned in initViews.
     */
    Calendar currentCalendar = Calendar.getInstance();
    /**
     * Month being viewed in monthly mode; it starts at the current month, and arrow moves set its
     * day to 1.
     */
    Calendar selectedCalendar;
    /**
     * Lower bound for month navigation; it holds now until the first monthly response overwrites
     * it with the shop's creation time.
     */
    Calendar createCalendar;
    /**
     * Stays null until the first monthly response; every month-navigation path checks it first.
     */
    private TimePickerDialog timePicker;
    /**
     * The two info icons open explanatory dialogs. Each arrow moves selectedCalendar one month
     * within the creation-to-current range, updates both arrows and the title, syncs the picker
     * and reloads that month.
     */
    @OnClick({R.id.iconFontCustomerRepurchaseRate, R.id.iconFontOrderConversionRate, R.id.iftLastMonth, R.id.iftNextMonth, R.id.llChooseDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iconFontCustomerRepurchaseRate:
                MessageDialog messageDialog = new MessageDialog(this, "客户复购率","指重复购买的客户与所有的客户数量之比；", "我知道了", null);
                messageDialog.show();
                break;
            case R.id.iconFontOrderConversionRate:
                MessageDialog messageDialog2 = new MessageDialog(this, "订单转化率","指收到的订单数量与询价单数量之比", "我知道了", null);
                messageDialog2.show();
        break;
            case R.id.iftLastMonth:
                //上一月
                // The creation month is known only after the first monthly report; until then the
                // month arrows do nothing, like the date row below.
                if(timePicker== null) {
                    break;
                }
                // Steps back only while the selected month is after the creation month, comparing
                // years first and months within the same year. Day 1 keeps the date valid: a day
                // such as 31 carried into a shorter month would roll into the next month on a
                // lenient Calendar.
                if(selectedCalendar.get(Calendar.YEAR)> createCalendar.get(Calendar.YEAR) || ( selectedCalendar.get(Calendar.YEAR)== createCalendar.get(Calendar.YEAR) && selectedCalendar.get(Calendar.MONTH)> createCalendar.get(Calendar.MONTH) )) {
                    // January, index 0, wraps to December, index 11, of the previous year.
                    if( selectedCalendar.get(Calendar.MONTH)==0) {
                        selectedCalendar.set(selectedCalendar.get(Calendar.YEAR)-1,11,1);
                    }else {
                        selectedCalendar.set(selectedCalendar.get(Calendar.YEAR),selectedCalendar.get(Calendar.MONTH)-1,1);
                    }
                    iftNextMonth.setClickable(true);
                    iftNextMonth.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvDate.setText(formatMonthTitle(selectedCalendar.getTime()));
                }
                // Checked after the move, so landing on the creation month greys the back arrow at
                // once, for example when stepping back from the month right after creation.
                if(selectedCalendar.get(Calendar.YEAR)== createCalendar.get(Calendar.YEAR) && selectedCalendar.get(Calendar.MONTH)==createCalendar.get(Calendar.MONTH)) {
                    iftLastMonth.setClickable(false);
                    iftLastMonth.setTextColor(getResources().getColor(R.color.color_efefef));
                }
                // Keeps the picker's wheels on the month the arrows chose, so opening it next
                // shows the same month.
                timePicker.setDate(selectedCalendar);
                loadReport(formatYearMonth(selectedCalendar.getTime()));
                break;
            case R.id.iftNextMonth:
                //下一月
                if(timePicker== null) {
                    break;
                }
                // Mirror of the backward step, bounded by currentCalendar so that no future month
                // is reachable.
                if(selectedCalendar.get(Calendar.YEAR)<currentCalendar.get(Calendar.YEAR) || ( selectedCalendar.get(Calendar.YEAR)== currentCalendar.get(Calendar.YEAR) && selectedCalendar.get(Calendar.MONTH)< currentCalendar.get(Calendar.MONTH) )) {
                    // December, index 11, wraps to January, index 0, of the next year.
                    if( selectedCalendar.get(Calendar.MONTH)==11) {
                        selectedCalendar.set(selectedCalendar.get(Calendar.YEAR)+1,0,1);
                    }else {
                        selectedCalendar.set(selectedCalendar.get(Calendar.YEAR),selectedCalendar.get(Calendar.MONTH)+1,1);
                    }
                    iftLastMonth.setClickable(true);
                    iftLastMonth.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvDate.setText(formatMonthTitle(selectedCalendar.getTime()));
                }
                // Reaching the current month greys the forward arrow, since there is no later
                // month to show.
                if(selectedCalendar.get(Calendar.YEAR)== currentCalendar.get(Calendar.YEAR) && selectedCalendar.get(Calendar.MONTH)==currentCalendar.get(Calendar.MONTH)) {
                    iftNextMonth.setClickable(false);
                    iftNextMonth.setTextColor(getResources().getColor(R.color.color_efefef));
                }
                timePicker.setDate(selectedCalendar);
                loadReport(formatYearMonth(selectedCalendar.getTime()));
                break;
            case R.id.llChooseDate:
                if(timePicker!= null) {
                    timePicker.show();
                }
                break;

        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_businessreport;
    }

    /**
     * The first load requests the lifetime totals by passing no month key.
     */
    @Override
    public void loadData() {
        loadReport(null);
    }

    /**
     * A null or empty e requests lifetime totals, and a yyyyMM string requests that month. e is
     * final so that onSuccess can read it to choose which set of cells to build.
     */
    private void loadReport(final String e) {
        HttpRequest.request(presenter.sellerReportUrl, presenter.shopMonthParams(e), new JsonCallback<BusinessTotalReportBean>(dialogProvider, false, true) {

            @Override
            public void onSuccess(BusinessTotalReportBean value) {
                showPageContent();
                // A fresh list each time, so cells from the other report mode never linger.
                reportItems = new ArrayList<>();
                if(TextUtils.isEmpty(e)) {
                    // registerTime in seconds becomes whole days by integer division; for example,
                    // 200000 gives 2, because 2.31 days is truncated.
                    reportItems.add(new BusinessReportLayoutBean("您的店铺已入驻(天)",value.getRegisterTime().intValue()/60/60/24,0.0));

                    // Blank entry that fills the grid cell after the days figure.
                    reportItems.add(new BusinessReportLayoutBean("",0,0.0));
                    reportItems.add(new BusinessReportLayoutBean("共收到询价(个)", value.getInquiryNum(), 0.0));
                    // avgTime in seconds is divided by 3600 to give hours (5400 gives 1.5) before
                    // roundToHalf snaps it to a half step.
                    reportItems.add(new BusinessReportLayoutBean("平均报价时长(时)", roundToHalf((value.getAvgTime().doubleValue()/60/60)),0.0));
                    reportItems.add(new BusinessReportLayoutBean("共收到订单(个)",value.getAllOrderNum()+"",0.0));
                    reportItems.add(new BusinessReportLayoutBean("有效订单数量(个)",value.getValidInquiryOrderNum()+"",0.0));
                    reportItems.add(new BusinessReportLayoutBean("订单总金额(元)", AppUtils.multiplyDecimal("1",String.valueOf(value.getAllOrderAmount())),0.0));
                    reportItems.add(new BusinessReportLayoutBean("有效订单总金额(元)",  AppUtils.multiplyDecimal("1",String.valueOf(value.getValidOrderAmount())),0.0));
                    reportItems.add(new BusinessReportLayoutBean("平均订单金额(元)", AppUtils.multiplyDecimal("1",String.valueOf(value.getAvgOrderAmount())),0.0));
                    // Each bar guards its divisor and shows 0 when that divisor is zero; otherwise
                    // it shows a percentage, so 3 valid orders out of 4 gives 75.
                    reportAdapter.setNewData(reportItems);
                    //有效订单占比 =有效订询价订单/所有订单
                    circleBarEffectiveOrderShare.setPercent(value.getAllOrderNum()==0?0:(float)(value.getValidInquiryOrderNum()*100.0f/value.getAllOrderNum()), null,new DecelerateInterpolator());
                    //订单转化率=  所有订单/询价
                    circleBarOrderConversionRate.setPercent(value.getInquiryNum()==0?0:(float)(value.getAllOrderNum()*100.0f/value.getInquiryNum()), null,new DecelerateInterpolator());
                    //客户复购率=复购客户/所有客户
                    circleBarCustomerRepurchaseRate.setPercent(value.getAllCus()==0?0: (float) (value.getManyCus() * 100.0f / value.getAllCus()), null, new DecelerateInterpolator());
                }else {
                    // The third value is the ring ratio, the change from last month as a fraction:
                    // (this - last) / last. For example, 15 after 10 gives 0.5. It is null when
                    // last month's value is 0, because the ratio then has no base. Count ratios
                    // are divided in float and widened through BigDecimal, so they carry float
                    // precision.
                    reportItems.add(new BusinessReportLayoutBean("共收到询价(个)",value.getInquiryNumThis(),value.getInquiryNumLast()==0?null:new BigDecimal(  ((float)(value.getInquiryNumThis()-value.getInquiryNumLast())/value.getInquiryNumLast())).doubleValue()));
                    // The ratio compares raw seconds for both months, while the shown value is the
                    // rounded hour figure.
                    reportItems.add(new BusinessReportLayoutBean("平均报价时长(时)",roundToHalf((value.getAvgTimeThis().doubleValue()/60/60))  ,value.getAvgTimeLast().doubleValue()==0?null:  ((value.getAvgTimeThis().doubleValue()-value.getAvgTimeLast().doubleValue())/value.getAvgTimeLast().doubleValue())));
                    reportItems.add(new BusinessReportLayoutBean("共收到订单(个)",value.getAllOrderNumThis(),value.getAllOrderNumLast()==0?null: new BigDecimal(  ((float)(value.getAllOrderNumThis()-value.getAllOrderNumLast())/value.getAllOrderNumLast())).doubleValue()));
                    reportItems.add(new BusinessReportLayoutBean("有效订单数量(个)",value.getValidInquiryOrderNumThis()+"",value.getValidOrderNumLast()==0?null: new BigDecimal(  ((float)(value.getValidInquiryOrderNumThis()-value.getValidOrderNumLast())/value.getValidOrderNumLast())).doubleValue()));
                    // Amount ratios are divided in double, without the float step the count ratios
                    // take.
                    reportItems.add(new BusinessReportLayoutBean("订单总金额(元)",AppUtils.multiplyDecimal("1", String.valueOf(value.getAllOrderAmountThis())),value.getAllOrderAmountLast().doubleValue()==0?null:((value.getAllOrderAmountThis().doubleValue()-value.getAllOrderAmountLast().doubleValue())/value.getAllOrderAmountLast().doubleValue())));
                    reportItems.add(new BusinessReportLayoutBean("有效订单总金额(元)", AppUtils.multiplyDecimal("1",String.valueOf(value.getValidOrderAmountThis())),value.getValidOrderAmountLast().doubleValue()==0?null:((value.getValidOrderAmountThis().doubleValue()-value.getValidOrderAmountLast().doubleValue())/value.getValidOrderAmountLast().doubleValue())));
                    reportItems.add(new BusinessReportLayoutBean("平均订单金额(元)",AppUtils.multiplyDecimal("1",String.valueOf(value.getAvgOrderAmountThis())),value.getAvgOrderAmountLast().doubleValue()==0?null:((value.getAvgOrderAmountThis().doubleValue()-value.getAvgOrderAmountLast().doubleValue())/value.getAvgOrderAmountLast().doubleValue())));
                    // The bars use the same formulas as the totals branch, fed with this month's
                    // fields.
                    reportAdapter.setNewData(reportItems);
                    //有效订单占比 =有效订询价订单/所有订单
                    circleBarEffectiveOrderShare.setPercent(value.getAllOrderNumThis()==0?0: (float) (value.getValidInquiryOrderNumThis() * 100.0f / value.getAllOrderNumThis()), null, new DecelerateInterpolator());
                    //订单转化率=  所有订单/询价
                    circleBarOrderConversionRate.setPercent(value.getInquiryNumThis() == 0 ? 0 : (float) (value.getAllOrderNumThis() * 100.0f / value.getInquiryNumThis()), null, new DecelerateInterpolator());
                    //客户复购率=复购客户/所有客户
                    circleBarCustomerRepurchaseRate.setPercent(value.getAllCusThis() ==0 ? 0 : (float) (value.getManyCusThis() * 100.0f / value.getAllCusThis()), null, new DecelerateInterpolator());
                    //加载时间选择器
                    if(timePicker== null) {
                        // The creation time arrives in milliseconds. It must be stored before
                        // initTopBarViews, because the picker reads its lower range bound from
                        // createCalendar when it is built.
                        createCalendar.setTimeInMillis(value.getCreate_time());
                        // A shop created in the selected month has nothing earlier to show, so the
                        // back arrow starts disabled.
                        if( selectedCalendar.get(Calendar.YEAR)== createCalendar.get(Calendar.YEAR) && selectedCalendar.get(Calendar.MONTH)==createCalendar.get(Calendar.MONTH)) {
                            iftLastMonth.setClickable(false);
                            iftLastMonth.setTextColor(getResources().getColor(R.color.color_efefef));
                        }
                        //当前日期 下个月不可点击
                        iftNextMonth.setClickable(false);
                        // Runs only once, because timePicker is non-null from here on.
                        initTopBarViews();
                        // Puts the picker's wheels on the month that was just loaded.
                        timePicker.setDate(selectedCalendar);
                    }
                }
                LogUtils.log(reportItems);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                showPageRetry();
            }

        });
    }




    @Override
    public View initNetReceiver() {
        return smartRefresh;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        hideLine();
        // Two columns, so the figures are laid out in pairs.
        rcy.setLayoutManager(new GridLayoutManager(this, 2));
        reportAdapter = new BusinessReport_Adapter();
        rcy.addItemDecoration(new SpaceItemDecoration(this, 0));
        // Nested scrolling is off, so the grid does not scroll on its own inside its scrolling
        // parent.
        rcy.setNestedScrollingEnabled(false);
        rcy.setAdapter(reportAdapter);
        // Switching modes toggles the ring-ratio column, the date row and its divider, then
        // reloads. Monthly mode reads selectedCalendar, so returning to it keeps the last month
        // chosen.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioBtnMonthlyReport:
                        reportAdapter.setRingRatioShown(true);
                        llDate.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        loadReport(formatYearMonth(selectedCalendar.getTime()));
                        break;
                    case R.id.radioBtnTotalReport:
                        reportAdapter.setRingRatioShown(false);
                        llDate.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                       loadReport(null);
                        break;
                }
            }
        });
        // All three start at now; createCalendar is only a placeholder until a monthly response
        // arrives.
        currentCalendar = Calendar.getInstance();
        selectedCalendar = Calendar.getInstance();
        createCalendar = Calendar.getInstance();
        // The title shows the current month, which matches selectedCalendar's starting value.
        tvDate.setText(formatMonthTitle(currentCalendar.getTime()));
    }

    /**
     * 格式化为年月标题
     */
    private String formatMonthTitle(Date date) {
        // Year, then two-digit month, between Chinese year and month markers. A new formatter is
        // made on each call with the default locale.
        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月");
        String  time =format.format(date);
        return time;
    }
    /**
     * 初始化时间选择控件
     */
    @SuppressLint("WrongConstant")
    private void initTopBarViews() {
        // The picker's range runs from createCalendar to currentCalendar, so picks outside the
        // shop's lifetime are not offered.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A pick can jump any number of months, so both arrows are recomputed against both
                // bounds rather than toggled.
                selectedCalendar.setTime(date);
                if(selectedCalendar.get(Calendar.YEAR)== createCalendar.get(Calendar.YEAR) && selectedCalendar.get(Calendar.MONTH)==createCalendar.get(Calendar.MONTH)) {
                    iftLastMonth.setClickable(false);
                    iftLastMonth.setTextColor(getResources().getColor(R.color.color_efefef));
                }else {
                    iftLastMonth.setClickable(true);
                    iftLastMonth.setTextColor(getResources().getColor(R.color.colorAccent));
                }
                if(selectedCalendar.get(Calendar.YEAR)== currentCalendar.get(Calendar.YEAR) && selectedCalendar.get(Calendar.MONTH)==currentCalendar.get(Calendar.MONTH)) {
                    iftNextMonth.setClickable(false);
                    iftNextMonth.setTextColor(getResources().getColor(R.color.color_efefef));
                } else{
                    iftNextMonth.setClickable(true);
                    iftNextMonth.setTextColor(getResources().getColor(R.color.colorAccent));
                }
                tvDate.setText(formatMonthTitle(date));
                loadReport(formatYearMonth(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setContentTextSize(18)
                .setSubCalSize(20)
                .setTitleText("日期选择")
                .setOutSideCancelable(true)
                .setCyclic(false)
                .setDividerColor(getResources().getColor(R.color.color_c2c2c2))
                .setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909))
                .setTextColorOut(getResources().getColor(R.color.colorAccent))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.0f)
                .setRangeDate(createCalendar, currentCalendar)
                .setLabel( "年", "月", "日", "时", "分", "秒")
                .setCenterLabel(true)//居中显示单位
                .build();

        // Anchors the picker's content full width at the bottom of the window and gives its dialog
        // a slide animation.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainer().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
    }

    /**
     * Six digits, the year followed by a two-digit month. This non-empty key is what makes
     * loadReport take the monthly branch.
     */
    private String formatYearMonth(Date date) {
        SimpleDateFormat format=new SimpleDateFormat("yyyyMM");
        String  time =format.format(date);
        return time;
    }

    /**
     * Snaps an hour figure to a half step by reading the digits after the point as a whole number.
     * Digits above 0 and up to 5 give the integer part plus .5; for example, 2.3 becomes 2.5.
     * Digits above 5 pass the integer part and 1 to AppUtils.formatAdd, and zero goes back through
     * AppUtils.formatMultiply. A string without a point is returned unchanged.
     */
    private String   roundToHalf(Double value) {
        String valueStr = AppUtils.formatMultiply("0.0", "1", String.valueOf(value));
        String returnStr=valueStr;
        if (valueStr.contains(".")) {
            if (0.0 < Double.parseDouble(valueStr.substring(valueStr.indexOf(".") + 1, valueStr.length()))&&Double.parseDouble(valueStr.substring(valueStr.indexOf(".") + 1, valueStr.length())) <= 5) {
                returnStr= valueStr.substring(0,  valueStr.indexOf(".")+1)+"5";
            }else if (Double.parseDouble(valueStr.substring(valueStr.indexOf(".") + 1, valueStr.length())) >= 5) {
                returnStr = AppUtils.formatAdd("0", valueStr.substring(0, valueStr.indexOf(".")), "1");
            }else {
                returnStr = AppUtils.formatMultiply("0", valueStr, "1");
            }
        }
        return returnStr;
    }
}
