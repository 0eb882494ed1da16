// Stand-in for the AnyThink (TopOn) ad SDK: ATSDK, the SDK start. It only keeps the app id; the
// stand-in ads need no account and pay nothing.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static String appId;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        Log.i("ATSDK", "stand-in ad SDK started for app id '" + appId + "'");
    }
}
