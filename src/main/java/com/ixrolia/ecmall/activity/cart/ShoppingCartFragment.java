/*
 * The cart as a fragment on top of the shared cart fragment base. It supplies its layout, sets the
 * heading text and hides the back arrow in the header.
 */
package com.ixrolia.ecmall.activity.cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;

public class ShoppingCartFragment extends BaseShoppingCartFragment {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.image_back)
    ImageView mBackImg;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTxtHeading.setText(R.string.shopping_cart);
        // GONE rather than INVISIBLE, so the arrow takes no room in the header.
        mBackImg.setVisibility(View.GONE);
    }

    @Override
    protected int getContentView() {
        // The layout must hold both txt_heading and image_back, because the binding class requires
        // them.
        return R.layout.fragment_shopping_cart;
    }
}
