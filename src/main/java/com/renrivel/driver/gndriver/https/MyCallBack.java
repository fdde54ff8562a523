/*
 * Callback that reports whether an operation succeeded, together with a result object.
 */
package com.renrivel.driver.gndriver.https;

public interface MyCallBack {
    void onCallBack(boolean isSuccess, Object obj);
}
