/*
 * Non-cancelable dialog that downloads an APK through the ApkDownloader singleton and mirrors its
 * progress, speed and result in a DownProgressView. showDownload opens the dialog, gives the view
 * the page URL and file name, and starts the download; when a file arrives it is installed and the
 * dialog closes. The constructor registers with DensityUtils, and dismiss undoes that and pauses
 * the downloader, so every way of closing stops the transfer.
 */
package com.android.mg.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.android.mg.common.ApkDownloader;
import com.android.mg.common.AppResources;
import com.android.mg.common.ContextHolder;
import com.android.mg.common.DensityUtils;

import com.android.mg.base.BaseDialog;
import com.android.mg.utils.ToastUtils;
import com.android.mg.views.DownProgressView;
import com.lorlanor.dove.R;

import java.io.File;

public class DownLoadDialog extends BaseDialog {

  public DownProgressView progressView;
  public final Context context2;

  /**
   * Chains to the two-argument constructor first, so density registration happens before the
   * margin, the 0.35 screen factor and the non-cancelable flags are applied.
   */
  public DownLoadDialog(Context context) {
    this(context, 0);
    applyDefaultMargin();
    applyFullScreen(0.35f);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  @Override
  public void setupViews() {

  }

  @Override
  public void setupListeners() {
    // progressView is assigned only here, so it stays null until the base class has run this hook.
    progressView = (DownProgressView) this.findViewById(R.id.dpv);
    progressView.setHandler(messageHandler);
    progressView.setOnViewCallback(new DownProgressView.ViewCallback() {
      @Override
      public void onConfirm() {
        // A non-empty install path means a finished file exists. Otherwise, progress below 100
        // means the download is still running, and progress 100 with no path (onComplete saw no
        // file) gives the error toast.
        if (!TextUtils.isEmpty(progressView.getInstallPath())) {
          final ApkDownloader apkDownloader = ApkDownloader.getInstance();
          apkDownloader.install(AppResources.getContext(), new File(progressView.getInstallPath()));
        } else if (progressView.getProgress() < 100) {
          ToastUtils.INSTANCE.show(AppResources.getStrings().getDownLoadDialog_toast_downing());
        } else {
          ToastUtils.INSTANCE.show(AppResources.getStrings().getDownLoadDialog_toast_error());
        }
      }

      @Override
      public void cancel() {
        ApkDownloader.getInstance().cancel();
        DownLoadDialog.this.dismiss();
      }

      @Override
      public void restart() {
        ApkDownloader.getInstance().resume();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_down_load;
  }

  public void showDownload(String webUrl, String downUrl, String fileName) {
    // show() comes first, so the dialog is up before the view receives the URL and file name and
    // before the download starts.
    this.show();
    progressView.setWebUrl(webUrl);
    progressView.setFileName(fileName);
    downloadApk(downUrl);
  }

  public final void downloadApk(String downUrl) {
    final ApkDownloader apkDownloader = ApkDownloader.getInstance();
    apkDownloader.download(downUrl, new ApkDownloader.DownloadCallback() {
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
      public void onComplete(String path) {
        final File file = new File(path);
        if (file.isFile()) {
          progressView.setInstallPath(path);

          ToastUtils.INSTANCE.show(AppResources.getStrings().getDownLoadDialog_toast_complete());
          apkDownloader.install(AppResources.getContext(), file);
        } else {
          ToastUtils.INSTANCE.show(AppResources.getStrings().getDownLoadDialog_toast_fail());
        }
        // Runs in both branches; the overridden dismiss also pauses the downloader.
        DownLoadDialog.this.dismiss();
      }

      @Override
      public void onError(String error) {
        progressView.stop();
      }

      @Override
      public void onFinish() {
        progressView.stop();
      }


    });
  }

  public DownLoadDialog(Context baseContext, int themeResId) {
    super(baseContext, themeResId);
    this.context2 = baseContext;
    DensityUtils.register(ContextHolder.getHolder(baseContext));
  }

  @Override
  public void dismiss() {
    // Undoes the constructor's registration. Here the downloader is only paused, while the cancel
    // button cancels it before dismissing.
    DensityUtils.unregister(ContextHolder.getHolder(context2));
    ApkDownloader.getInstance().pause();
    super.dismiss();
  }
}
