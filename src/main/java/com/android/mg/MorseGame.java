/*
 * Application subclass that wires up app-wide state when the process starts. onCreate stores
 * itself in the static app field, registers callbacks that count started activities to track
 * whether the app is in the foreground, and initialises resources, login and the database. It
 * records the launch time in preferences. Analytics and crash reporting start only when two stored
 * flags are both true. getInstance lazily creates one shared b_2 object that the activities pass
 * events and subscribers to.
 */
package com.android.mg;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.android.mg.common.AppResources;
import com.android.mg.common.KeyboardUtils;
import com.android.mg.common.PreferenceUtils;
import com.android.mg.database.AppDatabase;
import com.android.mg.login.LoginManager;
import com.android.mg.sdk.SdkInitializer;

import c.k.a.g_2;
import c.m.a.b_2;

import com.android.mg.config.HawkEnum;
import com.android.mg.db.tables.MasterDao;
import com.android.mg.db.tables.MxtDao;
import com.android.mg.db.tables.PasswordDao;
import com.android.mg.db.tables.WordDao;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MorseGame extends Application {

    /***
     * 在 onActivityStarted 中， 启动计数加+1
     * 在 onActivityStopped 中， 启动计数减-1
     * 当 启动计数 == 0 ，赋值为后台
     * 当 启动计数 大于 0， 赋值为前台
     */
    public int startedCount = 0;
    /**
     * Flips only when the started count passes through zero. For example, A starts (0→1, true), B
     * starts before A stops (1→2), and A stops (2→1, still true). Only when B stops (1→0) does it
     * become false.
     */
    public boolean isForeground = false;

    /***
     * activity 启动 或 停止时 加减计数器
     * 不使用 onActivityCreated 和 onActivityDestroyed ，防止整个 activity 销毁（ onDestroy ） 但未执行到 onActivityDestroyed
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Counting uses started and stopped rather than created and destroyed, so an activity that
        // is destroyed without the destroyed callback running cannot leave the count too high.
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

        // The check runs before the increment, so only the 0→1 transition marks the app as
        // foreground; later starts just raise the count.
        public void onActivityStarted(Activity activity) {
            if (MorseGame.this.startedCount == 0) {
                MorseGame.this.isForeground = true;
                Log.i("isForeground", "onActivityStarted: app 回到前台");
            }

            MorseGame.this.startedCount++;
        }

        public void onActivityResumed(Activity activity) { }

        public void onActivityPaused(Activity activity) { }

        // The decrement runs before the check, so only the stop that brings the count to exactly
        // zero marks the app as background.
        public void onActivityStopped(Activity activity) {
            MorseGame.this.startedCount--;

            if (MorseGame.this.startedCount == 0) {
                MorseGame.this.isForeground = false;
                Log.i("isForeground", "onActivityStopped: app 退到后台");
            }
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        public void onActivityDestroyed(Activity activity) { }
    };

    public static b_2 instance;
    /**
     * Creates the shared b_2 on the first call. The second null check inside the class lock means
     * two threads racing on the first call still end up with a single instance.
     */
    public static b_2 getInstance() {
        if (instance == null) {
            synchronized (MorseGame.class) {
                if (instance == null) {
                    instance = new b_2();
                }
            }
        }
        return instance;
    }


    /**
     * Set at the start of onCreate, so it is null before the Application has been created.
     */
    public static MorseGame app;
    public static MorseGame getApp() {
        return app;
    }


    /**
     * Registers the four DAO classes with the shared AppDatabase. This must run before any code
     * asks its session for a DAO, such as DecodeActivity fetching getMxtDao.
     */
    public final void initDatabase() {
        AppDatabase.getInstance().init(this,
                MxtDao.class,
                PasswordDao.class,
                MasterDao.class,
                WordDao.class);

    }

    public final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Runs only from onCreate, and only when both preference flags are true. It configures the
     * analytics SDK first, then its log and page modes, then SdkInitializer, and finally the crash
     * reporter.
     */
    public void initAnalytics() {
        /*** 友盟：设置 初始化 参数
         * Context context,    上下文
         * String appkey,      友盟应用的 AppKey
         * String channel,     应用程序的发布渠道
         * int deviceType,     UMConfigure.DEVICE_TYPE_PHONE: 表示手机 | UMConfigure.DEVICE_TYPE_BOX：表示盒子
         * String pushSecret
         * **/
        UMConfigure.init(
                getApplicationContext(),
                "YOUR_UMENG_APP_KEY",
                "app_baidu",
                UMConfigure.DEVICE_TYPE_PHONE,
                null
        );

        // Debug logging follows KeyboardUtils.isDebug(), so release builds stay quiet only if that
        // returns false there.
        UMConfigure.setLogEnabled(KeyboardUtils.isDebug());  // 友盟：调试日志
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO); // 设置页面统计方式

        SdkInitializer.init(getApplicationContext());

        // 腾讯 Bugly：初始化 上下文 和 AppId， 调试模式关闭
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that code reached from the later init calls can already
        // use getApp().
        app = this;

        /*** 1. 注册 生命周期 监听 ***/
        registerLifecycleCallbacks();

        AppResources.init(this);

        LoginManager.init(this);

        // Called with this Application before the preference write and the database setup below.
        g_2.d(this).a();

        // Overwritten on every process start, so the stored value is always the time of the most
        // recent launch, not the first.
        PreferenceUtils.put(HawkEnum.AUTO_SAFE_TIME.getDetail(), System.currentTimeMillis());

        /*** 2. 初始化 数据库 ***/
        initDatabase();

        /*** 3. 同意条约 且 开启广告 后初始化 统计 ***/
        boolean agreement = (boolean) PreferenceUtils.get(HawkEnum.POLICY.getDetail(), false);
        // Both flags default to false when absent, so on a fresh install, before the policy is
        // accepted, neither analytics nor crash reporting is initialised.
        if (agreement && (boolean) PreferenceUtils.get(HawkEnum.AD_ENABLE.getDetail(), false)) initAnalytics();
    }


}
