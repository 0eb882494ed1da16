/*
 * Checks whether packages named in JSON config lists are installed and turns the first missing one
 * into a risk outcome. checkStartStatus reads the getException_start list and checkTaskStatus
 * reads the getException list. Each packs the caller's data and callback into a Pair, and the
 * lambda given to g turns that Pair into a RiskCheckResult. The lambda given to r then stores
 * SAFE_STATE, exits the app for keys in the getKill list, or reports onSuccess or onFailure
 * followed by end(). startPolling feeds checkTaskStatus(null, null), so its runs only update
 * SAFE_STATE or exit.
 */
package com.android.mg.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import app.core.common.data.event.TrackEvent;
import app.core.common.callback.RiskCheckCallback;
import app.core.common.manager.EventDispatcher;
import app.core.common.manager.LoginManager;
import app.core.common.util.AppResources;
import app.core.common.util.KeyboardUtils;
import app.core.common.util.PackageHelper;
import app.core.common.util.PreferenceUtils;
import c.i.c.c.a;

import com.android.mg.config.HawkEnum;
import com.android.mg.entity.Kv;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k.d_2;
import k.k_2;

import rx.android.schedulers.AndroidSchedulers;

//风控
public enum RiskManager {
        INSTANCE;

        /**
         * Shared by checkStartStatus and checkTaskStatus. Starting either one unsubscribes the
         * other's pending check, and that callback then gets end() without onSuccess or onFailure.
         */
        private k_2 mSubscribe;
        /**
         * Callback of the most recent check. It is sent end() when a newer check cancels the
         * subscription still running for it.
         */
        private RiskCheckCallback mPendingCallback;
        /**
         * Set by startPolling and read by getPollingState and stopPolling. stopPolling does not
         * null it out.
         */
        private k_2 pollingSubscription;

        /**
         * Returns true only after polling has been started and its subscription is unsubscribed.
         * Returns false before the first startPolling and while that subscription is active.
         */
        public boolean getPollingState() {
            if (pollingSubscription != null) {
                return pollingSubscription.isUnsubscribed();
            }
            return false;
        }


        /**
         * Each emission of the d_2 source, built from 0 and the AUTO_SAFE_TIME value in seconds,
         * calls checkTaskStatus(null, null). Because that call replaces mSubscribe, every tick
         * also cancels any check still pending from checkStartStatus. Calling startPolling again
         * overwrites the field without unsubscribing the previous subscription.
         */
        public void startPolling() {
            pollingSubscription = d_2.c(0L, HawkEnum.AUTO_SAFE_TIME.getType(), TimeUnit.SECONDS)
                    .t(k.r.a.c())
                    .h(AndroidSchedulers.mainThread())
                    .s(l -> INSTANCE.checkTaskStatus(null, null), e -> e.printStackTrace());
        }

        public void stopPolling() {
            if (pollingSubscription != null && !pollingSubscription.isUnsubscribed()) {
                pollingSubscription.unsubscribe();
            }
        }

