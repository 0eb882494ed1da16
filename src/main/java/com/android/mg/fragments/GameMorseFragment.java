/*
 * Runs one round of a Morse-code word game. The fragment asks the server for a word, shows its
 * meaning and one tile per character, and builds the player's dots and dashes in morseBuffer. Each
 * new symbol is decoded and compared with the first unmatched tile. When every tile matches, the
 * locked box shakes and opens, and only then is the word-pass request sent. Server replies all
 * arrive in handleResponse, which refreshes the bars, opens the pass dialog or applies a reward. A
 * reward from the dialog goes through a risk check, an ad activity and a reward request, in that
 * order.
 */
package com.android.mg.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.widget.dialog.DialogBuilder;
import app.core.game.net.api.NextWordRequest;
import app.core.game.net.api.NextWordResponse;
import app.core.game.net.api.RewardAdRequest;
import app.core.game.net.api.RewardAdResponse;
import app.core.game.net.api.WordPassRequest;
import app.core.game.net.api.WordPassResponse;
import app.core.game.account.LoginChecker;
import app.core.game.database.AppDatabase;
import app.core.game.callback.RiskCheckCallback;
import app.core.game.manager.LoginManager;
import app.core.game.event.SoundEvent;
import app.core.game.util.AppResources;
import app.core.game.util.MorseCodec;
import app.core.game.util.OnSingleClickListener;
import app.core.game.util.LifecycleTracker;
import app.core.game.util.ListUtils;
import app.core.game.util.TextBinder;
import app.core.game.util.ViewAnimUtils;

import com.android.mg.MorseGame;
import com.android.mg.act.FeedbackActivity;
import com.android.mg.ad.widget.RewardCustomActivity;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.PagerEnum;
import com.android.mg.db.tables.Word;
import com.android.mg.db.tables.WordDao;
import com.android.mg.dialog.GwPassDialog;
import com.android.mg.dot.LoginDTO;
import com.android.mg.dot.MgWordDTO;
import com.android.mg.entity.LevelBean;
import com.android.mg.entity.MgWord;
import com.android.mg.entity.MorseChar;
import com.android.mg.entity.TextViewBean;
import com.android.mg.entity.UserAmount;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.utils.RiskManager;
import com.android.mg.views.CircleButtonView;
import com.android.mg.views.GameText;
import com.android.mg.views.RcvRecyclerView;
import com.lorlanor.dove.R;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import k.d_2;

import rx.android.schedulers.AndroidSchedulers;

/**
 * onCreate registers the result launcher and the TTS child before any views exist. bindListeners
 * looks up and wires every view, setupViews fetches the first word, and loadData binds the static
 * labels.
 */
public class GameMorseFragment extends TransitionFragment {

    /**
     * All three bars get a maximum of 100 in bindListeners. Stamina and experience are written to
     * them as raw server values, while the level bar receives a percentage computed in
     * updateLevelUi.
     */
    public ProgressBar staminaBar;
    public ProgressBar expBar;
    public ProgressBar levelBar;

    /**
     * The tag on moneyButton holds the last magic-stone count. updateLevelUi compares against it
     * to decide whether to fly a coin from moveGoldView.
     */
    public View moneyButton;
    public View moveGoldView;

    public GameText staminaText;
    public GameText expText;
    public GameText levelText;
    public GameText expHintText;

    /**
     * Always shows the current text of morseBuffer and is rewritten after each change to it.
     */
    public TextView morseOutText;
    /**
     * Besides the meaning text, its tag holds the current MgWord. Speaking, collecting and the
     * word-pass request after the box opens all read the word from here.
     */
    public TextView chinaText;
    public TextView collWordButton;

    /**
     * Only one of the two box images is visible at a time. showNewWord resets them to the locked
     * state and playBoxOpenAnimation swaps them.
     */
    public ImageView boxLockImage;
    public ImageView boxOpenImage;
    public ImageView passBgImage;

    public CircleButtonView morseControl;

    public ViewFlipper tipFlipper;

    /**
     * Restarted from zero for each new word and stopped when the box starts to open, so it
     * measures the time spent solving one word.
     */
    public Chronometer timer;
    /**
     * Copied from the "param1" and "param2" arguments in onCreate.
     */
    public String argument1;
    public String argument2;
    public CharAdapter charAdapter;
    public RcvRecyclerView charRecycler;
    /**
     * Launches RewardCustomActivity, and its results go to handleActivityResult. It is registered
     * in onCreate because the activity-result API accepts registrations only before the fragment
     * is started.
     */
    public ActivityResultLauncher<Intent> resultLauncher3;
    /**
     * Built once in bindListeners and reapplied by showNewWord so that each new word's tiles
     * animate in again.
     */
    public LayoutAnimationController layoutAnim;

