/*
 * Holds a message signature string on top of CommonModel; the Mobile_sign accessors read and write
 * the msg_sign field.
 */
package com.ixrolia.ecmall.model.mine;

import com.ixrolia.ecmall.model.CommonModel;

public class MobileSign extends CommonModel{
    private String msg_sign = "";

    /**
     * The only constructor, so every instance must be given a signature up front.
     */
    public MobileSign(String msg_sign) {
        this.msg_sign = msg_sign;
    }

    public String getMobile_sign() {
        return msg_sign;
    }

    public void setMobile_sign(String msg_sign) {
        this.msg_sign = msg_sign;
    }
}
