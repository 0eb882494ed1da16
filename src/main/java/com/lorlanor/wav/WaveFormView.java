/*
 * A scrollable, zoomable waveform view with a time ruler and a playback progress line. The current
 * WaveFormInfo supplies interleaved min/max values. Two fields set which part is shown: startTime,
 * in seconds, is the left edge, and scale is the pixel width of each data point. The WaveTimeUtils
 * helpers convert between pixels and seconds. Pinch and drag gestures, double-tap zoom
 * (ScaleAnimator), fling (FlingRunnable) and progress following (scrollAnimator) all change those
 * two fields, call invalidate and report the new visible range to the listener. setWave must run
 * before anything is drawn or any gesture has effect, and scale limits need a measured width.
 */
package com.lorlanor.wav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.ScrollerCompat;

import core.player.waveform.WaveFormStyleable;
import core.player.waveform.WaveFormListener;
import core.player.waveform.WaveTimeUtils;
import core.player.waveform.gesture.OnWaveGestureListener;
import core.player.waveform.gesture.WaveGestureDetector;

import com.lorlanor.wav.bean.WaveFormInfo;

import java.util.List;

/**
 * touchHandler calls back into this view through OnWaveGestureListener, so onScaleBegin, onScale,
 * onScaleEnd, onScroll and onFling are the gesture entry points.
 */
public class WaveFormView extends View implements OnWaveGestureListener {

    /**
     * 默认缩放比
     */
    public float defaultScale = 1;
    /**
     * 最大缩放比
     */
    public float maxScale = 3;
    /**
     * 最小缩放比
     */
    public float minScale = 1;
    /**
     * 当前缩放比（每个数据点所占的像素宽度），这个值会随缩放实时变化
     */
    public float scale = 1;

    /**
     * 刻度线高度
     */
    public int tickLength = 24;
    /**
     * 最小刻度间隔
     */
    public int minTickSpacing = 72;
    /**
     * Set in init from the label font's descent minus ascent, and used to place each label
     * baseline just below its tick.
     */
    public float labelHeight;
    /**
     * These defaults can be replaced by XML attributes in init; the setters below also keep
     * progressPaint in step with these fields.
     */
    public int progressColor = Color.RED;
    public float progressWidth = 3;

    /**
     * 第一个采样距离开始的时间（单位/秒）
     */
    public double startTime = 0;
    /**
     * 采样总时长（单位/秒）
     */
    public double totalDuration = 0;

    /**
     * Set by setProgress and cleared by hideProgress; drawProgressLine draws nothing while it is
     * false.
     */
    public boolean progressVisible = false;

    /**
     * Progress position in seconds, on the same timeline as startTime.
     */
    public double progress = 0;
    /**
     * True while scrollAnimator is moving startTime; its cancel and end callbacks clear it.
     */
    public boolean animating = false;
    /**
     * Assigned to startTime when the animation ends, because the animator runs on floats and its
     * last value may not match the double target.
     */
    public double animationTarget = 0.0;

    public Paint wavePaint;
    /**
     * Handles pinch, drag and fling and routes them to this view's callbacks; gestureDetector
     * below is used only for double taps.
     */
    public WaveGestureDetector touchHandler;
    public GestureDetectorCompat gestureDetector;
    public Paint progressPaint;
    public TextPaint labelPaint;
    public Paint tickPaint;
    /**
     * 缩放开始时用于定位支点的时间基准（单位/秒）
     */
    public double pivotStart;
    /**
     * 缩放刚开始、尚未记录支点时间的标志
     */
    public boolean isScaling;

    /**
     * Null until setWave; most methods return early or draw nothing while it is null.
     */
    @Nullable
    public WaveFormInfo waveInfo;
    @Nullable
    public WaveFormListener waveFormListener;

    /**
     * A new instance is made for each fling; stopFling aborts it and clears the field.
     */
    public FlingRunnable flingRunnable;

    public ScaleAnimator scaleAnimator;

