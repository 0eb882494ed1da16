/*
 * A Morse quiz screen. Each round takes a random character from MorseCodec and types its code into
 * a TextView with a ValueAnimator. It then fills a three-column grid with answer options from
 * MorseCodec.getOptions. Tapping an option checks it against the round's character, moves a stored
 * level up or down (never below zero), locks every option, marks the right one and updates the
 * correct/total count and percentage. The tap restarts the shared countDownTimer, whose onFinish
 * calls buildMorseCode, so rounds chain as round, tap, three-second countdown, next round. The
 * three value lists only grow during play and are cleared in onDestroy.
 */
package app.fragment;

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

import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.event.SoundEvent;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.ViewAnimator;
import app.util.morse.MorseCodec;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.entity.Game;
import com.lorlanor.dove.entity.Morse;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.utils.VibrateHelp;
import com.lorlanor.dove.views.RcvRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * game study
 */
public class GameStudyFragment extends BaseFragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public String firstParam;
    public String secondParam;

    public GameAdapter gameAdapter;
    /**
     * Dot-dash code of the current round with every "/" removed; the play button posts it only
     * when it is non-empty, so the button does nothing before the first round is built.
     */
    public String morseCode;
    public TextView morseCodeView;
    public TextView levelView;
    public ImageView resultView;
    public TextView scoreView;
    public TextView countView;
    public TextView timeView;
    public TextView ipView;
    public View loadingView;
    /**
     * Character, text and code of the current round; each buildMorseCode call replaces it, and
     * option taps compare against it.
     */
    public Morse morse;
    /**
     * allValues gains one entry per round started and correctValues or wrongValues one per tap, so
     * the score is correct taps over rounds started, the answered round included.
     */
    public List<String> allValues = new ArrayList<>();
    public List<String> correctValues = new ArrayList<>();
    public List<String> wrongValues = new ArrayList<>();

    /**
     * Runs 3000 ms with 1000 ms ticks; onTick shows whole seconds left by integer division, so
     * 2500 ms remaining shows "2".
     */
    public CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onFinish() {
            // Hides the countdown digits, shows ipView again and begins the next round.
            ipView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
            buildMorseCode();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timeView.setText((millisUntilFinished / 1000) + "");
        }
    };


    /**
     * Stores both strings in the argument bundle so onCreate can restore them on the new fragment.
     */
    public static GameStudyFragment newInstance(String param1, String param2) {
        GameStudyFragment fragment = new GameStudyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_game;
    }


    @Override
    public void initViews() {
        morseCodeView = findView(R.id.game_tv_morse_code);
        levelView = findView(R.id.tv_game_level);
        scoreView = findView(R.id.tv_game_score);
        countView = findView(R.id.tv_game_count);
        loadingView = findView(R.id.game_pb_loading);
        timeView = findView(R.id.game_tv_time);
        resultView = findView(R.id.game_tv_result);
        ipView = findView(R.id.game_tv_ip);
        RcvRecyclerView rcvRecyclerView = findView(R.id.recycler_view);
        // Three answer options per grid row.
        rcvRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        rcvRecyclerView.setAdapter(gameAdapter = new GameAdapter(context, R.layout.item_game));
        // Posts PLAY_RESET before PLAY_MORSE on the event bus, the same pair that auto-play sends
        // after the animation.
        findView(R.id.btn_play_music).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(morseCode)) {
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morseCode));
            }
        });
    }


    @Override
    public void initTexts() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        allValues.clear();
        correctValues.clear();
        wrongValues.clear();
        morse = null;
    }

    @Override
    public void loadData() {
        // Only the first round starts here; later rounds start from the timer's onFinish.
        buildMorseCode();
    }

    /**
     * Starts one round: shows the stored level, picks and encodes a character, records it in
     * allValues and animates the code in. Options are set only when the animation ends, so until
     * then the grid still shows the previous round's locked options.
     */
    public final void buildMorseCode() {
        // Resource id 0 clears the previous round's result image.
        resultView.setImageResource(0);
        int level = PrefsUtils.get("GAME_LEVEL", 0);
        levelView.setText(level + "");
        char uChar = MorseCodec.getInstance().randomChar();
        // Character.toChars(uChar)[0] returns the same char, so charString is a one-character
        // string.
        String charString = String.valueOf(Character.toChars(uChar)[0]);
        String code = MorseCodec.getInstance().encode(charString).replace("/", "");
        morse = new Morse(uChar, charString, code);
        allValues.add(morse.getValue());
        morseCode = morse.getMorse();
        morseCodeView.setText("");
        // 250 ms per symbol: a four-symbol code animates for 1000 ms as the int runs 0 to 4, and
        // substring(0, val) shows one more symbol per step without exceeding the length.
        int duration = morseCode.length() * 250;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, morseCode.length());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                morseCodeView.setText(morseCode.substring(0, val));
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The loading view stays visible while the code is being typed out.
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Exceptions from building the options are caught and printed, so reportClick
                // below still runs.
                try {
                    loadingView.setVisibility(View.INVISIBLE);
                    ipView.setVisibility(View.VISIBLE);
                    ViewAnimator.create()
                            .target(ipView).scale(1000L, new float[]{1f, 1.2f, 1f}, new float[]{1f, 1.2f, 1f}).start();
                    // Each option becomes a Game with its index as id, not checked and clickable.
                    List<String> options = MorseCodec.getInstance().getOptions(morse.getValue());
                    List<Game> games = new ArrayList<>();
                    for (int i = 0; i < options.size(); i++) {
                        games.add(new Game(i, options.get(i), false, true));
                    }
                    gameAdapter.setData(games);
                    // Auto-play happens only when the stored flag is true; the default is false.
                    if (PrefsUtils.get(HawkEnum.AUTO_PLAY_MORSE.getDetail(), false)) {
                        try {
                            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morseCode));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppGlobals.reportClick("GameStudyFragment-buildMorseCode");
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
    public <T extends BaseResponse> void onResponse(T data) {

    }


    /**
     * Binds the answer options; a tap on any of them ends the round.
     */
    public class GameAdapter extends BaseRecyclerAdapter<Game> {

        public GameAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseViewHolder holder, final int position) {

            // These holders are never recycled, so each bind starts from fresh view state.
            holder.setIsRecyclable(false);

            Game game = getData().get(position);
            final TextView textView = holder.getView(R.id.tv_morse);
            textView.setText(game.getValue().toUpperCase());
            // After a tap, checked marks the correct option and every option's clicked flag is
            // false, which makes all of them unclickable and disabled.
            textView.setSelected(game.isChecked());
            textView.setClickable(game.isClicked());
            textView.setEnabled(game.isClicked());
            // The checked (correct) option gets the game_item_error background, and every other
            // option gets the selector.
            if (game.isChecked()) {
                textView.setBackground(GameStudyFragment.this.getResources().getDrawable(R.drawable.game_item_error));
            } else {
                textView.setBackground(GameStudyFragment.this.getResources().getDrawable(R.drawable.selector_item_game));
            }

            // The tag carries the bound Game, so the listener reads the item from the view rather
            // than from the position.
            textView.setTag(game);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VibrateHelp.INSTANCE.vSimple(60);
                    // The level is read from preferences, not from the text view. Example: level 3
                    // becomes 4 on a right answer and 2 on a wrong one, and a wrong answer at 0 or
                    // 1 leaves 0.
                    int level = PrefsUtils.get("GAME_LEVEL", 0);
                    Game game = (Game) v.getTag();
                    String text = game.getValue();
                    if (text.equals(morse.getValue())) {
                        showToast(AppGlobals.getStringRes(R.string.toast_game_success));
                        ++level;
                        correctValues.add(morse.getValue());
                    } else {
                        showToast(AppGlobals.getStringRes(R.string.toast_game_fail));
                        if ((--level) <= 0) {
                            level = 0;
                        }
                        wrongValues.add(morse.getValue());
                    }
                    levelView.setText(level + "");
                    PrefsUtils.put("GAME_LEVEL", level);

                    // Locks every option and marks the one equal to the answer as checked. Its
                    // image is looked up by the name "morse_<value>_true" in mipmap; getIdentifier
                    // returns 0 when no such image exists, and that clears the result view.
                    List<Game> games = getData();
                    for (int i = 0; i < games.size(); i++) {
                        Game option = games.get(i);
                        option.setClicked(false);
                        if (option.getValue().equals(morse.getValue())) {
                            option.setChecked(true);
                            int imgId = GameStudyFragment.this.getResources().getIdentifier("morse_" + morse.getValue() + "_true", "mipmap", GameStudyFragment.this.context.getPackageName());
                            resultView.setImageResource(imgId);
                        }
                    }
                    notifyDataSetChanged();
                    // Example: 3 correct of 4 rounds shows "3/4" and "75%"; 2 of 3 gives 66.67,
                    // which the "#" pattern rounds to "67%".
                    if (allValues != null && allValues.size() > 0) {
                        String total = allValues.size() + "";
                        String correct = correctValues.size() + "";
                        countView.setText(correct + "/" + total);
                        double rate = ((double) correctValues.size() / (double) allValues.size()) * 100;
                        DecimalFormat df = new DecimalFormat("#");
                        String rateText = df.format(rate);
                        scoreView.setText(rateText + "%");
                    }
                    // restart the countdown before the next round
                    if (countDownTimer != null) {
                        // Shows the countdown digits and hides ipView; cancel followed by start
                        // restarts the full three seconds, even if a countdown was already
                        // running.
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
