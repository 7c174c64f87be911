/*
 * Shows the signed-in user's refund and after-sale requests as a pull-to-refresh list and opens a
 * detail screen for a tapped row. onInit configures the inherited recycler support, mapping
 * RefundModel rows to RockyRefundViewHolder, then starts the first load. onRefresh and each
 * UpdateOrderEvent repeat that same load through reques. reques sends one signed request; on
 * success it puts the rows and the site URL on the shared adapter, and otherwise it shows the
 * empty state. The back image finishes the activity, while the message area places a phone call
 * once CALL_PHONE is granted.
 */
package com.ixrolia.ecmall.activity.refund;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.event.UpdateOrderEvent;
import com.ixrolia.ecmall.model.refund.RefundModel;
import com.ixrolia.ecmall.model.refund.RefundResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.refund.RefundService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundListActivity extends BaseRecyclerActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    @Override
    protected int getContentLayout() {
        return R.layout.base_message_toolbar_layout;
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText("退 款 / 售 后");

        RecyclerConfig.Builder recyclerConfigBuilder = new RecyclerConfig.Builder();
        // RefundModel items are drawn by RockyRefundViewHolder, whose bindTo prefixes each image
        // path with the site URL that reques stores on the adapter.
        recyclerConfigBuilder
                .bind(RefundModel.class, RockyRefundViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true);
        buildConfig(recyclerConfigBuilder.build());

        setupRefreshLayout();
        setupRecyclerView();

        // This is the first load; later loads come from onRefresh and updateOrder.
        reques();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reques();
    }

    private void reques(){
        // Guarded against a null refresh layout; the spinner stays on until onComplete or onError
        // turns it off.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        Map<String, String> map = new HashMap<>();
        RefundService service = ApiService.createRefundService();
        map.put("user_id", userId());
        // The sign is the MD5 of a fixed action string followed by the user's token, so a
        // different token gives a different signature.
        map.put("sign", Algorithm.md5("HomeMyrefundget_refund_goods_list" + ValidateLogin.token(activity)));
        // Asks for page 1 with up to 1000 rows, so a user's refunds up to that count arrive in one
        // response and no further pages are fetched.
        map.put("page", "1");
        map.put("pagenum", "1000");
        service.refundList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(RefundResponse.class))
                .subscribe(new CommonObserver<RefundResponse>(){

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mRefreshLayout!=null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(RefundResponse model) {
                        // A null response, a null list and an empty list all count as empty, and
                        // in each case the adapter is left unchanged.
                        if (model==null || model.refund_list ==null || model.refund_list.size()<=0){
                            showEmpty(true);
                        } else {
                            // addAll replaces the rows, so a reload shows the new list only.
                            mAdapter.addAll(model.refund_list);
                            // The site URL is stored on the adapter so each row holder can build
                            // full image addresses.
                            mAdapter.setSite_url(model.site_url);
                        }
                    }

                    // On error the spinner is stopped here, because onComplete does not run after onError.
                    @Override
                    public void onError(Throwable e) {
                        if (mRefreshLayout!=null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void onItemClick(int position, View v) {
        // Items come back as Object, so the type check keeps any row that is not a refund from
        // opening the detail screen.
        Object o = mAdapter.getItem(position);
        if(o instanceof RefundModel){
            Bundle bundle = new Bundle();
            RefundModel refundModel = (RefundModel) o;
            // The refund id travels under KEY_1, and goods name, spec and image go along with it
            // for the detail screen.
            bundle.putString("KEY_1",refundModel.refund_id);
            bundle.putString("goods_name",refundModel.goods_name);
            bundle.putString("spec",refundModel.specification);
            bundle.putString("image",refundModel.goods_image);
            startActivity(RefundDetailActivity.class,bundle);
        }
    }

    @OnClick({R.id.linear_message, R.id.image_back})
    public void click(View view) {
        // The view binding routes both ids here; a click from any other id does nothing.
        if (view.getId() == R.id.linear_message) {
            call("4000000000");
        } else if (view.getId() == R.id.image_back) {
            finish();
        }
    }

    /**
     * Delivered on the main thread, so reques can touch the refresh layout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(UpdateOrderEvent updateOrderEvent) {
        reques();
    }

    public void call(final String telPhone) {
        // Requests CALL_PHONE only if it is not already granted, and the number is dialled only in
        // the granted callback.
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CALL_PHONE,
                new CheckRequestPermissionListener() {
                    @Override
                    public void onPermissionOk(Permission permission) {
                        dialPhone(telPhone);
                    }

                    @Override
                    public void onPermissionDenied(Permission permission) {
                        Toast.makeText(activity, "您已拒绝拨打电话的权限，请您开放权限", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private void dialPhone(String telPhone) {
        // ACTION_CALL dials straight away with no confirmation screen, which is why it runs only
        // after the permission check.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telPhone));
        startActivity(intent);
    }

}
