/*
 * Offers an app update, driven by a static SysVersion set in newInstance. The install button's tag
 * holds a state code (idle, downloading, error, install), and each click acts on the current code;
 * the download listener moves the button between codes and updates its text. An update first looks
 * in the app's external apk folder for a file saved today with the matching version name and
 * installs it directly; otherwise it downloads from the version's URL. A forced update makes the
 * dialog non-cancelable, starts at once and blocks the close button.
 */
package com.android.mg.dialog;

import android.view.View;
import android.widget.TextView;

import com.android.mg.tools.AppResources;
import com.android.mg.tools.ApkDownloader;
import com.android.mg.tools.ContextHolder;
import com.android.mg.tools.DateUtils;
import com.android.mg.tools.DensityUtils;
import com.android.mg.tools.FileUtils;
import com.android.mg.tools.KeyboardUtils;
import com.android.mg.tools.ListUtils;
import com.android.mg.tools.OnSingleClickListener;

import com.android.mg.base.BaseDialogFragment;
import com.android.mg.entity.SysVersion;
import com.android.mg.net.BaseResponse;
import com.android.mg.utils.ToastUtils;
import com.android.mg.views.DownloadProgress;
import com.lorlanor.dove.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k.d_2;
import k.r.a;

import rx.android.schedulers.AndroidSchedulers;

public class VersionDialog extends BaseDialogFragment {
    /**
     * State codes stored in installButton's tag. They must stay distinct, since onSingleClick
     * compares the tag against each in turn.
     */
    public static int stateIdle = -1, stateDownloading = 0, stateError = 1, stateInstall = 2;
    public TextView titleView;
    public TextView descView;
    public DownloadProgress progressBar;
    public TextView installButton;
    public File apkFile;
    /**
     * Static, so the latest newInstance call sets the version seen by every VersionDialog and by
     * both click handlers.
     */
    public static SysVersion version;

    public static VersionDialog newInstance(SysVersion version) {
        VersionDialog.version = version;
        return new VersionDialog();
    }

    public static SysVersion getVersion() {
        return version;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_version;
    }

    @Override
    public void initViews() {
        // titleView and descView are assigned in initListeners, so that must have run before this.
        // With no version, nothing is filled in.
        if (version == null) {
            return;
        }
        titleView.setText(version.getVersionTitle());
        descView.setText(version.getRemark());
        int ifForceUpdate = version.getIfForceUpdate();
        // Only an ifForceUpdate of 1 counts as forced. The dialog can then no longer be cancelled,
        // and the local check or download starts without waiting for a tap.
        if (ifForceUpdate == 1) {
            this.setCancelable(false);
            resolveApk();
        }
    }

