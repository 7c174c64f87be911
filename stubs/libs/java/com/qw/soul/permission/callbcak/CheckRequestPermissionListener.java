/*
 * Stand-in for SoulPermission's single-permission callback (com.qw:soulpermission, package
 * "callbcak" as the library spells it), which no registry serves here.
 */
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionListener {

    void onPermissionOk(Permission permission);

    void onPermissionDenied(Permission permission);
}
