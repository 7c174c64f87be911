/*
 * Plain data read through getters. catef and catel entries share the same three fields, an id, the
 * shown value and a cate_logo path relative to site_url, but are separate classes.
 */
package com.ixrolia.ecmall.model.classify;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.index.AdModel;

import java.util.List;

/**
 * The category tab: banner images, the categories (catef) and the hot categories (catel).
 */
public class RockyClassifyModel extends CommonModel {
    private List<AdModel> banner;
    private List<CatefBean> catef;
    private List<CatelBean> catel;

    public List<AdModel> getBanner() {
        return banner;
    }

    public List<CatefBean> getCatef() {
        return catef;
    }

    public List<CatelBean> getCatel() {
        return catel;
    }

    /**
     * Exposes the inherited site_url that cate_logo paths are appended to.
     */
    public String getSite_url() {
        return site_url;
    }

    /**
     * One entry of catef; value is the text shown for it.
     */
    public static class CatefBean {
        private String id;
        private String value;
        private String cate_logo;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public String getCate_logo() {
            return cate_logo;
        }
    }

    /**
     * One entry of catel; same shape as CatefBean but a distinct type, so the two lists cannot be
     * mixed.
     */
    public static class CatelBean {
        private String id;
        private String value;
        private String cate_logo;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public String getCate_logo() {
            return cate_logo;
        }
    }
}
