/*
 * Breaks a bitmap into a burst of colored circles that fly out from the centre of a rectangle and
 * fade away. The constructor samples a 15 by 15 grid of pixel colors, builds one Particle per
 * sample, and sets up a 0 to 1.4 animation with an accelerating curve. Each draw call moves every
 * particle to the current animated value, paints the visible ones and invalidates targetView,
 * which keeps frames coming while the animator is started.
 */
package ui.effect;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class ParticleBurstAnimator extends ValueAnimator {

    /**
     * Not final, so a change affects only animators constructed afterwards.
     */
    public static long DEFAULT_DURATION = 1024L;

    public static final Interpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator(0.6f);
    public static final float MAX_RADIUS = ViewBitmapUtils.dpToPx(5);
    public static final float SPREAD_WIDTH = ViewBitmapUtils.dpToPx(20);
    public static final float MIN_RADIUS = ViewBitmapUtils.dpToPx(2);
    public static final float SMALL_RADIUS = ViewBitmapUtils.dpToPx(1);

    public Paint paint;
    public Rect bounds;
    public View targetView;
    public Particle[] particles;

    public ParticleBurstAnimator(View targetView, Bitmap bitmap, Rect bounds) {
        paint = new Paint();
        // Copied so later changes to the caller's Rect don't move the burst. It must be set before
        // the loop below, because createParticle reads bounds.
        this.bounds = new Rect(bounds);
        this.particles = new Particle[15 * 15];

        final Random random = new Random(System.currentTimeMillis());
        // Dividing by 17 and sampling at steps 1 to 15 keeps every sample inside the bitmap and
        // away from its edges. A 170 px wide bitmap gives xStep 10 and sample columns 10 to 150.
        // Below 17 px the step is 0 and every sample reads pixel 0.
        final int xStep = bitmap.getWidth() / 17;
        final int yStep = bitmap.getHeight() / 17;
        for (int i = 0; i < 15; i++) {
            for (int j = 0; j < 15; j++) {
                particles[i * 15 + j] = createParticle(bitmap.getPixel((j + 1) * xStep, (i + 1) * yStep), random);
            }
        }

        this.targetView = targetView;
        // The end value 1.4 is divided back out in Particle.update, so progress there runs from 0
        // to 1.
        this.setFloatValues(.0f, 1.4f);
        this.setInterpolator(ACCELERATE_INTERPOLATOR);
        this.setDuration(DEFAULT_DURATION);
    }

    public final Particle createParticle(int color, Random random) {
        Particle particle = new Particle();
        particle.color = color;
        particle.radius = MIN_RADIUS;

        // About one particle in five gets a target radius between MIN_RADIUS and MAX_RADIUS; the
        // rest get one between SMALL_RADIUS and MIN_RADIUS, so most of them shrink.
        if (random.nextFloat() < 0.2f) {
            particle.targetRadius = MIN_RADIUS + (MAX_RADIUS - MIN_RADIUS) * random.nextFloat();
        } else {
            particle.targetRadius = SMALL_RADIUS + (MIN_RADIUS - SMALL_RADIUS) * random.nextFloat();
        }

        final float nextFloat = random.nextFloat();
        // Vertical speed scales with the bounds height, from 0.2 to 0.38 of it; a height of 100
        // gives 20 to 38 px. Particles with nextFloat of at least 0.2 get up to 20% more.
        final float baseSpeedY = bounds.height() * (0.2f + 0.18f * random.nextFloat());

        particle.speedY = baseSpeedY;
        particle.speedY = (nextFloat < 0.2f) ? baseSpeedY : (baseSpeedY + 0.2f * baseSpeedY * random.nextFloat());
        // Horizontal reach is up to ±0.9 of the height, for example ±90 px for a height of 100.
        // The same nextFloat then keeps it whole, cuts it to 60% or cuts it to 30%.
        float nextX = bounds.height() * 1.8f * (-0.5f + random.nextFloat());

        particle.speedX = nextX;
        particle.speedX = (nextFloat < 0.2f) ? nextX : ((nextFloat < 0.8f) ? (0.6f * nextX) : (0.3f * nextX));
        // jumpHeight = 4·speedY/speedX and gravity = -jumpHeight/speedX, which makes a parabola in
        // the horizontal offset dx. The particle rises by exactly speedY at dx = speedX/2 and is
        // back at startY when dx = speedX.
        particle.gravity = -(particle.jumpHeight = 4.0f * particle.speedY / particle.speedX) / particle.speedX;
        particle.x = particle.startX = bounds.centerX() + (random.nextFloat() - 0.5f) * SPREAD_WIDTH;
        particle.y = particle.startY = bounds.centerY() + SPREAD_WIDTH * (random.nextFloat() - 0.5f);
        // Each particle is visible only between fadeInStart (up to 0.14) and 1 - fadeOutEnd
        // (fadeOutEnd up to 0.4) of the overall progress.
        particle.fadeInStart = random.nextFloat() * 0.14f;
        particle.fadeOutEnd = random.nextFloat() * 0.4f;
        particle.alpha = 1.0f;
        return particle;
    }

    public static float getMinRadius() {
        return MIN_RADIUS;
    }

    @Override
    public void start() {
        // Invalidates the bounds once, so the first draw call happens after starting.
        super.start();
        targetView.invalidate(bounds);
    }

    public boolean draw(final Canvas canvas) {
        // isStarted is false before start and after the animation ends, so nothing is painted then
        // and the invalidate loop stops.
        if (!isStarted()) {
            return false;
        }

        final float value = (float) getAnimatedValue();
        for (Particle particle : particles) {
            particle.update(value);
            if (particle.alpha > 0.0f) {
                paint.setColor(particle.color);
                paint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                canvas.drawCircle(particle.x, particle.y, particle.radius, paint);
            }
        }
        this.targetView.invalidate();
        return true;
    }

    public class Particle {
        public float alpha;
        public float radius;
        public float startX;
        public float startY;
        public float targetRadius;
        public float fadeOutEnd;
        public float fadeInStart;

        public float x;
        public float y;
        public float speedX;
        public float speedY;
        public float gravity;
        public float jumpHeight;

        public int color;

        public Particle() {
        }

        public void update(final float progress) {
            final float floatProgress = progress / 1.4f;
            if (floatProgress < this.fadeInStart || floatProgress > 1.0f - this.fadeOutEnd) {
                this.alpha = 0.0f;
                return;
            }
            // Rescales progress to 0..1 across this particle's own window. For example,
            // fadeInStart 0.1, fadeOutEnd 0.3 and overall progress 0.5 give n = 0.4/0.6 ≈ 0.67.
            final float n = (floatProgress - this.fadeInStart) / (1.0f - this.fadeInStart - this.fadeOutEnd);
            final float n2 = 1.4f * n;
            float n3;
            // Fully opaque for the first 70% of the window, then a linear fade to 0 at n = 1.
            if (n < 0.7f) {
                n3 = 0.0f;
            } else {
                n3 = (n - 0.7f) / 0.3f;
            }
            this.alpha = 1.0f - n3;
            final float speedX = this.speedX * n2;
            this.x = this.startX + speedX;
            // With dx = speedX·n2, the particle peaks speedY above its start at n2 = 0.5 and
            // returns to startY at n2 = 1. It then falls below startY as n2 goes on to 1.4.
            this.y = (float) (this.startY - this.gravity * Math.pow(speedX, 2.0)) - speedX * this.jumpHeight;
            // The radius moves linearly from MIN_RADIUS toward targetRadius and passes it by 40%
            // of the difference at n = 1.
            this.radius = getMinRadius() + (this.targetRadius - getMinRadius()) * n2;
        }
    }
}
