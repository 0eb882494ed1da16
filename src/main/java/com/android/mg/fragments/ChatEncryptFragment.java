package com.android.mg.fragments;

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

import app.widget.dialog.DialogBuilder;
import app.core.common.api.model.ChatEncryptRequest;
import app.core.common.api.model.ChatEncryptResponse;
import app.core.common.callback.RiskCheckCallback;
import app.core.common.util.AppResources;
import app.core.common.util.FileSharer;
import app.core.common.util.KeyboardUtils;
import app.core.common.util.OverlayPermissionIntents;
import app.core.common.util.PreferenceUtils;
import app.core.common.util.TextBinder;

import com.android.mg.base.TransitionActivity;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.db.tables.Password;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.service.FloatingWindowService;
import com.android.mg.utils.RiskManager;
import com.android.mg.views.BaseBottomDialog;
import com.google.gson.Gson;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

public class ChatEncryptFragment extends TransitionFragment {
    public String firstParam;
    public String secondParam;
    public TextView tipView;
    public TextView keyView;
    public TextView aliasView;
    public RadioGroup radioGroup;
    public CheckBox saveKeyBox;
    public BaseBottomDialog inputDialog;
    public ActivityResultLauncher<Intent> resultLauncher2;

    public static ChatEncryptFragment newInstance(String first, String second) {
        ChatEncryptFragment fragment = new ChatEncryptFragment();
        Bundle args = new Bundle();
        args.putString("param1", first);
        args.putString("param2", second);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void bindListeners() {
        setupTopBar();

        setTitle(AppResources.getTexts().getGameNavFragment_btn_vip_1());

        // registerForActivityResult must be called before the fragment reaches STARTED, or
        // androidx throws.
        registerPermissionLauncher();

        tipView=(TextView) findViewById(R.id.tv_tip);
        aliasView=(TextView) findViewById(R.id.tv_key_alias);
        radioGroup=(RadioGroup) findViewById(R.id.rb_group);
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
        saveKeyBox = (CheckBox) findViewById(R.id.cb_save_key);
        // This listener is attached before the restore below. The setChecked call may fire it,
        // which only writes back the value just read.
        saveKeyBox.setOnCheckedChangeListener((button, isChecked) -> PreferenceUtils.put(HawkEnum.ENCRYPT_KEY_IS_SAVE.getDetail(), isChecked));

        // 点击输入密钥
        keyView = (TextView) findViewById(R.id.tv_key);
        keyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyInputDialog();
            }
        });

        // 初始化密码记忆状态
        boolean isSaveNow =(boolean) PreferenceUtils.get(HawkEnum.ENCRYPT_KEY_IS_SAVE.getDetail(),false);
        saveKeyBox.setChecked(isSaveNow);
        // 强制恢复UI状态
        if(isSaveNow) {
            // An empty stored string parses to null, so reading from it throws. The catch then
            // clears the fields and resets the stored key to "".
            try {
                String psw = (String) PreferenceUtils.get(HawkEnum.ENCRYPT_PSW.getDetail(),"");
                Password password = new Gson().fromJson(psw, Password.class);
                keyView.setText(password.getPassword());
                aliasView.setText(password.getName());
                // Black marks a key restored from storage; a key typed in this session is shown in
                // red.
                aliasView.setTextColor(Color.BLACK);
            } catch (Exception e) {
                keyView.setText(null);
                aliasView.setText(null);
                PreferenceUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(),"");
            }
        } else {
            keyView.setText(null);
            aliasView.setText(null);
            PreferenceUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(),"");
        }

        // 分享密钥
        findViewById(R.id.btn_share_key).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty stored value parses to null and ends in the failure toast. The shared
                // text is the name and key on two lines.
                String psw = (String) PreferenceUtils.get(HawkEnum.ENCRYPT_PSW.getDetail(),"");
                Password password = new Gson().fromJson(psw, Password.class);

                if (password != null) {
                    try {
                        FileSharer.shareText(context,password.getName()+"\n"+password.getPassword());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    showToast(AppResources.getTexts().getChatEncryptFragment_toast_input_fail());
                }
            }
        });

        // 开始加密
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOverlayPermission();
            }
        });

    }

    public final void syncTip(int checkedId) {
        if(checkedId==R.id.rb_0){
            tipView.setText(TextBinder.format(AppResources.getTexts().getChatEncryptFragment_tv_tip_0()));
        }else if(checkedId==R.id.rb_1){
            tipView.setText(TextBinder.format(AppResources.getTexts().getChatEncryptFragment_tv_tip_1()));
        }
    }

    public final void registerPermissionLauncher() {
        resultLauncher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // This runs after returning from the overlay settings screen. Below API 23
                        // it always takes the failure branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
                            startFloatingWindow();
                        } else {
                            new DialogBuilder(context).withDefaults()
                                        .setTitle(AppResources.getTexts().getChatEncryptFragment_dialog_permission_title())
                                        .setMessage(AppResources.getTexts().getChatEncryptFragment_dialog_permission_apply_msg_fail())
                                        .setPositiveButton(AppResources.getTexts().getChatEncryptFragment_dialog_permission_sure(),null)
                                        .show();
                        }
                    }
                });
    }

    /**
     * If permission is missing, the settings screen opens only after the user confirms. The result
     * comes back through resultLauncher2.
     */
    public final void checkOverlayPermission() {
        if (KeyboardUtils.getInstance().hasPermission(getAppCompatActivity())) {
            startFloatingWindow();
        } else {
            new DialogBuilder(context).withDefaults()
                        .setTitle(AppResources.getTexts().getChatEncryptFragment_dialog_permission_title())
                        .setMessage(AppResources.getTexts().getChatEncryptFragment_dialog_permission_apply_msg())
                        .setPositiveButton(AppResources.getTexts().getChatEncryptFragment_dialog_permission_sure(), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = OverlayPermissionIntents.createIntent(getAppCompatActivity());

                                resultLauncher2.launch(intent);
                            }
                        })

                        .setNegativeButton(AppResources.getTexts().getChatEncryptFragment_dialog_permission_cancel(), null)
                        .show();
        }
    }

    public final void startFloatingWindow() {
        // Mode rb_1 goes through the risk check, then the key check, then the request. The service
        // starts and mode 1 is stored only in onDataLoaded. Any other selection stores mode 0 and
        // starts the service at once, without needing a key.
        if(radioGroup.getCheckedRadioButtonId()==R.id.rb_1){
            RiskManager.INSTANCE.checkStartStatus("", new RiskCheckCallback(){

                @Override
                public void onRiskPassed(Object o) {
                    checkAndStartEncryption();
                }

                @Override
                public void end() {
                    hideLoading();
                }

                @Override
                public void start() {
                    showLoading3();
                }

                // The risk-check message is shown as is. Nothing is started on this path.
                @Override
                public void onRiskDetected(String s) {
                    new DialogBuilder(context).withDefaults()
                                .setTitle(AppResources.getTexts().getExceptionFragment_dialog_title())
                                .setMessage(s)
                                .setNegativeButton(AppResources.getTexts().getExceptionFragment_dialog_neg_btn_2(), null)
                                .show();
                }
            });
        }else {
            // 保存加密模式设置
            PreferenceUtils.put(HawkEnum.ENCRYPT_MODEL.getDetail(),0);
            // 启动浮动窗口服务
            Intent serviceIntent = new Intent(AppResources.getContext(), FloatingWindowService.class);
            // From API 26 a background service must be started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppResources.getContext().startForegroundService(serviceIntent);
            } else {
                AppResources.getContext().startService(serviceIntent);
            }
        }
    }

    public final void checkAndStartEncryption() {
        // Starting is blocked while no key is set. Confirming the dialog opens the key input.
        if(TextUtils.isEmpty(keyView.getText().toString())){
            new DialogBuilder(context).withDefaults()
                        .setTitle(AppResources.getTexts().getChatEncryptFragment_dialog_start_title())
                        .setMessage(AppResources.getTexts().getChatEncryptFragment_dialog_start_msg())
                        .setPositiveButton(AppResources.getTexts().getChatEncryptFragment_dialog_start_sure(), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                showKeyInputDialog();
                            }
                        })

                        .setNegativeButton(AppResources.getTexts().getChatEncryptFragment_dialog_start_cancel(), null)
                        .show();

            return;
        }
        // The explanation dialog appears until the user confirms it once. After that the flag is
        // stored and later starts go straight to the request.
        boolean isFinished = (boolean)PreferenceUtils.get(HawkEnum.ENCRYPT_ANSWER_TIP.getDetail(), false);
        if(isFinished){
            sendRequest(new ChatEncryptRequest(),ChatEncryptResponse.class);
        }else {
            new DialogBuilder(context).withDefaults()
                        .setTitle(AppResources.getTexts().getChatEncryptFragment_dialog_answer_title())
                        .setMessage(AppResources.getTexts().getChatEncryptFragment_dialog_answer_msg())
                        .setPositiveButton(AppResources.getTexts().getChatEncryptFragment_dialog_answer_sure(), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                PreferenceUtils.put(HawkEnum.ENCRYPT_ANSWER_TIP.getDetail(),true);
                                sendRequest(new ChatEncryptRequest(),ChatEncryptResponse.class);
                            }
                        })

                        .setNegativeButton(AppResources.getTexts().getChatEncryptFragment_dialog_answer_cancel(), null)
                        .show();
        }
    }

    public void showKeyInputDialog() {

        inputDialog = new BaseBottomDialog(context) {

            @Override
            public int getLayoutId() {
                return R.layout.dialog_input_key;
            }

            @Override
            public void bindView(View view, String[] words) {
                ((TextView)view.findViewById(R.id.tv_tip)).setText(AppResources.getTexts().getChatEncryptFragment_dialog_tip());
                // 恢复已有密钥显示
                EditText keyView0=view.findViewById(R.id.edit_1);
                keyView0.setHint(AppResources.getTexts().getChatEncryptFragment_dialog_edit_1());

                // Pre-fills the current key with the cursor at the end, so editing appends.
                String initkey=keyView.getText().toString();
                keyView0.setText(initkey);
                if(!TextUtils.isEmpty(initkey))keyView0.setSelection(initkey.length());
                keyView0.requestFocus();
                view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputDialog.dismiss();
                    }
                });

                view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String newKey = ((EditText)getRootView().findViewById(R.id.edit_1)).getText().toString();
                        // An empty entry keeps the dialog open and shows a toast. The previous key
                        // is not replaced.
                        if (!TextUtils.isEmpty(newKey)) {
                            Password pw =new Password();
                            pw.setName(AppResources.getTexts().getChatEncryptFragment_dialog_key_temp_name());
                            pw.setPassword(newKey);

                            keyView.setText(pw.getPassword());
                            aliasView.setText(pw.getName());
                            aliasView.setTextColor(Color.RED);
                            // 保存密钥
                            PreferenceUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(),new Gson().toJson(pw));
                            inputDialog.dismiss();
                        }else {
                            showToast(AppResources.getTexts().getChatEncryptFragment_toast_input_fail());
                        }
                    }
                });
            }

            @Override
            public boolean isOutsideTouchCancelable() {
                return true;
            }

            @Override
            public boolean isBackPressCancelable() {
                return true;
            }
        };

        inputDialog.show();
        ((TransitionActivity) context).getLifecycle().addObserver(inputDialog);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_chat_encrypt;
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
    public void onPause() {
        super.onPause();
        // 按设置保存或清除密钥
        try {
            boolean isSave = (boolean)PreferenceUtils.get(HawkEnum.ENCRYPT_KEY_IS_SAVE.getDetail(), false);
            if(isSave){
                String keyCopy =(String) PreferenceUtils.get(HawkEnum.ENCRYPT_PSW.getDetail(),"");
                PreferenceUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(),keyCopy);
            }else {
                PreferenceUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(),"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        List<TextViewBean> textViewBeans=new ArrayList<>();
        textViewBeans.add(new TextViewBean(R.id.tv_encrypt_title,AppResources.getTexts().getChatEncryptFragment_tv_encrypt_title(),""));
        textViewBeans.add(new TextViewBean(R.id.rb_0,AppResources.getTexts().getChatEncryptFragment_rb_0(),""));
        textViewBeans.add(new TextViewBean(R.id.rb_1,AppResources.getTexts().getChatEncryptFragment_rb_1(),""));
        textViewBeans.add(new TextViewBean(R.id.title_4,AppResources.getTexts().getChatEncryptFragment_title_4(),""));
        textViewBeans.add(new TextViewBean(R.id.tv_tip_2,AppResources.getTexts().getChatEncryptFragment_tv_tip_2(),""));
        // For tv_key and tv_key_alias the text goes in the third argument, unlike the other
        // entries.
        textViewBeans.add(new TextViewBean(R.id.tv_key,"",AppResources.getTexts().getChatEncryptFragment_tv_key()));
        textViewBeans.add(new TextViewBean(R.id.cb_save_key,AppResources.getTexts().getChatEncryptFragment_cb_save_key(),""));
        textViewBeans.add(new TextViewBean(R.id.tv_key_alias,"",AppResources.getTexts().getChatEncryptFragment_tv_key_alias()));
        textViewBeans.add(new TextViewBean(R.id.btn_share_key,AppResources.getTexts().getChatEncryptFragment_btn_share_key(),""));
        textViewBeans.add(new TextViewBean(R.id.btn_start,AppResources.getTexts().getChatEncryptFragment_btn_start(),""));
        textViewBeans.add(new TextViewBean(R.id.title_5,AppResources.getTexts().getChatEncryptFragment_title_5(),""));

        TextBinder.bindTexts(this,textViewBeans);
    }

    @Override
    public <T extends BaseResponse> void onDataLoaded(T data) {

        // Only a ChatEncryptResponse starts the service, with mode 1. Other response types are
        // ignored.
        if (data instanceof ChatEncryptResponse) {
            // 保存加密模式设置
            PreferenceUtils.put(HawkEnum.ENCRYPT_MODEL.getDetail(),1);
            // 启动浮动窗口服务
            Intent serviceIntent = new Intent(AppResources.getContext(), FloatingWindowService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppResources.getContext().startForegroundService(serviceIntent);
            } else {
                AppResources.getContext().startService(serviceIntent);
            }
        }
    }
}
