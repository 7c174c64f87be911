/*
 * Edit-address screen that posts the form to addressEdit, adding user_id, a signature and addr_id
 * before wrapMap copies in the form fields.
 */
package com.ixrolia.ecmall.activity.mine;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 *
 *         修改地址页面
 */

public class ModifyAddressActivity extends EditAddressActivity {

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText("编 辑 地 址");
    }

    @Override
    protected Observable<ResultModel<String>> createObservable() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId());
        // The sign is an MD5 of a fixed action name followed by the login token.
        map.put("sign", Algorithm.md5("HomeUseraddress_edit" + ValidateLogin.token(activity)));
        map.put("addr_id", addressId);
        wrapMap(map);
        return userService.addressEdit(map);
    }
}
