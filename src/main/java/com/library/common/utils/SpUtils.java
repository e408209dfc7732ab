/*
 * Wraps one private SharedPreferences file in a singleton bound to the application context. Writes
 * go through apply(), which updates memory at once and writes to disk in the background. Reads
 * return the stored value or a default. Objects are written as JSON through GsonUtils and read
 * back with getObject; getString returns that raw JSON for the same key.
 */
package com.library.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one SharedPreferences file. Objects are stored as JSON.
 */
public class SpUtils {

    private static final String SP_NAME = "app_config";
    private static SpUtils sInstance;

    private final Context context;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        this.context = context;
        this.sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized stops two threads from each building an instance on first use.
     */
    public static synchronized SpUtils getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Only application contexts are stored, so callers may pass any context. The instance is
        // rebuilt only if a different application context arrives.
        if (sInstance == null || sInstance.context != app) {
            sInstance = new SpUtils(app);
        }
        return sInstance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * A boxed Integer, Long or Boolean matches this overload before unboxing is tried, so it is
     * stored as JSON text, not as a number. A null value is stored as the text "null", which
     * getObject reads back as null.
     */
    public void put(String key, Object value) {
        sp.edit().putString(key, GsonUtils.toJson(value)).apply();
    }

    /**
     * "" when nothing is stored.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * null when nothing is stored.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // A null default tells an absent key apart from a stored empty string.
        String json = sp.getString(key, null);
        return json == null ? null : GsonUtils.jsonToBean(json, clazz);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
