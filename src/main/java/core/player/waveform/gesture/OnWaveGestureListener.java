/*
 * A pinch's onScale calls fall between onScaleBegin and onScaleEnd, and a scroll's distances are
 * the previous position minus the current one.
 */
package core.player.waveform.gesture;

/**
 * What WaveGestureDetector reports: pinch zoom, drag and fling, with GestureDetector's signs.
 */
public interface OnWaveGestureListener {

    void onScaleBegin();

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleEnd();

    void onScroll(float distanceX, float distanceY);

    void onFling(float x, float y, float velocityX, float velocityY);
}
