/*
 * Runs the merchant store entry form. It collects a logo, name, region, address, up to three
 * categories, contact, entry type, invitation code and business license, then checks them and
 * sends the store to be created or updated. loadData starts a location request, the category fetch
 * and the entry-type picker. The category fetch then loads any existing store so the form is
 * prefilled. A location result, whether it succeeds or fails, starts a background parse of the
 * province asset into three parallel lists, and a main-thread handler marks them ready. On submit,
 * the logo upload runs first, then the license upload, then submitStoreInfo, with storeMsg
 * carrying values between these steps.
 */
package com.syrelia.zjsmerchant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.AlbumFile;
import com.syrelia.zjsmerchant.BaseApplication;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.ShopClassfy_Adapter;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.EventBusTag;
import com.syrelia.zjsmerchant.model.JsonBean;
import com.syrelia.zjsmerchant.model.ShopClassfyBean;
import com.syrelia.zjsmerchant.model.StoreMsgBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.AssetReader;
import com.syrelia.zjsmerchant.utils.LocationHelper;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.ApiUrls;
import unnamed.ApiException;
import unnamed.BasePickerView;
import unnamed.CustomListener;
import com.bumptech.glide.request.RequestOptions;
import unnamed.HttpRequest;
import unnamed.JsonArray;
import unnamed.JsonCallback;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.LogUtils;
import unnamed.MessageDialog;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.ImagePickerDialog;
import unnamed.SimpleCallback;

public class ApplyForEntryActivity extends TopBarBaseActivity {

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    /**
     * 店铺LOGO
     */
    @BindView(R.id.civShopIcon)
    ImageView civShopIcon;

    /**
     * 点击切换店铺LOGO
     */
    @BindView(R.id.llChangeIcon)
    LinearLayout llChangeIcon;

    /**
     * 店铺名称
     */
    @BindView(R.id.etStoreName)
    EditText etStoreName;

    /**
     * 所在区域
     */
    @BindView(R.id.tvArea)
    TextView tvArea;

    /**
     * 详细地址
     */
    @BindView(R.id.etAddress)
    EditText etAddress;

    /**
     * 经营类目
     */
    @BindView(R.id.tvBusinessCategory)
    TextView tvBusinessCategory;

    /**
     * 联系人
     */
    @BindView(R.id.etContact)
    EditText etContact;

    /**
     * 联系电话
     */
    @BindView(R.id.etContactPhone)
    EditText etContactPhone;

    /**
     * 入驻类型
     */
    @BindView(R.id.tvIncomingType)
    TextView tvIncomingType;

    /**
     * 邀请码
     */
    @BindView(R.id.etInvitationCode)
    EditText etInvitationCode;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * 营业执照
     */
    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;

    /**
     * 滚动View
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * 提示
     */
    @BindView(R.id.llTip)
    LinearLayout llTip;

    /**
     * 关闭提示
     */
    @BindView(R.id.iftCloseTip)
    IconFontTextView iftCloseTip;

    /**
     * 上传营业执照
     */
    @BindView(R.id.rlBusinessLicense)
    RelativeLayout rlBusinessLicense;

    /**
     * 提交审核
     */
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * 入驻类型帮助
     */
    @BindView(R.id.iftIncomingTypeHelp)
    IconFontTextView iftIncomingTypeHelp;

    /**
     * Handler message that starts the one background parse of the region data.
     */
    private static final int MSG_START_PARSE = 1;

    /**
     * Sent by parseProvinceData when it finishes, so that areaDataLoaded is set on the handler's
     * thread rather than on the parse thread.
     */
    private static final int MSG_PARSE_DONE = 2;

    private static final int MSG_RESERVED = 3;

    /**
     * Recreated on each logo or license tap; the flag isShopIconSelected, set just before, decides
     * where the crop result goes.
     */
    ImagePickerDialog photoDialog;
    ShopClassfy_Adapter categoryAdapter;
    /**
     * Stays null until the category list has loaded, which is why every show() call on it is
     * guarded by a null check.
     */
    OptionsPickerView categoryPicker;
    OptionsPickerView incomingTypePicker;
    OptionsPickerView areaPicker;//地区
    /**
     * Local paths of newly cropped images. A non-empty value means an image is waiting to be
     * uploaded; otherwise the server path already held in storeMsg is used.
     */
    String shopIconPath, businessLicensePath;

