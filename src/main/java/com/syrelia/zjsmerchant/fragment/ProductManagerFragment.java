/*
 * Shows one product type's products, optionally filtered by status, as a paged pull-to-refresh
 * list, and lets the user list, unlist, edit, copy, delete, open or restock each row.
 * attachToContent reads the type id and builds the adapter; until then adapter is null and
 * resetState returns early, so loadData and onResume only fetch after that setup. Every fetch goes
 * through loadProducts, whose callback passes rows to showProducts, which advances page, replaces
 * or appends adapter rows and picks the content or empty state. Row actions call server endpoints,
 * then remove the row or reload, and ask the hosting ProductManagementActivity to refresh other
 * tabs by index.
 */
package com.syrelia.zjsmerchant.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.AddProductActivity;
import com.syrelia.zjsmerchant.activity.ProductDetailsActivity;
import com.syrelia.zjsmerchant.activity.ProductManagementActivity;
import com.syrelia.zjsmerchant.adapter.ClassfySpecifitionsPriceReserve_Adapter;
import com.syrelia.zjsmerchant.adapter.MyMaterial_Adapter;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.model.ProductListBean;
import com.syrelia.zjsmerchant.model.PublishProductBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.BasePickerView;
import unnamed.CustomListener;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.LogUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.OnOptionsSelectListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.OptionsPickerBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SimpleCallback;

public class ProductManagerFragment extends BaseLazyFragment {

    /**
     * Argument key under which newInstance stores the type id that attachToContent reads back.
     */
    public static final String ARG_TYPE_ID = "typeid";
    @BindView(R.id.rcy)
    RecyclerView rvNewsList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;

    MyMaterial_Adapter adapter;
    /**
     * Page index sent with the next request. resetState sets it back to 0, a successful refresh
     * leaves 1 and every successful load-more adds 1, so after a refresh the next load-more asks
     * for page 1.
     */
    private int page = 0;
    /**
     * Status filter sent with every list request; stays null until setStatusFilter is called.
     */
    Integer status = null;
    /**
     * Type id from the arguments, sent with every list request.
     */
    int typeId = 0;
    /**
     * Set by setStatusFilter and cleared after the next reload that happens when the fragment
     * becomes visible.
     */
    boolean needRefresh = false;

    /**
     * The value passed in becomes the type id this fragment lists.
     */
    public static ProductManagerFragment newInstance(int sectionNumber) {
        ProductManagerFragment fragment = new ProductManagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ID, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_smartrefresh_recyclerview;
    }

    @Override
    public View getContentView() {
        return swipeLayout;
    }

    /**
     * Kept as a field so the Finish and Cancel buttons inside the picker's custom layout can
     * dismiss it.
     */
    BasePickerView optionsPicker;

    @Override
    public void loadData() {
        // Does nothing until attachToContent has created the adapter.
        resetState();
    }

