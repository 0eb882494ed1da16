/*
 * Runs a Morse study screen where the user picks one of four character sets with radio buttons and
 * practises one character at a time. showNextChar draws a character from charPool, shows its image
 * and hands its Morse pattern to a CodeView. The user taps dot and dash buttons, which are checked
 * against that pattern. CodeView callbacks switch input on and off through countingDown and
 * advance to the next character on completion. initViews must assign the views and load the first
 * pool before loadData calls showNextChar, because showNextChar reads optionGroup, targetImage and
 * codeView.
 */
package app.fragment;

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

import app.base.BaseFragment;
import app.event.SoundEvent;
import app.util.ViewAnimator;
import app.util.SimpleClickListener;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.TextBinder;
import app.util.GroupOpenChecker;
import app.morse.core.util.helper.AdChecker;
import app.util.morse.MorseCodec;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.ad.widget.AdvertBanner;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.Morse;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.views.CodeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MorseStudyFragment extends BaseFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back for the two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the fragment arguments in onCreate when arguments exist, otherwise left null.
     */
    public String firstArg;
    public String secondArg;
    public LinearLayout buttonContainer;
    public CodeView codeView;
    public ImageView targetImage;
    /**
     * Set to true by CodeView's start callback and to false by onReset; dot and dash taps reach
     * the CodeView only while it is true, otherwise a warning toast is shown.
     */
    public boolean countingDown;
    public TextView tipText;
    /**
     * Characters still to be drawn from the current set; showNextChar removes one per call and
     * reloads the set once it is empty. It starts as an empty list until loadCharSet assigns a
     * list from MorseCodec.
     */
    public List<String> charPool = new ArrayList<>();
    /**
     * Character being practised; null until the first showNextChar, which is why the play button
     * checks it.
     */
    public Morse currentMorse;
    public Random random = new Random();
    /**
     * studyChars, completedChars and answerLog are cleared together by loadCharSet; studyChars
     * receives the chosen set and completedChars gains one "ok" per completed character.
     */
    public List<String> studyChars = new ArrayList<>();
    public List<String> completedChars = new ArrayList<>();
    public List<String> answerLog = new ArrayList<>();
    public AdvertBanner adBanner;
    public RadioGroup optionGroup;
    /**
     * The four set selectors rb_0 to rb_3, kept so updateRadioStyles can restyle every button that
     * is not checked.
     */
    public ArrayList<RadioButton> radioButtons;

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
        // The constructor stays empty and the parameters travel in the arguments Bundle, so a
        // recreated fragment gets them back in onCreate.
        MorseStudyFragment fragment = new MorseStudyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_morse_study;
    }

    @Override
    public void initTexts() {
        List<TextViewBean> textViewBeanList = new ArrayList<>();
        // Each bean pairs a view id with text taken from the global config, and the whole list is
        // passed to TextBinder.bind in one call.
        textViewBeanList.add(new TextViewBean(R.id.tv_code_tip, AppGlobals.getConfig().getMorseStudyFragment_tv_code_tip(), ""));
        textViewBeanList.add(new TextViewBean(R.id.rb_0, AppGlobals.getConfig().getMorseStudyFragment_rb_0(), ""));
        textViewBeanList.add(new TextViewBean(R.id.rb_1, AppGlobals.getConfig().getMorseStudyFragment_rb_1(), ""));
        textViewBeanList.add(new TextViewBean(R.id.rb_2, AppGlobals.getConfig().getMorseStudyFragment_rb_2(), ""));
        textViewBeanList.add(new TextViewBean(R.id.rb_3, AppGlobals.getConfig().getMorseStudyFragment_rb_3(), ""));
        textViewBeanList.add(new TextViewBean(R.id.btn_next_char, AppGlobals.getConfig().getMorseStudyFragment_btn_next_char(), ""));
        TextBinder.bind(MorseStudyFragment.this, textViewBeanList);
    }

    @Override
    public void initViews() {
        initTitleBar();
        setTopBarTitle(AppGlobals.getConfig().getMorseStudyFragment_top_bar_title());
        //贴片广告位实例化
        if (!AdChecker.isAdFree()) {
            adBanner = findView(R.id.ad_banner_view);
            if (adBanner != null) {
                adBanner.start(10 * 1000);
            }
        }
        buttonContainer = findView(R.id.btn_container);
        targetImage = findView(R.id.tv_target_value);
        codeView = findView(R.id.code_view);
        tipText = findView(R.id.tv_code_tip);
        optionGroup = findView(R.id.radioGroup);
        radioButtons = new ArrayList<>();
        radioButtons.add(findView(R.id.rb_0));
        radioButtons.add(findView(R.id.rb_1));
        radioButtons.add(findView(R.id.rb_2));
        radioButtons.add(findView(R.id.rb_3));
        // updateRadioStyles is called directly with the id checked in the layout, so the initial
        // set is loaded and styled without drawing a character; the first draw happens in
        // loadData.
        optionGroup.setOnCheckedChangeListener(this::onOptionChanged);
        updateRadioStyles(optionGroup.getCheckedRadioButtonId());
        codeView.setOnCodeViewCallback(new CodeView.CodeViewCallback() {
            @Override
            public void onCountDownTick(long i) {
                // Adds one to the tick value before formatting, so a tick of 0 is shown as 1.
                String value = String.format(AppGlobals.getConfig().getMorseStudyFragment_delay_time(), i + 1);
                tipText.setText(value);
            }

            @Override
            public void onReset() {
                // Stops accepting taps, shows the full countdown in red and leaves the button
                // container visible but disabled.
                countingDown = false;
                int countDown = codeView.getCountDown();
                String value = String.format(AppGlobals.getConfig().getMorseStudyFragment_delay_time(), countDown);
                tipText.setText(value);
                tipText.setTextColor(Color.RED);
                buttonContainer.setEnabled(false);
                buttonContainer.setClickable(false);
                buttonContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void complete() {
                // Records the completed character and draws the next one, so a finished pattern
                // advances without the next button.
                completedChars.add("ok");
                showNextChar();
            }

            @Override
            public void onPause() {
                int countDown = codeView.getCountDown();
                String value = String.format(AppGlobals.getConfig().getMorseStudyFragment_delay_time(), countDown);
                tipText.setText(value);
                tipText.setTextColor(Color.RED);
            }

            @Override
            public void start() {
                // Enables input and shows the tap hint, then sets the plain target image; unlike
                // showNextChar, non-symbol names here have no "_true" suffix.
                countingDown = true;
                buttonContainer.setEnabled(true);
                buttonContainer.setClickable(true);
                buttonContainer.setVisibility(View.VISIBLE);
                tipText.setText(AppGlobals.getConfig().getMorseStudyFragment_click_code_tip());
                tipText.setTextColor(getResources().getColor(R.color.wx));
                String morse = currentMorse.getValue();
                int resId;
                // images of characters in the symbol set are named by their ASCII code
                if (MorseCodec.getInstance().getSymbols().contains(morse)) {
                    int ascii = currentMorse.getAscii();
                    // getIdentifier looks the image up by name and returns 0 when no such resource
                    // exists.
                    resId = getResources().getIdentifier("morse_" + ascii, "mipmap", context.getPackageName());
                } else {
                    resId = getResources().getIdentifier("morse_" + morse, "mipmap", context.getPackageName());
                }
                targetImage.setImageResource(resId);
            }
        });
        findView(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentMorse != null && !TextUtils.isEmpty(currentMorse.getValue())) {
                    // The value is encoded on every press, and PLAY_RESET is posted before
                    // PLAY_MORSE so the reset event is sent before the new pattern.
                    String morse = MorseCodec.getInstance().encode(currentMorse.getValue());
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
                }
            }
        });
        findView(R.id.aClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countingDown) {
                    // A dot is passed to the CodeView as "." together with the FI sound event.
                    codeView.checkInput(".");
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.FI, ""));
                } else {
                    showToast(AppGlobals.getConfig().getMorseStudyFragment_click_waring());
                }
            }
        });
        findView(R.id.bClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countingDown) {
                    // A dash is passed to the CodeView as "-" together with the OP sound event.
                    codeView.checkInput("-");
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.OP, ""));
                } else {
                    showToast(AppGlobals.getConfig().getMorseStudyFragment_click_waring());
                }
            }
        });
        findView(R.id.iv_mini).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                GroupOpenChecker.open(context);
            }
        });
        findView(R.id.iv_convert_morse).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                Bundle bundle = new Bundle();
                // Opens MainActivity with OPEN_TYPE set to the converter page type; the word
                // button below does the same with the word study type.
                bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_CONVERT.getType());
                startActivity(MainActivity.class, bundle);
            }
        });
        findView(R.id.iv_word).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.WORD_STUDY.getType());
                startActivity(MainActivity.class, bundle);
            }
        });
        findView(R.id.btn_next_char).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                showNextChar();
            }
        });
    }

    /**
     * A new selection reloads the character set through updateRadioStyles and then draws the first
     * character of the new set.
     */
    private void onOptionChanged(RadioGroup group, int checkedId) {
        updateRadioStyles(checkedId);
        showNextChar();
    }

    /**
     * Resets all progress lists and picks the pool for the checked id. An id matching no button
     * leaves charPool as it was, so studyChars is refilled from the previous pool.
     */
    public final void loadCharSet(int checkedId) {
        studyChars.clear();
        completedChars.clear();
        answerLog.clear();
        if (checkedId == R.id.rb_0) {
            charPool = MorseCodec.getInstance().getLetters();
        } else if (checkedId == R.id.rb_1) {
            charPool = MorseCodec.getInstance().getNumbers();
        } else if (checkedId == R.id.rb_2) {
            charPool = MorseCodec.getInstance().getSymbols();
        } else if (checkedId == R.id.rb_3) {
            charPool = MorseCodec.getInstance().getMixedChars();
        }
        studyChars.addAll(charPool);
    }

    /**
     * Calls loadCharSet first, so every style update also restarts progress. Unchecked buttons
     * return to scale 1, every button gets the empty arrow, and the checked one is then scaled to
     * 1.2 with the up arrow. setBounds is needed because setCompoundDrawables draws a drawable at
     * its own bounds.
     */
    public final void updateRadioStyles(int checkedId) {
        loadCharSet(checkedId);
        for (RadioButton rb : radioButtons) {
            if (rb.getId() != checkedId) {
                rb.setScaleX(1);
                rb.setScaleY(1);
            }
            Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_arrow_null);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            rb.setCompoundDrawables(null, null, null, drawable1);
        }
        RadioButton selectedRadio = findView(checkedId);
        selectedRadio.setScaleX(1.2f);
        selectedRadio.setScaleY(1.2f);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_arrow_up_64);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        selectedRadio.setCompoundDrawables(null, null, null, drawable1);
    }

    public final void showNextChar() {
        // The checked id selects the set; each branch refills an empty pool and then removes one
        // character, so no character repeats until the pool has been used up.
        int optionGroupCheckedRadioButtonId = optionGroup.getCheckedRadioButtonId();
        int charCode = -1;
        if (optionGroupCheckedRadioButtonId == R.id.rb_0) {
            // Once every character has been drawn, the set is reloaded and loadCharSet clears the
            // progress lists, starting a new round.
            if (charPool == null || charPool.size() <= 0) {
                charPool = MorseCodec.getInstance().getLetters();
                loadCharSet(optionGroupCheckedRadioButtonId);
            }
            // Letters, numbers and symbols are taken from the front, so these sets are walked in
            // list order; charAt(0) keeps the code of the first character only.
            String nextChar = charPool.remove(0);
            charCode = nextChar.charAt(0);
        } else if (optionGroupCheckedRadioButtonId == R.id.rb_1) {
            if (charPool == null || charPool.size() <= 0) {
                charPool = MorseCodec.getInstance().getNumbers();
                loadCharSet(optionGroupCheckedRadioButtonId);
            }
            String nextChar = charPool.remove(0);
            charCode = nextChar.charAt(0);
        } else if (optionGroupCheckedRadioButtonId == R.id.rb_2) {
            if (charPool == null || charPool.size() <= 0) {
                charPool = MorseCodec.getInstance().getSymbols();
                loadCharSet(optionGroupCheckedRadioButtonId);
            }
            String nextChar = charPool.remove(0);
            charCode = nextChar.charAt(0);
        } else if (optionGroupCheckedRadioButtonId == R.id.rb_3) {
            if (charPool == null || charPool.size() <= 0) {
                charPool = MorseCodec.getInstance().getMixedChars();
                loadCharSet(optionGroupCheckedRadioButtonId);
            }
            // pick a random remaining character
            if (!charPool.isEmpty() && charPool.size() > 0) {
                int randomIndex = random.nextInt(charPool.size());
                String nextChar = charPool.remove(randomIndex);
                charCode = nextChar.charAt(0);
            }
        }
        // An option must be checked so that charCode holds a character code and not -1, since
        // Character.toChars rejects negative values. The code converts back to a one-character
        // string, for example "A" gives 65 and then "A" again.
        String answer = String.valueOf(Character.toChars(charCode)[0]);
        String morse = MorseCodec.getInstance().encode(answer);
        // Slashes are stripped from the encoded pattern before it is stored in the Morse object
        // and given to CodeView.
        morse = morse.replace("/", "");
        currentMorse = new Morse(charCode, answer, morse);
        int resId;
        // images of characters in the symbol set are named by their ASCII code
        if (MorseCodec.getInstance().getSymbols().contains(currentMorse.getValue())) {
            int ascii = currentMorse.getAscii();
            resId = getResources().getIdentifier("morse_" + ascii, "mipmap", context.getPackageName());
        } else {
            resId = getResources().getIdentifier("morse_" + currentMorse.getValue() + "_true", "mipmap", context.getPackageName());
        }
        targetImage.setImageResource(resId);
        // The CodeView receives the stripped pattern that later dot and dash taps are checked
        // against.
        codeView.setData(currentMorse.getMorse());
        // 使用 ViewAnimator 播放动画
        ViewAnimator.create()
                .target(targetImage)
                .scale(300, new float[]{0.3f, 1.0f}, new float[]{0.3f, 1.0f})
                .alpha(300, 0.3f, 1.0f)
                .start();
        // Auto-play is read from preferences with false as the default, so a missing setting never
        // plays sound.
        Boolean auto = PrefsUtils.get(HawkEnum.AUTO_PLAY_MORSE.getDetail(), false);
        // currentMorse was just assigned above; the value check still guards against an empty
        // character.
        if (auto && currentMorse != null && !TextUtils.isEmpty(currentMorse.getValue())) {
            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, currentMorse.getMorse()));
        }
    }

    @Override
    public <T extends BaseResponse> void onResponse(T result) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was built with the plain constructor rather
        // than newInstance.
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // codeView is null if the fragment is destroyed before initViews ran, so the pause is
        // guarded.
        if (codeView != null) {
            codeView.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner follows the fragment lifecycle, paused here and resumed below; it is null
        // when ads are turned off.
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

    @Override
    public void loadData() {
        // Draws the first character once the views and the initial pool have been set up.
        showNextChar();
    }
}
