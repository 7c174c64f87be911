package com.ixrolia.ecmall.model.classify;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.store.RockyStoreModel;

import java.util.List;

/**
 * One page of the goods of a brand.
 */
public class RockyBrandSquareModel extends CommonModel {
    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getSite_url() {
        return site_url;
    }

    /**
     * A goods of the grid; collect tells whether the user follows the goods.
     */
    public static class GoodsListBean extends RockyStoreModel.GoodsListBean {
        private boolean collect;

        public boolean isCollect() {
            return collect;
        }
    }
}
