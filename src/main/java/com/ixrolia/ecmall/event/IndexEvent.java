package com.ixrolia.ecmall.event;

/**
 * A tap on one of the home screen's shortcut buttons; position 0 to 3.
 */
public class IndexEvent {
    public int position;
}
