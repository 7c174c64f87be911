package com.ixrolia.ecmall.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to confirm a delete; onConfirm runs only when they confirm.
 */
public class DeleteDialog {

    public static void show(Context context, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(context)
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定", onConfirm)
                .setNegativeButton("取消", null)
                .show();
    }
}
