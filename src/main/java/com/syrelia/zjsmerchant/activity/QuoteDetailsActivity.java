/*
 * Shows a single quote sheet for an inquiry: the material lists, the price breakdown, dates, the
 * shop note and attachment pictures. From it the merchant can export the sheet, preview the
 * materials or quote again. It is opened by one of two static starters, which put either an
 * inquiry-sheet id or a raw params string in the extras. initViews sets up the two material lists
 * and the picture viewer once. Each onResume then requests the detail again, stores the answer in
 * orderDetail and fills every view from it through initData. Export, preview and modify all read
 * the last orderDetail that was loaded.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.b;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.yanzhenjie.album.AlbumFile;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.AttachmentPictures_Adapter;
import com.syrelia.zjsmerchant.adapter.QuoteMaterialLeft_Adapter;
import com.syrelia.zjsmerchant.adapter.QuoteMaterialright_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.InquiryAndQuoteOrderDetailsBean;
import com.syrelia.zjsmerchant.model.MaterialBean;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.ApiException;
import unnamed.ApiUrls;
import unnamed.GlideImageLoader;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.LogUtils;

/**
 * 报价单详情
 */

public class QuoteDetailsActivity extends TopBarBaseActivity {

    @BindView(R.id.ll_Preview)
    LinearLayout llPreview;
    @BindView(R.id.rcy_MaterialLeft)
    RecyclerView rcyMaterialLeft;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rcy_MaterialRight)
    RecyclerView rcyMaterialRight;
    @BindView(R.id.tvDiscountedPrice)
    TextView tvDiscountedPrice;
    @BindView(R.id.tv_MaterialSumMoney)
    TextView tvMaterialSumMoney;
    @BindView(R.id.tvUnitMoney)
    TextView tvUnitMoney;
    @BindView(R.id.llUnit)
    LinearLayout llUnit;
    @BindView(R.id.tv_DiscountMoney)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_QuoteTag)
    TextView tvQuoteTag;
    @BindView(R.id.tv_AllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvQuoteValidityPeriod)
    TextView tvQuoteValidityPeriod;
    @BindView(R.id.tv_RemarkOfShop)
    TextView tvRemarkOfShop;
    @BindView(R.id.tvLastQuoteDate)
    TextView tvLastQuoteDate;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.btnModifyTheQuote)
    Button btnModifyTheQuote;

    /**
     * Rebuilt on every preview click and handed to the next activity as its extras.
     */
    Bundle args;
    QuoteMaterialLeft_Adapter leftAdapter;
    QuoteMaterialright_Adapter rightAdapter;
    /**
     * Stays null until the first successful response and is replaced by each later reload;
     * onRightClick returns early while it is null.
     */
    InquiryAndQuoteOrderDetailsBean orderDetail;

    /**
     * Built again from the shop's image field each time setupImageList runs.
     */
    private ArrayList<AlbumFile> albumFiles;
    private AttachmentPictures_Adapter attachmentAdapter;

    private b imageWatcher;

    /**
     * Stays -1 when the extra is absent, as it is for a startWithParams launch.
     */
    int inquirySheetId = -1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_quote_details;
    }

    /**
     * 报价单详情
     */
    public static void startWithInquiryId(Activity activity, int inquirySheetId) {
        // This key is read back in initViews.
        Bundle args = new Bundle();
        args.putInt("inquirySheetId", inquirySheetId);
        IntentUtil.startActivityWithExtras(activity, QuoteDetailsActivity.class, args);
    }

    /**
     * 报价单详情
     */
    public static void startWithParams(Activity activity, boolean doHttpparams, String params) {
        // When doHttpparams is true, initTopBarViews builds the request from the params instead
        // of inquirySheetId.
        Bundle args = new Bundle();
        args.putBoolean("doHttpparams", doHttpparams);
        // No inquirySheetId is put here, so a launch through this method leaves the field at -1
        // and relies on the params string.
        args.putString("params", params);
        IntentUtil.startActivityWithExtras(activity, QuoteDetailsActivity.class, args);
    }

    @Override
    protected void onRightClick() {
        // Export needs the sheet id and shop info, which exist only after a successful load.
        if (orderDetail == null) {
            return;
        }
        // Passes the sheet id as a string, an export type key, a title, a name made of the shop
        // name plus a suffix, and the shop id.
        ExportActivity.start(QuoteDetailsActivity.this, orderDetail.getInquirySheetId() + "", "EXPORT_QUOTE", "导出报价单", orderDetail.getShopInfo().getShopName() + "报价单", orderDetail.getShopInfo().getShopId());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("报价单详情");
        setRightText("导出");
        // Falls back to -1 when the activity was opened through startWithParams.
        inquirySheetId = getIntent().getIntExtra("inquirySheetId", -1);

        //原料信息列表
        setupLeftMaterialList();
        setupRightMaterialList();
        // 附件图片查看器
        imageWatcher = b.a(this, new GlideImageLoader())
                .b(0)
                .a(R.mipmap.usericondefault);
    }

    @Override
    public void onBackPressed() {
        // The back press reaches super, and closes the activity, only when imageWatcher.b()
        // returns false; otherwise it is consumed here.
        if (!imageWatcher.b()) {
            super.onBackPressed(); // 关闭当前activity
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViews fetches the detail again every time the screen
        // comes back to the front, for example on return from QuoteActivity.
        initTopBarViews();
    }

    private void initTopBarViews() {
        // The doHttpparams extra picks the request parameters: when it is true they are built from
        // the params string, otherwise from inquirySheetId.
        HttpRequest.request(presenter.inquiryDetailUrl, getIntent().getBooleanExtra("doHttpparams", false) ? presenter.parseParamsWithShopId(getIntent().getStringExtra("params")) :
                presenter.inquirySheetParams(inquirySheetId), new JsonCallback<InquiryAndQuoteOrderDetailsBean>(dialogProvider, false, true) {
            @Override
            public void onSuccess(InquiryAndQuoteOrderDetailsBean inquiryAndQuoteOrderDetailsBean) {
                orderDetail = inquiryAndQuoteOrderDetailsBean;
                LogUtils.log(orderDetail);
                // A null body is handled like a failure and shows the retry page.
                if (orderDetail != null) {
                    showPageContent();
                    initData();
                } else {
                    showPageRetry();
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // super runs first so the base callback still does its own error handling before
                // the toast and the retry page.
                super.onError(apiException);
                ToastUtils.show(apiException.getMessage());
                showPageRetry();
            }
        });
    }

    private void setupImageList() {
        albumFiles = new ArrayList();
        attachmentAdapter = new AttachmentPictures_Adapter(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(layoutManager);
        rvImage.setAdapter(attachmentAdapter);
        // The image field holds relative paths separated by commas; "a.jpg,,b.jpg" splits into
        // three pieces, the empty one is skipped, and two files are added, each with
        // IMAGE_BASE_URL in front.
        List<String> pictures = Arrays.asList(orderDetail.getShopInfo().getImage().split(","));
        for (int i = 0; i < pictures.size(); i++) {
            if (!TextUtils.isEmpty(pictures.get(i))) {
                AlbumFile albumFile = new AlbumFile();
                albumFile.setPath(ApiUrls.IMAGE_BASE_URL + pictures.get(i));
                albumFiles.add(albumFile);
            }
        }
        attachmentAdapter.setNewData(albumFiles);
        attachmentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Only clicks on the pic_iv child open the preview, using the adapter position of the
        // item.
        attachmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pic_iv:
                        showImagePreview(view, position);
                        break;
                }
            }
        });
    }

    /**
     * 原料信息列表
     */
    private void setupLeftMaterialList() {
        rcyMaterialLeft.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new QuoteMaterialLeft_Adapter();
        rcyMaterialLeft.setAdapter(leftAdapter);
    }

    /**
     * 原料信息列表
     */
    private void setupRightMaterialList() {
        // Nested scrolling is turned off so this list does not take part in nested scroll
        // gestures.
        rcyMaterialRight.setLayoutManager(new FullyLinearLayoutManager(this));
        rightAdapter = new QuoteMaterialright_Adapter();
        rcyMaterialRight.setAdapter(rightAdapter);
        rcyMaterialRight.setNestedScrollingEnabled(false);
    }

    private void initData() {
        // Amounts get a 元 suffix, and the discount also gets a leading minus sign.
        tvMaterialSumMoney.setText(orderDetail.getShopInfo().getQuoteAmount() + "元");
        tvDiscountMoney.setText("-" + orderDetail.getShopInfo().getDiscountAmount() + "元");
        // quoteRequirement picks the label. Values 1 and 3 also show llUnit with the total taxes,
        // 0 and 2 leave llUnit as the layout set it, and any other value leaves the label text
        // unchanged.
        switch (orderDetail.getQuoteRequirement()) {
            case 1:
                tvQuoteTag.setText("最终报价(含税,不含运费)");
                llUnit.setVisibility(View.VISIBLE);
                tvUnitMoney.setText(String.valueOf(orderDetail.getShopInfo().getTotalTaxes()));
                break;
            case 2:
                tvQuoteTag.setText("最终报价(不含税,含运费)");
                break;
            case 3:
                tvQuoteTag.setText("最终报价(含税,含运费)");
                llUnit.setVisibility(View.VISIBLE);
                tvUnitMoney.setText(String.valueOf(orderDetail.getShopInfo().getTotalTaxes()));
                break;
            case 0:
                tvQuoteTag.setText("最终报价(不含税,不含运费)");
                break;
            default:
                break;
        }
        tvAllMoney.setText(String.valueOf(orderDetail.getShopInfo().getFinalPrice()));
        if (orderDetail.getShopInfo().getModifyTime() != null) {
            // Appending "" turns the formatted result into a String; a null modify time shows
            // "---" instead.
            tvLastQuoteDate.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH时", orderDetail.getShopInfo().getModifyTime()) + "");
        } else {
            tvLastQuoteDate.setText("---");
        }
        // A null expiry time is shown as the long-term-valid text rather than a date.
        if (orderDetail.getShopInfo().getQuoteExpireTime() != null) {
            tvQuoteValidityPeriod.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH时", orderDetail.getShopInfo().getQuoteExpireTime()) + "");
        } else {
            tvQuoteValidityPeriod.setText("长期有效");
        }
        if (TextUtils.isEmpty(orderDetail.getShopInfo().getShopNote())) {
            tvRemarkOfShop.setText("暂无备注");
        } else {
            tvRemarkOfShop.setText(orderDetail.getShopInfo().getShopNote());
        }
        // An empty MaterialBean goes in at index 0 of the response list, which both adapters and
        // the preview share; with 3 materials, each adapter receives 4 items.
        orderDetail.getMaterialList().add(0, new MaterialBean());
        leftAdapter.setNewData(orderDetail.getMaterialList());
        // The taxes column is shown for requirement 1 and 3, the same cases that show llUnit.
        rightAdapter.setShowTaxes(orderDetail.getQuoteRequirement() == 1 ||
                orderDetail.getQuoteRequirement() == 3 ? true : false);
        rightAdapter.setNewData(orderDetail.getMaterialList());
        // Runs last because it reads shopInfo and creates a new attachment adapter on every load.
        setupImageList();
    }

    /**
     * Left empty because loading happens in onResume through initTopBarViews.
     */
    @Override
    public void loadData() {

    }

    @Override
    public View initNetReceiver() {
        return rlMain;
    }

    @OnClick({R.id.ll_Preview, R.id.btnModifyTheQuote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Preview:
                args = new Bundle();
                // The list passed here still contains the empty entry at index 0. isUnit follows
                // the same 1-or-3 rule as setShowTaxes.
                args.putParcelableArrayList("materialPreview", (ArrayList<? extends Parcelable>) orderDetail.getMaterialList());
                args.putBoolean("isUnit", orderDetail.getQuoteRequirement() == 1 ||
                        orderDetail.getQuoteRequirement() == 3 ? true : false);
                IntentUtil.startActivityWithExtras(this, OrderDetailMaterial_PreviewActivity.class, args);
                break;
            case R.id.btnModifyTheQuote:
                // The current time in epoch milliseconds is compared with validityTime, so both
                // must use that unit; an expired sheet only shows a toast.
                if (new Date().getTime() > orderDetail.getValidityTime()) {
                    ToastUtils.show("该询价单已过期！");
                    break;
                }
                // Status 1 asks for confirmation before opening QuoteActivity, status 2 only shows
                // a notice, and any other status opens QuoteActivity directly.
                if (orderDetail.getStatus() == 1) {
                    EasyAlertDialogHelper.createOkCancelDiolag(this, null, "买家已采购，是否仍要报价？", "继续报价", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {

                        }

                        @Override
                        public void doOkAction() {
                            QuoteActivity.startWithInquiry(QuoteDetailsActivity.this, orderDetail.getInquirySheetId(), true);
                        }
                    }).show();
                } else if (orderDetail.getStatus() == 2) {
                    EasyAlertDialogHelper.showOneButtonDiolag(this, null, "买家已取消询价，不能报价了", getString(R.string.iknow), true, null);
                } else {
                    QuoteActivity.startWithInquiry(this, orderDetail.getInquirySheetId(), true);
                }
                break;
        }
    }

    private void showImagePreview(View view, int position) {
        // Collects every attachment path in adapter order, so the tapped position points to the
        // same picture in this list.
        List<String> networkUrls = new ArrayList<>();
        for (int i = 0; i < attachmentAdapter.getData().size(); i++) {
            networkUrls.add(attachmentAdapter.getData().get(i).getPath());
        }

        // Only the tapped ImageView is registered, under its adapter position.
        SparseArray<ImageView> views = new SparseArray<>();
        ImageView imageView = (ImageView) view;
        views.put(position, imageView);

        imageWatcher.a(imageView, views,
                toUriList(networkUrls));
    }

    /**
     * Parses each URL into a Uri and keeps the input order.
     */
    private List<Uri> toUriList(List<String> urls) {
        List<Uri> ret = new ArrayList<>();
        for (String url : urls) {
            Uri uri = Uri.parse(url);
            ret.add(uri);
        }
        return ret;
    }

}
