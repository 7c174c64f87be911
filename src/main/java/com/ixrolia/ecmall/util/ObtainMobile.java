package com.ixrolia.ecmall.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Dark status bar icons on a light screen.
 */
public class ObtainMobile {

    /**
     * Returns 3 when the dark icons were set (Android 6 and later), 0 when the system cannot.
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return 3;
        }
        return 0;
    }
}
