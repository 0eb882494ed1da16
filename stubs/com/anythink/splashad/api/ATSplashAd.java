// Stand-in for the AnyThink (TopOn) ad SDK: ATSplashAd, the full-screen ad at start.
// A placement with an id loads; showing puts the plain "AD" block into the container (sized by
// the local extra key_width/key_height), reports it shown, then closed at once (no countdown).
// An empty id reports "no ad".
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private Map<String, Object> localExtra;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNoAdError(new AdError("no placement id"));
            } else {
                listener.onAdLoaded(false);
            }
        });
    }

    private int size(String key) {
        Object value = localExtra == null ? null : localExtra.get(key);
        return value instanceof Integer ? (Integer) value : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * This shows and dismisses even if loadAd failed or never ran; the block is gone before
     * onAdDismiss, so the app finds the container empty.
     */
    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = new ATAdInfo(localExtra, 0);
        View ad = StandInAd.view(activity);
        container.addView(ad, new ViewGroup.LayoutParams(size("key_width"), size("key_height")));
        StandInAd.post(() -> {
            listener.onAdShow(info);
            container.removeView(ad);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
