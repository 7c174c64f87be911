/*
 * Shows one wallet log entry in a recycler row. The constructor inflates the row and reads three
 * resource strings once, and bindTo fills the description, log text, date and signed amount from a
 * WalletLogModel.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.wallet.WalletLogModel;

public class WalletLogViewHolder extends BaseViewHolder<WalletLogModel> {
  private String mRechargeFormat;
  private String mHang;
  private String mFinish;

  @BindView(R.id.txt_describe)
  TextView txtDescribe;
  @BindView(R.id.txt_log)
  TextView txtLog;
  @BindView(R.id.txt_date)
  TextView txtDate;
  @BindView(R.id.txt_money)
  TextView txtMoney;

  public WalletLogViewHolder(Context context, ViewGroup parent) {
    super(LayoutInflater.from(context).inflate(R.layout.wallet_log_item, parent, false));

    // The strings are read once here and not on every bind, since the same holder is reused for
    // many rows.
    mRechargeFormat = context.getString(R.string.account_recharge_format);
    mHang = context.getString(R.string.hang);
    mFinish = context.getString(R.string.finish);
  }

  @Override
  public void bindTo(int position, WalletLogModel model, RecyclerAdapter adapter) {
    // Only the exact string "0" counts as pending; any other value, null included, shows the
    // finished text.
    String status = "0".equals(model.complete) ? mHang : mFinish;
    // The format gets the amount first and the status second.
    txtDescribe.setText(String.format(mRechargeFormat, model.money, status));
    txtLog.setText(model.log_text);
    txtDate.setText(model.add_time);

    // The sign depends on money_flow, so money "12.00" shows "+12.00" for income and "-12.00" for
    // outlay; any other flow, null included, leaves the amount blank.
    if ("income".equals(model.money_flow)) {
      txtMoney.setText(String.format("%1$s%2$s", "+", model.money));
    } else if ("outlay".equals(model.money_flow)) {
      txtMoney.setText(String.format("%1$s%2$s", "-", model.money));
    } else {
      txtMoney.setText("");
    }
  }
}
