package com.android.mg.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import core.ui.dialog.DialogBuilder;
import core.app.base.data.response.TokenResponse;
import core.app.base.net.RequestCallback;
import core.app.base.net.LoginManager;
import core.app.base.util.DensityUtils;
import core.app.base.util.OnSingleClickListener;
import core.app.base.util.KeyboardUtils;
import core.app.base.util.AppResources;

import com.android.mg.act.ExceptionActivity;
import com.android.mg.act.MainActivity;
import com.android.mg.config.PagerEnum;
import com.android.mg.entity.Kv;
import com.android.mg.net.BaseRequest;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoEnum;
import com.android.mg.utils.ToastUtils;
import com.lorlanor.dove.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment base class that adds permission requests, an activity-result launcher and a shared
 * network request flow.
 */
public abstract class TransitionFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    public ActivityResultLauncher<Intent> resultLauncher;
    public PermissionResultListener permissionCallback;
    public boolean requestInProgress = false;
    /**
     * -1 means not set. A token-expired redirect happens only when a pager type has been set.
     */
    public int pagerType = -1;

    public interface PermissionResultListener {
        void onPermissionsGranted(String[] perms);
    }

    /**
     * 检查是否有指定的权限
     *
     * @param permissions 权限数组
     * @return 如果有权限返回true，否则返回false
     */
    public boolean hasPermissions(String[] permissions) {
        if (EasyPermissions.hasPermissions(getContext(), permissions)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen here, before the fragment is started, or the launcher cannot
        // be registered.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::handleActivityResult);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The callback runs at once if every permission is already held. Otherwise a request is made
     * with code 0, the only code onPermissionsGranted accepts.
     */
    public void requestPermissions(String[] perms, PermissionResultListener callback) {
        this.permissionCallback = callback;
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            //已有权限
            if (permissionCallback != null) {
                permissionCallback.onPermissionsGranted(perms);
            }
        } else {
            //没有权限，申请权限
            EasyPermissions.requestPermissions(this,
                    AppResources.getInstance().getApp_request_phone_permission(), 0, perms);
        }
    }

    private void handleActivityResult(ActivityResult activityResult) {
        // A cancelled result or one with no data does nothing. An OPEN_DATA of -1 shows a login
        // failure toast.
        if (activityResult.getResultCode() == Activity.RESULT_OK &&
                activityResult.getData() != null) {
            // 获取从 Activity 返回的数据
            int data = activityResult.getData().getIntExtra("OPEN_DATA", -1);
            if (data != -1) {
                // The pager value is mapped to an open type, MainActivity is opened on it, and the
                // host activity is closed.
                PagerEnum pe = PagerEnum.parseSizeEnum(data);
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", pe.getType());
                bundle.putInt("OPEN_PAGER", data);
                startActivity(MainActivity.class, bundle);
                getActivity().finish();
            } else {
                showToast("登录失败,请重试!");
            }
        }
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // EasyPermissions reports partial grants, so the callback may receive only some of the
        // requested permissions.
        if (i == 0 && list.size() > 0) {
            String[] pers = list.toArray(new String[list.size()]);
            if (permissionCallback != null) {
                permissionCallback.onPermissionsGranted(pers);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        //权限没有被永久拒绝
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            String[] pers = list.toArray(new String[list.size()]);
            //通过名单中有所需要的权限
            if (EasyPermissions.hasPermissions(getContext(), pers)) {
                new DialogBuilder(context)
                        .builder()
                        .setTag(pers)
                        .setTitle(AppResources.getInstance().getApp_on_permissions_denied_title())
                        .setMessage(AppResources.getInstance().getApp_on_permissions_denied_content())
                        .setPositiveButton(AppResources.getInstance().getApp_on_permissions_re_request_btn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] ps = (String[]) v.getTag();
                                // Checked again on click, because the grant state may have changed
                                // while the dialog was open.
                                if (EasyPermissions.hasPermissions(getContext(), ps)) {
                                    if (permissionCallback != null) {
                                        permissionCallback.onPermissionsGranted(pers);
                                    }
                                } else {
                                    //重新申请权限
                                    EasyPermissions.requestPermissions(TransitionFragment.this,
                                            AppResources.getInstance().getApp_on_permissions_fail(),
                                            0,
                                            ps);
                                }
                            }
                        }).setNegativeButton(AppResources.getInstance().getApp_btn_cancel(), null)
                        .show();
            } else {
                //通过名单中没有需要的权限，重新申请权限
                EasyPermissions.requestPermissions(TransitionFragment.this,
                        AppResources.getInstance().getApp_on_permissions_fail(),
                        0,
                        pers);
            }
        } else {
            //权限被永久拒绝
            new DialogBuilder(context)
                    .builder()
                    .setTitle(AppResources.getInstance().getApp_on_permissions_denied_title())
                    .setMessage(AppResources.getInstance().getApp_permissions_denied_final())
                    .setPositiveButton(AppResources.getInstance().getApp_on_permissions_denied_setting(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Permanently denied permissions can only be granted in system
                            // settings, so this button opens them.
                            KeyboardUtils.getInstance().openSettings(TransitionFragment.this.getActivity(),
                                    123);
                        }
                    }).setNegativeButton(AppResources.getInstance().getApp_btn_cancel(), null)
                    .show();
        }
    }

    @Override
    public int getLayoutId() {
        return getContentLayoutId();
    }

    @Override
    public void initView() {
        setupViews();
    }

    @Override
    public void initData() {
        // loadData runs before bindListeners. BaseFragment calls this before initView, so
        // setupViews runs after both.
        loadData();
        bindListeners();
    }

    public abstract int getContentLayoutId();

    public abstract void setupViews();

    public abstract void loadData();

    public abstract void bindListeners();

    public abstract <T extends BaseResponse> void handleResponse(T response);

    public <T extends BaseResponse> void onRequestSuccess(BaseRequest request, T response) {
        // 默认空实现
    }

    public void onRequestError(BaseRequest request, Exception e) {
        // 默认空实现
    }

    /**
     * Needs a top_bar view. It gets status-bar-height top padding, except in multi-window mode on
     * API 24 and above, where the padding is zero.
     */
    public void setupTopBar() {
        View view = findViewById2(R.id.top_bar);
        if (view != null) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (getActivity().isInMultiWindowMode()) {
                    // 应用在多窗口中运行，不需要处理状态栏
                    view.setPadding(0, 0, 0, 0);
                } else {
                    // 非多窗口模式，留出状态栏高度
                    view.setPadding(0, statusBarHeight, 0, 0);
                }
            } else {
                // 不支持多窗口, 需要处理状态栏
                view.setPadding(0, statusBarHeight, 0, 0);
            }
            View backView = findViewById2(R.id.iv_back);
            if (backView != null) {
                backView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Requires the fragment to still be attached, because getActivity is used
                        // without a null check.
                        getActivity().finish();
                    }
                });
            }
        }
    }

    public boolean isRequestInProgress() {
        return requestInProgress;
    }

    /**
     * 发送网络请求
     */
    public <T extends BaseResponse> void sendRequest(BaseRequest request, final Class<T> type) {
        sendRequestWithLoadingOption(request, type, true);
    }

    /**
     * @param forceShowLoading 是否显示加载提示
     * @param request          请求
     * @param type             响应类型
     * @param <T>              响应类型
     */
    public <T extends BaseResponse> void sendRequestWithLoadingOption(BaseRequest request, final Class<T> type, boolean forceShowLoading) {
        if (forceShowLoading) {
            showLoading3();
        }
        LoginManager.request(request, type, new RequestCallback<T>() {
            @Override
            public void onSuccess(BaseRequest request, T response) {
                // Same token and redirect handling as TransitionActivity, but here the host
                // activity is closed unless it is already finishing.
                super.onSuccess(request, response);
                hideLoading();
                setRequestInProgress(true);
                if (TextUtils.isEmpty(LoginManager.getToken())) {
                    try {
                        LoginManager.setToken(((TokenResponse) response).getData().getToken());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Kv data = response.getData();
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.EXCEPTION.getType());
                bundle.putString("OPEN_DATA", data.getKey());
                startActivity(ExceptionActivity.class, bundle);
                if (!isActivityFinishing()) {
                    getActivity().finish();
                }
            }


            @Override
            public void onError(BaseRequest request, Exception e) {
                hideLoading();
                setRequestInProgress(true);
                onRequestError(request, e);
                showToast(e.getMessage());
            }

            @Override
            public void onFailure(BaseRequest request, T response) {
                hideLoading();
                setRequestInProgress(true);
                // 登录状态已经过期
                if (response.getCode() == OttoEnum.TOKEN_EXPIRED_CODE.getType()) {
                    // The redirect goes through resultLauncher so that handleActivityResult
                    // receives the login result. It is skipped when pagerType is -1.
                    if (getPagerType(TransitionFragment.this) != -1) {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("OPEN_TYPE", PagerEnum.LOGIN_WX.getType());
                        intent.putExtra("OPEN_PAGER", getPagerType(TransitionFragment.this));
                        getResultLauncher(TransitionFragment.this).launch(intent);
                        if (!isActivityFinishing()) {
                            getActivity().finish();
                        }
                    }
                }
                // onRequestSuccess runs for failures too, before the toast, even after a redirect.
                onRequestSuccess(request, response);
                showToast(response.getMsg());
            }

            @Override
            public void onResponse(BaseRequest request, T response) {
                hideLoading();
                setRequestInProgress(true);
                handleResponse(response);
            }
        });
    }

    public void setRequestInProgress(boolean inProgress) {
        this.requestInProgress = inProgress;
    }

    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    public AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    public void setTitle(String title) {
        TextView textView = (TextView) findViewById2(R.id.tv_title);
        if (textView != null) {
            textView.setText(title);
        }
    }

    public void showLoading3() {
        showLoading();
    }

    public void hideLoading() {
        // Hiding the loader means showing the content.
        showContent();
    }

    public void showError2(String message) {
        showError(message);
    }

    /**
     * 显示加载文字
     *
     * @param message message
     */
    public void showToast(String message) {
        // The loader is always hidden first. The toast is skipped when the fragment is detached or
        // its activity is finishing.
        hideLoading();
        try {
            if (null == getActivity() || isActivityFinishing()) {
                return;
            }
            getActivity().runOnUiThread(() -> ToastUtils.INSTANCE.show(message));

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.INSTANCE.show(message);
        }
    }

    public static int getPagerType(TransitionFragment fragment) {
        return fragment.pagerType;
    }

    public static ActivityResultLauncher getResultLauncher(TransitionFragment fragment) {
        return fragment.resultLauncher;
    }

    public static PermissionResultListener getPermissionCallback(TransitionFragment fragment) {
        return fragment.permissionCallback;
    }
}
