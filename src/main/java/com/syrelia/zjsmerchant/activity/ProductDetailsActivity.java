/*
 * Shows a merchant's own product: loadData fetches the product, and on success bindProductData
 * fills the page, builds the spec and attribute pickers and loads the HTML description into a
 * shared web view. initData2 puts that web view into llWeb and waits for the banner layout before
 * turning on the scroll listener, whose offsets fade the toolbar from clear to opaque white. The
 * bottom buttons depend on the product's status and auditing values, and each status change or
 * delete goes through HttpRequest. After a successful status change the page is fetched and bound
 * again.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.just.agentweb.AgentWeb;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.ProductDetailsIntervalPrice_Adapter;
import com.syrelia.zjsmerchant.adapter.ProductDetailsMustAttribute_Adapter;
import com.syrelia.zjsmerchant.adapter.ProductDetailsSpecifitions_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.PublishProductBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.MyScrollView;
import com.syrelia.zjsmerchant.widget.NoScrollWebView;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;
import com.syrelia.zjsmerchant.widget.WebViewCache;

import java.io.IOException;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.Request;
import unnamed.OptionsPickerBuilder;
import okhttp3.Call;
import okhttp3.Response;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import unnamed.CustomListener;
import unnamed.OnOptionsSelectListener;
import unnamed.ApiUrls;
import unnamed.OptionsPickerView;
import unnamed.HttpRequest;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.LogUtils;
import unnamed.JsonCallback;
import unnamed.SimpleCallback;
import okhttp3.OkHttpClient;
import okhttp3.Callback;
import unnamed.ApiException;

/**
 * The activity is its own MyScrollView.OnScrollListener, so onScrollChanged receives every scroll
 * offset once setupScrollListener has registered it.
 */
