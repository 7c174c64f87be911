/*
 * Carries a login reply: the CommonModel fields plus the user_info LoginModel.
 */
package com.ixrolia.ecmall.model.login;

import com.ixrolia.ecmall.model.CommonModel;

public class LoginResponse extends CommonModel{
    public LoginModel user_info;
}
