package com.ixrolia.ecmall.event;

/**
 * The filter key picked for the wallet log.
 */
public class WalletLogEvent {
    public Integer key;

    public WalletLogEvent(Integer key) {
        this.key = key;
    }
}
