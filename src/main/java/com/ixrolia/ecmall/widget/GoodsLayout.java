/*
 * Builds its two children in code, an image view that crops to fill its width above a centred
 * single-line text, and lets callers fill them through setImage, setText and setTextColor.
 */
package com.ixrolia.ecmall.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A goods cell: an image above one line of text (name or price).
 */
public class GoodsLayout extends LinearLayout {

    private final ImageView mImageView;
    private final TextView mTextView;

    public GoodsLayout(Context context) {
        this(context, null);
    }

    public GoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Held as a plain ImageView; Glide loads into it in setImage.
        mImageView = new SquareImage(context, null);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setSingleLine(true);
        addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Loads the image at url, showing the placeholder drawable until (or unless) it arrives.
     */
    public void setImage(String url, int placeholderRes) {
        // The same resource serves as placeholder while loading and as error image when the load
        // fails, so a bad url leaves it shown.
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(mImageView);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    /**
     * @param colorRes a colour resource id, e.g. R.color.colorPrice
     */
    public void setTextColor(int colorRes) {
        // Resolves a resource id; a value that is not a colour resource makes
        // ContextCompat.getColor throw Resources.NotFoundException.
        mTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
