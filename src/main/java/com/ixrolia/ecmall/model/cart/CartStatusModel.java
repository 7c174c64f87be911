/*
 * Cart-wide totals: money amount, item kinds and unit quantity counts.
 */
package com.ixrolia.ecmall.model.cart;

public class CartStatusModel {
    public double amount;
    public int kinds;
    public int quantity;
}
