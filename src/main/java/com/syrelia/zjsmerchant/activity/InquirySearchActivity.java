/*
 * Searches the merchant's inquiry sheets by title and shows the results in a paged list with
 * pull-to-refresh. Each text change or search key starts a refresh through loadInquiries, which
 * sends the current text and pageIndex. showResult then replaces or appends rows and advances
 * pageIndex, and pull-up load-more requests the next page. requestSeq is shared by all of these
 * paths: a refresh takes a new sequence number, and any response carrying an older one is dropped.
 * Row buttons open detail, quote or chat screens depending on the row's overdue, status and quote
 * flags.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.MyInquiry_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.MyInquiryListBean;
import com.syrelia.zjsmerchant.model.ResuleInquiryListBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class InquirySearchActivity extends BaseActivity{

    /**
     * Extras key under which start() stores the status value.
     */
    private static String statusKey = "status";

    @BindView(R.id.rcy)
    RecyclerView rvNewsList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;

    MyInquiry_Adapter adapter;

    /**
     * Page sent with the next loadInquiries call. It is reset to 0 before each refresh and
     * incremented by showResult after every accepted response, whether or not that page had rows.
     */
    private int pageIndex = 0;

    /**
     * Generation counter for responses. A refresh increments it, a load-more reuses it, and
     * clearing the search text increments it without sending a request, so any response whose
     * captured number no longer matches is ignored.
     */
    private int requestSeq = 0;

    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.edittext_Search)
    ClearEditText edittextSearch;
    @BindView(R.id.ll_Search)
    LinearLayout llSearch;

    /**
     * Wires pull-to-refresh and load-more, creates the adapter and handles the row buttons.
     * initNetReceiver does nothing until this has run, because it returns early while adapter is
     * null.
     */
    private void setupListeners() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                initNetReceiver();
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more keeps the current sequence number, so a refresh started meanwhile
                // makes this response stale.
                loadInquiries(false);
            }
        });

        rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyInquiry_Adapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvNewsList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, final int position) {

                switch (view.getId()){
                    case R.id.ll_Temp:
                        InquiryDetailsActivity.startWithSheetId(InquirySearchActivity.this,InquirySearchActivity.this.adapter.getData().get(position).getInquirySheetId() );


                        break;
                    case R.id.tvUpdateQuote:
                        // Overdue rows stop here with a toast, before any status check.
                        if (adapter.getData().get(position).getIsOverdue() == 1) {
                            ToastUtils.show("该询价单已过期！");
                            return;
                        }

                        // Status 1 asks for confirmation before quoting, status 2 only shows an
                        // information dialog, and any other status opens the quote screen
                        // directly. The true flag passed to QuoteActivity is what sets this button
                        // apart from tvGoToQuote.
                        if (adapter.getData().get(position).getStatus() == 1) {
                            EasyAlertDialogHelper.createOkCancelDiolag(InquirySearchActivity.this, null, "买家已采购，是否仍要报价？", "继续报价", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                                @Override
                                public void doCancelAction() {

                                }

                                @Override
                                public void doOkAction() {
                                    QuoteActivity.startWithInquiry(InquirySearchActivity.this, adapter.getData().get(position).getInquirySheetId(), true);
                                }
                            }).show();

                        } else if (adapter.getData().get(position).getStatus() == 2) {

                            EasyAlertDialogHelper.showOneButtonDiolag(InquirySearchActivity.this, null, "买家已取消询价，不能报价了", getString(R.string.iknow), true, null);

                        } else {
                            QuoteActivity.startWithInquiry(InquirySearchActivity.this, adapter.getData().get(position).getInquirySheetId(), true);
                        }

                        break;
                    // Same overdue and status checks as tvUpdateQuote, but the quote screen is
                    // opened with false.
                    case R.id.tvGoToQuote:
                        if (adapter.getData().get(position).getIsOverdue() == 1) {
                            ToastUtils.show("该询价单已过期！");
                            return;
                        }

                        if (adapter.getData().get(position).getStatus() == 1) {
                            EasyAlertDialogHelper.createOkCancelDiolag(InquirySearchActivity.this, null, "买家已采购，是否仍要报价？", "继续报价", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                                @Override
                                public void doCancelAction() {

                                }

                                @Override
                                public void doOkAction() {
                                    QuoteActivity.startWithInquiry(InquirySearchActivity.this, adapter.getData().get(position).getInquirySheetId(), false);
                                }
                            }).show();

                        } else if (adapter.getData().get(position).getStatus() == 2) {

                            EasyAlertDialogHelper.showOneButtonDiolag(InquirySearchActivity.this, null, "买家已取消询价，不能报价了", getString(R.string.iknow), true, null);

                        } else {
                            QuoteActivity.startWithInquiry(InquirySearchActivity.this, adapter.getData().get(position).getInquirySheetId(), false);
                        }

                        break;

                    // Rows not yet quoted open the inquiry details, and quoted rows open the quote
                    // details for the same sheet id.
                    case R.id.llBuyerMsg:
                        //状态 IsQuote 是否报价（0否 1是）
                        if(adapter.getData().get(position).getIsQuote() == 0 ){
                            InquiryDetailsActivity.startWithSheetId(InquirySearchActivity.this,adapter.getData().get(position).getInquirySheetId() );
                        }else{
                            QuoteDetailsActivity.startWithInquiryId(InquirySearchActivity.this, adapter.getData().get(position).getInquirySheetId());
                        }
                        break;

                    case R.id.tvContactBuyer://联系买家
                        IntentUtil.startP2PChat(InquirySearchActivity.this, adapter.getData().get(position).getUserCode());

                        break;

                }

            }
        });

    }

    /**
     * Requests page pageIndex of the list, filtered by the current search text. The callbacks
     * compare the captured seq with requestSeq, so only the latest generation updates the screen.
     * Example: typing three characters starts refreshes numbered 1, 2 and 3, and only the response
     * for 3 is shown, even if the response for 1 arrives last.
     */
    private void loadInquiries(final boolean refresh) {
        final int seq = refresh ? ++requestSeq : requestSeq;
        //获取询价单列表
        HttpRequest.request(presenter.inquiryListUrl,
                presenter.buildQuoteListBody(null, pageIndex, "", "",edittextSearch.getText().toString()),
                false,
                new JsonCallback<ResuleInquiryListBean>(dialogProvider, false, true) {
                    @Override
                    public void onError(ApiException exception) {
                        // The base callback runs even for stale responses; only the screen updates
                        // below are skipped.
                        super.onError(exception);
                        if (seq != requestSeq) {
                            return;
                        }

                        ToastUtils.show(exception.getMessage());
                        // swipeLayout is null once the view bindings have been cleared.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }

                        // A failed refresh clears the list and shows the retry page. A failed
                        // load-more keeps the rows already on screen.
                        if (refresh) {
                            adapter.setNewData(null);
                            showPageRetry();
                        }
                    }

                    @Override
                    public void onSuccess(ResuleInquiryListBean data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        showResult(refresh, data.getList());
                    }
                });
    }

    /**
     * Restarts the search from page 0 through the same path as pull-to-refresh.
     */
    public void reload() {
        initNetReceiver();
    }

    @Override
    public View getContentView() {
        // Gives the base class the refresh layout as the content view.
        return swipeLayout;
    }

    @Override
    public void loadData() {
        // Starts on the empty page; nothing is fetched until the user types or searches.
        showPageEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_productlist;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {

        edittextSearch.setHint("输入询价单标题进行搜索");

        // Every edit already triggers a search, so the editor action below mostly repeats the
        // current query or shows the empty-input hint.
        edittextSearch.addTextChangedListener(new SearchTextWatcher());//设置监听
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {   // 搜索框
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 0 also covers the Enter key. A search only starts when a KeyEvent is
                // present or the search action is sent, and the text is non-empty.
                if (actionId == 0 || actionId == EditorInfo.IME_ACTION_SEARCH) {  //判断是否是“SEARCH”键
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Returning true consumes the action. With empty text the hint and toast
                        // are shown, and returning false lets the action continue.
                        if (!TextUtils.isEmpty(edittextSearch.getText().toString())) {
                            edittextSearch.clearFocus();

                            hideKeyboard();
                            pageIndex = 0;
                            loadInquiries(true);
                            return true;
                        } else {
                            edittextSearch.showEmptyHint();
                            hideKeyboard();
                            ToastUtils.show(getResources().getString(R.string.inputSearchContent));
                            return false;
                        }
                    }
                }
                return false;
            }
        });
        // Called last, after the search box is configured; the adapter exists only from this point
        // on.
        setupListeners();
    }

    /**
     * Applies an accepted response: a refresh replaces the rows, a load-more appends only
     * non-empty pages, and the page state shown follows the adapter's total row count. Example: a
     * load-more that returns 0 rows while 20 are shown marks no more data but keeps the content
     * page. A refresh that returns 0 rows shows the empty page.
     */
    private void showResult(boolean refresh, List<MyInquiryListBean> data) {
        // Once the bindings are cleared, nothing is updated, including pageIndex.
        if (swipeLayout == null) {
            return;
        }

        // A null list counts as an empty page.
        int size = data == null ? 0 : data.size();
        // Advances even on an empty page, so the next load-more asks for the following index.
        pageIndex++;
        if (refresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(data);
        } else if (size > 0) {
            adapter.addData(data);
        }

        // Called on both paths, so the load-more indicator is also released after a refresh.
        swipeLayout.finishLoadMore();

        // An empty page calls finishLoadMoreWithNoMoreData() whether this was a refresh or a
        // load-more.
        if (size == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        if (adapter.getData().size() > 0) {
            showPageContent();
        } else {
            showPageEmpty();
        }

    }

    /**
     * Starts a fresh search from page 0 on each change to the search text.
     */
    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(edittextSearch.getText().toString())) {
                // Clearing the box makes any request still in flight stale, so a late response
                // cannot refill the list behind the empty page.
                requestSeq++;
                showPageEmpty();
            } else {
                pageIndex = 0;
                loadInquiries(true);
            }
        }

    }

    @OnClick(R.id.left_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
        }
    }

    /**
     * Refresh entry point for pull-to-refresh and reload. It does nothing before setupListeners
     * has created the adapter, and it prints rather than propagates exceptions thrown while
     * starting the request.
     */
    public void initNetReceiver() {
        if (adapter == null) {
            return;
        }
        try {
            pageIndex = 0;
            loadInquiries(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Launches this screen with status placed in the extras under statusKey.
     */
    public static void start(Activity activity, int status) {
        Bundle extras = new Bundle();
        extras.putInt(statusKey, status);
        IntentUtil.startActivityWithExtras(activity, InquirySearchActivity.class, extras);
    }


}