    /**
     * Holds the form values and the uploaded server paths, and is sent by submitStoreInfo.
     * initViews creates it, and the submit handler reads it before doing anything else.
     */
    StoreMsgBean storeMsg;
    /**
     * Comma-separated category ids, rebuilt by the picker's finish button or by loadStoreInfo, for
     * example "5,8".
     */
    String classificationIds = "";//选中的类目id
    /**
     * Number of adapter items flagged as chosen; the picker refuses a fourth selection once this
     * reaches 3.
     */
    int selectedCategoryCount = 0;

    /**
     * Set from the picker as the option index plus one, or parsed from the loaded store's type
     * string.
     */
    int incomingType;//入驻类型。1=入驻城市频道，2=入驻全国频道
    List<String> incomingTypeOptions = Arrays.asList("入驻城市频道（限所在城市）", "入驻全国范围");

    //地区
    private ArrayList<JsonBean> provinces = new ArrayList<>();
    /**
     * Parallel to provinces: cities.get(p) lists the city names of province p.
     */
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    /**
     * districts.get(p).get(c) lists the districts of city c in province p, with a single "" entry
     * when a city has none, so all three levels always line up by index.
     */
    private ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
    /**
     * Preselected positions for the area picker, worked out during parsing from the province, city
     * and area known at that moment.
     */
    int provinceIndex;
    int cityIndex;
    int areaIndex;
    private String province;
    private String city;
    private String area;
    /**
     * Set only by MSG_PARSE_DONE; until then, taps on the area field and the submit check do not
     * open the area picker.
     */
    private boolean areaDataLoaded = false;//地区数据是否已准备好

    private Thread parseThread;
    /**
     * 是否在选择店铺LOGO（否则为营业执照）
     */
    boolean isShopIconSelected = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    try {
                        // The flag was set when the picker dialog was opened, so it routes this
                        // single crop result either to the logo or to the license.
                        if (isShopIconSelected) {
                            shopIconPath = resultUri.getPath();
                            InputStream stream = getContentResolver().openInputStream(resultUri);
                            Bitmap bit = BitmapFactory.decodeStream(stream);
                            // The stream is closed after decoding; an IOException from opening or
                            // closing is only printed, leaving the stored path set.
                            if (stream != null) stream.close();
                            civShopIcon.setImageBitmap(bit);
                        } else {
                            businessLicensePath = resultUri.getPath();
                            InputStream stream = getContentResolver().openInputStream(resultUri);
                            Bitmap bit = BitmapFactory.decodeStream(stream);
                            if (stream != null) stream.close();
                            ivBusinessLicense.setImageBitmap(bit);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.btnSubmit, R.id.llChangeIcon, R.id.rlBusinessLicense, R.id.tvIncomingType, R.id.tvBusinessCategory, R.id.tvArea, R.id.iftIncomingTypeHelp, R.id.iftCloseTip})
    public void onViewClicked(View view) {
        // Checks run in form order. The first missing value shows a toast, moves focus or opens
        // the matching picker, and returns, so only one problem is reported per tap.
        hideKeyboard();
        switch (view.getId()) {
            /////////////////////////////////////////提交审核//////////////////////////////////////////////////////////////
            case R.id.btnSubmit:
                // A logo is required: either a new crop or a logo already stored on the server
                // from loadStoreInfo.
                if (TextUtils.isEmpty(shopIconPath) && TextUtils.isEmpty(storeMsg.getLogo())) {
                    ToastUtils.show("请上传店铺LOGO");
                    scrollView.smoothScrollTo(0, 0);
                    // The picker opens right away for the logo, so the crop result must be routed
                    // to the icon.
                    isShopIconSelected = true;
                    photoDialog = new ImagePickerDialog(ApplyForEntryActivity.this, true);
                    photoDialog.show(ApplyForEntryActivity.this);
                    return;
                }

                if (TextUtils.isEmpty(etStoreName.getText().toString())) {
                    ToastUtils.show("请填写店铺名称");
                    scrollView.smoothScrollTo(0, 0);
                    etStoreName.setFocusable(true);
                    etStoreName.setFocusableInTouchMode(true);
                    etStoreName.setCursorVisible(true);
                    etStoreName.requestFocus();
                    return;
                }

                // Each value is copied into storeMsg as soon as its check passes, so a later
                // failed check leaves the earlier fields already updated.
                storeMsg.setShopName(etStoreName.getText().toString());

                if (TextUtils.isEmpty(tvArea.getText().toString())) {
                    ToastUtils.show("请选择所在地区");
                    // Without parsed region data the picker cannot be built, so only the toast is
                    // shown.
                    if (areaDataLoaded) {
                        showAreaPicker();
                    }
                    return;
                }

                // province, city and area come from the location result, from the area picker or
                // from the loaded store, whichever set them last.
                storeMsg.setProvince(province);
                storeMsg.setArea(area);
                storeMsg.setCity(city);

                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtils.show("请填写详细地址");
                    etAddress.setFocusable(true);
                    etAddress.setFocusableInTouchMode(true);
                    etAddress.setCursorVisible(true);
                    etAddress.requestFocus();
                    return;
                }
                storeMsg.setAddress(etAddress.getText().toString());

                if (TextUtils.isEmpty(tvBusinessCategory.getText().toString())) {
                    ToastUtils.show("请选择经营类目");
                    // categoryPicker is null until loadShopClassifies succeeds, so the picker
                    // opens only if it has been built.
                    BasePickerView categoryPickers = categoryPicker;
                    if (categoryPickers != null) {
                        categoryPickers.show();
                    }
                    return;
                }

                storeMsg.setClassification(classificationIds);

                if (TextUtils.isEmpty(etContact.getText().toString())) {
                    ToastUtils.show("请填写联系人");
                    etContact.setFocusable(true);
                    etContact.setFocusableInTouchMode(true);
                    etContact.setCursorVisible(true);
                    etContact.requestFocus();
                    return;
                }

                storeMsg.setOperatorName(etContact.getText().toString());

                if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
                    ToastUtils.show("请填写联系电话");
                    etContactPhone.setFocusable(true);
                    etContactPhone.setFocusableInTouchMode(true);
                    etContactPhone.setCursorVisible(true);
                    etContactPhone.requestFocus();
                    return;
                }

