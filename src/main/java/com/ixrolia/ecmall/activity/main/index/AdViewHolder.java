/*
 * Shows the home-page banner carousel with a dot indicator that has one radio button per banner.
 * The first bind builds the dots and hands the banners to an auto-scrolling pager, whose page
 * listener keeps the dots in step. Auto-scroll starts on that first bind and then resumes or stops
 * as the row enters and leaves the window.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.util.ImagePagerAdapter;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.index.IndexModel;
import com.ixrolia.ecmall.widget.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class AdViewHolder extends BaseViewHolder<IndexModel> {

    @BindView(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Indicator dots in banner order, so a page index taken modulo the banner count picks the dot
     * to check.
     */
    private Context mContext;
    private ImagePagerAdapter mAdapter;
    private List<RadioButton> buttons;

    public AdViewHolder(Context context, ViewGroup group) {
        super(LayoutInflater.from(context).inflate(R.layout.index_item_ad, group, false));
        mContext = context;
        buttons = new ArrayList<>();
    }

    @Override
    public void onViewAttachedToWindow() {
        // Guards against the pager field having been cleared by unbind.
        if (null != viewPager) {
            viewPager.startAutoScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        if (null != viewPager) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void bindTo(int position, final IndexModel model,final RecyclerAdapter adapter) {
        // Setup runs once per holder. After the adapter exists, later binds keep the existing dots
        // and pager instead of adding a second set.
        if (null != mAdapter) {
            return;
        }
        for (int i = 0; i < model.banner.size(); i++) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setButtonDrawable(R.drawable.button_circle);
            RadioGroup.LayoutParams radiobtnparams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            radioGroup.addView(radioButton, radiobtnparams);
            if(i == 0 ){
                radioButton.setChecked(true);
            }
            //默认选中第一个
            buttons.add(radioButton);
        }

        mAdapter = new ImagePagerAdapter(mContext, model.banner, adapter,getSite_url()).setInfiniteLoop(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions run far past the banner count, so the modulo folds them back.
                // With 4 banners, position 1073741821 maps to dot 1.
                int newPosition = position % model.banner.size();
                RadioButton btn = buttons.get(newPosition);
                btn.setChecked(true);
                btn.setClickable(false);
            }
        });
        viewPager.setInterval(3000);
        viewPager.startAutoScroll();
        viewPager.setAdapter(mAdapter);
        // Starts near the middle of the int range, at a multiple of the banner count, so the first
        // page lines up with dot 0. With 4 banners this is 1073741823 - 3 = 1073741820. The banner
        // list must be non-empty, because a size of zero makes the modulo throw
        // ArithmeticException.
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % model.banner.size());

    }
}
