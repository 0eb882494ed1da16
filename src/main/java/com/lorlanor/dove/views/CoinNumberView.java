/*
 * Each setMoney call builds a fresh ValueAnimator from the start amount to the target, after
 * cancelling the previous one. Its update listener writes both the number field and the text, so
 * getNumber reports the value last shown.
 */
package com.lorlanor.dove.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows an amount and counts up or down to a new one. setMoney animates from the start amount
 * (setStartMoney, 0 until set) to the new amount over the set duration; a whole amount shows as
 * an integer, any other with two decimals.
 */
public class CoinNumberView extends AppCompatTextView {

    public ValueAnimator animator;
    /**
     * setMoney never changes this value, so every animation starts from the same amount until
     * setStartMoney is called again.
     */
    public double startMoney = 0;
    public double number = 0;
    public long duration = 1000L;

    public CoinNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStartMoney(int startMoney) {
        this.startMoney = startMoney;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * The amount on screen, which is between the start and the end amount while animating.
     */
    public double getNumber() {
        return number;
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void setMoney(double money) {
        // Cancelling first stops two animators from writing to the same text.
        if (animator != null) {
            animator.cancel();
        }
        // This is decided once from the target, not for each frame: with a target of 12.0 a frame
        // at 7.6 shows as 8, while with a target of 12.5 the same frame shows as 7.60.
        final boolean whole = money == Math.rint(money);
        // The animator works in float, so amounts beyond float precision are approximate until the
        // last frame.
        animator = ValueAnimator.ofFloat((float) startMoney, (float) money);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            // The last frame shows the exact amount, not the float the animator reached.
            number = animation.getAnimatedFraction() >= 1f ? money : (float) animation.getAnimatedValue();
            setText(whole ? String.valueOf(Math.round(number)) : String.format("%.2f", number));
        });
        animator.start();
    }
}
