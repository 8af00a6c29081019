/*
 * Lets a shop fill in and submit a price quote for one inquiry sheet. initViews sets up the
 * discount field, the expiry picker and the attachment list, and loadData fetches the inquiry
 * details. On success, initData shows the tax mode, prefills the earlier quote in update mode and
 * builds the material list. Totals live as decimal strings in text views: material sum plus tax
 * minus discount gives the final price, recomputed by both the discount watcher and the material
 * adapter's change listener. Submitting validates input, builds a QuoteParamsBean from those
 * views, uploads any newly picked images first, then posts to the modify or commit URL depending
 * on isUpdate.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.b;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.adapter.AttachmentPictures_Adapter;
import com.syrelia.zjsmerchant.adapter.QuoteMaterialDetails_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.InquiryAndQuoteOrderDetailsBean;
import com.syrelia.zjsmerchant.model.MaterialBean;
import com.syrelia.zjsmerchant.model.QuoteParamsBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.PhotoUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.ApiException;
import unnamed.GlideImageLoader;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.OrderMessageSender;
import unnamed.TimePickerBuilder;
import unnamed.OnTimeSelectListener;
import unnamed.TimePickerDialog;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.LogUtils;

public class QuoteActivity extends TopBarBaseActivity {
    @BindView(R.id.btnSubmitQuote)
    Button btnSubmitQuote;

    @BindView(R.id.etDiscountedPrice)
    EditText etDiscountedPrice;
    @BindView(R.id.etRemarkOfShop)
    EditText etRemarkOfShop;
    @BindView(R.id.llUnit)
    LinearLayout llUnit;
    @BindView(R.id.rcy_Material)
    RecyclerView rcyMaterial;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;


    @BindView(R.id.tv_AllMoney)
    TextView tvAllMoney;

    @BindView(R.id.tvChooseVailTime)
    TextView tvChooseVailTime;

    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tv_DiscountMoney)
    TextView tvDiscountMoney;

    @BindView(R.id.tv_MaterialSumMoney)
    TextView tvMaterialSumMoney;

    @BindView(R.id.tv_QuoteTag)
    TextView tvQuoteTag;
    @BindView(R.id.tvUnitMoney)
    TextView tvUnitMoney;
    /**
     * Built in initViews and used by onBackPressed and previewPicture.
     */
    private b imageWatcher;
    private AttachmentPictures_Adapter attachmentAdapter;

    /**
     * Set only when loadQuoteDetails succeeds; initData, the submit handler and both submit
     * callbacks read it.
     */
    InquiryAndQuoteOrderDetailsBean inquiryOrderDetails;
    Bundle bundle;
    /**
     * Created in initMaterialList, which only runs after the inquiry details have loaded; the
     * submit branch iterates its data.
     */
    private QuoteMaterialDetails_Adapter materialAdapter;
    private TimePickerDialog timePicker;
    /**
     * Stays -1 when the intent carries no "inquirySheetId" extra, as with startWithParams.
     */
    int inquirySheetId = -1;
    /**
     * Images already stored on the server; initData stores each path as ApiUrls.IMAGE_BASE_URL
     * plus the stored name, and submit strips that prefix again.
     */
    private ArrayList<AlbumFile> remoteAlbumFiles = new ArrayList<>();
    /**
     * Images picked locally and not yet uploaded; created in initImageList, so it is non-null once
     * initViews has run, and submit uploads them in one batch.
     */
    private ArrayList<AlbumFile> newAlbumFiles;
    /**
     * The single list instance handed to the attachment adapter; every change rebuilds it with
     * clear and addAll rather than replacing it.
     */
    private ArrayList<AlbumFile> displayedAlbumFiles = new ArrayList<>();

    /**
     * Built fresh on each submit; the upload callback writes its image field later, so it must
     * exist before uploadMaterialImages is called.
     */
    QuoteParamsBean quoteParams;

    /**
     * Written by the picker callback before the past-date check, so it keeps the last picked date
     * even when the expiry text was not updated.
     */
    Date expireDate;

    /**
     * Read from the "idUpdate" extra written by startWithInquiry; it selects prefilling in
     * initData and the modify URL instead of the commit URL on submit.
     */
    boolean isUpdate;

    @Override
    public View initNetReceiver() {
        return rlMain;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("填写报价");
        inquirySheetId = getIntent().getIntExtra("inquirySheetId", -1);
        // The key "idUpdate" must match the one startWithInquiry puts in the bundle, or every
        // launch is treated as a new quote.
        isUpdate = getIntent().getBooleanExtra("idUpdate", false);
        // The watcher trims the discount to a valid money string in onTextChanged, then
        // recalculates the totals in afterTextChanged; each setText inside it re-enters the
        // watcher with the corrected text.
        etDiscountedPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Digits after the point are length minus one minus the point index; for
                    // "12.345" that is 6 - 1 - 2 = 3, so the text is cut to the first index + 3 =
                    // 5 characters, giving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        etDiscountedPrice.setText(s);
                        etDiscountedPrice.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." with the cursor after the point, at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etDiscountedPrice.setText(s);
                    etDiscountedPrice.setSelection(2);
                }

                // A leading zero must be followed by a point: "05" is cut back to "0", while "0.5"
                // passes because its second character is ".".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etDiscountedPrice.setText(s.subSequence(0, 1));
                        etDiscountedPrice.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The discount view mirrors the field, and the final price is the material sum
                // plus tax passed to subtractDecimal with the discount, where an empty discount
                // counts as "0".
                tvDiscountMoney.setText(etDiscountedPrice.getText().toString());
                tvAllMoney.setText(AppUtils.subtractDecimal(AppUtils.addDecimal(tvMaterialSumMoney.getText().toString(), tvUnitMoney.getText().toString()), TextUtils.isEmpty(tvDiscountMoney.getText().toString()) ? "0" : tvDiscountMoney.getText().toString()));
            }
        });
        // initData calls timePicker.setDate in update mode, so the picker has to be built here
        // before the details arrive.
        initTimePicker();
        imageWatcher = b.a(this, new GlideImageLoader())
                .b(0)
                .a(R.mipmap.usericondefault);
        // Also creates newAlbumFiles, which the submit handler reads without a null check.
        initImageList();
    }

    @Override
    public void loadData() {
        loadQuoteDetails();
    }

    @OnClick({R.id.tvChooseVailTime, R.id.btnSubmitQuote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChooseVailTime:
                // The picker is built in initViews, so the guard only matters if that build
                // returned null.
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            case R.id.btnSubmitQuote:
                // Each material needs a unit price above zero; in requirement modes 1 and 3, the
                // ones where initData shows the tax row, taxes must also be set and not negative,
                // so zero tax is accepted. The first failing material stops the submit with a
                // toast.
                for (int i = 0; i < materialAdapter.getData().size(); i++) {
                    if (materialAdapter.getData().get(i).getUnitPrice() == null || materialAdapter.getData().get(i).getUnitPrice() <= 0) {
                        ToastUtils.show("请填写材料单价");
                        return;
                    }
                    if (inquiryOrderDetails.getQuoteRequirement() == 3 || inquiryOrderDetails.getQuoteRequirement() == 1) {
                        if (materialAdapter.getData().get(i).getTaxes() == null || materialAdapter.getData().get(i).getTaxes() < 0) {
                            ToastUtils.show("请填写材料税率");
                            return;
                        }
                    }
                }
                // The expiry text stays empty until the picker accepts a future time or update
                // mode prefills it.
                if (TextUtils.isEmpty(tvChooseVailTime.getText().toString())) {
                    ToastUtils.show("请选择报价有效期");
                    return;
                }
                if (!TextUtils.isEmpty(tvDiscountMoney.getText().toString())) {
                    // The discount is compared with the material sum only, without tax.
                    if (AppUtils.isGreaterThan(tvDiscountMoney.getText().toString(), tvMaterialSumMoney.getText().toString())) {
                        ToastUtils.show("优惠金额不能大于材料总价");
                        return;
                    }
                }
                // Every amount is read back from the text views, so it is whatever the last
                // recalculation or prefill wrote; the discount falls back to "0" when empty.
                quoteParams = new QuoteParamsBean();
                quoteParams.setDiscountAmount(TextUtils.isEmpty(etDiscountedPrice.getText().toString()) ? "0" : etDiscountedPrice.getText().toString());
                quoteParams.setInquirySheetId(inquiryOrderDetails.getInquirySheetId());
                quoteParams.setShopId(UserSession.getCurrentUser().getShopId());
                quoteParams.setTotalTaxes(tvUnitMoney.getText().toString());
                quoteParams.setQuoteAmount(tvMaterialSumMoney.getText().toString());
                quoteParams.setFinalPrice(tvAllMoney.getText().toString());
                // The expiry is sent as the displayed "yyyy年MM月dd日 HH时" string, not as a
                // timestamp.
                quoteParams.setQuoteExpireTime(tvChooseVailTime.getText().toString());
                quoteParams.setMaterials(materialAdapter.getData());
                quoteParams.setShopNote(etRemarkOfShop.getText().toString());
                String imgPath = "";
                if (remoteAlbumFiles.size() > 0) {
                    imgPath = "";
                    for (int i = 0; i < remoteAlbumFiles.size(); i++) {
                        if (TextUtils.isEmpty(imgPath)) {
                            // Drops the first ApiUrls.IMAGE_BASE_URL.length() characters of each remote
                            // entry's getPath() value and joins the rest with commas, matching the
                            // prefix added in initData; names x and y give "x,y".
                            imgPath = remoteAlbumFiles.get(i).getPath().substring(ApiUrls.IMAGE_BASE_URL.length());
                        } else {
                            imgPath = imgPath + "," + remoteAlbumFiles.get(i).getPath().substring(ApiUrls.IMAGE_BASE_URL.length());
                        }
                    }
                }
                // The loading dialog is closed in the callbacks of uploadMaterialImages,
                // initTopBarViews and submitUpdateQuote, so every path from here leads to one of
                // them.
                showLoadingDialog(false);
                //再请求一次网络图片的上传接口
                if (newAlbumFiles.size() > 0) {
                    // The image field is set in the upload callback, which appends the uploaded
                    // names to imgPath before submitting.
                    uploadMaterialImages(newAlbumFiles, imgPath);
                } else {
                    // With no new images the field holds only the remote names, or an empty string
                    // when there are none.
                    quoteParams.setImage(imgPath);
                    if (isUpdate) {
                        submitUpdateQuote();
                    } else {
                        // initTopBarViews is the path that posts a new quote to the commit URL.
                        initTopBarViews();
                    }
                }
                break;
        }
    }

    /**
     * Posts quoteParams as JSON to presenter.commitQuoteInfoUrl. On a success body it sends a
     * quote message through OrderMessageSender with the inquiry's user code, title, status, create
     * time and id, shows a toast and finishes; otherwise it shows the server message and the
     * screen stays open for another try.
     */
    private void initTopBarViews() {

        HttpRequest.request(presenter.commitQuoteInfoUrl, presenter.quoteJson(quoteParams), new JsonCallback<String>(dialogProvider, true, false) {
            @Override
            public void onSuccess(String s) {
                // Dismissed before checking the body so both outcomes close the dialog opened by
                // the submit handler.
                dismissDialog();
                if (AppUtils.isJsonSuccess(s)) {
                    OrderMessageSender.getInstance().sendQuoteMessage(inquiryOrderDetails.getUserCode(),
                            inquiryOrderDetails.getTitle(),
                            inquiryOrderDetails.getStatus(),
                            inquiryOrderDetails.getCreateTime(),
                            inquiryOrderDetails.getInquirySheetId());
                    ToastUtils.show("操作成功");
                    finish();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(s));
                }

            }
        });
    }


    private void loadQuoteDetails() {
        // When the "doHttpparams" extra is true the "params" string goes through
        // presenter.parseParamsWithShopId; otherwise the request uses inquirySheetId, which is -1
        // if no id was passed.
        HttpRequest.request(presenter.inquiryDetailUrl, getIntent().getBooleanExtra("doHttpparams", false) ? presenter.parseParamsWithShopId(getIntent().getStringExtra("params")) : presenter.inquirySheetParams(inquirySheetId), new JsonCallback<InquiryAndQuoteOrderDetailsBean>(dialogProvider, false, true) {

            @Override
            public void onError(ApiException e) {
                // A failed load shows the error and the retry page instead of the content.
                super.onError(e);
                ToastUtils.show(e.getMessage());
                showPageRetry();
            }

            @Override
            public void onSuccess(InquiryAndQuoteOrderDetailsBean bean) {
                inquiryOrderDetails = bean;
                LogUtils.log(inquiryOrderDetails);
                // A null body also shows the retry page; only a non-null bean reaches initData.
                if (inquiryOrderDetails != null) {
                    showPageContent();
                    initData();
                } else {
                    showPageRetry();
                }

            }
        });
    }

    private void initData() {
        // Requirements 0 to 3 pick the label; only 1 and 3 show the tax row and prefill it from
        // shopInfo, or "0.00" without it. Any other value sets no label.
        switch (inquiryOrderDetails.getQuoteRequirement()) {
            case 0:
                tvQuoteTag.setText("最终报价(不含税,不含运费)");
                break;
            case 1:
                tvQuoteTag.setText("最终报价(含税,不含运费)");
                llUnit.setVisibility(View.VISIBLE);
                tvUnitMoney.setText(inquiryOrderDetails.getShopInfo() != null ? String.valueOf(inquiryOrderDetails.getShopInfo().getTotalTaxes()) : "0.00");
                break;
            case 2:
                tvQuoteTag.setText("最终报价(不含税,含运费)");
                break;
            case 3:
                tvQuoteTag.setText("最终报价(含税,含运费)");
                llUnit.setVisibility(View.VISIBLE);
                tvUnitMoney.setText(inquiryOrderDetails.getShopInfo() != null ? String.valueOf(inquiryOrderDetails.getShopInfo().getTotalTaxes()) : "0.00");
                break;
        }
        if (isUpdate) {
            // Update mode reads every earlier value from shopInfo, including discount, expiry,
            // amounts, note and images.
            etDiscountedPrice.setText(String.valueOf(inquiryOrderDetails.getShopInfo().getDiscountAmount()));
            tvDiscountMoney.setText(String.valueOf(inquiryOrderDetails.getShopInfo().getDiscountAmount()));
            tvChooseVailTime.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH时", inquiryOrderDetails.getShopInfo().getQuoteExpireTime()));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(inquiryOrderDetails.getShopInfo().getQuoteExpireTime());
            // Moves the picker to the earlier expiry so it opens there.
            timePicker.setDate(calendar);
            tvMaterialSumMoney.setText(String.valueOf(inquiryOrderDetails.getShopInfo().getQuoteAmount()));
            tvUnitMoney.setText(inquiryOrderDetails.getShopInfo().getTotalTaxes() + "");
            tvAllMoney.setText(inquiryOrderDetails.getShopInfo().getFinalPrice() + "");
            etRemarkOfShop.setText(inquiryOrderDetails.getShopInfo().getShopNote() + "");
            expireDate = new Date(inquiryOrderDetails.getShopInfo().getQuoteExpireTime());
            displayedAlbumFiles.clear();
            // Empty pieces are skipped, so an empty image string gives no files, and
            // "a.jpg,,b.jpg" gives two.
            List<String> stringList = Arrays.asList(inquiryOrderDetails.getShopInfo().getImage().split(","));
            for (int i = 0; i < stringList.size(); i++) {
                if (!TextUtils.isEmpty(stringList.get(i))) {
                    AlbumFile file = new AlbumFile();
                    file.setPath(ApiUrls.IMAGE_BASE_URL + stringList.get(i));
                    remoteAlbumFiles.add(file);
                }
            }
            // Here the display list holds only remote images; picks and deletes later rebuild it
            // as new images first, then remote ones.
            displayedAlbumFiles.addAll(remoteAlbumFiles);
            attachmentAdapter.setNewData(displayedAlbumFiles);
        }
        // Runs in both modes after the prefill; the prefilled sum and tax remain until the
        // material listener first recalculates them.
        initMaterialList();
    }


    @Override
    public void onBackPressed() {
        if (!imageWatcher.b()) {
            super.onBackPressed();
        }
    }

    /**
     * 初始化材料列表
     */
    private void initMaterialList() {
        // The adapter receives the quote requirement.
        materialAdapter = new QuoteMaterialDetails_Adapter(inquiryOrderDetails.getQuoteRequirement());
        rcyMaterial.setLayoutManager(new LinearLayoutManager(this));
        rcyMaterial.setAdapter(materialAdapter);
        materialAdapter.openLoadAnimation(1);
        materialAdapter.setNewData(inquiryOrderDetails.getMaterialList());
        // On any material change the sums are rebuilt from scratch over all items: each
        // getTotalPrice goes into the material sum and each getTaxes into the tax, overwriting any
        // prefilled values. The final price then follows the same formula as the discount watcher.
        materialAdapter.setDataChangedListener(new QuoteMaterialDetails_Adapter.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                String materialPrice = "0";
                String taxes = "0";
                for (int i = 0; i < materialAdapter.getData().size(); i++) {
                    materialPrice = AppUtils.addDecimal(materialPrice, String.valueOf(materialAdapter.getData().get(i).getTotalPrice()));
                    taxes = AppUtils.addDecimal(taxes, String.valueOf(materialAdapter.getData().get(i).getTaxes()));
                }
                tvMaterialSumMoney.setText(materialPrice);
                tvUnitMoney.setText(taxes);
                tvAllMoney.setText(AppUtils.subtractDecimal(AppUtils.addDecimal(materialPrice, taxes), TextUtils.isEmpty(tvDiscountMoney.getText().toString()) ? "0" : tvDiscountMoney.getText().toString()));
            }
        });
    }

    /**
     * 初始化时间控件
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        //可选日期截止到明年12月28日
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so 11 is December; the range runs from now to the 28th
        // of December next year.
        endDate.set(selectedDate.get(Calendar.YEAR) + 1, 11, 28);

        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {


            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                expireDate = date;
                // Any time not strictly after the current moment is rejected, and the expiry text
                // keeps its previous value.
                if (Calendar.getInstance().getTime().getTime() >= date.getTime()) {
                    ToastUtils.show("日期不能小于当前时间");
                    return;
                }
                // Uses the same pattern as initData, so a new pick and a prefilled value look
                // alike and are submitted alike.
                tvChooseVailTime.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH时", date.getTime()));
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
                .setRangeDate(selectedDate, endDate).setLabel("年", "月", "日", "时", "分", "秒")
                .setCenterLabel(true)
                .build();

        // When the picker has a dialog, its container is stretched to full width at the bottom and
        // the window slides in from the bottom.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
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

    private void initStub() {
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_quote;
    }

    /**
     * The bundle keys "inquirySheetId" and "idUpdate" must match the ones initViews reads.
     */
    public static void startWithInquiry(Activity activity, int inquirySheetId, boolean idUpdate) {
        Bundle bundle = new Bundle();
        bundle.putInt("inquirySheetId", inquirySheetId);
        bundle.putBoolean("idUpdate", idUpdate);
        IntentUtil.startActivityWithExtras(activity, QuoteActivity.class, bundle);
    }

    /**
     * Passes neither an id nor an update flag, so the screen opens as a new quote and loads by
     * "params" only when doHttpparams is true.
     */
    public static void startWithParams(Activity activity, boolean doHttpparams, String params) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("doHttpparams", doHttpparams);
        bundle.putString("params", params);
        IntentUtil.startActivityWithExtras(activity, QuoteActivity.class, bundle);
    }

    /**
     * Shows displayedAlbumFiles in a horizontal list and handles taps on an image and on its
     * delete button.
     */
    private void initImageList() {
        newAlbumFiles = new ArrayList<>();
        attachmentAdapter = new AttachmentPictures_Adapter(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(layoutManager);
        rvImage.setAdapter(attachmentAdapter);
        attachmentAdapter.setNewData(displayedAlbumFiles);
        attachmentAdapter.openLoadAnimation(1);
        //适配器RecyclerView.Item点击事件
        attachmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pic_iv:
                        //因为有添加删除图片按钮，所以用判断
                        //如果RecyclerView.item数组不大于6并且第一个位置的图片路径为000，这个位置就是+号作用
                        if (attachmentAdapter.getData().size() <= 6 && attachmentAdapter.getData().get(0).getPath().equals("000") && position == 0) {
                            //选择图片
                            pickPictures(attachmentAdapter.getData().size() - 1);
                        } else {
                            // Any tap that is not on the add placeholder opens a preview of the
                            // tapped image.
                            previewPicture(position, view);
                        }
                        break;
                    case R.id.iftDelete:
                        //删除图片按钮
                        //如果没有网络图片，就从新增集合中移除
                        if (remoteAlbumFiles.size() == 0) {
                            // With no remote images, the list index is one less than the position
                            // unless six new images fill it: with 3 new, position 2 removes
                            // newAlbumFiles[1]; with 6 new, position 2 removes index 2.
                            newAlbumFiles.remove(newAlbumFiles.size() != 6 ? position - 1 : position);
                        } else {
                            //新增集合和网络图片集合相加等于6，并且网络图片集合不是等于6那么我就移除position位置的图片
                            if (newAlbumFiles.size() + remoteAlbumFiles.size() == 6 && remoteAlbumFiles.size() != 6) {
                                // Here position indexes new then remote directly; with 4 new and 2
                                // remote, position 5 removes remoteAlbumFiles[1].
                                if (position < newAlbumFiles.size())
                                    newAlbumFiles.remove(position);
                                else
                                    remoteAlbumFiles.remove(position - newAlbumFiles.size());
                            }
                                //position不大于新增集合长度时移除新增图片，否则移除网络图片
                            else if (position <= newAlbumFiles.size() && newAlbumFiles.size() != 0) {
                                // The display order is new images first, then remote ones, so a
                                // position past the new block maps into remoteAlbumFiles; e.g.
                                // with 2 new and 3 remote, position 4 removes remoteAlbumFiles[1].
                                // When new and remote together make six and not all six are
                                // remote, position indexes the combined list with no offset. When
                                // six remote images fill the list, no offset is applied at all.
                                newAlbumFiles.remove(position - 1);
                            } else
                                remoteAlbumFiles.remove(remoteAlbumFiles.size() == 6 ? position : position - 1 - newAlbumFiles.size());
                        }
                        // Rebuilt in display order, new then remote, after any removal.
                        displayedAlbumFiles.clear();//重建显示集合
                        displayedAlbumFiles.addAll(newAlbumFiles);//加上新增图片
                        displayedAlbumFiles.addAll(remoteAlbumFiles);//加上网络图片
                        attachmentAdapter.setNewData(displayedAlbumFiles);
                        break;
                }

            }
        });
    }

    /**
     * currentSize is the adapter's item count minus the placeholder, so the picker allows 6 -
     * currentSize more; with 4 items, up to 3 more.
     */
    private void pickPictures(int currentSize) {
        ImageMultipleWrapper longClick = (ImageMultipleWrapper) ((ImageMultipleWrapper) Album
                .image(this)
                .multipleChoice())
                .columnCount(2)
                .selectCount(6 - currentSize)
                .camera(true)
                .widget(Widget.newLightBuilder(this)
                        .title("选择图片")
                        .statusBarColor(getResources().getColor(R.color.colorWhite))
                        .build());
        longClick.onResult(new Action<ArrayList<AlbumFile>>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                // Picked files are appended to the new images, and the display list is rebuilt as
                // new then remote.
                newAlbumFiles.addAll(result);
                displayedAlbumFiles.clear();
                displayedAlbumFiles.addAll(newAlbumFiles);
                displayedAlbumFiles.addAll(remoteAlbumFiles);
                attachmentAdapter.setNewData(displayedAlbumFiles);
            }
        });
        // Cancelling changes nothing.
        longClick.onCancel(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
            }
        });
        longClick.start();
    }

    /**
     * Builds a content URI for every entry whose path is not "000". Each "000" entry lowers the
     * tapped position by one wherever it sits, so a tap at position 3 with the placeholder first
     * maps to index 2 in urlList.
     */
    private void previewPicture(int p, View view) {
        View photo = view;
        int position = p;
        List<Uri> urlList = new ArrayList<>();
        //每次点击都要添加到原集合里
        for (int i = 0; i < attachmentAdapter.getData().size(); i++) {
            //路径不等于000就添加图片路径
            if (!attachmentAdapter.getData().get(i).getPath().equals("000")) {
                urlList.add(PhotoUtils.getImageContentUri(this, new File(attachmentAdapter.getData().get(i).getPath())));
            } else {
                position -= 1;
            }
        }
        SparseArray<ImageView> photoMap = new SparseArray<>();
        photoMap.put(position, (ImageView) photo);
        imageWatcher.a((ImageView) photo, photoMap, urlList);
    }

    /**
     * Uploads the new images to presenter.mediaUploadUrl under the "materialShop" folder. On a
     * "success" result the "msg" value is taken as the stored path and submission continues with
     * the modify or commit request; every failure closes the dialog and stops.
     */
    public void uploadMaterialImages(ArrayList<AlbumFile> imgResults, String orignalImg) {
        HttpRequest.upload(presenter.mediaUploadUrl, presenter.buildFolderUploadParams("materialShop", imgResults), new JsonCallback<String>(dialogProvider, false, false) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);

                dismissDialog();
            }

            @Override
            public void onSuccess(String o) {
                try {
                    JsonParams json = new JsonParams(o);
                    if (json.getString("result").equals("success")) {
                        LogUtils.log((Object) ("企业logo上传成功，路径为==" + json.getString("msg")));
                        // The upload path is joined after the remote names: "a.jpg" and "b.jpg"
                        // become "a.jpg,b.jpg", and an empty orignalImg leaves just "b.jpg".
                        quoteParams.setImage(TextUtils.isEmpty(orignalImg) ? json.getString("msg") : (orignalImg + "," + json.getString("msg")));
                        if (isUpdate) {
                            submitUpdateQuote();
                        } else {
                            initTopBarViews();
                        }
                    } else {
                        ToastUtils.show(AppUtils.getJsonErrorMsg(o));
                        dismissDialog();
                    }
                } catch (JsonException e) {
                    // An unreadable response is reported as a failed image upload.
                    e.printStackTrace();
                    ToastUtils.show("图片上传失败");
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Does the same as initTopBarViews but posts to presenter.modifyQuoteInfoUrl, used when
     * isUpdate is set.
     */
    private void submitUpdateQuote() {
        HttpRequest.request(presenter.modifyQuoteInfoUrl, presenter.quoteJson(quoteParams), new JsonCallback<String>(dialogProvider, true, false) {
            @Override
            public void onSuccess(String s) {
                dismissDialog();
                if (AppUtils.isJsonSuccess(s)) {
                    OrderMessageSender.getInstance().sendQuoteMessage(inquiryOrderDetails.getUserCode(),
                            inquiryOrderDetails.getTitle(),
                            inquiryOrderDetails.getStatus(),
                            inquiryOrderDetails.getCreateTime(),
                            inquiryOrderDetails.getInquirySheetId());
                    ToastUtils.show("操作成功");
                    finish();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(s));
                }
            }
        });
    }
}
