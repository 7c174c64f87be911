/*
 * Holds fixed server URL strings as constants, with the base URL kept private to this class.
 */
package com.ixrolia.ecmall.network;

public class ApiUrl {

    private static final String BASE_URL = "http://203.0.113.10/APP_Server/";
    public static final String USER_LOGIN = "http://203.0.113.10/APP_Server/index.php?m=Home&c=Index&a=Login";
    public static final String USER_INDEX = "";

}
