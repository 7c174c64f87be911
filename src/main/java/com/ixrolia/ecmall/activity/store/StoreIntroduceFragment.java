/*
 * Shows a store's profile: logo, name, three rating scores with comparison text, phone, region,
 * opening date and HTML summary. The data is loaded from the store service for the id passed in
 * the arguments, once per view creation. onCreate prepares the service, the id, the format strings
 * and the state-to-word table. onViewCreated fires the request, and its onNext fills every view
 * and caches the result in mStoreModel. The click handler treats that cache as a readiness flag:
 * contacting the seller or following the store is refused with a snackbar until a load has
 * succeeded, and both actions need a logged-in user, otherwise the login screen opens.
 */
package com.ixrolia.ecmall.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseFragment;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.message.PrivyMessageDetailActivity;
import com.ixrolia.ecmall.model.interested.InterestedStoreResponse;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.ixrolia.ecmall.model.store.StoreEvaluationItemModel;
import com.ixrolia.ecmall.model.store.StoreModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.Util;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcels;

public class StoreIntroduceFragment extends BaseFragment {
    @BindView(R.id.image_store_logo)
    ImageView mImageStore;
    @BindView(R.id.txt_store_name)
    TextView mTxtStoreName;
    @BindView(R.id.txt_store_score)
    TextView mTxtStoreScore;//店铺评分
    @BindView(R.id.txt_judge)
    TextView mTxtJudge;//描述相符
    @BindView(R.id.txt_judge_ratio)
    TextView mTxtJudgeRation;//描述相符 对比数据
    @BindView(R.id.txt_manner)
    TextView mTxtManner;//服务态度
    @BindView(R.id.txt_manner_ratio)
    TextView mTxtMannerRatio;//服务态度 对比数据
    @BindView(R.id.txt_speed)
    TextView mTxtSpeed;//发货速度
    @BindView(R.id.txt_speed_ratio)
    TextView mTxtSpeedRatio;//发货速度 对比数据
    @BindView(R.id.txt_telephone)
    TextView mTxtTelephone;
    @BindView(R.id.txt_region)
    TextView mTxtRegion;
    @BindView(R.id.txt_startup)
    TextView mTxtStartup;//开店日期
    @BindView(R.id.txt_summary)
    TextView mTxtSummary;

    private String mStoreId;
    private StoreService mStoreService;
    private String mScoreFormat;
    private String mCompareFormat;
    /**
     * Maps each evaluation item's state ("over", "normal", "lower") to a localized word and is
     * filled in onCreate. map.get returns null for any other state.
     */
    private HashMap<String, String> map = new HashMap<>();

    /**
     * Null until the introduce request delivers a result. isStoreLoaded and the contact-seller branch read
     * it.
     */
    private StoreModel mStoreModel;

