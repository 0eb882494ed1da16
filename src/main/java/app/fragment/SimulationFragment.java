/*
 * Runs a Morse listening exercise: it fetches a word from the server, plays the word's Morse by
 * vibration, sound or flashlight, and lets the user answer by tapping dot, dash and slash buttons
 * or letter keys. The Morse field (morseInput) and the letter field (msgView, mirrored by
 * inputBuffer) are kept in step: Morse edits decode into letters through onInputChanged, and
 * letter edits encode into Morse through encodeLettersToMorse. Both paths end in checkAnswer,
 * which posts a correct word. The server's reply then leads to a retry, a new word, or a reward
 * flow through rewardLauncher and handleActivityResult. resetState clears the word, both fields
 * and any playback before each new word and after reward outcomes, and loadData must run after
 * initViews because it fills adapters created there.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import widget.dialog.AlertDialogBuilder;
import com.lorlanor.dove.api.request.PostSimulationRewardRequest;
import com.lorlanor.dove.api.request.PostSimulationRewardResponse;
import com.lorlanor.dove.api.request.GetSimulationWordRequest;
import com.lorlanor.dove.api.request.GetSimulationWordResponse;
import com.lorlanor.dove.api.request.PostSimulationWordRequest;
import com.lorlanor.dove.api.request.PostSimulationWordResponse;
import app.callback.RiskCallback;
import app.event.SoundEvent;
import app.util.DisplayUtils;
import app.util.morse.MorseCodec;
import app.util.FlashlightHelper;
import app.util.SimpleClickListener;
import app.util.AppGlobals;
import app.util.TextBinder;
import app.util.PrefsUtils;
import app.util.RandomUtils;
import device.DeviceKeyUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.SystemNative;
import com.lorlanor.dove.act.FeedbackActivity;
import com.lorlanor.dove.ad.widget.RewardCustomActivity;
import app.base.BaseViewHolder;
import app.base.BaseRecyclerAdapter;
import app.base.BaseFragment;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.dot.SimulationDTO;
import com.lorlanor.dove.entity.DeviceSign;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.utils.RiskManager;
import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.views.RcvRecyclerView;
import com.google.gson.Gson;
import com.lorlanor.dove.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SimulationFragment extends BaseFragment {

    /**
     * Background animation, paused in onPause and resumed in onResume once it exists.
     */
    private LottieAnimationView bgAnimation;
    /**
     * Restarted from zero each time playMode plays the word, and stopped when checkAnswer finds a
     * match.
     */
    private Chronometer timer;

    /**
     * Holds the answer as dots, dashes and slashes; setupMorseInput keeps the system keyboard
     * hidden, so text only arrives through the on-screen buttons.
     */
    private EditText morseInput;
    /**
     * Shows the answer as letters; every path that changes it also rewrites inputBuffer, so the
     * two hold the same text.
     */
    private TextView msgView;
    private ViewFlipper tipFlipper;

    private RadioGroup modeGroup;
    /**
     * The three mode buttons rb_0 (vibrate), rb_1 (sound) and rb_2 (flash), walked by
     * updateModeIcons to reset their look.
     */
    private ArrayList<RadioButton> modeButtons;

    private KeyboardAdapter rowOneAdapter;
    private KeyboardAdapter rowTwoAdapter;
    private KeyboardAdapter rowThreeAdapter;
    /**
     * Pixel width given to every letter key; each KeyboardAdapter constructor writes the same
     * value, so creating three adapters leaves it unchanged.
     */
    private int keyWidth;

    private String argOne, argTwo;

    /**
     * Letters typed so far, appended by letter keys, trimmed by the delete-letter button,
     * overwritten by onInputChanged and emptied by resetState.
     */
    private StringBuilder inputBuffer=new StringBuilder();
    /**
     * Current word from the server; null means no word is loaded, so playMode shows a toast and
     * checkAnswer does nothing.
     */
    private SimulationDTO simulationData;
    /**
     * Created on the first flash playback and kept for later ones; stopPlayback and resetState
     * release it but keep the reference.
     */
    private FlashlightHelper player;

    /**
     * Starts the reward screen; its result is delivered to handleActivityResult.
     */
    private ActivityResultLauncher<Intent> rewardLauncher;

    /**
     * The two strings are stored under "param1" and "param2" and read back in onCreate.
     */
    public static SimulationFragment newInstance(String param1, String param2) {
        SimulationFragment fragment = new SimulationFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argOne = getArguments().getString("param1");
            argTwo = getArguments().getString("param2");
        }
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started; launching later uses this instance.
        rewardLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleActivityResult
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // resetState wraps its view updates in a try block, so it still stops vibration, sound and
        // flashlight when the views were never set up.
        resetState();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulation;
    }

    @Override
    public void onPause() {
        super.onPause();
        // bgAnimation is null until initViews has run.
        if (bgAnimation != null) {
            bgAnimation.pauseAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bgAnimation != null) {
            bgAnimation.playAnimation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The views are null until initViews has run. The isFlipping check avoids restarting a
        // flipper that is already running.
        if (null != tipFlipper && !tipFlipper.isFlipping()) {
            tipFlipper.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != tipFlipper) {
            tipFlipper.stopFlipping();
        }
    }

    @Override
    public void initViews() {
        initTitleBar();
        // The page title and the tip texts below come from the shared config held by AppGlobals.
        setTopBarTitle(AppGlobals.getConfig().getPagerEnum_MORSE_SIMULATION());

        bgAnimation = findView(R.id.bg_animation);
        // The animation starts here, and the lifecycle callbacks pause and resume it afterwards.
        bgAnimation.setAnimation(R.raw.lottie_splash_loading);
        bgAnimation.playAnimation();

        timer = findView(R.id.chronometer);

        tipFlipper = findView(R.id.tv_top_tip);
        // Each tip slides in from the bottom and leaves through the top while the flipper cycles
        // between onStart and onStop.
        Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in);
        tipFlipper.setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_top_out);
        tipFlipper.setOutAnimation(outAnim);

        List<String> tips = new ArrayList<>();
        tips.add(AppGlobals.getConfig().getSimulationFragment_tv_top_tip_0());
        tips.add(AppGlobals.getConfig().getSimulationFragment_tv_top_tip_1());
        tips.add(AppGlobals.getConfig().getSimulationFragment_tv_top_tip_2());
        tips.add(AppGlobals.getConfig().getSimulationFragment_tv_top_tip_3());

        // Each tip becomes a centered, single-line, black 14sp TextView child of the flipper, in
        // list order.
        if (AppGlobals.isNotEmpty(tips)) {
            for (String value : tips) {
                TextView valueText = new TextView(context);
                valueText.setText(value);
                valueText.setGravity(Gravity.CENTER);
                valueText.setTextColor(getResources().getColor(R.color.black));
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                valueText.setSingleLine(true);
                tipFlipper.addView(valueText);
            }
        }

        morseInput = findView(R.id.tv_morse);
        // Must follow the findView above, since setupMorseInput configures morseInput and wires
        // the letter clear and delete buttons.
        setupMorseInput();

        msgView = findView(R.id.tv_msg);

        // Three keyboard rows, each with its own adapter and grid.
        RcvRecyclerView rvRowOne = findView(R.id.qp_list);
        RcvRecyclerView rvRowTwo = findView(R.id.al_list);
        RcvRecyclerView rvRowThree = findView(R.id.zm_list);

        GridLayoutManager layoutManagerOne=new GridLayoutManager(context,10);
        GridLayoutManager layoutManagerTwo=new GridLayoutManager(context,9);
        // The span counts match the row lengths set in loadData (10, 9 and 7 letters), so each
        // row fits on one line.
        GridLayoutManager layoutManagerThree=new GridLayoutManager(context,7);

        rvRowOne.setLayoutManager(layoutManagerOne);
        rvRowTwo.setLayoutManager(layoutManagerTwo);
        rvRowThree.setLayoutManager(layoutManagerThree);

        rowOneAdapter = new KeyboardAdapter(context, R.layout.layout_item_simulation);
        rowTwoAdapter = new KeyboardAdapter(context, R.layout.layout_item_simulation);
        rowThreeAdapter = new KeyboardAdapter(context, R.layout.layout_item_simulation);

        rvRowOne.setAdapter(rowOneAdapter);
        rvRowTwo.setAdapter(rowTwoAdapter);
        rvRowThree.setAdapter(rowThreeAdapter);

        modeGroup = findView(R.id.radioGroup);
        modeButtons = new ArrayList<>();
        modeButtons.add(findView(R.id.rb_0));
        modeButtons.add(findView(R.id.rb_1));
        modeButtons.add(findView(R.id.rb_2));
        // Checking a button stores its mode index and redraws the mode icons through
        // onModeChanged.
        modeGroup.setOnCheckedChangeListener((group, checkedId) -> onModeChanged(group, checkedId));
        // Clicking any mode button, even the one already checked, replays the current word; the
        // radio button is checked before its click listener runs, so playMode reads the newly
        // chosen mode.
        findView(R.id.rb_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMode();
            }
        });
        findView(R.id.rb_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMode();
            }
        });
        findView(R.id.rb_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMode();
            }
        });
        // -1 is the default when nothing has been saved yet; a saved 0, 1 or 2 checks rb_0, rb_1
        // or rb_2, and any other value leaves the layout's selection as it is.
        int mode = PrefsUtils.get(HawkEnum.SIMULATION_CONTROL_MODE.getDetail(), -1);
        if (mode == -1) {
            modeGroup.check(modeGroup.getCheckedRadioButtonId());
        } else {
            switch (mode) {
                case 0:
                    modeGroup.check(R.id.rb_0);
                    break;
                case 1:
                    modeGroup.check(R.id.rb_1);
                    break;
                case 2:
                    modeGroup.check(R.id.rb_2);
                    break;
            }
        }


        // Inserts a dot at the cursor; setText resets the selection, so the cursor is put back one
        // place after the insert. Example: "-.-" with the cursor at 2 becomes "-..-" with the
        // cursor at 3, then onInputChanged decodes it into letters.
        findView(R.id.btn_point).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = morseInput.getText();
                int index = morseInput.getSelectionStart();
                editable.insert(index, ".");
                morseInput.setText(editable);
                morseInput.setSelection(index + 1);

                onInputChanged();
            }
        });
        // Same steps as the dot button, inserting "-".
        findView(R.id.btn_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = morseInput.getText();
                int index = morseInput.getSelectionStart();
                editable.insert(index, "-");

                morseInput.setText(editable);
                morseInput.setSelection(index + 1);

                onInputChanged();
            }
        });
        ((TextView) findView(R.id.btn_space)).setTextColor(Color.BLACK);
        // Same steps as the dot button, inserting "/".
        findView(R.id.btn_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = morseInput.getText();
                int index = morseInput.getSelectionStart();
                editable.insert(index, "/");

                morseInput.setText(editable);
                morseInput.setSelection(index + 1);

                onInputChanged();
            }
        });

        // Empties the Morse field, then onInputChanged rewrites the letter field and inputBuffer
        // from the empty Morse.
        findView(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morseInput.setText(null);

                onInputChanged();
            }
        });
        // Removes the character before the cursor through a simulated delete key, then re-syncs
        // the letters.
        findView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBackspace();

                onInputChanged();
            }
        });
    }

    @Override
    public void loadData() {
        // Letters in keyboard order; the row sizes of 10, 9 and 7 match the span counts set in
        // initViews.
        List<String> list0 = new ArrayList<>(Arrays.asList("Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"));
        List<String> list1 = new ArrayList<>(Arrays.asList("A", "S", "D", "F", "G", "H", "J", "K", "L"));
        List<String> list2 = new ArrayList<>(Arrays.asList("Z", "X", "C", "V", "B", "N", "M"));
        rowOneAdapter.setData(list0);
        rowTwoAdapter.setData(list1);
        rowThreeAdapter.setData(list2);

        // No word is fetched until the user confirms this modal dialog; its positive button calls
        // requestNewSimulation, which starts the request and response cycle.
        new AlertDialogBuilder(context)
                .builder()
                .setTitle(AppGlobals.getConfig().getSimulationFragment_dialog_init_data_title())
                .setMsg(AppGlobals.getConfig().getSimulationFragment_dialog_init_data_msg())
                .setOnCancelListener(() -> getActivity().finish())
                .setPositiveButton(AppGlobals.getConfig().getSimulationFragment_dialog_sure(), new SimpleClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        requestNewSimulation();
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    @Override
    public void initTexts() {
        // Binds configured strings to views by id through TextBinder: the letter field and the
        // space, rb_0, rb_1 and rb_2 buttons.
        List<TextViewBean> txts = new ArrayList<>();
        txts.add(new TextViewBean(R.id.tv_msg, "", AppGlobals.getConfig().getSimulationFragment_tv_msg_hint()));
        txts.add(new TextViewBean(R.id.btn_space, AppGlobals.getConfig().getConvertMorseFragment_cClick(), ""));
        txts.add(new TextViewBean(R.id.rb_0, AppGlobals.getConfig().getSimulationFragment_rb_0(), ""));
        txts.add(new TextViewBean(R.id.rb_1, AppGlobals.getConfig().getSimulationFragment_rb_1(), ""));
        txts.add(new TextViewBean(R.id.rb_2, AppGlobals.getConfig().getSimulationFragment_rb_2(), ""));
        TextBinder.bind(this, txts);
    }

    /**
     * Modal dialog used for errors and for the final reward reply: the positive button fetches a
     * new word and the negative one finishes the host activity, so the user cannot stay on a dead
     * word.
     */
    private void showErrorDialog(String title, String errorMsg) {
        new AlertDialogBuilder(context)
                .builder()
                .setTitle(title)
                .setMsg(errorMsg)
                .setPositiveButton(AppGlobals.getConfig().getSimulationFragment_dialog_next(), new SimpleClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        requestNewSimulation();
                    }
                })
                .setNegativeButton(AppGlobals.getConfig().getSimulationFragment_dialog_cancel(), new SimpleClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        getActivity().finish();
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * First pass: every unchecked button goes back to scale 1, and all three get a placeholder
     * arrow at the bottom. Second pass: the checked button gets its mode icon on top and an up
     * arrow at the bottom.
     */
    private void updateModeIcons(int checkedId) {
        for (RadioButton btn : modeButtons) {
            if (btn.getId() != checkedId) {
                btn.setScaleX(1.0f);
                btn.setScaleY(1.0f);
            }
            Drawable arrowDrawable = getResources().getDrawable(R.mipmap.ic_arrow_null);
            // setCompoundDrawables draws with the bounds already on the drawable, so the bounds
            // are set to its minimum size first.
            arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
            btn.setCompoundDrawables(null, null, null, arrowDrawable);
        }
        RadioButton activeBtn = findView(checkedId);
        if (null != activeBtn) {
            Drawable modeIcon = null;
            // The icon follows the group's checked id rather than the checkedId argument; the two
            // are the same when this runs from onModeChanged.
            switch (modeGroup.getCheckedRadioButtonId()) {
                case R.id.rb_0:
                    modeIcon = getResources().getDrawable(R.mipmap.ic_vibrate_64);
                    break;
                case R.id.rb_1:
                    modeIcon = getResources().getDrawable(R.mipmap.ic_play_64);
                    break;
                case R.id.rb_2:
                    modeIcon = getResources().getDrawable(R.mipmap.ic_flash_64);
                    break;
            }
            Drawable arrowDrawable = getResources().getDrawable(R.mipmap.ic_arrow_up_64);
            modeIcon.setBounds(0, 0, modeIcon.getMinimumWidth(), modeIcon.getMinimumHeight());
            arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
            activeBtn.setCompoundDrawables(null, modeIcon, null, arrowDrawable);
        }
    }

    /**
     * Stores the index (0 vibrate, 1 sound, 2 flash) under SIMULATION_CONTROL_MODE so initViews
     * can restore it, then redraws the icons.
     */
    private void onModeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_0:
                PrefsUtils.put(HawkEnum.SIMULATION_CONTROL_MODE.getDetail(), 0);
                break;
            case R.id.rb_1:
                PrefsUtils.put(HawkEnum.SIMULATION_CONTROL_MODE.getDetail(), 1);
                break;
            case R.id.rb_2:
                PrefsUtils.put(HawkEnum.SIMULATION_CONTROL_MODE.getDetail(), 2);
                break;
        }
        updateModeIcons(checkedId);
    }

    /**
     * Clears the old word, both fields and any playback before asking for a word; the reply
     * arrives in onResponse as a GetSimulationWordResponse.
     */
    private void requestNewSimulation() {
        resetState();
        sendRequest(new GetSimulationWordRequest(), GetSimulationWordResponse.class);
    }

    /**
     * Stops any running output and restarts the timer from zero even when no word is loaded, then
     * plays simulationData's Morse in the checked mode. Each mode shows the same empty-data toast
     * when there is no word or its Morse is empty.
     */
    private void playMode() {
        stopPlayback();
        if (timer != null) {
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();
        }
        switch (modeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_0:
                if (simulationData == null || TextUtils.isEmpty(simulationData.getMorse())) {
                    showToast(AppGlobals.getConfig().getSimulationFragment_dialog_click_empty_data());
                } else {
                    // MorseCodec is stopped right before the vibration pattern starts.
                    MorseCodec.getInstance().stop();
                    MorseCodec.getInstance().vibrate(simulationData.getMorse());
                }
                break;
            case R.id.rb_1:
                if (simulationData == null || TextUtils.isEmpty(simulationData.getMorse())) {
                    showToast(AppGlobals.getConfig().getSimulationFragment_dialog_click_empty_data());
                } else {
                    // Sound goes through the event bus: a reset event, then a play event that
                    // carries the Morse string.
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, simulationData.getMorse()));
                }
                break;
            case R.id.rb_2:
                if (simulationData == null || TextUtils.isEmpty(simulationData.getMorse())) {
                    showToast(AppGlobals.getConfig().getSimulationFragment_dialog_click_empty_data());
                } else {
                    if (player == null) {
                        player = new FlashlightHelper(context);
                    }
                    // The flashlight pattern is driven through the shared player.
                    MorseCodec.getInstance().flash(simulationData.getMorse(), player);
                }
                break;
        }
    }

    /**
     * Reached only from checkAnswer after a match, when simulationData is non-null. Builds a
     * DeviceSign from the device key, Build.BOARD and the current time in milliseconds, serializes
     * it with Gson, and encrypts its UTF-8 bytes through RandomUtils.encrypt with the key from
     * SystemNative. The result is sent with the simulation id and the typed word. The reply comes
     * back through onResponse, onRequestFailed or onRequestError.
     */
    private void submitWord() throws Exception {
        String msg = msgView.getText().toString().trim();
        // An empty trimmed answer shows the input hint as a toast and sends nothing.
        if (TextUtils.isEmpty(msg)) {
            showToast(AppGlobals.getConfig().getSimulationFragment_tv_msg_hint());
            return;
        }

        DeviceSign sign = new DeviceSign();
        sign.setImei(DeviceKeyUtils.getDeviceKey(context));
        sign.setName(Build.BOARD);
        sign.setTime(System.currentTimeMillis());
        String signJson = new Gson().toJson(sign);

        showLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("simulationId", simulationData.getSimulation_id());
        params.put("word", msg);
        params.put("sign", RandomUtils.encrypt(signJson.getBytes(StandardCharsets.UTF_8), SystemNative.getPublicKey(context)));
        sendRequest(new PostSimulationWordRequest(params), PostSimulationWordResponse.class);
    }

    /**
     * Sends the same kind of encrypted sign as submitWord, with ecpm taken from the ad result. If
     * no word is loaded, it shows the error dialog and sends nothing.
     */
    private void submitReward(double ecpm) throws Exception {
        if (simulationData == null) {
            showErrorDialog(AppGlobals.getConfig().getSimulationFragment_dialog_error_title(), AppGlobals.getConfig().getSimulationFragment_dialog_error_msg());
            return;
        }

        DeviceSign sign = new DeviceSign();
        sign.setImei(DeviceKeyUtils.getDeviceKey(context));
        sign.setName(Build.BOARD);
        sign.setTime(System.currentTimeMillis());
        String signJson = new Gson().toJson(sign);

        showLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("simulationId", simulationData.getSimulation_id());
        params.put("sign", RandomUtils.encrypt(signJson.getBytes(StandardCharsets.UTF_8), SystemNative.getPublicKey(context)));
        params.put("ecpm", ecpm);
        sendRequest(new PostSimulationRewardRequest(params), PostSimulationRewardResponse.class);
    }

    /**
     * Only RESULT_OK with an Intent and ecpm above zero leads to submitReward. A cancelled result,
     * missing data, or a missing or zero "AD_RESULT_ECPM" (default 0) resets the state and shows
     * the reward-failure dialog.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            double ecpm = result.getData().getDoubleExtra("AD_RESULT_ECPM", 0);
            if (ecpm > 0) {
                try {
                    submitReward(ecpm);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            } else {
                resetState();
                showErrorDialog(AppGlobals.getConfig().getSimulationFragment_dialog_error_title(), AppGlobals.getConfig().getGameActivity_receive_reward_fail());
            }
        } else {
            resetState();
            showErrorDialog(AppGlobals.getConfig().getSimulationFragment_dialog_error_title(), AppGlobals.getConfig().getGameActivity_receive_reward_fail());
        }
    }

    /**
     * A failed word submission is followed only by a reset here, on top of the base handling. A
     * failed reward submission also resets and shows the reward-failure dialog. Errors on the word
     * fetch get only the base handling.
     */
    @Override
    public void onRequestError(BaseRequest request, Exception e) {
        super.onRequestError(request, e);
        if (request instanceof PostSimulationWordRequest) {
            resetState();
        } else if (request instanceof PostSimulationRewardRequest) {
            resetState();
            showErrorDialog(AppGlobals.getConfig().getSimulationFragment_dialog_error_title(), AppGlobals.getConfig().getSimulationFragment_dialog_reward_fail_msg());
        }
    }

    /**
     * Same handling as onRequestError, for requests the server answered with a failure.
     */
    @Override
    public <T extends BaseResponse> void onRequestFailed(BaseRequest request, T response) {
        super.onRequestFailed(request, response);
        if (request instanceof PostSimulationWordRequest) {
            resetState();
        } else if (request instanceof PostSimulationRewardRequest) {
            resetState();
            showErrorDialog(AppGlobals.getConfig().getSimulationFragment_dialog_error_title(), AppGlobals.getConfig().getSimulationFragment_dialog_reward_fail_msg());
        }
    }

    /**
     * Handles the three request types: a new word, the result of a submitted answer, and the
     * result of a reward claim.
     */
    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        if (response instanceof GetSimulationWordResponse) {
            // The reset runs before the new word is stored, so the stored word survives it;
            // startIfReady then plays it, or shows the error dialog if the server sent no data.
            resetState();
            simulationData = ((GetSimulationWordResponse) response).getData();
            startIfReady();
        } else if (response instanceof PostSimulationWordResponse) {
            SimulationDTO dto = ((PostSimulationWordResponse) response).getData();
            // The submitted answer's dto state picks the flow: -1 shows the message and offers a
            // new word; 0 lets the user continue or leave; 1 offers a reward or a new word. Any
            // other state does nothing here.
            if (dto.getState() == -1) {
                showToast(response.getMsg());
                showErrorDialog(AppGlobals.getConfig().getSimulationFragment_dialog_error_title(), response.getMsg());
            } else if (dto.getState() == 0) {
                showToast(response.getMsg());
                // The dialog is given the dto through setTag, and Continue reads it back from the
                // clicked view's tag into simulationData; the typed fields are left as they are.
                new AlertDialogBuilder(context)
                        .builder()
                        .setTag(dto)
                        .setTitle(AppGlobals.getConfig().getSimulationFragment_dialog_error_title())
                        .setMsg(response.getMsg())
                        .setPositiveButton(AppGlobals.getConfig().getSimulationFragment_dialog_continue(), new SimpleClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                simulationData = (SimulationDTO) view.getTag();
                            }
                        })
                        .setNegativeButton(AppGlobals.getConfig().getSimulationFragment_dialog_cancel(), new SimpleClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                getActivity().finish();
                            }
                        })
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            } else if (dto.getState() == 1) {
                // The reward button first runs RiskManager's check. If the check passes,
                // RewardCustomActivity opens through rewardLauncher, and its result reaches
                // handleActivityResult. If it fails, a dialog offers feedback or leaving.
                new AlertDialogBuilder(context)
                        .builder()
                        .setTitle(AppGlobals.getConfig().getSimulationFragment_dialog_error_title())
                        .setMsg(response.getMsg())
                        .setPositiveButton(AppGlobals.getConfig().getSimulationFragment_dialog_reward(), new SimpleClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                RiskManager.INSTANCE.checkStartStatus(-1L, new RiskCallback() {
                                    @Override
                                    public void onFail(String msg) {
                                        new AlertDialogBuilder(context)
                                                .builder()
                                                .setTitle(AppGlobals.getConfig().getExceptionFragment_dialog_title())
                                                .setMsg(msg)
                                                .setPositiveButton(AppGlobals.getConfig().getExceptionFragment_dialog_pos_btn(), new SimpleClickListener() {
                                                    @Override
                                                    public void onViewClick(View view) {
                                                        Intent intent = new Intent(getContext(), FeedbackActivity.class);
                                                        intent.putExtra("feedback", true);
                                                        startActivity(intent);
                                                    }
                                                })
                                                .setNegativeButton(AppGlobals.getConfig().getExceptionFragment_dialog_neg_btn_2(), new SimpleClickListener() {
                                                    @Override
                                                    public void onViewClick(View view) {
                                                        // Skips finish when the activity is already
                                                        // finishing.
                                                        if (!isActivityFinishing()) {
                                                            getActivity().finish();
                                                        }
                                                    }
                                                })
                                                .show();
                                    }

                                    @Override
                                    public void onPass(Object data) {
                                        Intent intent = new Intent(context, RewardCustomActivity.class);
                                        // -1L is passed under "OPEN_DATA", matching the -1L given
                                        // to checkStartStatus above.
                                        intent.putExtra("OPEN_DATA", -1L);
                                        rewardLauncher.launch(intent);
                                    }

                                    @Override
                                    public void start() {
                                        // start and onComplete show and hide a loading indicator
                                        // around the risk check.
                                        showLoading(AppGlobals.getConfig().getExceptionFragment_show_loading());
                                    }

                                    @Override
                                    public void onComplete() {
                                        hideLoading();
                                    }
                                });
                            }
                        })
                        .setNegativeButton(AppGlobals.getConfig().getSimulationFragment_dialog_next(), new SimpleClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                requestNewSimulation();
                            }
                        })
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            }
        } else if (response instanceof PostSimulationRewardResponse) {
            // Whatever the reward reply says, the word is cleared and the server message is shown
            // with next and cancel choices.
            resetState();
            showErrorDialog(AppGlobals.getConfig().getSimulationFragment_dialog_error_title(), response.getMsg());
        }
    }

    /**
     * Called after a new word is stored; a null word means the server returned no data, so the
     * user is asked to retry or leave instead of hearing nothing.
     */
    private void startIfReady() {
        if (simulationData == null) {
            showErrorDialog(AppGlobals.getConfig().getSimulationFragment_dialog_error_title(), AppGlobals.getConfig().getSimulationFragment_dialog_error_msg());
        } else {
            playMode();
        }
    }

    /**
     * After this runs, simulationData is null, so checkAnswer ignores input and playMode shows the
     * empty-data toast until a new word arrives. The view updates are in a try block so a failure
     * there cannot skip stopping the outputs below.
     */
    private void resetState() {
        try {
            simulationData = null;
            inputBuffer.setLength(0);
            msgView.setText(inputBuffer.toString());
            morseInput.setText(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same three stop steps as stopPlayback: codec, sound player through the event bus, and
        // the flashlight helper if one was created.
        MorseCodec.getInstance().stop();
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.STOP_PLAYER, ""));
        if (null != player) {
            player.release();
        }
    }

    /**
     * Stops vibration or flashing, sound and the flashlight without touching the word or the typed
     * fields; called before each playback.
     */
    private void stopPlayback() {
        MorseCodec.getInstance().stop();
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.STOP_PLAYER, ""));
        if (null != player) {
            player.release();
        }
    }

    /**
     * When the field is not focused, the cursor is moved to the end and focus requested, so the
     * key removes the last character. Example: unfocused "-.-" with the cursor at 0 moves to 3,
     * and the delete key leaves "-.". The key events are delivered straight to the EditText rather
     * than through the input method.
     */
    private void sendBackspace() {
        if (!morseInput.isFocused()) {
            int cursorPos = morseInput.getSelectionStart();
            int textLength = morseInput.getText().length();
            if (cursorPos != textLength) {
                morseInput.setSelection(textLength);
                morseInput.requestFocus();
            }
        }
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        morseInput.onKeyDown(KeyEvent.KEYCODE_DEL, down);
        morseInput.onKeyUp(KeyEvent.KEYCODE_DEL, up);
    }

    /**
     * Decodes the whole Morse text, overwrites both the letter field and inputBuffer with the
     * result, then grades it.
     */
    private void onInputChanged() {
        String morse = morseInput.getText().toString();
        String chars = MorseCodec.getInstance().decode(morse);
        msgView.setText(chars);
        inputBuffer.setLength(0);
        inputBuffer.append(chars);
        checkAnswer(chars);
    }

    /**
     * Reverse direction of onInputChanged: encodes the letter field into Morse, replaces the Morse
     * field, puts the cursor at its end, then grades the letters.
     */
    private void encodeLettersToMorse() {
        String chars = msgView.getText().toString();
        String morse = MorseCodec.getInstance().encode(chars);
        morseInput.setText(morse);
        morseInput.setSelection(morse.length());
        checkAnswer(chars);
    }

    /**
     * Grades the decoded input against the decoded answer. Empty input gives no feedback. Equal
     * length is compared ignoring case, and a match stops the timer and submits the word. A length
     * mismatch only reports how many letters are missing or extra.
     */
    private void checkAnswer(String chars) {
        if (simulationData == null) {
            return;
        }
        String morse = simulationData.getMorse();
        // The answer is the decoded form of the word's Morse, so it is compared in the same form
        // as the user's decoded input.
        String answer = MorseCodec.getInstance().decode(morse);
        if (!TextUtils.isEmpty(chars)) {
            if (chars.length() == answer.length()) {
                if (chars.equalsIgnoreCase(answer)) {
                    if (null != timer) {
                        timer.stop();
                    }
                    msgView.setTextColor(Color.GREEN);
                    morseInput.setTextColor(Color.GREEN);
                    // A failure inside submitWord is only printed; the fields stay green and no
                    // request is sent.
                    try {
                        submitWord();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msgView.setTextColor(Color.RED);
                    morseInput.setTextColor(Color.RED);
                    ToastUtils.INSTANCE.showBottom(AppGlobals.getConfig().getSimulationFragment_toast_check_0());
                }
            } else {
                // Lengths differ here, so subLen is never 0. Example: answer "SOS" and input "SO"
                // give 1, so the text turns black and toast_check_2 reports 1; input "SOSO" gives
                // -1, so the text turns red and toast_check_1 reports 1.
                int subLen = answer.length() - chars.length();
                if (subLen <= 0) {
                    msgView.setTextColor(Color.RED);
                    morseInput.setTextColor(Color.RED);
                    ToastUtils.INSTANCE.showBottom(String.format(AppGlobals.getConfig().getSimulationFragment_toast_check_1(), Math.abs(subLen)));
                } else {
                    msgView.setTextColor(Color.BLACK);
                    morseInput.setTextColor(Color.BLACK);
                    ToastUtils.INSTANCE.showBottom(String.format(AppGlobals.getConfig().getSimulationFragment_toast_check_2(), Math.abs(subLen)));
                }
            }
        }
    }

    public void setupMorseInput() {
        // Stops the system keyboard from opening when the field gains focus, while the cursor and
        // selection still work.
        morseInput.setShowSoftInputOnFocus(false);

        // Hides the keyboard again on every layout pass of the window; the listener stays
        // registered for the life of the view tree.
        morseInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(morseInput.getWindowToken(), 0);
            }
        });

        findView(R.id.btn_clear_char).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the letters and then blanks the Morse field through encodeLettersToMorse.
                // checkAnswer ignores empty text, so no toast follows.
                if (inputBuffer != null) {
                    inputBuffer.setLength(0);
                    msgView.setText(inputBuffer.toString());
                }
                encodeLettersToMorse();
            }
        });

        findView(R.id.btn_delete_char).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes the last letter; with an empty buffer only the re-encode runs.
                if (inputBuffer.length() > 0) {
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    msgView.setText(inputBuffer.toString());
                }
                // Re-encoding keeps the Morse field matched to the shortened letters and re-grades
                // them.
                encodeLettersToMorse();
            }
        });

    }

    /**
     * Inner adapter for one row of letter keys; it writes straight into the fragment's
     * inputBuffer, msgView and keyWidth.
     */
    private class KeyboardAdapter extends BaseRecyclerAdapter<String> {

        KeyboardAdapter(Context context, int resource) {
            super(context, resource);
            // Each key gets one eleventh of the smaller screen dimension. Example: if
            // getMinScreenSize returns 1080, keyWidth is 98 and the 10-key top row takes 980.
            keyWidth = DisplayUtils.getMinScreenSize() / 11;
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            // 关闭滑动回收
            holder.setIsRecyclable(false);
            String key = getData().get(position);

            TextView txtKeyBoard = (TextView) holder.getView(R.id.tv_key_board);
            txtKeyBoard.setText(key);

            // The cast needs tv_key_board's parent in the item layout to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txtKeyBoard.getLayoutParams();
            params.width = keyWidth;
            txtKeyBoard.setLayoutParams(params);

            View itemRootView = holder.getView(R.id.item_root_view);
            // The letter is stored on the item view, so the shared click logic reads the key of
            // the view that was tapped.
            itemRootView.setTag(key);
            itemRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends the tapped letter, shows the buffer, then encodes it into the Morse
                    // field, which also grades the answer.
                    String key = (String) v.getTag();
                    inputBuffer.append(key);
                    String input = inputBuffer.toString();
                    msgView.setText(input);
                    encodeLettersToMorse();
                }
            });
        }
    }

}
