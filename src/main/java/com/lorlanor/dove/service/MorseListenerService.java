/*
 * Runs a foreground service that shows a draggable floating overlay. In the overlay the user holds
 * a button to record microphone audio into a WAV file, then releases it to load waveform data and
 * play the recording back with a synced waveform and seek bar. onCreate builds the overlay and
 * registers on the event bus, and onStartCommand posts the foreground notification. A background
 * thread streams 16-bit mono PCM after a placeholder header, then patches the header sizes. Shared
 * flags (recording, playing, analyzing, seeking) coordinate the UI, the recorder thread and a
 * main-thread poller that moves the seek bar every 100 ms.
 */
package com.lorlanor.dove.service;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.event.BusEvent;
import app.settings.AppSettings;
import app.util.AnimUtils;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.morse.core.util.helper.AdChecker;
import app.util.FileUtils;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.wav.WaveFormView;
import com.lorlanor.wav.WaveformSeekBar;
import com.lorlanor.wav.bean.WaveFormInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;

/**
 * 摩斯密码解码服务, 采集环境声音并进行分析, 通过悬浮窗口展示
 */
public class MorseListenerService extends Service {
    //悬浮窗视图
    public View floatView;
    /**
     * Obtained in onCreate before createFloatingWindow, because addView and every later layout
     * update (drag, snap, collapse) go through it.
     */
    public WindowManager windowManager;
    /**
     * One params object is shared by dragging, snapping and collapsing. The window type is
     * TYPE_APPLICATION_OVERLAY on Android 8.0 and later and TYPE_PHONE before that.
     * FLAG_NOT_FOCUSABLE keeps key input with the app behind the overlay.
     */
    public WindowManager.LayoutParams layoutParams =
            new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
    //记录悬浮窗初始化时的展开后的大小和缩小后的大小
    public int fullWidth, fullHeight;
    /**
     * Fixed pixel sizes applied when collapsed. fullWidth and fullHeight are instead measured
     * once, after the first layout pass in createFloatingWindow, and stay 0 until then.
     */
    public int miniWidth = 100, miniHeight = 200;
    // 控制按钮和波形组件的引用
    public TextView toastText, timeText, vipCountText;
    public ImageView miniCloseButton;
    public ImageView closeButton;
    public View playButton;
    public View musicButton;
    public View goHomeButton;
    /**
     * Player duration in milliseconds, set in onPrepared. While it is still 0 the seek bar
     * listener ignores user changes.
     */
    public int durationMs = 0;
    /**
     * Chooses between the full and mini sizes in dragging, snapping and toggleExpanded.
     */
    public boolean expanded = true;//是否是展开状态

    //录音计时
    public int recordSeconds = 0;
    /**
     * Read by the recorder thread's loop and by the timer runnable. Clearing it in stopRecording
     * ends both.
     */
    public boolean recording = false;
    public boolean playing = false;//播放音频
    /**
     * Set by startAnalysis and startOrResumePlayback, and cleared again by stopPlayback.
     */
    public boolean analyzing = false;//音频分析
    // 文件路径
    public String recordPath;
    // 录音相关变量
    public AudioRecord audioRecord;
    /**
     * Writes PCM to recordPath. stopRecording waits up to one second for it to finish.
     */
    public Thread recordThread;
    /**
     * Null until onWaveLoaded creates it and again after releasePlayer. startOrResumePlayback uses
     * null to choose between loading the file and resuming playback.
     */
    public MediaPlayer player;
    // 用于显示录音时长的Handler
    public Handler handler;
    /**
     * Built in initRecordingSetup. It ticks once per second while recording.
     */
    public Runnable recordTimer;
    //波形图、播放器、进度条
    public WaveFormView waveView;  //波形图，自定义绘制一些有意义的图形
    public WaveformSeekBar seekBar;//滑动播放的进度条
    public AudioManager audioManager;//音量调节
    /**
     * True while the user drags the seek bar, so the poller stops overwriting the thumb position
     * during the drag.
     */
    public boolean seeking = false;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every startProgressUpdates call. The removeCallbacks calls only cancel the
     * instance that is current at the time they run.
     */
    public Runnable progressUpdater;
    public TextView analyzeButton;

