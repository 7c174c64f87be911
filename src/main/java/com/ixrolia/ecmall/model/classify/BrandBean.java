package com.ixrolia.ecmall.model.classify;

/**
 * One brand of the brand tab; brand_logo is a path relative to the shop host.
 */
public class BrandBean {
    private String brand_name;
    private String brand_logo;

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }
}
