package com.ixrolia.ecmall.event;

/**
 * Asks to unfollow a store; position is its row in the list.
 */
public class UninterestedStoreEvent {
    public String storeId;
    public int position;

    public UninterestedStoreEvent(String storeId, int position) {
        this.storeId = storeId;
        this.position = position;
    }
}
