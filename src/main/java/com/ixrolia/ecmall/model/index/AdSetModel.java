/*
 * Holds three separate lists of AdModel entries, one per named slot.
 */
package com.ixrolia.ecmall.model.index;

import java.util.List;

/**
 * Description: 广告集合
 */
public class AdSetModel {

    public List<AdModel> banner;
    public List<AdModel> index_button;
    public List<AdModel> index_life;
}
