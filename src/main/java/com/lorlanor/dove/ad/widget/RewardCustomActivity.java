/*
 * Runs one rewarded video ad from the configured reward placement and reports the outcome to the
 * launching screen as an activity result. onCreate sets RESULT_CANCELED as the default.
 * handleIntent shows a loading tip and posts loadAd. loadAd shows the ad at once if it is ready;
 * otherwise it starts the SDK auto-loader with this activity as the load listener, and the loaded
 * callback calls showAd. The event listener turns a reward into RESULT_OK with extras, finishes on
 * close, and shows a toast then finishes on playback failure.
 */
package com.lorlanor.dove.ad.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.config.AppConfig;
import app.util.BackgroundMusic;
import app.util.StatusBarStyle;
import app.util.AppGlobals;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.lorlanor.dove.R;
import com.lorlanor.dove.base.TransitionActivity;
import com.lorlanor.dove.net.BaseResponse;

public class RewardCustomActivity extends TransitionActivity implements ATRewardVideoAutoLoadListener {
    /**
     * Holds the eCPM of the rewarded impression, copied from the reward callback so it can be put
     * into the result bundle.
     */
    public double ecpm;
    /**
     * Set only after show returns without throwing, and checked first in showAd. If the ready path
     * and the load callback both reach showAd, the ad is still shown only once; onDestroy clears
     * it.
     */
    public boolean adShown = false;
    public boolean playClicked;
    public boolean loadRequested = false;

    public ATRewardVideoAutoEventListener rewardListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {

        }

        // The result is replaced only when the ad info carries a local extra. Otherwise the
        // RESULT_CANCELED set in onCreate stands. Any exception is printed and swallowed, which
        // leaves the earlier result in place.
        @Override
        public void onReward(ATAdInfo ati) {
            ecpm = ati.getEcpm();
            String showId = ati.getShowId();
            try {
                if (ati.getLocalExtra() != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Echoes the OPEN_DATA long from the launching intent back to the caller, or
                    // -1 when that extra is absent.
                    bundle.putLong("HANDLER_RESULT", getIntent().getLongExtra("OPEN_DATA", -1L));
                    bundle.putDouble("AD_RESULT_ECPM", ecpm);
                    bundle.putString("AD_RESULT_TRANS_ID", showId);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo ati) {
        }

        // Closing ends the activity, so the caller receives whichever result is current: RESULT_OK
        // from onReward, or the default canceled one.
        @Override
        public void onRewardedVideoAdClosed(ATAdInfo ati) {
            finish();
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo ati) {
            playClicked = true;
        }

        // A playback failure shows the full error text and finishes, normally with the canceled
        // default unless a reward already arrived.
        @Override
        public void onRewardedVideoAdPlayFailed(AdError ae, ATAdInfo ati) {
            onAdPlayFailed(ae.getFullErrorInfo());
        }
    };

    private void loadAdDelayed() {
        loadAd();
    }

    public void onAdPlayFailed(String message) {
        showToast(message);
        finish();
    }

    /**
     * With a ready placement the ad is shown directly. Otherwise init registers this activity as
     * the auto-load listener, and the flow continues in onRewardVideoAutoLoaded or
     * onRewardVideoAutoLoadFail.
     */
    public void loadAd() {
        String placementId = AppConfig.getInstance().getRewardPlacementId();
        if (ATRewardVideoAutoAd.checkAdStatus(placementId).isReady()) {
            showAd();
        } else {
            ATRewardVideoAutoAd.init(this, new String[]{placementId}, this);
        }
    }

    /**
     * Loading is hidden before the guards, so it also disappears on a skipped call. Because
     * adShown is set only after a successful show, a show that throws can be tried again by a
     * later call.
     */
    public final void showAd() {
        hideLoading();
        if (adShown) return;
        if (isFinishing()) return;
        try {
            ATRewardVideoAutoAd.show(this, AppConfig.getInstance().getRewardPlacementId(), rewardListener);
            adShown = true;
        } catch (Throwable e) {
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
        StatusBarStyle.enableImmersive(this);
        setContentView(R.layout.activity_reward);
        // Default outcome, so a back press or a close without a reward reports canceled.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onDestroy() {
        adShown = false;
        loadRequested = false;
        super.onDestroy();
    }

    @Override
    public void onRewardVideoAutoLoadFail(String s, AdError adError) {
        // A load failure replaces the loading tip with an error view and leaves the activity open.
        showError(R.mipmap.ic_file_error, adError.getFullErrorInfo());
    }

    @Override
    public void onRewardVideoAutoLoaded(String s) {
        showAd();
    }

    @Override
    public <T extends BaseResponse> void onResponse(T data) {

    }

    @Override
    public void handleIntent() {
        showLoading(AppGlobals.getConfig().getRewardActivity_loading_tip());
        Handler handler = new Handler();
        // Posting to a no-argument Handler queues loadAd on the current thread's looper. It
        // therefore runs after this method returns, once the loading tip is up.
        handler.post(this::loadAdDelayed);
    }

    @Override
    public void setupTips() {
        int color = getResources().getColor(R.color.white);
        // Masking drops the alpha byte before formatting: for example, 0x80123456 becomes
        // "#123456".
        String rgb = String.format("#%06X", (0xFFFFFF & color));
        StatusBarStyle.getInstance().setStatusBar(this, rgb, true);
    }

    @Override
    public void initViews() {
        String title = AppGlobals.getConfig().getRewardActivity_top_bar_title();
        setTitleText(title).setBackIconVisibility(View.VISIBLE);
        // Background music is paused so it does not play over the ad.
        BackgroundMusic.getInstance().pauseBgMusic();
    }
}
