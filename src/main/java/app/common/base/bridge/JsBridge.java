/*
 * Object exposed to a WebView page. Each @JavascriptInterface method only posts a Message whose
 * what is the action code and whose obj is the argument. The page's call returns at once, and the
 * work runs on the thread of the handler's Looper rather than the WebView's background thread. The
 * host dialog's handler decides what each code does.
 */
package app.common.base.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

/**
 * The page's "AndroidInterface": hands the page's requests to the host dialog's handler
 * (0 toast and close, 1 allow or forbid cancelling, 2 toast, 3 WeChat mini program, 4 Douyin
 * user page, 5 browser, 6 in-app web page, 8 launch an app by package name).
 */
public class JsBridge {

    /**
     * May be null. Calls are then dropped silently.
     */
    private final Handler handler;

    public JsBridge(Handler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void close(String text) {
        send(0, text);
    }

    @JavascriptInterface
    public void setCancelable(boolean cancelable) {
        // Boxed into a Boolean as the message's obj.
        send(1, cancelable);
    }

    @JavascriptInterface
    public void toast(String text) {
        send(2, text);
    }

    @JavascriptInterface
    public void openWxMini(String link) {
        send(3, link);
    }

    @JavascriptInterface
    public void openDouYin(String uid) {
        send(4, uid);
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        send(5, url);
    }

    @JavascriptInterface
    public void openPage(String url) {
        send(6, url);
    }

    @JavascriptInterface
    public void launchApp(String packageName) {
        send(8, packageName);
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
