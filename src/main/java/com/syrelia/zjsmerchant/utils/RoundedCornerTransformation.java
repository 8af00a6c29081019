/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then redraws
 * it with rounded corners and an optional stroke border. Both public constructors delegate to one
 * private constructor, which converts the border width and the corner radius from dp to pixels
 * using the screen density. transform draws with those pixel values, and updateDiskCacheKey
 * includes them in the cache key.
 */
package com.syrelia.zjsmerchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.syrelia.zjsmerchant.BaseApplication;

import java.security.MessageDigest;

/**
 * 圆角（可带描边），单位dp
 */
public class RoundedCornerTransformation extends BitmapTransformation {

    private final float border;
    private final int borderColor;
    private final float radius;

    public RoundedCornerTransformation(float border, int colorRes, int radius) {
        // colorRes is a color resource id, turned into a color int through the application context
        // before delegating.
        this(BaseApplication.getAppContext(), border, BaseApplication.getAppContext().getResources().getColor(colorRes), radius);
    }

    public RoundedCornerTransformation(Context context, int radius) {
        // A border of 0 makes transform skip the stroke entirely.
        this(context, 0, 0, radius);
    }

    private RoundedCornerTransformation(Context context, float border, int borderColor, int radius) {
        float density = context.getResources().getDisplayMetrics().density;
        // With a border of 1 dp at density 3, this gives 3 px; the radius is converted the same
        // way.
        this.border = border * density;
        this.borderColor = borderColor;
        this.radius = radius * density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first gives the bitmap exactly the target size, so the rounded rect drawn over
        // its full bounds frames the whole output.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints the source image inside whatever shape is drawn, so the rounded
        // rect acts as the clip.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (border > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(border);
            borderPaint.setColor(borderColor);
            // A stroke is centered on its path, so insetting by half the width keeps all of it
            // inside the bitmap; a 4 px border insets 2 px on each side.
            rect.inset(border / 2, border / 2);
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Border, color and radius go into the key, so differently styled copies of one image are
        // cached separately.
        messageDigest.update(("RoundedCornerTransformation" + border + borderColor + radius).getBytes());
    }
}
