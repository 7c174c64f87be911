/*
 * Hosts a store's goods-category screen. It takes the store id from the launching intent, places a
 * category fragment for that id inside frame_layout, and offers a drop-down menu from the
 * toolbar's more icon. The id is read in _onCreate before the superclass setup runs, so onInit and
 * the menu handlers all see it. Each menu entry closes the popup before it navigates or shares.
 */
package com.ixrolia.ecmall.activity.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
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
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.util.WXShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class StoreGoodsCategoryActivity extends BaseToolbarActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.image_more)
    ImageView mImageMore;

    /**
     * Store id from the intent extra KEY_1, or empty when that extra is absent. It is passed on
     * unchanged to the fragment, the share link and the introduction screen.
     */
    private String mStoreId;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // With no extras the method returns false at once, and the superclass _onCreate is never
        // called.
        if (bundle == null) {
            return false;
        }

        mStoreId = bundle.getString("KEY_1", "");

        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        super.onInit();

        mTxtHeading.setText(R.string.store_category);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in frame_layout before adding the new one.
        ft.replace(R.id.frame_layout, StoreGoodsCategoryFragment.newFragment(mStoreId));
        ft.commit();
    }

    @OnClick({R.id.image_more})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.image_more) {
            View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_window_right, null);
            // The last argument makes the popup focusable, so it receives key events and the back
            // key closes it.
            final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // Setting a background lets outside touches dismiss the popup; without one, older
            // Android versions ignore setOutsideTouchable.
            popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));

            // 消息
            popupView.findViewById(R.id.linear_message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    startActivity(MessageActivity.class);
                }
            });
            // 首页
            popupView.findViewById(R.id.linear_index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    Intent intent = new Intent(activity, IndexActivity.class);
                    // If IndexActivity is already in the task, CLEAR_TOP finishes the activities
                    // above it, this one included, rather than stacking another screen on this
                    // one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            // 分享
            popupView.findViewById(R.id.linear_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    // When WeChat is not installed, the share stops here and a short Snackbar
                    // anchored to the more icon says so.
                    if (!wxApi.isWXAppInstalled()) {
                        Snackbar.make(mImageMore, "您手机尚未安装微信", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    // The share path is the store id appended to a fixed prefix, so id 42 gives
                    // store&id=42. WXSceneSession sends it to a single chat.
                    SendMessageToWX.Req req = WXShare.build("store&id=" + mStoreId, "分享店铺", "分享店铺", SendMessageToWX.Req.WXSceneSession, bmp);
                    wxApi.sendReq(req);
                }
            });
            popupView.findViewById(R.id.linear_store_introduce).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();

                    if (mStoreId != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_1", mStoreId);
                        startActivity(StoreIntroduceActivity.class, bundle);
                    }
                }
            });

            // The popup is shown just below the more icon, aligned to its left edge.
            popupWindow.showAsDropDown(mImageMore);
        }

    }

    /**
     * This layout must provide frame_layout, txt_heading and image_more, which onInit and the
     * binding look up.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_frame_store_category;
    }
}
