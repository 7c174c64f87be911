/*
 * Reuses the address list of AddressActivity as a picker: tapping an address returns it to the
 * caller and closes the screen.
 */
package com.ixrolia.ecmall.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrolia.ecmall.model.user.AddressModel;

import org.parceler.Parcels;

public class SelectAddressActivity extends AddressActivity {

    @Override
    public void onItemClick(int position, View view) {
        // If the tapped item is not an AddressModel, it is ignored and the screen stays open.
        Object object = mAdapter.getItem(position);
        if (object instanceof AddressModel) {
            AddressModel model = (AddressModel) object;
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            // The address is wrapped with Parceler under "KEY_1", so the caller must unwrap it
            // with the same key.
            extras.putParcelable("KEY_1", Parcels.wrap(model));
            intent.putExtras(extras);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
