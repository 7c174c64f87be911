/*
 * Two-pane category browser: a left list of top-level categories and a three-column grid of their
 * sub-categories. onViewCreated wires both lists, then subscribes to the subclass's
 * createObservable until the view is destroyed. A non-empty result fills the left list and selects
 * its first entry. Selecting an entry, by tap or on load, rebuilds the grid as a flat list in
 * which each second-level category's name string comes before its own children, and moves the
 * selection marker. Tapping a grid child opens the category search screen.
 */
package com.ixrolia.ecmall.activity.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.main.classify.ClassifyViewHolder;
import com.ixrolia.ecmall.activity.main.index.CategoryTextViewHolder;
import com.ixrolia.ecmall.activity.main.index.GoodsCategoryViewHolder;
import com.ixrolia.ecmall.activity.search.SearchCategoryGoodsResultActivity;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.category.CategoryModel;
import com.ixrolia.ecmall.model.category.CategoryResponse;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class CategoryFragment extends BaseRecyclerFragment {
  /**
   * Left-hand list of top-level categories, with its own adapter separate from the grid's
   * mAdapter.
   */
  @BindView(R.id.recycler_view_name) RecyclerView mRecyclerViewName;

  protected abstract Observable<ResultModel<CategoryResponse>> createObservable();

  private RecyclerAdapter mAdapterName;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mAdapterName = new RecyclerAdapter(getActivity());
    // A tap in the left list goes straight to checkedItem, not to this fragment's onItemClick.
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
    mAdapterName.bind(CategoryModel.class, GoodsCategoryViewHolder.class);
    mRecyclerViewName.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerViewName.setAdapter(mAdapterName);
    // Three columns: a child category fills one cell, so a row holds up to three.
    final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
    // Section titles (plain strings) take a full row
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Reads the grid adapter's item. For example, position 0 holding a title string gets span
        // 3, and a CategoryModel after it gets 1.
        Object item = mAdapter.getItem(position);
        if (item instanceof String) {
          return gridLayoutManager.getSpanCount();
        }
        return 1;
      }
    });
    // Strings render with CategoryTextViewHolder and CategoryModel with ClassifyViewHolder.
    // Refresh is off, so setupRefreshLayout disables the layout. buildConfig must come before both
    // setup calls.
    RecyclerConfig config = new RecyclerConfig.Builder()
        .bind(String.class, CategoryTextViewHolder.class)
        .bind(CategoryModel.class, ClassifyViewHolder.class).enableRefresh(false)
        .layoutManager(gridLayoutManager).build();
    buildConfig(config);
    setupRefreshLayout();
    setupRecyclerView();
    // The subscription ends at DESTROY_VIEW, so a reply arriving after the view is gone does not
    // reach these lists.
    createObservable()
        .compose(this.<ResultModel<CategoryResponse>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .compose(this.<CategoryResponse>applySchedulers())
        .compose(this.<CategoryResponse>handleResult())
        .subscribe(new DialogObserver<CategoryResponse>(activity) {
          @Override public void onNext(CategoryResponse result) {
            List<CategoryModel> category = result.category;
            // A null or empty list leaves both lists untouched. Otherwise the whole response is
            // stored on the grid adapter under COMMON_MODEL before the lists are filled.
            if (null != category && category.size() >= 1) {
              mAdapter.putField("COMMON_MODEL", result);
              wrapItem(category);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            // After the dialog observer's own error handling, the error text is shown in a short
            // Snackbar over the refresh layout.
            Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
          }
        });
  }

  @Override public void onItemClick(int position, View view) {
    // Only CategoryModel cells react; title strings are ignored. The child's id and value are
    // passed on as KEY_2 and KEY_3.
    Object item = mAdapter.getItem(position);
    if (item instanceof CategoryModel) {
      CategoryModel category = (CategoryModel) item;
      Bundle args = new Bundle();
      args.putString("KEY_2", category.id);
      args.putString("KEY_3", category.value);
      startActivity(SearchCategoryGoodsResultActivity.class, args);
    }
  }

  protected void wrapItem(List<CategoryModel> category) {
    mAdapterName.addAll(category);
    // Position 0 always exists here, because onNext calls this only with at least one category.
    checkedItem(0);
  }

  // Lists the sub-categories of the chosen top category and moves the selection mark to it
  private void checkedItem(int position) {
    CategoryModel category = (CategoryModel) mAdapterName.getItem(position);

    List<Object> categoryList = new ArrayList<>();
    // Trace: top category A with children B (whose children are b1 and b2) and C (no children)
    // gives ["B", b1, b2, "C"], that is, each second-level name as a title string followed by its
    // children.
    if (null != category.children && category.children.size() > 0) {
      for (CategoryModel categoryModel : category.children) {
        categoryList.add(categoryModel.value);
        if (null != categoryModel.children) {
          categoryList.addAll(categoryModel.children);
        }
      }
    }
    mAdapter.addAll(categoryList);
    // KEY_1 holds the previously selected position and is null before the first selection. Both
    // the old row and the new row are redrawn so the marker moves.
    Integer nameSelectedItem = (Integer) mAdapterName.getField("KEY_1");
    mAdapterName.putField("KEY_1", position);
    if (null != nameSelectedItem) {
      mAdapterName.notifyItemChanged(nameSelectedItem);
    }
    mAdapterName.notifyItemChanged(position);
  }

  @Override
  protected int getContentView() {
    return R.layout.fragment_classify;
  }
}
