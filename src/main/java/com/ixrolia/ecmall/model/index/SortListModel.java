/*
 * Wraps a list of SortModel entries, kept by reference from the constructor.
 */
package com.ixrolia.ecmall.model.index;

import java.util.List;

/**
 * Description: 首页分类
 */

public class SortListModel {
    public List<SortModel> sort;

    public SortListModel(List<SortModel> sort) {
        this.sort = sort;
    }
}
