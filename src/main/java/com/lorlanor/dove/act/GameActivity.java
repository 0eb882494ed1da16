/*
 * Runs one Morse typing game screen: a word card (the "bomb") falls toward a wall while the player
 * spells the word with dot, dash and separator buttons. Startup fetches the login data, then
 * handleLoginResponse and applyUserDataAndAd update the stats and call fetchNextWord, whose
 * createBomb adds the card; bombLayoutListener starts the fall once the card has a size. A typed
 * match flips the card and posts the word with state 1, a wall collision explodes it and posts
 * state 0, and each post's reply runs applyUserDataAndAd again, which keeps the loop going.
 * inputBuilder, targetMorse, currentWord, bombView and fallAnimator are shared round state,
 * cleared by resetState; resumed blocks new rounds while the screen is paused.
 */
package com.lorlanor.dove.act;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import app.config.AppConfig;
import app.event.BusEvent;
import app.event.SoundEvent;
import app.session.SessionStore;
import com.lorlanor.dove.net.Callback;
import com.lorlanor.dove.net.NetUtil;
import app.settings.AppSettings;
import com.lorlanor.dove.api.request.RewardGoldRequest;
import com.lorlanor.dove.api.request.RewardGoldResponse;
import com.lorlanor.dove.api.request.GetUserInfoRequest;
import com.lorlanor.dove.api.request.GetUserInfoResponse;
import com.lorlanor.dove.api.request.GetWordRequest;
import com.lorlanor.dove.api.request.GetWordResponse;
import com.lorlanor.dove.api.request.UpdateWordRequest;
import com.lorlanor.dove.api.request.UpdateWordResponse;
import app.util.AppGlobals;
import app.util.CardFlipHelper;
import app.util.DisplayUtils;
import app.util.SystemUtils;
import app.util.morse.MorseCodec;
import app.util.SimpleClickListener;
import app.util.PrefsUtils;
import app.util.StatusBarStyle;
import app.util.TextBinder;
import app.util.VersionCompare;
import app.util.AnimUtils;
import app.util.ViewAnimator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.otto.Subscribe;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.ad.widget.AdvertFlow;
import com.lorlanor.dove.base.TransitionActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import app.dialog.SystemTipDialog;
import app.dialog.VersionDialog;
import com.lorlanor.dove.dot.LoginDTO;
import com.lorlanor.dove.entity.LevelBean;
import com.lorlanor.dove.entity.MgUser;
import com.lorlanor.dove.entity.MgWord;
import com.lorlanor.dove.entity.SysNotify;
import com.lorlanor.dove.entity.SysSafe;
import com.lorlanor.dove.entity.SysVersion;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.entity.UserAmount;
import app.fragment.TtsFragment;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.utils.RiskManager;
import com.lorlanor.dove.utils.VibrateHelp;
import com.lorlanor.dove.views.ArcCircleView;
import com.lorlanor.dove.views.CoinNumberView;
import com.lorlanor.dove.views.CountDownTimerTextView;
import com.lorlanor.dove.views.ExplosionField;
import com.lorlanor.dove.views.GameMenuView;
import com.lorlanor.dove.views.GameText;
import com.lorlanor.dove.views.ShimmerTextView;
import com.lorlanor.dove.views.WallLayout;
import com.lorlanor.dove.R;

import net.frakbot.jumpingbeans.JumpingBeans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏触发界面
 */
public class GameActivity extends TransitionActivity {
    /**
     * Set true in onResume and false in onPause; showStopState and createBomb return early while
     * it is false, so no new card starts on a paused screen.
     */
    public boolean resumed = false;

    /**
     * Each bar's current progress is the "old" value that applyUser and applyUserDataAndAd
     * subtract from the server value to get the floating delta shown above the matching GameText.
     */
    public ProgressBar expBar;
    public GameText expText;
    public ProgressBar staminaBar;
    public GameText staminaText;
    public ProgressBar hpBar;
    public GameText hpText;

    public ArcCircleView avatarView;

    /**
     * inputText shows the raw dot/dash/slash string typed so far; inputWordText shows that string
     * decoded, or nothing when it is not valid Morse.
     */
    public TextView inputText;
    public TextView inputWordText;
    public ViewGroup bombContainer;

    public Handler handler;
    public ExplosionField explosionField;

    public CountDownTimerTextView countDownView;
    public WallLayout wallLayout;

    /**
     * Built fresh for each card in createBomb around its front and back views; verifyInput flips
     * it when the input matches.
     */
    public CardFlipHelper bombController;
    public View bombView;
    public ImageView gameBackView;
    public GameMenuView menuView;
    /**
     * The word on the active card; its state is set to 1 on a match or 0 after a collision before
     * it is posted back by postWordRequest.
     */
    public MgWord currentWord;
    /**
     * Encoded form of currentWord built in createBomb; resetState sets it to null, and
     * updateInputState stops before any comparison while it is null.
     */
    public String targetMorse;
    /**
     * Input typed for the current card; onDestroy sets it to null, which is why resetState, the
     * clear button and the delayed clear in verifyInput test it first.
     */
    public StringBuilder inputBuilder = new StringBuilder();
    public List<String> wordCache = new ArrayList<>();
    public List<String> morseCache = new ArrayList<>();
    public List<String> inputCache = new ArrayList<>();
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Becomes true after the first successful fetchLoginInfo reply, so onResume only reloads the
     * user after the screen has loaded once.
     */
    public boolean needReload = false;

