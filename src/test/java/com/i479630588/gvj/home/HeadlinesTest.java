/*
 * Opens the headline tabs from a toTou event, checks the six tab titles, pages the 政策 list from 10
 * to 12 rows and opens a row's details. It then drives ViewPagerAdapter directly. getFragmentByTag
 * finds a page's fragment by its position, and removeFragment takes a page out of the pager, so
 * the later pages each move down one position.
 */
package com.i479630588.gvj.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.i479630588.gvj.Device;
import com.i479630588.gvj.base.ViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HeadlinesTest {

    @Test
    public void theKindsAreTabsOfPagedListsWhoseRowsOpenTheirDetails() throws Exception {
        Device device = Device.signIn(1).steps("event toTou {}");
        String screen = device.screen();
        for (String tab : new String[]{"热门", "我的", "政策", "行业", "园区", "招商"}) assertTrue(screen, screen.contains("tv_tab_title: " + tab));

        // 政策 has 12 headlines: 10 on page 1, the last two come with the next page
        device.steps("tap 政策", "scroll down");
        // Scrolling alone cannot reveal the twelfth headline before page 2 loads.
        assertFalse(device.screen().contains("绿色工厂评选启动"));
        device.steps("pull up", "scroll down");
        screen = device.screen();
        assertTrue(screen, screen.contains("数字化改造补助") && screen.contains("绿色工厂评选启动"));
        // page 2 is the last one: the list loads no more
        assertThrows(IllegalStateException.class, () -> device.steps("pull up"));

        device.steps("tap 绿色工厂评选启动");
        assertTrue(device.top() instanceof HeadlineDetailsActivity);
        assertTrue(device.screen().contains("tvTitle: 绿色工厂评选启动"));

        // the pages: the one shown is found by its position, and a removed one leaves the pager
        device.steps("back");
        ViewPagerAdapter pages = (ViewPagerAdapter) ((ViewPager) device.find("mViewPager")).getAdapter();
        Fragment policy = pages.getItem(2), industry = pages.getItem(3);
        // getFragmentByTag(2) must return the same instance that getItem(2) gave.
        assertSame(policy, pages.getFragmentByTag(2));
        pages.removeFragment(2);
        // settle lets the fragment removal run, and only after it is policy no longer added.
        device.settle();
        assertFalse(policy.isAdded());
        // 行业 moves from position 3 to position 2 once 政策 is gone.
        assertSame(industry, pages.getFragmentByTag(2));
    }
}
