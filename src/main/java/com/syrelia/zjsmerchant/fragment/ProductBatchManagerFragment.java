/*
 * Shows the products of one category, picked by the typeId argument, in a paged, pull-to-refresh
 * list whose rows toggle a choose flag. It sends the chosen ids to a batch endpoint for one of the
 * four operations in the class comment. attachToContent reads the argument, reveals the buttons
 * for that type and builds the adapter. loadData, onResume, a successful batch call and a pending
 * reload on becoming visible all go through refreshList, which resets pageIndex and calls
 * loadProducts. onListLoaded then replaces or appends rows and picks the content or empty state. A
 * group move detours through GroupChooseActivity and resumes in onActivityResult.
 */
package com.syrelia.zjsmerchant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.GroupChooseActivity;
import com.syrelia.zjsmerchant.adapter.MyMaterial_Adapter;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.model.ProductListBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * operationType 批量操作类型
 *     1：移动分组
 *     2：上架
 *     3：下架
 *     4：删除
 */
public class ProductBatchManagerFragment extends BaseLazyFragment {
    /**
     * Bundle key written by newInstance and read back in attachToContent.
     */
    public static final String ARG_TYPE_ID = "typeid";
    /**
     * Request code for GroupChooseActivity. onActivityResult acts on this code alone.
     */
    private static final int REQUEST_CODE_CHOOSE_GROUP = 3;
    /**
     * Page to request next. refreshList resets it to 0, a successful refresh leaves 1 and every
     * successful load-more raises it by one, empty pages included.
     */
    private int pageIndex = 0;
    @BindView(R.id.rcy)
    RecyclerView rvNewsList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;

    MyMaterial_Adapter adapter;
    @BindView(R.id.iftAllChoose)
    IconFontTextView iftAllChoose;
    @BindView(R.id.ll_AllChoose)
    LinearLayout llAllChoose;
    @BindView(R.id.tvChangeGroup)
    TextView tvChangeGroup;
    @BindView(R.id.tvShelf)
    TextView tvShelf;
    @BindView(R.id.tvObtained)
    TextView tvObtained;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * Category sent with every list request. It stays 0 until attachToContent reads the argument.
     */
    int typeId = 0;
    /**
     * Sent in every batch body whatever the operation. It is -1 until a group is picked, then
     * keeps the last pick.
     */
    int targetGroupId = -1;  //目标分组ID
    /**
     * Set by the button handler just before submitOperation runs.
     */
    int operationType;
    /**
     * Rebuilt from the adapter's chosen rows on each submit.
     */
    List<Integer> selectedIds;
    /**
     * Set by onProductChanged and cleared once the fragment next becomes visible.
     */
    boolean needReload = false;

    public static ProductBatchManagerFragment newInstance(int typeId) {
        ProductBatchManagerFragment fragment = new ProductBatchManagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ID, typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_product_manager_batch;

    }

