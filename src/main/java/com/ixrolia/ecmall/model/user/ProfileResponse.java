/*
 * Adds one member's profile and a textarea string to CommonModel.
 */
package com.ixrolia.ecmall.model.user;

import com.ixrolia.ecmall.model.CommonModel;

public class ProfileResponse extends CommonModel {
    public ProfileModel member;
    public String textarea;
}
