package com.ixrolia.ecmall.event;

/**
 * Posted after a refund was requested or changed, so refund screens reload.
 */
public class RefundUpdateEvent {
}
