package com.renrivel.driver.gndriver.https;

public interface MyCallBack {
    void onCallBack(boolean isNet, Object obj);
}
