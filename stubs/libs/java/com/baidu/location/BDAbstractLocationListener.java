/*
 * Stand-in for the Baidu location SDK's listener type (com.baidu.location; the SDK is not served
 * here and is a device service with native parts). LocationClient hands each location to it.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
