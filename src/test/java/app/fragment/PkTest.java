/*
 * Exercises the PK pages through MainActivity against the server reached by AppHarness's send and
 * params helpers: the ranking, the live page, the challenge log and the one-to-one challenge.
 * login creates a fresh user and leaves its token and id where the pages read them, and challenge
 * posts a won match as the current user; the tests call login several times, so row counts and
 * ranks depend on how many users exist. list and row wait for a RecyclerView's row count and bind
 * a row, and pkTarget reads what a PK button started. The challenge tests also register this test
 * on MorseGame's event bus to record sound and bus events.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.event.BusEvent;
import app.event.SoundEvent;
import app.session.SessionStore;
import app.util.AppGlobals;
import app.util.PrefsUtils;

import com.lorlanor.dove.AppHarness;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.api.request.GetBestWordRequest;
import com.lorlanor.dove.api.request.GetBestWordResponse;
import com.lorlanor.dove.api.request.GetNewPkLogRequest;
import com.lorlanor.dove.api.request.GetPkLogResponse;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.api.request.PostPkLogRequest;
import com.lorlanor.dove.api.request.PostPkLogResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.dot.PkLogDTO;
import com.lorlanor.dove.entity.MgWord;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.service.MorseListenerService;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** The PK pages against the stand-in server, opened through MainActivity as the hub opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class PkTest extends AppHarness {

    /** A new user whose session the app now holds, as the login page leaves it; returns the user id. */
    static long login() throws InterruptedException {
        // A random auth code makes the server create a new user on every call.
        LoginResponse login = send(new LoginRequest(params("authCode", UUID.randomUUID().toString())), LoginResponse.class);
        // Token and id are stored where the pages look them up, so the newest login becomes the
        // current user.
        SessionStore.setToken(login.getData().getAuthToken());
        PrefsUtils.put(HawkEnum.USER_ID.getDetail(), login.getData().getUserId());
        return login.getData().getUserId();
    }

    /** The current user beats the opponent at the word the server hands out, as the PK page submits it. */
    static void challenge(long opponent) throws InterruptedException {
        // Asks for the word to play against that opponent, then posts a log with the word's pkId
        // and id; on failure the assert reports the server's msg.
        MgWord word = send(new GetBestWordRequest(params("pkUserID", opponent)), GetBestWordResponse.class).getData();
        PostPkLogResponse result = send(new PostPkLogRequest(params("pkUserID", opponent, "pkId", word.getPkId(),
                "wordId", word.getId())), PostPkLogResponse.class);
        assertEquals(result.getMsg(), BaseResponse.SUCCESS_CODE, result.getCode());
    }

    static RecyclerView list(Activity page, int rows) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Waits until the adapter holds exactly that many rows.
        await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and then draining the main looper lays the row out;
        // findViewHolderForAdapterPosition finds holders only for laid-out rows.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page the button started: MORSE_PK's OPEN_DATA, or null when it only told the user something. */
    static Long pkTarget(Activity host) {
        Intent started = shadowOf(host).getNextStartedActivity();
        // Null means the click started no activity; otherwise the started page must be MORSE_PK,
        // and its opponent id is returned.
        if (started == null) return null;
        assertEquals(PagerEnum.MORSE_PK.getType(), started.getIntExtra("OPEN_TYPE", 0));
        return started.getLongExtra("OPEN_DATA", 0);
    }

    static String toast() {
        // Expects a toast to have been shown already and reads its custom view's text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvCustomToast)).getText().toString();
    }

    // ---- ranking

    @Test
    public void rankingListsEveryUserWithAnAdAfterTheSixthAndHandsTheRowIdToPk() throws InterruptedException {
        login();
        login();
        login();
        // The fourth login is the current user and the last to join.
        long me = login();
        AppGlobals.getConfig().setMorsePkMainFragment_sub_title("第%d名 %d魔石");
        MainActivity main = open(PagerEnum.MORSE_RANK_USER);
        // three seeded opponents and four new users, an ad slot after the sixth
        RecyclerView list = list(main, 8);
        // The subtitle format receives the current user's rank, 7, and its balance, 100.
        assertEquals("第7名 100魔石", ((TextView) main.findViewById(R.id.tv_sub_title)).getText().toString());
        // View type 1 marks the ad slot at position 6; every other position is a user row.
        for (int i = 0; i < 8; i++) assertEquals(i == 6 ? 1 : 0, list.getAdapter().getItemViewType(i));

        // the richest first; its PK button opens the challenge against its id
        MorseRankUserFragment page = (MorseRankUserFragment) main.currentFragment;
        row(list, 0).findViewById(R.id.btn_pk).performClick();
        // Row 0's button starts MORSE_PK with that row's id as OPEN_DATA.
        assertEquals(page.adapter.getData().get(0).getId(), pkTarget(main));
        // no button on the user's own row
        assertEquals(me, page.adapter.getData().get(7).getId().longValue());
        assertEquals(View.INVISIBLE, row(list, 7).findViewById(R.id.btn_pk).getVisibility());

        main.findViewById(R.id.btn_log).performClick();
        // The log button opens MORSE_PK_LOG.
        assertEquals(PagerEnum.MORSE_PK_LOG.getType(), shadowOf(main).getNextStartedActivity().getIntExtra("OPEN_TYPE", 0));
    }

    // ---- live PK: an empty page the router opens

    @Test
    public void theLivePkPageOpensFromTheRouter() {
        // The router maps MORSE_SOCKET_PK to MorsePkSocketFragment.
        assertTrue(open(PagerEnum.MORSE_SOCKET_PK).currentFragment instanceof MorsePkSocketFragment);
    }

    // ---- log

    @Test
    public void aPostedChallengeShowsInBothLogsAndTheRankingAndOnlyTheChallengedMayAnswerToday() throws InterruptedException {
        AppGlobals.getConfig().setMorsePkLogFragment_pk_over("今天已挑战");
        AppGlobals.getConfig().setMorsePkUserFragment_item_pk_over("今天已挑战过");
        // a joins first and its token is kept; b then becomes the current user and beats a.
        long a = login();
        String tokenA = SessionStore.getToken();
        long b = login();
        challenge(a);

        // the challenger: the ranking and the log both say today's challenge is spent
        MainActivity ranking = open(PagerEnum.MORSE_RANK_USER);
        MorseRankUserFragment rankPage = (MorseRankUserFragment) ranking.currentFragment;
        // Five rows: the three seeded opponents plus a and b, too few to reach an ad slot.
        RecyclerView rankList = list(ranking, 5);
        int aRow = 0;
        while (rankPage.adapter.getData().get(aRow).getId() != a) aRow++;
        // a has been challenged once, so b's PK button on a's row starts nothing and shows the
        // spent-challenge toast instead.
        assertEquals(1, rankPage.adapter.getData().get(aRow).getChallengedCount());
        row(rankList, aRow).findViewById(R.id.btn_pk).performClick();
        assertNull(pkTarget(ranking));
        assertEquals("今天已挑战过", toast());

        MainActivity bLog = open(PagerEnum.MORSE_PK_LOG);
        RecyclerView bList = list(bLog, 1);
        PkLogDTO won = ((MorsePkLogFragment) bLog.currentFragment).adapter.getData().get(0);
        // From b's side the row is type 0, b's own challenge, against a, worth +10.
        assertEquals(0, won.getPkType());
        assertEquals(a, won.getPkUserId());
        assertEquals(10, won.getIncomeExpense());
        // The log page blocks its button too, with its own message.
        row(bList, 0).findViewById(R.id.btn_pk).performClick();
        assertNull(pkTarget(bLog));
        assertEquals("今天已挑战", toast());

        // the challenged: the row names the challenger, and answering it targets the challenger
        SessionStore.setToken(tokenA);
        // Switching both the token and the stored id makes a the current user without a new login.
        PrefsUtils.put(HawkEnum.USER_ID.getDetail(), (int) a);
        MainActivity aLog = open(PagerEnum.MORSE_PK_LOG);
        MorsePkLogFragment aPage = (MorsePkLogFragment) aLog.currentFragment;
        RecyclerView aList = list(aLog, 1);
        PkLogDTO lost = aPage.adapter.getData().get(0);
        // From a's side the row is type 1, challenged by b, worth -10; answering it starts
        // MORSE_PK against b, since a has not challenged today.
        assertEquals(1, lost.getPkType());
        assertEquals(b, lost.getUserId());
        assertEquals(-10, lost.getIncomeExpense());
        row(aList, 0).findViewById(R.id.btn_pk).performClick();
        assertEquals(Long.valueOf(b), pkTarget(aLog));

        // an earlier day's own challenge: challenging again targets the one challenged
        PkLogDTO earlier = new PkLogDTO();
        // A type-0 row from a to b replaces the data; its button targets the row's pkUserId, b.
        earlier.setPkType(0);
        earlier.setUserId(a);
        earlier.setPkUserId(b);
        aPage.adapter.setData(Collections.singletonList(earlier));
        row(aList, 0).findViewById(R.id.btn_pk).performClick();
        assertEquals(Long.valueOf(b), pkTarget(aLog));
    }

    // ---- one-to-one challenge

    final List<SoundEvent> played = new ArrayList<>();
    final List<OttoEnum> posted = new ArrayList<>();

    @Subscribe
    public void onSound(SoundEvent event) {
        // Keeps every SoundEvent posted while registered, in order.
        played.add(event);
    }

    @Subscribe
    public void onBus(BusEvent event) {
        // Keeps only the bus event's type.
        posted.add(event.getType());
    }

    /**
     * Text of a user info item's value field.
     */
    static String value(View item) {
        return ((TextView) item.findViewById(R.id.tv_user_value)).getText().toString();
    }

    static TextView view(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** The challenge page against the opponent, its stake accepted: the word is loaded. */
    static MorsePkFragment accepted(ActivityController<MainActivity> pk) throws InterruptedException {
        // Waits for the stake dialog to show, accepts it with the positive button, then waits
        // until the page has loaded its word.
        MorsePkFragment page = (MorsePkFragment) pk.get().currentFragment;
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        view(ShadowDialog.getLatestDialog(), R.id.btn_alert_pos).performClick();
        await(() -> page.currentWord != null);
        return page;
    }

    static ActivityController<MainActivity> openPk(long opponent) {
        // The opponent id goes in OPEN_DATA as a long; setup() runs create, start and resume, so
        // the fragment is attached on return.
        Intent intent = new Intent().putExtra("OPEN_TYPE", PagerEnum.MORSE_PK.getType()).putExtra("OPEN_DATA", opponent);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void aChallengeStopsTheListenerShowsTheOpponentAndTheStakeThenPlaysTheWordAtTheForcedSpeed() throws InterruptedException {
        login();
        // Speed model 2 is stored before opening so that its restore on teardown can be checked.
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 2);
        AppGlobals.getConfig().setMorsePkFragment_start_game_alert_msg("押%d魔石，赢%d魔石");
        MorseGame.getEventBus().register(this);
        // the floating listener is running: the page asks it to stop
        ActivityManager.RunningServiceInfo listener = new ActivityManager.RunningServiceInfo();
        listener.service = new ComponentName(RuntimeEnvironment.getApplication(), MorseListenerService.class);
        // Listing MorseListenerService as running makes the page post KILL_SERVICE_MORSE_LISTENER
        // when it opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setServices(Collections.singletonList(listener));
        ActivityController<MainActivity> pk = openPk(1);
        MorsePkFragment page = (MorsePkFragment) pk.get().currentFragment;
        assertEquals(Collections.singletonList(OttoEnum.KILL_SERVICE_MORSE_LISTENER), posted);
        // While the page is open the stored speed model is 0.
        assertEquals(0, (int) PrefsUtils.get(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), -1));

        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog stake = ShadowDialog.getLatestDialog();
        // Both placeholders of the stake message are filled with 10.
        assertEquals("押10魔石，赢10魔石", view(stake, R.id.tv_alert_msg).getText().toString());
        // Opponent 1's name, balance and rank from the server fill the three info items.
        assertEquals("电报员", value(page.userNameItem));
        assertEquals("300", value(page.goldItem));
        assertEquals("1", value(page.rankItem));

        accepted(pk);
        // Accepting loads HELLO and plays it once as slash-separated Morse, one group per letter.
        assertEquals("HELLO", page.currentWord.getWord());
        assertEquals(1, played.size());
        assertEquals(OttoSoundEnum.PLAY_MORSE, played.get(0).getType());
        assertEquals("...././.-../.-../---/", played.get(0).getContent());
        // Unregistered before teardown so that later events don't reach the lists.
        MorseGame.getEventBus().unregister(this);

        pk.pause().stop().destroy();
        // Destroying the page puts back the stored speed model, 2.
        assertEquals(2, (int) PrefsUtils.get(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), -1));
    }

    static void type(MorsePkFragment page, String letters) {
        // Clears the input first; each letter is then clicked in whichever of the three key lists
        // holds it.
        page.getView().findViewById(R.id.btn_clear_char).performClick();
        for (char c : letters.toCharArray()) {
            for (int list : new int[]{R.id.qp_list, R.id.al_list, R.id.zm_list}) {
                RecyclerView keys = page.getView().findViewById(list);
                List<String> row = ((MorsePkFragment.PkKeyAdapter) keys.getAdapter()).getData();
                if (row.contains(String.valueOf(c))) row(keys, row.indexOf(String.valueOf(c))).performClick();
            }
        }
    }

    @Test
    public void typedInputMatchesTheWordByLengthThenLettersAndOnlyAMatchGoesOnToTheRiskCheck() throws Exception {
        long me = login();
        AppGlobals.getConfig().setMorsePkFragment_toast_check_0("不对");
        AppGlobals.getConfig().setMorsePkFragment_toast_check_1("多了%d个");
        AppGlobals.getConfig().setMorsePkFragment_toast_check_2("还差%d个");
        ActivityController<MainActivity> pk = openPk(1);
        MorsePkFragment page = accepted(pk);
        TextView word = page.getView().findViewById(R.id.tv_word);

        // Short by two letters: the check_2 format receives 2 and the word stays black.
        type(page, "HEL");
        assertEquals("还差2个", toast());
        assertEquals(Color.BLACK, word.getCurrentTextColor());
        // One letter too many: the check_1 format receives 1 and the word turns red.
        type(page, "HELLAA");
        assertEquals("多了1个", toast());
        assertEquals(Color.RED, word.getCurrentTextColor());
        // Right length with a wrong letter: the check_0 message, and red.
        type(page, "HELLA");
        assertEquals("不对", toast());
        assertEquals(Color.RED, word.getCurrentTextColor());

        // keyed in Morse, lower case: a match; the risk check runs and stops at the signature check
        Throwable[] stop = new Throwable[1];
        // The risk check fails away from the test's own calls; swapping the current thread's
        // uncaught handler captures what it throws, and the old handler goes back once something
        // arrives.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> stop[0] = e);
        page.getView().findViewById(R.id.btn_clear_char).performClick();
        int[] keys = {R.id.btn_point, R.id.btn_line, R.id.btn_space};
        // Each of '.', '-' and '/' presses the dot, dash or space key by its index in ".-/".
        for (char c : "...././.-../.-../---".toCharArray()) page.getView().findViewById(keys[".-/".indexOf(c)]).performClick();
        // Morse input shows in lower case and still counts as a match, turning the word green.
        assertEquals("hello", word.getText().toString());
        assertEquals(Color.GREEN, word.getCurrentTextColor());
        await(() -> stop[0] != null);
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        Throwable cause = stop[0];
        while (cause.getCause() != null) cause = cause.getCause();
        // The root cause is a LinkageError, and the server holds no log afterwards, so nothing was
        // posted.
        assertTrue(cause instanceof LinkageError);
        assertTrue(send(new GetNewPkLogRequest(), GetPkLogResponse.class).getData().getPkLogs().isEmpty());

        // behind the check: what its pass sends; the server's message closes the page
        page.sendRequest(new PostPkLogRequest(params("pkUserID", page.pkUserId, "pkId", page.currentWord.getPkId(),
                "wordId", page.currentWord.getId())), PostPkLogResponse.class);
        // Waits for the alert showing the server's success message; its positive button then
        // finishes the activity.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_msg) != null
                && "挑战成功，赢得10魔石".equals(view(ShadowDialog.getLatestDialog(), R.id.tv_alert_msg).getText().toString()));
        view(ShadowDialog.getLatestDialog(), R.id.btn_alert_pos).performClick();
        assertTrue(pk.get().isFinishing());
        // The newest log on the server belongs to the current user.
        assertEquals(me, send(new GetNewPkLogRequest(), GetPkLogResponse.class).getData().getPkLogs().get(0).getUserId());
    }
}
