/*
 * Shows a screen where the user picks one of two modes (rb_0 or rb_1), enters a key and shares it,
 * then starts FloatingWindowService. The start button first checks overlay permission. When it is
 * missing, a dialog leads to the settings screen, and the result returns through
 * overlayPermissionLauncher. Mode rb_0 stores mode 0 and starts the service at once. Mode rb_1
 * runs a risk check, requires a non-empty key and a one-time confirmation, and sends a request;
 * onResponse stores mode 1 and starts the service. The key is kept in PrefsUtils as Password JSON
 * under ENCRYPT_PSW, and ENCRYPT_KEY_IS_SAVE decides whether it is kept or wiped in initViews and
 * onPause.
 */
package app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import widget.dialog.AlertDialogBuilder;
import com.lorlanor.dove.api.request.EncryptAnswerRequest;
import com.lorlanor.dove.api.request.EncryptAnswerResponse;
import app.callback.RiskCallback;
import app.base.BaseFragment;
import app.util.AppGlobals;
import app.util.ShareUtils;
import app.util.SystemUtils;
import com.app.core.util.OverlayPermissionHelper;
import app.util.PrefsUtils;
import app.util.TextBinder;

import com.lorlanor.dove.base.TransitionActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.db.tables.Password;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.service.FloatingWindowService;
import com.lorlanor.dove.utils.RiskManager;
import com.lorlanor.dove.views.BaseBottomDialog;
import com.google.gson.Gson;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in the view fields bound in initViews and in PrefsUtils keys shared with
 * onPause and onResponse. The view fields are null until initViews has run, so the listeners and
 * flow methods assume it already ran.
 */
public class ChatEncryptFragment extends BaseFragment {
    public String firstParam;
    public String secondParam;
    public TextView tipView;
    public TextView keyView;
    public TextView aliasView;
    public RadioGroup radioGroup;
    public CheckBox saveKeyBox;
    /**
     * Replaced on each showKeyInputDialog call. The cancel and submit handlers dismiss whatever
     * dialog this field holds at click time.
     */
    public BaseBottomDialog inputDialog;
    /**
     * Assigned only in registerPermissionLauncher. The positive button in checkOverlayPermission
     * launches through it, so that registration must have happened first or the launch hits a null
     * field.
     */
    public ActivityResultLauncher<Intent> overlayPermissionLauncher;

