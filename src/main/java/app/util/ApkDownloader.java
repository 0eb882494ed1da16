/*
 * Downloads an APK over HTTP into the app's external "apk" files directory and can then launch the
 * system installer for it. startDownload wraps downloadFile in an RxJava chain that runs on a new
 * thread and delivers the result on the main thread. Per-chunk progress and caught errors are
 * posted through the shared handler instead. Every callback goes to the single listener field,
 * which downloadWithListener sets together with the url that retryDownload and restartDownload
 * reuse. cancel, stop and restartDownload all clear the same disposables container, which disposes
 * any running download.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApkDownloader {
    /**
     * onProgress and onSpeed arrive as a pair for each chunk through the handler, while onSuccess,
     * onDownloadCancelled and onError come from the Rx subscriber or the handler.
     */
    public interface DownloadListener {
        void onStart();

        void onSuccess(String localFilePath);

        void onSpeed(String speed);

        void onProgress(int percent);

        void onDownloadCancelled();

        void onError(String message);
    }

    /**
     * Carries one progress sample from the download thread to the handler as the obj of a 1001
     * message.
     */
    public class Progress {
        public int percent;
        public String speed;

        public Progress(int percent, String speed) {
            this.percent = percent;
            this.speed = speed;
        }

        public int getPercent() {
            return percent;
        }

        public String getSpeed() {
            return speed;
        }
    }

    /**
     * Lazily created by getInstance; volatile so that the double-checked locking there publishes a
     * fully constructed instance to other threads.
     */
    public volatile static ApkDownloader instance = null;
    public DownloadListener listener;
    public Context context;
    /**
     * Only downloadWithListener assigns this and retryDownload reads it, so calling startDownload
     * alone leaves the retry target unchanged.
     */
    public String url = "";
    /**
     * Holds the running download subscriptions; clear() disposes them but keeps the container
     * usable for later startDownload calls.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public static ApkDownloader getInstance() {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the Rx worker thread, where request.first is the URL and request.second the target
     * path. Streams the body into the file in 4096-byte chunks and returns the path when the
     * stream ends. Returns null if the thread was interrupted or an exception was caught.
     */
    private String downloadFile(Pair<String, String> request) throws Throwable {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS).build();
        // The URL doubles as the request tag.
        Request.Builder builder = new Request.Builder().url(request.first).tag(request.first).get();
        try {
            long total = 0;
            long startTime = System.currentTimeMillis();
            // Blocking call; a non-2xx response becomes an IOException so that it takes the same
            // error-message path as a network failure.
            Response response = client.newCall(builder.build()).execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            File file = new File(request.second);
            InputStream is = body.byteStream();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                // total is the running byte count behind the percentage, which multiplies before
                // dividing in long arithmetic: 2048 of 8192 bytes gives 2048*100/8192 = 25.
                total += len;
                long curTime = System.currentTimeMillis();
                // 接收字节的百分比
                int percent = (int) (total * 100 / length);
                float curSpeed = (len / (float) (curTime - startTime)) * 1000;
                String speed = curSpeed + "KB/s";
                // One message per chunk; sendToTarget queues it so that the listener runs on the
                // handler's thread rather than on this worker thread.
                Message progressMsg = handler.obtainMessage(1001, new Progress(percent, speed));
                progressMsg.sendToTarget();
                // Disposing a subscription scheduled on the newThread scheduler interrupts this
                // thread, and this check after each chunk is what ends the transfer on cancel,
                // stop or restartDownload.
                if (Thread.currentThread().isInterrupted()) {
                    return null;
                }
            }
            fos.flush();
            return request.second;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception text reaches the listener through the handler as a 1002 message.
            Message errorMsg = handler.obtainMessage(1002, e.getMessage());
            errorMsg.sendToTarget();
            return null;
        }
    }

    // 1001: 下载进度, 1002: 下载出错
    public Handler handler = new Handler() {
        // Built with the no-argument constructor, so it is bound to the looper of the thread that
        // constructs the singleton; progress, error messages and restartDownload's delayed retry
        // all run there.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value are ignored.
            switch (msg.what) {
                case 1001:
                    Progress progress = (Progress) msg.obj;
                    if (listener != null) {
                        int percent = progress.getPercent();
                        String speed = progress.getSpeed();
                        listener.onProgress(percent);
                        listener.onSpeed(speed);
                    }
                    break;
                case 1002:
                    if (listener != null) {
                        String err = (String) msg.obj;
                        listener.onError(err);
                    }
                    break;
            }
        }
    };

    /**
     * Rx success callback on the main thread; a non-null path means the file is complete, and null
     * is reported as a cancellation.
     */
    private void onDownloadFinished(String path) throws Throwable {
        if (path != null) {
            if (listener != null) {
                listener.onSuccess(path);
            }
        } else {
            if (listener != null) {
                listener.onDownloadCancelled();
            }
        }
    }

    /**
     * Rx error callback; it forwards only the throwable's message, which can be null.
     */
    private void onDownloadError(Throwable throwable) throws Throwable {
        if (listener != null) {
            listener.onError(throwable.getMessage());
        }
    }

    /**
     * Re-runs the download for the url stored by downloadWithListener, and does nothing while that
     * is still empty.
     */
    private void retryDownload() {
        if (!TextUtils.isEmpty(url)) {
            startDownload(url);
        }
    }

    /**
     * Gives the listener no callback itself; it only disposes the subscriptions.
     */
    public void cancel() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Each call writes a new file and adds another subscription, so calling it again without
     * cancel runs the downloads side by side.
     */
    public final void startDownload(String url) {
        if (listener != null) {
            listener.onStart();
        }
        // The millisecond timestamp in the name, as in morse_<millis>.apk, keeps each call's file
        // distinct.
        String dir = AppGlobals.getContext().getExternalFilesDir("apk").getPath() + File.separator;
        String saveFilePath = dir + "morse" + "_" + System.currentTimeMillis() + ".apk";
        Pair<String, String> request = new Pair<>(url, saveFilePath);
        // subscribeOn puts downloadFile on a fresh thread, and observeOn brings onDownloadFinished
        // and onDownloadError back to the Android main thread.
        disposables.add(Observable.just(request)
                .map(param -> downloadFile(param))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> onDownloadFinished(path), error -> onDownloadError(error)));
    }

    /**
     * Stores the listener and url before starting so that later retries reuse them; returns this
     * for chaining.
     */
    public ApkDownloader downloadWithListener(String url, DownloadListener listener) {
        this.listener = listener;
        this.url = url;
        startDownload(url);
        return this;
    }

    /**
     * Takes the text after the last dot and lowercases it, so "update.APK" gives "apk". A name
     * without a dot uses the whole name, because lastIndexOf returns -1 and the substring starts
     * at 0. Returns MimeTypeMap's result, which is null for an unknown extension.
     */
    public String getMimeType(File file) {
        String suffix = file.getName();
        suffix = suffix.substring(suffix.lastIndexOf(".") + 1, suffix.length()).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
    }

    /**
     * Returns the context field if it is set. Otherwise it reaches the Application through
     * ActivityThread.currentActivityThread().getApplication() by reflection, and prints the error
     * and returns null if any step fails. The receiver passed to the static invoke is ignored.
     */
    public final Context findApplicationContext() {
        Context ret = context;
        if (ret != null) return ret;
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getMethod("currentActivityThread");
            Object activityThread = currentActivityThread.invoke(clazz);
            Method getApplication = activityThread.getClass().getMethod("getApplication");
            ret = (Context) getApplication.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Caches the result, so the reflection repeats only while it keeps yielding null.
     */
    public Context getContext() {
        if (context == null) {
            context = findApplicationContext();
        }
        return context;
    }

    /**
     * Returns silently for a null context, a null file or a file that does not exist.
     */
    public void installApk(Context context, File file) {
        if (context == null || file == null || !file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, getMimeType(file));
        } else {
            intent.setDataAndType(Uri.fromFile(file), getMimeType(file));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ActivityNotFoundException is a RuntimeException, so a missing installer is only logged.
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {e.printStackTrace();}
    }

    /**
     * Disposes the current download, then reruns the stored url after 1200 ms on the handler's
     * thread.
     */
    public void restartDownload() {
        if (disposables != null) {
            disposables.clear();
        }
        handler.postDelayed(() -> retryDownload(), 1200);
    }

    /**
     * Same effect as cancel.
     */
    public void stop() {
        if (disposables != null) {
            disposables.clear();
        }
    }

}