                storeMsg.setServicePhone(etContactPhone.getText().toString());

                if (TextUtils.isEmpty(tvIncomingType.getText().toString())) {
                    ToastUtils.show("请选择入驻类型");
                    BasePickerView incomingTypePickers = incomingTypePicker;
                    if (incomingTypePickers != null) {
                        incomingTypePickers.show();
                    }
                    return;
                }

                storeMsg.setType(String.valueOf(incomingType));

                // A business license is required only when an invitation code is entered, and an
                // existing server license also satisfies this.
                if (!TextUtils.isEmpty(etInvitationCode.getText().toString()) && TextUtils.isEmpty(businessLicensePath) && TextUtils.isEmpty(storeMsg.getBusinessLicence())) {
                    ToastUtils.show("请上传营业执照");
                    return;
                }

                storeMsg.setInviteCode(etInvitationCode.getText().toString());

                // The loading dialog shown here is dismissed on every exit of the upload and
                // submit chain: errors, a non-success upload result, JSON failures and the submit
                // response.
                showLoadingDialog(false);

                // The logo check above makes sure a crop or a stored logo exists, so this branch
                // in effect uploads whenever a new logo was cropped. The license upload and the
                // submit then follow from uploadImages.
                if (!TextUtils.isEmpty(shopIconPath) || TextUtils.isEmpty(storeMsg.getLogo())) {
                    ArrayList<AlbumFile> mList = new ArrayList<>();
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setPath(shopIconPath);
                    mList.add(albumFile);
                    uploadImages(mList, true);
                } else {
                    // No new logo: submit directly unless a new license still has to be uploaded
                    // first.
                    if (TextUtils.isEmpty(businessLicensePath)) {
                        submitStoreInfo();
                    } else {
                        ArrayList<AlbumFile> mList = new ArrayList<>();
                        AlbumFile albumFile = new AlbumFile();
                        albumFile.setPath(businessLicensePath);
                        mList.add(albumFile);
                        uploadImages(mList, false);
                    }
                }
                break;
            ///////////////////////////////////////切换logo/////////////////////////////////////////////////////////////
            case R.id.llChangeIcon:
                // Routes the next crop result to the shop logo preview and path.
                isShopIconSelected = true;
                photoDialog = new ImagePickerDialog(ApplyForEntryActivity.this, true);
                photoDialog.show(ApplyForEntryActivity.this);
                break;
            ////////////////////////////////////////上传营业执照////////////////////////////////////////////////////////
            case R.id.rlBusinessLicense:
                // Routes the next crop result to the business license; the second constructor
                // argument differs from the logo case.
                isShopIconSelected = false;
                photoDialog = new ImagePickerDialog(ApplyForEntryActivity.this, false);
                photoDialog.show(ApplyForEntryActivity.this);
                break;
            ///////////////////////////////////入驻类型//////////////////////////////////////////////////////////////
            case R.id.tvIncomingType:
                BasePickerView incomingTypePickers = incomingTypePicker;
                if (incomingTypePickers != null) {
                    incomingTypePickers.show();
                }
                break;
            ///////////////////////////////////经营类目//////////////////////////////////////////////////////////////
            case R.id.tvBusinessCategory:
                BasePickerView categoryPickers = categoryPicker;
                if (categoryPickers != null) {
                    categoryPickers.show();
                }
                break;
            ////////////////////////////////所在地区////////////////////////////////////////////////////////////////
            case R.id.tvArea:
                // The area field does nothing until the background parse has reported
                // MSG_PARSE_DONE.
                if (areaDataLoaded) {
                    showAreaPicker();
                }
                break;

