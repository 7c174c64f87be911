/*
 * Shows the signed-in user's account screen. onInit loads the cached profile from Const into the
 * avatar, name and phone views and shows the cache size, and onClick routes each bound view to
 * another screen, a confirm dialog, or finish. Changing the avatar runs through the camera
 * permission, then a single-image picker, then onActivityResult compresses the chosen file and
 * updateFile uploads the base64 string held in FileCompressUtil. Logout and upload follow one
 * pattern: the request is bound to the DESTROY event, scheduled and unwrapped by handleResult,
 * with LoadDialog shown on subscribe and dismissed in onComplete, onNext and onError. mService is
 * set in onInit, and both requests rely on that.
 */
package com.ixrolia.ecmall.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.WebContentActivity;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.util.FileCompressUtil;
import com.ixrolia.ecmall.model.mine.MineLoginEvent;
import com.ixrolia.ecmall.model.mine.MineModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.DataCleanManager;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.ixrolia.ecmall.widget.ConfirmDialog;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

public class UserMenageActivity extends BaseToolbarActivity {

    @BindView(R.id.base_top_content)
    TextView mTitle;
    @BindView(R.id.user_photo_img)
    ImageView mUserImg;
    @BindView(R.id.user_name_tv)
    TextView mNameTv;
    @BindView(R.id.user_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.tv_cash)
    TextView tv_cash;
    /**
     * Created in onInit; LoginOut and updateFile both call through it, so they depend on onInit
     * having run first.
     */
    private UserService mService = null;

