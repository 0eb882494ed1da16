/*
 * Holds the process-wide application context and a lazily parsed configuration object, plus small
 * helpers for resources and analytics events. init must run first: it stores the application
 * context and loads the configuration, and every other method reads that stored context. getConfig
 * caches its result in a static field and never returns null. reportEvent turns alternating key
 * and value strings into a map for the analytics agent.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lorlanor.dove.SystemNative;
import com.lorlanor.dove.entity.ChinaBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 全局上下文与配置
 */
public class AppGlobals {
    /**
     * Set only by init, always to the application context; until then getStringRes throws, while
     * getColorHex and getConfig catch the failure and fall back.
     */
    public static Context appContext;
    /**
     * Cache filled by getConfig; once non-null it is returned without reading the native text
     * again.
     */
    public static ChinaBean config;
    public static String getStringRes(@StringRes int stringRes) {
        return appContext.getResources().getString(stringRes);
    }

    public static String getColorHex(@ColorRes int colorRes) {
        try {
            int color = ContextCompat.getColor(appContext, colorRes);
            // %08X prints the ARGB int as eight uppercase hex digits with alpha first, e.g. opaque
            // red 0xFFFF0000 gives "#FFFF0000"; negative ints print as their unsigned bits.
            return String.format("#%08X", color);

        } catch (Exception e) {
            e.printStackTrace();
            // Any lookup failure, such as an unknown id, yields this opaque grey instead of
            // throwing.
            return "#FF9E9E9E";
        }
    }

    public static ChinaBean getConfig() {
        if (config == null) {
            try {
                String l = appContext.getResources().getConfiguration().locale.getLanguage();

                SystemNative.getChinaText(getContext(), 3840 ^ 0);
                byte[] texts = Base64Utils.decodeBytes((l.equals("zh") ? SystemNative.getChinaText(getContext(), 3840 ^ 0) : SystemNative.getChinaText(getContext(), 3840 ^ 0)));
                // The native text is Base64-decoded and parsed here as JSON; any exception or
                // error in this chain is caught and leaves config null.
                Gson gson = new Gson();
                config = gson.fromJson(new String(texts), ChinaBean.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Reached with null after a failed parse; an empty ChinaBean is cached so callers never
        // get null and later calls skip the native read.
        if (config == null){

            config = new ChinaBean();
        }

        return config;
    }

    public static void init(@NonNull Context appContext) {
        // Only the application context is kept, so passing an Activity does not keep that Activity
        // alive.
        AppGlobals.appContext = appContext.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A builder with nothing enabled replaces the process VM policy, so no VM-policy check
            // stays active.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // 尽早加载配置
        getConfig();
    }

    /**
     * @return 返回全局唯一的appContext
     */
    public static Context getContext() {
        // Throws NullPointerException with this message when init has not run.
        return Objects.requireNonNull(appContext, "u should init first");
    }

    public static boolean isNotEmpty(List list) {
        if (list != null && list.size() > 0) return true;

        return false;
    }

    public static void reportEvent(String name, String... kv) {
        Map<String, Object> map_event = new HashMap<>();
        // Null or empty kv sends nothing, not even an event with an empty map.
        if (kv != null && kv.length > 0) {
            try {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < kv.length; i++) {
                    String item = kv[i];
                    builder.append(item);
                    // Even indices are keys followed by a comma, odd ones values followed by a
                    // bar: ("position", "home") becomes "position,home|", which splits into one
                    // pair, so keys and values must not contain a comma or a bar.
                    if (i % 2 == 0) {
                        builder.append(",");
                    } else {
                        builder.append("|");
                    }
                }
                String itemKv = builder.toString();
                String[] kvs = itemKv.split("\\|");  //字符串需要加转义字符\\
                for (String kvItem : kvs) {
                    String[] kvx = kvItem.split(",");
                    // With an odd count the last key has no value, kvx[1] throws, and the catch
                    // drops the whole event.
                    map_event.put(kvx[0], kvx[1]);
                }
                MobclickAgent.onEventObject(appContext, name, map_event);
            } catch (Throwable ignore) {
            }
        }
    }

    public static void reportClick(String name) {
        // Sends a "click" event with one pair mapping position to the given name.
        reportEvent("click", "position", name);
    }
}
