package com.lorlanor.dove.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.session.SessionStore;
import core.platform.base.data.ApiClient;

import com.lorlanor.dove.api.request.GetApplyNotesRequest;
import com.lorlanor.dove.api.request.GetApplyNotesResponse;
import com.lorlanor.dove.api.request.GetGameWordRequest;
import com.lorlanor.dove.api.request.GetGameWordResponse;
import com.lorlanor.dove.api.request.GetUserShowInfoRequest;
import com.lorlanor.dove.api.request.GetUserShowInfoResponse;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.api.request.PostExceptionRequest;
import com.lorlanor.dove.dot.LoginDTO;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.entity.MgUserLogin;
import com.lorlanor.dove.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;

/** NetUtil against the stand-in game server: each outcome reaches its Callback method on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

    private GameServer server;

    static class Outcome extends Callback<BaseResponse> {
        String method;
        BaseResponse response;
        Exception error;
        Looper looper;

        private void got(String method, BaseResponse response, Exception error) {
            this.method = method;
            this.response = response;
            this.error = error;
            this.looper = Looper.myLooper();
        }

        @Override
        public void onSuccess(BaseRequest request, BaseResponse object) {
            got("onSuccess", object, null);
        }

        @Override
        public void onOther(BaseRequest request, BaseResponse object) {
            got("onOther", object, null);
        }

        @Override
        public void OnError(BaseRequest request, Exception e) {
            got("OnError", null, e);
        }

        @Override
        public void onRisk(BaseRequest request, BaseResponse<Kv> object) {
            got("onRisk", object, null);
        }
    }

    @Before
    public void setUp() throws IOException {
        server = new GameServer().start(0);
        System.setProperty("dove.host", server.getHost());
        SessionStore.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dove.host");
    }

    private Outcome send(BaseRequest request, Class<? extends BaseResponse> type) throws InterruptedException {
        Outcome outcome = new Outcome();
        NetUtil.sendAsyncRequest(request, type, outcome);
        for (int i = 0; i < 3000 && outcome.method == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome;
    }

    private MgUserLogin login() throws InterruptedException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("authCode", "code-1");
        params.put("device_key", "device-1");
        Outcome outcome = send(new LoginRequest(params), LoginResponse.class);
        assertEquals("onSuccess", outcome.method);
        assertSame(Looper.getMainLooper(), outcome.looper);
        MgUserLogin user = ((LoginResponse) outcome.response).getData();
        SessionStore.setToken(user.getAuthToken());
        return user;
    }

    @Test
    public void tokenFromLoginIsSentAsAuthHeader() throws InterruptedException {
        MgUserLogin user = login();

        Outcome outcome = send(new GetUserShowInfoRequest(new HashMap<>()), GetUserShowInfoResponse.class);

        assertEquals("onSuccess", outcome.method);
        LoginDTO info = ((GetUserShowInfoResponse) outcome.response).getData();
        assertEquals(user.getUserId(), info.getUser().getId().intValue());
        assertNotNull(info.getUserAmount());
    }

    @Test
    public void expiredTokenGoesToOnOther() throws InterruptedException {
        SessionStore.setToken("0123456789abcdef0123456789abcdef");

        Outcome outcome = send(new GetGameWordRequest(), GetGameWordResponse.class);

        assertEquals("onOther", outcome.method);
        assertEquals(401, outcome.response.getCode());
    }

    @Test
    public void riskNoticeGoesToOnRiskWithItsKv() throws Exception {
        login();
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", "com.example.tool");
        ApiClient.getInstance().postException(new PostExceptionRequest(map));

        // the Kv arrives even where the page expects a list
        Outcome outcome = send(new GetApplyNotesRequest(), GetApplyNotesResponse.class);

        assertEquals("onRisk", outcome.method);
        Kv kv = (Kv) outcome.response.getData();
        assertEquals("com.example.tool", kv.getKey());
        assertEquals(0, kv.getState());
        assertTrue(kv.getTime() > 0);
    }

    @Test
    public void unreachableServerGoesToOnError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("dove.host", "http://localhost:" + port);

        Outcome outcome = send(new GetGameWordRequest(), GetGameWordResponse.class);

        assertEquals("OnError", outcome.method);
        assertTrue(outcome.error instanceof IOException);
    }
}
