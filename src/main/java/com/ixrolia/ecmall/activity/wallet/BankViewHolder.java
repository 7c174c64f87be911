/*
 * Shows one saved account row. bindTo sets the bank name and a detail line made from the last four
 * characters of the account number and its type. It ticks the check box when the row's id matches
 * the adapter field "KEY_1". Taps on edit and delete post events for the hosting screen to handle.
 * A tap on the default button stores this row's id in that field and redraws every row, so only
 * the matching row stays ticked.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.event.DeleteBankEvent;
import com.ixrolia.ecmall.event.EditBankEvent;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.wallet.BankModel;

import org.greenrobot.eventbus.EventBus;

public class BankViewHolder extends BaseViewHolder<BankModel> {
    @BindView(R.id.txt_bank_name)
    TextView txtBankName;
    @BindView(R.id.txt_bank_detail)
    TextView txtBankDetail;
    @BindView(R.id.check_box)
    CheckBox checkBox;

    /**
     * Read once in the constructor and reused by every bindTo call.
     */
    private String mBankDetailFormat;

    /**
     * Kept from the last bindTo call so that click handling acts on the item currently shown in
     * this row.
     */
    private BankModel model;
    private RecyclerAdapter adapter;

    public BankViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.bank_item, parent, false));
        mBankDetailFormat = context.getString(R.string.bank_detail_format);
    }

    @Override
    public void bindTo(int i, BankModel model, RecyclerAdapter adapter) {
        this.model = model;
        this.adapter = adapter;

        txtBankName.setText(model.bank_name);
        // Only the last four characters of the account are shown
        String lastDigits = model.bank_num.substring(model.bank_num.length() - 4);
        txtBankDetail.setText(String.format(mBankDetailFormat, lastDigits, model.bank_type));

        String bank_id = (String) adapter.getField("KEY_1");
        // Before any row has been chosen the field is null, and equals returns false, so the box
        // is unticked.
        if (model.bank_id.equals(bank_id)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    @OnClick({R.id.txt_edit, R.id.txt_delete, R.id.txt_default_bank})
    void onHandling(View v) {
        if (v.getId() == R.id.txt_edit) {
            EventBus.getDefault().post(new EditBankEvent(model));
        } else if (v.getId() == R.id.txt_delete) {
            // getAdapterPosition gives the row's current position at the moment of the tap, which
            // the screen later uses to remove it.
            EventBus.getDefault().post(new DeleteBankEvent(model, getAdapterPosition()));
        } else if (v.getId() == R.id.txt_default_bank) {
            adapter.putField("KEY_1", model.bank_id);
            // Every row is redrawn so that the one ticked before re-checks against the new id and
            // clears.
            adapter.notifyDataSetChanged();
        }
    }
}
