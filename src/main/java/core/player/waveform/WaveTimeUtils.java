/*
 * Stateless static conversions between pixels, seconds and point counts, all on one chain: seconds
 * = pixels / scale × samplesPerPixel / sampleRate.
 */
package core.player.waveform;

/**
 * Time and pixel conversions of a waveform: one data point covers samplesPerPixel samples and is
 * drawn scale pixels wide.
 */
public class WaveTimeUtils {

    /**
     * Example: 200 px at scale 2 with 441 samples per point at 44100 Hz gives 200 / 2 = 100
     * points, × 441 = 44100 samples, = 1.0 s.
     */
    public static double pixelsToSeconds(double pixels, int sampleRate, int samplesPerPixel, float scale) {
        return pixels / scale * samplesPerPixel / sampleRate;
    }

    public static int secondsToPixels(double seconds, int sampleRate, int samplesPerPixel, float scale) {
        // This is the inverse of pixelsToSeconds, and the cast truncates toward zero, so 1.0 s
        // with the same values gives 200.
        return (int) (seconds * sampleRate / samplesPerPixel * scale);
    }

    /**
     * Example: 1000 points × 441 / 44100 = 10.0 s.
     */
    public static double lengthToSeconds(int length, int sampleRate, int samplesPerPixel) {
        return (double) length * samplesPerPixel / sampleRate;
    }

    /**
     * The first whole multiple of interval at or after the given second; 2.5 with 2 gives 4.
     */
    public static int alignToInterval(double second, int interval) {
        return (int) Math.ceil(second / interval) * interval;
    }
}
