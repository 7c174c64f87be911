package com.ixrolia.ecmall.model.cart;

/**
 <item>
 <goods_id>85791</goods_id>
 <type>nomal</type>
 <store_name> 测试MOUS设备地址服务</store_name>
 <goods_old_price></goods_old_price>
 <goods_name>测试Mac地址</goods_name>
 <store_id>85580</store_id>
 <spec_id>116631</spec_id>
 <goods_image>test/6...</goods_image>
 <quantity>1</quantity>
 <session_id>SESSION_ID</session_id>
 <specification>
 <spec_2>日版</spec_2>
 <spec_1>原色</spec_1>
 </specification>
 <price>66.0000</price>
 <subtotal>66.00</subtotal>
 <rec_id>25753</rec_id>
 </item>
 */
public class CartGoodsModel {
    //新增参数
    public boolean checked = true;

    //原参数
    public String goods_id;
    /**
     * Holds the store-level type string as the server sends it, spelled "nomal" in the sample
     * payload.
     */
    public String goods_type;//nomal
    public String store_name;
    public String goods_old_price;
    public String goods_name;
    public String store_id;
    public String spec_id;
    public String goods_image;
    public String quantity;
    public String session_id;
    /**
     * Declared as Object because the server sends a key/value object when the goods have specs and
     * a plain string when they do not; check the runtime type before casting.
     */
    public Object specification;//有属性的时候是对象，没有的属性的时候是字符串
    public String price;
    public String stock;
    /**
     * This is a double while price stays a String, so any arithmetic on the two has to parse price
     * first.
     */
    public double subtotal;
    public String rec_id;

    public String user_id;
    public String enable_free_fee;//":"true",
    public String acount_for_free_fee;//":"0.0000",
    public String amount_for_free_fee;//":"20.00",

    public String promotions_id;

}
