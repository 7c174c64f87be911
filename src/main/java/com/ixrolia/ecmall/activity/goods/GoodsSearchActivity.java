/*
 * Abstract search screen that only supplies its layout; subclasses provide everything else.
 */
package com.ixrolia.ecmall.activity.goods;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;

/**
 * 搜索
 **/
public abstract class GoodsSearchActivity extends BaseToolbarActivity {


    @Override
    protected int getContentLayout() {
        return R.layout.activity_goods_search;
    }
}
