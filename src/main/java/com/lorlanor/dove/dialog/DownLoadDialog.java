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
     * Nothing in this class assigns context; dismiss() passes it to AppContext.getActivity as it
     * stands.
     */
    public Context context;
    public DownProgressView progressView;

    @Override
    public void initView() {
        progressView = findViewById(R.id.dpv);
        progressView.setHandler(handler);
        progressView.setOnViewCallback(new DownProgressView.ProgressCallback() {
            @Override
            public void onInstall() {
                // A stored install path goes straight to install. Without one, the toast depends
                // on progress: below 100 reads as still downloading, 100 or more as a failed
                // download.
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
                ApkDownloader ad = ApkDownloader.getInstance();
                // The download is cancelled before dismiss(), which then also calls stop() on the
                // same downloader.
                ad.cancel();
                dismiss();
            }

            @Override
            public void restart() {
                ApkDownloader ad = ApkDownloader.getInstance();
                ad.restartDownload();
            }
        });
    }


    @Override
    public void initData() {

    }


    @Override
    public void dismiss() {
        // Keep-screen-on is cleared and the download stopped on every dismiss, including the one
        // from cancel().
        DisplayUtils.clearKeepScreenOn(AppContext.getActivity(context));
        ApkDownloader.getInstance().stop();
        super.dismiss();
    }
}
