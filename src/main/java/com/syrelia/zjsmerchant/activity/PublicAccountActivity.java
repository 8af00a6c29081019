/*
 * Loads the logged-in shop's record, fills the bank-name and account fields and the license image
 * from it, and lets the user pick and crop a replacement license image. On submit, a newly cropped
 * image is uploaded first and the returned server path is sent with both fields to update the
 * shop. With no new image, the saved path is sent directly, and a successful update closes the
 * screen. storeMsg, set by loadData's reply, and imagePath, set when a crop returns, are shared by
 * the submit branch and by the check that enables the submit button, which reruns after every edit
 * and every crop.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.AlbumFile;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.StoreMsgBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.HttpRequest;
import unnamed.ImagePickerDialog;
import unnamed.JsonCallback;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.LogUtils;
import unnamed.ApiException;

/**
 * 对公账户信息
 */

public class PublicAccountActivity extends TopBarBaseActivity{
    @BindView(R.id.cet_BankOpeningName)
    ClearEditText cetBankOpeningName;
    @BindView(R.id.cet_BankCard)
    ClearEditText cetBankCard;
    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.tvChooseImg)
    TextView tvChooseImg;
    @BindView(R.id.btnOver)
    Button btnOver;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    /**
     * Shop record from the last successful query; its license path lets the user submit without
     * picking a new image. It stays null until that reply arrives.
     */
    StoreMsgBean storeMsg;
    /**
     * Replaced with a new dialog on every tap of tvChooseImg.
     */
    ImagePickerDialog albumLauncher;
    /**
     * Local path of the latest cropped license image, empty until a crop returns; a non-empty
     * value makes submit upload before saving.
     */
    String imagePath;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_public_accounts;
    }

    @Override
    public View initNetReceiver() {
        return rlMain;
    }

    private void initTopBarViews() {
        // Called from loadData, so each load refetches the shop and overwrites whatever the fields
        // hold with the saved values.
        HttpRequest.request(presenter.queryMyShopUrl, presenter.userShopParams(), new JsonCallback<StoreMsgBean>(dialogProvider, false, true) {
            @Override
            public void onSuccess(StoreMsgBean storeMsgBean) {
                // storeMsg is assigned before the setText calls below because those calls fire
                // ButtonStateWatcher, which reads storeMsg's license path when nothing has been
                // cropped.
                storeMsg = storeMsgBean;
                showPageContent();
                if (storeMsg != null) {
                    cetBankOpeningName.setText(storeMsg.getOpeningBank());
                    cetBankCard.setText(storeMsg.getBankId());
                    // The stored license path is relative, so ApiUrls.IMAGE_BASE_URL is prepended.
                    // With no stored path, the layout's own image stays.
                    if (!TextUtils.isEmpty(storeMsg.getOpeningLicenseImg())) {
                        Glide.with(PublicAccountActivity.this)
                                .load(ApiUrls.IMAGE_BASE_URL + storeMsg.getOpeningLicenseImg())
                                .into(ivBusinessLicense);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                // storeMsg is left unchanged here, so after a failed first load it is still null.
                showPageRetry();
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("对公账户信息");
        // Each field gets its own watcher instance, but each instance checks both fields, so an
        // edit in either field gives the same result.
        cetBankOpeningName.addTextChangedListener(new ButtonStateWatcher());
        cetBankCard.addTextChangedListener(new ButtonStateWatcher());
        // Both fields get identical shadow parameters.
        ShadowDrawable.setShadowDrawable(cetBankOpeningName
                , Color.parseColor("#ffffff")
                , com.coder.zzq.smartshow.core.d.a(20.0F)
                , Color.parseColor("#15000000")
                , com.coder.zzq.smartshow.core.d.a(2.0F)
                , 0
                , 0);
        ShadowDrawable.setShadowDrawable(cetBankCard
                , Color.parseColor("#ffffff")
                , com.coder.zzq.smartshow.core.d.a(20.0F)
                , Color.parseColor("#15000000")
                , com.coder.zzq.smartshow.core.d.a(2.0F)
                , 0
                , 0);
    }

    @Override
    public void loadData() {
        initTopBarViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop returns here, leaving imagePath and the preview as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            try {
                Uri resultUri = UCrop.getOutput(data);
                // imagePath is set before the bitmap is decoded, so if decoding throws IOException
                // the new path is still used on submit while the preview keeps the previous image.
                imagePath = resultUri.getPath();
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                ivBusinessLicense.setImageBitmap(bitmap);
                // Same rule as ButtonStateWatcher: enabled only when both fields are non-empty and
                // either a cropped image or a saved license path exists. The else-if is the exact
                // negation, so one branch always runs; for example, filled fields with no crop and
                // no saved path turn the button off.
                if (!TextUtils.isEmpty(cetBankCard.getText().toString())&&!TextUtils.isEmpty(cetBankOpeningName.getText().toString())&&(!TextUtils.isEmpty(imagePath)||!TextUtils.isEmpty(storeMsg.getOpeningLicenseImg()))) {
                    btnOver.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
                    // The check is repeated here because picking an image changes no text, so the
                    // watchers would not rerun.
                    btnOver.setClickable(true);
                } else if (TextUtils.isEmpty(cetBankCard.getText().toString())||TextUtils.isEmpty(cetBankOpeningName.getText().toString())||(TextUtils.isEmpty(imagePath)&&TextUtils.isEmpty(storeMsg.getOpeningLicenseImg()))) {
                    btnOver.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
                    btnOver.setClickable(false);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.tvChooseImg, R.id.btnOver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChooseImg:
                albumLauncher = new ImagePickerDialog(PublicAccountActivity.this, false);
                albumLauncher.show(PublicAccountActivity.this);
                break;
            case R.id.btnOver:
                // Fields are checked again on click, the account field first, then the bank name;
                // the first empty one shows a toast and stops.
                if (TextUtils.isEmpty(cetBankCard.getText().toString())){
                    ToastUtils.show("请填写对公账户开户银行");
                    return;
                }else if (TextUtils.isEmpty(cetBankOpeningName.getText().toString())){
                    ToastUtils.show("请填写对公账户银行账号");
                    return;
                }else {
                    // A saved path counts here whenever it is non-null, even if empty, whereas the
                    // enable check needs it non-empty. With a saved path and no new crop, the
                    // saved path is resubmitted and nothing is uploaded.
                    if (storeMsg.getOpeningLicenseImg()!=null){
                        if (TextUtils.isEmpty(imagePath)) {
                            submitBankInfo(storeMsg.getOpeningLicenseImg());
                        } else {
                            // uploadLicense takes a list, so the single cropped path is wrapped in
                            // one AlbumFile.
                            ArrayList<AlbumFile> albumFiles = new ArrayList<>();
                            AlbumFile albumFile = new AlbumFile();
                            albumFile.setPath(imagePath);
                            albumFiles.add(albumFile);
                            uploadLicense(albumFiles);
                        }
                    }else {
                        // With neither a saved nor a cropped image, a toast asks for the license
                        // and nothing is sent.
                        if (TextUtils.isEmpty(imagePath)){
                            ToastUtils.show("请上传执照");
                            return;
                        }else {
                            ArrayList<AlbumFile> albumFiles = new ArrayList<>();
                            AlbumFile albumFile = new AlbumFile();
                            albumFile.setPath(imagePath);
                            albumFiles.add(albumFile);
                            uploadLicense(albumFiles);
                        }
                    }
                }
                break;
        }
    }

    public void uploadLicense(ArrayList<AlbumFile> albumFiles) {
        // Uploads into the "materialShop" folder. A reply whose result is "success" carries the
        // stored image path in msg, which is passed on to submitBankInfo; every other outcome ends
        // with dismissDialog and no save.
        HttpRequest.upload(presenter.mediaUploadUrl
                , presenter.buildFolderUploadParams("materialShop", albumFiles)
                , new JsonCallback<String>(dialogProvider, false, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JsonParams jsonParams = new JsonParams(s);
                            // A reply that can't be parsed lands in the JsonException handler
                            // below, which shows an upload-failure toast.
                            if (jsonParams.getString("result").equals("success")) {
                                LogUtils.log("执照上传成功，路径为" + "==" + jsonParams.getString("msg"));
                                submitBankInfo(jsonParams.getString("msg"));

                            } else {
                                ToastUtils.show(AppUtils.getJsonErrorMsg(s));
                                dismissDialog();
                            }
                        } catch (JsonException e) {
                            e.printStackTrace();
                            ToastUtils.show("图片上传失败");
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        dismissDialog();
                    }
                });
    }

    private void submitBankInfo(String imagePaths) {
        // A fresh bean is filled with just the shop id from the current session, both field values
        // and the given image path, rather than reusing storeMsg.
        StoreMsgBean storeMsgBean=new StoreMsgBean();
        storeMsgBean.setId(UserSession.getCurrentUser().getShopId());
        storeMsgBean.setOpeningBank(cetBankOpeningName.getText().toString());
        storeMsgBean.setBankId(cetBankCard.getText().toString());
        storeMsgBean.setOpeningLicenseImg(imagePaths);
        HttpRequest.request(presenter.updateShopByIdUrl,
                presenter.storeMsgJson(storeMsgBean), new JsonCallback<String>(dialogProvider, false, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JsonParams jsonParam = new JsonParams(s);
                            // Only a "success" result closes the screen; an error result shows the
                            // server message, and a parse failure just dismisses the dialog,
                            // leaving the user on the form.
                            if (jsonParam.getString("result").equals("success")) {
                                ToastUtils.show("保存成功");
                                finish();
                            } else {
                                ToastUtils.show(AppUtils.getJsonErrorMsg(s));
                                dismissDialog();
                            }
                        } catch (JsonException e) {
                            e.printStackTrace();
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Network errors are handled only by the base callback.
                        super.onError(e);
                    }
                });
    }

    /**
     * Only afterTextChanged acts; it reapplies to btnOver the same enable rule that
     * onActivityResult uses.
     */
    public class ButtonStateWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // When imagePath is empty this reads storeMsg, which loadData's reply sets.
            if (!TextUtils.isEmpty(cetBankCard.getText().toString())&&!TextUtils.isEmpty(cetBankOpeningName.getText().toString())&&(!TextUtils.isEmpty(imagePath)||!TextUtils.isEmpty(storeMsg.getOpeningLicenseImg()))) {
                btnOver.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
                btnOver.setClickable(true);
            } else if (TextUtils.isEmpty(cetBankCard.getText().toString())||TextUtils.isEmpty(cetBankOpeningName.getText().toString())||(TextUtils.isEmpty(imagePath)&&TextUtils.isEmpty(storeMsg.getOpeningLicenseImg()))) {
                btnOver.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
                btnOver.setClickable(false);
            }
        }
    }
}
