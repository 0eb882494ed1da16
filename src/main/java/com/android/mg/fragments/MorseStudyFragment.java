/*
 * A Morse study screen: the user picks a character set (letters, punctuation, digits or all) and
 * then keys each shown character with dot and dash buttons. bindListeners finds the views and
 * wires the radio group, the CodeView callbacks and the buttons. showNextChar draws the next
 * character from remainingChars, shows its image, hands its code to codeView and may play it
 * aloud. CodeView's start and timeout callbacks toggle isRunning, which decides whether dot and
 * dash taps reach codeView. A completed character triggers the next draw, and changing the radio
 * selection reloads the pool through loadCharSet.
 */
package com.android.mg.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.morse.common.event.SoundEvent;
import com.morse.common.util.ViewAnimator;
import com.morse.common.util.MorseCodec;
import com.morse.common.util.OnSingleClickListener;
import com.morse.common.util.AppResources;
import com.morse.common.util.TextBinder;
import com.morse.common.util.PreferenceUtils;
import com.morse.common.util.GroupUtils;
import com.morse.common.util.MorseData;

import com.android.mg.MorseGame;
import com.android.mg.act.MainActivity;
import com.android.mg.ad.widget.AdvertBanner;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.config.PagerEnum;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.views.CodeView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MorseStudyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MorseStudyFragment extends TransitionFragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into param1 and param2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String param1;
    public String param2;

    /**
     * True only between CodeView's start and onTimeout callbacks; the dot and dash handlers refuse
     * input and show a warning toast while it is false.
     */
    public boolean isRunning;
    public AdvertBanner adBanner;
    public ImageView targetImage;
    public TextView tipText;
    public CodeView codeView;
    public RadioGroup radioGroup;
    public LinearLayout buttonContainer;
    public ArrayList<RadioButton> radioButtons;
    /**
     * Pool of characters still to be shown in the current round. showNextChar removes one entry
     * per call and refills the pool once it is empty.
     */
    public List<String> remainingChars = new ArrayList<>();
    public Random random = new Random();
    /**
     * Full character set loaded for the current round, kept intact while remainingChars shrinks.
     */
    public List<String> sequenceChars = new ArrayList<>();
    /**
     * Gets one "ok" entry per character finished through CodeView's complete callback, and is
     * cleared whenever loadCharSet reloads the set.
     */
    public List<String> completedChars = new ArrayList<>();
    public List<String> pendingChars = new ArrayList<>();
    /**
     * Character currently on screen. It is read by the play button and by CodeView's start
     * callback, so showNextChar must have run before either is used.
     */
    public MorseData.MorseItem currentItem;

    public MorseStudyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MorseStudyFragment.
     */
    public static MorseStudyFragment newInstance(String param1, String param2) {
        MorseStudyFragment fragment = new MorseStudyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_morse_study;
    }

    @Override
    public void setupViews() {
        // Depends on radioGroup, targetImage and codeView having been assigned by bindListeners,
        // and on a character set already loaded through updateRadioSelection.
        showNextChar();
    }

    @Override
    public void loadData() {
        // Each bean pairs a view id with a localized string from AppResources, and TextBinder
        // applies all of them in one call.
        List<TextViewBean> list = new ArrayList<>();
        list.add(new TextViewBean(R.id.tv_code_tip, AppResources.getStrings().getMorseStudyFragment_tv_code_tip(), ""));
        list.add(new TextViewBean(R.id.rb_0, AppResources.getStrings().getMorseStudyFragment_rb_0(), ""));
        list.add(new TextViewBean(R.id.rb_1, AppResources.getStrings().getMorseStudyFragment_rb_1(), ""));
        list.add(new TextViewBean(R.id.rb_2, AppResources.getStrings().getMorseStudyFragment_rb_2(), ""));
        list.add(new TextViewBean(R.id.rb_3, AppResources.getStrings().getMorseStudyFragment_rb_3(), ""));
        list.add(new TextViewBean(R.id.btn_next_char, AppResources.getStrings().getMorseStudyFragment_btn_next_char(), ""));
        TextBinder.bindTexts(this, list);
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getStrings().getMorseStudyFragment_top_bar_title());

        adBanner = (AdvertBanner) findViewById(R.id.ad_banner_view);
        if (adBanner != null) {
            // Only starts the banner when the layout contains it; onPause and onResume also
            // null-check it before pausing or resuming.
            adBanner.startAutoPlay(10000L);
        }

        buttonContainer = (LinearLayout) findViewById(R.id.btn_container);
        targetImage = (ImageView) findViewById(R.id.tv_target_value);
        codeView = (CodeView) findViewById(R.id.code_view);
        tipText = (TextView) findViewById(R.id.tv_code_tip);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioButtons = new ArrayList<>();
        radioButtons.add((RadioButton) findViewById(R.id.rb_0));
        radioButtons.add((RadioButton) findViewById(R.id.rb_1));
        radioButtons.add((RadioButton) findViewById(R.id.rb_2));
        radioButtons.add((RadioButton) findViewById(R.id.rb_3));
        // A selection change goes through onRadioChecked, which reloads the set and immediately
        // shows its first character.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(group, checkedId));
        // Loads the character set and draws the arrow markers for whichever button is checked in
        // the layout at startup, before any user change.
        updateRadioSelection(radioGroup.getCheckedRadioButtonId());
        codeView.setOnCodeViewCallback(new CodeView.CodeViewCallback() {
            @Override
            public void complete() {
                // Completion counts the character and moves straight on, so the user never has to
                // press the next button after a correct answer.
                completedChars.add("ok");
                showNextChar();
            }

            @Override
            public void start() {
                // Opens the input window: taps now reach codeView, and the button container is
                // re-enabled after any earlier timeout disabled it.
                isRunning = true;

                buttonContainer.setEnabled(true);
                buttonContainer.setClickable(true);
                buttonContainer.setVisibility(View.VISIBLE);
                tipText.setText(AppResources.getStrings().getMorseStudyFragment_click_code_tip());
                tipText.setTextColor(getResources().getColor(R.color.wx));

                //数字使用"morse_"加序号的图片
                String value = currentItem.getValue();
                int imgResId = 0;
                // Digits look up their image by the item's index, while other characters use their
                // own value in the resource name. getIdentifier yields 0 when no such mipmap
                // exists.
                if (MorseData.getDigits().contains(value)) {
                    imgResId = currentItem.getIndex();
                    imgResId = getResources().getIdentifier("morse_" + imgResId, "mipmap", context.getPackageName());
                } else {
                    imgResId = getResources().getIdentifier("morse_" + value, "mipmap", context.getPackageName());
                }
                targetImage.setImageResource(imgResId);
            }

            @Override
            public void onCountDown(long countDown) {//这个表示第几次回调方法，从0开始
                // The callback number starts at 0, so adding 1 gives a human count. For example,
                // the first callback (0) formats the delay text with 1.
                String text = String.format(AppResources.getStrings().getMorseStudyFragment_delay_time(), countDown + 1);
                tipText.setText(text);
            }

            @Override
            public void onTimeout() {
                // Clearing the flag makes further dot and dash taps show the warning toast. The
                // container stays visible but disabled, so the user can still see the buttons.
                isRunning = false;

                int t = codeView.getCountDown();
                String text = String.format(AppResources.getStrings().getMorseStudyFragment_delay_time(), t);
                tipText.setText(text);
                tipText.setTextColor(Color.RED);

                buttonContainer.setEnabled(false);
                buttonContainer.setClickable(false);
                buttonContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPause() {
                // Shows the remaining countdown in red, as onTimeout does, but leaves isRunning
                // and the buttons unchanged.
                int t = codeView.getCountDown();
                String text = String.format(AppResources.getStrings().getMorseStudyFragment_delay_time(), t);
                tipText.setText(text);
                tipText.setTextColor(Color.RED);
            }
        });

        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentItem != null && !TextUtils.isEmpty(currentItem.getValue())) {
                    // Encodes the current character into a dot and dash string with "/" as the
                    // separator. Posting PLAY_RESET before PLAY_MORSE resets any earlier playback
                    // before the new sequence is queued.
                    String morse = MorseCodec.getInstance().encode(currentItem.getValue(), "/", ".", "-");
                    MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                    MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
                }
            }
        });

        findViewById(R.id.aClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRunning) {
                    showToast(AppResources.getStrings().getMorseStudyFragment_click_waring());
                    return;
                }
                // A dot goes to codeView, which checks it against the code set by showNextChar;
                // the dash handler below does the same with "-" and its own sound.
                codeView.input(".");
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.FI, ""));
            }
        });

        findViewById(R.id.bClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRunning) {
                    showToast(AppResources.getStrings().getMorseStudyFragment_click_waring());
                    return;
                }
                codeView.input("-");
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.OP, ""));
            }
        });

        findViewById(R.id.iv_mini).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                GroupUtils.open(context);
            }
        });

        findViewById(R.id.iv_convert_morse).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                // Both shortcut buttons reopen MainActivity and pass the target page type under
                // "OPEN_TYPE".
                bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_CONVERT.getType());
                startActivity(MainActivity.class, bundle);
            }
        });

        findViewById(R.id.iv_word).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.WORD_STUDY.getType());
                startActivity(MainActivity.class, bundle);
            }
        });

        findViewById(R.id.btn_next_char).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showNextChar();
            }
        });
    }

    private void onRadioChecked(RadioGroup group, int checkedId) {
        updateRadioSelection(checkedId);
        showNextChar();
    }

    public final void loadCharSet(int checkedId) {
        // Switching sets starts a fresh round, so the sequence and completion lists are emptied
        // before the new set is assigned. An id that matches no button leaves remainingChars as it
        // was.
        sequenceChars.clear();
        completedChars.clear();
        pendingChars.clear();
        if (checkedId == R.id.rb_0) {
            remainingChars = MorseData.getLetters();
        } else if (checkedId == R.id.rb_1) {
            remainingChars = MorseData.getPunctuation();
        } else if (checkedId == R.id.rb_2) {
            remainingChars = MorseData.getDigits();
        } else if (checkedId == R.id.rb_3) {
            remainingChars = MorseData.getAllChars();
        }
        // Keeps the full set in sequenceChars; remainingChars is drained by later remove calls.
        sequenceChars.addAll(remainingChars);
    }

    public final void updateRadioSelection(int checkedId) {
        // Also runs during bindListeners, so the click sound plays once at startup as well as on
        // each user change.
        MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.CLICK_NORMAL, ""));
        loadCharSet(checkedId);
        for (RadioButton rb : radioButtons) {
            if (rb.getId() != checkedId) {
                rb.setScaleX(1f);
                rb.setScaleY(1f);
            }
            // Every button first gets the empty-arrow marker. setCompoundDrawables uses a
            // drawable's bounds as set, so the bounds are sized to the drawable's minimum size
            // before it is attached.
            Drawable drawable_false = getResources().getDrawable(R.mipmap.ic_arrow_null);
            drawable_false.setBounds(0, 0, drawable_false.getMinimumWidth(), drawable_false.getMinimumHeight());
            rb.setCompoundDrawables(null, null, null, drawable_false);
        }
        // Only the checked button is enlarged to 1.2x and given the up-arrow marker; the loop
        // above has already reset the scale of all the others.
        RadioButton rb = (RadioButton) findViewById(checkedId);
        rb.setScaleX(1.2f);
        rb.setScaleY(1.2f);
        Drawable drawable_true = getResources().getDrawable(R.mipmap.ic_arrow_up_64);
        drawable_true.setBounds(0, 0, drawable_true.getMinimumWidth(), drawable_true.getMinimumHeight());
        rb.setCompoundDrawables(null, null, null, drawable_true);
    }


    public final void showNextChar() {
        //获取当前选中的按钮的ID
        int checkedId = radioGroup.getCheckedRadioButtonId();
        // Marks that no character was taken yet. It reaches MorseData.fromChar unchanged when no
        // button is checked or when the all-characters pool is still empty after reloading.
        int unicode = -1;
        if (checkedId == R.id.rb_0) {
            if (remainingChars == null || (remainingChars != null && remainingChars.size() <= 0)) {
                // Refilling the empty pool also calls loadCharSet, which clears completedChars, so
                // each pass through a set starts its count from zero.
                remainingChars = MorseData.getLetters();
                loadCharSet(checkedId);
            }
            // The first three sets are taken in list order, removing the head each time; charAt(0)
            // turns the entry's first character into its int code.
            unicode = remainingChars.remove(0).charAt(0);//拿到一个字符unicode码
        } else if (checkedId == R.id.rb_1) {
            if (remainingChars == null || (remainingChars != null && remainingChars.size() <= 0)) {
                remainingChars = MorseData.getPunctuation();
                loadCharSet(checkedId);
            }
            unicode = remainingChars.remove(0).charAt(0);//拿到一个字符unicode码
        } else if (checkedId == R.id.rb_2) {
            if (remainingChars == null || (remainingChars != null && remainingChars.size() <= 0)) {
                remainingChars = MorseData.getDigits();
                loadCharSet(checkedId);
            }
            unicode = remainingChars.remove(0).charAt(0);//拿到一个字符unicode码
        } else if (checkedId == R.id.rb_3) {
            if (remainingChars == null || (remainingChars != null && remainingChars.size() <= 0)) {
                remainingChars = MorseData.getAllChars();
                loadCharSet(checkedId);
            }
            if (!remainingChars.isEmpty() && remainingChars.size() > 0) {
                //随机拿出一个字符unicode码
                int randomIndex = random.nextInt(remainingChars.size());
                unicode = remainingChars.remove(randomIndex).charAt(0);
            }
        }

        currentItem = MorseData.fromChar(unicode);
        int imgResId = 0;
        //数字使用"morse_"加序号的图片
        String value = currentItem.getValue();
        if (MorseData.getDigits().contains(value)) {
            imgResId = currentItem.getIndex();
            imgResId = getResources().getIdentifier("morse_" + imgResId, "mipmap", context.getPackageName());
        } else {
            // Non-digit characters use a "_true" suffixed image here, whereas CodeView's start
            // callback later switches to the plain "morse_" plus value image.
            imgResId = getResources().getIdentifier("morse_" + currentItem.getValue() + "_true", "mipmap", context.getPackageName());
        }
        targetImage.setImageResource(imgResId);
        // Gives codeView the expected dot and dash code that the dot and dash taps are checked
        // against.
        codeView.setData(currentItem.getCode());

        ViewAnimator.create().target(targetImage).
                scale(300L, new float[]{0.3f, 1f}, new float[]{0.3f, 1f}).
                alpha(300L, 0.3f, 1f).start();

        // The auto-sound preference defaults to false, so the character is played automatically
        // only after the user has turned this setting on.
        boolean isAuto = (boolean) PreferenceUtils.get(HawkEnum.IS_AUTO_SOUND.getDetail(), false);
        if (isAuto && currentItem != null && !TextUtils.isEmpty(currentItem.getValue())) {
            String morse = MorseCodec.getInstance().encode(currentItem.getValue(), "/", ".", "-");
            MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
            MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (codeView != null) {
            // Lets codeView free its resources when the fragment goes away; the null check covers
            // a fragment destroyed before bindListeners ran.
            codeView.release();
        }
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T response) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (adBanner != null) {
            adBanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adBanner != null) {
            adBanner.resume();
        }
    }
}
