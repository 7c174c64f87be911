package com.ixrolia.ecmall.app;

import android.app.Application;

import com.ixrolia.ecmall.baidu.LocationService;
import com.ixrolia.ecmall.db.DBTool;
import com.ixrolia.ecmall.network.Network;
import com.ixrolia.ecmall.util.Constant;

/**
 * 应用入口：建立网络、数据库与定位服务
 */
public class ECApplication extends Application {

    /**
     * Setting that points the app at another shop server (runs and tests point it at the stand-in
     * server on this machine); without it the app talks to Constant.API_ENDPOINT.
     */
    public static final String SERVER_SETTING = "ecmall.server";

    private static String baseUrl;

    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        baseUrl = System.getProperty(SERVER_SETTING, Constant.API_ENDPOINT);
        new Network.Builder().baseUrl(baseUrl).build();
        DBTool.init(this);
        locationService = new LocationService(getApplicationContext());
    }

    /**
     * The shop server's address, ending with '/'.
     */
    public static String baseUrl() {
        return baseUrl;
    }
}
