/*
 * Hashes the device key with HashUtils' shared instance.
 */
package device;

import android.content.Context;

import app.util.HashUtils;

/**
 * 匿名设备标识
 */
public class OaidHelper {

    /**
     * The hash of the device's anonymous id, sent with a pay order. Without a vendor OAID service
     * the anonymous id is the system's ANDROID_ID (DeviceKeyUtils).
     */
    public static String getOaidHash(Context context) {
        // String.valueOf turns a null key into the text "null", so the hash never receives null.
        return HashUtils.getInstance().hash(String.valueOf(DeviceKeyUtils.getDeviceKey(context)));
    }
}
