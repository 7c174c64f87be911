/*
 * Shows the order-confirmation screen for a set of cart records, lets the buyer choose shipping,
 * coupon, points and a note per store, and submits the order. onInit loads the order draft, and
 * showData builds a block of views per store, keyed by store_id in the maps below. Results from
 * the shipping, coupon and address pickers come back through onActivityResult, and every change
 * reruns calculate. The settlement click reads those same maps to build the confirm request, then
 * opens payment.
 */
package com.ixrolia.ecmall.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.coupon.ReceiveCouponActivity;
import com.ixrolia.ecmall.activity.mine.SelectAddressActivity;
import com.ixrolia.ecmall.activity.payment.PaymentActivity;
import com.ixrolia.ecmall.activity.shipping.ShippingActivity;
import com.ixrolia.ecmall.event.CartQueryEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.cart.CartGoodsModel;
import com.ixrolia.ecmall.model.cart.CartModel;
import com.ixrolia.ecmall.model.coupon.CouponModel;
import com.ixrolia.ecmall.model.order.FillInOrderResponse;
import com.ixrolia.ecmall.model.order.OrderSubmitModel;
import com.ixrolia.ecmall.model.payment.ConfirmOrderResponse;
import com.ixrolia.ecmall.model.shipping.ShippingModel;
import com.ixrolia.ecmall.model.user.AddressModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.order.OrderService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * Description: 补充订单
 */

