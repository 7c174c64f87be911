/*
 * Runs the phone-number registration screen: it collects a phone number, an SMS code and a
 * password typed twice, and submits them with the user's province or region. A code request stores
 * the returned MobileSign in mSign and starts the TimeCountDown widget, whose callbacks toggle
 * isSmsCode so that no second request is sent while the countdown runs. Location comes from two
 * sources: the Baidu LocationService fills latitude and longitude once the fine-location
 * permission is held, and the platform LocationManager with a Geocoder fills city, which
 * submission requires. A successful registration stores the returned user fields, posts
 * FinishModel and MineLoginEvent on EventBus, and finishes the host activity.
 */
package com.ixrolia.ecmall.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.WebContentActivity;
import com.ixrolia.ecmall.activity.common.BaseFragment;
import com.ixrolia.ecmall.activity.update.UpdateSmsActivity;
import com.ixrolia.ecmall.app.ECApplication;
import com.ixrolia.ecmall.baidu.LocationService;
import com.ixrolia.ecmall.model.finishActivity.FinishModel;
import com.ixrolia.ecmall.model.login.LoginModel;
import com.ixrolia.ecmall.model.login.LoginResponse;
import com.ixrolia.ecmall.model.mine.MineLoginEvent;
import com.ixrolia.ecmall.model.mine.MobileSign;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.ECLog;
import com.ixrolia.ecmall.util.LogUtils;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.ClearEditText;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.ixrolia.ecmall.widget.TimeCountDown;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the countdown widget's listener and as the EasyPermissions callback target, so timer
 * events and permission results both arrive here.
 */
