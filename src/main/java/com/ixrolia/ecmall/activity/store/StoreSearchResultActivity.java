/*
 * Shows a store's goods in four sorted tabs, plus a top-right menu for messages, the home screen,
 * sharing the store to WeChat and the store introduction. onCreate prepares the WeChat API object.
 * onInit reads the store id, keyword and category id from the intent and builds the tabs. click
 * opens the popup menu, whose items use the saved mStoreId. mStoreId is the state shared between
 * the tab setup and the menu actions, so the menu relies on onInit having run.
 */
package com.ixrolia.ecmall.activity.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.activity.search.SearchAdapter;
import com.ixrolia.ecmall.util.WXShare;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class StoreSearchResultActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout mRecyclerTabLayout;
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.image_more)
    ImageView mImageMore;
    /**
     * Set in onInit from the KEY_1 extra, and read later by the share and store introduction menu
     * items.
     */
    private String mStoreId;
    private IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per activity instance here, so every share click reuses the same registered
        // API object.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_store_search_result;
    }

    @Override
    protected void onInit() {
        super.onInit();
        Bundle bundle = getIntent().getExtras();
        mStoreId = bundle.getString("KEY_1", "");
        String keyword = bundle.getString("KEY_2", "");
        String cateId = bundle.getString("KEY_3", "");
        ECPagerAdapter adapter = new ECPagerAdapter(getSupportFragmentManager());
        // Each tab builds a fresh map with the same store, keyword and category entries and a
        // different sort value. An empty keyword or category id is left out, but store_id is
        // always present, even as an empty string.
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", mStoreId);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("scate_id", cateId);
        }
        map.put("sort", "recommended");
        adapter.addFragment(StoreGoodsSearchFragment.startFragment(map, false), getString(R.string.recommend));
        map = new HashMap<>();
        map.put("store_id", mStoreId);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("scate_id", cateId);
        }
        map.put("sort", "sales");
        adapter.addFragment(StoreGoodsSearchFragment.startFragment(map, false), getString(R.string.sales_volume));
        map = new HashMap<>();
        map.put("store_id", mStoreId);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("scate_id", cateId);
        }
        map.put("sort", "add_time");
        adapter.addFragment(StoreGoodsSearchFragment.startFragment(map, false), getString(R.string.new_product));
        map = new HashMap<>();
        map.put("store_id", mStoreId);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("scate_id", cateId);
        }
        map.put("sort", "price");
        adapter.addFragment(StoreGoodsSearchFragment.startFragment(map, true), getString(R.string.price));
        // With four tabs this keeps up to four pages off screen, so every tab's fragment stays
        // alive while switching. The pager's default keeps only one neighbour on each side.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mViewPager.setAdapter(adapter);
        mRecyclerTabLayout.setUpWithAdapter(new SearchAdapter(mViewPager));
    }

    @OnClick({R.id.image_more})
    public void click(View view) {
        // A new popup view and window are made on every click of the more icon.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_window_right, null);
        // The last argument makes the popup focusable, and the transparent background set below
        // lets outside touches dismiss it.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
        popupView.findViewById(R.id.linear_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item dismisses the popup before navigating, so it is not left showing over
                // this screen.
                popupWindow.dismiss();
                startActivity(MessageActivity.class);
            }
        });
        popupView.findViewById(R.id.linear_index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(activity, IndexActivity.class);
                // With CLEAR_TOP, if IndexActivity is already in the task, the activities above
                // it, including this one, are finished rather than stacking another home screen on
                // top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        popupView.findViewById(R.id.linear_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Without WeChat installed, a short Snackbar anchored to the tab strip is shown
                // and nothing is sent.
                if (!wxApi.isWXAppInstalled()) {
                    Snackbar.make(mRecyclerTabLayout, "您手机尚未安装微信", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // The first argument carries the store id, so store 42 gives store&id=42.
                // WXSceneSession targets a chat conversation.
                SendMessageToWX.Req req = WXShare.build("store&id=" + mStoreId, "分享店铺", "分享店铺", SendMessageToWX.Req.WXSceneSession, bmp);
                wxApi.sendReq(req);
            }
        });
        popupView.findViewById(R.id.linear_store_introduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The id is passed under KEY_1, the same key this screen reads its own store id
                // from.
                if (mStoreId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_1", mStoreId);
                    startActivity(StoreIntroduceActivity.class, bundle);
                }
            }
        });
        // The popup is anchored below the more icon.
        popupWindow.showAsDropDown(mImageMore);
    }
}
