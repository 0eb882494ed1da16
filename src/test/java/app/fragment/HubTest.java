/*
 * Robolectric tests that drive the game hub page of MainActivity and check what the server's
 * answers produce on screen, in PrefsUtils and in the intents the page starts. The shared login
 * helper sends the app's login request and stores the returned token in SessionStore, so it has to
 * run before the hub opens for any test that needs an account. Each test then waits through
 * AccountTest.await and inspects views, child fragments or the latest ShadowDialog. The pay test
 * turns on PayTask's static test flag, and tearDown turns it off again.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.PayDialog;
import app.dialog.UserInfoDialog;
import app.event.SoundEvent;
import app.session.SessionStore;
import app.util.AppGlobals;
import app.util.PrefsUtils;

import com.alipay.sdk.app.PayTask;
import com.kelin.banner.view.BannerView;
import com.lorlanor.dove.AppHarness;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.views.CoinNumberView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The game hub against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HubTest extends AppHarness {

    @After
    public void tearDown() {
        // The paid flag is static and outlives a test, so without this reset every later payment
        // in the run would succeed.
        PayTask.setTestPaid(false);
    }

    /**
     * Uses its own fixed auth code and blocks on send until the response arrives; the token must
     * be in SessionStore before the hub opens or its balance and notice requests run without an
     * account.
     */
    private static void login() throws InterruptedException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("authCode", "hub-code");
        SessionStore.setToken(send(new LoginRequest(params), LoginResponse.class).getData().getAuthToken());
    }

    @Test
    public void hubShowsTheServersBannerAndBalanceAndOpensItsPages() throws Exception {
        login();
        AppGlobals.getConfig().setHost_time("http://links.localhost");
        AppGlobals.getConfig().setGameNavFragment_links("[{\"key\":\"电码表\",\"value\":\"/mg/table.html\"}]");
        MainActivity main = AccountTest.open(PagerEnum.GAME_NAV);
        CoinNumberView amount = main.findViewById(R.id.tv_user_amount);
        // The balance arrives asynchronously, so the test waits for the view to read 100 before
        // checking the view, the stored amount and the stored level together.
        AccountTest.await(() -> "100".contentEquals(amount.getText()));

        assertEquals("100", amount.getText().toString());
        assertEquals(100, (int) PrefsUtils.get(HawkEnum.USER_AMOUNT.getDetail(), 0));
        assertEquals(1, (int) PrefsUtils.get(HawkEnum.USER_LEVEL.getDetail(), 0));
        BannerView banner = main.findViewById(R.id.vp_view_pager);
        TextView title = banner.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("摩斯电码", title.getText().toString());

        // The game button starts another activity; the -1 default makes a missing OPEN_TYPE extra
        // fail the equality instead of passing silently.
        main.findViewById(R.id.btn_game_4).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PagerEnum.MORSE_RANK_USER.getType(), next.getIntExtra("OPEN_TYPE", -1));
        main.findViewById(R.id.iv_user).performClick();
        // Idling the main looper lets the pending dialog fragment transaction commit before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment.getChildFragmentManager().findFragmentByTag("UserDetailDialog") instanceof UserInfoDialog);
        // the link row: one link per configured pair, opening host_time + its value
        LinearLayout links = main.findViewById(R.id.morse_link_container);
        assertEquals(1, links.getChildCount());
        TextView link = links.getChildAt(0).findViewById(R.id.tv_morse_link);
        assertEquals("电码表", link.getText().toString());
        link.performClick();
        assertEquals("http://links.localhost/mg/table.html", shadowOf(main).getNextStartedActivity().getStringExtra("OPEN_DATA"));
    }

    @Test
    public void bannerNoticeAndNewerVersionOpenTheirDialogsOnResume() throws Exception {
        login();
        // The activity is built by hand rather than through AccountTest.open, so the controller
        // stays available to pause and resume it later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("OPEN_TYPE", PagerEnum.GAME_NAV.getType())).setup();
        GameNavFragment hub = (GameNavFragment) controller.get().currentFragment;
        // Waits until the hub reports ready, so the first round of checks has finished before the
        // absence of the dialog and dot is asserted.
        AccountTest.await(hub::isReady);
        // the server's version is the installed one: no update offered, no notice yet
        assertNull(hub.getChildFragmentManager().findFragmentByTag("VersionDialog"));
        assertEquals(View.INVISIBLE, hub.notifyDot.getVisibility());

        // Adds the notice and a newer version only after the first check; pause().resume() makes
        // the hub check again, and this time it finds version 1.1 and the notice.
        server.addNotice("新功能上线", "http://help.example/mg/notice_1.html", 1);
        server.publishVersion("1.1", 0);
        controller.pause().resume();
        // Only the version dialog is awaited; the notice dialog and the dot are asserted straight
        // after, on the assumption that they are shown by the same resume.
        AccountTest.await(() -> hub.getChildFragmentManager().findFragmentByTag("VersionDialog") != null);

        assertNotNull(hub.getChildFragmentManager().findFragmentByTag("VersionDialog"));
        assertNotNull(hub.getChildFragmentManager().findFragmentByTag("TipSystemDialog"));
        assertEquals(View.VISIBLE, hub.notifyDot.getVisibility());
    }

    @Test
    public void playMorseOnTheSoundBusReachesThePlayer() throws Exception {
        AccountTest.open(PagerEnum.GAME_NAV);
        List<byte[]> written = new ArrayList<>();
        // Every buffer written to any AudioTrack is recorded, so one non-empty write is enough to
        // show that the player got the sound event.
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (AudioTrack track, byte[] data, android.media.AudioFormat format) -> written.add(data);
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            // ".-" is the pattern to play; the event goes through the game's bus rather than a
            // direct call, which exercises the subscriber path.
            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, ".-"));
            AccountTest.await(() -> !written.isEmpty());
            assertFalse(written.isEmpty());
        } finally {
            // Stops playback and removes the static listener even when the wait fails, so no audio
            // or listener carries over into the next test.
            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.STOP_PLAYER, null));
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
    }

    /** Taps the hub's pay button, pays with the dialog's ticked agreement and waits for the answer's dialog. */
    private static void pay(MainActivity main) throws InterruptedException {
        // Waits for a showing PayDialog, ticks its agreement box and pays, then waits until
        // another dialog replaces the sheet as the latest one; that replacement is the payment
        // result the callers read.
        main.findViewById(R.id.btn_pay).performClick();
        AccountTest.await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((CheckBox) sheet.findViewById(R.id.check_box)).setChecked(true);
        sheet.findViewById(R.id.btn_pay).performClick();
        AccountTest.await(() -> ShadowDialog.getLatestDialog() != sheet);
        assertNotSame(sheet, ShadowDialog.getLatestDialog());
    }

    @Test
    public void payStaysUnpaidUntilATestPaysThenTheConfirmedCheckHidesThePayEntry() throws Exception {
        login();
        // Installing a package under this name makes the payment app look present to the shadow
        // package manager before the hub opens.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        MainActivity main = AccountTest.open(PagerEnum.GAME_NAV);
        View entry = main.findViewById(R.id.pay_container);

        // The first payment happens while the test flag is off: the result is a failure dialog,
        // the permission stays 0 and the pay entry stays visible.
        pay(main);
        assertEquals("打赏失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_title)).getText().toString());
        assertEquals(0, (int) PrefsUtils.get(HawkEnum.AD_BLOCK_PERMISSION.getDetail(), 0));
        assertEquals(View.VISIBLE, entry.getVisibility());

        // With the flag on, the same flow succeeds; the entry hides asynchronously, so it is
        // awaited before the permission and title are asserted.
        PayTask.setTestPaid(true);
        pay(main);
        AccountTest.await(() -> entry.getVisibility() == View.GONE);
        assertEquals(1, (int) PrefsUtils.get(HawkEnum.AD_BLOCK_PERMISSION.getDetail(), 0));
        assertEquals("打赏成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_title)).getText().toString());
        assertEquals(View.GONE, entry.getVisibility());
    }
}
