/*
 * Stand-in for the Baidu location SDK (not served; it needs a device and Baidu's service):
 * takes the last known GPS fix from Android's LocationManager and its city from Android's
 * Geocoder, and hands them to the registered listeners when started. No fix (or no location
 * permission), no call.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Delivers one fix synchronously on the caller's thread, whereas the Baidu SDK reports fixes
     * asynchronously from its own service.
     */
    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return;
        }
        if (fix == null) {
            return;
        }
        String city = null;
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), city);
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
