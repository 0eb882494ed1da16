/*
 * Generates random passwords of a chosen length, shows a strength rating for whatever the password
 * field holds, copies it to the clipboard, and saves it to the database under a name. initViews
 * wires everything: a text watcher that re-rates the field on every change, a number picker
 * stepped by plus and minus buttons, and the create, copy and save buttons. The password field is
 * the shared state: create writes it, while the watcher, copy and save read it. Save opens a
 * bottom dialog that asks for a name and inserts a Password row. initTexts then applies the
 * configured labels.
 */
package app.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.util.DisplayUtils;
import app.util.ClipboardUtils;
import app.util.SystemUtils;
import app.util.AppGlobals;
import app.util.TextBinder;
import app.util.RandomUtils;
import app.db.DbManager;
import app.base.BaseFragment;
import app.config.AppConfig;

import com.lorlanor.dove.ad.widget.AdvertFlow;
import com.lorlanor.dove.base.TransitionActivity;
import com.lorlanor.dove.db.tables.Password;
import com.lorlanor.dove.db.tables.PasswordDao;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.BaseBottomDialog;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码生成
 */
public class KeyCreateFragment extends BaseFragment {
    /**
     * Generates random passwords, shows their strength, copies them and saves them to the database
     * under a user-given name.
     */
    public EditText passwordEdit;
    public TextView powerView;
    public NumberPicker valuePicker;
    public EditText dialogEdit = null;
    public BaseBottomDialog keyDialog = null;

    /**
     * Filled from the fragment arguments in onCreate, and null when the fragment was built without
     * arguments.
     */
    public String argument1;
    public String argument2;

    public KeyCreateFragment() {
    }

    /**
     * Stores both values under the keys "param1" and "param2", which onCreate reads back.
     */
    public static KeyCreateFragment newInstance(String param1, String param2) {
        KeyCreateFragment fragment = new KeyCreateFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments exist only when the fragment was built through newInstance or given a Bundle
        // some other way; otherwise both fields keep their null default.
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_key_create;
    }

