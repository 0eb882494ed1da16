/*
 * Builds, without launching, the intent for the system overlay-permission screen; nothing here
 * checks whether the permission was granted.
 */
package com.app.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 悬浮窗权限：打开本应用的"显示在其他应用上层"设置页
 */
public class OverlayPermissionHelper {

    /**
     * The caller launches it for a result and checks Settings.canDrawOverlays when it comes back.
     */
    public static Intent createSettingsIntent(Activity activity) {
        // The "package:" URI points the screen at the calling activity's own package.
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
    }
}
