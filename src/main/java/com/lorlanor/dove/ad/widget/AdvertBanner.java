/*
 * Refreshing is done by a self-posting Runnable on the view's message queue: each run loads an ad
 * and posts itself again after refreshInterval. Every path that posts it first removes pending
 * copies, so at most one chain runs, and detaching from the window ends it.
 */
package com.lorlanor.dove.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.util.AppGlobals;

import com.anythink.banner.api.ATBannerView;

/**
 * Banner ad of a page (placement AdCode_Banner). start shows it and loads a new ad every interval;
 * pause and resume stop and restart that while the page is hidden.
 */
public class AdvertBanner extends FrameLayout {
    public ATBannerView bannerView;
    public long refreshInterval;

    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            bannerView.loadAd();
            postDelayed(this, refreshInterval);
        }
    };

    public AdvertBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long intervalMillis) {
        refreshInterval = intervalMillis;
        // The ad view is built only on the first start; later starts just change the interval and
        // restart the chain.
        if (bannerView == null) {
            bannerView = new ATBannerView(getContext());
            bannerView.setPlacementId(AppGlobals.getConfig().getAdCode_Banner());
            addView(bannerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        removeCallbacks(refreshTask);
        // Posted without delay, so start(30000) loads at once and then every 30 seconds.
        post(refreshTask);
    }

    /**
     * Does nothing before start.
     */
    public void resume() {
        if (bannerView != null) {
            removeCallbacks(refreshTask);
            // After a pause the next load waits one full interval instead of firing at once.
            postDelayed(refreshTask, refreshInterval);
        }
    }

    public void pause() {
        removeCallbacks(refreshTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(refreshTask);
        super.onDetachedFromWindow();
    }
}
