package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionStore;
import app.util.AppGlobals;
import app.util.PrefsUtils;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.ad.widget.RewardCustomActivity;
import com.lorlanor.dove.api.request.GetUserShowInfoRequest;
import com.lorlanor.dove.api.request.GetUserShowInfoResponse;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.dot.LoginDTO;
import com.lorlanor.dove.entity.ChinaBean;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.entity.MgTreas;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** The games against the stand-in server, opened through MainActivity as the hub opens them. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    GameServer server;

    @Before
    public void setUp() throws Exception {
        server = new GameServer().start(0);
        System.setProperty("dove.host", server.getHost());
        HashMap<String, Object> code = new HashMap<>();
        code.put("authCode", UUID.randomUUID().toString());
        SessionStore.setToken(send(new LoginRequest(code), LoginResponse.class).getData().getAuthToken());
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
        assertTrue(done.getAsBoolean());
    }

    static <T extends BaseResponse> T send(BaseRequest request, Class<T> type) throws InterruptedException {
        List<T> answer = new ArrayList<>();
        NetUtil.sendAsyncRequest(request, type, new Callback<T>() {
            public void onSuccess(BaseRequest r, T o) { answer.add(o); }
            public void onOther(BaseRequest r, T o) { answer.add(o); }
            public void OnError(BaseRequest r, Exception e) { throw new AssertionError(e); }
            public void onRisk(BaseRequest r, BaseResponse<Kv> o) { throw new AssertionError(o.getMsg()); }
        });
        await(() -> !answer.isEmpty());
        return answer.get(0);
    }

    static LoginDTO me() throws InterruptedException {
        return send(new GetUserShowInfoRequest(new HashMap<>()), GetUserShowInfoResponse.class).getData();
    }

    static MainActivity open(PagerEnum page) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("OPEN_TYPE", page.getType())).setup().get();
    }

    static ChinaBean config() {
        return AppGlobals.getConfig();
    }

    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The reward screen as the pages start it (what their risk check's pass does), played through
     * the ad stand-in; its result goes back to the page's launcher.
     */
    static void watchReward(Activity host, long id) {
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(RewardCustomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getLongExtra("OPEN_DATA", 0));
        config().setAdCode_Reward("reward-placement");
        ActivityController<RewardCustomActivity> reward = Robolectric.buildActivity(RewardCustomActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reward.get().isFinishing());
        shadowOf(host).receiveResult(started, shadowOf(reward.get()).getResultCode(), shadowOf(reward.get()).getResultIntent());
    }

    // ---- treasures

    @Test
    public void treasuresListOnePerLevelLockedAboveTheUsersLevel() throws InterruptedException {
        PrefsUtils.put(HawkEnum.DISABLE_FUNCTION.getDetail(), true);
        config().setTreasFragment_lock("未解锁");
        TreasFragment page = (TreasFragment) open(PagerEnum.MORSE_TREAS).currentFragment;
        await(() -> page.treasAdapter.getItemCount() == 10);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);

        // level 1 is unlocked and counts down to its plan time; level 2 and up are locked
        View first = row(list, 0);
        assertTrue(text(first, R.id.tv_tp_state).matches("00:0[01]:\\d\\d"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_time).getVisibility());
        assertEquals("未解锁", text(row(list, 1), R.id.tv_tp_state));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void treasureStatesAnswerTheirTapsAndAnEndedCountdownReloads() throws InterruptedException {
        PrefsUtils.put(HawkEnum.DISABLE_FUNCTION.getDetail(), true);
        config().setTreasFragment_item_enable_false("等级不足");
        config().setTreasFragment_item_state_1("倒计时中");
        config().setTreasFragment_item_state_3("已领取");
        TreasFragment page = (TreasFragment) open(PagerEnum.MORSE_TREAS).currentFragment;
        await(() -> page.treasAdapter.getItemCount() == 10);
        List<MgTreas> states = new ArrayList<>();
        for (int[] t : new int[][]{{0, 0}, {1, 1}, {1, 3}}) {
            MgTreas item = new MgTreas();
            item.setMgEnable(t[0]);
            item.setState(t[1]);
            item.setLevelThreshold(1);
            item.setPlanMilliseconds(System.currentTimeMillis() + 1500);
            states.add(item);
        }
        page.treasAdapter.setData(states);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        String[] toasts = {"等级不足", "倒计时中", "已领取"};
        for (int i = 0; i < 3; i++) {
            row(list, i).findViewById(R.id.tv_tp_state).performClick();
            assertEquals(toasts[i], ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvCustomToast)).getText().toString());
        }
        // the server list comes back once the countdown of the second row ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> page.treasAdapter.getItemCount() == 10);
    }

    @Test
    public void aWatchedRewardClaimsTheReadyTreasure() throws InterruptedException {
        server.treasWaitMs = 0;
        MainActivity main = open(PagerEnum.MORSE_TREAS);
        TreasFragment page = (TreasFragment) main.currentFragment;
        await(() -> page.treasAdapter.getItemCount() == 10);
        MgTreas ready = page.treasAdapter.getData().get(0);
        assertEquals(2, ready.getState());
        int stones = me().getUserAmount().getMagicStone();

        // behind the risk check (the native signature check stops the app here)
        page.treasLauncher.launch(new Intent(main, RewardCustomActivity.class).putExtra("OPEN_DATA", ready.getId()));
        watchReward(main, ready.getId());
        await(() -> page.treasAdapter.getData().get(0).getState() == 3);
        assertEquals(stones + ready.getMagicStone(), me().getUserAmount().getMagicStone());
    }
}
