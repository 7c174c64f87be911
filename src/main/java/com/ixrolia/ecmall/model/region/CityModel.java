/*
 * One city entry: its id and its display name.
 */
package com.ixrolia.ecmall.model.region;

public class CityModel {

    public String city_id;
    public String city_name;
}
