/*
 * Reads and writes the system clipboard through the application context from AppGlobals, so
 * callers need no Context; copy replaces the primary clip with a plain-text clip, getText returns
 * the first item's text or null, and hasText only reports whether any clip exists.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {
    public static void copy(String str) {
        ClipboardManager myClipboard = (ClipboardManager) AppGlobals.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("text", str);
        myClipboard.setPrimaryClip(myClip);
    }

    public static String getText() {
        ClipboardManager myClipboard = (ClipboardManager) AppGlobals.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        //判断是否有数据
        // Only plain-text clips are read, and other MIME types yield null. The description is only
        // fetched after hasPrimaryClip() is true.
        if (myClipboard.hasPrimaryClip() && myClipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData clip = myClipboard.getPrimaryClip();
            // Only the first item is read, and any other items are ignored. An empty text is
            // treated like no text and ends in null.
            ClipData.Item item = clip.getItemAt(0);
            if (item != null && item.getText() != null) {
                String str = item.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    return str;
                }
            }
        }
        return null;
    }

    /**
     * True for any primary clip, including non-text ones, so getText may still return null when
     * this is true.
     */
    public static boolean hasText() {
        ClipboardManager myClipboard = (ClipboardManager) AppGlobals.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        //判断是否有数据
        return myClipboard.hasPrimaryClip();
    }
}