    /**
     * The bundle keys "param1" and "param2" must match the keys read back in onCreate, or both
     * fields stay null.
     */
    public static ChatEncryptFragment newInstance(String first, String second) {
        ChatEncryptFragment fragment = new ChatEncryptFragment();
        Bundle args = new Bundle();
        args.putString("param1", first);
        args.putString("param2", second);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        initTitleBar();

        // The title text comes from the runtime config, not from a string resource, like every
        // other visible text on this screen.
        setTopBarTitle(AppGlobals.getConfig().getGameNavFragment_btn_vip_1());

        // registerForActivityResult must be called before the fragment reaches STARTED, or
        // androidx throws.
        registerPermissionLauncher();

        tipView=findView(R.id.tv_tip);
        aliasView=findView(R.id.tv_key_alias);
        radioGroup=findView(R.id.rb_group);
        // Applies the tip for the initially checked button. An id other than rb_0 or rb_1, such as
        // -1 for none, leaves the tip unchanged.
        syncTip(radioGroup.getCheckedRadioButtonId());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                syncTip(checkedId);
            }
        });

        // 记录密码checkbox
        saveKeyBox = findView(R.id.cb_save_key);
        // This listener is attached before the restore below. The setChecked call may fire it,
        // which only writes back the value just read.
        saveKeyBox.setOnCheckedChangeListener((button, isChecked) -> PrefsUtils.put(HawkEnum.ENCRYPT_KEY_IS_SAVE.getDetail(), isChecked));

        // 点击输入密钥
        keyView = findView(R.id.tv_key);
        keyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyInputDialog();
            }
        });

        // 初始化密码记忆状态
        boolean isSaveNow = PrefsUtils.get(HawkEnum.ENCRYPT_KEY_IS_SAVE.getDetail(),false);
        saveKeyBox.setChecked(isSaveNow);
        // 强制恢复UI状态
        if(isSaveNow) {
            // An empty stored string parses to null, so reading from it throws. The catch then
            // clears the fields and resets the stored key to "".
            try {
                String psw = PrefsUtils.get(HawkEnum.ENCRYPT_PSW.getDetail(),"");
                Password password = new Gson().fromJson(psw, Password.class);
                keyView.setText(password.getPassword());
                aliasView.setText(password.getName());
                // Black marks a key restored from storage; a key typed in this session is shown in
                // red.
                aliasView.setTextColor(Color.BLACK);
            } catch (Exception e) {
                keyView.setText(null);
                aliasView.setText(null);
                // The stored key is reset along with the views, so a bad value does not fail again
                // on the next initViews.
                PrefsUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(),"");
            }
        } else {
            // With saving off, any key from an earlier visit is dropped here. For example, a key
            // typed with the box unchecked never reappears after the view is rebuilt.
            keyView.setText(null);
            aliasView.setText(null);
            PrefsUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(),"");
        }

        // 分享密钥
        findView(R.id.btn_share_key).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty stored value parses to null and ends in the failure toast. The shared
                // text is the name and key on two lines.
                String psw = PrefsUtils.get(HawkEnum.ENCRYPT_PSW.getDetail(),"");
                // Sharing reads the stored JSON, not keyView. A key shows up here only after
                // submit has written it, or after the restore in initViews found one.
                Password password = new Gson().fromJson(psw, Password.class);

                if (password != null) {
                    try {
                        ShareUtils.shareText(context,password.getName()+"\n"+password.getPassword());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    showToast(AppGlobals.getConfig().getChatEncryptFragment_toast_input_fail());
                }
            }
        });

        // 开始加密
        findView(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOverlayPermission();
            }
        });

    }

    /**
     * Called both for the initial state and from the radio listener, so the tip always matches the
     * checked button. The config text passes through TextBinder.bind before it is displayed.
     */
    public final void syncTip(int checkedId) {
        if(checkedId==R.id.rb_0){
            tipView.setText(TextBinder.bind(AppGlobals.getConfig().getChatEncryptFragment_tv_tip_0()));
        }else if(checkedId==R.id.rb_1){
            tipView.setText(TextBinder.bind(AppGlobals.getConfig().getChatEncryptFragment_tv_tip_1()));
        }
    }

    /**
     * The callback re-checks permission itself rather than trusting the result code, because the
     * settings screen returns no meaningful result.
     */
    public final void registerPermissionLauncher() {
        overlayPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // This runs after returning from the overlay settings screen. Below API 23
                        // it always takes the failure branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
                            startFloatingWindow();
                        } else {
                            new AlertDialogBuilder(context).builder()
                                        .setTitle(AppGlobals.getConfig().getChatEncryptFragment_dialog_permission_title())
                                        .setMsg(AppGlobals.getConfig().getChatEncryptFragment_dialog_permission_apply_msg_fail())
                                        .setPositiveButton(AppGlobals.getConfig().getChatEncryptFragment_dialog_permission_sure(),null)
                                        .show();
                        }
                    }
                });
    }

    /**
     * If permission is missing, the settings screen opens only after the user confirms. The result
     * comes back through overlayPermissionLauncher.
     */
    public final void checkOverlayPermission() {
        // With permission already granted, no dialog is shown and the mode branch runs
        // immediately.
        if (SystemUtils.hasOverlayPermission(getHostActivity())) {
            startFloatingWindow();
        } else {
            new AlertDialogBuilder(context).builder()
                        .setTitle(AppGlobals.getConfig().getChatEncryptFragment_dialog_permission_title())
                        .setMsg(AppGlobals.getConfig().getChatEncryptFragment_dialog_permission_apply_msg())
                        .setPositiveButton(AppGlobals.getConfig().getChatEncryptFragment_dialog_permission_sure(), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The helper builds the settings intent for the host activity.
                                // Launching it through the registered launcher is what routes the
                                // return back to the callback in registerPermissionLauncher.
                                Intent intent = OverlayPermissionHelper.createSettingsIntent(getHostActivity());

                                overlayPermissionLauncher.launch(intent);
                            }
                        })

                        .setNegativeButton(AppGlobals.getConfig().getChatEncryptFragment_dialog_permission_cancel(), null)
                        .show();
        }
    }

    public final void startFloatingWindow() {
        // Mode rb_1 goes through the risk check, then the key check, then the request. The service
        // starts and mode 1 is stored only in onDataLoaded. Any other selection stores mode 0 and
        // starts the service at once, without needing a key.
        if(radioGroup.getCheckedRadioButtonId()==R.id.rb_1){
            // The empty string is passed as is. start and onComplete bracket the check with
            // showLoading and hideLoading, and onPass continues to the key check.
            RiskManager.INSTANCE.checkStartStatus("", new RiskCallback(){

                @Override
                public void onPass(Object o) {
                    checkAndStartEncryption();
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }

                @Override
                public void start() {
                    showLoading();
                }

                // The risk-check message is shown as is. Nothing is started on this path.
                @Override
                public void onFail(String s) {
                    new AlertDialogBuilder(context).builder()
                                .setTitle(AppGlobals.getConfig().getExceptionFragment_dialog_title())
                                .setMsg(s)
                                .setNegativeButton(AppGlobals.getConfig().getExceptionFragment_dialog_neg_btn_2(), null)
                                .show();
                }
            });
        }else {
            // 保存加密模式设置
            PrefsUtils.put(HawkEnum.ENCRYPT_MODEL.getDetail(),0);
            // 启动浮动窗口服务
            Intent serviceIntent = new Intent(AppGlobals.getContext(), FloatingWindowService.class);
            // From API 26 a background service must be started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppGlobals.getContext().startForegroundService(serviceIntent);
            } else {
                AppGlobals.getContext().startService(serviceIntent);
            }
        }
    }

    public final void checkAndStartEncryption() {
        // Starting is blocked while no key is set. Confirming the dialog opens the key input.
        if(TextUtils.isEmpty(keyView.getText().toString())){
            new AlertDialogBuilder(context).builder()
                        .setTitle(AppGlobals.getConfig().getChatEncryptFragment_dialog_start_title())
                        .setMsg(AppGlobals.getConfig().getChatEncryptFragment_dialog_start_msg())
                        .setPositiveButton(AppGlobals.getConfig().getChatEncryptFragment_dialog_start_sure(), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                showKeyInputDialog();
                            }
                        })

                        .setNegativeButton(AppGlobals.getConfig().getChatEncryptFragment_dialog_start_cancel(), null)
                        .show();

            return;
        }
        // The explanation dialog appears until the user confirms it once. After that the flag is
        // stored and later starts go straight to the request.
        boolean isFinished = PrefsUtils.get(HawkEnum.ENCRYPT_ANSWER_TIP.getDetail(), false);
        if(isFinished){
            // The request's result arrives asynchronously in onResponse. Nothing after this call
            // starts the service.
            sendRequest(new EncryptAnswerRequest(),EncryptAnswerResponse.class);
        }else {
            new AlertDialogBuilder(context).builder()
                        .setTitle(AppGlobals.getConfig().getChatEncryptFragment_dialog_answer_title())
                        .setMsg(AppGlobals.getConfig().getChatEncryptFragment_dialog_answer_msg())
                        .setPositiveButton(AppGlobals.getConfig().getChatEncryptFragment_dialog_answer_sure(), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The flag is stored before the request is sent. If the request
                                // then fails, the explanation dialog still does not come back on
                                // the next start.
                                PrefsUtils.put(HawkEnum.ENCRYPT_ANSWER_TIP.getDetail(),true);
                                sendRequest(new EncryptAnswerRequest(),EncryptAnswerResponse.class);
                            }
                        })

                        .setNegativeButton(AppGlobals.getConfig().getChatEncryptFragment_dialog_answer_cancel(), null)
                        .show();
        }
    }

    public void showKeyInputDialog() {

        // Each call builds a fresh dialog from dialog_input_key. initContent fills it and wires
        // its buttons, and the overrides below set its dismissal and keyboard behaviour.
        inputDialog = new BaseBottomDialog(context) {

            @Override
            public int getLayoutId() {
                return R.layout.dialog_input_key;
            }

            @Override
            public void initContent(View view, String[] words) {
                ((TextView)view.findViewById(R.id.tv_tip)).setText(AppGlobals.getConfig().getChatEncryptFragment_dialog_tip());
                // 恢复已有密钥显示
                EditText keyEdit=view.findViewById(R.id.edit_1);
                keyEdit.setHint(AppGlobals.getConfig().getChatEncryptFragment_dialog_edit_1());

                // Pre-fills the current key with the cursor at the end, so editing appends.
                String currentKey=keyView.getText().toString();
                keyEdit.setText(currentKey);
                if(!TextUtils.isEmpty(currentKey))keyEdit.setSelection(currentKey.length());
                keyEdit.requestFocus();
                view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputDialog.dismiss();
                    }
                });

                view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is read again from the dialog's content view at click time.
                        // This is the same edit_1 field that initContent filled.
                        String newKey = ((EditText)getContentView().findViewById(R.id.edit_1)).getText().toString();
                        // An empty entry keeps the dialog open and shows a toast. The previous key
                        // is not replaced.
                        if (!TextUtils.isEmpty(newKey)) {
                            Password pw =new Password();
                            pw.setName(AppGlobals.getConfig().getChatEncryptFragment_dialog_key_temp_name());
                            pw.setPassword(newKey);

                            // The views are updated from the Password object, so the name shown is
                            // always the temporary name from config for any newly entered key.
                            keyView.setText(pw.getPassword());
                            aliasView.setText(pw.getName());
                            aliasView.setTextColor(Color.RED);
                            // 保存密钥
                            PrefsUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(),new Gson().toJson(pw));
                            inputDialog.dismiss();
                        }else {
                            showToast(AppGlobals.getConfig().getChatEncryptFragment_toast_input_fail());
                        }
                    }
                });
            }

            @Override
            public boolean shouldCancelOnTouchOutside() {
                // Tapping outside dismisses the dialog without saving, just like the cancel
                // button.
                return true;
            }

            @Override
            public boolean shouldAdjustSoftInput() {
                // Lets the dialog move with the soft keyboard. keyEdit requests focus in
                // initContent, which can bring the keyboard up.
                return true;
            }
        };

        inputDialog.show();
        ((TransitionActivity) context).getLifecycle().addObserver(inputDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_encrypt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created without newInstance. Both fields then
        // stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 按设置保存或清除密钥
        try {
            // The same flag that the checkbox listener writes. onPause runs each time the screen
            // leaves the foreground.
            boolean isSave = PrefsUtils.get(HawkEnum.ENCRYPT_KEY_IS_SAVE.getDetail(), false);
            if(isSave){
                // With saving on, the stored value is written back unchanged, so the key survives.
                // The only change onPause makes is the clear in the else branch.
                String keyCopy = PrefsUtils.get(HawkEnum.ENCRYPT_PSW.getDetail(),"");
                PrefsUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(),keyCopy);
            }else {
                // With saving off, the key is wiped on every pause. On the next initViews, that
                // clears keyView as well.
                PrefsUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(),"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initTexts() {
        // Each entry pairs a view id with config text. For tv_key and tv_key_alias, the text goes
        // in the other slot, as the note below says.
        List<TextViewBean> textViewBeans=new ArrayList<>();
        textViewBeans.add(new TextViewBean(R.id.tv_encrypt_title,AppGlobals.getConfig().getChatEncryptFragment_tv_encrypt_title(),""));
        textViewBeans.add(new TextViewBean(R.id.rb_0,AppGlobals.getConfig().getChatEncryptFragment_rb_0(),""));
        textViewBeans.add(new TextViewBean(R.id.rb_1,AppGlobals.getConfig().getChatEncryptFragment_rb_1(),""));
        textViewBeans.add(new TextViewBean(R.id.title_4,AppGlobals.getConfig().getChatEncryptFragment_title_4(),""));
        textViewBeans.add(new TextViewBean(R.id.tv_tip_2,AppGlobals.getConfig().getChatEncryptFragment_tv_tip_2(),""));
        // For tv_key and tv_key_alias the text goes in the third argument, unlike the other
        // entries.
        textViewBeans.add(new TextViewBean(R.id.tv_key,"",AppGlobals.getConfig().getChatEncryptFragment_tv_key()));
        textViewBeans.add(new TextViewBean(R.id.cb_save_key,AppGlobals.getConfig().getChatEncryptFragment_cb_save_key(),""));
        textViewBeans.add(new TextViewBean(R.id.tv_key_alias,"",AppGlobals.getConfig().getChatEncryptFragment_tv_key_alias()));
        textViewBeans.add(new TextViewBean(R.id.btn_share_key,AppGlobals.getConfig().getChatEncryptFragment_btn_share_key(),""));
        textViewBeans.add(new TextViewBean(R.id.btn_start,AppGlobals.getConfig().getChatEncryptFragment_btn_start(),""));
        textViewBeans.add(new TextViewBean(R.id.title_5,AppGlobals.getConfig().getChatEncryptFragment_title_5(),""));

        // The whole list is applied in one call, with this fragment passed in as the owner of the
        // views.
        TextBinder.bind(this,textViewBeans);
    }

    @Override
    public <T extends BaseResponse> void onResponse(T data) {

        // Only a EncryptAnswerResponse starts the service, with mode 1. Other response types are
        // ignored.
        if (data instanceof EncryptAnswerResponse) {
            // 保存加密模式设置
            PrefsUtils.put(HawkEnum.ENCRYPT_MODEL.getDetail(),1);
            // 启动浮动窗口服务
            Intent serviceIntent = new Intent(AppGlobals.getContext(), FloatingWindowService.class);
            // The same API 26 split as in startFloatingWindow: foreground start from Oreo on,
            // plain startService below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppGlobals.getContext().startForegroundService(serviceIntent);
            } else {
                AppGlobals.getContext().startService(serviceIntent);
            }
        }
    }
}
