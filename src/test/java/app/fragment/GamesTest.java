/*
 * Plays the game pages through AppHarness.open against the harness's server, logging in with a new
 * random code before each test and keeping the token in SessionStore. Helpers lay out
 * RecyclerViews by hand so view holders can be found, play the reward screen and hand its result
 * back with receiveResult, and press the Morse key with touch events timed on the wall clock. Page
 * state is read from fields the fragments expose, such as currentWord, adapters, progress bars and
 * moneyButton's tag, and the stone balance from user info fetched with send. Steps that sit behind
 * the risk check or the request signing are run by calling the page's launcher or sendRequest
 * directly. Texts the pages take from AppGlobals' config are set first, so toasts and labels can
 * be matched exactly.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.db.DbManager;
import app.event.SoundEvent;
import app.session.SessionStore;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.morse.MorseCodec;
import app.dialog.WordPassDialog;

import com.lorlanor.dove.AppHarness;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.GameActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.ad.widget.RewardCustomActivity;
import com.lorlanor.dove.api.request.GetSimulationWordRequest;
import com.lorlanor.dove.api.request.GetSimulationWordResponse;
import com.lorlanor.dove.api.request.GetUserShowInfoRequest;
import com.lorlanor.dove.api.request.GetUserShowInfoResponse;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.api.request.PostSimulationWordRequest;
import com.lorlanor.dove.api.request.PostSimulationWordResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.db.tables.WordDao;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.dot.LoginDTO;
import com.lorlanor.dove.dot.SimulationDTO;
import com.lorlanor.dove.entity.ChinaBean;
import com.lorlanor.dove.entity.MgTreas;
import com.lorlanor.dove.entity.MgWord;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/** The games against the stand-in server, opened through MainActivity as the hub opens them. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest extends AppHarness {

    @Before
    public void setUp() throws Exception {
        HashMap<String, Object> code = new HashMap<>();
        code.put("authCode", UUID.randomUUID().toString());
        // A random authCode each time means no test reuses another's login code; every later
        // request carries the resulting token.
        SessionStore.setToken(send(new LoginRequest(code), LoginResponse.class).getData().getAuthToken());
    }

    static LoginDTO me() throws InterruptedException {
        // Fetches the user's info from the server; the tests read the magic-stone balance from it.
        return send(new GetUserShowInfoRequest(new HashMap<>()), GetUserShowInfoResponse.class).getData();
    }

    static ChinaBean config() {
        // The pages show texts from this config; the tests set them so expected toasts and labels
        // are known.
        return AppGlobals.getConfig();
    }

    static View row(RecyclerView list, int position) {
        // idle lets pending adapter updates post; measuring and laying out at an exact 1080 ×
        // 20000 makes the list bind rows up to that height, otherwise
        // findViewHolderForAdapterPosition returns null and itemView throws.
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
        // Checks that the started screen is the reward activity carrying the expected id, sets a
        // placement code before setup so the reward can play, and after idle expects it to have
        // finished itself; its result code and intent go back to the host, which passes them to
        // the page's launcher.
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

    /** The operator turns the function switch on; the hub stores it from the server's banner. */
    void functionSwitchOn() throws InterruptedException {
        // The server reports the switch, and await waits until the hub has stored DISABLE_FUNCTION
        // as true.
        server.setSwitches("functionSwitch=1");
        open(PagerEnum.GAME_NAV);
        await(() -> PrefsUtils.get(HawkEnum.DISABLE_FUNCTION.getDetail(), false));
    }

    @Test
    public void treasuresListOnePerLevelLockedAboveTheUsersLevel() throws InterruptedException {
        functionSwitchOn();
        // The lock text is set so the locked rows can be matched by it.
        config().setTreasFragment_lock("未解锁");
        TreasFragment page = (TreasFragment) open(PagerEnum.MORSE_TREAS).currentFragment;
        // Ten rows, one per level.
        await(() -> page.treasAdapter.getItemCount() == 10);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);

        // level 1 is unlocked and counts down to its plan time; level 2 and up are locked
        View first = row(list, 0);
        // The pattern accepts 00:00:ss or 00:01:ss, a countdown under two minutes.
        assertTrue(text(first, R.id.tv_tp_state).matches("00:0[01]:\\d\\d"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_time).getVisibility());
        assertEquals("未解锁", text(row(list, 1), R.id.tv_tp_state));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void treasureStatesAnswerTheirTapsAndAnEndedCountdownReloads() throws InterruptedException {
        functionSwitchOn();
        config().setTreasFragment_item_enable_false("等级不足");
        config().setTreasFragment_item_state_1("倒计时中");
        config().setTreasFragment_item_state_3("已领取");
        TreasFragment page = (TreasFragment) open(PagerEnum.MORSE_TREAS).currentFragment;
        await(() -> page.treasAdapter.getItemCount() == 10);
        List<MgTreas> states = new ArrayList<>();
        // Each pair is {mgEnable, state}: a disabled row, a counting-down row (state 1) and a
        // claimed row (state 3), each with its plan time 1.5 s ahead.
        for (int[] t : new int[][]{{0, 0}, {1, 1}, {1, 3}}) {
            MgTreas item = new MgTreas();
            item.setMgEnable(t[0]);
            item.setState(t[1]);
            item.setLevelThreshold(1);
            item.setPlanMilliseconds(System.currentTimeMillis() + 1500);
            states.add(item);
        }
        // setData replaces the server's rows with these three on the page only.
        page.treasAdapter.setData(states);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        String[] toasts = {"等级不足", "倒计时中", "已领取"};
        // Tapping each row's state shows the matching configured toast, in the order disabled,
        // counting, claimed.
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
        // A wait of 0 makes the first treasure ready at once, state 2.
        server.treasWaitMs = 0;
        MainActivity main = open(PagerEnum.MORSE_TREAS);
        TreasFragment page = (TreasFragment) main.currentFragment;
        await(() -> page.treasAdapter.getItemCount() == 10);
        MgTreas ready = page.treasAdapter.getData().get(0);
        assertEquals(2, ready.getState());
        int stones = me().getUserAmount().getMagicStone();

        // behind the risk check (the native signature check stops the app here)
        page.treasLauncher.launch(new Intent(main, RewardCustomActivity.class).putExtra("OPEN_DATA", ready.getId()));
        // After the reward the row turns to state 3 and the balance rises by the treasure's
        // magicStone.
        watchReward(main, ready.getId());
        await(() -> page.treasAdapter.getData().get(0).getState() == 3);
        assertEquals(stones + ready.getMagicStone(), me().getUserAmount().getMagicStone());
    }

    // ---- word game

    static GameWordFragment openWordGame() throws InterruptedException {
        GameWordFragment page = (GameWordFragment) open(PagerEnum.GAME_WORD).currentFragment;
        await(() -> page.currentWord != null);
        // the rows slide in, then the letter grid fills
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The two seconds let the morse rows slide in and the letter grid fill before any check.
        return page;
    }

    @Test
    public void wordGameShowsTheWordAsMorseRowsOverALetterGrid() throws InterruptedException {
        GameWordFragment page = openWordGame();
        String word = page.currentWord.getWord();
        // one row of dots and dashes a letter, the first letter in front
        assertEquals(word.length(), page.morseContainer.getChildCount());
        // Rows are stacked so the first letter's row is the last child; its morse_container holds
        // one view per sign, so "A", ".-", gives 2.
        View front = page.morseContainer.getChildAt(word.length() - 1);
        assertEquals(MorseCodec.getInstance().encode(word.substring(0, 1)).replace("/", "").length(),
                ((ViewGroup) front.findViewById(R.id.morse_container)).getChildCount());
        // the word's letters among distractors, fifteen in all
        assertEquals(15, page.charAdapter.getItemCount());
        // Every letter of the word appears somewhere in the grid.
        for (char c : word.toCharArray()) assertTrue(page.charAdapter.getData().contains(String.valueOf(c)));
        // the coin button opens the wallet
        page.moneyButton.performClick();
        assertEquals(PagerEnum.USER_ASSETS.getType(), shadowOf(page.getActivity()).getNextStartedActivity().getIntExtra("OPEN_TYPE", -1));
    }

    static void tapLetter(GameWordFragment page, int at) {
        // The grid is laid out before the tap, and a second passes so the page finishes reacting.
        row(page.charRecycler, at).findViewById(R.id.tv_char).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void spellingTheWordPassesItAndUpdatesLevelAndExp() throws InterruptedException {
        GameWordFragment page = openWordGame();
        MgWord word = page.currentWord;
        // A copy of the grid, so used cells can be blanked without touching the adapter.
        List<String> grid = new ArrayList<>(page.charAdapter.getData());
        // a distractor is refused: nothing typed, the row stays, the letter comes back
        int wrong = 0;
        while (word.getWord().contains(grid.get(wrong).toUpperCase())) wrong++;
        // The first grid letter not in the word is a distractor.
        tapLetter(page, wrong);
        assertEquals("", page.typedInput.toString());
        assertEquals(word.getWord().length(), page.morseContainer.getChildCount());
        assertEquals(View.VISIBLE, row(page.charRecycler, wrong).findViewById(R.id.tv_char).getVisibility());

        // Each letter's cell is found and blanked in the copy, so a repeated letter takes its next
        // cell; "BOOK" would use two different O cells.
        for (char c : word.getWord().toCharArray()) {
            int at = grid.indexOf(String.valueOf(c));
            grid.set(at, "");
            tapLetter(page, at);
        }
        await(() -> page.getChildFragmentManager().findFragmentByTag("GwPassDialog") != null);
        WordPassDialog dialog = (WordPassDialog) page.getChildFragmentManager().findFragmentByTag("GwPassDialog");
        assertEquals(word.getWord(), text(dialog.getView(), R.id.tv_word));
        assertEquals(word.getChina(), text(dialog.getView(), R.id.tv_china));
        // one pass of five to the next level: level and exp bars at 20 %, the word's stamina spent
        assertEquals(20, page.levelBar.getProgress());
        // Stamina drops to 95 and the tag holds 105 stones after one pass.
        assertEquals(20, page.expBar.getProgress());
        assertEquals(95, page.staminaBar.getProgress());
        assertEquals(105, (int) page.moneyButton.getTag());

        // The next-word button loads a different word.
        dialog.getView().findViewById(R.id.btn_next_word).performClick();
        await(() -> page.currentWord != word);
    }

    @Test
    public void theHintSpendsStonesAndPointsAtTheFrontLetter() throws InterruptedException {
        GameWordFragment page = openWordGame();
        String first = page.currentWord.getWord().substring(0, 1);
        // The hint costs stones: tag and server balance both reach 90, and the toast shows the
        // word's first letter.
        page.getView().findViewById(R.id.btn_remind).performClick();
        await(() -> page.moneyButton.getTag().equals(90));
        assertEquals(first, ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvCustomToast)).getText().toString());
        assertEquals(90, me().getUserAmount().getMagicStone());
    }

    @Test
    public void aWatchedRewardAddsStonesAndStamina() throws InterruptedException {
        MainActivity main = open(PagerEnum.GAME_WORD);
        GameWordFragment page = (GameWordFragment) main.currentFragment;
        await(() -> page.currentWord != null);
        // behind the risk check, as its pass starts the reward screen
        page.rewardLauncher.launch(new Intent(main, RewardCustomActivity.class).putExtra("OPEN_DATA", page.currentWord.getId()));
        // The reward raises the tag to 120 stones and fills stamina to 100.
        watchReward(main, page.currentWord.getId());
        await(() -> page.moneyButton.getTag().equals(120));
        assertEquals(100, page.staminaBar.getProgress());
    }

    // ---- Morse game

    static void press(View key, boolean hold) throws InterruptedException {
        // obtain(downTime, eventTime, action, x, y, metaState), all at 0; only the action matters
        // to the key.
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        if (hold) {
            // the key tells a hold from a tap by the wall clock, and starts the dash on its handler
            Thread.sleep(200);
            // Both waits are needed: sleep moves the wall clock the key measures, and idleFor runs
            // the dash step it posts on its handler.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void key(GameMorseFragment page, String code) throws InterruptedException {
        // A '-' is held and any other sign tapped; the 600 ms pause ends the letter.
        for (char c : code.toCharArray()) press(page.morseControlButton, c == '-');
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void morseGameTapIsADotHoldIsADashAndTheWholeWordPasses() throws InterruptedException {
        GameMorseFragment page = (GameMorseFragment) open(PagerEnum.GAME_MORSE).currentFragment;
        // chinaText's tag holds the current MgWord once the page has loaded one.
        await(() -> page.chinaText.getTag() != null);
        MgWord word = (MgWord) page.chinaText.getTag();
        assertEquals(word.getChina(), page.chinaText.getText().toString());
        assertEquals(word.getWord().length(), page.charAdapter.getItemCount());

        press(page.morseControlButton, false);
        press(page.morseControlButton, true);
        // A tap then a hold read as ".-"; clear empties the output before the letters are keyed.
        assertEquals(".-", page.morseOutput.getText().toString());
        page.getView().findViewById(R.id.btn_clear).performClick();

        // each letter is matched in order; the last one opens the box and the word is submitted
        for (int i = 0; i < word.getWord().length(); i++) {
            // Each letter's encoding without "/" is keyed and must mark that letter matched before
            // the next.
            key(page, MorseCodec.getInstance().encode(word.getWord().substring(i, i + 1)).replace("/", ""));
            assertTrue(page.charAdapter.getData().get(i).getMatchState());
        }
        // Two seconds let the box open; the pass then gives 105 stones and exp at 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> page.getChildFragmentManager().findFragmentByTag("GwPassDialog") != null);
        assertEquals(105, (int) page.moneyButton.getTag());
        assertEquals(20, page.expBar.getProgress());
    }

    @Test
    public void collectTogglesTheWordInTheWordTable() throws InterruptedException {
        GameMorseFragment page = (GameMorseFragment) open(PagerEnum.GAME_MORSE).currentFragment;
        await(() -> page.chinaText.getTag() != null);
        String word = ((MgWord) page.chinaText.getTag()).getWord();
        WordDao words = DbManager.getInstance().getDaoSession().getWordDao();
        // Collect inserts the word into the WordDao table and selects the button; a second click
        // deletes the row and deselects it.
        page.collectButton.performClick();
        await(() -> page.collectButton.isSelected());
        assertEquals(1, words.queryBuilder().where(WordDao.Properties.Word.eq(word)).count());
        page.collectButton.performClick();
        await(() -> !page.collectButton.isSelected());
        assertEquals(0, words.queryBuilder().where(WordDao.Properties.Word.eq(word)).count());
    }

    // ---- coin challenge

    public static class Sounds {
        /**
         * Records every SoundEvent posted while this object is registered on the bus.
         */
        final List<SoundEvent> played = new ArrayList<>();

        @Subscribe
        public void on(SoundEvent event) {
            played.add(event);
        }
    }

    static String dialogMessage() {
        // The message is read through the root view of the latest dialog's tv_alert_msg.
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_msg).getRootView(), R.id.tv_alert_msg);
    }

    static void typeKeys(SimulationFragment page, String letters) {
        for (char c : letters.toCharArray()) {
            // Each letter is looked for in all three key lists and clicked wherever it appears;
            // letters in none are skipped.
            int[] lists = {R.id.qp_list, R.id.al_list, R.id.zm_list};
            for (int list : lists) {
                RecyclerView keys = page.getView().findViewById(list);
                BaseRecyclerAdapter<String> adapter = (BaseRecyclerAdapter<String>) keys.getAdapter();
                int at = adapter.getData().indexOf(String.valueOf(c));
                if (at >= 0) row(keys, at).findViewById(R.id.item_root_view).performClick();
            }
        }
    }

    @Test
    public void coinChallengePlaysThePuzzleAndGradesTypedLetters() throws InterruptedException {
        config().setSimulationFragment_toast_check_2("还差%d个");
        config().setSimulationFragment_toast_check_0("不对");
        Sounds sounds = new Sounds();
        // Registered before the page opens so the first PLAY_MORSE is caught, and unregistered
        // once its content is read.
        MorseGame.getEventBus().register(sounds);
        SimulationFragment page = (SimulationFragment) open(PagerEnum.GOLD_SIMULATION).currentFragment;
        // the start dialog's confirm fetches the first puzzle, which plays in the chosen mode (sound)
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        await(() -> !sounds.played.isEmpty() && sounds.played.get(sounds.played.size() - 1).getType() == OttoSoundEnum.PLAY_MORSE);
        String morse = sounds.played.get(sounds.played.size() - 1).getContent();
        // Decoding the played Morse gives the answer, uppercased to match the keys.
        String answer = MorseCodec.getInstance().decode(morse).toUpperCase();
        MorseGame.getEventBus().unregister(sounds);

        // too few letters: black, and the count still missing
        typeKeys(page, answer.substring(0, 1));
        // After one letter the field shows it, tv_morse its encoding, black text and a toast with
        // the number still missing.
        TextView letters = page.getView().findViewById(R.id.tv_msg);
        assertEquals(answer.substring(0, 1), letters.getText().toString());
        assertEquals(MorseCodec.getInstance().encode(answer.substring(0, 1)), text(page.getView(), R.id.tv_morse));
        assertEquals(Color.BLACK, letters.getCurrentTextColor());
        assertEquals("还差" + (answer.length() - 1) + "个", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvCustomToast)).getText().toString());
        // as many letters but other ones: red
        typeKeys(page, answer.substring(1).replaceAll(".", "Q"));
        // Full length with wrong letters turns the text red with the configured wrong toast.
        assertEquals(Color.RED, letters.getCurrentTextColor());
        assertEquals("不对", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvCustomToast)).getText().toString());
        // the right letters: a match whatever the case; the submit step runs and stops where the
        // sign's key (the native library's) is needed
        page.getView().findViewById(R.id.btn_clear_char).performClick();
        // After a clear, all but the last letter are typed; the last one completes the answer, and
        // the submit step throws LinkageError, though the text is already green and the loading
        // view shown.
        typeKeys(page, answer.substring(0, answer.length() - 1));
        assertThrows(LinkageError.class, () -> typeKeys(page, answer.substring(answer.length() - 1)));
        assertEquals(Color.GREEN, letters.getCurrentTextColor());
        assertEquals(View.VISIBLE, page.loadingView.getVisibility());
    }

    @Test
    public void coinChallengeAnswersEachStateItsOwnWay() throws InterruptedException {
        SimulationFragment page = (SimulationFragment) open(PagerEnum.GOLD_SIMULATION).currentFragment;
        // A puzzle fetched directly, answered with "X", which is wrong for this puzzle.
        SimulationDTO puzzle = send(new GetSimulationWordRequest(), GetSimulationWordResponse.class).getData();
        HashMap<String, Object> wrong = new HashMap<>();
        wrong.put("simulationId", puzzle.getSimulation_id());
        wrong.put("word", "X");
        // behind the sign (its key is the native library's): the submission as the page sends it
        page.sendRequest(new PostSimulationWordRequest(wrong), PostSimulationWordResponse.class);
        // Each wrong submission lowers the chances left, 2 then 1, and the third reports them used
        // up.
        await(() -> dialogMessage().equals("回答错误，还有2次机会"));
        page.sendRequest(new PostSimulationWordRequest(wrong), PostSimulationWordResponse.class);
        await(() -> dialogMessage().equals("回答错误，还有1次机会"));
        page.sendRequest(new PostSimulationWordRequest(wrong), PostSimulationWordResponse.class);
        await(() -> dialogMessage().equals("机会已用完"));

        SimulationDTO next = send(new GetSimulationWordRequest(), GetSimulationWordResponse.class).getData();
        HashMap<String, Object> right = new HashMap<>();
        right.put("simulationId", next.getSimulation_id());
        // The right answer is the new puzzle's Morse decoded; its dialog offers 30 stones.
        right.put("word", MorseCodec.getInstance().decode(next.getMorse()));
        page.sendRequest(new PostSimulationWordRequest(right), PostSimulationWordResponse.class);
        await(() -> dialogMessage().equals("回答正确，可领取30魔石"));
    }

    // ---- the old bomb game: a word falls toward the wall and its code, typed in time, defuses it

    static GameActivity startBombGame() throws InterruptedException {
        // Built directly, waiting for a word and its bomb view, then 500 ms for the fall to start.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        await(() -> game.currentWord != null && game.bombView != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return game;
    }

    static void typeCode(GameActivity game, String code) {
        for (char c : code.toCharArray()) {
            // '.' maps to aClick, '-' to bClick and anything else, the '/' separator, to cClick.
            game.findViewById(c == '.' ? R.id.aClick : c == '-' ? R.id.bClick : R.id.cClick).performClick();
        }
    }

    @Test
    public void bombGameTypingTheWordsCodeDefusesItAndTheNextWordFalls() throws InterruptedException {
        GameActivity game = startBombGame();
        MgWord word = game.currentWord;
        assertEquals(word.getWord().toUpperCase(), text(game.bombView, R.id.tv_word));
        // encode with "/", "." and "-" gives the signs and separators the keys type; the last
        // separator is left off.
        String code = MorseCodec.getInstance().encode(word.getWord(), "/", ".", "-");
        // the last separator is added by itself
        typeCode(game, code.substring(0, code.length() - 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> game.currentWord != word);
        // The defused word pays out, leaving 105 stones.
        assertEquals(105, me().getUserAmount().getMagicStone());
    }

    @Test
    public void bombGameClearsAWrongCodeAndTheMenuStopsTheRound() throws InterruptedException {
        config().setGameActivity_input_fail("输入错误");
        GameActivity game = startBombGame();
        MgWord word = game.currentWord;
        String code = MorseCodec.getInstance().encode(word.getWord(), "/", ".", "-");
        // dots and dashes swapped: refused as soon as it is as long as the word's code
        typeCode(game, code.substring(0, code.length() - 1).replace('.', 'x').replace('-', '.').replace('x', '-'));
        assertEquals("", game.inputText.getText().toString());
        assertEquals("输入错误", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvCustomToast)).getText().toString());
        assertEquals(word, game.currentWord);

        // The menu is active while a round runs; clicking it stops the round and clears
        // targetMorse.
        assertTrue(game.menuView.isActive());
        game.menuView.performClick();
        assertTrue(!game.menuView.isActive());
        assertEquals(null, game.targetMorse);
    }
}
