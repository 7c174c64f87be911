/*
 * A class with no fields or methods, so it carries no data.
 */
package com.ixrolia.ecmall.model.cart;

public class EmptyModel {
}
