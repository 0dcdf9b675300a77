package org.dalreren.securitysp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to one SharedPreferences file. Values are stored as plain SharedPreferences
 * entries; the type of a stored value is taken from the default or from the value written.
 */
public class SecuritySP {
    private final SharedPreferences sp;

    /**
     * @param context any context; its application context opens the file
     * @param spName  name of the SharedPreferences file
     * @param mode    file mode passed to {@link Context#getSharedPreferences(String, int)}
     */
    public SecuritySP(Context context, String spName, int mode) {
        // The application context keeps this object from holding on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(spName, mode);
    }

    /**
     * Reads the value stored under key with the type of defaultValue (String, Integer, Long,
     * Boolean or Float); returns defaultValue when the key is absent. A null default returns
     * whatever is stored, or null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getPreference(String key, T defaultValue) {
        // With a null default the stored object comes back unchecked. A T that does not match
        // fails only where the caller uses the result.
        if (defaultValue == null) {
            return (T) sp.getAll().get(key);
        } else if (defaultValue instanceof String) {
            // The default's runtime type picks the getter. A key stored with another type makes
            // SharedPreferences throw ClassCastException.
            return (T) sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(sp.getLong(key, (Long) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(sp.getFloat(key, (Float) defaultValue));
        }
        // Any other default type, e.g. Double, is refused.
        throw new IllegalArgumentException("Unsupported preference type: " + defaultValue.getClass());
    }

    /**
     * Stores value under key (String, Integer, Long, Boolean or Float); a null value removes the
     * key.
     */
    public void putPreference(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // The editor is dropped without being applied, so nothing is written for an
            // unsupported value.
            throw new IllegalArgumentException("Unsupported preference type: " + value.getClass());
        }
        // apply() updates memory at once and writes the file in the background.
        editor.apply();
    }
}
