/*
 * Runs a timed Morse-code word drill. Words come from the database on a background thread and fill
 * a queue; on the first load of an empty table four default words are written first. loadNextWord
 * takes the next word off the queue, types it out letter by letter, then shows candidate words,
 * starts a 30-second countdown and can auto-play its Morse sound. Keyboard callbacks build up
 * inputBuffer, and updateInputDisplay hands off to evaluateInput once the input is long enough or
 * the timer runs out. evaluateInput stores the level in preferences, updates the score and loads
 * the next word; the running flag, set in onResume and cleared in onPause, gates both word loading
 * and timer start.
 */
package app.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.db.DbManager;
import app.event.SoundEvent;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.TextBinder;
import app.util.morse.MorseCodec;

import widget.dialog.AlertDialogBuilder;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.ad.widget.AdvertBanner;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.Word;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.views.MorseKeyboard;
import com.lorlanor.dove.views.RecyclerViewSupport;

import org.greenrobot.greendao.AbstractDao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 功能：单词练习
 */
public class MorseWordFragment extends BaseFragment {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Both keys are written in newInstance and read back in onCreate, so a renamed key must change
     * in both places.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    public String argument1;
    /**
     * These stay null when the fragment was created without an arguments Bundle.
     */
    public String argument2;

    /**
     * The framework recreates fragments through this no-argument constructor, so any parameters
     * must travel in the arguments Bundle instead.
     */
    public MorseWordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MorseWordFragment.
     */
    public static MorseWordFragment newInstance(String param1, String param2) {
        // Parameters go into setArguments rather than fields so they are still there when the
        // fragment is recreated.
        MorseWordFragment fragment = new MorseWordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was built with the constructor rather than
        // newInstance.
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getLayoutId() {
        // Every view id looked up in initViews and bound in initTexts must exist in this layout.
        return R.layout.fragment_morse_word;
    }

    @Override
    public void initTexts() {

        List<TextViewBean> textBeans = new ArrayList<>();

        // tv_input and tv_input_word below pass their config text as the third constructor
        // argument, and every other entry passes it as the second.
        textBeans.add(new TextViewBean(R.id.tip_0, AppGlobals.getConfig().getMorseWordFragment_tip_0(), ""));
        textBeans.add(new TextViewBean(R.id.game_tv_score_tip, AppGlobals.getConfig().getMorseWordFragment_game_tv_score_tip(), ""));
        textBeans.add(new TextViewBean(R.id.game_tv_level_tip, AppGlobals.getConfig().getMorseWordFragment_game_tv_level_tip(), ""));
        textBeans.add(new TextViewBean(R.id.tv_word_answer_tip, AppGlobals.getConfig().getMorseWordFragment_game_tv_word_answer_tip(), ""));
        textBeans.add(new TextViewBean(R.id.tv_input, "", AppGlobals.getConfig().getMorseWordFragment_game_tv_input()));
        textBeans.add(new TextViewBean(R.id.tv_input_word, "", AppGlobals.getConfig().getMorseWordFragment_game_tv_input_word()));
        textBeans.add(new TextViewBean(R.id.btn_add_word, AppGlobals.getConfig().getMorseWordFragment_btn_add_word(), ""));
        textBeans.add(new TextViewBean(R.id.btn_next_word, AppGlobals.getConfig().getMorseWordFragment_btn_next_word(), ""));
        textBeans.add(new TextViewBean(R.id.cClick, AppGlobals.getConfig().getConvertMorseFragment_cClick(), ""));

        TextBinder.bind(this, textBeans);

    }

    // game_pb_loading
    public View wordLoadingView;
    public CountDownTimer countDownTimer;
    public AdvertBanner adBanner;


    @Override
    public void initViews() {
        initTitleBar();

        adBanner = findView(R.id.ad_banner_view);
        if (adBanner != null) {
            adBanner.start(10 * 1000L);
        }


        RecyclerViewSupport recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The answer tip is registered as the list's empty view; the adapter gets data only when a
        // word's typing animation ends.
        recyclerView.setEmptyView(findView(R.id.tv_word_answer_tip));
        // adapter must be set here before loadNextWord runs, because the animation end listener
        // calls adapter.setData.
        adapter = new WordAdapter(context, R.layout.layout_item_word);
        recyclerView.setAdapter(adapter);

        progressBar = findView(R.id.progressBar);
        // The max is gameDuration (30,000), and restartTimer sets progress to the milliseconds
        // left, so the bar drains from full to empty.
        progressBar.setMax(gameDuration);

        morseCodeText = findView(R.id.game_tv_morse_code);

        inputText = findView(R.id.tv_input);
        inputWordText = findView(R.id.tv_input_word);

        levelText = findView(R.id.tv_game_level);
        scoreText = findView(R.id.tv_game_score);
        countText = findView(R.id.tv_game_count);
        // game_pb_loading
        wordLoadingView = findView(R.id.game_pb_loading);
        // These placeholders hold until the first evaluation; loadNextWord then replaces the level
        // with the stored value.
        scoreText.setText("0%");
        levelText.setText("0");

        findView(R.id.btn_add_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // MainActivity receives the word-list page type under OPEN_TYPE.
                b.putInt("OPEN_TYPE", PagerEnum.WORD_LIST.getType());
                startActivity(MainActivity.class, b);

                AppGlobals.reportClick("MorseWordFragment-btn_add_word");
            }
        });


