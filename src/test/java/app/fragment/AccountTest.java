/*
 * Robolectric tests that drive MainActivity's account pages end to end against AppHarness's
 * server: login consent flows, settings switches, logout, the wallet's withdrawal and its log, and
 * the pay dialog. The helpers build shared state in a fixed order. loggedIn gives a session,
 * rewardedOnce earns a balance through the word game, and wallet opens the wallet and waits for
 * its cash items. await pumps the main looper so that network replies and animations land, and
 * PrefsUtils with HawkEnum keys reads back what each flow stored.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AgreementDialog;
import app.dialog.PayDialog;
import app.session.SessionStore;
import app.settings.AppSettings;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.WechatAuthHelper;

import com.lorlanor.dove.AppHarness;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.AuthorizeWXActivity;
import com.lorlanor.dove.act.FeedbackActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.ad.widget.RewardCustomActivity;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.PayItemBean;
import com.lorlanor.dove.views.SwitchItemView;
import com.lorlanor.dove.views.SwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** The account pages against the stand-in server: login, settings, wallet and its withdrawal notes. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppHarness {

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 3000 times with 10 ms sleeps, about 30 s, then returns silently even if the
        // condition never held, so callers assert the condition again afterwards.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            // The real sleep gives background threads, such as network calls, time to progress
            // between checks.
            Thread.sleep(10);
            // the clock moves too, so animations (the balance's count) run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** A new user with a session. */
    static void loggedIn() throws InterruptedException {
        // A random authCode makes the server create a new user each time, so tests never share a
        // balance.
        LoginResponse login = send(new LoginRequest(params("authCode", UUID.randomUUID().toString())), LoginResponse.class);
        // Only the token is stored; no user id or login flags are written, unlike after the WeChat
        // login below.
        SessionStore.setToken(login.getData().getAuthToken());
    }

    /** One rewarded video watched in the word game (behind its risk check): the ad's eCPM is earned. */
    static void rewardedOnce() throws InterruptedException {
        MainActivity main = open(PagerEnum.GAME_WORD);
        GameWordFragment page = (GameWordFragment) main.currentFragment;
        // The word loads asynchronously, and its id is needed for the launch extra and for
        // watchReward.
        await(() -> page.currentWord != null);
        // Launched through the page's own ActivityResultLauncher, so the result returns to the
        // page.
        page.rewardLauncher.launch(new Intent(main, RewardCustomActivity.class).putExtra("OPEN_DATA", page.currentWord.getId()));
        GamesTest.watchReward(main, page.currentWord.getId());
        // The money button's tag reaching 120 marks that the page has handled the reward.
        await(() -> page.moneyButton.getTag().equals(120));
    }

    /** The text of the app's latest toast (ToastUtils shows it in its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown since the last ShadowToast.reset(), which withdraw
        // relies on.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvCustomToast)).getText().toString();
    }

    /** The login page of MainActivity, asked for by a page (OPEN_PAGER), or by none (-1). */
    private static MainActivity loginPage(int openPager) {
        // a device has an ANDROID_ID (the login's device_key); Robolectric's has none until set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The WX id and secret are set in the config before the login page reads them.
        AppGlobals.getConfig().setAppConstants_WX_APP_ID("wx-app-id");
        AppGlobals.getConfig().setAppConstants_WX_APP_SECRET("wx-app-secret");
        // OPEN_TYPE picks the login page, and OPEN_PAGER, when present, names the page to open
        // after login.
        Intent intent = new Intent().putExtra("OPEN_TYPE", PagerEnum.LOGIN_WX.getType());
        if (openPager != -1) intent.putExtra("OPEN_PAGER", openPager);
        // setup() runs create, start and resume, so the fragment and its views exist on return.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Begins behind RiskManager's check (its native signature check stops the app here): its onPass
     * asks WechatAuthHelper to log in; the stand-in WeChat answers through the app's entry activity.
     */
    private static void weChatLogin(MainActivity main) throws InterruptedException {
        WechatAuthHelper.getInstance().login(((LoginWxFragment) main.currentFragment).loginCallback);
        // The answer arrives as a started entry activity, taken from the application's queue of
        // started activities.
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthorizeWXActivity.class.getName(), entry.getComponent().getClassName());
        // create() alone is enough: the entry activity handles the answer and finishes straight
        // away, as the next assert checks.
        AuthorizeWXActivity wx = Robolectric.buildActivity(AuthorizeWXActivity.class, entry).create().get();
        assertTrue(wx.isFinishing());
        // The login page finishes once the server's login reply has been handled.
        await(main::isFinishing);
    }

    @Test
    public void weChatLoginStoresTheSessionAndOpensThePageAskedFor() throws Exception {
        MainActivity main = loginPage(PagerEnum.USER_ASSETS.getType());

        weChatLogin(main);

        // A completed login stores a token, a positive user id, an auto-login token and the WX
        // login flag.
        assertFalse(SessionStore.getToken().isEmpty());
        assertTrue(PrefsUtils.get(HawkEnum.USER_ID.getDetail(), -1) > 0);
        assertFalse(PrefsUtils.get(HawkEnum.AUTO_LOGIN_TOKEN.getDetail(), "").isEmpty());
        assertTrue(PrefsUtils.get(HawkEnum.LOGIN_WX_STATE.getDetail(), false));
        // The page named by OPEN_PAGER opens as a new MainActivity with that OPEN_TYPE.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PagerEnum.USER_ASSETS.getType(), next.getIntExtra("OPEN_TYPE", -1));
    }

    @Test
    public void loginAskedForByFeedbackOpensTheFeedbackActivity() throws Exception {
        MainActivity main = loginPage(PagerEnum.USER_FEEDBACK.getType());

        weChatLogin(main);

        // Feedback is a separate activity rather than a MainActivity page.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginAskedForByNoPageOnlyCloses() throws Exception {
        MainActivity main = loginPage(-1);

        weChatLogin(main);

        assertFalse(SessionStore.getToken().isEmpty());
        // -1 adds no OPEN_PAGER extra, so nothing is started after login.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginWithTheBoxUntickedAsksForTheAgreementFirst() {
        MainActivity main = loginPage(PagerEnum.USER_ASSETS.getType());
        CheckBox box = main.findViewById(R.id.check_box);
        // The agreement box starts unticked on a fresh install.
        assertFalse(box.isChecked());

        main.findViewById(R.id.btn_login).performClick();
        // With the box unticked, the login button shows AgreementDialog instead of logging in.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog);
        agreement.findViewById(R.id.btn_sure).performClick();

        // Agreeing ticks the box.
        assertTrue(box.isChecked());
        // only the box: no login has started
        assertFalse(PrefsUtils.get(HawkEnum.POLICY_LOGIN.getDetail(), false));
    }

    @Test
    public void packageQueryConsentIsAskedUntilAccepted() {
        MainActivity main = loginPage(PagerEnum.USER_ASSETS.getType());
        ((CheckBox) main.findViewById(R.id.check_box)).setChecked(true);

        // With the box ticked, the next step is the package query consent dialog, and its negative
        // button declines.
        main.findViewById(R.id.btn_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_neg).performClick();
        // Declining stores nothing, so the next press asks again.
        assertFalse(PrefsUtils.get(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), false));

        main.findViewById(R.id.btn_login).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.btn_alert_pos).performClick();
        // Only the positive button stores the consent.
        assertTrue(PrefsUtils.get(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), false));
    }

    @Test
    public void settingsTogglesAreStored() throws Exception {
        MainActivity main = open(PagerEnum.MORSE_SETTING);
        // Starting values are read rather than assumed, so the test holds whatever the defaults
        // are.
        boolean music = AppSettings.isMusicEnabled();

        boolean tts = AppSettings.isTtsEnabled();
        // Each click toggles a setting, and the assertions below expect the flipped value.
        main.findViewById(R.id.item_music).performClick();
        // TTS flips once the base's check finds a speech engine: the device's engine starts
        main.findViewById(R.id.item_tts_toggle).performClick();
        // Calling the captured init listener with SUCCESS completes the speech engine check the
        // toggle waits for.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        main.findViewById(R.id.item_auto_play_morse).performClick();
        main.findViewById(R.id.item_morse_play_speed).performClick();
        // the speed sheet: low, normal, pro, race
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_sheet_items)).getChildAt(3).performClick();

        assertEquals(!music, AppSettings.isMusicEnabled());
        assertEquals(!music, ((SwitchView) main.findViewById(R.id.item_music)).getSwitchState());
        assertEquals(!tts, AppSettings.isTtsEnabled());
        assertTrue(PrefsUtils.get(HawkEnum.AUTO_PLAY_MORSE.getDetail(), false));
        // The fourth sheet item (index 3) is stored as model 2, so the stored number is not the
        // item index.
        assertEquals(2, (int) PrefsUtils.get(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0));
        assertEquals("竞速模式", ((SwitchItemView) main.findViewById(R.id.item_morse_play_speed)).getContent());
    }

    @Test
    public void pkSwitchTakesTheServersAnswer() throws Exception {
        // The PK switch's state comes from the server, so a session is needed.
        loggedIn();
        MainActivity main = open(PagerEnum.MORSE_SETTING);
        SwitchView pk = main.findViewById(R.id.item_pk);
        boolean before = pk.getSwitchState();

        pk.performClick();
        // The switch flips only after the server answers, so the test waits instead of checking
        // right after the click.
        await(() -> pk.getSwitchState() != before);

        assertEquals(!before, pk.getSwitchState());
        assertEquals(!before, AppSettings.isPkEnabled());
    }

    @Test
    public void logoutResetsTheLocalUser() throws Exception {
        loggedIn();
        // Seeded values make the reset visible: USER_ID must become -1 and USER_AMOUNT 0.
        PrefsUtils.put(HawkEnum.USER_ID.getDetail(), 7);
        PrefsUtils.put(HawkEnum.USER_AMOUNT.getDetail(), 100);
        MainActivity main = open(PagerEnum.MORSE_SETTING);

        main.findViewById(R.id.btn_account_m).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_sheet_items)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        await(() -> PrefsUtils.get(HawkEnum.USER_ID.getDetail(), 0) == -1);

        assertEquals(-1, (int) PrefsUtils.get(HawkEnum.USER_ID.getDetail(), 0));
        assertEquals(0, (int) PrefsUtils.get(HawkEnum.USER_AMOUNT.getDetail(), -1));
        assertEquals("已退出登录", toast());
    }

    /** The wallet page with its cash items loaded. */
    private static UserAssetsFragment wallet() throws InterruptedException {
        MainActivity main = open(PagerEnum.USER_ASSETS);
        UserAssetsFragment page = (UserAssetsFragment) main.currentFragment;
        // The cash items come from the server, and an empty adapter means they have not arrived.
        await(() -> page.cashAdapter.getItemCount() > 0);
        return page;
    }

    /** What the WeChat token starts, behind RiskManager's check (its native signature check stops the app here). */
    private static String withdraw(UserAssetsFragment page) throws InterruptedException {
        // Clearing toasts first makes toast() report only the answer to this request.
        ShadowToast.reset();
        // Called directly with an auth code, as the authorisation step would pass it.
        page.requestWithdraw("wx-auth-code");
        await(() -> toast() != null);
        return toast();
    }

    @Test
    public void withdrawalIsRefusedWithoutBalance() throws Exception {
        loggedIn();
        UserAssetsFragment page = wallet();

        // A new user has no balance, so the server refuses.
        assertEquals("余额不足", withdraw(page));
    }

    @Test
    public void aRewardFundsAWithdrawalThatTheLogLists() throws Exception {
        loggedIn();
        // rewardedOnce needs the session from loggedIn, and the reward funds the 0.30 balance.
        rewardedOnce();
        UserAssetsFragment page = wallet();
        TextView balance = page.getView().findViewById(R.id.tv_my_money);
        // The balance counts up in an animation, so await advances the clock until the final text
        // shows.
        await(() -> "0.30".equals(balance.getText().toString()));
        assertEquals("0.30", balance.getText().toString());
        // the first cash item that may be withdrawn is checked: 0.3
        assertTrue(page.cashAdapter.getCheckedItem().getAmount() == 0.3);

        assertEquals("提现申请已提交", withdraw(page));
        // After an accepted request the balance reloads and reads "0".
        await(() -> "0".equals(balance.getText().toString()));
        assertEquals("0", balance.getText().toString());
        // one withdrawal a day: the reloaded items allow none
        assertNull(page.cashAdapter.getCheckedItem());

        MainActivity main = open(PagerEnum.USER_ASSETS_LOG);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The log's rows load from the server and are laid out only after the adapter has items.
        await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // One row holding one note, the withdrawal just made.
        assertEquals(1, list.getAdapter().getItemCount());
        LinearLayout notes = list.getChildAt(0).findViewById(R.id.ll_content);
        assertEquals(1, notes.getChildCount());
        assertEquals("微信提现", ((TextView) notes.getChildAt(0).findViewById(R.id.tv_pay_amount)).getText().toString());
        // state 1, in review: its own colour
        TextView state = notes.getChildAt(0).findViewById(R.id.tv_pay_state);
        assertEquals(main.getColor(R.color.status_review), state.getCurrentTextColor());
    }

    @Test
    public void payDialogPaysOnlyWithTheAgreementTicked() {
        // a phone with WeChat (the stand-in answers for it) and no Alipay
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // MainActivity without extras serves only as the dialog's host.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PayDialog dialog = PayDialog.create(main);
        // Holds the payType passed to onPay; -1 means onPay was not called.
        int[] paid = {-1};
        dialog.setListener(new PayDialog.PayListener() {
            public void onPay(int payType, PayItemBean payItem) { paid[0] = payType; }
            public void onCancel() { }
        });
        dialog.show();

        dialog.findViewById(R.id.btn_pay).performClick();
        // With the agreement unticked, pay neither reports nor closes the dialog.
        assertEquals(-1, paid[0]);
        assertTrue(dialog.isShowing());

        ((CheckBox) dialog.findViewById(R.id.check_box)).setChecked(true);
        dialog.findViewById(R.id.btn_pay).performClick();
        // Once the box is ticked, onPay receives type 1 and the dialog closes.
        assertEquals(1, paid[0]);
        assertFalse(dialog.isShowing());
    }
}
