package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionStore;
import app.util.morse.MorseCodec;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.api.request.GetSimulationWordRequest;
import com.lorlanor.dove.api.request.GetSimulationWordResponse;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.api.request.PostApplyPaymentRequest;
import com.lorlanor.dove.api.request.PostApplyPaymentResponse;
import com.lorlanor.dove.api.request.PostSimulationRewardRequest;
import com.lorlanor.dove.api.request.PostSimulationRewardResponse;
import com.lorlanor.dove.api.request.PostSimulationWordRequest;
import com.lorlanor.dove.api.request.PostSimulationWordResponse;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.dot.SimulationDTO;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.net.Callback;
import com.lorlanor.dove.net.NetUtil;
import com.lorlanor.dove.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** The account pages against the stand-in server: login, settings, wallet and its withdrawal notes. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = new GameServer().start(0);
        System.setProperty("dove.host", server.getHost());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dove.host");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Sends a request as the pages do and returns the server's answer, whatever its code. */
    static <T extends BaseResponse> T send(BaseRequest request, Class<T> type) throws InterruptedException {
        Object[] answer = new Object[1];
        NetUtil.sendAsyncRequest(request, type, new Callback<T>() {
            public void onSuccess(BaseRequest r, T o) { answer[0] = o; }
            public void onOther(BaseRequest r, T o) { answer[0] = o; }
            public void OnError(BaseRequest r, Exception e) { answer[0] = e; }
            public void onRisk(BaseRequest r, BaseResponse<Kv> o) { answer[0] = o; }
        });
        await(() -> answer[0] != null);
        return type.cast(answer[0]);
    }

    private static HashMap<String, Object> params(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** A new user with a session, and 1 yuan earned in the coin challenge (reward ecpm 1000). */
    static void loggedInWithOneYuan() throws InterruptedException {
        LoginResponse login = send(new LoginRequest(params("authCode", UUID.randomUUID().toString())), LoginResponse.class);
        SessionStore.setToken(login.getData().getAuthToken());
        SimulationDTO word = send(new GetSimulationWordRequest(), GetSimulationWordResponse.class).getData();
        long id = word.getSimulation_id();
        String answer = MorseCodec.getInstance().decode(word.getMorse());
        send(new PostSimulationWordRequest(params("simulationId", id, "word", answer)), PostSimulationWordResponse.class);
        assertEquals(BaseResponse.SUCCESS_CODE, send(new PostSimulationRewardRequest(params("simulationId", id, "ecpm", 1000)),
                PostSimulationRewardResponse.class).getCode());
    }

    static MainActivity open(PagerEnum page) {
        Intent intent = new Intent().putExtra("OPEN_TYPE", page.getType());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void withdrawalNotesAreListedByDayWithTheirState() throws Exception {
        loggedInWithOneYuan();
        send(new PostApplyPaymentRequest(params("wxToken", "wx-code", "amount", 0.3)), PostApplyPaymentResponse.class);

        MainActivity main = open(PagerEnum.USER_ASSETS_LOG);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
        LinearLayout notes = list.getChildAt(0).findViewById(R.id.ll_content);
        assertEquals(1, notes.getChildCount());
        assertEquals("微信提现", ((TextView) notes.getChildAt(0).findViewById(R.id.tv_pay_amount)).getText().toString());
        // state 1, in review: its own colour
        TextView state = notes.getChildAt(0).findViewById(R.id.tv_pay_state);
        assertEquals(main.getColor(R.color.status_review), state.getCurrentTextColor());
    }
}