    /**
     * Responses of any type are ignored here.
     */
    @Override
    public <T extends BaseResponse> void onResponse(T data) {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        // The title bar is initialised before its title is set.
        initTitleBar();
        setTopBarTitle(AppGlobals.getConfig().getKeyCreateFragment_title());
        AdvertFlow advertFlow = findView(R.id.ad_flow_view);
        // The ad spans the full screen width, since the dp offset is 0.
        advertFlow.loadAd(DisplayUtils.getMinScreenSize() - DisplayUtils.dpToPx(0f), AppConfig.getInstance().getAdConfig());

        // These views must be looked up before the watcher and the first setText below, because
        // both use them.
        passwordEdit = findView(R.id.et_txt);
        powerView = findView(R.id.tv_password_power);
        //  实时监听密码输入的变化，显示密码强度
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than the Editable passed in; the two hold the same
                // text after a change.
                String pwd = passwordEdit.getText().toString();
                String ret = RandomUtils.checkStrength(pwd);
                // The label is the configured prefix followed by the rating, for example prefix
                // plus the result for the 8-character starting password.
                powerView.setText(AppGlobals.getConfig().getKeyCreateFragment_tip_0() + ret);
            }
        });

        valuePicker = findView(R.id.value_picker);
        // The picker value is the length passed to RandomUtils.generate.
        valuePicker.setMinValue(0);
        // Lengths run from 0 to 16 and start at 8. Length 0 is allowed.
        valuePicker.setMaxValue(16);
        valuePicker.setValue(8);

        // The listener is attached first, so the strength of this initial password is shown at
        // once.
        String psw = RandomUtils.generate(valuePicker.getValue(), true);
        // This setText fires afterTextChanged, so the strength label is filled before the user
        // touches anything.
        passwordEdit.setText(psw);

        findView(R.id.minus_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving past 0 or 16 is left to NumberPicker.setValue, which clamps or wraps
                // depending on its wrap setting. Changing the length does not regenerate the
                // password; only the create button does.
                int value = valuePicker.getValue();
                value = value - 1;
                valuePicker.setValue(value);
            }
        });

        findView(R.id.plus_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value = valuePicker.getValue();
                // For example, one press from the default 8 gives 9, so the next create produces a
                // 9-character password.
                value = value + 1;
                valuePicker.setValue(value);
            }
        });

        findView(R.id.btn_create_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the picker's current value, so any plus or minus presses since the last
                // generation take effect here.
                int value = valuePicker.getValue();
                String psw = RandomUtils.generate(value, true);
                // Replacing the text triggers the watcher, which re-rates the new password.
                passwordEdit.setText(psw);
            }
        });

        findView(R.id.btn_copy_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the field as it stands, including any hand edits.
                ClipboardUtils.copy(passwordEdit.getText().toString());
                showToast(AppGlobals.getConfig().getKeyCreateFragment_toast_copy_success());
            }
        });

        findView(R.id.btn_save_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog, not this click, decides whether anything is saved.
                showCreateDialog();
            }
        });
    }

    /**
     * Builds and shows the naming dialog, then registers it with the host activity's lifecycle.
     * context must be a TransitionActivity, or the cast on the last line throws
     * ClassCastException.
     */
    public void showCreateDialog(){
        // A new dialog replaces keyDialog and dialogEdit on every call.
        keyDialog = new BaseBottomDialog(context) {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_create_key;
            }

            @Override
            public boolean shouldAdjustSoftInput() {
                return true;
            }

            @Override
            public boolean shouldCancelOnTouchOutside() {
                return true;
            }

            @Override
            public void initContent(View view, String[] args) {
                TextView tvTip = view.findViewById(R.id.tv_tip);
                tvTip.setText(AppGlobals.getConfig().getKeyCreateFragment_dialog_tip());

                // dialogEdit stays null until this runs, so the submit handler is its only reader.
                dialogEdit = view.findViewById(R.id.edit_1);
                dialogEdit.setHint(AppGlobals.getConfig().getKeyCreateFragment_dialog_edit_1());
                // Taking focus here, with shouldAdjustSoftInput returning true, lets the keyboard
                // open over the dialog.
                dialogEdit.requestFocus();
                view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel discards the name and leaves the database untouched.
                        keyDialog.dismiss();
                    }
                });

                view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is trimmed. An empty name shows a toast and keeps the dialog
                        // open.
                        String input = dialogEdit.getText().toString().trim();
                        if(TextUtils.isEmpty(input)) {
                            showToast(AppGlobals.getConfig().getKeyCreateFragment_dialog_toast_input_key());
                            return;
                        }
                        // Saves whatever the field holds, which may have been edited by hand after
                        // generation.
                        String psw = passwordEdit.getText().toString();
                        // The DAO comes from the shared DbManager session on each submit, not from
                        // a field.
                        PasswordDao passwordDao = DbManager.getInstance().getDaoSession().getPasswordDao();
                        Password password = new Password();
                        password.setName(input);
                        password.setPassword(psw);
                        // Epoch milliseconds at the moment of saving.
                        password.setTime(System.currentTimeMillis());

                        // Each submit inserts a new row. The code does not check for an existing
                        // name, so repeating a name adds another row.
                        passwordDao.insert(password);
                        showToast(AppGlobals.getConfig().getKeyCreateFragment_dialog_toast_success());
                        //  隐藏输入状态 关闭键盘
                        SystemUtils.hideKeyboard(dialogEdit);
                        keyDialog.dismiss();
                    }
                });
            }
        };

        // Showing comes before registering the observer. Each call registers a new dialog, so
        // earlier dialogs stay registered with the activity.
        keyDialog.show();
        ((TransitionActivity)context).getLifecycle().addObserver(keyDialog);
    }

    @Override
    public void initTexts() {
        // Runs through TextBinder, which takes the fragment and the list, so the ids must belong
        // to this fragment's layout.
        List<TextViewBean> dataList = new ArrayList<>();
        // Pairs view ids with their label text for TextBinder to apply.
        dataList.add(new TextViewBean(R.id.et_txt, AppGlobals.getConfig().getKeyCreateFragment_et_txt(), ""));
        dataList.add(new TextViewBean(R.id.tv_password_power, AppGlobals.getConfig().getKeyCreateFragment_tv_password_power(), ""));
        dataList.add(new TextViewBean(R.id.btn_copy_psw, AppGlobals.getConfig().getKeyCreateFragment_btn_copy_psw(), ""));
        dataList.add(new TextViewBean(R.id.btn_create_psw, AppGlobals.getConfig().getKeyCreateFragment_btn_create_psw(), ""));
        dataList.add(new TextViewBean(R.id.btn_save_psw, AppGlobals.getConfig().getKeyCreateFragment_btn_save_psw(), ""));
        // Binds every collected pair in one call, after the list is complete.
        TextBinder.bind(this, dataList);

    }
}
