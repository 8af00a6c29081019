/*
 * Searches products by name and optional group in pages, and lets the user pick one row or several
 * rows to hand back to the calling screen. Typing, the search key, pull-to-refresh and a group
 * choice each restart at page 0 through loadProducts(true), while pull-up asks for the next page.
 * searchSeq and pageIndex are the shared state that keeps late replies from older searches out of
 * the list. In multiple-selection mode a child click on a row opens a picker whose listener
 * classes write the entered values onto the row and into selectedList, and the submit button
 * returns every selected row.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.ProductListForOrder_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.MaterialOrderBean;
import com.syrelia.zjsmerchant.model.ResuleProductListForOrderBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.OptionsPickerBuilder;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.OnOptionsSelectListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.OptionsPickerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ApiException;

/****
 * 商品搜索
 */
public class ChooseRelateProductSearchActivity extends BaseActivity {
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.ll_Search)
    LinearLayout llSearch;
    @BindView(R.id.edittext_Search)
    ClearEditText edittextSearch;
    @BindView(R.id.rcy)
    RecyclerView rvNewsList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    /**
     * Created in setupListeners; while it is still null, initNetReceiver does nothing.
     */
    ProductListForOrder_Adapter adapter;
    private static String statusKey = "status";
    /**
     * Index of the next page to request. It is reset to 0 before every refresh, and updateList
     * moves it past the page the latest request's reply answered.
     */
    private int pageIndex = 0;
    /**
     * Generation counter for searches: each refresh, and clearing the search text, bumps it, and a
     * reply whose captured value no longer matches is dropped.
     */
    private int searchSeq = 0;
    private static final int REQUEST_CODE_CHOOSE_GROUP = 3;//商品分组
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.llChooseGroup)
    LinearLayout llChooseGroup;
    /**
     * Sent with every search; stays -1 until GroupChooseActivity returns a group.
     */
    Integer groupId = -1;//分组id
    boolean multipleSelection;//是否多选
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Rows the user has confirmed; only set in multiple-selection mode, from the caller's dataList
     * extra or as a new empty list.
     */
    List<MaterialOrderBean> selectedList;
    /**
     * Inputs of the picker currently open; the picker listeners assign them in customLayout, and
     * the confirm listeners and TaxTextWatcher read them.
     */
    EditText quantityInput,//数量
            differenceInput,//差异数量
            unitPriceInput,//单价
            taxRateInput;//税率
    TextView taxView;//税额

    TextView totalView;//商品金额
    /**
     * The picker currently shown; showItemPicker replaces it and the cancel and confirm listeners
     * dismiss it.
     */
    OptionsPickerView pickerView;

    /****
     * 改变提交按钮状态
     */
    final void updateSubmitButton() {
        // Needs selectedList to be non-null, which initData2 only ensures in multiple-selection
        // mode. With nothing selected the button is dimmed and not clickable; with 3 rows it reads
        // 完成(3).
        if (selectedList.size() == 0) {
            btnSubmit.setClickable(false);
            btnSubmit.setAlpha(0.5f);
            btnSubmit.setText("完成");
        } else {
            btnSubmit.setClickable(true);
            btnSubmit.setAlpha(1);
            btnSubmit.setText("完成(" + selectedList.size() + ")");
        }
    }

    /**
     * Must run after initData2 has read multipleSelection, since the adapter is built with that
     * flag; it also creates the adapter that initNetReceiver waits for.
     */
    private void setupListeners() {
        //下拉刷新
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts the search from page 0.
                initNetReceiver();
            }
        });

        //上拉加载
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up requests pageIndex without resetting it and under the current searchSeq,
                // so if a refresh starts meanwhile, this reply is ignored.
                loadProducts(false);
            }
        });

        rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductListForOrder_Adapter(multipleSelection);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        //设置适配器
        rvNewsList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In single-selection mode a tap returns the tapped row under data with result 200
                // and closes; in multiple-selection mode taps on the row body do nothing and
                // selection goes through child clicks.
                if (!multipleSelection) {
                    //单选
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", ChooseRelateProductSearchActivity.this.adapter.getData().get(position));
                    intent.putExtras(bundle);
                    setResult(200, intent);
                    finish();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click toggles: a selected row is cleared of its entered values and
                // removed from selectedList, and an unselected one opens the picker.
                if (ChooseRelateProductSearchActivity.this.adapter.getItem(position).isMultipleSelection()) {
                    //已经选中 取消选中
                    ChooseRelateProductSearchActivity.this.adapter.getItem(position).setQuantity("");//数量
                    ChooseRelateProductSearchActivity.this.adapter.getItem(position).setUnitPrice(0.0);//单价
                    ChooseRelateProductSearchActivity.this.adapter.getItem(position).setTaxRate("");//税率
                    ChooseRelateProductSearchActivity.this.adapter.getItem(position).setTaxes("");//税额
                    ChooseRelateProductSearchActivity.this.adapter.getItem(position).setMultipleSelection(false);
                    ChooseRelateProductSearchActivity.this.adapter.notifyItemChanged(position);
                    // remove finds the entry with equals, matching the row object that the confirm
                    // listener or the reply merge put in the list.
                    selectedList.remove(ChooseRelateProductSearchActivity.this.adapter.getItem(position));
                    updateSubmitButton();
                } else {
                    //未选中
                    showItemPicker(position, getIntent().getBooleanExtra("isAdjustmentSheet", false));//显示选择弹窗
                }
            }
        });
    }

    /**
     * A refresh bumps searchSeq; seq and page are captured so the callbacks can tell whether their
     * request is still the latest. Example: after a refresh under searchSeq 4 from page 0, the
     * reply sets pageIndex to 0 and updateList moves it to 1, so a pull-up then asks for page 1.
     */
    private void loadProducts(final boolean refresh) {
        if (refresh) {
            searchSeq++;
        }
        final int seq = searchSeq;
        final int page = pageIndex;
        HttpRequest.request(presenter.listForOrderUrl, presenter.buildGroupSearchBody(groupId, edittextSearch.getText().toString(), pageIndex), false, new JsonCallback<ResuleProductListForOrderBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A reply from a superseded search is ignored once the base class has handled it.
                if (seq != searchSeq) {
                    return;
                }
                ToastUtils.show(e.getMessage());
                if (null != swipeLayout) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                // A failed refresh empties the list and shows the retry page; a failed load-more
                // keeps the rows already loaded.
                if (refresh) {
                    adapter.setNewData(null);
                    showPageRetry();
                }
            }

            @Override
            public void onSuccess(ResuleProductListForOrderBean resuleVisitRecord) {
                if (seq != searchSeq) {
                    return;
                }
                // Restores the page this request asked for before updateList advances it, so
                // pageIndex follows the reply being shown.
                pageIndex = page;
                // Already selected rows are swapped into the reply in place of equal rows, found
                // with indexOf, and flagged. Their entered values and checked state then survive
                // new searches, and selectedList and the adapter share the same objects.
                if (selectedList != null && selectedList.size() > 0) {
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (resuleVisitRecord.getList().indexOf(selectedList.get(i)) > -1) {
                            selectedList.get(i).setMultipleSelection(true);
                            resuleVisitRecord.getList().set(resuleVisitRecord.getList().indexOf(selectedList.get(i)), selectedList.get(i));
                        }
                    }
                }

                updateList(refresh, resuleVisitRecord.getList());
            }
        });
    }

    public void refreshList() {
        initNetReceiver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_productlist;
    }

    @Override
    public View getContentView() {
        return swipeLayout;
    }

    @Override
    public void loadData() {
        initNetReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_GROUP:
                if (resultCode == 100) {
                    // A returned group replaces groupId and the label and restarts the search; any
                    // other result code leaves the filter as it was.
                    groupId = data.getIntExtra("groupId", -1);
                    tvGroupName.setText(data.getStringExtra("groupName"));
                    initNetReceiver();
                }
                break;
        }
    }

    @OnClick({R.id.llChooseGroup, R.id.left_layout, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChooseGroup:
                IntentUtil.startActivityForResult(ChooseRelateProductSearchActivity.this, GroupChooseActivity.class, REQUEST_CODE_CHOOSE_GROUP);
                break;
            case R.id.left_layout:
                finish();
                break;
            case R.id.btnSubmit:
                //提交
                List<MaterialOrderBean> resultList = new ArrayList<>();
                // Collects every selected item from selectedList, including items not in the
                // currently loaded rows.
                resultList.addAll(selectedList);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("dataList", (ArrayList<? extends Parcelable>) resultList);
                intent.putExtras(bundle);
                setResult(200, intent);
                finish();
                break;
        }
    }

    /**
     * Shared restart for pull-down, loadData, refreshList and a group change: it resets pageIndex
     * to 0 and runs a refresh request. It does nothing until setupListeners has created the
     * adapter, and any exception thrown while starting the request is only printed.
     */
    public void initNetReceiver() {
        if (adapter == null) {
            return;
        }
        try {
            pageIndex = 0;
            loadProducts(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****
     * 入口
     *
     * @param activity
     * @param multipleSelection 是否多选
     */
    public static void start(Activity activity, boolean multipleSelection, int requestCode) {
        // Opens the search with no preselected rows; isAdjustmentSheet is absent, which the
        // activity reads as false.
        Bundle extras = new Bundle();
        extras.putBoolean("multipleSelection", multipleSelection);
        IntentUtil.startActivityForResultWithExtras(activity, ChooseRelateProductSearchActivity.class, extras, requestCode);
    }

    /*****
     * @param activity
     * @param multipleSelection        是否多选
     * @param dataList                 已选列表
     * @param requestCode
     * @param isAdjustmentSheet        是否调整单
     */
    public static void startWithData(Activity activity, boolean multipleSelection, List<MaterialOrderBean> dataList, boolean isAdjustmentSheet, int requestCode) {
        Bundle extras = new Bundle();
        extras.putBoolean("multipleSelection", multipleSelection);
        extras.putBoolean("isAdjustmentSheet", isAdjustmentSheet);
        // dataList becomes the initial selectedList in multiple-selection mode; the cast expects
        // the caller to pass an ArrayList.
        extras.putParcelableArrayList("dataList", (ArrayList<? extends Parcelable>) dataList);
        IntentUtil.startActivityForResultWithExtras(activity, ChooseRelateProductSearchActivity.class, extras, requestCode);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        edittextSearch.setHint("输入商品名称");

        // multipleSelection must be read before setupListeners, which builds the adapter with it.
        multipleSelection = getIntent().getBooleanExtra("multipleSelection", false);
        llBottom.setVisibility(multipleSelection ? View.VISIBLE : View.GONE);
        if (multipleSelection) {
            // Preselected rows come from the caller's extras; a missing extra gives an empty list,
            // so the count and adds work from the start.
            selectedList = getIntent().getParcelableArrayListExtra("dataList");
            if (selectedList == null) {
                selectedList = new ArrayList<>();
            }
        }

        llChooseGroup.setVisibility(View.VISIBLE);
        edittextSearch.addTextChangedListener(new SearchTextWatcher());
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts on the search action, or on the other action when a KeyEvent comes with it.
                // Anything else falls through to return false.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // 如果输入不为空
                        if (!TextUtils.isEmpty(edittextSearch.getText().toString())) {
                            edittextSearch.clearFocus();
                            hideKeyboard();
                            pageIndex = 0;
                            loadProducts(true);
                            return true;
                        } else {
                            // An empty query shows the empty hint and a prompt, then falls through
                            // to return false, leaving the current list as it is.
                            edittextSearch.showEmptyHint();
                            hideKeyboard();
                            ToastUtils.show(getResources().getString(R.string.inputSearchContent));
                        }
                    }
                }
                return false;
            }
        });

        // Runs last, after multipleSelection and selectedList are set.
        setupListeners();
    }

    /****
     * 刷新列表
     *
     * @param refresh
     * @param dataList
     */
    private void updateList(boolean refresh, List<MaterialOrderBean> dataList) {
        // Returns early when swipeLayout is null, so pageIndex stays where onSuccess left it.
        if (swipeLayout == null) {
            return;
        }
        int curCount = (dataList == null) ? 0 : dataList.size();

        // pageIndex advances even for an empty page, so a further pull-up asks past it.
        pageIndex++;

        if (refresh) {
            swipeLayout.finishRefresh();
            adapter.setNewData(dataList);
        } else {
            // On load-more an empty page adds nothing, while a refresh always replaces the list,
            // with an empty one if the reply had no rows.
            if (curCount > 0) {
                adapter.addData(dataList);
            }
        }

        swipeLayout.finishLoadMore();

        // Zero rows ends paging and the footer switches to no more data. Example: pages 0 and 1
        // are full and page 2 is empty, so after the third reply pageIndex is 3 and load-more
        // stops.
        if (curCount == 0) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }

        // Content or the empty page is chosen by the rows the adapter now holds, not by this
        // reply, so an empty load-more after earlier pages keeps the content shown.
        if (adapter.getData().size() > 0) {
            showPageContent();
        } else {
            showPageEmpty();
        }
    }

    /**************
     * 选择商品数量，单价
     *
     * @param position：列表中位置
     * @param isAdjustmentSheet
     *************/
    private void showItemPicker(final int position, boolean isAdjustmentSheet) {
        // Both variants use the same layout; the CustomListener decides which part is shown and
        // what confirm saves. Taps outside can't close it, and it is attached to rlMain.
        if (isAdjustmentSheet) {
            pickerView = new OptionsPickerBuilder(ChooseRelateProductSearchActivity.this, new OnOptionsSelectListener() {
                // Left empty: the finish and cancel buttons wired in customLayout handle the
                // outcome.
                @Override
                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_options_productmessage, new AdjustmentPickerListener(this, position))
                    .setOutSideCancelable(false)
                    .setDecorView(rlMain)
                    .build();
        } else {
            pickerView = new OptionsPickerBuilder(ChooseRelateProductSearchActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_options_productmessage, new ProductPickerListener(this, position))
                    .setOutSideCancelable(false)
                    .setDecorView(rlMain)
                    .build();
        }

        pickerView.show();
    }

    // 监听搜索框
    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change that leaves text restarts at page 0; clearing the text bumps searchSeq
            // so pending replies are dropped, then shows the empty page.
            if (!TextUtils.isEmpty(edittextSearch.getText().toString())) {
                pageIndex = 0;
                loadProducts(true);
            } else {
                searchSeq++;
                showPageEmpty();
            }
        }
    }

    /**
     * Shared by the quantity, unit price and tax rate inputs of the product picker; on any edit it
     * caps the rate and recomputes total and tax from the host's fields.
     */
    public class TaxTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //税率不能超过100
            if (AppUtils.isGreaterThan(taxRateInput.getText().toString(), "100")) {
                // Over 100 the last character of the edited text is dropped and written back to
                // the rate field with the cursor at its end; e.g. typing 0 after 100 gives 1000,
                // which is cut back to 100.
                int length = s.length();
                s.delete(length - 1, length);
                ToastUtils.show("税率不能超过100%");
                taxRateInput.setText(s);
                taxRateInput.setSelection(s.length());
            } else {
                // A missing quantity or price blanks both total and tax.
                if (TextUtils.isEmpty(quantityInput.getText().toString()) || TextUtils.isEmpty(unitPriceInput.getText().toString())) {
                    totalView.setText("");//商品金额
                    taxView.setText("");//税额
                } else {//商品金额
                    // Example: quantity 2, unit price 10.5 and rate 13 give total 21 and tax 21 ×
                    // 13 × 0.01 = 2.73; an empty rate leaves tax blank while the total is still
                    // shown.
                    totalView.setText(AppUtils.multiplyDecimal(quantityInput.getText().toString(), unitPriceInput.getText().toString()));
                    //计算:商品金额*税率*0.01
                    taxView.setText(TextUtils.isEmpty(taxRateInput.getText().toString()) ? "" : AppUtils.multiplyDecimal(AppUtils.multiplyDecimal(totalView.getText().toString(), taxRateInput.getText().toString()), "0.01"));//税额
                }
            }
        }
    }
}
