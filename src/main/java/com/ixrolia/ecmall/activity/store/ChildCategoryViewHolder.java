/*
 * Row holder that inflates child_category_item and shows a ChildGoodsCategoryModel's value as its
 * only text.
 */
package com.ixrolia.ecmall.activity.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.store.ChildGoodsCategoryModel;

public class ChildCategoryViewHolder extends BaseViewHolder<ChildGoodsCategoryModel> {
  @BindView(R.id.txt_name)
  TextView textView;

  public ChildCategoryViewHolder(Context context, ViewGroup parent) {
    // attachToRoot is false because the RecyclerView adds the row itself; parent is passed only so
    // that the layout params resolve.
    super(LayoutInflater.from(context).inflate(R.layout.child_category_item, parent, false));
  }

  @Override
  public void bindTo(int position, ChildGoodsCategoryModel data, RecyclerAdapter adapter) {
    textView.setText(data.value);
  }
}
