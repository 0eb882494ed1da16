/*
 * Keeps the application context given to init and uses it to read and write the token in the
 * default shared preferences on each call. init must run before getToken or setToken, since both
 * need that context. toParams stands apart: it turns an object's instance fields into a
 * name-to-value map by reflection.
 */
package app.session;

import android.content.Context;
import android.preference.PreferenceManager;

import com.lorlanor.dove.net.NetUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * The login session: the auth token the server gave (sent by HttpWrapper as header "auth"), kept in
 * the default preferences. init also readies the net layer.
 */
public class SessionStore {

    /**
     * This is the application context, so holding it in a static field does not keep an activity
     * alive.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
        NetUtil.init(mContext);
    }

    public static String getToken() {
        // Gives an empty string, not null, when no token has been saved.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString("token", "");
    }

    public static void setToken(String token) {
        // commit writes synchronously on the calling thread, so the token is stored before this
        // returns.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("token", token).commit();
    }

    /**
     * An entity's fields as request params, by field name; null fields are left out.
     */
    public static HashMap<String, Object> toParams(Object entity) {
        HashMap<String, Object> params = new HashMap<>();
        // getDeclaredFields covers only the entity's own class, so fields inherited from a
        // superclass are not included. Map order follows HashMap, not declaration order.
        for (Field field : entity.getClass().getDeclaredFields()) {
            // Static constants and synthetic fields, such as an inner class's reference to its
            // outer instance, are not request data.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(entity);
                if (value != null) {
                    params.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is logged and left out, and the rest are still
                // collected.
                e.printStackTrace();
            }
        }
        return params;
    }
}
