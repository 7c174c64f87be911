package com.ixrolia.ecmall.util;

import java.util.regex.Pattern;

/**
 * Checks of what the user typed.
 */
public class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Mainland China mobile numbers: 11 digits starting with 1 and 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The server refuses passwords shorter than this (error 10104).
     */
    private static final int PASSWORD_MIN_LENGTH = 6;

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= PASSWORD_MIN_LENGTH;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
