/*
 * Renders a view into a bitmap and converts dp to pixels using the system display density.
 * captureView returns an ImageView's own bitmap when it has one. Otherwise it draws the view onto
 * one shared Canvas under a lock.
 */
package ui.effect;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ViewBitmapUtils {

    /**
     * Taken from the system resources, not from any activity's configuration.
     */
    public final static float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    public final static Canvas CANVAS = new Canvas();

    public static Bitmap captureView(View view) {
        if (view instanceof ImageView) {
            Drawable src = ((ImageView) view).getDrawable();
            // Returns the drawable's own bitmap rather than a copy, so changes to it show in the
            // ImageView.
            if (src != null && src instanceof BitmapDrawable) {
                return ((BitmapDrawable) src).getBitmap();
            }
        }

        view.clearFocus();

        Bitmap result = null;
        final Bitmap.Config config = Bitmap.Config.ARGB_8888;

        int w = view.getWidth();
        int h = view.getHeight();
        // Views that are unmeasured or have zero size yield null rather than an attempt at an
        // empty bitmap.
        if (w <= 0 || h <= 0) {
            return null;
        }

        result = createBitmap(w, h, config, 1);
        if (result != null) {
            // CANVAS is a single static instance; the lock stops concurrent captures from swapping
            // its target bitmap. Resetting it to null afterwards drops the canvas's reference to
            // the result.
            synchronized (CANVAS) {
                CANVAS.setBitmap(result);
                view.draw(CANVAS);
                CANVAS.setBitmap(null);
            }
        }

        return result;
    }

    /**
     * times is the number of retries after an OutOfMemoryError, each one preceded by System.gc().
     * With times 1 there are at most two attempts, and null is returned if both fail.
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, int times) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (times > 0) {
                System.gc();
                bitmap = createBitmap(width, height, config, times - 1);
            }
        }

        return bitmap;
    }

    public static int dpToPx(final int dp) {
        return Math.round(dp * DENSITY);
    }
}
