/*
 * Runs a one-round Morse "PK" match against the opponent whose id arrives in the fragment
 * arguments. setupViews fills the three letter-key rows and requests the opponent's profile.
 * handleResponse binds that profile and shows a start dialog; confirming it requests a word, which
 * is stored in currentPkMgWord and played as vibration, sound or flashlight depending on the
 * checked mode button. The player answers either by entering dots, dashes and slashes into
 * morseEditText or by tapping letter keys that write into inputBuffer, and both paths keep the
 * Morse field, tvMsg and inputBuffer in step before calling checkInput. A matching answer stops
 * the timer and runs a risk check whose success submits the pk and word ids; the submit reply
 * opens a dialog that finishes the activity.
 */
package com.android.mg.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;

import app.widget.dialog.DialogBuilder;
import app.common.core.net.api.PkWordRequest;
import app.common.core.net.api.PkWordResponse;
import app.common.core.net.api.PkUserInfoRequest;
import app.common.core.net.api.PkSubmitRequest;
import app.common.core.net.api.PkUserInfoResponse;
import app.common.core.net.api.PkSubmitResponse;
import app.common.core.callback.RiskCheckCallback;
import app.common.core.event.SoundEvent;
import app.common.core.util.DensityUtils;
import app.common.core.util.MorseCodec;
import app.common.core.util.OnSingleClickListener;
import app.common.core.util.ListUtils;
import app.common.core.util.FlashlightController;
import app.common.core.util.AppResources;
import app.common.core.util.TextBinder;
import app.common.core.util.PreferenceUtils;
import c.e.a.b_2;
import c.e.a.k.l.d.k_2;
import c.e.a.o.e_2;

import com.android.mg.MorseGame;
import com.android.mg.act.FeedbackActivity;
import com.android.mg.ad.widget.AdvertBanner;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.dot.PkUserDTO;
import com.android.mg.entity.MgWord;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseRequest;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.utils.RiskManager;
import com.android.mg.utils.ToastUtils;
import com.android.mg.views.RcvRecyclerView;
import com.android.mg.views.UserInfoItemView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the state of the running match: the opponent id, the current word, the answer in both
 * Morse and letter form, and the chosen playback mode.
 */
public class MorsePkFragment extends TransitionFragment {

