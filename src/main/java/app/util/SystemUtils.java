/*
 * Static helpers for querying the app's own package, installed apps, the network and the device,
 * plus instance methods reached through the getInstance singleton for launching other apps and
 * opening permission settings. Some helpers take a Context argument, while getVersionName and
 * getNetworkType read AppGlobals.getContext, so AppGlobals.init must have run before those.
 * getIpAddress chains isNetworkConnected, getNetworkType and one of two interface scans to pick an
 * address. Many lookups catch their failures and return null, false or a sentinel value instead of
 * throwing.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lorlanor.dove.utils.ToastUtils;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class SystemUtils {

    /**
     * Created lazily by getInstance; only the non-static methods near the end need it.
     */
    public static volatile SystemUtils instance;

    public static String getDeviceInfo() {
        String BOARD = "BOARD:" + Build.BOARD;
        String BRAND = "BRAND:" + Build.BRAND;
        String HARDWARE = "HARDWARE:" + Build.HARDWARE;

        String info = BOARD + "," + BRAND + "," + HARDWARE;
        // The trailing comma is kept: trim strips only whitespace, so a result looks like
        // "BOARD:b,BRAND:r,HARDWARE:h," with the final comma.
        info = info + ",";

        return info.trim();
    }

    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        String appName = null;

        try {
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            // The label is cast to String; null is returned when this package cannot be found.
            appName = (String) pm.getApplicationLabel(info);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    public static String getVersionName() {
        String packageName = AppGlobals.getContext().getPackageName();
        // Returns null for a null or whitespace-only package name, for missing package info, or
        // when the lookup fails.
        if (isBlank(packageName)) {
            return null;
        }
        try {
            PackageInfo packageInfo = AppGlobals.getContext().getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * True once the app has been installed for at least the given number of days.
     */
    public static boolean isInstalledFor(Context context, long days) {
        try {
            long first = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // days is long, so the product is computed in long arithmetic: 7 days gives 604800000
            // ms; with days 0 this is true whenever the clock is not behind the install time.
            return System.currentTimeMillis() - first >= days * 24 * 60 * 60 * 1000;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found counts as not installed long enough.
            return false;
        }
    }

    public static String getArchiveVersionName(Context context, String fileName) {
        PackageManager pm = context.getPackageManager();
        String versionName = null;

        try {
            // getPackageArchiveInfo returns null for a file it cannot parse; the dereference then
            // throws and the catch turns that into null.
            versionName = pm.getPackageArchiveInfo(fileName, PackageManager.GET_ACTIVITIES).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = null;
        }
        return versionName;
    }

    public static boolean isDisabled() {
        // Returns false on every call.
        return false;
    }

    public static String getSourceDir(Context context) {
        final PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        String sourceDir = null;

        ApplicationInfo appInfo;
        try {
            appInfo = pm.getApplicationInfo(packageName, 0);
            // publicSourceDir is the readable path of this app's package file; null is returned if
            // the lookup fails.
            sourceDir = appInfo.publicSourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return sourceDir;
    }


    /**
     * Passes milliseconds since boot to DateUtils.formatDuration for the text form.
     */
    public static String getUptime() {
        // 开机至今的时间，包含深度睡眠
        return DateUtils.formatDuration(SystemClock.elapsedRealtime());
    }

    public static List<ApplicationInfo> getInstalledApps(Context context, boolean includeSystemApps) {
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);

        if (includeSystemApps) {
            // The platform list is returned as is, without a copy.
            return packages;
        } else {
            List<ApplicationInfo> nonSystemPackages = new ArrayList<>();
            if (packages != null) {
                for (ApplicationInfo packageInfo : packages) {
                    // Apps carrying FLAG_SYSTEM are dropped, which also drops updated system apps
                    // because they keep that flag.
                    if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        nonSystemPackages.add(packageInfo);
                    }
                }
            }
            return nonSystemPackages;
        }
    }

    public static Context getContext() {
        try {
            // Reaches the running Application through the hidden ActivityThread without any stored
            // context, so this works before AppGlobals.init; any reflective failure returns null.
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThread.getMethod("currentActivityThread");
            // currentActivityThread is static, so the receiver passed here is ignored.
            Object currentActivityThread = currentActivityThreadMethod.invoke(activityThread);
            Method getApplicationMethod = currentActivityThread.getClass().getMethod("getApplication");
            return (Context) getApplicationMethod.invoke(currentActivityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SystemUtils getInstance() {
        // Every call takes the class lock, so at most one instance is created even when first
        // calls race; the inner block re-enters the same lock.
        synchronized (SystemUtils.class) {
            synchronized (SystemUtils.class) {
                if (instance == null) {
                    instance = new SystemUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Return codes of getNetworkType.
     */
    public static int NETWORK_UNKNOWN = -1;
    public static int NETWORK_NONE = 0;
    public static int NETWORK_WIFI = 1;
    public static int NETWORK_MOBILE = 2;

    /**
     * 获取当前设备IP地址
     * @param context 上下文
     * @return IP地址。如果没有网络或未连接，则返回null。
     */
    public static String getIpAddress(Context context) {
        // The connection check uses the passed context, while getNetworkType uses
        // AppGlobals.getContext.
        if (!isNetworkConnected(context)) {
            return null;
        }
        int type = getNetworkType();
        if (type == NETWORK_UNKNOWN || type == NETWORK_NONE) {
            return null;
        }
        if (type == NETWORK_WIFI) {
            String ip = getEthernetIp();
            if (!TextUtils.isEmpty(ip)) {
                return ip;
            } else {
                return "0.0.0.0";
            }
        } else {
            String ip = getIpv4Address(context);
            if (!TextUtils.isEmpty(ip)) {
                return ip;
            } else {
                return "0.0.0.0";
            }
        }
    }

    public static String getIpv4Address(Context context) {
        String ipAddress = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                Network[] networkList = null;
                // Below Android M networkList stays null and the method returns null; from M on
                // the active network is only checked for presence, not used to choose an
                // interface.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Network network = cm.getActiveNetwork();
                    if (network != null) {
                        networkList = new Network[]{network};
                    }
                }
                if (networkList != null) {
                    try {
                        Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                        while (en.hasMoreElements()) {
                            NetworkInterface ni = en.nextElement();
                            Enumeration<InetAddress> ias = ni.getInetAddresses();
                            while (ias.hasMoreElements()) {
                                InetAddress ia = ias.nextElement();
                                if (!ia.isLoopbackAddress() && ia instanceof Inet4Address) {
                                    ipAddress = ia.getHostAddress();
                                    // This break leaves only the address loop, so later interfaces
                                    // are still scanned and the result is the first non-loopback
                                    // IPv4 address of the last interface that has one.
                                    break;
                                }
                            }
                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {

        }

        // Null when no IPv4 address was found or any error occurred.
        return ipAddress;
    }

    public static int getNetworkType() {
        try {
            ConnectivityManager manager = (ConnectivityManager) AppGlobals.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                // Both isConnected and the CONNECTED state must hold; otherwise the result is
                // NETWORK_NONE.
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        // Only TYPE_WIFI maps to NETWORK_WIFI; any other connected type, such as
                        // Ethernet, counts as NETWORK_MOBILE.
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            return NETWORK_WIFI;
                        } else {
                            return NETWORK_MOBILE;
                        }
                    } else {
                        return NETWORK_NONE;
                    }
                } else {
                    return NETWORK_NONE;
                }
            } else {
                return NETWORK_UNKNOWN;
            }
        } catch (Exception e) {
            // Any exception, including the NullPointerException from AppGlobals.getContext before
            // init, maps to NETWORK_UNKNOWN.
            return NETWORK_UNKNOWN;
        }
    }

    /**
     * 获取 eth0 或 wlan0 网卡的 ip 地址
     *
     * @return ip
     */
    public static String getEthernetIp() {
        // Returns the first non-loopback address on eth0 or wlan0 whose text has no "::"; null
        // when neither interface has one or enumeration fails.
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface ni = en.nextElement();
                // Names are compared in lower case, so "WLAN0" also matches.
                if (ni.getName().toLowerCase().equals("eth0") || ni.getName().toLowerCase().equals("wlan0")) {
                    Enumeration<InetAddress> ias = ni.getInetAddresses();
                    while (ias.hasMoreElements()) {
                        InetAddress ia = ias.nextElement();

                        if (!ia.isLoopbackAddress()) {
                            String ipStr = ia.getHostAddress();
                            if (!ipStr.contains("::")) {
                                return ipStr;
                            }
                        }

                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From M on a false canDrawOverlays answer ends the check at once; a true answer still
            // goes through the real test below.
            if (!Settings.canDrawOverlays(context)) {
                return false;
            }
        }

        // Adds and at once removes an invisible 1x1 window that takes no focus or touches; if the
        // system accepts it overlays work, and any exception from the attempt gives false.
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            View view = new View(context);
            view.setVisibility(View.GONE);
            WindowManager.LayoutParams params;
            // TYPE_APPLICATION_OVERLAY is the overlay type from O on; earlier releases use
            // TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params = new WindowManager.LayoutParams(1, 1, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            } else {
                params = new WindowManager.LayoutParams(1, 1, WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            }
            windowManager.addView(view, params);
            windowManager.removeView(view);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to the window that currently
        // owns the keyboard.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }


    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; since Android O this list holds only the
        // caller's own services, so only this app's services can be found.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfos) {
            // Matches on the fully qualified class name.
            if (serviceClass.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable e) {
            // A failure counts as connected, so getIpAddress goes on to the type check instead of
            // stopping.
            return true;
        }
    }

    // check if string is null or blank
    public static boolean isBlank(String str) {
        // Null, empty and whitespace-only text such as " \t" are blank; " a" is not.
        if (str == null) {
            return true;
        }

        int strLen = str.length();
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Only the fully enabled state counts; enabling, disabling and unknown states return
        // false.
        return wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
    }

    public static void exitApp() {
        // Kills this process at once, so no lifecycle callbacks or pending work run afterwards.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 检查应用是否已安装
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        // Null inputs give false; otherwise a successful lookup means installed and
        // NameNotFoundException means not, while GET_GIDS only shapes the returned info.
        if (context == null || packageName == null) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动目标应用
     */
    public void launchApp(Context context, String packageName) {
        // Null inputs do nothing; a package without a launch intent, including one not installed,
        // shows a toast saying the app is not installed, and other failures are only logged.
        if (context == null || packageName == null) {
            return;
        }
        try {
            // 直接用包名启动主 Activity
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                ToastUtils.INSTANCE.show("当前应用未安装");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开权限设置界面
    public void openPermissionSettings(Activity activity, int requestCode) {
        // Tries two vendor security-center apps first, in that order, and opens the first one
        // found; otherwise it falls back to the system app details screen for this package. The
        // result returns to the activity's onActivityResult with requestCode, and any failure
        // shows a toast asking the user to enable the permission manually in app management.
        try {
            //iQOO 的安全中心
            Intent intent_iqoo = activity.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
            if (intent_iqoo != null) {
                activity.startActivityForResult(intent_iqoo, requestCode);
                return;
            }
            Intent intent_oppo = activity.getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
            if (intent_oppo != null) {
                activity.startActivityForResult(intent_oppo, requestCode);
                return;
            }
            Intent localIntent = new Intent();
            int sdkInt = Build.VERSION.SDK_INT;
            // From Gingerbread on, the details screen is addressed by a package: URI for this app.
            if (sdkInt >= Build.VERSION_CODES.GINGERBREAD) {
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            } else {
                final String APP_PKG_NAME = "pkg";
                final String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
                // Older releases name the package in an extra whose key depends on the release:
                // "pkg" on Froyo, the longer key on anything earlier.
                String appPkgName = (sdkInt == Build.VERSION_CODES.FROYO ? APP_PKG_NAME : APP_PKG_NAME_21);
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                localIntent.putExtra(appPkgName, activity.getPackageName());
            }
            activity.startActivityForResult(localIntent, requestCode);
        } catch (Exception e) {
            ToastUtils.INSTANCE.show("打开权限设置界面错误！请到应用管理界面手动开启权限！");
        }
    }
}
