/*
 * Drives the chat-encryption feature under Robolectric. It opens MainActivity on the CHAT_ENCRYPT
 * page, clicks its start button and dialogs, and reads the service intents the application records
 * to see whether FloatingWindowService was started. The encryption mode and key live in PrefsUtils
 * under HawkEnum keys, and the tests write them before building EncryptActivity. transform then
 * reads the clipboard once that activity has finished. Since prefs, clipboard and the recorded
 * start queues carry over between steps, each test writes the state it relies on before acting and
 * consumes intents in the order they were started.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.main.core.event.OttoMessage;
import app.session.SessionStore;
import app.util.ClipboardUtils;
import app.util.PrefsUtils;

import com.google.gson.Gson;
import com.lorlanor.dove.AppHarness;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.EncryptActivity;
import com.lorlanor.dove.act.EncryptDetailActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.Password;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.net.Callback;
import com.lorlanor.dove.net.NetUtil;
import com.lorlanor.dove.otto.OttoAccessibilityEnum;
import com.lorlanor.dove.service.FloatingWindowService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.HashMap;

/** CHAT_ENCRYPT: the settings page, the floating window it starts, and the clipboard transform. */
@RunWith(RobolectricTestRunner.class)
public class ChatEncryptTest extends AppHarness {

    static ChatEncryptFragment page() {
        // Both OPEN_TYPE and OPEN_PAGER carry the same page type, and MainActivity picks its
        // currentFragment from them; the cast assumes the page resolves to ChatEncryptFragment.
        Intent intent = new Intent().putExtra("OPEN_TYPE", PagerEnum.CHAT_ENCRYPT.getType())
                .putExtra("OPEN_PAGER", PagerEnum.CHAT_ENCRYPT.getType());
        // setup() runs create, start and resume, so the fragment's view exists before the tests
        // call findView on it.
        return (ChatEncryptFragment) Robolectric.buildActivity(MainActivity.class, intent).setup().get().currentFragment;
    }

