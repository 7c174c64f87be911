package com.ixrolia.ecmall.flowlayout;

import java.util.List;

/**
 * A titled group of items, e.g. one spec ("colour") with its options.
 */
public class BaseData<T> {

    private final String title;
    private final List<T> items;

    public BaseData(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }
}
