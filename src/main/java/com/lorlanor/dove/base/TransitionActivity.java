package com.android.mg.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import core.app.base.data.response.TokenResponse;
import core.app.base.net.RequestCallback;
import core.app.base.net.LoginManager;
import core.app.base.util.StatusBarUtils;

import com.android.mg.MorseGame;
import com.android.mg.act.ExceptionActivity;
import com.android.mg.act.MainActivity;
import com.android.mg.config.PagerEnum;
import com.android.mg.entity.Kv;
import com.android.mg.net.BaseRequest;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoEnum;
import com.android.mg.utils.ToastUtils;
import com.lorlanor.dove.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述:    中转页面
 *
 */

public abstract class TransitionActivity extends BaseActivity {
    /**
     * Cleared in onCreate and set to true by every request callback once a reply arrives.
     */
    public boolean requestInProgress = false;

    @Override
    public void initFromArguments(Bundle args) {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initWithContext(Context context) {
        initData();
    }

    @Override
    public void initViews() {
        initViews2();
        initListeners2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fade in on entry. finish applies the same fade on exit.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        StatusBarUtils.setStatusBar(this);
        setRequestInProgress(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to MorseGame and to Umeng analytics. The analytics pause
        // and resume calls must stay paired for each activity.
        MorseGame.getInstance().onActivityPaused(this);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MorseGame.getInstance().onActivityResumed(this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 获取界面加载数据【入口】
     */
    public abstract void initData();

    /**
     * 获取界面控件views
     */
    public abstract void initViews2();

    /**
     * 设置界面控件监听事件【入口】
     */
    public abstract void initListeners2();


    /**
     * 统一响应处理方法
     *
     * @param response 响应
     * @param <T>      响应类型
     */
    public abstract <T extends BaseResponse> void handleResponse(T response);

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
        // With false, no loader is shown, but every callback still calls hideLoading2.
        if (forceShowLoading) {
            showLoading2();
        }
        LoginManager.request(request, type, new RequestCallback<T>() {
            @Override
            public void onSuccess(BaseRequest request, T response) {
                // A token is stored only when none is set yet. A response that is not a
                // TokenResponse fails the cast, the exception is caught, and the token stays
                // empty.
                super.onSuccess(request, response);
                hideLoading2();
                setRequestInProgress(true);
                if (TextUtils.isEmpty(LoginManager.getToken())) {
                    try {
                        LoginManager.setToken(((TokenResponse) response).getData().getToken());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Expects getData to be non-null. Its key is passed on to ExceptionActivity, and
                // this activity then closes.
                Kv data = response.getData();
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.EXCEPTION.getType());
                bundle.putString("OPEN_DATA", data.getKey());
                startActivity(ExceptionActivity.class, bundle);
                if (!isFinishing()) {
                    finish();
                }
            }

            @Override
            public void onError(BaseRequest request, Exception e) {
                hideLoading2();
                setRequestInProgress(true);
                onRequestError(request, e);
                showToastOnUi(e.getMessage());
            }

            @Override
            public void onFailure(BaseRequest request, T response) {
                hideLoading2();
                setRequestInProgress(true);
                // On an expired token, MainActivity opens on the login page and keeps this
                // activity's OPEN_PAGER (-1 if absent). The toast and onRequestSuccess still run
                // afterwards.
                if (response.getCode() == OttoEnum.TOKEN_EXPIRED_CODE.getType()) {
                    int pagerType = getIntent().getIntExtra("OPEN_PAGER", -1);
                    Bundle bundle = new Bundle();
                    bundle.putInt("OPEN_TYPE", PagerEnum.LOGIN_WX.getType());
                    bundle.putInt("OPEN_PAGER", pagerType);
                    startActivity(MainActivity.class, bundle);
                    if (!isFinishing()) {
                        finish();
                    }
                }
                showToastOnUi(response.getMsg());
                onRequestSuccess(request, response);
            }

            @Override
            public void onResponse(BaseRequest request, T response) {
                hideLoading2();
                setRequestInProgress(true);
                handleResponse(response);
            }
        });
    }

    public <T extends BaseResponse> void onRequestSuccess(BaseRequest request, T response) {
        // 默认空实现
    }

    public void onRequestError(BaseRequest request, Exception e) {
        // 默认空实现
    }

    public void setRequestInProgress(boolean inProgress) {
        this.requestInProgress = inProgress;
    }

    /**
     * 显示加载文字
     *
     * @param message message
     */
    public void showToast(String message) {
        // Despite the name, this shows the loading view with the message as a tip, not a toast.
        showLoadingWithTip(message);
    }

    public void showToastOnUi(String message) {
        // Posted to the UI thread so it can be called from any thread.
        runOnUiThread(() -> ToastUtils.INSTANCE.show(message));
    }

    /**
     * 显示加载状态
     */
    public void showLoading2() {
        showLoading();
    }

    public void hideLoading2() {
        hideLoading();
    }

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish so the exit uses the fade animation.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
}