    public CoinNumberView coinView;
    public ImageView goldIcon;
    public RelativeLayout topBar;
    /**
     * Window y of wall_position_view, measured once after the first layout in initViews; it stays
     * 0 until then and sets the card's fall target.
     */
    public int wallTop;
    /**
     * Letter animation on the card's word text; onDestroy stops it.
     */
    public JumpingBeans wordAnimator;
    /**
     * Kept so resetState can cancel the running fall, which also stops its per-frame hit test.
     */
    private ObjectAnimator fallAnimator;

    public TtsFragment ttsFragment;

    /**
     * Added to the card's tree observer at the end of createBomb and run after the card has been
     * measured, because centring it and computing its fall target need its width and height.
     */
    public ViewTreeObserver.OnGlobalLayoutListener bombLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (null != menuView) {
                menuView.play();
                menuView.setIcon(R.mipmap.ic_game_stop_128);
                menuView.setDesc(AppGlobals.getConfig().getGameActivity_btn_game_stop());
            }

            // Removed right away so later layout passes on the card do not restart the fall; the
            // card was added INVISIBLE and is only shown now.
            bombView.getViewTreeObserver().removeOnGlobalLayoutListener(bombLayoutListener);
            bombView.setVisibility(View.VISIBLE);

            // Centres the card on the narrower screen side: with a 1080 px side and an 800 px
            // card, x = 540 - 400 = 140.
            int hWidth = bombView.getWidth() / 2;
            bombView.setX((DisplayUtils.getMinScreenSize() / 2) - hWidth);
            bombView.setY(0);

            AnimUtils.fadeIn(bombView, 200);

            // Puts the card's bottom 100 px below wallTop at the end of the fall, so the hit test
            // can fire first: wallTop 1500 and height 600 give a target y of 1000, a bottom at
            // 1600.
            int bombTargetY = wallTop - bombView.getHeight() + 100;

