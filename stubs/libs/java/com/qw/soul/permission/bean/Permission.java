/*
 * Stand-in for SoulPermission's Permission bean (com.qw:soulpermission), which no registry serves
 * here: one permission name with its grant result, handed to the app's listeners.
 */
package com.qw.soul.permission.bean;

import android.content.pm.PackageManager;

public class Permission {

    public final String permissionName;
    public final int grantResult;

    public Permission(String permissionName, int grantResult) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
    }

    public boolean isGranted() {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }

    /** IndexActivity shows this in its refusal toast. */
    @Override
    public String toString() {
        return permissionName;
    }
}
