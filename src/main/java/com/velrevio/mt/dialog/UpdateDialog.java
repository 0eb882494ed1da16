/*
 * Downloads an APK while showing its progress, then hands the file to the installer. showUpdate
 * shows the dialog first, which runs initViews and creates progressView. startDownload then
 * subscribes to the ApkDownloader singleton, whose events drive the view. The screen is kept on
 * from construction until dismiss, which also stops the downloader. Back presses and outside
 * touches cannot close the dialog, so it ends through the cancel callback or after onSuccess.
 */
package com.velrevio.mt.dialog;

import android.content.Context;
import android.text.TextUtils;

import app.util.ApkDownloader;
import app.util.AppGlobals;
import app.util.AppContext;
import app.util.DisplayUtils;

import com.velrevio.mt.base.BaseDialog;
import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.views.DownProgressView;
import com.lorlanor.dove.R;

import java.io.File;

public class UpdateDialog extends BaseDialog {

    public final Context context;
    public DownProgressView progressView;

    public UpdateDialog(Context context) {
        this(context, 0);
        setDefaultWidth();
        setTransparentFullScreen(0.35f);
        // Only the cancel callback or a finished download closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Keep-screen-on is applied to the activity behind the given context and is cleared again
        // in dismiss.
        DisplayUtils.setKeepScreenOn(AppContext.getActivity(context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_down_load;
    }

    @Override
    public void dismiss() {
        // dismiss runs after success and after cancel, so the downloader is stopped and the screen
        // flag cleared on every exit path.
        DisplayUtils.clearKeepScreenOn(AppContext.getActivity(context));
        ApkDownloader.getInstance().stop();
        super.dismiss();
    }

    @Override
    public void initViews() {
        progressView = findViewById(R.id.dpv);
        progressView.setHandler(messageHandler);
        progressView.setOnViewCallback(new DownProgressView.ProgressCallback() {
            @Override
            public void onInstall() {
                // An install path is set only by onSuccess after it finds a real file. Without
                // one, progress below 100 means the download is still running, and progress at 100
                // means the path went wrong.
                if (!TextUtils.isEmpty(progressView.getInstallPath())) {
                    ApkDownloader.getInstance().installApk(AppGlobals.getContext(), new File(progressView.getInstallPath()));
                } else {
                    if (progressView.getProgress() < 100) {
                        ToastUtils.INSTANCE.show(AppGlobals.getStringRes(R.string.down_progress_view_code_toast_downing));
                    } else {
                        ToastUtils.INSTANCE.show(AppGlobals.getStringRes(R.string.down_progress_view_code_toast_path_error));
                    }
                }
            }

            @Override
            public void restart() {
                ApkDownloader.getInstance().restartDownload();
            }

            @Override
            public void cancel() {
                // Cancels the download, then closes the dialog; dismiss also calls stop on the
                // downloader.
                ApkDownloader.getInstance().cancel();
                dismiss();
            }
        });
    }

    public final void startDownload(String downloadUrl) {
        // Every callback writes to progressView, so this must run after initViews, as showUpdate
        // ensures.
        ApkDownloader.getInstance().downloadWithListener(downloadUrl, new ApkDownloader.DownloadListener() {
            @Override
            public void onStart() {
                progressView.start();
            }

            @Override
            public void onSpeed(String speed) {
                progressView.setSpeed(speed);
            }

            @Override
            public void onError(String info) {
                // Errors and cancellation only stop the progress view; the dialog stays open so
                // the user can restart or cancel.
                progressView.stop();
            }

            @Override
            public void onDownloadCancelled() {
                progressView.stop();
            }

            @Override
            public void onSuccess(String path) {
                File file = new File(path);
                // The install is started only when the path names an existing regular file. The
                // dialog is dismissed in both cases, after the installer has been launched.
                if (file.isFile()) {
                    progressView.setInstallPath(path);
                    ToastUtils.INSTANCE.show(AppGlobals.getStringRes(R.string.down_progress_view_code_toast_complete));
                    ApkDownloader.getInstance().installApk(AppGlobals.getContext(), file);
                } else {
                    ToastUtils.INSTANCE.show(AppGlobals.getStringRes(R.string.down_progress_view_code_toast_fail));
                }
                dismiss();
            }

            @Override
            public void onProgress(int progress) {
                progressView.setProgress(progress);
            }
        });
    }

    public void showUpdate(String webUrl, String downloadUrl) {
        // show() comes first because progressView is null until initViews runs. webUrl is only handed
        // to the view; downloadUrl is what the downloader receives.
        this.show();
        progressView.setWebUrl(webUrl);
        startDownload(downloadUrl);
    }
}
