// Part of the stand-in for the AnyThink (TopOn) ad SDK (no class of the SDK): what every stand-in
// ad shares. An ad is a plain grey "AD" block, and every callback arrives later on the main thread,
// as the SDK's do.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class StandInAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static View view(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
