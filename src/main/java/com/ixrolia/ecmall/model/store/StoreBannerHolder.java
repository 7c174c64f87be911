/*
 * Shows a store's banner images in an auto-scrolling pager, with one radio button per image as a
 * page indicator. The first bind builds the indicators and the pager adapter from the model's
 * banner list. The attach and detach callbacks start and stop scrolling, so it runs only while the
 * row is on screen.
 */
package com.ixrolia.ecmall.model.store;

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
import com.ixrolia.ecmall.widget.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class StoreBannerHolder extends BaseViewHolder<RockyStoreModel> {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.view_pager)
    AutoScrollViewPager viewPager;

    private Context mContext;
    private ImagePagerAdapter mAdapter;

    /**
     * Indicator buttons in banner order; the page listener indexes this list by banner position,
     * so its size must equal the banner count.
     */
    private List<RadioButton> buttons;

    public StoreBannerHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.index_item_ad, parent, false));
        mContext = context;
        buttons = new ArrayList<>();
    }

    @Override
    public void onViewAttachedToWindow() {
        if (this.viewPager != null)
            this.viewPager.startAutoScroll();

    }

    @Override
    public void onViewDetachedFromWindow() {
        if (this.viewPager != null)
            this.viewPager.stopAutoScroll();
    }

    @Override
    public void bindTo(final int position, final RockyStoreModel value, final RecyclerAdapter adapter) {

        // The adapter also acts as a built-once flag, so a recycled holder bound to new data keeps
        // its first banners and indicators.
        if (mAdapter == null) {

            // Expects at least one banner; with an empty list no buttons are made and the modulo
            // below divides by zero.
            for (int i = 0; i < value.getBanner().size(); i++) {
                RadioButton radioButton = new RadioButton(mContext);
                radioButton.setButtonDrawable(R.drawable.button_circle);

                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                radioGroup.addView(radioButton, params);
                if (i == 0) radioButton.setChecked(true);

                buttons.add(radioButton);
            }

            mAdapter = new ImagePagerAdapter(mContext, value.getBanner(), adapter, getSite_url()).setInfiniteLoop(true);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Pager positions run past the banner count in infinite-loop mode, so they are
                    // folded back; with 4 banners, position 1073741822 gives index 2.
                    int id = position % (value.getBanner().size());
                    RadioButton radioButton = buttons.get(id);
                    radioButton.setChecked(true);
                    // Checking a button in the group unchecks the previous one, and making it
                    // unclickable keeps the indicators display-only.
                    radioButton.setClickable(false);
                }
            });
            viewPager.setInterval(3000);
            viewPager.startAutoScroll();
            viewPager.setAdapter(mAdapter);
            // Starts on the largest multiple of the banner count not above 1073741823, so the
            // first page shows banner 0; with 4 banners that is 1073741823 - 3 = 1073741820.
            viewPager.setCurrentItem(1073741823 - 1073741823 % (value.getBanner().size()));
        }
    }
}
