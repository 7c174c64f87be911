package com.ixrolia.ecmall.activity.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.ixrolia.ecmall.util.ToastUtils;

/**
 * Barcode scanning through a scanner app installed on the device: the app has no scanner of its
 * own, so toScan starts the common SCAN intent and dealResult reads the code the scanner returns.
 */
public class ScanUtil {

    public static final int REQUEST_CODE = 0x5CA0;

    private static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    private static final String EXTRA_RESULT = "SCAN_RESULT";

    private static ScanUtil instance;

    private ScanUtil() {
    }

    public static synchronized ScanUtil getInstance() {
        if (instance == null) {
            instance = new ScanUtil();
        }
        return instance;
    }

    /**
     * The result comes back to activity's onActivityResult, which hands it to dealResult.
     */
    public void toScan(Activity activity) {
        Intent intent = new Intent(ACTION_SCAN);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(activity, "未找到扫码应用");
        }
    }

    /**
     * Calls result only for a successful scan started by toScan that returned a code.
     */
    public void dealResult(int requestCode, int resultCode, Intent data, IResult result) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String code = data.getStringExtra(EXTRA_RESULT);
        if (code != null && code.length() > 0) {
            result.result(code);
        }
    }

    public interface IResult {
        void result(String result);
    }
}
