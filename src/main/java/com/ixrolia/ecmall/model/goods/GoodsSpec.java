/*
 * Holds String k and String lists v and c; GoodsSpec$$Parcelable parcels it.
 */
package com.ixrolia.ecmall.model.goods;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GoodsSpec {
    public String k;
    public List<String> v;
    public List<String> c;
}
