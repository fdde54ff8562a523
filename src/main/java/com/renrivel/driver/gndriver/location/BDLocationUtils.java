/*
 * Starts a Baidu location client on each call; every fix it reports goes to MyLocationListener,
 * which saves it to shared preferences.
 */
package com.renrivel.driver.gndriver.location;

import android.content.Context;

import com.baidu.location.LocationClient;

//百度定位

public class BDLocationUtils {

    public static void startLocation(Context context) {
        LocationClient client = new LocationClient(context);
        client.registerLocationListener(new MyLocationListener(context));
        client.start();
    }
}
