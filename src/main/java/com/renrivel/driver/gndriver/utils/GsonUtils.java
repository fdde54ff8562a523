/*
 * Shares one Gson instance with default settings across the app.
 */
package com.renrivel.driver.gndriver.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
