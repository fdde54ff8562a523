/*
 * Stores and reads single SharedPreferences values by file name and key, keeping Booleans as
 * booleans and turning every other value into a string.
 */
package com.renrivel.driver.gndriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，类型随值
 */
public class SPUtils {

    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Numbers and other objects are saved as their text, so 5 becomes "5" and null becomes
            // "null"; get gives them back only as strings.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A default that is not a Boolean, a String or null makes this cast throw
        // ClassCastException, and a key stored as a boolean but read with a String default throws
        // from getString.
        return sp.getString(key, (String) defaultValue);
    }
}
