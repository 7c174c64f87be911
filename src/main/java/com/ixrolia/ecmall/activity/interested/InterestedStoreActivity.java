/*
 * Shows the signed-in user's favourite stores in a single-column list and lets the user remove
 * one. onInit sets up the recycler and fetches the list once through StoreService. setupData
 * stores the response on the adapter under COMMON_MODEL and shows store_list.
 * InterestedStoreViewHolder posts an UninterestedStoreEvent when its delete view is tapped.
 * uninterestedStore confirms with a dialog on the main thread, and handingUninterested calls the
 * delete endpoint and drops that row. Tapping a row opens the store's page.
 */
package com.ixrolia.ecmall.activity.interested;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.event.UninterestedStoreEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.interested.InterestedStoreResponse;
import com.ixrolia.ecmall.model.store.StoreModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.DeleteDialog;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterestedStoreActivity extends BaseRecyclerActivity
{
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    private StoreService mStoreService;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before delegating so that onInit and handingUninterested both find a service to
        // call.
        mStoreService = ApiService.createStoreService();
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText(R.string.interested_store);
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder
                .bind(StoreModel.class, InterestedStoreViewHolder.class)
                .enableRefresh(false)
                .layoutManager(new LinearLayoutManager(this));
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();

        // The request is built inline here rather than in a reusable method, since nothing reloads
        // the list.
        Map<String,String> map = new HashMap<>();
        map.put("user_id", userId());
        // The sign is the MD5 of the store-list action name followed by the login token.
        map.put("sign", Algorithm.md5("HomeUserfavorite_store_list" + ValidateLogin.token(activity)));
        // The chain is bound to DESTROY so results are dropped once the activity is gone. It is
        // scheduled by applySchedulers and unwrapped by handleResult.
        mStoreService.interestedStoreList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.<InterestedStoreResponse>handleResult())
                .subscribe(new CommonObserver<InterestedStoreResponse>()
                {
                    @Override
                    public void onNext(InterestedStoreResponse response) {
                        setupData(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures appear as a short Snackbar anchored on the refresh layout.
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        // The cast matches the StoreModel binding set in onInit. StoreActivity receives the id
        // under "KEY_1".
        StoreModel model = (StoreModel) mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", model.store_id);
        startActivity(StoreActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uninterestedStore(final UninterestedStoreEvent event){
        // The delete call is made only from the dialog's confirm listener.
        DeleteDialog.show(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                handingUninterested(event);
            }
        });
    }

    private void handingUninterested(final UninterestedStoreEvent event){
        Map<String,String> map = new HashMap<>();
        map.put("user_id", userId());
        // Signed with the store-delete action name, so the sign differs from the list request.
        map.put("sign", Algorithm.md5("HomeUserfavorite_store_del" + ValidateLogin.token(activity)));
        // The server receives the store id as item_id.
        map.put("item_id", event.storeId);
        mStoreService.uninterestedStore(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.<CommonModel>handleResult(CommonModel.class))
                .subscribe(new CommonObserver<CommonModel>() {
                    @Override
                    public void onNext(CommonModel commonModel) {
                        Snackbar.make(mRefreshLayout, R.string.success_uninterested_store, Snackbar.LENGTH_SHORT).show();
                        // Removes the row at the position captured at tap time. When no rows
                        // remain, the empty state is shown.
                        mAdapter.remove(event.position);
                        if (mAdapter.getItemCount() == 0) {
                            showEmpty(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Storing the response as COMMON_MODEL lets InterestedStoreViewHolder build logo URLs from its
     * site_url. A null store_list clears the adapter and shows the empty state.
     */
    private void setupData(InterestedStoreResponse response){
        mAdapter.putField("COMMON_MODEL", response);
        if(response.store_list != null){
            mAdapter.addAll(response.store_list);
        }else{
            mAdapter.clear();
            showEmpty(true);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_interested;
    }

    /**
     * The same handler covers both header views: message opens MessageActivity and back finishes
     * the screen.
     */
    @OnClick({R.id.linear_message, R.id.image_back})
    public void click(View view) {
        if (view.getId() == R.id.linear_message)
        {
            startActivity(MessageActivity.class);
        } else if (view.getId() == R.id.image_back)
        {
            finish();
        }
    }
}
