/*
 * Shows the login and register pages as two tabs over a pager and closes itself when a matching
 * FinishModel event arrives. onInit fills the pager after the base setup runs, and the tab strip
 * then takes its tabs from that pager.
 */
package com.ixrolia.ecmall.activity.login;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.ixrolia.ecmall.activity.util.TabLayoutUtil;
import com.ixrolia.ecmall.model.finishActivity.FinishModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RockyLoginActivity extends BaseToolbarActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Delivered on the main thread at priority 100, ahead of lower-priority subscribers; the
     * screen closes only when isFinish() and isCloseLogin are both true.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onFinishModel(FinishModel model) {
        if (model.isFinish() && model.isCloseLogin) {
            this.activity.finish();
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabLayoutUtil.reflex(tabLayout);
        ECPagerAdapter adapter = new ECPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RockyLoginFragment(), "登录");
        adapter.addFragment(new RockyRegisterFragment(), "注册");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Page 0 is the login fragment, so the screen opens on login rather than register.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_rocky_login;
    }
}
