/*
 * Turns a target view into a particle burst drawn on a full-size overlay: explodeView shakes the
 * target, shrinks and fades it, snapshots it into a bitmap and passes that to addParticle. Each
 * burst is a ParticleBurstAnimator that sits in particles while it runs, and onDraw draws it from
 * there. When a burst ends it leaves the list, and the static callback, shared by every instance,
 * gets onExplosionEnd. Every constructor calls initOffsets to fill offsets, which widens the area
 * a burst may cover.
 */
package com.lorlanor.dove.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import ui.effect.ParticleBurstAnimator;
import ui.effect.ViewBitmapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * A transparent overlay view that draws the 'explosion' effect of other views.
 */
public class ExplosionField extends View {

    public List<ParticleBurstAnimator> particles = new ArrayList<>();
    /**
     * Static, so the last callback set by setOnCallback or explode applies to bursts from every
     * field.
     */
    public static ExplosionCallback callback;
    public int[] offsets = new int[2];

    public ExplosionField(Context context) {
        super(context);

        initOffsets();
    }

    public ExplosionField(Context context, AttributeSet attrs) {
        super(context, attrs);

        initOffsets();
    }

    public ExplosionField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initOffsets();
    }

    /**
     * Covers the whole content area with MATCH_PARENT in both directions, so it can draw over any
     * view in it.
     */
    public static ExplosionField attachTo(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        ExplosionField explosionField = new ExplosionField(activity);
        rootView.addView(explosionField, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        return explosionField;
    }

    public static void setOnCallback(ExplosionCallback callback){
        ExplosionField.callback = callback;
    }

    public void addParticle(Bitmap particle, Rect bound, long delay, long duration) {
        ParticleBurstAnimator anim = new ParticleBurstAnimator(this, particle, bound);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Removing the animator stops onDraw from drawing it. The callback is read at end
                // time, so it is whichever one was set last.
                particles.remove(animator);
                if(getCallback() != null) getCallback().onExplosionEnd();
            }
        });
        anim.setStartDelay(delay);
        anim.setDuration(duration);
        particles.add(anim);
        anim.start();
    }

    public void explodeView(final View view) {
        Rect boundWithinViewGroup = new Rect();
        view.getGlobalVisibleRect(boundWithinViewGroup);
        int[] fieldLocation = new int[2];
        this.getLocationOnScreen(fieldLocation);
        // Moves the target's global visible rectangle into this field's coordinates by subtracting
        // the field's position on screen.
        boundWithinViewGroup.offset(-fieldLocation[0], -fieldLocation[1]);
        // A negative inset grows the rectangle by offsets on every side, so a 100 dp square view
        // gets a 164 dp square burst area.
        boundWithinViewGroup.inset(-offsets[0], -offsets[1]);

        long duration = 150;
        ValueAnimator finalAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);

        finalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public Random random = new Random();

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame puts the view at a random offset within ±2.5% of its size, so a 200
                // px wide view jitters up to 5 px either way.
                view.setTranslationX((random.nextFloat() - 0.5f) * view.getWidth() * 0.05f);
                view.setTranslationY((random.nextFloat() - 0.5f) * view.getHeight() * 0.05f);
            }
        });
        finalAnimator.start();

        ViewPropertyAnimator viewAnimator = view.animate().setDuration(duration);
        long startDelay = 100;
        // The shrink starts after 100 ms of the 150 ms shake, and the burst uses the same 100 ms
        // delay.
        viewAnimator.setStartDelay(startDelay).scaleX(0).scaleY(0).alpha(0).start();

        // The snapshot is taken now, before the delayed shrink and fade change the view.
        Bitmap bitmap = ViewBitmapUtils.captureView(view);
        addParticle(bitmap, boundWithinViewGroup, startDelay, ParticleBurstAnimator.DEFAULT_DURATION);
    }

    public synchronized void explode(View view, ExplosionCallback callback) {
        ExplosionField.callback = callback;
        explodeView(view);
    }

    public final void initOffsets() {
        Arrays.fill(offsets, ViewBitmapUtils.dpToPx(32));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ParticleBurstAnimator anim : particles) {
            anim.draw(canvas);
        }
    }

    public static ExplosionCallback getCallback(){
        return callback;
    }

    public static List getParticles(ExplosionField explosionField) {
        return explosionField.particles;
    }

    public interface ExplosionCallback {
        void onExplosionEnd();
    }
}
