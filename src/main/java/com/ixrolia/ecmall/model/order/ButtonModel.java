package com.ixrolia.ecmall.model.order;

/**
 * Each flag is 1 when the matching order button should be shown and 0 otherwise.
 */
public class ButtonModel {
    // 取消订单
    // 0不可以，1可以
    public int cancel_status;

    // 我要付款
    // 0不可以，1可以
    public int pay_status;

    // 评价/晒单
    // 0不可以，1可以
    public int evaluate_status;

    // 确认收货
    public int confirm_status;

    //延长收货 0不可以，1可以
    public int delay_status;
}
