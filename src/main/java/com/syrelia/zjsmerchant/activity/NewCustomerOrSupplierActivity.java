/*
 * Shows a form for adding, editing or importing a customer or a supplier, with the mode chosen by
 * intent extras, and sends the result to the server. On start the form is filled from a passed
 * CustomersBean if there is one. A worker thread parses a province/city/area asset into three
 * index-aligned lists, and the handler then builds a three-level picker from them on the UI
 * thread. Picking a location writes the three names into the bean. Tapping the top bar's right
 * text validates the fields, copies them into the bean and posts it to an add or update URL, then
 * returns the bean to the caller as the activity result.
 */
package com.syrelia.zjsmerchant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.CustomersBean;
import com.syrelia.zjsmerchant.model.JsonBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.AssetReader;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.CursorEditText;

import java.util.ArrayList;

import unnamed.HttpRequest;
import unnamed.JsonArray;
import unnamed.JsonCallback;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;

/**
 * 新增客户或供应商
 */
public class NewCustomerOrSupplierActivity extends TopBarBaseActivity {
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
    @BindView(R.id.etAddress)
    CursorEditText etAddress;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * Extra key used by start for the incoming bean, by initViews to read it, and by
     * submitCustomer for the bean placed in the result intent.
     */
    private static String customerBeanKey = "customersBean";
    /**
     * When this extra is missing it reads as true, so every check falls back to customer mode.
     */
    private static String isCustomerKey = "isCustomer";

    private static String isImportKey = "isImport";
    private static String isEditKey = "isedit";
    /**
     * The bean being saved: either the one passed in or a new empty one. The picker and
     * onRightClick fill it in place before it is sent.
     */
    CustomersBean customer;
    /**
     * Null until the city data has loaded and showCityPicker has run, so location taps made before
     * then do nothing.
     */
    OptionsPickerView pickerView;
    private boolean dataLoaded = false;
    /**
     * Index-aligned with cities and areas: cities.get(p) holds the city names of provinces.get(p),
     * and areas.get(p).get(c) holds the area names of that city.
     */
    private ArrayList<JsonBean> provinces = new ArrayList<>();//所有省
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();//所有市
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();//所有区
    private static final int MSG_LOAD_CITIES = 1;
    private static final int MSG_SHOW_PICKER = 2;
    private static final int MSG_EXTRA = 3;

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Picks one of six titles. Customer mode applies unless isCustomer is false; then import
        // mode wins, then no passed bean means add and a passed bean means edit. For example,
        // isCustomer true, isImport false and a bean present gives "修改客户".
        setTitle((getIntent().getBooleanExtra(isCustomerKey, true) ? (getIntent().getBooleanExtra(isImportKey, false) ? "导入客户" : getIntent().getParcelableExtra(customerBeanKey) == null ? "添加客户" : "修改客户") : (getIntent().getBooleanExtra(isImportKey, false) ? "导入供应商" : getIntent().getParcelableExtra(customerBeanKey) == null ? "添加供应商" : "修改供应商")));
        etCustomUserTag.setText((getIntent().getBooleanExtra(isCustomerKey, true)? "客户名称" : "供应商名称"));
        setRightText("完成");
        setRightTextColor(R.color.colorAccent);
        llBottom.setVisibility(View.GONE);

