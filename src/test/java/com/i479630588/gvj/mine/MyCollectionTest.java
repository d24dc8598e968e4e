/*
 * Walks through the collection screen in one session. A headline is collected from its detail
 * page, the tabs list collected items, and cancelling a collection asks first. A pull-to-refresh
 * drops the cancelled row. The last steps switch to a token the server rejects, to show its
 * message and the empty state.
 */
package com.i479630588.gvj.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.i479630588.gvj.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class MyCollectionTest {

    @Test
    public void theTabsListWhatWasCollectedAndCancellingAsksFirst() throws Exception {
        // Signs in as uid 1, opens headline 13, taps collect, goes back and opens the collection.
        // The list shows that headline beside another item already collected.
        Device device = Device.signIn(1).steps("event toToudet {\"TouID\":13}", "tap tvCollect", "back", "event toMyCollect {}");
        String screen = device.screen();
        assertTrue(screen, screen.contains("tvTitle: 新能源汽车产业回暖") && screen.contains("tvTitle: 小微企业贷款贴息"));
        // Tapping tvCollect on a row asks for confirmation. Answering 否 keeps the row.
        device.steps("tap tvCollect", "tap 否");
        assertTrue(device.screen().contains("tvTitle: 新能源汽车产业回暖"));
        device.steps("tap tvCollect", "tap 是");
        assertEquals("已取消收藏", Device.toast());
        // After 是 confirms, the row stays until the list is pulled down to refresh.
        device.steps("pull down");
        screen = device.screen();
        assertTrue(screen, !screen.contains("新能源汽车产业回暖") && screen.contains("tvTitle: 小微企业贷款贴息"));

        // Each tab is opened by tapping its visible label. The park tab shows its rows under
        // tvName instead of tvTitle.
        device.steps("tap 云课堂");
        assertTrue(device.screen().contains("tvTitle: 直播带货技巧"));
        device.steps("tap 园区");
        assertTrue(device.screen().contains("tvName: 张江药谷"));

        // a login the server does not know: its message reaches the user
        device.steps("back", "event SetToken {\"state\":\"token-0\"}", "event toMyCollect {}");
        // The server's refusal appears as a toast, and the list falls back to its empty text.
        assertEquals("您尚未登录或登录已过期", Device.toast());
        assertTrue(device.screen().contains("暂无数据"));
    }
}
