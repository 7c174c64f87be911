/*
 * Debug logging hook whose d method discards every message.
 */
package com.ixrolia.ecmall.util;

public class ECLog {
	
	public static void d(String msg){
	}
}
