/*
 * Stand-in for SoulPermission's Permissions bean (com.qw:soulpermission), which no registry serves
 * here: the permission names of one check-and-request call.
 */
package com.qw.soul.permission.bean;

public class Permissions {

    private final String[] names;

    private Permissions(String[] names) {
        this.names = names;
    }

    public static Permissions build(String... names) {
        return new Permissions(names.clone());
    }

    public String[] getNames() {
        return names.clone();
    }
}
