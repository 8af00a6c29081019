/*
 * Shows one inquiry sheet to a merchant and lets them contact or complain about the buyer, export
 * the sheet, preview its materials, or go on to quote. loadData calls requestDetails, which
 * fetches the sheet either by id or by a params string taken from the launching intent. On success
 * the bean is stored in inquiryDetails, and initData fills the views, builds a status timeline of
 * up to three rows, starts an expiry countdown and builds the attachment image list. initViews
 * must already have created materialAdapter and imageWatcher, because initData and the click
 * handlers use them. When the countdown finishes it calls loadData again, so the page refreshes
 * into its expired state.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.b;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.yanzhenjie.album.AlbumFile;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.AttachmentPictures_Adapter;
import com.syrelia.zjsmerchant.adapter.InquiryMaterialDetails_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.InquiryAndQuoteOrderDetailsBean;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.GlideImageLoader;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.LogUtils;
import unnamed.ApiException;

public class InquiryDetailsActivity extends TopBarBaseActivity {

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.rcy_Material)
    RecyclerView rcyMaterial;
    @BindView(R.id.tv_Title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_identity)
    TextView tvIdentity;//身份
    @BindView(R.id.tv_identityAuth)
    TextView tv_identityAuth;//是否认证
    @BindView(R.id.tvBuyerNickname)
    TextView tvBuyerNickname;//买家昵称
    private InquiryMaterialDetails_Adapter materialAdapter;
    @BindView(R.id.tvQuotationRequest)
    TextView tvQuotationRequest;//报价要求
    @BindView(R.id.tv_Pname)
    TextView tvPname;//收货人
    @BindView(R.id.tv_Pphone)
    TextView tvPphone;//收货人电话
    @BindView(R.id.tv_Paddress)
    TextView tvPaddress;//收货地址
    @BindView(R.id.tv_Remark)
    TextView tvRemark;//备注
    @BindView(R.id.tvValidityPeriodOfInquiry)
    TextView tvValidityPeriodOfInquiry;//过期时间
    private AttachmentPictures_Adapter imageAdapter;
    private ArrayList<AlbumFile> albumFiles;
    private b imageWatcher;
    @BindView(R.id.btnContactBuyer)
    TextView btnContactBuyer;//联系买家
    @BindView(R.id.btnComplaint)
    TextView btnComplaint;//投诉买家
    @BindView(R.id.btnViewQuotation)
    TextView btnViewQuotation;//查看报价
    @BindView(R.id.tvInquiryStatus)
    TextView tvInquiryStatus;
    @BindView(R.id.ift_OrderStateIcon)
    IconFontTextView iftOrderStateIcon;//询价单状态的icon
    @BindView(R.id.tv_Order1)
    TextView tvOrder1;
    @BindView(R.id.tv_OrderTime1)
    TextView tvOrderTime1;
    @BindView(R.id.ll_OederState2)
    LinearLayout llOederState2;
    @BindView(R.id.tv_Order2)
    TextView tvOrder2;
    @BindView(R.id.tv_OrderTime2)
    TextView tvOrderTime2;
    @BindView(R.id.ll_OederState3)
    LinearLayout llOederState3;
    @BindView(R.id.tv_Order3)
    TextView tvOrder3;
    @BindView(R.id.tv_OrderTime3)
    TextView tvOrderTime3;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tv_Num)
    TextView tvNum;
    @BindView(R.id.tvNoImage)
    TextView tvNoImage;
    @BindView(R.id.ll_Preview)
    LinearLayout llPreview;
    @BindView(R.id.ll_Head)
    LinearLayout llHead;
    @BindView(R.id.tvInquiryCode1)
    TextView tvInquiryCode1;
    @BindView(R.id.tvInquiryCode2)
    TextView tvInquiryCode2;
    @BindView(R.id.tvInquiryCode3)
    TextView tvInquiryCode3;

    /**
     * Created only when the validity time is still ahead at load, so it stays null for sheets that
     * were already expired.
     */
    CountDownTimer countDownTimer;
    /**
     * Carries the material list to InquiryPreviewActivity; it is rebuilt on every preview click.
     */
    Bundle previewBundle;

    /**
     * 附件图片列表
     */
    private void initTopBarViews() {
        // Builds a fresh list on each call, so a reload after the countdown replaces the old
        // images rather than adding to them.
        albumFiles = new ArrayList<>();
        imageAdapter = new AttachmentPictures_Adapter(true);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(linearLayoutManager1);
        rvImage.setAdapter(imageAdapter);
        // The image field is a comma-separated list of relative paths. Empty pieces are skipped
        // and each kept piece is prefixed with IMAGE_BASE_URL. For example, "a.jpg,,b.jpg" yields
        // two AlbumFiles.
        for (int i = 0; i < Arrays.asList(inquiryDetails.getImage().split(",")).size(); i++) {
            if (!TextUtils.isEmpty(Arrays.asList(inquiryDetails.getImage().split(",")).get(i))) {
                AlbumFile a = new AlbumFile();
                a.setPath(ApiUrls.IMAGE_BASE_URL + Arrays.asList(inquiryDetails.getImage().split(",")).get(i));
                albumFiles.add(a);
            }
        }
        imageAdapter.setNewData(albumFiles);
        imageAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Only taps on the pic_iv child open the preview; the tapped position indexes into the
        // same list showImagePreview rebuilds.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.pic_iv) {
                    showImagePreview(view, position);
                }
            }
        });
        // With no usable paths the list is hidden and the "no image" text is shown instead.
        if (imageAdapter.getData() == null || imageAdapter.getData().size() == 0) {
            tvNoImage.setVisibility(View.VISIBLE);
            rvImage.setVisibility(View.GONE);
        }
    }

    private void initMaterialList() {
        materialAdapter = new InquiryMaterialDetails_Adapter();
        rcyMaterial.setLayoutManager(new LinearLayoutManager(this));
        rcyMaterial.setAdapter(materialAdapter);
        // Nested scrolling is turned off so the material list scrolls with the outer page instead
        // of on its own.
        rcyMaterial.setNestedScrollingEnabled(false);
        materialAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * Runs only from onSuccess with a non-null inquiryDetails, and it needs materialAdapter to
     * already exist. It sets the labels first, then the status, then the timeline, which may
     * override the status, then the countdown, and finally the images.
     */
    private void initData() {
        tvTitle.setText(inquiryDetails.getTitle());

        tvIdentity.setText(inquiryDetails.getBuyerIdentity());
        // A personal buyer gets the verified label only when isAuthUser is 2; otherwise the label
        // is hidden. Any other identity always shows it as verified.
        if (inquiryDetails.getBuyerIdentity().trim().equals("个人")) {
            tv_identityAuth.setText(inquiryDetails.getIsAuthUser() == 2 ? "(已认证)" : "未认证");
            tv_identityAuth.setVisibility(inquiryDetails.getIsAuthUser() == 2 ? View.VISIBLE : View.GONE);
        } else {
            tv_identityAuth.setText("(已认证)");
        }
        tvBuyerNickname.setText(inquiryDetails.getNickName());

        materialAdapter.setNewData(inquiryDetails.getMaterialList());

        // The code packs two flags into one value: 0 is neither tax nor freight, 1 is tax only, 2
        // is freight only and 3 is both. Any other value leaves the text unchanged.
        switch (inquiryDetails.getQuoteRequirement()) {
            case 0:
                tvQuotationRequest.setText("不含运费，不含税");
                break;
            case 1:
                tvQuotationRequest.setText("含税,不含运费");
                break;
            case 2:
                tvQuotationRequest.setText("含运费，不含税");
                break;
            case 3:
                tvQuotationRequest.setText("含税,含运费");
                break;
        }
        tvPname.setText(inquiryDetails.getConsigneeName());
        tvPphone.setText(inquiryDetails.getConsigneePhone());
        // Province, city, area and street are joined with no separator.
        tvPaddress.setText(inquiryDetails.getConsigneeProvince() + inquiryDetails.getConsigneeCity() + inquiryDetails.getConsigneeArea() + inquiryDetails.getConsigneeAddress());
        tvRemark.setText(TextUtils.isEmpty(inquiryDetails.getBuyerNote()) ? "没有备注信息" : inquiryDetails.getBuyerNote());
        tvValidityPeriodOfInquiry.setText(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", inquiryDetails.getValidityTime()));

        // Sets the base status: 0 means comparing prices, 1 means purchased, and any other value
        // means cancelled. The expiry check below may replace this text and icon.
        if (inquiryDetails.getStatus() == 0) {
            tvInquiryStatus.setText("比价中");
            iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
        } else if (inquiryDetails.getStatus() == 1) {
            tvInquiryStatus.setText("已采购");
            iftOrderStateIcon.setText(getString(R.string.iconfont_gou));
        } else {
            tvInquiryStatus.setText("已取消");
            iftOrderStateIcon.setText(getString(R.string.iconfont_dacha));
        }

        // Expiry is checked before status, so an expired sheet shows as expired whatever its
        // status. Equality with the validity time already counts as expired.
        if (Calendar.getInstance().getTime().getTime() >= inquiryDetails.getValidityTime()) {
            tvOrder1.setText("询价单已过期");
            tvInquiryStatus.setText("已过期");
            iftOrderStateIcon.setText(getString(R.string.iconfont_dacha));
            tvOrderTime1.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", inquiryDetails.getValidityTime()));
            btnViewQuotation.setVisibility(View.GONE);
            // A non-null shopInfo means this shop has quoted. The timeline then has three rows,
            // newest first: expired, your quote at the shop's modify time, and buyer submitted
            // with the sheet code. Without a quote it has two rows.
            if (inquiryDetails.getShopInfo() != null) {
                llOederState2.setVisibility(View.VISIBLE);
                tvOrder2.setText("您已提交了报价");
                tvOrderTime2.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", inquiryDetails.getShopInfo().getModifyTime()));

                llOederState3.setVisibility(View.VISIBLE);
                tvOrder3.setText("买家已提交询价单");
                tvInquiryCode3.setVisibility(View.VISIBLE);
                tvInquiryCode3.setText("询价单编号：" + inquiryDetails.getInquiryCode());
                tvOrderTime3.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", inquiryDetails.getCreateTime()));
            } else {
                llOederState2.setVisibility(View.VISIBLE);
                tvOrder2.setText("买家已提交询价单");
                tvInquiryCode2.setVisibility(View.VISIBLE);
                tvInquiryCode2.setText("询价单编号：" + inquiryDetails.getInquiryCode());
                tvOrderTime2.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", inquiryDetails.getCreateTime()));
            }
        } else if (inquiryDetails.getStatus() == 2) {
            tvOrder1.setText("询价单已取消");
            tvOrderTime1.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", inquiryDetails.getModifyTime()));
            btnViewQuotation.setVisibility(View.GONE);
            if (inquiryDetails.getShopInfo() != null) {
                tvOrder2.setText("您已提交了报价");
                tvOrderTime2.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", inquiryDetails.getShopInfo().getModifyTime()));
                llOederState2.setVisibility(View.VISIBLE);

                llOederState3.setVisibility(View.VISIBLE);
                tvOrder3.setText("买家已提交询价单");
                tvInquiryCode3.setVisibility(View.VISIBLE);
                tvInquiryCode3.setText("询价单编号：" + inquiryDetails.getInquiryCode());
                tvOrderTime3.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", inquiryDetails.getCreateTime()));
            } else {
                llOederState2.setVisibility(View.VISIBLE);
                tvOrder2.setText("买家已提交询价单");
                tvInquiryCode2.setVisibility(View.VISIBLE);
                tvInquiryCode2.setText("询价单编号：" + inquiryDetails.getInquiryCode());
                tvOrderTime2.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", inquiryDetails.getCreateTime()));
            }
        } else {
            if (inquiryDetails.getShopInfo() != null) {
                tvOrder1.setText("您已提交了报价");
                tvOrderTime1.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", inquiryDetails.getShopInfo().getModifyTime()));
                llOederState2.setVisibility(View.VISIBLE);
                tvOrder2.setText("买家已提交询价单");
                tvInquiryCode2.setVisibility(View.VISIBLE);
                tvInquiryCode2.setText("询价单编号：" + inquiryDetails.getInquiryCode());
                tvOrderTime2.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", inquiryDetails.getCreateTime()));
            } else {
                tvOrder1.setText("买家已提交询价单");
                tvInquiryCode1.setVisibility(View.VISIBLE);
                tvInquiryCode1.setText("询价单编号：" + inquiryDetails.getInquiryCode());
                tvOrderTime1.setText(DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", inquiryDetails.getCreateTime()));
            }
        }
        // The button offers a first quote unless shopInfo exists with isQuote not 0, in which case
        // it offers to modify the quote.
        if (inquiryDetails.getShopInfo() == null) {
            btnViewQuotation.setText("去报价");
        } else {
            if (inquiryDetails.getShopInfo().getIsQuote() == 0) {
                btnViewQuotation.setText("去报价");
            } else {
                btnViewQuotation.setText("修改报价");
            }
        }

        //倒计时
        long currentTime = inquiryDetails.getValidityTime() - System.currentTimeMillis();
        // currentTime is the remaining milliseconds until the validity time; the countdown text is
        // hidden when nothing remains.
        tvCountDown.setVisibility(currentTime > 0 ? View.VISIBLE : View.GONE);
        if (currentTime > 0) {
            countDownTimer = new CountDownTimer(currentTime, 1000) {
                @Override
                public void onTick(long arg0) {
                    // The time is split into hours and a leftover under one hour. For example,
                    // arg0 = 90061000 gives 90061 s, hence second 61 and hour 25, then minute 1
                    // and second 1. Since hour is over 24, day becomes 1 and hour becomes 1,
                    // giving "1天1时1分1秒…".
                    long time = arg0 / 1000;
                    int minute;
                    int hour;
                    int second;
                    int day = 0;
                    second = (int) (time % 3600);
                    hour = (int) (time / 3600);
                    minute = second / 60;
                    second = second % 60;
                    if (hour > 24) {
                        day = hour / 24;
                        hour = hour % 24;
                    }
                    tvCountDown.setText((day > 0 ? (day + "天") : "") + hour + "时" + minute + "分" + second + "秒后，询价单将过期");
                }

                @Override
                public void onFinish() {
                    // Reloads the sheet once time runs out. On reload the remaining time is not
                    // positive, so no new timer starts and the expired layout is drawn.
                    loadData();
                }
            }.start();
        }
        // The image list is built last, after all text fields are filled.
        initTopBarViews();
    }

    /**
     * Null until the first successful response. The click handlers and the export action read it,
     * and each reload replaces it.
     */
    InquiryAndQuoteOrderDetailsBean inquiryDetails;

    /**
     * 请求详情数据
     */
    private void requestDetails(int inquirySheetId) {
        // The doHttpparams extra chooses the request body: true passes the raw params string
        // through parseParamsWithShopId, while false builds params from the sheet id.
        HttpRequest.request(presenter.inquiryDetailUrl,
                getIntent().getBooleanExtra("doHttpparams", false) ? presenter.parseParamsWithShopId(getIntent().getStringExtra("params")) : presenter.inquirySheetParams(inquirySheetId), new JsonCallback<InquiryAndQuoteOrderDetailsBean>(dialogProvider, false, true) {

                    @Override
                    public void onError(ApiException apiEx) {
                        // A failed request shows the error message and switches to the retry page
                        // instead of leaving stale content.
                        super.onError(apiEx);
                        ToastUtils.show(apiEx.getMessage());
                        showPageRetry();
                    }

                    @Override
                    public void onSuccess(InquiryAndQuoteOrderDetailsBean bean) {

                        inquiryDetails = bean;
                        LogUtils.log(inquiryDetails);
                        // A null bean is treated like a failure, so initData never runs without
                        // data.
                        if (inquiryDetails != null) {
                            showPageContent();
                            initData();
                        } else {
                            showPageRetry();
                        }
                    }
                });
    }

    @Override
    protected void onRightClick() {
        // Export is ignored until details have loaded, since it needs the sheet id and title.
        if (inquiryDetails == null) return;
        ExportActivity.start(this, "" + inquiryDetails.getInquirySheetId(), "EXPORT_INQUIRY", "导出询价单", inquiryDetails.getTitle(), null);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_inquiry_details;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("询价单详情");
        setRightText("导出");

        initMaterialList();

        // The chained calls on imageWatcher pass 0 and the default user icon resource as its
        // settings.
        imageWatcher = b.a(this, new GlideImageLoader()).b(0).a(R.mipmap.usericondefault);
    }

    /**
     * 点击了图片
     */
    private void showImagePreview(View view, int position) {
        // The full URL list is passed along with only the tapped ImageView, which is stored at its
        // adapter position so the two line up by index.
        List<String> urlList = new ArrayList<>();

        for (int i = 0; i < imageAdapter.getData().size(); i++) {
            urlList.add(imageAdapter.getData().get(i).getPath());
        }

        SparseArray<ImageView> imgs = new SparseArray<>();
        imgs.put(position, ((ImageView) view));

        imageWatcher.a(imgs.get(position), imgs, toUriList(urlList));
    }

    /**
     * Turns each path string into a Uri, keeping the same order as the input list.
     */
    private List<Uri> toUriList(List<String> list) {
        List<Uri> uris = new ArrayList<>();
        for (String url : list) {
            uris.add(Uri.parse(url));
        }
        return uris;
    }

    @OnClick({R.id.btnContactBuyer, R.id.btnViewQuotation, R.id.ll_Preview, R.id.btnComplaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContactBuyer://联系买家
                IntentUtil.startP2PChat(this, inquiryDetails.getUserCode());
                break;
            case R.id.btnComplaint://投诉买家
                ComplaintBuyerActivity.start(this, inquiryDetails.getUserCode(), inquiryDetails.getNickName(), inquiryDetails.getConsigneePhone());
                break;
            case R.id.btnViewQuotation:
                // Quoting is refused in order: first if expired, then if cancelled (status 2). For
                // a purchased sheet (status 1) the user must confirm before quoting. Any other
                // status goes straight to QuoteActivity.
                if (System.currentTimeMillis() > inquiryDetails.getValidityTime()) {
                    ToastUtils.show("该询价单已过期！");
                    return;
                }
                if (inquiryDetails.getStatus() == 2) {
                    EasyAlertDialogHelper.showOneButtonDiolag(this, null, "买家已取消询价，不能报价了", getString(R.string.iknow), true, null);
                    return;
                }
                if (inquiryDetails.getStatus() == 1) {
                    EasyAlertDialogHelper.createOkCancelDiolag(this, null, "买家已采购，是否仍要报价？", "继续报价", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {

                        }

                        @Override
                        public void doOkAction() {
                            // The boolean tells QuoteActivity whether this shop already has a
                            // quote, that is, whether shopInfo is present.
                            QuoteActivity.startWithInquiry(InquiryDetailsActivity.this, inquiryDetails.getInquirySheetId(), inquiryDetails.getShopInfo() != null);
                        }
                    }).show();
                } else {
                    QuoteActivity.startWithInquiry(InquiryDetailsActivity.this, inquiryDetails.getInquirySheetId(), inquiryDetails.getShopInfo() != null);
                }
                break;
            case R.id.ll_Preview:
                // Nothing to preview until materials have been loaded into the adapter.
                if (materialAdapter == null || materialAdapter.getData().size() == 0)
                    return;
                new ArrayList<>();
                previewBundle = new Bundle();
                // The adapter's data list is cast to an ArrayList of Parcelables so it can go into
                // the bundle under "materialPreview".
                previewBundle.putParcelableArrayList("materialPreview", (ArrayList<? extends Parcelable>) materialAdapter.getData());
                IntentUtil.startActivityWithExtras(this, InquiryPreviewActivity.class, previewBundle);
                break;

        }
    }

    @Override
    public View initNetReceiver() {
        // rlMain is the view handed to the base class as the result of initNetReceiver.
        return rlMain;
    }

    @Override
    public void loadData() {
        // If the extra is missing, the id falls back to 0. That id is unused when doHttpparams is
        // true.
        requestDetails(getIntent().getIntExtra("inquirySheetId", 0));
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when imageWatcher.b() returns false; otherwise the back press
        // is not passed on.
        if (!imageWatcher.b()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Opens the page by sheet id; the "inquirySheetId" key must match the one loadData reads.
     */
    public static void startWithSheetId(Activity context, int inquirySheetId) {
        Bundle bundle = new Bundle();
        bundle.putInt("inquirySheetId", inquirySheetId);
        IntentUtil.startActivityWithExtras(context, InquiryDetailsActivity.class, bundle);
    }

    /**
     * Opens the page with a raw params string; requestDetails uses it only when doHttpparams is
     * true.
     */
    public static void startWithParams(Activity context, boolean doHttpparams, String params) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("doHttpparams", doHttpparams);
        bundle.putString("params", params);
        IntentUtil.startActivityWithExtras(context, InquiryDetailsActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to views and onFinish from reloading after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
