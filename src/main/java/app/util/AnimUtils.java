/*
 * Builds property animations on views of three kinds. One-shot effects start at once. Endless ones
 * start and are handed back so the caller can cancel them. The rest are only built, and the caller
 * starts them. floatNumber and flyTo restore the view's offsets (and floatNumber its alpha and
 * visibility) in an end listener, so the next call starts from the same state. The endless ones
 * repeat their child animators forever, so whoever holds the returned object must cancel it.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * 常用的视图动画
 */
public class AnimUtils {

    public interface FlyCallback {
        void onArrive();
    }

    /**
     * A short left-right shake, e.g. to point at an unticked checkbox.
     */
    public static void shake(View view) {
        // These are pixel offsets that swing out, shrink, and return to 0, so the view ends where
        // it started.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, 20, -20, 15, -15, 8, -8, 0);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Makes the view visible and fades it in from transparent.
     */
    public static void fadeIn(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        // Starting from 0 makes the view turn transparent at once, even if it was already shown.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Scales the view to the given factor and back.
     */
    public static void pulse(View view, long duration, float scale) {
        AnimatorSet set = new AnimatorSet();
        // Both axes share the set's duration and go 1 → scale → 1, so the view ends at its normal
        // size; bounce uses 1.2 over 300 ms.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, scale, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, scale, 1f));
        set.setDuration(duration);
        set.start();
    }

    public static void bounce(View view) {
        pulse(view, 300, 1.2f);
    }

    /**
     * A started endless turn, one turn per duration. The caller cancels it.
     */
    public static ObjectAnimator rotate(View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Linear timing keeps the speed steady across repeats; the default easing would slow down
        // at the end of each turn.
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }

    /**
     * Shows the change as "+15" or "-5" on the label, which floats up by distance while fading
     * out, then hides again.
     */
    public static void floatNumber(TextView label, long duration, int distance, int offset) {
        // Positive values get a plus sign. 0 shows "0", and negatives already carry their minus,
        // so -5 shows "-5".
        label.setText(offset > 0 ? "+" + offset : String.valueOf(offset));
        label.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(label, "translationY", 0f, -distance),
                ObjectAnimator.ofFloat(label, "alpha", 1f, 0f));
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE keeps the label's space in the layout. Position and alpha are reset
                // for the next number.
                label.setVisibility(View.INVISIBLE);
                label.setTranslationY(0f);
                label.setAlpha(1f);
            }
        });
        set.start();
    }

    /**
     * Moves the flyer from where it sits onto the target, then puts it back in place and calls
     * the callback.
     */
    public static void flyTo(Activity activity, View flyer, View target, FlyCallback callback) {
        int[] from = new int[2];
        int[] to = new int[2];
        flyer.getLocationOnScreen(from);
        target.getLocationOnScreen(to);
        flyer.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // The difference between the two screen positions is the distance to travel: from (100,
        // 900) to (500, 80) the flyer moves 400 right and 820 up.
        set.playTogether(ObjectAnimator.ofFloat(flyer, "translationX", 0f, to[0] - from[0]),
                ObjectAnimator.ofFloat(flyer, "translationY", 0f, to[1] - from[1]));
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The offsets are cleared so the flyer is back in place, and it stays visible. The
                // callback may be null.
                flyer.setTranslationX(0f);
                flyer.setTranslationY(0f);
                if (callback != null) callback.onArrive();
            }
        });
        set.start();
    }

    /**
     * A started endless wiggle, one wiggle per duration. The caller cancels the returned set.
     */
    public static AnimatorSet startShake(View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -10f, 10f, -10f, 10f, 0f);
        animator.setDuration(duration);
        // The repeat sits on the child animator, so the set never ends by itself; cancelling the
        // returned set stops it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.start();
        return set;
    }

    /**
     * Grows the view by a fifth and back over the duration; not started.
     */
    public static AnimatorSet createSpinAnimator(View view, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f));
        set.setDuration(duration);
        return set;
    }

    /**
     * An endless swell of the view by a tenth and back, one per duration; not started.
     */
    public static ObjectAnimator createPulseAnimator(View view, long duration) {
        // One animator with two value holders keeps both axes in step. It repeats forever once the
        // caller starts it.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 1f), PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 1f));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /**
     * A started endless slow swell of the view.
     */
    public static void breathe(View view, long duration) {
        ObjectAnimator x = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
        x.setRepeatCount(ValueAnimator.INFINITE);
        y.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(x, y);
        // A duration set on the set overrides the children's; each child repeats forever on its
        // own.
        set.setDuration(duration);
        set.start();
    }
}