public class RockyRegisterFragment extends BaseFragment implements TimeCountDown.OnTimerCountDownListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.base_account_edit)
    ClearEditText mWritePhoneEv;

    @BindView(R.id.base_sms_captcha)
    EditText mSmsCaptchaEv;

    @BindView(R.id.base_sms_code)
    TimeCountDown mTimeCountDown;

    @BindView(R.id.base_bottom_lift)
    TextView mBottomLift;

    @BindView(R.id.base_bottom_right)
    TextView mBottomRight;

    @BindView(R.id.base_sms_tv)
    TextView baseSmsTv;

    @BindView(R.id.base_account_name_tv)
    TextView baseAccountNameTv;

    @BindView(R.id.base_password_name_tv)
    TextView basePasswordNameTv;

    @BindView(R.id.base_password_edit)
    ClearEditText basePasswordEdit;

    @BindView(R.id.base_password_input_edit)
    ClearEditText basePasswordInputEdit;

    @BindView(R.id.base_password_input_name_tv)
    TextView basePasswordInputNameTv;

    @BindView(R.id.base_password_submit)
    Button basePasswordSubmit;

    @BindView(R.id.line1)
    View line1;

    @BindView(R.id.cb_queren)
    CheckBox cbQueren;

    @BindView(R.id.btn_sure)
    Button btnSure;

    @BindView(R.id.activity_register)
    LinearLayout activityRegister;

    @BindView(R.id.activity_update_sms)
    LinearLayout activityUpdateSms;

    @BindView(R.id.rl1)
    RelativeLayout rl1;

    /**
     * True from onCountDownStart until onCountDownFinish or onCountDownError; while true, tapping
     * the code button sends nothing.
     */
    private boolean isSmsCode = false;
    /**
     * Set only by a successful sendSmsCode; while it is null, toCommitRigister shows a toast and
     * submits nothing.
     */
    private MobileSign mSign = null;
    /**
     * Receives platform network-provider fixes and passes them to updateWithNewLocation; a
     * disabled provider passes null, which returns early, so city keeps its last value.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            updateWithNewLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            updateWithNewLocation(null);
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };
    private static final int RC_LOCATION_PERM = 0x100;//权限请求码
    /**
     * Admin area from the Geocoder; an empty value stops registration at the city check in
     * toCommitRigister.
     */
    private String city;
    /**
     * Written only by the Baidu listener; stays 0.0 until a fix that is not a server error
     * arrives.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    Unbinder unbinder;

    /**
     * Application-wide service taken from ECApplication in onViewCreated; it must be set before
     * allowedLocation or onDestroy use it.
     */
    private LocationService locationService;

    private BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        public void onReceiveLocation(BDLocation location) {
            // Server errors are ignored, and the last coordinates are kept.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                Log.d("RockyRegisterFragment11111111", "latitude" + latitude + "------------longitude" + longitude);
                // One good fix is enough, so the Baidu client stops after the first accepted
                // location.
                locationService.stop();
            }

        }
    };

    @Override
    protected int getContentView() {
        return R.layout.fragment_rocky_register;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment for the widget's start, tick, finish and error callbacks.
        mTimeCountDown.setOnTimerCountDownListener(this);
        // Each of the four inputs gets its own watcher, so an edit in any of them re-runs
        // checkButtonEnable.
        mWritePhoneEv.addTextChangedListener(new EditChangeListener());
        mSmsCaptchaEv.addTextChangedListener(new EditChangeListener());
        basePasswordEdit.addTextChangedListener(new EditChangeListener());
        basePasswordInputEdit.addTextChangedListener(new EditChangeListener());


        // Read before the permission check, because allowedLocation registers the Baidu listener
        // on this service.
        locationService = ((ECApplication) getActivity().getApplication()).locationService;

        // With the permission already held, Baidu location starts at once; otherwise
        // EasyPermissions asks, and a grant reaches onPermissionsGranted.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
//已经赋予权限
            allowedLocation();
        } else {
//没有赋予权限，调用以下方法，向用户申请这个权限
            EasyPermissions.requestPermissions(this, "应用程序需要获取地址位置信息", RC_LOCATION_PERM, Manifest.permission.ACCESS_FINE_LOCATION);
        }


        //获取地理位置管理器
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // The platform provider is only used when fine or coarse location is granted. Without
        // either, its updates start once the user grants the permission (onPermissionsGranted).
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Leaves onViewCreated without seeding city or subscribing to platform updates.
            return;
        }

        //使用已知的地理信息更新位置
        updateWithNewLocation(lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));

        //动态更新
        //每次间隔2秒, 距离移动10米以上，就会获取到数据信息
        // 通过绑定locationListener 来获得监听数据
        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 10, locationListener);
    }


    /**
     * 更新纬度信息
     *
     * @param location
     */
    private void updateWithNewLocation(Location location) {
        // Null comes from a disabled provider and from onDestroy; both leave city unchanged.
        if (location == null) return;
        Geocoder gc = new Geocoder(getContext());    // 国家 省份  城市 位置  街道
        List<Address> addressList = null;
        try {
            // Asks for at most one address; on IOException addressList stays null and city keeps
            // its previous value.
            addressList = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (addressList != null && addressList.size() > 0) {
            for (int i = 0; i < addressList.size(); i++) {
                Address add = addressList.get(i);
                // Each address overwrites city, so the last entry wins; with a limit of one, that
                // is the only entry.
                city = add.getAdminArea();

            }
        }
    }


    @OnClick({R.id.base_bottom_lift, R.id.base_bottom_right, R.id.base_sms_code, R.id.btn_sure,R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_bottom_lift:
                //返回登陆界面
                startActivity(RockyLoginActivity.class);
                break;
            case R.id.base_bottom_right:
                //跳转到修改密码页面
                startActivity(UpdateSmsActivity.class);
                break;
            case R.id.base_sms_code:
                //获取验证码
                String phone = mWritePhoneEv.getText().toString();
                mWritePhoneEv.setError(null);
                // Only the length is checked, through isPhoneValid; for example "1380000000" (10
                // digits) shakes the field and shows the error text.
                if (StringUtils.isEmpty(phone) || !isPhoneValid(phone)) {
                    mWritePhoneEv.requestFocus();
                    mWritePhoneEv.setShakeAnimation();
                    mWritePhoneEv.setError(getString(R.string.error_phone));
                    return;
                }
                // Blocks a repeat request while the countdown is running.
                if (!isSmsCode) {
                    sendSmsCode(phone);
                }
                break;
            case R.id.btn_sure:
                // The agreement checkbox must be ticked before any field is validated.
                if (cbQueren.isChecked()) {
                    toRigusterCommit();
                } else {
                    showShortToast(R.string.sure);
                }
                break;
            case R.id.tv_xieyi:
                // Opens the agreement page with a relative URL; WebContentActivity reads the
                // "title" and "url" keys.
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "index.php?m=Home&c=textarea&a=resign");
                startActivity(WebContentActivity.class, bundle);

                break;
        }

    }

    /**
     * Shared by all four inputs; only onTextChanged acts.
     */
    private class EditChangeListener implements android.text.TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkButtonEnable();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 检查确认按钮的状态
     */
    private void checkButtonEnable() {
        //任一输入为空的时候,禁用确认按钮
        boolean isEnable = !TextUtils.isEmpty(mWritePhoneEv.getText().toString())
                && !TextUtils.isEmpty(mSmsCaptchaEv.getText().toString()) && !TextUtils.isEmpty(basePasswordEdit.getText().toString()) && !TextUtils.isEmpty(basePasswordInputEdit.getText().toString());
        // Enabled only when all four fields are non-empty; the background swaps between the two
        // images to match.
        btnSure.setEnabled(isEnable);
        btnSure.setBackgroundResource(isEnable ? R.mipmap.denglu_a : R.mipmap.denglu_b);
    }


    /**
     * Checks the phone number and the SMS code length first; password and city checks follow in
     * toCommitRigister.
     */
    private void toRigusterCommit() {
        String phone = mWritePhoneEv.getText().toString();
        String sms = mSmsCaptchaEv.getText().toString();
        mWritePhoneEv.setError(null);
        if (StringUtils.isEmpty(phone) || !isPhoneValid(phone)) {
            mWritePhoneEv.requestFocus();
            mWritePhoneEv.setShakeAnimation();
            showShortToast(R.string.error_phone);
            return;
        }
        if (StringUtils.isEmpty(sms) || !isCodeValid(sms)) {
            mSmsCaptchaEv.requestFocus();
            showShortToast(R.string.error_sms_code);
            return;
        }
        toCommitRigister();
    }

    /**
     * 发送短信验证码
     *
     * @param phone
     */
    private void sendSmsCode(String phone) {
        LoadDialog.show(getContext());
        // Bound until DESTROY_VIEW so that no callback touches the view after it is gone;
        // handleResult presumably turns the server reply into a MobileSign or an error.
        ApiService.createUserService().registerForPhone(phone)
                .compose(applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(handleResult())
                .subscribe(new CommonObserver<MobileSign>() {
                    @Override
                    public void onNext(MobileSign mobileSign) {
                        LoadDialog.dismiss(getContext());
                        LogUtils.e("RegisterActivity", "mobile sign received");
                        mSign = mobileSign;
                        // Starting the timer triggers onCountDownStart, which sets isSmsCode and
                        // the pressed state.
                        mTimeCountDown.initTimer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(getContext());
                        ToastUtils.showShortToast(getContext(), e.getMessage());
                    }
                });
    }

    /**
     * Validate phone effectively.
     */
    private boolean isPhoneValid(String phone) {
        // Length-only check: any 11-character string passes, for example "12345678901".
        return phone.length() == 11;
    }

    /**
     * Validate sms code length.
     */
    private boolean isCodeValid(String sms) {
        // Length-only check: any 6-character code passes.
        return sms.length() == 6;
    }

    /**
     * Delivered on the main thread; finishes the host activity only when the model asks for it.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onFinishModel(FinishModel model) {
        if (model.isFinish()) activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the widget makes the guards in the countdown callbacks skip any late timer
        // event.
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
            isSmsCode = false;
        }
        // Releases both location sources: the Baidu listener and client, then the platform
        // listener.
        locationService.unregisterListener(listener);
        locationService.stop();
        ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        updateWithNewLocation(null);
        city = null;
    }


    @Override
    public void onCountDownStart() {
        setCountDownStart();
    }

    @Override
    public void onCountDownLoading(int millisUntilFinished) {
        // At 0 ms remaining, the label switches to the resend text before the finish callback
        // resets the state.
        if (millisUntilFinished == 0 && mTimeCountDown != null)
            mTimeCountDown.setText("再次发送");
    }

    @Override
    public void onCountDownError() {
        setCountDownFinish();
    }

    @Override
    public void onCountDownFinish() {
        setCountDownFinish();
    }

    /**
     * 设置发送验证码完成操作
     */
    private void setCountDownFinish() {
        // The guard makes finish and error reset the button only once per countdown.
        if (isSmsCode && mTimeCountDown != null) {
            isSmsCode = false;
            mTimeCountDown.setPressed(false);
            mTimeCountDown.setText(getString(R.string.register_sms_code));
        }
    }

    /**
     * 设置计时器开始操作
     */
    private void setCountDownStart() {
        // Marks the countdown as running so that onClick sends no second request.
        if (!isSmsCode && mTimeCountDown != null) {
            isSmsCode = true;
            mTimeCountDown.setPressed(true);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that BaseFragment inflates from getContentView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views; the bound fields must not be used after this.
        unbinder.unbind();
    }

    /**
     * 提交注册
     */
    private void toCommitRigister() {
        // A null sign means no code request succeeded on this screen.
        if (mSign == null) {
            Toast.makeText(activity, "证码错误，请重新验证", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = basePasswordEdit.getText().toString();
        String password_confirm = basePasswordInputEdit.getText().toString();
        // Both password fields pass through the same emptiness and StringUtils.isPasswordValid
        // checks.
        if (StringUtils.isEmpty(password) || !StringUtils.isPasswordValid(password)) {
            basePasswordEdit.requestFocus();
            basePasswordEdit.setShakeAnimation();
            showShortToast(R.string.error_password_null);
            return;
        }
        if (StringUtils.isEmpty(password_confirm) || !StringUtils.isPasswordValid(password_confirm)) {
            basePasswordInputEdit.requestFocus();
            basePasswordInputEdit.setShakeAnimation();
            showShortToast(R.string.error_password_null);
            return;
        }
        LoadDialog.show(getContext());
        UserService userService = ApiService.createUserService();
        // The map keys are the form field names that the register call sends.
        Map<String, String> map = new HashMap<>();
        map.put("phone_mob", mWritePhoneEv.getText() + "");
        map.put("msg_sign", mSign.getMobile_sign() + "");
        map.put("msg_code", mSmsCaptchaEv.getText().toString() + "");
        map.put("password", password + "");
        map.put("password_confirm", password_confirm + "");
        // City is checked after the loading dialog appears, so this branch dismisses that dialog
        // before returning.
        if (TextUtils.isEmpty(city)) {
            LoadDialog.dismiss(getContext());
            ToastUtils.showShortToast(activity, R.string.register_city);
            return;
        }
        map.put("city", city);
        // Runs only after phone, code, sign, both passwords and city have passed their checks.
        userService.register(map).compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the loading dialog again when the subscription starts; onNext,
                        // onError and onComplete each dismiss it.
                        LoadDialog.show(activity);
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        LoadDialog.dismiss(activity);
                        LoginModel userInfo = response.user_info;
                        // Saves name, id, token and title to shared preferences before the events
                        // are posted, so subscribers can read them.
                        SPUtils.putString(activity, "userName", userInfo.getUser_name());
                        SPUtils.putString(activity, "userId", userInfo.getUser_id());
                        SPUtils.putString(activity, "token", userInfo.getToken());
                        SPUtils.putString(activity, "app_title", userInfo.getS_name());
                        ECLog.d(SPUtils.getString(activity, "userId"));
                        ToastUtils.showShortToast(activity, R.string.register_success);
                        // The FinishModel closes screens that subscribe to it, and MineLoginEvent
                        // reports the new login state.
                        EventBus.getDefault().post(new FinishModel(true, true));
                        EventBus.getDefault().post(new MineLoginEvent(true));
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(getContext(), e.getMessage());
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * EasyPermissions calls this again after a grant with RC_LOCATION_PERM; onViewCreated also
     * calls it directly when the permission is already held.
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    private void allowedLocation() {
        locationService.registerListener(listener);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = locationService.getDefaultLocationClientOption();
        locationService.setLocationOption(option);
        //开始定位
        locationService.start();
    }

    /**
     *
     * @param requestCode  请求码
     * @param perms  已经允许的权限
     */
//请求权限成功
    @Override
    public void onPermissionsGranted(int requestCode,  @NonNull List<String> perms) {
        // The request code is not checked, because this screen requests only the location
        // permission. The platform updates that onViewCreated skipped without it start here.
        allowedLocation();
        ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 10, locationListener);
    }
    //请求权限失败回调
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
