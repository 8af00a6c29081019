/*
 * Lets the merchant edit the shop's two-level product groups and save them all in one request. The
 * groups are fetched and turned into header rows followed by child rows. The user can add rows,
 * focus a row to rename it, and delete rows. The save button rebuilds the nested structure from
 * row order and posts it. Rows without an id are dropped locally, while rows with an id are
 * deleted on the server after confirmation. Any edit sets hasUnsavedChanges and only a successful
 * save clears it, and back asks for confirmation while it is set.
 */
package com.syrelia.zjsmerchant.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.adapter.GroupManager_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.GroupManagerBean;
import com.syrelia.zjsmerchant.model.GroupManagerTwoBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.SimpleCallback;

public class GroupManagementAddActivity extends TopBarBaseActivity {
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    GroupManager_Adapter adapter;

    List<GroupManagerBean> groupList;

    /**
     * 默认有数据修改，如果是通过"返回键"退出的，则弹出提示框，是否确定退出，不保存
     */
    boolean hasUnsavedChanges=true;

    /**
     * 获取数据
     */
    private void initTopBarViews() {
        HttpRequest.request(presenter.productGroupListUrl, presenter.shopParams(), false, new SimpleCallback<List<GroupManagerBean>>() {
            @Override
            public void onSuccess(List<GroupManagerBean> result) {
                groupList = new ArrayList<>();
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        groupList.add(new GroupManagerBean(true, result.get(i).getName(), false, result.get(i).getId()));
                        for (int j = 0; j < result.get(i).getChildList().size(); j++) {
                            groupList.add(new GroupManagerBean(result.get(i).getChildList().get(j)));
                        }
                    }
                }

                adapter.setNewData(groupList);
                // The field is null if unbind ran before the response arrived.
                if (btnSubmit != null) {
                    btnSubmit.setEnabled(true);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show("获取分组失败");
                // Saving stays off while the latest fetch has failed and turns back on after the
                // next success.
                if (btnSubmit != null) {
                    btnSubmit.setEnabled(false);
                }
            }
        });
    }

    private void setupRecyclerView() {//普通适配器
        rcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupManager_Adapter(groupList, true);
        rcy.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Every child-view tap marks the list as changed, including taps that only focus a
                // row.
                hasUnsavedChanges=true;
                switch (view.getId()) {
                    case R.id.iftAddTwo://添加二级分类
                        // The blank child goes directly under the tapped header, ahead of its
                        // existing children: rows A, a1 become A, blank, a1.
                        GroupManagementAddActivity.this.adapter.addData(position + 1, new GroupManagerBean(new GroupManagerTwoBean("")));
                        break;
                    case R.id.iftOneEdit://修改一级分类名称
                        GroupManagementAddActivity.this.adapter.focusItem(position);
                        break;
                    case R.id.iftOneDelete://删除一级分类以及所有二级分类
                        // A non-null id means the group exists on the server, so deletion needs
                        // confirmation and a server call. A null id marks a row added since the
                        // last fetch, and that row is just dropped.
                        if (((GroupManagerBean) GroupManagementAddActivity.this.adapter.getData().get(position)).getId() != null) {
                            EasyAlertDialogHelper.createOkCancelDiolag(GroupManagementAddActivity.this, null, "确认删除该分组？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                @Override
                                public void doOkAction() {
                                    // deleteGroup removes rows by this captured index when the
                                    // reply arrives, not by id.
                                    deleteGroup(((GroupManagerBean) GroupManagementAddActivity.this.adapter.getData().get(position)).getId(), position);
                                }

                                @Override
                                public void doCancelAction() {

                                }
                            }).show();
                        } else {
                            // Each removal at the same index pulls the next row into place, and
                            // i-- cancels the loop's i++ so i stays at position. Example: rows A,
                            // a1, a2, B with A at 0 become a1, a2, B, then a2, B, then B, and the
                            // header B stops the loop. The return leaves the listener, which skips
                            // only the break.
                            GroupManagementAddActivity.this.adapter.remove(position);
                            for (int i = position; i < GroupManagementAddActivity.this.adapter.getData().size(); i++) {
                                if (((GroupManagerBean) GroupManagementAddActivity.this.adapter.getData().get(i)).isHeader) {
                                    return;
                                }
                                GroupManagementAddActivity.this.adapter.remove(position);
                                i--;
                            }
                        }
                        break;
                    case R.id.iftTwoEdit://修改二级分类名称
                        GroupManagementAddActivity.this.adapter.focusItem(position);
                        break;
                    case R.id.iftTwoDelete://删除二级分类
                        if (((GroupManagerBean) GroupManagementAddActivity.this.adapter.getData().get(position)).getId() != null) {
                            EasyAlertDialogHelper.createOkCancelDiolag(GroupManagementAddActivity.this, null, "确认删除该分组？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                @Override
                                public void doOkAction() {
                                    // A child has no following rows to clear, so deleteGroup
                                    // removes only this row.
                                    deleteGroup(((GroupManagerBean) GroupManagementAddActivity.this.adapter.getData().get(position)).getId(), position);
                                }

                                @Override
                                public void doCancelAction() {

                                }
                            }).show();
                        } else {
                            GroupManagementAddActivity.this.adapter.remove(position);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onLeftLayoutClick() {
        hideKeyboard();
        // The flag starts true, so back asks for confirmation unless a save has just cleared it. A
        // server delete leaves it as it is, as other edits may still be unsaved.
        if (!hasUnsavedChanges) {
            finish();
        } else {
            // Confirming leaves without saving; cancelling keeps the screen and its edits.
            EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确定退出分组管理？", true, new EasyAlertDialogHelper.OnDialogActionListener() {

                @Override
                public void doOkAction() {
                    finish();
                }

                @Override
                public void doCancelAction() {

                }
            }).show();
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        hasUnsavedChanges=true;
        // The new header is appended at the end with an empty name and a null id, so deleting it
        // stays local until it is saved.
        adapter.addData(new GroupManagerBean(true, "", true, null));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("分组管理");
        setRightText("添加");
        setupRecyclerView();
    }

    @Override
    public void loadData() {
        initTopBarViews();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {//保存数据
        List<GroupManagerBean> saveList = new ArrayList<>();
        // Rows are walked in display order. A header starts a new group, and each later child
        // joins the most recent header.
        for (int i = 0; i < adapter.getData().size(); i++) {
            // An empty header or child name stops the save with a toast before anything is sent.
            if (adapter.getData().get(i).isHeader && TextUtils.isEmpty(adapter.getData().get(i).getName())) {
                ToastUtils.show("一级分类名称不能为空");
                return;
            }
            if (!adapter.getData().get(i).isHeader && TextUtils.isEmpty(adapter.getData().get(i).t.getName())) {
                ToastUtils.show("二级分类名称不能为空");
                return;
            }

            if (adapter.getData().get(i).isHeader) {
                // Header sort counts from 1 in header order, so the second header gets 2. The
                // child list is reset so it can be rebuilt from the rows that follow, and a header
                // with no children is sent with a null list.
                adapter.getData().get(i).setShopId(UserSession.getCurrentUser().getShopId());
                adapter.getData().get(i).setSort(saveList.size() + 1);
                adapter.getData().get(i).setChildList(null);
                saveList.add(adapter.getData().get(i));
            } else {
                // The child list is created when the header's first child arrives.
                if (saveList.get(saveList.size() - 1).getChildList() == null) {
                    saveList.get(saveList.size() - 1).setChildList(new ArrayList<GroupManagerTwoBean>());
                }
                // Child sort counts from 1 within its header. With rows A, a1, a2, B, a1 gets 1
                // and a2 gets 2, and B gets sort 2 with no children.
                adapter.getData().get(i).t.setSort(saveList.get(saveList.size() - 1).getChildList().size() + 1);
                adapter.getData().get(i).t.setSort(saveList.get(saveList.size() - 1).getChildList().size() + 1);
                saveList.get(saveList.size() - 1).getChildList().add(adapter.getData().get(i).t);
            }
        }
        // The list that is sent holds the adapter's own row beans, which now carry shop id, sort
        // and rebuilt child lists.
        saveGroups(saveList);
    }

    /**
     * 删除某个分组
     */
    private void deleteGroup(Integer id, final int position) {
        HttpRequest.request(presenter.deleteProductGroupUrl, presenter.buildShopIdWithIdBody(id), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(String json) {
                if (AppUtils.isJsonSuccess(json)) {
                    ToastUtils.show("删除成功！");
                    // The header flag is read before removal because afterwards the index points
                    // at the next row.
                    boolean wasHeader = adapter.getData().get(position).isHeader;
                    adapter.remove(position);
                    // After a header, rows after the removed one are removed until the next header
                    // or the end of the list.
                    for (int i = position; wasHeader && i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).isHeader) {
                            return;
                        }
                        adapter.remove(position);
                        i--;
                    }
                } else {
                    // After a failed reply the rows stay as they were and the server's message is
                    // shown.
                    ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);

            }
        });
    }

    /**
     * 保存分组
     */
    private void saveGroups(List<GroupManagerBean> saveList) {
        HttpRequest.request(presenter.updateProductGroupUrl, presenter.groupJson(saveList), new JsonCallback<String>(dialogProvider, true, false) {
            @Override
            public void onSuccess(String json) {
                if (AppUtils.isJsonSuccess(json)) {
                    ToastUtils.show("保存成功");
                    // Only a successful save clears the flag, so back leaves without asking until
                    // the next edit sets it again.
                    hasUnsavedChanges=false;

                    // Reloading replaces the edited rows with what the server now holds.
                    initTopBarViews();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                }
            }
        });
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
