/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location; the SDK is not served here
 * and is a device service with native parts): one location report with its result type.
 */
package com.baidu.location;

public class BDLocation {

    /** A fix was made; latitude and longitude hold it. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be made; latitude and longitude are 0. */
    public static final int TypeCriteriaException = 62;
    /** A fix from the device's cached data; latitude and longitude hold it. */
    public static final int TypeOffLineLocation = 66;
    /** A fix from the network; latitude and longitude hold it. */
    public static final int TypeNetWorkLocation = 161;
    /** The location server failed; NearbyActivity waits for a later report. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
