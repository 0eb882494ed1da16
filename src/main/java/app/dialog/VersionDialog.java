/*
 * Offers an app update described by a static SysVersion and walks the install button through
 * download, cancel, retry and install. The button's tag holds the current action; taps dispatch on
 * it, and ApkDownloader callbacks change it along with the button text. Before downloading,
 * checkLocalApk searches a background thread for an apk of the same version name saved today and
 * installs that instead. A forced update (ifForceUpdate == 1) makes the dialog non-cancelable,
 * blocks the close button and starts the check at once. The screen is kept on only while the
 * dialog is resumed.
 */
package app.dialog;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.base.BaseDialog2;
import app.util.ApkDownloader;
import app.util.AppContext;
import app.util.AppGlobals;
import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.FileUtils;
import app.util.HighlightBuilder;
import app.util.SimpleClickListener;
import app.util.SystemUtils;
import app.util.TextBinder;
import app.util.TextSplitter;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.entity.SysVersion;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.views.DownloadProgress;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VersionDialog extends BaseDialog2 {

    // Actions stored as the tag of the install button
    public static int ACTION_DOWNLOAD = -1;
    /**
     * The four action values are distinct and are compared as ints after the tag is unboxed.
     */
    public static int ACTION_CANCEL = 0;
    public static int ACTION_RETRY = 1;
    public static int ACTION_INSTALL = 2;

    /**
     * Static, so newInstance writes it on the class: the last call wins for every instance, and it
     * outlives the dialog.
     */
    public static SysVersion version;

    /**
     * Set only by onSuccess when the downloaded path is a regular file; the install action reads
     * it back.
     */
    public File apkFile;
    public TextView titleText;
    public TextView descText;
    public DownloadProgress progressBar;
    public TextView installButton;

    public static VersionDialog newInstance(SysVersion version) {
        VersionDialog.version = version;
        return new VersionDialog();
    }

    @Override
    public void initViews() {
        titleText = findView(R.id.tv_version_title);
        descText = findView(R.id.tv_version_desc);
        // With no version the method returns before any listener is set, so neither button
        // responds.
        if(version == null) return;
        titleText.setText(version.getVersionTitle());
        descText.setText(TextBinder.bind(version.getRemark()));
        progressBar = findView(R.id.game_progress);
        // Progress values from the downloader are measured against this maximum of 100.
        progressBar.setMax(100);
        installButton = findView(R.id.btn_install);
        // LinkMovementMethod lets clickable spans in the button text receive taps, and the
        // transparent highlight hides the pressed-span colour.
        installButton.setMovementMethod(LinkMovementMethod.getInstance());
        installButton.setHighlightColor(Color.TRANSPARENT);

        int color = AppGlobals.getContext().getResources().getColor(R.color.btn_blue);
        // The mask drops the alpha byte and six hex digits are printed, e.g. 0xFF1E88E5 becomes
        // "#1E88E5".
        String hexColor = String.format("#%06X", (0xFFFFFF & color));
        HighlightBuilder.create()
                .color(hexColor)
                .into(getContext(), installButton)
                .setLinkCallback(new HighlightBuilder.LinkCallback() {
                    @Override
                    public void onLinkClick(String link) {
                        // Links inside the button text open in HtmlActivity instead of triggering
                        // the button's action.
                        HtmlActivity.start(context,link);
                    }
                });

        installButton.setText(AppGlobals.getConfig().getVersionDialog_btn_normal());
        // Every dialog starts in the download state; later states come from the download
        // callbacks.
        installButton.setTag(ACTION_DOWNLOAD);
        installButton.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                if(getVersion() == null) return;
                int tag = (int)v.getTag();
                if(tag == getDownloadAction()) {
                    triggerCheckLocalApk(VersionDialog.this);
                } else if(tag == getCancelAction()) {
                    ApkDownloader.getInstance().cancel();
                } else if(tag == getRetryAction()) {
                    // A retry resets the bar to 0 before the download restarts.
                    progressOf(VersionDialog.this).setProgress(0);
                    ApkDownloader.getInstance().restartDownload();
                } else if(tag == getInstallAction()) {
                    ApkDownloader.getInstance().installApk(context, apkFileOf(VersionDialog.this));
                }
            }
        });

        findView(R.id.btn_close).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // A forced update refuses to close; otherwise any running download is cancelled
                // before the dialog is dismissed.
                if (getVersion().getIfForceUpdate()==1){
                    ToastUtils.INSTANCE.show(AppGlobals.getConfig().getVersionDialog_toast_force_update());
                } else {
                    ApkDownloader.getInstance().cancel();
                    dismiss();
                }
            }
        });

        if(version.getIfForceUpdate() == 1){
            this.setCancelable(false);
            // Forced updates begin the local check and download without waiting for a tap.
            checkLocalApk();
        }
    }

    public static SysVersion getVersion(){
        return version;
    }

    public static int getDownloadAction(){
        return ACTION_DOWNLOAD;
    }

    public static void triggerCheckLocalApk(VersionDialog dialog) {
        dialog.checkLocalApk();
    }

    public static int getCancelAction(){
        return ACTION_CANCEL;
    }

    public static int getRetryAction(){
        return ACTION_RETRY;
    }

    public static int getInstallAction(){
        return ACTION_INSTALL;
    }

    public static DownloadProgress progressOf(VersionDialog dialog) {
        return dialog.progressBar;
    }

    public static File apkFileOf(VersionDialog dialog) {
        return dialog.apkFile;
    }

    /**
     * Returns the file it just assigned.
     */
    public static File setApkFileOf(VersionDialog dialog, File apkFile) {
        return dialog.apkFile = apkFile;
    }

    public static TextView installButtonOf(VersionDialog dialog) {
        return dialog.installButton;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the keep-screen-on flag is held only while the dialog is in
        // front.
        DisplayUtils.clearKeepScreenOn(AppContext.getActivity(context));
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayUtils.setKeepScreenOn(AppContext.getActivity(context));
    }

    public final void checkLocalApk() {
        // The emitted empty string is ignored by findDownloadedApk; the search runs on a new
        // thread and its result is delivered on the main thread.
        Observable.just("")
                .map(input -> findDownloadedApk(input))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                // No apk of this version from today maps to null, which RxJava ends as an error:
                // that too downloads it.
                .subscribe(file -> installOrDownload(file), throwable -> installOrDownload(null));
    }

    // Looks for an apk of the offered version downloaded today
    private File findDownloadedApk(String path) throws Throwable {
        // getExternalFilesDir returns null when shared storage is unavailable; the resulting
        // exception ends the stream as an error, which also downloads.
        File apkDir = AppGlobals.getContext().getExternalFilesDir("apk");
        List<File> apkList = FileUtils.listFilePathsWithSuffix(apkDir.getAbsolutePath(), "apk");
        if(TextSplitter.isNotEmpty(apkList)) {
            List<File> finalApk = new ArrayList<>();
            for (File file : apkList) {
                // Files are matched by day by comparing formatted date strings, so an apk of the
                // right version saved yesterday is skipped.
                String fileDate = DateUtils.formatDate(file.lastModified());
                String today = DateUtils.today();
                if (fileDate.equals(today)) {
                    finalApk.add(file);
                }
            }
            if(TextSplitter.isNotEmpty(finalApk)) {
                for (File file : finalApk) {
                    String archiveVer = SystemUtils.getArchiveVersionName(context, file.getAbsolutePath());
                    // The first apk of today whose archive version name equals getVerCodeName is
                    // used; later matches are not examined.
                    if(version.getVerCodeName().equals(archiveVer)) {
                        return file;
                    }
                }
            }
        }
        return null;
    }

    /**
     * null means no usable local apk, so the file at getVerFileUrl is downloaded; otherwise the
     * found apk is installed directly.
     */
    private void installOrDownload(File file) throws Throwable{
        if(file == null) {
            startDownload(version.getVerFileUrl());
        } else {
            ApkDownloader.getInstance().installApk(context, file);
        }
    }

    public final void startDownload(String apkUrl) {
        ApkDownloader.getInstance().downloadWithListener(apkUrl, new ApkDownloader.DownloadListener() {
            @Override
            public void onStart() {
                // Once the download starts, the next tap cancels it.
                installButtonOf(VersionDialog.this).setTag(getCancelAction());
                installButtonOf(VersionDialog.this).setText(AppGlobals.getConfig().getVersionDialog_btn_cancel());
            }

            @Override
            public void onProgress(int progress) {
                progressOf(VersionDialog.this).setProgress(progress);
            }

            @Override
            public void onSuccess(String apkPath) {
                File file = new File(apkPath);
                // A returned path that is not a regular file is reported and leaves the button in
                // the retry state.
                if(file.isFile()) {
                    setApkFileOf(VersionDialog.this, file);
                    installButtonOf(VersionDialog.this).setTag(getInstallAction());
                    installButtonOf(VersionDialog.this).setText(AppGlobals.getConfig().getVersionDialog_btn_normal());
                    ApkDownloader.getInstance().installApk(context, apkFileOf(VersionDialog.this));
                } else {
                    ToastUtils.INSTANCE.show(AppGlobals.getConfig().getVersionDialog_toast_file_error());
                    installButtonOf(VersionDialog.this).setTag(getRetryAction());
                    installButtonOf(VersionDialog.this).setText(AppGlobals.getConfig().getVersionDialog_btn_restart());
                }
                // A non-forced dialog closes after either outcome; a forced one stays open so the
                // user can install or retry.
                if(getVersion().getIfForceUpdate() != 1) {
                    dismiss();
                }
            }

            @Override
            public void onError(String error) {
                // Errors and cancellations both lead to retry, which resets progress and calls
                // restartDownload.
                installButtonOf(VersionDialog.this).setTag(getRetryAction());
                installButtonOf(VersionDialog.this).setText(AppGlobals.getConfig().getVersionDialog_btn_restart());
            }

            @Override
            public void onDownloadCancelled() {
                installButtonOf(VersionDialog.this).setTag(getRetryAction());
                installButtonOf(VersionDialog.this).setText(AppGlobals.getConfig().getVersionDialog_btn_restart());
            }

            @Override
            public void onSpeed(String speed) {

            }
        });
    }

    @Override
    public void loadData() {

    }


    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_version;
    }


}
