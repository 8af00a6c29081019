/*
 * Draws a random four-digit numeric captcha onto a 300×170 bitmap with rounded corners.
 * createImage resets the cursor, gets a code from generateCode and stores it for getCode, then
 * draws each digit in a random color, weight and skew at a randomly advanced position. After the
 * digits it adds three random lines and clips the corners. The builder, Random and cursor fields
 * are per-instance state reused by every call on the lazily created instance. getCode reflects
 * only the last createImage call; calling generateCode directly does not update it.
 */
package com.syrelia.zjsmerchant.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Random;

import unnamed.LogUtils;

/**
 * 生成数字图形验证码
 */

public class CaptchaGenerator {

    private final static int CODE_LENGTH = 4;
    private final static int TEXT_SIZE = 100;
    private final static int NOISE_LINE_COUNT = 3;
    private final static int CHAR_SPACING_BASE = 30;
    private final static int CHAR_SPACING_RANGE = 40;
    private final static int Y_BASE = 120;
    private final static int Y_RANGE = 15;
    private final static int IMAGE_WIDTH = 300;
    private final static int IMAGE_HEIGHT = 170;
    private final static int BACKGROUND_GRAY = 223;

    private final static char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    /**
     * Scratch buffer shared by randomColor and generateCode. Each method empties it before use.
     */
    private StringBuilder builder = new StringBuilder();
    private Random random = new Random();
    /**
     * Drawing cursor that moveCursor advances for each digit. createImage resets it before
     * drawing.
     */
    private int currentX;
    private int currentY;
    private String captchaCode;
    private static CaptchaGenerator INSTANCE;
    public static CaptchaGenerator getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CaptchaGenerator();
        }
        return INSTANCE;
    }

    /**
     * 随机生成一个颜色
     */
    private int randomColor() {
        // Emptied first because generateCode also writes to this builder.
        builder.delete(0,builder.length());
        final int R = 0, G = 1, B = 2;
        for (int i = 0; i < 3; i++) {
            String color;
            switch (i) {
                case R:
                    // nextInt(255) gives 0 to 254 for each channel. Single hex digits are
                    // zero-padded, so 10 becomes "0a" and the result is always a valid "#rrggbb"
                    // string.
                    color = Integer.toHexString(random.nextInt(255));
                    builder.append(color.length() == 1 ? "0" + color : color);
                    break;
                case G:
                    color = Integer.toHexString(random.nextInt(255));
                    builder.append(color.length() == 1 ? "0" + color : color);
                    break;
                case B:
                    color = Integer.toHexString(random.nextInt(255));
                    builder.append(color.length() == 1 ? "0" + color : color);
                    break;
            }
        }
        return Color.parseColor("#" + builder.toString());
    }

    /**
     * 随机右移X并随机取Y
     */
    private void moveCursor() {
        // dx falls in [30, 69] and y in [120, 134]. Starting from x = 20, four digits end between
        // 140 and 296, inside the 300-pixel width.
        int dx = random.nextInt(CHAR_SPACING_RANGE) + CHAR_SPACING_BASE;
        currentX += dx;
        currentY = random.nextInt(Y_RANGE) + Y_BASE;
    }

    /**
     * 生成新的验证码并绘制成圆角图片
     */
    public Bitmap createImage() {
        // Reset on every call. Otherwise x would keep growing across images and push the digits
        // off the canvas.
        currentX = 20;
        currentY = 0;
        Bitmap mBitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        // Stored so that getCode returns the code that was drawn in this image.
        captchaCode = generateCode();
        LogUtils.log("生成的图形验证码：" + captchaCode );
        mCanvas.drawColor(Color.rgb(BACKGROUND_GRAY, BACKGROUND_GRAY, BACKGROUND_GRAY));
        Paint mPaint = new Paint();
        mPaint.setTextSize(TEXT_SIZE);
        for (int i = 0; i < captchaCode.length(); i++) {
            setRandomTextStyle(mPaint);
            moveCursor();
            // The paint's color, weight and skew were just randomized for this digit.
            mCanvas.drawText("" + captchaCode.charAt(i), currentX, currentY, mPaint);
        }
        for (int i = 0; i < NOISE_LINE_COUNT; i++) {
            drawNoiseLine(mCanvas, mPaint);
        }
        mCanvas.save();
        mCanvas.restore();
        // The corners use a radius of 20 pixels.
        return roundBitmap(mBitmap, 20);
    }

    public String generateCode() {
        builder.delete(0,builder.length());
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Each of the four positions is drawn independently from the ten digits, so repeated
            // digits are possible.
            builder.append(DIGITS[random.nextInt(DIGITS.length)]);
        }
        return builder.toString();
    }

    /**
     * @return 最近一次生成图片时的验证码
     */
    public String getCode() {
        return captchaCode;
    }

    /**
     * 画一条随机颜色的干扰线
     *
     * @param mCanvas
     * @param mPaint
     */
    private void drawNoiseLine(Canvas mCanvas, Paint mPaint) {
        int color = randomColor();
        // Both endpoints fall anywhere inside the image, so a line may cross the digits or miss
        // them.
        int startX = random.nextInt(IMAGE_WIDTH);
        int startY = random.nextInt(IMAGE_HEIGHT);
        int endX = random.nextInt(IMAGE_WIDTH);
        int endY = random.nextInt(IMAGE_HEIGHT);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(color);
        mCanvas.drawLine(startX, startY, endX, endY, mPaint);
    }

    /**
     * 随机设置文字颜色、粗体和倾斜
     *
     * @param mPaint
     */
    private void setRandomTextStyle(Paint mPaint) {
        mPaint.setColor(randomColor());
        mPaint.setFakeBoldText(random.nextBoolean());
        // The skew magnitude is 0.0 to 1.0 in steps of 0.1, and its sign is chosen at random.
        float skewX = random.nextInt(11) / 10f;
        skewX = random.nextBoolean() ? skewX : -skewX;
        mPaint.setTextSkewX(skewX);
    }

    /**
     * 将图片裁成圆角
     *
     * @param bitmap
     * @param pixels  圆角半径(像素)
     */
    private Bitmap roundBitmap(Bitmap bitmap, float pixels) {
        // The result uses ARGB_4444, so corners outside the rounded rectangle can be transparent.
        Bitmap mBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(mBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect mRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(mRect);
        // The target is cleared to fully transparent and the rounded rectangle is drawn as a mask.
        // SRC_IN then keeps source pixels only where the mask is opaque.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, mRect, mRect, paint);
        return mBitmap;
    }

}
