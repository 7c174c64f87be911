/*
 * Renders the account header of the mine page from a MineModel and routes its menu taps to other
 * screens. bindTo picks between a login prompt row and a user row by the token saved in shared
 * preferences, fills the user details only when logged in, and fills the order-count badges,
 * points and balances whenever the model is present. onClick, wired by Butter Knife to fifteen
 * view ids, reads the token again at tap time and opens either the chosen screen or the login
 * screen, all through the private startActivity helper. Two setVisibility overloads handle the
 * login/user row swap and the count badges.
 */
package com.ixrolia.ecmall.activity.main.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.coupon.CouponActivity;
import com.ixrolia.ecmall.activity.friend.FriendActivity;
import com.ixrolia.ecmall.activity.integral.IntegralActivity;
import com.ixrolia.ecmall.activity.interested.InterestedGoodsActivity;
import com.ixrolia.ecmall.activity.interested.InterestedStoreActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.activity.mine.UserMenageActivity;
import com.ixrolia.ecmall.activity.order.OrderActivity;
import com.ixrolia.ecmall.activity.refund.RefundListActivity;
import com.ixrolia.ecmall.activity.wallet.WalletActivity;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.mine.MineModel;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.StringUtils;

public class MineViewHolder extends BaseViewHolder<MineModel> {

    @BindView(R.id.mine_login_rl)
    RelativeLayout mLoginRl;

    @BindView(R.id.mine_user_rl)
    RelativeLayout mUserRl;

    @BindView(R.id.mine_user_img)
    ImageView mUserImg;

    @BindView(R.id.mine_user_name_tv)
    TextView mUserName;

    @BindView(R.id.mine_user_ordinary_member_tv)
    TextView mUserOrdinary;

    @BindView(R.id.mine_user_growth_value_tv)
    TextView mUserValue;

    /**
     * Order-count badges; each is hidden when its count is zero or less.
     */
    @BindView(R.id.tv_pending_payment_num)
    TextView paymentNumTv;

    @BindView(R.id.tv_waiting_for_delivery_num)
    TextView deliveryNumTv;

    @BindView(R.id.tv_already_shipped_num)
    TextView shippedNumTv;

    @BindView(R.id.tv_pending_evaluation_num)
    TextView evaluationNumTv;

    /**
     * Points and balance figures, shown as their raw values.
     */
    @BindView(R.id.tv_current_integral)
    TextView currentIntegralTv;

    @BindView(R.id.tv_my_total_score)
    TextView totalScoreTv;

    @BindView(R.id.tv_available_amount)
    TextView availableAmountTv;

    @BindView(R.id.tv_frozen_amount)
    TextView frozenAmountTv;

    //格式化
    private String mFormat;
    /**
     * Kept from the constructor to read the saved token and to load the avatar during bindTo.
     */
    private Context mContext;

