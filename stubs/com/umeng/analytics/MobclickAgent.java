// Stand-in for the Umeng analytics SDK: MobclickAgent, events and page visits. Before
// UMConfigure.init nothing is counted; after it each report goes to the log (when logging is on).
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    /**
     * Only logs the mode; the real SDK applies it to how pages are collected.
     */
    public static void setPageCollectionMode(PageMode mode) {
        UMConfigure.log("page mode " + mode);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        if (UMConfigure.started) {
            UMConfigure.log("event " + eventId + " " + map);
        }
    }

    public static void onResume(Context context) {
        if (UMConfigure.started) {
            UMConfigure.log("page shown: " + context.getClass().getName());
        }
    }

    public static void onPause(Context context) {
        if (UMConfigure.started) {
            UMConfigure.log("page left: " + context.getClass().getName());
        }
    }
}
