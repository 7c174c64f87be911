/*
 * Tree node for regions, where children nest the same type to any depth.
 */
package com.ixrolia.ecmall.model.user;

import java.util.List;

public class RegionModel {
    public String id;
    public String value;
    public List<RegionModel> children;
}
