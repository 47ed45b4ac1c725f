// Stand-in for blankj utilcode's SPUtils (com.blankj.utilcode.util).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value storage in the app's "spUtils" SharedPreferences. */
public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        // The context caches the SharedPreferences object, so this is cheap.
        return new SPUtils(Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** Returns "" when the key is absent. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
