/*
 * Shows an existing video view full screen inside an inflated layout and rotates the container to
 * follow device orientation. The constructor moves the given view from its current parent into the
 * layout's root_view at full size. It also wires an OrientationWatcher to onOrientation but leaves
 * it disabled, so no rotation happens until enable is called on orientationSensor.
 */
package ui.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.OrientationWatcher;

import com.lorlanor.dove.R;

public class FullVideoView extends FrameLayout implements OrientationWatcher.OrientationListener {

    public final OrientationWatcher orientationSensor;

    public FullVideoView(@NonNull Context context, View videoView) {
        this(context, null, videoView);
    }

    public FullVideoView(@NonNull Context context, @Nullable AttributeSet attrs, View videoView) {
        this(context, attrs, 0, videoView);
    }

    public FullVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, View videoView) {
        super(context, attrs, defStyleAttr);

        orientationSensor = new OrientationWatcher(getContext());
        orientationSensor.setListener(this);
        // Starts disabled; onOrientation only fires after orientationSensor is enabled.
        orientationSensor.disable();

        LayoutInflater inflater = LayoutInflater.from(context);
        View fullVideoView = inflater.inflate(R.layout.layout_full_video_view, this);

        if (videoView != null) {
            ViewGroup parentView = (ViewGroup) videoView.getParent();
            if (parentView != null) {
                // A view can have only one parent, so it is detached first; otherwise addView
                // throws IllegalStateException.
                parentView.removeView(videoView);
            }

            FrameLayout root = fullVideoView.findViewById(R.id.root_view);
            // -1 is MATCH_PARENT, so the video fills root_view in both dimensions.
            root.addView(videoView, new LayoutParams(-1, -1));
        }
    }

    @Override
    public void onOrientation(int rotation) {
        // Rotates against the device so the content stays upright: 90 gives -90, 270 gives 90, and
        // both 0 and 180 reset to 0. Any other value leaves the current rotation unchanged.
        switch (rotation) {
            case 0:
            case 180:
                setRotation(0);
                break;
            case 90:
                setRotation(-90);
                break;
            case 270:
                setRotation(90);
                break;
        }
    }
}
