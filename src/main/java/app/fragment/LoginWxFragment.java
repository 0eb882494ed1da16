/*
 * Runs a login screen that makes the user accept a policy checkbox, passes a risk check, gets an
 * auth code from the auth helper and trades it with the server for session tokens. A tap on the
 * login button goes through the checkbox gate, then an extra package-query permission step on API
 * 30 and above, then checkRiskAndLogin, loginCallback and requestLogin. onResponse stores the
 * token, user id and auto-login token, may open a target page, and finishes the host activity. The
 * policy choice and the permission agreement are kept in preferences, so later visits skip prompts
 * already answered. A Lottie animation follows the fragment lifecycle.
 */
package app.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.session.SessionStore;
import app.base.BaseFragment;
import app.callback.LoginCallback;
import app.callback.RiskCallback;
import app.dialog.AgreementDialog;
import app.util.AppGlobals;
import app.util.HighlightBuilder;
import app.util.PrefsUtils;
import app.util.SimpleClickListener;
import app.util.SystemUtils;
import app.util.TextBinder;
import app.util.WechatAuthHelper;

import device.DeviceKeyUtils;

import widget.dialog.AlertDialogBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.FeedbackActivity;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.api.request.LoginRequest;
import com.lorlanor.dove.api.request.LoginResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.MgUserLogin;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.utils.RiskManager;
import com.lorlanor.dove.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginWxFragment extends BaseFragment {
    /**
     * Target page type read from argument param1 in onCreate; -1 means onResponse opens no page
     * and only finishes the activity.
     */
    public int pageType;
    public String extra;
    public CheckBox checkBox;
    public LottieAnimationView animationView;

    /**
     * Checked only on API level 30 and above, where this permission controls whether other
     * installed packages are visible; login waits until it is granted.
     */
    public String[] permissions = {"android.permission.QUERY_ALL_PACKAGES"};

    /**
     * Arguments go under keys param1 and param2, which onCreate reads back, so the two places must
     * use the same keys.
     */
    public static LoginWxFragment newInstance(int type, String extra) {
        LoginWxFragment fragment = new LoginWxFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        args.putString("param2", extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_wx;
    }

    @Override
    public void initTexts() {
        List<TextViewBean> texts = new ArrayList<>();
        // Labels come from the app config object rather than string resources, and TextBinder
        // applies them to the views in one pass.
        texts.add(new TextViewBean(R.id.tv_login, AppGlobals.getConfig().getLoginWxFragment_tv_login(), ""));
        texts.add(new TextViewBean(R.id.check_box, AppGlobals.getConfig().getLoginWxFragment_check_box(), ""));
        texts.add(new TextViewBean(R.id.tv_version, "", AppGlobals.getConfig().getLoginWxFragment_tv_version()));
        TextBinder.bind(this, texts);

        // 勾选框文字部分
        TextView checkBoxLabel = findView(R.id.check_box_text);
        // LinkMovementMethod makes the link spans in this label clickable, and the transparent
        // highlight stops a tapped link from flashing a background.
        checkBoxLabel.setText(TextBinder.bind(AppGlobals.getConfig().getLoginWxFragment_check_box_text()));
        checkBoxLabel.setMovementMethod(LinkMovementMethod.getInstance());
        checkBoxLabel.setHighlightColor(Color.TRANSPARENT);
        // Drops the alpha byte and formats the rest as six hex digits, so a color of 0xFF1E88E5
        // becomes "#1E88E5" for HighlightBuilder.
        String linkColor = String.format("#%06X", (0xFFFFFF & AppGlobals.getContext().getResources().getColor(R.color.btn_blue)));
        // Links in the label are tinted with that color and open their URL in HtmlActivity.
        HighlightBuilder.create().color(linkColor).into(getContext(), checkBoxLabel).setLinkCallback(new HighlightBuilder.LinkCallback() {
            @Override
            public void onLinkClick(String url) {
                HtmlActivity.start(context, url);
            }
        });
        ((TextView) findView(R.id.tv_version)).setText("version: " + SystemUtils.getVersionName());
    }

    @Override
    public void initViews() {
        checkBox = findView(R.id.check_box);
        // Restores the saved policy choice, which checkRiskAndLogin sets to true once a login is
        // attempted.
        boolean isChecked = PrefsUtils.get(HawkEnum.POLICY_LOGIN.getDetail(), false);
        checkBox.setChecked(isChecked);
        findView(R.id.btn_login).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // If the policy is not checked, the agreement dialog opens instead of a login. The
                // dialog only sets the checkbox, so the user must tap login again.
                if (checkBox.isChecked()) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (hasPermissions(permissions)) {
                            checkRiskAndLogin();
                        } else {
                            // Once this agreement is stored, later taps skip the explaining dialog
                            // and go straight to the system permission request.
                            boolean isAgree = PrefsUtils.get(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), false);
                            if (isAgree) {
                                if (hasPermissions(permissions)) {
                                    checkRiskAndLogin();
                                } else {
                                    askPermissions(permissions, new PermissionCallback() {
                                        @Override
                                        public void onGranted(String[] per) {
                                            checkRiskAndLogin();
                                        }
                                    });
                                }
                            } else {
                                // On the first attempt an explaining dialog is shown. Confirming
                                // stores the agreement before asking for the permission. Declining
                                // only shows a toast, so the next tap shows the dialog again.
                                new AlertDialogBuilder(context).builder().setTitle(AppGlobals.getConfig().getGameNavFragment_alert_title()).setMsg(AppGlobals.getConfig().getGameNavFragment_alert_msg())
                                        .setPositiveButton(AppGlobals.getConfig().getGameNavFragment_alert_pos_btn(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PrefsUtils.put(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), true);
                                                if (hasPermissions(permissions)) {
                                                    checkRiskAndLogin();
                                                } else {
                                                    askPermissions(permissions, new PermissionCallback() {
                                                        @Override
                                                        public void onGranted(String[] per) {
                                                            checkRiskAndLogin();
                                                        }
                                                    });
                                                }
                                            }
                                        })
                                        .setNegativeButton(AppGlobals.getConfig().getGameNavFragment_alert_neg_btn(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ToastUtils.INSTANCE.showBottom(AppGlobals.getConfig().getGameNavFragment_toast_no_permission());
                                            }
                                        }).show();
                            }
                        }
                        // Keeps the API 30+ path from falling through to the direct login below;
                        // that path logs in only from the permission callbacks.
                        return;
                    }
                    // Below API 30 no permission is needed, so login starts at once.
                    checkRiskAndLogin();
                } else {
                    AgreementDialog dialog = AgreementDialog.create(context);
                    dialog.setListener(new AgreementDialog.AgreementListener() {
                        @Override
                        public void onCancel() {
                            checkBox.setChecked(false);
                        }

                        @Override
                        public void onConfirm() {
                            checkBox.setChecked(true);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    public final void checkRiskAndLogin() {
        // Stored before the risk check, so the checkbox comes back checked on later visits even if
        // the check or the login fails.
        PrefsUtils.put(HawkEnum.POLICY_LOGIN.getDetail(), true);
        // The risk manager calls start and onComplete around the check, which show and hide the
        // loading indicator. Only onPass moves on to the auth helper.
        RiskManager.INSTANCE.checkStartStatus("", new RiskCallback() {
            @Override
            public void onPass(Object riskTaskResult) {
                WechatAuthHelper.getInstance().login(loginCallback);
            }

            @Override
            public void onFail(String message) {
                // A failed risk check shows the message. Its only button closes the host activity,
                // so the user cannot retry from this screen.
                new AlertDialogBuilder(context).builder().setTitle(AppGlobals.getConfig().getExceptionFragment_dialog_title()).setMsg(message)
                        .setNegativeButton(AppGlobals.getConfig().getExceptionFragment_dialog_neg_btn_2(), new SimpleClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                // Skips finish when the activity is already closing.
                                if (!isActivityFinishing())
                                    getActivity().finish();
                            }
                        }).show();
            }

            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Receives the auth helper's result: an auth code goes on to requestLogin, and failures show
     * either the install prompt or a toast.
     */
    public final LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onSuccess(String authCode) {
            requestLogin(authCode);
        }

        @Override
        public void onFailed(int code, String msg) {
            // -1表示未安装微信
            if (code == -1) {
                new AlertDialogBuilder(context).builder().setTitle(AppGlobals.getConfig().getLoginWxFragment_alert_title()).setMsg(AppGlobals.getConfig().getLoginWxFragment_alert_msg())
                        .setNegativeButton(AppGlobals.getConfig().getLoginWxFragment_alert_cancel(), null)
                        .setPositiveButton(AppGlobals.getConfig().getLoginWxFragment_alert_install(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String url = "https://weixin.qq.com/";
                                HtmlActivity.start(context, url);
                            }
                        }).show();
            } else {
                // Any other failure code shows the helper's message as it stands.
                showToast(msg);
            }
        }
    };

    public final void requestLogin(String authCode) {
        // TextUtils.isEmpty treats null and "" alike, so either one shows the failure toast and
        // sends no request.
        if (!TextUtils.isEmpty(authCode)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("authCode", authCode);
            // The request carries the code together with the device uptime, a device key and the
            // current IP address. sendRequest delivers the reply to onResponse.
            params.put("deviceFormatTime", SystemUtils.getUptime());
            params.put("device_key", DeviceKeyUtils.getDeviceKey(context));
            params.put("ipAddr", SystemUtils.getIpAddress(context));
            LoginRequest request = new LoginRequest(params);
            sendRequest(request, LoginResponse.class);
        } else {
            showToast(AppGlobals.getConfig().getLoginWxFragment_toast_login_fail());
        }
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        // Other response types that reach this fragment are ignored here.
        if (response instanceof LoginResponse) {
            // The login state, token, user id and auto-login token are all stored before any
            // navigation, so the next screen starts with a valid session.
            PrefsUtils.put(HawkEnum.LOGIN_WX_STATE.getDetail(), true);
            LoginResponse loginResponse = (LoginResponse) response;
            // The response data is expected to be an MgUserLogin; onResponse reads its token and
            // ids without checking it.
            MgUserLogin loginRes = (MgUserLogin) loginResponse.getData();
            SessionStore.setToken(loginRes.getAuthToken());
            PrefsUtils.put(HawkEnum.USER_ID.getDetail(), loginRes.getUserId());
            PrefsUtils.put(HawkEnum.AUTO_LOGIN_TOKEN.getDetail(), loginRes.getAutoToken());
            // 跳转
            if (pageType != -1) {
                PagerEnum pagerEnum = PagerEnum.fromType(pageType);
                if (pagerEnum == PagerEnum.USER_FEEDBACK) {
                    startActivity(FeedbackActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("OPEN_TYPE", pagerEnum.getType());
                    startActivity(MainActivity.class, bundle);
                }
            }
            // Finishes in every case, so this login screen leaves the back stack after a
            // successful login.
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the type key is missing, the default is -1, which means no navigation after
            // login.
            pageType = getArguments().getInt("param1", -1);
            extra = getArguments().getString("param2");
        }
    }

    @Override
    public void loadData() {
        // The animation view is looked up and started only here, so the lifecycle methods below
        // check it for null.
        animationView = findView(R.id.bg_login_tip_animation);
        animationView.setAnimation(R.raw.lottie_morse_code);
        animationView.playAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the animation and drops the reference, so onResume after destroy does nothing.
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (animationView != null) {
            // Paused while hidden and resumed in onResume, so the animation does not run in the
            // background.
            animationView.pauseAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the animation again after a pause; this does nothing before loadData has assigned
        // the view.
        if (animationView != null) {
            animationView.playAnimation();
        }
    }
}
