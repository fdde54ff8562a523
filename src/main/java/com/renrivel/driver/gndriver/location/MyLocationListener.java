/*
 * Saves each location fix it receives under location_file, where ZhaoHuoFragment reads the city
 * and UpdateService reads the coordinates.
 */
package com.renrivel.driver.gndriver.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renrivel.driver.gndriver.utils.SPUtils;

public class MyLocationListener implements BDLocationListener {
    private Context context;

    public MyLocationListener(Context context) {
        // Keeps the application context, so the listener does not hold on to the activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A fix without a city keeps the previously saved city, while the coordinates below are
        // overwritten on every fix.
        if (bdLocation.getCity() != null) {
            SPUtils.put(context, "location_file", "location_adds", bdLocation.getCity());
        }
        // Stored as latitude,longitude text, for example 31.2,121.5.
        SPUtils.put(context, "location_file", "location_key", bdLocation.getLatitude() + "," + bdLocation.getLongitude());
    }
}
