/*
 * Keeps three boxes in step: Chinese text, a code string made from it by
 * ChineseConverter.toChinaNum, and the Morse result. Editing any box recomputes the other two. A
 * persisted switch picks the Morse codec: ChineseConverter when on, MorseCodec when off. Each
 * watcher removes the other two watchers before writing to their boxes and adds them back in
 * afterTextChanged, so one edit never sets off a chain of rewrites. A separate note box is filled
 * from the Morse keyboard, and three buttons flash, play or copy whatever is in the result box.
 */
package app.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.base.BaseFragment;
import app.event.SoundEvent;
import app.util.AppGlobals;
import app.util.ClipboardUtils;
import app.util.FlashlightHelper;
import app.util.PageTracker;
import app.util.PrefsUtils;
import app.util.SimpleClickListener;
import app.util.TextSplitter;
import app.util.morse.ChineseConverter;
import app.util.morse.MorseCodec;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.ad.widget.AdvertBanner;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.views.MorseKeyboard;
import com.lorlanor.dove.views.SwitchView;

import java.util.List;

public class ChinaMorseConvertFragment extends BaseFragment {
    /**
     * Copied from the "param1" argument in onCreate; stays null when the fragment has no
     * arguments.
     */
    public String mParam1;
    /**
     * Copied from the "param2" argument in onCreate; stays null when the fragment has no
     * arguments.
     */
    public String mParam2;
    public SwitchView switchView;
    public EditText textEditor;
    public EditText chinaNumEditor;
    public EditText noteEditor;
    public EditText resultEditor;
    /**
     * The three watchers are kept as fields so each one can remove and re-add the other two by
     * reference; removal only works on the exact instance that was registered.
     */
    public TextWatcher textWatcher;
    public TextWatcher chinaNumWatcher;
    public TextWatcher resultWatcher;
    /**
     * Replaced by a new helper on every flash press, so onDestroy releases only the most recent
     * one.
     */
    public FlashlightHelper player;
    public AdvertBanner adBanner;

