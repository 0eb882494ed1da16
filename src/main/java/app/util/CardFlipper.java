package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * Turns a card between its front and back view: the shown side turns edge-on, the other side
 * turns in from edge-on, each over half the duration.
 */
public class CardFlipper {

    public interface OnFlipEndListener {
        void onFlipEnd();
    }

    public View frontView;
    public View backView;
    public long duration = 500;
    public boolean front = true;
    public OnFlipEndListener listener;

    public CardFlipper(Context context, View frontView, View backView) {
        this.frontView = frontView;
        this.backView = backView;
        float distance = 8000 * context.getResources().getDisplayMetrics().density;
        frontView.setCameraDistance(distance);
        backView.setCameraDistance(distance);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isFront() {
        return front;
    }

    public void setOnFlipEndListener(OnFlipEndListener listener) {
        this.listener = listener;
    }

    public void flip() {
        View out = front ? frontView : backView;
        View in = front ? backView : frontView;
        front = !front;
        ObjectAnimator turnOut = ObjectAnimator.ofFloat(out, "rotationY", 0f, 90f).setDuration(duration / 2);
        ObjectAnimator turnIn = ObjectAnimator.ofFloat(in, "rotationY", -90f, 0f).setDuration(duration / 2);
        turnOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                out.setVisibility(View.GONE);
                in.setVisibility(View.VISIBLE);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(turnOut, turnIn);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onFlipEnd();
            }
        });
        set.start();
    }
}
