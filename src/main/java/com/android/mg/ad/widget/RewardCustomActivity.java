/*
 * Runs one reward video for its caller and reports the outcome through the activity result.
 * onCreate sets RESULT_CANCELED as the default. initData shows a loading tip and posts loadAd,
 * which either shows an ad that is already ready or starts auto-loading with this activity as the
 * load listener. A load callback then either shows the ad or swaps the loader for an error view.
 * During playback, rewardEventListener raises the result to RESULT_OK on reward and finishes the
 * activity when the ad closes or fails to play.
 */
package com.android.mg.ad.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.common.core.ad.AdConfig;
import app.common.core.util.LifecycleTracker;
import app.common.core.util.StatusBarHelper;
import app.common.core.util.AppResources;

import com.android.mg.base.TransitionActivity;
import com.android.mg.net.BaseResponse;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.lorlanor.dove.R;

public class RewardCustomActivity extends TransitionActivity implements ATRewardVideoAutoLoadListener {

    /**
     * Set only after ATRewardVideoAutoAd.show returns without throwing, so a later showAd, e.g.
     * from a load callback after the ready path, does not show the ad twice; a failed show leaves
     * it false for a retry.
     */
    public boolean adShowing = false;
    public boolean adPlayClicked;
    /**
     * Copied from the rewarded ad info in onReward and sent back under AD_RESULT_ECPM.
     */
    public double ecpm;

    public boolean destroyed = false;

    @Override
    public void initStatusBar() {
        int color = getResources().getColor(com.kwad.sdk.R.color.white);
        // Drops the alpha byte and pads to six hex digits, e.g. 0xFF12AB00 becomes "#12AB00".
        StatusBarHelper.getInstance().setStatusBarColor(this, String.format("#%06X", 0xFFFFFF & color), true);
    }

    @Override
    public void initTitleBar() {
        setTitle(AppResources.getStrings().getRewardActivity_top_bar_title())
            .setBackVisibility(View.VISIBLE);
        LifecycleTracker.getInstance().track();
    }

    private void loadAdAfterLayout() {
        loadAd();
    }

    public void showErrorAndFinish(String error) {
        showToastOnUi(error);
        finish();
    }

    public void loadAd() {
        String placementId = AdConfig.getInstance().getRewardPlacementId();
        // An ad already cached for the placement is shown at once; otherwise init starts loading
        // and reports back through onRewardVideoAutoLoaded or onRewardVideoAutoLoadFail.
        if (ATRewardVideoAutoAd.checkAdStatus(placementId).isReady()) {
            showAd();
            return;
        }
        ATRewardVideoAutoAd.init(this, new String[]{placementId}, this);
    }

    public ATRewardVideoAutoEventListener rewardEventListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo entity) {
            showErrorAndFinish(error.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            // Closing the ad ends the activity with whatever result is set: RESULT_OK after a
            // rewarded onReward, otherwise the RESULT_CANCELED from onCreate.
            finish();
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            adPlayClicked = true;
        }

        @Override
        public void onReward(ATAdInfo entity){
            ecpm = entity.getEcpm();
            final String adTransId = entity.getShowId();
            try {
                // The result is set only when the ad info carries local extras; without them the
                // caller still receives RESULT_CANCELED. HANDLER_RESULT echoes the OPEN_DATA long
                // from the launching intent, or -1 when it is absent.
                if (entity.getLocalExtra() != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putLong("HANDLER_RESULT", getIntent().getLongExtra("OPEN_DATA", -1));
                    bundle.putDouble("AD_RESULT_ECPM", ecpm);
                    bundle.putString("AD_RESULT_TRANS_ID", adTransId);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    public final void showAd() {
        hideLoading();
        if (adShowing) {
            return;
        }
        // Skips showing once finish has been called, e.g. after a play failure.
        if (isFinishing()) {
            return;
        }
        try{
            ATRewardVideoAutoAd.show(this, AdConfig.getInstance().getRewardPlacementId(), rewardEventListener);
            adShowing = true;
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setup(this);
        setContentView(R.layout.activity_reward);
        // Default result, so leaving through back, a failed play or a failed load reports
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onDestroy() {
        adShowing = false;
        destroyed = false;
        super.onDestroy();
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T result) {

    }

    @Override
    public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
        showLoadingError(R.mipmap.ic_file_error, adError.getFullErrorInfo());
    }

    @Override
    public void onRewardVideoAutoLoaded(String placementId) {
        showAd();
    }

    @Override
    public void initData() {
        showLoadingWithTip(AppResources.getStrings().getRewardActivity_loading_tip());
        // Posting to the calling thread's looper defers loading until the current message has been
        // handled, after the loading tip is shown.
        new Handler().post(()->{
            loadAdAfterLayout();
        });
    }
}
