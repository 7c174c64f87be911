/*
 * Draws one order row: the store name, the action buttons that the order's button flags allow, and
 * one sub-view per ordered item. bindTo reuses the goods sub-views already in the row and rebinds,
 * trims or inflates only as many as it needs. A tap posts an OrderHandleEvent with a type code
 * from 0 to 5 and the order id to EventBus, and OrderFragment.orderHandle chooses the action from
 * that code. The holder keeps the last bound order in model so that each tap refers to it.
 */
package com.ixrolia.ecmall.activity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.event.OrderHandleEvent;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.order.OrderGoodsModel;
import com.ixrolia.ecmall.model.order.OrderModel;
import com.ixrolia.ecmall.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderViewHolder extends BaseViewHolder<OrderModel> {

    @BindView(R.id.txt_store_name)
    TextView mTxtStoreName;

    @BindView(R.id.linear_goods)
    LinearLayout mLinearGoods;

    @BindView(R.id.linear_button)
    LinearLayout mLinearButton;

    @BindView(R.id.txt_pay)
    TextView mTxtPay;

    @BindView(R.id.txt_cancel)
    TextView mTxtCancel;

    @BindView(R.id.txt_evaluate)
    TextView mTxtEvaluate;

    @BindView(R.id.txt_delay)
    TextView mTxtDelay;

    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;

    @BindView(R.id.txt_evaluate_commit)
    TextView mTxtEvaluateCommit;

    private OrderModel model;

    /**
     * Format strings are read once per holder, so binding each goods sub-view does not look them
     * up again.
     */
    private String mHowManyFormat;
    private String mPriceFormat;
    private String mQuantityFormat;
    private LayoutInflater mInflater;

    public OrderViewHolder(Context context , ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.order_item, parent, false));

        mInflater = LayoutInflater.from(context);
        mHowManyFormat = context.getString(R.string.how_many_goods);
        mPriceFormat = context.getString(R.string.price_format);
        mQuantityFormat = context.getString(R.string.quantity_format);
    }

    @Override
    public void bindTo(int position, OrderModel model, RecyclerAdapter adapter) {

        this.model = model;

        mTxtStoreName.setText(model.store_name);

		// With no button data the button group is hidden; otherwise the button group is shown only
		// if at least one action is enabled.
		if(model.button==null)
		{
			// Visibility is changed only when it differs, here and below for the button group.
			if(mLinearButton.getVisibility()!=View.GONE)
			{
				mLinearButton.setVisibility(View.GONE);
			}

		}else{
			mLinearGoods.setVisibility(View.VISIBLE);
			boolean isVisible=false;
			// A flag of 1 shows pay, cancel, delay or confirm; any other value hides that button.
			if (model.button.pay_status == 1) {
				isVisible=true;
				mTxtPay.setVisibility(View.VISIBLE);
			} else {
				mTxtPay.setVisibility(View.GONE);
			}

			if (model.button.cancel_status == 1) {
				isVisible=true;
				mTxtCancel.setVisibility(View.VISIBLE);
			} else {
				mTxtCancel.setVisibility(View.GONE);
			}

			if (model.button.delay_status == 1) {
				isVisible=true;
				mTxtDelay.setVisibility(View.VISIBLE);
			} else {
				mTxtDelay.setVisibility(View.GONE);
			}

			if (model.button.confirm_status == 1) {
				isVisible=true;
				mTxtConfirm.setVisibility(View.VISIBLE);
			} else {
				mTxtConfirm.setVisibility(View.GONE);
			}

			// Evaluate uses 2 as its show value; when it is hidden, the evaluate-commit button is
			// shown only if the order status string is "40".
			if (model.button.evaluate_status == 2) {
				LogUtils.e("OrderViewHolder", "evaluate_status11");
				isVisible=true;
				mTxtEvaluate.setVisibility(View.VISIBLE);
				mTxtEvaluateCommit.setVisibility(View.GONE);
			} else {
				LogUtils.e("OrderViewHolder", "evaluate_status22");
				mTxtEvaluate.setVisibility(View.GONE);
				if (!"40".equals(model.status)){
					mTxtEvaluateCommit.setVisibility(View.GONE);
				}else {
					mTxtEvaluateCommit.setVisibility(View.VISIBLE);
					isVisible=true;
				}

			}

			// Example: if only cancel_status is 1, isVisible is true and the group is shown with
			// just the cancel button.
			if(isVisible&&mLinearButton.getVisibility()!=View.VISIBLE)
			{
				mLinearButton.setVisibility(View.VISIBLE);
			}else if(!isVisible&&mLinearButton.getVisibility()!=View.GONE){
				mLinearButton.setVisibility(View.GONE);
			}
		}

        List<OrderGoodsModel> listGoods = model.order_goods;

        // A null or empty goods list clears the row's goods container.
        if (listGoods == null || listGoods.size() == 0) {
            mLinearGoods.removeAllViews();
        } else {

            // Only the first min(children, goods) sub-views are rebound; the remaining ones are
            // removed or inflated below.
            int subItemCount = mLinearGoods.getChildCount();
			
	            if(subItemCount > listGoods.size()){
	            	subItemCount = listGoods.size();
	            }
	            
	            int index = 0;
	            for(index = 0; index < subItemCount; ++index) {
	                View subView = mLinearGoods.getChildAt(index);
	                setupSubItem(subView, listGoods.get(index), getSite_url());
	            }
	
	            
	            // Example: with 5 children and 3 goods, indices 0 to 2 are rebound, then indices 4
	            // and 3 are removed from the end.
	            if(mLinearGoods.getChildCount() > listGoods.size()) {
	                for(index = mLinearGoods.getChildCount(); index > subItemCount; --index) {
	                    mLinearGoods.removeViewAt(index - 1);
	                }
	            } else {
	                // Example: with 2 children and 4 goods, both are rebound, then 2 more are
	                // inflated, bound and added; inflating with attach set to false leaves the
	                // adding to addView.
	                for(index = mLinearGoods.getChildCount(); index < listGoods.size(); ++index) {
	                    View childView = mInflater.inflate(R.layout.order_sub_item_2, mLinearGoods, false);
	                    setupSubItem(childView, listGoods.get(index), getSite_url());
	                    mLinearGoods.addView(childView);
	                }
	            }
        }
    }

    private void setupSubItem(View view, OrderGoodsModel model, String siteUrl) {
        ImageView imageView = view.findViewById(R.id.image_goods);
        // The image address is siteUrl and goods_image joined as plain text.
        Glide.with(view.getContext()).load(siteUrl + model.goods_image).into(imageView);

        ((TextView) view.findViewById(R.id.txt_goods_name)).setText(model.goods_name);
        ((TextView) view.findViewById(R.id.txt_price)).setText(String.format(mPriceFormat , model.price));
        ((TextView) view.findViewById(R.id.txt_specification)).setText(String.format(mQuantityFormat ,model.quantity));

    }

    /**
     * Tapping the goods area posts type 0 with no position. Pay posts type 1 with the order
     * amount. Cancel, delay, confirm and evaluate post types 2 to 5 with the holder's current
     * adapter position.
     */
    @OnClick({R.id.linear_goods, R.id.txt_pay, R.id.txt_cancel, R.id.txt_delay, R.id.txt_confirm, R.id.txt_evaluate})
    void click(View view) {
        if (view.getId() == R.id.linear_goods) {
            EventBus.getDefault().post(new OrderHandleEvent(0, model.order_id));
        } else if (view.getId() == R.id.txt_pay) {
            OrderHandleEvent event = new OrderHandleEvent(1, model.order_id);
            event.amount = model.order_amount;
            EventBus.getDefault().post(event);
        } else if (view.getId() == R.id.txt_cancel) {
            OrderHandleEvent event = new OrderHandleEvent(2, model.order_id);
            event.position = getAdapterPosition();
            EventBus.getDefault().post(event);
        } else if (view.getId() == R.id.txt_delay) {
            OrderHandleEvent event = new OrderHandleEvent(3, model.order_id);
            event.position = getAdapterPosition();
            EventBus.getDefault().post(event);
        } else if (view.getId() == R.id.txt_confirm) {
            OrderHandleEvent event = new OrderHandleEvent(4, model.order_id);
            event.position = getAdapterPosition();
            EventBus.getDefault().post(event);
        } else if (view.getId() == R.id.txt_evaluate) {
            OrderHandleEvent event = new OrderHandleEvent(5, model.order_id);
            event.position = getAdapterPosition();
            EventBus.getDefault().post(event);
        }
    }
}
