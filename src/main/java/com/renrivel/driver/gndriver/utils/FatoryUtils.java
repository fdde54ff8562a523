/*
 * Shrinks a bitmap whose pixel memory is over 400 KB, keeping its aspect ratio and returning
 * smaller or null bitmaps as they are.
 */
package com.renrivel.driver.gndriver.utils;

import android.graphics.Bitmap;

public class FatoryUtils {
    private static final double MAX_SIZE = 400 * 1024;

    /**图片过大时按比例缩小**/
    public static Bitmap imageZoom(Bitmap bitmap) {
        if (bitmap == null || bitmap.getByteCount() <= MAX_SIZE) {
            return bitmap;
        }
        // Dividing both sides by the square root of the size ratio divides the byte count by that
        // ratio: 1600 KB gives a ratio of 4, a scale of 2 and about 400 KB.
        double scale = Math.sqrt(bitmap.getByteCount() / MAX_SIZE);
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale), true);
    }
}
