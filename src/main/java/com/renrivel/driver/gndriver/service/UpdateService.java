package com.renrivel.driver.gndriver.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.renrivel.driver.gndriver.utils.SPUtils;

public class UpdateService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10000);
                    String loaction_key = (String) SPUtils.get(getApplicationContext(), "location_file", "location_key", "");
                    String id = intent.getStringExtra("id");

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return null;
    }


}
