/*
 * Runs a timed Morse memorization drill: it loads up to 50 words from a local database, seeding
 * the table from a spreadsheet asset when it is empty, on a background thread, then shows them one
 * at a time. The user taps dot and dash buttons to spell each character of the current word's
 * abbreviation. WordView callbacks move each word through a memorize phase (onReset, entry
 * blocked) and an entry phase (start, countdown running), and they report outcomes into
 * correctList and errorList for scoring. Playing the Morse audio and revealing the answer draw on
 * one counter kept in preferences unless the user is ad-free, and a rewarded-ad activity result
 * adds to that counter.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.squareup.otto.Subscribe;
import app.base.BaseFragment;
import app.settings.AppSettings;
import app.db.DbManager;
import app.event.BusEvent;
import app.event.SoundEvent;
import app.util.AppGlobals;
import app.util.ExcelReader;
import app.util.PrefsUtils;
import app.morse.core.util.helper.AdChecker;
import app.util.morse.MorseCodec;

import widget.dialog.AlertDialogBuilder;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.ad.widget.AdvertBanner;
import com.lorlanor.dove.ad.widget.RewardCustomActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.db.tables.WordModel;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.views.WordView;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChinaWordFragment extends BaseFragment {

    public String param1;
    public String param2;
    /**
     * Set true in onResume and false in onPause; startCountdown does nothing while this is false,
     * so no countdown starts for a fragment that is not resumed.
     */
    public boolean resumed = false;
    public CompositeDisposable disposables = new CompositeDisposable();
    public TextView scoreText;
    public TextView countText;
    public TextView codeTipText;
    public TextView descText;
    public TextView wordText;
    public TextView vipCountText;
    public TextView inputText;
    public WordModel currentWord;
    public WordView wordView;
    /**
     * Holds only the dots and dashes typed for the current character; resetInput empties it after
     * each full-length attempt and whenever a new word is shown.
     */
    public StringBuilder inputBuffer = new StringBuilder();
    /**
     * Abbreviations shown in this round; its size is the denominator of the score, so a word
     * counts as soon as it is shown.
     */
    public List<String> shownAbbrs = new ArrayList<>();
    public List<String> correctList = new ArrayList<>();
    /**
     * Receives both WordView error reports and countdown timeouts; the score only reads
     * correctList and shownAbbrs.
     */
    public List<String> errorList = new ArrayList<>();
    public CountDownTimer countdownTimer;
    /**
     * Countdown length in milliseconds, also used as the progress bar maximum so progress equals
     * the milliseconds remaining.
     */
    public int totalTime = 30 * 1000;
    public int tickInterval = 30;
    /**
     * False during the memorize phase after onReset and true after start; only the dot and dash
     * buttons check it, so clear and delete work in either phase.
     */
    public boolean codeEntryActive;
    public ProgressBar timerProgress;
    /**
     * Null until the first load finishes; showNextWordInternal takes words from its head, so it
     * shrinks as the round goes on, and a RELOAD_DIC_DATA event empties it.
     */
    public List<WordModel> wordList;
    public AdvertBanner adBanner;
    public ActivityResultLauncher<Intent> resultLauncher;

    public ChinaWordFragment() {

    }

    /**
     * The two strings travel in the arguments bundle and are read back in onCreate, so they
     * survive the fragment being recreated.
     */
    public static ChinaWordFragment newInstance(String param1, String param2) {
        ChinaWordFragment fragment = new ChinaWordFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_china_word;
    }

    @Override
    public void initViews() {
        // The banner is only looked up when not ad-free; otherwise adBanner stays null, which is
        // why onPause and onResume null-check it.
        if (!AdChecker.isAdFree()){
            adBanner = findView(R.id.ad_banner_view);
            if (adBanner != null)
                adBanner.start(10 * 1000L);
        }

        // Views must be bound before any click can arrive, because checkInput and resetInput write
        // to inputText and read wordView.
        bindViews();

        findView(R.id.btn_dot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!codeEntryActive) {
                    showToast(AppGlobals.getConfig().getMorseStudyFragment_click_waring());
                    return;
                }
                // After each symbol, checkInput decides whether the buffer is long enough to judge
                // against the current character.
                inputBuffer.append(".");
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.FI, ""));
                try {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkInput();
            }
        });

        findView(R.id.btn_dash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!codeEntryActive) {
                    showToast(AppGlobals.getConfig().getMorseStudyFragment_click_waring());
                    return;
                }
                inputBuffer.append("-");
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.OP, ""));
                try {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkInput();
            }
        });

        findView(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing then calling checkInput with an empty buffer only blanks the input text
                // and returns early.
                if (inputBuffer != null) {
                    resetInput();
                }
                try {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkInput();
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE_ALL, ""));
            }
        });

        findView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting from an empty buffer is skipped, so repeated taps are harmless.
                if (inputBuffer.length() > 0) {
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                }
                try {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkInput();
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE, ""));
            }
        });

        findView(R.id.btn_listener).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops here when there is no word or its abbreviation encodes to an empty string,
                // so an empty code is never posted for playback.
                if (currentWord == null || TextUtils.isEmpty(MorseCodec.getInstance().encode(currentWord.getAbbr()))) {
                    showToast("训练数据为空，请检查后重试");
                    return;
                }

                if (AdChecker.isAdFree()) {
                    playMorseAudio();
                    return;
                }

                // Only speed model -1 makes playback use the counter; the default 0 and every
                // other value play freely.
                int speedModel = PrefsUtils.get(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0);

                if (speedModel == -1) {
                    String key = HawkEnum.CHINA_TTS_VIP_COUNT_WORD.getDetail();
                    // The counter is shared with the answer button and defaults to 10 when unset;
                    // one play on a fresh install stores 9.
                    int viewCount = PrefsUtils.get(key, 10);
                    if (viewCount > 0) {
                        playMorseAudio();
                        viewCount--;
                        PrefsUtils.put(key, viewCount);
                        refreshVipCount();
                    } else {
                        new AlertDialogBuilder(context)
                                .builder()
                                .setTitle("系统提醒")
                                .setMsg("您的解答次数已用完<br/>完整浏览一个广告<br/>可奖励 10 次播放机会")
                                .setPositiveButton("确认浏览", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                                        intent.putExtra("OPEN_DATA", Long.valueOf(1L));
                                        resultLauncher.launch(intent);
                                    }
                                })
                                .setNegativeButton("取消浏览", null)
                                .show();
                    }
                } else {
                    playMorseAudio();
                }
            }
        });

        findView(R.id.btn_open_reward_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                intent.putExtra("OPEN_DATA", Long.valueOf(1L));
                resultLauncher.launch(intent);
            }
        });

        findView(R.id.btn_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentWord == null) {
                    return;
                }

                if (AdChecker.isAdFree()) {
                    speakCurrentWord();
                    return;
                }

                // Same counter as playback: on a fresh install, five reveals and five plays
                // together use up all 10.
                String key = HawkEnum.CHINA_TTS_VIP_COUNT_WORD.getDetail();
                int viewCount = PrefsUtils.get(key, 10);
                if (viewCount > 0) {
                    speakCurrentWord();
                    viewCount--;
                    PrefsUtils.put(key, viewCount);
                    refreshVipCount();
                } else {
                    new AlertDialogBuilder(context)
                            .builder()
                            .setTitle("系统提醒")
                            .setMsg("您的查看次数已用完<br/>完整浏览一个广告<br/>可奖励 30 次查看机会")
                            .setPositiveButton("确认浏览", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                                    intent.putExtra("OPEN_DATA", Long.valueOf(1L));
                                    resultLauncher.launch(intent);
                                }
                            })
                            .setNegativeButton("取消浏览", null)
                            .show();
                }
            }
        });

        // Any result from the reward activity, launched by the three buttons above, goes to
        // onRewardResult, which decides whether to add plays.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onRewardResult(result));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        // Registration lets showOttoBus receive bus events for the fragment's whole lifetime.
        MorseGame.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose, unlike the clear used before each load, leaves the container unusable, which
        // fits only here at the end of the fragment.
        disposables.dispose();
        // This pairs with the register call in onCreate.
        MorseGame.getEventBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Round lists, the timer and the buffer are reset with the view, but wordList is kept, so
        // a new view continues the remaining words.
        shownAbbrs.clear();
        correctList.clear();
        errorList.clear();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        inputBuffer.setLength(0);
    }

    @Override
    public void loadData() {
        loadWordsInBackground();
    }

    @Override
    public void initTexts() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled but not nulled; onResume shows the next word, so the word that
        // was interrupted goes into neither correctList nor errorList.
        resumed = false;
        if (adBanner != null)
            adBanner.pause();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (adBanner != null)
            adBanner.resume();

        // Only when the fragment is visible and words remain, so a hidden fragment does not
        // advance through the list.
        if (isVisibleToUser() && AppGlobals.isNotEmpty(wordList)) {
            showNextWordInternal();
        }
    }

    @Subscribe
    public void showOttoBus(BusEvent event) {
        // Only RELOAD_DIC_DATA is handled: emptying the list makes the next advance show the
        // end-of-round dialog, whose confirmation reloads from the database.
        OttoEnum ottoEnum = event.getType();
        if (ottoEnum != null) {
            switch (ottoEnum) {
                case RELOAD_DIC_DATA:
                    if (wordList != null)
                        wordList.clear();
                    break;
            }
        }
    }

    public final void loadWordsInBackground() {
        // Clearing first cancels any load still running, so only the newest load's result reaches
        // onWordsLoaded.
        disposables.clear();
        // The loader is shown here, on the main thread: views can't be touched from the loading thread.
        showLoading(true);
        // loadWords runs on a new thread and onWordsLoaded on the main thread; errors go to an
        // empty handler.
        this.disposables.add(Observable.just("")
                .map(s -> loadWords(s))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        it -> onWordsLoaded(it),
                        throwable -> {
                        }
                )
        );
    }

    /**
     * Replaces the whole list; with an empty list nothing is shown and the current word stays as
     * it was.
     */
    private void onWordsLoaded(List<WordModel> list) throws Throwable {
        hideLoading();
        refreshVipCount();
        wordList = list;

        if (AppGlobals.isNotEmpty(list)) {
            showNextWordInternal();
        }
    }

    private List<WordModel> loadWords(String ignored) throws Throwable {
        try {
            // Starting a new batch resets the round, so the score counts only words from this
            // batch.
            shownAbbrs.clear();
            correctList.clear();
            errorList.clear();

            AbstractDao<WordModel, Long> wordDao = DbManager.getInstance().getDaoSession().getWordModelDao();
            // Seeding happens only when the table is empty; the insert is one transaction, and
            // nothing changes if the sheet yields no rows.
            if (wordDao.count() == 0) {
                InputStream inputStream = context.getAssets().open("word.xls");
                List<WordModel> modelList = ExcelReader.getInstance().readWordModels(inputStream);
                if (modelList != null && modelList.size() > 0) {
                    wordDao.deleteAll();
                    wordDao.insertInTx(modelList);
                }
            }

            QueryBuilder<WordModel> builder = wordDao.queryBuilder();
            // words with STATE = 1 first, otherwise random order
            builder.orderRaw("CASE WHEN STATE = 1 THEN 0 ELSE 1 END, RANDOM()");
            // Example: with 30 rows where STATE is 1 and 200 others, the batch is those 30 in
            // random order followed by 20 random others.
            builder.limit(50);

            return builder.list();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException from opening the asset.
        return null;
    }

    public final void playMorseAudio() {
        if (currentWord == null) {
            return;
        }
        // The encoded string goes to the sound subscriber on the bus; this fragment does not play
        // audio itself.
        String morse = MorseCodec.getInstance().encode(currentWord.getAbbr());
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
    }

    public final void speakCurrentWord() {
        if (currentWord == null) {
            return;
        }
        try {
            // Joins the abbreviation's pieces with spaces so the answer reads character by
            // character in the toast and the spoken text.
            String normalAnswer = TextUtils.join(" ", currentWord.getAbbr().split(""));
            showToast(normalAnswer);
            // The toast always appears; the spoken description plus answer is posted only when TTS
            // is enabled in settings.
            if (AppSettings.isTtsEnabled()) {
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_TTS, currentWord.getDesc() + " " + normalAnswer));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始倒计时（若已存在则重置）
     */
    public final void startCountdown() {
        if (!resumed) {
            return;
        }
        // Cancelling first keeps only one timer running; the replacement starts again from the
        // full 30 seconds.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new CountDownTimer(totalTime, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Because the progress maximum is totalTime, 12000 ms left shows the bar at 40
                // percent.
                timerProgress.setProgress((int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // A timeout counts the word shown in WordView as an error, then moves on, so each
                // timeout adds one word to errorList and one to shownAbbrs.
                errorList.add(wordView.getAbbr());
                updateScore();
                showNextWordInternal();
            }
        };
        countdownTimer.start();
    }

    public final void showNextWordInternal() {
        // Stops any audio still playing from the previous word before the next one is shown.
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.STOP_PLAYER, ""));
        resetInput();
        if (AppGlobals.isNotEmpty(wordList)) {
            // Removing the head consumes the word; after 50 advances the list is empty and the
            // next call shows the new-round dialog instead.
            currentWord = wordList.remove(0);
            shownAbbrs.add(currentWord.getAbbr());
            wordView.setData(currentWord.getAbbr());
            descText.setText(currentWord.getDesc());
            wordText.setText(currentWord.getWord());
            // Auto-play uses the same empty-code check as the listen button, and it bypasses the
            // play counter.
            boolean isAutoPlayMorse = PrefsUtils.get(HawkEnum.AUTO_PLAY_MORSE.getDetail(), false);
            if (isAutoPlayMorse && !TextUtils.isEmpty(MorseCodec.getInstance().encode(currentWord.getAbbr()))) {
                playMorseAudio();
            }
        } else {
            new AlertDialogBuilder(context)
                    .builder()
                    .setTitle("系统提醒")
                    .setMsg("本次生成的短语已全部训练<br/>是否开启下一轮的短语训练")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadWordsInBackground();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * 判断输入是否正确
     */
    public final void checkInput() {
        // Evaluates only when the buffer is exactly as long as the current character's code; if
        // the code has three symbols, the third tap triggers it.
        String input = inputBuffer.toString();
        inputText.setText(input);

        if (TextUtils.isEmpty(input)) {
            return;
        }

        String word = wordView.getCurrentWordChar();
        // Slashes are removed from the encoding before it is compared with the typed dots and
        // dashes.
        String wordSymbol = MorseCodec.getInstance().encode(word).replaceAll("/", "");
        if (input.length() == wordSymbol.length()) {
            if (input.equals(wordSymbol)) {
                wordView.onInput(word);
            } else {
                // On a mismatch the typed code is decoded and the decoded character is passed to
                // WordView, which decides how a wrong character is handled.
                String inputWord = MorseCodec.getInstance().decode(input);
                wordView.onInput(inputWord);
            }
            // Emptied after every attempt, right or wrong, so each character starts from a blank
            // buffer.
            resetInput();
        }
    }

    /**
     * 重置输入内容
     */
    public final void resetInput() {
        try {
            inputBuffer.setLength(0);
            inputText.setText(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新得分
     */
    public final void updateScore() {
        // The size guard prevents dividing by zero before any word has been shown.
        if (shownAbbrs != null && shownAbbrs.size() > 0) {
            String total = shownAbbrs.size() + "";
            String correctCount = correctList.size() + "";
            countText.setText(correctCount + "/" + total);
            // Example: 7 correct out of 10 shown gives "7/10" and 70%; 2 of 3 gives 66.67, which
            // the "#" pattern shows as 67%.
            double scoreNumber = ((double) correctList.size() / (double) shownAbbrs.size() * 100);
            String percentText = new DecimalFormat("#").format(scoreNumber);
            this.scoreText.setText(percentText + "%");
        }
    }

    public final void bindViews() {
        scoreText = findView(R.id.tv_game_score);
        countText = findView(R.id.tv_game_count);
        vipCountText = findView(R.id.tv_vip_count);
        timerProgress = findView(R.id.progress_view);
        // Setting the maximum here in milliseconds is what lets onTick pass millisUntilFinished
        // straight to setProgress.
        timerProgress.setMax(totalTime);
        inputText = findView(R.id.tv_input);
        codeTipText = findView(R.id.tv_code_tip);
        descText = findView(R.id.tv_desc);
        wordText = findView(R.id.tv_word);

        wordView = findView(R.id.word_view);
        wordView.setOnCodeViewCallback(new WordView.OnCodeViewCallback() {
            @Override
            public void onTick(long remainingSeconds) {
                // One is added to the remaining seconds, so the final partial second shows as 1
                // instead of 0.
                String content = String.format("请  %s 秒内记住当前编码", (remainingSeconds + 1));
                codeTipText.setText(content);
            }

            @Override
            public void onReset() {
                // The memorize phase blocks symbol entry, fills the bar, stops any running
                // countdown and discards partial input.
                codeEntryActive = false;
                timerProgress.setProgress(totalTime);
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                resetInput();
                String content = String.format("请  %s 秒内记住当前编码", wordView.getHintTime());
                codeTipText.setText(content);
                codeTipText.setTextColor(Color.RED);
            }

            @Override
            public void onWordFinished(String abbr) {
                // A completed word is scored correct and the next word appears at once, without
                // waiting for the countdown.
                correctList.add(abbr);
                updateScore();
                showNextWordInternal();
            }

            @Override
            public void error(String abbr) {
                // An error is recorded and the score refreshed, but the word stays on screen; only
                // completion or timeout advances.
                errorList.add(abbr);
                updateScore();
            }

            @Override
            public void start() {
                // Entry is enabled before the countdown starts, so symbols count from the first
                // tick onward.
                codeEntryActive = true;
                codeTipText.setText("请敲击编码输出短语");
                codeTipText.setTextColor(context.getColor(R.color.wx));
                startCountdown();
            }
        });
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    /**
     * 广告奖励机会
     */
    private void onRewardResult(ActivityResult result) {
        // Plays are added only when the activity returns RESULT_OK with a data intent; a cancelled
        // or empty result just shows a retry toast.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // Starts from the stored counter, or 10 when unset, then adds 20 if ad-free or 10
            // otherwise: a user at 0 ends with 10.
            int viewCount = PrefsUtils.get(HawkEnum.CHINA_TTS_VIP_COUNT_WORD.getDetail(), 10);
            if (AdChecker.isAdFree()){
                viewCount += 20;
            } else {
                viewCount += 10;
            }
            PrefsUtils.put(HawkEnum.CHINA_TTS_VIP_COUNT_WORD.getDetail(), viewCount);
            showToast("奖励已成功领取");
            refreshVipCount();
        } else {
            showToast("请完整浏览广告后重试");
        }
    }

    public final void refreshVipCount(){
        // Shows the shared counter, with the same default of 10 used wherever it is read.
        int count = PrefsUtils.get(HawkEnum.CHINA_TTS_VIP_COUNT_WORD.getDetail(), 10);
        vipCountText.setText(count + "");
    }
}
