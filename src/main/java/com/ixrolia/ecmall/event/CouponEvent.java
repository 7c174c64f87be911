package com.ixrolia.ecmall.event;

import com.ixrolia.ecmall.model.coupon.CouponModel;

/**
 * The store coupon the user tapped to receive.
 */
public class CouponEvent {
    public CouponModel model;

    public CouponEvent(CouponModel model) {
        this.model = model;
    }
}
