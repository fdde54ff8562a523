/*
 * Uploads the saved location once for the id passed in the binding intent, about ten seconds after
 * a client binds.
 */
package com.renrivel.driver.gndriver.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.renrivel.driver.gndriver.https.HttpUrls;
import com.renrivel.driver.gndriver.utils.SPUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class UpdateService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // onBind runs on the main thread, so the wait and the blocking execute() run on a new
        // thread. onBind itself returns null at once and gives the client no binder.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10000);
                    // The latitude,longitude string MyLocationListener stored, or empty text if no
                    // fix has been saved yet.
                    String loaction_key = (String) SPUtils.get(getApplicationContext(), "location_file", "location_key", "");
                    String id = intent.getStringExtra("id");
                    RequestBody body = new FormBody.Builder()
                            .add("s_type", "saveLocation")
                            .add("id", id)
                            .add("location", loaction_key)
                            .build();
                    Request request = new Request.Builder().url(HttpUrls.SAVE_LOCATION_DATA).post(body).build();
                    // close() releases the response, and the reply body is never read.
                    new OkHttpClient().newCall(request).execute().close();
                } catch (InterruptedException | IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return null;
    }


}
