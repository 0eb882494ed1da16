/*
 * Vibrates the device through the system Vibrator, either once for a given time or by a pattern.
 * vSimple keeps SoftReferences to the Vibrators it uses so stop() can cancel them and empty list.
 */
package com.android.mg.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.core.common.util.AppResources;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

//  震动  --》 定制震动方案
public enum VibrateHelp {
    INSTANCE;

    public List<SoftReference<Vibrator>> list = new ArrayList<>();

    public void vSimple(int ms) {
        Vibrator vibrator = (Vibrator) AppResources.getContext().getSystemService(AppResources.getContext().VIBRATOR_SERVICE);
        // Cancelling first makes a new one-shot replace any vibration already running.
        vibrator.cancel();
        // VibrationEffect exists from API 26; older releases fall back to the millisecond overload
        // of vibrate.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(ms);
        }
        list.add(new SoftReference(vibrator));
    }

    public void vComplicated(long[] pattern, int repeat) {
        Vibrator vibrator = (Vibrator) AppResources.getContext().getSystemService(AppResources.getContext().VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // In vibrate(pattern, repeat), repeat is the pattern index to loop from, and -1 plays
            // the pattern once.
            vibrator.vibrate(pattern, -1);
        }
        vibrator.vibrate(pattern, repeat);
    }


    public void stop() {
        // Referents already cleared by the garbage collector return null and are skipped.
        for (SoftReference reference : list) {
            Vibrator vibrator = (Vibrator) reference.get();
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
        list.clear();
    }
}
