/*
 * Converts text to Morse code and back. Typing in the text field encodes into the Morse field, and
 * typing in the Morse field decodes back into the text field. While one watcher writes the other
 * field, it detaches that field's watcher and re-attaches it afterward. A persisted "China model"
 * setting adds a numeric coding, shown in a separate view that copies itself to the clipboard when
 * tapped. Buttons flash the Morse on the flashlight, post it to the event bus for sound, or copy
 * it. A custom keyboard inserts dot, dash and slash at the cursor.
 */
package app.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseFragment;
import app.config.AppConfig;
import app.settings.AppSettings;
import app.event.SoundEvent;
import app.util.AppGlobals;
import app.util.ClipboardUtils;
import app.util.DisplayUtils;
import app.util.FlashlightHelper;
import app.util.SimpleClickListener;
import app.util.TextBinder;
import app.util.TextSplitter;
import app.morse.core.util.helper.AdChecker;
import app.util.morse.MorseCodec;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.ad.widget.AdvertFlow;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.views.MorseKeyboard;
import com.lorlanor.dove.views.SwitchView;

import java.util.ArrayList;
import java.util.List;

public class ConvertMorseFragment extends BaseFragment {

    /**
     * Filled from the "param1" argument in onCreate.
     */
    private String mParam1;
    private String mParam2;
    private EditText chinaInput;
    private EditText morseInput;
    private TextView chinaNumView;
    /**
     * The watchers are kept as fields because each one removes and re-adds the other by reference,
     * and removeTextChangedListener needs the same instance that was added.
     */
    private TextWatcher chinaWatcher;
    private TextWatcher morseWatcher;
    /**
     * Null until the first flash click with non-empty Morse text; onDestroy releases it only if it
     * was created.
     */
    private FlashlightHelper flashHelper;
    private SwitchView chinaModelSwitch;

