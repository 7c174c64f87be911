/*
 * Feeds CouponModel entries to a list-type widget, showing each coupon's coupon_value in one text
 * view per row. Rows are reused: a new row stores a ViewHolder in its tag, and later calls read
 * that holder back instead of searching for the view again. Entries can only be added, through
 * addAll.
 */
package com.ixrolia.ecmall.activity.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.model.coupon.CouponModel;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private List<CouponModel> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CouponModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow an item if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so the row is inflated and a holder
        // is built and tagged; otherwise the tag set here earlier is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spinner_coupon_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mTxtName = (TextView) convertView.findViewById(R.id.txt_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CouponModel coupon = getItem(position);

        viewHolder.mTxtName.setText(coupon.coupon_value);

        return convertView;
    }

    /**
     * Adds the given items after the existing ones without clearing them, and sends no change
     * notification, so a widget already showing this adapter sees the new items only after
     * notifyDataSetChanged is called.
     */
    public void addAll(List<CouponModel> list) {
        this.list.addAll(list);
    }

    class ViewHolder {
        TextView mTxtName;
    }
}