        /**
         * Runs the startup check against the getException_start list. The callback, when non-null,
         * gets start() immediately and end() after the outcome is handled.
         */
        public void checkStartStatus(Object data, RiskCheckCallback callback) {
            if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                mSubscribe.unsubscribe();
                if (mPendingCallback != null) {
                    mPendingCallback.end();
                }
            }
            // Recorded before the new subscription is created, so a later check can end this
            // callback if it cancels this one.
            mPendingCallback = callback;
            if (callback != null) {
                callback.start();
            }
            // The Pair carries data and callback into the transform lambda, and RiskCheckResult
            // carries them on to the result lambda.
            mSubscribe = d_2.e(new Pair<>(data, callback))
                    .g(pair -> {
                        Context context = AppResources.getContext();

                        Gson gson = new Gson();
                        Type type2 = new a<List<Kv>>() {
                        }.getType();
                        // The list is JSON holding Kv entries. The Type obtained just above tells
                        // Gson to parse it as List<Kv>.
                        String source = AppResources.getConfig().getException_start();

                        List<Kv> list2 = gson.fromJson(source, type2);

                        // Entries are checked in list order and the first one whose key is not an
                        // installed package wins. For example, with keys A then B where only A is
                        // installed, B's entry becomes the result. An empty list yields a result
                        // whose Kv is null.
                        for (Kv json : list2) {
                            if (!PackageHelper.isInstalled(context, json.getKey())) {
                                RiskCheckResult checkResult = new RiskCheckResult(pair.second, json, pair.first);
                                try {
                                    // The tracking event is posted only when a login token exists
                                    // and KeyboardUtils.isSafe() is false. Any exception here is
                                    // printed and swallowed, so the flagged result is still
                                    // returned.
                                    if (!TextUtils.isEmpty(LoginManager.getToken()) && !KeyboardUtils.isSafe()) {
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("key", json.getKey());
                                        EventDispatcher.getInstance().post(new TrackEvent(params));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return checkResult;
                            }
                        }

                        // No entry was missing, so the Kv is null, which the result lambda treats
                        // as safe.
                        return new RiskCheckResult(pair.second, null, pair.first);
                    })
                    .t(k.r.a.d())
                    .h(AndroidSchedulers.mainThread())
                    .r(riskCheckResult -> {
                        if (riskCheckResult != null) {
                            Kv kv = riskCheckResult.getKv();
                            RiskCheckCallback cb = riskCheckResult.getCallback();
                            // A non-null Kv marks the environment unsafe by storing false under
                            // SAFE_STATE before anything else is decided.
                            if (kv != null) {
                                PreferenceUtils.put(HawkEnum.SAFE_STATE.getDetail(), false);

                                String key = kv.getKey();

                                Type type2 = new a<List<String>>() {
                                }.getType();

                                // The kill list is a JSON array of strings. A flagged key found in
                                // it shows the key as a toast and exits the app, and the callback
                                // then gets neither onSuccess nor onFailure.
                                String source = AppResources.getConfig().getKill();
                                List<String> list2 = new Gson().fromJson(source, type2);

                                if (list2.contains(key)) {
                                    ToastUtils.INSTANCE.show(key);
                                    KeyboardUtils.exitApp();
                                } else {
                                    if (cb != null) {
                                        // For a flagged key not on the kill list, the outcome
                                        // depends on KeyboardUtils.isSafe(). When it is true the
                                        // caller still gets onSuccess with its data; otherwise it
                                        // gets onFailure with the entry's description.
                                        if (KeyboardUtils.isSafe()) {
                                            cb.onSuccess(riskCheckResult.getData());
                                        } else {
                                            cb.onFailure(kv.getDesc());
                                        }
                                    }
                                }
                            } else {
                                // Nothing was flagged, so true is stored under SAFE_STATE and the
                                // callback gets onSuccess with the original data.
                                PreferenceUtils.put(HawkEnum.SAFE_STATE.getDetail(), true);
                                if (cb != null) {
                                    cb.onSuccess(riskCheckResult.getData());
                                }
                            }
                        }
                        // end() follows whichever branch ran, including the kill-list branch, as
                        // long as the result carries a callback.
                        if (riskCheckResult.getCallback() != null) {
                            riskCheckResult.getCallback().end();
                        }
                    });
        }

        /**
         * Same flow as checkStartStatus, but it reads the getException list and shares mSubscribe
         * and mPendingCallback with it. With a null callback, as passed by startPolling, only
         * SAFE_STATE, tracking and the kill-list exit take effect.
         */
        public void checkTaskStatus(Object data, RiskCheckCallback callback) {
            if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                mSubscribe.unsubscribe();
                if (mPendingCallback != null) {
                    mPendingCallback.end();
                }
            }
            mPendingCallback = callback;
            if (callback != null) {
                callback.start();
            }
            mSubscribe = d_2.e(new Pair<>(data, callback))
                    .g(pair -> {
                        Context context = AppResources.getContext();

                        Gson gson = new Gson();
                        Type type2 = new a<List<Kv>>() {
                        }.getType();
                        // getException holds the list used for task checks, separate from the
                        // startup list read by checkStartStatus.
                        String source = AppResources.getConfig().getException();

                        List<Kv> list2 = gson.fromJson(source, type2);

                        for (Kv json : list2) {
                            if (!PackageHelper.isInstalled(context, json.getKey())) {
                                RiskCheckResult checkResult = new RiskCheckResult(pair.second, json, pair.first);
                                try {
                                    if (!TextUtils.isEmpty(LoginManager.getToken()) && !KeyboardUtils.isSafe()) {
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("key", json.getKey());
                                        EventDispatcher.getInstance().post(new TrackEvent(params));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return checkResult;
                            }
                        }
                        return new RiskCheckResult(pair.second, null, pair.first);
                    })
                    .t(k.r.a.d())
                    .h(AndroidSchedulers.mainThread())
                    .r(riskCheckResult -> {
                        if (riskCheckResult != null) {
                            Kv kv = riskCheckResult.getKv();
                            RiskCheckCallback cb = riskCheckResult.getCallback();
                            if (kv != null) {
                                PreferenceUtils.put(HawkEnum.SAFE_STATE.getDetail(), false);
                                String key = kv.getKey();

                                Type type2 = new a<List<String>>() {
                                }.getType();

                                String source = AppResources.getConfig().getKill();
                                List<String> list2 = new Gson().fromJson(source, type2);

                                if (list2.contains(key)) {
                                    ToastUtils.INSTANCE.show(key);
                                    KeyboardUtils.exitApp();
                                } else {
                                    if (cb != null) {
                                        if (KeyboardUtils.isSafe()) {
                                            cb.onSuccess(riskCheckResult.getData());
                                        } else {
                                            cb.onFailure(kv.getDesc());
                                        }
                                    }
                                }
                            } else {
                                PreferenceUtils.put(HawkEnum.SAFE_STATE.getDetail(), true);
                                if (cb != null) {
                                    cb.onSuccess(riskCheckResult.getData());
                                }
                            }
                        }
                        if (riskCheckResult.getCallback() != null) {
                            riskCheckResult.getCallback().end();
                        }
                    });
        }

        /**
         * Carries the callback, the caller's data and the matched Kv from the transform lambda to
         * the result lambda. The Kv is null when no listed package was missing.
         */
        public class RiskCheckResult {
            public Kv kv;
            public Object data;
            public RiskCheckCallback callback;

            public RiskCheckResult(RiskCheckCallback callback, Kv kv, Object data) {
                this.callback = callback;
                this.kv = kv;
                this.data = data;
            }

            public Object getData() {
                return data;
            }

            public RiskCheckCallback getCallback() {
                return callback;
            }

            public Kv getKv() {
                return kv;
            }
        }

}
