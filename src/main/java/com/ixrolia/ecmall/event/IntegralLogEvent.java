package com.ixrolia.ecmall.event;

/**
 * The filter key picked for the points log.
 */
public class IntegralLogEvent {
    public Integer key;

    public IntegralLogEvent(Integer key) {
        this.key = key;
    }
}
