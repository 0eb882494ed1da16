/*
 * Keeps app settings in one private SharedPreferences file held in a static field. init opens the
 * file, put writes a value with a type taken from the value, and get reads it back converted to
 * the type of the default. init has to run before put or get, since both use the field directly.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：按 HawkEnum 的 key 读写 SharedPreferences
 */
public class PrefsUtils {

    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("morse_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Booleans, ints, longs and floats keep their type; any other value is stored as its string.
     * A null value removes the key.
     */
    public static <T> void put(String key, T value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply returns at once and writes to disk later, but get sees the new value straight
        // away.
        editor.apply();
    }

    /**
     * Returns the default when nothing is stored. A stored number is converted to the default's
     * number type, so a user id saved as a long reads back as an int when the default is -1.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value = prefs.getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        // Only number-to-number reads are converted: a stored Long 42 with default -1 comes back
        // as the Integer 42. A stored Boolean or String is returned as it is.
        if (value instanceof Number && defaultValue instanceof Number) {
            Number number = (Number) value;
            if (defaultValue instanceof Integer) {
                value = number.intValue();
            } else if (defaultValue instanceof Long) {
                value = number.longValue();
            } else if (defaultValue instanceof Float) {
                value = number.floatValue();
            }
        }
        // The cast is unchecked, so a stored type that differs from T only fails with
        // ClassCastException where the caller uses the result.
        return (T) value;
    }
}