public class ProductDetailsActivity extends BaseActivity implements MyScrollView.OnScrollListener {
    @BindView(R.id.left_image)
    IconFontTextView leftImage;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.textview)
    TextViewMarQuee textview;
    @BindView(R.id.rl_ToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvStartSale)
    TextView tvStartSale;
    @BindView(R.id.llProductSpecification)
    LinearLayout llProductSpecification;
    @BindView(R.id.tvPlaceOfDelivery)
    TextView tvPlaceOfDelivery;
    @BindView(R.id.tvSampling)
    TextView tvSampling;
    @BindView(R.id.llProductAttribute)
    LinearLayout llProductAttribute;
    @BindView(R.id.llWeb)
    LinearLayout llWeb;
    @BindView(R.id.btnShelf)
    Button btnShelf;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.btnObtained)
    Button btnObtained;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.rcyIntervalPrice)
    RecyclerView rcyIntervalPrice;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.llBottom1)
    LinearLayout llBottom1;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    AgentWeb agentWeb;
    /**
     * Built in bindProductData after the product arrives and null before that, which is why the
     * click handler checks it before calling show.
     */
    OptionsPickerView specPicker;
    OptionsPickerView attributePicker;
    List<String> stringList;
    ProductDetailsIntervalPrice_Adapter intervalPriceAdapter;
    /**
     * Null until the detail request returns a body; set again on each reload.
     */
    PublishProductBean product;
    /**
     * Pixels the page must scroll for the toolbar to become fully opaque: banner height minus
     * toolbar height, and 0 until the first layout pass.
     */
    private int scrollRange;
    /**
     * Taken from WebViewCache, so one instance can move between screens; onDestroy detaches it
     * from llWeb again.
     */
    NoScrollWebView webView;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    private void setupScrollListener() {
        // The heights are 0 until the views are laid out, so the range is worked out in the first
        // global layout callback.
        ivBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听
                scrollview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 获取需要滑动的距离
                scrollRange = ivBanner.getHeight() - rlToolBar.getHeight();
                // Because the listener is registered only here, onScrollChanged never runs before
                // scrollRange holds the measured value.
                scrollview.setOnScrollListener(ProductDetailsActivity.this);
            }
        });
    }


    /**
     * Builds the attribute picker but does not show it; llProductAttribute opens it. Its selection
     * listener is empty, so the picker only displays data.
     */
    private void showAttributePicker() {
        attributePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options_setstock, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        LinearLayout llBottom = (LinearLayout) v.findViewById(R.id.llBottom);
                        // The shared setstock layout has a bottom bar that this display-only
                        // picker does not use.
                        llBottom.setVisibility(View.GONE);
                        RecyclerView rcy = (RecyclerView) v.findViewById(R.id.rcy);
                        tv_finish.setText("关闭");
                        // The cancel label is blank, but the view stays clickable and still
                        // dismisses the picker.
                        iv_cancel.setText("");
                        tvTitle.setText("属性");
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // The sizes are given in AutoSize mm units and converted to pixels, so the
                        // text scales with the screen.
                        tv_finish.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ProductDetailsActivity.this, 28));
                        iv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ProductDetailsActivity.this, 28));
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ProductDetailsActivity.this, 30));

                        // Reads product.getMustAttribute(), so product must be set by the time the
                        // library calls customLayout.
                        ProductDetailsMustAttribute_Adapter adapter = new ProductDetailsMustAttribute_Adapter(product.getMustAttribute());
                        rcy.setLayoutManager(new LinearLayoutManager(ProductDetailsActivity.this));
                        rcy.setAdapter(adapter);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                attributePicker.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                attributePicker.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(true)
                .build();
    }

    /**
     * Three price tiers per row. Used only when the product has a non-empty tier list.
     */
    private void setupIntervalPriceView() {
        rcyIntervalPrice.setLayoutManager(new GridLayoutManager(this, 3));
        intervalPriceAdapter = new ProductDetailsIntervalPrice_Adapter(product.getIntervalPrice());
        rcyIntervalPrice.setAdapter(intervalPriceAdapter);
    }

    /**
     * Same layout and close behaviour as the attribute picker, titled for specifications. The
     * adapter gets the spec list and also the whole product.
     */
    private void showSpecPicker() {
        specPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options_setstock, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        RecyclerView rcy = (RecyclerView) v.findViewById(R.id.rcy);
                        LinearLayout llBottom = (LinearLayout) v.findViewById(R.id.llBottom);
                        llBottom.setVisibility(View.GONE);
                        tv_finish.setText("关闭");
                        iv_cancel.setText("");
                        tvTitle.setText("商品规格");
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_finish.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ProductDetailsActivity.this, 28));
                        iv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ProductDetailsActivity.this, 28));
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(ProductDetailsActivity.this, 30));


                        ProductDetailsSpecifitions_Adapter adapter = new ProductDetailsSpecifitions_Adapter(product.getSpecs(), product);
                        rcy.setLayoutManager(new LinearLayoutManager(ProductDetailsActivity.this));
                        rcy.setAdapter(adapter);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                specPicker.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                specPicker.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(true)
                .build();
    }

    /**
     * Runs after each successful detail fetch. It fills the page, sets which buttons show, then
     * rebuilds both pickers and reloads the HTML, so a refresh after a status change replaces the
     * earlier pickers.
     */
    private void bindProductData() {
        // The image path is joined to the image base URL. The default icon is used while loading
        // and on failure, and it is given a rounded border.
        Glide.with(ProductDetailsActivity.this).load(ApiUrls.IMAGE_BASE_URL + product.getImage()).apply(
                new RequestOptions()
                        .placeholder(R.mipmap.usericondefault)
                        .error(R.mipmap.usericondefault)
                        .transform(new RoundedCornerTransformation(1.0f, R.color.color_e2e2e2, 3)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ivBanner.setImageDrawable(resource);
                        // The scroll view gets the banner only after the drawable is ready.
                        scrollview.setImageView(ivBanner);
                    }
                });
        tvProductName.setText(product.getName());
        // A null or empty tier list falls back to a single price range with a minimum batch.
        // Otherwise the tier grid replaces llPrice.
        if (product.getIntervalPrice() == null || product.getIntervalPrice().size() == 0) {
            llPrice.setVisibility(View.VISIBLE);
            rcyIntervalPrice.setVisibility(View.GONE);
            // Example: a minimum of 10 and a maximum of 20 show as "10~20".
            tvPrice.setText(product.getMinPrice() + "~" + product.getMaxPrice());
            tvStartSale.setText("(" + product.getStartSale() + "件起批)");
        } else {
            llPrice.setVisibility(View.GONE);
            rcyIntervalPrice.setVisibility(View.VISIBLE);
            setupIntervalPriceView();
        }
        tvPlaceOfDelivery.setText("发货地：" + product.getProvince() + product.getCity());
        // Only the exact string "0" counts as no samples; any other value, including null, shows
        // samples as supported.
        tvSampling.setText("0".equals(product.getIsSend()) ? "不支持寄样" : "支持寄样");

        // Status "0" allows edit and delete, and re-shelving only when a fall reason is present.
        // Status "1" leaves only the take-down button.
        if ("0".equals(product.getStatus())) {//下架
            btnShelf.setVisibility(TextUtils.isEmpty(product.getFallReason()) ? View.GONE : View.VISIBLE);
            btnUpdate.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            btnObtained.setVisibility(View.GONE);
        } else if ("1".equals(product.getStatus())) {//上架
            btnObtained.setVisibility(View.VISIBLE);
            btnShelf.setVisibility(View.GONE);
            btnUpdate.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        } else {
            if ("1".equals(product.getAuditing())) {
                llBottom.setVisibility(View.GONE);
                llBottom1.setVisibility(View.GONE);
            } else if ("3".equals(product.getAuditing())) {
                btnShelf.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.VISIBLE);
                btnObtained.setVisibility(View.GONE);
            } else if ("2".equals(product.getAuditing())) {
                btnUpdate.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.VISIBLE);
                btnShelf.setVisibility(View.GONE);
                btnObtained.setVisibility(View.GONE);
            }
        }

        // These build the pickers without showing them. The HTML load runs on its own thread and
        // ends on the UI thread.
        showSpecPicker();
        showAttributePicker();
        loadDetailHtml();

    }

    private void loadDetailHtml() {
        // The id and shop id are added unencoded as query parameters.
        String url = ApiUrls.BASE_URL + "productDetail/detailForHtml?id=" + product.getId() + "&shopId=" + product.getShopId();
        // A new OkHttpClient is made for each load; this request does not go through HttpRequest.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Fixed guest and APP headers are sent.
        final Request request = new Request.Builder()
                .url(url)
                .addHeader("userCode", "guest")
                .addHeader("sourceType", "APP")
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        // Runs asynchronously. A failure is only logged, and the web view keeps whatever it showed
        // before.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.log((Object) "商品详情onFailure: ");
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Reads the whole body on OkHttp's callback thread. The response code is not
                // looked at here.
                final String content = response.body().string();
                LogUtils.log((Object) ("商品详情onResponse: " + content));
                // WebView methods must run on the main thread, so the content is posted back to
                // it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Loaded as UTF-8 HTML with no base URL.
                        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                });
            }
        });
    }

    /**
     * Finishes the activity only when AppUtils judges the JSON a success; any other reply does
     * nothing. On a request error it shows a toast and the retry page.
     */
    private void deleteProduct(String id) {
        HttpRequest.request(presenter.deleteProductUrl, presenter.buildShopIdBody(id), new JsonCallback<String>(dialogProvider, false, true) {
            @Override
            public void onSuccess(String s) {
                if (AppUtils.isJsonSuccess(s)) {
                    ToastUtils.show("删除成功");
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                showPageRetry();
            }
        });
    }

    /**
     * Launches with a raw parameter string; the doHttpparams flag tells initNetReceiver to parse
     * that string instead of reading a publish id.
     */
    public static void start(Activity activity, String params) {
        Bundle bundle = new Bundle();
        bundle = new Bundle();
        bundle.putString("params", params);
        bundle.putBoolean("doHttpparams", true);
        IntentUtil.startActivityWithExtras(activity, ProductDetailsActivity.class, bundle);
    }

    private void initNetReceiver() {
        // With the flag, the body comes from parseParamsWithShopId on the "params" string. Without
        // it, the body comes from idShopParams on the "publishid" int, which is -1 if the extra is
        // missing.
        HttpRequest.request(presenter.productDetailUrl, getIntent().getBooleanExtra("doHttpparams", false) ? presenter.parseParamsWithShopId(getIntent().getStringExtra("params")) : presenter.idShopParams(getIntent().getIntExtra("publishid", -1)), new JsonCallback<PublishProductBean>(dialogProvider, false, true) {
            @Override
            public void onSuccess(PublishProductBean t) {
                product = t;
                // An empty result shows the empty page, and nothing else in the screen is bound.
                if (product == null) {
                    showPageEmpty();
                } else {
                    showPageContent();
                    bindProductData();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                // Errors show a toast and the empty page, not the retry page that deleteProduct
                // uses.
                showPageEmpty();
            }
        });
    }

    @Override
    public void loadData() {
        initNetReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the cached web view so another screen can add it; the null check covers a
        // destroy before binding.
        if (llWeb != null)
            llWeb.removeAllViews();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The cached view may still belong to an earlier layout. The try block below removes it
        // from that parent, and an exception there, such as when there is no parent, is ignored.
        webView = WebViewCache.getWebView();
        // Detach the shared web view from its previous parent, if it has one
        try {
            ((LinearLayout) webView.getParent()).removeView(webView);
        } catch (Exception e) {
        }
        // Must follow the detach step, because a view that still has a parent cannot be added
        // again.
        llWeb.addView(webView);
        setupScrollListener();
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_productdetails;
    }

    /**
     * Launches with only a publish id. doHttpparams is then absent and reads as false.
     */
    public static void startWithPublishId(Activity activity, int publishId) {
        Bundle bundle = new Bundle();
        bundle.putInt("publishid", publishId);
        IntentUtil.startActivityWithExtras(activity, ProductDetailsActivity.class, bundle);
    }

    /**
     * Back, both pickers, and the four product actions. The product actions read product directly,
     * so they need a bound product.
     */
    @OnClick({R.id.left_layout, R.id.llProductSpecification, R.id.llProductAttribute, R.id.btnObtained, R.id.btnShelf, R.id.btnUpdate, R.id.btnDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.llProductAttribute:
                // The pickers exist only after the product is bound, so a tap before that is
                // ignored.
                if (attributePicker != null)
                    attributePicker.show();
                break;
            case R.id.llProductSpecification:
                if (specPicker != null)
                    specPicker.show();
                break;
            case R.id.btnUpdate:
                // Opens the product editor with this product's id and false.
                AddProductActivity.launch(this, product.getId(), false);
                break;
            case R.id.btnShelf:
                // Shelving sends status "1" right away, with no confirmation dialog.
                changeProductStatus(String.valueOf(product.getId()), "1");
                break;
            case R.id.btnObtained:
                // Taking the product down asks for confirmation first and then sends status "0".
                EasyAlertDialogHelper.createOkCancelDiolag(ProductDetailsActivity.this, null, "是否确定下架？", "确定", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {

                    @Override
                    public void doOkAction() {
                        changeProductStatus(String.valueOf(product.getId()), "0");
                    }

                    @Override
                    public void doCancelAction() {

                    }
                }).show();
                break;
            case R.id.btnDelete:
                // Deletion has its own confirmation dialog, with a title and a warning that it
                // cannot be undone.
                EasyAlertDialogHelper.createOkCancelDiolag(ProductDetailsActivity.this, "删除提示", "删除后不可撤销，是否确定删除？", "确定", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {

                    @Override
                    public void doOkAction() {
                        deleteProduct(String.valueOf(product.getId()));
                    }

                    @Override
                    public void doCancelAction() {

                    }
                }).show();
                break;
        }
    }

    /**
     * Fades the toolbar and its title in as the page scrolls, and turns the back icon from white
     * to grey.
     */
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            // At the top the toolbar and title are fully transparent, so the banner shows through
            // under a white back icon.
            rlToolBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            textview.setTextColor(Color.argb((int) 0, 9, 9, 9));
            leftImage.setTextColor(Color.argb(255, 255, 255, 255));
        } else if (y > 0 && y <= scrollRange) {
            // Example: with scrollRange 480 and y 240, scale is 0.5 and alpha is 127.5, cast to
            // 127.
            float scale = (float) y / scrollRange;
            float alpha = (255 * scale);
            textview.setTextColor(Color.argb((int) alpha, 9, 9, 9));
            rlToolBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            leftImage.setTextColor(Color.argb((int) alpha, 95, 95, 95));
        } else {
            rlToolBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            textview.setTextColor(Color.argb(255, 9, 9, 9));
            leftImage.setTextColor(Color.argb(255, 95, 95, 95));
        }
    }

    /**
     * 修改商品状态
     *
     * @param id     商品id
     * @param status 待修改状态
     */
    private void changeProductStatus(String id, final String status) {
        // Sends the new status through HttpRequest. On success it shows the loading page and
        // fetches again, so the buttons match the new state.
        HttpRequest.request(presenter.updateProductStatusUrl, presenter.buildStatusBody(id, status), new SimpleCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (AppUtils.isJsonSuccess(s)) {
                    ToastUtils.show("操作成功");
                    // The loading page covers the content until the reload's callback shows
                    // content or the empty page.
                    showPageLoading();
                    loadData();
                } else {
                    // When the reply is not a JSON success, its error message is shown and the
                    // page is left as it was.
                    ToastUtils.show(AppUtils.getJsonErrorMsg(s));
                }

            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Only the offsets drive the toolbar fade, so the scroll state is ignored.
     */
    @Override
    public void onScrollStateChanged(int progress) {
    }
}
