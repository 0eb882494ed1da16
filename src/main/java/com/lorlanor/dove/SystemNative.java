/*
 * Loads a native library when the class is first used and exposes its functions as native methods
 * that return strings or integer flags, most of them taking a Context.
 */
package com.lorlanor.dove;

import android.content.Context;

public class SystemNative {

    static {
        System.loadLibrary("-mg");
    }

    public native static String getAesKey(Context context);
    public native static String getChinaText(Context context, int index);
    public native static String getUsaText(Context context, int index);
    public native static String getWxAppId(Context context);
    public native static String getPrivateKey(Context context);
    public native static String getPublicKey(Context context);
    public native static String getPk(Context context);
    public native static int isRoot();
    public native static int signature(Context context);

    public native Class<?> loadClass(String className);

}
