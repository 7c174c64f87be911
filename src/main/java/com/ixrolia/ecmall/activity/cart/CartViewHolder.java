/*
 * Draws one cart goods row and turns user actions into changes. The checkbox writes checked
 * straight into the bound model and notifies the holder-change listener. The plus, minus and
 * delete controls post CartUpdateEvent or CartDeleteEvent on EventBus for the cart fragment to
 * send to the server. The holder never edits its own quantity text, so the row changes only when
 * the fragment redraws it after a reply.
 */
package com.ixrolia.ecmall.activity.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.event.CartDeleteEvent;
import com.ixrolia.ecmall.event.CartUpdateEvent;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.cart.CartGoodsModel;

import org.greenrobot.eventbus.EventBus;

public class CartViewHolder extends BaseViewHolder<CartGoodsModel> {

    /**
     * Set in bindTo, so the handlers always act on the item most recently bound to this holder.
     */
    private CartGoodsModel model;
    private String mPriceFormat;

    public CartViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.cart_item, parent, false));
        mPriceFormat = context.getString(R.string.price_format);
    }

    @Override
    public void bindTo(int position, CartGoodsModel model, RecyclerAdapter adapter) {
        this.model = model;
        // The image URL is site_url plus goods_image, with a "/" inserted only when site_url lacks
        // one: "shop" and "img.jpg" give "shop/img.jpg". The adapter must already hold
        // COMMON_MODEL before rows bind.
        CommonModel commonModel = (CommonModel) adapter.getField("COMMON_MODEL");
        StringBuilder builder = new StringBuilder(commonModel.site_url)
                .append(commonModel.site_url.endsWith("/") ? "" : "/")
                .append(model.goods_image);
        Glide.with(mImageGoods.getContext()).load(builder.toString()).into(mImageGoods);
        mTxtName.setText(model.goods_name);
        mTxtPrice.setText(String.format(mPriceFormat, model.subtotal));
        mTxtQuantity.setText(model.quantity);
        // The model is assigned before this, because setChecked fires changed when the state
        // differs, and changed must write to the new item.
        if (model.checked) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
    }

    @OnCheckedChanged(R.id.check_box)
    void changed(CompoundButton buttonView, boolean isChecked) {
        model.checked = isChecked;
        if (mOnHolderChangeListener != null) {
            mOnHolderChangeListener.onHolderChange(this);
        }
    }

    @OnClick({R.id.image_minus, R.id.image_plus, R.id.txt_delete})
    void click(View view) {
        // Minus and plus share one path that tells them apart by view id. Delete posts the row's
        // rec_id for the fragment to confirm.
        if (view.getId() == R.id.image_minus) {
            changeQuantity(view.getId());
        } else if (view.getId() == R.id.image_plus) {
            changeQuantity(view.getId());
        } else if (view.getId() == R.id.txt_delete) {
            EventBus.getDefault().post(new CartDeleteEvent(model.rec_id));
        }
    }

    /**
     * The current count is parsed from the shown text. Minus stops at zero (1→0, 0→0), and plus
     * has no upper bound. Text that is not a number throws, is caught and logged, and no event is
     * posted.
     */
    private void changeQuantity(int viewId) {
        try {
            String quantity = mTxtQuantity.getText().toString();
            Integer integer = Integer.valueOf(quantity);
            if (viewId == R.id.image_minus) {
                if (integer > 0) {
                    integer = integer - 1;
                }
            } else {
                integer = integer + 1;
            }
            // The event carries the new quantity, not a delta, together with the spec id the
            // fragment matches rows by.
            EventBus.getDefault().post(new CartUpdateEvent(integer, model.spec_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_spec)
    TextView mTxtSpec;
    @BindView(R.id.image_goods)
    ImageView mImageGoods;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.txt_quantity)
    TextView mTxtQuantity;
    @BindView(R.id.check_box)
    CheckBox mCheckBox;
}
