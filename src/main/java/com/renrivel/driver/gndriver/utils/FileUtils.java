/*
 * Turns a picked image's uri into a file-system path: a file: uri gives its path directly, and any
 * other uri is looked up in the DATA column through the content resolver.
 */
package com.renrivel.driver.gndriver.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    /**选中图片的文件路径，支持 file: 和 content: uri**/
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // The result is null when the query returns no cursor or an empty one; a cursor that was
        // returned is closed whether or not a row was found.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
