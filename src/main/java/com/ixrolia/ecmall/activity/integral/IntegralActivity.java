/*
 * Shows the user's integral summary and links to three integral screens. onInit sets the heading
 * and fills the user name, grade name and integral count from the MineModel returned by Const. The
 * detail, goods and exchange taps each open their own activity.
 */
package com.ixrolia.ecmall.activity.integral;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseNewsActivity;
import com.ixrolia.ecmall.model.mine.MineModel;
import com.ixrolia.ecmall.util.Const;

public class IntegralActivity extends BaseNewsActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_message)
    ImageView imageMessage;
    @BindView(R.id.linear_message)
    LinearLayout linearMessage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_Bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.txt_detail)
    TextView txtDetail;
    @BindView(R.id.txt_goods)
    TextView txtGoods;
    @BindView(R.id.txt_exchange)
    TextView txtExchange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills this activity's annotated fields from its current content views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_integral;
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText("我 的 积 分");
        // The model and its grade object are dereferenced directly, so both must be non-null when
        // this screen starts.
        MineModel mineModle = Const.getMineModle();
        tvClass.setText(mineModle.getUgrade().getGrade_name());
        tvUser.setText(mineModle.getUser_name());
        tvNum.setText(mineModle.getIntegral());
    }

    @OnClick({R.id.txt_detail, R.id.txt_goods, R.id.txt_exchange})
    void onClick(View view) {
        if (view.getId() == R.id.txt_detail) {
            startActivity(IntegralDetailActivity.class);
        } else if (view.getId() == R.id.txt_goods) {
            startActivity(IntegralGoodsActivity.class);
        } else if (view.getId() == R.id.txt_exchange) {
            startActivity(IntegralExchangeActivity.class);
        }
    }
}
