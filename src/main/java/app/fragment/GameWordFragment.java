/*
 * Runs a Morse spelling round: a fetched word's letters are Morse-encoded and stacked as rows, and
 * the player taps letters from a shuffled 15-letter grid to decode the front row. A word response
 * flows through startNewWord, onWordPairReady and buildMorseRows, and once every row's entry
 * animation ends, startCharLayoutAnim fills the grid. Each tap runs flyCharToAnswer,
 * showAnswerMorse and checkTypedChar; a full match saves progress, whose response opens the pass
 * dialog leading to the next word or a rewarded ad. Responses are ignored while paused, and
 * answerBusy and selectedViewId tie one tap's steps together.
 */
package app.fragment;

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
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import widget.dialog.AlertDialogBuilder;
import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.settings.AppSettings;
import app.callback.RiskCallback;
import app.session.SessionStore;
import app.event.SoundEvent;
import app.dialog.WordPassDialog;
import app.util.AnimUtils;
import app.util.AppGlobals;
import app.util.BackgroundMusic;
import app.util.DisplayUtils;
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
import com.lorlanor.dove.api.request.RemindAnswerRequest;
import com.lorlanor.dove.api.request.RemindAnswerResponse;
import com.lorlanor.dove.api.request.RewardGoldRequest;
import com.lorlanor.dove.api.request.RewardGoldResponse;
import com.lorlanor.dove.api.request.UpdateGameWordRequest;
import com.lorlanor.dove.api.request.UpdateGameWordResponse;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.dot.LoginDTO;
import com.lorlanor.dove.dot.MgWordDTO;
import com.lorlanor.dove.entity.LevelBean;
import com.lorlanor.dove.entity.MgWord;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.entity.UserAmount;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.utils.RiskManager;
import com.lorlanor.dove.views.GameText;
import com.lorlanor.dove.views.LightingAnimationView;
import com.lorlanor.dove.views.RcvRecyclerView;
import com.lorlanor.dove.views.ScaleTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class GameWordFragment extends BaseFragment {
    /**
     * The bars share a 0 to 100 range set in initViews; updateLevelUi writes stamina and
     * experience as raw values and the level bar as a percentage.
     */
    public ProgressBar staminaBar, levelBar, expBar;

    /**
     * These texts show the floating deltas from updateLevelUi; userLevelText's tag keeps the last
     * level threshold so that a higher one can be announced.
     */
    public GameText staminaText, levelText, expText, userLevelText;
    public ImageView passBackground, goldBoxImage;
    /**
     * goldAnimView flies to moneyButton when the magic stone count grows; moneyButton's tag stores
     * the previous count for that comparison.
     */
    public View goldAnimView, moneyButton;
    public TextView inputWordView;
    /**
     * Registered in onCreate; it launches the rewarded ad screen and delivers the result to
     * onRewardResult.
     */
    public ActivityResultLauncher<Intent> rewardLauncher;
    public FrameLayout morseContainer; // 上层摩斯码容器
    /**
     * The word being played; playWordOutAnim compares typedInput against it and saveWordProgress
     * reports it.
     */
    public MgWord currentWord;

    public Chronometer elapsedTimer;

    public LinearLayout morseCharContainer; // 回答摩斯码容器
    public ImageView voiceToggle;
    /**
     * True only between onResume and onPause; onResponse drops any response that arrives while it
     * is false.
     */
    public boolean resumed = false;
    /**
     * Counts row entry animations still running. animateMorseEntry increments it, each end action
     * decrements it, and reaching zero triggers startCharLayoutAnim.
     */
    public int pendingAnims = 0;
    /**
     * Letters confirmed so far for the current word. checkTypedChar appends to it, and it is
     * cleared when a word is loaded or completed.
     */
    public StringBuilder typedInput = new StringBuilder();

    public LayoutAnimationController charLayoutAnimation;

    public RcvRecyclerView charRecycler;
    public CharAdapter charAdapter;
    /**
     * Word letters plus distractors, shuffled in onWordPairReady and handed to the grid only once
     * all rows have finished entering.
     */
    public List<String> shuffledChars;
    /**
     * Id generated for the floating bitmap copy of the tapped letter; showAnswerMorse and
     * checkTypedChar use it to find that copy in the activity's content view.
     */
    public int selectedViewId;
    /**
     * The front Morse row animated out by playWordOutAnim; its end listener reads this field to
     * remove the row.
     */
    public View currentMorseView;
    /**
     * Set while a tapped letter is being flown and checked, so further taps are ignored until
     * checkTypedChar clears it on either outcome.
     */
    public boolean answerBusy = false;
    /**
     * Filled from the param1 and param2 arguments in onCreate.
     */
    public String firstArg;
    public String secondArg;

    /**
     * Renders the view's current drawing into a new ARGB_8888 bitmap of the same size. The view
     * must already be laid out, since Bitmap.createBitmap rejects a zero width or height.
     */
    public static Bitmap captureView(View view) {
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        view.draw(canvas);
        return screenshot;
    }

    /**
     * Handles the rewarded ad result. Only RESULT_OK with data counts, and a HANDLER_RESULT of -1
     * means the reward failed. Any other value, including the default 0 when the extra is absent,
     * is sent back as the reward id together with the eCPM and transaction id. The
     * RewardGoldResponse later refreshes the gold and level display.
     */
    private void onRewardResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String KEY_HANDLE_RESULT = "HANDLER_RESULT";
            String KEY_AD_RESULT_ECPM = "AD_RESULT_ECPM";
            String KEY_AD_RESULT_TRANS_ID = "AD_RESULT_TRANS_ID";

            Intent data = result.getData();
            long handlerResult = data.getLongExtra(KEY_HANDLE_RESULT, 0);
            if (handlerResult != -1) {
                double ecpm = data.getDoubleExtra(KEY_AD_RESULT_ECPM, 0.0);
                String transId = data.getStringExtra(KEY_AD_RESULT_TRANS_ID);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("id", handlerResult);
                hashMap.put("ecpm", ecpm);
                hashMap.put("transId", transId);
                hashMap.put("adSource", "GAME_WORD");
                sendRequest(new RewardGoldRequest(hashMap), RewardGoldResponse.class);
            } else {
                showToast(AppGlobals.getConfig().getTreasFragment_receive_reward_fail());
            }
        }
    }

    /**
     * Runs on the main thread with the background result: first holds the reversed Morse codes and
     * second the letter pool. Rows are built first, which starts their entry animations. Those
     * animations end on later frames, so shuffledChars is already assigned and shuffled by the
     * time the last one calls startCharLayoutAnim.
     */
    private void onWordPairReady(Pair<List<String>, List<String>> result) throws Throwable {
        List<String> morseCodes = result.first;
        buildMorseRows(morseCodes);
        shuffledChars = result.second;
        if (TextSplitter.isNotEmpty(shuffledChars)) {
            Collections.shuffle(shuffledChars);
        }
    }

    /**
     * Stores the two strings under param1 and param2 so that onCreate can restore them into
     * firstArg and secondArg, also after re-creation.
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
    public void initTexts() {
        // Binds the stamina and level titles, the remind button label and the input word's hint
        // from the config strings; the input word gets empty text and only a hint.
        List<TextViewBean> textViewBeans = new ArrayList<>();
        textViewBeans.add(new TextViewBean(R.id.gt_show_stamina_title, AppGlobals.getConfig().getGameWordFragment_gt_show_stamina_title(), ""));
        textViewBeans.add(new TextViewBean(R.id.gt_show_level_title, AppGlobals.getConfig().getGameWordFragment_gt_show_level_title(), ""));
        textViewBeans.add(new TextViewBean(R.id.tv_input_word, "", AppGlobals.getConfig().getGameWordFragment_tv_input_word_hint()));
        textViewBeans.add(new TextViewBean(R.id.btn_remind, AppGlobals.getConfig().getGameWordFragment_btn_remind(), ""));
        TextBinder.bind(this, textViewBeans);
    }

    /**
     * Lays out one row per Morse code in morseContainer, where the last child is the front row the
     * player must answer. Only the last four rows are placed and animated. Earlier rows sit 30dp
     * above the container with alpha 0 until highlightRecentRows reveals them. The method returns
     * without clearing anything when the list is empty.
     */
    public final void buildMorseRows(List<String> morseCodes) {
        if (!TextSplitter.isNotEmpty(morseCodes)) return;
        morseCharContainer.removeAllViews();
        morseContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);
        int totalRows = morseCodes.size();
        int visibleRowCount = 4;
        // Example: with 6 codes startIndex is 2, so rows 2 to 5 are visible and rows 0 and 1 stay
        // hidden; with 3 codes it is 0 and all of them show.
        int startIndex = totalRows - Math.min(visibleRowCount, totalRows);


        Drawable iconPoint = context.getDrawable(R.mipmap.ic_morse_point_64);
        Drawable iconLine = context.getDrawable(R.mipmap.ic_morse_line_64);

        for (int i = 0; i < morseCodes.size(); i++) {
            View morseRow = inflater.inflate(R.layout.layout_item_game_word_morse, null, false);
            /*查找效果view*/
            LightingAnimationView lightingAnimationView = morseRow.findViewById(R.id.m_lighting_animation_view);
            // The front row gets the front background and the lighting effect; every other row
            // gets the back background with the effect hidden.
            if (i == totalRows - 1) {
                morseRow.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_game_word_front_view));
                lightingAnimationView.setVisibility(View.VISIBLE);
            } else {
                morseRow.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_game_word_back_view));
                lightingAnimationView.setVisibility(View.INVISIBLE);
            }

            // Starts transparent so that animateMorseEntry can fade it in; hidden rows keep this
            // alpha.
            morseRow.setAlpha(0f);

            FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            rowParams.gravity = Gravity.CENTER_HORIZONTAL;

            // Visible rows stack 30dp apart and start shifted up by 30dp per row counted from the
            // end. With 6 rows, row 2 gets topMargin 0 and starts 120dp higher, while row 5 gets
            // topMargin 90dp and starts 30dp higher; both slide to translationY 0.
            if (i >= startIndex) {
                int visibleIndex = i - startIndex;
                int topOffset = visibleIndex * DisplayUtils.dpToPx(30);
                rowParams.topMargin = topOffset;

                int initialOffset = -DisplayUtils.dpToPx(30) * (totalRows - i);
                morseRow.setTranslationY(initialOffset);

                animateMorseEntry(morseRow, i, totalRows);
            } else {
                /*已经隐藏 故意放到容器外*/
                rowParams.topMargin = -DisplayUtils.dpToPx(30);
            }

            morseContainer.addView(morseRow, rowParams);

            LinearLayout morseRowContainer = morseRow.findViewById(R.id.morse_container);
            // Slashes are stripped and the cleaned code is saved as the row's tag; checkTypedChar
            // and autoRevealAnswer decode this tag to find the expected letter.
            String morseRaw = morseCodes.get(i).replace("/", "");
            morseRow.setTag(morseRaw);
            int morseLength = morseRaw.length();
            // One 46dp icon per symbol: the dot icon for '.', and the line icon for any other
            // character.
            for (int j = 0; j < morseLength; j++) {
                String symbol = String.valueOf(morseRaw.charAt(j));
                ImageView iconView = new ImageView(context);
                iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                int padding = DisplayUtils.dpToPx(2);
                iconView.setPadding(padding, padding, padding, padding);
                if (symbol.equals(".")) {
                    iconView.setImageDrawable(iconPoint);
                } else {
                    iconView.setImageDrawable(iconLine);
                }
                int iconSize = DisplayUtils.dpToPx(46);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                int margin = DisplayUtils.dpToPx(2);
                iconParams.setMargins(margin, margin, margin, margin);
                iconView.setLayoutParams(iconParams);
                morseRowContainer.addView(iconView);
            }
        }
    }

    /**
     * Compares the tapped letter with the letter decoded from the front row's tag, ignoring case.
     * The tapped letter comes from the grid position stored in the floating copy's tag. On a match
     * the letter is appended, the copy is removed and playWordOutAnim advances to the next row. On
     * a miss the answer area flashes, then the grid letter is shown again and the copy is removed.
     */
    public final void checkTypedChar() {
        // 正确的校验逻辑是取动画的view
        ViewGroup content = getActivity().findViewById(android.R.id.content);
        View selectedView = content.findViewById(selectedViewId);
        // Hides the floating copy at once; after a correct answer the grid cell it came from stays
        // invisible, so a used letter drops out of the grid.
        selectedView.setVisibility(View.INVISIBLE);

        int detailTopIndex = morseContainer.getChildCount() - 1;
        String answerMorse = (String) morseContainer.getChildAt(detailTopIndex).getTag();
        String answerChar = MorseCodec.getInstance().decode(answerMorse);
        int charIndex = (int) selectedView.getTag();
        /*校验答案*/
        String currentText = charAdapter.getData().get(charIndex);
        if (TextUtils.isEmpty(currentText) || TextUtils.isEmpty(answerChar)) return;
        if (currentText.toUpperCase().equals(answerChar.toUpperCase())) {
            if (AppSettings.isSoundEnabled()) {
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.WORD_PASS, ""));
            }
            typedInput.append(currentText);
            String wordText = typedInput.toString();
            inputWordView.setText(wordText.toUpperCase());
            morseCharContainer.removeAllViews();
            content.removeView(selectedView);
            inputWordView.setVisibility(View.VISIBLE);
            answerBusy = false;
            playWordOutAnim();
        } else {
            if (AppSettings.isSoundEnabled()) {
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.WORD_FAIL, ""));
            }
            // Alternates the background between the wain color and transparent for 280ms per pass;
            // a repeat count of 2 with REVERSE gives three passes, about 840ms, before
            // onAnimationEnd runs.
            ValueAnimator colorAnim = ObjectAnimator.ofInt(morseCharContainer, "backgroundColor",
                    new int[]{getResources().getColor(R.color.wain, null), 0});
            colorAnim.setDuration(280);
            colorAnim.setEvaluator(new ArgbEvaluator());
            colorAnim.setRepeatCount(2);
            colorAnim.setRepeatMode(ValueAnimator.REVERSE);
            colorAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    morseCharContainer.setBackgroundColor(0);
                    try {
                        ViewGroup contentRoot = getActivity().findViewById(android.R.id.content);
                        View currentView = contentRoot.findViewById(selectedViewId);
                        if (currentView != null) {
                            /*这个标签是初始的标签 直接取*/
                            int selectedIndex = (int) currentView.getTag();
                            // The holder at the stored grid position is looked up so its hidden
                            // letter becomes visible again, returning a wrong letter to the pool.
                            RecyclerView.ViewHolder selectedHolder = charRecycler.findViewHolderForAdapterPosition(selectedIndex);
                            ScaleTextView textView = selectedHolder.itemView.findViewById(R.id.tv_char);
                            textView.setVisibility(View.VISIBLE);
                            textView.clearAnimation();
                            morseCharContainer.removeAllViews();
                            contentRoot.removeView(currentView);
                            inputWordView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    answerBusy = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            colorAnim.start();
        }
    }

    /*init*/

    @Override
    public void initViews() {
        // Binds views and wires listeners; the three bars use a 0 to 100 scale.
        initTitleBar();
        staminaBar = findView(R.id.pb_stamina);
        levelBar = findView(R.id.pb_level);
        expBar = findView(R.id.pb_exp);
        staminaBar.setMax(100);
        levelBar.setMax(100);
        expBar.setMax(100);

        staminaText = findView(R.id.gt_show_stamina);
        levelText = findView(R.id.gt_show_exp);
        expText = findView(R.id.gt_show_exp);
        userLevelText = findView(R.id.gt_show_user_level);
        goldAnimView = findView(R.id.iv_move_gold);
        moneyButton = findView(R.id.btn_money);
        inputWordView = findView(R.id.tv_input_word);
        morseContainer = findView(R.id.frame_layout);
        elapsedTimer = findView(R.id.chronometer);
        morseCharContainer = findView(R.id.char_morse_container);
        passBackground = findView(R.id.iv_pass_bg);
        goldBoxImage = findView(R.id.iv_box_gold_open);

        // Grid items enter with game_word_anim_in in adapter order, each starting 0.1 of the
        // animation's duration after the previous one.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.game_word_anim_in);
        charLayoutAnimation = new LayoutAnimationController(anim);
        charLayoutAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        charLayoutAnimation.setDelay(0.1f);

        charRecycler = findView(R.id.rcv_char);
        charRecycler.setClipToPadding(false);
        charRecycler.setClipChildren(false);
        // Five columns, so the 15-letter pool fills three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        charRecycler.setLayoutManager(gridLayoutManager);
        charRecycler.setLayoutAnimation(charLayoutAnimation);
        charAdapter = new CharAdapter(context, R.layout.layout_item_game_word_char);
        charRecycler.setAdapter(charAdapter);
        findView(R.id.btn_remind).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The hint request goes to the server; its RemindAnswerResponse drives
                // autoRevealAnswer and a level refresh.
                sendRequest(new RemindAnswerRequest(), RemindAnswerResponse.class);
            }
        });
        moneyButton.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                TextBinder.openPager(context, PagerEnum.USER_ASSETS.getType());
            }
        });

        voiceToggle = findView(R.id.btn_voice_toggle);
        voiceToggle.setSelected(AppSettings.isSoundEnabled());
        voiceToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored sound setting and mirrors it in the button's selected state
                // before a toast reports the new state.
                AppSettings.toggleSound();
                voiceToggle.setSelected(AppSettings.isSoundEnabled());
                showToast(AppSettings.isSoundEnabled() ? "通过音效已开启" : "通过音效已关闭");
            }
        });
    }

    /**
     * Removes the row that just played out and re-stacks the last four remaining rows. The new
     * last child becomes the front row, all four become opaque, and each slides down 30dp.
     * Example: after the front of 6 rows goes, 5 remain and rows 1 to 4 are handled; row 1 moves
     * from its hidden -30dp top to 0 and row 4 from 60dp to 90dp, restoring the 0 to 90dp stack.
     */
    public final void highlightRecentRows(View morseRow) {
        TextBinder.removeFromParent(morseRow);
        int translationY = DisplayUtils.dpToPx(30);
        int totalRows = morseContainer.getChildCount();
        // 只取最后 4 个
        int visibleRowCount = 4;
        int startIndex = totalRows - Math.min(visibleRowCount, totalRows);
        for (int i = startIndex; i < totalRows; i++) {
            View row = morseContainer.getChildAt(i);
            /*查找效果view*/
            LightingAnimationView lightingAnimationView = row.findViewById(R.id.m_lighting_animation_view);
            if (i == totalRows - 1) {
                row.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_game_word_front_view));
                lightingAnimationView.setVisibility(View.VISIBLE);
            } else {
                row.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_game_word_back_view));
                lightingAnimationView.setVisibility(View.INVISIBLE);
            }
            row.setAlpha(1f);
            // Scale drops by 0.1 per place behind the front, giving 1.0, 0.9, 0.8 and 0.7 for four
            // rows, the same values animateMorseEntry uses.
            float scale = 1f - ((totalRows - i - 1) * 0.1f);
            row.setScaleX(scale);
            row.setScaleY(scale);
            animateTopMargin(row, translationY);
        }
    }

    /*选中后 移动答案区已经出现的动画*/
    public final void showAnswerMorse() {
        // Builds the tapped letter's Morse icons in the answer area and then runs checkTypedChar.
        // The letter is read through the floating copy's tag, which holds its grid position. It is
        // then encoded and stripped of slashes before its dots and lines are drawn as in
        // buildMorseRows.
        morseCharContainer.removeAllViews();
        String answerChar = null;
        ViewGroup content = getActivity().findViewById(android.R.id.content);
        View selectedView = content.findViewById(selectedViewId);
        if (selectedView != null) {
            int charIndex = (int) selectedView.getTag();
            answerChar = charAdapter.getData().get(charIndex);
        }
        Drawable iconPoint = context.getDrawable(R.mipmap.ic_morse_point_64);
        Drawable iconLine = context.getDrawable(R.mipmap.ic_morse_line_64);
        String morseCode = MorseCodec.getInstance().encode(answerChar);
        morseCode = morseCode.replace("/", "");

        int morseLength = morseCode.length();
        for (int j = 0; j < morseLength; j++) {
            String symbol = String.valueOf(morseCode.charAt(j));
            ImageView iconView = new ImageView(context);
            iconView.setScaleType(ImageView.ScaleType.FIT_XY);
            int padding = DisplayUtils.dpToPx(2);
            iconView.setPadding(padding, padding, padding, padding);
            if (symbol.equals(".")) {
                iconView.setImageDrawable(iconPoint);
            } else {
                iconView.setImageDrawable(iconLine);
            }
            int iconSize = DisplayUtils.dpToPx(46);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            int margin = DisplayUtils.dpToPx(2);
            iconParams.setMargins(margin, margin, margin, margin);
            iconView.setLayoutParams(iconParams);
            morseCharContainer.addView(iconView);
        }
        checkTypedChar();
    }

    public final void loadNextWord() {
        // Requests a new word; onResponse handles the GetGameWordResponse only while the fragment
        // is resumed.
        sendRequest(new GetGameWordRequest(), GetGameWordResponse.class);
    }

    /*cur 选中的字符view
     *dest linearLayout
     * */
    public final void flyCharToAnswer(View currentView, View answerView) {
        // Reads the screen positions of the tapped letter and the answer container, then moves a
        // bitmap copy from the letter by the difference of their centers. Example: a letter
        // centered at (100, 800) and an answer area centered at (300, 400) give translations of
        // 200 and -400.
        int[] cur = new int[2];
        currentView.getLocationOnScreen(cur);
        int[] dest = new int[2];
        answerView.getLocationOnScreen(dest);
        int currentWidth = currentView.getWidth();
        int currentHeight = currentView.getHeight();
        int answerWidth = answerView.getWidth();
        int answerHeight = answerView.getHeight();


        float answerCenterX = dest[0] + answerWidth / 2f;
        float answerCenterY = dest[1] + answerHeight / 2f;

        float currentCenterX = cur[0] + currentWidth / 2f;
        float currentCenterY = cur[1] + currentHeight / 2f;

        // The copy carries a fresh view id, stored in selectedViewId, and the letter's grid
        // position as its tag, so later steps can find it and read the letter.
        Bitmap currentBitmap = captureView(currentView);
        ImageView imageView = new ImageView(context);
        imageView.setId(selectedViewId = View.generateViewId());
        imageView.setTag(currentView.getTag());
        imageView.setImageBitmap(currentBitmap);

        ViewGroup content = getActivity().findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(currentView.getWidth(), currentView.getHeight());
        // The margins place the copy over the letter within the content view, so both translations
        // start at 0.
        params.leftMargin = cur[0] - content.getLeft();
        params.topMargin = cur[1] - content.getTop();
        content.addView(imageView, params);

        // 使用ObjectAnimator为特定属性（这里是平移）创建动画
        ObjectAnimator xPerFrame = ObjectAnimator.ofFloat(imageView, "translationX", 0f, (answerCenterX - currentCenterX));
        ObjectAnimator yPerFrame = ObjectAnimator.ofFloat(imageView, "translationY", 0f, (answerCenterY - currentCenterY));

        // 使用AnimatorSet将两个动画组合起来
        AnimatorSet animatorSet = new AnimatorSet();
        // No duration is set, so the animators' default length applies.
        animatorSet.playTogether(xPerFrame, yPerFrame); // 同时播放X轴和Y轴的平移
        animatorSet.start(); // 开始动画
        // The real grid letter is hidden so that only the moving copy is seen.
        currentView.setVisibility(View.INVISIBLE);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Drawing and checking the answer waits until the copy has arrived.
                showAnswerMorse();
            }
        });
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        // Responses that arrive while paused are dropped, so a word fetched then is never applied;
        // onResume requests another one whenever isReady holds.
        if (!resumed) {
            return;
        }
        if (response instanceof GetGameWordResponse) {
            MgWordDTO data = ((GetGameWordResponse) response).getData();
            currentWord = data.getMgWord();
            typedInput.setLength(0); // 清空input
            updateLevelUi(data.getLoginDTO());
            if (currentWord != null) {
                startNewWord(currentWord);
            }
        } else if (response instanceof UpdateGameWordResponse) {
            MgWordDTO data = ((UpdateGameWordResponse) response).getData();
            // A null payload still goes to showPassDialog, which then just loads the next word.
            updateLevelUi(data == null ? null : data.getLoginDTO());
            showPassDialog(data);
        } else if (response instanceof RewardGoldResponse) {
            updateLevelUi(((RewardGoldResponse) response).getData());
        } else if (response instanceof RemindAnswerResponse) {
            showToast(response.getMsg());
            // The hint highlights the expected grid letter before the level data in the same
            // response is applied.
            autoRevealAnswer();
            updateLevelUi(((RemindAnswerResponse) response).getData());
        }
    }

    /**
     * <pre>
     *     开始
     * </pre>
     */

    public final void startCharLayoutAnim() {
        // Fills the grid with the shuffled pool, replays the staggered layout animation and
        // restarts the timer from zero. It is called once every row entry animation has ended.
        charAdapter.setData(shuffledChars);
        charRecycler.setLayoutAnimation(charLayoutAnimation);
        charRecycler.scheduleLayoutAnimation();
        if (elapsedTimer != null) {
            elapsedTimer.setBase(SystemClock.elapsedRealtime()); // 重置计时器
            elapsedTimer.start(); // 开始计时
        }
    }

    /**
     * Hint: decodes the front row's tag, finds the first grid letter equal to it ignoring case,
     * shows that letter as a toast and pulses its cell. Nothing happens when no rows remain or no
     * letter matches. The scan also covers letters already used.
     */
    public final void autoRevealAnswer() {
        int detailTopIndex = morseContainer.getChildCount() - 1;
        if (detailTopIndex < 0) {
            return;
        }
        String answerMorse = (String) morseContainer.getChildAt(detailTopIndex).getTag();
        String answerChar = MorseCodec.getInstance().decode(answerMorse).toUpperCase();
        List<String> charList = charAdapter.getData();
        if (TextSplitter.isNotEmpty(charList)) {
            for (int i = 0; i < charList.size(); i++) {
                String text = charList.get(i);
                if (answerChar.equals(text.toUpperCase())) {
                    showToast(text.toUpperCase());
                    RecyclerView.ViewHolder viewHolder = charRecycler.findViewHolderForAdapterPosition(i);
                    View v = viewHolder.itemView;
                    AnimUtils.pulse(v, 500, 0.8f);
                    return;
                }
            }
        }
    }

    /**
     * Plays the out animation on the front row. When it ends, the whole word is compared with
     * typedInput, ignoring case. On a match the pass background spins, the gold box grows, and
     * progress is saved after the box finishes. In every case the row is then removed and the
     * stack shifted by highlightRecentRows.
     */
    public final void playWordOutAnim() {
        if (morseContainer == null) return;
        int totalRows = morseContainer.getChildCount();
        currentMorseView = morseContainer.getChildAt(totalRows - 1);
        if (currentMorseView == null) return;
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.game_word_anim_out);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                String answerText = currentWord.getWord();
                String userInputText = typedInput.toString();
                if (answerText.toUpperCase().equals(userInputText.toUpperCase())) {

                    passBackground.setVisibility(View.VISIBLE);
                    goldBoxImage.setVisibility(View.VISIBLE);
                    if (AppSettings.isSoundEnabled()) {
                        // The open-box sound is posted to the recycler's message queue, so it
                        // fires after the current callback returns.
                        charRecycler.post(() -> {
                            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.OPEN_BOX, ""));
                        });
                    }
                    AnimUtils.rotate(passBackground, 3000);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(goldBoxImage, "scaleX", 0.3f, 1.0f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(goldBoxImage, "scaleY", 0.3f, 1.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setDuration(500); // 设置动画持续时间
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // Stopping the timer and clearing the typed text when the box starts
                            // leaves the input empty for the next word.
                            if (elapsedTimer != null) {
                                elapsedTimer.stop(); // 停止计时
                            }
                            inputWordView.setText("");
                            typedInput.setLength(0); // 清空input
                            if (AppSettings.isSoundEnabled()) {
                                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.M_GAME_PASS, ""));
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Progress is saved only after the box reaches full size; the
                            // UpdateGameWordResponse then opens the pass dialog.
                            saveWordProgress(currentWord);
                        }
                    });
                    animatorSet.start(); // 启动动画
                }
                highlightRecentRows(currentMorseView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        currentMorseView.startAnimation(anim);
    }

    public final void showPassDialog(MgWordDTO gameWordDTO) {
        // Without a payload there is nothing to show, so play moves straight to the next word.
        if (gameWordDTO == null) {
            loadNextWord();
            return;
        }
        WordPassDialog dialog = WordPassDialog.create(gameWordDTO);
        // A dialog instance that is already attached is removed synchronously so that show() below
        // can add it again.
        if (dialog.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(dialog).commitNow();
        }
        dialog.setListener(new WordPassDialog.WordPassListener() {
            @Override
            public void onNext() {
                loadNextWord();
            }

            @Override
            public void onSayWord(MgWord gw) {
                // Speaks the word followed by its getChina text when TTS is on; otherwise a config
                // toast is shown.
                if (AppSettings.isTtsEnabled()) {
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_TTS, gw.getWord() + " " + gw.getChina()));
                } else {
                    showToast(AppGlobals.getConfig().getGameWordFragment_toast_0());
                }
            }

            @Override
            public void onWatchAd(MgWord gw) {
                // The risk check decides whether an ad may start. start and onComplete wrap the
                // check with a loading indicator, and onFail offers feedback or skipping to the
                // next word. onPass opens the rewarded ad with the value it returns as OPEN_DATA.
                RiskManager.INSTANCE.checkStartStatus(gw.getId(), new RiskCallback() {
                    @Override
                    public void start() {
                        showLoading(AppGlobals.getConfig().getExceptionFragment_show_loading());
                    }

                    @Override
                    public void onComplete() {
                        GameWordFragment.this.hideLoading();
                    }

                    @Override
                    public void onFail(String msg) {
                        new AlertDialogBuilder(GameWordFragment.this.context).builder()
                                .setTitle(AppGlobals.getConfig().getExceptionFragment_dialog_title())
                                .setMsg(msg)
                                .setPositiveButton(AppGlobals.getConfig().getExceptionFragment_dialog_pos_btn(), new SimpleClickListener() {
                                    @Override
                                    public void onViewClick(View v) {
                                        Intent intent = new Intent(getContext(), FeedbackActivity.class);
                                        intent.putExtra("feedback", true);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(AppGlobals.getConfig().getExceptionFragment_dialog_neg_btn(), new SimpleClickListener() {
                                    @Override
                                    public void onViewClick(View v) {
                                        loadNextWord();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onPass(Object msg) {
                        Intent intent = new Intent(getActivity(), RewardCustomActivity.class);
                        // onPass must supply a Long here; any other type fails this cast.
                        intent.putExtra("OPEN_DATA", (Long) msg);
                        rewardLauncher.launch(intent);
                    }
                });
            }
        });
        dialog.show(getChildFragmentManager(), "GwPassDialog");
    }

    /**
     * Prepares the screen for a word. It resets the pass effects and plays the start sounds. It
     * then builds the letter pool and Morse codes on a new thread and hands them to the main
     * thread.
     */
    public final void startNewWord(MgWord gameWord) {
        if (gameWord == null) return;

        passBackground.clearAnimation();
        passBackground.setVisibility(View.INVISIBLE);
        // The gold box shrinks back to 0.3 over 300ms and is then hidden, undoing the pass
        // animation.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(goldBoxImage, "scaleX", 1.0f, 0.3f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(goldBoxImage, "scaleY", 1.0f, 0.3f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                goldBoxImage.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.start();

        if (AppSettings.isSoundEnabled()) {
            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.NEW_GAME, ""));
        }
        if (AppSettings.isTtsEnabled()) {
            // Only the TTS post is guarded; a failure is logged and the round still starts.
            try {
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_TTS, gameWord.getWord()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Observable.just(gameWord)
                .map(gw -> {
                    String word = gw.getWord();
                    // 解析摩斯码 15 个字符
                    List<String> chars = new ArrayList<>();
                    List<String> morses = new ArrayList<>();
                    char[] charArray = word.toCharArray();
                    for (char c : charArray) {
                        String letter = String.valueOf(c);
                        chars.add(letter);
                        String morseChar = MorseCodec.getInstance().encode(letter);
                        morses.add(morseChar);
                    }
                    // Reversed so the first letter's code becomes the last row, which
                    // buildMorseRows puts in front. For "cat" the rows are t, a, c, and c is
                    // answered first.
                    Collections.reverse(morses);
                    // => 摩斯码 => 加载布局
                    // 生成干扰项
                    Random random = new Random();
                    // Distinct random lowercase letters are added until the pool holds 15. For
                    // "cat" that means 12 distractors; a word of 15 or more letters gets none.
                    while (chars.size() < 15) {
                        String rndAlpha = String.valueOf("abcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(26)));
                        if (!chars.contains(rndAlpha)) {
                            chars.add(rndAlpha);
                        }
                    }
                    return new Pair<List<String>, List<String>>(morses, chars);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    onWordPairReady(results);
                });
    }

    /**
     * Refreshes the stamina, level and experience bars, the level title and the magic stone count
     * from a LoginDTO; null does nothing. For each bar, a change floats the difference over its
     * text, except when the new value is 0.
     */
    public final void updateLevelUi(LoginDTO loginDTO) {
        if (loginDTO == null) return;
        LevelBean gameLevelBean = loginDTO.getLevel();
        int curStamina, levelBreakpoint, curExp;
        curStamina = gameLevelBean.getStamina();
        //1、设置游戏状态花费体力
        int previousProgress = staminaBar.getProgress();
        if (curStamina != 0) {
            int delta = curStamina - previousProgress;
            if (Math.abs(delta) > 0) {
                int floatDistance = staminaText.getHeight() * 2;
                AnimUtils.floatNumber(staminaText, 1600, floatDistance, delta);
            }
        }
        staminaBar.setProgress(curStamina);
        //2、设置游戏状态升级进度
        levelBreakpoint = gameLevelBean.getLevelBreakpoint();
        // Level progress is the current level as a truncated percentage of the breakpoint: 30 of
        // 120 gives 25.
        int levelPercent = (int) (((double) gameLevelBean.getCurrentLevel() / levelBreakpoint) * 100);
        previousProgress = levelBar.getProgress();
        if (levelPercent != 0) {
            int delta = levelPercent - previousProgress;
            if (Math.abs(delta) > 0) {
                int floatDistance = levelText.getHeight() * 2;
                AnimUtils.floatNumber(levelText, 1600, floatDistance, delta);
            }
        }
        levelBar.setProgress(levelPercent);
        //3、设置游戏状态获取经验进度
        curExp = gameLevelBean.getCurrentExp();
        previousProgress = expBar.getProgress();
        if (curExp != 0) {
            int delta = curExp - previousProgress;
            if (Math.abs(delta) > 0) {
                int floatDistance = expText.getHeight() * 2;
                AnimUtils.floatNumber(expText, 1600, floatDistance, delta);
            }
        }
        expBar.setProgress(curExp);


        userLevelText.setText(gameLevelBean.getDescription());
        // The tag holds the threshold from the previous call. The first call only stores it, so
        // the congratulation toast appears only when a later call brings a higher threshold.
        if (userLevelText.getTag() != null) {
            int previousThreshold = (int) userLevelText.getTag();
            if (gameLevelBean.getLevelThreshold() > previousThreshold) {
                showToast("恭喜你升级了");
            }
        }
        userLevelText.setTag(gameLevelBean.getLevelThreshold());

        // 宝石
        UserAmount userAmountDTO = loginDTO.getUserAmount();
        int magicStone = userAmountDTO.getMagicStone();
        // Magic stones use the same baseline scheme. Only a rise over the stored count flies the
        // coin to the button; on arrival the coin is hidden, the gold sound plays and the button
        // bounces.
        Object previousTag = moneyButton.getTag();
        if (previousTag != null) {
            int previousMagicStone = (int) previousTag;
            if (magicStone > previousMagicStone) {
                AnimUtils.flyTo(getActivity(),
                        goldAnimView,
                        moneyButton,
                        new AnimUtils.FlyCallback() {
                            @Override
                            public void onArrive() {
                                goldAnimView.setVisibility(View.INVISIBLE);
                                if (AppSettings.isSoundEnabled()) {
                                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.M_GOLD, ""));
                                }
                                AnimUtils.bounce(moneyButton);
                            }
                        });
            }
        }
        moneyButton.setTag(userAmountDTO.getMagicStone());
    }

    public final void saveWordProgress(MgWord gameWord) {
        // Sends the word's fields, converted by SessionStore.toParams, as the progress update;
        // onResponse handles the reply.
        HashMap<String, Object> map = SessionStore.toParams(gameWord);
        sendRequest(new UpdateGameWordRequest(map), UpdateGameWordResponse.class);
    }

    /**
     * <pre>
     *     重写
     * </pre>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
        // Registered here during creation because activity result launchers must be registered
        // before the fragment is started.
        rewardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onRewardResult);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_word;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes onResponse ignore replies that arrive while the screen is not
        // visible.
        resumed = false;
        BackgroundMusic.getInstance().releaseBgMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // While isReady returns true, every resume requests a fresh word.
        if (isReady()) {
            loadNextWord();
        }
        BackgroundMusic.getInstance().resumeBgMusic();
    }

    /**
     * Animates the top margin from the view's current top to that value plus the offset over
     * 300ms, rewriting the layout params every frame. Starting from getTop rather than the old
     * margin lets a hidden row at -30dp move to 0 in highlightRecentRows.
     */
    public void animateTopMargin(View view, int offset) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int currentTop = view.getTop();

        ValueAnimator animator = ValueAnimator.ofInt(currentTop, currentTop + offset);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int newTop = (int) animation.getAnimatedValue();
            params.topMargin = newTop;
            view.setLayoutParams(params);
        });

        animator.start();
    }

    @Override
    public void loadData() {
        // The initial load fetches a word through the same request as later rounds.
        loadNextWord();
    }

    /**
     * Fades and slides a row into place at the scale for its depth, starting 100ms later per
     * index, so the front row of 6 starts at 500ms. The counter is raised right after start(); the
     * end action runs on a later frame, so each row is counted before its decrement.
     */
    public final void animateMorseEntry(View view, int index, int totalRows) {
        view.animate()
                .scaleX(1.0f - ((totalRows - index - 1) * 0.1f))
                .scaleY(1.0f - ((totalRows - index - 1) * 0.1f))
                .translationY(0)
                .alpha(1.0f)
                .setDuration(300) // 动画时长
                .setStartDelay(index * 100) // 动画延迟，每个子 View 逐渐进入
                .setInterpolator(new DecelerateInterpolator()) // 减速插值
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        pendingAnims--;
                        if (pendingAnims == 0) {
                            startCharLayoutAnim();
                        }
                    }
                })
                .start();
        pendingAnims++;
    }

    /**
     * Grid adapter for the letter pool. Each cell keeps its position as its tag, which the rest of
     * the flow uses to look the letter up again.
     */
    public class CharAdapter extends BaseRecyclerAdapter<String> {

        public CharAdapter(Context context, int resId) {
            super(context, resId);
        }

        @Override
        public void bindItem(BaseViewHolder viewHolder, int position) {
            // Holders are not recycled, so a cell hidden by flyCharToAnswer stays the same view
            // and can be restored by position.
            viewHolder.setIsRecyclable(false);
            String currentText = getData().get(position);
            ScaleTextView charText = viewHolder.getView(R.id.tv_char);
            try {
                // Letters are shown in upper case without slashes; a null entry throws, and the
                // exception is only logged.
                charText.setText(currentText.toUpperCase().replace("/",""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            charText.setTag(position);
            charText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click sound is posted regardless of the sound setting, and the bounce
                    // plays even while busy; answerBusy blocks only the answer flow.
                    int index = (int) v.getTag();
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLICK_NORMAL, ""));
                    AnimUtils.bounce(v);
                    if (answerBusy) return;
                    answerBusy = true;
                    // With rows left, the front row's icons bounce, the typed word is hidden while
                    // the answer area takes the tapped letter's Morse, and the letter flies there.
                    // With no rows left, the flag is released and a done toast is shown.
                    if (morseContainer.getChildCount() > 0) {
                        View lastMorseView = morseContainer.getChildAt(morseContainer.getChildCount() - 1);
                        if (lastMorseView != null) {
                            AnimUtils.bounce(lastMorseView.findViewById(R.id.morse_container));
                        }
                        inputWordView.setVisibility(View.INVISIBLE);
                        v.setTag(index);
                        flyCharToAnswer(v, morseCharContainer);
                    } else {
                        answerBusy = false;
                        GameWordFragment.this.showToast("已全部完成");
                    }
                }
            });
        }
    }
}
