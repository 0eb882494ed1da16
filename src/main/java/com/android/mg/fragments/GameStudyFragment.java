/*
 * Runs a Morse listening quiz. Each round picks a random character and types its code into a text
 * view one symbol at a time, then fills a three-column grid with answer options. Tapping an option
 * grades it and moves a stored level up or down, never below zero. It then marks the right option,
 * updates the count and percentage, and starts a 3-second countdown whose finish begins the next
 * round. The asked, correct and wrong lists grow across rounds, and startRound relies on the views
 * and adapter that loadData assigns.
 */
package com.android.mg.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.common.event.SoundEvent;
import app.core.common.util.ViewAnimator;
import app.core.common.util.AppResources;
import app.core.common.util.PreferenceUtils;
import app.core.common.util.MorseData;

import com.android.mg.MorseGame;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.entity.Game;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.utils.VibrateHelp;
import com.android.mg.views.RcvRecyclerView;
import com.lorlanor.dove.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GameStudyFragment extends TransitionFragment {
    public GameItemAdapter gameAdapter;

    /**
     * Question for the current round: its character is the right answer and its code is what gets
     * animated and played. It is replaced by startRound and set to null in onDestroy.
     */
    public MorseData.MorseItem currentQuestion;
    /**
     * Morse code string of currentQuestion. The play button posts sound only when this is
     * non-empty, so before the first round it does nothing.
     */
    public String currentWord;

    public TextView morseCodeView;
    public TextView levelView;
    public TextView scoreView;
    public TextView countView;
    public TextView timeView;
    public TextView ipView;
    public ImageView resultView;
    public View loadingView2;

    /**
     * askedWords gains one entry per startRound, and correctWords or wrongWords gains one per
     * graded tap. The score is correct size divided by asked size.
     */
    public List<String> askedWords = new ArrayList<>();
    public List<String> correctWords = new ArrayList<>();
    public List<String> wrongWords = new ArrayList<>();
    public String argument1;
    public String argument2;

    /**
     * Started after each answer. Integer division truncates the remaining time, so 2500 ms shows
     * "2".
     */
    public CountDownTimer countDownTimer = new CountDownTimer(3000L, 1000L) {//3秒
        @Override
        public void onTick(final long millisUntilFinished) {
            timeView.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Swaps the countdown back to ipView and begins the next round, so rounds chain
            // through this timer.
            ipView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
            startRound();
        }
    };

    /**
     * Stores both strings under "param1" and "param2", the same keys onCreate reads back.
     */
    public static GameStudyFragment newInstance(String param1, String param2) {
        GameStudyFragment fragment = new GameStudyFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindListeners() {
        setupTopBar();
    }

    /**
     * Records the new character in askedWords before any answer, so the score denominator already
     * counts the unanswered round.
     */
    public final void startRound() {
        resultView.setImageResource(0);
        // Level persists under "GAME_LEVEL", defaulting to 0; the option click handler writes the
        // same key.
        int level = (int) PreferenceUtils.get("GAME_LEVEL", 0);
        levelView.setText(level + "");

        currentQuestion = MorseData.pickRandom(MorseData.getCharacterSet());
        askedWords.add(currentQuestion.getCharacter());
        currentWord = currentQuestion.getCode();

        morseCodeView.setText("");
        //使用属性动画
        int time = 250 * currentWord.length();
        // The reveal lasts 250 ms per symbol, so a 4-symbol code animates the value 0 to 4 over
        // 1000 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, currentWord.length());
        valueAnimator.setDuration(time);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                // Shows a growing prefix of the code; the final value equals the length, so the
                // whole code is visible at the end.
                morseCodeView.setText(currentWord.substring(0, currentValue));
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The loading indicator stays up while the code is being revealed.
                loadingView2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Options are replaced only after the reveal ends. The previous round's items were
                // all set unclickable by the last tap, so the grid stays disabled until this runs.
                try {
                    loadingView2.setVisibility(View.INVISIBLE);
                    ipView.setVisibility(View.VISIBLE);
                    ViewAnimator.getInstance().target(ipView).scale(1000, new float[]{1.0f, 1.2f, 1.0f}, new float[]{1.0f, 1.2f, 1.0f}).start();
                    List<String> wordOptions = MorseData.buildOptions(currentQuestion.getCharacter());
                    List<Game> gameItemList = new ArrayList<>();
                    for(int i=0;i<wordOptions.size();i++){
                        // Each option takes its index as id, checked false and clicked true, so
                        // bindItem draws it enabled with the normal selector background.
                        gameItemList.add(new Game(i,wordOptions.get(i),false,true));
                    }
                    gameAdapter.setItems(gameItemList);
                    //自动播放
                    if((boolean) PreferenceUtils.get(HawkEnum.IS_AUTO_SOUND.getDetail(), false)) {
                        try {
                            MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                            MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, currentWord));
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                AppResources.log("GameStudyFragment-buildMorseCode");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        valueAnimator.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_study_game;
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T data) {
    }

    /**
     * Clearing the lists and question drops all round history when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清空答案结果
        askedWords.clear();
        correctWords.clear();
        wrongWords.clear();
        currentQuestion = null;
    }

    @Override
    public void setupViews() {
        startRound();
    }

    @Override
    public void loadData() {
        morseCodeView = findViewById(R.id.game_tv_morse_code);
        levelView = findViewById(R.id.tv_game_level);
        scoreView = findViewById(R.id.tv_game_score);
        countView = findViewById(R.id.tv_game_count);
        loadingView2 = findViewById(R.id.game_pb_loading);
        timeView = findViewById(R.id.game_tv_time);
        resultView = findViewById(R.id.game_tv_result);
        ipView = findViewById(R.id.game_tv_ip);
        RcvRecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Options are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(manager);
        gameAdapter = new GameItemAdapter(context,R.layout.item_game);
        recyclerView.setAdapter(gameAdapter);

        findViewById(R.id.btn_play_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(currentWord)) {
                    MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                    MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, currentWord));
                }
            }
        });
    }

    public class GameItemAdapter extends BaseRecyclerViewAdapter<Game> {

        public GameItemAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            // Holders of this adapter are excluded from recycling, so each bound view keeps its
            // own listener and state.
            holder.setIsRecyclable(false);

            Game item = this.getItems().get(position);
            TextView itemView = holder.getView(R.id.tv_morse);
            // Shown uppercased, but grading compares the raw value with the question character.
            itemView.setText(item.getValue().toUpperCase());

            // After a tap, checked marks the correct option and gives it the game_item_error
            // drawable. Clicked false disables every option.
            itemView.setSelected(item.isChecked());
            itemView.setClickable(item.isClicked());
            itemView.setEnabled(item.isClicked());
            if(item.isChecked()) {
                itemView.setBackground(getResources().getDrawable(R.drawable.game_item_error));
            } else {
                itemView.setBackground(getResources().getDrawable(R.drawable.selector_item_game));
            }

            // The tag carries the Game so the click handler reads the tapped item from the view.
            itemView.setTag(item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //  触动反馈
                    VibrateHelp.INSTANCE.vSimple(60);
                    // Level is re-read from preferences and changed by one. A wrong answer at
                    // level 0 gives -1, which is clamped back to 0.
                    int level = (int) PreferenceUtils.get("GAME_LEVEL", 0);
                    Game gameItem = (Game)v.getTag();
                    if (gameItem.getValue().equals(currentQuestion.getCharacter())) {
                        showToast(AppResources.getString(R.string.toast_game_success));
                        level += 1;
                        correctWords.add(currentQuestion.getCharacter());
                    } else {
                        showToast(AppResources.getString(R.string.toast_game_fail));
                        level -= 1;
                        if(level<=0) {
                            level = 0;
                        }
                        wrongWords.add(currentQuestion.getCharacter());
                    }
                    levelView.setText(level + "");
                    PreferenceUtils.put("GAME_LEVEL", level);
                    // Every option is disabled after any answer. The one equal to the correct
                    // character is checked, and the result image is looked up in mipmap by the
                    // name "morse_<character>_true".
                    List<Game> dataList = GameItemAdapter.this.getItems();
                    for(int i=0;i<dataList.size();i++) {
                        Game g = dataList.get(i);
                        g.setClicked(false);
                        if(g.getValue().equals(currentQuestion.getCharacter())) {
                            g.setChecked(true);
                            int imgId = getResources().getIdentifier("morse_" + currentQuestion.getCharacter() + "_true", "mipmap", GameStudyFragment.this.context.getPackageName());
                            resultView.setImageResource(imgId);
                        }
                    }
                    GameItemAdapter.this.notifyDataSetChanged();

                    // askedWords already holds the current question, so its size is at least 1
                    // here and the division cannot be by zero.
                    if (askedWords != null && askedWords.size() > 0) {
                        String countStrValue = askedWords.size() + "";
                        String countStr2Value = correctWords.size() + "";
                        countView.setText(countStr2Value + "/" + countStrValue);
                        // For example, 3 correct of 4 asked gives 75.0 and "75%". Pattern "#"
                        // formats to a whole number, so 2 of 3 gives 66.67 and shows "67%".
                        double score = ((double)correctWords.size() / (double)askedWords.size()) * 100;
                        DecimalFormat df = new DecimalFormat("#");
                        String scoreStr = df.format(score);
                        scoreView.setText(scoreStr + "%");
                    }

                    // Cancelling before starting restarts a countdown already running. The timer
                    // is shown and ipView hidden until onFinish calls startRound.
                    if (countDownTimer != null) {
                        timeView.setVisibility(View.VISIBLE);
                        ipView.setVisibility(View.INVISIBLE);
                        countDownTimer.cancel();
                        countDownTimer.start();
                    }
                }
            });

        }

    }
}
