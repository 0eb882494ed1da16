package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.lorlanor.dove.api.request.GetBestWordRequest;
import com.lorlanor.dove.api.request.GetBestWordResponse;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.api.request.PostPkLogRequest;
import com.lorlanor.dove.api.request.PostPkLogResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.dot.PkLogDTO;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.entity.MgWord;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** The PK pages against the stand-in server, opened through MainActivity as the hub opens them. */
@RunWith(RobolectricTestRunner.class)
public class PkTest {

    GameServer server;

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

    static HashMap<String, Object> params(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** A new user whose session the app now holds, as the login page leaves it; returns the user id. */
    static long login() throws InterruptedException {
        LoginResponse login = send(new LoginRequest(params("authCode", UUID.randomUUID().toString())), LoginResponse.class);
        SessionStore.setToken(login.getData().getAuthToken());
        PrefsUtils.put(HawkEnum.USER_ID.getDetail(), login.getData().getUserId());
        return login.getData().getUserId();
    }

    /** The current user beats the opponent at the word the server hands out, as the PK page submits it. */
    static void challenge(long opponent) throws InterruptedException {
        MgWord word = send(new GetBestWordRequest(params("pkUserID", opponent)), GetBestWordResponse.class).getData();
        PostPkLogResponse result = send(new PostPkLogRequest(params("pkUserID", opponent, "pkId", word.getPkId(),
                "wordId", word.getId())), PostPkLogResponse.class);
        assertEquals(result.getMsg(), BaseResponse.SUCCESS_CODE, result.getCode());
    }

    static MainActivity open(PagerEnum page) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("OPEN_TYPE", page.getType())).setup().get();
    }

    static RecyclerView list(Activity page, int rows) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page the button started: MORSE_PK's OPEN_DATA, or null when it only told the user something. */
    static Long pkTarget(Activity host) {
        Intent started = shadowOf(host).getNextStartedActivity();
        if (started == null) return null;
        assertEquals(PagerEnum.MORSE_PK.getType(), started.getIntExtra("OPEN_TYPE", 0));
        return started.getLongExtra("OPEN_DATA", 0);
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvCustomToast)).getText().toString();
    }

    // ---- ranking

    @Test
    public void rankingListsEveryUserWithAnAdAfterTheSixthAndHandsTheRowIdToPk() throws InterruptedException {
        login();
        login();
        login();
        long me = login();
        AppGlobals.getConfig().setMorsePkMainFragment_sub_title("第%d名 %d魔石");
        MainActivity main = open(PagerEnum.MORSE_RANK_USER);
        // three seeded opponents and four new users, an ad slot after the sixth
        RecyclerView list = list(main, 8);
        assertEquals("第7名 100魔石", ((TextView) main.findViewById(R.id.tv_sub_title)).getText().toString());
        for (int i = 0; i < 8; i++) assertEquals(i == 6 ? 1 : 0, list.getAdapter().getItemViewType(i));

        // the richest first; its PK button opens the challenge against its id
        MorseRankUserFragment page = (MorseRankUserFragment) main.currentFragment;
        row(list, 0).findViewById(R.id.btn_pk).performClick();
        assertEquals(page.adapter.getData().get(0).getId(), pkTarget(main));
        // no button on the user's own row
        assertEquals(me, page.adapter.getData().get(7).getId().longValue());
        assertEquals(View.INVISIBLE, row(list, 7).findViewById(R.id.btn_pk).getVisibility());

        main.findViewById(R.id.btn_log).performClick();
        assertEquals(PagerEnum.MORSE_PK_LOG.getType(), shadowOf(main).getNextStartedActivity().getIntExtra("OPEN_TYPE", 0));
    }

    // ---- live PK: an empty page the router opens

    @Test
    public void theLivePkPageOpensFromTheRouter() {
        assertTrue(open(PagerEnum.MORSE_SOCKET_PK).currentFragment instanceof MorsePkSocketFragment);
    }

    // ---- log

    @Test
    public void aPostedChallengeShowsInBothLogsAndTheRankingAndOnlyTheChallengedMayAnswerToday() throws InterruptedException {
        AppGlobals.getConfig().setMorsePkLogFragment_pk_over("今天已挑战");
        AppGlobals.getConfig().setMorsePkUserFragment_item_pk_over("今天已挑战过");
        long a = login();
        String tokenA = SessionStore.getToken();
        long b = login();
        challenge(a);

        // the challenger: the ranking and the log both say today's challenge is spent
        MainActivity ranking = open(PagerEnum.MORSE_RANK_USER);
        MorseRankUserFragment rankPage = (MorseRankUserFragment) ranking.currentFragment;
        RecyclerView rankList = list(ranking, 5);
        int aRow = 0;
        while (rankPage.adapter.getData().get(aRow).getId() != a) aRow++;
        assertEquals(1, rankPage.adapter.getData().get(aRow).getChallengedCount());
        row(rankList, aRow).findViewById(R.id.btn_pk).performClick();
        assertNull(pkTarget(ranking));
        assertEquals("今天已挑战过", toast());

        MainActivity bLog = open(PagerEnum.MORSE_PK_LOG);
        RecyclerView bList = list(bLog, 1);
        PkLogDTO won = ((MorsePkLogFragment) bLog.currentFragment).adapter.getData().get(0);
        assertEquals(0, won.getPkType());
        assertEquals(a, won.getPkUserId());
        assertEquals(10, won.getIncomeExpense());
        row(bList, 0).findViewById(R.id.btn_pk).performClick();
        assertNull(pkTarget(bLog));
        assertEquals("今天已挑战", toast());

        // the challenged: the row names the challenger, and answering it targets the challenger
        SessionStore.setToken(tokenA);
        PrefsUtils.put(HawkEnum.USER_ID.getDetail(), (int) a);
        MainActivity aLog = open(PagerEnum.MORSE_PK_LOG);
        MorsePkLogFragment aPage = (MorsePkLogFragment) aLog.currentFragment;
        RecyclerView aList = list(aLog, 1);
        PkLogDTO lost = aPage.adapter.getData().get(0);
        assertEquals(1, lost.getPkType());
        assertEquals(b, lost.getUserId());
        assertEquals(-10, lost.getIncomeExpense());
        row(aList, 0).findViewById(R.id.btn_pk).performClick();
        assertEquals(Long.valueOf(b), pkTarget(aLog));

        // an earlier day's own challenge: challenging again targets the one challenged
        PkLogDTO earlier = new PkLogDTO();
        earlier.setPkType(0);
        earlier.setUserId(a);
        earlier.setPkUserId(b);
        aPage.adapter.setData(Collections.singletonList(earlier));
        row(aList, 0).findViewById(R.id.btn_pk).performClick();
        assertEquals(Long.valueOf(b), pkTarget(aLog));
    }
}
