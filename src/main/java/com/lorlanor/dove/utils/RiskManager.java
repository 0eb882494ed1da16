/*
 * Runs app risk checks off the main thread and reports the verdict on the main thread through a
 * RiskCallback. Each check parses a JSON list of key/description pairs from the app config and
 * treats the first key that is not an installed package as a failure. When a session token exists
 * and the account is not disabled, that key is posted to the server. On the main thread,
 * SystemNative.signature must return 1 or the app exits. Next, SAFE_STATE is saved, and a failure
 * key found in the config kill list exits the app; otherwise the callback gets onPass or onFail.
 * Both checks share one subscription, so only the latest runs, and polling repeats the task check
 * on a timer.
 */
package com.lorlanor.dove.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import app.callback.RiskCallback;
import core.platform.base.data.ApiClient;
import app.session.SessionStore;
import app.util.SystemUtils;
import app.util.AppGlobals;
import app.util.PrefsUtils;

import com.google.gson.Gson;
import com.lorlanor.dove.SystemNative;
import com.lorlanor.dove.api.request.PostExceptionRequest;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.entity.Kv;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 风险控制管理
 */
public enum RiskManager {
    /**
     * The single constant is the shared instance; its fields are the state that all check and
     * polling calls share.
     */
    INSTANCE;

    /**
     * Current check, shared by checkStartStatus and checkTaskStatus, so starting either one
     * cancels a running check of the other kind.
     */
    private Disposable mSubscribe;
    private RiskCallback pendingListener; // 当前检测的回调
    private Disposable pollingSubscription; // 轮询任务的Disposable

