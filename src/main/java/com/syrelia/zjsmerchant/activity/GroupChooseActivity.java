/*
 * Lists the shop's product groups as flat two-level rows and returns the tapped group to the
 * caller. On each resume it fetches the group tree and turns every top-level group into a header
 * row followed by its child rows. It then gives the adapter that list. A tap on a row, or on a
 * child view inside it, puts that row's id and name into a result with code 100 and closes the
 * screen. The right top-bar action opens the group editor, and the list is fetched again when this
 * screen resumes.
 */
package com.syrelia.zjsmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.GroupManager_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.GroupManagerBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.SimpleCallback;

public class GroupChooseActivity extends TopBarBaseActivity {
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    GroupManager_Adapter adapter;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.llPlaceholder)
    LinearLayout llPlaceholder;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    List<GroupManagerBean> groupList;

    boolean selectionMade=false;

    /**
     * 获取数据
     */
    private void initTopBarViews() {
        HttpRequest.request(presenter.productGroupListUrl, presenter.shopParams(), false, new SimpleCallback<List<GroupManagerBean>>() {
            @Override
            public void onSuccess(List<GroupManagerBean> result) {
                groupList = new ArrayList<>();
                // Example: group A with children a1 and a2, then group B with none, become rows A,
                // a1, a2, B; an empty result gives an empty list.
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        // The header keeps only the group's name and id. Its children follow it
                        // directly, so row order alone shows which header owns each child.
                        groupList.add(new GroupManagerBean(true, result.get(i).getName(), false, result.get(i).getId()));
                        for (int j = 0; j < result.get(i).getChildList().size(); j++) {
                            groupList.add(new GroupManagerBean(result.get(i).getChildList().get(j)));
                        }
                    }
                }

                // setNewData replaces all of the adapter's rows, so the repeated fetch from
                // onResume does not duplicate entries.
                adapter.setNewData(groupList);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void setupRecyclerView() {//普通适配器
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts from whatever groupList holds here; rows arrive later through
        // setNewData.
        adapter = new GroupManager_Adapter(groupList, false);
        rcy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Header rows carry id and name on the bean itself, while child rows keep them in
                // the wrapped t object.
                if (((GroupManagerBean) GroupChooseActivity.this.adapter.getData().get(position)).isHeader) {
                    intent.putExtra("groupId", ((GroupManagerBean) GroupChooseActivity.this.adapter.getData().get(position)).getId());
                    intent.putExtra("groupName", ((GroupManagerBean) GroupChooseActivity.this.adapter.getData().get(position)).getName());
                } else {
                    intent.putExtra("groupId", ((GroupManagerBean) GroupChooseActivity.this.adapter.getData().get(position)).t.getId());
                    intent.putExtra("groupName", ((GroupManagerBean) GroupChooseActivity.this.adapter.getData().get(position)).t.getName());
                }
                // The caller receives result code 100 with extras groupId and groupName, and one
                // tap completes the selection.
                setResult(100, intent);
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                if (((GroupManagerBean) GroupChooseActivity.this.adapter.getData().get(position)).isHeader) {
                    intent.putExtra("groupId", ((GroupManagerBean) GroupChooseActivity.this.adapter.getData().get(position)).getId());
                    intent.putExtra("groupName", ((GroupManagerBean) GroupChooseActivity.this.adapter.getData().get(position)).getName());
                } else {
                    intent.putExtra("groupId", ((GroupManagerBean) GroupChooseActivity.this.adapter.getData().get(position)).t.getId());
                    intent.putExtra("groupName", ((GroupManagerBean) GroupChooseActivity.this.adapter.getData().get(position)).t.getName());
                }
                setResult(100, intent);
                finish();
            }
        });
    }

    @Override
    protected void onLeftLayoutClick() {
        // Back finishes without setResult, so the caller gets no group extras.
        hideKeyboard();
        finish();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();

        // Opens the editor without asking for a result; any changes show up here because onResume
        // reloads the list.
        IntentUtil.startActivity(this, GroupManagementAddActivity.class);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("选择分组");
        setRightText("新建");
        llBottom.setVisibility(View.GONE);
        llPlaceholder.setVisibility(View.GONE);
        setupRecyclerView();
    }

    @Override
    public void loadData() {
        initTopBarViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list in step with edits made on other screens.
        loadData();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_groupmanager;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }
}
