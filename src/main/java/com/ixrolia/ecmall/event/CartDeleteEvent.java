package com.ixrolia.ecmall.event;

/**
 * Asks the cart to remove the row with this record id.
 */
public class CartDeleteEvent {
    public String recId;

    public CartDeleteEvent(String recId) {
        this.recId = recId;
    }
}
