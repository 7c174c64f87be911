/*
 * Carries a goods id and whether its like should be added (true) or removed.
 */
package com.ixrolia.ecmall.activity.recomment;

public class AddLikeEvent {

    public String goodsId;
    public boolean add;

    public AddLikeEvent(String goodsId, boolean add) {
        this.goodsId = goodsId;
        this.add = add;
    }
}
