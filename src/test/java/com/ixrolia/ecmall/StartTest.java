/*
 * Checks that starting at the splash ends on the home screen: the splash finishes, the tab bar
 * holds four children with the home tab checked, and the main frame shows RockyIndexFragment.
 */
package com.ixrolia.ecmall;

import android.widget.RadioGroup;

import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.index.RockyIndexFragment;
import com.ixrolia.ecmall.activity.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        TestShop.useServer();
    }

    @Test
    public void splashOpensTheHomeScreenWithItsFourTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        IndexActivity index = TestShop.launch(TestShop.nextStarted(splash));
        assertTrue(splash.isFinishing());
        // The tab bar is located as the parent of the home tab button rather than by an id of its
        // own.
        RadioGroup tabs = (RadioGroup) index.findViewById(R.id.btn_index).getParent();
        assertEquals(4, tabs.getChildCount());
        assertEquals(R.id.btn_index, tabs.getCheckedRadioButtonId());
        assertTrue(index.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof RockyIndexFragment);
    }
}
