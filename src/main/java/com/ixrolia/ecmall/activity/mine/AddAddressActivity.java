package com.ixrolia.ecmall.activity.mine;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * New-address screen, opened from AddressActivity: posts the form to addressAdd, the way
 * ModifyAddressActivity posts it to addressEdit.
 */
public class AddAddressActivity extends EditAddressActivity {

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText("新 增 地 址");
    }

    @Override
    protected Observable<ResultModel<String>> createObservable() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId());
        map.put("sign", Algorithm.md5("HomeUseraddress_add" + ValidateLogin.token(activity)));
        wrapMap(map);
        return userService.addressAdd(map);
    }
}
