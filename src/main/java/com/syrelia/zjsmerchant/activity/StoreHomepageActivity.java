/*
 * Renders a store's public homepage. initData2 first waits for the banner's layout, then requests
 * the shop content. The response fills storeMsg, which bindStoreInfo spreads over images, labels,
 * a horizontal shop-image gallery and a second request for the shop's materials. The toolbar
 * starts transparent over the banner and fades to opaque white as the scroll view scrolls, using
 * bannerHeight measured after layout. Tapping a gallery image opens the full-screen viewer built
 * in bindStoreInfo with every gallery URL. The location icon opens a map screen with the shop's
 * coordinates and the displayed address.
 */
package com.syrelia.zjsmerchant.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.b;
import com.gyf.immersionbar.ImmersionBar;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.MaterialMes_Adapter;
import com.syrelia.zjsmerchant.adapter.ShopImags_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.MaterialDetailsBean;
import com.syrelia.zjsmerchant.model.StoreMsgBean;
import com.syrelia.zjsmerchant.utils.FileUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.MyScrollView;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiException;
import unnamed.ApiUrls;
import unnamed.GlideImageLoader;
import com.bumptech.glide.request.RequestOptions;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import unnamed.SimpleCallback;

public class StoreHomepageActivity extends BaseActivity implements MyScrollView.OnScrollListener {
    /**
     * Banner height minus toolbar height, i.e. the scroll offset at which the toolbar becomes
     * fully opaque; 0 until the first layout pass.
     */
    private int bannerHeight;
    Bitmap licenseBitmap;
    @BindView(R.id.ift_Location)
    IconFontTextView ift_Location;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.ivLicense)
    ImageView ivLicense;
    @BindView(R.id.iv_store_icon)
    ImageView ivStoreIcon;
    @BindView(R.id.left_image)
    IconFontTextView leftImage;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    /**
     * Null until loadMaterials succeeds; the material list is built only from that response.
     */
    List<MaterialDetailsBean> materials;
    MaterialMes_Adapter materialAdapter;
    Bundle savedBundle;
    @BindView(R.id.rcy_Material)
    RecyclerView rcyMaterial;
    @BindView(R.id.rcy_ShopImages)
    RecyclerView rcyShopImages;
    @BindView(R.id.right_image)
    IconFontTextView rightImage;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.rlLisence)
    RelativeLayout rlLisence;
    @BindView(R.id.rl_ToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.textview)
    TextViewMarQuee textview;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tvAnnouncement)
    TextView tvAnnouncement;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_lianxi)
    TextView tvLianxi;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_lianxiPhone)
    TextView tv_lianxiPhone;
    StoreMsgBean storeMsg;
    List<String> imageUrls;
    ShopImags_Adapter shopImagesAdapter;
    /**
     * Assigned late in bindStoreInfo, in the same UI-thread pass that creates the gallery, so it
     * exists before any gallery tap is handled.
     */
    private b imageWatcher;

    private void loadStoreDetail() {
        // On success the record is stored and then bound; on error only a toast is shown.
        HttpRequest.request(this.presenter.queryShopContentUrl, this.presenter.shopIdUserParams(), new JsonCallback<StoreMsgBean>(this.dialogProvider, true, true) {
            @Override
            public void onSuccess(StoreMsgBean t) {
                StoreHomepageActivity.this.storeMsg = t;
                StoreHomepageActivity.this.bindStoreInfo();
            }

            @Override
            public void onError(ApiException ae) {
                super.onError(ae);
                ToastUtils.show(ae.getMessage());
            }
        });
    }

    /**
     * Heights are zero before layout, so the measurement waits for a global layout. The scroll
     * listener is registered only after bannerHeight is computed.
     */
    private void initBannerLayout() {
        this.ivBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                StoreHomepageActivity.this.textview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                StoreHomepageActivity storeHomepageActivity = StoreHomepageActivity.this;
                // For example, a 600px banner under a 150px toolbar gives 450.
                storeHomepageActivity.bannerHeight = storeHomepageActivity.ivBanner.getHeight() - StoreHomepageActivity.this.rlToolBar.getHeight();
                StoreHomepageActivity.this.scrollview.setOnScrollListener(StoreHomepageActivity.this);
            }
        });
    }

    private void initMaterialList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 0 is LinearLayoutManager.HORIZONTAL, so the materials scroll sideways.
        layoutManager.setOrientation(0);
        this.rcyMaterial.setLayoutManager(layoutManager);
        this.materialAdapter = new MaterialMes_Adapter(this.materials);
        this.rcyMaterial.setAdapter(this.materialAdapter);
        // When the list is empty, the adapter shows a "no materials listed" message.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_text, null);
        ((TextView) emptyView.findViewById(R.id.tv_NoData)).setText("暂无上架的材料");
        this.materialAdapter.setEmptyView(emptyView);
        this.materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped material's id under "materialId" to the details screen.
                bundle.putInt("materialId", StoreHomepageActivity.this.materialAdapter.getData().get(position).getId());
                IntentUtil.startActivityWithExtras(StoreHomepageActivity.this, MaterialDetailsActivity.class, bundle);
            }
        });
    }

    private void initShopImages() {
        // Reads storeMsg, so this runs only after the shop content has loaded, from bindStoreInfo.
        this.imageUrls = this.storeMsg.getCommodities();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(0);
        this.rcyShopImages.setLayoutManager(layoutManager);
        this.shopImagesAdapter = new ShopImags_Adapter(this.imageUrls);
        this.rcyShopImages.setAdapter(this.shopImagesAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_text, null);
        ((TextView) emptyView.findViewById(R.id.tv_NoData)).setText("暂无店铺图集");
        this.shopImagesAdapter.setEmptyView(emptyView);
        this.shopImagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        this.shopImagesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds absolute URLs for every gallery item, in adapter order, so viewer indices
                // match positions. The sparse array holds only the tapped view at its position.
                // E.g. tapping item 2 of 4 gives 4 URIs and {2: view}.
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < StoreHomepageActivity.this.shopImagesAdapter.getData().size(); i++) {
                    urls.add(ApiUrls.IMAGE_BASE_URL + StoreHomepageActivity.this.shopImagesAdapter.getData().get(i));
                }
                SparseArray<ImageView> imageViewSparseArray = new SparseArray<>();
                imageViewSparseArray.put(position, (ImageView) view);
                StoreHomepageActivity.this.imageWatcher.a((ImageView) view, imageViewSparseArray, StoreHomepageActivity.this.toUriList(urls));
            }
        });
    }

    private void bindStoreInfo() {
        // Loads into a custom target so that the drawable is also handed to the scroll view along
        // with the banner view; a default icon is used as placeholder and on error.
        Glide.with(this).load(ApiUrls.IMAGE_BASE_URL + this.storeMsg.getDefaultImg()).apply(new RequestOptions().error(R.mipmap.usericondefault).placeholder(R.mipmap.usericondefault)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                StoreHomepageActivity.this.ivBanner.setImageDrawable(drawable);
                StoreHomepageActivity.this.scrollview.setImageView(StoreHomepageActivity.this.ivBanner);
            }
        });
        Glide.with(this).load(ApiUrls.IMAGE_BASE_URL + this.storeMsg.getLogo()).apply(new RequestOptions().placeholder(R.mipmap.usericondefault).error(R.mipmap.usericondefault).transform(new RoundedCornerTransformation(this, 6))).into(this.ivStoreIcon);
        this.tvIntroduce.setText(this.storeMsg.getIntroduce());
        this.textview.setText(this.storeMsg.getShopName());
        this.tvStoreName.setText(this.storeMsg.getShopName());
        this.tvInfo.setText("经营范围：" + this.storeMsg.getOperationScope());
        // An empty notice is shown as "无" ("none").
        this.tvAnnouncement.setText("店铺公告：" + (TextUtils.isEmpty(this.storeMsg.getNotice()) ? "无" : this.storeMsg.getNotice()));
        initShopImages();
        loadMaterials();
        // When province is empty the address is blank; otherwise province, city, area and street
        // are joined with no separator.
        this.tvAddress.setText(TextUtils.isEmpty(this.storeMsg.getProvince()) ? "" : this.storeMsg.getProvince() + this.storeMsg.getCity() + this.storeMsg.getArea() + this.storeMsg.getAddress());
        this.tvLianxi.setText(this.storeMsg.getOperatorName());
        this.tv_lianxiPhone.setText(this.storeMsg.getServicePhone());
        // The first viewer callback only logs its arguments. The second returns for state 3; for
        // state 4 it resolves the uri to a file path, removes the matching MediaStore row and
        // deletes the file, printing any exception.
        this.imageWatcher = b.a(this, new GlideImageLoader()).b(0).a(R.mipmap.usericondefault).a(new ImageWatcher.o() {
            @Override
            public void a(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionType) {
                Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionType + "]");
            }

            @Override
            public void a(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                if (state == 3) {
                    return;
                }
                if (state == 4) {
                    try {
                        File file = new File(FileUtils.getPath(StoreHomepageActivity.this, uri));
                        if (file.exists() && file.isFile()) {
                            // The MediaStore row is removed before the file, matched on its _data
                            // path, so the media index keeps no entry for a deleted file.
                            StoreHomepageActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getAbsolutePath()});
                            file.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The licence is loaded as a bitmap and kept in licenseBitmap as well as being displayed.
        Glide.with(this).asBitmap().load(ApiUrls.IMAGE_BASE_URL + this.storeMsg.getBusinessLicence()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                StoreHomepageActivity.this.licenseBitmap = resource;
                StoreHomepageActivity.this.ivLicense.setImageBitmap(StoreHomepageActivity.this.licenseBitmap);
            }
        });
    }

    private void loadMaterials() {
        // Uses the shop-id parameters; a success replaces materials and rebuilds the list adapter
        // from it.
        HttpRequest.request(this.presenter.selectMaterialByShopIdUrl, this.presenter.shopIdParams(), new SimpleCallback<List<MaterialDetailsBean>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(List<MaterialDetailsBean> materialDetailsBeans) {
                StoreHomepageActivity.this.materials = materialDetailsBeans;
                StoreHomepageActivity.this.initMaterialList();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_homepage;
    }

    /**
     * Nothing is loaded here; loading starts from initData2.
     */
    @Override
    public void loadData() {
    }

    @OnClick({2131296691, 2131297003, 2131297012, 2131296615})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // left_layout closes this screen.
            case R.id.left_layout:
                finish();
                return;
            case R.id.right_layout:
                StoreMsgBean storeMsgBean = this.storeMsg;
                if (storeMsgBean == null || TextUtils.isEmpty(storeMsgBean.getShopName())) {
                }
                return;
            case R.id.ift_Location:
                // Coordinates come from storeMsg, so the tap is ignored until the shop content has
                // loaded.
                if (storeMsg == null) {
                    return;
                }
                // The address is passed as currently displayed, which is blank when the province
                // is empty.
                AmapLocationActivity.start(this, storeMsg.getLatitude(), storeMsg.getLongitude(), tvAddress.getText().toString());
                return;
            default:
                return;
        }
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The layout listener is registered before the request is sent, so bannerHeight is
        // measured independently of the response.
        initBannerLayout();
        loadStoreDetail();
    }

    /**
     * Parses each string with Uri.parse, keeping input order.
     */
    private List<Uri> toUriList(List<String> drawables) {
        List<Uri> uriList = new ArrayList<>();
        for (String id : drawables) {
            uriList.add(Uri.parse(id));
        }
        return uriList;
    }

    /**
     * Three bands of scroll offset t. At t <= 0 the toolbar is transparent, the title invisible
     * and the icons white. Above bannerHeight everything is opaque. In between, the alpha rises
     * linearly with t and the icons switch to grey.
     */
    @Override
    public void onScrollChanged(MyScrollView who, int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            this.rlToolBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            this.textview.setTextColor(Color.argb(0, 9, 9, 9));
            this.leftImage.setTextColor(Color.argb(255, 255, 255, 255));
            this.rightImage.setTextColor(Color.argb(255, 255, 255, 255));
        } else if (t <= 0 || t > this.bannerHeight) {
            // Background, title and icons all take their fully opaque colours here.
            this.rlToolBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            this.textview.setTextColor(Color.argb(255, 9, 9, 9));
            this.leftImage.setTextColor(Color.argb(255, 95, 95, 95));
            this.rightImage.setTextColor(Color.argb(255, 95, 95, 95));
        } else {
            // The float cast avoids integer division, which would give 0 for every t below
            // bannerHeight. E.g. t = 225 with bannerHeight 450 gives scale 0.5 and alpha
            // (int)127.5 = 127.
            float scale = (float) t / this.bannerHeight;
            int alpha = (int) (scale * 255.0f);
            this.textview.setTextColor(Color.argb(alpha, 9, 9, 9));
            this.rlToolBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            this.leftImage.setTextColor(Color.argb(alpha, 95, 95, 95));
            this.rightImage.setTextColor(Color.argb(alpha, 95, 95, 95));
        }
    }

    @Override
    public void onScrollStateChanged(int scrollState) {
    }
}
