/*
 * Forwards OrientationEventListener angles to an optional listener, at most once per 500 ms; the
 * inherited enable() must be called before any events arrive.
 */
package app.util;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationWatcher extends OrientationEventListener {

    public interface OrientationListener {
        void onOrientation(int screenOrientation);
    }

    public OrientationListener listener;
    public long lastTriggerTime;

    public OrientationWatcher(Context context) {
        super(context);
    }

    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        long now = System.currentTimeMillis();
        // Events within 500 ms of the last forwarded one are dropped without moving the timestamp.
        if (now - lastTriggerTime < 500L) {
            return;
        }
        if (listener != null) {
            listener.onOrientation(orientation);
        }
        // Updated even when no listener is set.
        lastTriggerTime = now;
    }
}
