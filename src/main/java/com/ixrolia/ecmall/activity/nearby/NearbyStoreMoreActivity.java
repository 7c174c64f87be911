/*
 * Shows a store's full details: name, arrival and consumption figures, phone, region, opening
 * date, and three evaluation scores each with a comparison line. The store id arrives as a string
 * under KEY_1 and is sent to the store-introduce request, and the reply fills every text view in
 * one pass. The format strings and the state-to-word map are loaded in _onCreate ahead of the base
 * call. A bad date or evaluation entry is caught and logged, and the affected views keep their
 * earlier text.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.model.store.StoreEvaluationItemModel;
import com.ixrolia.ecmall.model.store.StoreModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NearbyStoreMoreActivity extends BaseToolbarActivity {

    /**
     * Format for the average scores, read from resources in _onCreate.
     */
    private String mScoreFormat;
    private String mCompareFormat;
    /**
     * Maps the evaluation state codes over, normal and lower to their display words; any other
     * code looks up null.
     */
    private Map<String, String> map = new HashMap<>();

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    @BindView(R.id.txt_name)
    TextView mTxtName;

    @BindView(R.id.txt_arrived)
    TextView mTxtArrived;

    @BindView(R.id.txt_consume)
    TextView mTxtConsume;

    @BindView(R.id.txt_telephone)
    TextView mTxtTelephone;

    @BindView(R.id.txt_region)
    TextView mTxtRegion;

    @BindView(R.id.txt_startup)
    TextView mTxtStartup;

    @BindView(R.id.txt_judge)
    TextView mTxtJudge;

    @BindView(R.id.txt_judge_ratio)
    TextView mTxtJudgeRation;

    @BindView(R.id.txt_manner)
    TextView mTxtManner;

    @BindView(R.id.txt_manner_ratio)
    TextView mTxtMannerRatio;

    @BindView(R.id.txt_speed)
    TextView mTxtSpeed;

    @BindView(R.id.txt_speed_ratio)
    TextView mTxtSpeedRatio;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        // These are loaded before super._onCreate, so the fields are set before the base setup
        // continues.
        mScoreFormat = getString(R.string.score);
        mCompareFormat = getString(R.string.compare_format);

        map.put("over", getString(R.string.over));
        map.put("normal", getString(R.string.maintain));
        map.put("lower", getString(R.string.lower));
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_nearby_store_more;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Written by NearbyStoreActivity.click from the goods response's store id.
        String storeId = getIntent().getExtras().getString("KEY_1");

        ApiService
                .createStoreService()
                .storeIntroduce(storeId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<StoreModel>(activity) {
                    @Override
                    public void onNext(StoreModel storeModel) {
                        // The heading and the name both show store_name.
                        mTxtHeading.setText(storeModel.store_name);
                        mTxtName.setText(storeModel.store_name);
                        mTxtArrived.setText(String.format(getString(R.string.store_arrived_format), storeModel.service_arrive));
                        mTxtConsume.setText(String.format(getString(R.string.consume_format), storeModel.service_consumption));
                        mTxtTelephone.setText(storeModel.tel);
                        mTxtRegion.setText(storeModel.region_name);
                        try {
                            // add_time holds seconds and is scaled to milliseconds. For example,
                            // "86400" becomes 86400000 ms, one day after the epoch, and is shown
                            // in the default time zone.
                            final Date date = new Date(Long.valueOf(storeModel.add_time) * 1000);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            mTxtStartup.setText(simpleDateFormat.format(date));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // With no evaluation, all six score views keep their layout text.
                        if (storeModel.evaluation != null) {
                            try {
                                StoreEvaluationItemModel itemModelService = storeModel.evaluation.evaluation_service;
                                // Each comparison line fills the compare format with the mapped
                                // word for the state and the percent. For example, state over
                                // takes the over string resource.
                                mTxtJudgeRation.setText(String.format(mCompareFormat, map.get(itemModelService.state), itemModelService.percent));
                                // average_score is a string parsed to a double, so "4.5" reaches
                                // the score pattern as 4.5.
                                mTxtJudge.setText(String.format(mScoreFormat, Double.valueOf(itemModelService.average_score)));

                                StoreEvaluationItemModel itemModelDesc = storeModel.evaluation.evaluation_desc;
                                mTxtMannerRatio.setText(String.format(mCompareFormat, map.get(itemModelDesc.state), itemModelDesc.percent));
                                mTxtManner.setText(String.format(mScoreFormat, Double.valueOf(itemModelDesc.average_score)));

                                StoreEvaluationItemModel itemModelSpeed = storeModel.evaluation.evaluation_speed;
                                mTxtSpeedRatio.setText(String.format(mCompareFormat, map.get(itemModelSpeed.state), itemModelSpeed.percent));
                                mTxtSpeed.setText(String.format(mScoreFormat, Double.valueOf(itemModelSpeed.average_score)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.linear_message})
    public void click(View view) {
        startActivity(MessageActivity.class);
    }
}
