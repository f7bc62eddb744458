/*
 * Wraps one private preferences file, setting_sp, in a process-wide singleton that reads strings
 * and ints, each with a default from the caller.
 */
package com.belberex.template.vivo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in SharedPreferences. TemplateApplication calls init at start, so getInstance needs
 * no context.
 */
public class SettingSp {
    private static SettingSp instance;
    private final SharedPreferences sp;

    private SettingSp(Context context) {
        sp = context.getSharedPreferences("setting_sp", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SettingSp(context.getApplicationContext());
    }

    /**
     * Returns null until init has run, so a read made before that throws NullPointerException.
     */
    public static SettingSp getInstance() {
        return instance;
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
