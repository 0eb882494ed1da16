/*
 * Collects ObjectAnimators for the current target and plays them all together in one AnimatorSet.
 * The target can change between calls, so one chain may move several views.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 链式属性动画：target 之后添加的动画一起播放
 */
public class ViewAnimator {

    /**
     * The target is read when each animator is built, so it must be set before the property calls
     * that use it.
     */
    public View target;
    public final List<Animator> animators = new ArrayList<>();

    public static ViewAnimator create() {
        return new ViewAnimator();
    }

    public ViewAnimator target(View view) {
        this.target = view;
        return this;
    }

    /**
     * Both axes get the same duration and run in parallel. Each array holds the values for its own
     * axis.
     */
    public ViewAnimator scale(long duration, float[] scaleX, float[] scaleY) {
        add(ObjectAnimator.ofFloat(target, "scaleX", scaleX), duration, null);
        add(ObjectAnimator.ofFloat(target, "scaleY", scaleY), duration, null);
        return this;
    }

    public ViewAnimator alpha(long duration, float... values) {
        add(ObjectAnimator.ofFloat(target, "alpha", values), duration, null);
        return this;
    }

    public ViewAnimator translationX(long duration, TimeInterpolator interpolator, float... values) {
        add(ObjectAnimator.ofFloat(target, "translationX", values), duration, interpolator);
        return this;
    }

    public ViewAnimator translationY(long duration, TimeInterpolator interpolator, float... values) {
        add(ObjectAnimator.ofFloat(target, "translationY", values), duration, interpolator);
        return this;
    }

    /**
     * A null interpolator keeps ObjectAnimator's default, which accelerates and then decelerates.
     */
    public void add(ObjectAnimator animator, long duration, TimeInterpolator interpolator) {
        animator.setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animators.add(animator);
    }

    public void start() {
        AnimatorSet set = new AnimatorSet();
        // The list is never cleared, so calling start again replays every animator added so far.
        set.playTogether(animators);
        set.start();
    }
}
