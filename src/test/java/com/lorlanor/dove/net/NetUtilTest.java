/*
 * Checks that when NetUtil cannot reach the server, the failure comes back through OnError with an
 * IOException. Outcome records which of the four callbacks fired. The send waits on that record
 * while the main looper runs, and the host property points at a port nothing listens on and is
 * cleared after the test.
 */
package com.lorlanor.dove.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.session.SessionStore;

import com.lorlanor.dove.api.request.GetGameWordRequest;
import com.lorlanor.dove.api.request.GetGameWordResponse;
import com.lorlanor.dove.entity.Kv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;

/** NetUtil with no server to reach: the IO error goes to OnError (the other outcomes run through the pages' tests). */
@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

    /**
     * Records the name of the callback that fired with its response or exception. A non-null
     * method marks the request as finished.
     */
    static class Outcome extends Callback<BaseResponse> {
        String method;
        BaseResponse response;
        Exception error;

        private void got(String method, BaseResponse response, Exception error) {
            this.method = method;
            this.response = response;
            this.error = error;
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
    public void setUp() {
        // This class does not extend AppHarness, so the session store is set up here with the
        // application.
        SessionStore.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty("dove.host");
    }

    /**
     * Waits up to about 30 s, idling the main looper so the callback posted there can run. If
     * nothing arrives, method stays null and the assertion fails.
     */
    private Outcome send(BaseRequest request, Class<? extends BaseResponse> type) throws InterruptedException {
        Outcome outcome = new Outcome();
        NetUtil.sendAsyncRequest(request, type, outcome);
        for (int i = 0; i < 3000 && outcome.method == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome;
    }

    @Test
    public void unreachableServerGoesToOnError() throws Exception {
        int port;
        // The socket binds any free port and is closed on leaving the try block, so the request
        // goes to a port where no server is listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("dove.host", "http://localhost:" + port);

        Outcome outcome = send(new GetGameWordRequest(), GetGameWordResponse.class);

        assertEquals("OnError", outcome.method);
        // A refused connection surfaces as ConnectException, which is an IOException.
        assertTrue(outcome.error instanceof IOException);
    }
}
