/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location; the SDK is not
 * served here). The app only passes the default option through LocationService; the stand-in
 * client has nothing to set.
 */
package com.baidu.location;

public class LocationClientOption {
}
