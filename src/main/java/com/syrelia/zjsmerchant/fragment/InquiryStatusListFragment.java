/*
 * Shows one tab of inquiry sheets as a pull-to-refresh, load-more list. attachToContent reads the
 * tab from the arguments and builds the list. resetState restarts at page 0 on first load, on
 * every resume and on pull-down, and load-more requests the page after the last one. onDataLoaded
 * replaces or appends rows and picks the content or empty view. Row buttons open the sheet, start
 * or update a quote after checking the sheet's state, or open a chat with the buyer.
 */
package com.syrelia.zjsmerchant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.InquiryDetailsActivity;
import com.syrelia.zjsmerchant.activity.MyInquiryActivity;
import com.syrelia.zjsmerchant.activity.QuoteActivity;
import com.syrelia.zjsmerchant.activity.QuoteDetailsActivity;
import com.syrelia.zjsmerchant.adapter.MyInquiry_Adapter;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.model.MyInquiryListBean;
import com.syrelia.zjsmerchant.model.ResuleInquiryListBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * One tab of MyInquiryActivity: a paged list of the shop's inquiry sheets, not quoted (tab 0) or
 * quoted (tab 1), also filtered by the static filters on MyInquiryActivity.
 */
public class InquiryStatusListFragment extends BaseLazyFragment {

    @BindView(R.id.rvNewsList)
    RecyclerView rvNewsList;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    /**
     * Next page to request: it becomes 1 after a fresh load and grows by one with each further
     * reply.
     */
    private int pageIndex = 0;
    /**
     * Read once from the arguments in attachToContent and sent with every list request.
     */
    private int tab;

    /**
     * Null until initView runs; resetState and onDestroyView both check it.
     */
    MyInquiry_Adapter adapter;

    public static final String KEY_TAB = "tab";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myinquiry;
    }

    @Override
    public View getContentView() {
        return swipeLayout;
    }

    @Override
    public void loadData() {
        resetState();
    }

    @Override
    protected void attachToContent() {
        super.attachToContent();
        // Requires arguments set through newInstance.
        tab = getArguments().getInt(KEY_TAB);
        initView();
    }

    /**
     * The tab is kept in the arguments so that it survives the fragment being recreated.
     */
    public static InquiryStatusListFragment newInstance(int tab) {
        Bundle args = new Bundle();
        InquiryStatusListFragment fragment = new InquiryStatusListFragment();
        args.putInt(KEY_TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because the view can be destroyed before attachToContent has created the
        // adapter.
        if (adapter != null)
            adapter.cancelAllTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the detail or quote screens shows fresh data.
        resetState();
    }

    /**
     * Reloads from page 0; ignored until initView creates the adapter.
     */
    public void resetState() {
        if (adapter == null)
            return;
        pageIndex = 0;
        loadData(true);
    }

    private void initView() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetState();
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        rvNewsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyInquiry_Adapter();
        // Rows fade in as they are bound.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvNewsList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Every button acts on the sheet at the clicked position.
                MyInquiryListBean item = adapter.getData().get(position);
                switch (view.getId()) {
                    // Tapping the row's main area opens the inquiry sheet details.
                    case R.id.ll_Temp:
                        InquiryDetailsActivity.startWithSheetId(getActivity(), item.getInquirySheetId());
                        break;
                    case R.id.tvUpdateQuote:
                        // tvUpdateQuote passes update true and tvGoToQuote passes false; both go
                        // through the same checks in quote.
                        quote(item, true);
                        break;
                    case R.id.tvGoToQuote:
                        quote(item, false);
                        break;
                    case R.id.llBuyerMsg:
                        //状态 IsQuote 是否报价（0否 1是）
                        if (item.getIsQuote() == 0)
                            InquiryDetailsActivity.startWithSheetId(getActivity(), item.getInquirySheetId());
                        else
                            QuoteDetailsActivity.startWithInquiryId(getActivity(), item.getInquirySheetId());
                        break;
                    case R.id.tvContactBuyer://联系买家
                        // Opens a one-to-one chat addressed by the buyer's userCode.
                        IntentUtil.startP2PChat(getActivity(), item.getUserCode());
                        break;
                }
            }
        });
    }

    /**
     * An overdue sheet cannot be quoted, a purchased one (status 1) asks first, a cancelled one
     * (status 2) cannot be quoted; otherwise the quote screen opens.
     */
    private void quote(final MyInquiryListBean item, final boolean update) {
        // Overdue is checked first, so an overdue sheet is refused whatever its status.
        if (item.getIsOverdue() == 1) {
            ToastUtils.show("该询价单已过期！");
        } else if (item.getStatus() == 1) {
            // Only the confirm button opens the quote screen, passing update through unchanged;
            // cancel does nothing.
            EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), null, "买家已采购，是否仍要报价？", "继续报价", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                @Override
                public void doCancelAction() {

                }

                @Override
                public void doOkAction() {
                    QuoteActivity.startWithInquiry(getActivity(), item.getInquirySheetId(), update);
                }
            }).show();
        } else if (item.getStatus() == 2) {
            // A one-button notice with no listener, so nothing else runs after it.
            EasyAlertDialogHelper.showOneButtonDiolag(getActivity(), null, "买家已取消询价，不能报价了", getString(R.string.iknow), true, null);
        } else {
            QuoteActivity.startWithInquiry(getActivity(), item.getInquirySheetId(), update);
        }
    }

    private void loadData(final boolean fresh) {
        // The filters are read from MyInquiryActivity each time a request is built.
        HttpRequest.request(dataManager.inquiryListUrl, dataManager.buildQuoteListBody(tab, pageIndex, MyInquiryActivity.statusFilter, MyInquiryActivity.sourceFilter, ""), false, new JsonCallback<ResuleInquiryListBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException error) {
                // JsonCallback's own onError runs before the fragment's handling.
                super.onError(error);
                ToastUtils.show(error.getMessage());
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // A failed fresh load empties the list and shows the error view; a failed
                // load-more keeps the rows.
                if (fresh) {
                    adapter.setNewData(null);
                    showError();
                }
            }

            @Override
            public void onSuccess(ResuleInquiryListBean o) {
                onDataLoaded(fresh, o.getList());
            }
        });
    }

    private void onDataLoaded(boolean fresh, List<MyInquiryListBean> list) {
        // Drops the reply once the view bindings are cleared.
        if (swipeLayout == null) {
            return;
        }
        int size = list == null ? 0 : list.size();
        // Example: a fresh load sets pageIndex to 1, and each later reply, even an empty one, adds
        // one, so two load-mores give 3.
        pageIndex = fresh ? 1 : pageIndex + 1;
        if (fresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(list);
        } else if (size > 0) {
            adapter.addData(list);
        }

        // The load-more spinner stops after every reply, and an empty reply also marks no more
        // data so further pulls stop requesting.
        swipeLayout.finishLoadMore();
        if (size == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        // Decided on all rows held, so an empty further page keeps showing the earlier rows.
        if (adapter.getData().size() > 0)
            showContent();
        else
            showEmpty();
    }

}
