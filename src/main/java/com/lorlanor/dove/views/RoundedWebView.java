/*
 * Shows web pages inside rounded corners by painting the mask color over everything outside a
 * rounded rectangle after the WebView has drawn. The constructors read the corner sizes and the
 * color from layout attributes, and onSizeChanged records the size that onDraw uses for the
 * rectangle. setHandler stores the Handler and only then sets up settings, the JavaScript bridge
 * and the clients, so it must run before pages load. Links to another host are passed to that
 * Handler by loadInView instead of loading here.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.resources.StyleableIds;
import app.common.base.bridge.JsBridge;
import app.util.AppGlobals;
import app.util.SystemUtils;

/**
 * WebView with rounded corners.
 * <p/>
 * The area outside a rounded rect is painted over with the mask color,
 * using a PorterDuffXfermode in SRC_ATOP mode.
 */
public class RoundedWebView extends WebView {

    /**
     * Receives the messages sent by loadInView and is handed to the JavaScript bridge; it stays
     * null until setHandler runs.
     */
    public Handler handler;
    /**
     * Both stay 0 until the first onSizeChanged, so until then onDraw builds an empty rectangle.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    /**
     * When true, cornerRadius applies to all four corners and the per-corner radii are ignored.
     */
    public boolean uniformCorners = false;
    public float cornerRadius = 0.0f;
    public float topLeftRadius = 0.0f;
    public float topRightRadius = 0.0f;
    public float bottomLeftRadius = 0.0f;
    public float bottomRightRadius = 0.0f;
    /**
     * ARGB color of the mask; it stays 0 (fully transparent) unless the layout sets it.
     */
    public int maskColor = 0;

    public RoundedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public RoundedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * A missing attribute keeps the field's current value. The indices are positions in the
     * styleable array: index 4 fills cornerRadius and index 0 fills bottomLeftRadius. The
     * TypedArray is recycled because it is pooled.
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.ROUNDED_WEB_VIEW);
        cornerRadius = a.getDimension(4, cornerRadius);
        topLeftRadius = a.getDimension(5, topLeftRadius);
        topRightRadius = a.getDimension(6, topRightRadius);
        bottomLeftRadius = a.getDimension(0, bottomLeftRadius);
        bottomRightRadius = a.getDimension(1, bottomRightRadius);
        maskColor = a.getColor(3, maskColor);
        uniformCorners = a.getBoolean(2, uniformCorners);
        a.recycle();
    }

    public final Paint createMaskPaint() {
        Paint paint = new Paint();
        paint.setColor(maskColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // SRC_ATOP paints only where the canvas already has pixels. With the transparent
        // background set in configureSettings, the color covers page content in the corners but
        // not areas the page left empty.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        return paint;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path path = new Path();
        // The inverse fill paints everything outside the rounded rect, which is only the corners.
        path.setFillType(Path.FillType.INVERSE_WINDING);

        float[] radii = null;

        // addRoundRect takes eight values, an x and a y radius for each corner, clockwise from
        // top-left. With uniformCorners and cornerRadius 16, all eight are 16.
        if (uniformCorners) {
            radii = new float[8];
            radii[0] = cornerRadius;
            radii[1] = cornerRadius;
            radii[2] = cornerRadius;
            radii[3] = cornerRadius;
            radii[4] = cornerRadius;
            radii[5] = cornerRadius;
            radii[6] = cornerRadius;
            radii[7] = cornerRadius;
        } else {
            radii = new float[8];
            radii[0] = topLeftRadius;
            radii[1] = topLeftRadius;
            radii[2] = topRightRadius;
            radii[3] = topRightRadius;
            radii[4] = bottomRightRadius;
            radii[5] = bottomRightRadius;
            radii[6] = bottomLeftRadius;
            radii[7] = bottomLeftRadius;
        }

        // The canvas is in content coordinates, so the rectangle is shifted by getScrollY to stay
        // over the visible area. With height 800 scrolled by 300, it spans y 300 to 1100.
        path.addRoundRect(new RectF(0, getScrollY(), viewWidth, getScrollY() + viewHeight), radii, Path.Direction.CW);
        canvas.drawPath(path, createMaskPaint());
    }

    public void setHandler(final Handler handler) {
        // Stored first because the JsBridge built in configureSettings is given this value.
        this.handler = handler;
        configureSettings();
    }

    public final void configureSettings() {
        setBackgroundColor(0);
        // A software layer lets the SRC_ATOP mask drawn in onDraw combine with the page pixels in
        // the same bitmap.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        WebSettings webSettings = getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page content follows SystemUtils.isDisabled(); this call exists
            // only from KitKat on.
            WebView.setWebContentsDebuggingEnabled(SystemUtils.isDisabled());
        }
        // No HTTP cache, a cleared cache, and no app cache, database or DOM storage, so pages keep
        // little between loads apart from cookies and saved form data.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        clearCache(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAppCachePath("");
        webSettings.setDatabaseEnabled(false);
        webSettings.setDatabasePath("");
        webSettings.setDomStorageEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setTextZoom(100);

        // setMixedContentMode api level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // setMediaPlaybackRequiresUserGesture, api level 17
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }

        // setAllowFileAccessFromFileURLs et.al. api level 16
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Geolocation data is kept in the app's private "database" directory.
        webSettings.setGeolocationDatabasePath(AppGlobals.getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);

        CookieManager cm = CookieManager.getInstance();
        // Before Lollipop, CookieManager needs a CookieSyncManager instance. From Lollipop on,
        // third-party cookies are allowed for each WebView separately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(AppGlobals.getContext().getApplicationContext());
        }
        cm.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cm.setAcceptThirdPartyCookies(this, true);
        }
        this.setInitialScale(1);

        // Pages see a JavaScript object named AndroidInterface, backed by a JsBridge that uses the
        // same Handler.
        addJavascriptInterface(new JsBridge(handler), "AndroidInterface");

        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes loading, a style element is injected that turns off
                // text selection for all elements.
                view.loadUrl("javascript:(function() { var style = document.createElement('style');style.type = 'text/css';" +
                        "style.innerHTML = '* { -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none; }';" +
                        "document.head.appendChild(style);})()");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the request
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This overload is used from API 24 on; the String overload below serves older
                // releases. When loadInView returns false it has already called loadUrl, and the
                // default client's answer is returned.
                return loadInView(view, request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return loadInView(view, url) || super.shouldOverrideUrlLoading(view, url);
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            @Nullable
            public View getVideoLoadingProgressView() {
                return super.getVideoLoadingProgressView();
            }
        });

        setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String arg0, String arg1, String arg2,
                                        String arg3, long arg4) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri uri = Uri.parse(arg0);
                intent.setData(uri);
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no installed app handles this link
                }
            }
        });

    }

    /**
     * A link to another site is handed to the host's browser (as the page's openBrowser), so
     * that site never gets the bridge; true when it was.
     */
    public final boolean loadInView(WebView view, String url) {
        // A null current URL, as before the first page, always loads in place. TextUtils.equals
        // counts two null hosts as equal. From a page on one host, a link to another host is
        // posted to the handler with what 5 and the URL as obj, and the method returns true.
        if (view.getUrl() != null && !TextUtils.equals(Uri.parse(view.getUrl()).getHost(), Uri.parse(url).getHost())) {
            handler.obtainMessage(5, url).sendToTarget();
            return true;
        }
        view.loadUrl(url);
        return false;
    }

}
