/*
 * Sets the status bar colour and icon tone, immersive mode and transparency for an Activity across
 * Android versions and vendor ROMs. setStatusBar picks a strategy: Meizu and MIUI flags are set by
 * reflection on vendor-only fields and methods, and OPPO and stock Android get a colour plus
 * system UI visibility bits. Colours travel as "#RRGGBB" strings parsed with Color.parseColor, and
 * dark=true asks for dark status bar icons. The static bottomPadding is applied to the content
 * view by setStatusBarStyle and setAndroidStatusBar.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorlanor.dove.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 运行时更改系统状态栏背景颜色
 * 通过调用StatusBarStyle.setThemeStatusBar(this)更改为当前主题颜色,参数this是Activity句柄
 */
public class StatusBarStyle {
    /**
     * Lazily created by getInstance; volatile so that double-checked locking publishes a
     * constructed object. Only setStatusBar and isMiui need an instance.
     */
    public volatile static StatusBarStyle instance = null;

    public static StatusBarStyle getInstance() {
        if (instance == null) {
            synchronized (StatusBarStyle.class) {
                if (instance == null) {
                    instance = new StatusBarStyle();
                }
            }
        }
        return instance;
    }

    public static void setThemeStatusBar(Activity act) {
        // Masking with 0xFFFFFF drops the alpha before formatting, so 0xFF1A2B3C becomes "#1A2B3C"
        // and the bar always gets an opaque colour; dark icons are requested.
        int color = act.getResources().getColor(R.color.theme_bg);
        String strColor = String.format("#%06X", 0xFFFFFF & color);
        getInstance().setStatusBar(act, strColor, true);
    }

    public static void enableImmersive(@NonNull Activity activity) {
        // From P on, the window may draw into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            } catch (Exception e) { e.printStackTrace(); }
        }
        // From R on, both system bars are hidden through the insets controller and a swipe shows
        // them temporarily. From KitKat up to R the equivalent visibility flags are used, and
        // their layout flags let content extend under the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                activity.getWindow().setDecorFitsSystemWindows(false);
                activity.getWindow().getInsetsController().hide(WindowInsets.Type.statusBars()|WindowInsets.Type.navigationBars());
                activity.getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            } catch (Exception e) { e.printStackTrace(); }
        } else
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * flyme
     */
    public static boolean isMeizu() {
        // Detects Meizu by whether Build has a public hasSmartBar method; getMethod throws when it
        // is absent, which lands in the catch and returns false.
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (Exception e) {}
        return false;
    }

    /**
     * Colours the bar, then sets or clears the vendor dark-icon bit in meizuFlags on the window
     * attributes. Both the bit value and the private field are read by reflection, and failures
     * are only printed.
     */
    public static void setMeizuStatusBar(boolean dark, String color, Activity act) {
        Window window = act.getWindow();
        int value = Color.parseColor(color);
        window.setStatusBarColor(value);
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            Class<?> layoutParamsClass = Class.forName("android.view.WindowManager$LayoutParams");
            int darkFlag = layoutParamsClass.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(lp);
            Field meizuFlags = layoutParamsClass.getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
            int bit = meizuFlags.getInt(lp);
            // OR sets only the dark-icon bit and AND with its complement clears only that bit, so
            // other flags stay intact.
            if (dark) { //反色
                meizuFlags.set(lp, bit|darkFlag);
            } else { //不反色
                bit = bit&(~darkFlag);
                meizuFlags.set(lp, bit);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Calls MIUI's Window.setExtraFlags(value, mask) by reflection with the dark-mode flag as the
     * mask: passing the flag sets dark icons and passing 0 clears them. A missing class or method
     * is caught and printed.
     */
    public static void setMiuiStatusBar(boolean dark, Activity act) {
        Class clazz = act.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Class[] parameterTypes = new Class[2];
            parameterTypes[0] = int.class;
            parameterTypes[1] = int.class;
            Method setExtraFlags = clazz.getMethod("setExtraFlags", parameterTypes);
            if (dark) {
                setExtraFlags.invoke(act.getWindow(), darkModeFlag, darkModeFlag);//黑色字体
            } else {
                setExtraFlags.invoke(act.getWindow(), 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Used for MIUI and ignores a null activity. From M on it replaces the whole system UI
     * visibility, dropping earlier flags such as the immersive ones, then colours the bar and pads
     * the content bottom. Below M it falls back to the MIUI reflection.
     */
    public static void setStatusBarStyle(Activity activity, String color, boolean dark) {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } //亮色
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );//暗色
            }
            Window win = activity.getWindow();
            int val = Color.parseColor(color);
            win.setStatusBarColor(val);
            View contentView = win.getDecorView().findViewById(android.R.id.content);
            contentView.setPadding(0, 0, 0, bottomPadding);
        } else {
            setMiuiStatusBar(dark, activity);//设置MIUI状态栏
        }
    }

    /**
     * Bottom padding in pixels for android.R.id.content, where 0 means none; it is read at call
     * time, so set it before a status bar call.
     */
    public static int bottomPadding = 0;

    /**
     * Unlike setStatusBarStyle, this reads the current visibility and toggles a single bit, so
     * other flags survive. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take
     * effect.
     */
    public static void setOppoStatusBar(boolean dark, String color, Activity act) {
        Window window = act.getWindow();
        int value = Color.parseColor(color);
        window.setStatusBarColor(value);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int oldVis = window.getDecorView().getSystemUiVisibility();
        int newVis = oldVis;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                newVis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                newVis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (dark) {
                newVis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                newVis &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        window.getDecorView().setSystemUiVisibility(newVis);
    }

    /**
     * Stock path, which applies the colour only from M on. There it toggles the light-status bit
     * without touching other flags and then pads the content bottom.
     */
    public static void setAndroidStatusBar(Activity act, String color, boolean dark) {
        Window window = act.getWindow();
        View view = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int value = Color.parseColor(color);
            window.setStatusBarColor(value);
            if (view != null) {
                int oldVis = view.getSystemUiVisibility();
                int newVis = oldVis;
                if (dark) {
                    newVis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    newVis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                view.setSystemUiVisibility(newVis);
                View contentView = view.findViewById(android.R.id.content);
                contentView.setPadding(0, 0, 0, bottomPadding);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int oldVis = view.getSystemUiVisibility();
            int newVis = oldVis;
            if (dark) {
                newVis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                newVis &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            view.setSystemUiVisibility(newVis);
            View contentView = view.findViewById(android.R.id.content);
            contentView.setPadding(0, 0, 0, bottomPadding);
        }
    }

    //透明状态栏
    public static void setTransparentStatusBar(@NonNull Activity activity) {
        // Clears the translucent flag so that no system scrim overlays the now transparent bar.
        // LAYOUT_FULLSCREEN lets content extend beneath the bar, and the light flag gives dark
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 清除FLAG_TRANSLUCENT_STATUS
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 设置自定义的状态栏颜色
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Delegates ROM detection to RomUtils.
     */
    public boolean isMiui() {
        return RomUtils.getInstance().isMiui();
    }

    /**
     * Order matters: Meizu is tested first, then MIUI, then OPPO by manufacturer name ignoring
     * case, then the stock path. Below Jelly Bean nothing changes.
     */
    public void setStatusBar(Activity activity, String color, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (isMeizu()) {
                setMeizuStatusBar(dark, color, activity);
            } else if (isMiui()) {
                setStatusBarStyle(activity, color, dark);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
                setOppoStatusBar(dark, color, activity);
            } else {
                setAndroidStatusBar(activity, color, dark);
            }
        }
    }

}
