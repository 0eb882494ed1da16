/*
 * Thin wrappers over android.util.Base64 with the DEFAULT flag, which breaks encoded output into
 * newline-separated lines; decodeUtf8Bytes first turns the string into bytes with the platform
 * charset.
 */
package app.util;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decodeUtf8Bytes(String str) {
        return Base64.decode(str.getBytes(), Base64.DEFAULT);
    }

    public static byte[] decodeBytes(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    public static String encodeChecked(byte[] bytes) throws Exception {
        return new String(Base64.encodeToString(bytes, Base64.DEFAULT));
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
