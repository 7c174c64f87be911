/*
 * A class with no fields or methods, so instances carry no data.
 */
package com.ixrolia.ecmall.model.cart;

public class LogoutModel {
}
