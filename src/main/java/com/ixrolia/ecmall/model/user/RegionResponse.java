/*
 * Adds the list of top-level regions to CommonModel.
 */
package com.ixrolia.ecmall.model.user;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class RegionResponse extends CommonModel {
    public List<RegionModel> region_list;
}
