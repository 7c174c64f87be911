/*
 * Binds one address row. The constructor sets up the checkbox, edit and delete listeners once, and
 * they all act on mModel, which bindTo replaces each time the holder is reused for another
 * address. Every action is passed to the AddressActivity that created the holder, which sends the
 * request or opens the edit screen.
 */
package com.ixrolia.ecmall.activity.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.user.AddressModel;

/**
 * One shipping address: consignee and phone, region and street, the default mark, and edit /
 * delete actions handled by the AddressActivity that shows it.
 */
public class AddressViewHolder extends BaseViewHolder<AddressModel> {

    private final AddressActivity mActivity;
    private final TextView mTxtName;
    private final TextView mTxtPhone;
    private final TextView mTxtAddress;
    private final CheckBox mCheckDefault;
    /**
     * Null until the first bindTo; the listeners read it only when tapped.
     */
    private AddressModel mModel;

    public AddressViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.address_item, parent, false));
        // The context must be an AddressActivity, or this cast throws ClassCastException.
        mActivity = (AddressActivity) context;
        mTxtName = itemView.findViewById(R.id.txt_name);
        mTxtPhone = itemView.findViewById(R.id.txt_phone);
        mTxtAddress = itemView.findViewById(R.id.txt_address);
        mCheckDefault = itemView.findViewById(R.id.check_box);
        mCheckDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before onClick runs, so both branches put the state
                // back. A non-default row stays unchecked until the reload after the server
                // replies rebinds it as checked.
                if ("1".equals(mModel.is_default)) {
                    // already the default; a tap cannot unset it
                    mCheckDefault.setChecked(true);
                } else {
                    mCheckDefault.setChecked(false);
                    mActivity.setDefaultAddress(mModel);
                }
            }
        });
        itemView.findViewById(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.editAddress(mModel);
            }
        });
        itemView.findViewById(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.deleteAddress(mModel);
            }
        });
    }

    @Override
    public void bindTo(int position, AddressModel model, RecyclerAdapter adapter) {
        mModel = model;
        mTxtName.setText(model.consignee);
        mTxtPhone.setText(model.phone_mob);
        // Region and street are joined with a space. For example, region "A" and address "B" give
        // "A B", a null region gives "B", and both null give "".
        mTxtAddress.setText((model.region_name == null ? "" : model.region_name + " ")
                + (model.address == null ? "" : model.address));
        // Only the exact string "1" marks the default; null, "0" or any other value leaves the box
        // unchecked.
        mCheckDefault.setChecked("1".equals(model.is_default));
    }
}
