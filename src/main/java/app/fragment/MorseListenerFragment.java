package app.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import widget.dialog.AlertDialogBuilder;
import app.base.BaseFragment;
import app.event.BusEvent;
import app.settings.AppSettings;
import app.util.AppGlobals;
import app.util.DisplayUtils;
import app.util.GroupOpenChecker;
import com.app.core.util.OverlayPermissionHelper;
import app.util.PrefsUtils;
import app.util.SimpleClickListener;
import app.util.SystemUtils;
import app.util.TextSplitter;
import app.morse.core.util.helper.AdChecker;
import app.util.morse.MorseCodec;
import app.util.FileUtils;

import com.squareup.otto.Subscribe;

import com.google.gson.Gson;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.ad.widget.RewardCustomActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.service.MorseListenerService;
import com.lorlanor.dove.views.MorseKeyboard;
import com.lorlanor.dove.views.RecorderMorseView;
import com.lorlanor.wav.WaveFormView;
import com.lorlanor.wav.WaveformSeekBar;
import com.lorlanor.wav.bean.WaveFormInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lifecycle from BaseFragment drives setup: onCreate registers on the event bus, initViews wires
 * views and launchers, and onDestroy unregisters and frees the player and pending callbacks.
 */
public class MorseListenerFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String param1;
    public String param2;
    /**
     * Passed to both hasPermissions and askPermissions, so the check and the request cover the
     * same permission.
     */
    public String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * True only between a successful recorder.start() and the next stop or reset; recordTimer
     * stops rescheduling itself once this is false.
     */
    public boolean recording = false;
    public MediaRecorder recorder;
    public Handler timerHandler;
    public Runnable recordTimer;
    /**
     * Incremented once per second by recordTimer; stopRecording shows it in the status text before
     * its finally block zeroes it.
     */
    public int recordSeconds = 0;
    public TextView statusText;
    public EditText morseInput;
    public TextView wordText;
    public MediaPlayer mediaPlayer;
    /**
     * playing follows the player (and picks the analyze button icon); analyzing is set while a
     * clip is loading or playing and makes startAnalyze return early on a second call.
     */
    public boolean playing = false;
    public boolean analyzing = false;

    public TextView musicButton;
    public TextView analyzeButton;
    /**
     * Stays null until initRecorder runs, and startRecording refuses to record while it is null.
     */
    public String tempFilePath;
    public AudioManager audioManager;
    public WaveformSeekBar waveformSeekBar;
    public WaveFormView waveFormView;
    /**
     * Bound to the main looper so progressRunnable can touch views and the player from the same
     * thread that created them.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable progressRunnable;
    /**
     * Playback length in milliseconds from the player; it is the seek bar maximum and the upper
     * clamp for drag positions.
     */
    public int duration = 0;
    /**
     * True while the user holds the seek bar, so the progress loop does not move the bar under the
     * finger.
     */
    public boolean seeking = false;
    public ActivityResultLauncher<Intent> permissionLauncher;
    public ActivityResultLauncher<Intent> rewardLauncher;
    public TextView vipCountText;
    public ViewFlipper tipFlipper;

    public MorseListenerFragment() {
    }

    public static MorseListenerFragment newInstance(String param1, String param2) {
        MorseListenerFragment fragment = new MorseListenerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_morse_listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
        MorseGame.getEventBus().register(this);
        // Created in onCreate on the main thread, so recordTimer ticks on the main looper like the
        // UI it updates.
        timerHandler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MorseGame.getEventBus().unregister(this);
        // The player is released before handler callbacks are removed, and any tick that already
        // ran sees a null player and does not reschedule.
        releasePlayer();
        if (timerHandler != null) {
            timerHandler.removeCallbacks(recordTimer);
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacks(progressRunnable);
        }
        if (waveFormView != null) {
            waveFormView.hideProgress();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the recorder so the microphone is freed, and stops playback
        // through resetAnalyzeState; a stopped player is later handled by the
        // IllegalStateException path in playOrResumeAnalyze.
        if (recording) {
            stopRecording();
        }
        if (playing) {
            resetAnalyzeState();
        }
    }

    @Override
    public void initViews() {
        // bindViews must run before bindClickListeners and the seek bar listener, which use
        // statusText, musicButton and analyzeButton; checkPermissionAndInit runs last so
        // initRecorder finds the views already bound.
        initTitleBar();
        setTopBarTitle("听声识别");
        registerOverlayPermissionLauncher();
        initTipFlipper();
        initRewardViews();
        bindViews();
        initWaveViews();
        setupRecorderView();
        bindClickListeners();
        bindMorseKeyboard();
        checkPermissionAndInit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isFlipping check keeps a second onStart from restarting a flipper that is already
        // running.
        if (tipFlipper != null && !tipFlipper.isFlipping()) {
            tipFlipper.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tipFlipper != null) {
            tipFlipper.stopFlipping();
        }
    }

    @Override
    public void initTexts() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    public final void bindViews() {
        statusText = findView(R.id.tvStatus);
        morseInput = findView(R.id.tv_morse);
        wordText = findView(R.id.tv_word);
        musicButton = findView(R.id.btn_music);
        analyzeButton = findView(R.id.btn_analyze);
    }

    public final void bindClickListeners() {
        findView(R.id.iv_qq).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // openGroup reports failure with false, and only then is the configured failure
                // text shown.
                boolean isChecked = GroupOpenChecker.openGroup();
                if (!isChecked) {
                    showToast(AppGlobals.getConfig().getUserAssetsFragment_group_open_fail());
                }
            }
        });
        findView(R.id.iv_mini_soft).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                GroupOpenChecker.open(context);
            }
        });
        findView(R.id.iv_guide_64).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                HtmlActivity.start(context, "http://help.example/mg/morse_listener_help.html");
            }
        });
        findView(R.id.iv_float_window).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                startMorseService();

            }
        });
        // The button's selected state mirrors the stored sound setting; each toggle posts an event
        // so the service can update its own sound state, and the player volume is set from this
        // setting in preparePlayer.
        musicButton.setSelected(AppSettings.isSoundEnabled());
        musicButton.setOnClickListener(view -> {
            AppSettings.toggleSound();
            musicButton.setSelected(AppSettings.isSoundEnabled());
            MorseGame.getEventBus().post(new BusEvent(OttoEnum.UPDATE_SERVICE_MORSE_LISTENER_MUSIC_STATE, ""));
            showToast(AppSettings.isSoundEnabled() ? "声音已开启" : "声音已关闭");
        });
        // One button toggles between resuming or starting analysis and pausing it, chosen by the
        // playing flag.
        analyzeButton.setOnClickListener(view -> {
            if (!playing) {
                playOrResumeAnalyze();
            } else {
                pauseAnalyze();
            }
        });
    }

    /**
     * Dot, dash and the word separator "/" are inserted at the cursor; any key change re-decodes
     * the whole field instead of tracking edits.
     */
    public final void bindMorseKeyboard() {
        MorseKeyboard morseKeyboard = findView(R.id.morse_key_board);
        morseKeyboard.setOnKeyClickListener(new MorseKeyboard.MorseKeyListener() {
            @Override
            public void onPoint() {
                insertMorseSymbol(".");
            }

            @Override
            public void onSpace() {
                insertMorseSymbol("/");
            }


            @Override
            public void onDelete() {
                deleteLastSymbol();
            }

            @Override
            public void onClear() {
                clearInputs();
            }

            @Override
            public void onKeyChanged() {
                decodeMorseText();
            }

            @Override
            public void onLine() {
                insertMorseSymbol("-");
            }
        });
    }

    public final void initWaveViews() {
        waveFormView = findView(R.id.wave_form_view);
        waveformSeekBar = findView(R.id.waveformSeekBar);
        waveformSeekBar.setWaveformColor(Color.LTGRAY); // 波形颜色
        waveformSeekBar.setProgressColor(context.getColor(R.color.blue)); // 进度颜色
        waveformSeekBar.setStrokeWidth(1f); // 波形线宽度
        setupSeekBarListener();
    }

    public final void setupSeekBarListener() {
        waveformSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only user drags move the waveform view, because the progress loop updates it
                // itself during playback. The bar works in milliseconds and the view in seconds:
                // progress 1500 with duration 4000 gives min(1.5, 4.0) = 1.5, clamped to at least
                // 0.
                if (b) {
                    if (waveFormView != null && duration > 0) {
                        double time = Math.max(0, Math.min((double) progress / 1000, (double) duration / 1000));
                        waveFormView.setProgress(time);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses for the length of the drag and the loop is stopped, so position
                // and bar do not fight while the finger moves.
                seeking = true;
                // 停止当前播放
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    playing = false;
                    mediaPlayer.pause();
                }
                stopProgressUpdates();
                statusText.setText("停止中，松手播放");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the player seeks to the chosen millisecond and restarts if paused; a
                // player in a state where seeking is not allowed, such as after stop(), throws
                // IllegalStateException, which is only logged.
                seeking = false;
                int progress = seekBar.getProgress();
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.seekTo(progress);
                        if (!mediaPlayer.isPlaying()) {
                            playing = true;
                            mediaPlayer.start();
                            statusText.setText("播放中...");
                            startProgressUpdates();
                        }
                    } catch (IllegalStateException e) {
                        Log.e("MorseListenerFragment", "跳转播放位置失败", e);
                    }
                }
            }
        });
    }

    public final void startProgressUpdates() {
        // Removing the old Runnable first keeps a single update loop even when playback is resumed
        // several times.
        if (progressRunnable != null) {
            mainHandler.removeCallbacks(progressRunnable);
        }
        // 更新播放按钮图标
        updateAnalyzeButton();

        // Ticks every 100 ms while the player is playing, copying its position in milliseconds to
        // the seek bar and in seconds to the waveform; once playback pauses, stops or completes it
        // does not repost, so the loop ends by itself.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null && mediaPlayer.isPlaying() && !seeking) {
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    waveformSeekBar.setProgress(currentPosition);
                    waveFormView.setProgress(currentPosition / (double) 1000);
                }
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mainHandler.postDelayed(this, 100);
                }
            }
        };
        mainHandler.post(progressRunnable);
    }

    /**
     * Removes the loop and refreshes the button so its icon matches the current playing flag.
     */
    public final void stopProgressUpdates() {
        if (mainHandler != null && progressRunnable != null) {
            mainHandler.removeCallbacks(progressRunnable);
        }
        // 更新播放按钮图标
        updateAnalyzeButton();
    }

    public final void setupRecorderView() {
        RecorderMorseView record = findView(R.id.recorder_view);
        // A limit of 15 is passed to the view, which decides when to report the end.
        record.setMaxTime(15);
        record.setOnRecorderListener(new RecorderMorseView.RecorderStateListener() {
            @Override
            public void onRecordFinish() {
                // The count is spent before stopping, and stopRecording must come before
                // startAnalyze because the output file is only complete once the recorder has
                // stopped.
                consumeRecognitionCount();
                stopRecording();
                startAnalyze();
            }

            @Override
            public void onRecordStart() {
                // Both start and limit checks run through toggleRecordingIfAllowed, so a start
                // with no count left shows the reward dialog instead of recording.
                toggleRecordingIfAllowed();
            }

            @Override
            public void onRecordCancel(int duration) {
                // A press shorter than the view's minimum only shows a toast; nothing was recorded
                // and no count is spent.
                showToast("按下时间太短");
            }
        });
    }

    /**
     * Setting the field to null is what makes playOrResumeAnalyze load the clip afresh instead of
     * resuming.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Needs the microphone permission to have been checked first; it sets up the three fields that
     * startRecording tests before recording.
     */
    public final void initRecorder() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // External cache is preferred; getExternalCacheDir returns null when shared storage is
        // unavailable, so the internal cache is the fallback.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // One fixed file name means each new recording replaces the last and startAnalyze always
        // reads the most recent clip.
        tempFilePath = new File(cacheDir, "morse_temp_recording.wav").getAbsolutePath();

        // Reschedules itself every second only while recording is true, so clearing the flag is
        // enough to end the chain.
        recordTimer = new Runnable() {
            @Override
            public void run() {
                if (recording) {
                    recordSeconds++;
                    updateRecordingTime();
                    timerHandler.postDelayed(this, 1000);
                }
            }
        };
    }

    /**
     * Runs after the delay in recheckPermission; it hides the loading it started and either starts
     * the service or tells the user overlay permission is still missing.
     */
    private void startServiceIfOverlayGranted() {
        hideLoading();
        boolean isEnabled = SystemUtils.hasOverlayPermission(getHostActivity());
        if (isEnabled) {
            startMorseService();
        } else {
            new AlertDialogBuilder(getHostActivity()).builder()
                    .setTitle(AppGlobals.getConfig().getChatEncryptFragment_dialog_permission_title())
                    .setMsg(AppGlobals.getConfig().getChatEncryptFragment_dialog_permission_apply_msg_fail())
                    .setPositiveButton(AppGlobals.getConfig().getChatEncryptFragment_dialog_permission_sure(), null)
                    .show();
        }
    }

    @SuppressLint("MissingPermission")
    public final void startRecording() {
        try {
            // 安全检查：确保所有必要组件已初始化
            if (audioManager == null || tempFilePath == null || recordTimer == null) {
                checkPermissionAndInit();
                return;
            }
            // Old playback, waveform, decoded text and file are cleared first so the views never
            // mix the previous clip with the new one.
            resetAnalyzeState();
            clearWaveformSeekBar();
            clearWaveView();
            morseInput.setText(null);
            wordText.setText(null);
            File outputFile = new File(tempFilePath);
            if (outputFile.exists()) {
                outputFile.delete();
            }

            // MediaRecorder needs its source set before the output format, and the format before
            // the encoder and prepare(); the clip is AMR narrow-band, 8 kHz, mono.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioChannels(1);
            recorder.setAudioEncodingBitRate(128000);
            recorder.setOutputFile(tempFilePath);
            recorder.prepare();
            recorder.start();

            // Flags and the counter are set only after start() succeeded; the first tick comes one
            // second later, after the status already shows 00:00.
            recording = true;
            recordSeconds = 0;
            updateRecordingTime();

            timerHandler.postDelayed(recordTimer, 1000);
        } catch (Exception e) {
            Log.e("MorseListenerFragment", "录音启动失败", e);

            // On any failure while setting up, the recording flags and timer are cleared so the UI
            // does not stay in a recording state.
            resetRecordingState();
        }
    }

    public final void stopRecording() {
        try {
            if (recorder != null) {
                // MediaRecorder.stop() throws a RuntimeException when no valid audio was captured,
                // such as on a very short press; the catch logs it and the finally block still
                // clears the state.
                recorder.stop();
                recorder.release();
                recorder = null;
            }
            recording = false;
            timerHandler.removeCallbacks(recordTimer);
            statusText.setText("录音完成，时长: " + recordSeconds + "秒");
        } catch (Exception e) {
            Log.e("MorseListenerFragment", "停止录音失败", e);
        } finally {
            // Runs on every exit, so recording is false and the timer is removed even when stop()
            // threw.
            resetRecordingState();
        }
    }

    public final void resetRecordingState() {
        recording = false;
        recordSeconds = 0;
        // Shared by stopRecording and the failure path of startRecording, so both end the
        // one-second tick chain.
        timerHandler.removeCallbacks(recordTimer);
    }

    public final void toggleRecording() {
        // Chosen only by the recording flag: one press starts, the next stops.
        if (!recording) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    public final void startAnalyze() {
        try {
            // Prevents a second load while one is in progress; resetAnalyzeState then clears the
            // flag, so it is set again straight after.
            if (analyzing) {
                return;
            }
            resetAnalyzeState();

            analyzing = true;
            // 加载录音文件
            File wavFile = new File(tempFilePath);
            // The file is missing until the first successful recording, so the flag is cleared and
            // nothing is loaded.
            if (!wavFile.exists()) {
                Toast.makeText(context, "请先录制摩斯码音频", Toast.LENGTH_SHORT).show();
                analyzing = false;
                return;
            }
            // The previous player is freed before a new one is made in preparePlayer, so only one
            // player exists.
            releasePlayer();
            // The JSON is read and parsed by Gson on a new thread; results come back on the main
            // thread, where the waveform is shown and the player prepared. An exception thrown in
            // the success consumer, including from preparePlayer, reaches the error consumer,
            // which clears analyzing.
            Observable.just(wavFile).subscribeOn(Schedulers.newThread()).map(new Function<File, Pair<WaveFormInfo, File>>() {
                @Override
                public Pair<WaveFormInfo, File> apply(File wavFile) throws Throwable {
                    String json = FileUtils.readWaveJson(context, wavFile);
                    Gson gson = new Gson();
                    WaveFormInfo info = gson.fromJson(json, WaveFormInfo.class);
                    return new Pair<>(info, wavFile);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Pair<WaveFormInfo, File>>() {
                @Override
                public void accept(Pair<WaveFormInfo, File> waveFormInfoFilePair) throws Throwable {
                    WaveFormInfo waveFormInfo = waveFormInfoFilePair.first;
                    showWaveform(waveFormInfo);
                    preparePlayer();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    Log.e("MorseListenerFragment", "分析失败", throwable);
                    analyzing = false;
                }
            });
        } catch (Exception e) {
            Log.e("MorseListenerFragment", "分析失败", e);
            analyzing = false;
        }
    }

    /**
     * The same WaveFormInfo feeds both the large waveform and the seek bar, so their shapes match.
     */
    public final void showWaveform(WaveFormInfo info) {
        waveFormView.setWave(info);
        // Posted so the scale and progress reset run on a later main-loop turn, after the view has
        // taken the new wave.
        waveFormView.post(() -> resetWaveScale());
        // 设置波形到音频波形图
        waveformSeekBar.setWaveFormInfo(info);
    }

    private void resetWaveScale() {
        // Starts the newly loaded clip at scale 0.7 and the start of the waveform.
        waveFormView.setScale(0.7f);
        waveFormView.setProgress(0);
    }

    /**
     * prepareAsync returns at once and its callbacks come through the main looper, so the
     * listeners set right after it are already in place when preparation ends; playback then
     * starts in startPlayback.
     */
    public final void preparePlayer() throws Exception {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn()) {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        mediaPlayer.setDataSource(tempFilePath);
        // With sound off the player still runs at volume 0, so the progress loop and waveform
        // still advance; with sound on the volume is derived from the current music stream level.
        if (AppSettings.isSoundEnabled()) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mediaPlayer.setVolume(volume, volume);
        } else {
            mediaPlayer.setVolume(0, 0);
        }
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(player -> {
            startPlayback();
        });
        mediaPlayer.setOnCompletionListener(player -> {
            onPlaybackCompleted();
        });
    }

    /**
     * Called from onPrepared, the first point where getDuration is valid; the seek bar maximum is
     * that duration in milliseconds, matching the positions the progress loop writes.
     */
    public final void startPlayback() {
        duration = mediaPlayer.getDuration();
        // 初始化进度条
        waveformSeekBar.setMaxProgress(duration);
        mediaPlayer.start();
        playing = true;
        statusText.setText("分析中");
        startProgressUpdates();
    }

    public final void onPlaybackCompleted() {
        // 播放完成后的收尾工作
        int currentPosition = mediaPlayer.getDuration();
        waveformSeekBar.setProgress(currentPosition);
        // 确保进度条显示完整波形
        waveFormView.setProgress(currentPosition / 1000d);
        // The player is not released, so a later press calls start() on the completed player,
        // which plays from the beginning.
        resetAnalyzeState();
        Toast.makeText(context, "分析结束", Toast.LENGTH_SHORT).show();
    }

    public final void playOrResumeAnalyze() {
        // No player means nothing is loaded yet: a clip on disk is loaded by startAnalyze,
        // otherwise the user is asked to record first.
        if (mediaPlayer == null) {
            if (!new File(tempFilePath).exists()) {
                showToast("请先录制音频");
                return;
            }
            startAnalyze();
            return;
        }
        try {
            // A paused player resumes from its position; a player that refuses to start throws
            // IllegalStateException, and the catch falls back to a full reload through
            // startAnalyze.
            if (!mediaPlayer.isPlaying()) {
                playing = true;
                analyzing = true;
                mediaPlayer.start();
                statusText.setText("分析中...");
                startProgressUpdates();
            }
        } catch (IllegalStateException e) {
            Log.e("MorseListenerService", "MediaPlayer状态异常，重新初始化", e);
            resetAnalyzeState();
            startAnalyze();
        }
    }

    /**
     * pause() keeps the player and its position, unlike resetAnalyzeState, which uses stop(); this
     * lets the next press resume.
     */
    public final void pauseAnalyze() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(progressRunnable);
        }
        playing = false;
        analyzing = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        updateAnalyzeButton();
        statusText.setText("按下录制，松手分析");
    }

    public final void registerOverlayPermissionLauncher() {
        // The result is not inspected; permission is read again later in recheckPermission.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onPermissionResult(result);
        });
    }

    private void onPermissionResult(ActivityResult result) {
        recheckPermission();
    }

    public final void startMorseService() {
        // Microphone permission is checked before overlay permission; without it only the
        // permission dialog is shown.
        boolean hasMicPermission = hasPermissions(audioPermissions);
        if (!hasMicPermission) {
            showPermissionDialog();
        } else {
            boolean isEnabled = SystemUtils.hasOverlayPermission(getHostActivity());
            if (isEnabled) {
                Intent intent = new Intent(AppGlobals.getContext(), MorseListenerService.class);
                // From Android O the service is started with startForegroundService; older
                // versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppGlobals.getContext().startForegroundService(intent);
                } else {
                    AppGlobals.getContext().startService(intent);
                }
            } else {
                // Without overlay permission the system settings screen is opened, and its return
                // leads through onPermissionResult and recheckPermission to another check.
                Intent intent = OverlayPermissionHelper.createSettingsIntent(getHostActivity());
                permissionLauncher.launch(intent);
            }
        }

    }

    /**
     * Shows loading and re-reads the overlay permission 1.5 s later. startServiceIfOverlayGranted hides
     * the loading again.
     */
    public final void recheckPermission() {
        showLoading();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startServiceIfOverlayGranted();
            }
        }, 1500);
    }

    /**
     * Receives only the UPDATE_MORSE_LISTENER_* types, while this fragment itself posts
     * UPDATE_SERVICE_* types, so its own posts do not come back here; other types are ignored.
     */
    @Subscribe
    public void showOttoBus(BusEvent event) {
        OttoEnum otto = event.getType();
        if (otto == null) return;
        if (otto == OttoEnum.UPDATE_MORSE_LISTENER_MUSIC_STATE) {
            musicButton.setSelected(AppSettings.isSoundEnabled());
            return;
        }
        if (otto == OttoEnum.UPDATE_MORSE_LISTENER_COUNT) {
            updateVipCount();
            return;
        }

    }

    /**
     * Either shows the explanation dialog, whose confirm button requests the permission, or
     * prepares the recorder right away.
     */
    public final void checkPermissionAndInit() {
        boolean isEnable = hasPermissions(audioPermissions);
        if (!isEnable) {
            showPermissionDialog();
        } else {
            initRecorder();
        }
    }

    /**
     * One centred single-line TextView is added per tip; flipping is started in onStart and
     * stopped in onStop.
     */
    public final void initTipFlipper() {
        tipFlipper = findView(R.id.tv_help_tip);
        Animation inAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in);
        tipFlipper.setInAnimation(inAnimation);
        List<String> data = new ArrayList<>();
        data.add("安静的环境可大幅提升精度");
        data.add("尽可能只录制有效摩斯码");
        data.add("保持摩斯码声音清晰、响亮");
        if (TextSplitter.isNotEmpty(data)) {
            for (String tip : data) {
                TextView textView = new TextView(context);
                textView.setText(tip);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(context.getColor(R.color.theme_txt));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setSingleLine(true);
                tipFlipper.addView(textView);
            }
        }
    }

    public final void updateAnalyzeButton() {
        // The icon and label follow the playing flag; setCompoundDrawables uses the drawable's own
        // bounds, so they are set to its intrinsic size first.
        Drawable drawable = context.getDrawable(playing ? R.mipmap.ic_play_64_true : R.mipmap.ic_analyze_64);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            analyzeButton.setCompoundDrawables(null, drawable, null, null);
            analyzeButton.setCompoundDrawablePadding(DisplayUtils.dpToPx(6f));
        }
        analyzeButton.setText(playing ? "停止分析" : "开始分析");
    }

    /**
     * Every symbol is one character, so the cursor moves by one: ".-" with the cursor at 2 plus
     * "-" gives ".--" with the cursor at 3. Decoding is left to onKeyChanged.
     */
    public final void insertMorseSymbol(String symbol) {
        Editable editable = morseInput.getText();
        int start = morseInput.getSelectionStart();
        // 在光标位置插入
        editable.insert(start, symbol);
        morseInput.setText(editable);
        morseInput.setSelection(start + 1);
    }

    public final void clearInputs() {
        // Clearing also stops playback, so the status and button return to the idle state.
        resetAnalyzeState();
        morseInput.setText(null);
        wordText.setText(null);
    }

    public final void deleteLastSymbol() {
        // When the field has no focus its cursor may be anywhere, so it is moved to the end and
        // focused first; "-.-" with the cursor at 0 becomes "-." after the delete.
        if (!morseInput.isFocused()) {
            int index = morseInput.getSelectionStart();
            int length = morseInput.getText().length();
            if (index != length) {
                morseInput.setSelection(length);
                morseInput.requestFocus();
            }
        }
        // 模拟删除字符的键盘事件
        KeyEvent deleteDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent deleteUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        morseInput.onKeyDown(KeyEvent.KEYCODE_DEL, deleteDown);
        morseInput.onKeyUp(KeyEvent.KEYCODE_DEL, deleteUp);
    }

    /**
     * Null info with progress and maximum at 0 leaves an empty bar until the next clip is loaded.
     */
    public final void clearWaveformSeekBar() {
        if (waveformSeekBar != null) {
            waveformSeekBar.setWaveFormInfo(null);
            waveformSeekBar.setProgress(0);
            waveformSeekBar.setMaxProgress(0);
        }
    }

    public void clearWaveView() {
        if (waveFormView != null) {
            // Animation, scale, start time and progress are reset and the progress marker hidden,
            // then the view is redrawn empty.
            waveFormView.stopAnimation();
            waveFormView.setScale(waveFormView.getDefaultScale());
            waveFormView.setStartTime(0.0);
            waveFormView.setProgress(0.0);
            waveFormView.hideProgress();
            waveFormView.invalidate();
        }
    }

    public final void updateRecordingTime() {
        // 75 seconds gives minutes 1 and seconds 15, shown as 01:15 with two digits each.
        int minutes = recordSeconds / 60;
        int seconds = recordSeconds % 60;
        String timeText = String.format(Locale.getDefault(), "录音中... %02d:%02d", minutes, seconds);
        statusText.setText(timeText);
    }

    public final void resetAnalyzeState() {
        // The common route back to idle: it stops the loop, clears both flags, stops the player if
        // it is playing, hides the waveform marker and restores the button and status text. stop()
        // means the player cannot simply resume afterwards.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(progressRunnable);
        }
        playing = false;
        analyzing = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (waveFormView != null) {
            waveFormView.hideProgress();
        }
        updateAnalyzeButton();
        statusText.setText("按下录制，松手分析");
    }

    public final void decodeMorseText() {
        // The whole field is decoded on every change, so edits anywhere in the text are reflected.
        String morseCode = morseInput.getText().toString();
        MorseCodec morseCodec = MorseCodec.getInstance();
        String english = morseCodec.decode(morseCode);
        wordText.setText(english);
    }

    /**
     * Declining finishes the host activity, because the screen cannot work without the microphone.
     */
    public final void showPermissionDialog() {
        new AlertDialogBuilder(context).builder().setTitle("系统提醒")
                .setMsg("本功能因需要帮您分析摩斯码声音，故而需要向您申请麦克风权限,确认授权后方可使用此功能")
                .setPositiveButton("确认授权", view -> {
                    onPermissionRequestClick(view);
                }).setNegativeButton("取消授权", view -> {
                    onPermissionDeniedClick(view);
                }).show();
    }

    private void onPermissionRequestClick(View view) {
        // 重新请求权限
        askPermissions(audioPermissions, this::onRecordPermissionResult);
    }

    private void onRecordPermissionResult(String[] permissions) {
        // Runs when the permission request returns and sets up the recorder file path,
        // AudioManager and timer.
        initRecorder();
    }

    private void onPermissionDeniedClick(View view) {
        showToast("您已取消授权，如需使用可再次授权");
        getHostActivity().finish();
    }

    /**
     * 初始化奖励视频视图
     */
    public final void initRewardViews() {
        // Registered during initViews; onRewardActivityResult handles the returned result.
        rewardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onRewardActivityResult(result);
        });
        vipCountText = findView(R.id.tv_vip_count);
        updateVipCount();
        findView(R.id.btn_play_reward_video).setOnClickListener(view -> {
            onRewardVideoClick(view);
        });
    }

    /**
     * 更新会员识别次数
     */
    public final void updateVipCount() {
        // Absent means a user who has never recorded, who gets the default of 3.
        int vipCount = PrefsUtils.get(HawkEnum.MORSE_LISTENER_COUNT.getDetail(), 3);
        if (vipCountText != null) {
            vipCountText.setText("" + vipCount);
        }
    }

    /**
     * 显示奖励视频对话框
     */
    public final void showRewardVideoDialog() {

        // 检查是否显示过提示
        boolean isTipShown = PrefsUtils.get(HawkEnum.MORSE_LISTENER_COUNT_TIP.getDetail(), false);
        if (isTipShown) {
            launchRewardActivity();
            return;
        }

        new AlertDialogBuilder(context)
                .builder()
                .setTitle("系统提醒")
                .setMsg("完整浏览一个广告<br/>可奖励 10 次识别机会")
                .setPositiveButton("确认浏览", view -> {
                    onRewardConfirmClick(view);
                })
                .setNegativeButton("取消浏览", null)
                .show();
    }

    /**
     * 启动奖励活动
     */
    public final void launchRewardActivity() {
        Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
        intent.putExtra("OPEN_DATA", 1L);
        rewardLauncher.launch(intent);
    }

    /**
     * 处理奖励活动结果
     */
    public final void onRewardActivityResult(ActivityResult result) {
        // Credit is given only when the result is OK and carries an Intent; anything else offers a
        // retry dialog and changes nothing.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // 奖励成功
            HawkEnum key = HawkEnum.MORSE_LISTENER_COUNT;
            // With no stored value this starts from the default 3, so the first reward gives 13.
            int oldCount = PrefsUtils.get(key.getDetail(), 3);
            int newCount = oldCount + 10;
            PrefsUtils.put(key.getDetail(), newCount);
            // Posted so the floating service can update its copy of the count.
            MorseGame.getEventBus().post(new BusEvent(OttoEnum.UPDATE_SERVICE_MORSE_LISTENER_COUNT, ""));
            showToast("奖励已成功领取");
            updateVipCount();
        } else {
            new AlertDialogBuilder(context)
                    .builder()
                    .setTitle("系统提醒")
                    .setMsg("完整浏览一个广告后<br/>方可奖励 10 次识别机会")
                    .setPositiveButton("重新浏览", view -> {
                        onRetryRewardClick(view);
                    })
                    .setNegativeButton("取消浏览", null)
                    .show();
        }
    }

    public final boolean hasRecognitionCount() {
        HawkEnum countKey = com.lorlanor.dove.config.HawkEnum.MORSE_LISTENER_COUNT;
        // Uses the same default of 3, so a fresh install can record three times before watching a
        // reward.
        int currentCount = PrefsUtils.get(countKey.getDetail(), 3);
        return currentCount > 0;
    }


    public final void consumeRecognitionCount() {
        HawkEnum countKey = com.lorlanor.dove.config.HawkEnum.MORSE_LISTENER_COUNT;
        int currentCount = PrefsUtils.get(countKey.getDetail(), 3);
        // Clamped so the stored value never goes below zero: 1 becomes 0, and 0 stays 0.
        int newCount = Math.max(0, currentCount - 1);
        PrefsUtils.put(countKey.getDetail(), newCount);
        MorseGame.getEventBus().post(new BusEvent(OttoEnum.UPDATE_SERVICE_MORSE_LISTENER_COUNT, ""));
        updateVipCount();
    }

    public final void toggleRecordingIfAllowed() {
        // Ad-free users skip the count check; for everyone else the count is spent when recording
        // finishes, not when it starts.
        if (AdChecker.isAdFree()) {
            toggleRecording();
        } else {
            if (hasRecognitionCount()) {
                toggleRecording();
            } else {
                showRecognitionLimitDialog();
            }
        }
    }

    /**
     * Shown when the count is 0; confirming goes straight to the reward activity.
     */
    public final void showRecognitionLimitDialog() {
        new AlertDialogBuilder(context)
                .builder()
                .setTitle("系统提醒")
                .setMsg("您的识别次数已用完<br/>完整浏览一个广告<br/>可奖励 10 次播放机会")
                .setPositiveButton("确认浏览", view -> {
                    onAdRewardClick(view);
                })
                .setNegativeButton("取消浏览", null)
                .show();
    }

    private void onAdRewardClick(View view) {
        launchRewardActivity();
    }

    private void onRetryRewardClick(View view) {
        launchRewardActivity();
    }

    private void onRewardVideoClick(View view) {
        showRewardVideoDialog();
    }

    private void onRewardConfirmClick(View view) {
        // 记录提示已显示
        PrefsUtils.put(HawkEnum.MORSE_LISTENER_COUNT_TIP.getDetail(), true);
        launchRewardActivity();
    }

}
