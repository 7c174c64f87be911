package com.ixrolia.ecmall.event;

/**
 * Posted after an address was saved, so the address list reloads.
 */
public class AddressUpdateEvent {
}
