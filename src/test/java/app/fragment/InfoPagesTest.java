/*
 * Drives the share, notice and feedback screens end to end under Robolectric, using the app's own
 * activities, fragments and requests against the harness's `server`, and reads results back both
 * from the views and, through the app's own requests, from the server. A test that needs a user
 * calls login first, which leaves the token in SessionStore for every later request and page. The
 * static helpers find views by their exact text (withText), the feedback page in its container
 * (page), the notice row around a text (item), and fill a form field through the input dialog it
 * opens (enter).
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.base.bridge.JsBridge;
import app.db.DbManager;
import app.dialog.SystemTipDialog;
import app.session.SessionStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lorlanor.dove.AppHarness;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.FeedbackActivity;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.api.request.GetBannerRequest;
import com.lorlanor.dove.api.request.GetBannerResponse;
import com.lorlanor.dove.api.request.GetComplaintRequest;
import com.lorlanor.dove.api.request.GetComplaintResponse;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.Notify;
import com.lorlanor.dove.db.tables.NotifyDao;
import com.lorlanor.dove.entity.SysNotify;
import com.lorlanor.dove.entity.UserComplaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

/** The share, notice and feedback pages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest extends AppHarness {

    /** On a 300dp screen the code is drawn at the view's own size, so its pixels reach the view as drawn. */
    @Test
    @Config(qualifiers = "w300dp-h470dp-mdpi")
    public void sharePageShowsTheServersShareLinkAsQrCode() throws Exception {
        // The version is published before the page opens, so the link the share page shows is for
        // it; the expected text at the end is built from the same host and the same number, "1.2".
        server.publishVersion("1.2", 0);
        MainActivity main = open(PagerEnum.SHARE_APK);
        ImageView qr = main.findViewById(R.id.iv_qr);
        // The QR image is set only after the page has its link, so the drawable stays null until
        // then.
        await(() -> qr.getDrawable() != null);

        // The bitmap's ARGB pixels are fed to ZXing: HybridBinarizer thresholds their luminance
        // and MultiFormatReader finds and reads the code; if none is found decode throws and the
        // test fails.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(server.getHost() + "/apk/morse_game_1.2.apk", text);
    }

    /** Logs a user in through the app's request, as the login page does. */
    static void login() throws Exception {
        // The login request carries only an auth code; the response's token is what later requests
        // use.
        HashMap<String, Object> params = new HashMap<>();
        params.put("authCode", "code-info");
        LoginResponse login = (LoginResponse) send(new LoginRequest(params), LoginResponse.class);
        SessionStore.setToken(login.getData().getAuthToken());
    }

    /**
     * Depth-first, the view itself before its children, returning the first TextView whose whole
     * text equals the given one, or null when there is none.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Null until the activity has shown its first page, that is before the category response
     * arrives.
     */
    static Fragment page(FeedbackActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps a form field and enters the text in the bottom input dialog it opens. */
    static void enter(View field, String text) {
        // The click must open the input dialog at once: ShadowDialog.getLatestDialog returns the
        // most recent dialog, so it takes whatever dialog was last shown.
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        // Submitting is what copies the dialog's text back into the field; the field is never
        // typed into.
        dialog.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void feedbackGoesFromTheCategoriesToTheSuccessPageAndTheServerKeepsIt() throws Exception {
        // The complaint is kept for the logged-in user and read back later with that same user's
        // token.
        login();
        MainActivity main = open(PagerEnum.USER_FEEDBACK);
        // MainActivity does not show this page itself: it starts FeedbackActivity and finishes,
        // and Robolectric only records the start, so the test builds the activity from that
        // intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        ActivityController<FeedbackActivity> flow = Robolectric.buildActivity(FeedbackActivity.class, next).setup();
        View root = flow.get().getWindow().getDecorView();
        // setup runs the activity to resumed, which sends GetFeedbackRequest; the top-level
        // category appears only once the response is shown.
        await(() -> withText(root, "功能问题") != null);

        // a category with children opens its level, which a recreated activity keeps; a leaf opens the form
        ((View) withText(root, "功能问题").getParent()).performClick();
        // The click goes to the text's parent row, not the text view; the child category appearing
        // shows the second level replaced the first.
        await(() -> withText(root, "闯关游戏") != null);
        // After recreate, onResponse finds a fragment already in the container and does not show
        // "root" again, so the chosen level is the one restored.
        flow.recreate();
        await(() -> flow.get().loaded);
        // Recreate makes a new activity object, so it is fetched again from the controller after
        // the wait.
        FeedbackActivity activity = flow.get();
        View level = activity.getWindow().getDecorView();
        assertNotNull(withText(level, "闯关游戏"));
        ((View) withText(level, "闯关游戏").getParent()).performClick();
        // A leaf goes through showInputFragment, which adds the form to the back stack.
        await(() -> page(activity) instanceof FeedbackInputFragment);
        FeedbackInputFragment input = (FeedbackInputFragment) page(activity);
        enter(input.findView(R.id.et_input), "闯关时声音断断续续");
        // A text that is not a contact is refused: the field stays empty, as the next line checks.
        enter(input.findView(R.id.et_input_contacts), "not a contact");
        assertEquals("", ((TextView) input.findView(R.id.et_input_contacts)).getText().toString());
        enter(input.findView(R.id.et_input_contacts), "tester@example.com");
        input.findView(R.id.btn_agree).performClick();
        // Submitting the form sends the text and the leaf's type code; the success page shows only
        // after that request.
        await(() -> page(activity) instanceof FeedbackSuccessFragment);

        // Exactly one complaint: the one just sent, with the leaf's type code, the text and the
        // valid contact, not the refused one.
        List<UserComplaint> kept = ((GetComplaintResponse) send(new GetComplaintRequest(), GetComplaintResponse.class)).getData();
        assertEquals(1, kept.size());
        assertEquals("function_game", kept.get(0).getTypeDicId());
        assertEquals("闯关时声音断断续续", kept.get(0).getComplaintDesc());
        assertEquals("tester@example.com", kept.get(0).getConcatInfo());
        // the confirmation replaced the whole flow: back leaves the activity; recreated, it keeps its contact
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        flow.recreate();
        await(() -> flow.get().loaded);
        // The recreated success page still holds the contact it was created with.
        assertEquals("tester@example.com", ((FeedbackSuccessFragment) page(flow.get())).contactInfo);
    }

    @Test
    public void hubNoticeIsSignedStoredListedAndItsPageLinkOpens() throws Exception {
        login();
        server.addNotice("新功能上线", "http://help.example/mg/notice_1.html", 1);
        // The banner response carries the notice the server just added.
        SysNotify notice = ((GetBannerResponse) send(new GetBannerRequest(new HashMap<>()), GetBannerResponse.class)).getData().getSysNotify();
        MainActivity main = open(PagerEnum.EXCEPTION);
        SystemTipDialog dialog = SystemTipDialog.newInstance(notice);
        dialog.show(main.getSupportFragmentManager(), "TipSystemDialog");
        NotifyDao notifyDao = DbManager.getInstance().getDaoSession().getNotifyDao();
        // Showing the dialog stores the notice in the local Notify table; the wait is for that
        // row.
        await(() -> notifyDao.count() > 0);

        assertEquals("http://help.example/mg/notice_1.html", notifyDao.loadAll().get(0).getLink());
        // Once shown, the notice is no longer in the banner response, so it is offered only once.
        assertNull(((GetBannerResponse) send(new GetBannerRequest(new HashMap<>()), GetBannerResponse.class)).getData().getSysNotify());
        // the page asks for an in-app page through its bridge
        JsBridge bridge = (JsBridge) shadowOf((WebView) dialog.findView(R.id.r_web_view)).getJavascriptInterface("AndroidInterface");
        bridge.openPage("http://help.example/mg/notice_more.html");
        // Idling the main looper runs any work posted on the main thread before the started
        // activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://help.example/mg/notice_more.html", page.getStringExtra("OPEN_DATA"));
        // a link to another site goes to the browser, so that site never gets the bridge
        WebView web = dialog.findView(R.id.r_web_view);
        // True means the WebView does not load the link itself; the link goes out as an intent
        // whose data is the link, and the WebView stays on the notice page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://other.example/", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals("http://help.example/mg/notice_1.html", web.getUrl());
        // and the notice page lists it
        View list = open(PagerEnum.NOTIFY_LOG).getWindow().getDecorView();
        await(() -> withText(list, "新功能上线") != null);
        assertNotNull(withText(list, "新功能上线"));
    }

    /**
     * Climbs parents from a text view to the row with id fb_notify_item; the text must sit inside
     * such a row.
     */
    static View item(View view) {
        return view.getId() == R.id.fb_notify_item ? view : item((View) view.getParent());
    }

    @Test
    public void noticeListOpensANoticeOnTapAndDeletesItOnLongPress() throws Exception {
        // The rows are put straight into the table, with no server or login, so the list shows
        // only these two.
        NotifyDao notifyDao = DbManager.getInstance().getDaoSession().getNotifyDao();
        for (String name : new String[]{"one", "two"}) {
            Notify notify = new Notify();
            notify.setTitle("通知 " + name);
            notify.setLink("http://help.example/mg/" + name + ".html");
            notifyDao.insert(notify);
        }
        MainActivity main = open(PagerEnum.NOTIFY_LOG);
        View root = main.getWindow().getDecorView();
        await(() -> withText(root, "通知 two") != null);

        // A tap opens HtmlActivity with the row's own link.
        item(withText(root, "通知 one")).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://help.example/mg/one.html", page.getStringExtra("OPEN_DATA"));

        // A long press asks for confirmation; the positive button deletes the row, which leaves
        // both the list and the table with only "one".
        item(withText(root, "通知 two")).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        await(() -> withText(root, "通知 two") == null);
        assertEquals(1, notifyDao.count());
        assertEquals("通知 one", notifyDao.loadAll().get(0).getTitle());
    }
}
