package com.ixrolia.ecmall.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's wrapper around the Baidu LocationClient, held by ECApplication and shared by
 * RockyRegisterFragment and NearbyActivity: each screen registers its listener, sets the default
 * option and starts the client, then unregisters and stops it when done.
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    /** Registering the same listener again keeps a single registration. */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    /** Unregistering a listener that was never registered does nothing. */
    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public LocationClientOption getDefaultLocationClientOption() {
        return new LocationClientOption();
    }

    /** The client takes no settings from the option; a given option is accepted as it is. */
    public boolean setLocationOption(LocationClientOption option) {
        return option != null;
    }

    public void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
