/*
 * A one-method callback, so a lambda can serve; the two arguments bound the visible window.
 */
package core.player.waveform;

/**
 * Told the visible range of a WaveFormView, in seconds, whenever it scrolls or zooms.
 */
public interface WaveFormListener {

    void onVisibleRangeChanged(double startSecond, double endSecond);
}
