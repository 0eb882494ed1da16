/*
 * Gives the SDK the application context, never the caller's activity, with the id and key read
 * from config on each call.
 */
package com.lorlanor.dove.ad;

import android.content.Context;

import app.util.AppGlobals;

import com.anythink.core.api.ATSDK;

/**
 * Starts the ad SDK with the app id and key from the app config.
 */
public class AdInitializer {

    public static void init(Context context) {
        ATSDK.init(context.getApplicationContext(), AppGlobals.getConfig().getAdSdk_APP_ID(), AppGlobals.getConfig().getAdSdk_APP_KEY());
    }
}
