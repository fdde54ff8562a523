/*
 * Asks the user for external storage read and write access, in one request with request code 1,
 * but only when write access is not already granted.
 */
package com.renrivel.driver.gndriver.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtils {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**没有存储权限时申请**/
    public static void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked, so a granted write access skips the request even
        // if read access was never granted on its own.
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
