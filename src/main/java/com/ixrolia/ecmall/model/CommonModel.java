package com.ixrolia.ecmall.model;

/**
 * Base of the server replies: site_url is the host that the relative image paths in a reply are
 * appended to.
 */
public class CommonModel {
    public String site_url;

    public CommonModel() {
    }
}
