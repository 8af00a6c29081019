/*
 * Collects the fields of one product listing and sends it to the server as a new product, a copy,
 * or an update of an existing one. loadData chooses the path: a new product starts with an empty
 * PublishProductBean, while an existing one is fetched, shown in the views, and then triggers city
 * loading. Pickers, list adapters and child screens (category, group, specs, price, description,
 * image crop) all write into the shared `product` bean, and child screens report results through
 * onActivityResult with result code 100. City data is parsed on a worker thread and handed back
 * through `handler` to build the two address pickers. Submit checks the fields in a fixed order,
 * uploads a newly chosen image first if there is one, then posts to the add or the update URL.
 */
package com.syrelia.zjsmerchant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.AlbumFile;
import com.zhouyou.http.model.HttpParams;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.CustomAttributes_Adapter;
import com.syrelia.zjsmerchant.adapter.MustAttributes_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.JsonBean;
import com.syrelia.zjsmerchant.model.PublishProductBean;
import com.syrelia.zjsmerchant.model.PublishProductBean.MustAttributeBean;
import com.syrelia.zjsmerchant.model.PublishProductBean.SpecsBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.AssetReader;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiException;
import unnamed.ApiUrls;
import unnamed.BasePickerView;
import unnamed.HttpCallback;
import unnamed.HttpRequest;
import unnamed.ImagePickerDialog;
import unnamed.JsonArray;
import unnamed.JsonCallback;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.LogUtils;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.SimpleCallback;

public class AddProductActivity extends TopBarBaseActivity {

