/*
 * Base screen for editing a shipping address. onInit fills the name, phone, region, street and
 * ID-card fields from an AddressModel passed in the intent. Tapping the region text loads the
 * region list once and opens a RegionDialogFragment, whose choice comes back through onRegion.
 * Saving asks the subclass for the request through createObservable, which calls wrapMap to copy
 * the form into the request map; on success an AddressUpdateEvent is posted and the screen closes.
 * The region id travels as the tag of mTxtRegion, which onInit, onRegion and wrapMap all share,
 * and a checkbox toggles a popup showing the textarea hint text.
 */
package com.ixrolia.ecmall.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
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
import com.ixrolia.ecmall.event.AddressUpdateEvent;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.user.AddressModel;
import com.ixrolia.ecmall.model.user.RegionModel;
import com.ixrolia.ecmall.model.user.RegionResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.cyrenex.SmartPopupWindow;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 *
 *         编辑地址界面
 */

public abstract class EditAddressActivity extends BaseToolbarActivity
        implements RegionDialogFragment.RegionClickListener {

    @BindView(R.id.txt_heading)
    protected TextView mTxtHeading;
    @BindView(R.id.edit_name)
    protected EditText mEditName;
    @BindView(R.id.edit_phone)
    protected EditText mEditPhone;
    /**
     * The text shows the region name while its tag holds the region id; wrapMap sends the tag as
     * region_id, so both must be set together.
     */
    @BindView(R.id.txt_region)
    protected TextView mTxtRegion;
    @BindView(R.id.edit_address)
    protected EditText mEditAddress;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_Bar)
    AppBarLayout appBar;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.cb_wenhao)
    CheckBox cb_wenhao;
    protected UserService userService;

    /**
     * Id of the address being edited, taken from the intent; it stays null when no extras were
     * passed, and subclasses send it as addr_id.
     */
    protected String addressId;

    private RegionDialogFragment mRegionDialogFragment;
    /**
     * Hint text for the ID-card popup, read from the intent extra "textarea"; it is null when
     * there are no extras, and the popup then shows empty text.
     */
    private String textarea;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_edit_addres;
    }

    @Override
    protected void onInit() {
        userService = ApiService.createUserService();

        mTxtHeading.setText(getString(R.string.edit_address_title));

        Bundle bundle = getIntent().getExtras();
        // Without extras the form stays empty and both addressId and textarea stay null.
        if (bundle != null) {
            AddressModel model = Parcels.unwrap(bundle.getParcelable("KEY_1"));
            addressId = model.addr_id;
            mEditName.setText(model.consignee);
            mEditPhone.setText(model.phone_mob);
            mTxtRegion.setText(model.region_name);
            mTxtRegion.setTag(model.region_id);
            mEditAddress.setText(model.address);
            editIdCard.setText(model.user_no);
            textarea = bundle.getString("textarea");
        }
        View contentView = View.inflate(this, R.layout.pop_id_card, null);
        final SmartPopupWindow popupWindow = SmartPopupWindow.Builder
                .build(this, contentView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        final TextView tv_content = contentView.findViewById(R.id.tv_content);

        // Checking the box shows the popup anchored to the checkbox with the current textarea;
        // unchecking closes it if it is open.
        cb_wenhao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_content.setText(textarea);
                    popupWindow.showAtAnchorView(cb_wenhao, VerticalPosition.BELOW, HorizontalPosition.ALIGN_RIGHT, true);
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        // Keeps the checkbox in step with the popup: when the popup closes by an outside touch,
        // the box is unchecked. The listener call this causes finds the popup no longer showing,
        // so it does not dismiss again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cb_wenhao.setChecked(false);
            }
        });

    }

    /**
     * Called by RegionDialogFragment on a pick; it updates both the shown name and the tag id that
     * wrapMap later sends.
     */
    @Override
    public void onRegion(RegionModel model) {
        mTxtRegion.setText(model.value);
        mTxtRegion.setTag(model.id);
    }

    @OnClick({R.id.image_back, R.id.btn_save, R.id.txt_region})
    void onClick(final View view) {
        if (view.getId() == R.id.image_back) {
            finish();
        } else if (view.getId() == R.id.btn_save) {
            if (!isIdNO(activity, editIdCard.getText().toString())) return;
            // The request comes from the subclass; the chain drops the subscription on destroy,
            // applies the base schedulers and unwraps the ResultModel to its String payload
            // through handleResult.
            createObservable().compose(this.<ResultModel<String>>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(this.<String>handleResult(String.class))
                    .subscribe(new DialogObserver<String>(activity) {
                        @Override
                        public void onError(Throwable t) {
                            // The message is shown in a Snackbar anchored on the region text, and
                            // the screen stays open for another try.
                            super.onError(t);
                            t.printStackTrace();
                            Snackbar.make(mTxtRegion, t.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(String response) {
                            // Posted before finishing, so subscribers learn that the address
                            // changed.
                            EventBus.getDefault().post(new AddressUpdateEvent());
                            dismiss();
                            EditAddressActivity.this.finish();
                        }
                    });
        } else if (view.getId() == R.id.txt_region) {
            // The fragment is built only after the first successful fetch and then reused, so the
            // region list is requested at most once per activity after it succeeds.
            if (mRegionDialogFragment != null) {
                showRegionDialog();
                return;
            }
            userService.region().compose(this.<ResultModel<RegionResponse>>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(this.<RegionResponse>handleResult(RegionResponse.class))
                    .subscribe(new DialogObserver<RegionResponse>(activity) {
                        @Override
                        public void onNext(RegionResponse response) {
                            // With a null list no fragment is created and mRegionDialogFragment
                            // stays null, so the next tap fetches again.
                            if (response.region_list != null) {
                                mRegionDialogFragment = new RegionDialogFragment();
                                mRegionDialogFragment.setRegionClickListener(EditAddressActivity.this);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("KEY_1", Parcels.wrap(response.region_list));
                                mRegionDialogFragment.setArguments(bundle);
                                showRegionDialog();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Snackbar.make(mTxtRegion, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void showRegionDialog() {
        mRegionDialogFragment.show(getSupportFragmentManager(), "Region");
    }

    /**
     * Subclasses build the save request here; it is called on every save tap.
     */
    protected abstract Observable<ResultModel<String>> createObservable();

    /**
     * Copies the form into map, taking the region id from the mTxtRegion tag. The save tap has
     * already stopped if isIdNO rejected the ID number.
     */
    protected void wrapMap(Map<String, Object> map) {
        map.put("consignee", mEditName.getText().toString());
        map.put("region_id", mTxtRegion.getTag());
        map.put("region_name", mTxtRegion.getText().toString());
        map.put("address", mEditAddress.getText().toString());
        map.put("phone_mob", mEditPhone.getText().toString());
        map.put("user_no", editIdCard.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 判断身份证号码
     */
    public boolean isIdNO(Context context, String idCard) {
        // Spaces are removed first, so "1234 5620 0001 0100 00" becomes 18 characters. The value
        // must then be 17 digits followed by a digit or x/X, or the method returns false.
        idCard = idCard.replace(" ", "");
        Pattern idNumPattern = Pattern.compile("(\\d{17}[0-9xX])");
        Matcher idNumMatcher = idNumPattern.matcher(idCard);
        if (idNumMatcher.matches()) {
            System.out.println("您的出生年月日是：");
            // Characters 7 to 14 are read as year, month and day. For 123456200001010000 that
            // gives 2000, 01 and 01, so the method returns true. A year below 1900, a month above
            // 12 or a day above 31 shows the same Snackbar as a bad format and returns false.
            Matcher m = Pattern.compile("\\d{6}(\\d{4})(\\d{2})(\\d{2}).*").matcher(idCard);
            if (m.find()) {
                String yyyy = m.group(1);
                String MM = m.group(2);
                String dd = m.group(3);
                if (Integer.parseInt(yyyy) < 1900 || Integer.parseInt(MM) > 12 || Integer.parseInt(dd) > 31) {
                    Snackbar.make(mTxtRegion, "身份证号必填哦！！！", Snackbar.LENGTH_SHORT).show();
                    return false;
                }
            }
        } else {
            Snackbar.make(mTxtRegion, "身份证号必填哦！！！", Snackbar.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
