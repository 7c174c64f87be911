package com.ixrolia.ecmall.event;

/**
 * Posted after a friend was added, so the friend list reloads.
 */
public class AddFriendEvent {
}
