/*
 * Extends CommonModel with friend_list, the FriendModel entries of one reply.
 */
package com.ixrolia.ecmall.model.friend;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class FriendResponse extends CommonModel {
    public List<FriendModel> friend_list;
}
