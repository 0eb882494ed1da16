/*
 * Screen helpers: keep-screen-on window flags for an Activity, dp/px conversion by display
 * density, screen extent in pixels and the status bar height. dpToPx and the size methods read
 * metrics from the AppGlobals context, while pxToDp and getStatusBarHeight use the context passed
 * in.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {
    /**
     * 使 Activity 保持屏幕常亮
     *
     * @param activity 目标 Activity
     */
    public static void setKeepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 清除 Activity 的屏幕常亮状态
     *
     * @param activity 目标 Activity
     */
    public static void clearKeepScreenOn(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 像素转换dp
     *
     * @param context 上下文
     * @param pxValue 像素单位值
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 75px at
        // density 2.0 gives 37.5 + 0.5 = 38.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp转化成px
     *
     * @param dp 必须为float
     * @return int
     */
    public static int dpToPx(float dp) {
        final float density = AppGlobals.getContext().getResources().getDisplayMetrics().density;
        // Same rounding: 25dp at density 3.0 gives 75.5, cast to 75.
        return (int) (dp * density + 0.5f);
    }

    public static int getMaxScreenSize() {
        DisplayMetrics dm = AppGlobals.getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Width and height swap with rotation, so max and min give a value that does not depend on
        // orientation.
        return width > height ? width : height;
    }

    public static int getMinScreenSize() {
        DisplayMetrics dm = AppGlobals.getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width > height ? height : width;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            int resourceId = context.getApplicationContext().getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            // getIdentifier returns 0 when the platform has no such dimen, and the result then
            // stays 0.
            if (resourceId > 0) {
                result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a thrown exception falls back to 25dp; a missing resource still returns 0.
            result = DisplayUtils.dpToPx(25);
        }
        return result;
    }
}
