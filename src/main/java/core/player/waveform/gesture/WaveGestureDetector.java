/*
 * Wraps two platform detectors and forwards their events to one listener. A view passes every
 * MotionEvent to onTouchEvent, which feeds the scale detector first and then the gesture detector.
 * isScaling lets the caller tell a pinch in progress from a one-finger drag.
 */
package core.player.waveform.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Pinch zoom from ScaleGestureDetector, drag and fling from GestureDetector, handed to one
 * OnWaveGestureListener.
 */
public class WaveGestureDetector {

    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public WaveGestureDetector(Context context, OnWaveGestureListener listener) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                listener.onScaleBegin();
                // Returning true accepts the pinch; with false the scale detector would ignore the
                // rest of it.
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                listener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                // Returning true marks the event as handled, so the next factor is measured from
                // here instead of building up.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                listener.onScaleEnd();
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true for ACTION_DOWN, so the
                // view keeps getting the moves and the up.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                listener.onScroll(distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only the lifting point (e2) is passed on; e1 is not read.
                listener.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors must see every event, so the scale detector runs in its own statement,
        // before an || that could skip it.
        boolean scaled = scaleDetector.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event) || scaled;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }
}
