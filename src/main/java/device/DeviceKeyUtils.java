/*
 * Reads the system's ANDROID_ID through the ContentResolver; Settings.Secure.getString gives null
 * where no such value is set.
 */
package device;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识
 */
public class DeviceKeyUtils {

    /**
     * The key the server knows this device by: the system's ANDROID_ID.
     */
    public static String getDeviceKey(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
