/*
 * Lets the album picker draw images with Glide; both load overloads end in the same URL-based
 * call.
 */
package com.syrelia.zjsmerchant.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 相册图片加载
 */
public class GlideImageLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // An AlbumFile is reduced to its path, which Glide then loads like any URL string.
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
