/*
 * Opens the phone's dialer with a number already filled in, through one lazily created shared
 * instance; ACTION_DIAL only shows the number and does not place the call.
 */
package com.renrivel.driver.gndriver.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CallUtils {
    private static CallUtils instance;

    public static CallUtils getInstance() {
        if (instance == null) {
            instance = new CallUtils();
        }
        return instance;
    }

    /**打开拨号界面**/
    public void callPhone(Context context, String tel) {
        // The raw number goes after "tel:", so "4008001234" becomes tel:4008001234.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
