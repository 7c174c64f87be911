/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location). The real SDK is not
 * served here, needs an API key and is a device service with native parts, so this plain stand-in
 * takes the location from a setting instead of the device: the property "debug.baidu.location"
 * holding "latitude,longitude" (e.g. "31.2304,121.4737"), read from the Java system properties or
 * else from the Android system properties (adb shell setprop debug.baidu.location ...). Each start()
 * sends one report to the registered listeners on the main thread: TypeGpsLocation with that
 * place, or TypeCriteriaException with 0,0 when the setting is missing or malformed.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String LOCATION_SETTING = "debug.baidu.location";

    private final Handler handler;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readSetting();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private static BDLocation readSetting() {
        String value = System.getProperty(LOCATION_SETTING);
        if (value == null) {
            try {
                value = (String) Class.forName("android.os.SystemProperties")
                        .getMethod("get", String.class).invoke(null, LOCATION_SETTING);
            } catch (Exception e) {
                value = null;
            }
        }
        if (value != null) {
            String[] parts = value.split(",");
            try {
                if (parts.length == 2) {
                    return new BDLocation(BDLocation.TypeGpsLocation,
                            Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
                }
            } catch (NumberFormatException ignored) {
                // reported as no fix below
            }
        }
        return new BDLocation(BDLocation.TypeCriteriaException, 0, 0);
    }
}
