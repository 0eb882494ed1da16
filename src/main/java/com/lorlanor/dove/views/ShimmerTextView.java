/*
 * A text view whose glyphs are filled with a moving black-gray-black gradient. onMeasure builds
 * the gradient across the measured width and puts it on the text paint. Each onDraw shifts the
 * gradient by a tenth of that width and, while animating is true, schedules the next frame 100 ms
 * later.
 */
package com.lorlanor.dove.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShimmerTextView extends AppCompatTextView {

    public LinearGradient shimmerGradient;
    public Paint gradientPaint;
    public Matrix gradientMatrix;

    public int viewWidth = 0;
    public int translateX = 0;
    public boolean animating = true;
    public int frameDelay = 100;

    public ShimmerTextView(Context actContext, AttributeSet attrSet) {
        super(actContext, attrSet);
        gradientPaint = getPaint();
        gradientMatrix = new Matrix();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        int textColor = Color.BLACK;
        // Rebuilt on every measure pass so it always spans the current width. It overrides the
        // text color set on the view.
        shimmerGradient = new LinearGradient(0, 0, viewWidth, 0,
                new int[]{textColor, Color.GRAY, textColor},
                null, Shader.TileMode.CLAMP);
        gradientPaint.setShader(shimmerGradient);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating && gradientMatrix != null) {
            // With width 200 the gradient moves 20 pixels a frame, and once it passes 400 it
            // restarts at -200. A width under 10 gives a step of 0, so the gradient stands still.
            // The new matrix affects the next draw, since this frame's text is already drawn.
            translateX += viewWidth / 10;
            if (translateX > (2 * viewWidth)) {
                translateX = -viewWidth;
            }
            gradientMatrix.setTranslate(translateX, 0);
            shimmerGradient.setLocalMatrix(gradientMatrix);
            postInvalidateDelayed(frameDelay);
        }
    }


}
