/*
 * Shows a read-only list of the materials passed in the "materialPreview" parcelable list extra.
 * initData2 reads the extra, makes the count text and the divider visible, then builds the list.
 * Tapping any row, the background or the back button closes the screen. Through AndroidAutoSize's
 * CustomAdapt the screen scales against a 667 dp height.
 */
package com.syrelia.zjsmerchant.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.InquiryMaterialPreview_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.MaterialBean;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 询价单资料预览
 */
public class InquiryPreviewActivity extends BaseActivity implements CustomAdapt {

    @BindView(R.id.left_layout)
    RelativeLayout left_layout;
    @BindView(R.id.rcy_Material)
    RecyclerView rcyMaterial;
    @BindView(R.id.llBG)
    LinearLayout llBG;
    @BindView(R.id.tv_Num)
    TextView tv_Num;
    @BindView(R.id.line)
    View line;

    private InquiryMaterialPreview_Adapter adapter;
    /**
     * Holds the extra as received until initNetReceiver hands it to the adapter.
     */
    List<MaterialBean> materialList;

    private void initNetReceiver() {
        adapter = new InquiryMaterialPreview_Adapter();
        rcyMaterial.setLayoutManager(new LinearLayoutManager(this));
        rcyMaterial.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any row tap ends the preview, the same as a background tap.
                finish();
            }
        });
        adapter.setNewData(materialList);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Must run before initNetReceiver, which passes this list to the adapter; if the extra is
        // absent, the list stays null.
        materialList = getIntent().getParcelableArrayListExtra("materialPreview");
        tv_Num.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        initNetReceiver();
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquirypreview;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void loadData() {

    }

    /**
     * Back and background taps both close the preview.
     */
    @OnClick({R.id.left_layout, R.id.llBG})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.llBG:
                finish();
                break;
        }
    }

    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth returns false, this is the design height in dp that
        // AndroidAutoSize maps to the screen height.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
