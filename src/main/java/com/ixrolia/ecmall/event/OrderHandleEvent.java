package com.ixrolia.ecmall.event;

/**
 * An action on an order row. type: 0 open, 1 pay, 2 cancel, 3 delay receipt, 4 confirm receipt,
 * 5 comment; amount and position are set by the actions that need them.
 */
public class OrderHandleEvent {
    public int type;
    public String orderId;
    public String amount;
    public int position;

    public OrderHandleEvent(int type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }
}
