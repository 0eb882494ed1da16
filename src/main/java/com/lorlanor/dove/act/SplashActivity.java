package com.lorlanor.dove.act;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.callback.RiskCallback;
import app.session.SessionStore;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.StatusBarStyle;
import app.util.SystemUtils;
import app.util.TextBinder;
import device.DeviceKeyUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.ad.AdInitializer;
import com.lorlanor.dove.ad.AdManager;
import com.lorlanor.dove.ad.AdResult;
import com.lorlanor.dove.ad.AdResultListener;
import com.lorlanor.dove.ad.widget.AdSplash;
import com.lorlanor.dove.api.request.AutoLoginRequest;
import com.lorlanor.dove.api.request.AutoLoginResponse;
import com.lorlanor.dove.api.request.GetSafeEnableRequest;
import com.lorlanor.dove.api.request.GetSafeEnableResponse;
import com.lorlanor.dove.base.TransitionActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.MgUserLogin;
import com.lorlanor.dove.entity.SysSafe;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.utils.RiskManager;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 闪屏
 */
public class SplashActivity extends TransitionActivity implements AdResultListener {

    /**
     * Set only in initViews, so it stays null if onCreate finished early. onPause and
     * onResume check for that.
     */
    public LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relaunched from the launcher while a task already exists: close instead of starting over
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                        Intent.ACTION_MAIN.equals(action)) {
                    this.finish();
                    return;
                }
            }
        }
        StatusBarStyle.enableImmersive(this);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void setupTips() {
        TextView tv_desc = this.findViewById(R.id.tv_desc);
        tv_desc.setTypeface(Typeface.createFromAsset(AppGlobals.getContext().getAssets(), "fonts/game_text.ttf"));
        tv_desc.setText(AppGlobals.getConfig().getApp_desc());

        List<TextViewBean> textViewBeans = new ArrayList<>();
        textViewBeans.add(new TextViewBean(R.id.tv_title, AppGlobals.getConfig().getApp_name(), ""));
        TextBinder.bind(
                this,
                textViewBeans
        );
    }

    @Override
    public void initViews() {
        animationView = findViewById(R.id.bg_animation);
        animationView.setAnimation(R.raw.lottie_splash_loading);
        animationView.playAnimation();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (animationView != null) {
            animationView.pauseAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animationView != null) {
            animationView.playAnimation();
        }
    }

    /**
     * Without the stored POLICY flag the user goes to the agreement page first. Once it is set,
     * the risk check picks the next step: onPass fetches system config and onFail goes
     * straight to the splash ad. Both paths end in autoLogin and then MainActivity.
     */
    @Override
    public void handleIntent() {
        boolean policy = PrefsUtils.get(HawkEnum.POLICY.getDetail(), false);
        if (policy) {
            RiskManager.INSTANCE.checkStartStatus(
                    "",
                    new RiskCallback() {
                        @Override
                        public void onFail(String ip_address) {
                            startSplashAd(SplashActivity.this);
                        }

                        @Override
                        public void onPass(Object response) {
                            // Config is fetched with the loading option off. Its result arrives in
                            // onResponse, onRequestFailed or onRequestError, and each of
                            // these continues with the splash ad.
                            sendRequestWithLoading(
                                    new GetSafeEnableRequest(),
                                    GetSafeEnableResponse.class,
                                    false
                            );
                        }

                        @Override
                        public void start() {
                            showTip(SplashActivity.this, AppGlobals.getConfig().getSplashActivity_login_tip());
                        }

                        @Override
                        public void onComplete() {
                            SplashActivity.this.hideLoading();
                        }
                    }
            );
        } else {
            navigateTo(PagerEnum.AGREEMENT);
        }
    }

    /**
     * Static helpers let the anonymous callback act on the activity through SplashActivity.this.
     */
    public static void showTip(SplashActivity splashActivity, String tip) {
        splashActivity.showLoading(tip);
    }

    public static void startSplashAd(SplashActivity splashActivity) {
        splashActivity.showSplashAd();
    }

    @Override
    public <T extends BaseResponse> void onResponse(T baseResponse) {
        // AD_ENABLE follows the server's adSwitch: 1 turns it on and any other value turns it off.
        // A missing sysSafe keeps the stored value. initAnalytics runs only when the flag flips from off
        // to on, so a later launch with ads already on does not call it again.
        if (baseResponse instanceof GetSafeEnableResponse) {
            SysSafe sysSafe = ((GetSafeEnableResponse) baseResponse).data.getSysSafe();
            if (sysSafe != null) {
                if (sysSafe.getAdSwitch() == 1) {
                    if (!PrefsUtils.get(HawkEnum.AD_ENABLE.getDetail(), false)) {
                        PrefsUtils.put(HawkEnum.AD_ENABLE.getDetail(), true);
                        MorseGame.getInstance().initAnalytics();
                    }
                } else {
                    PrefsUtils.put(HawkEnum.AD_ENABLE.getDetail(), false);
                }
            }
            retrySplashAd();
        } else if (baseResponse instanceof AutoLoginResponse) {
            final AutoLoginResponse loginResponse = (AutoLoginResponse) baseResponse;
            // Response data is an MgUserLogin. The user id, auth token and refreshed
            // auto-login token are all saved before leaving for the game menu.
            final MgUserLogin userResponse = loginResponse.getData();
            PrefsUtils.put(HawkEnum.USER_ID.getDetail(), userResponse.getUserId());
            SessionStore.setToken(
                    userResponse.getAuthToken()
            );
            PrefsUtils.put(HawkEnum.AUTO_LOGIN_TOKEN.getDetail(), loginResponse.getData().getAutoToken());
            navigateTo(PagerEnum.GAME_NAV);
        }
    }

    @Override
    public void onRequestError(BaseRequest baseRequest, Exception e) {
        super.onRequestError(baseRequest, e);
        // A failed config request turns ads off so start-up still proceeds. A failed auto-login
        // still opens the game menu.
        if (baseRequest instanceof GetSafeEnableRequest) {
            PrefsUtils.put(HawkEnum.AD_ENABLE.getDetail(), false);
            retrySplashAd();
        } else if (baseRequest instanceof AutoLoginRequest) {
            navigateTo(PagerEnum.GAME_NAV);
        }
    }

    @Override
    public <T extends BaseResponse> void onRequestFailed(BaseRequest baseRequest, T baseResponse) {
        if (baseRequest instanceof GetSafeEnableRequest) {
            super.onRequestFailed(baseRequest, baseResponse);
            PrefsUtils.put(HawkEnum.AD_ENABLE.getDetail(), false);
            retrySplashAd();
        } else if (baseRequest instanceof AutoLoginRequest) {
            navigateTo(PagerEnum.GAME_NAV);
        }
    }

    /**
     * Both branches lead to autoLogin. With ads on, AdSplash reports back through onAdResult,
     * which calls it.
     */
    public final void showSplashAd() {
        boolean adEnable = PrefsUtils.get(HawkEnum.AD_ENABLE.getDetail(), false);
        if (adEnable) {
            AdSplash adSplash = this.findViewById(R.id.splash);
            adSplash.show(this, this);
        } else {
            autoLogin();
        }
    }

    public final void autoLogin() {
        final String autoToken = PrefsUtils.get(HawkEnum.AUTO_LOGIN_TOKEN.getDetail(), "");
        final boolean safeState = PrefsUtils.get(HawkEnum.SAFE_STATE.getDetail(), false);
        // Auto-login needs both a non-empty stored token and SAFE_STATE true. Otherwise the game
        // menu opens with no login request.
        if (!TextUtils.isEmpty(autoToken) && safeState) {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("deviceFormatTime", SystemUtils.getUptime());
            params.put("device_key", DeviceKeyUtils.getDeviceKey(this));
            params.put("ipAddr", SystemUtils.getIpAddress(this));
            params.put("autoLoginToken", autoToken);

            AutoLoginRequest request = new AutoLoginRequest(params);
            sendRequest(request, AutoLoginResponse.class);
        } else {
            navigateTo(PagerEnum.GAME_NAV);
        }
    }

    /**
     * OPEN_TYPE is the key MainActivity.openPage reads. The splash finishes only after
     * startActivity returns; if that throws, the exception is printed and this screen stays open.
     */
    public final void navigateTo(PagerEnum pagerEnum) {
        try {
            final Bundle bundle = new Bundle();
            bundle.putInt("OPEN_TYPE", pagerEnum.getType());
            startActivity(MainActivity.class, bundle);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void retrySplashAd() {
        this.showSplashAd();
    }

    @Override
    public void onAdResult(AdResult adResult) {
        // The shared AdManager is started at most once, guarded by its started flag, which is set
        // before start(). It is also skipped while SystemUtils.isDisabled() is true. Login
        // continues whatever the ad result was.
        if (!AdManager.getInstance().isStarted() && !SystemUtils.isDisabled()) {
            AdInitializer.init(this);
            AdManager.getInstance().setStarted(true);
            AdManager.getInstance().start(this, null);
        }
        autoLogin();
    }
}
