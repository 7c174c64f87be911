/*
 * Shows one product's detail page. It reads the goods id from the fragment arguments, fetches the
 * goods info once the view exists, and fills an image banner with one indicator dot per image,
 * plus the name, price, tax, sales and address texts. A heart button either cancels the user's
 * wish or opens a popup that offers a plain favourite or a wish price. Each of these requests is
 * signed with an MD5 of a fixed action string plus the login token, and on success it sets the
 * shared collectAndWish flag and the heart icon. Two fee checkboxes share one note popup, and
 * closing that popup unchecks both.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrenex.HorizontalPosition;
import com.cyrenex.VerticalPosition;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseFragment;
import com.ixrolia.ecmall.activity.goods.BannerPagerAdapter;
import com.ixrolia.ecmall.event.UninterestedGoodsEvent;
import com.ixrolia.ecmall.model.goods.GoodsImagesModel;
import com.ixrolia.ecmall.model.goods.GoodsInfoResponse;
import com.ixrolia.ecmall.model.goods.GoodsSpec;
import com.ixrolia.ecmall.model.goods.GoodsSpecs;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.ixrolia.ecmall.widget.AutoScrollViewPager;
import com.cyrenex.SmartPopupWindow;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RockyGoodslFragment extends BaseFragment {
    /**
     * Banner indicator dots, kept in the same order as goods._images so that a page index maps
     * straight to a dot.
     */
    private List<RadioButton> buttons;
    @BindView(R.id.tv_comp)
    TextView tvComp;
    /**
     * Assigned in request(), which onViewCreated calls before any click handler can run, so the
     * like and wish handlers use the service created there.
     */
    private GoodsService mGoodsService;
    private BannerPagerAdapter mBannerPagerAdapter;
    private String mPriceFormat;
    /**
     * Replaced on each response; the banner page listener reads its image count from here.
     */
    private GoodsInfoResponse mGoodsInfoResponse;
    Unbinder unbinder;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_goods_name)
    AppCompatTextView mTxtGoodsName;


    @BindView(R.id.tv_goods_price)
    AppCompatTextView mTxtPrice;

    @BindView(R.id.banner_pager)
    AutoScrollViewPager mViewPager;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_shiping_fee)
    TextView tvShipingFee;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_tax_fee)
    TextView tvTaxFee;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.cb_like)
    AppCompatTextView cbLike;
    @BindView(R.id.cb_shoping_fee)
    CheckBox cb_shoping_fee;
    @BindView(R.id.cb_txt_fee)
    CheckBox cb_txt_fee;

    /**
     * 收藏宝贝
     */
    private boolean collectAndWish;
    /**
     * Optional listener told about the specs, spec groups and images after each goods response; it
     * must be set through setSpecsChanged before the response arrives, or that response is not
     * reported.
     */
    private ISpecsChanged specsChanged;

    public RockyGoodslFragment() {
        // Required empty public constructor
    }

    /**
     * Stores goodsId under KEY_1, where every request and the removal event read it back; a
     * fragment built with the empty constructor has no arguments to read.
     */
    public static RockyGoodslFragment newFragment(String goodsId) {
        RockyGoodslFragment fragment = new RockyGoodslFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved once here; the price and tax texts both pass their value through this format
        // string.
        mPriceFormat = getString(R.string.price_format);
        // Created once per fragment, so it outlives individual views; onViewCreated clears it
        // before new dots are added.
        buttons = new ArrayList();//小圆点的集合
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Like popup, dimmed to 0.4 alpha and closed by an outside touch.
        View likePopView = View.inflate(getContext(), R.layout.pop_add_like, null);
        SmartPopupWindow likePop = SmartPopupWindow.Builder
                .build(getActivity(), likePopView)
                .setAlpha(0.4f)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        EditText et_wish_price = likePopView.findViewById(R.id.et_wish_price);
        // Plain favourite: closes the popup and posts the goods id as item_id to the favourite
        // endpoint.
        likePopView.findViewById(R.id.tv_add_like).setOnClickListener(v -> {
            likePop.dismiss();
            addLike(getArguments().getString("KEY_1"));
        });

        likePopView.findViewById(R.id.tv_sure).setOnClickListener(v -> {

            // An empty field only shows a toast and leaves the popup open; any non-empty text is
            // sent unchanged, with mode 1 so that success marks the item as liked.
            if (TextUtils.isEmpty(et_wish_price.getText().toString())) {
                Toast.makeText(activity, "请输入期望的价格", Toast.LENGTH_SHORT).show();
            } else {
                likePop.dismiss();
                addLike(et_wish_price.getText().toString(), 1);
            }
        });

        cbLike.setOnClickListener(v -> {

            // When the item is already liked, the tap cancels the wish; otherwise the same tap
            // opens or closes the popup aligned to the top right of the button.
            if (collectAndWish) {
                cancelLike();
            } else {
                if (!likePop.isShowing()) {
                    likePop.showAtAnchorView(cbLike, VerticalPosition.ALIGN_TOP, HorizontalPosition.ALIGN_RIGHT, true);
                } else {
                    likePop.dismiss();
                }
            }
        });

        // One note popup serves both fee checkboxes; each checkbox writes its own text into
        // tv_content before showing it below itself.
        View feeNoteView = View.inflate(getContext(), R.layout.pop_id_card, null);

        TextView tv_content = feeNoteView.findViewById(R.id.tv_content);
        SmartPopupWindow feeNotePop = SmartPopupWindow.Builder
                .build(getActivity(), feeNoteView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        // Disabled so the user cannot toggle it; its listener then runs only when code changes the
        // state, as the dismiss listener below does.
        cb_shoping_fee.setEnabled(false);
        cb_shoping_fee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                tv_content.setText("包邮");
                if (isChecked) {
                    feeNotePop.showAtAnchorView(cb_shoping_fee, VerticalPosition.BELOW, HorizontalPosition.ALIGN_RIGHT, true);

                } else {
                    if (feeNotePop != null && feeNotePop.isShowing()) {
                        feeNotePop.dismiss();
                    }
                }
            }
        });
        cb_txt_fee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                tv_content.setText("税费=购买单价 * 件数 * 税负率优惠券抵扣金额、商品运费均需要计税不同商品的适用税负率不同");
                if (isChecked) {
                    feeNotePop.showAtAnchorView(cb_txt_fee, VerticalPosition.BELOW, HorizontalPosition.ALIGN_RIGHT, true);
                } else {
                    if (feeNotePop != null && feeNotePop.isShowing()) {
                        feeNotePop.dismiss();
                    }
                }
            }
        });

        // Unchecking both boxes on dismissal lets the next tap check a box again and reshow the
        // note. The unchecked callbacks that follow find the popup already closed and do nothing
        // more.
        feeNotePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cb_shoping_fee.setChecked(false);
                cb_txt_fee.setChecked(false);
            }
        });

        mBannerPagerAdapter = new BannerPagerAdapter(getActivity());
        mViewPager.setAdapter(mBannerPagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The modulo maps the pager position onto the dot list. For example, with 3
                // images, position 7 gives 7 % 3 = 1, the second dot.
                int currentPos = position % mGoodsInfoResponse.goods._images.size();
                buttons.get(currentPos).setChecked(true);
            }
        });

        // Drops dots left from an earlier view, so that indices line up with the ones the upcoming
        // response adds.
        buttons.clear();
        request();
    }


    /**
     * 取消期望
     */
    private void cancelLike() {
        // Deletes the wish for this goods id. On success it posts an UninterestedGoodsEvent with
        // 0, restores the plain heart and clears collectAndWish.
        Map maps = new HashMap();
        maps.put("user_id", userId());

        // The sign is the MD5 of the action name followed by the login token; each endpoint uses
        // its own prefix.
        String sign = Algorithm.md5("HomeWishdelete_all" + ValidateLogin.token(activity));
        maps.put("sign", sign);
        maps.put("goods_id", getArguments().getString("KEY_1"));

        // Bound until DESTROY_VIEW, so the success callback stops once the view is torn down;
        // DialogObserver wraps the call.
        mGoodsService.deleteDetailWish(maps)
                .compose(applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(super.<String>handleResult(String.class))
                .subscribe(new DialogObserver<String>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String result) {
                        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new UninterestedGoodsEvent(getArguments().getString("KEY_1"), 0));
                        cbLike.setBackgroundResource(R.mipmap.produce_shoucang);
                        collectAndWish = false;
                    }
                });

    }

    //添加商品期望值
    private void addLike(String wishPrice, int i) {
        // Sends wish_price along with goods_id. In the success handler, i picks the outcome: 2 is
        // handled like a removal and posts the uninterested event, while any other value, such as
        // the 1 from the popup, marks the item liked.
        Map maps = new HashMap();


        maps.put("user_id", userId());

        String sign = Algorithm.md5("HomeWishadd_wish" + ValidateLogin.token(activity));
        maps.put("sign", sign);
        maps.put("goods_id", getArguments().getString("KEY_1"));
        maps.put("wish_price", wishPrice);

        mGoodsService.addLike(maps)
                .compose(applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(super.<String>handleResult(String.class))
                .subscribe(new DialogObserver<String>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String result) {

                        if (i == 2) {
                            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new UninterestedGoodsEvent(getArguments().getString("KEY_1"), 0));
                            cbLike.setBackgroundResource(R.mipmap.produce_shoucang);
                            collectAndWish = false;
                        } else {
                            Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
                            cbLike.setBackgroundResource(R.mipmap.product_shouceng_red);
                            collectAndWish = true;
                        }

                    }
                });

    }


    //添加商品收藏
    private void addLike(String goodsId) {
        // Adds the goods to favourites under item_id rather than goods_id. Success only turns the
        // heart red and sets collectAndWish; no event is posted.
        Map maps = new HashMap();


        maps.put("user_id", userId());

        String sign = Algorithm.md5("HomeUserfavorite_goods_add" + ValidateLogin.token(activity));
        maps.put("sign", sign);
        maps.put("item_id", goodsId);

        mGoodsService.addListLike(maps)
                .compose(applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(super.<String>handleResult(String.class))
                .subscribe(new DialogObserver<String>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String result) {

                        Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
                        cbLike.setBackgroundResource(R.mipmap.product_shouceng_red);
                        collectAndWish = true;
                    }
                });

    }


    private void request() {
        String id = getArguments().getString("KEY_1");

        Map maps = new HashMap();
        maps.put("id", id);
        String UserId = userId();
        // Anonymous users get an id-only request; user_id and sign are added only when a user id
        // is present.
        if (!TextUtils.isEmpty(UserId)) {
            maps.put("user_id", UserId);
            maps.put("sign", Algorithm.md5("HomeGoodsinfo" + ValidateLogin.token(activity)));
        }
        Log.d("RockyGoodslFragmentmap", "id=" + id);
        // Created here and kept in the field for the later like and wish calls.
        mGoodsService = ApiService.createGoodsService();
        mGoodsService.goodsInfo(maps)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<GoodsInfoResponse>() {
                    @Override
                    public void onNext(GoodsInfoResponse goodsInfoResponse) {
                        // When member pricing is open (if_open "1"), each spec's price is replaced
                        // by its member price as text, before any listener sees the specs. For
                        // example, member_price 89.5 becomes price "89.5".
                        if (goodsInfoResponse.goods != null && goodsInfoResponse.goods.if_open.equals("1") && goodsInfoResponse.goods._specs != null) {
                            for (GoodsSpecs good : goodsInfoResponse.goods._specs) {
                                good.price = String.valueOf(good.member_price);
                            }

                        }

                        mGoodsInfoResponse = goodsInfoResponse;
                        if (goodsInfoResponse.goods != null && goodsInfoResponse.goods._images != null) {
                            // One dot per image with the first one checked, appended to buttons in
                            // image order so the page listener's index matches.
                            for (int index = 0; index < goodsInfoResponse.goods._images.size(); index++) {
                                RadioButton button = new RadioButton(activity);
                                button.setButtonDrawable(R.drawable.button_circle);
                                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mRadioGroup.addView(button, params);
                                if (index == 0) {
                                    button.setChecked(true);
                                }
                                buttons.add(button);
                            }
                            // The server's flag sets the initial heart icon and decides which
                            // branch the heart tap takes.
                            collectAndWish = goodsInfoResponse.goods.collectAndWish;
                            cbLike.setBackgroundResource(collectAndWish ? R.mipmap.product_shouceng_red : R.mipmap.produce_shoucang);
                        }

                        mBannerPagerAdapter.setCommonModel(goodsInfoResponse);
                        mBannerPagerAdapter.addAll(goodsInfoResponse.goods._images, false);
                        mTxtGoodsName.setText(goodsInfoResponse.goods.goods_name);

                        mTxtPrice.setText(String.format(mPriceFormat, mGoodsInfoResponse.goods.price));
                        // Tax is taken from the first spec only and shown with the same price
                        // format.
                        tvTaxFee.setText(String.format(mPriceFormat, mGoodsInfoResponse.goods._specs.get(0).tax_price));
                        tvShipingFee.setText("包邮");
                        tvSaleNum.setText(goodsInfoResponse.goods.sales + "件");
                        tvAddress.setText(goodsInfoResponse.store.address);


                        // Skipped when no listener has been set by the time the response arrives.
                        if (specsChanged != null) {
                            specsChanged.onSpecChanged(goodsInfoResponse.goods._specs, goodsInfoResponse.goods._spec, goodsInfoResponse.goods._images);
                        }
                        // This second write replaces the store address set above with the first
                        // spec's spec_3.
                        tvAddress.setText(goodsInfoResponse.goods._specs.get(0).spec_3);

                        // Store info and share text are handed to Const so that other code can
                        // read them.
                        Const.setGoodsStore(goodsInfoResponse.store);//存入商店信息

                        Const.setShareTest(goodsInfoResponse.goods.share_str);


                    }

                    // Failures are only printed; the views keep whatever the layout shows by
                    // default.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the fields set in onCreateView, matching the DESTROY_VIEW limit placed on every
     * request.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void setSpecsChanged(ISpecsChanged specsChanged) {
        this.specsChanged = specsChanged;
    }

    /**
     * Receives, in this argument order, the specs, the spec groups and the images from each goods
     * response.
     */
    public interface ISpecsChanged {
        void onSpecChanged(List<GoodsSpecs> goodsSpecses, List<GoodsSpec> goodsSpecs, List<GoodsImagesModel> goodsSpecsImg);
    }


    /**
     * Layout resource the base class inflates for this fragment.
     */
    @Override
    protected int getContentView() {
        return R.layout.fragment_rocky_goods;
    }
}
