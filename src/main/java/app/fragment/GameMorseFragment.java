/*
 * Runs a Morse-code spelling game: it fetches a word from the server, shows its letters in a
 * horizontal list, and takes dots (tap) and dashes (long press) from a round button into
 * morseBuffer. After each symbol it decodes the whole buffer and marks the first unmatched letter
 * when the decoded text matches it. When every letter is matched, the locked box shakes, shrinks
 * and opens, and then the result is submitted. The reply refreshes the stamina, level, experience
 * and gold displays and opens a pass dialog whose next action requests another word. The current
 * word is shared through chinaText's tag, and server replies are applied only while the resumed
 * flag is set.
 */
package app.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import widget.dialog.AlertDialogBuilder;
import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.settings.AppSettings;
import app.db.DbManager;
import app.dialog.WordPassDialog;
import app.callback.RiskCallback;
import app.session.SessionStore;
import app.event.SoundEvent;
import app.util.AnimUtils;
import app.util.AppGlobals;
import app.util.BackgroundMusic;
import app.util.SimpleClickListener;
import app.util.TextBinder;
import app.util.TextSplitter;
import app.util.morse.MorseCodec;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.FeedbackActivity;
import com.lorlanor.dove.ad.widget.RewardCustomActivity;
import com.lorlanor.dove.api.request.GetGameWordRequest;
import com.lorlanor.dove.api.request.GetGameWordResponse;
import com.lorlanor.dove.api.request.RewardGoldRequest;
import com.lorlanor.dove.api.request.RewardGoldResponse;
import com.lorlanor.dove.api.request.UpdateGameWordRequest;
import com.lorlanor.dove.api.request.UpdateGameWordResponse;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.Word;
import com.lorlanor.dove.db.tables.WordDao;
import com.lorlanor.dove.dot.LoginDTO;
import com.lorlanor.dove.dot.MgWordDTO;
import com.lorlanor.dove.entity.LevelBean;
import com.lorlanor.dove.entity.MgWord;
import com.lorlanor.dove.entity.MorseChar;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.entity.UserAmount;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.utils.RiskManager;
import com.lorlanor.dove.views.CircleButtonView;
import com.lorlanor.dove.views.GameText;
import com.lorlanor.dove.views.RcvRecyclerView;

import org.greenrobot.greendao.AbstractDao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 摩斯游戏
 *
 */
