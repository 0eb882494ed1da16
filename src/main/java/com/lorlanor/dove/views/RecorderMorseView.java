/*
 * Implements a press-and-hold record button drawn as an outer filled circle, an inner ring and a
 * progress arc. Touch-down posts a delayed message; releasing before clickTimeout counts as a
 * click, and holding past it lets the handler start recording. Starting a recording grows the
 * outer circle and shrinks the ring; when that animation ends with the finger still down,
 * timerAnimator sweeps the arc from 0 to 360 degrees over maxTime seconds. Release then reports
 * finish, or cancel if the hold is shorter than minSeconds, and a timer that runs out while held
 * finishes by itself. Touch handling, the handler and the animator callbacks share the pressed,
 * released, arcVisible, radius and sweepAngle fields.
 */
package com.lorlanor.dove.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.resources.StyleableIds;

import com.lorlanor.dove.R;

public class RecorderMorseView extends View  {

    public Paint fillPaint;    //外圆的画笔
    public Paint ringPaint;    //内圆的画笔
    public Paint arcPaint;     //弧形的画笔

    public int width;          //控件宽度px
    public int height;         //控件高度px
    public float circleRadius; //外圆半径px

    /**
     * initAttributes overwrites this from attribute index 4, with a default of 12.
     */
    public float strokeWidth = 18.0F;  //弧形描边宽度

    /**
     * Set by onTouchEvent and returned by isPressed; the animator callbacks use it to tell a grow
     * animation (finger down) from a restore (finger up).
     */
    public boolean pressed;
    public float ringRadius;   //内圆半径 px

    public long downTime;
    public long upTime;
    /**
     * In milliseconds; a press shorter than this is a click, a longer one is a recording.
     */
    public long clickTimeout = 180;

    public boolean arcVisible;

    public int arcColor;
    public Context context;
    /**
     * Seconds; initAttributes replaces it from attribute index 1, with a default of 10.
     */
    public int maxTime = 5;
    public int minSeconds = 3;
    public float defaultCircleRadius;
    public float defaultRingRadius;
    /**
     * Set when the timer ran out while held and onRecordFinish was already sent, so the following
     * ACTION_UP does not report again; cleared when a new hold starts.
     */
    public boolean released;
    public float sweepAngle;
    public ValueAnimator timerAnimator;
    public RecorderStateListener stateListener;
    public RecorderClickListener clickListener;

    /**
     * Message what == 1 means the press outlived clickTimeout.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1) {
                released = false;
                if(stateListener != null){
                    stateListener.onRecordStart();
                }
                // Grows the outer circle by a third and shrinks the ring to 0.7, e.g. 150 to 199.5
                // and 112.5 to 78.75.
                animateRadii(circleRadius,circleRadius * 1.33f,ringRadius,ringRadius * 0.7f);
            }
        }
    };

    public RecorderMorseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RecorderMorseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public int getMaxTime() {
        return maxTime;
    }

    /**
     * 按下状态由触摸事件维护
     */
    @Override
    public boolean isPressed() {
        return this.pressed;
    }

    /**
     * 画弧形线
     */
    public final void drawSweep(Canvas canvas) {
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        // The rectangle is inset by half the stroke, so the stroke's outer edge meets the outer
        // circle: radius 150 with stroke 12 gives a path radius of 144, painted from 138 to 150.
        // Start angle -90 is the top, and the sweep runs clockwise.
        canvas.drawArc(new RectF(width / 2 - (circleRadius - strokeWidth / 2), height / 2 - (circleRadius - strokeWidth / 2),
                        width / 2 + (circleRadius - strokeWidth / 2), height / 2 + (circleRadius - strokeWidth / 2)), -90.0f, sweepAngle
                , false, arcPaint);
    }

