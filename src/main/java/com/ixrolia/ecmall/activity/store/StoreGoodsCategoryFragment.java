/*
 * Lists a store's goods categories as a two-column grid, where each top-level category becomes a
 * full-width heading row followed by its subcategories as single cells. onCreate reads the store
 * id and creates the service. onViewCreated then configures the grid and starts the request, whose
 * nested result is flattened into one mixed list of parent and child models. Tapping a child opens
 * the store's search results for that category; tapping a heading does nothing.
 */
package com.ixrolia.ecmall.activity.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.store.ChildGoodsCategoryModel;
import com.ixrolia.ecmall.model.store.ParentGoodsCategoryModel;
import com.ixrolia.ecmall.model.store.StoreGoodsCategoryModel;
import com.ixrolia.ecmall.model.store.StoreGoodsCategoryResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsCategoryFragment extends BaseRecyclerFragment {
    private String mStoreId;

    private StoreService mStoreService;

    /**
     * Puts the store id under KEY_1, the key that onCreate reads back.
     */
    public static StoreGoodsCategoryFragment newFragment(String storeId) {
        StoreGoodsCategoryFragment fragment = new StoreGoodsCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mStoreService = ApiService.createStoreService();
        // getArguments must be non-null, which holds when the fragment comes from newFragment. A
        // missing id becomes an empty string.
        mStoreId = getArguments().getString("KEY_1", "");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Headings take both columns and children take one each. For parent A with children a1, a2
        // and a3, the rows are A, then a1 and a2, then a3.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object object = mAdapter.getItem(position);
                if (object instanceof ParentGoodsCategoryModel) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });

        RecyclerConfig recyclerConfig = new RecyclerConfig.Builder()
                .bind(ParentGoodsCategoryModel.class, ParentCategoryViewHolder.class)
                .bind(ChildGoodsCategoryModel.class, ChildCategoryViewHolder.class)
                .enableRefresh(false)
                .layoutManager(gridLayoutManager)
                .build();
        buildConfig(recyclerConfig);
        setupRefreshLayout();
        setupRecyclerView();

        // bindUntilEvent ends the request when the view is destroyed, so onNext never reaches an
        // adapter whose view is gone.
        mStoreService.categoryInStore(mStoreId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<StoreGoodsCategoryResponse>() {
                    @Override
                    public void onNext(StoreGoodsCategoryResponse response) {
                        // A response with no category list leaves the grid empty and shows nothing
                        // else.
                        if (response.category == null) {
                            return;
                        }

                        List<Object> models = new ArrayList<>();
                        // Order matters: each parent is added right before its children, which
                        // lets the span lookup draw the children under their heading. Only one
                        // level of children is read.
                        for (StoreGoodsCategoryModel modelParent : response.category) {
                            ParentGoodsCategoryModel parent = new ParentGoodsCategoryModel();
                            parent.id = modelParent.id;
                            parent.value = modelParent.value;
                            models.add(parent);

                            if (modelParent.children != null) {
                                for (StoreGoodsCategoryModel modelChild : modelParent.children) {
                                    ChildGoodsCategoryModel child = new ChildGoodsCategoryModel();
                                    child.id = modelChild.id;
                                    child.value = modelChild.value;
                                    models.add(child);
                                }
                            }
                        }
                        mAdapter.addAll(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The error message is shown in a toast, and the grid stays as it was.
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);

        // Only subcategory cells navigate; heading rows ignore taps.
        if (object instanceof ChildGoodsCategoryModel) {
            ChildGoodsCategoryModel model = (ChildGoodsCategoryModel)object;

            Bundle bundle = new Bundle();
            // Store id, category id and category name go under KEY_1, KEY_3 and KEY_4.
            bundle.putString("KEY_1", mStoreId);
            bundle.putString("KEY_3", model.id);
            bundle.putString("KEY_4", model.value);

            startActivity(StoreSearchCategoryResultActivity.class, bundle);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout;
    }
}
