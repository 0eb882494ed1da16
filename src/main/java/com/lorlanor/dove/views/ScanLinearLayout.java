/*
 * Draws a bitmap over the children that slides left by step pixels every 50 ms while scanning is
 * true. The caller sets scanBitmap, scanning and stopAtHalfWidth, then posts scanRunnable to
 * handler. Each run advances scanOffset, redraws and posts itself again until the offset passes
 * the width, or half of it.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScanLinearLayout extends LinearLayout {

    public Bitmap scanBitmap;
    public int scanOffset = 0;
    public boolean scanning = false;
    public boolean stopAtHalfWidth = false;
    public final int step = 10;
    public final Handler handler = new Handler();
    /**
     * With width 300 and stopAtHalfWidth, the 16th run reaches offset 160 > 150 and stops. Its
     * final invalidate then redraws without the bitmap.
     */
    public final Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            if (scanning) {
                scanOffset += step;
                if (stopAtHalfWidth && scanOffset > getWidth() / 2) {
                    scanning = false;
                } else if (scanOffset > getWidth()) {
                    scanning = false;
                }
                invalidate();
                if (scanning) {
                    handler.postDelayed(this, 50);
                }
            }
        }
    };

    public ScanLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScanLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // A layout without a background is skipped in drawing unless told otherwise.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scanning) {
            // scanBitmap must be set whenever scanning is true. It is drawn at x = -scanOffset, so
            // it moves left as the offset grows.
            canvas.drawBitmap(scanBitmap, -scanOffset, 0, null);
        }
    }
}
