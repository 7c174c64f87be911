/*
 * Plain holder of seven bank-card strings, made parcelable through Parceler's @Parcel annotation.
 */
package com.ixrolia.ecmall.model.wallet;

import org.parceler.Parcel;

@Parcel
public class BankModel {

    public String bank_type;
    public String user_id;
    public String bank_id;

    public String bank_num;
    public String account_name;
    public String bank_name;

    public String card_type;
}
