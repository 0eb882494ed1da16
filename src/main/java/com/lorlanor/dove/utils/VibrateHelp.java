/*
 * Starts vibrations through the system Vibrator from the global context and records each one so
 * that stop can cancel them all. Both start methods cancel any current vibration on that service
 * before starting a new one.
 */
package com.lorlanor.dove.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.util.AppGlobals;

import java.util.ArrayList;
import java.util.List;

public enum VibrateHelp {
    INSTANCE;

    /**
     * Grows by one entry per started vibration until stop clears it, so it may hold repeated
     * entries.
     */
    private List<Vibrator> vibratorList = new ArrayList<>();

    /**
     * 1 取消所有震动效果
     */
    public void stop() {
        if (vibratorList != null && !vibratorList.isEmpty()){
            for(Vibrator vibrator : vibratorList) {
                if (vibrator != null){
                    vibrator.cancel();

                }
            }
            vibratorList.clear();
        }
    }


    /**
     * 2 复杂震动
     * @param pattern 震动模式 格式：{停止,震动,停止,震动}，单位ms
     * @param repeat  -1 不重复    其他     从该下标开始重复
     */
    @SuppressLint("MissingPermission")
    public void vComplicated(long[] pattern, int repeat) {
        Vibrator vibrator = (Vibrator) AppGlobals.getContext().getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator == null) return;
        vibrator.cancel();
        // The pattern alternates off and on durations in milliseconds, starting with off. With
        // repeat set to -1 it plays once; any other value is the index to loop from, and the loop
        // runs until cancelled.
        vibrator.vibrate(pattern, repeat);
        vibratorList.add(vibrator);
    }

    /**
     * 3 简单震动(requires permission)
     * @param time 时长
     */
    @SuppressLint("MissingPermission")
    public void vSimple(int time) {

        Vibrator vibrator = (Vibrator) AppGlobals.getContext().getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator == null) return;
        vibrator.cancel();

        // On API 26 and above a one-shot VibrationEffect is used, where -1 is the default
        // amplitude.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(time, -1));
        } else {
            vibrator.vibrate(time);
        }

        // Recorded so that stop can cancel it later.
        vibratorList.add(vibrator);

    }
}
