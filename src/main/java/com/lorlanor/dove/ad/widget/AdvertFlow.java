/*
 * load is the single path: setSize and loadAd pass it a size and a placement, and it stores both
 * and starts an ATNative request with this view as its listener. The stored size is read only when
 * the answer comes, so the size of the latest call wins. On success the ad replaces any earlier
 * child and the view is shown; on failure the view is emptied and set GONE.
 */
package com.lorlanor.dove.ad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.config.AppConfig;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

/**
 * Native ("flow") ad. It keeps its ad when asked again for the same placement (a list row bound
 * again), and hides itself when no ad loads.
 */
public class AdvertFlow extends FrameLayout implements ATNativeNetworkListener {
    public ATNative atNative;
    public String placementId;
    public int adWidth;
    public int adHeight;

    public AdvertFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The page's ad (placement AdCode_Stream), width x height px.
     */
    public void setSize(int width, int height) {
        load(width, height, AppConfig.getInstance().getAdConfig());
    }

    /**
     * The ad of placementId, width px wide and as high as it draws.
     */
    public void loadAd(int width, String placementId) {
        load(width, LayoutParams.WRAP_CONTENT, placementId);
    }

    public final void load(int width, int height, String placementId) {
        // Example: a row bound again with the same placement returns here and keeps its ad, even
        // with a new size. A different placement, or the first call, builds a new ATNative and
        // requests again.
        if (atNative != null && TextUtils.equals(this.placementId, placementId)) {
            return;
        }
        this.placementId = placementId;
        adWidth = width;
        adHeight = height;
        atNative = new ATNative(getContext(), placementId, this);
        atNative.makeAdRequest();
    }

    @Override
    public void onNativeAdLoaded() {
        // A request replaced by a newer one has no ad here yet; the newer one's answer draws it.
        NativeAd nativeAd = atNative.getNativeAd();
        if (nativeAd == null) {
            return;
        }
        ATNativeAdView adView = new ATNativeAdView(getContext());
        removeAllViews();
        addView(adView, new LayoutParams(adWidth, adHeight));
        nativeAd.renderAdContainer(adView, null);
        setVisibility(VISIBLE);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        removeAllViews();
        setVisibility(GONE);
    }
}
