/*
 * Plays an on/off pattern by posting timed steps to a main-thread Handler and reporting each one
 * to a VibrationCallback, which does the actual vibrating. The vibrating flag gates the posted
 * steps, so cancel() stops further steps and suppresses the finish callback.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class VibrationHelper {
    public Handler handler;
    public VibrationCallback callback;
    public boolean vibrating;

    public interface VibrationCallback {
        void onVibrate(long millis, boolean on);
    }

    public VibrationHelper(VibrationCallback callback) {
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
        this.vibrating = false;
    }

    private void dispatchVibrate(long millis, boolean on) {
        if (callback != null && vibrating) {
            callback.onVibrate(millis, on);
        }
    }

    private void finishVibrate(Runnable onFinish) {
        // 震动结束时停止模式
        if (callback != null && vibrating) {
            callback.onVibrate(0, false);
        }

        // 调用 onFinish 回调函数
        if (vibrating) {
            vibrating = false;
            if (onFinish != null) {
                onFinish.run();
            }
        }
    }

    public void cancel() {
        vibrating = false;
        handler.removeCallbacksAndMessages(null);
        // 停止模式
        if (callback != null) {
            callback.onVibrate(0, false);
        }
    }

    /**
     * Sum of the first count entries, which is the start time of step count.
     */
    public final long sumDurations(long[] pattern, int count) {
        long sum = 0;
        for (int i = 0; i < count; i++) {
            sum += pattern[i];
        }
        return sum;
    }

    public final void scheduleVibrations(long[] pattern, int repeat, Runnable onFinish) {
        // 计算总震动时间
        long totalDuration = sumDurations(pattern, pattern.length - 1) + pattern[pattern.length - 1];
        for (int i = 0; i < pattern.length; i++) {
            long duration = pattern[i];
            // Even indexes are on and odd ones off; for {100, 200, 300} steps fire at 0 (100 on),
            // 100 (200 off) and 300 (300 on), and finish fires at 600.
            boolean on = (i % 2 == 0);
            handler.postDelayed(() -> dispatchVibrate(duration, on), sumDurations(pattern, i));
        }
        handler.postDelayed(() -> finishVibrate(onFinish), totalDuration);
    }

    public void vibrate(long[] pattern, int repeat) {
        vibrateWithCallback(pattern, repeat, null);
    }

    public void vibrateWithCallback(long[] pattern, int repeat, Runnable onFinish) {
        if (pattern == null || pattern.length == 0) {
            throw new IllegalArgumentException("Pattern must not be null or empty");
        }
        // Removes every pending step of an earlier pattern so the new one replaces it; the earlier
        // onFinish never runs.
        handler.removeCallbacksAndMessages(null);
        vibrating = true;
        // 根据 pattern 安排震动
        scheduleVibrations(pattern, repeat, onFinish);
    }
}
