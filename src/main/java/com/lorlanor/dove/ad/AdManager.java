/*
 * One shared instance carries a started flag that callers set and read themselves. start only
 * registers the reward placement for auto-loading and never changes that flag, so nothing here
 * prevents repeated starts.
 */
package com.lorlanor.dove.ad;

import android.app.Activity;

import app.config.AppConfig;

import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;

/**
 * Process-wide ad start: once started, the reward video is loaded ahead, so the reward page can
 * show it at once.
 */
public class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public boolean started;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * The listener, if any, hears when the reward video has loaded or failed.
     */
    public void start(Activity activity, ATRewardVideoAutoLoadListener listener) {
        // The placement array holds a single id, read from AppConfig at call time.
        ATRewardVideoAutoAd.init(activity, new String[]{AppConfig.getInstance().getRewardPlacementId()}, listener);
    }
}
