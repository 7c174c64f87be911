package com.ixrolia.ecmall.event;

import com.ixrolia.ecmall.model.region.CityModel;

/**
 * The city the user picked.
 */
public class CityEvent {
    public CityModel model;

    public CityEvent(CityModel model) {
        this.model = model;
    }
}
