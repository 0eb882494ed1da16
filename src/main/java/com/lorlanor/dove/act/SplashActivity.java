package com.android.mg.act;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import core.lib.app.ad.AdInitializer;
import core.lib.app.ad.AdManager;
import core.lib.app.ad.AdResultListener;
import core.lib.app.callback.RiskCheckCallback;
import core.lib.app.login.LoginManager;
import core.lib.app.net.api.AutoLoginRequest;
import core.lib.app.net.api.AutoLoginResponse;
import core.lib.app.net.api.SysConfigRequest;
import core.lib.app.net.api.SysConfigResponse;
import core.lib.app.utils.AppResources;
import core.lib.app.utils.KeyboardUtils;
import core.lib.app.utils.PreferenceUtils;
import core.lib.app.utils.TextBinder;
import core.lib.app.utils.WindowUtils;
import core.lib.device.DeviceUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mg.MorseGame;
import com.android.mg.ad.bean.AdResult;
import com.android.mg.ad.widget.AdSplash;
import com.android.mg.base.TransitionActivity;
import com.android.mg.config.HawkEnum;
import com.android.mg.config.PagerEnum;
import com.android.mg.entity.MgUserLogin;
import com.android.mg.entity.SysSafe;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseRequest;
import com.android.mg.net.BaseResponse;
import com.android.mg.utils.RiskManager;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 闪屏
 */
public class SplashActivity extends TransitionActivity implements AdResultListener {

