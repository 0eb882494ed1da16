/*
 * Reports page views through AppGlobals' event reporting, using one shared instance that holds no
 * state.
 */
package app.util;

import android.app.Activity;

/**
 * 页面访问统计
 */
public class PageTracker {

    public static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Reports one "page" event naming the activity's class.
     */
    public void track(Activity activity) {
        // A null activity reports nothing; otherwise the position is the class's simple name, e.g.
        // "MainActivity".
        if (activity != null) {
            AppGlobals.reportEvent("page", "position", activity.getClass().getSimpleName());
        }
    }
}