public class FillInOrderActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.txt_name_phone)
    TextView mTxtNamePhone;
    @BindView(R.id.txt_address)
    TextView mTxtAddress;
    @BindView(R.id.linear_goods)
    LinearLayout mLinearGoods;
    @BindView(R.id.txt_account_balance)
    TextView mTxtAccountBalance;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell which
     * picker is returning, so they must stay distinct.
     */
    private final int SHIPPING = 0x1000;
    private final int COUPON = 0x1001;
    private final int ADDRESS = 0x2000;

    /**
     * Cart record ids sent as rec_ids when the order draft is loaded.
     */
    private String mRecId;

    /**
     * Order draft from the server; it stays null until the load in onInit succeeds, and click
     * ignores settlement until then.
     */
    private FillInOrderResponse mFillInOrderResponse;

    private LayoutInflater mInflater;
    private String mPriceFormat;
    private String mIntegralExplainFormat;
    private String mAccountBalanceFormat;

    private ShippingClickListener mShippingClickListener;
    private CouponClickListener mCouponClickListener;
    private IntegralCheckedListener mIntegralCheckedListener;

    // 运送方式
    private Map<String, ShippingModel> mShippingMap = new HashMap<>();
    /**
     * Shipping label view of each store, updated when a shipping method is picked.
     */
    private Map<String, TextView> mShippingText = new HashMap<>();

    // 选中的优惠券
    private Map<String, CouponModel> mCouponMap = new HashMap<>();
    /**
     * Per-store coupon label, buyer note field and points check box, all filled by addAdditional.
     */
    private Map<String, TextView> mCouponText = new HashMap<>();
    private Map<String, TextView> mMessageText = new HashMap<>();

    private Map<String, CheckBox> mIntegralBox = new HashMap<>();
    /**
     * Maximum points a store allows, multiplied by integral_seller in calculate when that store's
     * box is checked.
     */
    private Map<String, Double> mIntegralMap = new HashMap<>();
    // 商品原售价
    private Map<String, Double> mAmountMap = new HashMap<>();
    /**
     * Per-store subtotal labels that calculate refreshes.
     */
    private Map<String, TextView> mSubtotalText = new HashMap<>();

    private OrderService mOrderService;

    @Override
    protected boolean _onCreate(@Nullable Bundle bundle) {
        // With no extras at all it returns false before any field is set; a missing KEY_1 gives an
        // empty rec id string instead.
        Bundle bd = getIntent().getExtras();
        if (null == bd) {
            return false;
        }

        mOrderService = ApiService.createOrderService();
        mRecId = bd.getString("KEY_1", "");
        // Two-decimal price format; for example 12.5 is shown as "￥12.50".
        mPriceFormat = "￥%.2f";
        mIntegralExplainFormat = getString(R.string.integral_explain_format);
        mAccountBalanceFormat = getString(R.string.account_balance_format);
        mInflater = LayoutInflater.from(this);
        mShippingClickListener = new ShippingClickListener();
        mCouponClickListener = new CouponClickListener();
        mIntegralCheckedListener = new IntegralCheckedListener();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == SHIPPING) {
            Bundle bundle = data.getExtras();
            ShippingModel shippingModel = Parcels.unwrap(bundle.getParcelable("KEY_1"));
            mShippingMap.put(shippingModel.store_id, shippingModel);
            // The label comes from the store block that launched the picker, matched by the
            // store_id the picker sends back.
            mShippingText.get(shippingModel.store_id).setText(shippingModel.shipping_name);
            calculate();
        } else if (requestCode == COUPON) {
            Bundle bundle = data.getExtras();
            CouponModel couponModel = Parcels.unwrap(bundle.getParcelable("KEY_1"));
            // The coupon's min_amount is checked against the store's item total from
            // layoutCartItem; with 80 spent and a min_amount of "100" the coupon is refused and
            // nothing is stored.
            if (mAmountMap.get(couponModel.store_id) < Double.valueOf(couponModel.min_amount)) {
                Snackbar.make(mTxtHeading, "未达到使用条件", Snackbar.LENGTH_SHORT).show();
                return;
            }
            mCouponMap.put(couponModel.store_id, couponModel);
            mCouponText.get(couponModel.store_id).setText(couponModel.coupon_name);
            calculate();
        } else if (requestCode == ADDRESS) {
            Bundle bundle = data.getExtras();
            AddressModel addressModel = Parcels.unwrap(bundle.getParcelable("KEY_1"));
            // Storing the address on the draft as well lets settlement send the new addr_id, which
            // click reads from mFillInOrderResponse.
            showAddress(addressModel);
            if (null != mFillInOrderResponse) {
                mFillInOrderResponse.address = addressModel;
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_fill_in_order;
    }

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText(R.string.fill_in_order);

        // The sign is the MD5 of a fixed prefix plus the login token; click builds the confirm
        // request's sign the same way.
        Map params = new HashMap<>();
        params.put("user_id", userId());
        params.put("rec_ids", mRecId);
        params.put("sign", Algorithm.md5("HomeOrderIndex" + ValidateLogin.token(activity)));

        // The subscription ends when the activity is destroyed, so a late reply never touches
        // views that are gone.
        mOrderService.submitOrder(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<FillInOrderResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FillInOrderResponse value) {
                        // The draft is saved before showData runs, because addAdditional reads
                        // integral_seller from this field.
                        mFillInOrderResponse = value;
                        showData(mFillInOrderResponse);
                    }
                });
    }

    /**
     * Rebuilds every total from the draft each time, so repeated calls never stack discounts.
     * Example: total 200, store A amount 120, shipping 10, coupon "20", 50 points at
     * integral_seller 0.1 give A a subtotal of 120+10-20-5 = 105 and a total of 200+10-20-5 = 185.
     * It only runs from listeners or picker results, which exist only after the draft has loaded.
     */
    private void calculate() {
        double amount = mFillInOrderResponse.total_amount;
        Map<String, Double> sub = new HashMap<>();
        // Each store's subtotal starts from the server amount for that store; shipping, coupon and
        // points then adjust both the subtotal and the grand total.
        for (CartModel cartModel : mFillInOrderResponse.goods_list) {
            sub.put(cartModel.store_id, cartModel.amount);
        }
        // 运费
        for (String key : mShippingMap.keySet()) {
            ShippingModel shippingModel = mShippingMap.get(key);
            amount += shippingModel.shipping_total_price;
            sub.put(key, sub.get(key) + shippingModel.shipping_total_price);
        }

        for (String key : mCouponMap.keySet()) {
            Double discount = Double.valueOf(mCouponMap.get(key).coupon_value);
            amount -= discount;
            sub.put(key, sub.get(key) - discount);
        }

        // Points only count when that store's box is checked; the discount is the store's maximum
        // points times the draft's integral_seller rate.
        for (String key : mIntegralBox.keySet()) {
            CheckBox checkBox = mIntegralBox.get(key);
            if (null == checkBox || !checkBox.isChecked()) {
                continue;
            }
            Double integral = mIntegralMap.get(key);
            if (null != integral) {
                double discount = integral * mFillInOrderResponse.integral_seller;
                amount -= discount;
                sub.put(key, sub.get(key) - discount);
            }
        }
        showAmount(mTxtPrice, amount);

        for (String key : mSubtotalText.keySet()) {
            TextView textView = mSubtotalText.get(key);
            showAmount(textView, sub.get(key));
        }
    }

    /**
     * Draws the address if there is one, one block per store, the account balance and the server
     * total. Nothing is discounted yet, because no choices have been made.
     */
    private void showData(FillInOrderResponse response) {
        if (null != response.address) {
            showAddress(response.address);
        }

        if (null != response.goods_list && response.goods_list.size() > 0) {
            for (CartModel cartModel : response.goods_list) {
                layoutCartItem(response, cartModel);
            }
        }
        mTxtAccountBalance.setText(String.format(mAccountBalanceFormat, response.member.money));
        showAmount(mTxtPrice, response.total_amount);
    }

    private void showAmount(TextView textView, double amount) {
        textView.setText(String.format(mPriceFormat, amount));
    }

    private void showAddress(AddressModel address) {
        // Name and mobile number on one line, with four spaces between them.
        mTxtNamePhone.setText(String.format("%1$s    %2$s", address.consignee, address.phone_mob));
        mTxtAddress.setText(address.address);
    }

    /**
     * Handles the address row and the settlement button, which both share this one handler.
     */
    @OnClick({R.id.linear_address, R.id.txt_settlement})
    void click(View view) {
        if (view.getId() == R.id.linear_address) {
            startActivityForResult(new Intent(this, SelectAddressActivity.class), ADDRESS);
        } else if (view.getId() == R.id.txt_settlement) {
            if (null == mFillInOrderResponse) {
                return;
            }
            // Form fields sent to confirmOrder; per-store choices use keys such as
            // shipping_id[<store_id>], postscrip[<store_id>], coupon_sn[<store_id>] and
            // use_integral[<store_id>].
            Map map = new HashMap<>();
            map.put("user_id", userId());
            map.put("sign", Algorithm.md5("HomeOrderIndex" + ValidateLogin.token(activity)));

            OrderSubmitModel orderSubmitModel = new OrderSubmitModel();
            List<CartModel> list = mFillInOrderResponse.goods_list;
            if (null != list) {
                for (int i = 0; i < list.size(); i++) {
                    CartModel obj = list.get(i);

                    ShippingModel shippingModel = mShippingMap.get(obj.store_id);
                    if (null != shippingModel) {
                        map.put(String.format("shipping_id[%1$s]", obj.store_id), shippingModel.shipping_id);
                    }

                    // The buyer note is trimmed before it is sent.
                    TextView messageText = mMessageText.get(obj.store_id);
                    if (null != messageText) {
                        map.put(String.format("postscrip[%1$s]", obj.store_id), messageText.getText().toString().trim());
                    }

                    CouponModel couponModel = mCouponMap.get(obj.store_id);
                    if (null != couponModel) {
                        map.put(String.format("coupon_sn[%1$s]", obj.store_id), couponModel.coupon_sn);
                    }

                    CheckBox checkBox = mIntegralBox.get(obj.store_id);
                    if (null != checkBox && checkBox.isChecked()) {
                        // A checked box sends the store's full maximum points, the same figure
                        // calculate used for the discount.
                        map.put(String.format("use_integral[%1$s]", obj.store_id), obj.total_integral_max_exchange);
                    }

                    List<CartGoodsModel> goodsModels = obj.items;
                    if (null != goodsModels) {
                        for (CartGoodsModel m : goodsModels) {
                            // Each item's rec_id is added with a trailing comma, across all
                            // stores.
                            orderSubmitModel.recid += m.rec_id + ",";
                        }
                    }
                }
                // The last comma is cut off, so ids 3 and 7 become "3,7,", which is sent as "3,7".
                map.put("rec_ids", orderSubmitModel.recid.substring(0, orderSubmitModel.recid.length() - 1));
            }

            AddressModel addressModel = mFillInOrderResponse.address;
            if (null != addressModel) {
                // An address without addr_id stops settlement and asks the buyer to pick one; when
                // the draft has no address at all, the request goes out without addr_id.
                if (TextUtils.isEmpty(addressModel.addr_id)) {
                    Snackbar.make(mTxtHeading, R.string.select_address, Snackbar.LENGTH_SHORT).show();
                    return;
                }
                map.put("addr_id", addressModel.addr_id);
            }

            mOrderService.confirmOrder(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(ConfirmOrderResponse.class))
                    .subscribe(new DialogObserver<ConfirmOrderResponse>(activity) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // The confirm screen closes once the request completes, so going back
                            // from payment does not return here.
                            finish();
                        }

                        @Override
                        public void onNext(ConfirmOrderResponse value) {
                            // Payment gets the new order ids and the total text as it is shown,
                            // then a CartQueryEvent is posted so listeners can refresh the cart.
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_1", value.order_ids);
                            bundle.putString("KEY_2", mTxtPrice.getText().toString());
                            startActivity(PaymentActivity.class, bundle);
                            EventBus.getDefault().post(new CartQueryEvent());
                        }
                    });
        }
    }

    /**
     * Adds the store header and one row per item, with the image URL built as site_url + "/" +
     * goods_image. It sums item subtotals into mAmountMap for the coupon check. A store with no
     * items gets no options block, so it has no entries in the per-store maps.
     */
    private void layoutCartItem(CommonModel commonModel, CartModel cartModel) {
        View storeItem = mInflater.inflate(R.layout.store_item, mLinearGoods, false);
        TextView storeNameText = storeItem.findViewById(R.id.txt_name);
        storeNameText.setText(cartModel.store_name);
        mLinearGoods.addView(storeItem);

        if (null != cartModel.items && cartModel.items.size() > 0) {
            double amount = 0d;
            for (CartGoodsModel obj : cartModel.items) {
                View view = mInflater.inflate(R.layout.order_cart_item, mLinearGoods, false);
                ImageView goodsImage = view.findViewById(R.id.image_goods);
                String image = commonModel.site_url + "/" + obj.goods_image;
                Glide.with(this).load(image).into(goodsImage);
                TextView goodsNameText = view.findViewById(R.id.txt_name);
                goodsNameText.setText(obj.goods_name);
                TextView priceText = view.findViewById(R.id.txt_price);
                priceText.setText(String.format(mPriceFormat, obj.subtotal));
                amount += obj.subtotal;
                TextView quantityText = view.findViewById(R.id.txt_quantity);
                quantityText.setText(String.format("x%s", obj.quantity));
                mLinearGoods.addView(view);
            }
            mAmountMap.put(cartModel.store_id, amount);

            addAdditional(cartModel);
        }
    }

    /**
     * Builds the per-store options block and records its views under the store_id, so that
     * calculate, onActivityResult and click can find them later.
     */
    private void addAdditional(CartModel cartModel) {
        View view = mInflater.inflate(R.layout.additional_order_item, mLinearGoods, false);

        TextView integralExplain = view.findViewById(R.id.txt_integral_explain);
        // The points hint is filled with the store's maximum points and the draft's
        // integral_seller rate.
        integralExplain.setText(String.format(mIntegralExplainFormat,
                cartModel.total_integral_max_exchange, mFillInOrderResponse.integral_seller));
        CheckBox integralBox = view.findViewById(R.id.check_box);
        integralBox.setOnCheckedChangeListener(mIntegralCheckedListener);
        mIntegralBox.put(cartModel.store_id, integralBox);
        mIntegralMap.put(cartModel.store_id, cartModel.total_integral_max_exchange);

        TextView couponText = view.findViewById(R.id.txt_coupon);
        mCouponText.put(cartModel.store_id, couponText);
        couponText.setOnClickListener(mCouponClickListener);
        // The CartModel tag lets one shared listener know which store was tapped.
        couponText.setTag(cartModel);

        TextView shippingText = view.findViewById(R.id.txt_shipping);
        mShippingText.put(cartModel.store_id, shippingText);
        shippingText.setOnClickListener(mShippingClickListener);
        shippingText.setTag(cartModel);

        TextView messageText = view.findViewById(R.id.edit_message);
        mMessageText.put(cartModel.store_id, messageText);

        TextView subtotalText = view.findViewById(R.id.txt_subtotal);
        showAmount(subtotalText, cartModel.amount);
        mSubtotalText.put(cartModel.store_id, subtotalText);

        mLinearGoods.addView(view);
    }

    /**
     * Opens the coupon picker for one store; the reply comes back under the COUPON request code.
     */
    private void chooseCoupon(CartModel cartModel) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", cartModel.store_id);
        startActivity(ReceiveCouponActivity.class, bundle, COUPON);
    }

    /**
     * Opens the shipping picker for the tapped store; onActivityResult stores the choice under
     * SHIPPING.
     */
    private class ShippingClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            CartModel cartModel = (CartModel) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", cartModel.store_id);
            startActivity(ShippingActivity.class, bundle, SHIPPING);
        }
    }

    private class CouponClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final CartModel cartModel = (CartModel) v.getTag();
            // The dialog appears whenever mCouponMap holds any coupon, for any store; option 0
            // removes this store's coupon and recalculates, and option 1 opens the picker again.
            if (mCouponMap.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FillInOrderActivity.this);
                builder.setTitle(R.string.coupon);
                String[] items = new String[]{"不使用优惠券", "重新选择"};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            mCouponMap.remove(cartModel.store_id);
                            mCouponText.get(cartModel.store_id).setText("");
                            calculate();
                        } else if (which == 1) {
                            chooseCoupon(cartModel);
                        }
                    }
                });
                builder.show();
            } else {
                chooseCoupon(cartModel);
            }
        }
    }

    /**
     * Any change to a points box reruns calculate, which reads every box's state.
     */
    private class IntegralCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            calculate();
        }
    }
}