    /**
     * Puts the values in the arguments Bundle, which Android restores when it recreates the
     * fragment, rather than in fields.
     */
    public static ChinaMorseConvertFragment newInstance(String param1, String param2) {
        ChinaMorseConvertFragment fragment = new ChinaMorseConvertFragment();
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
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_china_morse_convert;
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    @Override
    public void initTexts() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // player is null unless flash was pressed at least once.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // adBanner is assigned in initViews, so it is null if the lifecycle reaches here before
        // the views exist.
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
    public void initViews() {

        initTitleBar();
        setTopBarTitle("中文转换");
        PageTracker.getInstance().track(getHostActivity());

        adBanner = findView(R.id.ad_banner_view);
        switchView = findView(R.id.sw_jm);
        // Defaults to false on first run; this value sets both the label and which codec the
        // watchers use.
        Boolean state = PrefsUtils.get(HawkEnum.CHINA_MORSE_JM_TOGGLE.getDetail(), Boolean.FALSE);
        switchView.setSwitchState(state);
        switchView.setContent(state ? "已启用" : "未启用");
        switchView.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                // Flips the state, updates the label, saves it, then re-encodes the code box with
                // the newly chosen codec. resultWatcher is attached at this point, so setting the
                // result also decodes it back and rewrites the text and code boxes.
                switchView.setSwitchState(!switchView.getSwitchState());
                switchView.setContent(switchView.getSwitchState() ? "已启用" : "未启用");
                PrefsUtils.put(HawkEnum.CHINA_MORSE_JM_TOGGLE.getDetail(), switchView.getSwitchState());

                String chinaNum = chinaNumEditor.getText().toString();
                String newMorse = switchView.getSwitchState() ? ChineseConverter.getInstance().encodeToMorse(chinaNum) : MorseCodec.getInstance().encode(chinaNum);
                resultEditor.setText(newMorse);
            }
        });
        textEditor = findView(R.id.et_txt);
        chinaNumEditor = findView(R.id.tv_china_num);
        resultEditor = findView(R.id.tv_result);
        noteEditor = findView(R.id.et_note);

        /**
         * 输入中文文本框
         */
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Detached so the setText calls below don't fire these watchers and loop back into
                // textEditor; afterTextChanged for the same edit attaches them again.
                chinaNumEditor.removeTextChangedListener(chinaNumWatcher);
                resultEditor.removeTextChangedListener(resultWatcher);
                String zhStr = s.toString();
                // Text becomes the code string first, and the Morse is then encoded from that code
                // string, not from the raw text.
                String newZhStr = ChineseConverter.getInstance().toChinaNum(zhStr);
                chinaNumEditor.setText(newZhStr);
                String newStr = switchView.getSwitchState() ? ChineseConverter.getInstance().encodeToMorse(newZhStr) : MorseCodec.getInstance().encode(newZhStr);
                resultEditor.setText(newStr);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                chinaNumEditor.addTextChangedListener(chinaNumWatcher);
                resultEditor.addTextChangedListener(resultWatcher);
            }
        };


        /**
         * 输入中文数字框
         */
        chinaNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textEditor.removeTextChangedListener(textWatcher);
                resultEditor.removeTextChangedListener(resultWatcher);

                String zhStr = s.toString();
                // Clearing the code box clears both other boxes. The early return still lets
                // afterTextChanged run, so the watchers are re-attached.
                if (TextUtils.isEmpty(zhStr)) {
                    textEditor.setText(null);
                    resultEditor.setText(null);
                    return;
                }

                // The text is rebuilt from the split groups, while the Morse below is encoded from
                // the unsplit string zhStr.
                List<String> strings = TextSplitter.splitIntoFours(zhStr);
                String newStr = MorseCodec.getInstance().toChineseText(strings);
                textEditor.setText(newStr);

                String newMorse = switchView.getSwitchState() ? ChineseConverter.getInstance().encodeToMorse(zhStr) : MorseCodec.getInstance().encode(zhStr);
                resultEditor.setText(newMorse);
            }

            @Override
            public void afterTextChanged(Editable s) {
                textEditor.addTextChangedListener(textWatcher);
                resultEditor.addTextChangedListener(resultWatcher);
            }
        };

        /**
         * 结果编辑框
         */
        resultWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textEditor.removeTextChangedListener(textWatcher);
                chinaNumEditor.removeTextChangedListener(chinaNumWatcher);

                String resultMorse = s.toString();
                // Decodes with the same codec the switch selected for encoding, so the mode must
                // match how the Morse was made.
                String decodedChinaNum = switchView.getSwitchState() ? ChineseConverter.getInstance().decodeFromMorse(resultMorse) : MorseCodec.getInstance().decode(resultMorse);
                List<String> strings = TextSplitter.splitIntoFours(decodedChinaNum);
                if (AppGlobals.isNotEmpty(strings)) {
                    String newStr = MorseCodec.getInstance().toChineseText(strings);
                    textEditor.setText(newStr);

                    // The code box is rewritten as the groups joined by single spaces, so groups
                    // "1234" and "5678" show as "1234 5678", whatever spacing the user typed.
                    chinaNumEditor.setText(TextUtils.join(" ", strings));
                } else {
                    // Reached when decoding yields no groups, for example when the result box is
                    // empty; both other boxes are cleared.
                    textEditor.setText(null);
                    chinaNumEditor.setText(null);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                textEditor.addTextChangedListener(textWatcher);
                chinaNumEditor.addTextChangedListener(chinaNumWatcher);
            }
        };

        // Registered only after all three watchers exist, because each one's onTextChanged refers
        // to the others.
        textEditor.addTextChangedListener(textWatcher);
        chinaNumEditor.addTextChangedListener(chinaNumWatcher);
        resultEditor.addTextChangedListener(resultWatcher);

        findView(R.id.btn_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the result box at press time. An empty box shows the configured tip
                // instead of flashing.
                String scriptMorse = resultEditor.getText().toString();
                if (!TextUtils.isEmpty(scriptMorse)) {
                    player = new FlashlightHelper(context);
                    MorseCodec.getInstance().flash(scriptMorse, player);
                } else {
                    showToast(AppGlobals.getConfig().getConvertMorseFragment_no_morse_tip());
                }
            }
        });

        findView(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String scriptMorse = resultEditor.getText().toString();
                if (!TextUtils.isEmpty(scriptMorse)) {
                    // A PLAY_RESET event with empty text is posted before the PLAY_MORSE event
                    // that carries the result.
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_RESET, ""));
                    MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, scriptMorse));
                } else {
                    showToast(AppGlobals.getConfig().getConvertMorseFragment_no_morse_tip());
                }
            }
        });

        findView(R.id.btn_copy).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                String scriptMorse = resultEditor.getText().toString();
                if (!TextUtils.isEmpty(scriptMorse)) {
                    // Copies the Morse result text, not the note box.
                    ClipboardUtils.copy(scriptMorse);
                    showToast(AppGlobals.getConfig().getConvertMorseFragment_copy_morse_success());
                } else {
                    showToast(AppGlobals.getConfig().getConvertMorseFragment_no_morse_tip());
                }
            }
        });

        MorseKeyboard morseKeyboard = findView(R.id.morse_key_board);
        morseKeyboard.setOnKeyClickListener(new MorseKeyboard.MorseKeyListener() {
            @Override
            public void onPoint() {
                // Inserts at the cursor, writes the same Editable back, and then restores the
                // cursor, because setText moves the selection. With "-.-" and the cursor at 3, the
                // box becomes "-.-." with the cursor at 4.
                Editable editable = noteEditor.getText();
                int currentClickIndex = noteEditor.getSelectionStart();
                editable.insert(currentClickIndex, ".");
                noteEditor.setText(editable);
                noteEditor.setSelection(currentClickIndex + 1);
            }

            @Override
            public void onSpace() {
                //空一格
                Editable editable = noteEditor.getText();
                int currentClickIndex = noteEditor.getSelectionStart();
                // "/" marks the gap between symbols; the cursor handling is the same as for the
                // dot.
                editable.insert(currentClickIndex, "/");
                noteEditor.setText(editable);
                noteEditor.setSelection(currentClickIndex + 1);
            }

            @Override
            public void onDelete() {
                deleteNoteChar();
            }

            @Override
            public void onClear() {
                // Clears only the note box; the three conversion boxes are left as they are.
                noteEditor.setText(null);
            }

            @Override
            public void onLine() {
                // Same insert-and-restore-cursor steps as onPoint, with "-".
                Editable editable = noteEditor.getText();
                int currentClickIndex = noteEditor.getSelectionStart();
                editable.insert(currentClickIndex, "-");
                noteEditor.setText(editable);
                noteEditor.setSelection(currentClickIndex + 1);
            }

            @Override
            public void onKeyChanged() {

            }
        });
    }

    //删除符号
    public final void deleteNoteChar() {
        // When the note box is unfocused and the cursor isn't at the end, the cursor moves to the
        // end and the box takes focus. The simulated backspace then removes the last character:
        // with "..-" and the cursor at 1, the "-" is deleted.
        if (!noteEditor.isFocused()) {
            int currentClickIndex = noteEditor.getSelectionStart();
            int contentLength = noteEditor.getText().length();
            if (currentClickIndex != contentLength) {
                noteEditor.setSelection(contentLength);
                noteEditor.requestFocus();
            }
        }

        // A DEL key down and up sent straight to the EditText's handlers delete the character
        // before the cursor, the same as a real backspace.
        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        //模拟退格键，实现删除功能。
        noteEditor.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
        noteEditor.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
    }


}
