/*
 * Draws a light band that sweeps diagonally across a rounded area. onMeasure calls startSweep when
 * animationType is 1. startSweep fills path with the view's rectangle and runs a linear animator;
 * on each value, updateGradient sets a new LinearGradient on paint and invalidates. onDraw clips
 * to a rounded rectangle and fills path with that paint. Detaching cancels and drops the animator.
 */
package com.lorlanor.dove.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.resources.StyleableIds;

public class LightingAnimationView extends View {
    public final Paint paint = new Paint();
    public final Path path = new Path();
    public ValueAnimator animator = null;// 动画
    public int radius = -1; // 圆角半径
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    /**
     * Band colors, paired by index with positions; the transparent ends make the band fade out at
     * both edges.
     */
    public int[] colors = {0x00FFFFFF, 0xAAFFFFFF, 0xAAFFFFFF, 0x00FFFFFF};// 颜色数组
    public float[] positions = {0.0f, 0.4f, 0.5f, 1.0f};// 颜色位置数组
    public int animationType = 1;//动画效果
    public int duration = 1600;
    public int repeatCount = ValueAnimator.INFINITE;
    /**
     * The band's gradient axis rises this much per pixel it runs to the right.
     */
    public float slope = 0.45f;//斜率
    /**
     * Band width in pixels; a negative value means it is derived from the width at the next sweep.
     */
    public int bandWidth = -1;//高光带宽

    public LightingAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightingAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.lightingAnimationViewAttrs);
            // colors (index 0) and positions (index 4) are comma-separated lists, used only when
            // both are given with the same count; "#00FFFFFF,#AAFFFFFF" with "0,1" gives a
            // two-stop band. A malformed entry makes parseColor or parseFloat throw.
            String colors = array.getString(0);
            String positions = array.getString(4);
            if (colors != null && positions != null) {
                String[] strColors = colors.split(",");
                String[] strPositions = positions.split(",");
                if (strPositions.length == strColors.length) {
                    int len = strColors.length;
                    this.colors = new int[len];
                    this.positions = new float[len];
                    for (int i = 0; i < len; i++) {
                        this.colors[i] = Color.parseColor(strColors[i]);
                        this.positions[i] = Float.parseFloat(strPositions[i]);
                    }
                }
            }

            animationType = array.getInt(3, animationType);
            repeatCount = array.getInt(6, repeatCount);
            // Any negative count other than INFINITE becomes INFINITE, so -5 repeats forever.
            if (repeatCount < 0 && repeatCount != ValueAnimator.INFINITE) {
                repeatCount = ValueAnimator.INFINITE;
            }
            duration = array.getInt(1, duration);
            radius = array.getDimensionPixelSize(5, radius);
            slope = array.getFloat(2, slope);
            bandWidth = array.getDimensionPixelSize(7, bandWidth);

            array.recycle();

        }
    }

    private void updateGradient(float slope, float bandWidth, ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        // The axis runs from (v, slope*v) to (v+b, slope*(v+b)); with slope 0.45, b 100 and v 50,
        // it goes from (50, 22.5) to (150, 67.5). CLAMP extends the transparent end colors beyond
        // the axis, so everything outside the band is clear.
        LinearGradient sweep = new LinearGradient(
                value, slope * value,
                value + bandWidth, slope * (value + bandWidth),
                colors, positions, Shader.TileMode.CLAMP
        );
        paint.setShader(sweep);
        invalidate();
    }

    /**
     * Starts one sweep across a path covering the whole view. k and b are captured now, so
     * setSlope and setBandWidth take effect only on the next start.
     */
    public final void startSweep(int width, int height, int repeatCount, long duration) {
        path.moveTo(0f, 0f);
        path.lineTo(width, 0f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        final float k = slope;
        // 未设置高光带宽时取宽度的三分之一
        if (bandWidth < 0) {
            // Written back to the field, so later sweeps keep this width even after a resize; a
            // width of 300 px gives 100.
            bandWidth = width / 3;
        }
        final float b = bandWidth;
        if (animator != null) {
            // Cancelled first, so two animators never drive the same paint.
            animator.cancel();
        }
        // Runs from 2b before the left edge to 2b past the right edge, so the band starts and ends
        // out of view; width 300 and b 100 give -200 to 500.
        animator = ValueAnimator.ofFloat(0f - b * 2f, width + b * 2f);
        animator.setRepeatCount(repeatCount); // 动画重复次数
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(valueAnimator -> updateGradient(k, b, valueAnimator));
        animator.start();
    }

    public float getSlope() {
        return slope;
    }

    public void setSlope(float slope) {
        this.slope = slope;
    }

    public int getBandWidth() {
        return bandWidth;
    }

    public void setBandWidth(int bandWidth) {
        this.bandWidth = bandWidth;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipPath.reset();
        if (radius < 0) {
            // A negative radius becomes half the height and keeps that value, which gives
            // pill-shaped ends; a 60 px tall view gets 30.
            radius = getHeight() / 2;
        }
        bounds.set(0f, 0f, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Runs on every measure pass with the spec sizes, so the sweep restarts each time.
        if (this.animationType == 1)
            startSweep(w, h, repeatCount, duration);
    }
}
