/*
 * Gives each test that extends it a fresh GameServer on a free port and points the app at it
 * through the "dove.host" system property, which is cleared again after the test. The helpers let
 * a test wait on background work by pumping the main looper, open MainActivity on a page, send one
 * request and return its answer, and build parameter maps.
 */
package com.lorlanor.dove;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.net.Callback;
import com.lorlanor.dove.net.NetUtil;
import com.lorlanor.dove.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: tests that extend it get a new stand-in game server each, which the app is pointed at (dove.host). */
public abstract class AppHarness {

    protected GameServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; getHost is read only after start, so it
        // includes the port actually bound.
        server = new GameServer().start(0);
        System.setProperty("dove.host", server.getHost());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps a later test from reaching the address of a server that has
        // stopped.
        System.clearProperty("dove.host");
    }

    /** Runs the main looper (its clock stands) while the io threads work, until done; fails after 30 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before the first sleep, so one that already holds returns at
        // once.
        boolean ok = done.getAsBoolean();
        // Up to 3000 passes of 10 ms each, about 30 s. The sleep lets the io threads progress, and
        // idle() runs the callbacks they posted to the main looper.
        for (int i = 0; i < 3000 && !ok; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    /** MainActivity routing to the page. */
    public static MainActivity open(PagerEnum page) {
        // setup() takes the activity through create, start and resume, so the fragment for
        // OPEN_TYPE is in place when it returns.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("OPEN_TYPE", page.getType())).setup().get();
    }

    /** One request through NetUtil; the answer of success or a business error (an IO error or risk notice fails). */
    public static <T extends BaseResponse> T send(BaseRequest request, Class<T> type) throws InterruptedException {
        // The callback fills the list on the main looper, and the list lets the answer reach this
        // method from the anonymous class.
        List<T> answer = new ArrayList<>();
        NetUtil.sendAsyncRequest(request, type, new Callback<T>() {
            public void onSuccess(BaseRequest r, T o) { answer.add(o); }
            public void onOther(BaseRequest r, T o) { answer.add(o); }
            // An error or a risk notice throws instead of adding an answer, so the send fails
            // rather than returning.
            public void OnError(BaseRequest r, Exception e) { throw new AssertionError(e); }
            public void onRisk(BaseRequest r, BaseResponse<Kv> o) { throw new AssertionError(o.getMsg()); }
        });
        await(() -> !answer.isEmpty());
        return answer.get(0);
    }

    public static HashMap<String, Object> params(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        // Arguments go as key, value pairs: params("a", 1, "b", 2) gives {a=1, b=2}. A later
        // duplicate key overwrites the earlier one, an odd count fails on the last key, and a key
        // that is not a String fails its cast.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
