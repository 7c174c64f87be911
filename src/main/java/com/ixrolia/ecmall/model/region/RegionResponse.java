/*
 * City lists grouped under string keys, kept sorted by key in a TreeMap.
 */
package com.ixrolia.ecmall.model.region;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;
import java.util.TreeMap;

public class RegionResponse extends CommonModel {

    public TreeMap<String, List<CityModel>> city_list;
}
