// Stand-in for the Tencent Bugly crash-report SDK: CrashReport. It uploads nothing; starting it
// is written to the log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i("CrashReport", "stand-in crash reports started for app id " + appId);
    }
}
