/*
 * Shared constants: the success result code, server base URLs, the WeChat app id and intent extra
 * keys.
 */
package com.ixrolia.ecmall.util;

public interface Constant {
	/**
	 * Sits just below the failure codes that ErrorCode maps.
	 */
	String SUCCESS = "10000";

	String API_ENDPOINT = "https://www.shop.example/appserver/";

	String SERVER_URL = "https://www.shop.example/";

	String API_SHARE = "https://www.shop.example/ecmall/index.php?app=";

	String WX_APP_ID = "YOUR_WX_APP_ID";

	String COMMON_MODEL = "COMMON_MODEL";

	String INTENT_KEY_1 = "KEY_1";
	String INTENT_KEY_2 = "KEY_2";
	String INTENT_KEY_3 = "KEY_3";
	String INTENT_KEY_4 = "KEY_4";
	String INTENT_KEY_5 = "KEY_5";

}
