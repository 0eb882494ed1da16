/*
 * Opens the Chinese telegraph-code pages through AppHarness.open and drives them with clicks, then
 * checks their views and the GreenDao tables behind them through DbManager's DaoSession. The drill
 * and phrase pages sit as child fragments in ChinaTrainFragment's fg_container, chosen by its
 * radio buttons, and they load their data off the main thread, so the helpers idle the main looper
 * and await a current model before returning. Play quotas and toggles are kept in PrefsUtils under
 * HawkEnum keys, and reward outcomes are delivered with receiveResult on the host activity. The
 * settings test writes an .xls sheet with Apache POI and hands it back as the picked file.
 */
package app.fragment;

import static com.lorlanor.dove.AppHarness.open;
import static com.lorlanor.dove.AppHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DbManager;
import app.dialog.ScoreDialog;
import app.settings.AppSettings;
import app.util.PrefsUtils;
import app.util.morse.MorseCodec;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.ad.widget.RewardCustomActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.ChinaModel;
import com.lorlanor.dove.db.tables.ChinaModelDao;
import com.lorlanor.dove.db.tables.DaoSession;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The Chinese telegraph-code pages, opened through MainActivity as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class ChinaPagesTest {

    static DaoSession db() {
        // One shared DAO session; the tests read counts and rows directly to check what the pages
        // wrote.
        return DbManager.getInstance().getDaoSession();
    }

    static String text(Fragment page, int id) {
        // The fragment's view must already exist and the id must name a TextView, or this throws.
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    static ChinaDicStudyFragment openDrill() throws InterruptedException {
        // idle commits the hub's pending child transaction so the drill can be found; await then
        // waits for its asynchronous load to set currentModel.
        ChinaTrainFragment hub = (ChinaTrainFragment) open(PagerEnum.CHINA_MORSE).currentFragment;
        shadowOf(Looper.getMainLooper()).idle();
        ChinaDicStudyFragment drill = (ChinaDicStudyFragment) hub.getChildFragmentManager().findFragmentById(R.id.fg_container);
        await(() -> drill.currentModel != null);
        return drill;
    }

    /**
     * Index i holds the key for digit i, so type maps a character to its button with c - '0'.
     */
    static final int[] KEYS = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};

    static void type(ChinaDicStudyFragment drill, String digits) {
        // Only the characters 0 to 9 are valid here; any other gives an index outside the array
        // and throws.
        for (char c : digits.toCharArray()) {
            drill.getView().findViewById(KEYS[c - '0']).performClick();
        }
    }

    @Test
    public void hubSeedsTheDrillAndItsButtonsOpenTheOtherPages() throws InterruptedException {
        MainActivity main = open(PagerEnum.CHINA_MORSE);
        ChinaTrainFragment hub = (ChinaTrainFragment) main.currentFragment;
        shadowOf(Looper.getMainLooper()).idle();
        ChinaDicStudyFragment drill = (ChinaDicStudyFragment) hub.getChildFragmentManager().findFragmentById(R.id.fg_container);
        await(() -> drill.currentModel != null);
        // CHINA_MODEL was empty, so it was copied from the China table
        assertTrue(db().getChinaDao().count() > 0);
        // Equal counts show every China row was copied exactly once into CHINA_MODEL.
        assertEquals(db().getChinaDao().count(), db().getChinaModelDao().count());
        assertEquals(drill.currentModel.getChina(), text(drill, R.id.tv_target_china));
        assertTrue(text(drill, R.id.tv_pinyin).length() > 0);

        // Each button starts a new MainActivity whose OPEN_TYPE extra selects the page;
        // getNextStartedActivity consumes them in order.
        hub.getView().findViewById(R.id.btn_setting).performClick();
        assertEquals(PagerEnum.CHINA_MORSE_SETTING.getType(), shadowOf(main).getNextStartedActivity().getIntExtra("OPEN_TYPE", -1));
        hub.getView().findViewById(R.id.iv_convert_morse).performClick();
        assertEquals(PagerEnum.MORSE_CONVERT_CHINA.getType(), shadowOf(main).getNextStartedActivity().getIntExtra("OPEN_TYPE", -1));
        ((RadioButton) hub.getView().findViewById(R.id.rb_word)).setChecked(true);
        // Checking rb_word swaps the child fragment; idle commits the swap before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hub.getChildFragmentManager().findFragmentById(R.id.fg_container) instanceof ChinaWordFragment);
    }

    @Test
    public void fourDigitsSubmitThemselvesAndCountTowardTheScore() throws InterruptedException {
        ChinaDicStudyFragment drill = openDrill();
        ChinaModel first = drill.currentModel;
        // The fourth digit submits by itself; the count reads right answers over judged questions
        // and the score is their ratio.
        type(drill, first.getNum());
        assertEquals("1/1", text(drill, R.id.tv_game_count));
        assertEquals("100%", text(drill, R.id.tv_game_score));
        // typed again while the answer shows, the question is not judged twice
        drill.getView().findViewById(R.id.key_clear).performClick();
        type(drill, first.getNum());
        assertEquals("1/1", text(drill, R.id.tv_game_count));
        // The judgement is also stored on the CHINA_MODEL row, so count and success_count are each
        // 1.
        ChinaModel stored = db().getChinaModelDao().queryBuilder().where(ChinaModelDao.Properties.Num.eq(first.getNum())).unique();
        assertEquals(1, stored.getCount());
        assertEquals(1, stored.getSuccess_count());

        // the next question follows 3 s after a right answer; a wrong one shows the right code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ChinaModel second = drill.currentModel;
        assertTrue(second != first);
        // Picks a four-digit code that differs from the question's num in every case.
        String wrong = "9999".equals(second.getNum()) ? "8888" : "9999";
        // Three digits do not submit, so the count is unchanged; the fourth makes it 1/2 and 50%,
        // and the right code appears in tv_target_china_num.
        type(drill, wrong.substring(0, 3));
        assertEquals("1/1", text(drill, R.id.tv_game_count));
        type(drill, wrong.substring(3));
        assertEquals("1/2", text(drill, R.id.tv_game_count));
        assertEquals("50%", text(drill, R.id.tv_game_score));
        assertEquals(second.getNum(), text(drill, R.id.tv_target_china_num));
    }

    @Test
    public void playQuotaRunsDownBlocksAtZeroAndARewardRefillsIt() throws InterruptedException {
        ChinaDicStudyFragment drill = openDrill();
        // The quota shows its default of 10 before any reward.
        assertEquals("10", text(drill, R.id.tv_vip_count));
        // a first reward adds to the shown default
        Activity main = drill.getActivity();
        drill.getView().findViewById(R.id.btn_open_reward_video).performClick();
        // receiveResult hands RESULT_OK for the reward intent back to the activity, and the page
        // adds 10, giving 20.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("20", text(drill, R.id.tv_vip_count));
        // Each speech play spends one unit, stored under CHINA_TTS_VIP_COUNT_TEXT and shown,
        // taking 20 to 19.
        drill.getView().findViewById(R.id.btn_tts).performClick();
        assertEquals(19, (int) PrefsUtils.get(HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(), 10));
        assertEquals("19", text(drill, R.id.tv_vip_count));

        // at 0 the play is refused and the reward is offered instead
        PrefsUtils.put(HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(), 0);
        // At 0 the play is refused, the stored count stays 0 and a dialog is shown.
        drill.getView().findViewById(R.id.btn_tts).performClick();
        assertEquals(0, (int) PrefsUtils.get(HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(), 10));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());

        drill.getView().findViewById(R.id.btn_open_reward_video).performClick();
        Intent reward = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RewardCustomActivity.class.getName(), reward.getComponent().getClassName());
        // A cancelled reward adds nothing; an OK result adds the same 10 as before, taking 0 to
        // 10.
        shadowOf(main).receiveResult(reward, Activity.RESULT_CANCELED, null);
        assertEquals(0, (int) PrefsUtils.get(HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(), 10));
        shadowOf(main).receiveResult(reward, Activity.RESULT_OK, new Intent());
        assertEquals(10, (int) PrefsUtils.get(HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(), 10));
        assertEquals("10", text(drill, R.id.tv_vip_count));
    }

    @Test
    public void anOnlyListRoundEndsWithTheScoreDialog() throws InterruptedException {
        // the drill seeds CHINA_MODEL; then one listed character makes a round of one
        ChinaDicStudyFragment seeded = openDrill();
        // With CHINA_MORSE_ONLY_ONE_MODEL set, the drill draws only rows whose state is 1, so
        // marking one row gives a round of exactly one question.
        PrefsUtils.put(HawkEnum.CHINA_MORSE_ONLY_ONE_MODEL.getDetail(), true);
        ChinaModel listed = db().getChinaModelDao().queryBuilder().limit(1).unique();
        listed.setState(1);
        db().getChinaModelDao().update(listed);
        seeded.loadChinaModels();
        // the reload is done (its subscription ends), not only the model shown before it
        await(() -> seeded.requestDisposable.isDisposed() && seeded.currentModel.getNum().equals(listed.getNum()));

        // Answering the only question ends the round, and the ScoreDialog is added under the tag
        // ChinaDicStudyDialog.
        type(seeded, listed.getNum());
        await(() -> seeded.getChildFragmentManager().findFragmentByTag("ChinaDicStudyDialog") != null);
        ScoreDialog dialog = (ScoreDialog) seeded.getChildFragmentManager().findFragmentByTag("ChinaDicStudyDialog");
        // One question, answered right: count 1, rate 1/1, score 100%.
        assertEquals("1个", text(dialog, R.id.tv_count));
        assertEquals("1/1", text(dialog, R.id.tv_count_rate));
        assertEquals("100%", text(dialog, R.id.tv_score_small));
    }

    static ChinaWordFragment openPhrases() throws InterruptedException {
        ChinaTrainFragment hub = (ChinaTrainFragment) open(PagerEnum.CHINA_MORSE).currentFragment;
        ((RadioButton) hub.getView().findViewById(R.id.rb_word)).setChecked(true);
        // idle commits the switch to the phrase fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ChinaWordFragment phrases = (ChinaWordFragment) hub.getChildFragmentManager().findFragmentById(R.id.fg_container);
        // The phrase list loads asynchronously; currentWord is set once it has.
        await(() -> phrases.currentWord != null);
        return phrases;
    }

    @Test
    public void phraseDrillSeedsFromTheSheetAndScoresTappedMorse() throws InterruptedException {
        ChinaWordFragment phrases = openPhrases();
        long rows = db().getWordModelDao().count();
        assertTrue(rows > 0);
        // The page keeps at most 50 words and takes the current one off its list, so the list
        // holds min(rows, 50) − 1; 200 rows would leave 49.
        assertEquals(Math.min(rows, 50) - 1, phrases.wordList.size());
        assertEquals(phrases.currentWord.getWord(), text(phrases, R.id.tv_word));

        // the code shows for a second a letter, then it is tapped from memory
        String abbr = phrases.currentWord.getAbbr();
        // Taps during the reveal are not recorded, so tv_input stays empty.
        phrases.getView().findViewById(R.id.btn_dot).performClick();
        assertEquals("", text(phrases, R.id.tv_input));
        // The reveal lasts a second per letter, so a three-letter abbreviation needs 3 s before
        // input counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(abbr.length()));
        for (char c : abbr.toCharArray()) {
            // Each letter's encoding with "/" removed is only dots and dashes, and each sign is
            // pressed on its own button.
            for (char sign : MorseCodec.getInstance().encode(String.valueOf(c)).replace("/", "").toCharArray()) {
                phrases.getView().findViewById(sign == '.' ? R.id.btn_dot : R.id.btn_dash).performClick();
            }
        }
        // 600 ms without input lets the page judge what was tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("1/1", text(phrases, R.id.tv_game_count));
        assertEquals("100%", text(phrases, R.id.tv_game_score));
        // After a right answer a different word is current, unless the list has run out.
        assertTrue(!abbr.equals(phrases.currentWord.getAbbr()) || phrases.wordList.isEmpty());

        // showing the answer uses the phrase quota, which a first reward adds to, and blocks at 0
        phrases.getView().findViewById(R.id.btn_open_reward_video).performClick();
        Activity main = phrases.getActivity();
        // The phrase quota works like the drill's: a first reward takes 10 to 20, showing the
        // answer spends one, and at 0 under CHINA_TTS_VIP_COUNT_WORD it is refused with a dialog.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("20", text(phrases, R.id.tv_vip_count));
        phrases.getView().findViewById(R.id.btn_answer).performClick();
        assertEquals("19", text(phrases, R.id.tv_vip_count));
        PrefsUtils.put(HawkEnum.CHINA_TTS_VIP_COUNT_WORD.getDetail(), 0);
        phrases.getView().findViewById(R.id.btn_answer).performClick();
        assertEquals(0, (int) PrefsUtils.get(HawkEnum.CHINA_TTS_VIP_COUNT_WORD.getDetail(), 10));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void converterLinksTextCodesAndMorseBothWays() {
        ChinaMorseConvertFragment convert = (ChinaMorseConvertFragment) open(PagerEnum.MORSE_CONVERT_CHINA).currentFragment;
        EditText text = convert.getView().findViewById(R.id.et_txt);
        // The three fields are linked: editing any one of them rewrites the other two.
        EditText codes = convert.getView().findViewById(R.id.tv_china_num);
        EditText morse = convert.getView().findViewById(R.id.tv_result);

        // Each character becomes a four-digit code; in the Morse, "/" ends each digit and "//"
        // ends each character.
        text.setText("中国");
        assertEquals("0022 0948", codes.getText().toString());
        assertEquals("-----/-----/..---/..---//-----/----./....-/---../", morse.getText().toString());

        // short-code mode sends the same codes in short numerals, and reads them back
        convert.getView().findViewById(R.id.sw_jm).performClick();
        // Short-code mode shortens each digit, 0 from "-----" to "-" and 2 from "..---" to "..-",
        // and drops the trailing separator; the switch is also saved under CHINA_MORSE_JM_TOGGLE.
        assertEquals("-/-/..-/..-//-/-./....-/-..", morse.getText().toString());
        assertTrue(PrefsUtils.get(HawkEnum.CHINA_MORSE_JM_TOGGLE.getDetail(), false));
        // Short Morse typed in is read back to the code and the character.
        morse.setText("-/-/..-/..-");
        assertEquals("中", text.getText().toString());
        assertEquals("0022", codes.getText().toString());

        // Editing the code fills the character and, with the toggle still on, the short Morse.
        codes.setText("0948");
        assertEquals("国", text.getText().toString());
        assertEquals("-/-./....-/-..", morse.getText().toString());
    }

    @Test
    public void trainingListAddsTypedCharactersScoresAndResets() throws InterruptedException {
        ChinaTrainingFragment list = (ChinaTrainingFragment) open(PagerEnum.CHINA_DIC_CONFIG).currentFragment;
        // The score text is filled once the page's load has ended, which is the point the checks
        // below rely on.
        await(() -> list.scoreView.getText().length() > 0);
        assertEquals(db().getChinaDao().count(), db().getChinaModelDao().count());
        // No rows are shown until characters are searched.
        assertEquals(0, list.adapter.getItemCount());

        list.getView().findViewById(R.id.iv_search).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_content)).setText("中国");
        // Submitting two characters adds one row each, in the order typed.
        input.findViewById(R.id.btn_submit).performClick();
        await(() -> list.adapter.getItemCount() == 2);
        assertEquals("中", list.adapter.getData().get(0).getChina());

        // a row joins the list with its button, and the list shows the scores of what is listed
        View row = list.getView().<RecyclerView>findViewById(R.id.recyclerView).getChildAt(0);
        // The row's button sets the character's state to 1, adding it to the list.
        row.findViewById(R.id.btn_sw).performClick();
        ChinaModel zhong = db().getChinaModelDao().queryBuilder().where(ChinaModelDao.Properties.China.eq("中")).unique();
        assertEquals(1, zhong.getState());
        // Three right out of four gives the 75 in the score text; iv_coll then shows only listed
        // rows, here one.
        zhong.setCount(4);
        zhong.setSuccess_count(3);
        db().getChinaModelDao().update(zhong);
        list.getView().findViewById(R.id.iv_coll).performClick();
        await(() -> list.adapter.getItemCount() == 1);
        assertEquals("综合成绩: 75 分", list.scoreView.getText().toString());

        // The confirmed reset sets counts back to 0 but keeps the state of 1.
        list.getView().findViewById(R.id.iv_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        await(() -> list.scoreView.getText().toString().equals("综合成绩: 0 分"));
        // detachAll empties the DAO's entity cache, so the query reads the row from the database
        // rather than the object held before the reset.
        db().getChinaModelDao().detachAll();
        zhong = db().getChinaModelDao().queryBuilder().where(ChinaModelDao.Properties.China.eq("中")).unique();
        assertEquals(0, zhong.getCount());
        assertEquals(1, zhong.getState());
    }

    @Test
    public void settingsImportADictionarySheetOverTheTableAndResetIt() throws Exception {
        // Column 0 holds the code and column 1 the character, one row per character.
        File sheet = new File(RuntimeEnvironment.getApplication().getCacheDir(), "my_dic.xls");
        try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(sheet)) {
            HSSFSheet rows = book.createSheet();
            rows.createRow(0).createCell(0).setCellValue("0022");
            rows.getRow(0).createCell(1).setCellValue("中");
            rows.createRow(1).createCell(0).setCellValue("0948");
            rows.getRow(1).createCell(1).setCellValue("国");
            book.write(out);
        }
        // Granting the permission lets the import read the picked file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = open(PagerEnum.CHINA_MORSE_SETTING);
        ChinaMorseSettingFragment settings = (ChinaMorseSettingFragment) main.currentFragment;
        assertEquals("文件名称: 未导入", settings.chinaDicFileNameView.getText().toString());

        settings.getView().findViewById(R.id.btn_import_china_dic).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The file's Uri comes back as the picked result; the import replaces the table with the
        // sheet's two rows and shows the file name.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        await(() -> settings.chinaDicFileNameView.getText().toString().equals("文件名称: my_dic.xls"));
        assertEquals(2, db().getChinaModelDao().count());

        // This switch writes the same CHINA_MORSE_JM_TOGGLE the converter uses.
        settings.getView().findViewById(R.id.sw_jm).performClick();
        assertTrue(PrefsUtils.get(HawkEnum.CHINA_MORSE_JM_TOGGLE.getDetail(), false));
        // The confirmed reset empties CHINA_MODEL, clears the file label and sets the toggle back
        // to false.
        settings.getView().findViewById(R.id.btn_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        await(() -> settings.chinaDicFileNameView.getText().toString().equals("文件名称: 未导入"));
        assertEquals(0, db().getChinaModelDao().count());
        assertFalse(PrefsUtils.get(HawkEnum.CHINA_MORSE_JM_TOGGLE.getDetail(), true));

        // speech is switched on only when an engine starts; without one a download is offered
        settings.getView().findViewById(R.id.item_tts_toggle).performClick();
        // The last TextToSpeech instance's onInit decides: ERROR leaves speech off and shows a
        // download offer; a second click creates a new instance, and SUCCESS turns speech on.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertFalse(AppSettings.isTtsEnabled());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settings.getView().findViewById(R.id.item_tts_toggle).performClick();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(AppSettings.isTtsEnabled());
    }
}
