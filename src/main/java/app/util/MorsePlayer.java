/*
 * Shares one player and one AudioTrack across the app; the track is built on the first play and
 * reused until release. Each play takes a new number from the generation counter, and its loop
 * keeps going only while that number is still the latest, so a newer play or a stop silences the
 * older one within one step. The player's lock lets only one play write to the track at a time, so
 * a new play waits for the old one to notice and leave. release stops any playback, then frees the
 * track under the same lock.
 */
package app.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.util.morse.MorseCodec;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plays Morse code as a tone on an AudioTrack, timed by the speed mode (MorseCodec.toPattern).
 * play blocks until the code has sounded, so it runs on a worker thread; it ends early when
 * stop() is called or the thread is interrupted.
 */
public class MorsePlayer {
    private static final int SAMPLE_RATE = 8000;
    private static final int TONE_HZ = 700;
    /**
     * Samples written per step (20 ms), so a stop takes effect within one step.
     */
    private static final int STEP = SAMPLE_RATE / 50;

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built player.
     */
    private static volatile MorsePlayer instance;
    private final AtomicInteger generation = new AtomicInteger();
    private AudioTrack track;

    public static MorsePlayer getInstance() {
        if (instance == null) {
            synchronized (MorsePlayer.class) {
                if (instance == null) {
                    instance = new MorsePlayer();
                }
            }
        }
        return instance;
    }

    public void play(String morse) {
        // Taken before the lock, so a playback still running sees it and gives way.
        int current = generation.incrementAndGet();
        long[] pattern = MorseCodec.getInstance().toPattern(morse);
        synchronized (this) {
            if (track == null) {
                // At least four steps of 16-bit samples, that is 640 bytes.
                int bufferSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), STEP * 4);
                track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            }
            track.play();
            byte[] samples = new byte[STEP * 2];
            // Counts samples across the whole code, not per entry, so the sine wave runs on
            // without a break from one tone to the next.
            long phase = 0;
            boolean whole = true;
            // Even entries of the pattern are silence, odd ones tone.
            for (int i = 0; i < pattern.length && whole; i++) {
                // Milliseconds to samples at 8 kHz: a 60 ms entry gives 480 samples, written as
                // three steps of 160.
                long count = pattern[i] * SAMPLE_RATE / 1000;
                while (count > 0) {
                    if (generation.get() != current || Thread.currentThread().isInterrupted()) {
                        whole = false;
                        break;
                    }
                    int n = (int) Math.min(STEP, count);
                    for (int k = 0; k < n; k++, phase++) {
                        // Tone entries get a 700 Hz sine at 60% of full scale and silence entries
                        // get zeros. Each sample is stored low byte first, as 16-bit PCM expects.
                        short value = i % 2 == 1 ? (short) (Math.sin(2 * Math.PI * TONE_HZ * phase / SAMPLE_RATE) * Short.MAX_VALUE * 0.6) : 0;
                        samples[2 * k] = (byte) value;
                        samples[2 * k + 1] = (byte) (value >> 8);
                    }
                    track.write(samples, 0, n * 2);
                    count -= n;
                }
            }
            if (whole) {
                // Lets the buffered end of the code play out.
                track.stop();
            } else {
                // A stopped code is cut off: pause, then flush, drops what is still buffered.
                track.pause();
                track.flush();
            }
        }
    }

    public void stop() {
        // Only bumps the counter; the playing thread notices at its next step and stops itself.
        generation.incrementAndGet();
    }

    public void release() {
        stop();
        synchronized (this) {
            if (track != null) {
                track.release();
                // Cleared so a later play builds a new track.
                track = null;
            }
        }
    }
}
