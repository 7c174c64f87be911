/*
 * Drives a user's account page. It shows either a login prompt or the user's header, order badges,
 * a banner carousel with indicator dots, and shortcut entries to other screens. Login state comes
 * from the stored token. When a token is present, request sends a signed user-center call, and its
 * result fills the header, the badges and the banner. The page re-checks the token whenever a
 * MineLoginEvent arrives on the main thread, and every shortcut click reads the token again,
 * sending signed-out users to the login screen. View binding and event-bus registration start in
 * onCreateView and are both undone in onDestroyView, and the network call lives only as long as
 * the view.
 */
package com.ixrolia.ecmall.activity.main.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseFragment;
import com.ixrolia.ecmall.activity.common.util.ImagePagerAdapter;
import com.ixrolia.ecmall.activity.coupon.CouponActivity;
import com.ixrolia.ecmall.activity.integral.IntegralActivity;
import com.ixrolia.ecmall.activity.interested.InterestedGoodsActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.mine.UserMenageActivity;
import com.ixrolia.ecmall.activity.order.OrderActivity;
import com.ixrolia.ecmall.activity.refund.RefundListActivity;
import com.ixrolia.ecmall.activity.wallet.WalletActivity;
import com.ixrolia.ecmall.activity.wish_list.MyWishListActivity;
import com.ixrolia.ecmall.model.index.AdModel;
import com.ixrolia.ecmall.model.mine.MineLoginEvent;
import com.ixrolia.ecmall.model.mine.MineModel;
import com.ixrolia.ecmall.model.mine.Order;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.ixrolia.ecmall.widget.AutoScrollViewPager;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RockyMineFragment extends BaseFragment {

    /**
     * Visible only when a token is stored; tv_login is shown in the opposite case, and every state
     * change sets both views.
     */
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.banner_pager)
    AutoScrollViewPager bannerPager;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    /**
     * tvWaitPay through tvWaitComment are click targets only; the numeric badges are tvPending,
     * tvAccepted and tvShipped, which setTVData fills.
     */
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_wait_send)
    TextView tvWaitSend;
    @BindView(R.id.tv_wait_receive)
    TextView tvWaitReceive;
    @BindView(R.id.tv_wait_comment)
    TextView tvWaitComment;
    @BindView(R.id.iv_user_head)
    RoundedImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.tv_accepted)
    TextView tvAccepted;
    @BindView(R.id.tv_shipped)
    TextView tvShipped;
    @BindView(R.id.tv_dream)
    TextView tvDream;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.setting)
    ImageView setting;
    /**
     * Last user-center response, which is also handed to Const.setMineModle.
     */
    private MineModel mMineModel;
    private List<AdModel> banner;
    /**
     * Indicator dots, one per banner item, in the same order as the banner list. It must exist
     * before initBanner runs, so onViewCreated creates it before calling request.
     */
    private ArrayList<RadioButton> buttons;
    private ImagePagerAdapter bannerAdapter;
    private ViewPager.OnPageChangeListener bannerPageListener;

    /**
     * Created once for each view in onCreateView and used only by queryUser.
     */
    private UserService mUserService;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class returned, so the fields annotated with @BindView
        // are filled before onViewCreated reads them.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView; EventBus refuses to register a
        // subscriber that is already registered, so the two calls must stay paired with the view's
        // lifetime.
        EventBus.getDefault().register(this);
        mUserService = ApiService.createUserService();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty or missing token shows the login prompt and the default avatar and skips the
        // network call entirely.
        String token = SPUtils.getString(view.getContext(), "token");
        buttons = new ArrayList<>();
        if (!StringUtils.isEmpty(token)) {
            tv_login.setVisibility(View.GONE);
            rlUserInfo.setVisibility(View.VISIBLE);
            request();
        } else {
            tv_login.setVisibility(View.VISIBLE);
            rlUserInfo.setVisibility(View.GONE);
            ivUserHead.setBackgroundResource(R.drawable.ic_default_avatar);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rocky_mine;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null. The user-center call is bound to DESTROY_VIEW, so
        // its result is never delivered to these cleared fields.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves every shortcut. Every case except tv_login opens its screen only when a
     * token is stored and otherwise opens RockyLoginActivity.
     */
    @OnClick({R.id.tv_login, R.id.setting, R.id.tv_wait_pay, R.id.tv_wait_send, R.id.tv_wait_receive, R.id.tv_wait_comment, R.id.tv_quan, R.id.tv_wallet, R.id.tv_all_order, R.id.tv_jifen, R.id.tv_dream, R.id.tv_like, R.id.tv_service})
    public void onViewClicked(View v) {
        //每次点击时读取最新的token
        String token = SPUtils.getString(v.getContext(), "token");
        switch (v.getId()) {
            case R.id.tv_login:
                startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.setting:
                if (!StringUtils.isEmpty(token))
                    startActivity(v.getContext(), UserMenageActivity.class, null);
                else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.tv_wait_pay:
                if (!StringUtils.isEmpty(token)) {
                    Bundle bundle = new Bundle();
                    // KEY_1 carries the order filter: 1 for tv_wait_pay, 2 for tv_wait_send, 3 for
                    // tv_wait_receive and 4 for tv_wait_comment; tv_all_order passes no bundle at
                    // all.
                    bundle.putInt("KEY_1", 1);
                    startActivity(v.getContext(), OrderActivity.class, bundle);
                } else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.tv_wait_send:
                if (!StringUtils.isEmpty(token)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_1", 2);
                    startActivity(v.getContext(), OrderActivity.class, bundle);
                } else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.tv_wait_receive:
                if (!StringUtils.isEmpty(token)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_1", 3);
                    startActivity(v.getContext(), OrderActivity.class, bundle);
                } else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.tv_wait_comment:
                if (!StringUtils.isEmpty(token)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_1", 4);
                    startActivity(v.getContext(), OrderActivity.class, bundle);
                } else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.tv_quan:
                if (!StringUtils.isEmpty(token))
                    startActivity(v.getContext(), CouponActivity.class, null);
                else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.tv_wallet:
                if (!StringUtils.isEmpty(token))
                    startActivity(v.getContext(), WalletActivity.class, null);
                else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.tv_all_order:
                if (!StringUtils.isEmpty(token))
                    startActivity(v.getContext(), OrderActivity.class, null);
                else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.tv_jifen:
                if (!StringUtils.isEmpty(token))
                    startActivity(v.getContext(), IntegralActivity.class, null);
                else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.tv_dream:
                if (!StringUtils.isEmpty(token))
                    startActivity(v.getContext(), MyWishListActivity.class, null);
                else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.tv_like:
                if (!StringUtils.isEmpty(token))
                    startActivity(v.getContext(), InterestedGoodsActivity.class, null);
                else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
            case R.id.tv_service:
                if (!StringUtils.isEmpty(token))
                    startActivity(v.getContext(), RefundListActivity.class, null);
                else startActivity(v.getContext(), RockyLoginActivity.class, null);
                break;
        }
    }

    /**
     * Starts the screen through the clicked view's context; a null bundle means the intent carries
     * no extras.
     */
    private void startActivity(Context c, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(c, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        c.startActivity(intent);
    }

    /**
     * Delivered on the main thread because toRefresh changes view visibility and text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUser(MineLoginEvent eventbus) {
        toRefresh();
    }

    /**
     * Makes the same signed-in/out split as onViewCreated, but reads the token through
     * userToken(). On sign-out it also leaves only the labels of the points, coupon and wallet
     * figures, and hides the three badges, because setTVData with 0 sets them to GONE.
     */
    private void toRefresh() {
        if (!StringUtils.isEmpty(userToken())) {
            rlUserInfo.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            request();
        } else {
            rlUserInfo.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
            ivUserHead.setBackgroundResource(R.drawable.ic_default_avatar);
            tvJifen.setText("积分");
            tvQuan.setText("优惠券");
            tvWallet.setText("钱包");
            setTVData(tvPending, 0);
            setTVData(tvAccepted, 0);
            setTVData(tvShipped, 0);
        }
    }

    private void request() {
        // Checks the token again so the user-center call is never sent without one, whichever
        // caller reaches this.
        if (!StringUtils.isEmpty(userToken())) {
            queryUser();
        }
    }

    private void queryUser() {
        Map params = new HashMap<>();
        params.put("user_id", userId());
        // The sign value is the MD5 of the literal HomeUserIndex followed by the login token from
        // ValidateLogin.
        params.put("sign", Algorithm.md5("HomeUserIndex" + ValidateLogin.token(activity)));
        // The lifecycle binding follows applySchedulers so the stream ends on the main thread when
        // the view is destroyed; handleResult then turns the response into the MineModel that
        // onNext receives.
        mUserService.userCenter(params).compose(applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(handleResult())
                .subscribe(new CommonObserver<MineModel>() {
                    @Override
                    public void onNext(MineModel mineModel) {
                        mMineModel = mineModel;
                        Const.setMineModle(mMineModel);
                        initUserInfo(mMineModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the loading dialog and toasts the error message; no view state
                        // is changed, so whatever was shown before stays on screen.
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * getOrder and getUgrade are dereferenced directly, so the response must carry both.
     */
    private void initUserInfo(MineModel mineModel) {
        Order order = mineModel.getOrder();
        setTVData(tvPending, order.getPending());
        setTVData(tvAccepted, order.getAccepted());
        setTVData(tvShipped, order.getShipped());
        tvUserName.setText(mineModel.getUser_name());
        tvClass.setText(mineModel.getUgrade().getGrade_name());
        // Shows the integral value followed by a fixed text suffix.
        tvJifen.setText(mineModel.getIntegral() + "积分");
        // The portrait is a path relative to site_url. An empty path leaves the current avatar
        // untouched.
        if (!TextUtils.isEmpty(mineModel.getPortrait())) {
            Glide.with(this).load(mineModel.site_url + mineModel.getPortrait()).into(ivUserHead);
        }
        initBanner(order.getBanner(),mineModel.site_url);
    }

    /**
     * Badge rule: 0 or less hides the view, 1 to 99 shows the number, and anything larger shows
     * 99+; for example, 5 shows 5 and 100 shows 99+.
     */
    private void setTVData(TextView textView, int data) {
        if (data > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(data > 99 ? "99+"
                    : String.valueOf(data));
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a looping adapter and a page listener that checks the matching dot. It replaces the
     * dots with one disabled dot per banner item, then starts auto-scrolling every 3000 ms.
     */
    private void initBanner(final List<AdModel> banner,String site_url) {
        bannerAdapter = new ImagePagerAdapter(activity, banner,null,site_url).setInfiniteLoop(
                true);
        if (bannerPageListener != null) {
            bannerPager.removeOnPageChangeListener(bannerPageListener);
        }
        bannerPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With the infinite loop on, page positions can run past the list size, so they
                // are reduced modulo the banner count; with 3 items, position 7 selects dot 1. The
                // bounds check skips any index that has no dot.
                int newPosition = position % banner.size();
                if (newPosition < buttons.size()) {
                    RadioButton radioButton = buttons.get(newPosition);
                    radioButton.setChecked(true);
                    radioButton.setClickable(false);
                }
            }
        };
        bannerPager.addOnPageChangeListener(bannerPageListener);
        radioGroup.removeAllViews();
        buttons.clear();
        for (int i = 0; i < banner.size(); i++) {
            RadioButton b = new RadioButton(activity);
            b.setButtonDrawable(R.drawable.button_circle);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            radioGroup.addView(b, params);
            // Only the first dot starts checked, matching setCurrentItem(0) below.
            if (i == 0) {
                b.setChecked(true);
            }
            // Dots are disabled so tapping them cannot change the checked dot; only page changes
            // through the listener can.
            b.setEnabled(false);
            buttons.add(b);
        }
        bannerPager.setInterval(3000L);
        bannerPager.startAutoScroll();
        bannerPager.setCurrentItem(0);
        bannerPager.setAdapter(bannerAdapter);
        // Hands the list to the adapter again after it is attached to the pager.
        bannerAdapter.seBanner(banner);
    }

}
