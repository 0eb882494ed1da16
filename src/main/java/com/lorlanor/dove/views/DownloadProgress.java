/*
 * onDraw lets ProgressBar draw the bar first, then centres the percent text over it with a white
 * anti-aliased paint.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal download progress bar that writes the percentage done in its middle.
 */
public class DownloadProgress extends ProgressBar {

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownloadProgress(Context context, AttributeSet attrs) {
        // The horizontal progress bar style is passed as the default style attribute, so a view
        // inflated from XML is a horizontal bar.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public DownloadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer math truncates: progress 37 of max 200 gives 18%, and a max of 0 shows 0%
        // instead of dividing by zero.
        int percent = getMax() > 0 ? getProgress() * 100 / getMax() : 0;
        // ascent is negative and descent positive, so subtracting their mean puts the text's
        // vertical middle on the view's middle.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(percent + "%", getWidth() / 2f, y, textPaint);
    }
}
