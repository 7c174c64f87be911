/*
 * Displays a plain String item as a single text row; MineFragment binds this holder to String
 * entries.
 */
package com.ixrolia.ecmall.activity.main.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;

public class MineTextHolder extends BaseViewHolder<String> {

     /**
      * Filled by MineTextHolder_ViewBinding from the tv_recommendation view in
      * title_item_mine_text.
      */
     @BindView(R.id.tv_recommendation)
    TextView mTxtName;


    public MineTextHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.title_item_mine_text, parent, false));
    }

    @Override
    public void bindTo(int position, String model, RecyclerAdapter adapter) {
        // The whole item is the text, set with no formatting.
        mTxtName.setText(model);

    }

}
