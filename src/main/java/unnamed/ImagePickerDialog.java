/*
 * Shows a two-item dialog. The camera path returns one file path and the album path a
 * single-choice list, and both pass the image to crop. crop writes to a new file in the activity's
 * cache directory and starts uCrop from the constructor's activity, which receives the result.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照或从相册选一张图片，再用uCrop裁剪；结果在调用页的onActivityResult(UCrop.REQUEST_CROP)中取得
 */
public class ImagePickerDialog {

    private final Activity activity;
    // true：按1:1裁剪（头像、店铺logo）；false：自由比例
    private final boolean square;

    public ImagePickerDialog(Activity activity, boolean square) {
        this.activity = activity;
        this.square = square;
    }

    /**
     * The dialog and the Album screens use this argument, while crop uses the constructor's
     * activity; passing the same activity keeps the crop result going back to the screen that
     * opened the picker.
     */
    public void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the item index: 0 is the camera entry, anything else the album.
                        if (which == 0) {
                            Album.camera(activity).image().onResult(new Action<String>() {
                                @Override
                                public void onAction(String result) {
                                    crop(result);
                                }
                            }).start();
                        } else {
                            Album.image(activity).singleChoice().camera(false).onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(ArrayList<AlbumFile> result) {
                                    // singleChoice yields one file, so index 0 is the picked
                                    // image.
                                    crop(result.get(0).getPath());
                                }
                            }).start();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void crop(String path) {
        // The millisecond timestamp gives each crop its own file, so a new crop does not overwrite
        // an earlier output that is still in use.
        File output = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop crop = UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(output));
        // Without an aspect ratio, uCrop lets the user pick any ratio.
        if (square) {
            crop.withAspectRatio(1, 1);
        }
        crop.start(activity);
    }
}
