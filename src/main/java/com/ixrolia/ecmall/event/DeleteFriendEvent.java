package com.ixrolia.ecmall.event;

/**
 * Asks to delete a friend; position is its row in the list.
 */
public class DeleteFriendEvent {
    public int position;
    public String friendId;

    public DeleteFriendEvent(int position, String friendId) {
        this.position = position;
        this.friendId = friendId;
    }
}
