/*
 * Lets the user pick a category from a three-level tree and returns the chosen third-level
 * category to the caller. loadData fetches level 1. Tapping a level-1 row fetches its children
 * into the second list, and each level-2 result pre-selects its first row and at once fetches that
 * row's children into the third list, so levels 2 and 3 load in a chain. Each list keeps its
 * selected position in its own index field, which every reload resets to 0. Tapping a level-3 row
 * finishes the activity with that row's id and name.
 */
package com.syrelia.zjsmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.SelectCategory_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.SelectCategoryBean;

import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.SimpleCallback;

public class SelectCategoryActivity extends TopBarBaseActivity {

    @BindView(R.id.rcyCategoryOne)
    RecyclerView rcyCategoryOne;
    @BindView(R.id.rcyCategoryTwo)
    RecyclerView rcyCategoryTwo;
    @BindView(R.id.rcyCategoryThird)
    RecyclerView rcyCategoryThird;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    /**
     * One adapter per level. Each index below must stay a valid position in its adapter's data,
     * because the click handlers read the old index to clear that row's flag.
     */
    SelectCategory_Adapter firstAdapter, secondAdapter, thirdAdapter;
    int firstSelectedIndex, secondSelectedIndex, thirdSelectedIndex;

    private void initTopBarViews() {
        firstAdapter = new SelectCategory_Adapter();
        secondAdapter = new SelectCategory_Adapter();
        thirdAdapter = new SelectCategory_Adapter();
        rcyCategoryOne.setLayoutManager(new LinearLayoutManager(this));
        rcyCategoryTwo.setLayoutManager(new LinearLayoutManager(this));
        rcyCategoryThird.setLayoutManager(new LinearLayoutManager(this));
        rcyCategoryOne.setAdapter(firstAdapter);
        rcyCategoryTwo.setAdapter(secondAdapter);
        rcyCategoryThird.setAdapter(thirdAdapter);
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The second level is fetched again on every click, even one on the row that is
                // already selected.
                loadCategories(2, firstAdapter.getData().get(position).getId());
                // Only the two rows whose flag changes are redrawn. For example, moving from row 2
                // to row 5 marks 5, unmarks 2 and repaints just those two rows.
                if (firstSelectedIndex != position) {
                    firstAdapter.getData().get(position).setChoose(true);
                    firstAdapter.getData().get(firstSelectedIndex).setChoose(false);
                    firstAdapter.notifyItemChanged(firstSelectedIndex);
                    firstAdapter.notifyItemChanged(position);
                    firstSelectedIndex = position;
                }
            }
        });
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                loadCategories(3, secondAdapter.getData().get(position).getId());
                if (secondSelectedIndex != position) {
                    secondAdapter.getData().get(position).setChoose(true);
                    secondAdapter.getData().get(secondSelectedIndex).setChoose(false);
                    secondAdapter.notifyItemChanged(secondSelectedIndex);
                    secondAdapter.notifyItemChanged(position);
                    secondSelectedIndex = position;
                }
            }
        });
        thirdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (thirdSelectedIndex != position) {
                    thirdAdapter.getData().get(position).setChoose(true);
                    thirdAdapter.getData().get(thirdSelectedIndex).setChoose(false);
                    thirdAdapter.notifyItemChanged(thirdSelectedIndex);
                    thirdAdapter.notifyItemChanged(position);
                    thirdSelectedIndex = position;
                }
                // Runs even when the tapped row was already selected, so tapping the same row
                // again still returns it. The result code is 100, not RESULT_OK, so the caller
                // must check for 100; the extras are categoryId and categoryName.
                Intent intent = new Intent();
                intent.putExtra("categoryId", thirdAdapter.getData().get(thirdSelectedIndex).getId());
                intent.putExtra("categoryName", thirdAdapter.getData().get(thirdSelectedIndex).getName());
                setResult(100, intent);
                finish();
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("选择类目");
        initTopBarViews();
    }

    @Override
    public void loadData() {
        // Only the first level is fetched at start; levels 2 and 3 come after a row is clicked.
        loadCategories(1, null);
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    /**
     * level picks both the endpoint, through the presenter, and which list the response fills; any
     * value other than 1 or 2 is handled as level 3. id is null for the top level.
     */
    private void loadCategories(int level, Integer id) {
        HttpRequest.request(presenter.classificationUrlByLevel(level), presenter.idParams(id), new SimpleCallback<List<SelectCategoryBean>>() {
            @Override
            public void onSuccess(List<SelectCategoryBean> beanList) {
                if (level == 1) {
                    firstAdapter.setNewData(beanList);
                    // setNewData replaced the rows, so the old index no longer has meaning. The
                    // first row, if any, is pre-selected and the index reset to 0.
                    if (!firstAdapter.getData().isEmpty()) {
                        firstAdapter.getData().get(0).setChoose(true);
                        firstAdapter.notifyItemChanged(0);
                    }
                    firstSelectedIndex = 0;
                } else if (level == 2) {
                    // The second list and its divider become visible only once data for that level
                    // has arrived.
                    view1.setVisibility(View.VISIBLE);
                    rcyCategoryTwo.setVisibility(View.VISIBLE);
                    secondAdapter.setNewData(beanList);
                    if (!secondAdapter.getData().isEmpty()) {
                        secondAdapter.getData().get(0).setChoose(true);
                        secondAdapter.notifyItemChanged(0);
                        // Goes straight on to a level-3 fetch for the pre-selected row, so
                        // choosing a first-level category fills both lower lists.
                        loadCategories(3, secondAdapter.getData().get(0).getId());
                    } else {
                        // With no second-level rows the third list is emptied, so it cannot keep
                        // showing children of an earlier selection.
                        thirdAdapter.setNewData(null);
                    }
                    secondSelectedIndex = 0;
                } else {
                    // The third list and its divider are shown only once level-3 data arrives.
                    view2.setVisibility(View.VISIBLE);
                    rcyCategoryThird.setVisibility(View.VISIBLE);
                    thirdAdapter.setNewData(beanList);
                    if (!thirdAdapter.getData().isEmpty()) {
                        thirdAdapter.getData().get(0).setChoose(true);
                        thirdAdapter.notifyItemChanged(0);
                    }
                    thirdSelectedIndex = 0;
                }
            }

            // A failed request leaves all three lists and their selected indexes unchanged.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_selectcategory;
    }
}
