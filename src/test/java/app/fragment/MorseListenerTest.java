/*
 * Tests the Morse listener page that MainActivity opens for MORSE_LISTENER and its floating
 * MorseListenerService, each built directly under Robolectric with no server. Microphone input
 * comes from a ShadowAudioRecord source, audio files are written by hand as WAV bytes (wav, pcm16,
 * toneThenSilence), and results are checked through the WaveFormInfo that the page, the service
 * and FileUtils.readWaveJson produce. The analysis count is kept in PrefsUtils under COUNT, read
 * with 3 as its default, and page and service read the same key. The static event bus is reset
 * before and the audio source cleared after each test, since both outlive a test.
 */
package app.fragment;

import static com.lorlanor.dove.AppHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import app.event.BusEvent;
import app.settings.AppSettings;
import app.util.FileUtils;
import app.util.PrefsUtils;

import com.google.gson.Gson;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.ad.widget.RewardCustomActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.service.MorseListenerService;
import com.lorlanor.wav.bean.WaveFormInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSeekBar;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The Morse listener: the page MainActivity opens for MORSE_LISTENER, and its floating service. */
@RunWith(RobolectricTestRunner.class)
public class MorseListenerTest {

    /**
     * The preference key of the analysis count; each read here passes 3 as the default, the value
     * a fresh page shows.
     */
    static final String COUNT = HawkEnum.MORSE_LISTENER_COUNT.getDetail();
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshBus() {
        // the bus is static: pages and services of earlier tests must not hear this test's events
        MorseGame.eventBus = null;
    }

    @After
    public void clearMicrophone() {
        // A source set by one test would otherwise feed the AudioRecord of the next.
        ShadowAudioRecord.clearSource();
    }

