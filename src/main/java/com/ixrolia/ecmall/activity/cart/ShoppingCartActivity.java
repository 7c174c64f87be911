/*
 * A cart screen built on the toolbar activity base that supplies its layout and sets the heading
 * text once initialised.
 */
package com.ixrolia.ecmall.activity.cart;

import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;

public class ShoppingCartActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText(R.string.shopping_cart);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shopping_cart;
    }
}
