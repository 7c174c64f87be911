/*
 * Store summary of six string fields, marked for Parceler; its wrapper builds it through the
 * no-argument constructor.
 */
package com.ixrolia.ecmall.model.nearby;

import org.parceler.Parcel;

@Parcel
public class NearbyStoreModel {
    public String store_id;
    public String praise_rate;
    public String address;
    public String store_logo;
    public String store_name;
    public String juli;
}
