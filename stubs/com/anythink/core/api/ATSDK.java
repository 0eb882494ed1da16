// Stand-in for the AnyThink (TopOn) ad SDK: ATSDK, the SDK start. It only logs the app id; the
// stand-in ads need no account and pay nothing.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "stand-in ad SDK started for app id '" + appId + "'");
    }
}
