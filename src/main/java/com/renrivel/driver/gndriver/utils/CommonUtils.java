/*
 * Reformats timestamp strings, and shows or hides one loading dialog held in a static field, so
 * each getLoading closes any dialog still open before it shows the next.
 */
package com.renrivel.driver.gndriver.utils;

import android.app.ProgressDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CommonUtils {
    private static ProgressDialog dialog;

    /**把 yyyy-MM-dd HH:mm:ss 的时间转成想要的格式**/
    public static String getWantDate(String date, String pattern) {
        try {
            // With pattern "HH:mm", a full "yyyy-MM-dd HH:mm:ss" timestamp keeps only its hour and
            // minute; a string that does not parse in that form comes back unchanged.
            return new SimpleDateFormat(pattern).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**加载框**/
    public static void getLoading(Context context, String text) {
        dismiss();
        dialog = ProgressDialog.show(context, null, text);
    }

    /**关闭加载框，可在子线程调用**/
    public static void dismiss() {
        // Before the first getLoading the field is null and nothing happens; the field is not
        // cleared here, so it still points at the last dialog shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
