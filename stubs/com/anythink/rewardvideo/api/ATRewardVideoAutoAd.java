// Stand-in for the AnyThink (TopOn) ad SDK: ATRewardVideoAutoAd, rewarded videos loaded ahead.
// A placement with an id loads at once and stays loaded; a show plays no video: it reports a view
// watched to the end (start, end, reward, close), so the app's reward job runs.
// The shown ad's local extra holds the placement id. Its eCPM is one plain figure, ECPM = 300
// (yuan per thousand views), so that one reward earns 0.30 yuan, the smallest cash item.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAutoAd {
    public static final double ECPM = 300;
    private static final Set<String> loaded = Collections.synchronizedSet(new HashSet<>());

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        for (String placementId : placementIds) {
            boolean ok = !TextUtils.isEmpty(placementId);
            if (ok) {
                loaded.add(placementId);
            }
            if (listener != null) {
                StandInAd.post(() -> {
                    if (ok) {
                        listener.onRewardVideoAutoLoaded(placementId);
                    } else {
                        listener.onRewardVideoAutoLoadFail(placementId, new AdError("no placement id"));
                    }
                });
            }
        }
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(placementId != null && loaded.contains(placementId));
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = new ATAdInfo(Collections.singletonMap("placement_id", placementId), ECPM);
        boolean ready = checkAdStatus(placementId).isReady();
        // All four callbacks run in one main-thread task, and the placement stays ready, so a
        // second show at once rewards again.
        StandInAd.post(() -> {
            if (!ready) {
                listener.onRewardedVideoAdPlayFailed(new AdError("no ad loaded for placement " + placementId), info);
                return;
            }
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