    /**
     * Set only in initListeners2, so it stays null if onCreate finished early. onPause and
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
        WindowUtils.applySplashStyle(this);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initViews2() {
        TextView tv_desc = this.findViewById(R.id.tv_desc);
        tv_desc.setTypeface(Typeface.createFromAsset(AppResources.getContext().getAssets(), "fonts/game_text.ttf"));
        tv_desc.setText(AppResources.getStrings().getApp_desc());

        List<TextViewBean> textViewBeans = new ArrayList<>();
        textViewBeans.add(new TextViewBean(R.id.tv_title, AppResources.getStrings().getApp_name(), ""));
        TextBinder.bindTexts(
                this,
                textViewBeans
        );
    }

    @Override
    public void initListeners2() {
        animationView = findViewById(R.id.bg_animation);
        animationView.setAnimation(R.raw.lottie_splash_loading);
        animationView.s();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (animationView != null) {
            animationView.r();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animationView != null) {
            animationView.s();
        }
    }

    /**
     * Without the stored POLICY flag the user goes to the agreement page first. Once it is set,
     * the risk check picks the next step: onVerified fetches system config and onComplete goes
     * straight to the splash ad. Both paths end in autoLogin and then MainActivity.
     */
    @Override
    public void initData() {
        boolean policy = (boolean) PreferenceUtils.get(HawkEnum.POLICY.getDetail(), false);
        if (policy) {
            RiskManager.INSTANCE.checkStartStatus(
                    "",
                    new RiskCheckCallback() {
                        @Override
                        public void onComplete(String ip_address) {
                            startSplashAd(SplashActivity.this);
                        }

                        @Override
                        public void onVerified(Object response) {
                            // Config is fetched with the loading option off. Its result arrives in
                            // handleResponse, onRequestSuccess or onRequestError, and each of
                            // these continues with the splash ad.
                            sendRequestWithLoadingOption(
                                    new SysConfigRequest(),
                                    SysConfigResponse.class,
                                    false
                            );
                        }

                        @Override
                        public void start() {
                            showTip(SplashActivity.this, AppResources.getStrings().getSplashActivity_login_tip());
                        }

                        @Override
                        public void end() {
                            SplashActivity.this.hideLoading2();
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
        splashActivity.showLoadingWithTip(tip);
    }

    public static void startSplashAd(SplashActivity splashActivity) {
        splashActivity.showSplashAd();
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T baseResponse) {
        // AD_ENABLE follows the server's adSwitch: 1 turns it on and any other value turns it off.
        // A missing sysSafe keeps the stored value. initAd runs only when the flag flips from off
        // to on, so a later launch with ads already on does not call it again.
        if (baseResponse instanceof SysConfigResponse) {
            SysSafe sysSafe = ((SysConfigResponse) baseResponse).data.getSysSafe();
            if (sysSafe != null) {
                if (sysSafe.getAdSwitch() == 1) {
                    if (!(boolean) PreferenceUtils.get(HawkEnum.AD_ENABLE.getDetail(), false)) {
                        PreferenceUtils.put(HawkEnum.AD_ENABLE.getDetail(), true);
                        final MorseGame morseGame = MorseGame.getInstance();
                        morseGame.initAd();
                    }
                } else {
                    PreferenceUtils.put(HawkEnum.AD_ENABLE.getDetail(), false);
                }
            }
            retrySplashAd();
        } else if (baseResponse instanceof AutoLoginResponse) {
            final AutoLoginResponse loginResponse = (AutoLoginResponse) baseResponse;
            // Response data is cast to MgUserLogin. The user id, auth token and refreshed
            // auto-login token are all saved before leaving for the game menu.
            final MgUserLogin userResponse = (MgUserLogin) loginResponse.getData();
            PreferenceUtils.put(HawkEnum.USER_ID.getDetail(), userResponse.getUserId());
            LoginManager.setAuthToken(
                    userResponse.getAuthToken()
            );
            PreferenceUtils.put(HawkEnum.AUTO_LOGIN_TOKEN.getDetail(), ((MgUserLogin) loginResponse.getData()).getAutoToken());
            navigateTo(PagerEnum.GAME_NAV);
        }
    }

    @Override
    public void onRequestError(BaseRequest baseRequest, Exception e) {
        super.onRequestError(baseRequest, e);
        // A failed config request turns ads off so start-up still proceeds. A failed auto-login
        // still opens the game menu.
        if (baseRequest instanceof SysConfigRequest) {
            PreferenceUtils.put(HawkEnum.AD_ENABLE.getDetail(), false);
            retrySplashAd();
        } else if (baseRequest instanceof AutoLoginRequest) {
            navigateTo(PagerEnum.GAME_NAV);
        }
    }

    @Override
    public <T extends BaseResponse> void onRequestSuccess(BaseRequest baseRequest, T baseResponse) {
        if (baseRequest instanceof SysConfigRequest) {
            super.onRequestSuccess(baseRequest, baseResponse);
            PreferenceUtils.put(HawkEnum.AD_ENABLE.getDetail(), false);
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
        boolean adEnable = (boolean) PreferenceUtils.get(HawkEnum.AD_ENABLE.getDetail(), false);
        if (adEnable) {
            AdSplash adSplash = this.findViewById(R.id.splash);
            adSplash.show(this, this);
        } else {
            autoLogin();
        }
    }

    public final void autoLogin() {
        final String autoToken = ((String) PreferenceUtils.get(HawkEnum.AUTO_LOGIN_TOKEN.getDetail(), ""));
        final boolean safeState = ((boolean) PreferenceUtils.get(HawkEnum.SAFE_STATE.getDetail(), false));
        // Auto-login needs both a non-empty stored token and SAFE_STATE true. Otherwise the game
        // menu opens with no login request.
        if (!TextUtils.isEmpty(autoToken) && safeState) {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("deviceFormatTime", KeyboardUtils.getDeviceFormatTime());
            params.put("device_key", DeviceUtils.getDeviceKey(this));
            params.put("ipAddr", KeyboardUtils.getIpAddress(this));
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
        // before start(). It is also skipped while KeyboardUtils.isRestricted() is true. Login
        // continues whatever the ad result was.
        if (!AdManager.getInstance().isStarted() && !KeyboardUtils.isRestricted()) {
            AdInitializer.init(this);
            AdManager.getInstance().setStarted(true);
            AdManager.getInstance().start(this, null);
        }
        autoLogin();
    }
}
