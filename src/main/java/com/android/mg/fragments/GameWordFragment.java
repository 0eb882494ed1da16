/*
 * Runs a Morse spelling round: the player rebuilds a word by tapping letter tiles, one letter per
 * Morse row. sendRequest fetches a word, and handleResponse routes each reply type. showNewWord
 * builds one Morse code per letter, in reverse order, plus a pool of at least 15 letters.
 * renderBuildMorseRows stacks the codes in morseFrame so that the last child holds the first
 * letter. Each tap flies a copy of the tile to charMorseContainer and checkAnswer compares it with
 * the top row. A match extends typedWord and drops that row; the last match sends WordPassRequest,
 * whose pass dialog leads to the next word or to the reward flow through resultLauncher4.
 * isAnimating, clickedViewId, typedWord and currentWord are shared by the tap handler, the
 * animation callbacks and the response handler, so a new tap waits until the previous one is
 * resolved.
 */
package com.android.mg.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import app.widget.dialog.DialogBuilder;
import app.morse.core.net.api.ReminderRequest;
import app.morse.core.net.api.ReminderResponse;
import app.morse.core.net.api.NextWordRequest;
import app.morse.core.net.api.RewardAdRequest;
import app.morse.core.net.api.NextWordResponse;
import app.morse.core.net.api.RewardAdResponse;
import app.morse.core.net.api.WordPassRequest;
import app.morse.core.net.api.WordPassResponse;
import app.morse.core.params.LoginManager;
import app.morse.core.event.SoundEvent;
import app.morse.core.util.ViewAnimUtils;
import app.morse.core.util.DensityUtils;
import app.morse.core.util.MorseCodec;
import app.morse.core.util.OnSingleClickListener;
import app.morse.core.util.LifecycleTracker;
import app.morse.core.util.ListUtils;
import app.morse.core.util.AppResources;
import app.morse.core.util.TextBinder;

import com.android.mg.MorseGame;
import com.android.mg.act.FeedbackActivity;
import com.android.mg.ad.widget.RewardCustomActivity;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.PagerEnum;
import com.android.mg.dialog.GwPassDialog;
import com.android.mg.dot.LoginDTO;
import com.android.mg.dot.MgWordDTO;
import com.android.mg.entity.LevelBean;
import com.android.mg.entity.MgWord;
import com.android.mg.entity.TextViewBean;
import com.android.mg.entity.UserAmount;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.utils.RiskManager;
import com.android.mg.views.GameText;
import com.android.mg.views.RcvRecyclerView;
import com.android.mg.views.ScaleTextView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.morse.core.risk.RiskCheckCallback;
import app.morse.core.account.LoginChecker;
import k.d_2;

import rx.android.schedulers.AndroidSchedulers;

public class GameWordFragment extends TransitionFragment {
    /**
     * Five-column grid of letter tiles. A tile's adapter position is the key that the tap, flight
     * and check steps use to find its letter.
     */
    private RcvRecyclerView charRecycler;
    private ProgressBar staminaBar, levelBar, expBar;
    private GameText expText;
    private GameText levelExpText;
    private GameText staminaText;
    private GameText userLevelText;

    private View moneyButton;
    private View moveGoldView;

    private LayoutAnimationController layoutAnimation;
    private String mParam1;
    private String mParam2;

    private CharAdapter charAdapter;
    /**
     * Letter pool for the current word. onWordsLoaded fills and shuffles it before the entry
     * animations end, so refreshCharsAndStartTimer always gets the finished list.
     */
    private List<String> shuffledChars;
    /**
     * Row that checkWordAndAnimateOut is playing out. It is kept in a field because the animation
     * listener passes it to animateStackRows after the out animation ends.
     */
    private View lastMorseView;

    /**
     * Stack of Morse rows. The last child is the row the player must answer next, and its tag
     * holds that letter's code with slashes removed.
     */
    private FrameLayout morseFrame;
    private Chronometer timer;

    /**
     * Word from the latest NextWordResponse. Once the out animation ends, the typed text is
     * compared with it, and submitWordPass sends it to the server.
     */
    private MgWord currentWord;
    private ImageView passBgView;
    private ImageView boxGoldView;

    /**
     * Incremented for each row that animateMorseEntry starts and decremented in that row's end
     * action. The letter grid is filled only when it drops back to zero.
     */
    private int pendingAnimations = 0; // 待处理的动画数量

    /**
     * Shows the Morse symbols of the tapped letter and is the landing spot of the flying tile
     * copy. It is cleared whenever a tap is resolved or a new word is drawn.
     */
    private LinearLayout charMorseContainer;
    /**
     * Letters matched so far, in tap order. It is reset when a new word arrives and when the pass
     * animation starts.
     */
    private StringBuilder typedWord = new StringBuilder();

    private boolean isAnimating = false;
    private TextView inputWordView;
    /**
     * Id of the flying ImageView copy. renderTargetMorse, checkAnswer and the failure flash
     * listener use it to find the copy in the content root, since the view itself is not kept in a
     * field.
     */
    private int clickedViewId;

    private TTSFragment ttsFragment;
    /**
     * Launches the reward activity. Its result goes to handleActivityResult.
     */
    private ActivityResultLauncher<Intent> resultLauncher4;

