package com.ixrolia.ecmall.event;

/**
 * Posted when a payment succeeded.
 */
public class PaySuccessEvent {
}
