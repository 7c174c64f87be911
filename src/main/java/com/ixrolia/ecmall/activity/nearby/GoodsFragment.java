/*
 * Shows a store's goods grouped by category, with a separate list of category names in which one
 * category is checked at a time. Both lists use data the hosting NearbyStoreActivity already
 * holds. mAdapterName is created in onCreate so its click listener exists before the view is
 * built; onViewCreated then binds and attaches it, configures the main goods list and checks
 * category 0. Each category click goes through checkedItem, which hands that category's goods to
 * the main adapter and moves the KEY_1 marker that GoodsCategoryViewHolder reads.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.nearby.GoodsCategoryModel;
import com.ixrolia.ecmall.model.nearby.NearbyStoreGoodsResponse;

import java.util.List;

public class GoodsFragment extends BaseRecyclerFragment {

    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    @BindView(R.id.recycler_view_name)RecyclerView mRecyclerViewName;
    @BindView(R.id.linear_content)LinearLayout mLinearContent;
    private RecyclerAdapter mAdapterName;
    /**
     * Kept so that checkedItem can reach categoods_list on later clicks; it is set in
     * onViewCreated.
     */
    private NearbyStoreGoodsResponse mNearbyStoreGoodsResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapterName = new RecyclerAdapter(getActivity());
        mAdapterName.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                checkedItem(position);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        NearbyStoreActivity nearbyStoreActivity = (NearbyStoreActivity) getActivity();

        mAdapterName.bind(GoodsCategoryModel.class, GoodsCategoryViewHolder.class);
        mRecyclerViewName.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewName.setAdapter(mAdapterName);

        // recycler config
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(GoodsModel.class, GoodsViewHolder.class)
                .enableRefresh(false)
                .layoutManager(new LinearLayoutManager(nearbyStoreActivity))
                .build();
        buildConfig(config);

        // setup refresh layout
        setupRefreshLayout();
        // setup recycler view
        setupRecyclerView();

        mNearbyStoreGoodsResponse = nearbyStoreActivity.nearbyStoreGoodsResponse();
        List<GoodsCategoryModel> categoods_list = mNearbyStoreGoodsResponse.categoods_list;
        // With no categories, neither adapter receives data and checkedItem is never called.
        if (categoods_list == null || categoods_list.size() == 0) {
            showEmpty(true, mLinearContent);
        } else {
            // common model
            mAdapter.putField("COMMON_MODEL", mNearbyStoreGoodsResponse);
            mAdapterName.addAll(categoods_list);

            // Index 0 is valid here because the list is known to be non-empty.
            checkedItem(0);

        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // Only goods rows open the details screen; clicks on any other row type do nothing.
        Object object = mAdapter.getItem(position);
        if (object instanceof GoodsModel) {
            // 商品详情
            GoodsInfoActivity.startActivity(this, ((GoodsModel)object).goods_id);
        }
    }

    /**
     * Reads the old checked index before overwriting KEY_1 so both the old row and the new row are
     * redrawn; for example, moving from 0 to 2 refreshes rows 0 and 2. On the first call the old
     * value is null, so only the new row is refreshed.
     */
    private void checkedItem(int position) {
        mAdapter.addAll(mNearbyStoreGoodsResponse.categoods_list.get(position).goods_list);

        Integer checkedItem = (Integer) mAdapterName.getField("KEY_1");

        mAdapterName.putField("KEY_1", position);

        if (checkedItem != null)
            mAdapterName.notifyItemChanged(checkedItem);

        mAdapterName.notifyItemChanged(position);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_nearby_goods;
    }
}
