/*
 * Application subclass whose only job is to start the xUtils framework once per process, before
 * any activity runs.
 */
package com.renrivel.driver.gndriver;

import android.app.Application;

import org.xutils.x;

public class GnApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
