/*
 * Declares a class with no fields or methods.
 */
package com.ixrolia.ecmall.activity.search;

public class HistoryHolder {
}
