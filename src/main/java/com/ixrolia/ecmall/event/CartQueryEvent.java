package com.ixrolia.ecmall.event;

/**
 * Posted after the cart changed elsewhere, so the cart reloads.
 */
public class CartQueryEvent {
}
