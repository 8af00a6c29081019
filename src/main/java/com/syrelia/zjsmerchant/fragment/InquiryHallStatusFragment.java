/*
 * Shows one paged list of inquiry sheets for a type id taken from the fragment's arguments, inside
 * a pull-to-refresh layout. Each page request is also filtered by values read from static fields
 * on InquiryHallActivity. attachToContent reads the type id and builds the list; after that,
 * resetState starts a first-page request. onResume, pull-to-refresh, registerNetworkReceiver and
 * the base class's loadData all lead there, while pull-up asks for the next page. Responses go
 * through onDataLoaded or the error callback, which share pageIndex and the adapter. Row buttons
 * open inquiry details or a quote screen, and the adapter's timers are cancelled when the view is
 * destroyed.
 */
package com.syrelia.zjsmerchant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.InquiryDetailsActivity;
import com.syrelia.zjsmerchant.activity.InquiryHallActivity;
import com.syrelia.zjsmerchant.activity.QuoteActivity;
import com.syrelia.zjsmerchant.activity.QuoteDetailsActivity;
import com.syrelia.zjsmerchant.adapter.InquiryHall_Adapter;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.model.MyInquiryListBean;
import com.syrelia.zjsmerchant.model.ResuleInquiryListBean;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.List;

import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.LogUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ApiException;

public class InquiryHallStatusFragment extends BaseLazyFragment {


    @BindView(R.id.rvNewsList)
    RecyclerView rvNewsList;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    LinearLayoutManager layoutManager;
    /**
     * Page to request next: 0 before a first-page load, 1 after a successful one, and one higher
     * after each successful load-more, including an empty one.
     */
    private int pageIndex = 0;
    Bundle arguments;
    private int typeId;

    /**
     * Null until initView runs; resetState returns early while it is null.
     */
    InquiryHall_Adapter adapter;

    /**
     * Bundle key written by newInstance and read back in attachToContent.
     */
    public static final String KEY_TYPE_ID = "typeid";
    boolean userVisible = false;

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

        // getInt yields 0 when the key is absent.
        typeId = getArguments().getInt(KEY_TYPE_ID);

        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static InquiryHallStatusFragment newInstance(int type) {
        Bundle args = new Bundle();
        InquiryHallStatusFragment fragment = new InquiryHallStatusFragment();
        args.putInt(KEY_TYPE_ID, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // If initView never ran, adapter is null; the resulting exception is caught and
            // printed, so it does not escape onDestroyView.
            adapter.cancelAllTimers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log((Object) "inquiry");
        // Every resume reloads the first page, so the static filters read in loadData are picked
        // up again each time.
        resetState();

    }

    public void resetState() {

        if (adapter == null)
            return;
        try {
            // pageIndex is reset before the request because loadData puts it into the request
            // body.
            pageIndex = 0;
            loadData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void registerNetworkReceiver() {
        // Reloads at once, whether or not the fragment is visible at the time.
        resetState();
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        userVisible = isVisible;
    }

    private void initView() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetState();
            }
        });

        // Pull-up continues from the current pageIndex, while pull-down restarts from page 0
        // through resetState.
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewsList.setLayoutManager(layoutManager);
        adapter = new InquiryHall_Adapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvNewsList.setAdapter(adapter);

        // Child clicks index the adapter's list by position: ll_Temp opens the inquiry details,
        // tvQuote opens a quote screen, and any other child id is ignored; both screens receive
        // the row's inquirySheetId.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_Temp:
                        InquiryDetailsActivity.startWithSheetId(getActivity(), InquiryHallStatusFragment.this.adapter.getData().get(position).getInquirySheetId());
                        break;
                    case R.id.tvQuote:
                        // A non-zero isQuote, such as 1, opens the quote details; 0 opens
                        // QuoteActivity with false as its last argument.
                        if (InquiryHallStatusFragment.this.adapter.getData().get(position).getIsQuote() != 0)
                            QuoteDetailsActivity.startWithInquiryId(getActivity(), InquiryHallStatusFragment.this.adapter.getData().get(position).getInquirySheetId());
                        else
                            QuoteActivity.startWithInquiry(getActivity(), InquiryHallStatusFragment.this.adapter.getData().get(position).getInquirySheetId(), false);
                        break;

                }
            }
        });


    }

    private void loadData(boolean fresh) {
        // The body combines typeId and pageIndex with InquiryHallActivity's static
        // authenticateFilter and cityFilter, so those shared values must be set before a load for
        // it to use them.
        HttpRequest.request(dataManager.inquiryListByHallUrl, dataManager.buildCityListBody(typeId, pageIndex, InquiryHallActivity.authenticateFilter, InquiryHallActivity.cityFilter, null), false, new JsonCallback<ResuleInquiryListBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException error) {
                // JsonCallback's own error handling runs first, then the message is shown and the
                // indicators are reset.
                super.onError(error);
                ToastUtils.show(error.getMessage());
                // Both indicators are ended because one callback serves refresh and load-more;
                // swipeLayout is null after the binding is unbound.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // Only a failed first-page load clears the rows and shows the error view; a failed
                // load-more keeps them and leaves pageIndex, so the same page is asked for again.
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
        // A response that arrives after unbind finds swipeLayout null and is ignored.
        if (swipeLayout == null) {
            return;
        }
        int size = list == null ? 0 : list.size();
        // Example: a first page of 20 rows sets pageIndex to 1; a pull-up then requests page 1 and
        // moves it to 2, even if that page comes back empty.
        pageIndex = fresh ? 1 : pageIndex + 1;
        if (fresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }

        // Runs on both paths, so a fresh load also ends any pull-up still in progress.
        swipeLayout.finishLoadMore();
        // Any empty page, first or later, puts the footer into its no-more-data state.
        if (size == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        // The choice uses the adapter's whole list, so an empty later page after earlier rows
        // keeps the content view.
        if (adapter.getData().size() > 0)
            showContent();
        else
            showEmpty();

    }

}
