/*
 * Shows one theme row: a cover image, a title and a subtitle, plus an optional horizontal strip of
 * recommended goods filled by the inner RecommendAdapter. The strip's first cell is a header
 * holding the recommendation title and count. Later cells are goods that open their detail screen
 * on tap. Both the holder and the adapter prefix relative image paths with getSite_url().
 */
package com.ixrolia.ecmall.activity.main.index;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.index.RecomendModel;
import com.ixrolia.ecmall.model.index.ThemeModel;
import com.ixrolia.ecmall.widget.SquareImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选的holder
 */

public class HandPickHolder extends BaseViewHolder<ThemeModel> {

    @BindView(R.id.iv_goods)
    SquareImage ivGoods;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_des)
    AppCompatTextView tvDes;
    @BindView(R.id.tv_see)
    AppCompatTextView tvSee;
    @BindView(R.id.tv_like)
    AppCompatTextView tvLike;
    @BindView(R.id.rv_new)
    RecyclerView rvNew;

    /**
     * Kept so that the inner adapter can inflate cells and load images with this context after
     * construction.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public HandPickHolder(Context mContext, ViewGroup parent) {
        super(LayoutInflater.from(mContext).inflate(R.layout.item_handpick, parent, false));
        setContext(mContext);
    }

    @Override
    public void bindTo(int position, ThemeModel themeModel, RecyclerAdapter adapter) {
        Glide.with(ivGoods.getContext())
                .load(getSite_url() + themeModel.theme_url)
                .into(ivGoods);
        tvTitle.setText(themeModel.theme_title);
        tvDes.setText(themeModel.sub_title);
        //推荐专题商品
        rvNew.setVisibility(View.GONE);
        rvNew.setLayoutManager(new LinearLayoutManager(ivGoods.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The strip is hidden above and shown only when the theme has recommendations, so a
        // recycled row cannot keep another theme's strip. A new adapter is created on each bind.
        if(themeModel.recomendModel != null){
            rvNew.setVisibility(View.VISIBLE);
            RecommendAdapter recommendAdapter = new RecommendAdapter();
            rvNew.setAdapter(recommendAdapter);
            //第一个item显示推荐标题和数量
            recommendAdapter.setGoodsModels(themeModel.recomendModel.goods,themeModel.recomendModel.recommend_title,themeModel.recomendModel.recommend_count);
        }else{
            rvNew.setVisibility(View.GONE);
        }

    }


    public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendHolder> {
        /**
         * Holds the header cell at index 0 followed by the goods, so adapter positions map
         * straight to list indices.
         */
        private List<RecomendModel.GoodsModel> goodsModels = new ArrayList<>();

        /**
         * Replaces the contents. The title arrives in goods_name and the count in price, both
         * stored on a new GoodsModel placed first, so 3 goods give 4 cells. A null count becomes
         * the text "null" through String.valueOf, and goodsModels must be non-null.
         */
        public void setGoodsModels(List<RecomendModel.GoodsModel> goodsModels,String goods_name,String price) {
            this.goodsModels.clear();
            RecomendModel.GoodsModel goodsModel = new RecomendModel.GoodsModel();
            goodsModel.goods_name = goods_name;
            goodsModel.price = String.valueOf(price);
            this.goodsModels.add(0,goodsModel);
            this.goodsModels.addAll(goodsModels);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecommendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecommendHolder(LayoutInflater.from(context).inflate(R.layout.item_index_recoomment, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecommendHolder holder, int position) {
            RecomendModel.GoodsModel goodsModel = goodsModels.get(position);
            // Position 0 is the header: the count, carried in the price field, goes into tv_num,
            // while the image and the goods name are hidden.
            if (position == 0) {
                //商品数量
                holder.rl_one.setVisibility(View.VISIBLE);
                holder.iv_recommend.setVisibility(View.GONE);
                holder.tv_goods_name.setVisibility(View.GONE);
                holder.tv_num.setText(goodsModel.price);
            } else {
                // Goods cells reset every view, because a recycled holder may last have shown the
                // header.
                holder.rl_one.setVisibility(View.GONE);
                holder.iv_recommend.setVisibility(View.VISIBLE);
                holder.tv_goods_name.setVisibility(View.VISIBLE);

            }
            Glide.with(context).load(getSite_url()+goodsModel.default_image).into(holder.iv_recommend);
            // tv_title gets goods_name on every cell, which on the header is the recommendation
            // title.
            holder.tv_title.setText(goodsModel.goods_name);
            holder.tv_goods_name.setText(goodsModel.goods_name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The header cell opens nothing. Goods cells open the detail screen, passing
                    // goods_id under "goods_id".
                    if (position != 0) {

                        Intent intent = new Intent(holder.itemView.getContext(), GoodsDetailActivity.class);
                        intent.putExtra("goods_id", goodsModel.goods_id);
                        holder.itemView.getContext().startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsModels.size();
        }

        /**
         * Looks up the cell's five views once per inflated cell, so binds reuse them.
         */
        public class RecommendHolder extends RecyclerView.ViewHolder {
            private ImageView iv_recommend;
            private View rl_one;
            private TextView tv_title;
            private TextView tv_num;
            private TextView tv_goods_name;

            public RecommendHolder(View itemView) {
                super(itemView);
                iv_recommend = itemView.findViewById(R.id.iv_recommend);
                rl_one = itemView.findViewById(R.id.rl_one);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_num = itemView.findViewById(R.id.tv_num);
                tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            }
        }
    }
}
