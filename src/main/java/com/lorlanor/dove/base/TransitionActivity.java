/*
 * Base for short-lived pass-through activities. It fades in and out, applies the theme status bar,
 * and splits BaseActivity's setup hooks into handleIntent (from initWithContext) and setupTips
 * followed by initViews (from initLayout). Requests go through sendRequestWithLoading, whose
 * callbacks each hide the loader and set loaded, then either pass the result to onResponse,
 * onRequestFailed or onRequestError, or leave for ExceptionActivity or the login page of
 * MainActivity.
 */
package com.lorlanor.dove.base;

import android.content.Context;
import android.os.Bundle;

import app.util.StatusBarStyle;

import com.lorlanor.dove.act.ExceptionActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.net.Callback;
import com.lorlanor.dove.net.NetUtil;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述:    中转页面
 *
 */

public abstract class TransitionActivity extends BaseActivity {
    /**
     * Reset to false in onCreate and set true by any request callback.
     */
    public boolean loaded = false;

    @Override
    public void initFromArguments(Bundle args) {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initWithContext(Context context) {
        handleIntent();
    }

    @Override
    public void initLayout() {
        setupTips();
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fades the entrance; finish applies the same animation pair on exit.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        StatusBarStyle.setThemeStatusBar(this);
        setLoaded(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to Umeng analytics. The analytics pause and resume calls
        // must stay paired for each activity.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 获取界面加载数据【入口】
     */
    public abstract void handleIntent();

    /**
     * 获取界面控件views
     */
    public abstract void setupTips();

    /**
     * 设置界面控件监听事件【入口】
     */
    public abstract void initViews();


    /**
     * 统一响应处理方法
     *
     * @param response 响应
     * @param <T>      响应类型
     */
    public abstract <T extends BaseResponse> void onResponse(T response);

    /**
     * 发送网络请求
     */
    public <T extends BaseResponse> void sendRequest(BaseRequest request, final Class<T> type) {
        // Always shows the loader; use sendRequestWithLoading with false to skip it.
        sendRequestWithLoading(request, type, true);
    }

    /**
     * @param forceShowLoading 是否显示加载提示
     * @param request          请求
     * @param type             响应类型
     * @param <T>              响应类型
     */
    public <T extends BaseResponse> void sendRequestWithLoading(BaseRequest request, final Class<T> type, boolean forceShowLoading) {
        // With false, no loader is shown, but every callback still calls hideLoading.
        if (forceShowLoading) {
            showLoading();
        }
        NetUtil.sendAsyncRequest(request, type, new Callback<T>() {
            @Override
            public void onRisk(BaseRequest request, BaseResponse<Kv> response) {
                // The response data's key goes to ExceptionActivity as the OPEN_DATA string.
                hideLoading();
                setLoaded(true);
                Kv data = response.getData();
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.EXCEPTION.getType());
                bundle.putString("OPEN_DATA", data.getKey());
                startActivity(ExceptionActivity.class, bundle);
                // Finishing only when not already finishing means the overridden finish and its
                // fade run at most once from this path.
                if (!isFinishing()) {
                    finish();
                }
            }

            @Override
            public void OnError(BaseRequest request, Exception e) {
                hideLoading();
                setLoaded(true);
                onRequestError(request, e);
                showToast(e.getMessage());
            }

            @Override
            public void onOther(BaseRequest request, T response) {
                hideLoading();
                setLoaded(true);
                // On an expired token, MainActivity opens on the login page and keeps this
                // activity's OPEN_PAGER (-1 if absent). The toast and onRequestFailed still run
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
                // Unlike BaseFragment, the toast is posted before onRequestFailed runs.
                showToast(response.getMsg());
                onRequestFailed(request, response);
            }

            @Override
            public void onSuccess(BaseRequest request, T response) {
                hideLoading();
                setLoaded(true);
                onResponse(response);
            }
        });
    }

    public <T extends BaseResponse> void onRequestFailed(BaseRequest request, T response) {
        // 默认空实现
    }

    public void onRequestError(BaseRequest request, Exception e) {
        // 默认空实现
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Posts to the UI thread so background callbacks can call it; unlike the fragment version, it
     * neither hides the loader nor checks for finishing.
     */
    public void showToast(String message) {
        runOnUiThread(() -> ToastUtils.INSTANCE.show(message));
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so every exit, including those from request callbacks, fades out.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
}
