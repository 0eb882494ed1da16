/*
 * Follows the app's start from the splash screen. A first start leads to the agreement, and
 * accepting it stores the policy flag and opens the game hub, which fills in from the server. A
 * later start runs a signature check that fails here without the native library. Once the check
 * has passed, the server's switches, the splash ad and auto-login lead to the hub. The router
 * builds the fragment for OPEN_TYPE and hands OPEN_PAGER on to it. Each test runs against the
 * harness's server, and the prefs it writes decide which way the splash goes.
 */
package com.lorlanor.dove.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import app.fragment.AgreementFragment;
import app.fragment.ChinaTrainFragment;
import app.fragment.GameNavFragment;
import app.session.SessionStore;
import app.util.AppGlobals;
import app.util.PrefsUtils;

import com.lorlanor.dove.AppHarness;
import com.lorlanor.dove.R;
import com.lorlanor.dove.api.request.GetSafeEnableRequest;
import com.lorlanor.dove.api.request.GetSafeEnableResponse;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.net.Callback;
import com.lorlanor.dove.net.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** The start: splash, the first-start agreement, the risk check of later starts, the page router. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {

    @Test
    public void firstStartShowsTheAgreementAndAgreeingOpensTheHubWithTheServersData() throws InterruptedException {
        // No policy flag is stored yet, so after the looper runs the splash routes to the
        // agreement page and closes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PagerEnum.AGREEMENT.getType(), next.getIntExtra("OPEN_TYPE", -1));
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.currentFragment instanceof AgreementFragment);
        // with the box unticked, agreeing opens the agreement sheet; its confirm ticks the box
        main.findViewById(R.id.btn_agreement).performClick();
        // With the box unticked the first click stores no consent, and it opens a sheet instead.
        assertFalse(PrefsUtils.get(HawkEnum.POLICY.getDetail(), false));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_sure).performClick();
        assertTrue(((CheckBox) main.findViewById(R.id.check_box)).isChecked());

        // The second click, with the box ticked, stores the policy flag, starts the hub and
        // finishes the agreement page.
        main.findViewById(R.id.btn_agreement).performClick();

        assertTrue(PrefsUtils.get(HawkEnum.POLICY.getDetail(), false));
        Intent hub = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(PagerEnum.GAME_NAV.getType(), hub.getIntExtra("OPEN_TYPE", -1));
        assertTrue(main.isFinishing());

        MainActivity nav = Robolectric.buildActivity(MainActivity.class, hub).setup().get();
        assertTrue(nav.currentFragment instanceof GameNavFragment);
        // the banner request answers with the server's banner page
        TextView[] title = new TextView[1];
        // The title view exists only once the banner request has come back and the pager has built
        // its page, so the loop polls for it, waiting up to about 30 s.
        for (int i = 0; i < 3000 && title[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            title[0] = nav.findViewById(R.id.vp_view_pager).findViewById(R.id.tv_title);
        }
        assertEquals("摩斯电码", title[0].getText().toString());
        // The hub also stores the user level the server sent.
        assertEquals(1, (int) PrefsUtils.get(HawkEnum.USER_LEVEL.getDetail(), 0));
    }

    @Test
    public void laterStartStopsAtTheSignatureCheckWithoutTheNativeLibrary() throws InterruptedException {
        // With the policy already accepted, the splash skips the agreement and goes to the
        // signature check.
        PrefsUtils.put(HawkEnum.POLICY.getDetail(), true);
        // the check runs off the main thread and answers on it; what it throws there stops the app
        Throwable[] stop = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // An exception raised while idling the looper goes to this thread's handler, so it is
        // swapped for one that keeps the throwable and restored afterwards.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> stop[0] = e);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 3000 && stop[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.currentThread().setUncaughtExceptionHandler(handler);

        Throwable cause = stop[0];
        while (cause.getCause() != null) cause = cause.getCause();
        assertTrue(cause instanceof LinkageError);
        // The failed check leaves the splash where it is, with no next activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void afterThePassedCheckTheSplashAdLeadsToAutoLogin() throws InterruptedException {
        // a user who logged in before: the server's login hands out the auto-login token
        HashMap<String, Object> params = new HashMap<>();
        params.put("authCode", "code-1");
        LoginResponse[] login = new LoginResponse[1];
        // Only a successful login is recorded. If none arrives, login[0] stays null and the next
        // line fails.
        NetUtil.sendAsyncRequest(new LoginRequest(params), LoginResponse.class, new Callback<LoginResponse>() {
            public void onSuccess(BaseRequest r, LoginResponse o) { login[0] = o; }
            public void onOther(BaseRequest r, LoginResponse o) { }
            public void OnError(BaseRequest r, Exception e) { }
            public void onRisk(BaseRequest r, BaseResponse<Kv> o) { }
        });
        for (int i = 0; i < 3000 && login[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        PrefsUtils.put(HawkEnum.AUTO_LOGIN_TOKEN.getDetail(), login[0].getData().getAutoToken());
        // The stored safe state, the ad switch on the server, a splash ad placement and a device
        // id are what the pass path needs to reach auto-login.
        PrefsUtils.put(HawkEnum.SAFE_STATE.getDetail(), true);
        server.setSwitches("adSwitch=1");
        AppGlobals.getConfig().setAdCode_Splash("splash-placement");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This drains any intent the splash started on create, so the loop below sees only the one
        // that comes after the check's pass.
        shadowOf(splash).getNextStartedActivity();

        // what the risk check's pass goes on with: the server's switches (ads on), the splash ad,
        // then auto-login, then the hub
        splash.sendRequestWithLoading(new GetSafeEnableRequest(), GetSafeEnableResponse.class, false);
        Intent next = null;
        for (int i = 0; i < 3000 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(PagerEnum.GAME_NAV.getType(), next.getIntExtra("OPEN_TYPE", -1));
        // Auto-login stored the same user id the login handed out and put a session token in
        // place, and the switches turned ads on.
        assertEquals(login[0].getData().getUserId(), (long) PrefsUtils.get(HawkEnum.USER_ID.getDetail(), 0L));
        assertFalse(SessionStore.getToken().isEmpty());
        assertTrue(PrefsUtils.get(HawkEnum.AD_ENABLE.getDetail(), false));
    }

    @Test
    public void routerOpensThePageOfItsTypeAndLeavesAnUnknownTypeEmpty() {
        // OPEN_TYPE picks the fragment, and OPEN_PAGER becomes that fragment's pagerType.
        Intent intent = new Intent().putExtra("OPEN_TYPE", PagerEnum.CHINA_MORSE.getType())
                .putExtra("OPEN_PAGER", PagerEnum.MXT.getType());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ChinaTrainFragment);
        assertEquals(PagerEnum.MXT.getType(), main.currentFragment.pagerType);

        // For a type the router does not know, it adds no fragment and keeps the activity open.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("OPEN_TYPE", 118)).setup().get();
        assertNull(main.currentFragment);
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertFalse(main.isFinishing());
    }
}
