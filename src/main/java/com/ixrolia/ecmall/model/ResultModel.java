package com.ixrolia.ecmall.model;

/**
 * The envelope of every server reply: code is Constant.SUCCESS ("10000") on success, otherwise
 * one of the codes ErrorCode knows; msg is the server's own message and data the payload.
 */
public class ResultModel<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
