package com.android.mg.fragments;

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

import common.ui.dialog.DialogBuilder;
import common.app.core.net.api.RewardRequest;
import common.app.core.net.api.RewardResponse;
import common.app.core.net.api.SimulationRequest;
import common.app.core.net.api.SimulationResponse;
import common.app.core.net.api.SubmitWordRequest;
import common.app.core.net.api.SubmitWordResponse;
import common.app.core.callback.RiskCheckCallback;
import common.app.core.event.SoundEvent;
import common.app.core.util.DensityUtils;
import common.app.core.util.MorseCodec;
import common.app.core.util.MorsePlayer;
import common.app.core.util.OnSingleClickListener;
import common.app.core.util.ListUtils;
import common.app.core.util.AppResources;
import common.app.core.util.TextBinder;
import common.app.core.util.PreferenceUtils;
import common.app.core.util.RandomUtils;
import common.app.device.DeviceUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mg.MorseGame;
import com.android.mg.SystemNative;
import com.android.mg.act.FeedbackActivity;
import com.android.mg.ad.widget.RewardActivity;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.dot.SimulationDTO;
import com.android.mg.entity.DeviceSign;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseRequest;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.utils.RiskManager;
import com.android.mg.utils.ToastUtils;
import com.android.mg.views.RcvRecyclerView;
import com.google.gson.Gson;
import com.lorlanor.dove.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SimulationFragment extends TransitionFragment {

    private LottieAnimationView bgAnimation;
    private Chronometer timer;

    private EditText morseInput;
    private TextView msgView;
    private ViewFlipper tipFlipper;

    private RadioGroup modeGroup;
    private ArrayList<RadioButton> modeButtons;

    private KeyboardAdapter rowOneAdapter;
    private KeyboardAdapter rowTwoAdapter;
    private KeyboardAdapter rowThreeAdapter;
    private int keyWidth;

    private String argOne, argTwo;

    private StringBuilder inputBuffer=new StringBuilder();
    private SimulationDTO simulationData;
    private MorsePlayer player;

    private ActivityResultLauncher<Intent> rewardLauncher;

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
        // The launcher is registered in onCreate because androidx requires registration while the
        // fragment is being created; registering later throws.
        rewardLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleActivityResult
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any vibration, sound or flash still running for this screen.
        resetState();
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_simulation;
    }

    @Override
    public void onPause() {
        super.onPause();
        // bgAnimation is null until bindListeners has run.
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
        // The views are null until bindListeners has run. The isFlipping check avoids restarting a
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
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getInstance().getPagerEnum_MORSE_SIMULATION());

        bgAnimation = (LottieAnimationView) findViewById(R.id.bg_animation);
        bgAnimation.setAnimation(R.raw.lottie_splash_loading);
        bgAnimation.playAnimation();

        timer = (Chronometer) findViewById(R.id.chronometer);

        tipFlipper = (ViewFlipper) findViewById(R.id.tv_top_tip);
        Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in);
        tipFlipper.setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_top_out);
        tipFlipper.setOutAnimation(outAnim);

        List<String> tips = new ArrayList<>();
        tips.add(AppResources.getInstance().getSimulationFragment_tv_top_tip_0());
        tips.add(AppResources.getInstance().getSimulationFragment_tv_top_tip_1());
        tips.add(AppResources.getInstance().getSimulationFragment_tv_top_tip_2());
        tips.add(AppResources.getInstance().getSimulationFragment_tv_top_tip_3());

        // Each tip becomes a single-line, centred 14sp view that the flipper cycles through.
        if (ListUtils.isNotEmpty(tips)) {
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

        morseInput = (EditText) findViewById(R.id.tv_morse);
        setupMorseInput();

        msgView = (TextView) findViewById(R.id.tv_msg);

        RcvRecyclerView rvRowOne = (RcvRecyclerView) findViewById(R.id.qp_list);
        RcvRecyclerView rvRowTwo = (RcvRecyclerView) findViewById(R.id.al_list);
        RcvRecyclerView rvRowThree = (RcvRecyclerView) findViewById(R.id.zm_list);

        GridLayoutManager layoutManagerOne=new GridLayoutManager(context,10);
        GridLayoutManager layoutManagerTwo=new GridLayoutManager(context,9);
        // The span counts match the row lengths set in setupViews (10, 9 and 7 letters), so each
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

        modeGroup = (RadioGroup) findViewById(R.id.radioGroup);
        modeButtons = new ArrayList<>();
        modeButtons.add((RadioButton) findViewById(R.id.rb_0));
        modeButtons.add((RadioButton) findViewById(R.id.rb_1));
        modeButtons.add((RadioButton) findViewById(R.id.rb_2));
        // Check changes store the mode and update the icons. The plain click listeners below
        // replay the puzzle, including on a click of the button that is already checked.
        modeGroup.setOnCheckedChangeListener((group, checkedId) -> onModeChanged(group, checkedId));
        findViewById(R.id.rb_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMode();
            }
        });
        findViewById(R.id.rb_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMode();
            }
        });
        findViewById(R.id.rb_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMode();
            }
        });
        // The stored value is 0, 1 or 2 for rb_0 to rb_2, as written by onModeChanged. A value of
        // -1 means no choice has been saved yet, and the button checked by the layout is kept.
        int mode = (int) PreferenceUtils.get(HawkEnum.SIMULATION_CONTROL_MODE.getDetail(), -1);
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


        findViewById(R.id.btn_point).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = morseInput.getText();
                int index = morseInput.getSelectionStart();
                editable.insert(index, ".");
                morseInput.setText(editable);
                // The cursor is set after re-setting the text so the next symbol lands right after
                // this one.
                morseInput.setSelection(index + 1);

                onInputChanged();
            }
        });
        findViewById(R.id.btn_line).setOnClickListener(new View.OnClickListener() {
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
        ((TextView) findViewById(R.id.btn_space)).setTextColor(Color.BLACK);
        findViewById(R.id.btn_space).setOnClickListener(new View.OnClickListener() {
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

        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morseInput.setText(null);

                onInputChanged();
            }
        });
        findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBackspace();

                onInputChanged();
            }
        });
    }

    @Override
    public void setupViews() {
        List<String> list0 = new ArrayList<>(Arrays.asList("Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"));
        List<String> list1 = new ArrayList<>(Arrays.asList("A", "S", "D", "F", "G", "H", "J", "K", "L"));
        List<String> list2 = new ArrayList<>(Arrays.asList("Z", "X", "C", "V", "B", "N", "M"));
        rowOneAdapter.setItems(list0);
        rowTwoAdapter.setItems(list1);
        rowThreeAdapter.setItems(list2);

        // The start dialog cannot be dismissed by touch. Confirming loads the first puzzle, and
        // cancelling closes the activity.
        new DialogBuilder(context)
                .builder()
                .setTitle(AppResources.getInstance().getSimulationFragment_dialog_init_data_title())
                .setMessage(AppResources.getInstance().getSimulationFragment_dialog_init_data_msg())
                .setOnCancelListener(() -> getActivity().finish())
                .setPositiveButton(AppResources.getInstance().getSimulationFragment_dialog_sure(), new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        requestNewSimulation();
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    @Override
    public void loadData() {
        List<TextViewBean> txts = new ArrayList<>();
        txts.add(new TextViewBean(R.id.tv_msg, "", AppResources.getInstance().getSimulationFragment_tv_msg_hint()));
        txts.add(new TextViewBean(R.id.btn_space, AppResources.getInstance().getConvertMorseFragment_cClick(), ""));
        txts.add(new TextViewBean(R.id.rb_0, AppResources.getInstance().getSimulationFragment_rb_0(), ""));
        txts.add(new TextViewBean(R.id.rb_1, AppResources.getInstance().getSimulationFragment_rb_1(), ""));
        txts.add(new TextViewBean(R.id.rb_2, AppResources.getInstance().getSimulationFragment_rb_2(), ""));
        TextBinder.bind(this, txts);
    }

    /**
     * Offers a new puzzle or leaving the activity; the dialog cannot be dismissed any other way.
     */
    private void showErrorDialog(String title, String errorMsg) {
        new DialogBuilder(context)
                .builder()
                .setTitle(title)
                .setMessage(errorMsg)
                .setPositiveButton(AppResources.getInstance().getSimulationFragment_dialog_next(), new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        requestNewSimulation();
                    }
                })
                .setNegativeButton(AppResources.getInstance().getSimulationFragment_dialog_cancel(), new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        getActivity().finish();
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    private void updateModeIcons(int checkedId) {
        for (RadioButton btn : modeButtons) {
            if (btn.getId() != checkedId) {
                btn.setScaleX(1.0f);
                btn.setScaleY(1.0f);
            }
            // Every button first gets the plain bottom arrow. The checked one then gets its mode
            // icon on top and the up arrow at the bottom.
            Drawable nullRightDraw = getResources().getDrawable(R.mipmap.ic_arrow_null);
            // setCompoundDrawables draws with the bounds already set on the drawable, so bounds
            // are set to the minimum size first.
            nullRightDraw.setBounds(0, 0, nullRightDraw.getMinimumWidth(), nullRightDraw.getMinimumHeight());
            btn.setCompoundDrawables(null, null, null, nullRightDraw);
        }
        RadioButton activeBtn = (RadioButton) findViewById(checkedId);
        if (null != activeBtn) {
            Drawable rightDraw = null;
            // The top icon follows the group's checked id: vibrate for rb_0, play for rb_1 and
            // flash for rb_2, matching the outputs in playMode.
            switch (modeGroup.getCheckedRadioButtonId()) {
                case R.id.rb_0:
                    rightDraw = getResources().getDrawable(R.mipmap.ic_vibrate_64);
                    break;
                case R.id.rb_1:
                    rightDraw = getResources().getDrawable(R.mipmap.ic_play_64);
                    break;
                case R.id.rb_2:
                    rightDraw = getResources().getDrawable(R.mipmap.ic_flash_64);
                    break;
            }
            Drawable nullRightDraw = getResources().getDrawable(R.mipmap.ic_arrow_up_64);
            rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());
            nullRightDraw.setBounds(0, 0, nullRightDraw.getMinimumWidth(), nullRightDraw.getMinimumHeight());
            activeBtn.setCompoundDrawables(null, rightDraw, null, nullRightDraw);
        }
    }

    private void onModeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_0:
                PreferenceUtils.put(HawkEnum.SIMULATION_CONTROL_MODE.getDetail(), 0);
                break;
            case R.id.rb_1:
                PreferenceUtils.put(HawkEnum.SIMULATION_CONTROL_MODE.getDetail(), 1);
                break;
            case R.id.rb_2:
                PreferenceUtils.put(HawkEnum.SIMULATION_CONTROL_MODE.getDetail(), 2);
                break;
        }
        updateModeIcons(checkedId);
    }

    /**
     * The old round is cleared first, so while the request runs simulationData is null and
     * checkAnswer returns early instead of grading against the previous puzzle.
     */
    private void requestNewSimulation() {
        resetState();
        sendRequest(new SimulationRequest(), SimulationResponse.class);
    }

    /**
     * Stops any running output and restarts the timer from zero, then plays the current puzzle in
     * the selected mode. With no puzzle or an empty Morse string, only a toast is shown.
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
                    showToast(AppResources.getInstance().getSimulationFragment_dialog_click_empty_data());
                } else {
                    MorseCodec.getInstance().stop();
                    MorseCodec.getInstance().vibrate(simulationData.getMorse());
                }
                break;
            case R.id.rb_1:
                if (simulationData == null || TextUtils.isEmpty(simulationData.getMorse())) {
                    showToast(AppResources.getInstance().getSimulationFragment_dialog_click_empty_data());
                } else {
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, simulationData.getMorse()));
                }
                break;
            case R.id.rb_2:
                if (simulationData == null || TextUtils.isEmpty(simulationData.getMorse())) {
                    showToast(AppResources.getInstance().getSimulationFragment_dialog_click_empty_data());
                } else {
                    // The player is created on first flash use and reused afterwards. resetState
                    // and stopPlayback stop it.
                    if (player == null) {
                        player = new MorsePlayer(context);
                    }
                    MorseCodec.getInstance().flash(simulationData.getMorse(), player);
                }
                break;
        }
    }

    /**
     * Sends the decoded word for the current puzzle. Blank text only shows the hint toast.
     */
    private void submitWord() throws Exception {
        String msg = msgView.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            showToast(AppResources.getInstance().getSimulationFragment_tv_msg_hint());
            return;
        }

        // The sign holds the device id, the board name and the current time. It is serialised to
        // JSON and encrypted with the key from SystemNative before sending. The time changes it
        // from call to call.
        DeviceSign sign = new DeviceSign();
        sign.setImei(DeviceUtils.getDeviceId(context));
        sign.setName(Build.BOARD);
        sign.setTime(System.currentTimeMillis());
        String signJson = new Gson().toJson(sign);

        showLoading3();

        HashMap<String, Object> params = new HashMap<>();
        params.put("simulationId", simulationData.getSimulation_id());
        params.put("word", msg);
        params.put("sign", RandomUtils.encrypt(signJson.getBytes(StandardCharsets.UTF_8), SystemNative.getPublicKey(context)));
        sendRequest(new SubmitWordRequest(params), SubmitWordResponse.class);
    }

    /**
     * Reports the ad's ecpm for the current puzzle. Without a puzzle, nothing is sent and the
     * error dialog offers a new one.
     */
    private void submitReward(double ecpm) throws Exception {
        if (simulationData == null) {
            showErrorDialog(AppResources.getInstance().getSimulationFragment_dialog_error_title(), AppResources.getInstance().getSimulationFragment_dialog_error_msg());
            return;
        }

        DeviceSign sign = new DeviceSign();
        sign.setImei(DeviceUtils.getDeviceId(context));
        sign.setName(Build.BOARD);
        sign.setTime(System.currentTimeMillis());
        String signJson = new Gson().toJson(sign);

        showLoading3();

        HashMap<String, Object> params = new HashMap<>();
        params.put("simulationId", simulationData.getSimulation_id());
        params.put("sign", RandomUtils.encrypt(signJson.getBytes(StandardCharsets.UTF_8), SystemNative.getPublicKey(context)));
        params.put("ecpm", ecpm);
        sendRequest(new RewardRequest(params), RewardResponse.class);
    }

    /**
     * Only an OK result carrying a positive ecpm submits a reward. A missing extra reads as 0, so
     * it is treated like a cancelled ad: the round is cleared and the error dialog is shown.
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
                showErrorDialog(AppResources.getInstance().getSimulationFragment_dialog_error_title(), AppResources.getInstance().getGameActivity_receive_reward_fail());
            }
        } else {
            resetState();
            showErrorDialog(AppResources.getInstance().getSimulationFragment_dialog_error_title(), AppResources.getInstance().getGameActivity_receive_reward_fail());
        }
    }

    @Override
    public void onRequestError(BaseRequest request, Exception e) {
        super.onRequestError(request, e);
        // A word submission clears the round whether it fails or succeeds.
        if (request instanceof SubmitWordRequest) {
            resetState();
        } else if (request instanceof RewardRequest) {
            resetState();
            showErrorDialog(AppResources.getInstance().getSimulationFragment_dialog_error_title(), AppResources.getInstance().getSimulationFragment_dialog_reward_fail_msg());
        }
    }

    @Override
    public <T extends BaseResponse> void onRequestSuccess(BaseRequest request, T response) {
        super.onRequestSuccess(request, response);
        if (request instanceof SubmitWordRequest) {
            resetState();
        } else if (request instanceof RewardRequest) {
            resetState();
            showErrorDialog(AppResources.getInstance().getSimulationFragment_dialog_error_title(), AppResources.getInstance().getSimulationFragment_dialog_reward_fail_msg());
        }
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T response) {
        // A new puzzle replaces everything typed so far and starts playing right away. Null data
        // leads to the error dialog instead.
        if (response instanceof SimulationResponse) {
            resetState();
            simulationData = ((SimulationResponse) response).getData();
            startIfReady();
        } else if (response instanceof SubmitWordResponse) {
            SimulationDTO dto = ((SubmitWordResponse) response).getData();
            // State -1 shows an error dialog offering next or quit. State 0 offers to continue
            // with the puzzle in the reply. State 1 offers a reward. Any other state shows
            // nothing.
            if (dto.getState() == -1) {
                showToast(response.getMsg());
                showErrorDialog(AppResources.getInstance().getSimulationFragment_dialog_error_title(), response.getMsg());
            } else if (dto.getState() == 0) {
                showToast(response.getMsg());
                new DialogBuilder(context)
                        .builder()
                        .setTag(dto)
                        .setTitle(AppResources.getInstance().getSimulationFragment_dialog_error_title())
                        .setMessage(response.getMsg())
                        .setPositiveButton(AppResources.getInstance().getSimulationFragment_dialog_continue(), new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                // The DTO is read back from the tag passed to setTag above and
                                // becomes the current puzzle.
                                SimulationDTO simulationDTO = (SimulationDTO) view.getTag();
                                simulationData = simulationDTO;
                            }
                        })
                        .setNegativeButton(AppResources.getInstance().getSimulationFragment_dialog_cancel(), new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                getActivity().finish();
                            }
                        })
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            } else if (dto.getState() == 1) {
                new DialogBuilder(context)
                        .builder()
                        .setTitle(AppResources.getInstance().getSimulationFragment_dialog_error_title())
                        .setMessage(response.getMsg())
                        .setPositiveButton(AppResources.getInstance().getSimulationFragment_dialog_reward(), new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                // The reward is opened only when the risk check succeeds. A failed
                                // check offers feedback or leaving instead.
                                RiskManager.INSTANCE.checkStartStatus(-1L, new RiskCheckCallback() {
                                    @Override
                                    public void onFail(String msg) {
                                        new DialogBuilder(context)
                                                .builder()
                                                .setTitle(AppResources.getInstance().getExceptionFragment_dialog_title())
                                                .setMessage(msg)
                                                .setPositiveButton(AppResources.getInstance().getExceptionFragment_dialog_pos_btn(), new OnSingleClickListener() {
                                                    @Override
                                                    public void onSingleClick(View view) {
                                                        Intent intent = new Intent(getContext(), FeedbackActivity.class);
                                                        intent.putExtra("feedback", true);
                                                        startActivity(intent);
                                                    }
                                                })
                                                .setNegativeButton(AppResources.getInstance().getExceptionFragment_dialog_neg_btn_2(), new OnSingleClickListener() {
                                                    @Override
                                                    public void onSingleClick(View view) {
                                                        if (!isActivityFinishing()) {
                                                            getActivity().finish();
                                                        }
                                                    }
                                                })
                                                .show();
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        Intent intent = new Intent(context, RewardActivity.class);
                                        // The ad's result comes back through rewardLauncher to
                                        // handleActivityResult.
                                        intent.putExtra("OPEN_DATA", -1L);
                                        rewardLauncher.launch(intent);
                                    }

                                    @Override
                                    public void start() {
                                        showLoading(AppResources.getInstance().getExceptionFragment_show_loading());
                                    }

                                    @Override
                                    public void end() {
                                        hideLoading();
                                    }
                                });
                            }
                        })
                        .setNegativeButton(AppResources.getInstance().getSimulationFragment_dialog_next(), new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                requestNewSimulation();
                            }
                        })
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            }
        } else if (response instanceof RewardResponse) {
            resetState();
            showErrorDialog(AppResources.getInstance().getSimulationFragment_dialog_error_title(), response.getMsg());
        }
    }

    private void startIfReady() {
        if (simulationData == null) {
            showErrorDialog(AppResources.getInstance().getSimulationFragment_dialog_error_title(), AppResources.getInstance().getSimulationFragment_dialog_error_msg());
        } else {
            playMode();
        }
    }

    /**
     * Clears the puzzle, the typed text in both fields and all running output. The view updates
     * are wrapped so that a failure there still lets the output stop below.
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

        MorseCodec.getInstance().stop();
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.STOP_PLAYER, ""));
        if (null != player) {
            player.stop();
        }
    }

    /**
     * Stops vibration, sound and flash but keeps the puzzle and the typed input.
     */
    private void stopPlayback() {
        MorseCodec.getInstance().stop();
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.STOP_PLAYER, ""));
        if (null != player) {
            player.stop();
        }
    }

    /**
     * When the field has no focus, the cursor is first moved to the end and focus is requested, so
     * the backspace removes the last symbol rather than one at an old cursor position. The DEL
     * down/up pair is then fed straight to the EditText so it deletes the way a key press would.
     */
    private void sendBackspace() {
        if (!morseInput.isFocused()) {
            int getFocus = morseInput.getSelectionStart();
            int getLength = morseInput.getText().length();
            if (getFocus != getLength) {
                morseInput.setSelection(getLength);
                morseInput.requestFocus();
            }
        }
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        morseInput.onKeyDown(KeyEvent.KEYCODE_DEL, down);
        morseInput.onKeyUp(KeyEvent.KEYCODE_DEL, up);
    }

    /**
     * Here the Morse field is the source. Its text is decoded into the letter view, and the buffer
     * is overwritten to match, so later letter taps append to what the Morse decodes to.
     */
    private void onInputChanged() {
        String morse = morseInput.getText().toString();
        String chars = MorseCodec.getInstance().morseToText(morse);
        msgView.setText(chars);
        inputBuffer.setLength(0);
        inputBuffer.append(chars);
        checkAnswer(chars);
    }

    /**
     * This is the reverse direction. The letter view is the source and the Morse field is
     * rewritten from it. The cursor moves to the end so new dots and dashes append.
     */
    private void decodeInput() {
        String chars = msgView.getText().toString();
        String morse = MorseCodec.getInstance().textToMorse(chars);
        morseInput.setText(morse);
        morseInput.setSelection(morse.length());
        checkAnswer(chars);
    }

    /**
     * Grades the decoded input against the decoded answer. Empty input gives no feedback. Equal
     * length is compared exactly, and a match stops the timer and submits the word. A length
     * mismatch only reports how many letters are missing or extra.
     */
    private void checkAnswer(String chars) {
        if (simulationData == null) {
            return;
        }
        String morse = simulationData.getMorse();
        String answer = MorseCodec.getInstance().morseToText(morse);
        if (!TextUtils.isEmpty(chars)) {
            if (chars.length() == answer.length()) {
                if (chars.equals(answer)) {
                    if (null != timer) {
                        timer.stop();
                    }
                    msgView.setTextColor(Color.GREEN);
                    morseInput.setTextColor(Color.GREEN);
                    // submitWord declares Exception. A failure here is only logged, so the round
                    // stays green and no request is sent.
                    try {
                        submitWord();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Same length but different text is marked red.
                    msgView.setTextColor(Color.RED);
                    morseInput.setTextColor(Color.RED);
                    ToastUtils.INSTANCE.showBottom(AppResources.getInstance().getSimulationFragment_toast_check_0());
                }
            } else {
                // A positive value means letters are still missing, and a negative one means there
                // are too many. Zero cannot reach here, since equal lengths are handled above.
                // With answer "SOS", input "SO" gives 1 (black, one missing) and input "SOSE"
                // gives -1 (red, one extra).
                int subLen = answer.length() - chars.length();
                if (subLen <= 0) {
                    msgView.setTextColor(Color.RED);
                    morseInput.setTextColor(Color.RED);
                    ToastUtils.INSTANCE.showBottom(String.format(AppResources.getInstance().getSimulationFragment_toast_check_1(), Math.abs(subLen)));
                } else {
                    msgView.setTextColor(Color.BLACK);
                    morseInput.setTextColor(Color.BLACK);
                    ToastUtils.INSTANCE.showBottom(String.format(AppResources.getInstance().getSimulationFragment_toast_check_2(), Math.abs(subLen)));
                }
            }
        }
    }

    /**
     * The field takes input only from the on-screen Morse buttons. The system keyboard is not
     * shown on focus, and it is hidden again after every layout pass.
     */
    public void setupMorseInput() {
        morseInput.setShowSoftInputOnFocus(false);

        morseInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(morseInput.getWindowToken(), 0);
            }
        });

        findViewById(R.id.btn_clear_char).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the letters and then blanks the Morse field through decodeInput.
                // checkAnswer ignores empty text, so no toast follows.
                if (inputBuffer != null) {
                    inputBuffer.setLength(0);
                    msgView.setText(inputBuffer.toString());
                }
                decodeInput();
            }
        });

        findViewById(R.id.btn_delete_char).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes the last letter, if any, and re-encodes the Morse field from what
                // remains.
                if (inputBuffer.length() > 0) {
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    msgView.setText(inputBuffer.toString());
                }
                decodeInput();
            }
        });

    }

    /**
     * This is an inner class so that key taps can write into the fragment's inputBuffer and views.
     */
    private class KeyboardAdapter extends BaseRecyclerViewAdapter<String> {

        KeyboardAdapter(Context context, int resource) {
            super(context, resource);
            // Each key is one eleventh of the screen width; for example, 1080 px gives 98 px.
            // Every adapter writes the same value into the shared field.
            keyWidth = DensityUtils.getScreenWidth() / 11;
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            // 关闭滑动回收
            holder.setIsRecyclable(false);
            String textViewBean = (String) getItems().get(position);

            TextView txtKeyBoard = (TextView) holder.getView(R.id.tv_key_board);
            txtKeyBoard.setText(textViewBean);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txtKeyBoard.getLayoutParams();
            params.width = keyWidth;
            // Width is forced per bind so every key on all three rows has the same size.
            txtKeyBoard.setLayoutParams(params);

            View itemRootView = holder.getView(R.id.item_root_view);
            // The letter is kept in the tag so the listener reads the key of the view that was
            // actually tapped.
            itemRootView.setTag(textViewBean);
            itemRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String key = (String) v.getTag();
                    // A letter tap extends the text answer and then re-encodes the whole Morse
                    // field from it.
                    inputBuffer.append(key);
                    String input = inputBuffer.toString();
                    msgView.setText(input);
                    decodeInput();
                }
            });
        }
    }

}
