/*
 * Runs a timed drill in which a Chinese character is shown and the user types its four-digit code
 * on an on-screen keypad. loadChinaModels queries a question queue off the main thread, and
 * onModelsLoaded hands it to nextQuestion, which pops the head and starts a countdown. A fourth
 * digit or the end of the countdown calls submitAnswer, which grades the answer, stores per-item
 * counts through greenDAO and schedules the next question. When the queue runs dry the round ends
 * with either a reload prompt or a computed score dialog. Vibration, audio and spoken hints draw
 * on one play allowance kept in preferences, which a reward activity refills, and the resumed flag
 * gates the timers across lifecycle callbacks.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.base.BaseFragment;
import app.db.DbManager;
import app.dialog.ScoreDialog;
import app.event.BusEvent;
import app.event.SoundEvent;
import app.settings.AppSettings;
import app.util.AppGlobals;
import app.util.MorsePlayer;
import app.util.PinyinUtils;
import app.util.PrefsUtils;
import app.util.ViewAnimator;
import app.morse.core.util.helper.AdChecker;
import app.util.morse.ChineseConverter;
import app.util.morse.MorseCodec;

import widget.dialog.AlertDialogBuilder;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.ad.widget.AdvertBanner;
import com.lorlanor.dove.ad.widget.RewardCustomActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.China;
import com.lorlanor.dove.db.tables.ChinaModel;
import com.lorlanor.dove.db.tables.ChinaModelDao;
import com.lorlanor.dove.db.tables.DaoSession;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.utils.ToastUtils;
import com.squareup.otto.Subscribe;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fonction：数字字典
 */