public class GameMorseFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled from the fragment arguments in onCreate, and only when arguments exist.
     */
    public String firstArg;
    public String secondArg;

    /**
     * Max is set to 100 in initViews, and the server's stamina value is written to it directly as
     * progress.
     */
    public ProgressBar staminaBar;
    public GameText staminaText;

    /**
     * Holds currentLevel as a percentage of levelBreakpoint, computed in updateLoginInfo.
     */
    public ProgressBar levelBar;
    public GameText levelText;

    /**
     * Takes the server's current experience directly as progress against a max of 100.
     */
    public ProgressBar expBar;
    public GameText expText;
    /**
     * Looked up by the same view id as expText, so the level and experience floating numbers both
     * animate on that one view.
     */
    public GameText expTextBackup;

    public TextView morseOutput;
    public TextView chinaText;
    public CircleButtonView morseControlButton;
    /**
     * Morse symbols typed for the current letter, '.' for a tap and '-' for a long press. It is
     * emptied after each match, by the clear actions, when a new word is shown and before the pass
     * dialog.
     */
    public StringBuilder morseBuffer = new StringBuilder();

    /**
     * Cycles the three configured tips; flipping starts in onStart and stops in onStop.
     */
    public ViewFlipper tipFlipper;

    public RcvRecyclerView charRecycler;
    public LayoutAnimationController layoutAnimation;
    /**
     * Holds one MorseChar per character of the current word; each item's match state drives its
     * colour and the pass check.
     */
    public CharAdapter charAdapter;

    public ImageView boxLockImage;
    public ImageView boxOpenImage;
    public ImageView passBgImage;

    public Chronometer timer;
    /**
     * Idle shake returned by AnimUtils.startShake once the box has grown in; it is kept so
     * playBoxOpenAnim can cancel it before opening.
     */
    public AnimatorSet boxAnimSet;

    /**
     * Coin image that flies to moneyButton when gold increases; moneyButton's tag stores the last
     * gold count seen.
     */
    public View moveGoldView;
    public View moneyButton;

    /**
     * Registered in onCreate, because the Activity Result API needs registration before the
     * fragment is started; results arrive in onRewardResult.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    public TextView voiceToggle;

    /**
     * True from onResume to onPause; onResponse ignores replies while it is false.
     */
    public boolean resumed = false;

    // ===================== 游戏workflow ========================
    // 第一步：请求下一个单词，调用requestNextWord()
    // 第二步：响应请求，获得MgWord并展示，调用showWord(MgWord)
    // 第三步：输入答案，调用checkAnswer()校验
    // 第四步：全部匹配后，调用submitWordRequest(MgWord)提交结果
    // =====================================================

    /**
     * 获取实例 Use this factory method to create a new instance of this
     * fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GameMorseFragment.
     */
    public static GameMorseFragment newInstance(String param1, String param2) {
        // Stores both parameters in the arguments Bundle, so they survive the fragment being
        // recreated and are read back in onCreate.
        GameMorseFragment fragment = new GameMorseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_morse;
    }

    @Override
    public void initTexts() {
        // Each TextViewBean pairs a view id with its text and hint from the remote config, and
        // TextBinder applies them all at once.
        List<TextViewBean> keywords = new ArrayList<>();
        // tv_china gets only a hint here; its text is set for each word in onResponse.
        keywords.add(new TextViewBean(R.id.gt_show_stamina_title, AppGlobals.getConfig().getGameMorseFragment_gt_show_stamina_title(), ""));
        keywords.add(new TextViewBean(R.id.gt_show_level_title, AppGlobals.getConfig().getGameMorseFragment_gt_show_level_title(), ""));
        // 中文文本
        keywords.add(new TextViewBean(R.id.tv_china, "", AppGlobals.getConfig().getGameMorseFragment_tv_china_hint()));
        keywords.add(new TextViewBean(R.id.btn_say_word, AppGlobals.getConfig().getGameMorseFragment_btn_say_word(), ""));
        keywords.add(new TextViewBean(R.id.btn_coll_word, AppGlobals.getConfig().getGameMorseFragment_btn_coll_word(), ""));
        TextBinder.bind(this, keywords);

    }

    @Override
    public void initViews() {
        initTitleBar();
        // Tips change every 3000 ms, sliding in from the bottom and out at the top.
        tipFlipper = findView(R.id.tv_top_tip);
        tipFlipper.setFlipInterval(3 * 1000);
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in);
        tipFlipper.setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.anim_top_out);
        tipFlipper.setOutAnimation(animOut);
        List<String> tips = new ArrayList<>();
        tips.add(AppGlobals.getConfig().getGameMorseFragment_tv_tip_0());
        tips.add(AppGlobals.getConfig().getGameMorseFragment_tv_tip_1());
        tips.add(AppGlobals.getConfig().getGameMorseFragment_tv_tip_2());
        // Each tip becomes a centred, single-line, 16sp black TextView added as a child of the
        // flipper.
        if (TextSplitter.isNotEmpty(tips)) {
            for (String item : tips) {
                TextView tv = new TextView(context);
                tv.setText(TextBinder.bind(item));
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setSingleLine(true);
                tipFlipper.addView(tv);
            }
        }
        passBgImage = findView(R.id.iv_pass_bg);
        boxLockImage = findView(R.id.iv_box_gold_lock);
        boxOpenImage = findView(R.id.iv_box_gold_open);
        moveGoldView = findView(R.id.iv_move_gold);
        moneyButton = findView(R.id.btn_money);
        staminaBar = findView(R.id.pb_stamina);
        levelBar = findView(R.id.pb_level);
        expBar = findView(R.id.pb_exp);
        // A max of 100 makes the progress values percentages; the level bar's value is already
        // scaled to 0–100.
        staminaBar.setMax(100);
        levelBar.setMax(100);
        expBar.setMax(100);
        staminaText = findView(R.id.gt_show_stamina);
        expText = findView(R.id.gt_show_exp);
        expTextBackup = findView(R.id.gt_show_exp);
        levelText = findView(R.id.gt_show_user_level);
        morseOutput = findView(R.id.tv_morse_out);
        chinaText = findView(R.id.tv_china);
        timer = findView(R.id.chronometer);
        // Wires tap and long press of the round button to dot and dash input.
        initMorseControl();
        Animation animationChars = AnimationUtils.loadAnimation(context, R.anim.game_word_anim_in);
        layoutAnimation = new LayoutAnimationController(animationChars);
        // Children animate in list order, each starting 0.1 of the animation's duration after the
        // previous one; showWord reapplies this controller for every word.
        layoutAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutAnimation.setDelay(0.1f);
        charRecycler = findView(R.id.rcv_char);
        // Clipping is turned off so the letter animations can draw outside the list's bounds.
        charRecycler.setClipToPadding(false);
        charRecycler.setClipChildren(false);
        charRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        charRecycler.setLayoutAnimation(layoutAnimation);
        charAdapter = new CharAdapter(context, R.layout.layout_item_game_morse_char);
        charRecycler.setAdapter(charAdapter);
        // Clear empties both the buffer and its display, and posts the delete-all sound even when
        // there was nothing to clear.
        findView(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (morseBuffer != null) {
                    morseBuffer.setLength(0);
                    morseOutput.setText("");
                }
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE_ALL, ""));
            }
        });

        // 退格键单击
        findView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the last symbol and only when one exists; the delete sound is
                // posted either way.
                if (morseBuffer.length() > 0) {
                    morseBuffer.deleteCharAt(morseBuffer.length() - 1);
                    morseOutput.setText(morseBuffer.toString());
                }
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE, ""));
            }
        });
        // 退格键按住
        findView(R.id.btn_del).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press clears everything; returning true consumes the event so the
                // single-symbol click handler does not also run.
                if (morseBuffer != null) {
                    morseBuffer.setLength(0);
                    morseOutput.setText("");
                }
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE_ALL, ""));
                return true;
            }
        });


        moneyButton.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the user assets page.
                TextBinder.openPager(context, PagerEnum.USER_ASSETS.getType());
            }
        });


        // 朗读单词
        findView(R.id.btn_say_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
                // Speaks the word followed by its Chinese meaning from chinaText's tag; with no
                // word loaded nothing is spoken, and with TTS off a toast is shown instead.
                if (AppSettings.isTtsEnabled()) {
                    MgWord mgWord = (MgWord) chinaText.getTag();
                    if (mgWord != null) {
                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_TTS, mgWord.getWord() + " " + mgWord.getChina()));
                    }
                } else {
                    showToast(AppGlobals.getConfig().getGameMorseFragment_toast_0());
                }
            }
        });

        collectButton = findView(R.id.btn_coll_word);
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourite toggle runs off the main thread, and its result sets this button's
                // selected state.
                checkWordCollectedAsync();
            }
        });
        voiceToggle = findView(R.id.btn_voice_toggle);
        // The selected state mirrors the sound setting; each click flips the setting, reselects
        // from the new value and shows a toast.
        voiceToggle.setSelected(AppSettings.isSoundEnabled());
        voiceToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSettings.toggleSound();
                voiceToggle.setSelected(AppSettings.isSoundEnabled());
                showToast(AppSettings.isSoundEnabled() ? "通过音效已开启" : "通过音效已关闭");
            }
        });
    }

    //  --------------------------------------- 【方法分割线】 -------------------------------------------


    /**
     * {@inheritDoc}
     */
    @Override
    public void loadData() {
        // The first word is requested as soon as data loading begins.
        requestNextWord();
    }

    //  --------------------------------------- 【方法分割线】 -------------------------------------------

    private void updateOutputText() {
        // Redraws the display from the buffer; checkAnswer schedules it after a partial match.
        morseOutput.setText(morseBuffer.toString());
    }

    /**
     * 发起请求
     */
    public final void requestNextWord() {
        // The reply is handled by the GetGameWordResponse branch of onResponse.
        GetGameWordRequest request = new GetGameWordRequest();
        sendRequest(request, GetGameWordResponse.class);
    }

    /**
     * 发起答题完成请求
     *
     * @param mgWord 基础单词
     */
    public final void submitWordRequest(MgWord mgWord) {
        // SessionStore.toParams turns the word into the request body map; the reply goes to the
        // UpdateGameWordResponse branch of onResponse.
        HashMap<String, Object> body = SessionStore.toParams(mgWord);
        UpdateGameWordRequest request = new UpdateGameWordRequest(body);
        sendRequest(request, UpdateGameWordResponse.class);
    }

    /**
     * 响应请求
     *
     * @param baseResponse 响应体
     * @param <T>          响应范型
     */
    @Override
    public <T extends BaseResponse> void onResponse(T baseResponse) {
        // 如果此时不在激活状态，不解析此次数据
        if (!resumed) {
            // Responses that arrive while paused are dropped, not queued. onResume requests a new
            // word whenever isReady() is true.
            return;
        }
        // Dispatches on the reply type: a new word, a submitted result, or a gold reward. Every
        // branch first refreshes the player stats.
        if (baseResponse instanceof GetGameWordResponse) {
            MgWordDTO dto = ((GetGameWordResponse) baseResponse).getData();
            updateLoginInfo(dto.getLoginDTO());
            MgWord mg = dto.getMgWord();
            // With no word in the reply, the previous word, tag and letters stay on screen.
            if (mg != null) {
                try {
                    // A null Chinese text makes trim throw; the exception is caught and printed,
                    // the label keeps its old text, and the word is still tagged and shown.
                    chinaText.setText(mg.getChina().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The tag must be set here, because the say-word button, the favourite toggle and
                // playBoxOpenAnim all read the current word from it.
                chinaText.setTag(mg);
                checkWordInDb(mg);
                showWord(mg);
            }
        } else if (baseResponse instanceof UpdateGameWordResponse) {
            MgWordDTO dto = ((UpdateGameWordResponse) baseResponse).getData();
            // A null data object passes null, so updateLoginInfo returns at once and
            // showPassDialog moves straight to the next word.
            updateLoginInfo(dto == null ? null : dto.getLoginDTO());
            showPassDialog(dto);
        } else if (baseResponse instanceof RewardGoldResponse) {
            // The reward reply carries the LoginDTO directly, so gold and stats refresh, including
            // the flying coin when gold went up.
            RewardGoldResponse response = (RewardGoldResponse) baseResponse;
            LoginDTO dto = response.getData();
            updateLoginInfo(dto);
        }

    }

    /**
     * 更新当前对象状态，并显示
     *
     * @param loginDto {@link LoginDTO}
     */
    public final void updateLoginInfo(LoginDTO loginDto) {
        // A null login leaves every bar, label and tag unchanged.
        if (null == loginDto) {
            return;
        }
        LevelBean levelBean = loginDto.getLevel();
        // The float animation shows the stamina change over 1600 ms, rising twice the label's
        // height. For example, a bar at 40 and new stamina 35 float -5. A new value of 0 floats
        // nothing, but the bar is still set to 0.
        int endStamina = levelBean.getStamina();
        int startStamina = staminaBar.getProgress();
        if (endStamina != 0) {
            int offset = endStamina - startStamina;
            if (Math.abs(offset) > 0) {
                int destMove = staminaText.getHeight() * 2;
                AnimUtils.floatNumber(staminaText, 1600, destMove, offset);
            }
        }
        staminaBar.setProgress(endStamina);

        int levelBreakpoint = levelBean.getLevelBreakpoint();
        int currentLevel = levelBean.getCurrentLevel();
        // Computed in double before scaling: currentLevel 3 with levelBreakpoint 12 gives 0.25 ×
        // 100 = 25. A breakpoint of 0 gives Infinity, which casts to Integer.MAX_VALUE, or NaN
        // when the level is also 0, which casts to 0.
        int levelPercent = (int) (((double) currentLevel / levelBreakpoint) * 100);
        int startLevel = levelBar.getProgress();
        if (levelPercent != 0) {
            int offset = levelPercent - startLevel;
            if (Math.abs(offset) > 0) {
                int destMove = expText.getHeight() * 2;
                AnimUtils.floatNumber(expText, 1600, destMove, offset);
            }
        }
        levelBar.setProgress(levelPercent);

        // Experience is used unscaled as progress; the float shows the difference from the bar's
        // current value when the new value is non-zero.
        int endExp = levelBean.getCurrentExp();
        int startExp = expBar.getProgress();
        if (endExp != 0) {
            int offset = endExp - startExp;
            if (Math.abs(offset) > 0) {
                int destMove = expTextBackup.getHeight() * 2;
                AnimUtils.floatNumber(expTextBackup, 1600, destMove, offset);
            }
        }
        expBar.setProgress(endExp);

        levelText.setText(levelBean.getDescription());
        // The tag keeps the last level threshold. The first update only records it, so no level-up
        // toast appears on load; afterwards a higher threshold shows the toast.
        if (levelText.getTag() != null) {
            int currentThreshold = (int) levelText.getTag();
            int newThreshold = levelBean.getLevelThreshold();
            if (newThreshold > currentThreshold) {
                String message = AppGlobals.getConfig().getGameMorseFragment_toast_2();
                showToast(message);
            }
        }
        levelText.setTag(levelBean.getLevelThreshold());

        UserAmount userAmount = loginDto.getUserAmount();
        int newGold = userAmount.getMagicStone();
        // Gold flies only when an earlier count is stored and the new one is larger. For example,
        // 120 then 150 flies the coin; the first update just stores 150. On arrival the coin
        // hides, the sound plays if enabled and the button bounces.
        Object oldGold = moneyButton.getTag();
        if (null != oldGold && newGold > (int) oldGold) {
            AnimUtils.flyTo(
                    getActivity(),
                    moveGoldView,
                    moneyButton,
                    new AnimUtils.FlyCallback() {
                        @Override
                        public void onArrive() {
                            moveGoldView.setVisibility(View.INVISIBLE);
                            if (AppSettings.isSoundEnabled()) {
                                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.M_GOLD, ""));
                            }
                            AnimUtils.bounce(moneyButton);
                        }
                    }
            );

        }
        moneyButton.setTag(userAmount.getMagicStone());
    }

    /**
     * 显示一个界面让用户选择下一步<br>
     * 可选项：<br>
     * <ul>
     *     <li>下一个</li>
     * </ul>
     *
     * @param mgWordDTO 单项
     */
    public final void showPassDialog(MgWordDTO mgWordDTO) {
        // 处理异常
        if (null == mgWordDTO) {
            // Without result data there is no dialog, and play continues with a new word.
            requestNextWord();
            return;
        }

        // 清除数据
        morseBuffer.setLength(0);
        morseOutput.setText(morseBuffer.toString());
        // 显示对话框
        WordPassDialog dialog = WordPassDialog.create(mgWordDTO);
        // If the returned dialog is already attached, it is removed synchronously with commitNow
        // so show can add it again under the same tag.
        if (dialog.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(dialog).commitNow();
        }
        dialog.setListener(new WordPassDialog.WordPassListener() {
            @Override
            public void onNext() {
                // Next starts the cycle again from the word request.
                requestNextWord();
            }

            @Override
            public void onSayWord(MgWord mgWord) {
                // Same speech rule as the say-word button, but it uses the word the dialog passes
                // in instead of chinaText's tag.
                if (AppSettings.isTtsEnabled()) {
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_TTS, mgWord.getWord() + " " + mgWord.getChina()));
                } else {
                    showToast(AppGlobals.getConfig().getGameMorseFragment_toast_0());
                }
            }

            @Override
            public void onWatchAd(MgWord mgWord) {
                // Continue runs the risk check for this word. start and onComplete drive the loading
                // indicator, onFail offers feedback or the next word, and onPass opens the
                // reward screen.
                RiskManager.INSTANCE
                        .checkStartStatus(
                                mgWord.getId(),
                                new RiskCallback() {
                                    @Override
                                    public void onComplete() {
                                        hideLoading();
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        // The failure dialog shows the risk message; its positive
                                        // button opens feedback with the flag set, and its
                                        // negative button skips to the next word.
                                        new AlertDialogBuilder(context)
                                                .builder()
                                                .setTitle(AppGlobals.getConfig().getExceptionFragment_dialog_title())
                                                .setMsg(message)
                                                .setPositiveButton(AppGlobals.getConfig().getExceptionFragment_dialog_pos_btn(),
                                                        new SimpleClickListener() {
                                                            @Override
                                                            public void onViewClick(View v) {
                                                                Intent intent;
                                                                intent = new Intent(getContext(), FeedbackActivity.class);
                                                                intent.putExtra("feedback", true);
                                                                startActivity(intent);
                                                            }
                                                        }).setNegativeButton(AppGlobals.getConfig().getExceptionFragment_dialog_neg_btn(), new SimpleClickListener() {
                                                    @Override
                                                    public void onViewClick(View v) {
                                                        requestNextWord();
                                                    }
                                                }).show();
                                    }

                                    @Override
                                    public void onPass(Object openData) {
                                        // The risk check's open data is passed as a Long extra;
                                        // the reward screen's result comes back through
                                        // resultLauncher to onRewardResult.
                                        Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                                        intent.putExtra("OPEN_DATA", (Long) openData);
                                        resultLauncher.launch(intent);
                                    }

                                    @Override
                                    public void start() {
                                        showLoading(AppGlobals.getConfig().getExceptionFragment_show_loading());
                                    }
                                }
                        );
            }
        });
        // The dialog is shown in the child fragment manager under a fixed tag.
        dialog.show(getChildFragmentManager(), "GwPassDialog");
    }

    public final void checkWordCollectedAsync() {
        // The database toggle runs on a new thread, and the result is delivered to the main thread
        // for updateCollectState.
        Observable
                .just("")
                .map(s -> toggleCollectWord(s))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> updateCollectState(res));
    }


    /**
     * Its selected state means the current word is in the local favourites table; both the toggle
     * and the per-word check set it.
     */
    public TextView collectButton;

    /**
     * Flips the current word's favourite state and returns the state that results: it deletes
     * every row with the same word, or inserts one with the word's Morse encoding and Chinese
     * meaning, then counts again.
     */
    private Boolean toggleCollectWord(String s) throws Throwable {
        AbstractDao<Word, Long> wordDao = DbManager.getInstance().getDaoSession().getWordDao();
        MgWord mgWord = (MgWord) chinaText.getTag();
        if (mgWord == null) {
            // With no current word nothing changes; false leaves the button unselected and shows
            // the "not collected" toast.
            return false;
        }
        String wordPhrase = mgWord.getWord();
        List<Word> wordList = wordDao.queryBuilder().where(WordDao.Properties.Word.eq(wordPhrase)).list();
        // 已收藏则删除，否则加入本地数据库
        if (TextSplitter.isNotEmpty(wordList)) {
            wordDao.deleteInTx(wordList);
        } else {
            String morse = MorseCodec.getInstance().encode(wordPhrase);
            wordDao.insert(new Word(wordPhrase, morse, mgWord.getChina()));
        }
        // Recounting after the change means the result reflects what the table actually holds, not
        // what was attempted.
        long count = wordDao.queryBuilder().where(WordDao.Properties.Word.eq(wordPhrase)).count();
        // detachAll empties the DAO's identity scope, so later queries read fresh rows instead of
        // cached entities.
        wordDao.detachAll();
        return count > 0;
    }

    private void updateCollectState(Boolean success) throws Throwable {
        // True selects the button and shows the collected toast; false unselects it and shows the
        // removed toast.
        collectButton.setSelected(success);
        if (success) {
            String message = AppGlobals.getConfig().getGameMorseFragment_toast_3();
            showToast(message);
        } else {
            String message = AppGlobals.getConfig().getGameMorseFragment_toast_4();
            showToast(message);
        }

    }

    public final void checkAnswer() {
        // Only the leftmost unmatched letter can be answered, so letters are spelled strictly left
        // to right, one per call.
        MorseChar firstUnMatch = charAdapter.findFirstUnmatched();
        String morse = morseBuffer.toString();
        if (null != firstUnMatch) {
            // The whole buffer is decoded each time. An empty result, for example an incomplete or
            // unknown sequence, returns early so the player can keep adding symbols.
            String answer = MorseCodec.getInstance().decode(morse);
            String expect = firstUnMatch.getCharItem();
            if (TextUtils.isEmpty(answer) || TextUtils.isEmpty(expect)) {
                return;
            }
            // Comparison ignores case, so an expected "a" matches a decoded "A". A decoded letter
            // that does not match changes nothing; the buffer keeps growing until it matches or is
            // deleted.
            if (expect.toUpperCase().equals(answer.toUpperCase())) {
                firstUnMatch.setMatchState(true);
                // The matched letter turns gold in bindItem(). The buffer is cleared 100 ms later,
                // so the last symbol is visible briefly first.
                charAdapter.notifyDataSetChanged();
                // clear morse buffer
                charRecycler.postDelayed(() -> clearMorseBuffer(), 100L);

                // 如果此时所有选项都match，展示宝箱动画
                if (charAdapter.isAllMatched()) {
                    if (AppSettings.isSoundEnabled()) {
                        charRecycler.postDelayed(() -> MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.M_GAME_PASS_GREAT, "")), 500L);
                    }
                    ObjectAnimator shakeLockAnim = ObjectAnimator.ofFloat(boxLockImage, "translationX",
                            0, 10, -10, 0, 10, -10, 0);
                    shakeLockAnim.setDuration(1000);
                    shakeLockAnim.setRepeatMode(ValueAnimator.REVERSE);
                    shakeLockAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            playBoxOpenAnim();
                        }
                    });
                    shakeLockAnim.start();
                } else {
                    // On a partial match the lock bounces and the display is redrawn 500 ms later;
                    // by then the 100 ms clear has run, so it shows only symbols typed since.
                    AnimUtils.bounce(boxLockImage);
                    charRecycler.postDelayed(() -> updateOutputText(), 500L);
                }
            }

        } else {
            // Reached when every letter is already matched or the list is empty, so further input
            // shows a toast instead.
            String message = AppGlobals.getConfig().getGameMorseFragment_toast_1();
            showToast(message);
        }

    }

    /**
     * Runs 100 ms after a match so the final symbol is seen before the display empties.
     */
    private void clearMorseBuffer() {
        morseBuffer.setLength(0);
        morseOutput.setText(morseBuffer.toString());
    }

    public final void playBoxOpenAnim() {
        // Stops the per-word timer and the idle shake before the opening sequence: the lock
        // shrinks to 0.3 in 200 ms, then is swapped for the open box.
        if (timer != null) {
            timer.stop();
        }
        if (null != boxAnimSet) {
            boxAnimSet.cancel();
        }
        boxLockImage.setVisibility(View.VISIBLE);
        ObjectAnimator boxShrinkAnimx = ObjectAnimator.ofFloat(boxLockImage, "scaleX", 1f, 0.3f);
        ObjectAnimator boxShrinkAnimy = ObjectAnimator.ofFloat(boxLockImage, "scaleY", 1f, 0.3f);
        AnimatorSet boxShrinkAnim = new AnimatorSet();
        boxShrinkAnim.playTogether(boxShrinkAnimx, boxShrinkAnimy);
        boxShrinkAnim.setDuration(200);
        boxShrinkAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                boxLockImage.setVisibility(View.INVISIBLE);
                boxOpenImage.setVisibility(View.VISIBLE);
                passBgImage.setVisibility(View.VISIBLE);
                // The pass background is shown and rotated over 3000 ms while the open box grows
                // from 0.3 to full size in 500 ms.
                AnimUtils.rotate(passBgImage, 3000);
                ObjectAnimator boxExpandAnimx = ObjectAnimator.ofFloat(boxOpenImage, "scaleX", 0.3f, 1.0f);
                ObjectAnimator boxExpandAnimy = ObjectAnimator.ofFloat(boxOpenImage, "scaleY", 0.3f, 1.0f);
                AnimatorSet boxExpandAnim = new AnimatorSet();
                boxExpandAnim.playTogether(boxExpandAnimx, boxExpandAnimy);
                boxExpandAnim.setDuration(500);
                boxExpandAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Submits only after the open animation has finished. The word comes from
                        // chinaText's tag, set in onResponse; with no tag nothing is submitted
                        // and no dialog follows.
                        MgWord mgWord = (MgWord) chinaText.getTag();
                        if (mgWord != null) {
                            submitWordRequest(mgWord);
                        }
                    }
                });
                boxExpandAnim.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (AppSettings.isSoundEnabled()) {
                    // The open-box sound is posted through the list's message queue as the shrink
                    // starts, when sound is enabled.
                    charRecycler.post(() -> MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.OPEN_BOX, "")));
                }
            }
        });
        boxShrinkAnim.start();

    }

    /**
     * 展示单词
     *
     * @param mgWord
     */
    public final void showWord(MgWord mgWord) {
        // 是否静音
        if (AppSettings.isSoundEnabled()) {
            // Resets the input, hides the pass background and the open box, and grows the locked
            // box from 0.3 over 500 ms. The idle shake starts when the growth ends.
            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.WORD_SHOW, ""));
        }
        if (null != morseBuffer) {
            morseBuffer.setLength(0);
            morseOutput.setText("");
        }
        passBgImage.setVisibility(View.INVISIBLE);
        passBgImage.clearAnimation();
        boxLockImage.setVisibility(View.VISIBLE);
        boxOpenImage.setVisibility(View.INVISIBLE);
        ObjectAnimator boxGrowAnimX = ObjectAnimator.ofFloat(boxLockImage, "scaleX", 0.3f, 1f);
        ObjectAnimator boxGrowAnimY = ObjectAnimator.ofFloat(boxLockImage, "scaleY", 0.3f, 1f);
        AnimatorSet boxGrowAnim = new AnimatorSet();
        boxGrowAnim.playTogether(boxGrowAnimX, boxGrowAnimY);
        boxGrowAnim.setDuration(500);
        boxGrowAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 启动动画
                boxAnimSet = AnimUtils.startShake(boxLockImage, 1000);
            }
        });
        boxGrowAnim.start();

        List<MorseChar> chars = new ArrayList<>();
        String word = mgWord.getWord();
        if (AppSettings.isTtsEnabled()) {
            try {
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_TTS, word));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every character of the word, spaces included, becomes one unmatched item; "cat" gives c,
        // a and t, all shown in black.
        for (char c : word.toCharArray()) {
            String character = String.valueOf(c);
            MorseChar morseChar = new MorseChar(character, false);
            chars.add(morseChar);
        }
        charAdapter.setData(chars);
        // Reapplying the controller and scheduling it replays the staggered entry animation for
        // the new letters.
        charRecycler.setLayoutAnimation(layoutAnimation);
        charRecycler.scheduleLayoutAnimation();
        if (null != timer) {
            // Resetting the base to now makes the chronometer count from zero for each word;
            // playBoxOpenAnim stops it.
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();
        }
    }

    // --------------------------------------- 【方法分割线】 -------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
        // Replies from the reward screen are routed to onRewardResult.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onRewardResult);
    }


    // --------------------------------------- 【方法分割线】 -------------------------------------------

    @Override
    public void onPause() {
        super.onPause();
        // resumed gates onResponse; background music is released while paused.
        resumed = false;
        BackgroundMusic.getInstance().releaseBgMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before the request so its reply is not dropped. Each resume when
        // isReady() is true fetches a new word, and its arrival replaces any word in progress.
        resumed = true;
        if (isReady()) {
            requestNextWord();
        }
        // Background music released in onPause is resumed here.
        BackgroundMusic.getInstance().resumeBgMusic();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping starts only when it is not already running, and onStop halts it while the
        // fragment is hidden.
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


    public final void checkWordInDb(MgWord mgWord) {
        // Only reads the favourites table on a new thread, then sets the button state on the main
        // thread without a toast; a null word counts as not collected.
        Observable
                .just(mgWord)
                .map(mgWord1 -> {
                    AbstractDao<Word, Long> wordDao = DbManager.getInstance().getDaoSession().getWordDao();
                    if (mgWord1 != null) {
                        String wordPhrase = mgWord1.getWord();
                        long count = wordDao.queryBuilder().where(WordDao.Properties.Word.eq(wordPhrase)).count();
                        wordDao.detachAll();
                        return count > 0;
                    } else {
                        return false;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> updateCollectedState(res));
    }

    private void updateCollectedState(Boolean success) throws Throwable {
        collectButton.setSelected(success);
    }


    private void onRewardResult(ActivityResult activityResult) {
        // Cancelled results, or results without data, are ignored with no message.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                // A missing extra reads as 0, and -1 signals failure with a toast. Any other id
                // sends a reward request with the ad's ecpm (0 when missing), its transaction id
                // and the GAME_WORD source.
                long id = intent.getLongExtra("HANDLER_RESULT", 0L);
                if (id != -1) {
                    double ecpm = intent.getDoubleExtra("AD_RESULT_ECPM", 0d);
                    String transId = intent.getStringExtra("AD_RESULT_TRANS_ID");
                    HashMap<String, Object> payload = new HashMap<>();
                    payload.put("id", id);
                    payload.put("ecpm", ecpm);
                    payload.put("transId", transId);
                    payload.put("adSource", "GAME_WORD");
                    RewardGoldRequest rewardGoldRequest = new RewardGoldRequest(payload);
                    sendRequest(rewardGoldRequest, RewardGoldResponse.class);
                } else {
                    String msg = AppGlobals.getConfig().getTreasFragment_receive_reward_fail();
                    showToast(msg);
                }
            }
        }
    }

    public final void initMorseControl() {
        morseControlButton = findView(R.id.morse_control);
        // A tap appends a dot, updates the display, runs checkAnswer and posts its sound.
        morseControlButton.setOnClickListener(new CircleButtonView.OnCircleClickListener() {
            @Override
            public void onClick() {
                morseBuffer.append(".");
                morseOutput.setText(morseBuffer.toString());
                checkAnswer();
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.FI, ""));
            }
        });
        morseControlButton.setOnLongClickListener(new CircleButtonView.OnCircleLongClickListener() {
            @Override
            public void onLongPressStart() {
                // The dash is added when the long press starts, not when it ends; the release
                // callback does nothing.
                morseBuffer.append("-");
                morseOutput.setText(morseBuffer.toString());
                checkAnswer();
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.OP, ""));
            }

            @Override
            public void onLongPressEnd() {
            }
        });
    }


    /**
     * 摩斯吗 Adapter
     */
    public class CharAdapter extends BaseRecyclerAdapter<MorseChar> {

        /**
         * ctor
         *
         * @param context  host{@link Context}
         * @param layoutId resources
         */
        public CharAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseViewHolder viewHolder, int itemPosition) {
            // Each letter view is tagged with its item. Matched letters are drawn in gold and
            // others in black, so notifyDataSetChanged after a match recolours them.
            MorseChar item = getData().get(itemPosition);
            TextView textView = viewHolder.getView(R.id.tv_char);
            textView.setTag(item);
            textView.setText(item.getCharItem());
            if (item.getMatchState()) {
                textView.setTextColor(getResources().getColor(R.color.gold));
            } else {
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        }

        /**
         * 判断是否可以进行下一步
         *
         * @return true or false
         */
        public boolean isAllMatched() {
            // False for an empty list, and true only when every item is matched: c✓ a✓ t✗ gives
            // false.
            boolean res = false;
            if (TextSplitter.isNotEmpty(getData())) {
                res = true;
                for (MorseChar morseChar : getData()) {
                    if (!morseChar.getMatchState()) {
                        res = false;
                        break;
                    }
                }
            }
            return res;
        }

        /**
         * 寻找第一个未匹配的答案
         *
         * @return 条目或者NULL
         */
        public MorseChar findFirstUnmatched() {
            // Returns the first unmatched item in list order, or null when all are matched or the
            // list is empty; checkAnswer treats null as the word being finished.
            MorseChar res = null;
            if (TextSplitter.isNotEmpty(getData())) {
                for (MorseChar morseChar : getData()) {
                    if (!morseChar.getMatchState()) {
                        res = morseChar;
                        break;
                    }
                }
            }
            return res;
        }
    }

}
