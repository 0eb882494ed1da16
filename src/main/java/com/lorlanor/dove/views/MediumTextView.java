/*
 * A text view that makes its font look heavier by stroking the letter outlines as well as filling
 * them; the stroke width comes from XML or setStrokeWidth.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.StyleableIds;

public class MediumTextView extends AppCompatTextView {
    public float strokeWidth = 0.5f;

    public MediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.mediumTextViewAttrs);
            // Index 0 of mediumTextViewAttrs, read only when attrs is non-null; 0.5 px when
            // absent.
            strokeWidth = array.getFloat(0, strokeWidth);
            array.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setStrokeWidth(strokeWidth);
        // Set on the shared paint on every draw just before super.onDraw, so FILL_AND_STROKE
        // thickens each letter by the stroke width and overrides any style set elsewhere.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }
}
