/*
 * Shows a paged list of customers or suppliers in a pull-to-refresh RecyclerView, and switches
 * between the two through a popup opened from the title. The isCustomerMode flag picks both the
 * list URL and the request body in loadCustomers. pageIndex counts the pages already loaded: a
 * refresh resets it to 0, and each successful load advances it in applyData. Tapping a row opens
 * the details screen with request code 100 and remembers the row's position, so onActivityResult
 * can replace, prepend or reload rows depending on the result code. The search, add and import
 * actions all carry the current mode or request code 100.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.CustomerList_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.CustomersBean;
import com.syrelia.zjsmerchant.model.ResultCustomers;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SimpleCallback;

/**
 * 客户管理
 */

public class CustomerManagerActivity extends TopBarBaseActivity {
    /**
     * Bundle key under which start stores its request code.
     */
    private static String STATUS_KEY = "status";

    @BindView(R.id.llSendProduct)
    LinearLayout llSendProduct;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvImport)
    TextView tvImport;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.viewLineAdd)
    View viewLineAdd;

    CustomerList_Adapter adapter;
    /**
     * Recreated by each showPopup call and reset to null by its dismiss listener.
     */
    private PopupWindow popupWindow;
    /**
     * Inflated once by createPopupView and reused across popups; the radio group, mask and radio
     * buttons below are looked up from it at that time.
     */
    private View popupView;
    private View popupMaskView;
    private RadioGroup stateRadioGroup;
    private RadioButton customerRadio, supplierRadio;
    /**
     * Zero-based index of the next page to request; see applyData for how it advances.
     */
    private int pageIndex = 0;//记录页数
    boolean isCustomerMode = true;//是否是客户视图 true：客户视图，false：供应商视图
    /**
     * Adapter position of the row last opened in the details screen, used by onActivityResult to
     * replace that row.
     */
    int selectedPosition;

    /**
     * Builds the mode popup and wires its listeners only on the first call; later calls return the
     * same view, which keeps the last checked radio button.
     */
    private View createPopupView() {
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_purchasemanager, null);
            stateRadioGroup = (RadioGroup) popupView.findViewById(R.id.radioGroupState);
            popupMaskView = popupView.findViewById(R.id.llbg);
            customerRadio = (RadioButton) popupView.findViewById(R.id.radioBtnMallOrder);
            supplierRadio = (RadioButton) popupView.findViewById(R.id.radioBtnInquiryOrder);
            customerRadio.setText("客户");
            supplierRadio.setText("供应商");
            stateRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Checking 客户 shows the import action and its divider, and checking 供应商 hides
                    // both. Each branch sets isCustomerMode before calling initTopBarViews, so the
                    // reload asks for the matching list.
                    switch (checkedId) {
                        case R.id.radioBtnMallOrder:
                            llSendProduct.setBackgroundResource(R.drawable.shape_rectangle_customeradd);
                            isCustomerMode = true;
                            viewLineAdd.setVisibility(View.VISIBLE);
                            tvImport.setVisibility(View.VISIBLE);
                            initTopBarViews();
                            break;
                        case R.id.radioBtnInquiryOrder:
                            llSendProduct.setBackgroundResource(R.drawable.shape_senproduct);
                            isCustomerMode = false;
                            viewLineAdd.setVisibility(View.GONE);
                            tvImport.setVisibility(View.GONE);
                            initTopBarViews();
                            break;
                        default:
                            break;
                    }
                    // Runs after both branches and also for an unknown id, in which case it passes
                    // the unchanged mode.
                    adapter.setCustomerMode(isCustomerMode);
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                }
            });
            // Touching the mask area closes the popup without changing the mode.
            popupMaskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }

        return popupView;
    }

    private void initList() {
        // Pull-down restarts from page 0; pull-up requests the page at the current pageIndex and
        // appends it.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initTopBarViews();
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCustomers(false);
            }
        });

        rcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerList_Adapter();
        rcy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the details screen starts, because the result arrives later and
                // carries only the bean, not its position.
                selectedPosition = position;
                CustomerOrSupplierDetailsActivity.start(CustomerManagerActivity.this, CustomerManagerActivity.this.adapter.getItem(position), isCustomerMode, 100);
            }
        });
    }

    /**
     * 加载客户列表
     *
     * @param isRefresh 是否是刷新
     */
    private void loadCustomers(final boolean isRefresh) {
        // Both the URL and the body follow isCustomerMode, and the body carries pageIndex as it
        // stands now; the index is advanced only after a successful response.
        HttpRequest.request(isCustomerMode ? presenter.customerListUrl : presenter.supplierListUrl, isCustomerMode ? presenter.buildCustomerListBody(null, pageIndex) : presenter.buildSupplierSearchBody(null, pageIndex), new SimpleCallback<ResultCustomers>() {
            @Override
            public void onSuccess(ResultCustomers result) {
                // The title shows the total count from the server; for example, a count of 12 in
                // customer mode gives 客户(12).
                CustomerManagerActivity.this.setTitle((isCustomerMode ? "客户(" : "供应商(") + result.getCount() + ")");
                applyData(isRefresh, result.getList());
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // A failed refresh empties the list and shows the retry page; a failed load-more
                // keeps the rows already loaded.
                if (isRefresh) {
                    adapter.setNewData(null);
                    showPageRetry();
                }
            }
        });

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        CustomerSearchActivity.start(this, isCustomerMode);
    }

    @Override
    public void onTitleIconClick() {
        super.onTitleIconClick();
        // The popup view is reused, but a new PopupWindow is built around it each time.
        showPopup(createPopupView());
    }

    /**
     * 刷新列表数据
     */
    public void initTopBarViews() {
        // Does nothing while the adapter is still null, that is, before initList has run.
        if (adapter == null)
            return;
        // Resetting to 0 before the request means a refresh always fetches the first page.
        pageIndex = 0;
        loadCustomers(true);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_customerlist;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Starts in customer mode, matching the initial value of isCustomerMode.
        setTitle("客户");
        llSendProduct.setVisibility(View.VISIBLE);
        setRightIconText(R.string.iconfont_search);
        enableTitleClick();
        initList();
    }

    @Override
    public void loadData() {
        initTopBarViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 200 with a bean replaces the row at selectedPosition in place. Result 200 without
        // a bean, as the details screen sends after a delete, reloads from page 0.
        if (requestCode == 100 && resultCode == 200) {
            if (data != null && data.hasExtra("customersBean") && data.getParcelableExtra("customersBean") != null) {
                adapter.getData().set(selectedPosition, (CustomersBean) data.getParcelableExtra("customersBean"));
                adapter.notifyItemChanged(selectedPosition);
            } else {
                initTopBarViews();
            }
        }
        // Result 300 with a bean inserts it as the first row; without a bean, nothing changes.
        if (requestCode == 100 && resultCode == 300) {
            if (data != null && data.hasExtra("customersBean") && data.getParcelableExtra("customersBean") != null) {
                adapter.addData(0, (CustomersBean) data.getParcelableExtra("customersBean"));
            }
        }
    }

    @Override
    public View initNetReceiver() {
        return swipeLayout;
    }

    /**
     * Stores request_code as an extra under STATUS_KEY before starting this screen.
     */
    public static void start(Activity activity, int request_code) {
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY, request_code);
        IntentUtil.startActivityWithExtras(activity, CustomerManagerActivity.class, bundle);
    }

    /**
     * 展示popupwindow
     */
    private void showPopup(View view) {
        // Any exception while building or showing the popup is printed and swallowed.
        try {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable and outside-touchable, together with the background drawable set
            // below, lets a touch outside the popup dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0xFFFFFF);
            popupWindow.setBackgroundDrawable(dw);
            // On API level 24 only, the height is set explicitly to the screen height minus the
            // bottom of lineView before showing; for example, a 1920 px screen with lineView
            // ending at 300 px gives a 1620 px popup.
            if (Build.VERSION.SDK_INT != 24) {
                popupWindow.showAsDropDown(lineView);
            } else {
                Rect rect = new Rect();
                lineView.getGlobalVisibleRect(rect);
                int h = lineView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                popupWindow.setHeight(h);
                popupWindow.showAsDropDown(lineView, 0, 0);
            }
            // Dismissing clears popupWindow, which the radio and mask listeners check before
            // dismissing, and flips the title icon back.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow = null;
                    toggleTitleIcon();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * pageIndex advances on every successful response, even an empty one. For example, a refresh
     * requests page 0 and leaves the index at 1, then a load-more requests page 1 and leaves it at
     * 2.
     */
    private void applyData(boolean isRefresh, List<CustomersBean> data) {
        int size = data == null ? 0 : data.size();
        pageIndex++;
        if (isRefresh) {
            swipeLayout.finishRefresh();
            // A refresh replaces all rows, so null or empty data clears the list.
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        swipeLayout.finishLoadMore();
        // An empty page marks the end of the list, so the footer stops offering further pull-up
        // loads.
        if (size == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
        // Whether the empty page or the content shows depends on all rows held, so an empty
        // load-more after earlier pages still shows content.
        if (adapter.getData().size() > 0)
            showPageContent();
        else
            showPageEmpty();

    }


    @OnClick({R.id.tvAdd, R.id.tvImport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAdd://添加
                // Add opens the editor with no bean in the current mode, using request code 100 so
                // its result goes through onActivityResult.
                NewCustomerOrSupplierActivity.start(this, null, isCustomerMode, false, 100);
                break;
            case R.id.tvImport://导入
                // Import always uses request code 100; its button is visible only in customer
                // mode.
                CustomerImportSearchActivity.start(this, 100);
                break;
            default:
                break;
        }
    }
}
