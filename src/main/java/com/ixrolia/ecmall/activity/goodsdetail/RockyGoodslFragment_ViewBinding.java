/*
 * Binds the fragment's annotated view fields. The constructor looks up each id in the inflated
 * view and assigns it with the field's declared type, and unbind nulls the same fields. The field
 * set here must match the fragment's @BindView fields; the fragment creates this object through
 * ButterKnife.bind and releases it from onDestroyView.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.AutoScrollViewPager;

public class RockyGoodslFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second call is detected.
     */
    private RockyGoodslFragment target;

    /**
     * Each required lookup fails at bind time if the id is absent or its view is not of the given
     * class; the quoted field name labels that failure.
     */
    @UiThread
    public RockyGoodslFragment_ViewBinding(RockyGoodslFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'mViewPager'", AutoScrollViewPager.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvShipingFee = Utils.findRequiredViewAsType(source, R.id.tv_shiping_fee, "field 'tvShipingFee'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tvTaxFee = Utils.findRequiredViewAsType(source, R.id.tv_tax_fee, "field 'tvTaxFee'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tvComp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tvComp'", TextView.class);
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTxtPrice'", AppCompatTextView.class);
        target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTxtGoodsName'", AppCompatTextView.class);
        target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", AppCompatTextView.class);
        target.cb_shoping_fee = Utils.findRequiredViewAsType(source, R.id.cb_shoping_fee, "field 'cb_shoping_fee'", CheckBox.class);
        target.cb_txt_fee = Utils.findRequiredViewAsType(source, R.id.cb_txt_fee, "field 'cb_txt_fee'", CheckBox.class);
    }

    /**
     * Clears target before the fields, so a repeated call hits the IllegalStateException instead
     * of clearing again; after this the fragment no longer holds any of these views.
     */
    @Override
    @CallSuper
    public void unbind() {
        RockyGoodslFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mRadioGroup = null;
        target.rlBanner = null;
        target.tv1 = null;
        target.tvSaleNum = null;
        target.tv2 = null;
        target.tvAddress = null;
        target.tv3 = null;
        target.tvShipingFee = null;
        target.tv4 = null;
        target.tvTaxFee = null;
        target.tv5 = null;
        target.tvComp = null;
        target.mTxtPrice = null;
        target.mTxtGoodsName = null;
        target.cbLike = null;
        target.cb_shoping_fee = null;
        target.cb_txt_fee = null;
    }
}
