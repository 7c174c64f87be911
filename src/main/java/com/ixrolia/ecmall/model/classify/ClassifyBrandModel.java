/*
 * Holds one page of brands, with the inherited site_url exposed so each brand_logo path can be
 * prefixed.
 */
package com.ixrolia.ecmall.model.classify;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

/**
 * One page of the brand list.
 */
public class ClassifyBrandModel extends CommonModel {
    private List<BrandBean> brand;

    public List<BrandBean> getBrand() {
        return brand;
    }

    public String getSite_url() {
        return site_url;
    }
}
