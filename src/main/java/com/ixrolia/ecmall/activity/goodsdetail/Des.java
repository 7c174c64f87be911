/*
 * Selectable spec option: its display text and whether it is chosen.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

public class Des {
    public Des(String des) {
        this.des = des;
    }

    public String des;

    public boolean isSelect;
}
