/*
 * Before a download, setHandler wires the dialog's cancelable state, setOnViewCallback the buttons
 * and setWebUrl the description link. start hides retry and locks the dialog, while setProgress
 * and setSpeed refresh the display. installPath has to be set before stop is called, because stop
 * decides from it whether to offer retry.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.AppGlobals;

import com.lorlanor.dove.R;
import com.lorlanor.dove.entity.ChinaBean;

/**
 * Progress panel of the APK download dialog: file name, progress, speed, a link to the web
 * download page and the cancel / retry / install buttons, which go to the ProgressCallback.
 * While a download runs the dialog cannot be cancelled (message 1 on the dialog's handler).
 */
public class DownProgressView extends LinearLayout {

    public TextView fileNameView;
    public ProgressBar progressBar;
    public TextView progressView;
    public TextView speedView;
    public TextView descView;
    public Button restartButton;
    public Handler handler;
    public ProgressCallback callback;
    public String webUrl;
    /**
     * Stays empty until the file is complete, and stop treats empty as unfinished.
     */
    public String installPath;
    public int progress;

    public DownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_down_progress, this);
        fileNameView = findViewById(R.id.tv_file_name);
        progressBar = findViewById(R.id.pb_down);
        progressView = findViewById(R.id.tv_progress);
        speedView = findViewById(R.id.tv_speed);
        descView = findViewById(R.id.tv_desc);
        restartButton = findViewById(R.id.btn_restart);
        Button cancelButton = findViewById(R.id.btn_cancel);
        Button sureButton = findViewById(R.id.btn_sure);

        ChinaBean texts = AppGlobals.getConfig();
        // descView also acts as the link to webUrl, so its config text is the link's label.
        setConfigText(descView, texts.getDownProgressView_tv_desc());
        setConfigText(cancelButton, texts.getDownProgressView_btn_cancel());
        setConfigText(sureButton, texts.getDownProgressView_btn_sure());
        setConfigText(restartButton, texts.getDownProgressView_btn_restart());

        // Each button only forwards to the callback, so with no callback set the taps do nothing.
        cancelButton.setOnClickListener(v -> {
            if (callback != null) callback.cancel();
        });
        sureButton.setOnClickListener(v -> {
            if (callback != null) callback.onInstall();
        });
        restartButton.setOnClickListener(v -> {
            if (callback != null) callback.restart();
        });
        // The web page is the way out when the download itself keeps failing.
        descView.setOnClickListener(v -> {
            // Without a web url the tap does nothing; NEW_TASK lets the view start the browser
            // even when its context is not an activity.
            if (!TextUtils.isEmpty(webUrl)) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    /**
     * Texts come from the config; where it has none the layout's own word stays.
     */
    public final void setConfigText(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnViewCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setFileName(String fileName) {
        fileNameView.setText(fileName);
    }

    public void start() {
        restartButton.setVisibility(GONE);
        setCancelable(false);
    }

    public void stop() {
        // A finished download needs no retry: only an unfinished one offers it.
        restartButton.setVisibility(TextUtils.isEmpty(installPath) ? VISIBLE : GONE);
        setCancelable(true);
    }

    public final void setCancelable(boolean cancelable) {
        if (handler != null) {
            // Sends message 1 with the boxed cancelable flag as obj; with no handler set, start
            // and stop change only the retry button.
            handler.obtainMessage(1, cancelable).sendToTarget();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // The value is stored as well as drawn so that getProgress returns it; 45 shows as 45%.
        progressBar.setProgress(progress);
        progressView.setText(progress + "%");
    }

    public void setSpeed(String speed) {
        String label = AppGlobals.getConfig().getDownProgressView_tv_speed();
        // The config label is a prefix: label L and speed 1.2MB/s show as L1.2MB/s, and with no
        // label the speed shows alone.
        speedView.setText(TextUtils.isEmpty(label) ? speed : label + speed);
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public interface ProgressCallback {
        void onInstall();

        void cancel();

        void restart();
    }
}
