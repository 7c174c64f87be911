package com.ixrolia.ecmall.model.interested;

import java.util.List;

/**
 * Description: 心愿单
 */

public class WishMode {


    /**
     * wish : [{}]
     * site_url :
     * textarea : 您的心愿单还是空的呢
     */
    public String site_url;
    public String textarea;
    /**
     * The list may be empty or null; textarea carries the message shown for an empty list.
     */
    public List<WishBean> wish;
}