public class ChinaDicStudyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Views bound in initViews; targetNumView is also the answer source, because submitAnswer
     * reads its text rather than inputBuilder.
     */
    public TextView targetChinaView, pinyinView, targetNumView, scoreView, countView, vipCountView;
    /**
     * Holds the subscription from loadChinaModels so onDestroyView can dispose a query still
     * running.
     */
    public Disposable requestDisposable;
    /**
     * Queue of remaining questions for the round; nextQuestion consumes it from the front, so its
     * size is the number still to ask. A reload event empties it.
     */
    public List<ChinaModel> modelList;
    /**
     * Question on screen; it stays set after grading until nextQuestion replaces it, and
     * getMorseCode assumes it is non-null.
     */
    public ChinaModel currentModel;
    /**
     * Digits typed so far; emptied at each new question and replaced by a fresh builder in
     * onDestroyView.
     */
    public StringBuilder inputBuilder = new StringBuilder();
    public ChinaModelDao chinaModelDao;
    /**
     * progressTimer limits answer time; nextTimer is the pause between grading and the next
     * question. Both are cancelled before either starts and again on pause.
     */
    public CountDownTimer progressTimer, nextTimer;
    /**
     * True only between onResume and onPause; while false, timer starts and tick toasts are
     * skipped.
     */
    public boolean resumed = false;
    /**
     * Set by submitAnswer and cleared by nextQuestion, so digits typed after grading cannot
     * trigger a second submission.
     */
    private boolean judged = false;   //当前题目已评判
    /**
     * Bound to the main looper; its pending messages are cleared only in onDestroyView.
     */
    public Handler handler = new Handler(Looper.getMainLooper());   //综合控制器
    /**
     * askedNums grows once per shown question, and correctNums and wrongNums once per graded one.
     * All three are cleared when a new set is queried, and their sizes drive the progress and
     * score display.
     */
    public List<String> askedNums = new ArrayList<>();    //已经作答数字
    public List<String> correctNums = new ArrayList<>();   //本轮回答正确数字
    public List<String> wrongNums = new ArrayList<>();   //本轮回答不正确数字
    /**
     * 30000 ms answer window; also the progress bar maximum, so the bar's value equals the
     * milliseconds left.
     */
    public int timeLimitMillis = 30 * 1000;
    /**
     * Progress refresh interval in milliseconds, roughly 1000 updates over the 30 s window.
     */
    public int tickMillis = 30;
    /**
     * Pause after a wrong answer that gives time to read the correct code; a right answer waits 3
     * seconds instead.
     */
    public int wrongDelaySeconds = 5;
    public ProgressBar progressBar;
    public AdvertBanner adBanner;
    public String param1, param2;
    /**
     * Registered in initViews; every reward prompt launches through it, and onRewardResult
     * receives the outcome.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Stores the two strings in the arguments bundle so onCreate can restore them into param1 and
     * param2, including after the fragment is recreated.
     */
    public static ChinaDicStudyFragment newInstance(String param1, String param2) {
        ChinaDicStudyFragment fragment = new ChinaDicStudyFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_china_dic_study;
    }

    /**
     * Gets the DAO that submitAnswer writes through, then starts the asynchronous load of the
     * first question set.
     */
    @Override
    public void loadData() {
        chinaModelDao = DbManager.getInstance().getDaoSession().getChinaModelDao();
        loadChinaModels();
    }

    /**
     * Binds views and registers this fragment as the click handler for all keypad and action
     * buttons; the banner is looked up and started only when ads are not disabled.
     */
    @Override
    public void initViews() {
        if (!AdChecker.isAdFree()) {
            adBanner = findView(R.id.ad_banner_view);
            if (null != adBanner) {
                adBanner.start(10000L);
            }
        }
        targetChinaView = findView(R.id.tv_target_china);
        pinyinView = findView(R.id.tv_pinyin);
        targetNumView = findView(R.id.tv_target_china_num);
        scoreView = findView(R.id.tv_game_score);
        countView = findView(R.id.tv_game_count);
        vipCountView = findView(R.id.tv_vip_count);

        progressBar = findView(R.id.progress_view);
        // onTick writes the remaining milliseconds, so with the max set to the same limit the bar
        // starts full and drains to zero.
        progressBar.setMax(timeLimitMillis);

        findView(R.id.key_1).setOnClickListener(this);
        findView(R.id.key_2).setOnClickListener(this);
        findView(R.id.key_3).setOnClickListener(this);
        findView(R.id.key_4).setOnClickListener(this);
        findView(R.id.key_5).setOnClickListener(this);
        findView(R.id.key_6).setOnClickListener(this);
        findView(R.id.key_7).setOnClickListener(this);
        findView(R.id.key_8).setOnClickListener(this);
        findView(R.id.key_9).setOnClickListener(this);
        findView(R.id.key_0).setOnClickListener(this);
        findView(R.id.key_clear).setOnClickListener(this);
        findView(R.id.key_del).setOnClickListener(this);

        findView(R.id.btn_vibration).setOnClickListener(this);
        findView(R.id.btn_listener).setOnClickListener(this);
        findView(R.id.btn_tts).setOnClickListener(this);
        findView(R.id.btn_open_reward_video).setOnClickListener(this);

        // 初始化启动器
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onRewardResult);
    }

    /**
     * Sends keypad digits to appendDigit and handles clear, delete and the three playback buttons.
     * For ad-free users playback has no limit. Otherwise the text button always spends one unit of
     * the shared allowance, while vibration and audio spend one only when the speed preference is
     * -1. An empty allowance opens a prompt that launches the reward activity.
     */
    @Override
    public void onClick(View v) {
        // Haptic feedback is best-effort; a failure is only logged, so the key press still
        // registers.
        try {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (v.getId()) {
            case R.id.key_0:
                appendDigit(0);
                break;

            case R.id.key_1:
                appendDigit(1);
                break;

            case R.id.key_2:
                appendDigit(2);
                break;

            case R.id.key_3:
                appendDigit(3);
                break;

            case R.id.key_4:
                appendDigit(4);
                break;

            case R.id.key_5:
                appendDigit(5);
                break;

            case R.id.key_6:
                appendDigit(6);
                break;

            case R.id.key_7:
                appendDigit(7);
                break;

            case R.id.key_8:
                appendDigit(8);
                break;

            case R.id.key_9:
                appendDigit(9);
                break;

            // Clears both the buffer and the displayed digits, since grading reads the display.
            case R.id.key_clear:  //清空
                try {
                    if (null != inputBuilder) {
                        inputBuilder.setLength(0);   // 重置
                    }
                    targetNumView.setText(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.key_del:  //删除
                // Ignored on an empty buffer, so deleteCharAt never receives index -1.
                if (inputBuilder.length() > 0) {
                    inputBuilder.deleteCharAt(inputBuilder.length() - 1);
                    // 同时更新界面显示
                    targetNumView.setText(inputBuilder.toString());
                }
                break;

            case R.id.btn_vibration://震动播报
                // Stops any vibration or sound from a previous press before a new one starts.
                MorseCodec.getInstance().stop();//正在放声音的停止了
                if (null != currentModel) {
                    String morse = getMorseCode();
                    if (TextUtils.isEmpty(morse)) {
                        return;
                    }
                    if (AdChecker.isAdFree()) {
                        MorseCodec.getInstance().vibrate(morse);
                        return;
                    }
                    // Speed setting, default 0; only the value -1 makes playback consume the
                    // allowance.
                    int timeGear = PrefsUtils.get(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0);
                    if (timeGear == -1) {
                        //低速播报模式会消耗解答次数
                        int playTime = PrefsUtils.get(HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(), 10);
                        if (playTime > 0) {
                            MorseCodec.getInstance().vibrate(morse);
                            // Decremented only after playback starts, then written back and shown;
                            // for example 1 becomes 0, and the next press shows the prompt.
                            playTime--;
                            PrefsUtils.put(
                                    HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(),
                                    playTime);
                            updateVipCount();
                        } else {
                            new AlertDialogBuilder(context).builder().setTitle("系统提醒").setMsg("低速播报模式会消耗解答次数<br/>当前解答次数已用完<br/>完整浏览一个广告后<br/>可奖励 10 次播放机会")
                                    .setPositiveButton("确认浏览", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                                            intent.putExtra("OPEN_DATA", 1L);
                                            // The outcome arrives in onRewardResult, which credits
                                            // the allowance.
                                            resultLauncher.launch(intent);
                                        }
                                    })
                                    .setNegativeButton("取消浏览", null)
                                    .show();
                        }
                    } else {
                        MorseCodec.getInstance().vibrate(morse);
                    }
                }
                break;

            case R.id.btn_listener://摩斯码听力播放
                if (null != currentModel) {
                    String morse = getMorseCode();
                    if (TextUtils.isEmpty(morse)) {
                        return;
                    }
                    if (AdChecker.isAdFree()) {
                        // Audio is produced by whichever subscriber handles SoundEvent on the
                        // event bus, not directly here.
                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
                        return;
                    }
                    int timeGear = PrefsUtils.get(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0);
                    // Same rule as the vibration button: only the -1 speed setting draws from the
                    // allowance.
                    if (timeGear == -1) {
                        //低速播报模式会消耗解答次数
                        int playTime = PrefsUtils.get(HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(), 10);
                        if (playTime > 0) {
                            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
                            playTime--;
                            PrefsUtils.put(
                                    HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(),
                                    playTime);
                            updateVipCount();
                        } else {
                            new AlertDialogBuilder(context).builder().setTitle("系统提醒").setMsg("低速播报模式会消耗解答次数<br/>当前解答次数已用完<br/>完整浏览一个广告后<br/>可奖励 10 次播放机会")
                                    .setPositiveButton("确认浏览", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                                            intent.putExtra("OPEN_DATA", 1L);
                                            resultLauncher.launch(intent);
                                        }
                                    })
                                    .setNegativeButton("取消浏览", null)
                                    .show();
                        }
                    } else {
                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
                    }
                }
                break;

            case R.id.btn_tts://文本播放
                // Unlike the two Morse buttons, spoken playback draws from the allowance at every
                // speed unless ads are disabled.
                if (null != currentModel) {
                    if (AdChecker.isAdFree()) {
                        playNumberTts();
                        return;
                    }
                    //查看剩余次数
                    int playTime = PrefsUtils.get(HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(), 10);
                    if (playTime > 0) {
                        playNumberTts();
                        playTime--;
                        PrefsUtils.put(
                                HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(),
                                playTime);
                        updateVipCount();
                    } else {
                        new AlertDialogBuilder(context).builder().setTitle("系统提醒").setMsg("您的解答次数已用完<br/>完整浏览一个广告后<br/>可奖励 10 次播放机会")
                                .setPositiveButton("确认浏览", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                                        intent.putExtra("OPEN_DATA", 1L);
                                        resultLauncher.launch(intent);
                                    }
                                })
                                .setNegativeButton("取消浏览", null)
                                .show();
                    }
                }
                break;

            case R.id.btn_open_reward_video://奖励视频
                // Manual refill path, available whatever the current allowance.
                Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                intent.putExtra("OPEN_DATA", 1L);
                resultLauncher.launch(intent);
                break;
        }
    }

    // ========== 内部方法 ==========
    public final void appendDigit(int digit) {
        // Appends the digit and mirrors the buffer on screen; reaching exactly four digits submits
        // automatically, so keys 1, 2, 3, 4 submit "1234". Later keys only change the display,
        // because judged is set and the length no longer equals four.
        inputBuilder.append(digit);
        String input = inputBuilder.toString();
        targetNumView.setText(input);

        if (input.length() == 4 && !judged) {
            // 输入完成，自动评判
            submitAnswer();
        }
    }

    /**
     * Resets the answer state and colours, then pops the next item, or offers a reload when the
     * queue is empty. The popped item is added to askedNums at once, so it counts toward the total
     * even if it is never graded.
     */
    public final void nextQuestion() {
        judged = false;
        // Stops audio still playing from the previous question before the new one appears.
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.STOP_PLAYER, ""));
        try {
            ToastUtils.INSTANCE.cancelToast();
            if (null != inputBuilder) {
                inputBuilder.setLength(0);   // 重置
            }
            targetChinaView.setText(null);
            targetNumView.setText(null);
            pinyinView.setText(null);
            targetChinaView.setTextColor(context.getColor(R.color.theme_txt));
            pinyinView.setTextColor(context.getColor(R.color.theme_txt));
            targetNumView.setTextColor(context.getColor(R.color.theme_txt));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 加载下一个目标汉字
        if (AppGlobals.isNotEmpty(modelList)) {
            // Removes from the front, so items are asked in the order the query returned them.
            currentModel = modelList.remove(0);
            askedNums.add(currentModel.getNum());
            targetChinaView.setText(currentModel.getChina());
            try {
                // A pinyin failure is only logged, which leaves the pinyin line blank while the
                // question proceeds.
                String pinyin = PinyinUtils.toPinyin(currentModel.getChina());
                pinyinView.setText(pinyin.toLowerCase());
            } catch (Exception e) {
                e.printStackTrace();
            }

            //执行补间动画
            ViewAnimator.create().target(targetChinaView)
                    .scale(300L, new float[]{0.3f, 1f}, new float[]{0.3f, 1f})
                    .alpha(300L, 0.3f, 1f)
                    .start();
            // With auto-play on, the code is first encoded with the standard codec. Only if that
            // result is non-empty is it replaced by the short-code form, when that preference is
            // set.
            boolean isAutoPlayNum = PrefsUtils.get(HawkEnum.AUTO_PLAY_MORSE.getDetail(), false);
            if (isAutoPlayNum) {
                String morse = MorseCodec.getInstance().encode(currentModel.getNum());
                if (!TextUtils.isEmpty(morse)) {
                    boolean isJianMa = PrefsUtils.get(HawkEnum.CHINA_MORSE_JM_TOGGLE.getDetail(), false);
                    if (isJianMa) {
                        morse = ChineseConverter.getInstance().encodeToMorse(currentModel.getNum());
                    }
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
                }
            }
            // 启动倒计时
            startProgressTimer();
        } else {
            // Reached when nextQuestion runs with nothing queued, for example after a reload event
            // cleared the list; confirming loads a new set.
            showDialog("本次训练已全部完成<br/>是否开启下一轮字典训练");
        }
    }

    /**
     * Grades the current input, updates the per-item counters and round totals, then either ends
     * the round or schedules nextQuestion after a short pause. The progress timer also calls this
     * on expiry, so an unfinished input is graded as it stands.
     */
    public final void submitAnswer() {
        try {
            //停止播放
            MorseCodec.getInstance().stop();
            MorsePlayer.getInstance().stop();
            // Reads the displayed text rather than inputBuilder; both hold the same digits here,
            // because every key mirrors the buffer to the view.
            String num = targetNumView.getText().toString();
            if (null != currentModel) {
                boolean isRight = false;
                // The attempt count rises on every grading and the success count only on a match;
                // computeScores later divides the two.
                currentModel.setCount(currentModel.getCount() + 1);
                judged = true;
                if (currentModel.getNum().equals(num)) {
                    // 答对
                    isRight = true;
                    correctNums.add(num);
                    targetChinaView.setTextColor(context.getColor(R.color.green));
                    pinyinView.setTextColor(context.getColor(R.color.green));
                    targetNumView.setTextColor(context.getColor(R.color.green));
                    currentModel.setSuccess_count(currentModel.getSuccess_count() + 1);
                } else {
                    // 答错
                    wrongNums.add(num);
                    // Replaces the user's entry with the correct code, shown in red during the
                    // pause.
                    targetNumView.setText(currentModel.getNum());
                    targetChinaView.setTextColor(context.getColor(R.color.red));
                    pinyinView.setTextColor(context.getColor(R.color.red));
                    targetNumView.setTextColor(context.getColor(R.color.red));
                }
                //更新到数据库
                chinaModelDao.update(currentModel);

                // Cancelling here stops an expiring progress timer from grading the same question
                // a second time.
                if (null != progressTimer) {
                    progressTimer.cancel();
                }
                if (null != nextTimer) {
                    nextTimer.cancel();
                }
                // Guards the division below against an empty asked list.
                if (null != askedNums && askedNums.size() > 0) {
                    String total = askedNums.size() + "";
                    String count = correctNums.size() + "";
                    //更新通关进度
                    countView.setText(count + "/" + total);

                    //更新通关率
                    double correctCount = correctNums.size();
                    double askedCount = askedNums.size();
                    // Percentage of asked items answered correctly. DecimalFormat "#" rounds it to
                    // a whole number, so 2 right out of 3 asked gives 66.67, shown as "67%".
                    double score = (correctCount / askedCount) * 100;
                    DecimalFormat df = new DecimalFormat("#");
                    String percent = df.format(score);
                    scoreView.setText(percent + "%");
                }
                // Delay in seconds before the next question: 3 when right, wrongDelaySeconds (5)
                // when wrong.
                int second = isRight ? 3 : wrongDelaySeconds;
                // Round over: in single-set mode it computes and shows scores, otherwise it asks
                // whether to load a new set. Either way no next-question timer is created.
                if (!AppGlobals.isNotEmpty(modelList)) {
                    String content = (isRight ? "答对了 本轮训练已完成" : "答错了 本轮训练已完成");
                    if (AppSettings.isTtsEnabled()) {
                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_TTS, content));
                    }
                    //判断是否仅仅只训练当前模型
                    if (PrefsUtils.get(HawkEnum.CHINA_MORSE_ONLY_ONE_MODEL.getDetail(), false)) {
                        computeScores();
                    } else {
                        showDialog("本次训练已全部完成<br/>是否开启下一轮字典训练");
                    }
                    return;
                }
                String content = (isRight ? "答对了 " + second + "秒后开始下一个" : "答错了 请" + second + "秒内尝试记住编码");

                if (AppSettings.isTtsEnabled()) {
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_TTS, content));
                }
                // Ticks every second, and millisUntilFinished / 1000 truncates, so a tick at 4999
                // ms shows "4 秒". Ticks that arrive while paused show nothing.
                nextTimer = new CountDownTimer(second * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!resumed) {
                            return;
                        }
                        long remaining = millisUntilFinished / 1000;
                        showToast(remaining + " 秒");
                    }

                    @Override
                    public void onFinish() {
                        nextQuestion();
                    }
                };
                // While paused the timer is built but not started; onResume then moves on by
                // calling nextQuestion itself.
                if (!resumed) {
                    return;
                }
                nextTimer.start();  // 倒计时结束后进入下一个
            } else {
                // With no current item, grading is skipped and the next question is shown
                // directly.
                nextQuestion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the score dialog built from the list and average that computeScores produced; choosing
     * to continue reloads a question set.
     */
    private void showStudyDialog(Pair pair) throws Throwable {
        hideLoading();
        ScoreDialog dialog = ScoreDialog.create(pair);
        // If the created dialog is already attached it is removed first, so show below does not
        // add it a second time.
        if (dialog.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(dialog).commitNow();
        }
        dialog.setListener(new ScoreDialog.ScoreListener() {
            @Override
            public void onNextStudy() {
                loadChinaModels();
            }

            @Override
            public void onDismiss() {

            }
        });
        dialog.show(getChildFragmentManager(), "ChinaDicStudyDialog");
    }

    /**
     * 综合分析最新数据
     */
    public final void computeScores() {
        // Recomputes scores on a background thread for every item whose state is 1 and passes the
        // list and the average to showStudyDialog. An item's score is round(successes / attempts ×
        // 100), so 2 out of 3 gives 67, and an item never tried scores 0. The average covers all
        // selected items, so untried ones pull it down: scores of 67, 100 and 0 average 55.67,
        // rounded to 56.
        showLoading();
        Observable.just("")
                .map(s -> {
                    QueryBuilder<ChinaModel> queryBuilder = DbManager.getInstance().getDaoSession().getChinaModelDao().queryBuilder();
                    queryBuilder.where(ChinaModelDao.Properties.State.eq(1));  // 只选状态为1的
                    queryBuilder.orderAsc(ChinaModelDao.Properties.Order_group).orderDesc(ChinaModelDao.Properties.Order);
                    List<ChinaModel> list = queryBuilder.list();
                    if (AppGlobals.isNotEmpty(list)) {
                        int totalScore = 0;
                        // 遍历每个模型，为每个模型计算分数
                        for (ChinaModel model : list) {
                            int count = model.getCount();
                            int successCount = model.getSuccess_count();
                            // 计算分数：(成功次数 / 总次数) * 100，保留整数
                            int score = 0;
                            // Scores an untried item as 0 instead of dividing by a zero attempt
                            // count.
                            if (count == 0 && successCount == 0) {
                                score = 0;
                            } else {
                                score = (int) Math.round((successCount / (double) count) * 100);
                            }
                            model.setScore(score);
                            totalScore += score;
                        }
                        // 计算本次总分（所有模型的分数平均值）
                        int averageScore = (int) Math.round(totalScore / (double) list.size());
                        return new Pair(list, averageScore);
                    }
                    // An empty selection yields the empty list with an average of 0.
                    return new Pair(list, 0);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> showStudyDialog(pair), throwable -> onLoadError(throwable));
    }

    /**
     * Only hides the loading indicator; the error itself is not shown.
     */
    private void onLoadError(Throwable throwable) throws Throwable {
        hideLoading();
    }

    /**
     * Credits the allowance only when the reward activity returns RESULT_OK with a data intent.
     * The stored value defaults to 10 when unset, then gains 20 for ad-free users or 10 otherwise,
     * so a stored 0 becomes 10.
     */
    private void onRewardResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            //增加播放次数
            int playTime = PrefsUtils.get(HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(), 10);
            if (AdChecker.isAdFree()) {
                playTime += 20;
            } else {
                playTime += 10;
            }
            PrefsUtils.put(HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(), playTime);
            showToast("奖励已成功领取");
            updateVipCount();
        } else {
            showToast("请完整浏览广告后重试");
        }
    }

    /**
     * Restarts the answer countdown, cancelling both timers first so only one countdown is live.
     * Does nothing while paused, and onFinish grades whatever has been typed.
     */
    public final void startProgressTimer() {
        if (!resumed) {
            return;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (nextTimer != null) {
            nextTimer.cancel();
        }
        progressTimer = new CountDownTimer(timeLimitMillis, tickMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished counts down from 30000, so the bar empties as time runs out.
                progressBar.setProgress((int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                submitAnswer();
            }
        };
        progressTimer.start();
    }

    /**
     * Each resume shows a new question once the base fragment reports ready. The question active
     * before the pause is not queued again, so resuming moves past it. An empty queue prompts a
     * reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (null != adBanner) {
            adBanner.resume();
        }
        if (isReady()) {
            if (AppGlobals.isNotEmpty(modelList)) {
                nextQuestion();
            } else {
                showDialog("未检测到训练数据<br/>是否确定尝试重新加载数据");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate.
        MorseGame.getEventBus().unregister(this);
    }

    /**
     * Releases view-bound work: the pending query, handler messages and both timers. It also
     * resets the round counters and the input buffer, so a recreated view starts from zero.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != requestDisposable && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        handler.removeCallbacksAndMessages(null);
        askedNums.clear();
        correctNums.clear();
        wrongNums.clear();
        inputBuilder = new StringBuilder();
        if (null != progressTimer) {
            progressTimer.cancel();
        }
        if (null != nextTimer) {
            nextTimer.cancel();
        }
    }

    /**
     * Event bus handler, registered in onCreate. A reload event empties the queue, so the question
     * on screen finishes and the next nextQuestion or submitAnswer finds nothing and ends the
     * round.
     */
    @Subscribe
    public void showOttoBus(BusEvent event) {
        OttoEnum ottoEnum = event.getType();
        if (null != ottoEnum) {
            if (ottoEnum == OttoEnum.RELOAD_DIC_DATA) {//重载训练数据
                if (null != modelList) {
                    modelList.clear();
                }
            }
        }
    }

    /**
     * Shows the code's digits spaced apart and, if speech is enabled, speaks the character
     * followed by them. split("") yields one entry per character, so "1234" becomes "1 2 3 4".
     * Needs a current item; otherwise it offers a reload.
     */
    public final void playNumberTts() {
        if (null == currentModel) {
            showDialog("未检测到训练数据<br/>是否确定尝试重新加载数据");
            return;
        }
        try {
            String rawText = currentModel.getNum();
            // 将文本分割为字符，然后用空格连接
            String[] chars = rawText.split("");
            String spacedText = TextUtils.join(" ", chars);
            showToast(spacedText);
            if (AppSettings.isTtsEnabled()) {
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_TTS, currentModel.getChina() + " " + spacedText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a worker thread from loadChinaModels and resets the round counters first. On first
     * use it copies every row of the base table into the model table so attempts can be stored per
     * item. Selection then depends on preferences: single-set mode takes only state-1 items, in
     * stored group and order or at random; otherwise all items are taken with state 1 first and
     * the rest shuffled, capped at 100.
     */
    private List queryChinaModels(String s) throws Throwable {
        askedNums.clear();
        correctNums.clear();
        wrongNums.clear();
        // 1. 获取数据库会话与模型
        DaoSession daoSession = DbManager.getInstance().getDaoSession();
        AbstractDao dao = daoSession.getChinaDao();
        AbstractDao modelDao = daoSession.getChinaModelDao();

        long modelCount = modelDao.count();
        if (modelCount == 0) {
            List chinaList = dao.loadAll();
            if (AppGlobals.isNotEmpty(chinaList)) {
                List<ChinaModel> insertList = new ArrayList<>();
                for (int i = 0; i < chinaList.size(); i++) {
                    China china = (China) chinaList.get(i);
                    ChinaModel model = new ChinaModel();
                    model.setChina(china.getChina());
                    model.setNum(china.getNum());
                    insertList.add(model);
                }
                modelDao.insertInTx(insertList);
                // Clears the DAO's entity cache so the query below loads its own instances rather
                // than the inserted objects.
                modelDao.detachAll();
                insertList.clear();
            }
        }
        QueryBuilder<ChinaModel> queryBuilder = modelDao.queryBuilder();
        boolean atomModelToggle = PrefsUtils.get(HawkEnum.CHINA_MORSE_ONLY_ONE_MODEL.getDetail(), false);
        //是否开始了单个模型学习
        if (atomModelToggle) {
            //只查询当前数字对象
            queryBuilder.where(ChinaModelDao.Properties.State.eq(1));  // 只选状态为1的
            //是否延循着训练，按顺序训练
            boolean orderStudyToggle = PrefsUtils.get(HawkEnum.CHINA_MORSE_ORDER_STUDY.getDetail(), false);
            if (orderStudyToggle) {
                queryBuilder.orderAsc(ChinaModelDao.Properties.Order_group).orderDesc(ChinaModelDao.Properties.Order);
            } else {
                // SQLite RANDOM() gives a new shuffle on each load.
                queryBuilder.orderRaw("RANDOM()");
            }
        } else {
            // 根据状态排序，状态为1的排在前面
            // 同时保持随机顺序
            queryBuilder.orderRaw("CASE WHEN STATE = 1 THEN 0 ELSE 1 END, RANDOM()");
            // Caps the mixed set at 100; because state-1 items sort first, they are included first
            // up to that limit.
            queryBuilder.limit(100);
        }
        return queryBuilder.list();
    }

    /**
     * Main-thread completion of the load: marks the fragment loaded, refreshes the allowance
     * display and starts the first question. An empty result in single-set mode offers to open the
     * settings page instead of a reload prompt.
     */
    private void onModelsLoaded(List list) throws Throwable {
        setLoaded(true);
        hideLoading();
        updateVipCount();
        modelList = list;
        if (AppGlobals.isNotEmpty(modelList)) {
            nextQuestion();
        } else {
            //判断是否仅仅只训练当前模型
            if (PrefsUtils.get(HawkEnum.CHINA_MORSE_ONLY_ONE_MODEL.getDetail(), false)) {
                new AlertDialogBuilder(context).builder().setTitle("系统提醒").setMsg("已启动仅训练清单模式，但未找到数据，可能未正确配置。<br/>是否查看配置")
                        .setPositiveButton("查看配置", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("OPEN_TYPE", PagerEnum.CHINA_MORSE_SETTING.getType());
                                startActivity(MainActivity.class, bundle);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            } else {
                showDialog("未检测到训练数据<br/>是否确定尝试重新加载数据");
            }
        }
    }

    /**
     * Starts the background query; the disposable is kept so onDestroyView can cancel it.
     */
    public final void loadChinaModels() {
        showLoading();
        requestDisposable = Observable.just("").map(s -> {
            return queryChinaModels(s);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onModelsLoaded(list));
    }

    /**
     * Shows the remaining play allowance, or 10 when none is stored.
     */
    public final void updateVipCount() {
        int cacheCount = PrefsUtils.get(
                HawkEnum.CHINA_TTS_VIP_COUNT_TEXT.getDetail(),
                10);
        vipCountView.setText(cacheCount + "");
    }

    /**
     * 获取摩斯码字符串
     *
     * @return 摩斯码
     */
    public final String getMorseCode() {
        // Uses the short-code encoder when that preference is on and the standard encoder
        // otherwise. Requires currentModel to be non-null, which both button callers check first.
        boolean isJianMa = PrefsUtils.get(HawkEnum.CHINA_MORSE_JM_TOGGLE.getDetail(), false);
        return isJianMa ? ChineseConverter.getInstance().encodeToMorse(currentModel.getNum()) : MorseCodec.getInstance().encode(currentModel.getNum());
    }

    /**
     * 展示弹框
     */
    public final void showDialog(String msg) {
        // Confirming always reloads a new question set; cancelling leaves the screen as it is.
        new AlertDialogBuilder(context).builder().setTitle("系统提醒").setMsg(msg)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadChinaModels();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public <T extends BaseResponse> void onResponse(T data) {

    }

    @Override
    public void initTexts() {

    }

    /**
     * Marks the fragment paused and stops vibration output, the banner and both timers; no timer
     * can start again until onResume sets resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        MorseCodec.getInstance().stop();//正在放声音的停止了
        if (null != adBanner) {
            adBanner.pause();
        }
        if (null != progressTimer) {
            progressTimer.cancel();
        }
        if (null != nextTimer) {
            nextTimer.cancel();
        }
    }

    /**
     * Restores the factory arguments and registers with the event bus, so showOttoBus receives
     * events until onDestroy unregisters it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        MorseGame.getEventBus().register(this);
    }
}
