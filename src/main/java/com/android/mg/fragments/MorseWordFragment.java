/*
 * Runs a timed Morse word quiz. onResume sets isRunningFlag and posts restartQuestion after a
 * delay. nextQuestion picks a random stored Word, reveals its letters with an animation, and when
 * the animation ends starts the countdown, fills the option list and may autoplay the sound. Key
 * taps edit inputBuilder and call onInputChanged, which calls evaluateAnswer once the input
 * reaches the answer's length; the timer's onFinish calls evaluateAnswer too. evaluateAnswer
 * updates the level and statistics and loops back to nextQuestion. onPause clears the flag and
 * cancels the timer, and onDestroy nulls inputBuilder, so both stop the loop.
 */
package com.android.mg.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.morse.core.db.DbManager;
import app.morse.core.event.SoundEvent;
import app.morse.core.utils.AppHelper;
import app.morse.core.utils.MorseCodec;
import app.morse.core.utils.PrefsStore;
import app.morse.core.utils.TextViewUtils;
import app.morse.core.utils.WordOptions;

import com.android.mg.MorseGame;
import com.android.mg.act.MainActivity;
import com.android.mg.ad.widget.AdvertBanner;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.config.PagerEnum;
import com.android.mg.db.tables.Word;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.utils.VibrateHelp;
import com.android.mg.views.RecyclerViewSupport;
import com.lorlanor.dove.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class MorseWordFragment extends TransitionFragment {

    public String paramOne;
    public String paramTwo;

    public TextView morseCodeView;
    public TextView scoreView;
    public TextView levelView;
    public TextView countView;
    public TextView inputView;
    public TextView inputWordView;

    public ProgressBar progressBar;
    public View loadingView3;


    public AdvertBanner advertBanner;
    public WordAdapter wordAdapter;

    //单个轮倒计时前进
    public CountDownTimer countDownTimer;

    // 标记是否正在运行
    public boolean isRunningFlag = false;

    //每个输入轮限制(毫秒)
    public int timeLimitMs = 30000;

    //进度条刷新间隔(毫秒)
    public int tickIntervalMs = 30;

    //输入的可变动的摩斯
    public StringBuilder inputBuilder = new StringBuilder();

    //所有摩斯单词
    public List<String> allWords = new ArrayList<>();

    // 正确的单词
    public List<String> correctWords = new ArrayList<>();
    //错误单词
    public List<String> wrongWords = new ArrayList<>();

    //当前练习的单词
    public Word currentWord;



    /**
     * Target of the delayed post in onResume; nextQuestion's own flag check makes it do nothing if
     * the screen was paused during the delay.
     */
    private void restartQuestion() {
        nextQuestion();
    }

    /**
     * Arguments are stored under "param1" and "param2" and read back into paramOne and paramTwo in
     * onCreate.
     */
    public static MorseWordFragment newInstance(String param1, String param2) {
        MorseWordFragment fragment = new MorseWordFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindListeners() {
        setupTopBar();

        // Started with a 10-second value; onPause and onResume pause and resume it.
        advertBanner = (AdvertBanner) findViewById(R.id.ad_banner_view);
        if (advertBanner != null) {
            advertBanner.start(10 * 1000L);
        }


        RecyclerViewSupport mRecyclerView = (RecyclerViewSupport) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The answer tip view is shown while the option list is empty, which is the case before
        // the first animation finishes.
        mRecyclerView.setEmptyView(findViewById(R.id.tv_word_answer_tip));
        wordAdapter = new WordAdapter(context, R.layout.layout_item_word);
        mRecyclerView.setAdapter(wordAdapter);


        //进度条初始化
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax((int) timeLimitMs); // 设置进度条总时长
        morseCodeView = (TextView) findViewById(R.id.game_tv_morse_code);
        inputView = (TextView) findViewById(R.id.tv_input);
        inputWordView = (TextView) findViewById(R.id.tv_input_word);
        levelView = (TextView) findViewById(R.id.tv_game_level);
        scoreView = (TextView) findViewById(R.id.tv_game_score);
        countView = (TextView) findViewById(R.id.tv_game_count);

        loadingView3 = findViewById(R.id.game_pb_loading);


        scoreView.setText("0%");
        levelView.setText("0");


        // Opens MainActivity with OPEN_TYPE set to the word-list page type, where words for this
        // quiz can be managed.
        findViewById(R.id.btn_add_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.WORD_LIST.getType());
                startActivity(MainActivity.class, bundle);
                AppHelper.logEvent("MorseWordFragment-btn_add_word");
            }
        });


        //下一个单词
        findViewById(R.id.btn_next_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping draws a new word without scoring, but nextQuestion still adds it to
                // allWords, which lowers the percentage.
                triggerNextQuestion(MorseWordFragment.this);
                AppHelper.logEvent("MorseWordFragment-btn_next_word");
            }
        });

        //播放音频
        findViewById(R.id.btn_play_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no word, or a word without Morse code, there is nothing to play, so the
                // button moves on to a new question instead.
                if (currentWord != null) {
                    if (!TextUtils.isEmpty(currentWord.getMorse_code())) {
                        // PLAY_RESET is posted before PLAY_MORSE so any sound still playing is
                        // reset before the new code starts.
                        MorseGame.getInstance().postEvent(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                        MorseGame.getInstance().postEvent(new SoundEvent(OttoSoundEnum.PLAY_MORSE, currentWord.getMorse_code()));
                    } else {
                        triggerNextQuestion(MorseWordFragment.this);
                    }
                } else {
                    triggerNextQuestion(MorseWordFragment.this);
                }
                AppHelper.logEvent("MorseWordFragment-btn_play_music");
            }
        });


        //摩斯的各种操作
        ImageView aClick = (ImageView) findViewById(R.id.aClick);
        aClick.setImageResource(R.mipmap.ic_point_64_black);
        aClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each key appends its symbol and then runs onInputChanged, which can end the
                // round as soon as the input is long enough.
                getInputBuilder(MorseWordFragment.this).append(".");
                triggerInputChanged(MorseWordFragment.this);
                MorseGame.getInstance().postEvent(new SoundEvent(OttoSoundEnum.FI, ""));
            }
        });

        ImageView bClick = (ImageView) findViewById(R.id.bClick);
        bClick.setImageResource(R.mipmap.ic_line_64_black);
        findViewById(R.id.bClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getInputBuilder(MorseWordFragment.this).append("-");
                triggerInputChanged(MorseWordFragment.this);
                MorseGame.getInstance().postEvent(new SoundEvent(OttoSoundEnum.OP, ""));
            }
        });

        TextView cClick = (TextView) findViewById(R.id.cClick);
        cClick.setTextColor(Color.BLACK);
        findViewById(R.id.cClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "/" is the letter separator that MorseCodec.decode and encode are given
                // throughout this class.
                getInputBuilder(MorseWordFragment.this).append("/");
                triggerInputChanged(MorseWordFragment.this);
                MorseGame.getInstance().postEvent(new SoundEvent(OttoSoundEnum.MORSE_SPACE, ""));
                VibrateHelp.INSTANCE.vSimple(60);
            }
        });


        ImageView btn_clear = (ImageView) findViewById(R.id.btn_clear);
        btn_clear.setImageResource(R.mipmap.ic_morse_clear_black);
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against onDestroy having nulled the builder; the view texts are cleared
                // directly as well.
                if (getInputBuilder(MorseWordFragment.this) != null) {
                    getInputBuilder(MorseWordFragment.this).setLength(0);
                    getInputView(MorseWordFragment.this).setText("");
                    getInputWordView(MorseWordFragment.this).setText("");

                }
                triggerInputChanged(MorseWordFragment.this);
                MorseGame.getInstance().postEvent(new SoundEvent(OttoSoundEnum.MORSE_DELETE_ALL, ""));
            }
        });


        ImageView btn_del = (ImageView) findViewById(R.id.btn_del);
        btn_del.setImageResource(R.mipmap.btn_morse_delete_black);
        findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting only happens on non-empty input. onInputChanged still runs afterwards
                // and may append "/" again if the shortened input is exactly one symbol short of
                // the answer.
                if (getInputBuilder(MorseWordFragment.this).length() > 0) {
                    getInputBuilder(MorseWordFragment.this).deleteCharAt(getInputBuilder(MorseWordFragment.this).length() - 1);
                    getInputView(MorseWordFragment.this).setText(getInputBuilder(MorseWordFragment.this).toString());
                }
                triggerInputChanged(MorseWordFragment.this);
                MorseGame.getInstance().postEvent(new SoundEvent(OttoSoundEnum.MORSE_DELETE, ""));
            }
        });
    }

    //从Database中 找一个单词，逐字展示，可自动播放摩斯
    public final void nextQuestion() {

        //外部退出时， 就不再重置了
        if (!isRunningFlag) {
            // Prevents the delayed post from onResume, or an evaluation, from starting a round
            // after onPause.
            return;
        }

        // inputBuilder is null only after onDestroy, so this stops rounds on a destroyed fragment.
        if (inputBuilder == null) {
            return;
        }

        inputWordView.setText(""); //清空
        inputBuilder.setLength(0); //清空
        inputView.setText(inputBuilder.toString());


        // 从数据库中取出所有数据
        List<Word> words = DbManager.getInstance().getDaoSession().getWordDao().loadAll();
        Random random = new Random();
        if (words.isEmpty()) {
            showToast(AppHelper.getStrings().getMorseWordFragment_no_fount_word());

        } else {
            //取随机数取出一个
            currentWord = words.get(random.nextInt(words.size()));

            //清空单词展示
            morseCodeView.setText("");

            //获得当前等级
            int level = (int) PrefsStore.get("GAME_WORD_LEVEL", 0);
            levelView.setText(level + "");

            String morse = currentWord.getWord();
            // Counted here, when the word is shown, not when it is answered.
            allWords.add(morse);


            // 每个字母100毫秒
            int duration = (morse.length() * 1 * 100);


            // Each update shows the first n letters in upper case, so a 5-letter word appears as
            // "", "H", "HE", up to the whole word. The substring is wrapped in try/catch.
            ValueAnimator animator = ValueAnimator.ofInt(0, morse.length());
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    try {
                        int alpha = (int) animation.getAnimatedValue();
                        //开始截取对应长度的字符串
                        String newStr = getCurrentWord(MorseWordFragment.this).getWord().substring(0, alpha);
                        getMorseCodeView(MorseWordFragment.this).setText(newStr.toUpperCase());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            //开始回调，结束回调
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                    // The loading view stays visible for the length of the reveal and is hidden
                    // when it ends.
                    getLoadingView(MorseWordFragment.this).setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    // The countdown starts only after the whole word is visible, so the reveal
                    // time is not taken from the 30-second limit.
                    triggerStartTimer(MorseWordFragment.this);
                    getLoadingView(MorseWordFragment.this).setVisibility(View.INVISIBLE);


                    // The candidate set built from the word is copied into a LinkedList, because
                    // the adapter takes a List. WordAdapter shows each candidate as Morse code.
                    Set<String> set = WordOptions.buildOptions(getCurrentWord(MorseWordFragment.this).getWord());

                    List<String> entries = new LinkedList<>(set);
                    getWordAdapter(MorseWordFragment.this).setItems(entries);


                    //自动播放音频
                    boolean isAuto = (boolean) PrefsStore.get(HawkEnum.IS_AUTO_SOUND.getDetail(), false);
                    if (isAuto) {
                        try {
                            MorseGame.getInstance().postEvent(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                            MorseGame.getInstance().postEvent(new SoundEvent(OttoSoundEnum.PLAY_MORSE, getCurrentWord(MorseWordFragment.this).getMorse_code()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }

    }


    /**
     * Refreshes both input views, then compares the input's length with the answer's. Input at
     * least as long as the answer is graded at once. Input exactly one symbol short gets "/"
     * appended and the method calls itself, which then reaches the answer length and grades. For
     * example, with a 7-character answer, a 6-character input becomes 7 characters and is
     * evaluated.
     */
    public final void onInputChanged() {
        VibrateHelp.INSTANCE.vSimple(60);

        String result = inputBuilder.toString();
        inputView.setText(inputBuilder.toString());

        // The decoded text is shown only when MorseCodec.isMorse accepts the input; otherwise the
        // word view is blanked rather than showing a partial decode.
        boolean isMorse = MorseCodec.isMorse(result);
        if (isMorse) {
            String convertToCode = MorseCodec.getInstance().decode(result, "/", ".", "-");
            inputWordView.setText(convertToCode.toUpperCase());
        } else {
            inputWordView.setText("");
        }


        if (currentWord == null) {
            showToast(AppHelper.getStrings().getMorseWordFragment_no_fount_word());
            return;
        }
        String answerCode = currentWord.getMorse_code();
        if (TextUtils.isEmpty(answerCode)) {
            return;
        }

        int inputLength = result.length();
        int answerLength = answerCode.length();
        // Grading depends only on length, so any input of the right length ends the round, whether
        // or not it is correct.
        if (inputLength >= answerLength) {
            evaluateAnswer();
        } else {
            // 只差最后一个字符时自动补上分隔符
            int space = answerLength - inputLength;
            if (space == 1) {
                inputBuilder.append("/");
                inputView.setText(inputBuilder.toString());
                onInputChanged();
            }
        }
    }


    //评估答案
    public final void evaluateAnswer() {

        // Also reached from the timer's onFinish, so the current input is graded as it stands when
        // time runs out, even if it is empty.
        if (inputBuilder == null) {
            return;
        }
        //获得当前等级
        int level = (int) PrefsStore.get("GAME_WORD_LEVEL", 0);

        // The comparison is an exact string match against the stored Morse code, separators
        // included.
        String result = inputBuilder.toString();
        String answerCode = currentWord.getMorse_code();
        boolean isMorse = MorseCodec.isMorse(result);
        if (isMorse) {
            String convertToCode = MorseCodec.getInstance().decode(result, "/", ".", "-");
            // Unlike onInputChanged, this decoded text is not upper-cased.
            inputWordView.setText(convertToCode);
        } else {
            inputWordView.setText("");
        }


        // A correct answer raises the level by one. A wrong answer lowers it by one, with a floor
        // of 0, and the result is written back to PrefsStore.
        if (result.equals(answerCode)) {
            showToast(AppHelper.getStrings().getMorseWordFragment_input_success());
            correctWords.add(currentWord.getWord());
            level++;
        } else {
            showToast(AppHelper.getStrings().getMorseWordFragment_input_fail());
            wrongWords.add(currentWord.getWord());
            level--;
            if (level <= 0) {
                level = 0;
            }
        }

        levelView.setText(level + "");
        PrefsStore.put("GAME_WORD_LEVEL", level);


        if (allWords != null && allWords.size() > 0) {
            int all = allWords.size();
            int correct = correctWords.size();
            String allText = all + "";
            String correctText = correct + "";
            countView.setText(correctText + "/" + allText);

            // The score is correct answers over words shown. For example, 2 correct out of 3 shown
            // gives "2/3" in the count view and 66.67, formatted by "#" as "67%".
            double probability = ((double) correctWords.size() / (double) allWords.size()) * 100;
            DecimalFormat df = new DecimalFormat("#");
            String percent = df.format(probability);
            scoreView.setText(percent + "%");
        }

        // Starting the next round also clears the input, so the evaluated answer is discarded
        // here.
        nextQuestion();
    }

    public final void  startTimer(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down timeLimitMs in tickIntervalMs steps. Each tick sets the progress to the
        // remaining milliseconds, so the bar drains from 30000 towards 0.
        countDownTimer = new CountDownTimer(timeLimitMs, tickIntervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每次滴答更新进度条
                (getProgressBar(MorseWordFragment.this)).setProgress((int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The flag check keeps a timer that finishes after onPause from grading and
                // starting a new round.
                if (isRunning(MorseWordFragment.this)) {
                    // 超时：按当前输入评估答案，进入下一轮
                    triggerEvaluate(MorseWordFragment.this);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_morse_word;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    /**
     * Clears the session lists and nulls inputBuilder, which makes nextQuestion and evaluateAnswer
     * return early if a pending callback still reaches them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        allWords.clear();
        correctWords.clear();
        wrongWords.clear();
        inputBuilder = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (advertBanner != null) {
            advertBanner.pause();
        }

        // Clearing the flag before cancelling the timer also stops the nextQuestion callback
        // posted by onResume if it has not run yet.
        isRunningFlag = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (advertBanner != null) {
            advertBanner.resume();
        }

        isRunningFlag = true;
        //延迟1.2秒后出题
        handler.postDelayed(this::restartQuestion, 1200);

    }

    @Override
    public <T extends BaseResponse> void handleResponse(T response) {

    }

    @Override
    public void loadData() {

        List<TextViewBean> list = new ArrayList<>();
        // The first three rows fill label texts. The two input views get their string in the third
        // argument instead, and TextViewUtils.applyTexts applies all of them to this fragment's
        // views.
        list.add(new TextViewBean(R.id.tip_0, AppHelper.getStrings().getMorseWordFragment_tip_0(), ""));
        list.add(new TextViewBean(R.id.game_tv_score_tip, AppHelper.getStrings().getMorseWordFragment_game_tv_score_tip(), ""));
        list.add(new TextViewBean(R.id.game_tv_level_tip, AppHelper.getStrings().getMorseWordFragment_game_tv_level_tip(), ""));
        list.add(new TextViewBean(R.id.tv_word_answer_tip, AppHelper.getStrings().getMorseWordFragment_game_tv_word_answer_tip(), ""));
        list.add(new TextViewBean(R.id.tv_input, "", AppHelper.getStrings().getMorseWordFragment_game_tv_input()));
        list.add(new TextViewBean(R.id.tv_input_word, "", AppHelper.getStrings().getMorseWordFragment_game_tv_input_word()));
        list.add(new TextViewBean(R.id.btn_add_word, AppHelper.getStrings().getMorseWordFragment_btn_add_word(), ""));
        list.add(new TextViewBean(R.id.btn_next_word, AppHelper.getStrings().getMorseWordFragment_btn_next_word(), ""));
        list.add(new TextViewBean(R.id.cClick, AppHelper.getStrings().getConvertMorseFragment_cClick(), ""));
        TextViewUtils.applyTexts(this, list);

    }


    /**
     * These static helpers forward to instance members. The anonymous listeners, animator and
     * timer callbacks above use them instead of touching fields directly; each reads the field at
     * call time, so they see later reassignments.
     */
    public static void triggerNextQuestion(MorseWordFragment fragment) {
        fragment.nextQuestion();
    }

    public static Word getCurrentWord(MorseWordFragment fragment) {
        return fragment.currentWord;
    }

    public static ProgressBar getProgressBar(MorseWordFragment fragment) {
        return fragment.progressBar;
    }

    public static boolean isRunning(MorseWordFragment fragment) {
        return fragment.isRunningFlag;
    }

    public static void triggerEvaluate(MorseWordFragment fragment) {
        fragment.evaluateAnswer();
    }

    public static StringBuilder getInputBuilder(MorseWordFragment fragment) {
        return fragment.inputBuilder;
    }

    public static void triggerInputChanged(MorseWordFragment fragment) {
        fragment.onInputChanged();
    }

    public static TextView getInputView(MorseWordFragment fragment) {
        return fragment.inputView;
    }

    public static TextView getInputWordView(MorseWordFragment fragment) {
        return fragment.inputWordView;
    }

    public static TextView getMorseCodeView(MorseWordFragment fragment) {
        return fragment.morseCodeView;
    }

    public static View getLoadingView(MorseWordFragment fragment) {
        return fragment.loadingView3;
    }

    public static void triggerStartTimer(MorseWordFragment fragment) {
        fragment.startTimer();
    }


    public static WordAdapter getWordAdapter(MorseWordFragment fragment) {
        return fragment.wordAdapter;
    }

    /**
     * 候选答案列表的适配器
     */
    public class WordAdapter extends BaseRecyclerViewAdapter<String> {
        public WordAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int pos) {
            TextView word = (TextView) holder.getView(R.id.tv_word);

            String s = getItems().get(pos);
            // Only positions 0 to 3 get the labels "A " to "D "; any later position gets no
            // prefix.
            String head = (pos == 0 ? "A " : (pos == 1 ? "B " : (pos == 2 ? "C " : ((pos == 3 ? "D " : "")))));
            // Candidates are stored as plain words and encoded here with the same "/", ".", "-"
            // symbols used for input, so the user matches Morse patterns against the displayed
            // letters.
            String value = MorseCodec.getInstance().encode(s, "/", ".", "-");
            word.setText(head + value);
        }
    }


}