    /**
     * Snapshot taken by setUserDate from Const.getMineModle(); when it is null the name, phone and
     * avatar views keep their layout content.
     */
    private MineModel mineModel = null;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_menage;
    }

    @Override
    protected void onInit() {
        mService = ApiService.createUserService();
        setUserDate();
        // The cache size lookup can throw; the exception is only printed, leaving tv_cash with its
        // layout text.
        try {
            tv_cash.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUserDate() {
        mineModel = Const.getMineModle();
        if (mineModel != null) {
            // The URL joins site_url and the portrait path with a slash, e.g. site_url "base" and
            // portrait "p/a.jpg" give "base/p/a.jpg".
            String icon_url = mineModel.site_url + "/" + mineModel.getPortrait();
            // An empty portrait skips Glide, so the avatar view keeps its default image even
            // though icon_url was built.
            if (!TextUtils.isEmpty(mineModel.getPortrait())) {
                Glide.with(activity).load(icon_url).into(mUserImg);
            }
            mNameTv.setText(mineModel.getUser_name());
            mPhoneTv.setText(mineModel.getPhone_mob());
        }
    }

    @OnClick({R.id.user_photo_img, R.id.user_photo_rl, R.id.user_modify_Password_rl, R.id.user_modify_email_rl
            , R.id.user_modify_phone_rl, R.id.user_receiving_address_rl, R.id.user_set_position_rl, R.id.login_out,
            R.id.image_back, R.id.user_about_me, R.id.rl_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            //修改头像
            case R.id.user_photo_img:
                // The picker offers the camera, so the CAMERA permission is checked first; on
                // denial only a toast is shown and no picker opens.
                SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
                    @Override
                    public void onPermissionOk(Permission permission) {
                        // The chosen path comes back to onActivityResult in the "select_result"
                        // list.
                        MultiImageSelector.create().showCamera(true)
                                .single()// 单选
                                .start(UserMenageActivity.this, 1000);
                    }

                    @Override
                    public void onPermissionDenied(Permission permission) {
                        Toast.makeText(activity, "请打开相机权限", Toast.LENGTH_SHORT).show();
                    }
                });

                break;
            //个人信息
            case R.id.user_photo_rl:
                startActivity(MyInfoActivity.class);
                break;
            //修改密码
            case R.id.user_modify_Password_rl:
                startActivity(UpdatePasswordActivity.class);
                break;
            //修改邮箱
            case R.id.user_modify_email_rl:
                startActivity(UpdateEmailActivity.class);
                break;
            //修改手机号
            case R.id.user_modify_phone_rl:
                startActivity(UpdatePhoneActivity.class);
                break;
            case R.id.user_receiving_address_rl:
                startActivity(AddressActivity.class);
                break;
            //退出登录
            case R.id.login_out:
                toLoginOut();
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.user_about_me:
                // WebContentActivity receives the page title and a relative path as the "title"
                // and "url" extras.
                Bundle bundle = new Bundle();
                bundle.putString("title","关于我们");
                bundle.putString("url","index.php?m=Home&c=textarea&a=our");
                startActivity(WebContentActivity.class,bundle);
                break;
            case R.id.rl_clear:
                clear();
                break;
            default:
                break;
        }
    }

    private void clear() {
        // Confirming deletes the cache through DataCleanManager and then writes "0.00K" directly
        // rather than measuring again; cancelling only closes the dialog.
        final ConfirmDialog mConfirmDialog = new ConfirmDialog(activity, "清除缓存", "确定要清楚缓存吗？","清除", getString(R.string.login_out_cancel));
        mConfirmDialog.show();
        mConfirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                mConfirmDialog.dismiss();
                DataCleanManager.clearAllCache(UserMenageActivity.this);
                tv_cash.setText("0.00K");
            }

            @Override
            public void doCancel() {
                mConfirmDialog.dismiss();
            }
        });
    }

    /**
     * action:退出登录弹窗
     */

    private void toLoginOut() {
        // The logout request is sent only after the user confirms; cancelling dismisses without
        // touching stored data.
        final ConfirmDialog mConfirmDialog = new ConfirmDialog(activity, getString(R.string.app_name), getString(R.string.login_out_msg), getString(R.string.login_out_ok), getString(R.string.login_out_cancel));
        mConfirmDialog.show();
        mConfirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                mConfirmDialog.dismiss();
                LoginOut();
            }

            @Override
            public void doCancel() {
                mConfirmDialog.dismiss();
            }
        });
    }


    /**
     * action:退出登录接口请求
     */
    private void LoginOut() {
        // The saved token goes to logout; binding to DESTROY disposes the request if the screen
        // closes before it ends.
        String token = SPUtils.getString(activity, "token");
        mService.logout(token)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(String.class))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadDialog.show(activity);
                    }

                    @Override
                    public void onNext(String data) {
                        // All SharedPreferences are cleared first, and app_title is written
                        // afterwards so the app name survives the wipe; MineLoginEvent(false)
                        // tells subscribers the user signed out before this screen finishes.
                        LoadDialog.dismiss(activity);
                        SPUtils.clear(activity);
                        EventBus.getDefault().post(new MineLoginEvent(false));
                        SPUtils.putString(activity, "app_title", getString(R.string.app_name));
                        ToastUtils.showShortToast(activity, R.string.login_out_success);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure stored data is left as it is and only the error message is
                        // toasted.
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent skips both compression and upload.
        if (data != null) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // updateFile reads FileCompressUtil.iv_base64, so it is called only after
            // compressImage runs on the first selected path.
            FileCompressUtil.compressImage(path.get(0));
            updateFile();
        }
    }

    private void updateFile() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        // The sign is the MD5 of the literal prefix "HomeUserupload_portrait" followed by the
        // login token from ValidateLogin.
        params.put("sign", Algorithm.md5("HomeUserupload_portrait" + ValidateLogin.token(activity)));
        params.put("portrait", FileCompressUtil.iv_base64);
        // only the parameter names are logged; the signature is derived from the login token
        Log.d("UserMenageActivityxxx",params.keySet().toString());
        mService.uploadHead(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(UserInfor.class))
                .subscribe(new CommonObserver<UserInfor>() {
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadDialog.show(activity);
                    }

                    @Override
                    public void onNext(UserInfor s) {
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, "上传成功");

                        RequestOptions options = new RequestOptions()
                                // 占位符
                                .placeholder(R.drawable.ic_default_avatar)
                                // 加载异常
                                .error(R.drawable.ic_default_avatar)
                                //图片剧中
                                .centerCrop();

                        // This URL joins site_url, "ecmall/" and the portrait path, e.g. site_url
                        // "base/" and portrait "a.jpg" give "base/ecmall/a.jpg"; both the
                        // placeholder and the error case show ic_default_avatar.
                        Glide.with(UserMenageActivity.this).load(s.site_url + "ecmall/" + s.portrait)
                                .apply(options)
                                .into(mUserImg);

                        // Posts MineLoginEvent(true) on the default EventBus after the new image
                        // is requested, the same event type that logout posts with false.
                        EventBus.getDefault().post(new MineLoginEvent(true));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }
                });
    }

    /**
     * Response type that handleResult unwraps for the upload; onNext reads only portrait and
     * site_url.
     */
    public class UserInfor {
        public String portrait;
        public String site_url;
    }
}
