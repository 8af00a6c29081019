/*
 * Shows a store-management menu of six fixed tiles in a two-column grid and opens a sub-screen for
 * the tapped tile. The tiles are built once in initViews, and a tile's list position is the key
 * the click handler switches on. The store-atlas, corporate-account and announcement tiles check
 * the current user's shop state on every tap. When the shop is not in state 1, they show a
 * one-button dialog saying the shop has been taken down instead of navigating.
 */
package com.syrelia.zjsmerchant.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.adapter.ClassfyStoreManager_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.ClassStoreManagerBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreManagementActivity extends TopBarBaseActivity {
    /**
     * Assigned by StoreManagementActivity_ViewBinding, not here.
     */
    @BindView(R.id.rcyStoreManagement)
    RecyclerView rcyStoreManagement;
    ClassfyStoreManager_Adapter adapter;

    @Override
    public View initNetReceiver() {
        // No network-status view is supplied to the base class.
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_storemanagement;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sets the title before building the grid.
        setTitle("店铺管理");
        initTopBarViews();
    }

    @Override
    public void loadData() {

    }

    private void initTopBarViews() {
        // The order of these six entries defines positions 0–5 used by the switch below;
        // reordering one without the other sends taps to the wrong screen.
        List<ClassStoreManagerBean> list = new ArrayList<ClassStoreManagerBean>();
        list.add(new ClassStoreManagerBean(R.mipmap.storemanager_img1, "入驻材料", "点击查看详情"));
        list.add(new ClassStoreManagerBean(R.mipmap.storemanager_img2, "店铺图集", "点击完善图集"));
        list.add(new ClassStoreManagerBean(R.mipmap.storemanager_img3, "公司信息", "点击完善信息"));
        list.add(new ClassStoreManagerBean(R.mipmap.storemanager_img4, "对公账户", "点击完善信息"));
        list.add(new ClassStoreManagerBean(R.mipmap.storemanager_img5, "经营报表", "点击查看详情"));
        list.add(new ClassStoreManagerBean(R.mipmap.storemanager_img6, "店铺公告", "点击发布公告"));
        adapter = new ClassfyStoreManager_Adapter(list);
        // Two columns give three rows for the six tiles.
        rcyStoreManagement.setLayoutManager(new GridLayoutManager(this, 2));
        rcyStoreManagement.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside 0–5 match no case and the tap does nothing.
                switch (position) {
                    case 0:
                        IntentUtil.startActivity(StoreManagementActivity.this, StoreBasicInformationActivity.class);
                        break;
                    case 1:
                        // Shop state is read at tap time, so a change in the session user takes
                        // effect without rebuilding the grid; only the value 1 allows opening the
                        // editor.
                        if (UserSession.getCurrentUser().getShopState() == 1) {
                            IntentUtil.startActivity(StoreManagementActivity.this, ShopAtlasActivity.class);
                        } else {
                            // Only a dismiss button is offered; the user stays on this screen.
                            EasyAlertDialogHelper.showOneButtonDiolag(StoreManagementActivity.this,
                                    "您的店铺已被下架，暂时不可对店铺图集进行修改",
                                    "如有疑问，请联系平台客服",
                                    getString(R.string.iknow), false, null);
                        }
                        break;
                    case 2:
                        // Company info opens regardless of shop state, as do tiles 0 and 4.
                        IntentUtil.startActivity(StoreManagementActivity.this, CompanyInfoActivity.class);
                        break;
                    case 3:
                        if (UserSession.getCurrentUser().getShopState() == 1) {
                            IntentUtil.startActivity(StoreManagementActivity.this, PublicAccountActivity.class);
                        } else {
                            EasyAlertDialogHelper.showOneButtonDiolag(StoreManagementActivity.this,
                                    "您的店铺已被下架，暂时不可对对公账户进行修改",
                                    "如有疑问，请联系平台客服",
                                    getString(R.string.iknow), false, null);
                        }
                        break;
                    case 4:
                        IntentUtil.startActivity(StoreManagementActivity.this, BusinessReportActivity.class);
                        break;
                    case 5:
                        // Same gate as tiles 1 and 3, with a message naming the announcement.
                        if (UserSession.getCurrentUser().getShopState() == 1) {
                            IntentUtil.startActivity(StoreManagementActivity.this, ShopAnnouncementActivity.class);
                        } else {
                            EasyAlertDialogHelper.showOneButtonDiolag(StoreManagementActivity.this,
                                    "您的店铺已被下架，暂时不可对店铺公告进行修改",
                                    "如有疑问，请联系平台客服",
                                    getString(R.string.iknow), false, null);
                        }
                        break;
                }
            }
        });
    }
}
