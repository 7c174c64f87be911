package com.ixrolia.ecmall.event;

/**
 * Posted after an order changed (paid, commented, refunded), so order lists reload.
 */
public class UpdateOrderEvent {
}
