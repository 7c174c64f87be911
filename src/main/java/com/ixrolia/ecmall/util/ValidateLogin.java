package com.ixrolia.ecmall.util;

import android.content.Context;

/**
 * The login state, read from the token that a login stores under SharedPreferences key "token".
 */
public class ValidateLogin {

    /**
     * The stored login token, or an empty string when logged out; requests sign with it.
     */
    public static String token(Context context) {
        return SPUtils.getString(context, "token");
    }

    public static boolean userLogin(Context context) {
        return !StringUtils.isEmpty(token(context));
    }
}