    /**
     * The permission is granted before the activity is built, so the page's first check already
     * sees it; OPEN_TYPE selects the page MainActivity shows.
     */
    MainActivity open(boolean micGranted) {
        if (micGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        Intent intent = new Intent().putExtra("OPEN_TYPE", PagerEnum.MORSE_LISTENER.getType());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Advances the main looper's clock by the given time, running every message due in it.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * One event at point (10, 10) with no meta state, its down time and event time both now.
     */
    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /**
     * Press and hold the page's record circle: after 180 ms the press starts a take. The host runs
     * animations to their end on an idle, so the circle's 15 s limit then ends the take as if held.
     */
    static void press(View recorder) throws InterruptedException {
        // The real sleep and the looper idle each cover 200 ms, past the 180 ms a press needs, and
        // the idle runs what became due in that time.
        touch(recorder, MotionEvent.ACTION_DOWN);
        Thread.sleep(200);
        idleFor(200);
    }

    static void release(View recorder) {
        touch(recorder, MotionEvent.ACTION_UP);
        // Runs what the release posted before the caller checks its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A RIFF/WAVE file: fmt chunk, then the given extra chunk, then data with the given size field. */
    static byte[] wav(int sampleRate, int bits, byte[] extra, int dataSizeField, byte[] pcm) throws IOException {
        // The fmt chunk is 24 bytes: id, size 16, format 1 (PCM), one channel, the rate, the byte
        // rate rate * bits / 8 (88200 for 44100 Hz at 16 bits), block align bits / 8, and bits.
        ByteBuffer fmt = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        fmt.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(sampleRate)
                .putInt(sampleRate * bits / 8).putShort((short) (bits / 8)).putShort((short) bits);
        ByteBuffer data = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        // The data size field is written as given, not from pcm, so a test can give 0 while the
        // samples follow.
        data.put("data".getBytes()).putInt(dataSizeField);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The RIFF size is left 0; with no extra chunk the header is 12 + 24 + 8 = 44 bytes before
        // the samples.
        out.write("RIFF\0\0\0\0WAVE".getBytes());
        out.write(fmt.array());
        out.write(extra);
        out.write(data.array());
        out.write(pcm);
        return out.toByteArray();
    }

    /** 0.1 s of a full square wave at +-8000, then 0.1 s of silence, at 44.1 kHz. */
    static short[] toneThenSilence() {
        // 8820 samples are 0.2 s at 44100 Hz; only the first 4410 are set, alternating so each
        // pair spans -8000 to 8000, and the rest stay 0.
        short[] samples = new short[8820];
        for (int i = 0; i < 4410; i++) {
            samples[i] = (short) (i % 2 == 0 ? 8000 : -8000);
        }
        return samples;
    }

    static byte[] pcm16(short[] samples) {
        // Two bytes a sample, little-endian as WAV needs: 8820 samples make 17640 bytes, the data
        // size used in the tests.
        ByteBuffer buffer = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (short s : samples) {
            buffer.putShort(s);
        }
        return buffer.array();
    }

    /**
     * 8820 samples at 441 a pixel give 20 pixels, stored as min then max, 40 values: the first
     * pixel spans -8000 to 8000, the last is silent. In both waveform tests samples per pixel is
     * the rate / 100.
     */
    static void assertToneThenSilence(WaveFormInfo info) {
        assertEquals(44100, info.getSample_rate());
        assertEquals(441, info.getSamples_per_pixel());
        assertEquals(16, info.getBits());
        assertEquals(20, info.getLength());
        assertEquals(-8000, (int) info.getData().get(0));
        assertEquals(8000, (int) info.getData().get(1));
        assertEquals(0, (int) info.getData().get(38));
        assertEquals(0, (int) info.getData().get(39));
    }

    @Test
    public void pageAsksForTheMicrophoneBeforeItRecords() {
        // Without the permission the page shows a dialog first; only its positive button asks for
        // RECORD_AUDIO.
        MainActivity main = open(false);
        assertTrue(main.currentFragment instanceof MorseListenerFragment);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void eachRecordingCostsACountAndAtZeroOnlyARewardLetsTheUserRecordAgain() throws InterruptedException {
        MainActivity main = open(true);
        MorseListenerFragment page = (MorseListenerFragment) main.currentFragment;
        View recorder = main.findViewById(R.id.recorder_view);
        // Nothing has been stored yet, so the shown count is the default 3.
        assertEquals("3", text(page.getView(), R.id.tv_vip_count));
        // a first reward adds to the shown default
        page.getView().findViewById(R.id.btn_play_reward_video).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // A reward adds 10: 3 + 10 = 13.
        assertEquals("13", text(page.getView(), R.id.tv_vip_count));

        // the take ends at the limit and is analysed: the host's MediaRecorder writes no file
        press(recorder);
        release(recorder);
        assertFalse(page.recording);
        assertEquals("请先录制摩斯码音频", ShadowToast.getTextOfLatestToast());
        assertEquals(12, (int) PrefsUtils.get(COUNT, 3));
        assertEquals("12", text(page.getView(), R.id.tv_vip_count));
        // a tap is not a take: it records nothing and costs nothing
        touch(recorder, MotionEvent.ACTION_DOWN);
        // Held 50 ms in both clocks, under the 180 ms a take needs.
        Thread.sleep(50);
        idleFor(50);
        release(recorder);
        assertEquals(12, (int) PrefsUtils.get(COUNT, 3));

        // at 0 a press does not record; the dialog offers the rewarded video instead
        PrefsUtils.put(COUNT, 0);
        press(recorder);
        release(recorder);
        assertEquals(0, (int) PrefsUtils.get(COUNT, 3));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        Intent reward = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RewardCustomActivity.class.getName(), reward.getComponent().getClassName());

        // A cancelled video adds nothing; only RESULT_OK adds 10, giving 0 + 10 = 10.
        shadowOf(main).receiveResult(reward, Activity.RESULT_CANCELED, null);
        assertEquals(0, (int) PrefsUtils.get(COUNT, 3));
        shadowOf(main).receiveResult(reward, Activity.RESULT_OK, new Intent());
        assertEquals(10, (int) PrefsUtils.get(COUNT, 3));
        assertEquals("10", text(page.getView(), R.id.tv_vip_count));
        press(recorder);
        // The press alone starts a take and costs one, 10 to 9, without a release.
        assertEquals("9", text(page.getView(), R.id.tv_vip_count));
    }

    @Test
    public void aRecordingIsAnalysedIntoItsWaveformAndPlayedBackWithSeek() throws Exception {
        MainActivity main = open(true);
        MorseListenerFragment page = (MorseListenerFragment) main.currentFragment;
        page.getView().findViewById(R.id.btn_analyze).performClick();
        // With no recording yet nothing is analysed, so analyzing is already false.
        assertFalse(page.analyzing);

        // The take is written where the page reads it: 0.2 s of 16-bit mono with the true data
        // size 17640.
        Files.write(new File(page.tempFilePath).toPath(), wav(44100, 16, new byte[0], 17640, pcm16(toneThenSilence())));
        // Robolectric's MediaPlayer needs media info for a source before it can be prepared; this
        // one lasts 200 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(page.tempFilePath), new ShadowMediaPlayer.MediaInfo(200, 0));
        page.getView().findViewById(R.id.btn_analyze).performClick();
        await(() -> page.playing);
        assertToneThenSilence(page.waveFormView.waveInfo);
        // Seek bar and waveform share one WaveFormInfo object, and the bar's maximum is the media
        // length in ms.
        assertTrue(page.waveformSeekBar.waveInfo == page.waveFormView.waveInfo);
        assertEquals(200, page.waveformSeekBar.getMax());

        // dragging pauses; letting go plays on from the thumb
        SeekBar.OnSeekBarChangeListener seek = ((ShadowSeekBar) Shadow.extract(page.waveformSeekBar)).getOnSeekBarChangeListener();
        // Starting to drag pauses the player; stopping seeks to the thumb, 150 ms, and plays on.
        seek.onStartTrackingTouch(page.waveformSeekBar);
        assertFalse(page.mediaPlayer.isPlaying());
        page.waveformSeekBar.setProgress(150);
        seek.onStopTrackingTouch(page.waveformSeekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.mediaPlayer.isPlaying());
        assertEquals(150, page.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void dotsAndDashesTypedOnTheKeyboardAreDecoded() {
        View root = open(true).currentFragment.getView();
        // Three dots, space, three dashes, space, three dots: SOS, with the space typed as "/"
        // between letters.
        int[] sos = {R.id.btn_point, R.id.btn_point, R.id.btn_point, R.id.btn_space,
                R.id.btn_line, R.id.btn_line, R.id.btn_line, R.id.btn_space,
                R.id.btn_point, R.id.btn_point, R.id.btn_point};
        for (int key : sos) {
            root.findViewById(key).performClick();
        }
        assertEquals(".../---/...", text(root, R.id.tv_morse));
        assertEquals("sos", text(root, R.id.tv_word));
        // Delete removes the last symbol, leaving ".." for the last letter, which decodes as "i".
        root.findViewById(R.id.btn_del).performClick();
        assertEquals("soi", text(root, R.id.tv_word));
        root.findViewById(R.id.btn_clear).performClick();
        assertEquals("", text(root, R.id.tv_morse));
        assertEquals("", text(root, R.id.tv_word));
    }

    @Test
    public void theFloatingButtonAsksForTheOverlayThenStartsTheService() {
        MainActivity main = open(true);
        // Without overlay permission the button opens the overlay settings for a result and starts
        // no service.
        ShadowSettings.setCanDrawOverlays(false);
        main.findViewById(R.id.iv_float_window).performClick();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals(null, shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // The result is CANCELED yet the service starts, so the page checks the permission again
        // instead of the result code.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // Looper time advances 1600 ms before the service is looked for, so a delayed start is
        // covered.
        idleFor(1600);
        assertEquals(MorseListenerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theServiceShowsItsOverlayAndNotificationAndStopsOnTheKillEvent() {
        // Created and started with flags 0 and start id 1; on start the service adds its float
        // view to the window manager and goes foreground.
        ServiceController<MorseListenerService> controller = Robolectric.buildService(MorseListenerService.class).create().startCommand(0, 1);
        MorseListenerService service = controller.get();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().contains(service.floatView));
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals("3", text(service.floatView, R.id.tv_vip_count));

        // Posting the kill event on the bus makes the service stop itself; destroy then removes
        // its float view.
        MorseGame.getEventBus().post(new BusEvent(OttoEnum.KILL_SERVICE_MORSE_LISTENER, ""));
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().contains(service.floatView));
    }

    @Test
    public void holdingTheOverlayButtonRecordsAWavWhoseWaveformIsShownAndPlayed() throws Exception {
        short[] take = toneThenSilence();
        AtomicInteger at = new AtomicInteger();
        // Hands out the take in chunks of the asked size; when it is used up it sleeps 1 ms and
        // returns 0, so the reading thread does not spin. The position is atomic because the
        // reader thread and the test thread both use it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                int n = Math.min(size, take.length - at.get());
                if (n <= 0) {
                    SystemClock.sleep(1);
                    return 0;
                }
                System.arraycopy(take, at.get(), buffer, offset, n);
                at.addAndGet(n);
                return n;
            }
        });
        MorseListenerService service = Robolectric.buildService(MorseListenerService.class).create().startCommand(0, 1).get();
        // Media info for the service's record path, so playing the finished take can be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(service.recordPath), new ShadowMediaPlayer.MediaInfo(200, 0));
        View button = service.floatView.findViewById(R.id.btn_analyze);

        // On the overlay button a press records at once, with no hold delay, and costs one count.
        touch(button, MotionEvent.ACTION_DOWN);
        assertTrue(service.recording);
        // Waits up to 3000 * 5 ms = 15 s for the reader to use up all 8820 samples.
        for (int i = 0; i < 3000 && at.get() < take.length; i++) {
            Thread.sleep(5);
        }
        touch(button, MotionEvent.ACTION_UP);
        assertFalse(service.recording);
        assertEquals("2", text(service.floatView, R.id.tv_vip_count));

        // the header was patched with the sizes once the take ended
        ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(new File(service.recordPath).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(44 + 17640, header.limit());
        assertEquals(36 + 17640, header.getInt(4));
        assertEquals(17640, header.getInt(40));

        // Playback starts only after the take is analysed, so the waveform is checked after it.
        await(() -> service.playing);
        assertToneThenSilence(service.waveView.waveInfo);
        assertEquals(200, service.seekBar.getMax());

        // with no count left the press is refused and nothing is recorded
        PrefsUtils.put(COUNT, 0);
        // With no count the press is refused: no recording, and the overlay shows its own message
        // in tv_toast.
        touch(button, MotionEvent.ACTION_DOWN);
        assertFalse(service.recording);
        assertEquals("请领取分析次数后重试", text(service.floatView, R.id.tv_toast));
    }

    @Test
    public void pageAndOverlayKeepTheSoundSwitchAndTheCountInStep() throws InterruptedException {
        MainActivity main = open(true);
        MorseListenerFragment page = (MorseListenerFragment) main.currentFragment;
        MorseListenerService service = Robolectric.buildService(MorseListenerService.class).create().startCommand(0, 1).get();
        View pageMusic = page.getView().findViewById(R.id.btn_music);
        View overlayMusic = service.floatView.findViewById(R.id.btn_music);
        // Both switches follow AppSettings, so the test records the starting value instead of
        // assuming one.
        boolean sound = AppSettings.isSoundEnabled();

        pageMusic.performClick();
        assertEquals(!sound, AppSettings.isSoundEnabled());
        // A click on the page flips the setting, and the overlay's button follows it, as the
        // page's follows the overlay's.
        assertEquals(!sound, overlayMusic.isSelected());
        overlayMusic.performClick();
        assertEquals(sound, pageMusic.isSelected());

        // a recording on the page updates the overlay's count, and one on the overlay the page's
        press(main.findViewById(R.id.recorder_view));
        release(main.findViewById(R.id.recorder_view));
        // The page take costs one from the shared count, 3 to 2, and the overlay shows it.
        assertEquals("2", text(service.floatView, R.id.tv_vip_count));
        View analyze = service.floatView.findViewById(R.id.btn_analyze);
        // A press and an immediate release on the overlay still cost one, 2 to 1, and the page
        // shows it.
        touch(analyze, MotionEvent.ACTION_DOWN);
        touch(analyze, MotionEvent.ACTION_UP);
        assertEquals("1", text(page.getView(), R.id.tv_vip_count));
    }

    @Test
    public void waveJsonReadsEightBitSamplesPastOtherChunksAndAnOpenDataSize() throws IOException {
        // 8-bit samples are unsigned (128 is silence); an odd-sized LIST chunk is padded to even
        byte[] list = {'L', 'I', 'S', 'T', 3, 0, 0, 0, 'a', 'b', 'c', 0};
        // 160 samples at 8000 Hz: the first 80 alternate 28 and 228, that is -100 and 100 around
        // 128, and the last 80 are 128, silence.
        byte[] pcm = new byte[160];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) (i >= 80 ? 128 : i % 2 == 0 ? 28 : 228);
        }
        File file = new File(app.getCacheDir(), "open.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // a take still being written has 0 as its data size: it runs to the end of the file
            out.write(wav(8000, 8, list, 0, pcm));
        }
        // The reader must skip the LIST chunk as 8 + 4 bytes, its size 3 rounded up to even, and
        // read data to the file's end.
        WaveFormInfo info = new Gson().fromJson(FileUtils.readWaveJson(app, file), WaveFormInfo.class);
        assertEquals(8000, info.getSample_rate());
        assertEquals(80, info.getSamples_per_pixel());
        assertEquals(8, info.getBits());
        // 80 samples a pixel make 2 pixels: (-100, 100) for the tone and (0, 0) for the silence.
        assertEquals(2, info.getLength());
        assertEquals("[-100, 100, 0, 0]", info.getData().toString());
    }
}
