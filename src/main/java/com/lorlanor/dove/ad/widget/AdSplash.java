/*
 * Loads a full-screen splash ad into this FrameLayout and reports an outcome to the caller's
 * listener at most once. show() stores the listener and a weak activity reference, builds the ad
 * with size extras, arms a timeout and starts loading. The ad library then calls back here:
 * onAdLoaded shows the ad, while the failure, timeout and dismiss callbacks all end in
 * finishWithResult. A null message marks a normal dismissal.
 */
package com.lorlanor.dove.ad.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.config.AppConfig;
import com.lorlanor.dove.ad.AdResultListener;
import com.lorlanor.dove.ad.AdResult;
import app.util.DisplayUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdSplash extends FrameLayout implements ATSplashAdListener {
    public AdResultListener callback;
    public Handler timeoutHandler;
    public ATSplashAd splashAd;
    /**
     * Held weakly so a slow load does not keep the launching activity alive.
     */
    public WeakReference<Activity> activityRef;

    public AdSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSplash(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Cancels any pending timeout, then hands the listener a result carrying msg. The field is
     * nulled before the call, so any later outcome is dropped, such as the timeout firing after a
     * load error.
     */
    public final void finishWithResult(String msg) {
        if (timeoutHandler != null)
            timeoutHandler.removeCallbacksAndMessages(null);
        if (callback != null) {
            final AdResultListener cb = callback;
            callback = null;
            AdResult result = new AdResult();
            result.setMessage(msg);
            cb.onAdResult(result);
        }
    }

    /**
     * Each call replaces the listener. An empty splash id from the app config finishes at once
     * with "id empty", and no ad or timeout is created.
     */
    public void show(final Activity act, AdResultListener callback) {
        this.callback = callback;
        activityRef = new WeakReference<>(act);
        final String id = AppConfig.getInstance().getSplashId();
        if (TextUtils.isEmpty(id)) {
            finishWithResult("id empty");
            return;
        }
        splashAd = new ATSplashAd(getContext(), id, this);
        Map<String, Object> local = new HashMap<>();
        // Width is the shorter screen side and height is the longer side minus 100 dp. For
        // example, a 1080x2340 px screen at 3x density asks for 1080x2040.
        local.put("key_width", DisplayUtils.getMinScreenSize());
        local.put("key_height", DisplayUtils.getMaxScreenSize() - DisplayUtils.dpToPx(100));
        splashAd.setLocalExtra(local);
        // Give up if the ad has not loaded within 10 seconds
        timeoutHandler = new Handler(Looper.myLooper());
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishWithResult("time out");
            }
        }, 10000L);
        splashAd.loadAd();
    }

    @Override
    public void onAdLoaded(boolean b) {
        // Cancel the timeout first so it cannot fire finishWithResult() while the ad is showing.
        removeAllViews();
        if (timeoutHandler != null)
            timeoutHandler.removeCallbacksAndMessages(null);
        if (splashAd == null) {
            finishWithResult("unknown ad");
            return;
        }
        // By load time the activity may have been collected or may be closing; showing is then
        // skipped and reported as "unknown ad".
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            finishWithResult("unknown ad");
            return;
        }
        splashAd.show(activityRef.get(), this);
    }

    @Override
    public void onAdLoadTimeout() {
        finishWithResult("time out");
    }

    @Override
    public void onNoAdError(AdError adError) {
        // The library's full error text becomes the result message.
        finishWithResult(adError.getFullErrorInfo());
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {

    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {

    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        // A null message tells the listener the ad was shown and closed normally.
        finishWithResult(null);
    }
}
