/*
 * setCountDownTimer replaces any running timer and stores the end time. If that time is still
 * ahead, it shows the time left at once and again on each one-second tick, and calls the listener
 * after each update. Detaching cancels the timer but keeps endTime, and reattaching calls
 * setCountDownTimer again, so the count resumes from the real clock rather than from where it
 * stopped.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts down to a point in time (epoch milliseconds) and shows the time left as HH:mm:ss followed
 * by the unit text, once a second. A time not in the future stops the countdown.
 */
public class CountDownTimerTextView extends AppCompatTextView {

    public CountDownTimer countDownTimer;
    public OnCountDownTimerListener listener;
    public String unit = "";
    /**
     * -1 means no end time is set; onAttachedToWindow restarts the count only for a value of 0 or
     * more.
     */
    private long endTime = -1;

    public CountDownTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void setCountDownTimer(long endTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        this.endTime = endTime;
        long left = endTime - System.currentTimeMillis();
        if (endTime < 0 || left <= 0) {
            return;
        }
        showLeft(left);
        countDownTimer = new CountDownTimer(left, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                showLeft(millisUntilFinished);
                if (listener != null) {
                    listener.onTick();
                }
            }

            @Override
            public void onFinish() {
                showLeft(0);
                // Clearing the reference lets a later reattach try again; that call returns at
                // once, since no time is left.
                countDownTimer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownTimer == null && endTime >= 0) {
            setCountDownTimer(endTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public final void showLeft(long millis) {
        // Milliseconds round up to whole seconds, so 1500 ms shows 00:00:02 and only 0 shows
        // 00:00:00; hours are not capped, so 100 hours shows 100:00:00.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60) + unit);
    }

    public interface OnCountDownTimerListener {
        void onTick();

        void onFinish();
    }
}