    /**
     * Factory that stores the id under "KEY_1", the key onCreate reads back.
     */
    public static StoreIntroduceFragment newFragment(String id) {
        StoreIntroduceFragment fragment = new StoreIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_store_introduce;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mStoreService = ApiService.createStoreService();
        // Requires the arguments set by newFragment. Without them getArguments returns null and
        // this call throws.
        mStoreId = getArguments().getString("KEY_1");
        mScoreFormat = getString(R.string.score);
        mCompareFormat = getString(R.string.compare_format);
        map.put("over", getString(R.string.over));
        map.put("normal", getString(R.string.maintain));
        map.put("lower", getString(R.string.lower));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The subscription is bound to DESTROY_VIEW, so a response that arrives after the view is
        // destroyed is not delivered to the now-unbound views. handleResult turns the response
        // into the StoreModel that onNext receives.
        mStoreService.storeIntroduce(mStoreId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(this.<StoreModel>handleResult())
                .subscribe(new DialogObserver<StoreModel>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StoreModel storeModel) {
                        mStoreModel = storeModel;
                        // The logo URL is built by concatenating site_url and store_logo.
                        Glide.with(activity).load(storeModel.site_url + storeModel.store_logo).into(mImageStore);
                        mTxtStoreName.setText(storeModel.store_name);

                        // All three scores are formatted with the same score string resource.
                        mTxtJudge.setText(String.format(mScoreFormat, storeModel.evaluation_desc));
                        mTxtManner.setText(String.format(mScoreFormat, storeModel.evaluation_service));
                        mTxtSpeed.setText(String.format(mScoreFormat, storeModel.evaluation_speed));

                        mTxtRegion.setText(storeModel.region_name);
                        mTxtTelephone.setText(storeModel.tel);
                        mTxtSummary.setText(Util.fromHtml(storeModel.description));
                        String startupText;
                        // add_time is parsed as epoch seconds and multiplied by 1000 to get
                        // milliseconds. For example, "1500000000" becomes 1500000000000 ms and is
                        // shown as yyyy-MM-dd in the device locale. A null or non-numeric value
                        // throws here and leaves the date blank.
                        try {
                            // add_time is in seconds
                            Date date = new Date(Long.valueOf(storeModel.add_time) * 1000L);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            startupText = sdf.format(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                            startupText = "";
                        }
                        mTxtStartup.setText(startupText);

                        // The comparison lines are optional. If evaluation or any of its items is
                        // missing, the catch swallows the error, and lines set before the failure
                        // keep their text because service is set first, then desc, then speed.
                        if (storeModel.evaluation != null) {
                            try {
                                StoreEvaluationItemModel serviceModel = storeModel.evaluation.evaluation_service;
                                // Fills the compare format with the localized state word and that
                                // item's percent.
                                mTxtMannerRatio.setText(String.format(mCompareFormat, map.get(serviceModel.state), serviceModel.percent));

                                StoreEvaluationItemModel descModel = storeModel.evaluation.evaluation_desc;
                                mTxtJudgeRation.setText(String.format(mCompareFormat, map.get(descModel.state), descModel.percent));

                                StoreEvaluationItemModel speedModel = storeModel.evaluation.evaluation_speed;
                                mTxtSpeedRatio.setText(String.format(mCompareFormat, map.get(speedModel.state), speedModel.percent));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * One handler serves the four bound buttons; txt_follow and follow_store share the follow
     * path.
     */
    @OnClick({R.id.txt_follow, R.id.mall_index, R.id.follow_store, R.id.contact_seller})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.contact_seller://联系商家
                if (!isStoreLoaded()) {
                    Snackbar.make(mTxtStoreName, "还未获取到店铺信息", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                // A user who is not logged in is sent to login instead. Otherwise the message
                // screen receives the store id as receiver and the loaded store name as contact
                // name.
                if (!ValidateLogin.userLogin(activity)) {
                    startActivity(RockyLoginActivity.class);
                } else {
                    PrivyMessageModel model = new PrivyMessageModel();
                    model.receiverid = mStoreId;
                    model.contact_name = mStoreModel.store_name;
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_1", mStoreId);
                    bundle.putParcelable("KEY_1", Parcels.wrap(model));
                    startActivity(PrivyMessageDetailActivity.class, bundle);
                }
                break;
            case R.id.follow_store://关注店铺
            case R.id.txt_follow:
                if (!isStoreLoaded()) {
                    Snackbar.make(mTxtStoreName, "还未获取到店铺信息", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                toFollow();
                break;
            case R.id.mall_index://商城首页
                // With CLEAR_TOP, an existing IndexActivity in the task is brought forward and the
                // activities above it are closed.
                Intent intent = new Intent(activity, IndexActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * True once a store has loaded; a failed load leaves it false.
     */
    private boolean isStoreLoaded() {
        return mStoreModel != null;
    }

    private void toFollow() {
        if (!ValidateLogin.userLogin(activity)) {
            startActivity(RockyLoginActivity.class);
        } else {
            // This local map shadows the state-word field of the same name.
            Map<String, String> map = new HashMap<>();
            map.put("user_id", userId());
            // The sign is the MD5 of a fixed action name concatenated with the user's token.
            map.put("sign", Algorithm.md5("HomeUserfavorite_store_add" + ValidateLogin.token(activity)));
            map.put("item_id", mStoreId);

            // Results are reported by a snackbar anchored to a rating view, and failures show the
            // exception's message.
            mStoreService.interestedStore(map)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .compose(applySchedulers())
                    .compose(this.<InterestedStoreResponse>handleResult(InterestedStoreResponse.class))
                    .subscribe(new DialogObserver<InterestedStoreResponse>(activity) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Snackbar.make(mTxtJudge, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(InterestedStoreResponse followStore) {
                            Snackbar.make(mTxtJudge, R.string.success_follow_store, Snackbar.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