        findView(R.id.btn_next_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping moves on without evaluating, but the skipped word is already in
                // askedWords, so it lowers the next computed score.
                loadNextWord();

                AppGlobals.reportClick("MorseWordFragment-btn_next_word");
            }
        });

        findView(R.id.btn_play_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replay resets playback and then plays the current word's Morse; with no word or
                // no stored Morse it loads a new word instead.
                if (currentWord != null) {
                    if (!TextUtils.isEmpty(currentWord.getMorse_code())) {
                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, currentWord.getMorse_code()));
                    } else {
                        loadNextWord();
                    }
                } else {
                    loadNextWord();
                }

                AppGlobals.reportClick("MorseWordFragment-btn_play_music");
            }
        });

        ((MorseKeyboard) findView(R.id.morse_key_board))
                .setOnKeyClickListener(new MorseKeyboard.MorseKeyListener() {
                    @Override
                    public void onPoint() {
                        // The key handlers only append and play a sound; updating the display and
                        // checking the answer happen in updateInputDisplay through onKeyChanged.
                        inputBuffer.append(".");
                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.FI, ""));
                    }

                    @Override
                    public void onSpace() {
                        // The same separator is appended automatically by updateInputDisplay when
                        // the input is one character short.
                        inputBuffer.append("/");
                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_SPACE, ""));
                    }

                    @Override
                    public void onDelete() {
                        // The length check avoids deleteCharAt(-1), which would throw on an empty
                        // buffer.
                        if (inputBuffer.length() > 0) {
                            inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                            inputText.setText(inputBuffer.toString());
                        }

                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE, ""));
                    }

                    @Override
                    public void onClear() {
                        // inputBuffer is null after onDestroy.
                        if (inputBuffer != null) {
                            inputBuffer.setLength(0);
                            inputText.setText("");
                            inputWordText.setText("");
                        }

                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE_ALL, ""));
                    }

                    @Override
                    public void onKeyChanged() {
                        updateInputDisplay();
                    }

                    @Override
                    public void onLine() {
                        inputBuffer.append("-");
                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.OP, ""));
                    }
                });
    }

    /**
     * When false, loadNextWord returns at once, restartTimer builds a timer without starting it,
     * and the timer's onFinish skips evaluation.
     */
    public boolean running = false;
    public ProgressBar progressBar;
    /**
     * With a 30 ms tick, a 30,000 ms round updates the progress bar about 1,000 times.
     */
    public int gameDuration = 30 * 1000; // 游戏总时长（毫秒）
    public int tickInterval = 30; // 每隔 30 毫秒更新一次

    /**
     * Holds the typed symbols '.', '-' and '/'; onDestroy sets it to null.
     */
    public StringBuilder inputBuffer = new StringBuilder();

    public TextView morseCodeText,
            inputText,
            inputWordText,
            levelText,
            scoreText,
            countText;

    /**
     * askedWords grows as each word is taken from the queue, while correctWords and wrongWords
     * grow only in evaluateInput; the score is correct divided by asked.
     */
    public List<String> askedWords = new ArrayList<>();
    public List<String> correctWords = new ArrayList<>();
    public List<String> wrongWords = new ArrayList<>();
    /**
     * wordQueue is null until the first database load finishes, and remove(0) consumes it from the
     * front.
     */
    public List<Word> wordQueue;
    public Word currentWord;
    public WordAdapter adapter;

    public final void loadNextWord() {
        if (!running) {
            return;
        }

        // inputBuffer is null after onDestroy.
        if (inputBuffer == null) {
            return;
        }

        // The input is cleared before the queue checks, so even the end-of-data dialog leaves an
        // empty input.
        inputWordText.setText("");
        inputBuffer.setLength(0);
        inputText.setText(inputBuffer.toString());

        if (wordQueue == null) {
            return;
        }
        // An empty queue cancels the timer so onFinish cannot evaluate again, then offers a
        // reload; reloading runs loadAll, which queues every stored word again.
        if (wordQueue.isEmpty()) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            new AlertDialogBuilder(context).builder()
                    .setTitle("温馨提醒")
                    .setMsg("本轮训练数据已结束<br/>是否重新加载试试?")
                    .setPositiveButton("重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadWordsFromDb();
                        }
                    })
                    .setNegativeButton("取消", null).show();
            return;
        }


        // 从队列中取出并移除下一个单词
        currentWord = wordQueue.remove(0);
        // The text is cleared here because the animator writes it back one prefix at a time.
        morseCodeText.setText(""); // 清空摩斯码显示
        // This reads the same preference key that evaluateInput writes.
        int level = PrefsUtils.get("GAME_WORD_LEVEL", 0).intValue();
        levelText.setText("" + level);

        String word = currentWord.getWord();
        askedWords.add(word);

        // Each character takes 100 ms; for "sos" the animator runs 0 to 3 over 300 ms.
        int duration = word.length() * 100; // 可自定义速度
        ValueAnimator animator = ValueAnimator.ofInt(0, word.length());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator anim) {
                try {
                    // The animated value stays between 0 and the word length, so substring is in
                    // range; for "sos" the view shows "", "S", "SO", "SOS". Any exception is
                    // printed and the frame is skipped.
                    int charCount = (int) anim.getAnimatedValue();
                    String currentText = currentWord.getWord().substring(0, charCount);
                    morseCodeText.setText(currentText.toUpperCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The loading view stays visible while the word is being typed out.
                wordLoadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The countdown starts only after the whole word is shown, so typing time is not
                // taken from the 30 seconds.
                restartTimer();
                wordLoadingView.setVisibility(View.INVISIBLE);
                MorseCodec.getInstance();
                // Candidates come from the codec for the current word and are copied into a list
                // for the adapter, which labels the first four A to D.
                Set<String> morseSet = MorseCodec.getCandidateWords(currentWord.getWord());
                List<String> words = new LinkedList<>(morseSet);
                adapter.setData(words);


                // Auto-play is off unless the preference has been set to true.
                boolean auto = PrefsUtils.get(HawkEnum.AUTO_PLAY_MORSE.getDetail(), Boolean.FALSE).booleanValue();
                if (auto) {
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, currentWord.getMorse_code()));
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

    /**
     * 输入的结果
     */
    public final void updateInputDisplay() {
        // The decoded text is shown only when the buffer is valid Morse; otherwise the decoded
        // field is cleared.
        String inputResult = inputBuffer.toString();
        inputText.setText(inputBuffer.toString());
        if (MorseCodec.isValidMorse(inputResult)) {
            MorseCodec codec = MorseCodec.getInstance();
            String result = codec.decode(inputResult);
            inputWordText.setText(result.toUpperCase());
        } else {
            inputWordText.setText("");
        }

        // Without a word, the input is still shown, but nothing is checked.
        if (currentWord == null) {
            showToast(AppGlobals.getConfig().getMorseWordFragment_no_fount_word());
            return;
        }

        String expectedMorse = currentWord.getMorse_code();
        if (TextUtils.isEmpty(expectedMorse)) {
            return;
        }
        // Lengths are counted in characters, separators included. If the expected Morse is 5
        // characters and the input has 4, a '/' is appended and the recursive call sees 5 and
        // evaluates. At 5 or more characters it evaluates at once.
        int currentInputLen = inputResult.length();
        int expectedLength = expectedMorse.length();
        if (currentInputLen >= expectedLength) {
            evaluateInput();
        } else if (expectedLength - currentInputLen == 1) {
            inputBuffer.append("/");
            inputText.setText(inputBuffer.toString());
            updateInputDisplay();
        }
    }

    /**
     * 结果失败和成功
     */
    public final void evaluateInput() {
        // inputBuffer is null after onDestroy.
        if (inputBuffer == null) {
            return;
        }

        int level = PrefsUtils.get("GAME_WORD_LEVEL", 0).intValue();
        String inputResult = inputBuffer.toString();
        // currentWord is set by the time this runs: updateInputDisplay returns early while it is
        // null, and the timer is created only in the animation end listener, after a word was
        // taken.
        String expectedMorse = currentWord.getMorse_code();

        // 解析结果
        if (MorseCodec.isValidMorse(inputResult)) {
            MorseCodec codec = MorseCodec.getInstance();
            String result = codec.decode(inputResult);
            inputWordText.setText(result);
        } else {
            inputWordText.setText("");
        }

        // The comparison is an exact string match. A match raises the level by 1 and a miss lowers
        // it by 1, floored at 0, so a miss at level 0 gives -1, which becomes 0.
        if (inputResult.equals(expectedMorse)) {
            showToast(AppGlobals.getConfig().getMorseWordFragment_input_success());
            correctWords.add(currentWord.getWord());
            level = level + 1;
        } else {
            showToast(AppGlobals.getConfig().getMorseWordFragment_input_fail());
            wrongWords.add(currentWord.getWord());
            level = level - 1;
            if (level <= 0) {
                level = 0;
            }
        }

        levelText.setText("" + level);
        // Storing the level keeps it across sessions, and loadNextWord reads it back for display.
        PrefsUtils.put("GAME_WORD_LEVEL", level);

        // 更新分数等
        if (askedWords != null && askedWords.size() > 0) {
            String askWordCount = "" + askedWords.size(); // 提问数量
            String correctWordCount = "" + correctWords.size(); // 回答正确量
            countText.setText(correctWordCount + "/" + askWordCount);

            // With 2 correct out of 3 asked, the count shows "2/3", scores is 66.67, and
            // DecimalFormat("#") rounds it to "67%".
            double scores = (double) correctWords.size() / (double) askedWords.size() * 100;
            DecimalFormat df = new DecimalFormat("#");
            String score = df.format(scores);
            scoreText.setText(score + "%");
        }

        // Evaluation moves straight on, which clears the input and may open the end-of-data
        // dialog.
        loadNextWord();
    }

    public final void loadWordsFromDb() {
        // The map runs on a new thread, and its result is delivered on the main thread to
        // onWordsLoaded; any error goes to onLoadError as a toast.
        Observable.just("")
                .map(new Function<String, List<Word>>() {
                    @Override
                    public List<Word> apply(String value) throws Exception {
                        AbstractDao<Word, ?> wordDao = DbManager.getInstance().getDaoSession().getWordDao();
                        // When the table is empty, four default words with their encoded Morse are
                        // inserted in one transaction, then the table is read again.
                        if (!AppGlobals.isNotEmpty(wordDao.loadAll())) {
                            // 数据库为空时写入默认单词
                            List<Word> list = new ArrayList<>();
                            list.add(new Word("sos", MorseCodec.getInstance().encode("sos"), "紧急呼救，国际通用"));
                            list.add(new Word("c", MorseCodec.getInstance().encode("c"), "yes(是，好)"));
                            list.add(new Word("tu", MorseCodec.getInstance().encode("tu"), "thank you(感谢你)"));
                            list.add(new Word("73", MorseCodec.getInstance().encode("73"), "best regards(最好的祝福)"));
                            wordDao.insertInTx(list);
                        }
                        return wordDao.loadAll();
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Word>>() {
                    @Override
                    public void accept(List<Word> words) throws Throwable {
                        onWordsLoaded(words);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        onLoadError(throwable);
                    }
                });
    }

    private void onWordsLoaded(List<Word> words) throws Throwable {
        // The DAO's list becomes the queue itself, so loadNextWord's remove(0) consumes it; a
        // reload replaces it with a fresh list.
        wordQueue = words;
        // The fragment is marked loaded before the first word is taken.
        setLoaded(true);
        loadNextWord();
    }

    private void onLoadError(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    @Override
    public void loadData() {
        // Every data load goes through the background database read.
        loadWordsFromDb();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // After this, the callbacks that check inputBuffer for null return early.
        askedWords.clear();
        correctWords.clear();
        wrongWords.clear();
        inputBuffer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // running is cleared and the timer cancelled, so no timeout evaluation fires while paused.
        if (adBanner != null) {
            adBanner.pause();
        }
        running = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adBanner != null) {
            adBanner.resume();
        }

        // running is set before loadNextWord because loadNextWord returns at once when it is
        // false. Resuming takes a new word, so the word shown at pause counts as asked without
        // being evaluated.
        running = true;
        if (isReady()) {
            loadNextWord();
        }
    }

    /**
     * Cancelling the old timer first means at most one countdown can call evaluateInput.
     */
    public final void restartTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(gameDuration, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is at most 30,000, so the int cast cannot overflow.
                progressBar.setProgress((int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // A timeout evaluates whatever has been typed so far.
                if (running) {
                    evaluateInput();
                }
            }
        };
        // The timer is built even while paused but is started only when running.
        if (!running) {
            return;
        }
        countDownTimer.start();
    }

    /**
     * Lists the candidate words as Morse, each from the codec's encode, with letter labels in
     * front.
     */
    public class WordAdapter extends BaseRecyclerAdapter<String> {

        public WordAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            TextView textView = holder.getView(R.id.tv_word);
            String contentAlpha = getData().get(position);
            String alpha = "";
            // Positions 0 to 3 get "A " to "D ", and later rows get no label; at position 1 the
            // word "tu" shows as "B " followed by encode("tu").
            if (position == 0) {
                alpha = "A ";
            } else if (position == 1) {
                alpha = "B ";
            } else if (position == 2) {
                alpha = "C ";
            } else if (position == 3) {
                alpha = "D ";
            }
            MorseCodec codec = MorseCodec.getInstance();
            contentAlpha = alpha + codec.encode(contentAlpha);
            textView.setText(contentAlpha);
        }
    }
}
