/*
 * Opens pages of a short-video app from this app. The video and user entry points build a path and
 * pass it to jumpDouYinPage. That method asks getTargetPackageName for the first installed package
 * in a fixed order, maps it to a URL scheme with getUrlPrefix, and starts an ACTION_VIEW intent
 * bound to that package. The home entry instead starts one fixed splash activity by component
 * name. When no target can be used, a short toast is shown instead of launching.
 */
package com.lorlanor.dove.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * 抖音相关类
 *
 */
public enum DouYinUtil {
    /**
     * The single constant is the shared instance; the enum holds no mutable fields, so calls do
     * not affect each other.
     */
    INSTANCE;
    /**
     * 1 抖音包名
     */
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    /**
     * 2 抖音协议前缀
     */
    private static final String DOUYIN_URL_PREFIX = "snssdk1128://";

    /**
     * 3 极速版包名
     */
    private static final String JI_SU_PACKAGE = "com.ss.android.article.video";
    /**
     * 4 极速版协议前缀
     */
    private static final String JI_SU_URL_PREFIX = "snssdk1112://";

    /**
     * 5 火山版包名
     */
    private static final String HUO_SHAN_PACKAGE = "com.ss.android.ugc.live";


    /**
     * 判断目标app是否安装
     */
    private boolean checkAppInstalled(Context context, String pkgName) {
        // A null or empty package name counts as not installed, and no package manager lookup is
        // made.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        try {
            // The returned info is discarded; only whether NameNotFoundException is thrown decides
            // the answer.
            context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return true;
    }

    /**
     * 获取目标app的包名
     *
     * @param context 上下文
     * @return 存在的目标app包名, null-不存在目标app
     */
    private String getTargetPackageName(Context context) {
        String targetPackageName;
        // The order sets priority: when several are installed, DOUYIN_PACKAGE wins, then
        // JI_SU_PACKAGE, then HUO_SHAN_PACKAGE. Null means none of the three is present.
        if (checkAppInstalled(context, DOUYIN_PACKAGE)) {
            targetPackageName = DOUYIN_PACKAGE;
        } else if (checkAppInstalled(context, JI_SU_PACKAGE)) {
            targetPackageName = JI_SU_PACKAGE;
        } else if (checkAppInstalled(context, HUO_SHAN_PACKAGE)) {
            targetPackageName = HUO_SHAN_PACKAGE;
        } else {
            targetPackageName = null;
        }
        return targetPackageName;
    }

    /**
     * 获取target对应的url前缀
     *
     * @param targetPackageName 包名
     * @return url前缀, 空字符串代表无法识别
     */
    private String getUrlPrefix(String targetPackageName) {
        String urlPrefix;
        // A switch on a String throws NullPointerException for null, so callers must rule out null
        // first, as jumpDouYinPage does.
        switch (targetPackageName) {
            case DOUYIN_PACKAGE:
                urlPrefix = DOUYIN_URL_PREFIX;
                break;
            // HUO_SHAN_PACKAGE falls through to share the JI_SU scheme prefix.
            case JI_SU_PACKAGE:
            case HUO_SHAN_PACKAGE:
                urlPrefix = JI_SU_URL_PREFIX;
                break;
            // The empty string marks an unknown package. All three values that
            // getTargetPackageName can return are matched above, so it only arises for other
            // inputs.
            default:
                // 没有识别到目标
                urlPrefix = "";
        }
        return urlPrefix;
    }

    /**
     * @param id          aweme_id , 视频id 或 用户id
     * @param isUserVideo 是否是用户主页
     */
    private void jumpDouYinPage(Context context, String id, boolean isUserVideo) {

        // For example, id "123" gives "user/profile/123" when isUserVideo is true and
        // "aweme/detail/123" when it is false.
        String detail = isUserVideo ? "user/profile/" + id : "aweme/detail/" + id;

        // 打开抖音
        final Intent intent = new Intent(Intent.ACTION_VIEW);

        // 获取目标app
        String targetPackageName = getTargetPackageName(context);
        // With none of the three apps installed, a toast is shown and nothing is launched.
        if (targetPackageName == null) {
            Toast.makeText(context, "请先安装抖音应用", Toast.LENGTH_SHORT).show();
            return;
        }

        String urlPrefix = getUrlPrefix(targetPackageName);
        if (urlPrefix.isEmpty()) {
            Toast.makeText(context, "无法识别该版本抖音", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = urlPrefix + detail;
        intent.setData(Uri.parse(url));
        // Binding the intent to the chosen package keeps any other app that handles the same
        // scheme from receiving it.
        intent.setPackage(targetPackageName);
        // NEW_TASK is needed when the context is not an Activity, such as the global application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * 打开抖音首页
     *
     * @param context 上下文
     */
    public void jumpDouYinIndex(Context context) {
        // This explicit component intent only targets DOUYIN_PACKAGE and does not fall back to the
        // other two packages. A missing activity is caught and turned into a toast.
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName cmp = new ComponentName(DOUYIN_PACKAGE, "com.ss.android.ugc.aweme.splash.SplashActivity");
        intent.setComponent(cmp);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装抖音应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开抖音视频页
     *
     * @param context 上下文
     * @param vid     视频id
     */
    public void jumpDouYinVideoPage(Context context, String vid) {
        // isUserVideo false selects the aweme/detail path.
        jumpDouYinPage(context, vid, false);
    }

    /**
     * 打开抖音用户中心
     *
     * @param context 上下文
     * @param uid     抖音用户id
     */
    public void jumpDouYinUserIndex(Context context, String uid) {
        // isUserVideo true selects the user/profile path.
        jumpDouYinPage(context, uid, true);
    }
}
