/*
 * Confirms a desktop login by photographing a QR code. The scan button opens the camera, and
 * onActivityResult decodes the returned thumbnail with ZXing into key. The confirm button is shown
 * only when decoding worked. Confirming posts the key with the current time to the QR login
 * endpoint, then closes the screen on a success response or shows the server's error message
 * otherwise.
 */
package com.syrelia.zjsmerchant.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.Date;

import unnamed.HttpRequest;
import unnamed.JsonCallback;

/**
 * 扫码登录电脑端：拍下电脑上的二维码，识别出其中的key后确认登录。
 */
public class LoginScanActivity extends TopBarBaseActivity {
    /**
     * Request code matched in onActivityResult to recognise the camera result.
     */
    private static final int REQUEST_SCAN = 1;

    private TextView tvScanResult;
    private Button btnConfirm;
    /**
     * Text decoded from the last photo. It is null before any scan or after a failed one, and the
     * confirm button is hidden in both cases.
     */
    private String key;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_loginscan;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("扫码登录");
        tvScanResult = findViewById(R.id.tvScanResult);
        btnConfirm = findViewById(R.id.btnConfirm);
        findViewById(R.id.btnScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an output URI the camera app returns only a small thumbnail Bitmap in
                // the "data" extra, which is what decode reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_SCAN);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogin();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the previous result text, key and button state as they were.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            key = decode((Bitmap) data.getParcelableExtra("data"));
            if (key == null) {
                // A failed decode also hides the confirm button, so a key from an earlier scan
                // cannot be confirmed after it.
                tvScanResult.setText("未识别到二维码，请重新扫描");
                btnConfirm.setVisibility(View.GONE);
            } else {
                tvScanResult.setText("即将登录电脑端");
                btnConfirm.setVisibility(View.VISIBLE);
            }
        }
    }

    private String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Copies the ARGB pixels row by row, with a stride equal to the width, into the flat array
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // HybridBinarizer turns luminance into black and white. Any failure, such as no code
            // found or a checksum error, ends in null, which the caller reports as unrecognised.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    private void confirmLogin() {
        // The body carries key and the current time formatted with FORMAT_DATE_HMS.
        HttpRequest.request(presenter.qrCodeLoginPcUrl,
                presenter.buildKeyBody(key, DateUtils.formatDate(new Date(), DateUtils.FORMAT_DATE_HMS)),
                new JsonCallback<String>(dialogProvider, true, false) {
                    @Override
                    public void onSuccess(String response) {
                        // A reply can reach onSuccess yet carry a failure in its JSON, so it is
                        // checked before the screen closes.
                        if (AppUtils.isJsonSuccess(response)) {
                            ToastUtils.show("电脑端登录成功");
                            finish();
                        } else {
                            ToastUtils.show(AppUtils.getJsonErrorMsg(response));
                        }
                    }
                });
    }
}
