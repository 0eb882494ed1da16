/*
 * Runs a login screen that puts policy agreement, a package-query permission notice on Android 11
 * and above, and a risk check ahead of a token-based login, then trades the token for a session. A
 * tap on the login button goes through those checks in the click listener and ends in
 * proceedLogin. Once the risk check passes, proceedLogin registers loginCallback with
 * TokenManager. On success loginCallback hands the token to loginWithAuthCode, which sends a
 * LoginRequest; handleResponse stores the returned credentials, may open the screen chosen by
 * openType, and finishes the host activity. Preference flags remember agreement and the permission
 * notice across visits.
 */
package com.android.mg.fragments;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ui.dialog.DialogBuilder;
import com.app.core.net.api.LoginRequest;
import com.app.core.net.api.LoginResponse;
import com.app.core.callback.RiskCheckCallback;
import com.app.core.callback.TokenCallback;
import com.app.core.login.LoginManager;
import com.app.core.util.AppResources;
import com.app.core.util.HighlightTextBuilder;
import com.app.core.util.KeyboardUtils;
import com.app.core.util.OnSingleClickListener;
import com.app.core.util.PreferenceUtils;
import com.app.core.util.TextBinder;
import com.app.core.util.TokenManager;
import com.app.device.DeviceIdHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mg.act.FeedbackActivity;
import com.android.mg.act.HtmlActivity;
import com.android.mg.act.MainActivity;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.config.PagerEnum;
import com.android.mg.dialog.AgreementDialog;
import com.android.mg.entity.MgUserLogin;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.utils.RiskManager;
import com.android.mg.utils.ToastUtils;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginWxFragment extends TransitionFragment {
    public String param2Value;
    /**
     * Target screen code for after login; -1 means none, and handleResponse then only finishes the
     * activity.
     */
    public int openType;
    public LottieAnimationView loginTipAnimation;
    public CheckBox checkBox;
    /**
     * Permissions checked and requested before login on API 30 and above; both the already-noticed
     * path and the notice dialog's positive button use this same array.
     */
    public String[] requiredPermissions = {Manifest.permission.QUERY_ALL_PACKAGES};

    /**
     * Packs openType under param1 and param2 under param2; onCreate reads them back with the same
     * keys.
     */
    public static LoginWxFragment newInstance(int openType, String param2) {
        LoginWxFragment fragment = new LoginWxFragment();
        Bundle args = new Bundle();
        args.putInt("param1", openType);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // An existing bundle that lacks param1 gives -1, but with no bundle at all openType
            // keeps the int default 0, which handleResponse does not treat as "none".
            openType = getArguments().getInt("param1", -1);
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public void setupViews() {
        // Loads the raw Lottie file into the tip view; onResume, onPause and onDestroy later act
        // on this same field.
        loginTipAnimation = findViewById(R.id.bg_login_tip_animation);
        loginTipAnimation.setAnimation(R.raw.lottie_morse_code);
        loginTipAnimation.s();
    }

    @Override
    public void bindListeners() {
        checkBox = findViewById(R.id.check_box);
        // proceedLogin writes POLICY_LOGIN as true, so after one login attempt the agreement box
        // starts checked on later visits.
        Boolean hasLogin = (Boolean) PreferenceUtils.get(HawkEnum.POLICY_LOGIN.getDetail(), false);
        checkBox.setChecked(hasLogin);

        // Each tap checks agreement first, then on API 30+ the one-time notice and the permission,
        // and only then reaches proceedLogin.
        findViewById(R.id.btn_login).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //用户是否同意协议
                if (checkBox.isChecked()) {
                    //android 11 及以上需要查询应用列表权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // USER_AGREEMENT_QUERY_PACKAGE records that the notice's positive button
                        // was pressed once; while it is false every tap shows the notice again.
                        Boolean hadAlert = (Boolean) PreferenceUtils.get(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), false);
                        if (hadAlert) {
                            if (hasPermissions(requiredPermissions)) {
                                proceedLogin();
                            } else {
                                // This listener overrides only onPermissionsGranted, so only a
                                // grant continues to proceedLogin; otherwise the screen waits for
                                // another tap.
                                requestPermissions(requiredPermissions, new PermissionResultListener() {
                                    @Override
                                    public void onPermissionsGranted(String[] permissions) {
                                        proceedLogin();
                                    }
                                });
                            }
                        } else {
                            //向用户展示提示框
                            new DialogBuilder(getPermissionAlertContext())
                                    .init()
                                    .setTitle(AppResources.getStrings().getGameNavFragment_alert_title())
                                    .setMessage(AppResources.getStrings().getGameNavFragment_alert_msg())
                                    .setPositiveButton(AppResources.getStrings().getGameNavFragment_alert_pos_btn(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The flag is stored before the permission check, so
                                            // the notice stays hidden on later taps even if the
                                            // permission is then refused.
                                            PreferenceUtils.put(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), true);
                                            if (hasPermissions(requiredPermissions)) {
                                                proceedLogin();
                                            } else {
                                                requestPermissions(requiredPermissions, new PermissionResultListener() {
                                                    @Override
                                                    public void onPermissionsGranted(String[] permissions) {
                                                        proceedLogin();
                                                    }
                                                });
                                            }
                                        }
                                    })
                                    .setNegativeButton(AppResources.getStrings().getGameNavFragment_alert_neg_btn(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Declining stores nothing, so the notice appears
                                            // again on the next tap.
                                            ToastUtils.INSTANCE.showBottom(AppResources.getStrings().getGameNavFragment_toast_no_permission());
                                        }
                                    })
                                    .show();
                        }
                    } else {
                        // Below API 30 no permission is checked before login.
                        proceedLogin();
                    }
                } else {
                    // Without agreement the login does not start; the dialog only sets the
                    // checkbox from the user's choice, and the user must tap login again.
                    AgreementDialog dialog = AgreementDialog.newInstance(getAgreementContext());
                    dialog.setCallback(new AgreementDialog.AgreementCallback() {
                        @Override
                        public void onAgree() {
                            checkBox.setChecked(true);
                        }

                        @Override
                        public void onCancel() {
                            checkBox.setChecked(false);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Each TextViewBean pairs a view id with texts that TextBinder.bindTextViews applies;
        // tv_version gets only the third value, and its text is set again at the end of this
        // method.
        List<TextViewBean> textViewBeans = new ArrayList<>();
        textViewBeans.add(new TextViewBean(R.id.tv_login, AppResources.getStrings().getLoginWxFragment_tv_login(), ""));
        textViewBeans.add(new TextViewBean(R.id.check_box, AppResources.getStrings().getLoginWxFragment_check_box(), ""));
        textViewBeans.add(new TextViewBean(R.id.tv_version, "", AppResources.getStrings().getLoginWxFragment_tv_version()));
        TextBinder.bindTextViews(this, textViewBeans);

        //富文本
        String checkBoxValue = AppResources.getStrings().getLoginWxFragment_check_box_text();
        TextView htmlTextView = findViewById(R.id.check_box_text);
        htmlTextView.setText(TextBinder.parseText(checkBoxValue));
        // LinkMovementMethod routes taps to the clickable spans parsed from the policy text;
        // without it the links would not respond. The transparent highlight removes the tinted
        // background shown while a span is pressed.
        htmlTextView.setMovementMethod(LinkMovementMethod.getInstance());
        htmlTextView.setHighlightColor(Color.TRANSPARENT);
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six uppercase hex digits,
        // e.g. 0xFF1E88E5 becomes "#1E88E5", the form passed to addHighlight.
        String colorHtml = "#" + String.format("%06X", 0xFFFFFF & AppResources.getContext().getResources().getColor(R.color.btn_blue));
        HighlightTextBuilder.getInstance()
                .addHighlight(colorHtml)
                .apply(getContext(), htmlTextView)
                .setClickListener(new HighlightTextBuilder.OnHighlightClickListener() {
                    @Override
                    public void onHighlightClick(String url) {
                        // Tapped highlight links open their URL through HtmlActivity.launch.
                        HtmlActivity.launch(getWebContext(), url);
                    }
                });

        //显示版本号
        TextView versionView = findViewById(R.id.tv_version);
        // Replaces the version text with "version: " followed by KeyboardUtils.getVersionName().
        versionView.setText("version" + ": " + KeyboardUtils.getVersionName());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_login_wx;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled after teardown so onResume and onPause, which both check for null,
        // leave the view alone afterwards.
        if (loginTipAnimation != null) {
            loginTipAnimation.e();
            loginTipAnimation = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loginTipAnimation != null) {
            loginTipAnimation.s();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loginTipAnimation != null) {
            loginTipAnimation.r();
        }
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T response) {
        // Responses of any other type are ignored here.
        if (response instanceof LoginResponse) {
            LoginResponse loginResponse = (LoginResponse) response;
            // Login state, the auth token (through LoginManager), the user id and the auto-login
            // token are all stored before navigating, so the next screen can read them.
            PreferenceUtils.put(HawkEnum.LOGIN_WX_STATE.getDetail(), true);
            MgUserLogin userLogin = loginResponse.getData();
            LoginManager.saveAuthToken(userLogin.getAuthToken());
            PreferenceUtils.put(HawkEnum.USER_ID.getDetail(), userLogin.getUserId());
            PreferenceUtils.put(HawkEnum.AUTO_LOGIN_TOKEN.getDetail(), userLogin.getAutoToken());

            // With openType -1 there is no navigation. USER_FEEDBACK opens FeedbackActivity, and
            // any other PagerEnum value opens MainActivity with its type under OPEN_TYPE; in every
            // case the host activity is then finished.
            if (openType != -1) {
                PagerEnum pager = PagerEnum.parseSizeEnum(openType);
                if (pager == PagerEnum.USER_FEEDBACK) {
                    startActivity(FeedbackActivity.class);
                } else {
                    Bundle params = new Bundle();
                    params.putInt("OPEN_TYPE", pager.getType());
                    startActivity(MainActivity.class, params);
                }
            }

            //finish
            getActivity().finish();
        }
    }

    /**
     * Receives the token result after proceedLogin registers this instance with TokenManager.
     * Success forwards the token to the server login, failure code -1 offers an install dialog,
     * and any other code shows the callback's message as a toast.
     */
    public final TokenCallback loginCallback = new TokenCallback() {
        @Override
        public void onSuccess(String tokenValue) {
            submitAuthCode(tokenValue);
        }

        @Override
        public void onFailed(int code, String message) {
            if (code == -1) {
                //未安装微信
                new DialogBuilder(getAlertContext())
                        .init()
                        .setTitle(AppResources.getStrings().getLoginWxFragment_alert_title())
                        .setMessage(AppResources.getStrings().getLoginWxFragment_alert_msg())
                        .setNegativeButton(AppResources.getStrings().getLoginWxFragment_alert_cancel(), null)
                        .setPositiveButton(AppResources.getStrings().getLoginWxFragment_alert_install(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The install button opens the download page through
                                // HtmlActivity.launch; the cancel button has no listener and only
                                // dismisses.
                                HtmlActivity.launch(getInstallAlertContext(), "https://weixin.qq.com/");
                            }
                        })
                        .show();
            } else {
                showToast(message);
            }
        }
    };

    /**
     * Reached only after agreement and, on API 30+, the permission path. It persists POLICY_LOGIN
     * first, then runs RiskManager.checkTaskStatus; start and end wrap the check with a loading
     * indicator.
     */
    public final void proceedLogin() {
        PreferenceUtils.put(HawkEnum.POLICY_LOGIN.getDetail(), true);

        RiskManager.INSTANCE.checkTaskStatus("", new RiskCheckCallback() {
            @Override
            public void start() {
                showLoading3();
            }

            @Override
            public void end() {
                hideLoading();
            }

            // Only a passed check registers loginCallback, so the token login never starts when a
            // risk is detected.
            @Override
            public void onPassed(Object obj) {
                //监听登录
                TokenManager.getInstance().addCallback(loginCallback);
            }

            @Override
            public void onRiskDetected(String errorCode) {
                // The error code becomes the dialog message, and the only button closes the host
                // activity unless it is already finishing.
                new DialogBuilder(getRiskAlertContext())
                        .init()
                        .setTitle(AppResources.getStrings().getExceptionFragment_dialog_title())
                        .setMessage(errorCode)
                        .setNegativeButton(AppResources.getStrings().getExceptionFragment_dialog_neg_btn_2(), new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                //关闭当前页面
                                if (!isActivityFinishing()) {
                                    getActivity().finish();
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Builds the form sent to the server: the token under authCode, plus device time, device id
     * and IP address read through the inherited context. The reply is handled in handleResponse as
     * a LoginResponse.
     */
    public final void loginWithAuthCode(String authCode) {
        //去服务器进行登录
        HashMap<String, Object> params = new HashMap<>();
        params.put("authCode", authCode);
        params.put("deviceFormatTime", KeyboardUtils.getDeviceFormatTime());
        params.put("device_key", DeviceIdHelper.getDeviceId(context));
        params.put("ipAddr", KeyboardUtils.getIpAddress(context));
        LoginRequest request = new LoginRequest(params);
        sendRequest(request, LoginResponse.class);
    }

    /**
     * Called from loginCallback.onSuccess; it only delegates.
     */
    private void submitAuthCode(String authCode) {
        loginWithAuthCode(authCode);
    }


    /*
    ----------------------------------------------------------------
    Context
    ----------------------------------------------------------------
     */
    private Context getInstallAlertContext() {
        // Each of these getters returns the same inherited context field; they differ only in
        // which caller uses them.
        return context;
    }

    private Context getAgreementContext() {
        return context;
    }

    private Context getRiskAlertContext() {
        return context;
    }

    private Context getWebContext() {
        return context;
    }

    private Context getAlertContext() {
        return context;
    }

    private Context getPermissionAlertContext() {
        return context;
    }
}
