package com.syrelia.zjsmerchant.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    // 上传用的本地路径（去掉file://）
    public static String toUploadPath(String path) {
        return path.startsWith("file://") ? Uri.parse(path).getPath() : path;
    }

    // Uri对应的本地路径
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        // Stays null when the query returns no cursor or the cursor has no row.
        return path;
    }
}
