package com.renrivel.driver.gndriver.location;

//百度定位

public class BDLocationUtils {
}