    @Override
    public void initListeners() {
        titleView = (TextView) this.getViewById(R.id.tv_version_title);
        descView = (TextView) this.getViewById(R.id.tv_version_desc);
        progressBar = (DownloadProgress) this.getViewById(R.id.game_progress);
        progressBar.setMax(100);
        installButton = (TextView) this.getViewById(R.id.btn_install);
        installButton.setText(AppResources.getStrings().getVersionDialog_btn_normal());
        installButton.setTag(stateIdle);
        installButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SysVersion version = VersionDialog.getVersion();
                if (version == null) {
                    return;
                }
                // Example: after onStart the tag is 0, so a second click cancels. onCancel then
                // sets 1, and the next click resets the bar to 0 and calls retry.
                int tag = (int) v.getTag();
                if (tag == VersionDialog.getStateIdle()) {
                    startDownload(VersionDialog.this);
                } else if (tag == VersionDialog.getStateDownloading()) {
                    ApkDownloader.getInstance().cancel();
                } else if (tag == VersionDialog.getStateError()) {
                    VersionDialog.getProgress(VersionDialog.this).setProgress(0);
                    ApkDownloader.getInstance().retry();
                } else if (tag == VersionDialog.getStateInstall()) {
                    ApkDownloader.getInstance().install(context, VersionDialog.getApkFile(VersionDialog.this));
                }
            }
        });
        View abandon = this.getViewById(R.id.btn_close);
        abandon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SysVersion version = VersionDialog.getVersion();
                // With no version, the close button acts as for an optional update: any download
                // is cancelled and the dialog closes. For a forced update it only shows a toast
                // and stays open.
                int ifForceUpdate = version == null ? 0 : version.getIfForceUpdate();
                if (ifForceUpdate == 1) {
                    ToastUtils.INSTANCE.show(AppResources.getStrings().getVersionDialog_toast_force_update());
                } else {
                    ApkDownloader.getInstance().cancel();
                    VersionDialog.this.dismiss();
                }
            }
        });
    }

    public static void startDownload(VersionDialog dialog) {
        dialog.resolveApk();
    }

    @Override
    public <T extends BaseResponse> void onRequestComplete(T response) {

    }

    @Override
    public void onPause() {
        super.onPause();
        DensityUtils.onPause(ContextHolder.getActivity(context));
    }

    @Override
    public void onResume() {
        super.onResume();
        DensityUtils.onResume(ContextHolder.getActivity(context));
    }

    public final void resolveApk() {
        // findLocalApk does the file scan, and its result is handed to onApkReady on
        // AndroidSchedulers.mainThread().
        d_2.e(null)
                .g(pass -> findLocalApk(pass))
                .t(a.d())
                .h(AndroidSchedulers.mainThread())
                .s(file -> onApkReady(file), throwable -> {
                });
    }

    // Looks for an apk saved today whose version name matches the offered version.
    private File findLocalApk(Object pass) {
        // Only files with the apk extension under the app's external apk directory are checked. A
        // file last modified on an earlier day is ignored even if its version name matches, so it
        // is downloaded again.
        String downLoader = AppResources.getContext().getExternalFilesDir("apk").getAbsolutePath();
        List<File> allFiles = FileUtils.listFiles(downLoader, "apk");
        if (ListUtils.isNotEmpty(allFiles)) {
            List<File> todayFiles = new ArrayList<>();
            for (File file : allFiles) {
                String date = DateUtils.formatDate(file.lastModified());
                if (date.equals(DateUtils.getToday())) {
                    todayFiles.add(file);
                }
            }
            if (ListUtils.isNotEmpty(todayFiles)) {
                for (File file : todayFiles) {
                    String codeName = KeyboardUtils.getApkVersionName(context, file.getAbsolutePath());
                    // The version name read from each of today's apks is compared with the offered
                    // code name, and the first match is returned.
                    if (version.getVerCodeName().equals(codeName)) {
                        return file;
                    }
                }
            }
        }
        return null;
    }

    private void onApkReady(File file) {
        // A null result means no usable local apk, so the download uses the URL from the static
        // version.
        if (file == null) {
            downloadApk(version.getVerFileUrl());
        } else {
            ApkDownloader.getInstance().install(context, file);
        }
    }

    public final void downloadApk(String apkUrl) {
        ApkDownloader.getInstance().download(apkUrl, new ApkDownloader.DownloadListener() {
            @Override
            public void onStart() {
                // Moving to the downloading state makes the same button cancel on its next click.
                VersionDialog.getInstallButton(VersionDialog.this).setTag(getStateDownloading());
                VersionDialog.getInstallButton(VersionDialog.this).setText(AppResources.getStrings().getVersionDialog_btn_cancel());
            }

            @Override
            public void onProgress(int percent) {
                VersionDialog.getProgress(VersionDialog.this).setProgress(percent);
            }

            @Override
            public void onComplete(String file) {
                // Only a path that names an existing regular file is stored and installed. In both
                // outcomes the dialog is dismissed afterwards.
                File apk = new File(file);
                if (apk.isFile()) {
                    setApkFile(VersionDialog.this, apk);
                    VersionDialog.getInstallButton(VersionDialog.this).setTag(getStateInstall());
                    VersionDialog.getInstallButton(VersionDialog.this).setText(AppResources.getStrings().getVersionDialog_btn_normal());
                    ApkDownloader.getInstance().install(context, getApkFile(VersionDialog.this));
                } else {
                    ToastUtils.INSTANCE.show(AppResources.getStrings().getVersionDialog_toast_file_error());
                }
                dismiss();
            }

            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onError(String error) {
                // Errors and cancellations both switch to the error state with restart text, so
                // the next click resets the progress and retries.
                VersionDialog.getInstallButton(VersionDialog.this).setTag(getStateError());
                VersionDialog.getInstallButton(VersionDialog.this).setText(AppResources.getStrings().getVersionDialog_btn_restart());
            }

            @Override
            public void onCancel() {
                VersionDialog.getInstallButton(VersionDialog.this).setTag(getStateError());
                VersionDialog.getInstallButton(VersionDialog.this).setText(AppResources.getStrings().getVersionDialog_btn_restart());
            }
        });
    }

    public static int getStateIdle() {
        return stateIdle;
    }

    public static int getStateDownloading() {
        return stateDownloading;
    }

    public static int getStateError() {
        return stateError;
    }

    public static int getStateInstall() {
        return stateInstall;
    }


    public static File getApkFile(VersionDialog dialog) {
        return dialog.apkFile;
    }

    /**
     * Returns the file it stored so the call can be used inline.
     */
    public static File setApkFile(VersionDialog dialog, File file) {
        dialog.apkFile = file;
        return file;
    }

    public static TextView getInstallButton(VersionDialog dialog) {
        return dialog.installButton;
    }

    public static DownloadProgress getProgress(VersionDialog dialog) {
        return dialog.progressBar;
    }
}
