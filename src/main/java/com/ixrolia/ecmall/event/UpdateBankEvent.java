package com.ixrolia.ecmall.event;

/**
 * Posted after a bank card was added or edited, so the card list reloads.
 */
public class UpdateBankEvent {
}
