/*
 * Converts between plain text and Morse code in two linked edit fields, and lets the user build
 * Morse by tapping dot, dash and slash buttons. Each field's TextWatcher converts its text into
 * the other field, and it detaches the other field's watcher while doing so, so the two fields do
 * not keep re-triggering each other. The tap buttons write into a shared StringBuilder and push
 * its content into the Morse field, which then fills the text field through the same watcher.
 * Flash, play and copy act on the current Morse field, and onDestroy stops the last flash player
 * created.
 */
package com.android.mg.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import c.c.c.b.AdManager;
import c.c.c.k.SoundEvent;
import c.c.c.n.DensityUtils;
import c.c.c.n.FlashPlayer;
import c.c.c.n.MorseCodec;
import c.c.c.n.OnSingleClickListener;
import c.c.c.n.PasswordUtils;
import c.c.c.n.AppResources;
import c.c.c.n.TextBinder;

import com.android.mg.MorseGame;
import com.android.mg.ad.widget.AdvertFlow;
import com.android.mg.base.TransitionFragment;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.utils.VibrateHelp;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

public class ConvertMorseFragment extends TransitionFragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    public String firstParam;
    public String secondParam;

    /**
     * Both strings go into the argument bundle so onCreate can restore them after the fragment is
     * re-created.
     */
    public static ConvertMorseFragment newInstance(String first, String second) {
        ConvertMorseFragment fragment = new ConvertMorseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, first);
        args.putString(ARG_PARAM2, second);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_convert_morse;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getInstance().getConvertMorseFragment_top_bar_title());

        //广告
        AdvertFlow adFlowView = findViewById(R.id.ad_flow_view);
        // dpToPx(0.0F) subtracts nothing, so the ad is sized to the full screen width.
        adFlowView.setAdSize(DensityUtils.getScreenWidth() - DensityUtils.dpToPx(0.0F), AdManager.getInstance().getAdvertConfig());


        inputEditText = findViewById(R.id.et_txt);
        resultEditText = findViewById(R.id.tv_result);

        // Typing in the text field rewrites the Morse field, using "/" between letters or words,
        // "." for dots and "-" for dashes; resultWatcher applies the reverse conversion.
        inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without detaching resultWatcher first, the setText below would fire it, and it
                // would convert back and rewrite this field, looping between the two fields.
                resultEditText.removeTextChangedListener(resultWatcher);
                String text = MorseCodec.getInstance().textToMorse(s.toString(), "/", ".", "-");
                resultEditText.setText(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-attaching only after the change is complete restores the Morse-to-text
                // direction for the user's next edit.
                resultEditText.addTextChangedListener(resultWatcher);
            }
        };

        resultWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors inputWatcher: inputWatcher is detached so that writing the decoded text
                // cannot start a conversion back into this field.
                inputEditText.removeTextChangedListener(inputWatcher);
                String morse = MorseCodec.getInstance().morseToText(s.toString(), "/", ".", "-");
                inputEditText.setText(morse);
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputEditText.addTextChangedListener(inputWatcher);
            }
        };
        // Both watchers start attached, so either field can be edited first.
        inputEditText.addTextChangedListener(inputWatcher);
        resultEditText.addTextChangedListener(resultWatcher);

        findViewById(R.id.btn_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flash, play and copy all read the Morse field as shown, including text that came
                // from typing, not only from morseBuilder.
                final String morse = resultEditText.getText().toString();
                if (!TextUtils.isEmpty(morse)) {
                    // Each press makes a new FlashPlayer, and the field keeps only the latest so
                    // onDestroy has one to stop.
                    flashPlayer = new FlashPlayer(context);
                    MorseCodec.getInstance().flashMorse(morse, flashPlayer);
                } else {
                    showTip(AppResources.getInstance().getConvertMorseFragment_no_morse_tip());
                }
            }
        });
        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String morse = resultEditText.getText().toString();
                if (!TextUtils.isEmpty(morse)) {
                    // A reset event is posted before the play event, so on the event bus the reset
                    // comes first.
                    MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                    MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
                } else {
                    showTip(AppResources.getInstance().getConvertMorseFragment_no_morse_tip());
                }
            }
        });
        findViewById(R.id.btn_copy).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                final String morse = resultEditText.getText().toString();
                if (!TextUtils.isEmpty(morse)) {
                    PasswordUtils.copyToClipboard(morse);
                    showTip(AppResources.getInstance().getConvertMorseFragment_copy_morse_success());
                } else {
                    showTip(AppResources.getInstance().getConvertMorseFragment_no_morse_tip());
                }
            }
        });
        // Dot button: appends "." to morseBuilder, refreshes the Morse field and posts a sound
        // event.
        ImageView aClick = findViewById(R.id.aClick);
        aClick.setImageResource(R.mipmap.ic_point_64_black);
        aClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // updateResultText sets the Morse field, and resultWatcher then decodes it into
                // the text field, so taps update both fields.
                morseBuilder.append(".");
                updateResultText();
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.FI, ""));
            }
        });
        ImageView bClick = findViewById(R.id.bClick);
        bClick.setImageResource(R.mipmap.ic_line_64_black);
        findViewById(R.id.bClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morseBuilder.append("-");
                updateResultText();
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.OP, ""));
            }
        });
        TextView cClick = findViewById(R.id.cClick);
        cClick.setTextColor(Color.BLACK);
        cClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "/" is the separator that MorseCodec is given above, and this press also
                // vibrates for 60.
                morseBuilder.append("/");
                updateResultText();
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.MORSE_SPACE, ""));
                VibrateHelp.INSTANCE.vSimple(60);
            }
        });
        ImageView deleteAllIv = findViewById(R.id.btn_clear);
        deleteAllIv.setImageResource(R.mipmap.ic_morse_clear_black);
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != morseBuilder) {
                    // Clearing both the builder and the field keeps them in step; the empty text
                    // still passes through resultWatcher to the text field.
                    morseBuilder.setLength(0);
                    resultEditText.setText("");
                }
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE_ALL, ""));
            }
        });
        ImageView deleteIv = findViewById(R.id.btn_del);
        deleteIv.setImageResource(R.mipmap.btn_morse_delete_black);
        findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On an empty builder nothing is removed, but the field is still refreshed and the
                // delete sound is still posted.
                int length = morseBuilder.length();
                if (length > 0) {
                    morseBuilder.deleteCharAt(length - 1);
                }
                updateResultText();
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE, ""));
            }
        });
    }

    /**
     * Replaces the Morse field with the whole builder, so anything typed directly into that field
     * is overwritten by the next button press.
     */
    public final void updateResultText() {
        resultEditText.setText(morseBuilder.toString());
    }

    public EditText inputEditText;
    public EditText resultEditText;
    public TextWatcher inputWatcher;
    public TextWatcher resultWatcher;
    /**
     * Holds only what the dot, dash, slash, delete and clear buttons produce; typing in either
     * field does not change it.
     */
    public StringBuilder morseBuilder = new StringBuilder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    public FlashPlayer flashPlayer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recently created FlashPlayer is stopped, because flashPlayer keeps only
        // the latest.
        if (flashPlayer != null) {
            flashPlayer.stop();
        }
    }

    @Override
    public void loadData() {
        // Each entry pairs a view id with display strings from AppResources, and TextBinder.bind
        // applies them all to this fragment's views.
        List<TextViewBean> list = new ArrayList<>();

        list.add(new TextViewBean(R.id.tip_0, AppResources.getInstance().getConvertMorseFragment_tip_0(), ""));

        list.add(new TextViewBean(R.id.tip_1, AppResources.getInstance().getConvertMorseFragment_tip_1(), ""));

        // For the two edit fields the second slot is empty and the string goes into the third slot
        // instead.
        list.add(new TextViewBean(R.id.et_txt, "", AppResources.getInstance().getConvertMorseFragment_et_txt()));

        list.add(new TextViewBean(R.id.tip_2, AppResources.getInstance().getConvertMorseFragment_tip_2(), ""));

        list.add(new TextViewBean(R.id.btn_flash, AppResources.getInstance().getConvertMorseFragment_btn_flash(), ""));

        list.add(new TextViewBean(R.id.btn_play, AppResources.getInstance().getConvertMorseFragment_btn_play(), ""));

        list.add(new TextViewBean(R.id.btn_copy, AppResources.getInstance().getConvertMorseFragment_btn_copy(), ""));

        list.add(new TextViewBean(R.id.tv_result, "", AppResources.getInstance().getConvertMorseFragment_tv_result()));

        list.add(new TextViewBean(R.id.cClick, AppResources.getInstance().getConvertMorseFragment_cClick(), ""));

        TextBinder.bind(this, list);
    }

    /**
     * This screen sends no requests, so responses passed here are ignored.
     */
    @Override
    public <TR extends BaseResponse> void handleResponse(TR response) {

    }
}
