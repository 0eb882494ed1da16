/*
 * Opens each learning page through the shared harness, which starts MainActivity on the page's
 * type, and drives the page by clicks. The main looper's clock is advanced by hand with idleFor,
 * so delays, countdowns and timed steps run only when a test moves time forward. Assertions read
 * the fields the fragments expose, such as the current code, level, count and score views. For the
 * converter they also read the clipboard and the torch state of a shadow camera.
 */
package app.fragment;

import static com.lorlanor.dove.AppHarness.open;
import static com.lorlanor.dove.AppHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ClipboardUtils;
import app.util.morse.MorseCodec;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import java.time.Duration;

/** The learning pages, each opened as the hub opens it: MainActivity with its OPEN_TYPE. */
@RunWith(RobolectricTestRunner.class)
public class LearnPagesTest {

    /**
     * Runs every main-looper task that falls due within the given span of virtual time. The page
     * timers tested below fire only through this call.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void morseStudyDrillsTheChosenSetInOrder() {
        // The drill begins on a, whose code .- shows at once. After the 3 s lead-in, a dot
        // (aClick) then a dash (bClick) spell .-, and 600 ms later the drill has moved on to b.
        // Checking rb_1 switches to another set, which starts on 0, whose code is -----.
        MainActivity main = open(PagerEnum.MORSE_STUDY);
        MorseStudyFragment page = (MorseStudyFragment) main.currentFragment;
        assertEquals(".-", page.codeView.getMorse());

        idleFor(3100);
        main.findViewById(R.id.aClick).performClick();
        main.findViewById(R.id.bClick).performClick();
        idleFor(600);
        assertEquals("-...", page.codeView.getMorse());

        ((RadioButton) main.findViewById(R.id.rb_1)).setChecked(true);
        assertEquals("-----", page.codeView.getMorse());
    }

    @Test
    public void morseStudyTakesTapsOnlyWhileCountingAndRestartsAfterAWrongOne() {
        MainActivity main = open(PagerEnum.MORSE_STUDY);
        MorseStudyFragment page = (MorseStudyFragment) main.currentFragment;
        // A tap during the lead-in is ignored and leaves the index at 0. Once the countdown runs,
        // a dash where a dot is due ends it. After 600 ms the drill is on a again rather than
        // advancing.
        main.findViewById(R.id.aClick).performClick();
        assertEquals(0, page.codeView.currentIndex);

        idleFor(3100);
        assertTrue(page.countingDown);
        // "a" starts with a dot
        main.findViewById(R.id.bClick).performClick();
        idleFor(600);
        assertFalse(page.countingDown);
        assertEquals(0, page.codeView.currentIndex);
        assertEquals(".-", page.codeView.getMorse());
    }

    /**
     * Maps a dot and a dash to their buttons and any other character, such as the slash, to the
     * space key. The buttons are looked up inside the keyboard view, so only its keys are clicked.
     */
    private static void type(MainActivity main, String morse) {
        for (char c : morse.toCharArray()) {
            int id = c == '.' ? R.id.btn_point : c == '-' ? R.id.btn_line : R.id.btn_space;
            main.findViewById(R.id.morse_key_board).findViewById(id).performClick();
        }
    }

    @Test
    public void wordStudySeedsItsWordsAndMovesTheLevelUpAndDownToZero() throws InterruptedException {
        // The word list is seeded on first open, with sos first among three queued words, and a
        // second later the adapter lists it. Typing sos correctly raises the level to 1 and moves
        // on to c. A wrong entry drops the level to 0, and a second wrong one keeps it at 0 rather
        // than going below. With one right out of three asked, the count reads 1/3 and the score
        // 33%.
        MainActivity main = open(PagerEnum.WORD_STUDY);
        MorseWordFragment page = (MorseWordFragment) main.currentFragment;
        await(() -> page.currentWord != null);
        assertEquals("sos", page.currentWord.getWord());
        assertEquals(3, page.wordQueue.size());
        idleFor(1000);
        assertTrue(page.adapter.getData().contains("sos"));

        // the page ends the last letter with its separator
        type(main, ".../---/...");
        assertEquals("1", page.levelText.getText().toString());
        assertEquals("c", page.currentWord.getWord());
        type(main, "....");
        assertEquals("0", page.levelText.getText().toString());
        type(main, ".....");
        assertEquals("0", page.levelText.getText().toString());
        assertEquals("73", page.currentWord.getWord());
        assertEquals("1/3", page.countText.getText().toString());
        assertEquals("33%", page.scoreText.getText().toString());
    }

