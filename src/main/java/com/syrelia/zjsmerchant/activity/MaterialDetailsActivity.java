/*
 * Shows one material's details and lets the merchant put it on the shelf, take it off, edit it or
 * delete it. Each loadData call and every resume fetch the details through initTopBarViews. The
 * response fills the text fields and the rounded logo, and status and auditing decide which bottom
 * buttons appear. Button clicks go through onViewClicked to updateStatus, deleteMaterial or the
 * edit screen, all keyed by materialId, which each successful load overwrites with the server's
 * id. A successful status change reloads the page, and a successful delete closes it.
 */
package com.syrelia.zjsmerchant.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.MaterialDetailsBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import unnamed.ApiException;
import unnamed.ApiUrls;
import com.bumptech.glide.request.RequestOptions;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.SimpleCallback;

public class MaterialDetailsActivity extends TopBarBaseActivity {
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvMaterialName)
    TextView tvMaterialName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvSpecification)
    TextView tvSpecification;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvDeliveryLocation)
    TextView tvDeliveryLocation;
    @BindView(R.id.tvMaterialDescription)
    TextView tvMaterialDescription;
    @BindView(R.id.btnShelf)
    Button btnShelf;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.btnObtained)
    Button btnObtained;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Id sent with every action. It starts from the intent extra and is replaced by the id in each
     * non-null response.
     */
    int materialId;
    /**
     * Last loaded details, or null when the server returned none. It is only read inside the
     * success callback.
     */
    MaterialDetailsBean material;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("材料详情");

        // A missing extra leaves -1 until the details, loaded from the params, give the id.
        materialId = getIntent().getIntExtra("materialId", -1);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_materialdetails;
    }

    @Override
    public View initNetReceiver() {
        return rlAll;
    }

    @Override
    public void loadData() {
        initTopBarViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initTopBarViews();
    }

    private void initTopBarViews() {
        // Callers either pass ready-made request params or just the material id
        boolean doHttpParams = getIntent().getBooleanExtra("doHttpparams", false);
        // With doHttpparams true, the params extra string goes through
        // presenter.parseParamsWithShopId. Otherwise presenter.idShopParams builds the request
        // from materialId.
        HttpRequest.request(presenter.productDetailUrl,
                doHttpParams ? presenter.parseParamsWithShopId(getIntent().getStringExtra("params")) : presenter.idShopParams(materialId), new JsonCallback<MaterialDetailsBean>(dialogProvider, false, true) {
                    @Override
                    public void onError(ApiException e) {
                        // A request error shows the message and the empty page, not the retry page
                        // that deleteMaterial uses.
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        showPageEmpty();
                    }

                    @Override
                    public void onSuccess(MaterialDetailsBean s) {
                        material = s;
                        // A null body shows the empty page and leaves the fields and buttons as
                        // they were.
                        if (material == null) showPageEmpty();
                        else {
                            // Taking the id from the response lets the action buttons work when
                            // the screen was opened with params only and materialId is still -1.
                            materialId = material.getId();
                            showPageContent();
                            // The image value is treated as a path appended to
                            // ApiUrls.IMAGE_BASE_URL.
                            Glide.with(MaterialDetailsActivity.this).load(ApiUrls.IMAGE_BASE_URL + material.getImage())
                                    .apply(new RequestOptions().transform(new RoundedCornerTransformation(1.0F, R.color.color_e2e2e2, 3)))
                                    .into(ivLogo);
                            tvMaterialName.setText(material.getName());
                            tvType.setText(material.getFirstClassificationName());
                            tvUnit.setText(material.getUnit());
                            // Brand, specification, model and, below, remark show 无 when they are
                            // empty or null. TextUtils.isEmpty covers both cases. Type, unit and
                            // address are shown as returned.
                            tvBrand.setText(TextUtils.isEmpty(material.getBrand()) ? "无" : material.getBrand());
                            tvSpecification.setText(TextUtils.isEmpty(material.getSpecification()) ? "无" : material.getSpecification());
                            tvModel.setText(TextUtils.isEmpty(material.getModel()) ? "无" : material.getModel());
                            tvDeliveryLocation.setText(material.getAddress());
                            tvMaterialDescription.setText(!TextUtils.isEmpty(material.getRemark()) ? material.getRemark() : "无");
                            // Status is checked before auditing. Status 0 shows shelve, edit and
                            // delete, and status 1 shows only take-down. Any other status falls
                            // through to auditing, where 1 hides the whole bottom bar, 3 shows the
                            // same set as status 0, and 2 shows edit and delete. For example,
                            // status 2 with auditing 2 shows btnUpdate and btnDelete and hides
                            // btnShelf and btnObtained. A value matching no branch changes
                            // nothing, so buttons keep the visibility they had from the layout or
                            // an earlier load.
                            if (material.getStatus().equals("0")) {
                                btnShelf.setVisibility(View.VISIBLE);
                                btnUpdate.setVisibility(View.VISIBLE);
                                btnDelete.setVisibility(View.VISIBLE);
                                btnObtained.setVisibility(View.GONE);
                            } else if (material.getStatus().equals("1")) {
                                btnObtained.setVisibility(View.VISIBLE);
                                btnShelf.setVisibility(View.GONE);
                                btnUpdate.setVisibility(View.GONE);
                                btnDelete.setVisibility(View.GONE);
                            } else if (material.getAuditing().equals("1")) {
                                llBottom.setVisibility(View.GONE);
                            } else if (material.getAuditing().equals("3")) {
                                btnShelf.setVisibility(View.VISIBLE);
                                btnUpdate.setVisibility(View.VISIBLE);
                                btnDelete.setVisibility(View.VISIBLE);
                                btnObtained.setVisibility(View.GONE);
                            } else if (material.getAuditing().equals("2")) {
                                btnUpdate.setVisibility(View.VISIBLE);
                                btnDelete.setVisibility(View.VISIBLE);
                                btnShelf.setVisibility(View.GONE);
                                btnObtained.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

    /**
     * Shelving sends status 1 and taking down sends status 0, matching the statuses that display
     * btnObtained and btnShelf. Only delete and take-down ask for confirmation first.
     */
    @OnClick({R.id.btnShelf, R.id.btnUpdate, R.id.btnDelete, R.id.btnObtained})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnShelf:
                updateStatus(String.valueOf(materialId), "1");
                break;
            case R.id.btnUpdate:
                AddProductActivity.launch(this, materialId, false);
                break;
            case R.id.btnDelete:
                // doCancelAction is empty in both dialogs, so cancelling sends no request.
                EasyAlertDialogHelper.createOkCancelDiolag(this, "删除提示", "删除后不可撤销，是否确定删除？", "确定", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {

                    }

                    @Override
                    public void doOkAction() {
                        deleteMaterial(String.valueOf(materialId));
                    }
                }).show();
                break;
            case R.id.btnObtained:
                EasyAlertDialogHelper.createOkCancelDiolag(MaterialDetailsActivity.this, null, "是否确定下架？", "确定", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {

                    }
                    @Override
                    public void doOkAction() {
                        updateStatus(String.valueOf(materialId), "0");
                    }
                }).show();
                break;
        }
    }

    /**
     * A JSON-success body toasts and closes the screen. A body that is not a success shows nothing
     * and the screen stays open, while a request error switches to the retry page.
     */
    private void deleteMaterial(String id) {
        HttpRequest.request(presenter.deleteProductUrl, presenter.buildShopIdBody(id), new JsonCallback<String>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                showPageRetry();
            }

            @Override
            public void onSuccess(String s) {
                if (AppUtils.isJsonSuccess(s)) {
                    ToastUtils.show("删除成功");
                    finish();
                }
            }
        });
    }


    /**
     * Unlike the other requests, this uses SimpleCallback, and its errors only show a toast,
     * leaving the page state unchanged. Inside onSuccess, s is the response body, which shadows
     * the id parameter.
     */
    private void updateStatus(final String s, final String status) {
        HttpRequest.request(presenter.updateProductStatusUrl, presenter.buildStatusBody(s, status), new SimpleCallback<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (AppUtils.isJsonSuccess(s)) {
                    ToastUtils.show("操作成功");
                    // The loading page shows while loadData refetches, so the buttons follow the
                    // new status once the details return.
                    showPageLoading();
                    loadData();
                } else ToastUtils.show(AppUtils.getJsonErrorMsg(s));
            }
        });
    }
}
