/*
 * Shows a non-cancelable progress dialog that downloads an APK through ApkDownloader and lets the
 * user install, cancel or restart. showDownload opens the dialog, puts the page URL and file name
 * on the progress view, and then starts the download. The listener passes start, progress, speed
 * and stop events to that view. On success an existing file's path is stored in the view and
 * handed to the installer, and the dialog closes. On error or cancellation the dialog stays open
 * with the view stopped. The screen is kept on from construction until dismiss, which also stops
 * the downloader.
 */
package com.lorlanor.dove.dialog;

import android.content.Context;
import android.text.TextUtils;

import app.util.AppContext;
import app.util.ApkDownloader;
import app.util.AppGlobals;
import app.util.DisplayUtils;

import com.lorlanor.dove.R;
import com.lorlanor.dove.base.BaseDialog;
import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.views.DownProgressView;

import java.io.File;

/**
 * @Description: 下载弹窗
 */
public class DownLoadDialog extends BaseDialog {

    /**
     * The context the dialog was built with; dismiss() clears keep-screen-on on its activity.
     */
    public Context context;
    /**
     * Assigned from the layout in initView and null until that runs, so no method here may touch
     * it earlier.
     */
    public DownProgressView progressView;

    /**
     * Only this constructor makes the dialog non-cancelable. setCancelable(false) stops the back
     * key from closing it, and setCanceledOnTouchOutside(false) ignores taps outside. It then
     * closes only through the cancel callback, a successful download or an explicit dismiss().
     */
    public DownLoadDialog(Context context) {
        // The delegating constructor keeps the screen on before the size and cancel settings are
        // applied.
        this(context, 0);
        applyDefaultMargin();
        applyFullScreen(0.35f);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Used on its own, this constructor skips the margin, size and cancel settings that the
     * one-argument constructor adds.
     */
    public DownLoadDialog(Context baseContext, int themeResId) {
        super(baseContext, themeResId);
        this.context = baseContext;
        DisplayUtils.setKeepScreenOn(AppContext.getActivity(baseContext));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_down_load;
    }

    /**
     * The URL and file name are set on the view before downloadApk runs, so they are in place
     * before any listener callback reaches the view.
     */
    public void showDownload(String webUrl, String downUrl, String fileName) {
        // show() comes first because progressView is assigned only in initView.
        this.show();
        progressView.setWebUrl(webUrl);
        progressView.setFileName(fileName);
        downloadApk(downUrl);
    }

    /**
     * Registers a new listener on each call. The listener captures apkDownloader, so onSuccess
     * installs through the same instance that did the download. The other callbacks only forward
     * their value to progressView.
     */
    public final void downloadApk(String downUrl) {
        final ApkDownloader apkDownloader = ApkDownloader.getInstance();
        apkDownloader.downloadWithListener(downUrl, new ApkDownloader.DownloadListener() {
            @Override
            public void onStart() {
                progressView.start();
            }

            @Override
            public void onProgress(int progress) {
                progressView.setProgress(progress);
            }

            @Override
            public void onSpeed(String speed) {
                progressView.setSpeed(speed);
            }

            @Override
            public void onSuccess(String path) {
                final File file = new File(path);
                // isFile() is false for a missing path or a directory, so a success callback that
                // points at no file shows the failure toast and skips the install.
                if (file.isFile()) {
                    // Storing the path lets onInstall in initView start the install again from the
                    // same file.
                    progressView.setInstallPath(path);

                    ToastUtils.INSTANCE.show(AppGlobals.getConfig().getDownLoadDialog_toast_complete());
                    // Installs with the application context from AppGlobals, not the dialog's own
                    // context.
                    apkDownloader.installApk(AppGlobals.getContext(), file);
                } else {
                    ToastUtils.INSTANCE.show(AppGlobals.getConfig().getDownLoadDialog_toast_fail());
                }
                // Dismissing also stops the downloader, whether the file was found or not.
                DownLoadDialog.this.dismiss();
            }

            @Override
            public void onError(String error) {
                // Errors and cancellations only stop the progress view; the dialog stays open, so
                // restart and cancel remain available.
                progressView.stop();
            }

            @Override
            public void onDownloadCancelled() {
                progressView.stop();
            }
        });
    }

    @Override
    public void initView() {
        progressView = findViewById(R.id.dpv);
        progressView.setHandler(handler);
        // The progress view calls back into these three methods; each one goes straight to the
        // downloader instance from getInstance().
        progressView.setOnViewCallback(new DownProgressView.ProgressCallback() {
            @Override
            public void onInstall() {
                // An install is tried only after onSuccess has stored a path. With no path,
                // progress below 100 shows the toast_downing text, and 100 or more shows
                // toast_error. For example, progress 42 with no path gives the downing toast.
                if(!TextUtils.isEmpty(progressView.getInstallPath())){
                    ApkDownloader.getInstance().installApk(AppGlobals.getContext(),new File(progressView.getInstallPath()));
                }else{
                    if (progressView.getProgress()<100){
                        ToastUtils.INSTANCE.show(AppGlobals.getConfig().getDownLoadDialog_toast_downing());
                    }else {
                        ToastUtils.INSTANCE.show(AppGlobals.getConfig().getDownLoadDialog_toast_error());
                    }
                }
            }

            @Override
            public void cancel() {
                // Cancels first, then dismisses; dismiss() also calls stop() on the downloader and
                // clears keep-screen-on.
                ApkDownloader.getInstance().cancel();
                dismiss();
            }

            @Override
            public void restart() {
                // Restart goes straight to the downloader; the dialog stays open and this method
                // does not reset the progress view.
                ApkDownloader.getInstance().restartDownload();
            }
        });
    }


    @Override
    public void initData() {

    }


    /**
     * Clears keep-screen-on and stops the downloader before the base dismissal. Every call to
     * dismiss(), whether from cancel, from success or made directly, therefore ends both.
     */
    @Override
    public void dismiss() {
        DisplayUtils.clearKeepScreenOn(AppContext.getActivity(context));
        ApkDownloader.getInstance().stop();
        super.dismiss();
    }
}
