/*
 * Connects a GoodsFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the fragment's matching field, and wires three views to the fragment's click
 * method through debouncing listeners. unbind reverses all of this and may run only once per
 * instance, because it clears target and a second call throws. The views that carry listeners are
 * kept in view2131296520, view2131296971 and view2131296717 so that unbind can detach them.
 */
package com.ixrolia.ecmall.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class GoodsFragment_ViewBinding implements Unbinder
{
    /**
     * This is set in the constructor and nulled by unbind. That null is what marks the bindings as
     * already cleared.
     */
    private GoodsFragment target;

    @UiThread
    public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to be present and of the given type. The quoted text names
        // the field in the error when it is not.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'mTxtGoodsName'", TextView.class);
        target.mTxtSold = Utils.findRequiredViewAsType(source, R.id.txt_sold, "field 'mTxtSold'", TextView.class);
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
        target.mTxtRegion = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'mTxtRegion'", TextView.class);
        target.mTxtPromotionName = Utils.findRequiredViewAsType(source, R.id.txt_promotion_name, "field 'mTxtPromotionName'", TextView.class);
        target.mTxtPromotionDescription = Utils.findRequiredViewAsType(source, R.id.txt_promotion, "field 'mTxtPromotionDescription'", TextView.class);
        target.mImageStoreLogo = Utils.findRequiredViewAsType(source, R.id.image_store_logo, "field 'mImageStoreLogo'", ImageView.class);
        target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'mTxtStoreName'", TextView.class);
        target.mTxtStoreTelephone = Utils.findRequiredViewAsType(source, R.id.txt_store_telephone, "field 'mTxtStoreTelephone'", TextView.class);
        // linear_specification is both a field and a click source, so it is found once, cast for
        // the field, and then given a listener.
        View view = Utils.findRequiredView(source, R.id.linear_specification, "field 'mLinearSpecification' and method 'click'");
        target.mLinearSpecification = Utils.castView(view, R.id.linear_specification, "field 'mLinearSpecification'", LinearLayout.class);
        view2131296520 = view;
        // A debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // txt_view_store and specificationGroup are bound only for clicks and are not stored on
        // the fragment.
        view = Utils.findRequiredView(source, R.id.txt_view_store, "method 'click'");
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.specificationGroup, "method 'click'");
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, so even a call that fails partway cannot
        // repeat the work.
        this.target = null;

        // Nulling the fragment's fields stops it from holding views after the layout is released.
        target.mViewPager = null;
        target.mRadioGroup = null;
        target.mTxtGoodsName = null;
        target.mTxtSold = null;
        target.mTxtPrice = null;
        target.mTxtRegion = null;
        target.mTxtPromotionName = null;
        target.mTxtPromotionDescription = null;
        target.mImageStoreLogo = null;
        target.mTxtStoreName = null;
        target.mTxtStoreTelephone = null;
        target.mLinearSpecification = null;

        // Each listener is removed so the retained views no longer reach the fragment through
        // click handling.
        this.view2131296520.setOnClickListener(null);
        this.view2131296520 = null;
        this.view2131296971.setOnClickListener(null);
        this.view2131296971 = null;
        this.view2131296717.setOnClickListener(null);
        this.view2131296717 = null;
    }

    private View view2131296717;
    private View view2131296971;
    private View view2131296520;
}
