/*
 * Stand-in for SoulPermission's several-permissions callback (com.qw:soulpermission, package
 * "callbcak" as the library spells it), which no registry serves here.
 */
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {

    void onAllPermissionOk(Permission[] allPermissions);

    /** Receives only the permissions that were refused. */
    void onPermissionDenied(Permission[] refusedPermissions);
}
