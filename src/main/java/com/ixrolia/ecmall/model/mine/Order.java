package com.ixrolia.ecmall.model.mine;

import com.ixrolia.ecmall.model.index.AdModel;

import java.util.List;

/**
 * The user's order counts by state, with the banner of the mine tab.
 */
public class Order {
    private int pending;
    private int accepted;
    private int shipped;
    private int finished;
    private List<AdModel> banner;

    public int getPending() {
        return pending;
    }

    public int getAccepted() {
        return accepted;
    }

    public int getShipped() {
        return shipped;
    }

    public int getFinished() {
        return finished;
    }

    public List<AdModel> getBanner() {
        return banner;
    }
}
