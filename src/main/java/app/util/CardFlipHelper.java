/*
 * Flips two overlapping views like a card by rotating them around the Y axis in two linear halves.
 * flip starts the half that turns the visible view edge-on; when it ends, its update listener
 * swaps visibility and starts the second half, which turns the other view in from edge-on. When
 * that ends the frontView and backView references are exchanged, so frontView always names the
 * view on screen. The flipping flag blocks a new flip until both halves finish, and the optional
 * listener runs after each completed flip.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class CardFlipHelper {
    public Context context;

    public View frontView;
    public View backView;

    /**
     * Starts true and toggles once per completed flip.
     */
    public boolean showingFront = true;
    public boolean flipping = false;
    /**
     * Total milliseconds for both halves; each animator gets half, e.g. 300 gives 150 ms each,
     * fixed when initAnimators runs from the constructor.
     */
    public int duration = 300;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;

    public FlipListener listener;

    public CardFlipHelper(Context context, View frontView, View backView) {
        this.context = context;
        this.frontView = frontView;
        this.backView = backView;
        this.frontView.setVisibility(View.VISIBLE);
        // The back view starts hidden and becomes visible only when the first half reaches 90
        // degrees.
        this.backView.setVisibility(View.GONE);

        initCameraDistance();
        initAnimators();
    }
    public void startAnimation() {
        // Targets are reset on every flip because the references swap after each one, so the view
        // hidden is always the current frontView.
        showAnimator.setTarget(backView);
        hideAnimator.setTarget(frontView);
        hideAnimator.start();
    }
    public final void initAnimators() {
        showAnimator = new ObjectAnimator();
        // Starts at -90, edge-on from the other side, so the incoming view turns the rest of the
        // way toward the viewer.
        showAnimator.setFloatValues(-90.0f, 0.0f);
        showAnimator.setDuration(duration / 2); // Duration for showing the second side
        showAnimator.setPropertyName("rotationY");
        showAnimator.setInterpolator(new LinearInterpolator2()); // 线性插值器

        hideAnimator = new ObjectAnimator();
        hideAnimator.setFloatValues(0.0f, 90.0f);
        hideAnimator.setDuration(duration / 2); // Duration for hiding the first side
        hideAnimator.setPropertyName("rotationY");
        hideAnimator.setInterpolator(new LinearInterpolator2()); // 线性插值器

        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // Exact comparison works because the linear interpolator makes the final frame's
                // value exactly the end value 90; only then is the outgoing view edge-on and
                // swapped out.
                if (value.floatValue() == 90.0f) {
                    backView.setVisibility(View.VISIBLE);
                    frontView.setVisibility(View.GONE);
                    showAnimator.start();
                }
            }
        });

        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // The show animation starts at -90, so 0 is reached only on its final frame, which
                // marks the flip as complete.
                if (value.floatValue() == 0.0f) {
                    View tempFrontView = frontView;
                    frontView = backView;
                    backView = tempFrontView;
                    showingFront = !showingFront;
                    flipping = false;
                    if (listener != null) {
                        listener.onFlip();
                    }
                }
            }
        });
    }

    public boolean isShowingFront() {
        return showingFront;
    }

    public final void initCameraDistance() {
        // A large camera distance, e.g. 32000 px at density 2.0, flattens the perspective so the
        // rotating view is not heavily distorted.
        float distance = 16000 * context.getResources().getDisplayMetrics().density;
        frontView.setCameraDistance(distance);
        backView.setCameraDistance(distance);
    }

    public void setDuration(int duration) {
        // Only updates the field; animators already built keep the duration given to them in
        // initAnimators.
        this.duration = duration;
    }

    public void setListener(FlipListener listener) {
        this.listener = listener;
    }

    public void flip() {
        // Calls made during a running flip are ignored, not queued.
        if (flipping) {
            return;
        }
        flipping = true;
        startAnimation();
    }

    public interface FlipListener {
        void onFlip();
    }

    /**
     * Returns the input fraction unchanged, so rotation speed is constant.
     */
    public class LinearInterpolator2  implements TimeInterpolator {
        @Override
        public float getInterpolation(float input) {
            return input; // 线性插值，直接返回输入值作为输出
        }
    }
}
