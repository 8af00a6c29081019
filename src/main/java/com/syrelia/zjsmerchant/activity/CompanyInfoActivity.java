/*
 * Lets a merchant view and edit the shop's company details, then saves them to the server.
 * loadData fetches the current record into storeMsg and fills the form. Tapping the image label
 * opens a picker, and the cropped result comes back through onActivityResult as licensePath. On
 * submit, the required fields are checked and the license source is chosen: if a new image was
 * picked it goes through uploadLicense, and then saveCompanyInfo runs; otherwise the path already
 * on file goes straight to saveCompanyInfo. A successful save closes the screen.
 */
package com.syrelia.zjsmerchant.activity;

import android.content.Intent;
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
import unnamed.ApiException;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.LogUtils;

public class CompanyInfoActivity extends TopBarBaseActivity {


    @BindView(R.id.cetCompanyName)
    ClearEditText cetCompanyName;
    @BindView(R.id.cetCreditCode)
    ClearEditText cetCreditCode;
    @BindView(R.id.cetLegalPersonName)
    ClearEditText cetLegalPersonName;
    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.tvChooseImg)
    TextView tvChooseImg;
    @BindView(R.id.cetBusinessScope)
    ClearEditText cetBusinessScope;
    @BindView(R.id.cetCompanyProfile)
    ClearEditText cetCompanyProfile;
    @BindView(R.id.btnOver)
    Button btnOver;

    /**
     * Shop record from the last successful load. It stays null until that load succeeds. Submit
     * reads it to tell whether a license image is already on file.
     */
    StoreMsgBean storeMsg;
    /**
     * Replaced with a fresh dialog on every tap of the choose label.
     */
    ImagePickerDialog albumPicker;
    /**
     * Local file path of the cropped license image. Only onActivityResult sets it, so it stays
     * null or empty until a crop succeeds, which means no new image to upload.
     */
    String licensePath;

    @OnClick({R.id.btnOver, R.id.tvChooseImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOver:
                //提交
                if (TextUtils.isEmpty(cetCompanyName.getText().toString())){
                    ToastUtils.show(cetCompanyName.getHint());
                    return;
                }
                if (TextUtils.isEmpty(cetCreditCode.getText().toString())){
                    ToastUtils.show(cetCreditCode.getHint());
                    return;
                }
                if (TextUtils.isEmpty(cetLegalPersonName.getText().toString())){
                    ToastUtils.show(cetLegalPersonName.getHint());
                    return;
                }
                if (TextUtils.isEmpty(cetBusinessScope.getText().toString())){
                    ToastUtils.show(cetBusinessScope.getHint());
                    return;
                }

                // With a license already on file, picking a new image is optional. Without one, a
                // picked image is required.
                if (storeMsg != null && !TextUtils.isEmpty(storeMsg.getBusinessLicence())) {
                    if (TextUtils.isEmpty(licensePath)){
                        //相册选择的照片为空,并且营业执照路径不空,使用原来的营业执照路径提交
                        saveCompanyInfo(storeMsg.getBusinessLicence());
                    }else {
                        //相册选择的照片不为空,先上传新照片再提交
                        ArrayList<AlbumFile> albumFiles = new ArrayList<>();
                        // The upload call takes a list, so the single cropped path is wrapped as a
                        // one-item list.
                        AlbumFile albumFile = new AlbumFile();
                        albumFile.setPath(licensePath);
                        albumFiles.add(albumFile);
                        uploadLicense(albumFiles);
                    }
                } else {
                    // No license is on file and none was picked, so nothing can be saved.
                    if (TextUtils.isEmpty(licensePath)){
                        ToastUtils.show("请上传执照");
                        return;
                    }
                    ArrayList<AlbumFile> albumFiles = new ArrayList<>();
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setPath(licensePath);
                    albumFiles.add(albumFile);
                    uploadLicense(albumFiles);
                }
                break;
            case R.id.tvChooseImg:
                // The image is chosen and cropped outside this screen. Only a UCrop.REQUEST_CROP
                // result is handled on return.
                albumPicker = new ImagePickerDialog(this, false);
                albumPicker.show(this);
                break;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_companyinformation;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("公司信息");
        // Each field gets its own watcher. Every watcher rechecks all five fields, so editing any
        // field updates the submit button.
        cetCompanyName.addTextChangedListener(new ButtonStateWatcher());
        cetLegalPersonName.addTextChangedListener(new ButtonStateWatcher());
        cetBusinessScope.addTextChangedListener(new ButtonStateWatcher());
        cetCompanyProfile.addTextChangedListener(new ButtonStateWatcher());
        cetCreditCode.addTextChangedListener(new ButtonStateWatcher());

        // All five fields share a white fill, the same shadow color and zero offsets. The three
        // single-line fields get 20 as the third argument, and the two longer text fields get 6.
        ShadowDrawable.setShadowDrawable(cetCompanyName, Color.parseColor("#ffffff"), com.coder.zzq.smartshow.core.d.a(20.0F), Color.parseColor("#15000000"), com.coder.zzq.smartshow.core.d.a(2.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(cetLegalPersonName, Color.parseColor("#ffffff"), com.coder.zzq.smartshow.core.d.a(20.0F), Color.parseColor("#15000000"), com.coder.zzq.smartshow.core.d.a(2.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(cetCreditCode, Color.parseColor("#ffffff"), com.coder.zzq.smartshow.core.d.a(20.0F), Color.parseColor("#15000000"), com.coder.zzq.smartshow.core.d.a(2.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(cetCompanyProfile, Color.parseColor("#ffffff"), com.coder.zzq.smartshow.core.d.a(6.0F), Color.parseColor("#15000000"), com.coder.zzq.smartshow.core.d.a(2.0F), 0, 0);
        ShadowDrawable.setShadowDrawable(cetBusinessScope, Color.parseColor("#ffffff"), com.coder.zzq.smartshow.core.d.a(6.0F), Color.parseColor("#15000000"), com.coder.zzq.smartshow.core.d.a(2.0F), 0, 0);
    }

    @Override
    public void loadData() {
        // The form is filled only from this network load; nothing is restored locally.
        initTopBarViews();
    }

    /***
     * 加载店铺的公司信息
     */
    private void initTopBarViews() {
        // The load result fills storeMsg. Calling setText on the fields also fires their watchers,
        // so the submit button state follows the loaded data.
        HttpRequest.request(presenter.queryMyShopUrl, presenter.userShopParams(), new JsonCallback<StoreMsgBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                // On failure, storeMsg stays null and the page offers a retry.
                showPageRetry();
            }

            @Override
            public void onSuccess(StoreMsgBean bean) {
                // A null bean leaves the form empty and storeMsg null. The name field is filled
                // from the company name and saved as the company name.
                storeMsg = bean;
                if (storeMsg != null) {
                    cetCompanyName.setText(storeMsg.getCompanyName());
                    cetCreditCode.setText(storeMsg.getLicenseNo());
                    cetLegalPersonName.setText(storeMsg.getLegalName());
                    // The stored value is a relative path appended to ApiUrls.IMAGE_BASE_URL; for
                    // example, "x/y.jpg" is loaded from IMAGE_BASE_URL + "x/y.jpg".
                    if (!TextUtils.isEmpty(storeMsg.getBusinessLicence())) {
                        Glide.with(CompanyInfoActivity.this)
                                .load(ApiUrls.IMAGE_BASE_URL + storeMsg.getBusinessLicence())
                                .into(ivBusinessLicense);
                        // The label is hidden once an image is shown, and it is the only view
                        // bound here that opens the picker.
                        tvChooseImg.setVisibility(View.GONE);
                    }
                    cetBusinessScope.setText(storeMsg.getOperationScope());
                    cetCompanyProfile.setText(storeMsg.getIntroduce());
                }
            }
        });
    }


    /**
     * Turns the submit button on (select background, clickable) only when all five text fields are
     * non-empty, including the profile, and off otherwise. The image is not part of the check.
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
            if (!TextUtils.isEmpty(cetCompanyName.getText().toString()) && !TextUtils.isEmpty(cetCreditCode.getText().toString()) && !TextUtils.isEmpty(cetLegalPersonName.getText().toString()) && !TextUtils.isEmpty(cetBusinessScope.getText().toString()) && !TextUtils.isEmpty(cetCompanyProfile.getText().toString())) {
                btnOver.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
                btnOver.setClickable(true);
            } else {
                btnOver.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
                btnOver.setClickable(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed crop leaves licensePath and the preview unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case UCrop.REQUEST_CROP://裁剪完成返回
                try {
                    Uri resultUri = UCrop.getOutput(data);
                    // This file path is what uploadLicense later sends.
                    licensePath = resultUri.getPath();

                    // licensePath is already set before the bitmap is decoded, so it stays set
                    // even if decoding throws the IOException caught below.
                    ivBusinessLicense.setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri));
                    // Picking an image fires no text watcher, so the same five-field check is
                    // repeated here.
                    if (!TextUtils.isEmpty(cetCompanyName.getText().toString()) && !TextUtils.isEmpty(cetCreditCode.getText().toString()) && !TextUtils.isEmpty(cetLegalPersonName.getText().toString()) && !TextUtils.isEmpty(cetBusinessScope.getText().toString()) && !TextUtils.isEmpty(cetCompanyProfile.getText().toString())) {
                        btnOver.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
                        btnOver.setClickable(true);
                    } else {
                        btnOver.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
                        btnOver.setClickable(false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void uploadLicense(ArrayList<AlbumFile> result) {
        // Files are sent under the folder name "materialShop". A "success" result puts the stored
        // server path in "msg".
        HttpRequest.upload(presenter.mediaUploadUrl, presenter.buildFolderUploadParams("materialShop", result), new JsonCallback<String>(dialogProvider, false, false) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JsonParams jsonParams = new JsonParams(s);
                    // Failure paths show an error and call dismissDialog. The success path does
                    // not dismiss; it goes straight on to the save.
                    if (jsonParams.getString("result").equals("success")) {
                        LogUtils.log((Object) ("执照上传成功，路径为==" + jsonParams.getString("msg")));
                        saveCompanyInfo(jsonParams.getString("msg"));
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
        });
    }

    private void saveCompanyInfo(String licensePath) {
        // The record is built fresh from the form, not copied from storeMsg, so only the id and
        // these six fields are sent.
        StoreMsgBean storeMsgBean = new StoreMsgBean();
        // The shop id comes from the logged-in user, not from the loaded record.
        storeMsgBean.setId(UserSession.getCurrentUser().getShopId());
        storeMsgBean.setCompanyName(cetCompanyName.getText().toString());
        storeMsgBean.setLicenseNo(cetCreditCode.getText().toString());
        storeMsgBean.setLegalName(cetLegalPersonName.getText().toString());
        storeMsgBean.setOperationScope(cetBusinessScope.getText().toString());
        storeMsgBean.setIntroduce(cetCompanyProfile.getText().toString());
        // This is either the path already on file or the one just returned by uploadLicense.
        storeMsgBean.setBusinessLicence(licensePath);

        HttpRequest.request(presenter.updateShopByIdUrl, presenter.storeMsgJson(storeMsgBean), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JsonParams jsonParams = new JsonParams(s);
                    // Only a "success" result closes the screen. Any other result, or a response
                    // that fails to parse, keeps the form open for another try.
                    if (jsonParams.getString("result").equals("success")) {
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
        });
    }
}
