package com.ixrolia.ecmall.model.refund;

public class RefundButton {

    /**
     * Each flag is an int code from the server; 1 allows the action.
     */
    public int ask_status;//是否能协商 1，能协商
    public int cancel_status;//是否能取消退款//退款编辑 1  2：都不可以
    public int edit_status;
}