    /**
     * 启动时检测
     */
    public void checkStartStatus(Object object, RiskCallback listener) {
        // Only one check runs at a time. A check disposed here gets onComplete alone, so its
        // caller does not keep waiting.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
            if (pendingListener != null) {
                pendingListener.onComplete();
            }
        }
        // Stored before subscribing so a later call can send onComplete if this check is
        // cancelled. Once a check has finished, its subscription reports disposed, so the callback
        // does not get onComplete a second time.
        pendingListener = listener;
        if (listener != null) {
            // start runs on the caller's thread, before any work is scheduled.
            listener.start();
        }
        // The Pair carries the data object and callback to the worker thread. The data object
        // comes back unchanged as CheckResult.getData for onPass.
        mSubscribe = Observable.just(new Pair(object, listener))
            .map(new Function<Pair, CheckResult>() {
                @Override
                public CheckResult apply(Pair pair) throws Exception {
                    final Context context = AppGlobals.getContext();
                    // If this JSON yields null, the loop throws, and the error handler below gives
                    // the listener only onComplete.
                    List<Kv> list = new Gson().fromJson(AppGlobals.getConfig().getException_start(), new TypeToken<List<Kv>>() {
                    }.getType());
                    for (Kv kv : list
                       ) {
                        // The scan stops at the first missing package. For keys [a, b] with both
                        // missing, only a is reported and posted.
                        if (!SystemUtils.getInstance().isPackageInstalled(context,kv.getKey())){ //不存在
                            CheckResult result = new CheckResult((RiskCallback) pair.second,kv,pair.first);
                            try {
                                // The report goes out only when the token is non-empty and the
                                // account is not disabled. Any exception from it is printed and
                                // swallowed, so the failure result is still returned.
                                if (!TextUtils.isEmpty(SessionStore.getToken())
                                     //如果已经登录，发送异常
                                     && !SystemUtils.isDisabled()) {    //未被封禁
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("key",kv.getKey());
                                    ApiClient.getInstance().postException(new PostExceptionRequest(map));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return result;
                        }
                    }
                    // A null Kv means every listed package is installed, which the consumer treats
                    // as a pass.
                    return new CheckResult((RiskCallback) pair.second,null,pair.first);
                }
            }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<CheckResult>() {
                @Override
                public void accept(CheckResult result) {
                    // This runs before the result is read; on a value other than 1 the app exits,
                    // and the return skips onComplete.
                    if (SystemNative.signature(AppGlobals.getContext()) != 1){
                        SystemUtils.exitApp();
                        return;
                    }
                    if (result != null) {
                        Kv resultKv = result.getKv();
                        RiskCallback resultListener = result.getCallback();
                        if (resultKv != null) { //未通过
                            // SAFE_STATE is stored as false for any failure, before deciding
                            // whether to exit.
                            PrefsUtils.put(HawkEnum.SAFE_STATE.getDetail(), false);
                            String exitCode = resultKv.getKey(); //退出代码

                            List<String> list = new Gson().fromJson(AppGlobals.getConfig().getKill(), new TypeToken<List<String>>() {
                            }.getType());
                            // For example, with kill list ["x"], failing key "x" shows a toast and
                            // exits, while failing key "y" goes to the callback branch.
                            boolean exitFlag = list.contains(exitCode);
                            if (exitFlag) { //允许退出
                                ToastUtils.INSTANCE.show(exitCode);
                                SystemUtils.exitApp();
                            } else { //允许继续
                                if (resultListener != null) {
                                    // A disabled account gets onPass even though a key failed;
                                    // otherwise the key is toasted and onFail receives its
                                    // description.
                                    if (SystemUtils.isDisabled()){//账号被封禁
                                        resultListener.onPass(result.getData());
                                    }else{
                                        ToastUtils.INSTANCE.show(exitCode);
                                        resultListener.onFail(resultKv.getDesc());
                                    }
                                }
                            }
                        } else { //通过
                            PrefsUtils.put(HawkEnum.SAFE_STATE.getDetail(), true);
                            if (resultListener != null) {
                                resultListener.onPass(result.getData());
                            }
                        }

                    }
                    // map never emits null, so result is non-null here. onComplete follows onPass
                    // or onFail, and it also runs after the exit branch.
                    if (result.getCallback() != null) {
                        result.getCallback().onComplete();
                    }

                }
            }, throwable -> {
                throwable.printStackTrace();
                // On error the captured listener gets only onComplete, never onPass or onFail.
                if (listener != null) {
                    listener.onComplete();
                }
            });
    }

    /**
     * 任务检测
     *
     */
    public void checkTaskStatus(Object object, RiskCallback listener) {
        // Same flow as checkStartStatus, except that it reads the getException list instead of
        // getException_start and shows no toast before onFail.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
            if (pendingListener != null) {
                pendingListener.onComplete();
            }
        }
        pendingListener = listener;
        if (listener != null) {
            listener.start();
        }
        mSubscribe = Observable.just(new Pair(object, listener))
            .map(new Function<Pair, CheckResult>() {
                @Override
                public CheckResult apply(Pair pair) throws Exception {
                    final Context context = AppGlobals.getContext();
                    List<Kv> list = new Gson().fromJson(AppGlobals.getConfig().getException(), new TypeToken<List<Kv>>() {
                    }.getType());
                    for (Kv kv : list
                        ) {
                        if (!SystemUtils.getInstance().isPackageInstalled(context,kv.getKey())){ //不存在
                            CheckResult result = new CheckResult((RiskCallback) pair.second,kv,pair.first);
                            try {
                                if (!TextUtils.isEmpty(SessionStore.getToken())  //如果已经登录，发送异常
                                    && !SystemUtils.isDisabled()) {    //未被封禁
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("key",kv.getKey());
                                    ApiClient.getInstance().postException(new PostExceptionRequest(map));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return result;
                        }
                    }
                    return new CheckResult((RiskCallback) pair.second,null,pair.first);
                }
            }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<CheckResult>() {
                @Override
                public void accept(CheckResult result) {
                    if (SystemNative.signature(AppGlobals.getContext()) != 1){
                        SystemUtils.exitApp();
                        return;
                    }
                    if (result != null) {
                        Kv resultKv = result.getKv();
                        RiskCallback resultListener = result.getCallback();
                        if (resultKv != null) { //未通过
                            PrefsUtils.put(HawkEnum.SAFE_STATE.getDetail(), false);
                            String exitCode = resultKv.getKey(); //退出代码

                            List<String> list = new Gson().fromJson(AppGlobals.getConfig().getKill(), new TypeToken<List<String>>() {
                            }.getType());
                            boolean exitFlag = list.contains(exitCode);
                            if (exitFlag) { //允许退出
                                ToastUtils.INSTANCE.show(exitCode);
                                SystemUtils.exitApp();
                            } else { //允许继续
                                if (resultListener != null) {
                                    if (SystemUtils.isDisabled()){//账号被封禁
                                        resultListener.onPass(result.getData());
                                    }else{
                                        // Unlike the start check, no toast of the key is shown
                                        // here before onFail.
                                        resultListener.onFail(resultKv.getDesc());
                                    }
                                }
                            }
                        } else { //通过
                            PrefsUtils.put(HawkEnum.SAFE_STATE.getDetail(), true);
                            if (resultListener != null) {
                                resultListener.onPass(result.getData());
                            }
                        }

                    }
                    if (result.getCallback() != null) {
                        result.getCallback().onComplete();
                    }

                }
            }, throwable -> {
                throwable.printStackTrace();
                if (listener != null) {
                    listener.onComplete();
                }
            });
    }

    /**
     * Returns true only after polling was started and then disposed. It returns false both when
     * polling was never started and while it is running.
     */
    public boolean getPollingState() {
        if (pollingSubscription != null) {
            return pollingSubscription.isDisposed();
        }
        return false;
    }
    /**
     * 启动轮询检测任务
     */
    public void startPolling() {
        // An initial delay of 0 runs one check at once, then one every AUTO_SAFE_TIME.getType()
        // seconds. Each tick passes a null data object and callback, so it cancels any running
        // check, including one from checkStartStatus, whose pending listener then gets onComplete.
        pollingSubscription = io.reactivex.rxjava3.core.Observable.interval(0, HawkEnum.AUTO_SAFE_TIME.getType(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                aLong -> {
                    // 执行检测
                    INSTANCE.checkTaskStatus(null, null);
                },
                throwable -> {
                    throwable.printStackTrace();
                }
            );
    }

    /**
     * 停止轮询检测任务
     */
    public void stopPolling() {
        // Does nothing when polling was never started or is already stopped.
        if (pollingSubscription != null && !pollingSubscription.isDisposed()) {
            pollingSubscription.dispose();
        }
    }

    /**
     * Outcome of one check. kv is null on a pass, or holds the first missing key on a failure;
     * data is the caller's object, handed back through onPass.
     */
    public class CheckResult {
        public RiskCallback callback;
        public Kv kv;
        public Object data;

        public CheckResult(RiskCallback callback, Kv kv, Object data) {
            this.callback = callback;
            this.kv = kv;
            this.data = data;
        }

        public Object getData() {
            return data;
        }

        public RiskCallback getCallback() {
            return callback;
        }

        public Kv getKv() {
            return kv;
        }
    }

}