    private void loadProducts(final boolean refresh) {
        // The body is built from the current page, type id and status, so page must already hold
        // the index to fetch when this is called.
        HttpRequest.request(ApiRequests.productListUrl, dataManager.buildTypeNameBody(page, typeId, null, status), new JsonCallback<ProductListBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException data) {
                super.onError(data);
                ToastUtils.show(data.getMessage());
                // The views are null once the binding has been unbound, so a response arriving
                // after that skips the refresh layout.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // Only a failed refresh clears the list; a failed load-more keeps the rows shown.
                if (refresh) {
                    adapter.setNewData(null);
                    showError();
                }
            }

            @Override
            public void onSuccess(ProductListBean data) {
                LogUtils.log(data);
                // getList may be null; showProducts counts null as zero rows.
                showProducts(refresh, data.getList());
            }
        });
    }

    @Override
    protected void attachToContent() {
        super.attachToContent();
        // The type id must be set before the adapter exists, since creating the adapter is what
        // lets resetState start requests.
        typeId = getArguments().getInt(ARG_TYPE_ID);
        registerNetworkReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page, so the list reflects changes made while another
        // screen was in front.
        resetState();
    }

    public void resetState() {
        if (adapter == null) {
            return;
        }
        page = 0;
        loadProducts(true);
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        // A reload requested while hidden waits here until the fragment is shown.
        if (isVisible && needRefresh) {
            resetState();
            needRefresh = false;
        }
    }

    /**
     * Reloads at once and also flags needRefresh, so the fragment reloads again the next time it
     * becomes visible.
     */
    public void setStatusFilter(Integer status) {
        needRefresh = true;
        this.status = status;
        resetState();
    }

    private void showProducts(boolean refresh, List<ProductListBean.ListBean> data) {
        // Example: a refresh returning 10 rows sets page to 1 and replaces the list; a refresh
        // returning null clears the list, marks no more data and shows the empty state.
        int size = data == null ? 0 : data.size();
        // A refresh leaves 1; every other successful load, empty pages included, adds 1.
        page = refresh ? 1 : page + 1;
        if (refresh) {
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
            }
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (swipeLayout != null) {
            swipeLayout.finishLoadMore();
            // Any empty page, including an empty refresh, ends load-more so the layout stops
            // asking for further pages.
            if (size == 0) {
                swipeLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Decided by all rows in the adapter, so an empty load-more after earlier rows still shows
        // content.
        if (adapter.getData().size() > 0) {
            showContent();
        } else {
            showEmpty();
        }
    }

    private void registerNetworkReceiver() {
        // Pull-to-refresh restarts from page 0, while load-more fetches whatever page the last
        // success left.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetState();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadProducts(false);
            }
        });
        rvNewsList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Before this line the adapter is null and resetState returns without fetching.
        adapter = new MyMaterial_Adapter(false);
        rvNewsList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Each branch looks the row up by the clicked position in the fragment's adapter,
                // read again when a dialog's OK is pressed.
                switch (view.getId()) {
                    // Unlisting asks for confirmation and sends status "0"; listing via tvShelf
                    // sends "1" without a dialog.
                    case R.id.tvObtained:
                        EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), null,
                                "是否确定下架？", "确定", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                                    @Override
                                    public void doCancelAction() {
                                    }

                                    @Override
                                    public void doOkAction() {
                                        //下架
                                        changeShelfStatus(String.valueOf(ProductManagerFragment.this.adapter.getData().get(position).getId()), "0", position);
                                    }
                                }).show();
                        break;
                    case R.id.tvShelf:
                        //上架
                        changeShelfStatus(String.valueOf(ProductManagerFragment.this.adapter.getData().get(position).getId()), "1", position);
                        break;
                    case R.id.tvUpdate:
                        //进入编辑发布商品界面
                        ((ProductManagementActivity) getActivity()).refreshFragment(0);
                        ((ProductManagementActivity) getActivity()).refreshFragment(2);
                        ((ProductManagementActivity) getActivity()).refreshFragment(3);
                        // Opens the edit screen with the row id and false; tvCopy opens the same
                        // screen with true.
                        AddProductActivity.launch(getActivity(), ProductManagerFragment.this.adapter.getData().get(position).getId(), false);
                        break;
                    case R.id.tvDelete:
                        EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), "删除提示", "删除后不可撤销，是否确定删除？", "确定", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doCancelAction() {
                            }

                            @Override
                            public void doOkAction() {
                                deleteProduct(position, String.valueOf(ProductManagerFragment.this.adapter.getData().get(position).getId()));
                            }
                        }).show();

                        break;
                    // Both ids open the same stock dialog for this row.
                    case R.id.ift_edit:
                    case R.id.ift_editStock:
                        //修改库存
                        showStockDialog(position);

                        break;
                    case R.id.tvCopy:
                        AddProductActivity.launch(getActivity(), ProductManagerFragment.this.adapter.getData().get(position).getId(), true);
                        break;

                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself opens the detail screen for the row id.
                ProductDetailsActivity.startWithPublishId(getActivity(), ProductManagerFragment.this.adapter.getData().get(position).getId());
            }
        });
    }

    /**
     * Builds a picker whose custom layout lists the row's specs; its selection listener is empty,
     * so changes are only sent when Finish is pressed. The cast means the host must be a
     * ProductManagementActivity, which supplies the layout the picker attaches to.
     */
    private void showStockDialog(final int position) {
        optionsPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options_setstock, new
                        CustomListener() {

                            @Override
                            public void customLayout(View v) {
                                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                                RecyclerView rvStock = (RecyclerView) v.findViewById(R.id.rcy);
                                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so these sizes are pixel
                                // values converted from mm by AutoSizeUtils.
                                tvFinish.setTextSize(0, AutoSizeUtils.mm2px(getActivity(), 28));
                                ivCancel.setTextSize(0, AutoSizeUtils.mm2px(getActivity(), 28));
                                tvTitle.setTextSize(0, AutoSizeUtils.mm2px(getActivity(), 30));
                                // This local adapter hides the fragment field, which is reached
                                // through ProductManagerFragment.this.adapter.
                                final ClassfySpecifitionsPriceReserve_Adapter adapter = new ClassfySpecifitionsPriceReserve_Adapter(ProductManagerFragment.this.adapter.getData().get(position).getSpecs());
                                rvStock.setLayoutManager(new
                                        LinearLayoutManager(getActivity()));
                                rvStock.setAdapter(adapter);

                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        optionsPicker.dismiss();
                                        // Sends the spec list held by the dialog's adapter after
                                        // the picker is dismissed.
                                        saveSpecsPrice(adapter.getData(), position);
                                    }
                                });

                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        optionsPicker.dismiss();
                                    }
                                });
                            }
                        })
                .setOutSideCancelable(true)
                .setDecorView(((ProductManagementActivity) getActivity()).getMainLayout())
                .build();
        optionsPicker.show();
    }

    /**
     * Removes the row, shows the empty state if it was the last one, then asks the host to refresh
     * tabs 0, 1 and 2.
     */
    private void removeItem(int position) {
        adapter.remove(position);
        if (adapter.getData().size() == 0) {
            showEmpty();
        }
        ((ProductManagementActivity) getActivity()).refreshFragment(0);
        ((ProductManagementActivity) getActivity()).refreshFragment(1);
        ((ProductManagementActivity) getActivity()).refreshFragment(2);
    }


    private void deleteProduct(final int position, String pid) {
        // The row is removed only when the response body passes isJsonSuccess; a body that fails
        // that check shows nothing.
        HttpRequest.request(dataManager.deleteProductUrl, dataManager.buildShopIdBody(pid), new JsonCallback<String>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException data) {
                super.onError(data);
                ToastUtils.show(data.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                if (AppUtils.isJsonSuccess(data)) {
                    ToastUtils.show("删除成功");
                    removeItem(position);
                }
            }
        });
    }

    private void changeShelfStatus(String id, final String status, final int position) {
        HttpRequest.request(dataManager.updateProductStatusUrl, dataManager.buildStatusBody(id, status), new SimpleCallback<String>() {
            @Override
            public void onError(ApiException data) {

            }

            @Override
            public void onSuccess(String data) {
                if (AppUtils.isJsonSuccess(data)) {
                    ToastUtils.show("操作成功");
                    adapter.getData().get(position).setStatus(status);
                    removeItem(position);
                    ((ProductManagementActivity) getActivity()).refreshFragment(0);
                    ((ProductManagementActivity) getActivity()).refreshFragment(1);
                    ((ProductManagementActivity) getActivity()).refreshFragment(2);

                } else {
                    // The server's own error message from the body is shown when the status change
                    // is rejected.
                    ToastUtils.show(AppUtils.getJsonErrorMsg(data));
                }
            }
        });
    }

    private void saveSpecsPrice(List<PublishProductBean.SpecsBean> specs, final int position) {
        // On success the keyboard is hidden and the list reloads from page 0 to show the saved
        // stock.
        HttpRequest.request(dataManager.updateSpecsBatchUrl, dataManager.specsJson(specs), new JsonCallback<String>(dialogProvider, true, true) {

            @Override
            public void onError(ApiException data) {
                super.onError(data);
                ToastUtils.show(data.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                if (AppUtils.isJsonSuccess(data)) {
                    ToastUtils.show("修改成功");
                    hideKeyboard();

                    resetState();
                }

            }
        });
    }

}
