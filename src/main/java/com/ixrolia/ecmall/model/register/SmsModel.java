package com.ixrolia.ecmall.model.register;

/**
 * Reply to the forgotten-password SMS: the message sign and the user it was sent for.
 */
public class SmsModel {
    private String sign;
    private String user_id;

    public String getSign() {
        return sign;
    }

    public String getUser_id() {
        return user_id;
    }
}
