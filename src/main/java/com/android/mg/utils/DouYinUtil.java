/*
 * Opens one of three external apps, each named by a package constant. jumpDouYinIndex starts the
 * DOUYIN_PACKAGE splash activity directly. The user and video methods both go through
 * jumpDouYinPage, which builds a path and picks the first installed package in a fixed priority
 * order. It then prepends that package's URL scheme and sends a view intent restricted to that
 * package. Missing apps produce a toast instead of an intent.
 */
package com.android.mg.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * @包名 com.android.mg.utils.
 * @描述 有关抖音的个性操作
 */
public enum DouYinUtil {
    INSTANCE;

    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    private static final String JI_SU_PACKAGE = "com.ss.android.article.video";
    private static final String HUO_SHAN_PACKAGE = "com.ss.android.ugc.live";

    private static final String DOUYIN_URL_PREFIX = "snssdk1128://";
    private static final String JI_SU_URL_PREFIX  = "snssdk1112://";


    /**
     * 启动抖音
     */
    public void jumpDouYinIndex(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.ss.android.ugc.aweme",
                "com.ss.android.ugc.aweme.splash.SplashActivity");
        intent.setComponent(componentName);
        context.startActivity(intent);
    }

    /**
     * 跳转到指定用户个人主页
     * downloadId  用户主页的抖音id
     */
    public void jumpDouYinUserIndex(Context context, String downloadId) {
        jumpDouYinPage(context, downloadId, true);
    }

    /**
     * 跳转到指定作品播放页
     * downloadId  作品id
     */
    public void jumpDouYinVideoPage(Context context, String downloadId) {
        jumpDouYinPage(context, downloadId, false);
    }

    /**
     * 跳到抖音页面
     */
    private void jumpDouYinPage(Context context, String item, boolean isUser) {
        String sb = "aweme/detail/" + item;
        if (isUser) {
            sb = "user/profile/" + item;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String targetPackage = getTargetPackageName(context);
        if (targetPackage == null) {
            Toast.makeText(context, "请先安装抖音应用", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty prefix means getUrlPrefix did not recognise the package, and the method stops
        // with a toast.
        String urlPrefix = getUrlPrefix(targetPackage);
        if (urlPrefix.isEmpty()) {
            Toast.makeText(context, "无法识别该版本抖音", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.setData(Uri.parse(urlPrefix + sb));
        // Restricting the intent to the chosen package keeps other apps that handle the same
        // scheme from receiving it.
        intent.setPackage(targetPackage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 检查应用是否已安装
     */
    private boolean checkAppInstalled(Context context, String pkgName) {
        // A null or empty name counts as not installed, so getPackageInfo is never called with it.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which the catch
            // turns into false.
            context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Checks packages in priority order and returns the first one installed: DOUYIN_PACKAGE, then
     * JI_SU_PACKAGE, then HUO_SHAN_PACKAGE. Returns null when none of them is installed.
     */
    private String getTargetPackageName (Context context) {
        if(checkAppInstalled(context, DOUYIN_PACKAGE)) {
            return DOUYIN_PACKAGE;
        }
        if(checkAppInstalled(context, JI_SU_PACKAGE)) {
            return JI_SU_PACKAGE;
        }
        if(checkAppInstalled(context, HUO_SHAN_PACKAGE)) {
            return HUO_SHAN_PACKAGE;
        }
        return null;
    }

    /**
     * HUO_SHAN_PACKAGE and JI_SU_PACKAGE share JI_SU_URL_PREFIX. Any other package string leaves
     * the prefix empty.
     */
    private String getUrlPrefix (String targetPackage) {
        String urlPrefix = "";
        switch (targetPackage) {
            case DOUYIN_PACKAGE:
                urlPrefix = DOUYIN_URL_PREFIX;
                break;
            case HUO_SHAN_PACKAGE:
            case JI_SU_PACKAGE:
                urlPrefix = JI_SU_URL_PREFIX;
                break;
        }
        return urlPrefix;
    }
}
