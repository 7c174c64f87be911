/*
 * Main tabbed screen of the shop. onInit shows the first tab, wires the radio buttons to four
 * lazily created fragments, requests runtime permissions and loads the unread message badge, which
 * is refreshed on every tab switch. On each resume the clipboard is checked for a goods code
 * wrapped in two ￥ signs; a match clears the clipboard and shows a popup filled from the goods
 * info service. Scan results from onActivityResult go through ScanUtil and the same service,
 * opening the goods detail screen. Pressing back twice within two seconds ends the process.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrenex.HorizontalPosition;
import com.cyrenex.VerticalPosition;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseActivity;
import com.ixrolia.ecmall.activity.common.BaseFragment;
import com.ixrolia.ecmall.activity.common.BaseIndexActivity;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.activity.main.classify.RockyClassifyFragment;
import com.ixrolia.ecmall.activity.main.message.MessageFragment;
import com.ixrolia.ecmall.activity.main.mine.RockyMineFragment;
import com.ixrolia.ecmall.activity.util.ScanUtil;
import com.ixrolia.ecmall.model.goods.GoodsInfoResponse;
import com.ixrolia.ecmall.model.message.MessageResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.network.service.message.MessageService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.MStatusBarCompat;
import com.ixrolia.ecmall.util.ObtainMobile;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.ixrolia.ecmall.widget.MessageRadioButton;
import com.cyrenex.SmartPopupWindow;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts the four tab fragments in R.id.frame_layout and keeps one instance of each in the fields
 * below, so switching back to a tab reuses it.
 */
public class IndexActivity extends BaseIndexActivity {