    /**
     * Touches the bound views, so it must run after view binding. It also creates the adapter, and
     * refreshList returns early until that has happened.
     */
    private void initListeners() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadProducts(false);
            }
        });
        rvNewsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyMaterial_Adapter(true);
        rvNewsList.setAdapter(adapter);
        // adapter 的点击事件：切换选中状态
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductListBean.ListBean listBean = (ProductListBean.ListBean) ProductBatchManagerFragment.this.adapter.getData().get(position);
                listBean.setChoose(!listBean.isChoose());
                ProductBatchManagerFragment.this.adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public View getContentView() {
        return swipeLayout;
    }

    @Override
    public void loadData() {
        // The lazy base's first load takes the same path as pull-to-refresh.
        refreshList();
    }

    @Override
    protected void attachToContent() {
        super.attachToContent();
        // Expects the arguments written by newInstance.
        typeId = getArguments().getInt(ARG_TYPE_ID);
        int i = typeId + 1;
        // Buttons are only ever made visible here. typeId 0 (case 1) shows tvChangeGroup and
        // tvObtained. typeId 1 shows tvChangeGroup, tvShelf and tvDelete. typeId 2 shows
        // tvChangeGroup alone. typeId 3 shows tvChangeGroup, tvObtained and tvDelete. typeId 4
        // shows tvChangeGroup and tvDelete. Any other value leaves the layout's defaults.
        switch (i) {
            case 1:
                tvChangeGroup.setVisibility(View.VISIBLE);
                tvObtained.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvChangeGroup.setVisibility(View.VISIBLE);
                tvShelf.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvChangeGroup.setVisibility(View.VISIBLE);

                break;
            case 4:
                tvChangeGroup.setVisibility(View.VISIBLE);
                tvObtained.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvChangeGroup.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                break;
        }
        // Runs after the buttons are set, so list loading cannot start before the adapter exists.
        initListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_GROUP: {
                // Only resultCode 100 is acted on; any other result sends nothing. The groupId
                // extra falls back to -1 when absent.
                if (resultCode == 100) {
                    targetGroupId = data.getIntExtra("groupId", -1);
                    submitOperation();
                }
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 0 on every resume, including the return from GroupChooseActivity.
        refreshList();
    }

    @OnClick({R.id.ll_AllChoose, R.id.tvChangeGroup, R.id.tvShelf, R.id.tvObtained, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_AllChoose:
                // The select-all state is read from the icon's own text. If it shows the normal
                // glyph, it switches to the selected glyph in the accent colour; otherwise it goes
                // back to normal in grey.
                if (getResources().getString(R.string.iconfont_picture_normal).equals(iftAllChoose.getText().toString())) {
                    iftAllChoose.setText(getResources().getString(R.string.iconfont_picture_select));
                    iftAllChoose.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    iftAllChoose.setText(getResources().getString(R.string.iconfont_picture_normal));
                    iftAllChoose.setTextColor(getResources().getColor(R.color.color_grey_909090));
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Every row is then set from the new icon state, so select-all overwrites any
                    // single-row choices.
                    adapter.getData().get(i).setChoose(!getResources().getString(R.string.iconfont_picture_normal).equals(iftAllChoose.getText().toString()));
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvChangeGroup:
                operationType = 1;//批量移动商品分组
                // A group move submits only after a group is chosen, via onActivityResult. The
                // other three operations submit at once.
                startActivityForResult(new Intent(getActivity(), GroupChooseActivity.class), REQUEST_CODE_CHOOSE_GROUP);
                break;
            case R.id.tvShelf:
                operationType = 2;//批量上架商品
                submitOperation();
                break;
            case R.id.tvObtained:
                operationType = 3;//批量下架
                submitOperation();

                break;
            case R.id.tvDelete:
                operationType = 4;//批量删除商品
                submitOperation();
                break;
        }
    }

    /**
     * 提交批量操作接口
     */
    public void submitOperation() {
        // Collects the ids of chosen rows in list order. With none chosen it shows a toast and
        // makes no request.
        selectedIds = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isChoose()) {//获取已选中要操作的商品ID
                selectedIds.add(adapter.getData().get(i).getId());
            }
        }
        if (selectedIds.size() == 0) {
            ToastUtils.show("请选择要操作的商品");
            return;
        }
        // On a JSON success flag the list is reloaded from page 0, which replaces every row.
        // Otherwise the server's error message is shown.
        HttpRequest.request(dataManager.updateProductBatchByTypeUrl, dataManager.buildGroupBody(targetGroupId, operationType, selectedIds), new JsonCallback<String>(dialogProvider, true, false) {
            @Override
            public void onSuccess(String response) {
                if (AppUtils.isJsonSuccess(response)) {
                    ToastUtils.show("操作成功");
                    refreshList();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(response));
                }
            }
        });
    }

    public void refreshList() {
        // Guards calls that arrive before initListeners has created the adapter, such as an early
        // onResume.
        if (adapter == null) {
            return;
        }
        pageIndex = 0;
        loadProducts(true);
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // While the fragment is hidden the flag stays set. It is cleared only after the visible
        // refresh has started.
        if (visible && needReload) {
            refreshList();
            needReload = false;
        }
    }

    public void onProductChanged(Integer typeId) {
        // Any call marks the list stale; the reload waits until the fragment is visible.
        needReload = true;
    }

    /**
     * Requests the page at the current pageIndex for this typeId. A failed refresh clears the list
     * and shows the error view; a failed load-more keeps the rows.
     */
    private void loadProducts(final boolean refresh) {

        // pageIndex is read when the body is built. Example: a refresh sends 0 and success leaves
        // 1. Two load-mores succeed and leave 3. A failed load-more keeps 3, so the retry asks for
        // page 3 again.
        HttpRequest.request(ApiRequests.productListUrl, dataManager.buildTypeNameBody(this.pageIndex,
                typeId, null, null), new JsonCallback<ProductListBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                // swipeLayout is null once the views are unbound, so a late error skips the
                // indicator calls.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                if (refresh) {
                    adapter.setNewData(null);
                    showError();
                }
            }

            @Override
            public void onSuccess(ProductListBean data) {
                LogUtils.log(data);

                onListLoaded(refresh, data.getList());

            }
        });

    }

    private void onListLoaded(boolean refresh, List<ProductListBean.ListBean> data) {
        // Returns before anything changes, pageIndex included, when the views were unbound while
        // the request was in flight.
        if (swipeLayout == null) {
            return;
        }
        int size = data == null ? 0 : data.size();
        // A refresh leaves 1 whatever page was sent. A load-more from 2 leaves 3 even if the page
        // came back empty.
        this.pageIndex = refresh ? 1 : this.pageIndex + 1;
        if (refresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);

            }
        }
        // The load-more indicator is stopped on both paths. A null or empty page, on refresh or
        // load-more, then marks that no more data follows.
        swipeLayout.finishLoadMore();
        if (size == 0) {

            swipeLayout.finishLoadMoreWithNoMoreData();

        }
        // Content versus empty is judged from the whole adapter. An empty load-more page after
        // earlier rows therefore still shows content.
        if (adapter.getData().size() > 0) {
            showContent();
        } else {
            showEmpty();
        }

    }

}