            ////////////////////////////////入驻类型说明///////////////////////////////////////////////////////////////////////
            case R.id.iftIncomingTypeHelp:
                new MessageDialog(this, "什么是入驻类型？", "指您的店铺的入驻范围。入驻全国频道的店铺可在全国任一城市频道被发现；入驻城市频道的，仅可在当前城市被发现。", "我知道了", null).show();
                break;
            case R.id.iftCloseTip:
                llTip.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Created in a field initializer while the activity is built, so it runs on the main thread's
     * looper, and messages from the parse thread land there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_PARSE:
                    // The null check lets only one parse thread start, whatever number of start
                    // messages arrive.
                    if (parseThread == null) {
                        parseThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                parseProvinceData();
                            }
                        });

                        parseThread.start();
                    }
                    break;
                case MSG_PARSE_DONE:
                    // Set here on the main thread, after the parse thread has filled provinces,
                    // cities and districts.
                    areaDataLoaded = true;
                    break;
            }
        }
    };

    @Override
    public View initNetReceiver() {
        return rlMain;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_applyforentry;
    }

    /**
     * 提交店铺信息
     */
    private void submitStoreInfo() {

        // A store id that is neither null nor -1 means an existing store and selects the update
        // URL; otherwise the add URL is used. loadStoreInfo is the only place that sets the id.
        String url = storeMsg.getId() != null && storeMsg.getId() != -1 ? presenter.updateShopByIdUrl : presenter.addShopUrl;
        HttpRequest.request(url, presenter.toStoreMsgJson(storeMsg), new SimpleCallback<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onSuccess(String result) {
                dismissDialog();
                // On success the user's shop status is set to 0 and an EventBusTag(true) is
                // posted. A one-button dialog then closes this screen when it is tapped.
                if (AppUtils.isJsonSuccess(result)) {
                    UserSession.getCurrentUser().setShopStatus(0);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusTag(true));
                    EasyAlertDialogHelper.showOneButtonDiolag(BaseApplication.getCurrentActivity(), "提交成功", "审核需要2-3个工作日，请耐心等待", getString(R.string.iknow), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(result));
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // storeMsg is tied to the current user's code here, before any data loading or submit can
        // read it.
        setTitle(getString(R.string.mine_applyForEntry));

        storeMsg = new StoreMsgBean();
        storeMsg.setUserCode(UserSession.getCurrentUser().getUserCode());
    }

    @Override
    public void loadData() {

        // Both location outcomes start the region parse. On success the province, city and
        // district are set first, so the parse can work out the picker's starting indices from
        // them.
        LocationHelper.requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation location) {
                city = location.getCity();
                area = location.getDistrict();
                province = location.getProvince();
                tvArea.setText(province + city + area);
                handler.sendEmptyMessage(MSG_START_PARSE);
            }

            @Override
            public void onLocationFailed(AMapLocation location) {
                handler.sendEmptyMessage(MSG_START_PARSE);
            }
        });

        // The category fetch goes on to load the existing store, so prefilling can mark categories
        // only after the adapter exists.
        loadShopClassifies();
        showIncomingTypePicker();
    }

    /**
     * 读取店铺信息
     */
    private void loadStoreInfo() {
        // Fills the form from the user's existing store; an id of -1 from the server leaves the
        // form empty but is still stored in storeMsg.
        HttpRequest.request(presenter.queryMyShopUrl, presenter.userShopParams(), new JsonCallback<StoreMsgBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                showPageRetry();
            }

            @Override
            public void onSuccess(StoreMsgBean data) {
                showPageContent();
                // Copying the id decides, in submitStoreInfo, whether the later submit updates or
                // adds.
                storeMsg.setId(data.getId());
                if (data.getId() != -1) {
                    Glide.with(ApplyForEntryActivity.this).load(ApiUrls.IMAGE_BASE_URL + data.getLogo()).into(civShopIcon);
                    storeMsg.setLogo(data.getLogo());
                    etStoreName.setText(data.getShopName());
                    tvArea.setText(data.getProvince() + data.getCity() + data.getArea());
                    province = data.getProvince();
                    area = data.getArea();
                    city = data.getCity();
                    etAddress.setText(data.getAddress());
                    tvBusinessCategory.setText(data.getClassification());
                    // For each stored category, its id is appended to classificationIds and the
                    // matching adapter item is flagged. For ids 4 and 9 the string becomes "4,9".
                    for (int j = 0; j < data.getClassifications().size(); j++) {
                        classificationIds = TextUtils.isEmpty(classificationIds) ? data.getClassifications().get(j).getId() + "" : classificationIds + "," + data.getClassifications().get(j).getId();
                        for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                            if (data.getClassifications().get(j).getId().intValue() == categoryAdapter.getData().get(i).getId()) {
                                // The count goes up only for items not already flagged, so it
                                // matches the number of flagged items and the three-item limit
                                // stays correct.
                                if (!categoryAdapter.getData().get(i).isChose()) {
                                    selectedCategoryCount += 1;
                                }
                                categoryAdapter.getData().get(i).setChose(true);
                            }
                        }
                    }
                    categoryAdapter.notifyDataSetChanged();
                    etContact.setText(data.getOperatorName());
                    etContactPhone.setText(data.getServicePhone());
                    // Keeps incomingType in step with the loaded type, so submitting without
                    // touching the picker sends the same value back.
                    incomingType = Integer.parseInt(data.getType());
                    tvIncomingType.setText(data.getType().equals("1") ? "入驻城市频道" : "入驻全国范围 ");
                    etInvitationCode.setText(data.getInviteCode());
                    if (!TextUtils.isEmpty(data.getBusinessLicence())) {
                        Glide.with(ApplyForEntryActivity.this).load(ApiUrls.IMAGE_BASE_URL + data.getBusinessLicence()).apply(new RequestOptions().placeholder(R.mipmap.home_image24).error(R.mipmap.home_image24)).into(ivBusinessLicense);
                    }
                    // Keeps the server license path, which lets the license check pass when an
                    // invitation code exists but no new license was cropped.
                    storeMsg.setBusinessLicence(data.getBusinessLicence());
                }
            }
        });
    }

    /**
     * 获取经营类目
     */
    private void loadShopClassifies() {
        // Fetches the level-1 categories. On success it builds the adapter and the category
        // picker, then either loads the existing store or shows the page, depending on the user's
        // shop status.
        HttpRequest.request(presenter.classificationUrlByLevel(1), presenter.idParams(null), new SimpleCallback<List<ShopClassfyBean>>() {

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
                showPageRetry();
            }

            @Override
            public void onSuccess(List<ShopClassfyBean> data) {
                categoryAdapter = new ShopClassfy_Adapter();
                categoryAdapter.setNewData(data);
                showCategoryPicker();
                // A shop status of -1 skips loading a store and shows the empty form.
                if (UserSession.getCurrentUser().getShopStatus() != -1) {
                    loadStoreInfo();
                } else {
                    showPageContent();
                }
            }
        });
    }

    /**
     * 创建经营类目选择器
     */
    private void showCategoryPicker() {
        // The picker's own select callback is left empty. Selection happens in the RecyclerView
        // inside the custom layout, and the finish button turns the adapter's flags into ids and
        // text.
        categoryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);
                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rcy);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Text sizes are converted from AutoSize mm units to pixels, so the header scales
                // with the screen.
                tvFinish.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ApplyForEntryActivity.this, 28));
                tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ApplyForEntryActivity.this, 28));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ApplyForEntryActivity.this, 30));

                recyclerView.setLayoutManager(new LinearLayoutManager(ApplyForEntryActivity.this));
                recyclerView.setAdapter(categoryAdapter);
                categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping a chosen item clears it. Tapping an unchosen one flags it unless
                        // three are already chosen, in which case the tap only shows a toast.
                        if (categoryAdapter.getData().get(position).isChose()) {
                            categoryAdapter.getData().get(position).setChose(false);
                            selectedCategoryCount -= 1;
                        } else {
                            if (selectedCategoryCount == 3) {
                                ToastUtils.show("最多选择三个类目");
                                return;
                            }
                            selectedCategoryCount += 1;
                            categoryAdapter.getData().get(position).setChose(true);
                        }
                        categoryAdapter.notifyItemChanged(position);
                    }
                });

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilds both the id string and the displayed names from scratch in
                        // adapter order. With items id 5 "A" and id 8 "B" flagged, this gives
                        // "5,8" and "A,B".
                        categoryPicker.dismiss();
                        classificationIds = "";
                        tvBusinessCategory.setText("");
                        for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                            if (categoryAdapter.getData().get(i).isChose()) {

                                classificationIds = TextUtils.isEmpty(classificationIds) ? categoryAdapter.getData().get(i).getId() + "" : classificationIds + "," + categoryAdapter.getData().get(i).getId();
                                tvBusinessCategory.setText(TextUtils.isEmpty(tvBusinessCategory.getText().toString()) ? categoryAdapter.getData().get(i).getName() : tvBusinessCategory.getText().toString() + "," + categoryAdapter.getData().get(i).getName());
                            }
                        }
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the picker: flags toggled since the last finish stay
                        // toggled, while classificationIds and the displayed text keep their last
                        // confirmed values.
                        categoryPicker.dismiss();
                    }
                });
            }
        }).setOutSideCancelable(true).build();
    }

    /**
     * Runs on the parse thread. It reads the province asset and builds the parallel city and
     * district lists, recording the indices that match the known province, city and area.
     */
    private void parseProvinceData() {
        String data = new AssetReader().readAsset(this, "province.json");
        provinces = parseJsonBeans(data);
        for (int i = 0; i < provinces.size(); i++) {
            // Names are matched on their first two characters only, so a province name read from
            // the asset and one from the location or the store still match when only a suffix
            // differs.
            if (!TextUtils.isEmpty(province) && provinces.get(i).getName().substring(0, 2).equals(province.substring(0, 2))) {
                provinceIndex = i;
            }
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            if (provinces.get(i).getName().equals("重庆市") || provinces.get(i).getName().equals("北京市") || provinces.get(i).getName().equals("天津市") || provinces.get(i).getName().equals("上海市")) {
            }
            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                String cityName = provinces.get(i).getCityList().get(j).getName();
                cityList.add(cityName);
                // A city index is taken only when the city's province also matches the known
                // province, so a city with the same prefix in another province is not picked.
                if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(city) && cityName.substring(0, 2).equals(city.substring(0, 2)) && !TextUtils.isEmpty(province) && provinces.get(i).getName().substring(0, 2).equals(province.substring(0, 2))) {
                    cityIndex = j;
                }
                ArrayList<String> cityAreaList = new ArrayList<>();
                // A city with no districts gets one empty entry, so the third picker column is
                // never an empty list.
                if (provinces.get(i).getCityList().get(j).getArea() == null || provinces.get(i).getCityList().get(j).getArea().size() == 0) {
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(provinces.get(i).getCityList().get(j).getArea());
                }
                provinceAreaList.add(cityAreaList);
                for (int k = 0; k < cityAreaList.size(); k++) {
                    // As with cities, the district index is recorded only inside the matching
                    // province. Later matches overwrite earlier ones.
                    if (!TextUtils.isEmpty(cityAreaList.get(k)) && !TextUtils.isEmpty(area) && cityAreaList.get(k).substring(0, 2).equals(area.substring(0, 2)) && !TextUtils.isEmpty(province) && provinces.get(i).getName().substring(0, 2).equals(province.substring(0, 2))) {
                        areaIndex = k;
                    }
                }
            }
            cities.add(cityList);
            districts.add(provinceAreaList);
        }
        // Sent even when the asset could not be parsed and the lists are empty, so areaDataLoaded
        // still becomes true.
        handler.sendEmptyMessage(MSG_PARSE_DONE);
    }

    /**
     * 创建入驻类型选择器
     */
    private void showIncomingTypePicker() {
        incomingTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picker position 0 maps to type 1 (city channel) and position 1 to type 2
                // (national), matching the meaning noted on incomingType.
                incomingType = options1 + 1;
                tvIncomingType.setText(incomingTypeOptions.get(options1));
            }
        }).setTextColorOut(getResources().getColor(R.color.color_tv_second_909090))
                .setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleColor(getResources().getColor(R.color.colorAccent))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2)
                .build();
        incomingTypePicker.setPicker(incomingTypeOptions);
    }

    /**
     * 显示选择地区
     */
    private void showAreaPicker() {
        // A new picker is built on each call with the current lists and the preselected indices,
        // so the indices worked out by the parse are applied every time it opens.
        areaPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                areaPicker.dismiss();
                // The three indices look up the parallel lists; the district may be the "" entry
                // added for cities with no districts.
                province = provinces.get(options1).getPickerViewText();
                city = cities.get(options1).get(option2);
                area = districts.get(options1).get(option2).get(options3);
                tvArea.setText(province + city + area);
            }
        }).setTitleText("城市选择")
                .setTextColorOut(getResources().getColor(R.color.color_tv_second_909090))
                .setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleColor(getResources().getColor(R.color.colorAccent))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2)
                .build();
        areaPicker.setPicker(provinces, cities, districts);
        areaPicker.setSelectOptions(provinceIndex, cityIndex, areaIndex);
        areaPicker.show();
    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson. Any parse error is printed
     * and the beans read so far are returned, which may be an empty list.
     */
    public ArrayList<JsonBean> parseJsonBeans(String jsString) {
        ArrayList<JsonBean> list = new ArrayList<JsonBean>();
        try {
            JsonArray jsonArray = new JsonArray(jsString);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(gson.fromJson(jsonArray.getObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Uploads one image to the folder chosen by isLogo. A successful logo upload goes on to the
     * license upload when a new license path exists, and otherwise to submitStoreInfo. A
     * successful license upload always goes on to submit.
     */
    public void uploadImages(ArrayList<AlbumFile> mList, boolean isLogo) {
        HttpRequest.upload(presenter.mediaUploadUrl, presenter.buildFolderUploadParams(isLogo ? "materialShopLogo" : "materialShop", mList), new JsonCallback<String>(dialogProvider, false, false) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onSuccess(String resultStr) {
                try {
                    JsonParams result = new JsonParams(resultStr);
                    // The upload reply is successful only when its "result" field equals
                    // "success"; the stored server path is then read from "msg".
                    if (result.getString("result").equals("success")) {
                        if (isLogo) {
                            LogUtils.log((Object) ("企业logo上传成功，路径为==" + result.getString("msg")));
                            storeMsg.setLogo(result.getString("msg"));
                            if (TextUtils.isEmpty(businessLicensePath)) {
                                submitStoreInfo();
                            } else {
                                ArrayList<AlbumFile> mList = new ArrayList<>();
                                AlbumFile albumFile = new AlbumFile();
                                albumFile.setPath(businessLicensePath);
                                mList.add(albumFile);
                                uploadImages(mList, false);
                            }
                        } else {
                            storeMsg.setBusinessLicence(result.getString("msg"));
                            submitStoreInfo();
                        }
                    } else {
                        // A non-success reply ends the chain here and closes the loading dialog
                        // without a message.
                        dismissDialog();
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing pending messages keeps a late MSG_PARSE_DONE or start message from being
            // handled after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