    /**
     * Convenience launcher that starts this screen from another activity without extras.
     */
    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, IndexActivity.class));
    }

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Bound to the btn_shopping_car id, which the checked-change listener maps to the message tab
     * (position 2), so the unread badge sits on that tab.
     */
    @BindView(R.id.btn_shopping_car)
    MessageRadioButton btnMessage;

    /**
     * Each fragment is created on first selection and then kept, so a tab's fragment object
     * survives switching away from it.
     */
    private RockyIndexFragment mIndexFragment;
    private RockyClassifyFragment mClassifyFragment;
    private MessageFragment mMessageFragment;
    private RockyMineFragment mMineFragment;

    private MessageService messageService;

    /**
     * The popup and its content view are built once in showGoodsPop and reused; ask reads its
     * child views from sharedGoodsPopView.
     */
    private SmartPopupWindow sharedGoodsPop;
    private View sharedGoodsPopView;
    /**
     * Reassigned with a new service from ApiService on every ask and request call.
     */
    private GoodsService mGoodsService;

    @Override
    protected void onInit() {
        super.onInit();
        messageService = ApiService.createMessageService();

        // Loads the badge at start-up; the listener below refreshes it on later tab changes.
        getMessageCount();

        //检查并申请所需权限
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onPermissionDenied(Permission[] permissions) {
                        // Only the first denied permission is named in the message, even when
                        // several were refused.
                        Toast.makeText(IndexActivity.this, permissions[0].toString() + " \n is refused you can not do next things", Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAllPermissionOk(Permission[] permissions) {
                    }
                });
        checkVersion("http://203.0.113.13:8080/ecmall/appserver/index.php?m=Home&c=Version&a=index");
        // Shows the index tab directly, before the listener is attached, so this first display
        // does not go through setPosition.
        selectedFragment(0);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps the checked button id to a tab position; an id matching none of the four
                // buttons falls back to position 0.
                int position = 0;
                if (checkedId == R.id.btn_index) {
                    position = 0;
                } else if (checkedId == R.id.btn_category) {
                    position = 1;
                } else if (checkedId == R.id.btn_shopping_car) {
                    position = 2;
                } else if (checkedId == R.id.btn_mine) {
                    position = 3;
                }
                setPosition(position);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        // The status bar is made translucent with dark icons before the layout id is handed back.
        setStatus();
        return R.layout.activity_index;
    }

    public void setStatus() {
        MStatusBarCompat.translucentStatusBar(this, false);
        //设置状态栏深色字体icon
        ObtainMobile.StatusBarLightMode(this);
    }

    /**
     * Replaces whatever is in R.id.frame_layout with the fragment for the position. For example,
     * position 1 creates RockyClassifyFragment the first time and reuses it afterwards. A position
     * outside 0 to 3 leaves fragment null, so no transaction is committed.
     */
    private void selectedFragment(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                if (mIndexFragment == null) {
                    mIndexFragment = new RockyIndexFragment();
                }
                fragment = mIndexFragment;
                break;
            case 1:
                if (mClassifyFragment == null) {
                    mClassifyFragment = new RockyClassifyFragment();
                }
                fragment = mClassifyFragment;
                break;
            case 2:
                if (mMessageFragment == null) {
                    mMessageFragment = new MessageFragment();
                }
                fragment = mMessageFragment;
                break;
            case 3:
                if (mMineFragment == null) {
                    mMineFragment = new RockyMineFragment();
                }
                fragment = mMineFragment;
                break;
        }
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_layout, fragment);
            transaction.commit();
        }
    }

    private void setPosition(int position) {
        // Every tab switch also refetches the unread count, keeping the badge current after
        // messages are read.
        selectedFragment(position);
        getMessageCount();
    }

    public void selectedTab(int position) {
        // Checking btn_mine fires the checked-change listener, which shows position 3 and
        // refreshes the badge.
        radioGroup.check(R.id.btn_mine);
    }

    public void getMessageCount() {
        // Without a logged-in user no request is made and the badge is reset to zero.
        if (TextUtils.isEmpty(userId())) {
            btnMessage.setNum(0);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId());
        // The request is signed with an MD5 over a fixed prefix joined to the login token.
        map.put("sign", Algorithm.md5("HomeMymessagestatus" + ValidateLogin.token(activity)));
        messageService.message(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(MessageResponse.class))
                .subscribe(new CommonObserver<MessageResponse>() {
                    @Override
                    public void onNext(MessageResponse response) {
                        // The badge shows the system message count and the chat log count from the
                        // response combined.
                        btnMessage.setNum(Integer.valueOf(response.systempm_count) + response.chatlog_count);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void checkVersion(String url) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the clipboard check on every return to the foreground, so a code copied in another
        // app is picked up when the user switches back.
        gangUpInvite(this);
    }

    /**
     * Extracts a goods code from plain-text clipboard content found between the first two ￥ signs.
     * For example, "copy ￥AB12￥ now" gives a first ￥ at index 5. The remainder "AB12￥ now" has the
     * next ￥ at index 4, so the code is "AB12". Content with no ￥, with only one ￥, or with two
     * adjacent ￥ signs (an empty code) is ignored.
     */
    public void gangUpInvite(Context context) {
        final ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!(clip.hasPrimaryClip())) {
            return;
        }
        ClipDescription description = clip.getPrimaryClipDescription();
        if (!(description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
            return;
        }
        ClipData primaryClip = clip.getPrimaryClip();
        // Only the first clip item is inspected. Items that carry no text, such as a bare URI,
        // return null here and are skipped.
        ClipData.Item item = primaryClip.getItemAt(0);
        if (item.getText() == null) {
            return;
        }
        final String content = item.getText().toString();
        if (content.length() > 0) {
            Log.d("IndexActivity11", content);
            int indexOf = content.indexOf("￥");
            if (indexOf < 0) {
                return;
            } else {
                String substring = content.substring(indexOf + 1);
                indexOf = substring.indexOf("￥");
                if (indexOf < 0) {
                    return;
                } else {
                    final String goodsCode = substring.substring(0, indexOf);
                    System.out.print(goodsCode);
                    if (TextUtils.isEmpty(goodsCode)) {
                        return;
                    } else {
                        // The Handler is created on the main thread in onResume, so the delayed
                        // task runs there one second later. The clipboard is emptied before the
                        // popup is shown, so the next resume finds empty text and does not show
                        // the same code again.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ClipData emptyClip = ClipData.newPlainText(null, "");
                                clip.setPrimaryClip(emptyClip);
                                showGoodsPop(goodsCode);
                            }
                        }, 1000);
                    }
                }
            }
        }
    }

    private void showGoodsPop(String code) {
        if (sharedGoodsPop == null) {
            // The popup dims the background to 0.4 alpha and closes on outside touch; the close
            // button listener is attached only once, together with the popup.
            sharedGoodsPopView = View.inflate(this, R.layout.pop_share_goods, null);
            sharedGoodsPop = SmartPopupWindow.Builder
                    .build(this, sharedGoodsPopView)
                    .setAlpha(0.4f)
                    .setOutsideTouchDismiss(true)
                    .createPopupWindow();
            sharedGoodsPopView.findViewById(R.id.iv_close).setOnClickListener(v -> {
                sharedGoodsPop.dismiss();
            });
        }
        // The popup is only shown after the goods info arrives, in ask's onNext.
        ask(code);
    }

    /**
     * Looks up goods by the clipboard code, sent as random_str. user_id and sign are added only
     * when a user is logged in, so anonymous lookups are also sent.
     */
    private void ask(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("random_str", code);
        String userId = userId();
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
            map.put("sign", Algorithm.md5("HomeGoodsinfo" + ValidateLogin.token(activity)));
        }
        Log.d("RockyGoodslFragmentmap", map.toString());
        mGoodsService = ApiService.createGoodsService();
        mGoodsService.goodsInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<GoodsInfoResponse>() {
                    @Override
                    public void onNext(GoodsInfoResponse response) {
                        // The views are looked up again on each response and the detail button
                        // listener is replaced, so it always opens the most recently fetched
                        // goods.
                        ImageView ivGoods = sharedGoodsPopView.findViewById(R.id.iv_goods);
                        TextView tvGoodsName = sharedGoodsPopView.findViewById(R.id.tv_goods_name);
                        TextView tvGoodsPrice = sharedGoodsPopView.findViewById(R.id.tv_goods_price);

                        Glide.with(activity)
                                .load(response.site_url + response.goods.default_image)
                                .into(ivGoods);
                        tvGoodsName.setText(response.goods.goods_name);
                        tvGoodsPrice.setText("￥" + response.goods.price);

                        sharedGoodsPopView.findViewById(R.id.btn_detail).setOnClickListener(v -> {
                            sharedGoodsPop.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id", response.goods.goods_id);
                            startActivity(GoodsDetailActivity.class, bundle);
                        });

                        // Centres the popup over the ll_root view.
                        sharedGoodsPop.showAtAnchorView(findViewById(R.id.ll_root), VerticalPosition.CENTER, HorizontalPosition.CENTER, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only printed and the popup is never shown.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("RockyIndexFragment11111111", String.valueOf(data));
        // Every activity result is handed to ScanUtil; the callback receives the scanned barcode
        // and looks it up.
        ScanUtil.getInstance().dealResult(requestCode, resultCode, data, new ScanUtil.IResult() {
            @Override
            public void result(String barcode) {
                Log.d("RockyIndexFragment11111111", barcode);
                request(barcode);
            }
        });
    }

    /**
     * Same goods info call as ask, but keyed by barcode. Success opens the detail screen directly
     * with the goods id. Any error shows a short toast saying the goods does not exist.
     */
    private void request(String barcode) {
        Map<String, String> map = new HashMap<>();
        map.put("barcode", barcode);
        String userId = userId();
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
            map.put("sign", Algorithm.md5("HomeGoodsinfo" + ValidateLogin.token(activity)));
        }
        Log.d("RockyGoodslFragmentmap", map.toString());
        mGoodsService = ApiService.createGoodsService();
        mGoodsService.goodsInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<GoodsInfoResponse>() {
                    @Override
                    public void onNext(GoodsInfoResponse response) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", response.goods.goods_id);
                        startActivity(GoodsDetailActivity.class, bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "该商品不存在", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; zero until the first
     * press.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 两次返回键间隔小于2秒则退出
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime < 2000) {
                    System.exit(0);
                } else {
                    Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                    firstTime = System.currentTimeMillis();
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