            ObjectAnimator animator = ObjectAnimator.ofFloat(bombView, "y", bombTargetY);
            fallAnimator = animator;
            // The fall takes baseTime seconds, the same span createBomb gives the card's
            // countdown.
            animator.setDuration(currentWord.getBaseTime() * 1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();

            if (AppSettings.isTtsEnabled() && ttsFragment != null) {
                ttsFragment.speak(currentWord.getChina() + " " + currentWord.getWord());
            }

            // Checked on every frame: once the wall is depleted the wall goes to FAIL, the fall is
            // cancelled and the round is reset; otherwise the card's bottom edge (animated y plus
            // height) and left x are tested against the wall.
            animator.addUpdateListener(valueAnimator -> {
                if (wallLayout.isDepleted()) {
                    wallLayout.setGuardState(WallLayout.GuardState.FAIL);
                    valueAnimator.cancel();
                    resetState();
                    return;
                }
                //炸弹高度
                int bombHeight = bombView.getHeight();
                int bombBottomHeight = ((Float) valueAnimator.getAnimatedValue()).intValue() + bombHeight;
                int bombLeft = (int) bombView.getX();
                if (wallLayout.hitTest(bombLeft, bombBottomHeight)) {
                    //碰撞墙了
                    playBumpAnimation();
                }
            });
        }
    };

    /**
     * Receives the result of the activity started through resultLauncher. With RESULT_OK and data,
     * a nonzero HANDLER_RESULT id is reported with its ecpm and transaction id, while a missing id
     * (read as 0) only shows a failure toast; any other result goes to showStopState, which starts
     * the next word.
     */
    private void onAdResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            //展示激励广告成功
            Intent data = result.getData();
            long id = data.getLongExtra("HANDLER_RESULT", 0);
            double ecpm = data.getDoubleExtra("AD_RESULT_ECPM", 0);
            String transId = data.getStringExtra("AD_RESULT_TRANS_ID");
            if (id != 0) {
                //上报激励广告信息
                reportAdReward(id, ecpm, transId);
            } else {
                showToast(AppGlobals.getConfig().getGameActivity_receive_reward_fail());
            }
        } else {
            showStopState();
        }
    }

    /**
     * This is safe to call repeatedly and after onDestroy. The null check on inputBuilder covers
     * the destroyed state. The falling animator is also stopped here.
     */
    public final void resetState() {
        // Stops the fall before anything else so the update listener cannot hit-test or trigger a
        // collision after the reset.
        if (null != fallAnimator) {
            fallAnimator.cancel();
            fallAnimator = null;
        }
        // Also covers a card that was added but never laid out, so its fall cannot start later.
        if (null != bombView && null != bombLayoutListener) {
            bombView.getViewTreeObserver().removeOnGlobalLayoutListener(bombLayoutListener);
        }

        if (null != countDownView)
            countDownView.setCountDownTimer(-1);

        // Only clears the target and the typed text while inputBuilder still exists; after
        // onDestroy it is null and this block is skipped.
        if (null != inputBuilder) {
            targetMorse = null;
            inputBuilder.setLength(0);
            inputText.setText("");
            inputWordText.setText("");
        }
    }

    /**
     * Shows a floating score label: a positive score gets a leading "+" in yellow, anything else
     * is shown as is in red, e.g. -5 becomes a red "-5". The label then grows from 1x to 1.8x
     * around its centre, moves up distance_y pixels and fades to nothing, all over the same
     * duration, and is hidden when the set ends.
     */
    public final void showScoreChange(final TextView textView, int duration, int distance_y, int score) {
        if (score > 0) {
            textView.setText("+" + score);
            textView.setTextColor(0xFFFFFF00);
        } else {
            textView.setText(score + "");
            textView.setTextColor(0xFFFF0000);
        }
        textView.setVisibility(View.VISIBLE);

        /**
         * 参数为false，各动画使用自己的插值器
         */
        AnimationSet animationSet = new AnimationSet(false);
        /**
         * 以自身中心为基准的放大动画
         */
        Animation scaleAnimation = new ScaleAnimation(1f, 1.8f, 1f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        /**
         * 向上位移的动画
         */
        Animation translateAnimation = new TranslateAnimation(0, 0, 0, -distance_y);
        translateAnimation.setDuration(duration);

        Animation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(duration);

        //组合动画效果，就是在动画集合里添加之前定义好的动画对象
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setStartOffset(0);
        animationSet.setFillAfter(true); //设置为true，动画转化结束后被应用
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        textView.startAnimation(animationSet);
    }

    /**
     * Reloads only the user's stats through applyUser, so the reward path refreshes the screen
     * without starting a new word; every failure puts the menu back in its start state.
     */
    public final void fetchUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        GetUserInfoRequest go = new GetUserInfoRequest(params);
        NetUtil.sendAsyncRequest(go, GetUserInfoResponse.class, new Callback<GetUserInfoResponse>() {
            @Override
            public void OnError(BaseRequest request, Exception e) {
                //网络错误
                showStartState();
                showToast(e.getMessage());
            }

            @Override
            public void onOther(BaseRequest request, GetUserInfoResponse response) {
                //逻辑错误
                showStartState();
                showToast(response.getMsg());
            }

            @Override
            public void onRisk(BaseRequest request, BaseResponse<Kv> response) {
                showStartState();
                showToast(response.getMsg());
            }

            @Override
            public void onSuccess(BaseRequest request, GetUserInfoResponse response) {
                applyUser(response);
            }
        });
    }

    /**
     * Handles a user payload from login or from a posted word: it refreshes the PK flag, HP,
     * stamina, experience, level ring and coins, then decides whether the game goes on. Floating
     * deltas only play once a card has been built, since gameBackView is set in createBomb.
     */
    public final void applyUserDataAndAd(BaseResponse response) {
        LoginDTO loginDTO = (LoginDTO) response.getData();
        if (loginDTO != null) {
            MgUser user = loginDTO.getUser();
            LevelBean level = loginDTO.getLevel();
            UserAmount userAmount = loginDTO.getUserAmount();

            if (0 == user.getPkEnable()) {
                //不能PK
                AppSettings.setPkEnabled(false);
            } else {
                AppSettings.setPkEnabled(true);
            }

            int newHp = level.getHp();
            int oldHp = hpBar.getProgress();
            int deltaHp = newHp - oldHp;
            if (Math.abs(deltaHp) > 0 && null != gameBackView) {
                int distance = 2 * hpText.getHeight();
                showScoreChange(hpText, 2000, distance, deltaHp);
            }
            hpBar.setProgress(newHp);

            int newStamina = level.getStamina();
            int oldStamina = staminaBar.getProgress();
            int deltaStamina = newStamina - oldStamina;
            if (Math.abs(deltaStamina) > 0 && null != gameBackView) {
                int distance = 2 * staminaText.getHeight();
                showScoreChange(staminaText, 2000, distance, deltaStamina);
            }
            staminaBar.setProgress(newStamina);

            int newExp = level.getCurrentExp();
            int oldExp = expBar.getProgress();
            // A new experience of 0 shows no floating delta, though the bar is still set to 0
            // below.
            if (newExp != 0) {
                int deltaExp = newExp - oldExp;
                if (Math.abs(deltaExp) > 0 && null != gameBackView) {
                    int distance = 2 * expText.getHeight();
                    showScoreChange(expText, 2000, distance, deltaExp);
                }
            }
            expBar.setProgress(newExp);

            avatarView.setMaxProgress(level.getLevelBreakpoint());
            avatarView.setProgress(level.getCurrentLevel());
            avatarView.setImageUrl(user.getPic());

            if (null != gameBackView) {
                // When coins went up, an icon flies from the card to the coin icon and the counter
                // counts from its shown value to the new amount on arrival, with a sound and a
                // bounce; otherwise the count is set at once.
                if (userAmount.getMagicStone() - (int) coinView.getNumber() > 0) {
                    //增长
                    AnimUtils.flyTo(this, gameBackView, goldIcon, new AnimUtils.FlyCallback() {
                        @Override
                        public void onArrive() {
                            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.M_GOLD, ""));
                            AnimUtils.bounce(coinView);
                            coinView.setStartMoney((int) coinView.getNumber());
                            coinView.setMoney(userAmount.getMagicStone());
                        }
                    });
                } else {
                    coinView.setStartMoney((int) coinView.getNumber());
                    coinView.setMoney(userAmount.getMagicStone());
                }
            } else {
                coinView.setStartMoney((int) coinView.getNumber());
                coinView.setMoney(userAmount.getMagicStone());
            }

            // The game continues only while stamina is above 0: an ad flag shows the server
            // message and stops the round, a system notice opens a dialog (replacing any one
            // already open under the same tag), and with neither the next word is fetched.
            if (level.getStamina() > 0) {
                if (loginDTO.getIsShowAd() == 1) {
                    //需要展示广告
                    showToast(response.getMsg());
                    resetMenuAfterAd();
                } else {
                    SysNotify sysNotify = loginDTO.getSysNotify();
                    if (sysNotify != null) {
                        showStartState();
                        SystemTipDialog tipSystemDialog = SystemTipDialog.newInstance(sysNotify);
                        if (getSupportFragmentManager().findFragmentByTag("TipSystemDialog") != null) {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.remove(getSupportFragmentManager().findFragmentByTag("TipSystemDialog")).commitNow();
                        }
                        tipSystemDialog.show(getSupportFragmentManager(), "TipSystemDialog");
                    } else {
                        fetchNextWord();
                    }
                }
            } else {
                showStartState();
                showToast(AppGlobals.getConfig().getGameActivity_warning());
            }
        }
    }

    /**
     * Same stat and coin refresh as applyUserDataAndAd, but it never fetches a word, shows a
     * dialog or changes the menu, so calling it does not move the game on.
     */
    public final void applyUser(BaseResponse response) {
        LoginDTO loginDTO = (LoginDTO) response.getData();
        if (loginDTO != null) {
            MgUser user = loginDTO.getUser();
            LevelBean level = loginDTO.getLevel();
            UserAmount userAmount = loginDTO.getUserAmount();

            if (0 == user.getPkEnable()) {
                //不能PK
                AppSettings.setPkEnabled(false);
            } else {
                AppSettings.setPkEnabled(true);
            }

            int newHp = level.getHp();
            int oldHp = hpBar.getProgress();
            int deltaHp = newHp - oldHp;
            if (Math.abs(deltaHp) > 0 && null != gameBackView) {
                int distance = 2 * hpText.getHeight();
                showScoreChange(hpText, 2000, distance, deltaHp);
            }
            hpBar.setProgress(newHp);

            int newStamina = level.getStamina();
            int oldStamina = staminaBar.getProgress();
            int deltaStamina = newStamina - oldStamina;
            if (Math.abs(deltaStamina) > 0 && null != gameBackView) {
                int distance = 2 * staminaText.getHeight();
                showScoreChange(staminaText, 2000, distance, deltaStamina);
            }
            staminaBar.setProgress(newStamina);

            int newExp = level.getCurrentExp();
            int oldExp = expBar.getProgress();
            if (newExp != 0) {
                int deltaExp = newExp - oldExp;
                if (Math.abs(deltaExp) > 0 && null != gameBackView) {
                    int distance = 2 * expText.getHeight();
                    showScoreChange(expText, 2000, distance, deltaExp);
                }
            }
            expBar.setProgress(newExp);

            avatarView.setMaxProgress(level.getLevelBreakpoint());
            avatarView.setProgress(level.getCurrentLevel());
            avatarView.setImageUrl(user.getPic());

            if (null != gameBackView) {
                if (userAmount.getMagicStone() - (int) coinView.getNumber() > 0) {
                    //增长
                    AnimUtils.flyTo(this, gameBackView, goldIcon, new AnimUtils.FlyCallback() {
                        @Override
                        public void onArrive() {
                            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.M_GOLD, ""));
                            AnimUtils.bounce(coinView);
                            coinView.setStartMoney((int) coinView.getNumber());
                            coinView.setMoney(userAmount.getMagicStone());
                        }
                    });
                } else {
                    coinView.setStartMoney((int) coinView.getNumber());
                    coinView.setMoney(userAmount.getMagicStone());
                }
            } else {
                coinView.setStartMoney((int) coinView.getNumber());
                coinView.setMoney(userAmount.getMagicStone());
            }
        }
    }

    /**
     * Sends the word with its state from SessionStore.toParams; success goes to
     * applyUserDataAndAd, which refreshes stats and may fetch the next word, which closes the game
     * loop.
     */
    public final void postWordRequest(MgWord w) {
        HashMap<String, Object> params = SessionStore.toParams(w);
        UpdateWordRequest go = new UpdateWordRequest(params);
        NetUtil.sendAsyncRequest(go, UpdateWordResponse.class, new Callback<UpdateWordResponse>() {
            @Override
            public void OnError(BaseRequest request, Exception e) {
                //网络错误
                showStartState();
                showToast(e.getMessage());
            }

            @Override
            public void onOther(BaseRequest request, UpdateWordResponse response) {
                //逻辑错误
                showStartState();
                showToast(response.getMsg());
            }

            @Override
            public void onRisk(BaseRequest request, BaseResponse<Kv> response) {
                showStartState();
                showToast(response.getMsg());
            }

            @Override
            public void onSuccess(BaseRequest request, UpdateWordResponse response) {
                applyUserDataAndAd(response);
            }
        });
    }

    @Override
    public void handleIntent() {
        // registerForActivityResult must run before the activity reaches STARTED, so this call has
        // to stay on the creation path.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onAdResult(result);
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAvatarClick();
                AppGlobals.reportClick("GameActivity-user");
            }
        });

        findViewById(R.id.btn_get_money).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                Bundle data = new Bundle();
                data.putInt("OPEN_TYPE", PagerEnum.USER_ASSETS.getType());
                startActivity(MainActivity.class, data);
                AppGlobals.reportClick("GameActivity-money");
            }
        });
        // Dot button: appends "." and lets updateInputState decode, auto-complete or verify the
        // input.
        findViewById(R.id.aClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputBuilder.append(".");
                updateInputState();

                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.FI, ""));
            }
        });
        findViewById(R.id.bClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputBuilder.append("-");
                updateInputState();

                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.OP, ""));
            }
        });
        // Separator button: appends "/" and vibrates unless SystemUtils.isDisabled() returns true.
        findViewById(R.id.cClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputBuilder.append("/");
                inputText.setText(inputBuilder.toString());
                updateInputState();

                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_SPACE, ""));

                if (!SystemUtils.isDisabled()) {
                    VibrateHelp.INSTANCE.vSimple(60);
                }
            }
        });
        // Wipes the typed text but keeps targetMorse, so the current card can still be answered.
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != inputBuilder) {
                    inputBuilder.setLength(0);
                    inputText.setText("");
                    inputWordText.setText("");
                }

                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE_ALL, ""));
            }
        });
        findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes only when there is something to delete; updateInputState still runs so
                // the decoded text follows.
                if (inputBuilder.length() > 0) {
                    inputBuilder.deleteCharAt(inputBuilder.length() - 1);
                    inputText.setText(inputBuilder.toString());
                }
                updateInputState();

                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE, ""));
            }
        });

        // The menu button switches between a running round and the start state through toggleMenu.
        menuView = (GameMenuView) findViewById(R.id.btn_game);
        menuView.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                toggleMenu();
                AppGlobals.reportClick("GameActivity-game");
            }
        });
    }

    /**
     * Used after a stamina reply that asks for an ad; it only returns the menu to its start state.
     */
    public void resetMenuAfterAd() {
        //重置按钮文案
        showStartState();
    }

    @Override
    public void setupTips() {
        // Titles go in the second argument; the two input views take their text in the third.
        List<TextViewBean> mDatas = new ArrayList<>();
        mDatas.add(new TextViewBean(R.id.gt_show_hp_title, AppGlobals.getConfig().getGameActivity_gt_show_hp_title(), ""));
        mDatas.add(new TextViewBean(R.id.gt_show_stamina_title, AppGlobals.getConfig().getGameActivity_gt_show_stamina_title(), ""));
        mDatas.add(new TextViewBean(R.id.gt_show_exp_title, AppGlobals.getConfig().getGameActivity_gt_show_exp_title(), ""));
        mDatas.add(new TextViewBean(R.id.btn_get_money, AppGlobals.getConfig().getGameActivity_btn_get_money(), ""));
        mDatas.add(new TextViewBean(R.id.btn_pk, AppGlobals.getConfig().getGameActivity_btn_pk(), ""));
        mDatas.add(new TextViewBean(R.id.btn_game, AppGlobals.getConfig().getGameActivity_btn_game(), ""));
        mDatas.add(new TextViewBean(R.id.tv_input, "", AppGlobals.getConfig().getGameActivity_tv_input()));
        mDatas.add(new TextViewBean(R.id.tv_input_word, "", AppGlobals.getConfig().getGameActivity_tv_input_word()));

        mDatas.add(new TextViewBean(R.id.cClick, AppGlobals.getConfig().getConvertMorseFragment_cClick(), ""));

        TextBinder.bind(this, mDatas);
    }

    /**
     * Clicking the avatar stops any round in progress.
     */
    public void onAvatarClick() {
        showStartState();
    }

    @Override
    public void initViews() {
        topBar = findViewById(R.id.game_top_bar);

        hpText = (GameText) findViewById(R.id.gt_show_hp);
        staminaText = (GameText) findViewById(R.id.gt_show_stamina);
        expText = (GameText) findViewById(R.id.gt_show_exp);

        hpBar = (ProgressBar) findViewById(R.id.pb_hp);
        staminaBar = (ProgressBar) findViewById(R.id.pb_stamina);
        expBar = (ProgressBar) findViewById(R.id.pb_exp);

        goldIcon = findViewById(R.id.iv_gold);
        coinView = findViewById(R.id.tv_gold);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/number.ttf");
        coinView.setTypeface(typeface);
        coinView.setDuration(1800);
        // While the coin counter is animating this returns here, and the avatar, input views, wall
        // and handler below are not bound.
        if (coinView.isAnimating()) return;
        coinView.setStartMoney(0);

        avatarView = (ArcCircleView) findViewById(R.id.iv_user);

        explosionField = ExplosionField.attachTo(this);
        inputText = (TextView) findViewById(R.id.tv_input);

        inputWordText = (TextView) findViewById(R.id.tv_input_word);

        bombContainer = findViewById(R.id.bomb_container);
        wallLayout = findViewById(R.id.gl_view);
        // Measures the wall's top once after the first layout; the listener removes itself so
        // later layouts do not move the bomb's target.
        wallLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                wallLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View wallPositionView = findViewById(R.id.wall_position_view);
                //获取视图左上角在窗口中的坐标
                int[] location = new int[2];
                wallPositionView.getLocationInWindow(location);
                wallTop = location[1];
                wallLayout.setTopPosition(wallTop);
            }
        });

        // Created on the thread running initViews; verifyInput posts its delayed input clear to
        // it.
        handler = new Handler();
    }

    /**
     * Removes any dialog already added under the tag with commitNow, so the removal is done before
     * the new one is shown.
     */
    public final void showVersionDialog(SysVersion sysVersion) {
        VersionDialog versionDialog = VersionDialog.newInstance(sysVersion);
        if (getSupportFragmentManager().findFragmentByTag("VersionDialog") != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(getSupportFragmentManager().findFragmentByTag("VersionDialog")).commitNow();
        }
        versionDialog.show(getSupportFragmentManager(), "VersionDialog");
    }

    /**
     * Processes the login reply: stores the user id, saves the safety and ad switches, then either
     * shows the update dialog (newer parsed version, round stopped) or continues through
     * applyUserDataAndAd. Any exception, such as a reply with no data, is printed and the screen
     * is left as it is.
     */
    public final void handleLoginResponse(GetUserInfoResponse response) {
        LoginDTO data = response.getData();
        try {
            MgUser user = data.getUser();
            if (null != user) {
                PrefsUtils.put(HawkEnum.USER_ID.getDetail(), user.getId());
            }
            //安全检测
            SysSafe sysSafe = data.getSysSafe();
            if (sysSafe != null) {
                if (sysSafe.getSafeSwitch() == 1) {
                    PrefsUtils.put(HawkEnum.SAFE_STATE.getDetail(), true);
                    if (!RiskManager.INSTANCE.getPollingState()) {
                        RiskManager.INSTANCE.startPolling();
                    }
                } else {
                    PrefsUtils.put(HawkEnum.SAFE_STATE.getDetail(), false);
                }
                // Analytics start only when the ad flag goes from false to true, not on every
                // login that keeps it on.
                if (sysSafe.getAdSwitch() == 1) {
                    if (!PrefsUtils.get(HawkEnum.AD_ENABLE.getDetail(), false)) {
                        PrefsUtils.put(HawkEnum.AD_ENABLE.getDetail(), true);
                        MorseGame.getInstance().initAnalytics();
                    }
                } else {
                    PrefsUtils.put(HawkEnum.AD_ENABLE.getDetail(), false);
                }
            }
            //升级弹窗
            SysVersion sysVersion = data.getSysVersion();
            if (sysVersion != null) {
                String availableVersion = sysVersion.getVerCodeName();
                String currentVersion = SystemUtils.getVersionName();
                long availableNum = VersionCompare.parse(availableVersion);
                long currentNum = VersionCompare.parse(currentVersion);
                if (availableNum > currentNum) {
                    showStartState();
                    showVersionDialog(sysVersion);
                } else {
                    applyUserDataAndAd(response);
                }
            } else {
                applyUserDataAndAd(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as fetchUserInfo, but success routes through handleLoginResponse and allows
     * reloads on later resumes.
     */
    public final void fetchLoginInfo() {
        HashMap<String, Object> params = new HashMap<>();
        GetUserInfoRequest go = new GetUserInfoRequest(params);
        NetUtil.sendAsyncRequest(go, GetUserInfoResponse.class, new Callback<GetUserInfoResponse>() {
            @Override
            public void OnError(BaseRequest request, Exception e) {
                //网络错误
                showStartState();
                showToast(e.getMessage());
            }

            @Override
            public void onOther(BaseRequest request, GetUserInfoResponse response) {
                //逻辑错误
                showStartState();
                showToast(response.getMsg());
            }

            @Override
            public void onRisk(BaseRequest request, BaseResponse<Kv> response) {
                showStartState();
                showToast(response.getMsg());
            }

            @Override
            public void onSuccess(BaseRequest request, GetUserInfoResponse response) {
                needReload = true;
                handleLoginResponse(response);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarStyle.enableImmersive(this);
        // The layout must be set before initLayout so it can find the views; the bus is registered
        // before fetching so showOttoBus receives events from the start.
        setContentView(R.layout.activity_game);
        if(AppSettings.isTtsEnabled()){
            initTtsFragment();
        }
        initLayout();
        MorseGame.getEventBus().register(this);
        fetchLoginInfo();
    }

    /**
     * resetState runs before inputBuilder is set to null so it can still clear the typed text; the
     * bus is unregistered to match the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (wordAnimator != null) {
            wordAnimator.stopJumping();
        }
        resetState();
        if (ttsFragment != null) {
            ttsFragment.onDestroy();
        }
        wordCache.clear();
        morseCache.clear();
        inputCache.clear();
        inputBuilder = null;
        wallLayout.release();
        MorseGame.getEventBus().unregister(this);
    }

    /**
     * Pausing ends the round and stops speech; resumed=false keeps showStopState and createBomb
     * from starting a card until onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        showStartState();
        if (ttsFragment != null) {
            ttsFragment.stopSpeaking();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (needReload) {
            fetchLoginInfo();
        }
    }

    /**
     * Reuses a fragment already added under the tag before adding a new one; commit() is not
     * immediate, so the new fragment is attached later.
     */
    public final void initTtsFragment() {
        if(ttsFragment != null){
            return;
        }
        ttsFragment = (TtsFragment) getSupportFragmentManager().findFragmentByTag("TTS_FRAGMENT");
        if (ttsFragment == null) {
            ttsFragment = new TtsFragment();
            getSupportFragmentManager().beginTransaction().add(ttsFragment, "TTS_FRAGMENT").commit();
        }
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    /**
     * A TOKEN_EXPIRED_CODE event opens MainActivity on the login page; PLAY_TTS speaks the event's
     * text only while TTS is enabled and the fragment exists.
     */
    @Subscribe
    public void showOttoBus(BusEvent ottoBusBean) {
        OttoEnum ottoEnum = ottoBusBean.getType();
        if (null == ottoEnum) {
            return;
        }

        if (ottoEnum == OttoEnum.TOKEN_EXPIRED_CODE) {
            //重新登录
            Bundle data = new Bundle();
            data.putInt("OPEN_TYPE", PagerEnum.LOGIN_WX.getType());
            startActivity(MainActivity.class, data);
        } else if (ottoEnum == OttoEnum.PLAY_TTS) {
            if (AppSettings.isTtsEnabled()) {
                if (ttsFragment != null) {
                    ttsFragment.speak(ottoBusBean.getContent());
                }
            }
        }
    }

    /**
     * 播放一个轻微碰撞的动画
     */
    public final synchronized void playBumpAnimation() {
        wallLayout.setGuardState(WallLayout.GuardState.BUMP);

        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.M_GAME_FAIL, ""));

        ViewAnimator.create().target(wallLayout)
                .translationX(100, new CycleInterpolator(5f),
                        0, 3, 0, -3, 0, 3, 0, -3, 0).translationY(100, new CycleInterpolator(5f),
                0, 2, 0, -2, 0, 2, 0, -2, 0).start();
        bombView.setVisibility(View.GONE);

        explosionField.explode(bombView, new ExplosionField.ExplosionCallback() {
            @Override
            public void onExplosionEnd() {
                // 重置
                resetState();
                currentWord.setState(0);
                postWordRequest(currentWord);
            }
        });
    }

    /**
     * Does nothing when the menu view is missing; otherwise it shows the start icon and text and
     * clears the round through resetState.
     */
    public final void showStartState() {
        if (null != menuView) {
            menuView.stop();
            menuView.setIcon(R.mipmap.ic_game_start_128);
            menuView.setDesc(AppGlobals.getConfig().getGameActivity_btn_game_start());

            resetState();
        }
    }

    /**
     * Reports a rewarded ad with a fixed adSource; on success it shows the server message and
     * reloads stats through fetchUserInfo, which does not start a new word.
     */
    public final void reportAdReward(long id, double ecpm, String transId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("ecpm", ecpm);
        params.put("transId", transId);
        params.put("adSource", "game_activity");

        RewardGoldRequest go = new RewardGoldRequest(params);
        NetUtil.sendAsyncRequest(go, RewardGoldResponse.class, new Callback<RewardGoldResponse>() {
            @Override
            public void OnError(BaseRequest request, Exception e) {
                //网络错误
                showToast(e.getMessage());
            }

            @Override
            public void onOther(BaseRequest request, RewardGoldResponse response) {
                //逻辑错误
                showToast(response.getMsg());
            }

            @Override
            public void onRisk(BaseRequest request, BaseResponse<Kv> response) {
                showToast(response.getMsg());
            }

            @Override
            public void onSuccess(BaseRequest request, RewardGoldResponse response) {
                showToast(response.getMsg());
                fetchUserInfo();
            }
        });
    }

    /**
     * Ignored while the screen is paused; otherwise it switches the menu to running and asks for a
     * word.
     */
    public final void showStopState() {
        if (!resumed) return;
        if (null != menuView) {
            menuView.play();
            menuView.setIcon(R.mipmap.ic_game_stop_128);
            menuView.setDesc(AppGlobals.getConfig().getGameActivity_btn_game_stop());

            fetchNextWord();
        }
    }

    /**
     * Success builds the card from the returned word; network, logic and risk failures show the
     * message and return to the start state.
     */
    public final void fetchNextWord() {
        GetWordRequest go = new GetWordRequest();
        NetUtil.sendAsyncRequest(go, GetWordResponse.class, new Callback<GetWordResponse>() {
            @Override
            public void OnError(BaseRequest request, Exception e) {
                //网络错误
                showToast(e.getMessage());
                showStartState();
            }

            @Override
            public void onOther(BaseRequest request, GetWordResponse response) {
                //逻辑错误
                showToast(response.getMsg());
                showStartState();
            }

            @Override
            public void onRisk(BaseRequest request, BaseResponse<Kv> response) {
                showToast(response.getMsg());
                showStartState();
            }

            @Override
            public void onSuccess(BaseRequest request, GetWordResponse response) {
                MgWord data = response.getData();
                createBomb(data);
            }
        });
    }

    /**
     * Builds the card for a word and queues its fall. The click is reported before the resumed
     * check, so it is counted even when no card is made; an empty word also leaves without a card.
     * Any previous card is removed first, and gameBackView set here is what later enables the
     * floating deltas and the coin flight.
     */
    public final void createBomb(MgWord w) {
        AppGlobals.reportClick("GameActivity-createBomb");
        if (!resumed) return;
        String wordStr = w.getWord();
        if (TextUtils.isEmpty(wordStr)) return;
        currentWord = w;
        wallLayout.setGuardState(WallLayout.GuardState.RECOVER);
        if (null != bombView) {
            bombContainer.removeView(bombView);
        }
        bombView = View.inflate(this, R.layout.view_bomb, null);
        bombView.setId(w.getWordId());
        RelativeLayout frontView = (RelativeLayout) bombView.findViewById(R.id.front_view);
        ConstraintLayout backView = (ConstraintLayout) bombView.findViewById(R.id.back_view);
        gameBackView = (ImageView) bombView.findViewById(R.id.iv_game_back_view);

        bombController = new CardFlipHelper(getApplicationContext(), frontView, backView);
        bombController.setDuration(300);

        ImageView gameImg = (ImageView) bombView.findViewById(R.id.iv_game);
        AdvertFlow adFlowView = (AdvertFlow) bombView.findViewById(R.id.ad_flow_view);

        //游戏图片类型：0图片，1广告
        if (w.getType() == 0) {
            gameImg.setVisibility(View.VISIBLE);
            adFlowView.setVisibility(View.GONE);

            // Loaded without memory or disk cache, so each card fetches its picture again.
            Glide.with(GameActivity.this).load(w.getPic()).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(gameImg);
        } else {
            //type 1
            if (PrefsUtils.get(HawkEnum.AD_ENABLE.getDetail(), false)) {
                gameImg.setVisibility(View.GONE);
                adFlowView.setVisibility(View.VISIBLE);

                int adWidth = DisplayUtils.getMinScreenSize() - DisplayUtils.dpToPx(0f);
                adFlowView.loadAd(adWidth, AppConfig.getInstance().getAdConfig());
            } else {
                gameImg.setVisibility(View.VISIBLE);
                adFlowView.setVisibility(View.GONE);

                Glide.with(GameActivity.this).load(w.getPic()).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(gameImg);
            }
        }

        countDownView = (CountDownTimerTextView) bombView.findViewById(R.id.tv_time);
        // The countdown ends baseTime seconds from now; the long literal keeps the multiplication
        // in long.
        countDownView.setCountDownTimer(System.currentTimeMillis() + w.getBaseTime() * 1000L);

        TextView moneyText = (TextView) bombView.findViewById(R.id.tv_money);
        moneyText.setText(AppGlobals.getConfig().getGameActivity_reward() + w.getBaseRewardStones());

        TextView chinaText = (TextView) bombView.findViewById(R.id.tv_china);
        TextView morseText = (ShimmerTextView) bombView.findViewById(R.id.tv_word);
        View speechLayout = bombView.findViewById(R.id.btn_speech);

        // The target uses "/" as separator with "." and "-", the same symbols the three input
        // buttons append, so a typed string can be compared to it directly.
        targetMorse = MorseCodec.getInstance().encode(wordStr, "/", ".", "-");

        chinaText.setText(w.getChina());
        morseText.setText(wordStr.toUpperCase());
        wordAnimator = JumpingBeans.with(morseText)
                .makeTextJump(0, wordStr.toUpperCase().length())
                .build();

        if (AppSettings.isTtsEnabled()) {
            AnimUtils.breathe(speechLayout, 1200);

            initTtsFragment();
        }
        // Tapping the word or the speech button speaks the Chinese text and the word while TTS is
        // on, creating the fragment if needed; otherwise a hint to turn it on in settings is
        // shown.
        morseText.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                if (AppSettings.isTtsEnabled()) {
                    initTtsFragment();
                    ttsFragment.speak(currentWord.getChina() + " " + currentWord.getWord());
                } else {
                    showToast(AppGlobals.getConfig().getGameActivity_open_setting());
                }
            }
        });
        speechLayout.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                if (AppSettings.isTtsEnabled()) {
                    initTtsFragment();
                    ttsFragment.speak(currentWord.getChina() + " " + currentWord.getWord());
                } else {
                    showToast(AppGlobals.getConfig().getGameActivity_open_setting());
                }
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(DisplayUtils.dpToPx(10f), 0, DisplayUtils.dpToPx(10f), 0);
        //创建一个炸弹播放
        bombContainer.addView(bombView, params);
        bombView.setVisibility(View.INVISIBLE);
        bombView.getViewTreeObserver().addOnGlobalLayoutListener(bombLayoutListener);
    }

    /**
     * Shows the raw input and its decoding, then compares lengths with the target. Input as long
     * as or longer than the target is verified; input one symbol short gets a "/" appended and the
     * method calls itself again, which then verifies. Example: target length 11 and input length
     * 10 append "/", and the new length of 11 triggers verifyInput.
     */
    public final void updateInputState() {
        //获取收到的字符
        String inputWordStr = inputBuilder.toString();

        inputText.setText(inputBuilder.toString());

        if (MorseCodec.isValidMorse(inputWordStr)) {
            String morseMatchWord = MorseCodec.getInstance().decode(inputWordStr);
            inputWordText.setText(morseMatchWord);
        } else {
            inputWordText.setText("");
        }

        if (targetMorse == null) return;

        //对比,是正确的单词就反馈
        int inputLen = inputWordStr.length();
        int matchLen = targetMorse.length();
        if (inputLen >= matchLen) {
            verifyInput();
        } else {
            int d = matchLen - inputLen;
            if (d == 1) {
                inputBuilder.append("/");
                inputText.setText(inputBuilder.toString());

                updateInputState();
            }
        }
    }

    /**
     * Clears the input 500 ms after any attempt. On a match with the front showing, the card flips
     * first and the success sound, reset and state-1 post happen in the flip callback; with the
     * back already showing the word is posted at once. A mismatch clears the input immediately and
     * shows the failure toast.
     */
    public final void verifyInput() {
        String inputStr = inputBuilder.toString();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != inputBuilder) {
                    inputBuilder.setLength(0);
                    inputText.setText("");
                    inputWordText.setText("");
                }
            }
        }, 500);

        if (inputStr.equals(targetMorse)) {
            if (bombController.isShowingFront()) {
                bombController.setListener(new CardFlipHelper.FlipListener() {
                    @Override
                    public void onFlip() {
                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.M_GAME_PASS, ""));

                        resetState();
                        //输入正确
                        currentWord.setState(1);
                        postWordRequest(currentWord);
                    }
                });
                bombController.flip();
            } else {
                currentWord.setState(1);
                postWordRequest(currentWord);
            }
        } else {
            if (null != inputBuilder) {
                inputBuilder.setLength(0);
                inputText.setText("");
                inputWordText.setText("");
            }

            showToast(AppGlobals.getConfig().getGameActivity_input_fail());
        }
    }

    /**
     * isActive decides the direction: an active menu stops the round, an inactive one starts it by
     * fetching a word.
     */
    public final void toggleMenu() {
        if (menuView.isActive()) {
            showStartState();
        } else {
            showStopState();
        }
    }
}
