/*
 * Profile screen: onInit loads the user's profile and fills the user name, QQ, birthday, real name
 * and ID-card fields. It also keeps the response's textarea as the text for the ID-card hint popup
 * toggled by cb_wenhao. The commit button checks that the name and ID number are filled, then
 * posts real_name, user_id, user_no and a signature to profileEdit, and closes the screen on
 * success. mUserManageService is created in onInit and used by both requests, so onInit must run
 * before any commit.
 */
package com.ixrolia.ecmall.activity.mine;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrenex.HorizontalPosition;
import com.cyrenex.VerticalPosition;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.user.ProfileResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserManageService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.cyrenex.SmartPopupWindow;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MyInfoActivity extends BaseToolbarActivity {

    @BindView(R.id.base_top_content)
    TextView mTitle;
    /**
     * 我的用户名
     */
    @BindView(R.id.my_count)
    TextView myCount;
    /**
     * 输入用户名
     */
    @BindView(R.id.my_count_ev)
    EditText myCountEv;
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * 姓名
     */
    @BindView(R.id.my_info_name)
    TextView myInfoName;
    /**
     * 输入姓名
     */
    @BindView(R.id.my_info_name_ev)
    EditText mNameEv;
    /**
     * 身份证
     */
    @BindView(R.id.my_id_card)
    TextView myIdCard;
    /**
     * 输入身份证号码
     */
    @BindView(R.id.my_id_card_ev)
    EditText myIdCardEv;
    /**
     * 出生日期
     */
    @BindView(R.id.my_info_birthday)
    TextView myInfoBirthday;
    /**
     * 成功后返回的出生日期
     */
    @BindView(R.id.my_info_birthday_ev)
    EditText mBirthdayEv;
    /**
     * qq号码
     */
    @BindView(R.id.my_info_qq)
    TextView myInfoQq;
    /**
     * 返回的qq上号码
     */
    @BindView(R.id.my_info_qq_ev)
    EditText mQqEv;
    /**
     * 性别
     */
    @BindView(R.id.my_info_gender)
    TextView myInfoGender;
    /**
     * 成功返回的性别
     */
    @BindView(R.id.my_info_gender_ev)
    EditText mGenderEv;
    /**
     * 我的信息提交按钮
     */
    @BindView(R.id.my_info_commit)
    Button myInfoCommit;
    /**
     * Created in onInit and null until then.
     */
    private UserManageService mUserManageService = null;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_Bar)
    AppBarLayout appBar;
    @BindView(R.id.cb_wenhao)
    CheckBox cb_wenhao;
    /**
     * Popup text from the profile response; it stays null until the load succeeds, so checking the
     * box earlier shows an empty popup.
     */
    private String textarea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void onInit() {
        mUserManageService = ApiService.createUserManageService();
        mTitle.setText("个 人 资 料" );
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId());
        // The sign is an MD5 of the action name plus the login token; profile and profileEdit use
        // different action names.
        map.put("sign", Algorithm.md5("HomeUserprofile" + ValidateLogin.token(activity)));
        mUserManageService.profile(map)
                .compose(this.<ResultModel<ProfileResponse>>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.<ProfileResponse>handleResult())
                .subscribe(new DialogObserver<ProfileResponse>(activity) {
                    @Override
                    public void onNext(ProfileResponse response) {
                        // Fields are filled in order; a null value leaves its field empty. Each
                        // setSelection puts the cursor at the end of its text.
                        try {
                            textarea = response.textarea;
                            myCountEv.setText(response.member.user_name);
                            myCountEv.setSelection(myCountEv.getText().length());
                            mQqEv.setText(response.member.im_qq);
                            mBirthdayEv.setText(response.member.birthday);
                            mNameEv.setText(response.member.real_name);
                            mNameEv.setSelection(mNameEv.getText().length());
                            myIdCardEv.setText(response.member.user_no);
                            myIdCardEv.setSelection(myIdCardEv.getText().length());
                        } catch (Exception e) {

                        }
                    }

                });
        View contentView = View.inflate(this, R.layout.pop_id_card, null);
        final SmartPopupWindow popupWindow = SmartPopupWindow.Builder
                .build(this, contentView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        final TextView tv_content = contentView.findViewById(R.id.tv_content);

        // Checking the box shows the textarea anchored to it, and unchecking closes the popup if
        // it is showing.
        cb_wenhao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    tv_content.setText(textarea);
                    popupWindow.showAtAnchorView(cb_wenhao, VerticalPosition.BELOW, HorizontalPosition.ALIGN_RIGHT, true);
                }else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        // Closing by an outside touch unchecks the box; the check listener then sees the popup
        // already closed and does nothing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cb_wenhao.setChecked(false);
            }
        });

    }

    @OnClick({R.id.image_back, R.id.my_info_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_info_commit:
                toCommit();
                break;
            case R.id.image_back:
                finish();
                break;
        }

    }

    /**
     * The name is checked before the ID number, so with both empty only the name error shows and
     * focus goes to the name field.
     */
    private void toCommit() {
        String name = mNameEv.getText().toString();
        String idCard = myIdCardEv.getText().toString();
        if (StringUtils.isEmpty(name)) {
            mNameEv.requestFocus();
            showShortToast(R.string.my_info_name_err);
            return;
        } else if (StringUtils.isEmpty(idCard)) {
            myIdCardEv.requestFocus();
            showShortToast(R.string.id_card_number_null);
            return;
        }
        // The loading dialog opens before the request; onSubscribe shows it too, and onNext,
        // onError and onComplete each dismiss it.
        LoadDialog.show(activity);

        Map<String, Object> map = new HashMap<>();
        map.put("real_name", name);
        map.put("user_id", userId());
        map.put("user_no", idCard);
        // This signature uses the profile_edit action name with the login token.
        map.put("sign", Algorithm.md5("HomeUserprofile_edit" + ValidateLogin.token(activity)));

        mUserManageService.profileEdit(map)
                .compose(this.<ResultModel<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.<String>handleResult(String.class))
                .subscribe(new CommonObserver<String>() {
                    // On failure the error message is shown as a toast, and the screen stays open
                    // for another try.
                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadDialog.show(activity);
                    }

                    // On success a toast confirms the commit and the screen closes.
                    @Override
                    public void onNext(String response) {
                        LoadDialog.dismiss(activity);
                        showShortToast(R.string.base_commit_success);
                        activity.finish();
                    }
                });

    }

}
