/*
 * Morse code basic training screen. The radio group picks letters (rb_0), numbers (rb_1) or random
 * characters (rb_2). showNextTarget takes the next character, looks up its Morse entry in
 * MorseCodec, shows that entry's image and loads its code into CodeView. The dot and dash buttons
 * feed "." and "-" into CodeView. Its callbacks enable input on start, move to the next target on
 * complete, and disable input on reset. Views are found in onInitListener, which must run before
 * onResume reads radioGroup, and codeQueue is shared by onResume, the radio listener and
 * showNextTarget.
 */
package com.velrevio.mt.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util.AppGlobals;
import app.util.ViewAnimator;
import app.util.morse.MorseCodec;
import com.lorlanor.dove.utils.VibrateHelp;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.entity.Morse;
import com.velrevio.mt.base.TransitionFragment;
import com.lorlanor.dove.views.CodeView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 莫斯码基础训练的界面
 */
public class BasicFragment extends TransitionFragment {

    public String firstParam;
    public String secondParam;
    public View dotButton;
    public View dashButton;
    public TextView timeText;
    public TextView tipText;
    public ImageView morseImage;
    public CodeView codeView;

    public RadioGroup radioGroup;
    /**
     * Holds all three options so highlightRadio can reset the scale of the unselected ones.
     */
    public ArrayList<RadioButton> radioButtons;

    public Morse currentMorse;
    /**
     * Consumed from the front by showNextTarget and refilled when empty, so a mode cycles through
     * its full list.
     */
    public List<String> codeQueue = new ArrayList<>();

    public static BasicFragment newInstance(String param1, String param2) {
        BasicFragment fragment = new BasicFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.fragment_basic;
    }

    @Override
    public void onFragmentReady() {
        super.onFragmentReady();
        // Hands the Morse entry currently loaded in codeView to MorseGame once the fragment is
        // ready.
        MorseGame.setCurrentMorse(codeView.getMorse());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // codeView is only assigned in onInitListener, so it may still be null here.
        if (codeView != null) {
            codeView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the full list for the selected mode and replaces the current target,
        // so the queue starts over. Random mode keeps the existing queue, which showNextTarget
        // ignores.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_0) {
            codeQueue = MorseCodec.getInstance().getLetters();
        } else if (checkedId == R.id.rb_1) {
            codeQueue = MorseCodec.getInstance().getNumbers();
        }
        showNextTarget();
    }

    @Override
    public void onInitView() {

    }

    @Override
    public void onInitListener() {
        dotButton = findView(R.id.aClick);
        dashButton = findView(R.id.bClick);
        timeText = (TextView) findView(R.id.game_tv_time);
        tipText = (TextView) findView(R.id.tv_code_tip);
        morseImage = (ImageView) findView(R.id.tv_target_value);
        codeView = (CodeView) findView(R.id.code_view);

        radioGroup = (RadioGroup) findView(R.id.radioGroup);
        radioButtons = new ArrayList<>();
        radioButtons.add((RadioButton) findView(R.id.rb_0));
        radioButtons.add((RadioButton) findView(R.id.rb_1));
        radioButtons.add((RadioButton) findView(R.id.rb_2));
        radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onRadioChecked(radioGroup, checkedId));

