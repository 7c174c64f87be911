package com.ixrolia.ecmall.model.goods;

//    lefttime: {
//        d: 0,
//                h: 0,
//                m: 0,
//                s: 0
//    },
public class LeftTime {
    /**
     * Remaining time split into days, hours, minutes and seconds.
     */
    public int d;
    public int h;
    public int m;
    public int s;
}
