/*
 * Shows the user's shipping addresses in a refreshable list drawn by AddressViewHolder, and runs
 * the edit, delete and make-default actions that the holder sends back here. query loads the list
 * and is called from four places: onInit, pull-to-refresh, an AddressUpdateEvent, and a successful
 * make-default. Every request is signed by signedParams and bound to the DESTROY event, so a reply
 * that arrives after the screen closes is dropped. mTextarea, saved by each load, is passed on to
 * the edit screen.
 */
package com.ixrolia.ecmall.activity.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.event.AddressUpdateEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.user.AddressModel;
import com.ixrolia.ecmall.model.user.AddressResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.DeleteDialog;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's shipping addresses. A row opens ModifyAddressActivity, the add icon opens
 * AddAddressActivity; each row can be deleted or made the default. Both edit screens post an
 * AddressUpdateEvent on success, which reloads the list.
 */
public class AddressActivity extends BaseRecyclerActivity {

    /**
     * Assigned in onInit before the first query, and every request below goes through it.
     */
    private UserService mUserService;

    /**
     * Hint text of the ID-card field, sent with the list and handed to the edit screen.
     */
    private String mTextarea;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void onInit() {
        super.onInit();
        mUserService = ApiService.createUserService();
        ((TextView) findViewById(R.id.txt_heading)).setText("收 货 地 址");
        findViewById(R.id.image_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras: EditAddressActivity reads any extras as an address to edit.
                startActivity(AddAddressActivity.class);
            }
        });
        // Every AddressModel item in the adapter is drawn with AddressViewHolder, which is where
        // the edit, delete and default taps come from.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(AddressModel.class, AddressViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        query();
    }

    @Override
    public void onRefresh() {
        query();
    }

    /**
     * Runs on the main thread, so query can touch the refresh layout and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressUpdate(AddressUpdateEvent event) {
        query();
    }

    /**
     * Tapping an address opens it for editing.
     */
    @Override
    public void onItemClick(int position, View view) {
        // The adapter can hold items other than addresses, so other rows ignore the tap.
        Object item = mAdapter.getItem(position);
        if (item instanceof AddressModel) {
            editAddress((AddressModel) item);
        }
    }

    void editAddress(AddressModel model) {
        Bundle bundle = new Bundle();
        // The address goes under KEY_1, and the ID-card hint goes with it; the hint is null until
        // a list load has succeeded.
        bundle.putParcelable("KEY_1", Parcels.wrap(model));
        bundle.putString("textarea", mTextarea);
        startActivity(ModifyAddressActivity.class, bundle);
    }

    /**
     * The sign is the MD5 of the action name joined to the login token, so it differs for each
     * endpoint; for example, the list request signs "HomeUseraddress_list" plus the token. Callers
     * add addr_id to the returned map themselves.
     */
    private Map<String, Object> signedParams(String action) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId());
        map.put("sign", Algorithm.md5(action + ValidateLogin.token(activity)));
        return map;
    }

    private void query() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        mUserService.addressList(signedParams("HomeUseraddress_list"))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<AddressResponse>applySchedulers())
                .compose(this.<AddressResponse>handleResult())
                .subscribe(new CommonObserver<AddressResponse>() {
                    // RxJava calls either onComplete or onError, never both, so each of them stops
                    // the spinner.
                    @Override
                    public void onComplete() {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(AddressResponse response) {
                        mTextarea = response.textarea;
                        // The whole response is stored on the adapter under COMMON_MODEL,
                        // alongside the rows.
                        mAdapter.putField("COMMON_MODEL", response);
                        mAdapter.addAll(response.address_list);
                        // The empty view depends on the adapter's count after the add, so a reply
                        // with an empty address_list shows it only if no rows are left.
                        showEmpty(mAdapter.getItemCount() == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                            // String.valueOf turns a null message into the text "null", so the
                            // Snackbar still gets a string.
                            Snackbar.make(mRefreshLayout, String.valueOf(e.getMessage()), Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Asks first, then deletes the address and drops its row.
     */
    void deleteAddress(final AddressModel model) {
        DeleteDialog.show(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Nothing is sent until the user confirms in the dialog.
                Map<String, Object> map = signedParams("HomeUseraddress_del");
                map.put("addr_id", model.addr_id);
                mUserService.addressDelete(map)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(AddressActivity.this.<CommonModel>applySchedulers())
                        .compose(AddressActivity.this.<CommonModel>handleResult())
                        .subscribe(new DialogObserver<CommonModel>(activity) {
                            @Override
                            public void onNext(CommonModel value) {
                                // The row is found by the model itself, not by a saved position,
                                // because a reload may have moved it. indexOf returns -1 once the
                                // row is gone, and that case is skipped.
                                int position = mAdapter.getItems().indexOf(model);
                                if (position >= 0) {
                                    mAdapter.remove(position);
                                }
                                showEmpty(mAdapter.getItemCount() == 0);
                            }
                        });
            }
        });
    }

    /**
     * Makes the address the default one and reloads the list, whose is_default flags change.
     */
    void setDefaultAddress(AddressModel model) {
        Map<String, Object> map = signedParams("HomeUserset_default_address");
        map.put("addr_id", model.addr_id);
        // The reply is a plain String, so handleResult is given String.class for this request.
        mUserService.addressDefault(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<String>applySchedulers())
                .compose(this.<String>handleResult(String.class))
                .subscribe(new DialogObserver<String>(activity) {
                    @Override
                    public void onNext(String value) {
                        query();
                    }
                });
    }
}
