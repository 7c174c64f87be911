/*
 * Shows the detail page for one goods item. When its view is created it reads the goods id from
 * its arguments, requests the goods info, and fills a looping image banner with a dot indicator,
 * plus the price, sales, promotion and store details. The stored reply, mGoodsInfoResponse, is
 * what later clicks read, so until it arrives the store click is ignored and the spec click only
 * shows a message. Picking a spec in SpecDialogFragment calls onBuy, which either posts an
 * add-to-cart request or passes the choice to the static callback given to newFragment and redraws
 * the chosen spec row.
 */
package com.ixrolia.ecmall.activity.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseFragment;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.event.CartQueryEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.goods.GoodsInfoResponse;
import com.ixrolia.ecmall.model.goods.GoodsSpecs;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.cart.CartService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * Implements BuyCallback so that the spec dialog it opens can report the chosen spec, quantity and
 * cart-or-buy choice back to it.
 */
public class GoodsFragment extends BaseFragment implements SpecDialogFragment.BuyCallback
{

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.txt_goods_name)
    TextView mTxtGoodsName;
    @BindView(R.id.txt_sold)
    TextView mTxtSold;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.txt_region)
    TextView mTxtRegion;
    @BindView(R.id.txt_promotion_name)
    TextView mTxtPromotionName;
    @BindView(R.id.txt_promotion)
    TextView mTxtPromotionDescription;
    @BindView(R.id.image_store_logo)
    ImageView mImageStoreLogo;
    @BindView(R.id.txt_store_name)
    TextView mTxtStoreName;
    @BindView(R.id.txt_store_telephone)
    TextView mTxtStoreTelephone;
    @BindView(R.id.linear_specification)
    LinearLayout mLinearSpecification;

    // Reference
    private List<RadioButton> buttons;
    private BannerPagerAdapter mBannerPagerAdapter;
    /**
     * This is a format string loaded in onCreate. It is applied to the goods price in onNext and
     * to a spec's price in updateSpecification.
     */
    private String mPriceFormat;
    private String mSaleFormat;
    /**
     * This is null until the first non-empty reply arrives. It is assigned after the member-price
     * rewrite, so its specs already carry member prices when that rewrite ran.
     */
    private GoodsInfoResponse mGoodsInfoResponse;
    private CartService mCartService;
    /**
     * The dialog is built on the first spec click and reused afterwards, so its arguments come
     * from the reply that was stored at that time.
     */
    private SpecDialogFragment mSpecDialogFragment;
    private GoodsService mGoodsService;
    /**
     * Because this field is static, it is shared by every GoodsFragment, and the most recent
     * newFragment call sets it for all of them.
     */
    private static SpecDialogFragment.AddSpecificationCallBack mSpecificationCallBack;

    /**
     * Stores the id under "KEY_1", which is the key onViewCreated reads back when it builds the
     * request.
     */
    public static GoodsFragment newFragment(String id, SpecDialogFragment.AddSpecificationCallBack specificationCallBack) {
        mSpecificationCallBack = specificationCallBack;
        GoodsFragment goodsFragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", id);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    @Override
    public void onBuy(GoodsSpecs goodsSpecs, int number, boolean toCart, String spec) {
        if (toCart) {
            addCart(goodsSpecs.spec_id, number);
        } else {
            if (mSpecificationCallBack != null) {
                mSpecificationCallBack.onSpecification(goodsSpecs.spec_id, number, true);
            }
            updateSpecification(goodsSpecs, spec);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_goods;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The services and format strings are created once per fragment instance, not once per
        // view.
        mCartService = ApiService.createCartService();
        mSaleFormat = getString(R.string.sold_format);
        mPriceFormat = getString(R.string.price_format);
        buttons = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same instance, so dots from an earlier view are
        // dropped before new ones are added.
        buttons.clear();

        mBannerPagerAdapter = new BannerPagerAdapter(getActivity());
        mViewPager.setAdapter(mBannerPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // The adapter position is wrapped by the image count to find its dot. For example,
                // with 3 images, page 7 maps to dot 1.
                position = position % mGoodsInfoResponse.goods._images.size();
                buttons.get(position).setChecked(true);
            }
        });
        // Send request
        String goodsId = getArguments().getString("KEY_1");
        // The id is always sent. user_id and sign are added only when userId() returns a non-empty
        // value.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", goodsId);

        // User id
        String userId = userId();
        if (!TextUtils.isEmpty(userId)) {
            maps.put("user_id", userId);
            // The sign is the md5 helper's result for the fixed text "HomeGoodsinfo" followed by
            // the login token.
            maps.put("sign", Algorithm.md5("HomeGoodsinfo" + ValidateLogin.token(activity)));
        }

        mGoodsService = ApiService.createGoodsService();
        // Binding to DESTROY_VIEW disposes the request when the view goes away, so onNext does not
        // fill views that are no longer bound.
        mGoodsService.goodsInfo(maps)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<GoodsInfoResponse>()
                {
                    @Override
                    public void onNext(GoodsInfoResponse goodsInfoResponse) {
                        // A reply without goods leaves the page as laid out and leaves
                        // mGoodsInfoResponse unchanged.
                        if (goodsInfoResponse.goods == null) {
                            return;
                        }
                        // 手动赋值优惠价格到价格
                        if (goodsInfoResponse.goods.if_open.equals("1") && goodsInfoResponse.goods._specs != null) {
                            // When if_open is "1", each spec's price is replaced by its
                            // member_price as text. The spec dialog and updateSpecification then
                            // show that value, while goods.price stays as received.
                            for (GoodsSpecs item : goodsInfoResponse.goods._specs) {
                                item.price = String.valueOf(item.member_price);
                            }
                        }

                        mGoodsInfoResponse = goodsInfoResponse;
                        if (goodsInfoResponse.goods._images != null) {
                            // One dot is added per image, and the first one is checked. The order
                            // of buttons matches the image order, which onPageSelected depends on.
                            for (int i = 0; i < goodsInfoResponse.goods._images.size(); i++) {
                                RadioButton radioButton = new RadioButton(activity);
                                radioButton.setButtonDrawable(R.drawable.button_circle);
                                RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mRadioGroup.addView(radioButton, param);
                                if (i == 0) {
                                    radioButton.setChecked(true);
                                }
                                buttons.add(radioButton);
                            }
                        }
                        mBannerPagerAdapter.setCommonModel(goodsInfoResponse);
                        // Runs even when _images was null above.
                        mBannerPagerAdapter.addAll(goodsInfoResponse.goods._images, false);
                        mTxtGoodsName.setText(goodsInfoResponse.goods.goods_name);
                        mTxtPrice.setText(String.format(mPriceFormat, mGoodsInfoResponse.goods.price));
                        mTxtSold.setText(String.format(mSaleFormat, mGoodsInfoResponse.goods.sales));
                        // The region name and address are joined with no separator.
                        mTxtRegion.setText(String.format("%1s%2s", goodsInfoResponse.store.region_name, goodsInfoResponse.store.address));
                        // With no promotion name, a fixed no-promotion text goes into the
                        // description and the name view keeps its layout state.
                        if (TextUtils.isEmpty(goodsInfoResponse.goods.pro_name)) {
                            mTxtPromotionDescription.setText("没有促销活动");
                        } else {
                            mTxtPromotionName.setText(goodsInfoResponse.goods.pro_name);
                            mTxtPromotionName.setVisibility(View.VISIBLE);
                            mTxtPromotionDescription.setText(goodsInfoResponse.goods.pro_desc);
                        }
                        ((GoodsInfoActivity) getActivity()).setGoodsResponse(goodsInfoResponse);
                        // 底部店铺信息
                        // 下载店铺logo
                        Glide.with(GoodsFragment.this)
                                .load(goodsInfoResponse.site_url + (goodsInfoResponse.site_url.endsWith("/") ? "" : "/") + goodsInfoResponse.store.store_logo)
                                .into(mImageStoreLogo);
                        // The store name and telephone come from the same reply as the logo, which
                        // is loaded from site_url joined to store_logo with exactly one slash.
                        mTxtStoreName.setText(goodsInfoResponse.store.store_name);
                        mTxtStoreTelephone.setText(goodsInfoResponse.store.tel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, so the page stays unfilled and later clicks see
                        // no stored reply.
                        e.printStackTrace();
                    }
                });
    }

    @OnClick({R.id.txt_view_store, R.id.specificationGroup, R.id.linear_specification})
    void click(View view) {
        // A single handler serves all three bound views and branches on the clicked view's id.
        if (view.getId() == R.id.txt_view_store) {
            if (mGoodsInfoResponse != null) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_1", mGoodsInfoResponse.store.store_id);
                startActivity(StoreActivity.class, bundle);
            }
        } else if (view.getId() == R.id.specificationGroup || view.getId() == R.id.linear_specification) {
            // With no stored reply, or a reply with no specs, a message is shown and no dialog
            // opens.
            if (mGoodsInfoResponse == null || mGoodsInfoResponse.goods._specs == null || mGoodsInfoResponse.goods._specs.size() == 0) {
                Snackbar.make(mViewPager, R.string.not_fount_spec, Snackbar.LENGTH_SHORT).show();
                return;
            }
            // If the dialog is already added, repeated taps are ignored instead of showing it a
            // second time.
            if (mSpecDialogFragment != null && mSpecDialogFragment.isAdded()) {
                return;
            }
            if (null == mSpecDialogFragment) {
                Bundle bundle = new Bundle();
                // The image URL is site_url followed directly by default_image. Keys KEY_1 to
                // KEY_5 carry the image, price, wrapped spec list, a false flag and site_url.
                bundle.putString("KEY_1", (mGoodsInfoResponse.site_url + mGoodsInfoResponse.goods.default_image));
                bundle.putString("KEY_2", mGoodsInfoResponse.goods.price);
                bundle.putParcelable("KEY_3", Parcels.wrap(mGoodsInfoResponse.goods._specs));
                bundle.putBoolean("KEY_4", false);
                bundle.putString("KEY_5", mGoodsInfoResponse.site_url);
                mSpecDialogFragment = SpecDialogFragment.newInstance(bundle);
            }
            // The callback is set again on every show because the same dialog instance is reused.
            mSpecDialogFragment.setBuyCallback(this);
            mSpecDialogFragment.show(getActivity().getSupportFragmentManager(), "Spec");
        }
    }

    // Add goods to cart
    private void addCart(String goodsId, int number) {
        // The goodsId parameter is sent as spec_id. onBuy passes in the spec id here, not the
        // goods id.
        Map<String, String> maps = new HashMap<>();
        maps.put("quantity", String.valueOf(number));
        maps.put("spec_id", goodsId);
        maps.put("user_id", userId());
        // This request is signed like the goods request, but with "HomeCartAdd" in front of the
        // login token.
        maps.put("sign", Algorithm.md5("HomeCartAdd" + ValidateLogin.token(activity)));
        mCartService.addToCart(maps)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<CommonModel>()
                {
                    @Override
                    public void onNext(CommonModel model) {
                        Snackbar.make(mViewPager, R.string.success_add_to_cart, Snackbar.LENGTH_SHORT).show();
                        // Posts a CartQueryEvent so that subscribers elsewhere can refresh the
                        // cart after a successful add.
                        EventBus.getDefault().post(new CartQueryEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure's message is shown directly in the snackbar.
                        Snackbar.make(mViewPager, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * If spec is empty, nothing changes. Otherwise the price shows that spec's price, and the spec
     * area is replaced by one spec_item row with the spec text and an image loaded from site_url
     * followed by spec_1.
     */
    private void updateSpecification(GoodsSpecs goodsSpecs, String spec) {
        if (!TextUtils.isEmpty(spec)) {
            mTxtPrice.setText(String.format(mPriceFormat, goodsSpecs.price));
            // Clearing the container first keeps only the latest chosen spec row on screen.
            mLinearSpecification.removeAllViews();
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.spec_item, mLinearSpecification, false);
            TextView textView = view.findViewById(R.id.txt);
            textView.setText(spec);
            ImageView imageView = view.findViewById(R.id.image);
            Glide.with(getContext())
                    .load((mGoodsInfoResponse.site_url + goodsSpecs.spec_1))
                    .into(imageView);
            mLinearSpecification.addView(view);
        }
    }

}
