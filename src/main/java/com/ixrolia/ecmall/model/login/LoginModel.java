package com.ixrolia.ecmall.model.login;

/**
 * The logged-in user; token signs the later requests and s_name is the shop's title.
 */
public class LoginModel {
    private String user_id;
    private String user_name;
    private String token;
    private String s_name;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getToken() {
        return token;
    }

    public String getS_name() {
        return s_name;
    }
}
