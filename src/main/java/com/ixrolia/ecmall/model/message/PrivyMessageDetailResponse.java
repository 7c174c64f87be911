/*
 * Wraps chatlog_list; unlike the sibling reply classes, it does not extend CommonModel.
 */
package com.ixrolia.ecmall.model.message;

import java.util.List;

public class PrivyMessageDetailResponse {
    public List<PrivyMessageDetailModel> chatlog_list;
}