    /**
     * Holds the dots and dashes typed for the current character only. It is emptied after a match,
     * by the clear and delete buttons, before the pass dialog and when a new word arrives.
     */
    public StringBuilder morseBuffer = new StringBuilder();
    /**
     * The floating loop returned by ViewAnimUtils.floatLoop after the box pops in.
     * playBoxOpenAnimation cancels it so the box stops moving before it opens.
     */
    public AnimatorSet animatorSet;
    /**
     * A child fragment without a view, tagged "TTS_FRAGMENT", that speaks the word and its
     * meaning.
     */
    public TTSFragment ttsFragment;


    public static GameMorseFragment newInstance(String param1, String param2) {
        GameMorseFragment fragment = new GameMorseFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The result callback is registered here, before any view exists. The TTS child is attached
     * early so it is ready when the speak buttons are used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
        resultLauncher3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> handleActivityResult(result));
        initTtsFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flipper is null until bindListeners has run, and the isFlipping check keeps a
        // running rotation from being restarted.
        if (tipFlipper != null && !tipFlipper.isFlipping()) {
            tipFlipper.startFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh word is requested only when the base class's shouldReload reports true. The
        // LifecycleTracker resume here is paired with the pause in onPause.
        if (shouldReload()) {
            requestPassData();
        }
        LifecycleTracker.getInstance().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LifecycleTracker.getInstance().pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tipFlipper != null) {
            tipFlipper.stopFlipping();
        }
    }

    /**
     * The first word request is sent here, and its reply fills the screen through the
     * NextWordResponse branch of handleResponse.
     */
    @Override
    public void setupViews() {
        requestPassData();
    }

    @Override
    public void bindListeners() {
        setupTopBar();

        // The three tip strings each become one centered, single-line TextView. The flipper
        // rotates them every 3000 ms, sliding new text in from the bottom and old text out at the
        // top.
        tipFlipper = (ViewFlipper) findViewById2(R.id.tv_top_tip);
        tipFlipper.setFlipInterval(3000);
        Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in);
        tipFlipper.setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_top_out);
        tipFlipper.setOutAnimation(outAnim);
        List<String> args = new ArrayList<>();
        args.add(AppResources.getInstance().getGameMorseFragment_tv_tip_0());
        args.add(AppResources.getInstance().getGameMorseFragment_tv_tip_1());
        args.add(AppResources.getInstance().getGameMorseFragment_tv_tip_2());
        if (ListUtils.isNotEmpty(args)) {
            for (String arg : args) {
                TextView textView = new TextView(context);
                textView.setText(TextBinder.format(arg));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setSingleLine(true);
                tipFlipper.addView(textView);
            }
        }

        // 初始化页面
        passBgImage = (ImageView) findViewById2(R.id.iv_pass_bg);
        boxLockImage = (ImageView) findViewById2(R.id.iv_box_gold_lock);
        boxOpenImage = (ImageView) findViewById2(R.id.iv_box_gold_open);

        moveGoldView = findViewById2(R.id.iv_move_gold);
        moneyButton = findViewById2(R.id.btn_money);

        // Setting a maximum of 100 makes the level bar read the percentage from updateLevelUi
        // directly, and the other two bars use the same scale.
        staminaBar = (ProgressBar) findViewById2(R.id.pb_stamina);
        levelBar = (ProgressBar) findViewById2(R.id.pb_level);
        expBar = (ProgressBar) findViewById2(R.id.pb_exp);
        staminaBar.setMax(100);
        levelBar.setMax(100);
        expBar.setMax(100);

        staminaText = (GameText) findViewById2(R.id.gt_show_stamina);
        expText = (GameText) findViewById2(R.id.gt_show_exp);
        expHintText = (GameText) findViewById2(R.id.gt_show_exp);

        levelText = (GameText) findViewById2(R.id.gt_show_user_level);

        morseOutText = (TextView) findViewById2(R.id.tv_morse_out);

        chinaText = (TextView) findViewById2(R.id.tv_china);

        timer = (Chronometer) findViewById2(com.kwad.sdk.R.id.chronometer);

        initMorseControl();

        // With a delay of 0.1, each tile starts its entrance animation one tenth of the
        // animation's duration after the tile before it, in adapter order.
        Animation charAnim = AnimationUtils.loadAnimation(context, R.anim.game_word_anim_in);
        layoutAnim = new LayoutAnimationController(charAnim);
        layoutAnim.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutAnim.setDelay(0.1f);

        charRecycler = (RcvRecyclerView) findViewById2(R.id.rcv_char);
        // Clipping is turned off so tiles can draw outside the list while their entrance animation
        // scales or moves them.
        charRecycler.setClipToPadding(false);
        charRecycler.setClipChildren(false);
        charRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        charRecycler.setLayoutAnimation(layoutAnim);
        charAdapter = new CharAdapter(context, R.layout.layout_item_game_morse_char);
        charRecycler.setAdapter(charAdapter);

        // Clearing and a long press on delete both empty the whole buffer. Each plays the
        // MORSE_DELETE_ALL sound even when the buffer was already empty.
        findViewById2(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (morseBuffer != null) {
                    morseBuffer.setLength(0);
                    morseOutText.setText("");
                }

                MorseGame.getInstance().postSoundEvent(new SoundEvent(OttoSoundEnum.MORSE_DELETE_ALL, ""));
            }
        });

        findViewById2(R.id.btn_del).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (morseBuffer != null) {
                    morseBuffer.setLength(0);
                    morseOutText.setText("");
                }

                MorseGame.getInstance().postSoundEvent(new SoundEvent(OttoSoundEnum.MORSE_DELETE_ALL, ""));
                // Returning true consumes the long press, so the delete button's click handler
                // does not also remove a symbol.
                return true;
            }
        });

        findViewById2(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the last symbol; for example ".-." becomes ".-". On an empty buffer
                // only the sound plays.
                if (morseBuffer.length() > 0) {
                    morseBuffer.deleteCharAt(morseBuffer.length() - 1);
                    morseOutText.setText(morseBuffer.toString());
                }

                MorseGame.getInstance().postSoundEvent(new SoundEvent(OttoSoundEnum.MORSE_DELETE, ""));
            }
        });

        moneyButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                TextBinder.openPage(context, PagerEnum.USER_ASSETS.getType());
            }
        });

        // Speaking needs a login and a word in chinaText's tag. The text spoken is the word and
        // its meaning joined by a space.
        findViewById2(R.id.btn_say_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MorseGame.getInstance().postSoundEvent(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
                if (LoginChecker.isLoggedIn()) {
                    if (ttsFragment != null) {
                        MgWord mgWord = (MgWord) chinaText.getTag();
                        if (mgWord != null) {
                            ttsFragment.speak(mgWord.getWord() + " " + mgWord.getChina());
                        }
                    }
                } else {
                    showToast(AppResources.getInstance().getGameMorseFragment_toast_0());
                }
            }
        });
        // The selected state of this button tracks whether the current word is stored locally.
        // collectWord and checkWordCollected both set it.
        collWordButton = (TextView) findViewById2(R.id.btn_coll_word);
        collWordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectWord();
            }
        });
    }

    /**
     * The reply is handled in the NextWordResponse branch of handleResponse.
     */
    public final void requestPassData() {
        sendRequest(new NextWordRequest(), NextWordResponse.class);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_game_morse;
    }

    @Override
    public void loadData() {
        // Each TextViewBean pairs a view id with a text and a hint. tv_china gets only a hint
        // here, and handleResponse fills its text later.
        List<TextViewBean> tvList = new ArrayList<>();
        tvList.add(new TextViewBean(R.id.gt_show_stamina_title, AppResources.getInstance().getGameMorseFragment_gt_show_stamina_title(), ""));
        tvList.add(new TextViewBean(R.id.gt_show_level_title, AppResources.getInstance().getGameMorseFragment_gt_show_level_title(), ""));
        tvList.add(new TextViewBean(R.id.tv_china, "", AppResources.getInstance().getGameMorseFragment_tv_china_hint()));
        tvList.add(new TextViewBean(R.id.btn_say_word, AppResources.getInstance().getGameMorseFragment_btn_say_word(), ""));
        tvList.add(new TextViewBean(R.id.btn_coll_word, AppResources.getInstance().getGameMorseFragment_btn_coll_word(), ""));

        TextBinder.bindTexts(this, tvList);
    }

    /**
     * The buffer is emptied first so no leftover symbols remain once the dialog closes and the
     * next word starts. The listener links the dialog's actions back to this fragment.
     */
    public final void showPassDialog(MgWordDTO res) {
        // 清空输入
        morseBuffer.setLength(0);
        morseOutText.setText(morseBuffer.toString());

        GwPassDialog gwPassDialog = GwPassDialog.newInstance(res);
        if (gwPassDialog.isAdded()) {
            // 已经添加过了，先强制移除
            getChildFragmentManager().beginTransaction().remove(gwPassDialog).commitNow();
        }
        gwPassDialog.setListener(new GwPassDialog.PassActionListener() {
            @Override
            public void onNextWord() {
                // Fetching the next word resets the screen through handleResponse and showNewWord.
                requestPassData();
            }

            @Override
            public void onRewardRequested(MgWord mgWord) {
                // The risk check uses the word's id. On success it yields a value that is passed
                // to RewardCustomActivity as "OPEN_DATA", and the ad's outcome returns through
                // resultLauncher3 to handleActivityResult.
                RiskManager.INSTANCE.checkStartStatus(mgWord.getId(), new RiskCheckCallback() {
                    @Override
                    public void start() {
                        showLoadingToast(AppResources.getInstance().getExceptionFragment_show_loading());
                    }

                    @Override
                    public void end() {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String content) {
                        // On a failed check, the positive button opens FeedbackActivity with
                        // "feedback" set to true. The negative button requests a new word, so the
                        // round carries on without a reward.
                        new DialogBuilder(context).create()
                                .setTitle(AppResources.getInstance().getExceptionFragment_dialog_title())
                                .setMessage(content)
                                .setPositiveButton(AppResources.getInstance().getExceptionFragment_dialog_pos_btn(), new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View view) {
                                        Intent intent = new Intent(getContext(), FeedbackActivity.class);
                                        intent.putExtra("feedback", true);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(AppResources.getInstance().getExceptionFragment_dialog_neg_btn(), new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View view) {
                                        requestPassData();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                        // The cast requires the success value to be a Long, and any other type
                        // throws ClassCastException.
                        intent.putExtra("OPEN_DATA", (Long) o);
                        resultLauncher3.launch(intent);
                    }
                });
            }

            @Override
            public void onSpeakWord(MgWord mgWord) {
                if (LoginChecker.isLoggedIn()) {
                    if (ttsFragment != null) {
                        ttsFragment.speak(mgWord.getWord() + " " + mgWord.getChina());
                    }
                } else {
                    showToast(AppResources.getInstance().getGameMorseFragment_toast_0());
                }
            }
        });
        // Showing the dialog through the child manager ties it to this fragment's lifecycle
        // instead of the activity's.
        gwPassDialog.show(getChildFragmentManager(), "GwPassDialog");
    }

    /**
     * Toggles the current word between stored and not stored. The tag is read inside the lambda,
     * not when the method is called.
     */
    public final void collectWord() {
        d_2.e(null)
                .g(unused -> {
                    // Every stored row with the same word text is deleted in one transaction, or
                    // one new Word is inserted with its encoded Morse and meaning. The count taken
                    // afterwards decides the result: a word that was absent gives a count of 1
                    // after the insert, returns true and shows toast_3.
                    AbstractDao wordDao = AppDatabase.getInstance().getSession().getWordDao();

                    MgWord mgWord = (MgWord) chinaText.getTag();
                    if (mgWord != null) {
                        String word = mgWord.getWord();
                        List<Word> list = wordDao.queryBuilder()
                                .o(WordDao.Properties.Word.a(word))
                                .l();

                        // 已收藏则取消收藏，否则加入收藏
                        if (ListUtils.isNotEmpty(list)) {
                            wordDao.deleteInTx(list);
                        } else {
                            Word w = new Word(word, MorseCodec.getInstance().encode(word), mgWord.getChina());
                            wordDao.insert(w);
                        }
                        long count = wordDao.queryBuilder()
                                .o(WordDao.Properties.Word.a(word))
                                .i();
                        // detachAll empties greenDAO's identity scope for this DAO so later
                        // queries do not return entities cached from this toggle.
                        wordDao.detachAll();
                        return count > 0;
                    }

                    // With no word loaded the result is false, so the button is deselected and the
                    // "not collected" toast appears.
                    return Boolean.FALSE;
                })
                .t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .r(collected -> updateCollectState(collected));
    }

    /**
     * Unlike updateCollectSelected, this also shows a toast, because it runs only after the player
     * presses the collect button.
     */
    private void updateCollectState(Boolean collected) {
        collWordButton.setSelected(collected);
        if (collected) {
            showToast(AppResources.getInstance().getGameMorseFragment_toast_3());
        } else {
            showToast(AppResources.getInstance().getGameMorseFragment_toast_4());
        }
    }

    /**
     * Replies are dispatched by type. A new word refreshes the bars, the meaning, the collect
     * state and the tiles. A passed word refreshes the bars and opens the pass dialog. A reward
     * reply carries only login data.
     */
    @Override
    public <T extends BaseResponse> void handleResponse(T baseResponse) {
        if (baseResponse instanceof NextWordResponse) {
            MgWordDTO res = ((NextWordResponse) baseResponse).getData();
            updateLevelUi(res.getLoginDTO());

            MgWord word = res.getMgWord();
            if (word != null) {
                // If getChina() returns null, trim throws. The exception is caught and the text
                // stays unchanged, but the tag and tiles are still set below.
                try {
                    chinaText.setText(word.getChina().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                chinaText.setTag(word);
                // Collected state is looked up before the tiles are rebuilt, so the button matches
                // the new word rather than the previous one.
                checkWordCollected(word);
                showNewWord(word);
            }
        } else if (baseResponse instanceof WordPassResponse) {
            MgWordDTO res = ((WordPassResponse) baseResponse).getData();
            updateLevelUi(res.getLoginDTO());

            // 闯关成功，开启提示
            showPassDialog(res);
        } else if (baseResponse instanceof RewardAdResponse) {
            updateLevelUi(((RewardAdResponse) baseResponse).getData());
        }
    }

    /**
     * For each bar, the difference between the new value and the bar's current progress is
     * animated on a text view. The animation moves the text twice its height over 1600 ms. A new
     * value of zero skips the animation, but the bar is still set.
     */
    public final void updateLevelUi(LoginDTO getData) {
        if (getData == null) {
            return;
        }
        LevelBean levelBean = getData.getLevel();
        // 处理体力值
        int stamina = levelBean.getStamina();
        // Example: with progress at 100 and a new stamina of 80, value is -20, so -20 is animated
        // before the bar moves to 80.
        int currentValue = staminaBar.getProgress();
        if (stamina != 0) {
            int value = stamina - currentValue;
            if (Math.abs(value) > 0) {
                int tw = staminaText.getHeight() * 2;
                ViewAnimUtils.animateProgress(staminaText, 1600, tw, value);
            }
        }
        staminaBar.setProgress(stamina);

        // 处理到级别
        int levelId = levelBean.getLevelBreakpoint();
        // The percentage is getCurrentLevel over getLevelBreakpoint, truncated. For example 3 / 8
        // gives 37.5, which becomes 37. A zero divisor produces Infinity or NaN in double
        // arithmetic, and the int cast turns those into Integer.MAX_VALUE or 0.
        int breakpoint = levelBean.getCurrentLevel();
        int levelValue = (int) (((double) breakpoint / (double) levelId) * 100d);
        currentValue = levelBar.getProgress();
        if (levelValue != 0) {
            int value = levelValue - currentValue;
            if (Math.abs(value) > 0) {
                int tw = expText.getHeight() * 2;
                ViewAnimUtils.animateProgress(expText, 1600, tw, value);
            }
        }
        levelBar.setProgress(levelValue);

        // 进度值
        int exp = levelBean.getCurrentExp();
        currentValue = expBar.getProgress();
        if (exp != 0) {
            int value = exp - currentValue;
            if (Math.abs(value) > 0) {
                int tw = expHintText.getHeight() * 2;
                ViewAnimUtils.animateProgress(expHintText, 1600, tw, value);
            }
        }
        expBar.setProgress(exp);

        // 到级别
        levelText.setText(levelBean.getDescription());

        // The tag holds the threshold from the previous reply. The first reply only records it,
        // and any later rise shows the level-up toast.
        if (levelText.getTag() != null) {
            int preLevel = (int) levelText.getTag();
            // 新的级别阈值高于之前记录的值时提示
            if (levelBean.getLevelThreshold() > preLevel) {
                showToast(AppResources.getInstance().getGameMorseFragment_toast_2());
            }
        }
        levelText.setTag(levelBean.getLevelThreshold());

        // A coin flies only when a previous count exists and the new one is larger. The first
        // reply just stores the count in the tag. When the flight ends, the coin is hidden, a
        // sound plays and the button pulses.
        UserAmount userAmount = getData.getUserAmount();
        int value = userAmount.getMagicStone();
        Object tag = moneyButton.getTag();
        if (tag != null && value > (int) tag) {
            ViewAnimUtils.flyGold(getActivity(), moveGoldView, moneyButton, new ViewAnimUtils.AnimEndListener() {
                @Override
                public void onAnimEnd() {
                    moveGoldView.setVisibility(View.INVISIBLE);
                    MorseGame.getInstance().postSoundEvent(new SoundEvent(OttoSoundEnum.M_GOLD, ""));
                    ViewAnimUtils.pulse(moneyButton);
                }
            });
        }

        moneyButton.setTag(userAmount.getMagicStone());
    }

    /**
     * The reply goes to the WordPassResponse branch of handleResponse, which opens the pass
     * dialog.
     */
    public final void sendWordRequest(MgWord mgWord) {
        HashMap<String, Object> params = LoginManager.buildParams(mgWord);
        sendRequest(new WordPassRequest(params), WordPassResponse.class);
    }

    /**
     * The timer is stopped and the floating loop cancelled so the closed box stands still. The box
     * then shrinks from 1 to 0.3 in 200 ms, swaps to the open image and grows back from 0.3 to 1
     * in 500 ms. The word-pass request goes out only after that whole sequence of about 700 ms.
     */
    public final void playBoxOpenAnimation() {
        if (timer != null) {
            timer.stop();
        }

        if (animatorSet != null) {
            animatorSet.cancel();
        }

        // 打开箱子动画
        boxLockImage.setVisibility(View.VISIBLE);

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(boxLockImage, "scaleX", 1f, 0.3f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(boxLockImage, "scaleY", 1f, 0.3f);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);
        scaleDown.setDuration(200);
        scaleDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The sound event is queued through the recycler's handler instead of being posted
                // inside the animator callback.
                charRecycler.post(() -> MorseGame.getInstance().postSoundEvent(new SoundEvent(OttoSoundEnum.OPEN_BOX, "")));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                boxLockImage.setVisibility(View.INVISIBLE);
                boxOpenImage.setVisibility(View.VISIBLE);
                passBgImage.setVisibility(View.VISIBLE);

                // The glowing background appears at the swap and blinks for 3000 ms.
                ViewAnimUtils.blink(passBgImage, 3000);

                ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(boxOpenImage, "scaleX", 0.3f, 1f);
                ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(boxOpenImage, "scaleY", 0.3f, 1f);

                AnimatorSet scaleUp = new AnimatorSet();
                scaleUp.playTogether(scaleUpX, scaleUpY);
                scaleUp.setDuration(500);
                scaleUp.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The word is read from the tag only when the animation ends. If the tag
                        // has been cleared by then, no request is sent.
                        MgWord mgWord = (MgWord) chinaText.getTag();
                        if (mgWord != null) {
                            sendWordRequest(mgWord);
                        }
                    }
                });
                scaleUp.start();
            }
        });
        scaleDown.start();
    }


    /**
     * Run 100 ms after a match so the completed code stays visible briefly before it is cleared.
     */
    private void clearMorseBuffer() {
        morseBuffer.setLength(0);
        morseOutText.setText(morseBuffer.toString());
    }

    private void refreshMorseOut() {
        morseOutText.setText(morseBuffer.toString());
    }

    /**
     * Counts stored rows with this word's text on the same path as collectWord. It only sets the
     * button's selected state, with no toast, because it runs automatically for each new word.
     */
    public final void checkWordCollected(MgWord mgWord) {
        d_2.e(mgWord)
                .g(wordItem -> {
                    AbstractDao wordDao = AppDatabase.getInstance().getSession().getWordDao();
                    if (wordItem != null) {
                        String word = wordItem.getWord();
                        long collected = wordDao.queryBuilder()
                                .o(WordDao.Properties.Word.a(word))
                                .i();
                        wordDao.detachAll();
                        return collected > 0;
                    }

                    return Boolean.FALSE;
                })
                .t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .r(collected -> updateCollectSelected(collected));
    }

    private void updateCollectSelected(Boolean collected) {
        // 更新UI
        collWordButton.setSelected(collected);
    }

    /**
     * 处理摩斯输入：查找第一个未匹配的字符，将当前输入解码后与之比对，一致则标记为已匹配。
     */
    public final void checkMorseInput() {
        // 第一个未匹配的字符
        MorseChar current = charAdapter.findFirstUnmatched();
        // The whole buffer is decoded as one character. An empty decode or a mismatch changes
        // nothing, so the symbols stay and the player can add more or delete them. Letters are
        // compared upper-cased, so case does not matter.
        String morse = morseBuffer.toString();
        if (current != null) {
            String decodeString = MorseCodec.getInstance().decode(morse);
            String checkedString = current.getCharItem();
            if (!TextUtils.isEmpty(decodeString) && !TextUtils.isEmpty(checkedString)) {
                String userWord = decodeString.toUpperCase();
                String gameWord = checkedString.toUpperCase();
                if (gameWord.equals(userWord)) {
                    current.setMatchState(true);
                    // 匹配成功，刷新列表
                    charAdapter.notifyDataSetChanged();

                    // 清空输入
                    charRecycler.postDelayed(() -> clearMorseBuffer(), 100);

                    // This is the last match, so the pass sound plays after 500 ms. The box shakes
                    // between -10 and 10 pixels over 1000 ms and opens when the shake ends, which
                    // is what triggers the word-pass request.
                    if (charAdapter.isAllMatched()) {
                        // 播放通关音效
                        charRecycler.postDelayed(() -> MorseGame.getInstance().postSoundEvent(new SoundEvent(OttoSoundEnum.M_GAME_PASS_GREAT, "")), 500);

                        // 晃动宝箱，结束后打开
                        ObjectAnimator shake = ObjectAnimator.ofFloat(boxLockImage, "translationX",
                                0, 10, -10, 0, 10, -10, 0);
                        shake.setDuration(1000);
                        shake.setRepeatMode(ObjectAnimator.REVERSE);
                        shake.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // 显示开箱动画
                                playBoxOpenAnimation();
                            }
                        });
                        shake.start();
                    } else {
                        // 晃动动画
                        ViewAnimUtils.shake(boxLockImage);
                        // The 100 ms clear has already run by the time this refresh happens at 500
                        // ms, so the output shows the emptied buffer.
                        charRecycler.postDelayed(() -> refreshMorseOut(), 500);
                    }
                }
            }
        } else {
            // Reached when no tiles are loaded or every tile is already matched, so further taps
            // after a win only show this toast.
            showToast(AppResources.getInstance().getGameMorseFragment_toast_1());
        }
    }

    /**
     * Resets the board for a new word. Input is cleared, the background is hidden and the locked
     * box grows from 0.3 to 1 over 500 ms. Its floating loop then starts and is kept in
     * animatorSet so playBoxOpenAnimation can cancel it.
     */
    public final void showNewWord(MgWord word) {
        // 播放音效弹出文字效果
        MorseGame.getInstance().postSoundEvent(new SoundEvent(OttoSoundEnum.WORD_SHOW, ""));

        if (morseBuffer != null) {
            morseBuffer.setLength(0);
            morseOutText.setText("");
        }

        passBgImage.setVisibility(View.INVISIBLE);
        passBgImage.clearAnimation();

        boxLockImage.setVisibility(View.VISIBLE);
        boxOpenImage.setVisibility(View.INVISIBLE);

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(boxLockImage, "scaleX", 0.3f, 1f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(boxLockImage, "scaleY", 0.3f, 1f);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);
        scaleDown.setDuration(500);
        scaleDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet = ViewAnimUtils.floatLoop(boxLockImage, 1000);
            }
        });
        scaleDown.start();

        List<MorseChar> charList = new ArrayList<>();
        // Each char becomes one unmatched tile, so "DOG" gives the tiles D, O and G in that order.
        // That order is also the order in which findFirstUnmatched asks for them.
        char[] items = word.getWord().toCharArray();
        for (char item : items) {
            String c = String.valueOf(item);
            charList.add(new MorseChar(c, false));
        }
        charAdapter.setItems(charList);

        // 进入动画
        charRecycler.setLayoutAnimation(layoutAnim);
        // Scheduling the layout animation again replays the staggered entrance for the new tiles.
        charRecycler.scheduleLayoutAnimation();

        // 时间
        if (timer != null) {
            // Setting the base to the current elapsedRealtime starts the timer display from zero.
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();
        }
    }

    /**
     * A tap appends a dot and a long press appends a dash. In both cases the buffer and its text
     * change before checkMorseInput runs, so the check sees the new symbol.
     */
    public final void initMorseControl() {
        morseControl = (CircleButtonView) findViewById2(R.id.morse_control);
        morseControl.setOnClickListener(new CircleButtonView.ClickListener() {
            @Override
            public void onClick() {
                morseBuffer.append(".");
                morseOutText.setText(morseBuffer.toString());

                // 检查单词编码
                checkMorseInput();
                // 播放音效
                MorseGame.getInstance().postSoundEvent(new SoundEvent(OttoSoundEnum.FI, ""));
            }
        });

        morseControl.setOnLongClickListener(new CircleButtonView.LongPressListener() {
            @Override
            public void onLongPress() {
                morseBuffer.append("-");
                morseOutText.setText(morseBuffer.toString());

                // 检查单词编码
                checkMorseInput();
                // 播放音效
                MorseGame.getInstance().postSoundEvent(new SoundEvent(OttoSoundEnum.OP, ""));
            }

            // Releasing the button has no effect, because the dash was already added in
            // onLongPress.
            @Override
            public void onPressUp() {

            }
        });
    }

    // 处理激励广告页面的返回结果
    private void handleActivityResult(ActivityResult result) {
        // Only an OK result that carries data is handled. A missing "HANDLER_RESULT" defaults to
        // 0, which is not -1, so a reward request is still sent with id 0. The reply reaches the
        // RewardAdResponse branch of handleResponse.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                // 获取返回结果
                long id = intent.getLongExtra("HANDLER_RESULT", 0);
                if (id != -1) {
                    double ecpm = intent.getDoubleExtra("AD_RESULT_ECPM", 0d);
                    String transId = intent.getStringExtra("AD_RESULT_TRANS_ID");

                    // 发送领奖请求，区分广告来源
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", id);
                    params.put("ecpm", ecpm);
                    params.put("transId", transId);
                    // "GAME_WORD" marks the reward as coming from this screen's ad.
                    params.put("adSource", "GAME_WORD");
                    sendRequest(new RewardAdRequest(params), RewardAdResponse.class);
                } else {
                    // 领取奖励失败
                    showToast(AppResources.getInstance().getTreasFragment_receive_reward_fail());
                }
            }
        }
    }

    /**
     * The early return and the tag lookup both prevent a second TTS child. The lookup reuses one
     * the child manager has restored after recreation. commit() is asynchronous, so the new child
     * is attached shortly after this method returns.
     */
    public final void initTtsFragment() {
        if (ttsFragment != null) {
            return;
        }

        ttsFragment = (TTSFragment) getChildFragmentManager().findFragmentByTag("TTS_FRAGMENT");
        if (ttsFragment == null) {
            ttsFragment = new TTSFragment();
            getChildFragmentManager().beginTransaction().add(ttsFragment, "TTS_FRAGMENT").commit();
        }
    }

    /**
     * Shows one tile per MorseChar. Matched tiles are drawn in gold and the rest in black, and
     * checkMorseInput refreshes them with notifyDataSetChanged after each match.
     */
    public class CharAdapter extends BaseRecyclerViewAdapter<MorseChar> {

        public CharAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            MorseChar morseChar = getItems().get(position);

            TextView textView = (TextView) holder.getView(R.id.tv_char);
            textView.setTag(morseChar);
            textView.setText(morseChar.getCharItem());
            if (morseChar.getMatchState()) {
                textView.setTextColor(GameMorseFragment.this.getResources().getColor(R.color.gold));
            } else {
                textView.setTextColor(GameMorseFragment.this.getResources().getColor(com.kwad.sdk.R.color.black));
            }
        }

        /**
         * 检测所有元素是否都匹配
         */
        public boolean isAllMatched() {
            // An empty list counts as not all matched, so the box never opens when no word is
            // loaded.
            if (ListUtils.isNotEmpty(getItems())) {
                for (MorseChar item : getItems()) {
                    if (!item.getMatchState()) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        }

        /**
         * Scans from the left, which makes the player enter the characters in word order. It
         * returns null when the list is empty or every tile is matched.
         */
        public MorseChar findFirstUnmatched() {
            if (ListUtils.isNotEmpty(getItems())) {
                for (MorseChar item : getItems()) {
                    if (!item.getMatchState()) {
                        return item;
                    }
                }
            }

            return null;
        }

    }
}