    /**
     * 按住录音，抬起分析
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onAnalyzeTouch(View v, MotionEvent e) {
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener, so
        // UP or CANCEL arrive to end the recording. Other actions, such as MOVE, return false.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With no count left, the button only looks pressed and a hint appears. Nothing is
                // recorded.
                if (!canAnalyze()) {
                    showHint("请领取分析次数后重试");
                    analyzeButton.setPressed(true);
                } else {
                    analyzeButton.setText("松 手 分 析");
                    analyzeButton.setPressed(true);
                    startRecording();
                }
                return true;

            case MotionEvent.ACTION_UP:
                // canAnalyze is checked again on release. Example: with 1 count left, DOWN passes
                // and records, UP still sees 1, stores 0 and analyses. The next DOWN sees 0 and
                // only shows the hint.
                if (!canAnalyze()) {
                    analyzeButton.setPressed(false);
                } else {
                    analyzeButton.setText("按 下 录 制");
                    analyzeButton.setPressed(false);
                    stopRecording();

                    // 消耗分析次数
                    HawkEnum hawkEnum = HawkEnum.MORSE_LISTENER_COUNT;
                    // A count is consumed on every release that passed canAnalyze, including when
                    // AdChecker.isAdFree() is true. An unset preference counts as 3, and the
                    // result never drops below 0.
                    int newCount = Math.max(0, PrefsUtils.get(hawkEnum.getDetail(), 3).intValue() - 1);
                    // Written back under the same key, so canAnalyze and updateCountText see the
                    // new value right away.
                    PrefsUtils.put(hawkEnum.getDetail(), newCount);
                    // 更新普通用户次数显示
                    MorseGame.getEventBus().post(new BusEvent(OttoEnum.UPDATE_MORSE_LISTENER_COUNT, ""));
                    updateCountText();

                    // Runs after stopRecording, which clears the flag and waits for the writer
                    // thread. That thread patches the WAV header sizes before it exits.
                    startAnalysis();
                }
                return true;

            // A cancelled gesture stops the recording but spends no count and starts no analysis.
            // The file stays at recordPath and can still be played with the play button.
            case MotionEvent.ACTION_CANCEL:
                if (!canAnalyze()) {
                    return true;
                } else {
                    analyzeButton.setText("按 下 录 制");
                    analyzeButton.setPressed(false);
                    stopRecording();
                }
                return true;

        }
        return false;
    }

    /**
     * Picks a target x 20 px in from one side of the screen. Example, expanded, screen 1080,
     * fullWidth 600: layout.x 100 gives centre 400, below 540, so target 20. layout.x 400 gives
     * centre 700, so target 1080-600-20=460. Mini width 100 with layout.x 450: centre 500 lies
     * between 432 and 648, so the layout.x < 540 rule gives 20.
     */
    public final void snapToEdge(WindowManager.LayoutParams layout) {
        Display display = windowManager.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);

        int screenWidth = screenSize.x;
        int viewWidth = expanded ? fullWidth : miniWidth;

        // 计算悬浮窗中心点坐标
        int viewCenterX = layout.x + (viewWidth / 2);

        int targetX;
        if (expanded) {
            // 展开状态：必须规整到左右两侧
            if (viewCenterX < screenWidth / 2) {
                targetX = 20;
            } else {
                targetX = screenWidth - viewWidth - 20;
            }
        } else {
            // 小窗状态：按中心点所在区域停靠边缘
            // 定义一个安全区：屏幕左侧 40% - 右侧 60%
            float safeZoneLeft = screenWidth * 0.4f;
            float safeZoneRight = screenWidth * 0.6f;

            if (viewCenterX < safeZoneLeft) {
                // 在左侧区域，停靠左侧
                targetX = 20;
            } else if (viewCenterX > safeZoneRight) {
                // 在右侧区域，停靠右侧
                targetX = screenWidth - viewWidth - 20;
            } else if (layout.x < screenWidth / 2) {
                // 在中间区域，按当前左边缘位置停靠
                targetX = 20;
            } else {
                targetX = screenWidth - viewWidth - 20;
            }
        }

