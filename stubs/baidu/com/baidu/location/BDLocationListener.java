/*
 * Stand-in for the Baidu location SDK (not served; it needs a device and Baidu's service):
 * receives the fixes of a LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation bdLocation);
}
