/*
 * Draws one wish card in the wish-list grid and hosts a small help popup for it. The constructor
 * inflates the card, reads format strings and builds one popup per holder whose checkbox toggles
 * it; bindTo fills name, prices and image and pulls the shared help text and model from adapter
 * fields. Tapping the delete icon posts an UninterestedGoodsEvent for MyWishListActivity to
 * handle, while tapping the wish area flips the checkbox and so opens or closes the popup.
 */
package com.ixrolia.ecmall.activity.wish_list;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrenex.HorizontalPosition;
import com.cyrenex.VerticalPosition;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.event.UninterestedGoodsEvent;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.interested.WishBean;
import com.ixrolia.ecmall.model.interested.WishMode;
import com.cyrenex.SmartPopupWindow;

import org.greenrobot.eventbus.EventBus;

public class MyWishListViewHolder extends BaseViewHolder<WishBean> {

    @BindView(R.id.tv_goods_brand)
    AppCompatTextView tvGoodsBrand;
    @BindView(R.id.iv_goods)
    AppCompatImageView ivGoods;
    @BindView(R.id.tv_goods_price)
    AppCompatTextView tvGoodsPrice;
    @BindView(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @BindView(R.id.txt_delete)
    ImageView txt_delete;
    @BindView(R.id.tv_wish_price)
    TextView tvWishPrice;
    @BindView(R.id.rl_wish)
    RelativeLayout rlWish;
    @BindView(R.id.cb_wenhao)
    CheckBox cb_wenhao;

    private String mPriceFormat;
    private String mInterestedDateFormat;

    /**
     * The last bound item, kept so a delete tap can report its goods id.
     */
    private WishBean mGoodsModel;
    /**
     * Help text shown in the popup, filled from the adapter field "textarea" on the first bind.
     */
    private String textarea = "";

    public MyWishListViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_wish_list, parent, false));
        // The delete icon is always made visible, whatever the layout's default is.
        txt_delete.setVisibility(View.VISIBLE);

        mPriceFormat = context.getString(R.string.price_format);
        mInterestedDateFormat = context.getString(R.string.interested_date_format);
        View popView = View.inflate(context, R.layout.pop_my_wish, null);
        // The context is cast to MyWishListActivity, so this holder can only be created inside
        // that activity.
        final SmartPopupWindow popupWindow = SmartPopupWindow.Builder
                .build((MyWishListActivity)context,popView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        final TextView tv_content = popView.findViewById(R.id.tv_content);
        // The checkbox state drives the popup: checking sets the text and shows it at the
        // checkbox, unchecking dismisses it if it is showing.
        cb_wenhao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    Log.d("MyWishListViewHolderccc", textarea);
                    tv_content.setText(textarea);
                    popupWindow.showAtAnchorView(cb_wenhao, VerticalPosition.BELOW, HorizontalPosition.ALIGN_RIGHT,true);
                }else if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        // Any dismissal, an outside touch included, unchecks the box to keep it in step; that
        // uncheck finds the popup already closed and does nothing more.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cb_wenhao.setChecked(false);
            }
        });

    }

    @Override
    public void bindTo(int position, WishBean model, RecyclerAdapter adapter) {
        mGoodsModel = model;

        // Shared model stored by the activity under "COMMON_MODEL" in setupData.
        WishMode commonModel = (WishMode) adapter.getField("COMMON_MODEL");
        // With an empty default_image any pending load is replaced and the view is cleared.
        if (!TextUtils.isEmpty(model.default_image)) {
            String url = commonModel.site_url +"/"+ model.default_image;
            // Glide loads the image asynchronously into ivGoods using the image view's context.
            Glide.with(ivGoods.getContext()).load(url).into(ivGoods);
        } else {
            Glide.with(ivGoods.getContext()).load((String) null).into(ivGoods);
        }

        tvGoodsName.setText(model.goods_name);
        tvGoodsPrice.setText(String.format(mPriceFormat, model.price));
        // The wish price is appended to a fixed label with no number formatting.
        tvWishPrice.setText("期望价格￥"+model.wish_price);

        // The text is read from the adapter only while still empty, so the first bind fetches it
        // and later binds keep it.
        if(TextUtils.isEmpty(textarea)){
            textarea = (String) adapter.getField("textarea");
        }
    }
    @OnClick({R.id.txt_delete,R.id.rl_wish})
    void click(View view){
        switch (view.getId()){
            case R.id.txt_delete:
                // Reports the goods id and the holder's current adapter position; the activity
                // confirms and then deletes by that position.
                EventBus.getDefault().post(new UninterestedGoodsEvent(mGoodsModel.goods_id, getAdapterPosition()));
                break;
            case R.id.rl_wish:
                // Flipping the checkbox triggers its listener, which shows or hides the popup.
                if(cb_wenhao.isChecked()){
                    cb_wenhao.setChecked(false);
                }else{
                    cb_wenhao.setChecked(true);
                }
                break;
        }
    }
}
