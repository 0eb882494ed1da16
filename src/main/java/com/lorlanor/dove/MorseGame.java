/*
 * An Application subclass that prepares process-wide state in onCreate. It records itself as the
 * shared instance, registers an activity lifecycle callback and initialises the globals, session
 * and preference stores. It stamps a start time into preferences and opens the database with its
 * DAO classes. It starts analytics and crash reporting only when two stored flags are both true.
 * The callback counts started activities, so foreground turns true when the count leaves 0 and
 * false when it returns to 0, and getEventBus lazily hands out one shared bus for screens to post
 * and subscribe on.
 */
package com.lorlanor.dove;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.bus.core.EventBus;
import app.main.core.analytics.AnalyticsHelper;
import app.db.DbManager;
import app.session.SessionStore;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.SystemUtils;

import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.db.tables.ChinaDao;
import com.lorlanor.dove.db.tables.ChinaModelDao;
import com.lorlanor.dove.db.tables.MasterDao;
import com.lorlanor.dove.db.tables.MxtDao;
import com.lorlanor.dove.db.tables.NotifyDao;
import com.lorlanor.dove.db.tables.PasswordDao;
import com.lorlanor.dove.db.tables.WordDao;
import com.lorlanor.dove.db.tables.WordModelDao;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MorseGame extends Application {

    /**
     * Stays null until the first getEventBus call, so callers should go through that method rather
     * than read the field directly.
     */
    public static EventBus eventBus;
    public static MorseGame instance;
    /**
     * The Morse code of the character the mt drill (com.velrevio.mt BasicFragment) shows.
     */
    public static String currentMorse;

    /**
     * Rises in onActivityStarted and falls in onActivityStopped; foreground is derived from this
     * count reaching or leaving zero.
     */
    public int startedActivityCount = 0;
    public boolean foreground = false;

    /**
     * The first null test skips locking once the bus exists. The second test, inside the lock,
     * stops a thread that waited on the lock from replacing a bus another thread has just created.
     */
    public static EventBus getEventBus() {
        if (eventBus == null) {
            synchronized (MorseGame.class) {
                if (eventBus == null) {
                    eventBus = new EventBus();
                }
            }
        }
        return eventBus;
    }

    public static void setCurrentMorse(String morse) {
        currentMorse = morse;
    }

    public static MorseGame getInstance() {
        return instance;
    }

    /**
     * Binds each DAO table class to the database manager with this application as context;
     * onCreate calls it after the preference stores are ready and before analytics can start.
     */
    public final void initDatabase() {
        DbManager.getInstance().init(
                this,
                ChinaDao.class,
                ChinaModelDao.class,
                MasterDao.class,
                MxtDao.class,
                NotifyDao.class,
                PasswordDao.class,
                WordDao.class,
                WordModelDao.class
        );
    }

    public final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 初始化统计组件
     */
    public void initAnalytics() {
        UMConfigure.init(
                getApplicationContext(),
                "YOUR_UMENG_APP_KEY",
                "app_xiaomi",
                UMConfigure.DEVICE_TYPE_PHONE,
                null
        );

        UMConfigure.setLogEnabled(SystemUtils.isDisabled());

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        AnalyticsHelper.init(getApplicationContext());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance already returns this object to code run during the rest
        // of onCreate.
        instance = this;

        registerLifecycleCallbacks();

        AppGlobals.init(this);
        SessionStore.init(this);
        PrefsUtils.init(this);

        // Written on every process start, so the preference holds the most recent launch time, not
        // the first.
        PrefsUtils.put(HawkEnum.AUTO_SAFE_TIME.getDetail(), System.currentTimeMillis());

        initDatabase();

        // Analytics only start once the policy is accepted and ads are enabled
        if (PrefsUtils.get(HawkEnum.POLICY.getDetail(), false) && PrefsUtils.get(HawkEnum.AD_ENABLE.getDetail(), false)) {

            initAnalytics();
        }
    }

    public ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The step from 0 to 1, such as the first activity starting after all were stopped,
            // marks the app as back in the foreground.
            if (startedActivityCount == 0) {
                foreground = true;
                Log.i("isForeground", "onActivityStarted: app 回到前台");
            }
            startedActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The count is lowered before the check, so the test sees the count after this
            // activity has left; a drop from 1 to 0 marks the app as backgrounded.
            startedActivityCount--;
            if (startedActivityCount == 0) {
                foreground = false;
                Log.i("isForeground", "onActivityStopped: app 退到后台");
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
    };
}