    /**
     * Packs the opponent id and an extra string under ARG_PARAM1 and ARG_PARAM2; onCreate reads
     * them back.
     */
    public static MorsePkFragment newInstance(long param1, String param2) {
        MorsePkFragment fragment = new MorsePkFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindListeners() {
        adBanner = (AdvertBanner) findViewById(R.id.ad_banner_view);
        if (adBanner != null) adBanner.start(10000L);
        // Until a word response arrives, checkInput and playCurrentWord both return early because
        // this is null.
        currentPkMgWord = null;
        setupTopBar();
        setTitle(AppResources.get().getMorsePkFragment_top_bar_title());
        ivUser = (ImageView) findViewById(R.id.iv_user);
        tvUserName = (UserInfoItemView) findViewById(R.id.tv_user_name);
        tvLevelName = (UserInfoItemView) findViewById(R.id.tv_level_name);
        tvUserGold = (UserInfoItemView) findViewById(R.id.tv_user_gold);
        tvPkPercent = (UserInfoItemView) findViewById(R.id.tv_pk_percent);
        tvUserRank = (UserInfoItemView) findViewById(R.id.tv_user_rank);
        tvPkStone = (UserInfoItemView) findViewById(R.id.tv_pk_stone);
        chronometer = (Chronometer) findViewById(com.kwad.sdk.R.id.chronometer);
        tvTopTip = (ViewFlipper) findViewById(R.id.tv_top_tip);
        Animation inAnimation = AnimationUtils.loadAnimation(this.context, R.anim.anim_bottom_in);
        tvTopTip.setInAnimation(inAnimation);
        Animation outAnimation = AnimationUtils.loadAnimation(this.context, R.anim.anim_top_out);
        tvTopTip.setOutAnimation(outAnimation);
        // Each tip string becomes its own centred, single-line TextView child of the ViewFlipper,
        // which onStart cycles through using the bottom-in and top-out animations loaded above.
        String[] strings = {AppResources.get().getMorsePkFragment_tv_top_tip_0(), AppResources.get().getMorsePkFragment_tv_top_tip_1(), AppResources.get().getMorsePkFragment_tv_top_tip_2(), AppResources.get().getMorsePkFragment_tv_top_tip_3()};
        List<String> stringss = new ArrayList<>(Arrays.asList(strings));
        if (ListUtils.isNotEmpty(stringss)) {
            for (String str : stringss) {
                TextView textView = new TextView(context);
                textView.setText(str);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setSingleLine(true);
                tvTopTip.addView(textView);
            }
        }
        morseEditText = (EditText) findViewById(R.id.tv_morse);
        setupInputListeners();
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        RcvRecyclerView rcvRecyclerViewTop = (RcvRecyclerView) findViewById(R.id.qp_list);
        RcvRecyclerView rcvRecyclerViewMiddle = (RcvRecyclerView) findViewById(R.id.al_list);
        RcvRecyclerView rcvRecyclerViewBottom = (RcvRecyclerView) findViewById(R.id.zm_list);
        // The column counts 10, 9 and 7 equal the key counts of the rows that setupViews supplies
        // (QWERTYUIOP, ASDFGHJKL, ZXCVBNM), so each row fills exactly one grid line.
        GridLayoutManager gridLayoutManagerTop = new GridLayoutManager(context, 10);
        GridLayoutManager gridLayoutManagerMiddle = new GridLayoutManager(context, 9);
        GridLayoutManager gridLayoutManagerBottom = new GridLayoutManager(context, 7);
        rcvRecyclerViewTop.setLayoutManager(gridLayoutManagerTop);
        rcvRecyclerViewMiddle.setLayoutManager(gridLayoutManagerMiddle);
        rcvRecyclerViewBottom.setLayoutManager(gridLayoutManagerBottom);
        // The three adapters share one item layout, and each constructor recomputes the shared
        // keyWidth.
        topRowAdapter = new KeyboardAdapter(context, R.layout.layout_item_simulation);
        middleRowAdapter = new KeyboardAdapter(context, R.layout.layout_item_simulation);
        bottomRowAdapter = new KeyboardAdapter(context, R.layout.layout_item_simulation);
        rcvRecyclerViewTop.setAdapter(topRowAdapter);
        rcvRecyclerViewMiddle.setAdapter(middleRowAdapter);
        rcvRecyclerViewBottom.setAdapter(bottomRowAdapter);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioButtons = new ArrayList<>();
        radioButtons.add((RadioButton) findViewById(R.id.rb_0));
        radioButtons.add((RadioButton) findViewById(R.id.rb_1));
        radioButtons.add((RadioButton) findViewById(R.id.rb_2));
        // Tapping an unchecked mode button first changes the check, which fires this listener to
        // save the mode and redraw the icons. The button's click listener below then runs
        // playCurrentWord, which reads the newly checked mode. Tapping the button that is already
        // checked only replays the word.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onModeChanged(group, checkedId);
        });
        findViewById(R.id.rb_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playCurrentWord();
            }
        });
        findViewById(R.id.rb_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playCurrentWord();
            }
        });
        findViewById(R.id.rb_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playCurrentWord();
            }
        });
        // A saved value of 0, 1 or 2 selects rb_0, rb_1 or rb_2. With nothing saved (-1), the
        // group is asked to check the button it already has checked. Any other stored value leaves
        // the selection as the layout set it.
        int last = (int) PreferenceUtils.get(HawkEnum.SIMULATION_CONTROL_MODE.getDetail(), -1);
        if (last == -1) {
            radioGroup.check(radioGroup.getCheckedRadioButtonId());
        } else {
            switch (last) {
                case 0:
                    radioGroup.check(R.id.rb_0);
                    break;
                case 1:
                    radioGroup.check(R.id.rb_1);
                    break;
                case 2:
                    radioGroup.check(R.id.rb_2);
                    break;
            }
        }
        // Inserts at the cursor rather than appending, then moves the cursor past the new
        // character before decoding. For example, ".-" with the cursor at 2 becomes ".-." with the
        // cursor at 3.
        findViewById(R.id.btn_point).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable editable = morseEditText.getText();
                int start = morseEditText.getSelectionStart();
                editable.insert(start, ".");
                morseEditText.setText(editable);
                morseEditText.setSelection(start + 1);
                refreshInput();
            }
        });
        findViewById(R.id.btn_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable editable = morseEditText.getText();
                int start = morseEditText.getSelectionStart();
                editable.insert(start, "-");
                morseEditText.setText(editable);
                morseEditText.setSelection(start + 1);
                refreshInput();
            }
        });
        // The space key's text colour is set to black here; its label comes from loadData.
        TextView textView = (TextView) findViewById(R.id.btn_space);
        textView.setTextColor(Color.BLACK);
        // Inserts "/" at the cursor using the same steps as the dot and dash keys.
        findViewById(R.id.btn_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable editable = morseEditText.getText();
                int start = morseEditText.getSelectionStart();
                editable.insert(start, "/");
                morseEditText.setText(editable);
                morseEditText.setSelection(start + 1);
                refreshInput();
            }
        });
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the Morse field. refreshInput then decodes empty text, which clears
                // tvMsg and inputBuffer, and checkInput returns early on the empty result.
                morseEditText.setText(null);
                refreshInput();
            }
        });
        findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete key sends a synthetic backspace into the field, and refreshInput then
                // re-decodes whatever Morse remains.
                deleteLastCharacter();
                refreshInput();
            }
        });
    }

    /**
     * 禁用软键盘，并为两个按钮设置点击事件
     */
    public void setupInputListeners() {
        // Focus no longer opens the system keyboard, and the layout listener hides it again after
        // every layout pass. As a result, only the on-screen keys edit the field, while it can
        // still hold focus and a cursor.
        morseEditText.setShowSoftInputOnFocus(false);
        morseEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                InputMethodManager imm = (InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(morseEditText.getWindowToken(), 0);
            }
        });
        findViewById(R.id.btn_clear_char).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the letter answer and its display, then fillInputFromMessage encodes the
                // now empty message, which also empties the Morse field.
                if (inputBuffer != null) {
                    inputBuffer.setLength(0);
                    tvMsg.setText(inputBuffer.toString());
                }
                fillInputFromMessage();
            }
        });
        findViewById(R.id.btn_delete_char).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the last letter, for example "SOS" to "SO", and then rewrites the Morse
                // field from "SO" so the two views stay matched. Nothing changes when the buffer
                // is already empty.
                if (inputBuffer.length() > 0) {
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    tvMsg.setText(inputBuffer.toString());
                }
                fillInputFromMessage();
            }
        });
    }

    /**
     * Letter form of the answer, mirrored in tvMsg. Letter keys append to it, while refreshInput
     * overwrites it with the decoded Morse field, so letters tapped after Morse entry continue
     * from the decoded text.
     */
    public StringBuilder inputBuffer = new StringBuilder();

    /**
     * Stores the mode index 0, 1 or 2 under the SIMULATION_CONTROL_MODE key that bindListeners
     * reads on the next start, then redraws the button icons.
     */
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

    @Override
    public void loadData() {
        // Labels for the profile rows, the message view, the space key and the three mode buttons
        // are collected by view id and applied in a single TextBinder.bind call.
        List<TextViewBean> list = new ArrayList<>();
        list.add(new TextViewBean(R.id.tv_level_name, AppResources.get().getMorsePkFragment_tv_level_name(), ""));
        list.add(new TextViewBean(R.id.tv_user_gold, AppResources.get().getMorsePkFragment_tv_user_gold(), ""));
        list.add(new TextViewBean(R.id.tv_user_rank, AppResources.get().getMorsePkFragment_tv_user_rank(), ""));
        list.add(new TextViewBean(R.id.tv_pk_percent, AppResources.get().getMorsePkFragment_tv_pk_percent(), ""));
        list.add(new TextViewBean(R.id.tv_pk_stone, AppResources.get().getMorsePkFragment_tv_pk_stone(), ""));
        list.add(new TextViewBean(R.id.tv_msg, "", AppResources.get().getSimulationFragment_tv_msg_hint()));
        list.add(new TextViewBean(R.id.btn_space, AppResources.get().getConvertMorseFragment_cClick(), ""));
        list.add(new TextViewBean(R.id.rb_0, AppResources.get().getSimulationFragment_rb_0(), ""));
        list.add(new TextViewBean(R.id.rb_1, AppResources.get().getSimulationFragment_rb_1(), ""));
        list.add(new TextViewBean(R.id.rb_2, AppResources.get().getSimulationFragment_rb_2(), ""));
        TextBinder.bind(this, list);
    }

    /**
     * Handles the Morse-to-letters direction: decodes the field, shows the letters, replaces
     * inputBuffer with them and checks the result.
     */
    public final void refreshInput() {
        String src = morseEditText.getText().toString();
        String decoded = MorseCodec.getInstance().decode(src);
        tvMsg.setText(decoded);
        inputBuffer.setLength(0);
        inputBuffer.append(decoded);
        checkInput(decoded);
    }

    /**
     * 检查玩家输入的字符串是否为目标字符串，如果是则停止计时器，设置输入框为绿色
     */
    public final void checkInput(String src) {
        if (TextUtils.isEmpty(src)) {
            return;
        }
        if (currentPkMgWord == null) {
            return;
        }
        String morse = MorseCodec.getInstance().encode(currentPkMgWord.getWord());
        String string = MorseCodec.getInstance().decode(morse);//目标文本
        if (!TextUtils.isEmpty(src)) {
            int length0 = src.length();
            int length1 = string.length();
            // The branches are chosen by comparing lengths. Equal length with a case-insensitive
            // match wins. Equal length with different letters turns red and shows toast 0. A
            // longer answer turns red and reports the surplus. A shorter answer stays black and
            // reports how many letters are missing. For target "HELLO", "HEL" gives sub = 2
            // (black, 2 missing), and "HELLOS" gives sub = -1, reported as 1 too many.
            if (length0 == length1) {
                if (src.toLowerCase().equals(string.toLowerCase())) {
                    if (chronometer != null) {
                        chronometer.stop();
                    }
                    tvMsg.setTextColor(Color.GREEN);
                    morseEditText.setTextColor(Color.GREEN);
                    // An exception thrown while starting the risk check is printed and not
                    // rethrown, which leaves the green answer on screen.
                    try {
                        runRiskCheck();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tvMsg.setTextColor(Color.RED);
                    morseEditText.setTextColor(Color.RED);
                    ToastUtils.INSTANCE.showBottom(AppResources.get().getMorsePkFragment_toast_check_0());
                }
            } else {
                int sub = length1 - length0;
                if (sub <= 0) {
                    tvMsg.setTextColor(Color.RED);
                    morseEditText.setTextColor(Color.RED);
                    String s = String.format(AppResources.get().getMorsePkFragment_toast_check_1(), Math.abs(sub));
                    ToastUtils.INSTANCE.showBottom(s);
                } else {
                    tvMsg.setTextColor(Color.BLACK);
                    morseEditText.setTextColor(Color.BLACK);
                    String s = String.format(AppResources.get().getMorsePkFragment_toast_check_2(), Math.abs(sub));
                    ToastUtils.INSTANCE.showBottom(s);
                }
            }
        }
    }

    public final void deleteLastCharacter() {
        // When the field lacks focus and the cursor is not at the end, the cursor is moved to the
        // end and focus is requested. The synthetic backspace then removes the last character.
        // When the field already has focus, it deletes at the current cursor.
        if (!morseEditText.isFocused()) {
            int cursorPosition = morseEditText.getSelectionStart();
            int textLength = morseEditText.getText().length();
            if (cursorPosition != textLength) {
                morseEditText.setSelection(textLength);
                morseEditText.requestFocus();
            }
        }
        // A down/up pair of DEL key events is delivered straight to the EditText, which handles
        // them as a backspace key press.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        morseEditText.onKeyDown(KeyEvent.KEYCODE_DEL, down);
        morseEditText.onKeyUp(KeyEvent.KEYCODE_DEL, up);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // pkUserId falls back to -1 when the argument is absent.
            pkUserId = getArguments().getLong(ARG_PARAM1, -1);
            extraString = getArguments().getString(ARG_PARAM2);
        }
    }


    public static final String ARG_PARAM1 = "param1";
    /**
     * Sent as "pkUserID" in the profile, word and submit requests.
     */
    public long pkUserId;
    public static final String ARG_PARAM2 = "param2";
    public String extraString;
    /**
     * Word of the running round: getWord is the target text, and getPkId and getId are sent on
     * submit.
     */
    public MgWord currentPkMgWord;
    public TextView tvMsg;
    public ImageView ivUser;
    public UserInfoItemView tvUserName;
    public UserInfoItemView tvLevelName;
    public UserInfoItemView tvUserGold;
    public UserInfoItemView tvPkPercent;
    public UserInfoItemView tvUserRank;
    public UserInfoItemView tvPkStone;
    public Chronometer chronometer;
    public EditText morseEditText;
    public ArrayList<RadioButton> radioButtons;
    public RadioGroup radioGroup;
    /**
     * Created lazily on the first flashlight playback and stopped by stopPlayback.
     */
    public FlashlightController morsePlayer;
    /**
     * Pixel width of every letter key; written in each KeyboardAdapter constructor and read in
     * bindItem.
     */
    public int keyWidth;
    public ViewFlipper tvTopTip;
    public AdvertBanner adBanner;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_morse_pk;
    }


    public KeyboardAdapter topRowAdapter;
    public KeyboardAdapter middleRowAdapter;
    public KeyboardAdapter bottomRowAdapter;

    @Override
    public void setupViews() {

        // Relies on the adapters created in bindListeners, so bindListeners must run before this
        // method.
        List<String> topRowKeys = new ArrayList<>(Arrays.asList("Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"));
        List<String> middleRowKeys = new ArrayList<>(Arrays.asList("A", "S", "D", "F", "G", "H", "J", "K", "L"));
        List<String> bottomRowKeys = new ArrayList<>(Arrays.asList("Z", "X", "C", "V", "B", "N", "M"));


        // 初始化按键数据
        topRowAdapter.setItems(topRowKeys);
        middleRowAdapter.setItems(middleRowKeys);
        bottomRowAdapter.setItems(bottomRowKeys);
        // Starts the request chain: profile, then start dialog, then word.
        requestPkUserInfo();
    }

    @Override
    public <T extends BaseResponse> void onRequestSuccess(BaseRequest request, T response) {
        super.onRequestSuccess(request, response);
        if (response instanceof PkSubmitResponse) {
            new DialogBuilder(context).builder().setTitle(AppResources.get().getMorsePkFragment_pk_alert_title_fail()).setMessage(response.getMsg()).setPositiveButton(AppResources.get().getMorsePkFragment_pk_alert_sure(), new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    getActivity().finish();
                }
            }).setCancelable(false).setCanceledOnTouchOutside(false).show();

        } else if (response instanceof PkSubmitResponse) {
            new DialogBuilder(context).builder().setTitle(AppResources.get().getMorsePkFragment_pk_alert_title_no_log()).setMessage(response.getMsg()).setPositiveButton(AppResources.get().getMorsePkFragment_pk_alert_sure(), new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    getActivity().finish();
                }
            }).setCancelable(false).setCanceledOnTouchOutside(false).show();
        }
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T t) {
        if (t instanceof PkUserInfoResponse) {
            PkUserDTO data = ((PkUserInfoResponse) t).data;
            bindUserInfo(data);
            showStartDialog(data);
        } else if (t instanceof PkWordResponse) {
            MgWord wordEntity = ((PkWordResponse) t).getData();
            onWordLoaded(wordEntity);
        } else if (t instanceof PkSubmitResponse) {
            new DialogBuilder(context).builder().setTitle(AppResources.get().getMorsePkFragment_pk_alert_title()).setMessage(t.getMsg()).setPositiveButton(AppResources.get().getMorsePkFragment_pk_alert_sure(), new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    getActivity().finish();
                }
            }).setCancelable(false).setCanceledOnTouchOutside(false).show();
        }
    }

    /**
     * Handles the letters-to-Morse direction: encodes tvMsg, replaces the field, puts the cursor
     * at the end and checks the letters. For example, tvMsg "SO" fills the field with the encoding
     * of "SO", with the cursor after its last character.
     */
    public final void fillInputFromMessage() {
        String msg = tvMsg.getText().toString();
        String morse = MorseCodec.getInstance().encode(msg);
        morseEditText.setText(morse);
        morseEditText.setSelection(morse.length());
        checkInput(msg);
    }

    /**
     * An inner class, so that key clicks write directly into the fragment's inputBuffer and tvMsg
     * and use its keyWidth.
     */
    public class KeyboardAdapter extends BaseRecyclerViewAdapter<String> {

        public KeyboardAdapter(Context context, int layoutId) {
            super(context, layoutId);
            // The screen width is divided by 11. For example, 1080 px gives 98, so the ten-key top
            // row takes 980 px.
            keyWidth = (int) (DensityUtils.getScreenWidth() / 11);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            // Each holder is marked non-recyclable, so RecyclerView will not reuse it for a
            // different key.
            holder.setIsRecyclable(false);
            final String key = (String) getItems().get(position);
            final TextView keyButton = (TextView) holder.getView(R.id.tv_key_board);
            keyButton.setText(key);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) keyButton.getLayoutParams();
            layoutParams.width = keyWidth;
            keyButton.setLayoutParams(layoutParams);
            final View iv_right = holder.getView(R.id.item_root_view);
            // The key's letter is stored as the root view's tag and read back on click. For
            // example, with a buffer of "S", tapping O appends to give "SO", shows it, rewrites
            // the Morse field and checks the answer.
            iv_right.setTag(key);
            iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String key = (String) v.getTag();
                    inputBuffer.append(key);
                    String buffer = inputBuffer.toString();
                    tvMsg.setText(buffer);
                    fillInputFromMessage();
                }
            });
        }
    }

    /**
     * Plays the word as soon as it is stored, which also starts the timer.
     */
    public final void onWordLoaded(MgWord wordEntity) {
        currentPkMgWord = wordEntity;
        playCurrentWord();
    }

    public final void playCurrentWord() {
        // Stops vibration, sound and flashlight first, so a replay or a mode switch never overlaps
        // the previous playback.
        stopPlayback();
        int id = radioGroup.getCheckedRadioButtonId();
        if (currentPkMgWord == null) {
            return;
        }
        // The timer restarts from zero on every play, so each replay resets the measured time.
        if (chronometer != null) {
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
        }
        // The mode is taken from the checked button. rb_0 vibrates through the codec. rb_1 posts a
        // reset event and then a play event carrying the Morse to the MorseGame bus. rb_2 flashes
        // through the lazily created controller. An empty encoding shows the empty-data message
        // instead. When no button is checked, the timer runs but nothing plays.
        String src = MorseCodec.getInstance().encode(currentPkMgWord.getWord());
        if (id == R.id.rb_0) {
            if (!TextUtils.isEmpty(src)) {
                MorseCodec.getInstance().stop();
                MorseCodec.getInstance().vibrate(src);
            } else {
                showMessage(AppResources.get().getSimulationFragment_dialog_click_empty_data());
            }
        } else if (id == R.id.rb_1) {
            if (!TextUtils.isEmpty(src)) {
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, src));
            } else {
                showMessage(AppResources.get().getSimulationFragment_dialog_click_empty_data());
            }
        } else if (id == R.id.rb_2) {
            if (!TextUtils.isEmpty(src)) {
                if (morsePlayer == null) {
                    morsePlayer = new FlashlightController(context);
                }
                MorseCodec.getInstance().flash(src, morsePlayer);
            } else {
                showMessage(AppResources.get().getSimulationFragment_dialog_click_empty_data());
            }
        }
    }

    /**
     * Called from the start dialog's confirm button.
     */
    public final void requestWord() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pkUserID", pkUserId);
        sendRequest(new PkWordRequest(params), PkWordResponse.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Halts every playback channel so nothing keeps vibrating, sounding or flashing after the
        // screen is gone.
        stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers layouts where the banner view was not found; onResume mirrors this
        // check.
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
    public void onStart() {
        super.onStart();
        // Starts flipping only when the flipper is not already flipping; onStop stops it.
        if (tvTopTip != null) {
            if (!tvTopTip.isFlipping()) {
                tvTopTip.startFlipping();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tvTopTip != null) {
            tvTopTip.stopFlipping();
        }
    }

    public final void requestPkUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pkUserID", pkUserId);
        sendRequest(new PkUserInfoRequest(params), PkUserInfoResponse.class);
    }

    public final void bindUserInfo(PkUserDTO userEntity) {
        b_2.s(context).s(userEntity.getPic()).a(e_2.h0(new k_2())).s0(ivUser);
        // Numbers are turned into text by concatenation with "", and the pk stone value gets a
        // unit suffix.
        tvUserName.setUserValue(userEntity.getNick());
        tvLevelName.setUserValue(userEntity.getLevelName());
        tvUserGold.setUserValue("" + userEntity.getMagicStone());
        tvUserRank.setUserValue("" + userEntity.getRank());
        tvPkStone.setUserValue(userEntity.getPkStone() + AppResources.get().getMorsePkFragment_unit());
        // 计算 PK 总数和胜利场数
        int pkCount = userEntity.getPkCount();
        int success = userEntity.getPkSuccessCount();

        // 计算胜率
        if (pkCount > 0) {
            double percent = (double) success / pkCount * 100.0;
            String percentageString = String.format(java.util.Locale.getDefault(), "%.2f%%", percent);
            tvPkPercent.setUserValue(percentageString);
        } else {
            double percent = (double) 0 * 100;
            String percentageString = String.format(java.util.Locale.getDefault(), "%.2f%%", percent);
            tvPkPercent.setUserValue(percentageString);
        }
    }

    /**
     * The loading indicator is shown in start and hidden in end. onFail shows the message with a
     * feedback button and a second button that finishes the activity only when isRetryAllowed() is
     * false. onSuccess submits the result, relying on currentPkMgWord, which checkInput passes
     * through only when it is set.
     */
    public final void runRiskCheck() {
        RiskManager.INSTANCE.checkTaskStatus(
                "",
                new RiskCheckCallback() {

                    @Override
                    public void start() {
                        showLoading(AppResources.get().getExceptionFragment_show_loading());
                    }

                    @Override
                    public void onFail(String msg) {
                        DialogBuilder dialog = new DialogBuilder(context);
                        dialog.builder().setTitle(AppResources.get().getExceptionFragment_dialog_title()).setMessage(msg).setPositiveButton(AppResources.get().getExceptionFragment_dialog_pos_btn(), new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // Opens FeedbackActivity with the "feedback" extra set to true.
                                Intent intent = new Intent(getContext(), FeedbackActivity.class);
                                intent.putExtra("feedback", true);
                                startActivity(intent);
                            }
                        }).setNegativeButton(AppResources.get().getExceptionFragment_dialog_neg_btn_2(), new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                if (!isRetryAllowed()) {
                                    getActivity().finish();
                                }
                            }
                        }).show();
                    }

                    @Override
                    public void onSuccess(Object props) {
                        // The submit carries the opponent id together with the pk id and word id
                        // of the current word.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("pkUserID", pkUserId);
                        params.put("pkId", currentPkMgWord.getPkId());
                        params.put("wordId", currentPkMgWord.getId());
                        sendRequest(new PkSubmitRequest(params), PkSubmitResponse.class);
                    }

                    @Override
                    public void end() {
                        hideLoading();
                    }
                }
        );
    }

    /**
     * Stops all three channels whatever the current mode is, because the mode may have changed
     * since playback began.
     */
    public final void stopPlayback() {
        MorseCodec.getInstance().stop();
        MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.STOP_PLAYER, ""));
        if (morsePlayer != null) {
            morsePlayer.stop();
        }
    }


    public final void showStartDialog(PkUserDTO pkUserDTO) {
        // The opponent's pk stone value fills both format arguments. The dialog cannot be
        // cancelled, so the player either confirms, which requests the word, or declines, which
        // finishes the activity.
        String message = String.format(AppResources.get().getMorsePkFragment_start_game_alert_msg(), pkUserDTO.getPkStone(), pkUserDTO.getPkStone());
        new DialogBuilder(context).builder().setTitle(AppResources.get().getMorsePkFragment_start_game_alert_title()).setMessage(message).setPositiveButton(AppResources.get().getMorsePkFragment_start_game_alert_sure(), new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                requestWord();
            }
        }).setNegativeButton(AppResources.get().getMorsePkFragment_start_game_alert_cancel(), new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getActivity().finish();
            }
        }).setCancelable(false).setCanceledOnTouchOutside(false).show();
    }


    /**
     * Every button gets the placeholder arrow as its bottom drawable, and buttons other than
     * checkedId have their scale reset to 1. The button found for checkedId then gets its mode
     * icon on top and the up arrow below. setBounds is needed because setCompoundDrawables draws
     * using each drawable's own bounds.
     */
    public final void updateModeIcons(int checkedId) {
        for (RadioButton button : radioButtons) {
            if (button.getId() != checkedId) {
                button.setScaleX(1.0f);
                button.setScaleY(1.0f);
            }
            // 初始化按鈕的 Drawable
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_arrow_null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            button.setCompoundDrawables(null, null, null, drawable);
        }
        RadioButton button = (RadioButton) findViewById(checkedId);
        if (button != null) {
            Drawable drawableTop = null;
            // 根据按钮的 ID 获取对应的 Drawable
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rb_0:
                    drawableTop = getResources().getDrawable(R.mipmap.ic_vibrate_64);
                    break;
                case R.id.rb_1:
                    drawableTop = getResources().getDrawable(R.mipmap.ic_play_64);
                    break;
                case R.id.rb_2:
                    drawableTop = getResources().getDrawable(R.mipmap.ic_flash_64);
                    break;
            }
            // 设置按钮的上下图标
            Drawable drawableBottom = getResources().getDrawable(R.mipmap.ic_arrow_up_64);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
            button.setCompoundDrawables(null, drawableTop, null, drawableBottom);
        }
    }
}
