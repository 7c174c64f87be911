/*
 * Shows the fragment_rocky_goods_detail layout. onViewCreated adds nothing beyond what the base
 * class does.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseFragment;

public class RockyGoodsDetailFragment extends BaseFragment{
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rocky_goods_detail;
    }
}
