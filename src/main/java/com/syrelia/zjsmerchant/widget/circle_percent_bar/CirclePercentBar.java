/*
 * A ring-shaped progress view. setPercent animates the shared percent field from 0 to a target
 * over one second, and each frame calls invalidate. onDraw then paints a gray full ring, a blue
 * arc for the current percent, and the rounded number in the center.
 */
package com.syrelia.zjsmerchant.widget.circle_percent_bar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * 环形百分比
 */
public class CirclePercentBar extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * On a 0 to 100 scale: onDraw turns it into 360 * percent / 100 degrees, so 25 gives a
     * 90-degree arc.
     */
    private float percent;

    public CirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPercent(float percent, Animator.AnimatorListener listener, Interpolator interpolator) {
        // Each call starts again from 0, not from the value currently shown.
        ValueAnimator animator = ValueAnimator.ofFloat(0, percent);
        animator.setInterpolator(interpolator);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CirclePercentBar.this.percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (listener != null) {
            // A null listener is skipped, so callers may pass null when they need no end
            // notification.
            animator.addListener(listener);
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = arcPaint.getStrokeWidth();
        // Insetting by the full stroke width keeps the stroke, which is centered on the oval, well
        // inside the view's edges.
        RectF oval = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, arcPaint);
        arcPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // The sweep starts at -90 degrees, which is twelve o'clock, and runs clockwise.
        canvas.drawArc(oval, -90, 360 * percent / 100, false, arcPaint);
        // Shifting the baseline by half of ascent plus descent centers the digits vertically. %.0f
        // rounds the value, so 99.6 shows as 100%.
        canvas.drawText(String.format("%.0f%%", percent), getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
