/*
 * Shows one product across three swipeable tabs (goods, detail and comments), all loaded from the
 * goods_id intent extra, and handles the header buttons for back, share, buy and customer service.
 * A single RockyBuyGoodsDialog is shared across these paths. The goods tab's spec callback creates
 * the dialog if needed and feeds it limit, stock and spec data. Buy, service and share all stop
 * with a toast while that dialog still reports its data as missing. Buying also needs a stored
 * login token, otherwise the login screen opens, and sharing goes through the WeChat API
 * registered in onInit.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseActivity;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.ixrolia.ecmall.activity.goods.GoodsDetailFragment;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.main.message.PrivyMessageDetailActivity;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.MStatusBarCompat;
import com.ixrolia.ecmall.util.ObtainMobile;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.WXShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private boolean firstShow = false;
    private RockyBuyGoodsDialog goodsDialog;
    private Map<Integer, String> selectSepec;
    private List<TeamData> classifies;
    private IWXAPI wxApi;


    @Override
    protected int getContentLayout() {
        // Status bar styling is applied here, as part of supplying the layout, rather than through
        // setStatusBar, which this class leaves empty.
        setStatus();
        return R.layout.activity_goods_detail;
    }

    /**
     * 设置状态栏
     */
    public void setStatus() {
        MStatusBarCompat.translucentStatusBar(this, false);

        ObtainMobile.StatusBarLightMode(this);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The API is registered with the same app id it was created with, before share ever calls
        // sendReq.
        wxApi = WXAPIFactory.createWXAPI(GoodsDetailActivity.this, "WX_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        ECPagerAdapter adapter = new ECPagerAdapter(getSupportFragmentManager());
        // The goods tab is kept in a local so its spec callback can be hooked below; the other two
        // tabs take the same goods_id.
        RockyGoodslFragment fragment = RockyGoodslFragment.newFragment(getIntent().getStringExtra("goods_id"));
        adapter.addFragment(fragment, getString(R.string.goods));
        adapter.addFragment(GoodsDetailFragment.newFragment(getIntent().getStringExtra("goods_id")), getString(R.string.detail));
        adapter.addFragment(RockyGoodsCommentFragment.newFragment(getIntent().getStringExtra("goods_id")), getString(R.string.comment));
        // Fires when the goods tab has spec data. The dialog may already exist from an earlier
        // click, so it is only created if absent; either way it ends up holding the latest limit,
        // stock and specs that checkDataNull later tests.
        fragment.setSpecsChanged((limit_buy, stock, sepcs) -> {
            if (goodsDialog == null) {
                goodsDialog = new RockyBuyGoodsDialog();
            }
            goodsDialog.setSpecs(limit_buy, stock, sepcs);
        });
        viewPager.setAdapter(adapter);
        // Tabs are built from the pager's adapter, so the adapter has to be set first.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }


    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_buy, R.id.tv_service})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_buy:
                // Created on demand so the guard below can run even before the spec callback has
                // fired; in that case checkDataNull reports missing data and the toast is shown.
                if (goodsDialog == null) {
                    goodsDialog = new RockyBuyGoodsDialog();
                }
                if (goodsDialog.checkDataNull()){
                    Toast.makeText(activity, "商品有误", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A non-empty saved token counts as logged in; an empty or absent one sends the
                // user to the login screen instead of the dialog.
                String token = SPUtils.getString(view.getContext(), "token");
                if (!StringUtils.isEmpty(token)) {
                    if (goodsDialog == null) {
                        goodsDialog = new RockyBuyGoodsDialog();
                    }
                    goodsDialog.show(getFragmentManager(), "buy_goods");
                } else {
                    startActivity(RockyLoginActivity.class, null);
                }
                break;
            case R.id.tv_service:
                if (goodsDialog == null) {
                    goodsDialog = new RockyBuyGoodsDialog();
                }
                if (goodsDialog.checkDataNull()){
                    Toast.makeText(activity, "商品有误", Toast.LENGTH_SHORT).show();
                    return;
                }

                Bundle bundle = new Bundle();
                PrivyMessageModel model = new PrivyMessageModel();
                // Store id and name come from the shared Const store, not from this screen's
                // intent, and become the receiver of the private-message chat.
                model.receiverid = Const.getStore().store_id;
                model.contact_name = Const.getStore().store_name;
                // Wrapped with Parceler so the plain model can travel in the Bundle under KEY_1.
                bundle.putParcelable("KEY_1", Parcels.wrap(model));
                startActivity(PrivyMessageDetailActivity.class, bundle);
                break;
        }
    }

    private void share() {
        if (goodsDialog == null) {
            goodsDialog = new RockyBuyGoodsDialog();
        }
        if (goodsDialog.checkDataNull()){
            Toast.makeText(activity, "商品有误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without WeChat installed, a short snackbar is shown on the pager and nothing is sent.
        boolean installed = wxApi.isWXAppInstalled();
        if (!installed) {
            Snackbar.make(viewPager, "您手机尚未安装微信", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // The share request is built from the shared Const.share_str text.
        SendMessageToWX.Req req = WXShare.build(Const.share_str);
        wxApi.sendReq(req);
    }

    @Override
    public void setStatusBar(boolean isFullScreen) {
        // status bar is set up in setStatus()
    }

}
