/*
 * start packs the link into the OPEN_DATA extra, and onCreate sorts it by scheme. An empty link
 * closes the screen, http and https load in the WebView, and anything else goes to openOutside
 * while the screen closes at once. The same prefix test runs again for links followed inside a
 * page, so only web links stay in the WebView. The chrome client drives the progress bar, its
 * percentage label and the title, and back walks the WebView history before leaving.
 */
package com.lorlanor.dove.act;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppGlobals;
import app.util.StatusBarStyle;

import com.lorlanor.dove.R;
import com.lorlanor.dove.utils.ToastUtils;

/**
 * 网页: opens a link (help, licence, privacy, banners, notices) in a WebView with its loading
 * progress. Links the WebView cannot load itself (market://, app deep links) go to the app that
 * handles them.
 */
public class HtmlActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public TextView tvProgress;
    public TextView tvTitle;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("OPEN_DATA", url);
        // A non-activity context has no task of its own, so without the new-task flag
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        StatusBarStyle.setThemeStatusBar(this);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.pb_progress);
        tvProgress = findViewById(R.id.tv_progress);
        tvTitle = findViewById(R.id.tv_title);
        // Placeholder title, kept until the page reports a non-empty one.
        tvTitle.setText(AppGlobals.getConfig().getHtmlActivity_tv_progress_top());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                openOutside(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                tvProgress.setText(AppGlobals.getConfig().getHtmlActivity_tv_progress() + newProgress + "%");
                // Example: at 40 the bar shows 40 and the label reads the config prefix followed
                // by "40%"; at 100 both views hide.
                int visibility = newProgress >= 100 ? View.GONE : View.VISIBLE;
                progressBar.setVisibility(visibility);
                tvProgress.setVisibility(visibility);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });

        String url = getIntent().getStringExtra("OPEN_DATA");
        if (TextUtils.isEmpty(url)) {
            finish();
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            webView.loadUrl(url);
        } else {
            openOutside(url);
            // Closing right away leaves no empty WebView screen behind, whether or not an app
            // accepted the link.
            finish();
        }
    }

    public void openOutside(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.INSTANCE.show(AppGlobals.getConfig().getHtmlActivity_toast_no_app());
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