    /**
     * Both strings go into the arguments Bundle under "param1" and "param2", and onCreate reads
     * them back under the same keys.
     */
    public static ConvertMorseFragment newInstance(String param1, String param2) {
        ConvertMorseFragment fragment = new ConvertMorseFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        initTitleBar();
        setTopBarTitle(AppGlobals.getConfig().getConvertMorseFragment_top_bar_title());

        // The ad strip is sized only when ads are not switched off; its height comes from
        // AppConfig and its width from the maximum screen size.
        if (!AdChecker.isAdFree()) {
            AdvertFlow adFlow = findView(R.id.ad_flow_view);
            adFlow.setSize(DisplayUtils.getMaxScreenSize() - DisplayUtils.dpToPx(0.0F), AppConfig.getInstance().getAdvertHeight());
        }

        chinaInput = findView(R.id.et_china);
        morseInput = findView(R.id.tv_morse);
        chinaNumView = findView(R.id.tv_china_num);

        chinaModelSwitch = findView(R.id.item_china_model);
        // The switch starts from the saved setting, and its label shows the matching on or off
        // text.
        chinaModelSwitch.setSwitchState(AppSettings.isChinaModelEnabled());
        chinaModelSwitch.setContent(AppSettings.isChinaModelEnabled() ? "已开启" : "已关闭");
        chinaModelSwitch.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The click flips the switch's visual state and saves it before the branch below.
                // The branch reads AppSettings, so it sees the new value.
                boolean isOpen = !chinaModelSwitch.getSwitchState();
                chinaModelSwitch.setSwitchState(isOpen);
                chinaModelSwitch.setContent((chinaModelSwitch.getSwitchState()) ? "已开启" : "已关闭");
                AppSettings.setChinaModelEnabled(chinaModelSwitch.getSwitchState());

                if (AppSettings.isChinaModelEnabled()) {
                    chinaNumView.setText(null);
                    // 模式切换时重新处理原文本
                    String original = morseInput.getText().toString();
                    // Setting the same Morse string again fires morseWatcher, which decodes it
                    // under the newly enabled mode and fills the number view. Empty text is
                    // skipped. Turning the mode off does not decode again; it only clears the
                    // number view.
                    if (!TextUtils.isEmpty(original)) {
                        morseInput.setText(original);
                    }
                } else {
                    chinaNumView.setText(null);
                }
                AppGlobals.reportClick("SettingFragment-item_china_model");
            }
        });

        // 中文输入监听
        chinaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without this detach, setText below would run morseWatcher, which writes
                // chinaInput while chinaInput is still being edited. afterTextChanged re-attaches
                // the watcher once this edit finishes.
                morseInput.removeTextChangedListener(morseWatcher);
                String inputStr = s.toString();
                String morse = MorseCodec.getInstance().encode(inputStr);

                // The number view is cleared on every edit, so it stays empty unless China mode
                // produces a value for the current text.
                chinaNumView.setText(null); // 先清空数字显示

                // 中国模式下处理数字编码
                if (AppSettings.isChinaModelEnabled()) {
                    String numResult = MorseCodec.getInstance().textToNumbers(inputStr);
                    chinaNumView.setText(numResult);
                }

                morseInput.setText(morse);
            }

            @Override
            public void afterTextChanged(Editable s) {
                morseInput.addTextChangedListener(morseWatcher);
            }
        };

        // 摩斯码输入监听
        morseWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors chinaWatcher: chinaWatcher is detached here so that the writes to
                // chinaInput below do not re-encode into the Morse field.
                chinaInput.removeTextChangedListener(chinaWatcher);
                String morse = s.toString();
                String textResult = MorseCodec.getInstance().decode(morse);

                if (AppSettings.isChinaModelEnabled()) {
                    if (!TextUtils.isEmpty(textResult)) {
                        // 中国模式数字处理
                        List<String> groups = TextSplitter.splitIntoFours(textResult);
                        String chineseText = MorseCodec.getInstance().groupsToText(groups);
                        // 如果数字不符合要求,则显示原来内容
                        if (TextUtils.isEmpty(chineseText)) {
                            chinaInput.setText(textResult);
                            chinaNumView.setText(null);
                        } else {
                            String numberText = TextUtils.join(",", groups);
                            chinaNumView.setText(numberText);
                            chinaInput.setText(chineseText);
                        }

                    } else {
                        // An empty decode result clears both the text field and the number view.
                        chinaInput.setText(null);
                        chinaNumView.setText(null);
                    }
                } else {
                    // With China mode off, the plain decoded text is shown and the number view
                    // stays empty.
                    chinaNumView.setText(null);
                    chinaInput.setText(textResult);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                chinaInput.addTextChangedListener(chinaWatcher);
            }
        };

        // 绑定文本监听器
        chinaInput.addTextChangedListener(chinaWatcher);
        morseInput.addTextChangedListener(morseWatcher);

        // 手电筒闪烁
        findView(R.id.btn_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flash and play buttons, and the copy button, act only on non-empty Morse
                // text; otherwise each shows the same config tip.
                String morse = morseInput.getText().toString();
                if (!TextUtils.isEmpty(morse)) {
                    // One helper is created on the first click and reused after that; it is kept
                    // in flashHelper so onDestroy can release it.
                    if (flashHelper == null) {
                        flashHelper = new FlashlightHelper(context);
                    }
                    MorseCodec.getInstance().flash(morse, flashHelper);
                } else {
                    showToast(AppGlobals.getConfig().getConvertMorseFragment_no_morse_tip());
                }
            }
        });


        // 扬声器播放
        findView(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String morse = morseInput.getText().toString();
                if (!TextUtils.isEmpty(morse)) {
                    // Two events are posted in order: a reset with an empty payload, then a play
                    // event carrying the Morse string.
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, morse));
                } else {
                    showToast(AppGlobals.getConfig().getConvertMorseFragment_no_morse_tip());
                }
            }
        });


        // 复制
        findView(R.id.btn_copy).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                String morse = morseInput.getText().toString();
                if (!TextUtils.isEmpty(morse)) {
                    ClipboardUtils.copy(morse);
                    showToast(AppGlobals.getConfig().getConvertMorseFragment_copy_morse_success());
                } else {
                    showToast(AppGlobals.getConfig().getConvertMorseFragment_no_morse_tip());
                }

            }
        });

        //中国式数字编码，点击复制
        chinaNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the number view's current text is copied, and it is filled only in China
                // mode.
                String numText = chinaNumView.getText().toString();
                if (!TextUtils.isEmpty(numText)) {
                    ClipboardUtils.copy(numText);
                    showToast("数字编码已复制到剪切板");
                } else {
                    showToast("复制失败，请确认存在数字编码后重试");
                }
            }
        });



        // 摩斯码键盘
        MorseKeyboard morseKeyboard = findView(R.id.morse_key_board);
        morseKeyboard.setOnKeyClickListener(new MorseKeyboard.MorseKeyListener() {
            @Override
            public void onKeyChanged() {

            }

            @Override
            public void onPoint() {
                // The character is inserted at the selection start. setText then reapplies the
                // edited text, which resets the cursor, so the selection is put back one past the
                // old cursor. For example, "--" with the cursor at 1 becomes "-.-" with the cursor
                // at 2.
                Editable editable = morseInput.getText();
                int cursor = morseInput.getSelectionStart();
                editable.insert(cursor, ".");
                morseInput.setText(editable);
                morseInput.setSelection(cursor + 1);
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.FI, ""));
            }

            @Override
            public void onLine() {
                // Same steps as onPoint, inserting a dash and posting a different sound event.
                Editable editable = morseInput.getText();
                int cursor = morseInput.getSelectionStart();
                editable.insert(cursor, "-");
                morseInput.setText(editable);
                morseInput.setSelection(cursor + 1);
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.OP, ""));
            }


            @Override
            public void onClear() {
                clearInputs();
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE_ALL, ""));
            }

            @Override
            public void onDelete() {
                //删除光标前1字符
                sendBackspace();
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_DELETE, ""));
            }

            @Override
            public void onSpace() {
                // A slash is inserted with the same cursor handling as dot and dash.
                Editable editable = morseInput.getText();
                int cursor = morseInput.getSelectionStart();
                editable.insert(cursor, "/");
                morseInput.setText(editable);
                morseInput.setSelection(cursor + 1);
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.MORSE_SPACE, ""));

            }
        });
    }


    /**
     * Clearing chinaInput fires chinaWatcher, which encodes the empty text into the Morse field.
     * Clearing the Morse field afterward leaves both fields and the number view empty.
     */
    private void clearInputs() {
        chinaInput.setText(null);
        morseInput.setText(null);
        chinaNumView.setText(null);
    }

    /**
     * A synthetic delete key down/up pair is sent straight to the Morse field. The normal key
     * handling removes the character before the cursor, and morseWatcher then updates the text
     * field. If the field is unfocused and the cursor is not at the end, the cursor moves to the
     * end and focus is requested, so the last character is deleted.
     */
    private void sendBackspace() {
        //删除光标前1字符
        if (!morseInput.isFocused()) {
            int cursorPos = morseInput.getSelectionStart();
            int textLength = morseInput.getText().length();

            if (cursorPos != textLength) {
                morseInput.setSelection(textLength);
                morseInput.requestFocus();
            }
        }
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        morseInput.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
        morseInput.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
    }


    @Override
    public <T extends BaseResponse> void onResponse(T data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_convert_morse;
    }


    @Override
    public void loadData() {

    }

    // 页面销毁时释放手电筒
    @Override
    public void onDestroy() {
        // Releases the flashlight helper only if a flash click created one.
        super.onDestroy();
        if (flashHelper != null) {
            flashHelper.release();
        }
    }

    @Override
    public void initTexts() {
        // Each entry pairs a view id with two config strings. The two input fields get an empty
        // first string and their config string in the third slot, while labels and buttons use the
        // second slot. TextBinder.bind applies the list to this fragment.
        List<TextViewBean> data = new ArrayList<>();
        data.add(new TextViewBean(R.id.tip_0, AppGlobals.getConfig().getConvertMorseFragment_tip_0(), ""));
        data.add(new TextViewBean(R.id.tip_1, AppGlobals.getConfig().getConvertMorseFragment_tip_1(), ""));
        data.add(new TextViewBean(R.id.et_china, "", AppGlobals.getConfig().getConvertMorseFragment_et_txt()));
        data.add(new TextViewBean(R.id.tip_2, AppGlobals.getConfig().getConvertMorseFragment_tip_2(), ""));
        data.add(new TextViewBean(R.id.btn_flash, AppGlobals.getConfig().getConvertMorseFragment_btn_flash(), ""));
        data.add(new TextViewBean(R.id.btn_play, AppGlobals.getConfig().getConvertMorseFragment_btn_play(), ""));
        data.add(new TextViewBean(R.id.btn_copy, AppGlobals.getConfig().getConvertMorseFragment_btn_copy(), ""));
        data.add(new TextViewBean(R.id.tv_morse, "", AppGlobals.getConfig().getConvertMorseFragment_tv_result()));
        data.add(new TextViewBean(R.id.cClick, AppGlobals.getConfig().getConvertMorseFragment_cClick(), ""));

        TextBinder.bind(this, data);
    }

}
