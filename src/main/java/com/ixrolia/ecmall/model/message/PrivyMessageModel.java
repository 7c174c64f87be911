/*
 * Chat list row marked for Parceler, which copies its seven public string fields through the
 * companion wrapper class.
 */
package com.ixrolia.ecmall.model.message;

import org.parceler.Parcel;

@Parcel
public class PrivyMessageModel{
    public String senderid;
    public String contact_name;
    public String receiverid;
    public String contact_portrait;
    public String sendcontent;
    public String contact_id;
    public String sendtime;


    /**
     * The wrapper's read instantiates through this constructor and then fills the fields.
     */
    public PrivyMessageModel() {
    }
}