    @Test
    public void converterTurnsTextIntoMorseAndBackAndCopiesIt() {
        // Each field converts into the other as it changes. Text gets a slash after every letter,
        // including the last, while Morse without a trailing slash still decodes to both letters.
        // Copy takes the Morse field.
        MainActivity main = open(PagerEnum.MORSE_CONVERT);
        EditText text = main.findViewById(R.id.et_china);
        EditText morse = main.findViewById(R.id.tv_morse);
        text.setText("sos");
        assertEquals(".../---/.../", morse.getText().toString());
        morse.setText(".-/-...");
        assertEquals("ab", text.getText().toString());

        main.findViewById(R.id.btn_copy).performClick();
        assertEquals(".-/-...", ClipboardUtils.getText());

        // the torch of the back camera flashes the code, and is off at its end
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A back-facing camera with a flash is registered under id 0, so the page has a torch to
        // use.
        ShadowCameraCharacteristics shadowCamera = Shadow.extract(camera);
        shadowCamera.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowCamera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        ShadowCameraManager cameras = shadowOf(main.getSystemService(CameraManager.class));
        cameras.addCamera("0", camera);
        // After 50 ms the first symbol has lit the torch, and by 2 s the whole code has played and
        // the torch is left off.
        main.findViewById(R.id.btn_flash).performClick();
        idleFor(50);
        assertTrue(cameras.getTorchMode("0"));
        idleFor(2000);
        assertFalse(cameras.getTorchMode("0"));
    }

    @Test
    public void converterInChinaModeReadsFourDigitGroups() {
        MainActivity main = open(PagerEnum.MORSE_CONVERT);
        // In China mode each character shows as a four-digit group, with groups joined by commas.
        // Decoding the eight digits gives back both characters and the same groups. Three digits
        // make no whole group, so they stay digits and the group view is empty.
        main.findViewById(R.id.item_china_model).performClick();
        EditText text = main.findViewById(R.id.et_china);
        EditText morse = main.findViewById(R.id.tv_morse);
        TextView numbers = main.findViewById(R.id.tv_china_num);

        text.setText("中国");
        assertEquals("0022,0948", numbers.getText().toString());
        morse.setText(MorseCodec.getInstance().encode("00220948"));
        assertEquals("中国", text.getText().toString());
        assertEquals("0022,0948", numbers.getText().toString());
        // digits that are no whole group stay digits
        morse.setText(MorseCodec.getInstance().encode("002"));
        assertEquals("002", text.getText().toString());
        assertEquals("", numbers.getText().toString());
    }

    /**
     * Options carry their Game in the view tag. The helper clicks the first laid-out option whose
     * value matches the current question (right) or differs from it (wrong), and fails the test
     * when no such option is on screen.
     */
    private static void answer(GameStudyFragment page, boolean right) {
        RecyclerView list = page.findView(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView option = list.getChildAt(i).findViewById(R.id.tv_morse);
            if (((Game) option.getTag()).getValue().equals(page.morse.getValue()) == right) {
                option.performClick();
                return;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void quizLevelGoesUpOnARightAnswerAndNotBelowZero() {
        MainActivity main = open(PagerEnum.GAME_STUDY);
        GameStudyFragment page = (GameStudyFragment) main.currentFragment;
        // After 1.5 s the four options are laid out. A wrong answer keeps the level at 0. The next
        // question comes after the 3.1 s pause plus 1.5 s of layout, and a right answer takes the
        // level to 1: one right out of two asked, shown as 1/2 and 50%.
        idleFor(1500);
        assertEquals(4, page.gameAdapter.getData().size());

        answer(page, false);
        assertEquals("0", page.levelView.getText().toString());
        idleFor(3100 + 1500);
        answer(page, true);
        assertEquals("1", page.levelView.getText().toString());
        assertEquals("1/2", page.countView.getText().toString());
        assertEquals("50%", page.scoreView.getText().toString());
    }

    @Test
    public void aboutPageClosesWithItsBackButton() {
        MainActivity main = open(PagerEnum.ABOUT_US);
        assertTrue(main.currentFragment instanceof AboutMorseFragment);
        // The about page is reached through the same OPEN_TYPE route, and its back icon ends the
        // host activity.
        main.findViewById(R.id.iv_back).performClick();
        assertTrue(main.isFinishing());
    }
}