    public MineViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.fragment_mine_menu, parent, false));
        // Format string read once; setUserDate fills it with the total integral value.
        mFormat = context.getString(R.string.my_growth_value);
        mContext = context;
        bindListener();
    }

    @OnClick({R.id.mine_login_rl,R.id.my_order,R.id.my_store_collection,R.id.my_merchandise_collection,
            R.id.my_wallet_balance,R.id.my_message,R.id.my_coupon,R.id.my_integral,R.id.my_friend,
            R.id.user_menage_rl,R.id.my_pending_payment, R.id.my_waiting_for_delivery, R.id.my_already_shipped,
            R.id.my_pending_evaluation, R.id.my_refund })
	@Override
	public void onClick(View view) {
        // The token is read at tap time, so a login that happened after binding takes effect
        // without a rebind; an empty token sends most entries to the login screen instead.
        String token = SPUtils.getString(view.getContext(), "token");
        switch (view.getId()){
            // The four order shortcuts open OrderActivity with KEY_1 set to 1, 2, 3 or 4, one per
            // order state; my_order further down opens it with no bundle.
            case R.id.my_pending_payment://待付款
                if (!StringUtils.isEmpty(token)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_1", 1);
                    startActivity(view.getContext(), OrderActivity.class, bundle);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            case R.id.my_waiting_for_delivery://待收货
                if (!StringUtils.isEmpty(token)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_1", 2);
                    startActivity(view.getContext(), OrderActivity.class, bundle);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            case R.id.my_already_shipped://已发货
                if (!StringUtils.isEmpty(token)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_1", 3);
                    startActivity(view.getContext(), OrderActivity.class, bundle);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            case R.id.my_pending_evaluation://已完成
                if(!StringUtils.isEmpty(token)){
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_1", 4);
                    startActivity(view.getContext(), OrderActivity.class, bundle);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            case R.id.my_refund://退货
                if(!StringUtils.isEmpty(token)){
                    startActivity(view.getContext(), RefundListActivity.class, null);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            //我的钱包
            case R.id.my_wallet_balance:
                if(!StringUtils.isEmpty(token)){
                    startActivity(view.getContext(), WalletActivity.class, null);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;

            //我的积分
            case R.id.my_integral:
                if(!StringUtils.isEmpty(token)){
                    startActivity(view.getContext(), IntegralActivity.class, null);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;

            //优惠券
            case R.id.my_coupon:
                if(!StringUtils.isEmpty(token)){
                    startActivity(view.getContext(), CouponActivity.class, null);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            //好友
            case R.id.my_friend:
                if(!StringUtils.isEmpty(token)){
                    startActivity(view.getContext(), FriendActivity.class, null);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            //消息
            case R.id.my_message:
                if(!StringUtils.isEmpty(token)){
                    startActivity(view.getContext(), MessageActivity.class, null);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            //商品收藏
            case R.id.my_merchandise_collection:
                if(!StringUtils.isEmpty(token)){
                    startActivity(view.getContext(), InterestedGoodsActivity.class, null);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            //店铺收藏
            case R.id.my_store_collection:
                if(!StringUtils.isEmpty(token)){
                    startActivity(view.getContext(), InterestedStoreActivity.class, null);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            //我的订单
            case R.id.my_order:
                if(!StringUtils.isEmpty(token)){
                    startActivity(view.getContext(), OrderActivity.class, null);
                }else{
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            //用户管理
            case R.id.user_menage_rl://用户管理
                // Unlike the other entries, a logged-out tap here does nothing rather than opening
                // login.
                if(!StringUtils.isEmpty(token)){
                    startActivity(view.getContext(), UserMenageActivity.class, null);
                }
                break;
            case R.id.mine_login_rl://登录
               // The login row acts only when no token is stored; when logged in,
               // setVisibility(true) also hides this row.
               if(StringUtils.isEmpty(token)){
                    startActivity(view.getContext(), RockyLoginActivity.class, null);
                }
                break;
            default:
                break;
        }
	}

    @Override
    public void bindTo(int position, MineModel model, RecyclerAdapter adapter){
        // A null model binds nothing and leaves the views as they were; MineFragment adds a null
        // header when no user-center result has arrived.
        if (model != null){
            String token = SPUtils.getString(mContext, "token");
            // The login or user row is chosen by the stored token, not by the model; user details
            // are filled only when logged in, while the counts and balances below are filled
            // either way.
            if(!StringUtils.isEmpty(token)){
                setVisibility(true);
                setUserDate(model);
            }else{
                setVisibility(false);
            }

            // Each count is set as text and its badge shown only if positive: a pending count of 3
            // shows "3", while 0 hides the badge.
            paymentNumTv.setText(model.getOrder().getPending() + "");
            setVisibility(paymentNumTv,model.getOrder().getPending());
            deliveryNumTv.setText(model.getOrder().getAccepted() + "");
            setVisibility(deliveryNumTv,model.getOrder().getAccepted());
            shippedNumTv.setText(model.getOrder().getShipped() + "");
            setVisibility(shippedNumTv,model.getOrder().getShipped());
            evaluationNumTv.setText(model.getOrder().getFinished() + "");
            setVisibility(evaluationNumTv,model.getOrder().getFinished());

            currentIntegralTv.setText(model.getIntegral() + "");
            totalScoreTv.setText(model.getTotal_integral() + "");
            availableAmountTv.setText(model.getMoney() + "");
            frozenAmountTv.setText(model.getMoney_dj() + "");
        }
    }

    /**
     * 设置User的数据
     * @param model
     */
    private void setUserDate(MineModel model){
        if(model != null ){
            // The avatar URL joins site_url and the portrait path with a slash, so site_url S and
            // portrait p.png give S/p.png; Glide loads it asynchronously into mUserImg.
            String url = model.site_url + "/" + model.getPortrait();

            Glide.with(mContext)
                    .load(url)
                    .into(mUserImg);
            mUserName.setText(model.getUser_name());
            mUserOrdinary.setText(model.getUgrade().getGrade_name());
            // mFormat is filled with total_integral, the same value shown in totalScoreTv.
            mUserValue.setText(String.format(mFormat, model.getTotal_integral()));
        }
    }

    /**
     * 设置是否未登录
     * @param isLogin
     */
    private void setVisibility(boolean isLogin) {
        // Exactly one of the two rows is visible: logged in shows the user row and hides the login
        // row, and logged out does the reverse.
        mLoginRl.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mUserRl.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }


    private void startActivity(Context view,Class<?> desClass,Bundle bundle)
    {
        // Builds an explicit intent for desClass; extras are attached only when a bundle is given,
        // so callers pass null for screens that take no arguments.
        Intent intent = new Intent();
        intent.setClass(view, desClass);
        if (bundle != null)
        {
            intent.putExtras(bundle);
        }
        view.startActivity(intent);
    }

    private void setVisibility(View view,int n){
        // Zero and negative counts both hide the view: n = 0 gives GONE, n = 2 gives VISIBLE.
        if(n >0){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

}