    /**
     * 初始化view属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.recorderMorseViewAttrs);
        // Indices follow StyleableIds.recorderMorseViewAttrs; minSeconds defaults to 0, so without
        // the attribute no hold is cancelled as too short.
        minSeconds = typedArray.getInt(2, 0);
        maxTime = typedArray.getInt(1, 10);
        strokeWidth = typedArray.getDimension(4, 12);
        arcColor = typedArray.getColor(3,
                ContextCompat.getColor(getContext(), R.color.wx));
        int ringColor = typedArray.getColor(0,
                ContextCompat.getColor(getContext(), R.color.white));
        int fillingColor = typedArray.getColor(5,
                ContextCompat.getColor(getContext(), R.color.color_dd));

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(ringColor);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillingColor);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(arcColor);

        timerAnimator = ValueAnimator.ofFloat(0f, 360f);
        // Converts seconds to milliseconds: maxTime 10 gives 10000 ms for 360 degrees, 36 degrees
        // per second.
        timerAnimator.setDuration(maxTime * 1000);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(width / 2, height / 2, circleRadius, fillPaint);
        canvas.drawCircle(width / 2, height / 2, ringRadius, ringPaint);
        if (arcVisible) {
            drawSweep(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // width / 2 is integer division: width 401 gives 200 * 0.75 = 150.
        circleRadius = width / 2 * 0.75f;               //外圆半径
        // defaultCircleRadius and defaultRingRadius hold the resting sizes that are restored after
        // release. Any re-measure resets both radii.
        defaultCircleRadius = circleRadius;             //外圆初始半径
        // The ring is 0.75 of the outer circle: 150 gives 112.5.
        ringRadius = circleRadius * 0.75f;              //内圆半径
        defaultRingRadius = ringRadius;                 //内圆初始半径
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                downTime = System.currentTimeMillis();
                Message message = Message.obtain();
                message.what = 1;
                // Unless ACTION_UP removes it first, this message starts the recording
                // clickTimeout ms later.
                handler.sendMessageDelayed(message, clickTimeout);
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;
                arcVisible = false;
                upTime = System.currentTimeMillis();
                // A short press removes the pending start; with a listener set, the ring bounces
                // from 0.7 of its radius back to full size.
                if ((upTime - downTime) < clickTimeout) { //点击事件
                    handler.removeMessages(1);
                    if (clickListener != null ) {
                        clickListener.onClick();
                        animateRing(ringRadius * 0.7f, ringRadius);
                    }
                } else {
                    // Restores the resting sizes; pressed is already false, so this animation's
                    // end listener does not restart the timer.
                    animateRadii(circleRadius, defaultCircleRadius,ringRadius,defaultRingRadius);
                    // The division truncates to whole seconds: with minSeconds 3, a 2.9 s hold
                    // gives 2 and is cancelled.
                    if (timerAnimator != null && timerAnimator.getCurrentPlayTime() / 1000 < minSeconds) {
                        // The timer already finished and reported this recording, so no cancel is
                        // sent.
                        if (released) {
                            break;
                        }
                        if (stateListener != null) {
                            stateListener.onRecordCancel(minSeconds);
                        }
                        timerAnimator.cancel();
                        break;
                    }
                    // released skips the finish when the timer's end callback already sent it.
                    if (stateListener != null && (!released) ) {
                        stateListener.onRecordFinish();
                    }
                    if (timerAnimator != null) {
                        // cancel() also delivers onAnimationEnd, but pressed is already false
                        // here, so the end listener does not finish a second time.
                        timerAnimator.cancel();
                    }
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming here, and super is never
        // called, so the inherited View click handling never runs.
        return true;
    }

    public final void animateRing(float ringStart,float ringEnd) {
        ValueAnimator ringAnim = ValueAnimator.ofFloat(ringStart, ringEnd);
        // A 150 ms tween of the ring radius alone, with a redraw on each frame.
        ringAnim.setDuration(150);

        ringAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ringRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        ringAnim.start();

    }

    /**
     * Tweens both radii over 150 ms; the ring animator's end callback decides whether the arc
     * timer starts.
     */
    public final void animateRadii(float circleStart,float circleEnd,float ringStart,float ringEnd) {
        ValueAnimator circleAnim = ValueAnimator.ofFloat(circleStart, circleEnd);
        circleAnim.setDuration(150);
        circleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        ValueAnimator ringAnim = ValueAnimator.ofFloat(ringStart, ringEnd);
        ringAnim.setDuration(150);
        ringAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ringRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        circleAnim.start();
        ringAnim.start();
        ringAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                arcVisible = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a grow animation that ends with the finger still down shows the arc and
                // starts the timer.
                if (pressed) {
                    arcVisible = true;
                    released = false;
                    startTimer();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    public final void startTimer() {
        timerAnimator.start();
        timerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is used directly as degrees, e.g. 2.5 s into a 10 s run gives
                // 90.
                sweepAngle = (float)animation.getAnimatedValue();
                invalidate();
            }
        });
        timerAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The timer ran out during the hold: this is an automatic finish, so released is
                // set to keep ACTION_UP from reporting again, then the sizes and arc are reset.
                if (stateListener != null && pressed) {
                    pressed = false;
                    released = true;
                    stateListener.onRecordFinish();
                    animateRadii(circleRadius, defaultCircleRadius,ringRadius,defaultRingRadius);
                    sweepAngle = 0f;
                    invalidate();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void setMaxTime(int maxDuration) {
        this.maxTime = maxDuration;
        // Keeps the timer duration in step with the new limit, in milliseconds.
        timerAnimator.setDuration(maxDuration * 1000);
    }

    public interface RecorderClickListener {
        void onClick();
    }

    /**
     * Overloads View.setOnClickListener with a different listener type; only this one is called,
     * from onTouchEvent.
     */
    public void setOnClickListener(RecorderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 录制监听
     */
    public interface RecorderStateListener {
        void onRecordStart();
        void onRecordFinish();
        /**
         * s receives minSeconds, the shortest allowed hold in seconds.
         */
        void onRecordCancel(int s);
    }

    public void setOnRecorderListener(RecorderStateListener listener) {
        this.stateListener = listener;
    }
}