    /**
     * The two strings are stored in the arguments Bundle, so they survive fragment recreation.
     * onCreate reads them back.
     */
    public static GameWordFragment newInstance(String param1, String param2) {
        GameWordFragment fragment = new GameWordFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindListeners() {
        setupTopBar();

        // 初始化控件
        staminaBar = findViewById2(R.id.pb_stamina);
        levelBar = findViewById2(R.id.pb_level);
        expBar = findViewById2(R.id.pb_exp);

        //设置最大值
        staminaBar.setMax(100);
        // With a max of 100 on each bar, updateLevelProgress can write the level ratio as a
        // percentage. Stamina and current exp are written as they arrive.
        levelBar.setMax(100);
        expBar.setMax(100);

        staminaText = findViewById2(R.id.gt_show_stamina);
        expText = findViewById2(R.id.gt_show_exp);
        levelExpText = findViewById2(R.id.gt_show_exp);
        userLevelText = findViewById2(R.id.gt_show_user_level);

        moveGoldView = findViewById2(R.id.iv_move_gold);
        moneyButton = findViewById2(R.id.btn_money);

        inputWordView = findViewById2(R.id.tv_input_word);
        morseFrame = findViewById2(R.id.frame_layout);

        timer = findViewById2(com.kwad.sdk.R.id.chronometer);

        charMorseContainer = findViewById2(R.id.char_morse_container);
        passBgView = findViewById2(R.id.iv_pass_bg);
        boxGoldView = findViewById2(R.id.iv_box_gold_open);

        //架子抽入动画
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.game_word_anim_in);
        // setDelay(0.1f) starts each grid child one tenth of the in-animation's duration after the
        // one before it, so the tiles slide in one by one.
        layoutAnimation = new LayoutAnimationController(animIn);
        layoutAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutAnimation.setDelay(0.1f);

        charRecycler = findViewById2(R.id.rcv_char);
        // Turning clipping off lets pulsed and bounced tiles draw past their cell and past the
        // padding without being cut.
        charRecycler.setClipToPadding(false);
        charRecycler.setClipChildren(false);

        // Five columns: a 15-letter pool, the minimum from showNewWord, fills three rows.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(mContext, 5);
        charRecycler.setLayoutManager(gridlayoutManager);
        charRecycler.setLayoutAnimation(layoutAnimation);
        charAdapter = new CharAdapter(mContext, R.layout.layout_item_game_word_char);
        charRecycler.setAdapter(charAdapter);

        findViewById2(R.id.btn_remind).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The reply is handled in handleResponse: it shows a toast, bounces the matching
                // tile and refreshes the progress bars.
                sendRequest(new ReminderRequest(), ReminderResponse.class);
            }
        });

        //查看资产页面
        moneyButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                TextBinder.openPager(mContext, PagerEnum.USER_ASSETS.getType());
            }
        });
    }

    /**
     * Asks for the first word once the views are bound. Everything after that is driven by the
     * response.
     */
    @Override
    public void setupViews() {
        //请求新单词
        requestNewWord();
    }

    /**
     * Binds each pool letter to a tile and runs the tap flow. A tap is refused while isAnimating
     * is set or when no Morse row is left.
     */
    public class CharAdapter extends BaseRecyclerViewAdapter<String> {

        public CharAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, final int position) {
            // Non-recyclable holders keep each tile's hidden or visible state tied to its own
            // position. The failure path later finds the same holder by position and shows the
            // tile again.
            holder.setIsRecyclable(false);
            String item = getItems().get(position);
            final ScaleTextView itemView = holder.getView(R.id.tv_char);

            try {
                // Shown upper-case with slashes stripped. An exception here, such as a null item,
                // leaves the tile without text instead of stopping the bind.
                itemView.setText(item.toUpperCase().replace("/", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The position travels in the tag: tile, then flying copy, then checkAnswer, which
            // reads the letter back from the adapter items.
            itemView.setTag(position);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position_ = (int) view.getTag();
                    MorseGame.getBus().post(new SoundEvent(OttoSoundEnum.CLICK_NORMAL, ""));
                    ViewAnimUtils.pulse(view);

                    // Only one letter may be in flight at a time. The click sound and the pulse
                    // run before this guard, so repeated taps still give feedback. The flag is
                    // cleared in checkAnswer, on success or when the failure flash ends, or at
                    // once below when no code row is left.
                    if (isAnimating) {
                        return;
                    }
                    isAnimating = true;
                    // A remaining row means there is still a letter to answer. The top row pulses
                    // as a hint of where the tile is going.
                    if (morseFrame.getChildCount() > 0) {
                        View lastView = morseFrame.getChildAt(morseFrame.getChildCount() - 1);
                        if (lastView != null) {
                            //放大动画
                            lastView = lastView.findViewById(R.id.morse_container);
                            ViewAnimUtils.pulse(lastView);
                        }

                        inputWordView.setVisibility(View.INVISIBLE); // 暂时隐藏目标字符
                        view.setTag(position_);
                        // The row is not checked here. Checking starts when the flight ends,
                        // through renderTargetMorse.
                        animateViewToTarget(view, charMorseContainer);
                    } else {
                        isAnimating = false;
                        showToast("已全部完成");
                    }
                }
            });
        }
    }

    /**
     * The child manager is searched by tag first. After a configuration change the restored
     * TTSFragment is reused instead of a second one being added.
     */
    private void initTtsFragment() {
        if (ttsFragment == null) {
            ttsFragment = (TTSFragment) getChildFragmentManager().findFragmentByTag("TTS_FRAGMENT");
            if (ttsFragment == null) {
                ttsFragment = new TTSFragment();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();   // 开始一个事务来添加 Fragment
                transaction.add(ttsFragment, "TTS_FRAGMENT");   // 添加无界面的 TTSFragment
                transaction.commit();
            }
        }
    }

    /**
     * Every new round starts here. The NextWordResponse branch of handleResponse continues it.
     */
    private void requestNewWord() {
        sendRequest(new NextWordRequest(), NextWordResponse.class);
    }

    /**
     * Flies a bitmap copy of the tapped tile from its screen position to the centre of targetView.
     * When the flight ends it calls renderTargetMorse. The real tile is hidden, and it is shown
     * again only if the answer fails.
     */
    private void animateViewToTarget(View viewToAnimate, View targetView) {
        // 获取 viewToAnimate 在屏幕上的位置
        int[] location = new int[2];
        viewToAnimate.getLocationOnScreen(location);

        // 获取 targetView 在屏幕上的位置
        int[] targetLocation = new int[2];
        targetView.getLocationOnScreen(targetLocation);

        int sW = viewToAnimate.getWidth();
        int sH = viewToAnimate.getHeight();

        int w = targetView.getWidth();
        int h = targetView.getHeight();

        // 计算 viewToAnimate 和 targetView 中心点位置
        float viewToAnimateCenterX = location[0] + sW / 2.0f;
        float viewToAnimateCenterY = location[1] + sH / 2.0f;
        float targetViewCenterX = targetLocation[0] + w / 2.0f;
        float targetViewCenterY = targetLocation[1] + h / 2.0f;

        // 复制 viewToAnimate 的 Bitmap
        Bitmap bitmap = captureViewBitmap(viewToAnimate);

        // 创建一个新的 ImageView 用于显示 bitmap
        final ImageView animatedViewImage = new ImageView(mContext);
        // A fresh id for each tap replaces the previous one. Only the newest copy can be found
        // later, which is why taps are serialised by isAnimating.
        clickedViewId = View.generateViewId();
        animatedViewImage.setId(clickedViewId);
        // The copy takes the tile's position tag, so the letter can be recovered after the tile
        // itself is hidden.
        animatedViewImage.setTag(viewToAnimate.getTag());
        animatedViewImage.setImageBitmap(bitmap);

        // 获取根视图作为目标 ViewGroup
        ViewGroup rootView = getActivity().findViewById(android.R.id.content);
        // 使用 FrameLayout.LayoutParams
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewToAnimate.getWidth(), viewToAnimate.getHeight());
        // The copy is placed in the content root with margins taken from the tile's screen
        // position, minus the root's own left and top offset.
        layoutParams.leftMargin = location[0]-rootView.getLeft();
        layoutParams.topMargin = location[1]-rootView.getTop();
        rootView.addView(animatedViewImage, layoutParams);

        // 创建平移动画
        ObjectAnimator translationX = ObjectAnimator.ofFloat(animatedViewImage, "translationX", 0f, targetViewCenterX - viewToAnimateCenterX);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(animatedViewImage, "translationY", 0f, targetViewCenterY - viewToAnimateCenterY);

        // 使用 AnimatorSet 来组合动画并同时执行
        AnimatorSet animatorSet = new AnimatorSet();
        // Both translations run together from centre to centre. Example: tile centre (100, 600)
        // and target centre (300, 200) move the copy by +200 px on X and -400 px on Y.
        animatorSet.playTogether(translationX, translationY);

        animatorSet.start();

        // Hiding the tile makes the copy look like the tile itself moving. A matched tile stays
        // hidden, which marks the letter as used.
        viewToAnimate.setVisibility(View.INVISIBLE);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                renderTargetMorse();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }
        });
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size. Bitmap.createBitmap rejects a
     * zero width or height, so the view must already be laid out.
     */
    private static Bitmap captureViewBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Draws the Morse symbols of the tapped letter into charMorseContainer, then hands off to
     * checkAnswer. The letter is found through the flying copy's tag and the adapter items.
     */
    private void renderTargetMorse() {
        charMorseContainer.removeAllViews();
        Drawable point = mContext.getDrawable(R.mipmap.ic_morse_point_64);
        Drawable line = mContext.getDrawable(R.mipmap.ic_morse_line_64);
        ViewGroup rootView = this.getActivity().findViewById(android.R.id.content);
        View view = rootView.findViewById(clickedViewId);
        String currentChar = null;
        if (view != null) {
            int clickPosition = (int) view.getTag();
            List<String> items = charAdapter.getItems();
            currentChar = items.get(clickPosition);
        }
        // Slashes are stripped, the same way as for the row tags, so only dot and dash symbols
        // remain to draw.
        String morse = MorseCodec.getInstance().encode(currentChar).replace("/", "");
        for (int i = 0; i < morse.length(); i++) {
            String symbol = String.valueOf(morse.charAt(i));
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            int padding = DensityUtils.dp2px(2);
            imageView.setPadding(padding, padding, padding, padding);
            // A dot symbol gets the point image. Any other symbol gets the line image. Every
            // symbol is a 46 dp square with 2 dp padding and margins.
            if (symbol.equals(".")) {
                imageView.setImageDrawable(point);
            } else {
                imageView.setImageDrawable(line);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(46), DensityUtils.dp2px(46));
            int margin = DensityUtils.dp2px(2);
            layoutParams.setMargins(margin, margin, margin, margin);
            imageView.setLayoutParams(layoutParams);
            charMorseContainer.addView(imageView);
        }
        // Checking runs only after the symbols are on screen, so on a mismatch the failure flash
        // plays over the tapped letter's code.
        checkAnswer();
    }

    /**
     * Compares the tapped letter with the letter decoded from the top row's tag, ignoring case. On
     * a match the word grows. On a mismatch the target area flashes and the tile returns. Either
     * way isAnimating is cleared at the end.
     */
    private void checkAnswer() {
        // 获取根视图作为目标 ViewGroup
        ViewGroup rootView = (ViewGroup) getActivity().findViewById(android.R.id.content);
        // 隐藏飞入的字符图片
        View animatedView = rootView.findViewById(clickedViewId);
        animatedView.setVisibility(View.INVISIBLE);
        // The last child of morseFrame is always the next expected letter, because showNewWord
        // reverses the code list before the rows are added.
        View lastView = morseFrame.getChildAt(morseFrame.getChildCount() - 1);
        String morse = (String) lastView.getTag();
        String answer = MorseCodec.getInstance().decode(morse);

        int clickPosition = (int) animatedView.getTag();
        List<String> items = charAdapter.getItems();
        String currentChar = items.get(clickPosition);

        // If either the tapped letter or the decoded answer is empty, neither branch runs.
        if (!TextUtils.isEmpty(currentChar) && !TextUtils.isEmpty(answer)) {
            // Example: the top row decodes to "C" and the player tapped "c". Both upper-case to
            // "C", so the tap counts as a match.
            if (currentChar.toUpperCase().equals(answer.toUpperCase())) { // 匹配成功逻辑
                MorseGame.getBus().post(new SoundEvent(OttoSoundEnum.WORD_PASS, ""));
                typedWord.append(currentChar);  // 拼接字符
                String combinedWord = typedWord.toString();
                inputWordView.setText(combinedWord.toUpperCase());
                charMorseContainer.removeAllViews();
                // The copy is removed on success. The original tile stays hidden, so a letter can
                // be used only once.
                rootView.removeView(animatedView);
                inputWordView.setVisibility(View.VISIBLE);
                isAnimating = false;
                // isAnimating is cleared before the row leaves. The next tap can start while the
                // stack is still sliding down.
                checkWordAndAnimateOut();
            } else {
                MorseGame.getBus().post(new SoundEvent(OttoSoundEnum.WORD_FAIL, ""));
                // On a mismatch, charMorseContainer's background is animated from the warning
                // colour to transparent. ArgbEvaluator is needed because the values are packed
                // colour ints, not plain numbers.
                ValueAnimator colorAnimation = ObjectAnimator.ofInt(
                        charMorseContainer,
                        "backgroundColor",
                        getResources().getColor(R.color.wain, null), // 起始颜色
                        Color.TRANSPARENT // 结束颜色 透明
                );
                // 280 ms per pass. With two repeats in REVERSE mode the passes run forward, back
                // and forward: about 840 ms in all, ending transparent.
                colorAnimation.setDuration(280);
                colorAnimation.setEvaluator(new ArgbEvaluator());
                colorAnimation.setRepeatCount(2);  // 这意味着颜色会闪烁 3 次（包括开始和结束状态）
                colorAnimation.setRepeatMode(ValueAnimator.REVERSE); // 设置为反向播放以闪烁

                // 动画结束时，恢复被点击的字符
                colorAnimation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The background is set to transparent explicitly, so the row area is
                        // clear however the animation ended.
                        charMorseContainer.setBackgroundColor(Color.TRANSPARENT);
                        try {
                            ViewGroup rootView = (ViewGroup) getActivity().findViewById(android.R.id.content);
                            View animatedView = rootView.findViewById(clickedViewId);
                            if (animatedView != null) {
                                // The holder is looked up by the copy's position tag, and that
                                // tile is shown again so it can be tapped later. Any failure in
                                // this lookup is caught, so the lock below is still released.
                                int clickedPosition1 = (int) animatedView.getTag();
                                // 获取合适的 View 来执行动画和设置可见性
                                ScaleTextView containerView = charRecycler.findViewHolderForAdapterPosition(clickedPosition1).itemView.findViewById(R.id.tv_char);

                                // 恢复正常显示
                                TextView containerView1 = (TextView) containerView;
                                containerView1.setVisibility(View.VISIBLE);
                                containerView1.clearAnimation();  // 停止之前的动画

                                charMorseContainer.removeAllViews();
                                rootView.removeView(animatedView);
                                inputWordView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // The tap lock is released only after the flash ends. Taps during the
                        // flash are ignored apart from the sound and pulse.
                        isAnimating = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                colorAnimation.start();
            }
        }
    }

    // 执行刷新动作
    private void refreshCharsAndStartTimer() {
        // Called from the last entry animation's end action. It fills the grid with the shuffled
        // pool and replays the grid's layout animation.
        charAdapter.setItems(shuffledChars);   // 更新列表内容
        charRecycler.setLayoutAnimation(layoutAnimation);
        // 强制重新执行动画
        charRecycler.scheduleLayoutAnimation();   // 通知 RecyclerView 重新应用动画
        // 开始计时器
        if (timer != null) {
            // The base is reset to the current elapsed time, so the chronometer counts from zero
            // for each word.
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();  // 启动计时器
        }
    }

    /**
     * Hint shown after a ReminderResponse. It decodes the top row and bounces the first tile whose
     * letter matches it, ignoring case. It does nothing when no row is left.
     */
    private void highlightCorrectChar() {
        View view = morseFrame.getChildAt(morseFrame.getChildCount() - 1);
        if (view == null) {
            return;
        }
        String morse = (String) view.getTag();
        String answerChar = MorseCodec.getInstance().decode(morse).toUpperCase();
        List<String> items = charAdapter.getItems();
        if (ListUtils.isNotEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                String s = items.get(i);
                // The search stops at the first matching position. With duplicate letters in the
                // pool, only one tile is bounced.
                if (answerChar.equals(s.toUpperCase())) {
                    showToast(s.toUpperCase());
                    View itemView = charRecycler.findViewHolderForAdapterPosition(i).itemView;
                    ViewAnimUtils.scaleBounce(itemView, 500, 0.8f);
                    return;
                }
            }
        }
    }

    /**
     * Plays the out animation on the matched top row. When it ends, the code checks whether the
     * whole word is now typed, then removes the row and shifts the rest of the stack.
     */
    private void checkWordAndAnimateOut() {
        if (morseFrame != null) {
            int last = morseFrame.getChildCount() - 1;

            // 获取当前莫尔斯电码帧
            lastMorseView = morseFrame.getChildAt(last);
            if (lastMorseView != null) {
                // 加载动画资源
                Animation cellOut = AnimationUtils.loadAnimation(mContext, R.anim.game_word_anim_out);

                // 设置动画监听器
                cellOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        String text = currentWord.getWord();
                        String result = typedWord.toString();
                        // The case-insensitive compare succeeds only after the last letter has
                        // been appended. Example: "cat" after typing c, a, t.
                        if (text.toUpperCase().equals(result.toUpperCase())) {
                            // 显示通关背景和宝箱
                            passBgView.setVisibility(View.VISIBLE);
                            boxGoldView.setVisibility(View.VISIBLE);
                            // Posted to the view's queue, so the box sound is sent after the
                            // current animation callback returns.
                            charRecycler.post(() -> MorseGame.getBus().post(new SoundEvent(OttoSoundEnum.OPEN_BOX, "")));
                            ViewAnimUtils.startRotation(passBgView, 3000);
                            // 设置开锁动画
                            ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(boxGoldView, "scaleX", 0.3f, 1.0f);
                            ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(boxGoldView, "scaleY", 0.3f, 1.0f);
                            AnimatorSet animScaleOut = new AnimatorSet();
                            animScaleOut.playTogether(scaleXOut, scaleYOut);
                            animScaleOut.setDuration(500);
                            animScaleOut.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The server is told of the pass only after the box has
                                    // finished scaling up. The WordPassResponse then opens the
                                    // pass dialog.
                                    submitWordPass(currentWord);
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    // The clock stops and the typed text is cleared as the box
                                    // animation starts, so the finished word is not shown under
                                    // the box.
                                    if (timer != null) {
                                        timer.stop();
                                    }
                                    inputWordView.setText("");
                                    typedWord.setLength(0);
                                    MorseGame.getBus().post(new SoundEvent(OttoSoundEnum.M_GAME_PASS,""));
                                }
                            });
                            animScaleOut.start();
                        }
                        // Runs for every matched letter, not only the last one. It removes the
                        // finished row and moves the next one to the front.
                        animateStackRows(lastMorseView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                lastMorseView.startAnimation(cellOut);
            }
        }
    }

    /**
     * Shows the end-of-word dialog. Its listener speaks the word, asks for the next word, or
     * starts the reward flow: risk check, reward activity, then RewardAdRequest.
     */
    private void showPassDialog(MgWordDTO mgWordDTO) {
        GwPassDialog dialog = GwPassDialog.newInstance(mgWordDTO);
        if (dialog.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(dialog).commitNow();
        }
        dialog.setListener(new GwPassDialog.PassActionListener() {
            @Override
            public void onSpeakWord(MgWord word) {
                if (LoginChecker.isLoggedIn()) {
                    if (ttsFragment != null) {
                        // The spoken text is the word, a space, then the value from getChina.
                        // Users who are not logged in get a toast instead.
                        String text = word.getWord() + " " + word.getChina();
                        ttsFragment.speak(text);
                    }
                } else {
                    showToast(AppResources.getInstance().getGameWordFragment_toast_0());
                }
            }

            @Override
            public void onNextWord() {
                requestNewWord();
            }

            // RiskManager calls back in order: start shows loading, then onRisk or onPass, and end
            // hides loading.
            @Override
            public void onRewardRequested(MgWord word) {
                //请求风控接口
                RiskManager.INSTANCE.checkStartStatus(word.getId(), new RiskCheckCallback() {
                    @Override
                    public void start() {
                        showLoading(AppResources.getInstance().getExceptionFragment_show_loading());
                    }

                    @Override
                    public void onRisk(String exceptionMsg) {
                        // On a risk result the dialog offers feedback, which opens
                        // FeedbackActivity with feedback=true, or moving on, which requests a new
                        // word.
                        DialogBuilder builder = new DialogBuilder(mContext);
                        builder.builder()
                                .setTitle(AppResources.getInstance().getExceptionFragment_dialog_title())
                                .setMessage(exceptionMsg)
                                .setPositiveButton(AppResources.getInstance().getExceptionFragment_dialog_pos_btn(), new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        Intent intent = new Intent(getContext(), FeedbackActivity.class);
                                        intent.putExtra("feedback", true);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(AppResources.getInstance().getExceptionFragment_dialog_neg_btn(), new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        requestNewWord();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onPass(Object data) {
                        // The pass data is cast to Long and passed as OPEN_DATA. The activity's
                        // result comes back through resultLauncher4 to handleActivityResult.
                        Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                        intent.putExtra("OPEN_DATA", (Long) data);
                        resultLauncher4.launch(intent);
                    }

                    @Override
                    public void end() {
                        hideLoading();
                    }
                });
            }
        });
        dialog.show(getChildFragmentManager(), "GwPassDialog");
    }

    /**
     * Clears the pass visuals, then turns the word into row codes and a letter pool. The pair goes
     * through the d_2 chain; the callback passed to r hands it to onWordsLoaded. A null word is
     * ignored.
     */
    private void showNewWord(MgWord word) {
        if (word == null) {
            return;
        }
        //隐藏passBgView
        passBgView.clearAnimation();
        // Any rotation still running on the pass background from the last pass is cleared before
        // it is hidden.
        passBgView.setVisibility(View.INVISIBLE);

        //缩小boxGoldView
        ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(boxGoldView, "scaleX", 1f, 0.3f);
        ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(boxGoldView, "scaleY", 1f, 0.3f);
        // The box shrinks from full size to 0.3 over 300 ms and is hidden at the end. It is shown
        // again, growing from 0.3, on the next pass.
        AnimatorSet animScaleOut = new AnimatorSet();
        animScaleOut.playTogether(scaleXOut, scaleYOut);
        animScaleOut.setDuration(300);
        animScaleOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                boxGoldView.setVisibility(View.INVISIBLE);
            }
        });
        animScaleOut.start();

        MorseGame.getBus().post(new SoundEvent(OttoSoundEnum.NEW_GAME, ""));
        // Each character of the word becomes one pool letter and one code, in order, and repeated
        // letters are kept. Example: "cat" gives pool c, a, t and codes for c, a, t.
        d_2.e(word).g((wordIn) -> {
            List<String> chars = new ArrayList<>(); // 字母列表
            List<String> morses = new ArrayList<>(); // 摩斯码列表
            char[] charArray = wordIn.getWord().toCharArray();
            for (char c : charArray) {
                String ch = String.valueOf(c);
                chars.add(ch);
                String morse = MorseCodec.getInstance().encode(ch);
                morses.add(morse);
            }

            // 反转morse列表
            Collections.reverse(morses);
            String letters = "abcdefghijklmnopqrstuvwxyz";
            Random random = new Random();
            // 补充字母列表至最少15个
            while (chars.size() < 15) { //最少补齐15个字母
                // Random lowercase letters not already in the pool are added until it holds 15.
                // Words of 15 or more characters get no extra letters.
                String ch = String.valueOf(letters.charAt(random.nextInt(26)));
                if (!chars.contains(ch)) {
                    chars.add(ch);
                }
            }
            // first holds the reversed codes and second holds the unshuffled pool.
            return new Pair<>(morses, chars);
        }).t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .r((pair) -> {
                    onWordsLoaded(pair);
                });
    }

    /**
     * Draws the rows, which schedules the entry animations, and stores and shuffles the pool. Both
     * steps finish before the first end action can call refreshCharsAndStartTimer.
     */
    private void onWordsLoaded(Pair<List<String>, List<String>> pair) {
        // 渲染摩斯电码堆栈
        renderBuildMorseRows(pair.first);
        shuffledChars = pair.second;
        // 如果字符列表不为空，则打乱顺序
        if (ListUtils.isNotEmpty(shuffledChars)) {
            // The shuffle reorders the list in place, and that same list object is later handed to
            // the adapter.
            Collections.shuffle(shuffledChars); // 随机化字符列表
        }
    }


    /**
     * Rebuilds morseFrame with one row per code. Only the last four rows, or fewer, are placed and
     * animated in. An empty list returns early, so no entry animation runs and the grid is not
     * refilled.
     */
    private void renderBuildMorseRows(List<String> morses) {
        // 检查输入列表是否有效
        if (!ListUtils.isNotEmpty(morses)) {
            return;
        }
        // 清空容器中的所有子视图，以准备重新渲染
        charMorseContainer.removeAllViews();
        morseFrame.removeAllViews();
        // 创建 LayoutInflater 以引入新的视图
        LayoutInflater inflater = LayoutInflater.from(mContext);

        int len = morses.size();
        // 动画显示最后 4 个条目
        int total = morses.size();
        // Index of the first visible row. Example: 6 codes give start 2, so rows 2 to 5 are shown
        // and rows 0 and 1 stay hidden.
        int start = total - Math.min(4, total);
        Drawable point = mContext.getDrawable(R.mipmap.ic_morse_point_64);
        Drawable line = mContext.getDrawable(R.mipmap.ic_morse_line_64);

        for (int i = 0; i < len; i++) {
            // 加载单元格布局文件
            View cellView = inflater.inflate(R.layout.layout_item_game_word_morse, null, false);
            View lightingAnimationView = cellView.findViewById(R.id.m_lighting_animation_view);

            // Only the last row, the current letter, gets the front background and the lighting
            // view. animateStackRows repeats this styling after each match.
            if (i == (len - 1)) {
                cellView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_game_word_front_view));
                lightingAnimationView.setVisibility(View.VISIBLE);
            } else {
                cellView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_game_word_back_view));
                lightingAnimationView.setVisibility(View.INVISIBLE);
            }

            // 设置单元格初始状态为透明
            cellView.setAlpha(0); // 初始透明

            // 创建 LayoutParams 以定义单元格在容器中的位置和大小
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, // 宽度填满容器
                    FrameLayout.LayoutParams.WRAP_CONTENT  // 高度根据内容自适应
            );
            params.gravity = Gravity.CENTER_HORIZONTAL; // 水平居中

            // Visible rows are stacked 30 dp apart and begin above their slot. Example with 6
            // codes: row 2 gets margin 0 and starts 120 dp higher, and row 5 gets margin 90 dp and
            // starts 30 dp higher.
            if (i >= start) {
                // 计算垂直位置
                params.topMargin = (i - start) * DensityUtils.dp2px(30); // 每个单元格依次向下错开 30dp

                // 偏移该单元格的起始动画位置到顶部
                cellView.setTranslationY(-DensityUtils.dp2px(30) * (len - i)); // 每层向上偏移 30dp
                // 执行动画效果
                animateMorseEntry(cellView, i, len);
            } else {
                // Hidden rows sit 30 dp above the frame top at alpha 0. animateStackRows makes
                // them visible as the stack moves down.
                params.topMargin = -DensityUtils.dp2px(30); // 在范围之外的单元格超出顶部 30dp
            }

            // 将单元格添加到 FrameLayout 中，并应用布局参数
            morseFrame.addView(cellView, params);

            // 在单元格中设置 MORSE 容器
            LinearLayout morseContainer = cellView.findViewById(R.id.morse_container);

            // 处理每个 MORSE 代码并添加到容器中
            String morse = morses.get(i).replace("/", "");
            // The tag keeps the slash-free code that checkAnswer and highlightCorrectChar decode.
            cellView.setTag(morse);
            for (int j = 0; j < morse.length(); j++) {
                String symbol = String.valueOf(morse.charAt(j));

                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                int padding = DensityUtils.dp2px(2);
                imageView.setPadding(padding, padding, padding, padding);
                if (symbol.equals(".")) {
                    imageView.setImageDrawable(point);
                } else {
                    imageView.setImageDrawable(line);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(46), // 设置图标的宽度
                        DensityUtils.dp2px(46) // 设置图标的高度
                );
                int margin = DensityUtils.dp2px(2);
                layoutParams.setMargins(margin, margin, margin, margin); // 设置间距
                imageView.setLayoutParams(layoutParams);
                // 将 ImageView 添加到单元格容器中
                morseContainer.addView(imageView);
            }
        }
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_game_word;
    }

    /**
     * Sets the titles, the input hint and the reminder button label from AppResources through
     * TextBinder.
     */
    @Override
    public void loadData() {
        List<TextViewBean> beans = new ArrayList<>();
        beans.add(new TextViewBean(R.id.gt_show_stamina_title, AppResources.getInstance().getGameWordFragment_gt_show_stamina_title(), ""));
        beans.add(new TextViewBean(R.id.gt_show_level_title, AppResources.getInstance().getGameWordFragment_gt_show_level_title(), ""));
        beans.add(new TextViewBean(R.id.tv_input_word, "", AppResources.getInstance().getGameWordFragment_tv_input_word_hint()));
        beans.add(new TextViewBean(R.id.btn_remind, AppResources.getInstance().getGameWordFragment_btn_remind(), ""));

        TextBinder.bindTexts(this, beans);
    }

    /**
     * Dispatches by response type. The NextWord, WordPass, RewardAd and Reminder branches each
     * refresh the progress bars from the LoginDTO they carry.
     */
    @Override
    public <T extends BaseResponse> void handleResponse(T response) {
        if (response instanceof NextWordResponse) {
            MgWordDTO mgWordDTO = ((NextWordResponse) response).getData();
            currentWord = mgWordDTO.getMgWord();
            // Clearing the typed text here keeps earlier letters from counting toward the new
            // word.
            typedWord.setLength(0);
            updateLevelProgress(mgWordDTO.getLoginDTO());
            if (currentWord != null) {
                // With a null word, no new rows are drawn. The progress bars are still updated.
                showNewWord(currentWord);
            }
        } else if (response instanceof WordPassResponse) {
            MgWordDTO mgWordDTO = ((WordPassResponse) response).getData();
            updateLevelProgress(mgWordDTO.getLoginDTO());
            // The pass dialog is built from the same MgWordDTO, so its actions use the word the
            // server acknowledged.
            showPassDialog(mgWordDTO);
        } else if (response instanceof RewardAdResponse) {
            RewardAdResponse response1 = ((RewardAdResponse) response);
            LoginDTO data = response1.getData();
            updateLevelProgress(data);
        } else if (response instanceof ReminderResponse) {
            showToast(response.getMsg());
            // The hint is based on the current top row, so it points to the next letter the player
            // needs.
            highlightCorrectChar();
            ReminderResponse response1 = (ReminderResponse) response;
            LoginDTO data = response1.getData();
            updateLevelProgress(data);
        }
    }

    /**
     * Writes stamina, level percentage and exp into the bars. A floating delta is shown when a
     * nonzero new value differs from the bar. A level-up toast and a coin flight fire by comparing
     * with values saved in view tags. A null DTO changes nothing.
     */
    private void updateLevelProgress(LoginDTO loginDTO) {
        if (loginDTO == null) {
            return;
        }
        // 更新精力、等级、经验
        LevelBean levelBean = loginDTO.getLevel();
        int stamina = levelBean.getStamina();
        int oldStamina = staminaBar.getProgress();

        // A new value of 0 is written to the bar but shows no floating delta. Example: stamina 80
        // while the bar shows 100 floats -20.
        if (stamina != 0) {
            int diff = (stamina - oldStamina);
            if (Math.abs(diff) > 0) {
                // 创建并显示动态的文字
                int startY = staminaText.getHeight() * 2;
                ViewAnimUtils.showFloatingNumber(staminaText, 1600, startY, diff);
            }
        }
        staminaBar.setProgress(stamina);

        // 计算等级进度百分比
        int levelBreakpoint = levelBean.getLevelBreakpoint();
        int currentLevelspeed = levelBean.getCurrentLevel();
        // The level bar shows the share of the breakpoint reached, cut down to a whole number.
        // Example: currentLevel 37 and breakpoint 50 give 74.
        int speed = (int) ((currentLevelspeed / (double) levelBreakpoint) * 100);
        int oldLevelspeed = levelBar.getProgress();
        if (speed != 0) {
            int diff = (speed - oldLevelspeed);
            if (Math.abs(diff) > 0) {
                // 创建并显示动态的文字
                int startY = expText.getHeight() * 2;
                ViewAnimUtils.showFloatingNumber(expText, 1600, startY, diff);
            }
        }

        levelBar.setProgress(speed);

        // Current exp is written to the bar without scaling, with the same nonzero-and-changed
        // rule for the floating number.
        int level = levelBean.getCurrentExp();
        int oldLevel = expBar.getProgress();
        if (level != 0) {
            int diff = (level - oldLevel);
            if (Math.abs(diff) > 0) {
                // 创建并显示动态的文字
                int startY = levelExpText.getHeight() * 2;
                ViewAnimUtils.showFloatingNumber(levelExpText, 1600, startY, diff);
            }
        }
        expBar.setProgress(level);


        String level1 = levelBean.getDescription();
        userLevelText.setText(level1);
        // The tag holds the threshold from the previous update. The first update only seeds it, so
        // the toast appears only when a later threshold is higher.
        if (userLevelText.getTag() != null) {
            int tag = (int) userLevelText.getTag();
            int threshold = levelBean.getLevelThreshold();
            if (threshold > tag) {
                showToast("恭喜你升级了");
            }
        }
        userLevelText.setTag(levelBean.getLevelThreshold());
        UserAmount userAmount = loginDTO.getUserAmount();
        int coinChange = userAmount.getMagicStone();

        // The button tag holds the previous magic stone count. The gold flight plays only on an
        // increase after the first update; a decrease or an equal count shows nothing.
        Object tag = moneyButton.getTag();
        if (tag != null) {
            int oldCoinNum = (int) tag;
            if (coinChange > oldCoinNum) {
                ViewAnimUtils.flyToTarget(getActivity(), moveGoldView, moneyButton,new ViewAnimUtils.AnimEndListener(){
                    @Override
                    public void onAnimEnd() {
                        moveGoldView.setVisibility(View.INVISIBLE);
                        MorseGame.getBus().post(new SoundEvent(OttoSoundEnum.M_GOLD, ""));
                        ViewAnimUtils.pulse(moneyButton);
                    }
                });
            }
        }
        // The new count is saved for the next comparison.
        moneyButton.setTag(userAmount.getMagicStone());
    }

    /**
     * Sends the word's details, built by LoginManager, as the pass request.
     */
    private void submitWordPass(MgWord entity) {
        HashMap<String, Object> map = LoginManager.buildWordParams(entity);
        sendRequest(new WordPassRequest(map), WordPassResponse.class);
    }

    /**
     * Reads the factory arguments and registers the activity result launcher. Registration has to
     * happen during creation, before the fragment is started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }

        resultLauncher4 = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleActivityResult(result)
        );

        // 初始化/复用TTSFragment
        initTtsFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        LifecycleTracker.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isRequestInProgress reports true on resume, a new word is requested.
        if (isRequestInProgress()) {
            requestNewWord();
        }
        LifecycleTracker.getInstance().resume();
    }

    /**
     * Handles only RESULT_OK with a data Intent. A HANDLER_RESULT of -1 shows the failure toast.
     * Any other value, including the default 0 when the extra is missing, is sent as the reward id
     * together with ecpm and the transaction id.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                Intent data1 = result.getData();
                long resultData = data1.getLongExtra("HANDLER_RESULT", 0L);
                if (resultData != -1) {
                    double ecpm = data1.getDoubleExtra("AD_RESULT_ECPM", 0);
                    String transId = data1.getStringExtra("AD_RESULT_TRANS_ID");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", resultData);
                    map.put("ecpm", ecpm);
                    map.put("transId", transId);
                    // The map is the body of RewardAdRequest. Its reply updates the progress bars
                    // in handleResponse.
                    map.put("adSource", "GAME_WORD");
                    sendRequest(new RewardAdRequest(map), RewardAdResponse.class);
                } else {
                    showToast(AppResources.getInstance().getTreasFragment_receive_reward_fail());
                }
            }
        }
    }


    // 方法：使 View 在 Y 轴上动态移动
    public void animateMarginTop(View view, int targetMarginTop) {
        // 获取当前 View 的 LayoutParams 以设置 margins
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // 获取当前 top 的值
        int startMarginTop = view.getTop();

        // 使用 ValueAnimator 实现动态更新 margin top
        ValueAnimator animator = ValueAnimator.ofInt(startMarginTop, startMarginTop + targetMarginTop);
        // animateMarginTop moves a view down by targetMarginTop pixels over this time. It starts
        // from the view's current top, not its old margin. Example: top 60 px and a delta of 90 px
        // animate the margin from 60 to 150.
        animator.setDuration(300);  // 设置动画持续时间

        // 动态更新 margin top
        animator.addUpdateListener(animation -> {
            // Each frame writes the value into the shared params and sets them again, so a new
            // layout pass places the view.
            int animatedValue = (int) animation.getAnimatedValue();
            params.topMargin = animatedValue;  // 更新 topMargin
            view.setLayoutParams(params);
        });

        animator.setInterpolator(new LinearInterpolator());
        animator.start();  // 启动动画
    }

    // 为每个单元格呈现抽入动画
    private void animateMorseEntry(View cellView, int index, int total) {
        // Fades a row in, drops it to its slot and scales it by its distance from the front row.
        // The shared counter lets the last row to finish fill the letter grid.
        ViewPropertyAnimator animator = cellView.animate();

        // 根据初始样式计算最终缩放比例
        // 倒数第一个元素为 1.0，倒数第二个为 0.9，以此类推
        float scaleFactor = 1 - (0.1f * (total - index - 1)); // 每下降一个元素缩小 10%

        // 配置 X 和 Y 比例动画
        animator.scaleX(scaleFactor);
        // Example with 4 rows: indexes 0 to 3 scale to 0.7, 0.8, 0.9 and 1.0, so the front row is
        // full size.
        animator.scaleY(scaleFactor);

        animator.translationY(0f);  // 向下移动到其最终位置
        animator.alpha(1f);  // 淡入至全不透明
        animator.setDuration(300);  // 设置动画时长为 300ms
        // Delay grows with the absolute index, so rows further down arrive later. Example: index 5
        // waits 500 ms.
        animator.setStartDelay(index * 100);  // 基于索引设置动画开始延迟（越靠后，延迟越大）
        animator.setInterpolator(new DecelerateInterpolator()); // 为动画设置插值器

        // 添加动画结束监听器
        animator.withEndAction(new Runnable() {
            @Override
            public void run() {
                // End actions run after the counter has been raised for every started row. It
                // reaches zero only when the last row has landed.
                pendingAnimations--;
                if (pendingAnimations == 0) {
                    refreshCharsAndStartTimer();
                }
            }
        });
        // The counter is raised after start(). The end action cannot run before then because each
        // animation lasts 300 ms plus its delay.
        animator.start();  // 启动动画

        // 增加待处理动画的数量
        pendingAnimations++;

    }

    // ---- 将单元格堆栈向下移动一级
    private void animateStackRows(View lastCell) {
        // Detaches the matched row, then restyles the last four remaining rows and moves each one
        // 30 dp down. A hidden row that moves into the top four gets alpha 1 here and becomes
        // visible.
        TextBinder.removeFromParent(lastCell);
        // 每次下移 30dp
        int newTopMargin = DensityUtils.dp2px(30);

        int total = morseFrame.getChildCount();
        // Example: 5 rows left give start 1, so rows 1 to 4 are updated and row 0 stays hidden.
        int start = total - Math.min(4, total); // 仅处理最后 4 个元素

        for (int i = start; i < total; i++) {
            final View cellView = morseFrame.getChildAt(i);

            View lightingAnimationView = cellView.findViewById(R.id.m_lighting_animation_view);
            // The new last child becomes the front row with the lighting view, matching how
            // renderBuildMorseRows styled the first front row.
            if (i == total - 1) {
                cellView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_game_word_front_view));
                lightingAnimationView.setVisibility(View.VISIBLE);
            } else {
                cellView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_game_word_back_view));
                lightingAnimationView.setVisibility(View.INVISIBLE);
            }
            cellView.setAlpha(1);

            // 根据初始样式计算最终比例
            float scaleFactor = 1 - (total - i - 1) * 0.1f;
            cellView.setScaleX(scaleFactor);
            cellView.setScaleY(scaleFactor);

            // Each moved row shifts by the same 30 dp from where it stands now, so the stack keeps
            // its spacing.
            animateMarginTop(cellView, newTopMargin);
        }
    }
}
