package com.ixrolia.ecmall.event;

/**
 * Asks the cart to set the quantity of the goods with this spec id.
 */
public class CartUpdateEvent {
    public int quantity;
    public String specId;

    public CartUpdateEvent(int quantity, String specId) {
        this.quantity = quantity;
        this.specId = specId;
    }
}
