/*
 * Binds one row that shows three sort entries side by side, each with a title and an image, and a
 * click on an image opens StoreActivity with that entry's goods id. The first three entries of the
 * model's sort list fill the new, hot and sale slots in that order.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.index.SortListModel;
import com.ixrolia.ecmall.model.index.SortModel;
import com.ixrolia.ecmall.widget.SquareImage;

public class NewHotSaleHolder extends BaseViewHolder<SortListModel> {
    @BindView(R.id.iv_new)
    SquareImage ivNew;
    @BindView(R.id.iv_hot)
    SquareImage ivHot;
    @BindView(R.id.iv_sale)
    SquareImage ivSale;
    @BindView(R.id.tv_new_title)
    AppCompatTextView tvNewTitle;
    @BindView(R.id.tv_hot_title)
    AppCompatTextView tvHotTitle;
    @BindView(R.id.tv_sale_title)
    AppCompatTextView tvSaleTitle;
    private Context context;

    public NewHotSaleHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_new_hot_sale, parent, false));
        this.context = context;
    }

    @Override
    public void bindTo(int position, SortListModel sortListModel, RecyclerAdapter adapter) {
        // The sort list must hold at least three entries, or get throws IndexOutOfBoundsException;
        // any entries after the third are ignored.
        SortModel newSort = sortListModel.sort.get(0);
        SortModel hotSort = sortListModel.sort.get(1);
        SortModel saleSort = sortListModel.sort.get(2);
        // Each image URL is a fixed site prefix followed by the entry's sort_url.
        final String newUrl = "https://www.shop.example/"+ newSort.sort_url;
        final String hotUrl = "https://www.shop.example/"+ hotSort.sort_url;
        final String saleUrl = "https://www.shop.example/"+ saleSort.sort_url;
        tvNewTitle.setText(newSort.sort_title);
        tvHotTitle.setText(hotSort.sort_title);
        tvSaleTitle.setText(saleSort.sort_title);
        Glide.with(ivNew.getContext()).load(newUrl).into(ivNew);
        Glide.with(ivNew.getContext()).load(hotUrl).into(ivHot);
        Glide.with(ivNew.getContext()).load(saleUrl).into(ivSale);
        // The listeners are set again on every bind, so a recycled holder opens the goods of the
        // model it was last bound to.
        ivNew.setOnClickListener(v -> {
            jump(newSort.goods_id);
        });
        ivHot.setOnClickListener(v -> {
            jump(hotSort.goods_id);
        });
        ivSale.setOnClickListener(v -> {
            jump(saleSort.goods_id);
        });
    }

    /**
     * Starts StoreActivity from the context given to the constructor and passes the id in a bundle
     * under the key goods_id.
     */
    private void jump(String goodsId){
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