    /**
     * Candidate tick steps in seconds; computeTickInterval multiplies them by 1, 60, 3600 and so
     * on until the step is wide enough.
     */
    public static final int[] ZOOM_LEVELS = {1, 2, 5, 10, 20, 30}; // 秒
    public ValueAnimator scrollAnimator;

    public WaveFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WaveFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Paints are built from defaults, and XML attributes override those defaults when present.
     * minScale is not read from attributes; updateScaleLimits derives it later from the view
     * width.
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        int waveColor = Color.BLACK;
        int labelColor = Color.BLACK;
        int labelSize = 24;
        int tickColor = Color.BLACK;
        int tickSize = 2;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, WaveFormStyleable.WaveFormView);
            defaultScale = typedArray.getFloat(WaveFormStyleable.WaveFormView_defaultScale, 1);
            maxScale = typedArray.getFloat(WaveFormStyleable.WaveFormView_maxScale, 3);

            waveColor = typedArray.getColor(WaveFormStyleable.WaveFormView_waveColor, Color.BLACK);
            labelColor = typedArray.getColor(WaveFormStyleable.WaveFormView_labelColor, Color.BLACK);
            labelSize = typedArray.getDimensionPixelSize(WaveFormStyleable.WaveFormView_labelSize, 24);
            tickColor = typedArray.getColor(WaveFormStyleable.WaveFormView_tickColor, Color.BLACK);
            tickSize = typedArray.getDimensionPixelSize(WaveFormStyleable.WaveFormView_tickWidth, 2);
            tickLength = typedArray.getDimensionPixelSize(WaveFormStyleable.WaveFormView_tickHeight, 24);
            minTickSpacing = typedArray.getDimensionPixelSize(WaveFormStyleable.WaveFormView_minTickSpacing, 72);

            progressColor = typedArray.getColor(WaveFormStyleable.WaveFormView_progressColor, Color.RED);
            // getDimension returns a float pixel value, which suits the float stroke width.
            progressWidth = typedArray.getDimension(WaveFormStyleable.WaveFormView_progressWidth, 3);
            typedArray.recycle();
        }

        // Applied again here because the attribute block may have replaced the color and width set
        // on the paint above.
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressWidth);
        // Not clamped yet; updateScaleLimits clamps it once both a width and a waveform exist.
        scale = defaultScale;

        wavePaint = new Paint();
        wavePaint.setColor(waveColor);
        wavePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A zero stroke width gives a hairline; clampScale later sets it to the rounded-up scale
        // so each bar fills its column.
        wavePaint.setStrokeWidth(0);

        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelSize);
        // The full text height, which is the distance from the top of the tallest glyph to the
        // bottom of the lowest.
        labelHeight = Math.abs(labelPaint.descent() - labelPaint.ascent());

        tickPaint = new Paint();
        tickPaint.setColor(tickColor);
        tickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tickPaint.setStrokeWidth(tickSize);

        touchHandler = new WaveGestureDetector(context, this);
        // The plain SimpleOnGestureListener ignores every gesture; only the double-tap listener
        // attached next does anything.
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Cycles through three zoom stops around the tap point. With maxScale 3 the middle
                // stop is 2: scale 1 goes to 2, scale 2 goes to 3, and scale 3 goes back to 1. A
                // target of 1 is clamped later to minScale.
                float pivot = e.getX();
                float middle = (maxScale + 1) / 2;
                if (scale < middle) {
                    zoomTo(middle, pivot, true);
                } else if (scale >= middle && scale < maxScale) {
                    zoomTo(maxScale, pivot, true);
                } else {
                    zoomTo(1, pivot, true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * Runs the runnable on the next display frame, or about 16 ms later on API levels before 16.
     */
    public final void postFrame(Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postOnAnimation(runnable);
        } else {
            postDelayed(runnable, 16);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // minScale depends on the width, so it is recomputed before the new visible range is
        // reported.
        updateScaleLimits();
        if (waveFormListener != null && w > 0 && waveInfo != null) {
            double seconds = WaveTimeUtils.pixelsToSeconds(getMeasuredWidth(), waveInfo.getSample_rate(), waveInfo.getSamples_per_pixel(), scale);
            waveFormListener.onVisibleRangeChanged(startTime, startTime + seconds);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Claiming the gesture stops the parent from scrolling. Stopping the fling and zoom
            // animation lets the new touch take over from any motion still running.
            case MotionEvent.ACTION_DOWN:
                ViewParent down = getParent();
                if (down != null) {
                    down.requestDisallowInterceptTouchEvent(true); //阻止父布局拦截事件
                }
                stopFling();
                stopScaleAnimation();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ViewParent up = getParent();
                if (up != null) {
                    up.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        // touchHandler gets every event before gestureDetector, so a double tap and a drag can
        // both see the same events; the result is true if either detector handled the event.
        boolean handled = touchHandler.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event) ? true : handled;
    }

    @Override
    public void onScaleBegin() {
        // 缩放开始回调
        isScaling = true;
    }

    /**
     * Multiplies the current scale by the factor, then shifts startTime so the time under the
     * pivot x stays put. fdelta is the time span of the pivot's pixel shift at the new scale. On
     * the first call after onScaleBegin, pivotStart - fdelta equals startTime, so only clamping
     * applies. Later calls move startTime by the change in fdelta as scale changes.
     */
    @Override
    public void onScale(float scaleFactor, float fx, float fy) {
        if (waveInfo == null) {
            return;
        }
        float newScale = scale * scaleFactor;
        newScale = clampScale(newScale);
        // Pinching beyond a limit leaves scale unchanged, so nothing is moved, reported or
        // redrawn.
        if (newScale == scale) {
            return;
        }
        scale = newScale;

        int sampleRate = waveInfo.getSample_rate();
        int samplesPerPixel = waveInfo.getSamples_per_pixel();
        fx = fx - 0;
        double fdelta = WaveTimeUtils.pixelsToSeconds(fx - (fx * scale), sampleRate, samplesPerPixel, scale);
        if (isScaling) {
            pivotStart = startTime + fdelta;
            isScaling = false;
        }
        startTime = clampStartTime(pivotStart - fdelta, sampleRate, samplesPerPixel);
        if (waveFormListener != null) {
            double seconds = WaveTimeUtils.pixelsToSeconds(getMeasuredWidth(), sampleRate, samplesPerPixel, scale);
            waveFormListener.onVisibleRangeChanged(startTime, startTime + seconds);
        }
        invalidate();
    }

    @Override
    public void onScaleEnd() {
        // 缩放结束回调
        if (waveInfo == null) {
            return;
        }
        // Re-clamps with the final scale so the view does not end up past either end of the
        // waveform.
        startTime = clampStartTime(this.startTime, waveInfo.getSample_rate(), waveInfo.getSamples_per_pixel());
        invalidate();
    }

    @Override
    public void onScroll(float distanceX, float distanceY) {
        // Drags are ignored while a pinch is active, so the two gestures do not both move
        // startTime.
        if (waveInfo != null && !touchHandler.isScaling()) {
            int sampleRate = waveInfo.getSample_rate();
            int samplesPerPixel = waveInfo.getSamples_per_pixel();
            if (distanceX == 0) return;
            // distanceX is negated, so dragging the finger right moves startTime earlier.
            double fdelta = WaveTimeUtils.pixelsToSeconds(-distanceX, sampleRate, samplesPerPixel, scale);
            double second = WaveTimeUtils.pixelsToSeconds(getMeasuredWidth(), sampleRate, samplesPerPixel, scale);
            startTime += fdelta;
            // The end limit is applied before the zero limit. When the whole waveform is shorter
            // than the view, startTime ends at 0.
            if (startTime + second > totalDuration) {
                startTime = totalDuration - second;
            }
            if (startTime < 0) {
                startTime = 0;
            }
            if (waveFormListener != null) {
                waveFormListener.onVisibleRangeChanged(startTime, startTime + second);
            }
            invalidate();
        }
    }

    @Override
    public void onFling(float x, float y, float velocityX, float velocityY) {
        // The fling starts from the touch x with horizontal velocity only; vertical motion is
        // ignored.
        flingRunnable = new FlingRunnable(getContext());
        flingRunnable.fling((int) x, (int) velocityX);
        post(flingRunnable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: ticks and labels are drawn over the waveform, and the progress line over
        // both.
        if (waveInfo == null) return;
        drawWaveform(canvas, waveInfo);
        drawTimeTicks(canvas, waveInfo);
        drawProgressLine(canvas);
    }

    /**
     * Draws one vertical bar per data point, starting at the point under startTime and moving
     * scale pixels per point. It stops at the view's right edge or when data runs out. Each point
     * is a min/max pair at index 2n and 2n+1 of the data list.
     */
    public final void drawWaveform(Canvas canvas, @NonNull WaveFormInfo waveInfo) {
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        int sampleRate = waveInfo.getSample_rate();
        int samplesPerPixel = waveInfo.getSamples_per_pixel();
        List<Integer> data = waveInfo.getData();
        int len = data.size();
        boolean is8Bit = waveInfo.getBits() == 8;

        // Converts startTime in seconds to a data-point index; the cast truncates toward zero.
        int startIndex = (int) ((startTime * sampleRate) / samplesPerPixel);

        int lastX = -1;      // 上一投影的横坐标
        for (float offset = 0; offset < viewWidth && startIndex >= 0; offset += scale, startIndex++) {
            int i = startIndex * 2;
            if (i + 1 < len) {
                int currX = (int) offset;
                // With scale below 1, several points land on the same pixel column and only the
                // first is drawn. At scale 0.5 the offsets 0, 0.5 and 1.0 give x = 0, 0, 1, so the
                // second point is skipped.
                if (currX == lastX) continue;
                lastX = currX;

                int rawMin = data.get(i);
                // 8-bit values are scaled by 256 into the 16-bit range so both formats use the
                // same mapping.
                if (is8Bit) rawMin *= 256;
                // Shifting by 32768 turns the signed value into the range 0 to 65535.
                int minVal = rawMin + 32768;

                int rawMax = data.get(i + 1);
                if (is8Bit) rawMax *= 256;
                int maxVal = rawMax + 32768;

                // A shifted value of 0 maps to the bottom edge and 65536 to the top. A raw 0
                // becomes 32768, which maps to half the view height.
                int minY = viewHeight - minVal * viewHeight / 65536;
                int maxY = viewHeight - maxVal * viewHeight / 65536;

                canvas.drawLine(currX, minY, currX, maxY, wavePaint);
            } else {
                break;
            }
        }
    }

    /**
     * 画时间刻度
     *
     * @param canvas    画布
     * @param waveInfo  数据
     */
    public final void drawTimeTicks(Canvas canvas, @NonNull WaveFormInfo waveInfo) {
        // Places ticks at whole multiples of the chosen interval from the first aligned time,
        // measuring each one from startX. The loop ends only when a tick reaches the right edge.
        int viewWidth = getMeasuredWidth();
        int sampleRate = waveInfo.getSample_rate();
        int samplesPerPixel = waveInfo.getSamples_per_pixel();
        // 计算合适的刻度间隔
        int tickInterval = computeTickInterval(sampleRate, samplesPerPixel);
        // 计算第一个刻度的时间
        int firstTickTime = WaveTimeUtils.alignToInterval(startTime, tickInterval);
        // The first tick's offset from the left edge, found from how far its aligned time is from
        // startTime.
        int startX = WaveTimeUtils.secondsToPixels(firstTickTime - startTime, sampleRate, samplesPerPixel, scale);
        for (int i = firstTickTime; ; i += tickInterval) {
            int currX = startX + WaveTimeUtils.secondsToPixels(i - firstTickTime, sampleRate, samplesPerPixel, scale);
            if (currX >= viewWidth) {
                break;
            }
            // No tick or label is drawn for time zero.
            if (i != 0) {
                canvas.drawLine(currX, 0, currX, tickLength, tickPaint);
                String label = i + "s";
                canvas.drawText(label, currX - labelPaint.measureText(label) / 2, tickLength + labelHeight, labelPaint);
            }
        }
    }

    /**
     * 根据像素间隔计算合适的刻度间隔（秒）
     */
    public final int computeTickInterval(int sampleRate, int samplesPerPixel) {
        // Returns the first candidate step whose pixel width reaches minTickSpacing. Suppose 1 s
        // maps to 30 px and minTickSpacing is 72: 1 s gives 30 px and 2 s gives 60 px, both too
        // short, while 5 s gives 150 px, so 5 is returned.
        int factor = 1; // 从 1~60 秒逐步试
        while (true) {
            for (int level : ZOOM_LEVELS) {
                int t = level * factor;
                int px = WaveTimeUtils.secondsToPixels(t, sampleRate, samplesPerPixel, scale);
                if (px >= minTickSpacing) return t;
            }
            factor *= 60; // 从 30 -> 1800 -> 108000
        }
    }

    /**
     * Draws nothing when the progress time falls before startTime or past the right edge of the
     * visible span.
     */
    public final void drawProgressLine(Canvas canvas) {
        if (!progressVisible || waveInfo == null) return;
        int sampleRate = waveInfo.getSample_rate();
        int samplesPerPixel = waveInfo.getSamples_per_pixel();
        int x = WaveTimeUtils.secondsToPixels(progress - startTime, sampleRate, samplesPerPixel, scale);
        if (x >= 0 && x <= getWidth()) {
            canvas.drawLine(x, 0, x, getHeight(), progressPaint);
        }
    }

    public final void stopFling() {
        if (flingRunnable != null) {
            flingRunnable.stop();
            flingRunnable = null;
        }
    }

    /**
     * cancel only sets a flag; the animator calls onScaleEnd on its next frame and stops posting
     * itself.
     */
    public final void stopScaleAnimation() {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
    }

    /**
     * Keeps the value within minScale to maxScale, and also sets the wave stroke width to the
     * rounded-up scale, so 2.3 gives 3 px bars. If minScale exceeds maxScale, the first branch
     * returns minScale.
     */
    public final float clampScale(float scaleFactor) {
        if (scaleFactor < minScale) {
            scaleFactor = minScale;
        } else if (scaleFactor > maxScale) {
            scaleFactor = maxScale;
        }
        int newWidth = (int) Math.ceil(scaleFactor);
        if (newWidth < 0) {
            newWidth = 0;
        }
        wavePaint.setStrokeWidth(newWidth);
        return scaleFactor;
    }

    /**
     * Reads the scale field to find the visible span, so callers must update scale before calling.
     * The order of the two limits matches onScroll.
     */
    public final double clampStartTime(double startTime, int sampleRate, int samplesPerPixel) {
        double second = WaveTimeUtils.pixelsToSeconds(getMeasuredWidth(), sampleRate, samplesPerPixel, scale);
        if (startTime + second > totalDuration) {
            startTime = totalDuration - second;
        }
        if (startTime < 0) {
            startTime = 0;
        }
        return startTime;
    }

    /**
     * Returns 0 when the visible span covers the whole waveform, so callers never get a negative
     * start.
     */
    private double getMaxStartSecond() {
        if (waveInfo == null) return 0.0;
        double viewDuration = WaveTimeUtils.pixelsToSeconds(getMeasuredWidth(),
                waveInfo.getSample_rate(),
                waveInfo.getSamples_per_pixel(),
                scale);
        return Math.max(0, totalDuration - viewDuration);
    }

    public final void updateScaleLimits() {
        int viewWidth = getMeasuredWidth();
        if (waveInfo != null && viewWidth > 0) {
            // 最少显示全部波形使用的缩放
            minScale = viewWidth / (float) waveInfo.getLength();
            // 重新限制当前缩放
            scale = clampScale(scale);
        }
    }

    public float getDefaultScale() {
        return defaultScale;
    }

    /**
     * Puts the given time in the middle of the view, clamped to the valid start range. With time
     * 50, visible 20 and enough room, the result is 40.
     */
    public final double computeCenteredStart(double time, double visible) {
        double start = time - visible / 2.0;
        return Math.max(0, Math.min(start, getMaxStartSecond()));
    }

    /**
     * Below 0.2 the progress is placed 20% from the left edge. Otherwise it is placed at 80%:
     * progress 90 with visible 20 gives 90 − 20 + 4 = 74, and 90 sits 16 s into that 20 s window.
     */
    public final double computeScrolledStart(double progress, double visibleDuration, double progressRatio) {
        if (progressRatio < 0.2) {
            return Math.max(0, progress - visibleDuration * 0.2);              // 进度靠左
        } else {
            return Math.min(progress - visibleDuration + visibleDuration * 0.2,
                    getMaxStartSecond());                                      // 进度靠右
        }
    }

    public final void animateToStartTime(double targetStart) {
        // Cancelling fires onAnimationCancel, which clears animating before the new run begins.
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        // Shifts under 0.01 s are skipped and only trigger a redraw.
        if (Math.abs(startTime - targetStart) < 0.01) {
            invalidate();
            return;
        }
        animationTarget = targetStart;
        animating = true;
        scrollAnimator = ValueAnimator.ofFloat((float) startTime, (float) targetStart);
        // An 800 ms animation that slows down as it nears the target.
        scrollAnimator.setDuration(800);
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                startTime = val;
                if (waveFormListener != null && waveInfo != null) {
                    double seconds = WaveTimeUtils.pixelsToSeconds(getMeasuredWidth(), waveInfo.getSample_rate(), waveInfo.getSamples_per_pixel(), scale);
                    waveFormListener.onVisibleRangeChanged(startTime, startTime + seconds);
                }
                invalidate();
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                startTime = animationTarget;
                if (waveFormListener != null && waveInfo != null) {
                    double seconds = WaveTimeUtils.pixelsToSeconds(getMeasuredWidth(), waveInfo.getSample_rate(), waveInfo.getSamples_per_pixel(), scale);
                    waveFormListener.onVisibleRangeChanged(startTime, startTime + seconds);
                }
                invalidate();
            }
        });
        scrollAnimator.start();
    }

    public void stopAnimation() {
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        animating = false;
    }

    /**
     * Stored even when no waveform is set, but setScale only acts once waveInfo exists.
     */
    public void setDefaultScale(float defaultScale) {
        this.defaultScale = clampScale(defaultScale);
        setScale(this.defaultScale);
    }

    /**
     * Zooms around the left edge: startTime is only re-clamped, since the visible span changes
     * with scale.
     */
    public void setScale(float scale) {
        if (waveInfo == null) {
            return;
        }
        int sampleRate = waveInfo.getSample_rate();
        int samplesPerPixel = waveInfo.getSamples_per_pixel();

        scale = clampScale(scale);
        if (this.scale != scale) {
            this.scale = scale;
            this.startTime = clampStartTime(this.startTime, sampleRate, samplesPerPixel);

            if (waveFormListener != null) {
                double seconds = WaveTimeUtils.pixelsToSeconds(getMeasuredWidth(), sampleRate, samplesPerPixel, this.scale);
                waveFormListener.onVisibleRangeChanged(startTime, startTime + seconds);
            }
            invalidate();
        }
    }

    public void zoomTo(float scale, float pivot, boolean animate) {
        if (waveInfo == null) {
            return;
        }
        // The animated path keeps the pivot in place through onScale; the direct path ignores the
        // pivot.
        if (animate) {
            scaleAnimator = new ScaleAnimator(this.scale, scale, pivot);
            post(scaleAnimator);
        } else {
            setScale(scale);
        }
    }

    /**
     * 设置可见区域的起始时间（单位/秒）
     */
    public void setStartTime(double startTime) {
        // Stored without clamping, even when no waveform is set yet.
        this.startTime = startTime;

        if (waveInfo == null) {
            return;
        }
        if (waveFormListener != null) {
            double seconds = WaveTimeUtils.pixelsToSeconds(getMeasuredWidth(), waveInfo.getSample_rate(), waveInfo.getSamples_per_pixel(), scale);
            waveFormListener.onVisibleRangeChanged(startTime, startTime + seconds);
        }
        invalidate();
    }

    /**
     * Shows the progress line and scrolls when the progress leaves the middle 60% of the view.
     * With a visible span of 0 to 20 s: progress 25 is outside, so the view centers on it;
     * progress 17 has ratio 0.85, so the start moves to 17 − 20 + 4 = 1; progress 10 needs only a
     * redraw.
     */
    public void setProgress(double second) {
        if (waveInfo == null) return;

        progress = second;
        progressVisible = true;

        double start = startTime;
        double end = start + WaveTimeUtils.pixelsToSeconds(getMeasuredWidth(), waveInfo.getSample_rate(), waveInfo.getSamples_per_pixel(), scale);
        double visibleDuration = end - start;

        double progressRatio = (progress - start) / visibleDuration;
        double newStart = startTime;
        boolean needScroll = false;

        if (progress < start || progress > end) {
            // Progress outside the visible span is centered instead of being placed at the 20% or
            // 80% mark.
            newStart = computeCenteredStart(second, visibleDuration);
            needScroll = true;
        } else if (progressRatio < 0.2 || progressRatio > 0.8) {
            // 在左边0-0.2或右边0.8-1之间，启动滚动动画
            newStart = computeScrolledStart(second, visibleDuration, progressRatio);
            needScroll = true;
        }

        if (needScroll) {
            animateToStartTime(newStart);
        } else {
            invalidate();
        }
    }

    /**
     * The progress value is kept, so the next setProgress shows the line again at the new
     * position.
     */
    public void hideProgress() {
        progressVisible = false;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressWidth(float width) {
        this.progressWidth = width;
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setWaveFormListener(@Nullable WaveFormListener waveFormListener) {
        this.waveFormListener = waveFormListener;
    }

    /**
     * Reads the field waveInfo through updateScaleLimits, not the parameter, so setWave assigns
     * the field before calling this.
     */
    public void updateWaveInfo(@NonNull WaveFormInfo waveInfo) {
        int sampleRate = waveInfo.getSample_rate();
        int samplesPerPixel = waveInfo.getSamples_per_pixel();

        this.totalDuration = WaveTimeUtils.lengthToSeconds(waveInfo.getLength(), sampleRate, samplesPerPixel);
        updateScaleLimits();
    }

    /**
     * A null argument leaves the current waveform in place. startTime and scale are kept from
     * before.
     */
    public void setWave(WaveFormInfo waveInfo) {
        if (waveInfo == null) return;
        this.waveInfo = waveInfo;

        updateWaveInfo(waveInfo);

        int viewWidth = getMeasuredWidth();
        if (waveFormListener != null && viewWidth > 0) {
            double seconds = WaveTimeUtils.pixelsToSeconds(viewWidth, waveInfo.getSample_rate(), waveInfo.getSamples_per_pixel(), scale);
            waveFormListener.onVisibleRangeChanged(startTime, startTime + seconds);
        }
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops all three motion sources so no runnable or animator keeps changing this view once
        // it is detached.
        stopFling();
        stopScaleAnimation();
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * 惯性滑动
     */
    public class FlingRunnable implements Runnable {

        public final ScrollerCompat scroller;
        /**
         * The touch x at fling start, subtracted from the scroller position in run to recover a
         * pixel offset for startTime.
         */
        public int startX;

        public FlingRunnable(Context context) {
            this.scroller = ScrollerCompat.create(context);
        }

        public void stop() {
            this.scroller.abortAnimation();
        }

        /**
         * The scroller works on an absolute pixel position: touch x plus the pixel offset of
         * startTime. Its bounds let that offset range from 0 to the content width minus the view
         * width, where the content width is the waveform length times scale.
         */
        public void fling(int startX, int velocityX) {
            if (waveInfo == null) {
                return;
            }
            int sampleRate = waveInfo.getSample_rate();
            int samplesPerPixel = waveInfo.getSamples_per_pixel();
            int width = (int) (waveInfo.getLength() * scale);

            int minX = startX;
            if (minX < 0) {
                minX = 0;
            }
            int maxX = width - (getMeasuredWidth() - startX);
            if (maxX < 0) {
                maxX = 0;
            }

            this.startX = startX;
            startX = startX + WaveTimeUtils.secondsToPixels(startTime, sampleRate, samplesPerPixel, scale);
            this.scroller.fling(startX, 0, velocityX, 0, minX, maxX, 0, 0);
        }

        @Override
        public void run() {
            // Once the scroller finishes, the runnable stops posting itself.
            if ((scroller.isFinished()) || waveInfo == null) {
                return;
            }
            if (this.scroller.computeScrollOffset()) {
                int newX = this.scroller.getCurrX();
                int delta = newX - startX;
                int sampleRate = waveInfo.getSample_rate();
                int samplesPerPixel = waveInfo.getSamples_per_pixel();
                // This local shadows the field; the field is updated only when the value has
                // changed.
                double startTime = WaveTimeUtils.pixelsToSeconds(delta, sampleRate, samplesPerPixel, scale);
                if (startTime < 0) {
                    startTime = 0;
                }
                if (WaveFormView.this.startTime != startTime) {
                    WaveFormView.this.startTime = startTime;

                    if (waveFormListener != null) {
                        double second = WaveTimeUtils.pixelsToSeconds(getMeasuredWidth(), sampleRate, samplesPerPixel, scale);
                        waveFormListener.onVisibleRangeChanged(WaveFormView.this.startTime, WaveFormView.this.startTime + second);
                    }

                    invalidate();
                }
                // Reposts for the next frame while the scroller is still moving.
                postFrame(this);
            }
        }
    }

    /**
     * Animates a zoom over 200 ms by turning each frame's target scale into a factor relative to
     * the current scale, then passing it to onScale with a fixed pivot.
     */
    public class ScaleAnimator implements Runnable {
        public final float pivotX;
        public final float startScale;
        public final float endScale;
        public final Interpolator interpolator;
        /**
         * Wall-clock milliseconds, unlike the outer startTime field, which is in seconds.
         */
        public final long startTime;
        public boolean cancelled;

        public ScaleAnimator(float scale, float targetScale, float pivotX) {
            this.interpolator = new AccelerateDecelerateInterpolator();
            this.startTime = System.currentTimeMillis();
            this.pivotX = pivotX;
            this.startScale = scale;
            this.endScale = targetScale;

            // Marks a new zoom gesture so the first frame records the pivot time, as a pinch
            // would.
            onScaleBegin();
        }

        public void cancel() {
            cancelled = true;
        }

        /**
         * Elapsed time over 200 ms, capped at 1 and then eased. At 100 ms the raw 0.5 stays 0.5,
         * because the interpolator is symmetric.
         */
        public final float getElapsedFraction() {
            float sum = (float) (System.currentTimeMillis() - startTime);
            float elapsed = Math.min(1.0f, sum * 1.f / 200);
            return interpolator.getInterpolation(elapsed);
        }

        @Override
        public void run() {
            float fraction = getElapsedFraction();
            float frameScale = startScale + (endScale - startScale) * fraction;
            // onScale multiplies scale by this factor, so scale reaches frameScale unless a limit
            // clamps it.
            float fScaleFactor = frameScale / WaveFormView.this.scale;
            onScale(fScaleFactor, pivotX, 0);
            // Ends after the final frame, or after cancel() from a new touch, with a last clamp in
            // onScaleEnd.
            if (fraction >= 1.0F || cancelled) {
                onScaleEnd();
            } else {
                postFrame(this);
            }
        }
    }
}
