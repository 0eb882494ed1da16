/*
 * onDraw paints one vertical line per pixel column of the padded width, and only then lets SeekBar
 * draw its own track and thumb on top. The share of progress in max decides which columns use the
 * progress paint.
 */
package com.lorlanor.wav;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.lorlanor.wav.bean.WaveFormInfo;

import java.util.List;

/**
 * SeekBar drawn over the whole waveform: the part before the progress in the progress colour,
 * the rest in the waveform colour. Progress and max are in milliseconds of playback.
 */
public class WaveformSeekBar extends SeekBar {

    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable
    public WaveFormInfo waveInfo;

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.BLUE);
    }

    public void setWaveformColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        wavePaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * null clears the waveform.
     */
    public void setWaveFormInfo(@Nullable WaveFormInfo info) {
        waveInfo = info;
        invalidate();
    }

    public void setMaxProgress(int max) {
        setMax(max);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (waveInfo != null && waveInfo.getLength() > 0) {
            // data holds two values per point, min and then max, so it needs twice getLength()
            // entries.
            List<Integer> data = waveInfo.getData();
            int left = getPaddingLeft();
            int width = getWidth() - left - getPaddingRight();
            int height = getHeight();
            // 8-bit points are scaled into the 16-bit range; each column shows the point under it
            float range = waveInfo.getBits() == 8 ? 128f : 32768f;
            // played is counted in columns: progress 30000 of max 60000 across 300 columns draws
            // columns 0 to 149 with progressPaint.
            float played = getMax() > 0 ? width * (float) getProgress() / getMax() : 0;
            for (int x = 0; x < width; x++) {
                // The long cast keeps x times length from overflowing int; with 1200 points across
                // 300 columns, column 150 shows point 600.
                int point = (int) ((long) x * waveInfo.getLength() / width);
                float min = data.get(point * 2) / range;
                float max = data.get(point * 2 + 1) / range;
                // Values are fractions of full scale, and y = height/2 × (1 − value) puts 0 on the
                // centre line, so a max of 0.5 lands a quarter of the height from the top.
                canvas.drawLine(left + x, height / 2f * (1 - max), left + x, height / 2f * (1 - min),
                        x < played ? progressPaint : wavePaint);
            }
        }
        super.onDraw(canvas);
    }
}
