/*
 * Lazily created singleton wrapping one private SharedPreferences file. Each getter and setter
 * forwards to it with the caller's key and default.
 */
package com.fenlevia.axtq.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in one SharedPreferences file. init(Context) must run first (Application.onCreate).
 * Keys in use: token_id, sp_user_id, isUserCheck, location_model, location_msg, open_id, wx_name,
 * sp_speek, is_first_show_notifacation, img1..img5.
 */
public class MyConfig {

    private static final String SP_NAME = "my_config";
    private static MyConfig instance;
    private SharedPreferences sp;

    private MyConfig() {
    }

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized MyConfig getInstance() {
        if (instance == null) {
            instance = new MyConfig();
        }
        return instance;
    }

    /**
     * Uses the application context, so no Activity is retained. Calling init again only reopens
     * the same file.
     */
    public void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every accessor dereferences sp, so calling any of them before init throws a
     * NullPointerException.
     */
    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply writes to disk asynchronously and returns at once, but getters in this process see
        // the new value immediately.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
