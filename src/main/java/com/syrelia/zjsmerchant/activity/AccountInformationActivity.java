/*
 * Lets the signed-in user edit their nickname and profile picture. initViews fills the screen from
 * UserSession's current user. Picking a picture stores the cropped file path in iconPath. The
 * top-bar right action, onRightClick, then chains up to three requests: a nickname check if the
 * name changed, an upload if iconPath is set, and finally the profile update, which saves the
 * session user and closes the screen. Every failure branch dismisses the loading dialog that
 * onRightClick opened.
 */
package com.syrelia.zjsmerchant.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.AlbumFile;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.ApiException;
import unnamed.ApiUrls;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.RequestOptions;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.ImagePickerDialog;
import unnamed.SimpleCallback;

public class AccountInformationActivity extends TopBarBaseActivity {
    @BindView(R.id.civUserIcon)
    CircleImageView civUserIcon;
    @BindView(R.id.llChangeIcon)
    LinearLayout llChangeIcon;
    @BindView(R.id.cetNickName)
    ClearEditText cetNickName;

    /**
     * Local path of the last cropped picture. It stays null until onActivityResult sets it, and
     * any non-empty value makes saving upload the picture before the profile update.
     */
    String iconPath;

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_accountinformation;
    }

    /**
     * Nothing is fetched here, because initViews reads everything from the cached session user.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(getString(R.string.mine_modifyAccountInformation));
        setRightText(getString(R.string.mine_save));
        // The avatar loads only when a head URL exists, appended to ApiUrls.IMAGE_BASE_URL. Glide
        // caches per signature, so a new NimUIKit.TIME_TEMP_GLIDECACHE value makes the same URL
        // load afresh instead of from cache.
        if (!TextUtils.isEmpty(UserSession.getCurrentUser().getHeadUrl()))
            Glide.with(this).load(ApiUrls.IMAGE_BASE_URL + UserSession.getCurrentUser()
                    .getHeadUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.usericondefault)
                            .error(R.drawable.usericondefault)
                            .signature(new ObjectKey(NimUIKit.TIME_TEMP_GLIDECACHE)))
                    .into(civUserIcon);
        cetNickName.setText(UserSession.getCurrentUser().getNickName());
    }

    @OnClick(R.id.llChangeIcon)
    public void onViewClicked() {
        // The picked picture is taken up only in onActivityResult, and only for UCrop.REQUEST_CROP
        // results.
        new ImagePickerDialog(this, true).show(this);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // An empty nickname is refused before any dialog opens or request starts.
        if (TextUtils.isEmpty(cetNickName.getText().toString())) {
            ToastUtils.show(getString(R.string.mine_pleaseEnterANickname));
            return;
        }
        showLoadingDialog(true);
        // There are three paths. A changed name goes through initTopBarViews first, then to an
        // upload or an update. An unchanged name with a new picture goes to upload and then
        // update. An unchanged name with no picture goes straight to update; for example, saving
        // right after opening resends the current nickname and head URL.
        if (!cetNickName.getText().toString().equals(UserSession.getCurrentUser().getNickName())) {
            initTopBarViews();
        } else {
            if (!TextUtils.isEmpty(iconPath)) {
                uploadHeadIcon();
            } else {
                updateProfile();
            }
        }
    }

    /**
     * Sends the typed nickname to presenter.validateNickNameUrl. Only an accepted response goes on
     * to the same upload-or-update choice as onRightClick; otherwise the server's error text is
     * shown and the chain ends.
     */
    private void initTopBarViews() {
        HttpRequest.request(presenter.validateNickNameUrl, presenter.buildNickNameBody(cetNickName.getText().toString()), new SimpleCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (AppUtils.isJsonSuccess(response)) {
                    if (!TextUtils.isEmpty(iconPath)) {
                        uploadHeadIcon();
                    } else {
                        updateProfile();
                    }
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(response));
                    dismissDialog();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
                dismissDialog();
            }
        });
    }

    /**
     * Sends the nickname together with the session user's head URL. uploadHeadIcon has already
     * replaced that URL when a picture was chosen, so the new image path goes out. On a "success"
     * result the nickname is stored, persisted with saveUser, and the screen finishes; any other
     * result leaves the screen open.
     */
    private void updateProfile() {
        HttpRequest.request(presenter.modifyUserUrl, presenter.buildProfileBody(cetNickName.getText().toString(),
                UserSession.getCurrentUser().getHeadUrl()), new JsonCallback<String>(dialogProvider, false, true) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onSuccess(String response) {
                dismissDialog();
                try {
                    JsonParams params = new JsonParams(response);
                    if ("success".equals(params.getString("result"))) {
                        dismissDialog();
                        UserSession.getCurrentUser().setNickName(cetNickName.getText().toString());
                        UserSession.saveUser();
                        ToastUtils.show("修改成功！");
                        finish();
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Wraps iconPath in a one-item AlbumFile list, because the upload params take a list, and
     * sends it under the folder name "androidHeadUrl".
     */
    private void uploadHeadIcon() {
        ArrayList<AlbumFile> imgs = new ArrayList<>();
        AlbumFile file = new AlbumFile();
        file.setPath(iconPath);
        imgs.add(file);
        HttpRequest.upload(presenter.mediaUploadUrl, presenter.buildFolderUploadParams("androidHeadUrl", imgs),
                new JsonCallback<String>(dialogProvider, false, false) {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JsonParams jsonParams = new JsonParams(response);
                            if ("success".equals(jsonParams.getString("result"))) {
                                NimUIKit.setGlideTimeTemp(AccountInformationActivity.this);
                                // On success the msg field carries the stored image path. It
                                // becomes the session head URL before updateProfile reads it.
                                UserSession.getCurrentUser().setHeadUrl(jsonParams.getString("msg"));
                                updateProfile();
                            } else {
                                ToastUtils.show(jsonParams.getString("msg"));
                                dismissDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("图片上传失败");
                            dismissDialog();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so iconPath and the shown avatar stay as they
        // were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            try {
                final Uri uri = UCrop.getOutput(data);
                // The path is kept for the later upload. The bitmap is decoded only for the
                // on-screen preview, and the stream is closed before the image is set.
                iconPath = uri.getPath();
                final InputStream stream = getContentResolver().openInputStream(uri);
                final Bitmap bitmap = BitmapFactory.decodeStream(stream);
                if (stream != null) stream.close();
                civUserIcon.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
