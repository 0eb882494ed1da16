// Stand-in for the Umeng analytics SDK: UMConfigure, the SDK start. Nothing leaves the device:
// once started, MobclickAgent writes what it would report to the log, if logging is on.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static volatile boolean started;
    public static volatile boolean logEnabled;

    /**
     * Only sets started and logs; deviceType and pushSecret are ignored here.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        started = true;
        log("start: app key " + appKey + ", channel " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        log("privacy policy granted: " + granted);
    }

    public static void log(String message) {
        if (logEnabled) {
            Log.i("UMConfigure", message);
        }
    }
}
