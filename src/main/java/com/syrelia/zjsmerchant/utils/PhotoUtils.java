/*
 * Maps an image file to its media-store content Uri by querying for the row whose DATA column
 * equals the file's absolute path.
 */
package com.syrelia.zjsmerchant.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class PhotoUtils {

    // 图片文件在媒体库中的Uri，不在媒体库时返回文件Uri
    public static Uri getImageContentUri(Context context, File imageFile) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{imageFile.getAbsolutePath()}, null);
        // The file Uri is the default and is kept when the cursor is null or empty, so the method
        // never returns null.
        Uri uri = Uri.fromFile(imageFile);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The row's _ID is appended to the external images Uri; for example, id 42 gives
                // …/images/media/42.
                uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
            cursor.close();
        }
        return uri;
    }
}
