package com.ixrolia.ecmall.event;

/**
 * Posted when an order cannot be placed until the user completes their profile.
 */
public class InfoUnComplete {
}
