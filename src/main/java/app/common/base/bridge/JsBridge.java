package app.common.base.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

/**
 * The page's "AndroidInterface": hands the page's requests to the host dialog's handler
 * (0 toast and close, 1 allow or forbid cancelling, 2 toast).
 */
public class JsBridge {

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
        send(1, cancelable);
    }

    @JavascriptInterface
    public void toast(String text) {
        send(2, text);
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
