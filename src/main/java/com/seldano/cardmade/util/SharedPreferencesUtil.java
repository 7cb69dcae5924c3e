package com.seldano.cardmade.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one preferences file. Flags are stored as booleans and everything else as
 * text; a value is read back by the type of the default that is passed in.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "cardmade";
    private SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public boolean contain(String key) {
        return sp.contains(key);
    }
}
