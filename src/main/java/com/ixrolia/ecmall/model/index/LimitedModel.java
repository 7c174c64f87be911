package com.ixrolia.ecmall.model.index;

import java.util.List;

/**
 * One page of limited-time offers.
 */
public class LimitedModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * end_time is in epoch seconds; limitedtime_url is the image path relative to the shop host.
     */
    public static class DataBean {
        private String goods_id;
        private String limitedtime_id;
        private String limitedtime_title;
        private String limitedtime_url;
        private int end_time;

        public String getGoods_id() {
            return goods_id;
        }

        public String getLimitedtime_id() {
            return limitedtime_id;
        }

        public String getLimitedtime_title() {
            return limitedtime_title;
        }

        public String getLimitedtime_url() {
            return limitedtime_url;
        }

        public int getEnd_time() {
            return end_time;
        }
    }
}
