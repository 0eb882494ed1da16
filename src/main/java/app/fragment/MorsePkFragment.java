/*
 * Runs a Morse-code challenge screen against the user given by pkUserId. loadData stops the
 * listener service, forces the play-speed preference to 0 while remembering the old value, fills
 * three letter-key grids and requests the opponent's profile. That response fills the profile rows
 * and opens a start dialog; confirming it requests the challenge word, whose arrival starts the
 * chronometer and posts the Morse sound. Letter keys and the Morse keyboard both edit the answer
 * and funnel into onInputChanged, which decodes morseInput, mirrors it into inputBuffer and
 * wordView and calls checkAnswer. A full match passes a risk check before the result log is
 * posted, and network results arriving while the fragment is not resumed are dropped.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import widget.dialog.AlertDialogBuilder;
import app.base.BaseViewHolder;
import app.base.BaseRecyclerAdapter;
import app.base.BaseFragment;
import app.callback.RiskCallback;
import app.event.BusEvent;
import app.event.SoundEvent;
import app.util.DisplayUtils;
import app.util.SimpleClickListener;
import app.util.BackgroundMusic;
import app.util.TextSplitter;
import app.util.SystemUtils;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.TextBinder;
import app.morse.core.util.helper.AdChecker;
import app.util.morse.MorseCodec;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.FeedbackActivity;
import com.lorlanor.dove.ad.widget.AdvertBanner;
import com.lorlanor.dove.api.request.GetBestWordRequest;
import com.lorlanor.dove.api.request.GetBestWordResponse;
import com.lorlanor.dove.api.request.GetPkUserInfoRequest;
import com.lorlanor.dove.api.request.GetPkUserInfoResponse;
import com.lorlanor.dove.api.request.PostPkLogRequest;
import com.lorlanor.dove.api.request.PostPkLogResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.dot.PkUserDTO;
import com.lorlanor.dove.entity.MgWord;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.service.MorseListenerService;
import com.lorlanor.dove.utils.RiskManager;
import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.views.MorseKeyboard;
import com.lorlanor.dove.views.RcvRecyclerView;
import com.lorlanor.dove.views.UserInfoItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MorsePkFragment extends BaseFragment {

    /**
     * Packs the challenge parameters as arguments under "param1" and "param2"; onCreate reads them
     * back with the same keys, so both places must change together.
     */
    public static MorsePkFragment newInstance(long param1, String param2) {
        MorsePkFragment fragment = new MorsePkFragment();
        Bundle args = new Bundle();
        args.putLong("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sent as "pkUserID" with all three requests. It is -1 when arguments exist but lack "param1",
     * and it stays 0 when there are no arguments at all.
     */
    public long pkUserId;
    public String extraParam;

    /**
     * Set true in onResume and false in onPause. onResponse and onRequestFailed return early while
     * it is false, so a reply that lands while the screen is paused is lost and no dialog is shown
     * for it.
     */
    public boolean resumed = false;

    public AdvertBanner adBanner;
    /**
     * Null until the best-word response arrives (initViews also resets it). While it is null, the
     * vibration and sound buttons only toast, and startPlayback and checkAnswer return without
     * doing anything.
     */
    public MgWord currentWord;

    public UserInfoItemView userNameItem;
    public UserInfoItemView levelItem;
    public UserInfoItemView goldItem;
    public UserInfoItemView pkPercentItem;
    public UserInfoItemView rankItem;
    public UserInfoItemView pkStoneItem;

    public ViewFlipper tipFlipper;
    public ImageView userAvatar;
    public Chronometer timer;
    /**
     * The user's own play-speed mode, read in loadData before the preference is overwritten with 0
     * and written back in onDestroy.
     */
    public int savedSpeedModel;
    public PkKeyAdapter qpAdapter;
    public PkKeyAdapter alAdapter;
    public PkKeyAdapter zmAdapter;
    public EditText morseInput;
    /**
     * Plain-text form of the answer. Letter keys append to it, while onInputChanged replaces its
     * whole content with the decoded Morse field, so after each change it holds what morseInput
     * decodes to.
     */
    public StringBuilder inputBuffer = new StringBuilder();
    public TextView wordView;

    @Override
    public void initTexts() {
        // Each TextViewBean pairs a layout id with text and hint strings from the global config;
        // tv_word gets only a hint, the others only text, and TextBinder applies them all at once.
        List<TextViewBean> messageList = new ArrayList<>();
        messageList.add(new TextViewBean(R.id.tv_level_name,
                AppGlobals.getConfig().getMorsePkFragment_tv_level_name(), ""));
        messageList.add(new TextViewBean(R.id.tv_user_gold,
                AppGlobals.getConfig().getMorsePkFragment_tv_user_gold(), ""));
        messageList.add(new TextViewBean(R.id.tv_user_rank,
                AppGlobals.getConfig().getMorsePkFragment_tv_user_rank(), ""));
        messageList.add(new TextViewBean(R.id.tv_pk_percent,
                AppGlobals.getConfig().getMorsePkFragment_tv_pk_percent(), ""));
        messageList.add(new TextViewBean(R.id.tv_pk_stone,
                AppGlobals.getConfig().getMorsePkFragment_tv_pk_stone(), ""));

        messageList.add(new TextViewBean(R.id.tv_word, "",
                AppGlobals.getConfig().getSimulationFragment_tv_msg_hint()));
        messageList.add(new TextViewBean(R.id.btn_space,
                AppGlobals.getConfig().getConvertMorseFragment_cClick(), ""));
        messageList.add(new TextViewBean(R.id.rb_0,
                AppGlobals.getConfig().getSimulationFragment_rb_0(), ""));
        messageList.add(new TextViewBean(R.id.rb_1,
                AppGlobals.getConfig().getSimulationFragment_rb_1(), ""));
        messageList.add(new TextViewBean(R.id.rb_2,
                AppGlobals.getConfig().getSimulationFragment_rb_2(), ""));

        TextBinder.bind(this, messageList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_morse_pk;
    }

    @Override
    public void initViews() {
        // The banner is looked up only for users who are not ad-free; otherwise adBanner stays
        // null, which is why onPause and onResume check it for null.
        if (!AdChecker.isAdFree()) {
            adBanner = findView(R.id.ad_banner_view);
            if (adBanner != null) {
                // 10 * 1000L is 10,000 ms, passed to the banner's start.
                adBanner.start(10 * 1000L);
            }
        }

        currentWord = null;

        initTitleBar();
        setTopBarTitle(AppGlobals.getConfig().getMorsePkFragment_top_bar_title());
        this.userAvatar = findView(R.id.iv_user);
        this.userNameItem = findView(R.id.tv_user_name);
        this.levelItem = findView(R.id.tv_level_name);
        this.goldItem = findView(R.id.tv_user_gold);
        this.pkPercentItem = findView(R.id.tv_pk_percent);
        this.rankItem = findView(R.id.tv_user_rank);
        this.pkStoneItem = findView(R.id.tv_pk_stone);
        this.timer = findView(R.id.chronometer);

        this.tipFlipper = findView(R.id.tv_top_tip);

        // Tips slide in from the bottom and out through the top; flipping itself is started in
        // onStart and stopped in onStop.
        Animation inAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in);
        this.tipFlipper.setInAnimation(inAnimation);
        Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_top_out);
        this.tipFlipper.setOutAnimation(outAnimation);

        List<String> tipList = new ArrayList<>();
        tipList.add(AppGlobals.getConfig().getMorsePkFragment_tv_top_tip_0());
        tipList.add(AppGlobals.getConfig().getMorsePkFragment_tv_top_tip_1());
        tipList.add(AppGlobals.getConfig().getMorsePkFragment_tv_top_tip_2());
        tipList.add(AppGlobals.getConfig().getMorsePkFragment_tv_top_tip_3());
        // Builds one centered, single-line, 14sp black TextView per tip, so the four configured
        // tips become four flipper children.
        if (TextSplitter.isNotEmpty(tipList)) {
            for (String text : tipList) {
                TextView tipView = new TextView(context);
                tipView.setText(text);
                tipView.setGravity(Gravity.CENTER);
                tipView.setTextColor(getResources().getColor(R.color.black));
                tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tipView.setSingleLine(true);
                this.tipFlipper.addView(tipView);
            }
        }

        morseInput = findView(R.id.tv_morse);
        // setupKeyboard reads morseInput, so morseInput must be assigned before this call. Its
        // click handlers also use wordView, which is assigned just below and before any click can
        // occur.
        setupKeyboard();
        wordView = findView(R.id.tv_word);

        RcvRecyclerView qpList = findView(R.id.qp_list);
        RcvRecyclerView alList = findView(R.id.al_list);
        RcvRecyclerView zmList = findView(R.id.zm_list);

        // The column counts 10, 9 and 7 equal the number of keys loadData puts in the Q–P, A–L and
        // Z–M rows, so each keyboard row fills exactly one grid line.
        GridLayoutManager gridLayoutManager_qp = new GridLayoutManager(context,
                10);
        GridLayoutManager gridLayoutManager_al = new GridLayoutManager(context,
                9);
        GridLayoutManager gridLayoutManager_zm = new GridLayoutManager(context,
                7);

        qpList.setLayoutManager(gridLayoutManager_qp);
        alList.setLayoutManager(gridLayoutManager_al);
        zmList.setLayoutManager(gridLayoutManager_zm);

        // The adapters start empty; loadData calls setData on them, so it depends on initViews
        // having already created them.
        qpAdapter = new PkKeyAdapter(context, R.layout.layout_item_simulation);
        alAdapter = new PkKeyAdapter(context, R.layout.layout_item_simulation);
        zmAdapter = new PkKeyAdapter(context, R.layout.layout_item_simulation);

        qpList.setAdapter(qpAdapter);
        alList.setAdapter(alAdapter);
        zmList.setAdapter(zmAdapter);

        findView(R.id.btn_vibration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentWord != null) {
                    // Encodes the target word and vibrates its Morse pattern, letting the player
                    // feel the word again without seeing it.
                    String morse = MorseCodec.getInstance().encode(currentWord.getWord());
                    MorseCodec.getInstance().vibrate(morse);
                } else {
                    showToast("请确认挑战信息存在");
                }
            }
        });

        findView(R.id.btn_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentWord != null) {
                    String morse = MorseCodec.getInstance().encode(currentWord.getWord());
                    // Playback is requested by posting a SoundEvent on the event bus rather than
                    // by playing sound here; whatever subscribes to PLAY_MORSE does the playing.
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
                } else {
                    showToast("请确认挑战信息存在");
                }
            }
        });

        MorseKeyboard keyboard = findView(R.id.morse_key_board);
        // Dot, dash and "/" are each inserted at the cursor. These three handlers do not decode or
        // check anything; that only happens when the keyboard calls onKeyChanged, which runs
        // onInputChanged.
        keyboard.setOnKeyClickListener(new MorseKeyboard.MorseKeyListener() {
            @Override
            public void onPoint() {
                Editable editable = morseInput.getText();
                int start = morseInput.getSelectionStart();
                editable.insert(start, ".");
                // setText replaces the field content, so the cursor is placed explicitly one past
                // the inserted symbol. For example, a dot inserted at position 2 of "-." gives
                // "-..", with the cursor at 3.
                morseInput.setText(editable);
                morseInput.setSelection(start + 1);
            }

            @Override
            public void onSpace() {
                Editable editable = morseInput.getText();
                int start = morseInput.getSelectionStart();
                editable.insert(start, "/");
                morseInput.setText(editable);
                morseInput.setSelection(start + 1);
            }

            @Override
            public void onDelete() {
                sendBackspace();
            }

            @Override
            public void onClear() {
                clearInput();
            }

            @Override
            public void onKeyChanged() {
                onInputChanged();
            }

            @Override
            public void onLine() {
                Editable editable = morseInput.getText();
                int start = morseInput.getSelectionStart();
                editable.insert(start, "-");
                morseInput.setText(editable);
                morseInput.setSelection(start + 1);
            }
        });
    }

    public void setupKeyboard() {
        // Suppressing the soft input on focus and hiding the IME after every layout pass keeps the
        // system keyboard away. The field can still take focus and show a cursor, while only the
        // on-screen Morse keyboard feeds it.
        morseInput.setShowSoftInputOnFocus(false);
        morseInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                InputMethodManager imm = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(morseInput.getWindowToken(), 0);
            }
        });

        findView(R.id.btn_clear_char).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInput();
            }
        });
        findView(R.id.btn_delete_char).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the last plain letter, then re-encodes the whole remaining buffer into
                // the Morse field and rechecks. For example, buffer "SO" becomes "S" and
                // morseInput becomes encode("S").
                if (inputBuffer.length() > 0) {
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    wordView.setText(inputBuffer.toString());
                }

                String input = inputBuffer.toString();
                String morseContent = MorseCodec.getInstance().encode(input);
                morseInput.setText(morseContent);
                onInputChanged();
            }
        });
    }

    public final void onInputChanged() {
        // The whole Morse field is decoded on every change, not just the new symbol, so edits in
        // the middle of the field are reflected too.
        String content = morseInput.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            String transcript = MorseCodec.getInstance().decode(content);

            inputBuffer.setLength(0);
            inputBuffer.append(transcript);

            String translatedFull = inputBuffer.toString();
            wordView.setText(translatedFull);

            checkAnswer(transcript);
        } else {
            // An empty field also empties the buffer and wordView through clearInput, so the three
            // stay in step.
            clearInput();
        }
    }

    public final void clearInput() {
        if (inputBuffer != null) {
            inputBuffer.setLength(0);
        }
        // setText(null) shows an empty field. This method does not reset the red or green colors
        // set by checkAnswer.
        morseInput.setText(null);
        wordView.setText(null);
    }

    /**
     * When the field is unfocused and the cursor is not at the end, the cursor is moved to the end
     * and the field is focused, so the synthetic delete removes the last symbol. When the field is
     * focused, the symbol before the current cursor is deleted instead.
     */
    public final void sendBackspace() {
        if (!morseInput.isFocused()) {
            int pos = morseInput.getSelectionStart();
            int len = morseInput.getText().length();
            if (pos != len) {
                morseInput.setSelection(len);
                morseInput.requestFocus();
            }
        }

        // A matching DEL down/up pair is fed straight to the EditText, which edits the text the
        // same way a hardware backspace would. This method does not itself call onInputChanged.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        morseInput.onKeyDown(KeyEvent.KEYCODE_DEL, down);
        morseInput.onKeyUp(KeyEvent.KEYCODE_DEL, up);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The defaults apply only when a key is missing. With no arguments at all, both fields
            // keep their initial values.
            pkUserId = getArguments().getLong("param1", -1);
            extraParam = getArguments().getString("param2");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes back the speed mode saved in loadData, undoing the forced 0. If loadData never
        // ran, savedSpeedModel is still 0, and 0 is written.
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), savedSpeedModel);
        MorseCodec.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
        // Challenge music is released on pause and resumed in onResume, together with the banner.
        BackgroundMusic.getInstance().releasePkMusic();
        if (this.adBanner != null) {
            this.adBanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        BackgroundMusic.getInstance().resumePkMusic();
        if (this.adBanner != null) {
            this.adBanner.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.tipFlipper != null) {
            // The isFlipping check avoids restarting an already running flipper; the null check
            // covers onStart running before initViews has assigned it.
            if (!this.tipFlipper.isFlipping()) {
                this.tipFlipper.startFlipping();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.tipFlipper != null) {
            this.tipFlipper.stopFlipping();
        }
    }

    @Override
    public void loadData() {
        // A kill event is posted on the bus only when the listener service is currently running.
        if (SystemUtils.isServiceRunning(context,
                MorseListenerService.class)) {
            MorseGame.getEventBus().post(new BusEvent(OttoEnum.KILL_SERVICE_MORSE_LISTENER, ""));
        }

        // The current speed mode is read before the preference is set to 0, so playback during the
        // challenge uses mode 0 whatever the user chose, and the original value can be restored
        // later.
        savedSpeedModel = PrefsUtils.get(
                HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0);

        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0);

        List<String> qpKeys = new ArrayList<String>(Arrays.asList("Q", "W",
                "E", "R", "T", "Y", "U", "I", "O", "P"));
        List<String> alKeys = new ArrayList<String>(Arrays
                .asList("A", "S", "D", "F", "G", "H", "J", "K", "L"));
        List<String> zmKeys = new ArrayList<String>(Arrays
                .asList("Z", "X", "C", "V", "B", "N", "M"));

        qpAdapter.setData(qpKeys);
        alAdapter.setData(alKeys);
        zmAdapter.setData(zmKeys);

        // Starts the request chain: profile, then start dialog, then best word. Each step is
        // continued from onResponse.
        requestPkUserInfo();
    }

    /**
     * Does nothing until a word exists. The chronometer base is set to the current elapsed time so
     * it counts from zero, and checkAnswer stops it on a match.
     */
    public final void startPlayback() {
        if (this.currentWord == null) {
            return;
        }

        if (timer != null) {
            // 设置启动时间
            timer.setBase(SystemClock.elapsedRealtime());
            // 开始计时
            timer.start();
        }

        String morse = MorseCodec.getInstance().encode(this.currentWord.getWord());
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
    }

    /**
     * Called only from the start dialog's confirm button; its reply arrives in onResponse as a
     * GetBestWordResponse.
     */
    public final void requestBestWord() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pkUserID", this.pkUserId);
        sendRequest(new GetBestWordRequest(param), GetBestWordResponse.class);
    }

    public final void requestPkUserInfo() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pkUserID", this.pkUserId);
        sendRequest(new GetPkUserInfoRequest(param), GetPkUserInfoResponse.class);
    }

    /**
     * Feedback depends on length first. Target "SOS" with input "SO" gives left = 1, black text
     * and toast_check_2 with 1. Input "SOSS" gives left = -1, red text and toast_check_1 with 1.
     * Equal length but different letters gives red and toast_check_0. An equal, case-insensitive
     * match turns the text green, stops the timer and submits.
     */
    public final void checkAnswer(String input) {
        if (TextUtils.isEmpty(input)) {
            return;
        }

        if (currentWord == null) {
            return;
        }

        // The target goes through encode and then decode, so it takes the same form that decoding
        // the player's Morse produces, and both sides are compared as codec output.
        String morse = MorseCodec.getInstance().encode(this.currentWord.getWord());
        String word = MorseCodec.getInstance().decode(morse);

        if (!TextUtils.isEmpty(input)) {
            int inputLength = input.length();
            int targetLength = word.length();
            if (inputLength == targetLength) {
                if (input.toLowerCase().equals(word.toLowerCase())) {
                    if (timer != null) {
                        timer.stop();
                    }

                    wordView.setTextColor(Color.GREEN);
                    morseInput.setTextColor(Color.GREEN);

                    // Any exception from starting the risk check is printed and swallowed, so a
                    // failure there leaves the screen running.
                    try {
                        checkRiskThenSubmit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    wordView.setTextColor(Color.RED);
                    morseInput.setTextColor(Color.RED);
                    ToastUtils.INSTANCE.show(AppGlobals.getConfig().getMorsePkFragment_toast_check_0());
                }
            } else {
                int left = targetLength - inputLength;
                if (left <= 0) {
                    wordView.setTextColor(Color.RED);
                    morseInput.setTextColor(Color.RED);
                    String checkMsg = String.format(
                            AppGlobals.getConfig().getMorsePkFragment_toast_check_1(), Math.abs(left));
                    ToastUtils.INSTANCE.show(checkMsg);
                } else {
                    wordView.setTextColor(Color.BLACK);
                    morseInput.setTextColor(Color.BLACK);
                    String checkMsg = String.format(
                            AppGlobals.getConfig().getMorsePkFragment_toast_check_2(), Math.abs(left));
                    ToastUtils.INSTANCE.show(checkMsg);
                }
            }
        }
    }

    /**
     * start shows the loading indicator and onComplete hides it. onPass submits the result, and
     * onFail offers feedback or leaving.
     */
    public final void checkRiskThenSubmit() {
        // Callback order: start shows loading and onComplete hides it. onPass posts the result
        // log, while onFail shows a dialog offering feedback or leaving.
        RiskManager.INSTANCE.checkTaskStatus("", new RiskCallback() {
            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onFail(String message) {
                new AlertDialogBuilder(context)
                        .builder()
                        .setTitle(AppGlobals.getConfig().getExceptionFragment_dialog_title())
                        .setMsg(message)
                        .setPositiveButton(AppGlobals.getConfig().
                                getExceptionFragment_dialog_pos_btn(), new SimpleClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                Intent intent = new Intent(getContext(), FeedbackActivity.class);
                                intent.putExtra("feedback", true);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(AppGlobals.getConfig().
                                getExceptionFragment_dialog_neg_btn_2(), new SimpleClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                // Skips finish when the activity is already finishing.
                                if (!isActivityFinishing()) {
                                    getActivity().finish();
                                }
                            }
                        })
                        .show();
            }

            @Override
            public void onPass(Object result) {
                // The log carries pkUserID plus currentWord's pkId and word id. It relies on
                // currentWord still being set, which holds because only onBestWordLoaded assigns
                // it after initViews.
                HashMap<String, Object> param = new HashMap<>();
                param.put("pkUserID", pkUserId);
                param.put("pkId", currentWord.getPkId());
                param.put("wordId", currentWord.getId());
                sendRequest(new PostPkLogRequest(param), PostPkLogResponse.class);
            }

            @Override
            public void start() {
                showLoading(AppGlobals.getConfig().getExceptionFragment_show_loading());
            }
        });
    }

    public final void onBestWordLoaded(MgWord word) {
        this.currentWord = word;
        // startPlayback returns early if the response carried no word, leaving the screen waiting.
        startPlayback();
    }

    public final void bindUserInfo(PkUserDTO userInfo) {
        // Glide loads the avatar URL and crops it to a circle in the user image view.
        Glide
                .with(context)
                .load(userInfo.getPic())
                .apply(
                        RequestOptions.bitmapTransform(new CircleCrop()))
                .into(userAvatar);

        this.userNameItem.setUserValue(userInfo.getNick());
        this.levelItem.setUserValue(userInfo.getLevelName());
        this.goldItem.setUserValue(String.valueOf(userInfo.getMagicStone()));
        this.rankItem.setUserValue(String.valueOf(userInfo.getRank()));
        // The stone count is joined directly with the configured unit string.
        this.pkStoneItem.setUserValue(userInfo.getPkStone() + AppGlobals.getConfig().getMorsePkFragment_unit());

        int pkCnt = userInfo.getPkCount();
        int pkSuccessCnt = userInfo.getPkSuccessCount();
        // The win rate is wins divided by total times 100, shown with two decimals in the default
        // locale; for example, 3 of 8 gives "37.50%". With no challenges it shows 0 formatted the
        // same way, avoiding division by zero.
        if (pkCnt > 0) {
            double percent = (double) pkSuccessCnt / pkCnt * 100.0;
            String pkPercentStr = String.format(Locale.getDefault(), "%.2f%%", percent);
            this.pkPercentItem.setUserValue(pkPercentStr);
        } else {
            double percent = (double) 0 * 100.0;
            String pkPercentStr = String.format(Locale.getDefault(), "%.2f%%", percent);
            this.pkPercentItem.setUserValue(pkPercentStr);
        }
    }

    public final void showStartDialog(PkUserDTO userInfo) {
        // The same stone count fills both placeholders of the configured message.
        String msg = String.format(AppGlobals.getConfig().getMorsePkFragment_start_game_alert_msg(),
                userInfo.getPkStone(), userInfo.getPkStone());

        new AlertDialogBuilder(context)
                .builder()
                .setTitle(AppGlobals.getConfig().getMorsePkFragment_start_game_alert_title())
                .setMsg(msg)
                .setPositiveButton(AppGlobals.getConfig().
                        getMorsePkFragment_start_game_alert_sure(), new SimpleClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        requestBestWord();
                    }
                })
                .setNegativeButton(AppGlobals.getConfig().
                        getMorsePkFragment_start_game_alert_cancel(), new SimpleClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        getActivity().finish();
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        // Replies that arrive while paused are dropped entirely and not queued for later.
        if (!this.resumed) {
            return;
        }

        if (response instanceof GetPkUserInfoResponse) {
            GetPkUserInfoResponse resp = (GetPkUserInfoResponse) response;
            PkUserDTO pkUserDTO = resp.data;
            // The profile fills the rows first, then the start dialog opens; resp.data is passed
            // on without a null check.
            bindUserInfo(pkUserDTO);
            showStartDialog(pkUserDTO);
        } else if (response instanceof GetBestWordResponse) {
            GetBestWordResponse bestWordResponse = (GetBestWordResponse) response;
            onBestWordLoaded(bestWordResponse.getData());
        } else if (response instanceof PostPkLogResponse) {
            // The server's message is shown in a non-cancelable dialog whose only button finishes
            // the activity, ending the challenge after a submission.
            new AlertDialogBuilder(context)
                    .builder()
                    .setTitle(AppGlobals.getConfig().getMorsePkFragment_pk_alert_title())
                    .setMsg(response.getMsg())
                    .setPositiveButton(AppGlobals.getConfig().
                            getMorsePkFragment_pk_alert_sure(), new SimpleClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            getActivity().finish();
                        }
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }

    }

    @Override
    public <T extends BaseResponse> void onRequestFailed(
            BaseRequest request, T response) {
        // The base failure handling runs before the resumed check, so it happens even while
        // paused; only the dialogs below are skipped.
        super.onRequestFailed(request, response);
        if (!this.resumed) {
            return;
        }

        // A failed submission shows the fail title with the server message. A failed word or
        // profile request shows a different title, and either dialog's button finishes the
        // activity.
        if (response instanceof PostPkLogResponse) {
            new AlertDialogBuilder(context)
                    .builder()
                    .setTitle(AppGlobals.getConfig().getMorsePkFragment_pk_alert_title_fail())
                    .setMsg(response.getMsg())
                    .setPositiveButton(AppGlobals.getConfig().
                            getMorsePkFragment_pk_alert_sure(), new SimpleClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            getActivity().finish();
                        }
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else if (response instanceof GetBestWordResponse
                || response instanceof GetPkUserInfoResponse) {
            new AlertDialogBuilder(context)
                    .builder()
                    .setTitle(AppGlobals.getConfig().getMorsePkFragment_pk_alert_title_no_log())
                    .setMsg(response.getMsg())
                    .setPositiveButton(AppGlobals.getConfig().
                            getMorsePkFragment_pk_alert_sure(), new SimpleClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            getActivity().finish();
                        }
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }

    }

    /**
     * An inner class, so key clicks can reach the fragment's inputBuffer, morseInput and
     * onInputChanged directly.
     */
    public class PkKeyAdapter extends BaseRecyclerAdapter<String> {

        public PkKeyAdapter(Context context, int resId) {
            super(context, resId);
            // Key width is the smaller screen dimension divided by 11; for example, 1080 px gives
            // 98 px, so the ten-key top row takes 980 px. Each adapter writes the same value into
            // the fragment's keyWidth.
            keyWidth = DisplayUtils.getMinScreenSize() / 11;
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            // Holders are marked non-recyclable, so RecyclerView does not reuse these key views
            // for other positions.
            holder.setIsRecyclable(false);
            String key = getData().get(position);
            TextView keyView = holder.getView(R.id.tv_key_board);
            keyView.setText(key);

            // 设置宽度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keyView.getLayoutParams();
            params.width = keyWidth;  // 设置新的宽度（以像素为单位）
            keyView.setLayoutParams(params);     // 应用新的布局参数

            View root = holder.getView(R.id.item_root_view);
            root.setTag(key);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the key's letter. It is appended to the buffer, the whole
                    // buffer is encoded into the Morse field, and onInputChanged decodes that back
                    // into the buffer. For example, buffer "S" plus a tap on "O" sets morseInput
                    // to encode("SO").
                    String tag = (String) v.getTag();
                    inputBuffer.append(tag);

                    String input = inputBuffer.toString();
                    String morseContent = MorseCodec.getInstance().encode(input);
                    morseInput.setText(morseContent);
                    onInputChanged();
                }
            });
        }
    }

    /**
     * A single pixel width shared by all three key grids, set in each PkKeyAdapter constructor and
     * applied in bindItem.
     */
    public int keyWidth;
}