        layout.x = targetX;
        ValueAnimator animator = ValueAnimator.ofInt(layout.x, targetX);
        animator.setDuration(300);
        // Each animation frame writes into the shared params and pushes them to the window manager
        // for floatView.
        animator.addUpdateListener(animation -> {
            layout.x = (int) animation.getAnimatedValue();
            windowManager.updateViewLayout(floatView, layout);
        });
        animator.start();
    }

    /**
     * 暂停播放
     */
    public final void pausePlayback() {
        // Acts only when a player exists and the playing flag is set. If the player is in a state
        // that rejects pause, the IllegalStateException is logged and the UI is left as it was.
        if (player != null && playing) {
            try {
                if (player.isPlaying()) {
                    player.pause();
                }
                playing = false;
                playButton.setSelected(false);
                timeText.setText("已暂停");
                cancelProgressUpdates();
            } catch (IllegalStateException e) {
                Log.e("MorseListenerService", "暂停时MediaPlayer状态异常", e);
            }
        }
    }

    /**
     * A null player means nothing is loaded yet. If the recording file exists, the full
     * load-and-play path in startAnalysis runs; otherwise a hint is shown. A player that exists
     * but is not playing is simply started again.
     */
    public final void startOrResumePlayback() {
        if (player == null) {
            File file = new File(recordPath);
            if (!file.exists()) {
                showHint("请先录制音频");
                return;
            }
            startAnalysis();
            return;
        }

        try {
            if (!player.isPlaying()) {
                playing = true;
                analyzing = true;

                player.start();
                playButton.setSelected(true);
                timeText.setText("分析中...");
                startProgressUpdates();
            }
        } catch (IllegalStateException e) {
            // Recovers from a player that refuses start() by clearing playback state and reloading
            // the file from scratch.
            Log.e("MorseListenerService", "MediaPlayer状态异常，重新初始化", e);
            // 状态异常时重置播放
            stopPlayback();
            startAnalysis();
        }
    }

    // 【步骤1】加载波形数据（子线程执行）
    private Pair loadWaveForm(File file) throws Throwable {
        // Runs on the RxJava newThread scheduler. It parses the JSON returned by
        // FileUtils.readWaveJson into a WaveFormInfo and pairs it with the source file for the
        // main-thread step.
        String json = FileUtils.readWaveJson(MorseListenerService.this, file);
        Gson gson = new Gson();
        WaveFormInfo waveFormInfo = gson.fromJson(json, WaveFormInfo.class);
        return new Pair<>(waveFormInfo, file);
    }

    // 【步骤2】初始化UI（主线程执行）
    //UI相关的实现
    private void onWaveLoaded(Pair pair) throws Throwable {
        // Runs on the main thread via observeOn, so view calls and player setup are allowed here.
        waveView.setWave((WaveFormInfo) pair.first);
        // 初始化WaveView
        waveView.post(new Runnable() {
            @Override
            public void run() {
                waveView.setScale(0.7f);
                waveView.setProgress(0.0);
            }
        });

        // 初始化WaveformSeekBar
        seekBar.setWaveFormInfo((WaveFormInfo) pair.first);

        //必须设置进度条变化的回调，否则波形图和水印进度球不滑动
        progressUpdater = this::updateProgress;

        // 初始化播放器
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn()) {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        // Reads the same WAV that recordToFile wrote. prepareAsync returns at once, and playback
        // only starts in onPrepared.
        player.setDataSource(recordPath);

        // 根据开关状态设置音量
        if (AppSettings.isSoundEnabled()) {
            // 开启状态使用当前音乐音量
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            player.setVolume(volume, volume);
        } else {
            // 关闭状态使用静音
            player.setVolume(0, 0);
        }
        // Preparation finishes asynchronously. The prepared and completion listeners below decide
        // what happens next.
        player.prepareAsync();

        //准备完成的回调
        player.setOnPreparedListener(mediaPlayer -> {
            onPrepared(mediaPlayer);
        });

        //播放完成后的回调监听
        player.setOnCompletionListener(mediaPlayer -> {
            onPlaybackCompleted(mediaPlayer);
        });

        // 播放在准备完成的回调中开始
    }

    /**
     * 播放完成后的回调
     *
     * @param mp
     */
    private void onPlaybackCompleted(MediaPlayer mp) {
        // Moves both views to the end using their own units. Example: 4500 ms sets the seek bar to
        // 4500 and the waveform to 4.5 s. The player is kept, and starting a completed MediaPlayer
        // plays again from the beginning.
        int duration = player.getDuration();
        seekBar.setProgress(duration);
        waveView.setProgress(duration / 1000d);
        cancelProgressUpdates();
        stopPlayback();
    }

    private void onPrepared(MediaPlayer mp) {
        // Uses the duration in milliseconds as the seek bar maximum, so seek bar progress and
        // player positions share one unit.
        durationMs = player.getDuration();
        seekBar.setMaxProgress(durationMs);
        player.start();
        playing = true;
        timeText.setText("分析中...");
        startProgressUpdates();
    }

    public final void setupSeekBar() {
        seekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags reach this branch, since the poller moves the waveform itself.
                // Example: progress 2500 becomes 2.5 s, clamped to the range from 0 to
                // durationMs/1000.
                if (fromUser && waveView != null && durationMs > 0) {
                    // 进度值是毫秒（seekbar.setMaxProgress(duration)），转换为秒
                    double timeInSeconds = progress / 1000.0; // 毫秒转秒

                    // 确保时间在有效范围内
                    timeInSeconds = Math.max(0, Math.min(timeInSeconds, durationMs / 1000.0));

                    // 更新波形图进度
                    waveView.setProgress(timeInSeconds);
                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                // 用户开始拖动进度条 - 立即停止播放
                seeking = true;

                // 立即暂停播放并更新UI
                if (player != null && player.isPlaying()) {
                    // The flag is cleared before pausing, so toggleAnalysis treats the player as
                    // stopped while the thumb is held.
                    playing = false;
                    player.pause();
                }

                cancelProgressUpdates();
                // Shown while the thumb is held. The poller is cancelled so it cannot move the
                // thumb under the finger.
                timeText.setText("停止中，松手播放");
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                // 用户停止拖动进度条
                seeking = false;
                // Progress is in milliseconds, matching seekTo. Releasing the thumb always resumes
                // playback, even if playback was paused before the drag.
                int progress = seekBar.getProgress();

                if (player != null) {
                    try {
                        // 设置播放位置
                        player.seekTo(progress);

                        // 如果未在播放，则从拖动位置继续播放
                        if (!player.isPlaying()) {
                            playing = true;
                            player.start();
                            timeText.setText("播放中...");
                            startProgressUpdates();
                        }
                    } catch (IllegalStateException e) {
                        // 播放器状态异常时忽略
                    }
                }
            }
        });
    }

    //悬浮窗的拖拽代码
    @SuppressLint("ClickableViewAccessibility")
    public final void setupDragTouch() {
        floatView.setOnTouchListener(new View.OnTouchListener() {
            // Window position and finger position captured on ACTION_DOWN. Each MOVE is computed
            // from these, not from the previous MOVE.
            private int startLayoutX, startLayoutY;
            private float startRawX, startRawY;

            // 判定为点击的阈值（像素）。如果移动距离在这个范围内，就认为是点击
            private final float touchSlop = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startLayoutX = layoutParams.x;
                        startLayoutY = layoutParams.y;
                        startRawX = event.getRawX();
                        startRawY = event.getRawY();
                        return true;
                    // With Gravity.END, layoutParams.x is an offset from the right edge. So a
                    // finger moving 30 px to the right lowers x by 30, while y is measured from
                    // the top and moves with the finger.
                    case MotionEvent.ACTION_MOVE:
                        // 基础定位算法
                        int newX = startLayoutX - (int) (event.getRawX() - startRawX);
                        int newY = startLayoutY + (int) (event.getRawY() - startRawY);

                        // 获取屏幕尺寸
                        Display display = windowManager.getDefaultDisplay();
                        Point screenSize = new Point();
                        display.getSize(screenSize);

                        // 获取当前窗口管理器中记录的宽（展开时是全宽，缩小时是缩小宽）
                        int currentLayoutWidth = expanded ? fullWidth : miniWidth;
                        int currentLayoutHeight = expanded ? fullHeight : miniHeight;

                        // 安全边界限制（保留基础边界检查）
                        newX = Math.max(0, Math.min(newX, screenSize.x - currentLayoutWidth));
                        // Clamps the window inside the screen. Example: screen height 2000 and
                        // fullHeight 500 keep y between 0 and 1500.
                        newY = Math.max(0, Math.min(newY, screenSize.y - currentLayoutHeight));

                        layoutParams.x = newX;
                        layoutParams.y = newY;
                        windowManager.updateViewLayout(floatView, layoutParams);
                        return true;

                    case MotionEvent.ACTION_UP:
                        // 判断是否是点击
                        float deltaX = event.getRawX() - startRawX;
                        // The distance is measured from the ACTION_DOWN point. A release within 5
                        // dp on both axes counts as a tap and skips snapping.
                        float deltaY = event.getRawY() - startRawY;

                        // 移动距离小于阈值，判定为点击
                        if (Math.abs(deltaX) < touchSlop && Math.abs(deltaY) < touchSlop) return true;

                        // 否则为拖动，执行贴边并更新布局
                        snapToEdge(layoutParams);
                        // Applies the x that snapToEdge stored in the shared params.
                        windowManager.updateViewLayout(floatView, layoutParams);
                        return true;

                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Returns the waveform to its default scale at time 0 with the progress marker hidden, so no
     * playhead from the previous recording stays visible.
     */
    public void resetWaveView() {
        if (waveView != null) {
            waveView.stopAnimation();
            waveView.setScale(waveView.getDefaultScale());
            waveView.setStartTime(0.0);
            waveView.setProgress(0.0);
            waveView.hideProgress();
            waveView.invalidate();
        }
    }

    /**
     * Removing the waveform data and setting the max to 0 keeps the old recording from showing
     * while a new one is made.
     */
    public final void resetSeekBar() {
        //重置波形图的相关代码
        if (seekBar != null) {
            // 清空波形数据
            seekBar.setWaveFormInfo(null);
            // 重置进度
            seekBar.setProgress(0);
            seekBar.setMaxProgress(0);
        }
    }

    /**
     * release() frees the native player. Setting the field to null sends the next play request
     * through the load path in startOrResumePlayback.
     */
    public final void releasePlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    /**
     * Removing the timer callback drops any tick that is still queued, so the displayed seconds
     * stop changing.
     */
    public final void resetRecordingState() {
        recording = false;
        recordSeconds = 0;
        handler.removeCallbacks(recordTimer);
    }

    /**
     * Example: 75 seconds shows as 01:15.
     */
    public final void updateRecordTime() {
        int minutes = recordSeconds / 60;
        int seconds = recordSeconds % 60;
        String timeStr = String.format(Locale.getDefault(), "录音中... %02d:%02d", minutes, seconds);
        timeText.setText(timeStr);
    }

    /**
     * Little-endian order, as WAV PCM data requires. Example: 0x1234 becomes 0x34, 0x12, and -1
     * becomes 0xFF, 0xFF. length shorts give exactly 2*length bytes.
     */
    public final byte[] shortsToBytes(short[] shorts, int length) {
        byte[] bytes = new byte[length * 2];
        for (int i = 0; i < length; i++) {
            bytes[i * 2] = (byte) (shorts[i] & 0xff);
            bytes[i * 2 + 1] = (byte) ((shorts[i] >> 8) & 0xff);
        }
        return bytes;
    }

    /**
     * Writes the standard 44-byte RIFF/WAVE header with both size fields set to 0 for
     * updateWavHeader to fill in later. Mono gives 1 channel and anything else 2; 16-bit PCM gives
     * 16 bits and anything else 8.
     */
    public final void writeWavHeader(FileOutputStream out, int sampleRate, int channelConfig, int audioFormat) throws IOException {
        int channels = (channelConfig == AudioFormat.CHANNEL_IN_MONO) ? 1 : 2;
        int bitsPerSample = (audioFormat == AudioFormat.ENCODING_PCM_16BIT) ? 16 : 8;

        byte[] header = new byte[44];
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        header[4] = 0; // 文件大小占位
        header[5] = 0;
        header[6] = 0;
        header[7] = 0; // 文件大小占位
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16; // PCM格式头大小
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1; // 音频格式 (1=PCM)
        header[21] = 0;
        header[22] = (byte) channels; // 通道数
        header[23] = 0;
        header[24] = (byte) (sampleRate & 0xff); // 采样率
        header[25] = (byte) ((sampleRate >> 8) & 0xff);
        header[26] = (byte) ((sampleRate >> 16) & 0xff);
        header[27] = (byte) ((sampleRate >> 24) & 0xff);
        // Example: 44100 Hz, mono, 16-bit gives 44100*1*16/8 = 88200 bytes per second, with a
        // block align of 2.
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        header[28] = (byte) (byteRate & 0xff); // 字节率
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        header[32] = (byte) (channels * bitsPerSample / 8); // 块对齐
        header[33] = 0;
        header[34] = (byte) bitsPerSample; // 位深度
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[40] = 0; // 数据大小占位
        header[41] = 0;
        header[42] = 0;
        header[43] = 0; // 数据大小占位

        out.write(header);
    }

    /**
     * writeInt is big-endian, so reverseBytes stores the values little-endian. Example: 88200 PCM
     * bytes writes 88236 at offset 4 (RIFF size, file length minus 8) and 88200 at offset 40.
     * Errors are only logged.
     */
    public final void updateWavHeader(String filePath, int pcmSize) {
        try (RandomAccessFile raf = new RandomAccessFile(filePath, "rw")) {
            int fileSize = 36 + pcmSize;
            raf.seek(4);
            raf.writeInt(Integer.reverseBytes(fileSize));
            raf.seek(40);
            raf.writeInt(Integer.reverseBytes(pcmSize));
        } catch (IOException e) {
            Log.e("MorseListenerService", "更新WAV文件头失败", e);
        }
    }

    /**
     * Anchored at the top right, 100 px down. The global layout listener removes itself after the
     * first pass, so fullWidth and fullHeight keep the expanded size. Any exception is swallowed,
     * and the steps after the failing one do not run.
     */
    public final void createFloatingWindow() {
        try {
            floatView = LayoutInflater.from(this).inflate(R.layout.floating_layout_morse_listener, null);
            //悬浮窗停靠右上角
            layoutParams.gravity = Gravity.END | Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = 100;

            // 先获取视图尺寸
            floatView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    floatView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    fullWidth = floatView.getWidth();
                    fullHeight = floatView.getHeight();
                }
            });

            // 添加到窗口管理器
            windowManager.addView(floatView, layoutParams);

            // 初始化各个控制组件
            initViews();

            // 设置拖拽
            setupDragTouch();
        } catch (Exception e) {
            // 悬浮窗创建失败时忽略
        }
    }

    /**
     * Prefers the external cache directory and falls back to internal cache when it is
     * unavailable.
     */
    public final void initRecordingSetup() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 设置文件存储路径
        File outputDir = getExternalCacheDir();
        if (outputDir == null) {
            outputDir = getCacheDir();
        }

        // A fixed file name is used, so each recording overwrites the previous one.
        // startRecording recomputes the same path.
        recordPath = new File(outputDir, "morse_temp_recording.wav").getAbsolutePath();

        // 创建录音计时任务
        recordTimer = new Runnable() {
            @Override
            public void run() {
                if (recording) {
                    recordSeconds++;
                    updateRecordTime();
                    // The timer reschedules itself once per second only while recording.
                    // startRecording posts the first tick one second after recording starts.
                    handler.postDelayed(this, 1000);
                }
            }
        };
    }

    /**
     * Needs floatView to be inflated already. It calls initRecordingSetup first, so audioManager,
     * recordPath and recordTimer exist before any button can use them.
     */
    public final void initViews() {
        initRecordingSetup();

        //显示toast
        toastText = floatView.findViewById(R.id.tv_toast);
        // 显示剩余分析次数
        vipCountText = floatView.findViewById(R.id.tv_vip_count);
        updateCountText();

        // 初始化WaveView
        waveView = floatView.findViewById(R.id.wave_form_view);//波形图，自定义绘制一些有意义的图形
        seekBar = floatView.findViewById(R.id.waveformSeekBar);//滑动播放的进度条
        seekBar.setWaveformColor(0xFFCCCCCC);   // 浅灰色底色
        seekBar.setProgressColor(getColor(R.color.blue));   // 蓝色水印
        seekBar.setStrokeWidth(1f);        // 线宽
        // 录音时间
        timeText = floatView.findViewById(R.id.tv_record_time);

        // 缩小按钮
        miniCloseButton = floatView.findViewById(R.id.btn_close_mini);
        miniCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpanded();
            }
        });

        // 关闭按钮
        closeButton = floatView.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopService();
            }
        });

        // 播放语音
        playButton = floatView.findViewById(R.id.btn_play_music);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAnalysis();
            }
        });

        // 声音开关
        musicButton = floatView.findViewById(R.id.btn_music);
        musicButton.setSelected(AppSettings.isSoundEnabled());
        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换状态
                AppSettings.toggleSound();
                musicButton.setSelected(AppSettings.isSoundEnabled());

                // 如果从开启变为关闭，停止当前播放
                if (!AppSettings.isSoundEnabled()) {
                    stopPlayback();
                }
                //更新摩斯密码界面的，播放按钮图标
                MorseGame.getEventBus().post(new BusEvent(OttoEnum.UPDATE_MORSE_LISTENER_MUSIC_STATE, ""));
                // 显示提示
                showHint(AppSettings.isSoundEnabled() ? "声音已开启" : "声音已关闭");
            }
        });

        // Go 按钮
        goHomeButton = floatView.findViewById(R.id.btn_go_home);
        goHomeButton.setSelected(AppSettings.isSoundEnabled());
        goHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMainActivity();
            }
        });

        // 录制按钮
        analyzeButton = floatView.findViewById(R.id.btn_analyze);
        // A touch listener instead of a click listener, because press and release drive separate
        // steps: start recording, then stop and analyse.
        analyzeButton.setOnTouchListener((v, event) -> onAnalyzeTouch(v, event));

        //设置滑动播放的进度条
        setupSeekBar();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context. Failures are
     * printed and otherwise ignored.
     */
    public final void launchMainActivity() {
        try {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapsing makes some views INVISIBLE and switches the window to the mini size. Expanding
     * restores the size measured at creation. Playback is stopped on every toggle.
     */
    public final void toggleExpanded() {
        expanded = !expanded;
        if (expanded) {
            closeButton.setVisibility(View.VISIBLE);
            waveView.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);

            layoutParams.width = fullWidth;
            layoutParams.height = fullHeight;

            miniCloseButton.setImageResource(R.mipmap.ic_close_mini);
        } else {
            closeButton.setVisibility(View.INVISIBLE);
            waveView.setVisibility(View.INVISIBLE);
            timeText.setVisibility(View.INVISIBLE);

            layoutParams.width = miniWidth;
            layoutParams.height = miniHeight;
            miniCloseButton.setImageResource(R.mipmap.ic_expaned_64);
        }
        windowManager.updateViewLayout(floatView, layoutParams);

        stopPlayback();
    }

    /**
     * Uses the same key and default of 3 as canAnalyze and the decrement in onAnalyzeTouch.
     */
    public final void updateCountText() {
        int count = PrefsUtils.get(HawkEnum.MORSE_LISTENER_COUNT.getDetail(), 3).intValue();
        vipCountText.setText(count + "");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Created on the main thread in onCreate, so the record timer posts back to the main
        // looper. windowManager is set first because createFloatingWindow uses it.
        handler = new Handler();
        createFloatingWindow();

        MorseGame.getEventBus().register(this);
    }

    /**
     * Stops any recording first so the writer thread can finish and patch the header, then removes
     * the overlay window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MorseGame.getEventBus().unregister(this);

        if (recording) {
            stopRecording();
        }
        if (playing) {
            stopPlayback();
        }

        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    /**
     * On Android 8.0 and later the channel must exist before startForeground posts notification id
     * 1. If setup throws, the service stops itself.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            createNotificationChannel();
            Notification notification = buildForegroundNotification();
            startForeground(1, notification);
        } catch (Exception e) {
            //如果创建通道失败
            //则停止服务返回
            stopService();
            return START_STICKY;
        }
        return START_STICKY;
    }

    /**
     * The channel id must match the one created in createNotificationChannel.
     */
    public final Notification buildForegroundNotification() {
        return new NotificationCompat.Builder(this, "morse_decode_service")
                .setContentTitle(AppGlobals.getConfig().getFloatingWindowService_Notify_title())
                .setContentText(AppGlobals.getConfig().getFloatingWindowService_Notify_content())
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
    }

    /**
     * IMPORTANCE_LOW posts the notification without sound. Creating an existing channel again is
     * harmless.
     */
    public final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "morse_decode_service",
                    AppGlobals.getConfig().getFloatingWindowService_Channel_name(),
                    NotificationManager.IMPORTANCE_LOW
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * 是否可以继续分析, 供用户点击分析
     * 可以分析的逻辑, 包括不限制分析个数以及分析次数未用完
     */
    public final boolean canAnalyze() {
        //如果分析次数不受限制, 证明可以分析
        if (AdChecker.isAdFree()) return true;

        //否则看剩余的分析次数
        int count = PrefsUtils.get(HawkEnum.MORSE_LISTENER_COUNT.getDetail(), 3).intValue();
        // Example: a stored 0 returns false, while an unset key reads as 3 and returns true.
        if (count <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing until initViews has found toastText. Each call schedules its own hide two
     * seconds later.
     */
    public final void showHint(String msg) {
        if (toastText != null) {
            toastText.setText(msg);
            AnimUtils.fadeIn(toastText, 300);
            toastText.postDelayed(() -> hideToast(), 2000);
        }
    }

    private void hideToast() {
        toastText.setVisibility(View.GONE);
    }

    /**
     * 停止前台状态并结束服务
     */
    public void stopService() {
        // true also removes the notification. After stopSelf, onDestroy removes the overlay.
        stopForeground(true); // 移除通知并停止前台状态
        stopSelf(); // 停止服务
    }

    /**
     * Decided by the playing flag, not by the player's own state.
     */
    public final void toggleAnalysis() {
        if (!playing) {
            startOrResumePlayback();  //如果未开始，则开启播放并分析
        } else {
            pausePlayback();
        }
    }

    /**
     * 开始分析录制的音频文件：加载波形数据并播放
     */
    public final void startAnalysis() {
        // Loads the waveform on a new thread and continues on the main thread in onWaveLoaded.
        // Load errors are dropped, and a missing file resets analyzing and returns.
        try {
            // 先停止当前播放
            stopPlayback();
            if (analyzing) return;

            analyzing = true;

            File audioFile = new File(recordPath);
            if (!audioFile.exists()) {
                //恢复分析状态
                analyzing = false;
                return;
            }

            // 释放现有播放器
            releasePlayer();

            // 重置进度条
            seekBar.setProgress(0);

            //使用RxJava从文件中读取出波形数据并进行波形图的播放
            Observable.just(audioFile)
                    .map(f -> loadWaveForm(f))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pair -> onWaveLoaded(pair), e -> {
                        //失败时忽略
                    });
        } catch (Exception e) {
            analyzing = false;
        }
    }

    /**
     * Replaces any pending poller with a fresh one that runs every 100 ms while the player plays.
     * It stops rescheduling once playback stops, so each resume must call this again. Example:
     * position 3250 ms sets the seek bar to 3250 and the waveform to 3.25 s.
     */
    public final void startProgressUpdates() {
        playButton.setSelected(true);
        if (progressUpdater != null) {
            mainHandler.removeCallbacks(progressUpdater);
        }

        progressUpdater = new Runnable() {
            @Override
            public void run() {
                if (player != null && player.isPlaying() && !seeking) {
                    int currentPosition = player.getCurrentPosition();
                    seekBar.setProgress(currentPosition);
                    //这里传入的是秒，上面一行传入的是毫秒
                    waveView.setProgress(currentPosition / 1000d);
                }
                // 仍在播放时继续循环
                if (player != null && player.isPlaying()) {
                    mainHandler.postDelayed(this, 100);
                }
            }
        };
        mainHandler.post(progressUpdater);
    }

    /**
     * Installed as progressUpdater by onWaveLoaded until startProgressUpdates replaces it. It
     * reschedules itself whenever a player exists.
     */
    private void updateProgress() {
        if (player != null) {
            if (player != null && player.isPlaying() && !seeking) {
                int currentPosition = player.getCurrentPosition();
                seekBar.setProgress(currentPosition);
                //这里传入的是秒，上面一行传入的是毫秒
                waveView.setProgress(currentPosition / 1000d);
            }
            mainHandler.postDelayed(progressUpdater, 100);
        }
    }

    /**
     * stop() is called only while playing. A stopped MediaPlayer must be prepared again before
     * start, which the reload path in startOrResumePlayback handles.
     */
    public final void stopPlayback() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(progressUpdater);
        }
        playButton.setSelected(false);
        playing = false;
        analyzing = false;
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        timeText.setText("按下录制，松手分析");
    }

    public final void cancelProgressUpdates() {
        if (mainHandler != null && progressUpdater != null) {
            mainHandler.removeCallbacks(progressUpdater);
        }
    }

    /**
     * 开始录音
     */
    @SuppressLint("MissingPermission")
    public final void startRecording() {
        // Order matters: stop playback, guard against a second start, clear old visuals, set the
        // path and flags, start the timer, then the recorder and its writer thread. The first
        // timer tick comes one second later and shows 00:01.
        stopPlayback();//开始录制前先停止播放

        // 如果正在录音，直接返回
        if (recording) return;

        // 重置之前的播放和波形
        resetSeekBar();
        resetWaveView();

        // 创建新文件
        File outputDir = getExternalCacheDir();
        if (outputDir == null) {
            outputDir = getCacheDir();
        }
        recordPath = new File(outputDir, "morse_temp_recording.wav").getAbsolutePath();

        recording = true;
        recordSeconds = 0;
        updateRecordTime();
        handler.postDelayed(recordTimer, 1000);

        // 配置录音参数
        int sampleRate = 44100;
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // getMinBufferSize is in bytes. recordToFile allocates that many shorts, so each read
        // requests up to that many samples.
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

        // The RECORD_AUDIO permission is assumed already granted, and the lint warning is
        // suppressed.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize);
        audioRecord.startRecording();

        recordThread = new Thread(() -> recordToFile(bufferSize));
        recordThread.start();
    }

    /**
     * 录音
     */
    private void recordToFile(final int bufferSize) {
        // Opening the stream replaces any earlier file. The header placeholder goes first, and the
        // loop runs until stopRecording clears the flag. Example: one second at 44100 Hz mono
        // 16-bit adds 88200 bytes.
        try (FileOutputStream fos = new FileOutputStream(recordPath)) {
            // 写入WAV头占位符，稍后会更新
            writeWavHeader(fos, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

            short[] buffer = new short[bufferSize];
            int totalPcmSize = 0;
            // The recorder is captured once, so the loop keeps using the instance this recording
            // started with.
            final AudioRecord record = audioRecord;

            while (recording && record != null) {
                // read(short[]) returns a count of shorts (samples), which shortsToBytes doubles
                // into bytes. Negative results are error codes and are skipped.
                int samplesRead = record.read(buffer, 0, buffer.length);
                if (samplesRead > 0) {
                    byte[] bytes = shortsToBytes(buffer, samplesRead);
                    fos.write(bytes);
                    totalPcmSize += bytes.length;
                }
            }

            // 录音结束，更新WAV文件头
            updateWavHeader(recordPath, totalPcmSize);
        } catch (IOException e) {
            Log.e("MorseListenerService", "录音文件写入失败", e);
        }
    }

    /**
     * 停止录制, 由松开按钮或服务销毁触发
     */
    public final void stopRecording() {
        // Clearing the flag first makes the writer loop exit. Stopping AudioRecord lets a blocked
        // read return, and then the thread gets up to one second to finish.
        if (!recording) return;

        recording = false;

        try {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }

            if (recordThread != null) {
                recordThread.join(1000);
            }

            // 更新UI
            timeText.setText("录音时长: " + recordSeconds + " 秒");

        } catch (InterruptedException e) {
            // 等待录音线程结束时被中断，忽略
        } finally {
            // Runs even when the join is interrupted. It zeroes recordSeconds only after the
            // duration text has been built from it; for example, 7 ticks show 7 seconds.
            resetRecordingState();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound, so no binder is returned.
        return null;
    }

    @Subscribe
    public void showOttoBus(BusEvent event) {
        // Handles commands posted on the app event bus to sync the sound button, refresh the count
        // or stop the service. Events with no type are ignored.
        OttoEnum enumType = event.getType();
        if (enumType == null) return;
        switch (enumType) {
            case UPDATE_SERVICE_MORSE_LISTENER_MUSIC_STATE:
                musicButton.setSelected(AppSettings.isSoundEnabled());
                break;
            case UPDATE_SERVICE_MORSE_LISTENER_COUNT:
                updateCountText();
                break;
            case KILL_SERVICE_MORSE_LISTENER:
                stopService();
                break;
            default:
                break;
        }
    }
}
