/*
 * City search result as a flat list of matching CityModel entries.
 */
package com.ixrolia.ecmall.model.region;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class SearchRegionResponse extends CommonModel {

    public List<CityModel> city_list;
}
