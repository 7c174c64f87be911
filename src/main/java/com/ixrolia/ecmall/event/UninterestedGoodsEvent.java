package com.ixrolia.ecmall.event;

/**
 * Asks to unfollow a goods; position is its row in the list.
 */
public class UninterestedGoodsEvent {
    public String goodsId;
    public int position;

    public UninterestedGoodsEvent(String goodsId, int position) {
        this.goodsId = goodsId;
        this.position = position;
    }
}