        // Applies the enlarged scale to whichever option is checked by default.
        highlightRadio(radioGroup.getCheckedRadioButtonId());
        codeView.setOnCodeViewCallback(new CodeView.CodeViewCallback() {
            @Override
            public void start() {
                // Input is only clickable between start and onReset, which prevents taps during
                // the countdown.
                dotButton.setClickable(true);
                dashButton.setClickable(true);
                tipText.setText(AppGlobals.getStringRes(R.string.tv_code_input_tip));
                tipText.setTextColor(context.getResources().getColor(R.color.theme_txt));
                timeText.setVisibility(View.GONE);

                ViewAnimator.create()
                        .target(tipText)
                        .scale(1000,
                                new float[]{1, 1.2f, 1},
                                new float[]{1, 1.2f, 1})
                        .start();

                // Loads the mipmap named "morse_" plus the value, e.g. "morse_A", replacing the
                // "_true" image that showNextTarget set.
                int iconRes = getResources().getIdentifier("morse_" + currentMorse.getValue(), "mipmap", context.getPackageName());
                morseImage.setImageResource(iconRes);
            }

            @Override
            public void complete() {
                // Finishing a code moves straight to the next target.
                showNextTarget();
            }

            @Override
            public void onCountDownTick(long remainingTime) {
                // Each tick shows the remaining time and pulses it over 1000 ms, with scale and
                // alpha each going 0.1 to 1 and back.
                timeText.setText(remainingTime + "");
                ViewAnimator.create()
                        .target(timeText)
                        .scale(1000,
                                new float[]{0.1f, 1, 0.1f},
                                new float[]{0.1f, 1, 0.1f})
                        .start();
                ViewAnimator.create()
                        .target(timeText)
                        .alpha(1000, 0.1f, 1, 0.1f)
                        .start();
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onReset() {
                // Reset disables input, shows the countdown again and turns the tip red.
                dotButton.setClickable(false);
                dashButton.setClickable(false);
                timeText.setVisibility(View.VISIBLE);
                tipText.setText(AppGlobals.getStringRes(R.string.tv_code_tip));
                tipText.setTextColor(Color.RED);
            }
        });

        dotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press passes one symbol to codeView for checking, vibrates for 60 and
                // reports the click.
                codeView.checkInput(".");
                VibrateHelp.INSTANCE.vSimple(60);
                AppGlobals.reportClick("训练");
            }
        });
        dashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeView.checkInput("-");
                VibrateHelp.INSTANCE.vSimple(60);
                AppGlobals.reportClick("训练");
            }
        });
    }

    private void onRadioChecked(RadioGroup radioGroup, int checkedId) {
        // A mode change reloads the whole list for that mode, just as onResume does, then shows a
        // new target.
        highlightRadio(checkedId);
        if (checkedId == R.id.rb_0) {
            codeQueue = MorseCodec.getInstance().getLetters();
        } else if (checkedId == R.id.rb_1) {
            codeQueue = MorseCodec.getInstance().getNumbers();
        }
        showNextTarget();
    }

    /**
     * 设置选中RadioButton的高亮（设置缩放）,需要在选中改变的时候调用
     */
    public final void highlightRadio(int id) {
        // Resets every other option to scale 1 and then enlarges the chosen one to 1.2.
        for (RadioButton button : radioButtons) {
            if (button.getId() != id) {
                button.setScaleX(1);
                button.setScaleY(1);
            }
        }
        RadioButton button = (RadioButton) findView(id);
        button.setScaleX(1.2f);
        button.setScaleY(1.2f);
    }

    /**
     * 显示下一关的画面内容
     */
    public final void showNextTarget() {
        int checkedId = radioGroup.getCheckedRadioButtonId();

        // Stays -1 only when no option is checked.
        int targetInt = -1;
        if (checkedId == R.id.rb_0) {
            // An empty or missing queue is refilled before the head is removed, so the letters
            // repeat endlessly.
            if (codeQueue == null || codeQueue.size() <= 0) {
                codeQueue = MorseCodec.getInstance().getLetters();
            }
            // The first char of the head entry is the lookup value for MorseCodec.find, e.g. "A"
            // gives 65.
            targetInt = (int) codeQueue.remove(0).charAt(0);
        } else if (checkedId == R.id.rb_1) {
            if (codeQueue == null || codeQueue.size() <= 0) {
                codeQueue = MorseCodec.getInstance().getNumbers();
            }
            targetInt = (int) codeQueue.remove(0).charAt(0);
        } else if (checkedId == R.id.rb_2) {
            // Random mode draws from MorseCodec directly and leaves codeQueue untouched.
            targetInt = (int) MorseCodec.getInstance().randomChar();
        }

        currentMorse = MorseCodec.getInstance().find(targetInt);
        // The "_true" image variant is shown while the target waits to be entered.
        int iconRes = getResources().getIdentifier("morse_" + currentMorse.getValue() + "_true", "mipmap", context.getPackageName());
        morseImage.setImageResource(iconRes);
        // Loads the expected dot and dash sequence that checkInput compares against.
        codeView.setData(currentMorse.getMorse());

        // Zooms and fades the new image in from 0.3 to full over 300 ms.
        ViewAnimator.create()
                .target(morseImage)
                .scale(300,
                        new float[]{0.3f, 1f},
                        new float[]{0.3f, 1f})
                .start();

        ViewAnimator.create()
                .target(morseImage)
                .alpha(300, 0.3f, 1f)
                .start();
    }

}
