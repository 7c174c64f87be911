/*
 * Lets the user pick a shipping option for one store and hands it back to the screen that started
 * this one. _onCreate reads the store id from the starting intent and creates the service. onInit
 * sets up a one-column list, requests that store's shipping list once with a signed parameter map,
 * and fills the adapter. Tapping a row puts that ShippingModel into the result intent and
 * finishes, so this screen is meant to be started for a result.
 */
package com.ixrolia.ecmall.activity.shipping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.shipping.ShippingModel;
import com.ixrolia.ecmall.model.shipping.ShippingResponse;
import com.ixrolia.ecmall.model.shipping.ShippingViewHolder;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.shipping.ShippingService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class ShippingActivity extends BaseRecyclerActivity {


  @BindView(R.id.txt_heading)
  TextView mTxtHeading;

  /**
   * Store id from the "KEY_1" extra; past _onCreate it is never empty, because an empty id stops
   * creation early.
   */
  private String mStoreId;
  private ShippingService mShippingService;

  @Override
  protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
    final Bundle bundle = getIntent().getExtras();
    // With no extras, or with an empty store id, the method returns false before super._onCreate
    // is reached and before the service is created.
    if (bundle == null) {
      return false;
    }
    mStoreId = bundle.getString("KEY_1", "");
    if (TextUtils.isEmpty(mStoreId)) {
      return false;
    }
    mShippingService = ApiService.createShippingService();
    return super._onCreate(savedInstanceState);
  }

  @Override
  protected int getContentLayout() {
    return R.layout.activity_shipping;
  }


  @Override
  protected void onInit() {
    super.onInit();
    mTxtHeading.setText(R.string.shipping);
    final RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
    // Refresh is off, so the single request below is the only way rows get loaded.
    builder.bind(ShippingModel.class, ShippingViewHolder.class)
        .enableRefresh(false)
        .layoutManager(new LinearLayoutManager(this));
    buildConfig(builder.build());
    setupRefreshLayout();
    setupRecyclerView();

    final Map<String, String> params = new HashMap<>();
    params.put("user_id", userId());
    // sign is the MD5 of a fixed prefix followed by the logged-in token; user_id and store_id are
    // sent alongside it.
    params.put("sign", Algorithm.md5("HomeOrderget_shipping_list" +
        ValidateLogin.token(activity)));
    params.put("store_id", mStoreId);
    // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
    // response cannot touch released views.
    mShippingService.shipping(params)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .compose(this.<ShippingResponse>applySchedulers())
        .compose(this.<ShippingResponse>handleResult())
        .subscribe(new CommonObserver<ShippingResponse>() {
          @Override
          public void onNext(ShippingResponse data) {
            // A null list shows the empty state; a non-null but empty list adds nothing and does
            // not call showEmpty.
            if (data.shipping_list != null) {
              mAdapter.addAll(data.shipping_list);
            } else {
              showEmpty(true);
            }
          }

          @Override
          public void onError(Throwable throwable) {
            Snackbar.make(mRefreshLayout, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
          }
        });
  }

  @Override
  public void onItemClick(int position, View view) {
    final Object data = mAdapter.getItem(position);
    if (data instanceof ShippingModel) {
      final ShippingModel shipping = (ShippingModel) data;

      final Intent intent = new Intent();
      final Bundle bundle = new Bundle();
      // Parceler wraps the model in a Parcelable under "KEY_1", so whoever receives the result has
      // to call Parcels.unwrap to get the ShippingModel back.
      bundle.putParcelable("KEY_1", Parcels.wrap(shipping));
      intent.putExtras(bundle);
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }

  @OnClick(R.id.image_back)
  public void click(View view) {
    if (view.getId() == R.id.image_back) {
      finish();
    }
  }

}
