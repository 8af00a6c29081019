/*
 * Runs the merchant home screen: a banner carousel, two fixed eight-entry shortcut grids,
 * pending-order counters and today's figures inside a pull-to-refresh layout, plus a panel that
 * replaces that content while the shop is unapproved. On attach the grids are built, then the shop
 * status is shown either straight from UserSession or only after resetState has logged the saved
 * account in again. loadData, which pull-to-refresh also calls, fetches the banners once and the
 * workbench counts on every call. The panel button picks its target by matching its own label, so
 * the labels set in updateShopStatusView and the checks in onViewClicked must stay in step. An
 * EventBus subscription, registered on attach and removed in onDestroyView, repaints the panel
 * when an event flags a shop status change.
 */
package com.syrelia.zjsmerchant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.AddProductActivity;
import com.syrelia.zjsmerchant.activity.ApplyForEntryActivity;
import com.syrelia.zjsmerchant.activity.CustomerManagerActivity;
import com.syrelia.zjsmerchant.activity.MyInquiryActivity;
import com.syrelia.zjsmerchant.activity.MyOrderActivity;
import com.syrelia.zjsmerchant.activity.NewCustomerOrSupplierActivity;
import com.syrelia.zjsmerchant.activity.NewPurchaseActivity;
import com.syrelia.zjsmerchant.activity.NewReceivableActivity;
import com.syrelia.zjsmerchant.activity.NewSalesSlipActivity;
import com.syrelia.zjsmerchant.activity.ProductManagementActivity;
import com.syrelia.zjsmerchant.activity.PurchaseManagerActivity;
import com.syrelia.zjsmerchant.activity.ReceivableManagerActivity;
import com.syrelia.zjsmerchant.activity.StockManagerActivity;
import com.syrelia.zjsmerchant.activity.StoreBasicInformationActivity;
import com.syrelia.zjsmerchant.activity.StoreManagementActivity;
import com.syrelia.zjsmerchant.activity.login.LoginActivity;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.adapter.ClassfyTodayData_Adapter;
import com.syrelia.zjsmerchant.adapter.ClassfyTop_Adapter;
import com.syrelia.zjsmerchant.adapter.ClassfyTop_BottomAdapter;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.model.BannerBean;
import com.syrelia.zjsmerchant.model.ClassFyIvAdTvBean;
import com.syrelia.zjsmerchant.model.ClassTodayDataBean;
import com.syrelia.zjsmerchant.model.EventBusTag;
import com.syrelia.zjsmerchant.model.HomeBean;
import com.syrelia.zjsmerchant.model.UserBean;
import com.syrelia.zjsmerchant.utils.ActivityStack;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.PreferenceHelper;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiUrls;
import com.bumptech.glide.request.RequestOptions;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import android.support.annotation.NonNull;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SimpleCallback;
import unnamed.ApiException;

