/*
 * Shows the user's orders as five tabbed pages and opens the tab whose index comes from the KEY_1
 * extra, or the first tab when it is absent. The message icon places a phone call, which goes
 * through only after the CALL_PHONE permission is granted.
 */
package com.ixrolia.ecmall.activity.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseNewsActivity;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

public class OrderActivity extends BaseNewsActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.image_message)
    ImageView imageMessage;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index of the tab shown first; it stays 0 when the intent has no extras.
     */
    private int position;

    @Override
    protected boolean _onCreate(@Nullable Bundle bundle) {
        Bundle bd = getIntent().getExtras();
        if (null != bd) {
            position = bd.getInt("KEY_1", 0);
        }
        return super._onCreate(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText(R.string.my_order);

        // Tab order follows the order of addFragment, so the KEY_1 index counts from this list: 0
        // is all orders and 4 is the review page.
        ECPagerAdapter adapter = new ECPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(AllOrderFragment.newInstance(), getString(R.string.all_order));
        adapter.addFragment(PendingOrderFragment.newFragment(), getString(R.string.pending_order));
        adapter.addFragment(PaidOrderFragment.newFragment(), getString(R.string.paid_order));
        adapter.addFragment(ShippedOrderFragment.newFragment(), getString(R.string.shipped_order));
        adapter.addFragment(DoneOrderFragment.newFragment(), "评价");
        viewPager.setAdapter(adapter);

        // setupWithViewPager takes the tab titles from the adapter before the start tab is
        // selected.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(position);

        findViewById(R.id.image_message).setOnClickListener(view -> {
            final String telPhone =  "4000000000";
            call(telPhone);
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order;
    }

    /**
     * Asks for CALL_PHONE if it has not been granted; the call starts only when permission is
     * given, and a refusal shows a toast instead.
     */
    public void call(final String telPhone) {
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CALL_PHONE, new CheckRequestPermissionListener() {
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

    private void dialPhone(String s) {
        // ACTION_CALL dials the number at once, with no confirmation step, which is why the
        // CALL_PHONE permission is needed first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + s));
        startActivity(intent);
    }
}
