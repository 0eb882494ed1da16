/*
 * Static start-up step that reports the user's policy consent to the UMConfigure SDK.
 */
package app.main.core.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Analytics start-up step run by MorseGame.initAnalytics, which is reached only after the user has
 * accepted the privacy policy: passes that consent on to the analytics SDK.
 */
public class AnalyticsHelper {

    public static void init(Context context) {
        // Always reports the grant as true; this class never reports a refusal.
        UMConfigure.submitPolicyGrantResult(context, true);
    }
}
