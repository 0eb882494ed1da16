/*
 * Runs requests off the main thread and hands parsed results back on the main thread, and also
 * provides a connectivity check and crash-report writing. init must be called first: it stores the
 * Context and system services that checkNet and debug logging read. sendAsyncRequest wraps each
 * request in a NetBean that carries request, parsed response or exception from the IO thread to
 * the main-thread consumer. There the bean is routed to exactly one Callback method.
 */
package com.lorlanor.dove.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lorlanor.dove.entity.Kv;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class NetUtil {

    public NetUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Set only by init; until then checkNet and debug checks have no Context or
     * ConnectivityManager to use.
     */
    private static Context mContext;
    /**
     * -1 means not yet computed, 1 debuggable, 0 not; computed once, then cached.
     */
    private static int sIsDebugMode = -1;
    private static WifiManager sWifiManager;
    private static ConnectivityManager sConnectivityManager;

    /**
     * Returns false when there is no active network or it is not available; calling it before init
     * fails because sConnectivityManager is still null.
     */
    @SuppressLint("MissingPermission")
    public static boolean checkNet() {
        NetworkInfo info = sConnectivityManager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public static Context getContext() {
        return mContext;
    }

    public static void init(Context context) {
        mContext = context;
        sWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        sConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application info on first use; a null ApplicationInfo counts
     * as not debuggable.
     */
    private static boolean isDebugMode(Context context) {
        if (sIsDebugMode == -1) {
            sIsDebugMode = context.getApplicationInfo() != null &&
                    (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
        }
        return sIsDebugMode == 1;
    }

    /**
     * Writes a text report of build fields, app version and the stack trace to the app's external
     * "Exception" directory. The file name combines package name, current milliseconds and the
     * tag. It returns the file, or null if writing fails.
     */
    public static File saveReport(Context context, Exception throwable, String ERROR_FILE_TAG) {
        FileWriter writer = null;
        PrintWriter printWriter = null;

        try {
            File externalFilesDir = context.getExternalFilesDir("Exception");
            File logFile = new File(externalFilesDir, context.getPackageName() + "_" +
                    System.currentTimeMillis() + "_" + ERROR_FILE_TAG + ".txt");
            writer = new FileWriter(logFile);
            printWriter = new PrintWriter(writer);

            writer.append("========Build=" +
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) +
                    "==========\n");

            writer.append(String.format("BOARD	%s\n", Build.BOARD));
            writer.append(String.format("BOOTLOADER	%s\n", Build.BOOTLOADER));
            writer.append(String.format("BRAND	%s\n", Build.BRAND));
            writer.append(String.format("CPU_ABI	%s\n", Build.CPU_ABI));
            writer.append(String.format("CPU_ABI2	%s\n", Build.CPU_ABI2));
            writer.append(String.format("DEVICE	%s\n", Build.DEVICE));
            writer.append(String.format("DISPLAY	%s\n", Build.DISPLAY));
            writer.append(String.format("FINGERPRINT	%s\n", Build.FINGERPRINT));
            writer.append(String.format("HARDWARE	%s\n", Build.HARDWARE));
            writer.append(String.format("HOST	%s\n", Build.HOST));
            writer.append(String.format("ID	%s\n", Build.ID));
            writer.append(String.format("MANUFACTURER	%s\n", Build.MANUFACTURER));
            writer.append(String.format("MODEL	%s\n", Build.MODEL));
            writer.append(String.format("SERIAL	%s\n", Build.SERIAL));
            writer.append(String.format("PRODUCT	%s\n", Build.PRODUCT));

            writer.append("========APP==========\n");
            // A missing package only skips the version lines; the rest of the report is still
            // written.
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                int versionCode = packageInfo.versionCode;
                String versionName = packageInfo.versionName;

                writer.append(String.format("versionCode	%s\n", versionCode));
                writer.append(String.format("versionName	%s\n", versionName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            writer.append("========Exception==========\n");
            // The stack trace goes through printWriter, which wraps writer, so both write to the
            // same file.
            throwable.printStackTrace(printWriter);

            return logFile;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing printWriter also closes the wrapped FileWriter, which flushes the report to
            // disk.
            if (printWriter != null) {
                printWriter.close();
            }
        }
        return null;
    }

    /**
     * Mutable carrier passed from the background map step to the main-thread consumer. At most one
     * of response, risk or exception is meant to drive the callback.
     */
    public static class NetBean {
        public BaseRequest request;
        public Class<? extends BaseResponse> responseClass;
        public Callback callback;
        public BaseResponse response;
        public BaseResponse<Kv> risk;
        public Exception exception;

        public NetBean(BaseRequest request, Class<? extends BaseResponse> responseClass, Callback callback) {
            this.request = request;
            this.callback = callback;
            this.responseClass = responseClass;
        }
    }

    /**
     * 异步网络请求
     */
    public static <Res extends BaseResponse> void sendAsyncRequest(BaseRequest request, Class<Res> responseClass, Callback callback) {
        // Without a network the request is never sent, and the callback gets OnError synchronously
        // on the calling thread.
        if (checkNet()) {
            final NetBean bean = new NetBean(request, responseClass, callback);
            // The map step runs on Schedulers.io() because HttpWrapper blocks. The subscriber runs
            // on the Android main thread, so callback methods can touch UI.
            Observable.just(bean)
                    .map(new Function<NetBean, NetBean>() {
                        @Override
                        public NetBean apply(NetBean netBean) {
                            try {
                                if (netBean.request == null)
                                    return null;
                                if (isDebugMode(mContext))
                                    Log.i("NetUtil", "doInBackground: " + netBean.request.getApi());
                                // After this call the body is parsed twice: first as a plain
                                // BaseResponse to read its code, and then either as
                                // BaseResponse<Kv> for the risk code or as responseClass. With a
                                // null callback nothing is parsed.
                                String result = HttpWrapper.getInstance().getStringResponse(netBean.request);

                                //fixme：所有不标准数据都加在这里
                                if (netBean.request.getApi().contains("/api/Login/GetUser"))
                                    result = "{\"code\":1,\"msg\":\"成功\",\"data\":" + result + "}";

                                // 风险提示的 data 为 Kv，不按响应类型解析
                                if (netBean.callback != null && new Gson().fromJson(result, BaseResponse.class).getCode() == BaseResponse.RISK_CODE)
                                    netBean.risk = new Gson().fromJson(result, new TypeToken<BaseResponse<Kv>>() {}.getType());
                                else if (netBean.callback != null)
                                    netBean.response = new Gson().fromJson(result,netBean.responseClass);

                            } catch (ConnectException e) {
                                // Every failure is stored on the bean instead of thrown, so the
                                // stream still emits and the consumer reports it through OnError.
                                e.printStackTrace();
                                netBean.exception = e;
                            } catch (IOException e) {
                                e.printStackTrace();
                                netBean.exception = e;
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                                netBean.exception = e;
                            } catch (Exception e) {
                                e.printStackTrace();
                                netBean.exception = e;
                            }
                            return netBean;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NetBean>() {
                        @Override
                        public void accept(NetBean netBean) {
                            // With no callback the result is discarded silently.
                            if (netBean != null && netBean.callback == null)
                                return;
                            if (netBean != null) {
                                // Priority order: exception, then risk, then a successful
                                // response. Anything else, including a null response, goes to
                                // onOther.
                                if (netBean.exception != null) {
                                    netBean.callback.OnError(netBean.request, netBean.exception);
                                } else if (netBean.risk != null) {
                                    netBean.callback.onRisk(netBean.request, netBean.risk);
                                } else if (netBean.response != null && netBean.response.success()) {
                                    netBean.callback.onSuccess(netBean.request, netBean.response);
                                } else {
                                    netBean.callback.onOther(netBean.request, netBean.response);
                                }
                            } else {
                                netBean.callback.OnError(netBean.request, netBean.exception);
                            }
                        }
                    });

        } else {
            // The message tells the user to check the network.
            callback.OnError(request, new IllegalStateException("请检查网络"));
        }
    }
}
