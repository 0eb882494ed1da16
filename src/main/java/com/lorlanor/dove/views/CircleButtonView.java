/*
 * Round button drawn as two concentric circles that tells a short tap from a long press. On touch
 * down it posts a delayed message; if the finger is still down after clickThreshold ms, the
 * handler reports a long press start, vibrates, and animates the outer circle larger and the inner
 * one smaller. Lifting before the threshold reports a click and pulses the inner circle. Lifting
 * or cancelling after it animates both radii back to the sizes set in onMeasure and reports the
 * long press end. The radius fields are shared by onDraw, onMeasure, the handler and the
 * animators.
 */
package com.lorlanor.dove.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.resources.StyleableIds;

import com.lorlanor.dove.R;

public class CircleButtonView extends View {

    public Paint backgroundPaint;
    public Paint innerPaint;
    public int width;
    public int height;

    public float outerRadius;  // Outer radius of the outer circle
    public float innerRadius;  // Radius of the inner circle
    public float defaultOuterRadius;
    public float defaultInnerRadius;

    public boolean pressed;
    public long pressStartTime;
    public long pressEndTime;
    public long clickThreshold = 180;  // Click vs Long press threshold in ms
    public int animationDuration = 60;  // Duration of the animation in ms

    public OnCircleClickListener clickListener;
    public OnCircleLongClickListener longClickListener;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so
     * handleMessage runs there; what 1 is the long press timer posted by onTouchEvent.
     */
    public Handler longPressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                if (longClickListener != null) {
                    longClickListener.onLongPressStart();
                    try {
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Grows the outer circle by a third and shrinks the inner to 70%: defaults 75 and
                // 56.25 become 99.75 and 39.375. This runs even with no long press listener.
                animateRadii(outerRadius, outerRadius * 1.33f, innerRadius, innerRadius * 0.7f);
            }
        }
    };

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CircleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        // The typed array is read by position: index 0 gives the inner color and index 5 the outer
        // color, falling back to white and color_dd.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.CIRCLE_BUTTON_VIEW);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int innerColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.white));
        int outerColor = typedArray.getColor(5, ContextCompat.getColor(getContext(), R.color.color_dd));
        innerPaint.setColor(innerColor);
        backgroundPaint.setColor(outerColor);

        // Recycling after the last read returns the array to the framework, so it must not be read
        // afterwards.
        typedArray.recycle();
    }

    @Override
    public boolean isPressed() {
        // Reports the field set by onTouchEvent instead of View's own pressed state.
        return pressed;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw outer circle
        canvas.drawCircle(width / 2, height / 2, outerRadius, backgroundPaint);

        // Draw inner circle
        canvas.drawCircle(width / 2, height / 2, innerRadius, innerPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width sets the radii, and both radii return to their defaults on every measure.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // width / 2 is integer division: width 200 gives 100 x 0.75 = 75 for the outer radius and
        // 75 x 0.75 = 56.25 for the inner.
        float minRadius = width / 2 * 0.75f; // Outer circle is 75% of half-width
        defaultOuterRadius = minRadius;
        defaultInnerRadius = minRadius * 0.75f; // Inner circle is 75% of the outer circle
        innerRadius = defaultInnerRadius;

        outerRadius = defaultOuterRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Move events fall through. Returning true for every event keeps this view receiving the
        // rest of the gesture after ACTION_DOWN, and since View's own touch handling is not
        // called, only the listeners set here are notified.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                pressed = true;
                pressStartTime = System.currentTimeMillis();
                Message message = Message.obtain();
                message.what = 1;
                // If ACTION_UP or ACTION_CANCEL arrives first, removeMessages(1) drops this
                // message and the long press never starts.
                longPressHandler.sendMessageDelayed(message, clickThreshold);
                break;


            case MotionEvent.ACTION_UP:
                pressed = false;
                pressEndTime = System.currentTimeMillis();
                longPressHandler.removeMessages(1);
                // Lifting after 120 ms counts as a tap, and after 250 ms ends a long press.
                // Elapsed time is measured by the clock here, while the long press start came from
                // the handler delay.
                if (pressEndTime - pressStartTime < clickThreshold) {
                    if (clickListener!=null){
                        clickListener.onClick();
                        // Drops the inner circle to 70% and grows it back over animationDuration,
                        // so 56.25 becomes 39.375 and returns to 56.25; this happens only when a
                        // click listener is set.
                        animateInnerRadius(innerRadius * 0.7f, innerRadius);
                    }
                } else {
                    animateRadii(outerRadius, defaultOuterRadius, innerRadius, defaultInnerRadius);
                    if (longClickListener!=null){
                        longClickListener.onLongPressEnd();
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                pressEndTime = System.currentTimeMillis();
                longPressHandler.removeMessages(1);
                // A cancel within the threshold reports nothing, since neither a click nor a long
                // press started.
                if (pressEndTime - pressStartTime >= clickThreshold) {
                    animateRadii(outerRadius, defaultOuterRadius, innerRadius, defaultInnerRadius);
                    if (longClickListener!=null){
                        longClickListener.onLongPressEnd();
                    }
                }
                break;
        }
        return true;
    }

    public final void animateInnerRadius(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                innerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
    /**
     * Both animators run for animationDuration from the given values, so passing the current radii
     * continues from wherever an earlier animation left them; each update writes its field and
     * redraws.
     */
    public final void animateRadii(float startOuterRadius, float endOuterRadius, float startInnerRadius, float endInnerRadius) {
        ValueAnimator outerAnimator = ValueAnimator.ofFloat(startOuterRadius, endOuterRadius);
        outerAnimator.setDuration(animationDuration);

        outerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                outerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        ValueAnimator innerAnimator = ValueAnimator.ofFloat(startInnerRadius, endInnerRadius);
        innerAnimator.setDuration(animationDuration);

        innerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                innerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        outerAnimator.start();
        innerAnimator.start();


        innerAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Overloads View.setOnClickListener with this view's own listener type, which onTouchEvent
     * calls on a short tap.
     */
    public void setOnClickListener(OnCircleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnLongClickListener(OnCircleLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnCircleClickListener {
        void onClick();
    }

    public interface OnCircleLongClickListener {
        void onLongPressEnd();

        void onLongPressStart();
    }
}
