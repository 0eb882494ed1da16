/*
 * Draws an animated result mark: a circle is stroked in gradually, then a tick or a two-stroke
 * cross is drawn inside it, and a listener hears when the last stroke completes. Every
 * ValueAnimator reports to onAnimationUpdate, which finds the source, stores its 0-to-1 progress,
 * invalidates, and starts the next animator once one reaches 1. onDraw turns each progress into
 * the drawn fraction of its path through PathMeasure. playCircle starts the chain and recreates
 * any animators that cancelAnimators released.
 */
package com.lorlanor.dove.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.resources.StyleableIds;
import app.util.DisplayUtils;

import com.lorlanor.dove.R;

public class StatusAnimationView extends View implements ValueAnimator.AnimatorUpdateListener {

    public Paint paint;
    public float strokeWidth;
    public int successColor;
    public int failColor;
    public Path circlePath, circleSegment;
    public Path crossFirstPath, crossSecondPath;
    public Path crossFirstSegment, crossSecondSegment;
    public Path tickPath, tickSegment;

    public PathMeasure pathMeasure;

    public ValueAnimator tickAnimator;
    public ValueAnimator circleAnimator;
    public ValueAnimator crossFirstAnimator;
    public ValueAnimator crossSecondAnimator;

    /**
     * Fractions from 0 to 1 of each path to draw. onDraw draws the tick or a cross stroke only
     * after the preceding progress has reached exactly 1.
     */
    public float crossFirstProgress;
    public float crossSecondProgress;
    public float tickProgress;
    public float circleProgress;

    // 1 draws a tick, anything else a cross
    public int state = 2;

    public OnAnimationFinishedListener animationListener;

    public StatusAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public StatusAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * The defaults are the blue and red color resources and a 4 dp stroke. Only the stroke width
     * can come from the attribute array, at index 0, and a null attribute set skips it.
     */
    public final void readAttributes(AttributeSet attrs) {

        successColor = ContextCompat.getColor(getContext(), R.color.blue);
        failColor = ContextCompat.getColor(getContext(), R.color.red);
        strokeWidth = DisplayUtils.dpToPx(4F);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.STATUS_ANIMATION_VIEW);
            strokeWidth = a.getDimension(0, strokeWidth);
            a.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(successColor);
        paint.setStrokeCap(Paint.Cap.ROUND);

        circlePath = new Path();
        circleSegment = new Path();

        tickPath = new Path();
        tickSegment = new Path();

        crossFirstPath = new Path();
        crossSecondPath = new Path();
        crossFirstSegment = new Path();
        crossSecondSegment = new Path();

        pathMeasure = new PathMeasure();

