/*
 * Loads the store's goods categories from the server and shows them as a two-column grid. Each
 * parent category fills a whole row and is followed by its children, one per cell. onCreate
 * creates the service. onViewCreated configures the recycler, then requests the categories and
 * flattens the tree into one list of parent and child models for the adapter. Tapping a child
 * opens the store search results for that child's id, and tapping a parent row does nothing. The
 * request is dropped once the view is destroyed.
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
import com.ixrolia.ecmall.activity.search.SearchStoreResultActivity;
import com.ixrolia.ecmall.model.category.CategoryModel;
import com.ixrolia.ecmall.model.category.CategoryResponse;
import com.ixrolia.ecmall.model.store.ChildGoodsCategoryModel;
import com.ixrolia.ecmall.model.store.ParentGoodsCategoryModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryFragment extends BaseRecyclerFragment {

    private StoreService mStoreService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStoreService = ApiService.createStoreService();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // A parent header takes every span (2), so it sits alone on its row, and a child takes 1.
        // For example, parent A with children a1, a2 and a3 gives the rows [A], [a1 a2], [a3]. The
        // next parent then starts a new row, because it needs both spans.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object obj = mAdapter.getItem(position);
                if (obj instanceof ParentGoodsCategoryModel) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });

        // Each model class is mapped to its own view holder, so the adapter picks a row layout by
        // item type. Refresh is off because the list is loaded only once.
        RecyclerConfig recyclerConfig = new RecyclerConfig.Builder()
                .bind(ParentGoodsCategoryModel.class, ParentCategoryViewHolder.class)
                .bind(ChildGoodsCategoryModel.class, ChildCategoryViewHolder.class)
                .enableRefresh(false)
                .layoutManager(layoutManager).build();

        // The config is passed in before the refresh layout and the recycler view are set up,
        // since both of those are set up from it.
        buildConfig(recyclerConfig);
        setupRefreshLayout();
        setupRecyclerView();

        // bindUntilEvent ends the request at DESTROY_VIEW, so a late response is not delivered to
        // a view that no longer exists.
        mStoreService.category()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(this.<CategoryResponse>handleResult(CategoryResponse.class))
                .subscribe(new DialogObserver<CategoryResponse>(activity) {
                    @Override
                    public void onNext(CategoryResponse response) {
                        // Only a null category list shows the empty view.
                        if (response.category == null) {
                            showEmpty(true);
                        } else {
                            // Each parent is followed directly by its children, in server order.
                            // For example, [A{a1,a2}, B{}] becomes [A, a1, a2, B]. Only id and
                            // value are copied, and only two levels are walked.
                            List<Object> list = new ArrayList<>();
                            for (CategoryModel parent : response.category) {
                                ParentGoodsCategoryModel parentModel = new ParentGoodsCategoryModel();
                                parentModel.id = parent.id;
                                parentModel.value = parent.value;

                                list.add(parentModel);

                                // A parent with no children still gets its header row.
                                if (parent.children != null) {
                                    for (CategoryModel child : parent.children) {
                                        ChildGoodsCategoryModel childModel = new ChildGoodsCategoryModel();
                                        childModel.id = child.id;
                                        childModel.value = child.value;

                                        list.add(childModel);
                                    }
                                }
                            }

                            mAdapter.addAll(list);
                        }
                    }
                });

    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onItemClick(int position, View v) {
        Object obj = mAdapter.getItem(position);
        // Only child rows react to a tap, so parent headers do nothing when clicked.
        if (obj instanceof ChildGoodsCategoryModel) {
            Bundle bundle = new Bundle();
            // The child's id is passed to the search screen under the key "KEY_2".
            bundle.putString("KEY_2", ((ChildGoodsCategoryModel) obj).id);

            startActivity(SearchStoreResultActivity.class, bundle);
        }
    }
}
