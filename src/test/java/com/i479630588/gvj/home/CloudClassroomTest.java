/*
 * Drives the cloud classroom screens as signed-in user 1 in Robolectric on a 411x891 dp screen. It
 * checks collecting and uncollecting a course, the 我的 and 全部 tabs, and opening details either from
 * a row or from a toClassdet2 event. One test runs all of this in order, so each step starts from
 * the screen the previous one left. The host change comes last because NetWorkManager is
 * re-initialised from the gvj.host property, and the final toast is expected to name that host.
 */
package com.i479630588.gvj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.i479630588.gvj.Device;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.main.WebPageModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class CloudClassroomTest {

    @Test
    public void rowsAreCollectedUncollectedInMineAndPlayed() throws Exception {
        // The toClass event opens the course list, and the first tvCollect tap collects the top
        // row; the toast and the [selected] marker on that row confirm it.
        Device device = Device.signIn(1).steps("event toClass {}", "tap tvCollect");
        assertEquals("收藏成功", Device.toast());
        String screen = device.screen();
        assertTrue(screen, screen.contains("tvTitle: 企业财税入门\ntvAnchor: 示例平台\ntvReadNumber: 53阅读\ntvTime: 2023-04-19\ntvCollect: [selected]"));

        // 我的 lists what the user collected; uncollecting there asks first, then the row goes
        device.steps("tap 我的");
        screen = device.screen();
        assertTrue(screen, screen.contains("tvTitle: 企业财税入门") && screen.contains("tvTitle: 直播带货技巧") && !screen.contains("股权激励实务"));
        device.steps("tap tvCollect");
        assertTrue(device.screen().contains("是否取消收藏？"));
        device.steps("tap 是");
        assertEquals("已取消收藏", Device.toast());
        assertTrue(device.dialogs().isEmpty());
        screen = device.screen();
        assertTrue(screen, !screen.contains("企业财税入门") && screen.contains("tvTitle: 直播带货技巧"));

        // Back on 全部, a pull down reloads from the server, so tvCollect reading 收藏 shows the
        // uncollect made in 我的 reached the server and did not only change a row.
        device.steps("tap 全部", "pull down");
        assertTrue(device.screen().contains("tvTime: 2023-04-19\ntvCollect: 收藏"));
        device.steps("tap 股权激励实务");
        assertTrue(device.top() instanceof CloudClassroomDetailsActivity);
        assertTrue(device.screen().contains("股权激励实务"));
        String toClassdet2 = "event toClassdet2 {\"ClassDet\":{\"id\":5,\"coverimage\":\"http://127.0.0.1/img/c5.jpg\","
                + "\"classroom_info\":{\"video\":\"http://127.0.0.1/video/c5.mp4\",\"classroom_title\":\"合同风险防范\"}}}";
        // Two backs return to the page that takes events; the toClassdet2 payload carries its own
        // title and video, so 合同风险防范 shows without any list row.
        device.steps("back", "back", toClassdet2);
        assertTrue(device.screen().contains("合同风险防范"));
        device.steps("back");
        assertTrue(device.top() instanceof WebPageModule);

        System.setProperty("gvj.host", "http://127.0.0.1:1"); // nothing answers there
        // init runs after the property changes so that the manager uses the new host for the next
        // request.
        NetWorkManager.getInstance().init();
        device.steps(toClassdet2);
        assertTrue(Device.toast(), Device.toast().contains("127.0.0.1"));
    }
}
