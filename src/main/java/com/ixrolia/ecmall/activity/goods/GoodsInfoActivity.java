/*
 * Shows one product as three swipeable tabs (goods, detail, comments) built from the goods id in
 * the launching intent, and routes the toolbar and bottom-bar taps to messaging, store pages, the
 * cart, favorites and WeChat sharing. setGoodsResponse is the only place the loaded product is
 * stored. Until it is called, the store, customer-service and store-introduce actions do nothing,
 * and add-to-cart shows the no-spec message. Add-to-cart either posts at once with a spec and
 * quantity remembered from onSpecification, or opens a spec picker that reports back through
 * onBuy. Cart and favorite requests are signed with an MD5 of a fixed action name plus the user's
 * token and are disposed when the activity is destroyed.
 */
package com.ixrolia.ecmall.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.cart.ShoppingCartActivity;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.activity.main.message.PrivyMessageDetailActivity;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.activity.store.StoreIntroduceActivity;
import com.ixrolia.ecmall.event.CartQueryEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.goods.GoodsInfoResponse;
import com.ixrolia.ecmall.model.goods.GoodsSpecs;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.cart.CartService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.ixrolia.ecmall.util.WXShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * 商品详情
 **/
public class GoodsInfoActivity extends BaseToolbarActivity implements SpecDialogFragment.BuyCallback, SpecDialogFragment.AddSpecificationCallBack {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.image_more)
    ImageView mImageMore;

    /**
     * Read from the "KEY_1" extra in onInit, and null if the intent lacks it; it is also sent as
     * the favorite item_id and embedded in the share link.
     */
    private String mGoodsId;

    /**
     * Null until setGoodsResponse runs; every use of store or goods data checks it first, except
     * inside the spec branch, which checks it together with the spec list.
     */
    private GoodsInfoResponse mGoodsInfoResponse;

    /**
     * Created on the first add-to-cart tap that has specs and reused afterwards, so its image,
     * price and spec list are those present at that first tap.
     */
    private SpecDialogFragment mSpecDialogFragment;

    private CartService mCartService;

    private GoodsService mGoodsService;

    /**
     * mSpecId, mQuantity and isAddBuy are written together only by onSpecification and keep their
     * values until its next call.
     */
    private String mSpecId;

    private int mQuantity;

    private boolean isAddBuy = false;

    /**
     * Created and registered in onCreate and used only by the share entry of the popup menu.
     */
    private IWXAPI wxApi;

    /**
     * All three launchers put the id under "KEY_1", the key onInit reads back; they differ only in
     * which object starts the activity.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, GoodsInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The fragment must be attached, because its host activity is the intent's context.
     */
    public static void startActivity(Fragment fragment, String id) {
        Intent intent = new Intent(fragment.getActivity(), GoodsInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", id);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    public static void startActivity(AppCompatActivity activity, String id) {
        Intent intent = new Intent(activity, GoodsInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    protected int getContentLayout() {
        // This layout must contain every id bound in the view binding, or binding fails when the
        // screen opens.
        return R.layout.activity_goods_info;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These services back the follow request and addCart, so they must exist before any click
        // arrives.
        mCartService = ApiService.createCartService();
        mGoodsService = ApiService.createGoodsService();
        // The same app id is used to create and to register the API, so the share request in the
        // popup can reach WeChat.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onInit() {
        mGoodsId = getIntent().getStringExtra("KEY_1");
        ECPagerAdapter ecPagerAdapter = new ECPagerAdapter(getSupportFragmentManager());
        // Tabs are in the order goods, detail, comment; only the goods tab also receives this
        // activity along with the id.
        ecPagerAdapter.addFragment(GoodsFragment.newFragment(mGoodsId, this), getString(R.string.goods));
        ecPagerAdapter.addFragment(GoodsDetailFragment.newFragment(mGoodsId), getString(R.string.detail));
        ecPagerAdapter.addFragment(GoodsCommentFragment.newFragment(mGoodsId), getString(R.string.comment));
        mViewPager.setAdapter(ecPagerAdapter);
        // Tabs are generated from the adapter's pages, so their titles come from the strings given
        // to addFragment.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Overwrites any earlier response; no other method assigns mGoodsInfoResponse.
     */
    public void setGoodsResponse(GoodsInfoResponse response) {
        mGoodsInfoResponse = response;
    }

    @OnClick({R.id.image_more, R.id.txt_follow, R.id.txt_shopping_cart, R.id.txt_add_to_cart, R.id.image_back,R.id.txt_store,R.id.txt_customer_service})
    void onClick(View view) {
        if (view.getId() == R.id.image_back) {
            finish();
        }  else if (view.getId() == R.id.txt_customer_service) {
            // When not logged in, login() runs and the tap is abandoned rather than queued.
            if (!ValidateLogin.userLogin(activity)) {
                login();
                return;
            }
            if (mGoodsInfoResponse == null) {
                return;
            }
            Bundle bundle = new Bundle();
            PrivyMessageModel model = new PrivyMessageModel();
            // The store id becomes the message receiver and the store name the contact name,
            // wrapped with Parceler under "KEY_1".
            model.receiverid = mGoodsInfoResponse.store.store_id;
            model.contact_name = mGoodsInfoResponse.store.store_name;
            bundle.putParcelable("KEY_1", Parcels.wrap(model));
            startActivity(PrivyMessageDetailActivity.class, bundle);
        } else if (view.getId() == R.id.image_more) {
            // A new popup is inflated on every tap. Each menu listener captures that instance so
            // it can dismiss it before acting.
            View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_right, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // A transparent background is set so that, together with outside-touchable, taps
            // outside the popup close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
            contentView.findViewById(R.id.linear_message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    startActivity(MessageActivity.class);
                }
            });
            contentView.findViewById(R.id.linear_index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    Intent intent = new Intent(activity, IndexActivity.class);
                    // CLEAR_TOP finishes any activities above an existing IndexActivity, this one
                    // included, instead of stacking a new home screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            contentView.findViewById(R.id.linear_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // Without WeChat installed, a snackbar is shown and no share request is built.
                    if (!wxApi.isWXAppInstalled()) {
                        Snackbar.make(mViewPager,"您手机尚未安装微信",Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    // The link part is the goods id appended to a fixed prefix; for id 42 it is
                    // "goods&id=42". The title and description are the same fixed text, and the
                    // launcher icon is the thumbnail.
                    SendMessageToWX.Req req = WXShare.build("goods&id="+mGoodsId, "分享商品", "分享商品", SendMessageToWX.Req.WXSceneSession, thumb);
                    wxApi.sendReq(req);
                }
            });
            contentView.findViewById(R.id.linear_store_introduce).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (mGoodsInfoResponse != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_1", mGoodsInfoResponse.store.store_id);
                        startActivity(StoreIntroduceActivity.class,bundle);
                    }
                }
            });
            // Anchored directly below the more icon.
            popupWindow.showAsDropDown(mImageMore);
        } else if (view.getId() == R.id.txt_store) {
            if (mGoodsInfoResponse != null) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_1", mGoodsInfoResponse.store.store_id);
                startActivity(StoreActivity.class, bundle);
            }
        } else {
            // Shared login gate for cart, follow and add-to-cart; nothing below it runs for a
            // guest.
            if (!ValidateLogin.userLogin(activity)) {
                login();
                return;
            }
            if (view.getId() == R.id.txt_shopping_cart) {
                startActivity(ShoppingCartActivity.class);
            } else if (view.getId() == R.id.txt_follow) {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId());
                // The sign is the MD5 of the action name followed by the token; for token "abc" it
                // hashes "HomeUserfavorite_goods_addabc". addCart uses the same scheme with
                // "HomeCartAdd".
                params.put("sign", Algorithm.md5("HomeUserfavorite_goods_add" + ValidateLogin.token(activity)));
                params.put("item_id", mGoodsId);
                // The request is bound to DESTROY so a late reply cannot touch a destroyed screen,
                // moved onto schedulers by applySchedulers, and unwrapped by handleResult before
                // reaching the observer.
                mGoodsService.interestedGoods(params)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(this.<String>applySchedulers())
                        .compose(this.<String>handleResult(String.class))
                        .subscribe(new DialogObserver<String>(activity) {
                            @Override
                            public void onError(Throwable e) {
                                // The base observer handles the error first, then its message is
                                // shown.
                                super.onError(e);
                                Snackbar.make(mViewPager, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(String result) {
                                Snackbar.make(mViewPager, R.string.success_follow_goods, Snackbar.LENGTH_SHORT).show();
                            }
                        });
            } else if (view.getId() == R.id.txt_shopping_cart) {
                startActivity(ShoppingCartActivity.class);
            } else if (view.getId() == R.id.txt_add_to_cart) {
                // After onSpecification reported isBuy as true, this tap posts the stored spec and
                // quantity directly and skips the dialog.
                if (isAddBuy) {
                    addCart(mSpecId, mQuantity);
                } else if (mGoodsInfoResponse != null && mGoodsInfoResponse.goods._specs != null && mGoodsInfoResponse.goods._specs.size() != 0) {
                    List<GoodsSpecs> specs = mGoodsInfoResponse.goods._specs;
                    if (mSpecDialogFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_1", mGoodsInfoResponse.site_url + mGoodsInfoResponse.goods.default_image);
                        bundle.putString("KEY_2", mGoodsInfoResponse.goods.price);
                        bundle.putParcelable("KEY_3", Parcels.wrap(specs));
                        bundle.putBoolean("KEY_4", true);
                        bundle.putString("KEY_5", mGoodsInfoResponse.site_url);
                        mSpecDialogFragment = SpecDialogFragment.newInstance(bundle);
                    }
                    // The buy callback is attached before every show, so onBuy reaches this
                    // activity even when the fragment is reused.
                    mSpecDialogFragment.setBuyCallback(this);
                    mSpecDialogFragment.show(getSupportFragmentManager(), "Spec");
                } else {
                    Snackbar.make(mViewPager, R.string.not_fount_spec, Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void addCart(String specId, int quantity) {
        String sign = Algorithm.md5("HomeCartAdd" + ValidateLogin.token(activity));
        Map<String, String> params = new HashMap<>();
        // Quantity goes out as a decimal string, e.g. 3 becomes "3".
        params.put("quantity", String.valueOf(quantity));
        params.put("spec_id", specId);
        params.put("user_id", userId());
        params.put("sign", sign);
        Observable<CommonModel> observable = mCartService.addToCart(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<CommonModel>applySchedulers())
                .compose(this.<CommonModel>handleResult());
        observable.subscribe(new CommonObserver<CommonModel>() {
            @Override
            public void onNext(CommonModel commonModel) {
                Snackbar.make(mViewPager, R.string.success_add_to_cart, Snackbar.LENGTH_SHORT).show();
                // After a successful add, a CartQueryEvent is posted on the default EventBus so
                // other screens can re-query the cart.
                EventBus.getDefault().post(new CartQueryEvent());
            }

            @Override
            public void onError(Throwable e) {
                // Failures only show the error message; nothing is retried and no state changes.
                Snackbar.make(mViewPager, e.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBuy(GoodsSpecs specs, int quantity, boolean isAddToCart, String payType) {
        if (isAddToCart) {
            addCart(specs.spec_id, quantity);
        }
    }

    @Override
    public void onSpecification(String specid, int quantity, boolean isBuy) {
        mSpecId = specid;
        mQuantity = quantity;
        isAddBuy = isBuy;
    }
}