    /**
     * Handler message codes: MSG_LOAD_CITY starts the background parse of the city asset, and
     * MSG_CITY_READY is sent by that thread when parsing ends so the address pickers are built
     * back on the handler's thread.
     */
    private static final int MSG_CITY_READY = 2;
    private static final int MSG_LOAD_CITY = 1;
    /**
     * Request codes passed to the child screens and matched in onActivityResult; a child result is
     * applied only when its result code is 100.
     */
    private static final int REQUEST_CATEGORY = 2;
    private static final int REQUEST_DESCRIPTION = 6;
    private static final int REQUEST_GROUP = 3;
    private static final int REQUEST_GROUP_CHOOSE = 3;
    private static final int REQUEST_PRICE = 5;
    private static final int REQUEST_SPECIFICATIONS = 4;
    /**
     * Built from the parsed city data when MSG_CITY_READY is handled, so it stays null until then;
     * its selection writes "province-city" into must-attribute row 0.
     */
    OptionsPickerView addressAttributePicker;
    ImagePickerDialog imagePicker;
    @BindView(R.id.btnCancle)
    Button btnCancle;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Non-null once the loader has been started, which keeps a repeated MSG_LOAD_CITY from
     * starting a second parse.
     */
    private Thread cityLoadThread;
    @BindView(R.id.etBulkBatch)
    EditText etBulkBatch;
    @BindView(R.id.etMaterialName)
    EditText etMaterialName;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etSafetyStock)
    EditText etSafetyStock;
    @BindView(R.id.etStockQuantity)
    EditText etStockQuantity;
    /**
     * City names indexed [province][city], kept parallel to `provinces` so picker indices options1
     * and options2 select the same entries in both lists.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private boolean cityDataLoaded = false;
    OptionsPickerView deductionPicker;
    /**
     * Ids of the specs that came back with the product detail; only specs with a non-null id are
     * collected.
     */
    List<Integer> deleteSpecIds;
    /**
     * Area names indexed [province][city][area]; every city gets at least one entry because
     * loadCityData adds an empty string when a city has no areas.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.llIntervalPrice)
    LinearLayout llIntervalPrice;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    /**
     * Extras bundle rebuilt for each child-screen launch, so it never carries values from an
     * earlier launch.
     */
    Bundle launchBundle;
    /**
     * Local path of the cropped image; empty until a crop succeeds. A new product (productId -1)
     * cannot be submitted without it, and when it is set submit uploads it before saving.
     */
    String logoPath;
    /**
     * Rows 0 and 1 are always the fixed origin and unit rows inserted by loadMustAttributes; rows
     * from 2 on come from the category's server attributes.
     */
    MustAttributes_Adapter mustAttributesAdapter;
    @BindView(R.id.rcyCustomAttributes)
    RecyclerView rcyCustomAttributes;
    @BindView(R.id.rcyMustAttributes)
    RecyclerView rcyMustAttributes;
    /**
     * Unit choices from the server for must-attribute row 1; null until the first successful load,
     * and a tap on row 1 while null retries the load.
     */
    List<String> serverOptions;
    OptionsPickerView deliveryLocationPicker;
    /**
     * The single bean every picker and child result writes into; created in loadData for a new
     * product or replaced by the server bean when editing, and null before that.
     */
    PublishProductBean product;
    CustomAttributes_Adapter customAttributesAdapter;
    /**
     * One picker per must-attribute row, keyed by row position; loadMustAttributes clears it
     * whenever the rows are replaced, since a position then refers to a different attribute.
     */
    Map<Integer, OptionsPickerView> pickerCache = new HashMap<>();
    /**
     * Display labels for the price-type, sampling and deduction pickers; the pickers' listeners
     * map the chosen index to the codes stored in `product`.
     */
    List<String> priceTypeOptions = new ArrayList<>();
    List<String> samplingOptions = new ArrayList<>();
    List<String> deductionOptions = new ArrayList<>();
    OptionsPickerView priceTypePicker;
    OptionsPickerView samplingPicker;
    /**
     * This listener is attached only while the price field is disabled. It reads specs.get(0) when
     * specs has an entry and passes empty stock values otherwise.
     */
    View.OnClickListener priceInputClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // REQUEST_PRICE sends the result to the interval-price branch of onActivityResult,
            // which replaces the interval list and the single spec.
            PriceActivity.launchForResult(AddProductActivity.this,
                    product.getIntervalPrice(),
                    product.getStartSale(),
                    product.getSpecs().size() > 0 ? product.getSpecs().get(0).getStock() : "",
                    product.getSpecs().size() > 0 ? product.getSpecs().get(0).getSafeStock() : "",
                    REQUEST_PRICE);
        }
    };
    @BindView(R.id.tvChooseGrouping)
    TextView tvChooseGrouping;
    @BindView(R.id.tvChooseType)
    TextView tvChooseType;
    @BindView(R.id.tvDeliveryLocation)
    TextView tvDeliveryLocation;
    @BindView(R.id.tvInventoryDeductionMethod)
    TextView tvInventoryDeductionMethod;
    @BindView(R.id.tvPriceType)
    TextView tvPriceType;
    @BindView(R.id.tvProductDescription)
    TextView tvProductDescription;
    @BindView(R.id.tvSpecification)
    TextView tvSpecification;
    @BindView(R.id.tvWhetherToSupportSampling)
    TextView tvWhetherToSupportSampling;
    /**
     * -1 means a new product; any other value is the id of the product to edit, or to copy when
     * the "isCopy" extra is true.
     */
    int productId=-1;

    /**
     * A Handler made with no Looper argument in a field initializer is bound to the thread that
     * creates the activity, so picker construction happens there while the JSON parsing runs on
     * cityLoadThread.
     */
    @SuppressLint({"HandlerLeak"})
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 (MSG_LOAD_CITY) starts the loader once; message 2 (MSG_CITY_READY) arrives
            // after loadCityData has filled provinces and cityNames; any other code is ignored.
            int i = msg.what;
            if (i != 1) {
                if (i == 2) {
                    AddProductActivity.this.cityDataLoaded = true;
                    AddProductActivity addProductActivity = AddProductActivity.this;
                    // Type 1 builds the origin picker for must-attribute row 0; type 2 builds the
                    // delivery-location picker that writes province and city into `product`.
                    addProductActivity.addressAttributePicker = addProductActivity.createAddressPicker(1);
                    AddProductActivity addProductActivity2 = AddProductActivity.this;
                    addProductActivity2.deliveryLocationPicker = addProductActivity2.createAddressPicker(2);
                }
            } else if (cityLoadThread == null) {
                cityLoadThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AddProductActivity.this.loadCityData();
                    }
                });
                cityLoadThread.start();
            }
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_addmaterial;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Falls back to -1, the new-product marker, when the launcher put no id.
        productId=getIntent().getIntExtra("productId",-1);
        setTitle("发布商品");
        imagePicker = new ImagePickerDialog(this, false);
        // The name watcher only recolours the submit button as the title changes.
        etMaterialName.addTextChangedListener(new MaterialNameWatcher());
        // The option lists and pickers are built here because loadProductDetail's success handler
        // reads priceTypeOptions, samplingOptions and deductionOptions and calls setSelectOptions
        // on these pickers.
        initPriceTypePicker();
        initSamplingPicker();
        initDeductionPicker();
        initMustAttributes();
        initCustomAttributes();
    }

    @Override
    public void loadData() {
        // The unit list is fetched on both paths and does not depend on the product.
        loadServerOptions();
        if (productId != -1) {
            loadProductDetail();
        } else {
            // A new product starts city loading at once; the edit path starts it only after the
            // detail request has succeeded.
            handler.sendEmptyMessage(MSG_LOAD_CITY);
            // Starting with empty lists lets later code call getSpecs().size(), clear() and
            // getMustAttribute().clear() without null checks.
            product = new PublishProductBean();
            product.setIntervalPrice(new ArrayList<>());
            product.setMustAttribute(new ArrayList<>());
            product.setSpecs(new ArrayList<>());
        }
    }

    private void loadProductDetail() {

        HttpRequest.request(presenter.productDetailUrl, presenter.idShopParams(productId),
                new JsonCallback<PublishProductBean>(dialogProvider,false,true){
                    @Override
                    public void onError(ApiException e) {
                        // On failure the page shows retry and MSG_LOAD_CITY is not sent on this
                        // path, so both address pickers stay null and their taps do nothing.
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        showPageRetry();
                    }

                    @Override
                    public void onSuccess(PublishProductBean bean) {
                        product=bean;
                        // A null body shows the empty page but still falls through to start city
                        // loading below.
                        if(product==null){
                            showPageEmpty();
                        }else{
                            showPageContent();
                            // Every spec returned with a non-null id is recorded and handed to the
                            // bean as its delete ids before the user edits any specs.
                            deleteSpecIds=new ArrayList<>();
                            for (int i=0;i<product.getSpecs().size();i++){
                                if(product.getSpecs().get(i).getId()!=null){
                                    deleteSpecIds.add(product.getSpecs().get(i).getId());
                                }
                            }
                            product.setDeleteIds(deleteSpecIds);
                            // The server stores only a relative image path, so it is joined to
                            // IMAGE_BASE_URL for display.
                            Glide.with(AddProductActivity.this)

                                    .load(ApiUrls.IMAGE_BASE_URL +product.getImage())
                                    .into(ivLogo);
                            tvChooseType.setText(product.getThreeName());
                            // Fetches the category's attributes using the loaded threeId and
                            // merges the saved attribute values into them.
                            loadMustAttributes();
                            etMaterialName.setText(product.getName());
                            tvChooseGrouping.setText(product.getGroupName());
                            // A non-empty optional attribute means specs were defined in the
                            // specifications screen, so the single-price block is hidden and the
                            // specs list is left as loaded.
                            if(!TextUtils.isEmpty(product.getOptionalAttribute())){
                                tvSpecification.setText("已编辑");
                                llPrice.setVisibility(View.GONE);
                            }else{
                                tvSpecification.setText("");
                                llPrice.setVisibility(View.VISIBLE);
                                // No interval prices means fixed pricing: option 0 is selected and
                                // the editable fields are filled from specs.get(0), which requires
                                // the loaded bean to hold at least one spec.
                                if(product.getIntervalPrice()==null||product.getIntervalPrice().size()==0){
                                    tvPriceType.setText(priceTypeOptions.get(0));
                                    priceTypePicker.setSelectOptions(0);
                                    setPriceInputEnabled(true);
                                    llIntervalPrice.setVisibility(View.VISIBLE);
                                    etPrice.setText(product.getSpecs().get(0).getPrice());
                                    etStockQuantity.setText(product.getSpecs().get(0).getStock());
                                    etSafetyStock.setText(product.getSpecs().get(0).getSafeStock());
                                    etBulkBatch.setText(product.getStartSale());
                                }else{
                                    tvPriceType.setText(priceTypeOptions.get(1));
                                    priceTypePicker.setSelectOptions(1);
                                    setPriceInputEnabled(false);
                                    llIntervalPrice.setVisibility(View.GONE);
                                    etPrice.setText("已编辑");
                                }
                            }

                            tvProductDescription.setText("已编辑");
                            // isSend "0" selects option 1 and any other value option 0, matching
                            // the sampling listener, which stores "1" for option 0 and "0" for
                            // option 1.
                            tvWhetherToSupportSampling.setText(product.getIsSend().equals("0")? samplingOptions.get(1):samplingOptions.get(0));
                            samplingPicker.setSelectOptions(product.getIsSend().equals("0")? 1:0);
                            // deductionWay "1" selects option 0 and any other value option 1,
                            // matching the deduction listener's "1" and "2" codes.
                            tvInventoryDeductionMethod.setText(product.getDeductionWay().equals("1")?deductionOptions.get(0):deductionOptions.get(1));
                            deductionPicker.setSelectOptions(product.getDeductionWay().equals("1")?0:1);
                            // Province and city are joined with no separator, the same format the
                            // delivery picker writes.
                            tvDeliveryLocation.setText(product.getProvince()+product.getCity());
                            refreshSubmitButton();
                        }
                        // Sent after both the empty and the filled case, so city data loads
                        // whenever the detail request succeeds.
                        handler.sendEmptyMessage(MSG_LOAD_CITY);

                    }
                });
    }

    private void loadServerOptions() {
        // Errors are ignored on purpose: serverOptions stays null and a tap on the unit row calls
        // this method again.
        HttpRequest.request(this.presenter.unitListUrl, (HttpParams) null, (HttpCallback) new SimpleCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> jsonObject) {
                AddProductActivity.this.serverOptions = jsonObject;
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void initMustAttributes() {
        this.rcyMustAttributes.setLayoutManager(new LinearLayoutManager(this));
        this.mustAttributesAdapter = new MustAttributes_Adapter();
        this.rcyMustAttributes.setAdapter(this.mustAttributesAdapter);
        // Nested scrolling is off so the list scrolls with its enclosing layout instead of
        // separately.
        this.rcyMustAttributes.setNestedScrollingEnabled(false);
        this.mustAttributesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens the origin picker, which exists only after the city data is
                // ready; until then a tap does nothing. Position 1 reloads the unit list until it has
                // arrived. Every other position gets one picker, cached by its position.
                if (position == 0) {
                    BasePickerView pickerView = AddProductActivity.this.addressAttributePicker;
                    if (pickerView != null) {
                        pickerView.show();
                    }
                } else if (position == 1 && serverOptions == null) {
                    loadServerOptions();
                } else if (!pickerCache.containsKey(position) || pickerCache.get(position) == null) {
                    // createAttributePicker shows the new picker itself, so a first tap builds and
                    // shows it and later taps only show the cached one.
                    OptionsPickerView basePickerView = createAttributePicker(position);
                    pickerCache.put(position, basePickerView);
                } else {
                    pickerCache.get(position).show();
                }
            }
        });
    }

    /**
     * Runs on cityLoadThread: reads the "province.json" asset, parses it into `provinces`, and
     * builds cityNames and areaNames so that index i in each list refers to the same province.
     */
    private void loadCityData() {
        String jsonData = new AssetReader().readAsset(this, "province.json");
        this.provinces = parseProvinceJson(jsonData);
        for (int i = 0; i < this.provinces.size(); i++) {
            ArrayList<String> innerList = new ArrayList<>();
            ArrayList<ArrayList<String>> innerList2 = new ArrayList<>();
            if (!this.provinces.get(i).getName().equals("重庆市") && !this.provinces.get(i).getName().equals("北京市") && !this.provinces.get(i).getName().equals("天津市")) {
                this.provinces.get(i).getName().equals("上海市");
            }
            for (int j = 0; j < this.provinces.get(i).getCityList().size(); j++) {
                innerList.add(this.provinces.get(i).getCityList().get(j).getName());
                ArrayList<String> areas = new ArrayList<>();
                // A city with a null or empty area list gets one empty string, so each city has at
                // least one area entry and the three-level lists stay aligned.
                if (this.provinces.get(i).getCityList().get(j).getArea() == null || this.provinces.get(i).getCityList().get(j).getArea().size() == 0) {
                    areas.add("");
                } else {
                    areas.addAll(this.provinces.get(i).getCityList().get(j).getArea());
                }
                innerList2.add(areas);
            }
            this.cityNames.add(innerList);
            this.areaNames.add(innerList2);
        }
        // Hands control back to the handler's thread, where the two address pickers are built from
        // the lists filled above.
        this.handler.sendEmptyMessage(MSG_CITY_READY);
    }

    private void initCustomAttributes() {
        this.rcyCustomAttributes.setLayoutManager(new LinearLayoutManager(this));
        this.customAttributesAdapter = new CustomAttributes_Adapter();
        this.rcyCustomAttributes.setAdapter(this.customAttributesAdapter);
        this.rcyCustomAttributes.setNestedScrollingEnabled(false);
        // The list starts with one blank row to type a custom key and value into; any child click
        // on a row removes that row.
        this.customAttributesAdapter.addData(new MustAttributeBean("", ""));
        this.customAttributesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddProductActivity.this.customAttributesAdapter.remove(position);
            }
        });
    }

    /**
     * Option 0 stores deductionWay "1" and option 1 stores "2"; loadProductDetail reads these
     * codes back into the picker selection.
     */
    private void initDeductionPicker() {
        this.deductionOptions.add("拍下减库存");
        this.deductionOptions.add("付款减库存");
        this.deductionPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                deductionPicker.dismiss();
                if (options1 == 0) {
                    tvInventoryDeductionMethod.setText(deductionOptions.get(0));
                    product.setDeductionWay("1");
                } else {
                    tvInventoryDeductionMethod.setText(deductionOptions.get(1));
                    product.setDeductionWay("2");
                }
                refreshSubmitButton();
            }
        }).setTitleText("库存扣减方式").setDividerColor(getResources().getColor(R.color.color_tv_second_909090)).setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909)).setSubmitColor(getResources().getColor(R.color.colorAccent)).setSubmitText("确定").setCancelText("取消").setCancelColor(getResources().getColor(R.color.colorAccent)).setContentTextSize(20).setLineSpacingMultiplier(2.0f).build();
        this.deductionPicker.setPicker(this.deductionOptions);
    }

    /**
     * Option 0 is fixed pricing with the price typed inline; option 1 is interval pricing, entered
     * in PriceActivity.
     */
    private void initPriceTypePicker() {
        this.priceTypeOptions.add("固定价格");
        this.priceTypeOptions.add("区间价（最多设置3个区间价）");
        this.priceTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Fixed pricing empties both lists, so it never keeps old prices or specs. Interval
                // pricing keeps them until PriceActivity returns a result that replaces them.
                priceTypePicker.dismiss();
                if (options1 == 0) {
                    product.setIntervalPrice(new ArrayList<>());
                    product.getSpecs().clear();
                    tvPriceType.setText(priceTypeOptions.get(0));
                    setPriceInputEnabled(true);
                    etPrice.setText("");
                    llIntervalPrice.setVisibility(View.VISIBLE);
                } else {
                    // The literal 5 equals REQUEST_PRICE, so the result lands in the
                    // interval-price branch; stock and safe stock come from the first spec, or ""
                    // when there is none.
                    PriceActivity.launchForResult(AddProductActivity.this, product.getIntervalPrice(), product.getStartSale(), product.getSpecs().size() > 0 ? product.getSpecs().get(0).getStock() : "", product.getSpecs().size() > 0 ? product.getSpecs().get(0).getSafeStock() : "", 5);
                }
                refreshSubmitButton();
            }
        }).setTitleText("价格类型").setDividerColor(getResources().getColor(R.color.color_tv_second_909090)).setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909)).setSubmitColor(getResources().getColor(R.color.colorAccent)).setSubmitText("确定").setCancelText("取消").setCancelColor(getResources().getColor(R.color.colorAccent)).setContentTextSize(20).setLineSpacingMultiplier(2.0f).build();
        this.priceTypePicker.setPicker(this.priceTypeOptions);
    }

    /**
     * Option 0 stores isSend "1" and option 1 stores "0"; submit requires that one of them was
     * chosen.
     */
    private void initSamplingPicker() {
        this.samplingOptions.add("支持(商家免费寄样，运费到付)");
        this.samplingOptions.add("不支持");
        this.samplingPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                samplingPicker.dismiss();
                if (options1 == 0) {
                    tvWhetherToSupportSampling.setText(samplingOptions.get(0));
                    product.setIsSend("1");
                } else {
                    tvWhetherToSupportSampling.setText(samplingOptions.get(1));
                    product.setIsSend("0");
                }
                refreshSubmitButton();
            }
        }).setTitleText("是否支持寄样").setDividerColor(getResources().getColor(R.color.color_tv_second_909090)).setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909)).setSubmitColor(getResources().getColor(R.color.colorAccent)).setSubmitText("确定").setCancelText("取消").setCancelColor(getResources().getColor(R.color.colorAccent)).setContentTextSize(20).setLineSpacingMultiplier(2.0f).build();
        this.samplingPicker.setPicker(this.samplingOptions);
    }

    //第1项为单位，选项来自服务器
    private OptionsPickerView createAttributePicker(final int position) {
        // Row 1 picks from the server unit list and stores the chosen string; every other row
        // picks from its own attribute list and stores that entry's detail name. For example,
        // choosing index 1 on row 3 stores getList().get(1).getDetailName() as row 3's value.
        OptionsPickerView attributePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mustAttributesAdapter.getData().get(position).setValue(position == 1 ? AddProductActivity.this.serverOptions.get(options1) : mustAttributesAdapter.getData().get(position).getList().get(options1).getDetailName());
                mustAttributesAdapter.notifyItemChanged(position);
                refreshSubmitButton();
            }
        }).setTitleText(this.mustAttributesAdapter.getData().get(position).getAttributeName()).setDividerColor(getResources().getColor(R.color.color_tv_second_909090)).setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909)).setSubmitColor(getResources().getColor(R.color.colorAccent)).setSubmitText("确定").setCancelText("取消").setCancelColor(getResources().getColor(R.color.colorAccent)).setContentTextSize(20).setLineSpacingMultiplier(2.0f).build();
        // Reaching here for row 1 requires serverOptions to be non-null, which the click handler
        // ensures by reloading the list instead of building a picker while it is null.
        attributePicker.setPicker(position == 1 ? this.serverOptions : this.mustAttributesAdapter.getData().get(position).getList());
        attributePicker.show();
        return attributePicker;
    }


    /**
     * Two-level province/city picker; areaNames is not passed, so no area is chosen. Type 1 writes
     * "province-city" into must-attribute row 0, and any other type writes the delivery text and
     * the bean's province and city.
     */
    private OptionsPickerView createAddressPicker(final int type) {
        OptionsPickerView addressPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 1) {
                    mustAttributesAdapter.getData().get(0).setValue(AddProductActivity.this.provinces.get(options1).getPickerViewText() + "-" + AddProductActivity.this.cityNames.get(options1).get(options2));
                    mustAttributesAdapter.notifyItemChanged(0);
                } else {
                    tvDeliveryLocation.setText(AddProductActivity.this.provinces.get(options1).getPickerViewText() + AddProductActivity.this.cityNames.get(options1).get(options2));
                    product.setProvince(AddProductActivity.this.provinces.get(options1).getPickerViewText());
                    product.setCity(AddProductActivity.this.cityNames.get(options1).get(options2));
                }
                refreshSubmitButton();
            }
        }).setTitleText("城市选择").setDividerColor(getResources().getColor(R.color.color_tv_second_909090)).setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909)).setSubmitColor(getResources().getColor(R.color.colorAccent)).setSubmitText("确定").setCancelText("取消").setCancelColor(getResources().getColor(R.color.colorAccent)).setContentTextSize(20).setLineSpacingMultiplier(2.0f).build();
        // provinces and cityNames must already be filled, which holds because this runs only when
        // MSG_CITY_READY is handled.
        addressPicker.setPicker(this.provinces, this.cityNames);
        return addressPicker;
    }


    @Override
    protected void onLeftLayoutClick() {
        // Leaving through the top bar asks for confirmation first; only the OK action hides the
        // keyboard and finishes.
        EasyAlertDialogHelper.createOkCancelDiolag(this, null, "页面尚未保存，确定退出？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {
            }

            @Override
            public void doOkAction() {
                hideKeyboard();
                finish();
            }
        }).show();
    }


    @Override
    protected void onDestroy() {
        // Drops any MSG_LOAD_CITY or MSG_CITY_READY still queued, so pickers are not built for a
        // finished activity.
        super.onDestroy();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object) null);
        }
    }

    @OnClick({R.id.tvInventoryDeductionMethod, R.id.tvDeliveryLocation, R.id.tvWhetherToSupportSampling, R.id.tvPriceType, R.id.btnSubmit, R.id.btnCancle, R.id.tvChooseGrouping, R.id.tvProductDescription, R.id.tvSpecification, R.id.tvChooseType, R.id.ivLogo})
    public void onViewClicked(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.btnCancle:
                finish();
                return;
            case R.id.btnSubmit:
                // The loading dialog is shown before validation, so every early return below
                // dismisses it; on the save path the upload, add or update callbacks dismiss it.
                showLoadingDialog(false);
                // An image is required only for a new product; an edited or copied product keeps
                // its existing image path unless a new one is cropped.
                if (productId == -1 && TextUtils.isEmpty(logoPath)) {
                    dismissDialog();
                    ToastUtils.show("请上传商品图片");
                    return;
                } else if (TextUtils.isEmpty(tvChooseType.getText().toString()) || product.getThreeId() == -1) {
                    dismissDialog();
                    ToastUtils.show("请选择类目");
                    return;
                } else if (TextUtils.isEmpty(etMaterialName.getText().toString())) {
                    dismissDialog();
                    ToastUtils.show("请输入商品标题");
                    return;
                } else if (mustAttributesAdapter.getData().isEmpty()) {
                    dismissDialog();
                    loadMustAttributes();
                    return;
                } else {
                    product.setName(etMaterialName.getText().toString());
                    // Every must-attribute row, including the fixed origin and unit rows, needs
                    // both a value and a key before anything else is checked.
                    for (int i = 0; i < mustAttributesAdapter.getData().size(); i++) {
                        if (TextUtils.isEmpty(mustAttributesAdapter.getData().get(i).getValue()) || TextUtils.isEmpty(mustAttributesAdapter.getData().get(i).getKey())) {
                            dismissDialog();
                            ToastUtils.show("请选择" + mustAttributesAdapter.getData().get(i).getAttributeName());
                            return;
                        }
                    }
                    // mustAttribute is rebuilt on each submit: the must rows first, then only the
                    // custom rows whose key is not empty.
                    product.getMustAttribute().clear();
                    product.getMustAttribute().addAll(mustAttributesAdapter.getData());
                    List<MustAttributeBean> additionalAttributes = new ArrayList<>();
                    for (int i2 = 0; i2 < customAttributesAdapter.getData().size(); i2++) {
                        if (!TextUtils.isEmpty(customAttributesAdapter.getData().get(i2).getKey())) {
                            additionalAttributes.add(customAttributesAdapter.getData().get(i2));
                        }
                    }
                    product.getMustAttribute().addAll(additionalAttributes);
                    // Only when the single-price block is visible with fixed pricing selected are
                    // the four typed fields checked and turned into one spec; this clears any
                    // interval prices and optional attribute.
                    if (llPrice.getVisibility() == View.VISIBLE && priceTypeOptions.get(0).equals(tvPriceType.getText().toString())) {
                        if (TextUtils.isEmpty(etPrice.getText().toString())) {
                            dismissDialog();
                            ToastUtils.show("请输入价格");
                            return;
                        } else if (TextUtils.isEmpty(etStockQuantity.getText().toString())) {
                            dismissDialog();
                            ToastUtils.show("请输入库存数量");
                            return;
                        } else if (TextUtils.isEmpty(etSafetyStock.getText().toString())) {
                            dismissDialog();
                            ToastUtils.show("请输入安全库存数量");
                            return;
                        } else if (TextUtils.isEmpty(etBulkBatch.getText().toString())) {
                            dismissDialog();
                            ToastUtils.show("请输入起批量");
                            return;
                        } else {
                            List<SpecsBean> specsBeanList = new ArrayList<>();
                            specsBeanList.add(new SpecsBean(etStockQuantity.getText().toString(), etSafetyStock.getText().toString(), etPrice.getText().toString()));
                            product.setIntervalPrice(new ArrayList<>());
                            product.setOptionalAttribute("");
                            product.setSpecs(specsBeanList);
                            product.setStartSale(etBulkBatch.getText().toString());
                        }
                    }
                    // No specs while the price-type label still shows the "please choose" resource
                    // text means neither pricing nor specs were set.
                    if ((product.getSpecs() == null || product.getSpecs().size() == 0) && tvPriceType.getText().toString().equals(getResources().getString(R.string.entering_pleaseChoose))) {
                        dismissDialog();
                        ToastUtils.show("请选择商品规格");
                        return;
                    } else if (TextUtils.isEmpty(product.getIsSend())) {
                        dismissDialog();
                        ToastUtils.show("请选择是否支持寄样");
                        return;
                    } else if (TextUtils.isEmpty(product.getDeductionWay())) {
                        dismissDialog();
                        ToastUtils.show("请选择库存扣减方式");
                        return;
                    } else if (TextUtils.isEmpty(tvDeliveryLocation.getText().toString())) {
                        dismissDialog();
                        ToastUtils.show("请选择发货地");
                        return;
                    } else if (TextUtils.isEmpty(product.getDescription())) {
                        dismissDialog();
                        ToastUtils.show("请添加商品描述");
                        return;
                    } else if (!TextUtils.isEmpty(logoPath)) {
                        ArrayList<AlbumFile> albumFiles = new ArrayList<>();
                        AlbumFile albumFile = new AlbumFile();
                        albumFile.setPath(logoPath);
                        albumFiles.add(albumFile);
                        uploadLogo(albumFiles);
                        return;
                    } else if (getIntent().getBooleanExtra("isCopy", false)) {
                        initTopBarViews();
                        return;
                    } else {
                        updateProduct();
                        return;
                    }
                }
            case R.id.ivLogo:
                imagePicker.show(this);
                return;
            case R.id.tvChooseGrouping:
                // Group selection requires a category, using the same check as submit.
                if (TextUtils.isEmpty(tvChooseType.getText().toString()) || product.getThreeId() == -1) {
                    ToastUtils.show("请先选择类目");
                    return;
                } else {
                    IntentUtil.startActivityForResult(this, GroupChooseActivity.class, REQUEST_GROUP_CHOOSE);
                    return;
                }
            case R.id.tvChooseType:
                IntentUtil.startActivityForResult(this, SelectCategoryActivity.class, REQUEST_CATEGORY);
                return;
            case R.id.tvDeliveryLocation:
                // Stays null until the city data has loaded, so a tap before then does nothing.
                BasePickerView optionsPickerView = this.deliveryLocationPicker;
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                    return;
                }
                return;
            case R.id.tvInventoryDeductionMethod:
                BasePickerView optionsPickerView2 = this.deductionPicker;
                if (optionsPickerView2 != null) {
                    optionsPickerView2.show();
                    return;
                }
                return;
            case R.id.tvPriceType:
                BasePickerView optionsPickerView3 = this.priceTypePicker;
                if (optionsPickerView3 != null) {
                    optionsPickerView3.show();
                    return;
                }
                return;
            case R.id.tvProductDescription:
                launchBundle = new Bundle();
                // The current description is passed in so the child screen can show it for
                // editing.
                launchBundle.putString("product_description", product.getDescription());
                IntentUtil.startActivityForResultWithExtras(this, ProductDescriptionActivity.class, launchBundle, REQUEST_DESCRIPTION);
                return;
            case R.id.tvSpecification:
                launchBundle = new Bundle();
                // The whole bean plus its start-sale and optional-attribute values are passed so
                // the specifications screen starts from the current state.
                launchBundle.putParcelable("PublishGoods", product);
                launchBundle.putString("bulkBatch", product.getStartSale());
                launchBundle.putString("optionalAttribute", product.getOptionalAttribute());
                IntentUtil.startActivityForResultWithExtras(this, ProductSpecificationsActivity.class, launchBundle, REQUEST_SPECIFICATIONS);
                return;
            case R.id.tvWhetherToSupportSampling:
                BasePickerView optionsPickerView4 = this.samplingPicker;
                if (optionsPickerView4 != null) {
                    optionsPickerView4.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Each child result is applied only when its result code is 100; any other code leaves the
     * form unchanged. For example, the specifications screen returning 100 with two specs hides
     * the single-price block and clears interval prices.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CATEGORY) {
            if (requestCode != REQUEST_GROUP_CHOOSE) {
                if (requestCode != REQUEST_SPECIFICATIONS) {
                    if (requestCode != REQUEST_PRICE) {
                        if (requestCode != REQUEST_DESCRIPTION) {
                            // 69 is the request code UCrop uses for its crop screen, and -1 is
                            // Activity.RESULT_OK; on success the cropped file's path is kept for
                            // upload and the image is shown.
                            if (requestCode == 69) {
                                if (resultCode != -1) {
                                    return;
                                }
                                try {
                                    Uri uri = UCrop.getOutput(data);
                                    logoPath = uri.getPath();
                                    ivLogo.setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri));
                                    refreshSubmitButton();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (resultCode == 100) {
                            // The description is held only in the bean; the label just shows the
                            // edited marker.
                            product.setDescription(data.getStringExtra("product_description"));
                            tvProductDescription.setText("已编辑");
                        }
                    } else if (resultCode == 100) {
                        // A price-screen result switches to interval pricing: the price field is
                        // disabled, the interval list and start-sale are replaced, and the specs
                        // become one entry with the returned stock and safe stock and an empty
                        // price.
                        setPriceInputEnabled(false);
                        tvPriceType.setText(priceTypeOptions.get(1));
                        llIntervalPrice.setVisibility(View.GONE);
                        product.setIntervalPrice(data.getParcelableArrayListExtra("intervalPrice"));
                        product.setStartSale(data.getStringExtra("bulkBatch"));
                        product.getSpecs().clear();
                        product.getSpecs().add(new SpecsBean(data.getStringExtra("Stock"), data.getStringExtra("SafetyStock"), ""));
                        etPrice.setText("已编辑");
                    }
                } else if (resultCode == 100) {
                    // A non-empty spec list takes over pricing, so the single-price block is
                    // hidden and interval prices are cleared; an empty list shows the block again.
                    product.setSpecs(data.getParcelableArrayListExtra("apecifitionList"));
                    if (product.getSpecs().size() > 0) {
                        tvSpecification.setText("已编辑");
                        llPrice.setVisibility(View.GONE);
                        product.setIntervalPrice(new ArrayList<>());
                    } else {
                        tvSpecification.setText("");
                        llPrice.setVisibility(View.VISIBLE);
                    }
                    product.setStartSale(data.getStringExtra("bulkBatch"));
                    product.setOptionalAttribute(data.getStringExtra("optionalAttribute"));
                }
            } else if (resultCode == 100) {
                // A missing "groupId" extra stores -1.
                product.setGroupId(data.getIntExtra("groupId", -1));
                tvChooseGrouping.setText(data.getStringExtra("groupName"));
            }
        } else if (resultCode == 100) {
            // A new category makes the old attribute rows invalid, so they are fetched again for
            // the new threeId.
            product.setThreeId(data.getIntExtra("categoryId", -1));
            tvChooseType.setText(data.getStringExtra("categoryName"));
            loadMustAttributes();
        }
    }

    /**
     * id is stored as "productId"; passing -1 opens the form for a new product, and isCopy true
     * with a real id posts the loaded product as a new one.
     */
    public static void launch(Activity context, int id, boolean isCopy) {
        Bundle launchBundle = new Bundle();
        launchBundle.putBoolean("isCopy", isCopy);
        launchBundle.putInt("productId", id);
        IntentUtil.startActivityWithExtras(context, AddProductActivity.class, launchBundle);
    }

    /**
     * Only the button's background changes; the button stays clickable and submit does its own
     * full validation. It shows the ready style once title, category text and delivery location
     * are set, plus an image for a new product.
     */
    private void refreshSubmitButton() {
        if (TextUtils.isEmpty(etMaterialName.getText().toString()) || TextUtils.isEmpty(tvChooseType.getText().toString()) || TextUtils.isEmpty(tvDeliveryLocation.getText().toString()) || (productId == -1 && TextUtils.isEmpty(logoPath))) {
            btnSubmit.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
        }
    }

    /**
     * Prepends the fixed origin and unit rows to the category's attributes, copies saved values
     * onto matching rows (matched through MustAttributeBean.equals), and moves the unmatched saved
     * attributes to the custom list.
     */
    private void loadMustAttributes() {
        HttpRequest.request(presenter.attrByClassIdUrl, presenter.idParams(product.getThreeId()),
                new SimpleCallback<List<MustAttributeBean>>() {
                    @Override
                    public void onSuccess(List<MustAttributeBean> jsonObjects) {
                        MustAttributeBean address = new MustAttributeBean("产地", "", "产地");
                        jsonObjects.add(0, address);
                        jsonObjects.add(1, new MustAttributeBean("单位", "", "单位"));
                        // With no saved attributes, as for a new product, the custom list is left
                        // as it is.
                        if (product.getMustAttribute() != null && product.getMustAttribute().size() > 0) {
                            int i = 0;
                            while (i < product.getMustAttribute().size()) {
                                if (jsonObjects.indexOf(product.getMustAttribute().get(i)) != -1) {
                                    jsonObjects.get(jsonObjects.indexOf(product.getMustAttribute().get(i))).setValue(product.getMustAttribute().get(i).getValue());
                                }
                                i++;
                            }
                            // Removes the matched attributes from the bean's own list, leaving
                            // only custom ones. For example, 6 saved entries of which 4 match
                            // leave 2 custom rows, and a blank row is added because 2 is below 5;
                            // 5 leftovers get no blank row.
                            product.getMustAttribute().removeAll(jsonObjects);
                            customAttributesAdapter.getData().clear();
                            customAttributesAdapter.getData().addAll(product.getMustAttribute());
                            if (customAttributesAdapter.getData().size() < 5) {
                                customAttributesAdapter.getData().add(new MustAttributeBean("",""));
                            }
                            customAttributesAdapter.notifyDataSetChanged();
                        }
                        // Cached pickers belong to the old rows, so the cache is cleared before
                        // the new rows are set.
                        pickerCache.clear();
                        mustAttributesAdapter.setNewData(jsonObjects);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }
        });
    }

    /**
     * Only afterTextChanged acts, recolouring the submit button after each change to the title.
     */
    public class MaterialNameWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AddProductActivity.this.refreshSubmitButton();
        }
    }

    /**
     * Posts the bean to the add URL; on success the screen closes, and on a failed body the
     * server's error message is shown.
     */
    private void initTopBarViews() {

        //判断为复制商品时清空id，重新发布
        if(getIntent().getBooleanExtra("isCopy", false)){
            // A copy must not carry the source product's id, so the server stores it as a new
            // product.
            product.setId(null);
        }
             HttpRequest.request(presenter.addProductUrl, presenter.platformJson(product),
                     new SimpleCallback<String>() {
                         @Override
                         public void onSuccess(String jsonObjects) {
                             dismissDialog();
                             // The HTTP call can succeed while the body reports failure, so the
                             // body is checked before finishing.
                             if (AppUtils.isJsonSuccess(jsonObjects)) {
                                 ToastUtils.show("操作成功");
                                 AddProductActivity.this.finish();
                             } else {
                                 ToastUtils.show(AppUtils.getJsonErrorMsg(jsonObjects));
                             }
                         }

                         @Override
                         public void onError(ApiException e) {
                             // A request error only closes the loading dialog; the form stays
                             // filled so the user can submit again.
                             dismissDialog();
                         }
                     });
    }

    private void updateProduct() {
        // Same flow as initTopBarViews but posts to the update URL, keeping the product's id.
        HttpRequest.request(presenter.updateProductUrl, presenter.toProductJson(product),
                new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String jsonObjects) {
                        dismissDialog();
                        if (AppUtils.isJsonSuccess(jsonObjects)) {
                            ToastUtils.show("操作成功");
                            AddProductActivity.this.finish();
                        } else {
                            ToastUtils.show(AppUtils.getJsonErrorMsg(jsonObjects));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissDialog();
                    }
                });
    }

    public void uploadLogo(ArrayList<AlbumFile> mAlbumFiles) {
        // Uploads the one image into the "productLogo" folder; on a "success" result the "msg"
        // field holds the stored path, which becomes the bean's image before saving.
        HttpRequest.upload(this.presenter.mediaUploadUrl, this.presenter.buildFolderUploadParams("productLogo", mAlbumFiles), new JsonCallback<String>(dialogProvider, false, false) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onSuccess(String res) {
                JsonParams json = null;
                try {
                    json = new JsonParams(res);


                    if (json.getString("result").equals("success")) {
                        LogUtils.log((Object) ("企业logo上传成功，路径为==" + json.getString("msg")));
                        product.setImage(json.getString("msg"));
                        // Only editing an existing product that is not a copy goes to update; a
                        // new product (productId -1) and a copy are both posted through
                        // initTopBarViews.
                        if(productId!=-1&&!getIntent().getBooleanExtra("isCopy", false)){
                            updateProduct();
                        }else{
                            initTopBarViews();
                        }
                    } else {
                        ToastUtils.show(AppUtils.getJsonErrorMsg(res));
                        dismissDialog();
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            }
        });
    }



    /**
     * Filled by loadCityData on cityLoadThread and read by the address pickers only after
     * MSG_CITY_READY has been handled.
     */
    private ArrayList<JsonBean> provinces = new ArrayList<>();
    /**
     * Converts each element of the JSON array with Gson; any exception stops the loop and returns
     * the entries parsed so far, so invalid input gives an empty or partial list rather than an
     * error.
     */
    public ArrayList<JsonBean> parseProvinceJson(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JsonArray data = new JsonArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.size(); i++) {
                detail.add(gson.fromJson(data.getObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * When disabled the price field cannot take focus and a tap opens PriceActivity through
     * priceInputClickListener; enabling it removes that listener so the field is typed into
     * directly.
     */
    public void setPriceInputEnabled(boolean enabled){
        if(enabled){
            etPrice.setFocusable(true);
            etPrice.setFocusableInTouchMode(true);
            etPrice.setOnClickListener(null);
        }else{
            etPrice.setFocusable(false);
            etPrice.setFocusableInTouchMode(false);
            etPrice.setOnClickListener(priceInputClickListener);
        }
    }

}
