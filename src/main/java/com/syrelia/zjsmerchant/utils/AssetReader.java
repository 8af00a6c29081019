/*
 * Reads a text file from the app's assets folder into one string, decoding it as UTF-8.
 */
package com.syrelia.zjsmerchant.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetReader {

    // 读取assets目录下的文本文件
    public String readAsset(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are appended with no separator, so the returned text has no line breaks.
                builder.append(line);
            }
            reader.close();
        } catch (Exception e) {
            // On any failure, such as a missing asset, the stack trace is printed and whatever was
            // read so far is returned, or an empty string if nothing was read.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