        // The circle animator is not created here, because playCircle builds it with a duration
        // chosen by the caller.
        tickAnimator = createStepAnimator();
        crossFirstAnimator = createStepAnimator();
        crossSecondAnimator = createStepAnimator();
    }

    /**
     * Cancels and drops every animator. A later playCircle recreates the three step animators, so
     * the view can play again after this.
     */
    public void cancelAnimators() {
        if (circleAnimator != null) {
            circleAnimator.cancel();
            circleAnimator = null;
        }
        if (tickAnimator != null) {
            tickAnimator.cancel();
            tickAnimator = null;
        }
        if (crossFirstAnimator != null) {
            crossFirstAnimator.cancel();
            crossFirstAnimator = null;
        }
        if (crossSecondAnimator != null) {
            crossSecondAnimator.cancel();
            crossSecondAnimator = null;
        }
    }

    /**
     * Each step animator runs from 0 to 1 over 600 ms with this view as its listener, so its
     * frames arrive in onAnimationUpdate.
     */
    private ValueAnimator createStepAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1.0f);
        animator.setDuration(600);
        animator.addUpdateListener(this);
        return animator;
    }

    /**
     * Sets the tick outcome, restores any missing step animators, and replaces a running circle
     * animator with a new one of the given duration, so a second call restarts the circle from
     * zero. The tick and cross progress fields are not reset here.
     */
    public void playCircle(long duration) {
        state = 1;
        if (tickAnimator == null) {
            tickAnimator = createStepAnimator();
        }
        if (crossFirstAnimator == null) {
            crossFirstAnimator = createStepAnimator();
        }
        if (crossSecondAnimator == null) {
            crossSecondAnimator = createStepAnimator();
        }
        if (circleAnimator != null) {
            circleAnimator.cancel();
            circleAnimator = null;
        }
        circleAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        circleAnimator.setDuration(duration);
        circleAnimator.addUpdateListener(this);
        circleAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            // The source animator is found by comparing it against each field in turn.
            if (animation.equals(circleAnimator)) {
                circleProgress = ((float) animation.getAnimatedValue());
                invalidate();
                // The animator delivers its end value of 1 on its final frame, and that starts the
                // next step. A cancelled animator never reaches 1, so the chain stops there.
                if (circleProgress == 1) {
                    // state 1 continues with the tick, and any other value continues with the
                    // first cross stroke.
                    if (state == 1) {
                        tickAnimator.start();
                    } else {
                        crossFirstAnimator.start();
                    }
                }
            } else if (animation.equals(tickAnimator)) {
                tickProgress = ((float) animation.getAnimatedValue());
                invalidate();
                if (1.0f == tickProgress) {
                    if (animationListener != null) {
                        animationListener.onFinished();
                    }
                }
            } else if (animation.equals(crossFirstAnimator)) {
                crossFirstProgress = ((float) animation.getAnimatedValue());
                invalidate();
                // The cross strokes play one after another: the second starts only when the first
                // is complete.
                if (crossFirstProgress == 1) {
                    crossSecondAnimator.start();
                }
            } else if (animation.equals(crossSecondAnimator)) {
                crossSecondProgress = ((float) animation.getAnimatedValue());
                invalidate();
                if (1.0f == crossSecondProgress) {
                    if (animationListener != null) {
                        animationListener.onFinished();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (state == 1) {
                paint.setColor(successColor);
            } else {
                paint.setColor(failColor);
            }

            // Centre and radius come from the width alone, and the radius is reduced by half the
            // stroke so the stroke stays inside the view. A 100-pixel-wide view with a 12-pixel
            // stroke gets radius 44 centred at (50, 50).
            circlePath.addCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2 - strokeWidth / 2, Path.Direction.CW);
            pathMeasure.setPath(circlePath, false);
            // Takes the first circleProgress share of the circumference. For example, 0.25 draws a
            // quarter arc from where addCircle begins.
            pathMeasure.getSegment(0, pathMeasure.getLength() * circleProgress, circleSegment, true);
            canvas.drawPath(circleSegment, paint);

            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;

            if (state == 1) {
                // In a 100 by 100 view the tick runs from (25, 50) down to (50, 66) and up to (75,
                // 34). The integer division truncates 50/3 to 16.
                tickPath.moveTo(centerX - centerX / 2, centerY);
                tickPath.lineTo(centerX, centerY + centerY / 3);
                tickPath.lineTo(centerX + centerX / 2, centerY - centerY / 3);

                if (circleProgress == 1.0f) {
                    pathMeasure.nextContour();
                    pathMeasure.setPath(tickPath, false);
                    pathMeasure.getSegment(0, pathMeasure.getLength() * tickProgress, tickSegment, true);
                    canvas.drawPath(tickSegment, paint);
                }
            } else {
                // Each diagonal reaches a third of the half-size from the centre. In a 100 by 100
                // view they run (34, 34) to (66, 66) and (66, 34) to (34, 66).
                crossFirstPath.moveTo(centerX - centerX / 3, centerY - centerY / 3);
                crossFirstPath.lineTo(centerX + centerX / 3, centerY + centerY / 3);
                crossSecondPath.moveTo(centerX + centerX / 3, centerY - centerY / 3);
                crossSecondPath.lineTo(centerX - centerX / 3, centerY + centerY / 3);

                if (circleProgress == 1.0f) {
                    pathMeasure.nextContour();
                    pathMeasure.setPath(crossFirstPath, false);
                    pathMeasure.getSegment(0, pathMeasure.getLength() * crossFirstProgress, crossFirstSegment, true);
                    canvas.drawPath(crossFirstSegment, paint);
                }

                if (crossFirstProgress == 1.0f) {
                    pathMeasure.nextContour();
                    pathMeasure.setPath(crossSecondPath, false);
                    pathMeasure.getSegment(0, pathMeasure.getLength() * crossSecondProgress, crossSecondSegment, true);
                    canvas.drawPath(crossSecondSegment, paint);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is called when the tick or the second cross stroke reaches 1.
     */
    public void setOnAnimationListener(OnAnimationFinishedListener listener) {
        this.animationListener = listener;
    }

    /**
     * Changes the paint at once, but onDraw sets the paint color from state on every frame. The
     * new color therefore shows only while state is 1.
     */
    public void setSuccessColor(int successColor) {
        this.successColor = successColor;
        if (paint != null) {
            paint.setColor(successColor);
            invalidate();
        }
    }

    public interface OnAnimationFinishedListener {
        void onFinished();
    }
}