public class HomeFragment extends BaseLazyFragment {
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.rcyShopManager)
    RecyclerView rcyShopManager;
    @BindView(R.id.llPendingOffer)
    LinearLayout llPendingOffer;
    @BindView(R.id.tvPendingOffer)
    TextView tvPendingOffer;
    @BindView(R.id.llToBeConfirmed)
    LinearLayout llToBeConfirmed;
    @BindView(R.id.tvToBeConfirmed)
    TextView tvToBeConfirmed;
    @BindView(R.id.llToBeDelivered)
    LinearLayout llToBeDelivered;
    @BindView(R.id.tvToBeDelivered)
    TextView tvToBeDelivered;
    @BindView(R.id.llToComment)
    LinearLayout llToComment;
    @BindView(R.id.tvToComment)
    TextView tvToComment;
    @BindView(R.id.rlDialog)
    RelativeLayout rlDialog;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.rcyOtherFunctions)
    RecyclerView rcyOtherFunctions;
    /**
     * Adapters for the two shortcut grids and the today-figures grid; the today adapter is built
     * again on each successful workbench response.
     */
    ClassfyTop_Adapter classfyTopAdapter;
    ClassfyTop_BottomAdapter classfyTopBottomAdapter;
    ClassfyTodayData_Adapter classfyTodayDataAdapter;
    @BindView(R.id.rcyDataToday)
    RecyclerView rcyDataToday;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.viewPlace)
    View viewPlace;

    @BindView(R.id.iftNoInternet)
    IconFontTextView iftNoInternet;
    @BindView(R.id.tvNoInternet)
    TextView tvNoInternet;
    @BindView(R.id.tvShopObtained)
    TextView tvShopObtained;
    @BindView(R.id.llTip)
    LinearLayout llTip;

    /**
     * Stays null until a banner response with at least one item arrives; from then on loadBanners
     * skips the request, and the image loader indexes into this list.
     */
    List<BannerBean> bannerList;
    private Handler handler = new Handler();


    /**
     * Fetches the banner list only while none is held, so pull-to-refresh reloads the counters but
     * not the banners once a non-empty list has been shown.
     */
    private void loadBanners() {
        if (bannerList != null && bannerList.size() > 0) {
            return;
        }
        HttpRequest.request(dataManager.bannerListUrl, dataManager.typeOneParams(), new SimpleCallback<List<BannerBean>>() {
            @Override
            public void onError(ApiException e) {
                xbanner.setVisibility(View.GONE);
                viewPlace.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<BannerBean> data) {
                // An empty or null list is handled like an error, so a response of zero banners
                // also falls back to the placeholder and is fetched again later.
                if (data != null && data.size() > 0) {
                    bannerList = data;
                    xbanner.setVisibility(View.VISIBLE);
                    viewPlace.setVisibility(View.GONE);
                    // Auto-play is enabled only when there is more than one banner; a single image
                    // stays still.
                    xbanner.setAutoPlayAble(bannerList.size() > 1 ? true : false);
                    xbanner.setBannerData(bannerList);

                } else {
                    xbanner.setVisibility(View.GONE);
                    viewPlace.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void initBannerListeners() {
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            // Banner taps are accepted but do nothing.
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });
        xbanner.a(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Taking the position modulo the list size keeps the index in range; with three
                // banners a position of 4 loads the image at index 1, and the path is the image
                // base URL joined with the banner's img value.
                Glide.with(getActivity()).asBitmap().load(ApiUrls.IMAGE_BASE_URL + bannerList.get(position % bannerList.size()).getImg()).apply(new RequestOptions()).into(((ImageView) view));
            }

        });
    }

    /**
     * Stores the login flag in the arguments bundle; attachToContent reads it back, so the
     * fragment should be created through this method.
     */
    public static HomeFragment newInstance(boolean alreadyLogin) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("alreadyLogin", alreadyLogin);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Clears the session, opens the login screen in guest mode as a new task, and only then
     * finishes every other activity, so the login screen is already started when the rest of the
     * stack is closed.
     */
    private void logoutToGuest() {
        UserSession.logout2();
        Intent intent =new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("guest",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        ActivityStack.getInstance().finishAllExceptLogin();
    }

    private void refreshShopStatus() {
        updateShopStatusView();
    }

    /**
     * Builds the lower grid of eight entries in four columns, giving two rows; the click switch
     * relies on list positions, so reordering the entries means reordering the cases too.
     */
    private void initOtherFunctions() {
        List<ClassFyIvAdTvBean> data = new ArrayList<>();

        data.add(new ClassFyIvAdTvBean(R.string.iconfont_ProductList, "商品列表"));
        data.add(new ClassFyIvAdTvBean(R.string.iconfont_airplane, "发布商品"));
        data.add(new ClassFyIvAdTvBean(R.string.iconfont_stock, "库存调节"));
        data.add(new ClassFyIvAdTvBean(R.string.iconfont_newSalesOrder, "新建销售单"));


        data.add(new ClassFyIvAdTvBean(R.string.iconfont_newPurchaseOrder, "新建采购单"));
        data.add(new ClassFyIvAdTvBean(R.string.iconfont_addNewCustomers, "新增客户"));
        data.add(new ClassFyIvAdTvBean(R.string.iconfont_newSupplier, "新增供应商"));
        data.add(new ClassFyIvAdTvBean(R.string.iconfont_addNewReceivables, "新增应收"));

        classfyTopBottomAdapter = new ClassfyTop_BottomAdapter(data);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        rcyOtherFunctions.setLayoutManager(manager);
        rcyOtherFunctions.setAdapter(classfyTopBottomAdapter);
        classfyTopBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0, 1, 3 and 4 open their screens only when getShopState() is 1 and
                // otherwise show a one-button notice; positions 2, 5, 6 and 7 open without that
                // check.
                switch (position) {
                    case 0:
//                      商品列表
                        if (UserSession.getCurrentUser().getShopState() == 1) {
                            IntentUtil.startActivity(getActivity(), ProductManagementActivity.class);
                        } else {
                            EasyAlertDialogHelper.showOneButtonDiolag(getActivity(),
                                    "您的店铺已被下架，暂时不可对材料管理进行修改", "如有疑问，请联系平台客服",
                                    getString(R.string.iknow), false, null);
                        }
                        break;
                    case 1:
//                      发布商品
                        if (UserSession.getCurrentUser().getShopState() == 1) {

                            AddProductActivity.launch(getActivity(), -1, false);
                        } else {
                            EasyAlertDialogHelper.showOneButtonDiolag(getActivity(),
                                    "您的店铺已被下架，暂时不可对店铺图集进行修改", "如有疑问，请联系平台客服",
                                    getString(R.string.iknow), false, null);
                        }

                        break;
                    case 2:
//                      库存调节
                        IntentUtil.startActivity(getActivity(), StockManagerActivity.class);
                        break;
                    case 3:
//                      新建销售单
                        if (UserSession.getCurrentUser().getShopState() == 1) {

                            NewSalesSlipActivity.start(getActivity(), -1);
                        } else {
                            EasyAlertDialogHelper.showOneButtonDiolag(getActivity(),
                                    "您的店铺已被下架，暂时不可对对公账户进行修改", "如有疑问，请联系平台客服",
                                    getString(R.string.iknow), false, null);
                        }
                        break;
                    case 4:
//                      新建采购单
                        if (UserSession.getCurrentUser().getShopState() == 1) {

                            NewPurchaseActivity.start(getActivity(), -1);
                        } else {
                            EasyAlertDialogHelper.showOneButtonDiolag(getActivity(),
                                    "您的店铺已被下架，暂时不可对店铺公告进行修改", "如有疑问，请联系平台客服",
                                    getString(R.string.iknow), false, null);
                        }
                        break;
                    // Cases 5 and 6 call the same screen and differ only in the third argument,
                    // true here and false for the supplier entry.
                    case 5:
//                      新增客户
                        NewCustomerOrSupplierActivity.start(getActivity(), null, true, false,100);
                        break;
                    case 6:
                        NewCustomerOrSupplierActivity.start(getActivity(), null, false, false,100);
//                      新增供应商
                        break;
                    case 7:
//                      新增应收
                        NewReceivableActivity.start(getActivity(), null);
                        break;

                }
            }
        });
    }

    /**
     * Builds the upper grid of eight image tiles in four columns; the click switch maps each list
     * position to a screen, so the list order and the cases must change together.
     */
    private void initShopManager() {

        List<ClassFyIvAdTvBean> data = new ArrayList<>();

        data.add(new ClassFyIvAdTvBean(R.mipmap.home_image01, "店铺管理"));
        data.add(new ClassFyIvAdTvBean(R.mipmap.home_image02, "商品管理"));
        data.add(new ClassFyIvAdTvBean(R.mipmap.home_image03, "询价管理"));
        data.add(new ClassFyIvAdTvBean(R.mipmap.home_image04, "销售管理"));


        data.add(new ClassFyIvAdTvBean(R.mipmap.home_image05, "采购管理"));
        data.add(new ClassFyIvAdTvBean(R.mipmap.home_image06, "库存管理"));
        data.add(new ClassFyIvAdTvBean(R.mipmap.home_image07, "应收管理"));
        data.add(new ClassFyIvAdTvBean(R.mipmap.home_image08, "客户管理"));


        classfyTopAdapter = new ClassfyTop_Adapter(data);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        rcyShopManager.setLayoutManager(manager);
        rcyShopManager.setAdapter(classfyTopAdapter);
        classfyTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
//                      店铺管理
                        IntentUtil.startActivity(getActivity(), StoreManagementActivity.class);
                        break;
                    // Of the upper tiles only this one checks getShopState() before opening; the
                    // others open whatever the shop state is.
                    case 1:
//                      商品管理
                        if (UserSession.getCurrentUser().getShopState() == 1) {
                            IntentUtil.startActivity(getActivity(), ProductManagementActivity.class);
                        } else {
                            EasyAlertDialogHelper.showOneButtonDiolag(getActivity(),
                                    "您的店铺已被下架，暂时不可对材料管理进行修改", "如有疑问，请联系平台客服",
                                    getString(R.string.iknow), false, null);
                        }
                        break;
                    case 2:
//                      询价管理
                        MyInquiryActivity.start(getActivity(),0);
                        break;
                    case 3:
//                      销售管理
                        MyOrderActivity.start(getActivity(),0);
                        break;
                    case 4:
//                      采购管理
                        IntentUtil.startActivity(getActivity(), PurchaseManagerActivity.class);
                        break;
                    case 5:
//                      库存管理
                        IntentUtil.startActivity(getActivity(), StockManagerActivity.class);
                        break;
                    case 6:
//                      应收管理
                        IntentUtil.startActivity(getActivity(), ReceivableManagerActivity.class);
                        break;
                    case 7:
//                      客户管理
                        IntentUtil.startActivity(getActivity(), CustomerManagerActivity.class);
                        break;

                }

            }
        });
    }

    /**
     * Copies the shop status into UserSession.loginStatus, then picks the view: -1, 0 and 2 each
     * show the panel with their own title, message and button label and hide the refresh layout;
     * any other value, 1 for example, hides the panel and shows the content.
     */
    private void updateShopStatusView() {
        UserSession.loginStatus = UserSession.getCurrentUser().getShopStatus();
        if (UserSession.getCurrentUser().getShopStatus() == -1) {
            rlDialog.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
            tvTitle.setText("未申请入驻");
            tvMsg.setText("您还未申请店铺入驻，点击下方按钮入驻我们吧");
            btn.setText("立即申请");
        } else if (UserSession.getCurrentUser().getShopStatus() == 0) {
            rlDialog.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
            tvTitle.setText("审核中");
            tvMsg.setText("您已提交入驻申请材料，请耐心等待审核结果");
            btn.setText("查看店铺信息");
        } else if (UserSession.getCurrentUser().getShopStatus() == 2) {
            rlDialog.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
            tvTitle.setText("审核失败");
            // The failure message appends the user's remark, so the reason shown comes from the
            // stored user record.
            tvMsg.setText("您的入驻申请审核失败，原因：" + UserSession.getCurrentUser().getRemark());
            btn.setText("重新申请");
        } else {
            rlDialog.setVisibility(View.GONE);
            smartRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing true hides the tip row with the offline icon and text, and false shows them; the
     * shop-obtained text is hidden in both cases. The null check skips all of it when the views
     * are not bound.
     */
    public void setNoInternetVisible(boolean visible) {
        if (llTip != null) {
            llTip.setVisibility(visible ? View.GONE : View.VISIBLE);
            iftNoInternet.setVisibility(visible ? View.GONE : View.VISIBLE);
            tvNoInternet.setVisibility(visible ? View.GONE : View.VISIBLE);
            tvShopObtained.setVisibility(View.GONE);
        }
    }
    /**
     * Shows or hides the tip row for the shop-obtained notice and always hides the offline icon
     * and text, so only one message appears in the shared row.
     */
    public void setShopObtainedVisible(boolean visible) {
        if (llTip != null) {
            llTip.setVisibility(visible ? View.VISIBLE : View.GONE);
            tvShopObtained.setVisibility(visible ? View.VISIBLE : View.GONE);
            iftNoInternet.setVisibility(View.GONE);
            tvNoInternet.setVisibility(View.GONE);
        }
    }


    /**
     * Also called by pull-to-refresh; each call requests the workbench counts, while banners come
     * only from the first successful non-empty load.
     */
    @Override
    public void loadData() {
        loadBanners();
        registerNetworkReceiver();
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Registers for EventBus first, then wires refresh and builds the grids before deciding on
     * status, because resetState may call refreshShopStatus from a callback that expects the views
     * to be ready.
     */
    @Override
    protected void attachToContent() {
        super.attachToContent();
        EventBus.getDefault().register(this);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        initShopManager();
        initBannerListeners();
        initOtherFunctions();
        // Reads the flag stored by newInstance; when it is false the saved credentials are sent to
        // the server again before the status view is shown.
        if (this.getArguments().getBoolean("alreadyLogin")) {
            refreshShopStatus();
        } else {
            resetState();
        }
    }

    /**
     * Delivered on the main thread, so the views can be changed directly; events whose
     * getShopStatus() is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusTag eventBusTag) {
        if (eventBusTag.getShopStatus()) {
            updateShopStatusView();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The isRegistered check keeps unregister from being called when this instance is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @OnClick({R.id.llPendingOffer, R.id.llToBeConfirmed, R.id.llToBeDelivered, R.id.llToComment, R.id.btn})
    public void onViewClicked(View view) {
        // Only the pending-offer row and the panel button have cases here; clicks on the other
        // registered rows fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.llPendingOffer:
//                待报价
                break;
            case R.id.btn:
//                    去申请
                if (btn.getText().toString().equals("立即申请")) {
                    IntentUtil.startActivity(getActivity(), ApplyForEntryActivity.class);
                } else if (btn.getText().toString().equals("查看店铺信息")) {
                    IntentUtil.startActivity(getActivity(), StoreBasicInformationActivity.class);
                } else {
                    IntentUtil.startActivity(getActivity(), ApplyForEntryActivity.class);
                }

                break;
        }
    }

    /**
     * Branches on the stored "pwd" preference: "1" re-runs the third-party login with the saved
     * open id and nickname, "2" saves the current user again under "2" without a request, any
     * other non-empty value is sent as the password with the saved mobile number, and an empty
     * value does nothing.
     */
    public void resetState() {
        if (PreferenceHelper.get(getActivity(), "pwd", "").equals("1")) {
//        说明是微信登录
            HttpRequest.request(dataManager.thirdAccountLoginUrl, dataManager.openIdNickParams(UserSession.getCurrentUser().getOpenId(), UserSession.getCurrentUser().getWxNickName()),false, new SimpleCallback<UserBean>() {
                @Override
                public void onError(ApiException e) {
                    // Any failed re-login turns the session into a guest session and returns to
                    // the login screen.
                    logoutToGuest();
                }

                @Override
                public void onSuccess(UserBean result) {
                    // A null user in a successful response leaves the session and the status view
                    // unchanged.
                    if (result != null) {
                        UserSession.saveLoginSession(getActivity(), result, "1");
                        refreshShopStatus();
                    }
                }
            });

        } else if (PreferenceHelper.get(getActivity(), "pwd", "").equals("2")) {
            UserSession.saveLoginSession(getActivity(),UserSession.getCurrentUser(),"2");
            refreshShopStatus();
        } else if(!PreferenceHelper.get(getActivity(), "pwd", "").equals("")){
//          手机号密码登录
            HttpRequest.request(dataManager.loginUrl, dataManager.buildLoginBody(UserSession.getCurrentUser().getMobile(), PreferenceHelper.get(getActivity(),"pwd","").toString(),null), false, new JsonCallback<UserBean>(dialogProvider, false, false) {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    logoutToGuest();
                }

                @Override
                public void onSuccess(UserBean o) {
                    if(o!=null){
                        // The same stored "pwd" value is saved with the new session, so the next
                        // resetState takes this branch again.
                        UserSession.saveLoginSession(getActivity(),o,PreferenceHelper.get(getActivity(),"pwd","").toString());
                        refreshShopStatus();
                    }
                }
            });
        }
    }

    /**
     * Requests the workbench data for the current shop; users whose shop id is null or -1 get no
     * request at all, and the null test has to come first because the -1 test would otherwise
     * unbox a null.
     */
    public void registerNetworkReceiver() {
        if (UserSession.getCurrentUser().getShopId() == null || UserSession.getCurrentUser().getShopId() == -1) {
            return;
        }
        HttpRequest.request(dataManager.workbenchUrl, dataManager.shopUserParams(), new JsonCallback<HomeBean>(dialogProvider, false, false) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // finishRefresh is called on both outcomes, so the refresh layout is treated the same
                // whether the request fails or succeeds.
                smartRefresh.finishRefresh();
                // The exception message is shown as a toast after the parent callback has done its
                // own error handling.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(HomeBean o) {
                smartRefresh.finishRefresh();
                // The counters are filled only after the refresh indicator has been stopped.
                bindHomeData(o);
            }
        });
    }

    /**
     * Builds four figure tiles in a four-column grid, one row, and replaces the previous adapter
     * on every refresh instead of updating it.
     */
    private void initTodayData(HomeBean bean) {
//        今日销售额，订单数，新增客户，支付客户数
        List<ClassTodayDataBean> data = new ArrayList<>();
        data.add(new ClassTodayDataBean("销售额", bean.getDayAmount()));
        data.add(new ClassTodayDataBean("今日订单数", bean.getDayOrderCount()));
        data.add(new ClassTodayDataBean("新增客户", bean.getDayCustomer()));
        data.add(new ClassTodayDataBean("支付客户数", bean.getDayPay()));
        
        classfyTodayDataAdapter = new ClassfyTodayData_Adapter(data);
        rcyDataToday.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rcyDataToday.setAdapter(classfyTodayDataAdapter);
        classfyTodayDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Taps on today's figures are accepted but do nothing.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }


    private void bindHomeData(HomeBean bean) {
//        待报价，待确认
        tvPendingOffer.setText(String.valueOf(bean.getToQuoteInquiry()));
        // To-be-confirmed sums the mall, free and inquiry order counts, so 2, 1 and 0 show as "3";
        // the to-be-delivered and to-be-commented counters below are sums of their channels in the
        // same way.
        tvToBeConfirmed.setText(String.valueOf(bean.getCheckMallOrder() + bean.getCheckFreeOrder() + bean.getCheckInquiryOrder()));
//        待发货
        tvToBeDelivered.setText(String.valueOf(bean.getHandleMallOrder() + bean.getHandleInquiryOrder() + bean.getHandleFreeOrder()));
//        待评价
        tvToComment.setText(String.valueOf(bean.getEvaluateInquiryOrder() + bean.getEvaluateMallOrder()));

        initTodayData(bean);

        // The shop-obtained tip appears only when getShopState() is 0, and setShopObtainedVisible
        // also hides the offline message while it runs.
        setShopObtainedVisible(UserSession.getCurrentUser().getShopState()==0);
    }


}
