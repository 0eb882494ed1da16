/*
 * Declares native entry points, including key, signature, root and text lookups, backed by a
 * library that the static initializer loads. The library is therefore loaded the first time the
 * class is initialised, before any of these methods can run.
 */
package com.android.mg;

import android.content.Context;

public class SystemNative {

    static {
        // 动态导入so库
        System.loadLibrary("-mg");
    }

    /**
     * This is the only instance method here, so calling it needs a SystemNative object, unlike the
     * static ones.
     */
    public native Class<?> loadClass(String className);


    public static native int signature(Context context);

    public static native String getPublicKey(Context context);

    public static native String getPrivateKey(Context context);

    public static native String getAesKey(Context context);

    public static native int isRoot();

    public static native String getUsaText(Context context, int position);

    public static native String getChinaText(Context context, int position);

}