        // A passed bean puts the form in edit or import mode and prefills every field; otherwise a
        // blank bean collects the new values.
        if (getIntent().getParcelableExtra(customerBeanKey) == null) {
            customer = new CustomersBean();
        } else {
            customer = getIntent().getParcelableExtra(customerBeanKey);
            initData();
        }
        // City loading starts through the handler, which runs it on a worker thread so reading and
        // parsing the asset stays off the UI thread.
        handler.sendEmptyMessage(MSG_LOAD_CITIES);
    }

    private void initData() {
        // The same text box shows the customer name in customer mode and the supplier name in
        // supplier mode.
        etCustomUser.setText((getIntent().getBooleanExtra(isCustomerKey, true)?customer.getCustomerName():customer.getSupplierName()));
        etConstact.setText(customer.getContacts());
        etMobile.setText(customer.getMobile());
        etPhone.setText(customer.getPhone());
        // The location is shown as the three names joined with no separator, the same format the
        // picker writes.
        tvChooseLocation.setText(customer.getProvince() + customer.getCity() + customer.getArea());
        etAddress.setText(customer.getAddress());
        etRemark.setText(customer.getRemark());
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_CITIES:
                    // The null check stops a repeated load message from starting a second parser
                    // thread.
                    if (loadThread == null) {
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityData();
                            }
                        });
                        loadThread.start();
                    }
                    break;

                case MSG_SHOW_PICKER:

                    dataLoaded = true;
                    showCityPicker();
                    break;
            }
        }
    };
    private Thread loadThread;

    private void loadCityData() {
        // Runs on the worker thread and reads the whole province.json asset into one string.
        String JsonData = new AssetReader().readAsset(this, "province.json");//获取assets目录下的json文件数据

        // A parse failure yields a partial or empty list, and the picker then offers only what was
        // parsed.
        ArrayList<JsonBean> jsonBean = parseJsonBeans(JsonData);

        /**
         * 添加省份数据
         */
        provinces = jsonBean;

        // Builds one city list and one list of area lists per province, appended in the same order
        // as provinces so the indices line up.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            if (jsonBean.get(i).getName().equals("重庆市") || jsonBean.get(i).getName().equals("北京市") || jsonBean.get(i).getName().equals("天津市") || jsonBean.get(i).getName().equals("上海市")) {
                //直辖市不做特殊处理

            }

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加的地区列表为空
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city without areas gets a single empty name, so the third column always
                    // has an index 0. Choosing it stores an empty area, and the location text ends
                    // with the city name.
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cities.add(cityList);

            /**
             * 添加地区数据
             */
            areas.add(province_AreaList);


        }

        // Hands control back to the UI thread; this thread does not touch the lists after this
        // point.
        handler.sendEmptyMessage(MSG_SHOW_PICKER);
    }

    private void showCityPicker() {
        //条件选择器：
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                pickerView.dismiss();
                // The three indices walk the aligned lists: options1 picks the province, option2 a
                // city in it and options3 an area in that city. For example, 0,1,2 stores
                // provinces[0], cities[0][1] and areas[0][1][2].
                customer.setProvince(provinces.get(options1).getPickerViewText());
                customer.setCity(cities.get(options1).get(option2));
                customer.setArea(areas.get(options1).get(option2).get(options3));
                tvChooseLocation.setText(provinces.get(options1).getPickerViewText() + cities.get(options1).get(option2) + areas.get(options1).get(option2).get(options3));
            }
        }).setTitleText("城市选择").setDividerColor(getResources().getColor(R.color.color_tv_second_909090)).setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909)).setSubmitColor(getResources().getColor(R.color.colorAccent)).setSubmitText("确定").setCancelText("取消").setCancelColor(getResources().getColor(R.color.colorAccent)).setContentTextSize(20)
                .setLineSpacingMultiplier(2f).build();

        // 数据源的初始化
        pickerView.setPicker(provinces, cities, areas);
    }


    @OnClick({R.id.tvChooseLocation, R.id.btnEdit, R.id.btnDelete})
    public void onViewClicked(View view) {
        // btnEdit and btnDelete are routed here too, but they have no case, so their taps fall
        // through the switch.
        switch (view.getId()) {
            case R.id.tvChooseLocation:
                hideKeyboard();
                // The picker exists only after loading has finished, so a tap during loading is
                // ignored.
                if (pickerView != null) {
                    pickerView.show();
                }
                break;

        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Checks run in the order name, contact, mobile, location, address. The first empty one
        // shows its hint or a message and stops the save; phone and remark may be left empty.
        if (TextUtils.isEmpty(etCustomUser.getText().toString())) {
            ToastUtils.show(etCustomUser.getHint());
            return;
        }
        if (TextUtils.isEmpty(etConstact.getText().toString())) {
            ToastUtils.show(etConstact.getHint());
            return;
        }
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            ToastUtils.show(etMobile.getHint());
            return;
        }
        if (TextUtils.isEmpty(tvChooseLocation.getText().toString())) {
            ToastUtils.show("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        // The entered name is stored as both the customer name and the supplier name, so the same
        // bean serves either mode.
        customer.setCustomerName(etCustomUser.getText().toString());
        customer.setSupplierName(etCustomUser.getText().toString());
        // The shop id comes from the logged-in user's session.
        customer.setShopId(UserSession.getCurrentUser().getShopId());
        customer.setContacts(etConstact.getText().toString());
        customer.setMobile(etMobile.getText().toString());
        customer.setPhone(etPhone.getText().toString());
        customer.setRemark(etRemark.getText().toString());
        customer.setAddress(etAddress.getText().toString());
        // Having no passed bean, or being in import mode, means add; only editing an existing bean
        // uses the update URL.
        submitCustomer((getIntent().getParcelableExtra(customerBeanKey) == null || getIntent().getBooleanExtra(isImportKey, false)));
    }




    @Override
    public int getContentLayoutId() {
        return R.layout.activity_addcustomer_or_supplier;
    }

    /**
     * 此方法将json格式的字符串解析成Province对象的集合
     */
    public ArrayList<JsonBean> parseJsonBeans(String context) {
        // Each array element is turned back into text and mapped by Gson onto a JsonBean. Any
        // exception ends the loop and returns what was parsed up to that point.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JsonArray data = new JsonArray(context);//读取到javabean
            Gson gson = new Gson();
            for (int i = 0; i < data.size(); i++) {
                JsonBean entity = gson.fromJson(data.getObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * 提交客户或供应商（新增或修改）
     */
    private void submitCustomer(boolean isAdd) {

        final boolean isCustomer = getIntent().getBooleanExtra(isCustomerKey, true);

        // Chooses one of four endpoints by add versus update and by customer versus supplier.
        String url = isAdd ? (isCustomer ? presenter.addCustomerUrl : presenter.addSupplierUrl) : (isCustomer ? presenter.updateCustomerUrl : presenter.updateSupplierUrl);
        HttpRequest.request(url, presenter.customerJson(customer), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(String data) {
                // The screen closes only on a response judged successful; otherwise the server's
                // error message is shown and the form stays open.
                if (AppUtils.isJsonSuccess(data)) {
                    ToastUtils.show((isAdd ? "添加成功" : "修改成功"));
                    // A new record takes its id from the response data so the bean returned to the
                    // caller carries it; a bean that already has an id keeps it.
                    if (customer.getId() == null) {
                        customer.setId(Integer.parseInt(AppUtils.getJsonData(data)));
                    }
                    Intent intent = new Intent();
                    intent.putExtra(customerBeanKey, customer);
                    // Result code 300 marks an add or import and 200 an update; the saved bean
                    // goes back under customerBeanKey.
                    setResult(isAdd ? 300 : 200, intent);
                    finish();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(data));
                }
            }
        });

    }


    /**
     * Opens the form for a result. A null customer opens it in add mode, and requestCode is passed
     * on to IntentUtil.
     */
    public static void start(Activity activity, CustomersBean customer, boolean isCustomer, boolean isImport,Integer requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(customerBeanKey, customer);
        bundle.putBoolean(isCustomerKey, isCustomer);
        bundle.putBoolean(isImportKey, isImport);

        IntentUtil.startActivityForResultWithExtras(activity, NewCustomerOrSupplierActivity.class,bundle,requestCode);
    }
}
