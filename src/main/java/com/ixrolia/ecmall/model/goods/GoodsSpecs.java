/*
 * One spec row of a goods item: ids, price fields, stock, sku and up to four spec levels, each
 * with a matching value field. getSpec joins the filled levels into one label, and @Parcel pairs
 * the class with GoodsSpecs$$Parcelable.
 */
package com.ixrolia.ecmall.model.goods;

import android.text.TextUtils;

import org.parceler.Parcel;

//   _specs: [
//    {
//        goods_id : "85818",
//            spec_id : "116714",
//            price : "11111152.0000",
//            pro_price : "11111115.0000",
//            sku : "RERE4453",
//            stock : "222222",
//            member_price : "",
//            tax_price : "",
//            spec_1 : "原色",
//            spec_1value : "原色",
//            spec_2 : "旗袍",
//            spec_2value : "旗袍",
//            spec_3 : "",
//            spec_3value : "",
//            spec_4 : "",
//            spec_4value : "",
//            color_rgb : "",
//            is_pro : 0
//    }
//]

@Parcel
public class GoodsSpecs {
    public String spec_2value;
    public String color_rgb;
    public String goods_id;//":"85586",
    public String tax_price;//":"0.0000",
    /**
     * Set to 0 at construction, so an object whose member_price is never assigned reports 0.0.
     */
    public double member_price = 0;//":0,
    public String spec_4value;//":"",
    public String spec_1value;//":"",
    public double pro_price;//":0,
    public String spec_id;//":"116671",
    public String price;//":"11.0000",
    public int is_pro;//":0,
    public String spec_3value;//":"",
    public String spec_2;//":"",
    public String spec_3;//":""
    public String spec_4;//":""
    public String spec_1;//":""
    public String stock;//":"2147483647",
    public String sku;//":""

    //    "goods_id": "85586",
    //    "spec_id": "116671",
    //    "price": "11.0000",
    //    "pro_price": 0,
    //    "sku": "",
    //    "stock": "2147483647",
    //    "member_price": 0,
    //    "tax_price": "0.0000",
    //    "spec_1": "",
    //    "spec_1value": "",
    //    "spec_2": "",
    //    "spec_2value": "",
    //    "spec_3": "",
    //    "spec_3value": "",
    //    "spec_4": "",
    //    "spec_4value": "",
    //    "color_rgb": "",
    //    "is_pro": 0
    public String getSpec() {
        // Levels are checked in order and the first empty one ends the label, so later levels are
        // ignored: spec_1 "red", spec_2 empty and spec_3 "L" give "red". When spec_1 is empty, the
        // result is the four-character text "null", not a null reference.
        if (TextUtils.isEmpty(spec_1))
            return "null";
        if (TextUtils.isEmpty(spec_2))
            return spec_1;
        // Two filled levels join with a hyphen: "red" and "XL" with spec_3 empty give "red-XL".
        if (TextUtils.isEmpty(spec_3))
            return spec_1 + "-" + spec_2;
        if (TextUtils.isEmpty(spec_4))
            return spec_1 + "-" + spec_2 + "-" + spec_3;
        if (!TextUtils.isEmpty(spec_4))
            return spec_1 + "-" + spec_2 + "-" + spec_3 + "-" + spec_4;
        return spec_1;
    }
}