    static Intent nextService() {
        // getNextStartedService removes the oldest recorded service intent, so each call consumes
        // one; null means no service start is left to read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    static void key(String key) {
        // The key is stored as a Gson-serialised Password under ENCRYPT_PSW, which EncryptActivity
        // reads on its next run; writing again replaces it, which is how the AES test switches
        // from k1 to k2 between transforms.
        Password password = new Password();
        password.setName("key");
        password.setPassword(key);
        PrefsUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(), new Gson().toJson(password));
    }

    /** Runs EncryptActivity over the clipboard as the floating button does; returns the new clipboard text. */
    static String transform() throws InterruptedException {
        EncryptActivity activity = Robolectric.buildActivity(EncryptActivity.class).setup().get();
        // Advancing the main looper 300 ms runs the activity's posted work; await then polls until
        // it finishes itself, and only after that does the clipboard hold the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(activity::isFinishing);
        return ClipboardUtils.getText();
    }

    @Test
    public void morseModeStartsTheFloatingWindowOnceOverlaysAreAllowed() {
        ChatEncryptFragment page = page();
        // With overlays not yet allowed, the click shows a confirm dialog whose positive button
        // starts the overlay-permission settings screen for a result.
        page.findView(R.id.btn_start).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        Intent settings = shadowOf(page.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // No service is started while the permission is missing.
        assertNull(nextService());

        // With the permission granted, the same click now starts the service, and the page writes
        // its selected mode, 0 here, over the preset 1.
        ShadowSettings.setCanDrawOverlays(true);
        PrefsUtils.put(HawkEnum.ENCRYPT_MODEL.getDetail(), 1);
        page.findView(R.id.btn_start).performClick();
        assertEquals(0, (int) PrefsUtils.get(HawkEnum.ENCRYPT_MODEL.getDetail(), -1));
        assertEquals(FloatingWindowService.class.getName(), nextService().getComponent().getClassName());
    }

    @Test
    public void aesModeNeedsAKeyThenTheServerBeforeItStarts() throws Exception {
        // A one-element array lets the anonymous callback hand the response out; await polls until
        // it is set.
        LoginResponse[] login = new LoginResponse[1];
        HashMap<String, Object> params = new HashMap<>();
        params.put("authCode", "code-1");
        // Only onSuccess records anything, so a failed login leaves login[0] null and the await
        // below keeps waiting.
        NetUtil.sendAsyncRequest(new LoginRequest(params), LoginResponse.class, new Callback<LoginResponse>() {
            public void onSuccess(BaseRequest r, LoginResponse o) { login[0] = o; }
            public void onOther(BaseRequest r, LoginResponse o) { }
            public void OnError(BaseRequest r, Exception e) { }
            public void onRisk(BaseRequest r, BaseResponse<Kv> o) { }
        });
        await(() -> login[0] != null);
        // The token from this login is what the page's server call uses in the second
        // checkAndStartEncryption.
        SessionStore.setToken(login[0].getData().getAuthToken());
        PrefsUtils.put(HawkEnum.ENCRYPT_ANSWER_TIP.getDetail(), true);
        ChatEncryptFragment page = page();
        ((RadioButton) page.findView(R.id.rb_1)).setChecked(true);

        // what runs once RiskManager's check (the native signature) has passed
        page.checkAndStartEncryption();
        // With no key saved, the first call shows a prompt; confirming it opens the input dialog
        // where k1 is typed and submitted, which shows the key on the page and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_1)).setText("k1");
        input.findViewById(R.id.btn_submit).performClick();
        assertEquals("k1", ((TextView) page.findView(R.id.tv_key)).getText().toString());
        assertNull(nextService());

        // Now a key exists, so the call goes on to the server and starts the service
        // asynchronously; each polled intent is stored in service[0], so the one that ended the
        // wait can be checked.
        page.checkAndStartEncryption();
        Intent[] service = new Intent[1];
        await(() -> (service[0] = nextService()) != null);
        assertEquals(FloatingWindowService.class.getName(), service[0].getComponent().getClassName());
        // Mode 1, the rb_1 choice checked above, is saved when the service starts.
        assertEquals(1, (int) PrefsUtils.get(HawkEnum.ENCRYPT_MODEL.getDetail(), 0));
    }

    @Test
    public void aesModeTurnsTheClipboardIntoCipherTextAndBackOnlyWithItsKey() throws InterruptedException {
        // In mode 1 with key k1, transform encrypts plain text, and running it on its own output
        // gives the plain text back, so it acts by what the clipboard holds.
        PrefsUtils.put(HawkEnum.ENCRYPT_MODEL.getDetail(), 1);
        key("k1");
        ClipboardUtils.copy("明天 8 点见");
        String secret = transform();
        assertNotEquals("明天 8 点见", secret);
        assertEquals("明天 8 点见", transform());

        // The k1 ciphertext run under k2 yields neither the plain text nor the ciphertext
        // unchanged.
        ClipboardUtils.copy(secret);
        key("k2");
        String other = transform();
        assertNotEquals("明天 8 点见", other);
        assertNotEquals(secret, other);
    }

    @Test
    public void morseModeEncodesTextAndDecodesMorse() throws InterruptedException {
        // In mode 0 text becomes a string of dots, dashes, slashes and spaces, and a second run
        // decodes it back.
        PrefsUtils.put(HawkEnum.ENCRYPT_MODEL.getDetail(), 0);
        ClipboardUtils.copy("sos");
        String morse = transform();
        assertTrue(morse.matches("[./ -]+"));
        assertEquals("sos", transform());
    }

    @Test
    public void floatingButtonRunsTheTransformAndShowsEachResultInADialog() {
        // create must run before startCommand (flags 0, start id 1) so floatView exists for the
        // clicks below.
        ServiceController<FloatingWindowService> controller = Robolectric.buildService(FloatingWindowService.class).create().startCommand(0, 1);
        FloatingWindowService service = controller.get();
        service.floatView.findViewById(R.id.btn_float_encrypt).performClick();
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(EncryptActivity.class.getName(), next.getComponent().getClassName());

        // A MSG event on MorseGame's bus makes the service start EncryptDetailActivity with the
        // text as OPEN_DATA.
        MorseGame.getEventBus().post(new OttoMessage(OttoAccessibilityEnum.MSG, "结果"));
        next = shadowOf(service).getNextStartedActivity();
        assertEquals("结果", next.getStringExtra("OPEN_DATA"));
        EncryptDetailActivity first = Robolectric.buildActivity(EncryptDetailActivity.class, next).setup().get();
        // The result dialog's negative button copies the text to the clipboard and finishes the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_neg).performClick();
        assertEquals("结果", ClipboardUtils.getText());
        assertTrue(first.isFinishing());

        MorseGame.getEventBus().post(new OttoMessage(OttoAccessibilityEnum.MSG, "second"));
        EncryptDetailActivity second = Robolectric.buildActivity(EncryptDetailActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
        // Close makes the service stop itself; the second detail screen, still open, is only
        // finished once the service is destroyed.
        service.floatView.findViewById(R.id.btn_float_close).performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertTrue(second.isFinishing());
    }
}
