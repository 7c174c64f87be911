/*
 * A vertical product card that shows an image, a name, an original price drawn with
 * strike-through, and a promotion price. Every constructor inflates promotion_goods_group into
 * this layout and caches its child views. The setters then write straight into those views. Images
 * load either from a resource id or, through Glide, from a URL using the stored context.
 */
package com.ixrolia.ecmall.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;

public class PromotionGoodsLayout extends LinearLayout {

    private SquareImage mImageGoods;

    private TextView mTxtName;

    private TextView mTxtPrice;

    private TextView mTxtPromotionPrice;

    private Context mContext;

    public PromotionGoodsLayout(Context context) {
        super(context);
        init(context);
        // mContext is assigned after init, which is fine because init uses its parameter.
        // setImage(String) is the method that reads this field.
        mContext = context;
    }

    public PromotionGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        mContext = context;
    }

    public PromotionGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        mContext = context;
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated children become children of this layout, so the
        // lookups below find them.
        View view = inflater.inflate(R.layout.promotion_goods_group, this, true);
        mImageGoods = view.findViewById(R.id.image_view);
        mTxtName = view.findViewById(R.id.txt_name);
        mTxtPrice = view.findViewById(R.id.txt_price);
        // The strike-through marks the original price against the promotion price shown beside it.
        mTxtPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTxtPromotionPrice = view.findViewById(R.id.txt_promotion_price);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public void imageScalType(ImageView.ScaleType type) {
        mImageGoods.setScaleType(type);
    }

    public void setName(String name) {
        mTxtName.setText(name);
    }

    public void setPrice(String price) {
        mTxtPrice.setText(price);
    }

    public void setPromotionPrice(String price) {
        mTxtPromotionPrice.setText(price);
    }

    public void setImage(int res) {
        mImageGoods.setImageResource(res);
    }

    public void setImage(String urlImge){
        // Glide loads the URL asynchronously and puts the result into the square image view when
        // it is ready.
        Glide.with(mContext).load(urlImge).into(mImageGoods);

    }
}
