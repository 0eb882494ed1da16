/*
 * Keeps the open activities in creation order, filled through add and remove, and treats the last
 * entry as the current activity. getActivity falls back to that entry when a context leads to no
 * activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 Activity 栈
 */
public class AppContext {

    /**
     * Newest entry is last. An activity added twice stays listed after one remove, because remove
     * takes out only the first match.
     */
    public static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created activity that is still open, or null.
     */
    public static Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The activity behind a context (unwrapping ContextWrappers such as a dialog's themed
     * context); the current activity when the context wraps none.
     */
    public static Activity getActivity(Context context) {
        // An Activity is itself a ContextWrapper, so it is caught inside the loop. An application
        // context ends the loop after one step and yields the current activity, and so does null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return getCurrentActivity();
    }
}
