/*
 * Checks how requests sent from the base activity and the base fragment react to the server's two
 * failure answers. An expired token leads to the login page, with OPEN_PAGER set to the page to
 * come back to. A risk notice leads to ExceptionActivity, with the reported key in OPEN_DATA. The
 * risk tests first make the server ban a logged-in user for a key, then send an ordinary word
 * request.
 */
package com.lorlanor.dove.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.fragment.ExceptionFragment;
import app.session.SessionStore;
import core.platform.base.data.ApiClient;

import com.lorlanor.dove.AppHarness;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.ExceptionActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.api.request.GetGameWordRequest;
import com.lorlanor.dove.api.request.GetGameWordResponse;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.api.request.PostExceptionRequest;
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

import java.util.HashMap;

/** The bases' answer to an expired token (login page) and to a risk notice (exception page). */
@RunWith(RobolectricTestRunner.class)
public class BaseDispatchTest extends AppHarness {

    /** Logs a user in and has the server ban it for the key, as RiskManager reports a finding. */
    private void banned(String key) throws Exception {
        // Logs in with an auth code, puts the returned auth token in the session, and then reports
        // the key through postException, so the server ties the ban to this user.
        HashMap<String, Object> params = new HashMap<>();
        params.put("authCode", "code-1");
        BaseResponse[] login = new BaseResponse[1];
        NetUtil.sendAsyncRequest(new LoginRequest(params), LoginResponse.class, new Callback<LoginResponse>() {
            public void onSuccess(BaseRequest r, LoginResponse o) { login[0] = o; }
            public void onOther(BaseRequest r, LoginResponse o) { }
            public void OnError(BaseRequest r, Exception e) { }
            public void onRisk(BaseRequest r, BaseResponse<Kv> o) { }
        });
        await(() -> login[0] != null);
        SessionStore.setToken(((LoginResponse) login[0]).getData().getAuthToken());
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        ApiClient.getInstance().postException(new PostExceptionRequest(map));
    }

    private static MainActivity host() {
        // The intent has only OPEN_PAGER and no OPEN_TYPE. The test uses this page type to check
        // that the login intent carries the page back.
        Intent intent = new Intent().putExtra("OPEN_PAGER", PagerEnum.WORD_LIST.getType());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void activityOpensLoginOnExpiredToken() throws Exception {
        // The server rejects this token as expired, so the activity opens the login page and
        // finishes itself.
        SessionStore.setToken("expired");
        MainActivity main = host();

        main.sendRequest(new GetGameWordRequest(), GetGameWordResponse.class);
        await(main::isFinishing);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PagerEnum.LOGIN_WX.getType(), next.getIntExtra("OPEN_TYPE", -1));
        // The page the activity was opened for goes along, so that login can return to it.
        assertEquals(PagerEnum.WORD_LIST.getType(), next.getIntExtra("OPEN_PAGER", -1));
    }

    @Test
    public void activityOpensExceptionOnRisk() throws Exception {
        // After the ban, any request from this user draws the risk notice.
        banned("com.example.tool");
        MainActivity main = host();

        main.sendRequest(new GetGameWordRequest(), GetGameWordResponse.class);
        await(main::isFinishing);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExceptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PagerEnum.EXCEPTION.getType(), next.getIntExtra("OPEN_TYPE", -1));
        // The banned key reaches the exception page through OPEN_DATA.
        assertEquals("com.example.tool", next.getStringExtra("OPEN_DATA"));
    }

    private static ExceptionActivity exceptionPage(String key) throws InterruptedException {
        Intent intent = new Intent().putExtra("OPEN_TYPE", PagerEnum.EXCEPTION.getType()).putExtra("OPEN_DATA", key);
        ExceptionActivity page = Robolectric.buildActivity(ExceptionActivity.class, intent).setup().get();
        // The page loads its own details by request, so the test waits until the fragment reports
        // it is ready before it reads any view.
        await(() -> page.detailFragment.isReady());
        return page;
    }

    @Test
    public void exceptionPageShowsTheBanAndItsCountdown() throws Exception {
        banned("com.example.tool");
        ExceptionActivity page = exceptionPage("com.example.tool");

        TextView notice = page.findViewById(R.id.tv_exception);
        assertTrue(notice.getText().toString().contains("com.example.tool"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void fragmentOpensLoginForItsPageOnExpiredToken() throws Exception {
        banned("com.example.tool");
        ExceptionActivity page = exceptionPage("com.example.tool");
        ExceptionFragment fragment = (ExceptionFragment) page.detailFragment;
        // The token expires only after the page has loaded. The pager type set here is the one the
        // login intent must carry.
        fragment.setPagerType(PagerEnum.CHAT_ENCRYPT.getType());
        SessionStore.setToken("expired");

        fragment.sendRequest(new GetGameWordRequest(), GetGameWordResponse.class);
        // peek leaves the intent queued for getNextStartedActivity on the next line.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PagerEnum.LOGIN_WX.getType(), next.getIntExtra("OPEN_TYPE", -1));
        assertEquals(PagerEnum.CHAT_ENCRYPT.getType(), next.getIntExtra("OPEN_PAGER", -1));
        // the page waits for the login's result, which opens the page it was on
        assertFalse(page.isFinishing());
        // Unlike the activity, the fragment's page stays open until the login result arrives. A
        // RESULT_OK carrying a page type in OPEN_DATA starts that page and then finishes.
        shadowOf(page).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("OPEN_DATA", PagerEnum.CHAT_ENCRYPT.getType()));
        assertEquals(PagerEnum.CHAT_ENCRYPT.getType(), shadowOf(page).getNextStartedActivity().getIntExtra("OPEN_PAGER", -1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void fragmentOpensExceptionOnRisk() throws Exception {
        banned("com.example.tool");
        ExceptionActivity page = exceptionPage("com.example.tool");

        // A fragment already on the exception page still opens a new exception page on a risk
        // notice.
        page.detailFragment.sendRequest(new GetGameWordRequest(), GetGameWordResponse.class);
        await(page::isFinishing);

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ExceptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.example.tool", next.getStringExtra("OPEN_DATA"));
    }
}
